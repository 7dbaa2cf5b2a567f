/*
 * Stand-in for the outside XML parser package oracle.xml.parser.v2, which may not be used here:
 * a small working replacement that hands on to the JDK's javax.xml DOM parser.
 */
package oracle.xml.parser.v2;

import org.xml.sax.SAXParseException;

/**
 * Reports a malformed or invalid document with the place of the error.
 */
public class XMLParseException extends SAXParseException
{
  XMLParseException(SAXParseException e, int type)
  {
    super(e.getMessage(), e.getPublicId(), e.getSystemId(), e.getLineNumber(),
          e.getColumnNumber(), e);
    _type = type;
  }

  /**
   * Returns the message with the given index; this parser keeps one message, index 0.
   */
  public String getMessage(int index)
  {
    return getMessage();
  }

  /**
   * Returns the line of the message with the given index.
   */
  public int getLineNumber(int index)
  {
    return getLineNumber();
  }

  /**
   * Returns the column of the message with the given index.
   */
  public int getColumnNumber(int index)
  {
    return getColumnNumber();
  }

  /**
   * Returns the kind of the message with the given index: 1 for an error, 2 for a fatal error.
   */
  public int getMessageType(int index)
  {
    return _type;
  }

  private int _type;
}
