package oracle.dss.util;

/**
 * An exception raised by a DataDirector when a request fails.
 */
public class DataDirectorException extends DataException
{
  /**
   * Constructs a DataDirectorException with a detail message and the exception that caused it.
   * @param s The message
   * @param previous The cause, or null
   */
  public DataDirectorException(String s, Throwable previous)
  {
    // The message and cause are passed up unchanged; previous may be null.
    super(s, previous);
  }
}
