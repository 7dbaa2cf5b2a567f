package oracle.dss.util.xml;

import oracle.dss.util.BIBaseException;

/**
 * Reports a malformed or invalid XML document, with the place of the error.
 */
public class BIParseException extends BIBaseException
{
  /**
   * Constructs the exception.
   * @param s The message
   * @param publicId The public id of the document, or null
   * @param systemId The system id of the document, or null
   * @param line The line of the error
   * @param column The column of the error
   * @param type The kind of parser message
   * @param previous The cause, or null
   */
  public BIParseException(String s, String publicId, String systemId, int line, int column,
                          int type, Throwable previous)
  {
    // The message and the cause go unchanged to BIBaseException.
    super(s, previous);
    m_line = line;
  }

  /**
   * Returns the line of the error.
   */
  public int getLineNumber()
  {
    return m_line;
  }

  /**
   * Set only by the constructor, so getLineNumber returns the line given at construction.
   */
  private int m_line;
}
