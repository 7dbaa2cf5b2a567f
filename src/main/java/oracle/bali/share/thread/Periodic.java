package oracle.bali.share.thread;

/**
 * A Timer that, once scheduled, runs its Runnable again and again, waiting
 * the delay between runs, until it is killed.
 */
public class Periodic extends Timer
{
  /**
   * Creates a periodic timer for the runnable.
   */
  public Periodic(Runnable runnable)
  {
    super(runnable);
  }

  /**
   * Returns true: the runnable runs every delay.
   */
  protected boolean isRepeating()
  {
    // Timer then sets the next due time one delay after each run starts, not after it ends.
    return true;
  }
}
