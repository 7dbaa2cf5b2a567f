package oracle.bali.ewt.dTree;

import java.awt.AWTEvent;

/**
 * Event fired by a <code>DTree</code>. Its ids lie above
 * <code>AWTEvent.RESERVED_ID_MAX</code>, so the tree processes them.
 */
public class DTreeEvent
  extends AWTEvent
{
  /** An item is about to expand; the event can be cancelled. */
  public static final int ITEM_EXPANDING = 2000;
  /** An item has expanded. */
  public static final int ITEM_EXPANDED = 2001;
  /** An item is about to collapse; the event can be cancelled. */
  public static final int ITEM_COLLAPSING = 2002;
  /** An item has collapsed. */
  public static final int ITEM_COLLAPSED = 2003;

  /**
   * Creates an event of the given id from the tree.
   */
  public DTreeEvent(
    DTree tree,
    int   id)
  {
    super(tree, id);
  }
}
