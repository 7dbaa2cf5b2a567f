package oracle.bali.ewt.event;

/**
 * An event that a listener can cancel, so that the action it announces does
 * not take place.
 */
public interface Cancelable
{
  /**
   * Returns true if the event has been canceled.
   */
  public boolean isCancelled();
}
