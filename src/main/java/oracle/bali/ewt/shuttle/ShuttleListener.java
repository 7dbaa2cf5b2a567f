package oracle.bali.ewt.shuttle;

import java.util.EventListener;

/**
 * Listener told when a {@link Shuttle} moves, removes or reorders items.
 *
 * @see ShuttleEvent
 */
public interface ShuttleListener extends EventListener
{
  /**
   * Called when items were moved or copied to the other picker.
   */
  public void shuttleItemsMoved(ShuttleEvent e);

  /**
   * Called when items were removed.
   */
  public void shuttleItemsRemoved(ShuttleEvent e);

  /**
   * Called when items were reordered.
   */
  public void shuttleItemsReordered(ShuttleEvent e);
}
