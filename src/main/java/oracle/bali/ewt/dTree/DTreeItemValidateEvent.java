package oracle.bali.ewt.dTree;

import oracle.bali.ewt.event.Cancelable;

/**
 * Item event that a listener can cancel, to veto an expansion, a
 * collapse or the start of an edit.
 */
public class DTreeItemValidateEvent
  extends DTreeItemEvent
  implements Cancelable
{
  /**
   * Creates a cancelable event of the given id about an item.
   */
  public DTreeItemValidateEvent(
    DTree     tree,
    int       id,
    DTreeItem item)
  {
    super(tree, id, item);
  }

  /**
   * Cancels the event, vetoing the change.
   */
  public void cancel()
  {
    // Cancelling can not be undone, so every later listener sees the event as cancelled.
    _cancelled = true;
  }

  /**
   * Returns true if a listener cancelled the event.
   */
  public boolean isCancelled()
  {
    return _cancelled;
  }

  /**
   * False until some listener calls cancel.
   */
  private boolean _cancelled;
}
