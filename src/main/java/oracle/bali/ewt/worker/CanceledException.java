package oracle.bali.ewt.worker;

/**
 * Indicates that a command has been canceled. This exception is thrown by
 * Worker classes, and will usually be caught by a callee. Therefore,
 * a user normally does not catch this exception but uses the cancel 
 * method of InvocationContext to cancel the Worker.
 *
 * @see Worker
 * @see InvocationContext
 */
public class CanceledException extends Exception
{
  public CanceledException()
  {
    super();
  }

  public CanceledException(String message)
  {
    super(message);
  }

  /**
   * The message includes the Worker's toString. _run uses this form for Workers canceled before
   * they start.
   */
  public CanceledException(Worker worker)
  {
    super("Canceled worker:" + worker);
  }
}
