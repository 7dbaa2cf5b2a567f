package oracle.bali.ewt.dTree;

import java.util.EventListener;

/**
 * Listener told when tree items expand and collapse.
 */
public interface DTreeExpansionListener
  extends EventListener
{
  /**
   * Called before an item expands; the event can be cancelled.
   */
  public void dTreeItemExpanding(DTreeItemEvent e);

  /**
   * Called after an item expanded.
   */
  public void dTreeItemExpanded(DTreeItemEvent e);

  /**
   * Called before an item collapses; the event can be cancelled.
   */
  public void dTreeItemCollapsing(DTreeItemEvent e);

  /**
   * Called after an item collapsed.
   */
  public void dTreeItemCollapsed(DTreeItemEvent e);
}
