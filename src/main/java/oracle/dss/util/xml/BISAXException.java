package oracle.dss.util.xml;

import oracle.dss.util.BIBaseException;

/**
 * Reports an error of the XML parser that is not tied to a place in the document.
 */
public class BISAXException extends BIBaseException
{
  /**
   * Constructs the exception with a detail message and the exception that caused it.
   * @param s The message
   * @param previous The cause, or null
   */
  public BISAXException(String s, Throwable previous)
  {
    // The message and the cause go unchanged to BIBaseException; nothing else is kept here.
    super(s, previous);
  }
}
