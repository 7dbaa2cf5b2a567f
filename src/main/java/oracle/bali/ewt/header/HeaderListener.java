package oracle.bali.ewt.header;

import java.util.EventListener;

/**
 * Listens to the resizing of the items of a Header.
 */
public interface HeaderListener extends EventListener
{
  /**
   * Called when the user starts resizing an item; cancel the event to
   * stop it.
   */
  public void itemResizing(HeaderEvent event);

  /**
   * Called when the user has resized an item.
   */
  public void itemResized(HeaderEvent event);
}
