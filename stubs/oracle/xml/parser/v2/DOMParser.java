/*
 * Stand-in for the outside XML parser package oracle.xml.parser.v2, which may not be used here:
 * a small working replacement that hands on to the JDK's javax.xml DOM parser.
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xml.sax.SAXException;

/**
 * Parses documents into a DOM tree, and document type definitions for validation.
 */
public class DOMParser extends XMLParser
{
  /**
   * Reads the declarations of a document type whose root element has the given name; the
   * declarations are checked for well-formedness.
   */
  public void parseDTD(InputStream in, String rootName)
    throws XMLParseException, SAXException, IOException
  {
    String text = read(new InputStreamReader(in, "UTF-8"));
    if (text.startsWith("<?xml"))
      text = text.substring(text.indexOf("?>") + 2);
    build("<!DOCTYPE " + rootName + " [" + text + "]><" + rootName + "/>", false);
    _dtd = new DTD(rootName, text);
  }

  /**
   * Returns the document type read by parseDTD, or null.
   */
  public DTD getDoctype()
  {
    return _dtd;
  }

  /**
   * Returns the document read by the last parse.
   */
  public XMLDocument getDocument()
  {
    return (XMLDocument)DOMNodes.wrap(_document);
  }

  private DTD _dtd;
}
