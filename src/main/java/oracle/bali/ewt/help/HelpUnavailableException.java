package oracle.bali.ewt.help;

/**
 * Thrown when no help can be shown for a component.
 */
public class HelpUnavailableException extends Exception
{
  /**
   * Creates a HelpUnavailableException with the given message.
   */
  public HelpUnavailableException(String message)
  {
    // The message becomes the detail message returned by getMessage().
    super(message);
  }
}
