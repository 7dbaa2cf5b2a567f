package oracle.bali.ewt.dTree;

import java.awt.AWTEvent;

/**
 * Event fired by a <code>DTree</code>. Its ids lie above
 * <code>AWTEvent.RESERVED_ID_MAX</code>, so the tree processes them.
 */
public class DTreeEvent
  extends AWTEvent
{
  /**
   * Creates an event of the given id from the tree.
   */
  public DTreeEvent(
    DTree tree,
    int   id)
  {
    // The tree becomes the event source.
    super(tree, id);
  }
}
