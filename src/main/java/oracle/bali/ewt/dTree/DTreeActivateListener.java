package oracle.bali.ewt.dTree;

import java.util.EventListener;

/**
 * Listener told when a tree item is activated.
 */
public interface DTreeActivateListener
  extends EventListener
{
  /**
   * Called when an item is activated.
   */
  public void dTreeItemActivate(DTreeItemEvent e);
}
