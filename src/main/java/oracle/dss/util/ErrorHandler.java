package oracle.dss.util;

/**
 * Receives the errors, log messages and trace messages of a component.
 *
 * @see DefaultErrorHandler
 */
public interface ErrorHandler
{
  /**
   * Reports an exception caught in the given method of the given class.
   */
  public void error(Throwable e, String className, String method);

  /**
   * Reports a problem found in the given method of the given class.
   */
  public void log(String message, String className, String method);

  /**
   * Reports a trace message from the given method of the given class.
   */
  public void trace(String message, String className, String method);
}
