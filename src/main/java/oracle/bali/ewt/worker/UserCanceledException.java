package oracle.bali.ewt.worker;

/**
 * The UserCanceledException is a CanceledException generated when
 * the user chooses to cancel a Worker.
 * 
 */
public class UserCanceledException extends CanceledException 
{

  /**
   * Create a new <code>UserCanceledException</code> with empty detail message.
   */
  public UserCanceledException()
  {
    super();
  }
  
  /**
   * Create a new <code>UserCanceledException</code> with a detail message.
   * @param longMessage the detail message.
   */
  public UserCanceledException(String longMessage)
  {
    super(longMessage);
  }

  /**
   * Create a new <code>UserCanceledException</code> with a detail message
   * that names the Worker.
   * @param worker Worker that was canceled
   */
  public UserCanceledException(Worker worker)
  {
    // The worker is appended via string concatenation, so a null worker gives the text "null" in
    // the message.
    super("User canceled worker:"+worker);
  }
}
