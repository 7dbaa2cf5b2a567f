package oracle.dss.util.xml;

import oracle.dss.util.BIBaseException;

/**
 * Reports an I/O error while reading or writing XML.
 */
public class BIIOException extends BIBaseException
{
  /**
   * Constructs the exception with a detail message and the exception that caused it.
   * @param s The message
   * @param previous The cause, or null
   */
  public BIIOException(String s, Throwable previous)
  {
    // The message and the cause go unchanged to BIBaseException; nothing else is kept here.
    super(s, previous);
  }
}
