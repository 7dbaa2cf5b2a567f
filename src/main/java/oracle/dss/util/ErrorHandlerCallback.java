package oracle.dss.util;

/**
 * Implemented by components that report their errors to an ErrorHandler that a caller installs.
 */
public interface ErrorHandlerCallback
{
  /**
   * Installs the handler that receives the errors of this component.
   */
  public void addErrorHandler(ErrorHandler handler);

  /**
   * Puts the default handler back in place of the installed one.
   */
  public void removeErrorHandler();
}
