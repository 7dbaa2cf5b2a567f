package oracle.bali.ewt.dTree;

import java.util.EventListener;

/**
 * Listener told when a tree item edit starts and ends.
 */
public interface DTreeEditListener
  extends EventListener
{
  /**
   * Called before an edit starts; the event is a
   * <code>DTreeItemValidateEvent</code> that can be cancelled.
   */
  public void dTreeItemEditing(DTreeItemEvent e);

  /**
   * Called when an edit was committed to the item.
   */
  public void dTreeItemEdited(DTreeItemEvent e);

  /**
   * Called when an edit was cancelled or refused by the item.
   */
  public void dTreeItemEditCancelled(DTreeItemEvent e);
}
