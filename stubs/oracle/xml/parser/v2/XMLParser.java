/*
 * Stand-in for the outside XML parser package oracle.xml.parser.v2, which may not be used here:
 * a small working replacement that hands on to the JDK's javax.xml DOM parser.
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The settings and the parse step shared by the parsers of this package.
 */
public abstract class XMLParser
{
  /**
   * Sets whether warnings are printed to standard error.
   */
  public void showWarnings(boolean show)
  {
    _showWarnings = show;
  }

  /**
   * Sets whether text nodes holding only white space are kept.
   */
  public void setPreserveWhitespace(boolean preserve)
  {
    _preserveWhitespace = preserve;
  }

  /**
   * Sets the resolver of external entities.
   */
  public void setEntityResolver(EntityResolver resolver)
  {
    _resolver = resolver;
  }

  /**
   * Sets whether documents are validated against their document type.
   */
  public void setValidationMode(boolean validate)
  {
    _validate = validate;
  }

  /**
   * Sets the document type that validates documents without one of their own.
   */
  public void setDoctype(DTD dtd)
  {
    _doctype = dtd;
  }

  /**
   * Parses the document read from the reader.
   * @exception XMLParseException if the document is malformed or, when validating, invalid
   */
  public void parse(Reader reader) throws XMLParseException, SAXException, IOException
  {
    String text = read(reader);
    if (_validate && _doctype != null && text.indexOf("<!DOCTYPE") == -1)
      text = _doctype.addTo(text);
    _document = build(text, _validate);
    if (!_preserveWhitespace)
      _stripWhitespace(_document);
  }

  // Returns all the text of the reader.
  static String read(Reader reader) throws IOException
  {
    StringBuffer text = new StringBuffer();
    char[] buffer = new char[4096];
    for (int n; (n = reader.read(buffer)) != -1;)
      text.append(buffer, 0, n);
    return text.toString();
  }

  // Parses the text with the JDK parser; errors, and when validating invalid content, are thrown
  // as XMLParseException.
  Document build(String text, boolean validate)
    throws XMLParseException, SAXException, IOException
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setValidating(validate);
    DocumentBuilder builder;
    try
    {
      builder = factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
    if (_resolver != null)
      builder.setEntityResolver(_resolver);
    builder.setErrorHandler(new ErrorHandler()
    {
      public void warning(SAXParseException e)
      {
        if (_showWarnings)
          System.err.println(e.getMessage());
      }

      public void error(SAXParseException e) throws SAXException
      {
        throw new XMLParseException(e, 1);
      }

      public void fatalError(SAXParseException e) throws SAXException
      {
        throw new XMLParseException(e, 2);
      }
    });
    return builder.parse(new InputSource(new StringReader(text)));
  }

  // Removes the text nodes that hold only white space below the node.
  private static void _stripWhitespace(Node node)
  {
    for (Node child = node.getFirstChild(); child != null;)
    {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0)
        node.removeChild(child);
      else
        _stripWhitespace(child);
      child = next;
    }
  }

  Document _document;
  private boolean _showWarnings = true;
  private boolean _preserveWhitespace = true;
  private boolean _validate;
  private DTD _doctype;
  private EntityResolver _resolver;
}
