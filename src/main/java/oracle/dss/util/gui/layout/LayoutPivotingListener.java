package oracle.dss.util.gui.layout;

import java.util.EventListener;

/**
 * Listens to the pivots and swaps that a user makes in a Layout.
 */
public interface LayoutPivotingListener extends EventListener
{
  /**
   * Called before a pivot or swap is made. Consuming the event vetoes it.
   *
   * @param event the pivot in progress
   */
  public void layoutPivoting(LayoutPivotingEvent event);

  /**
   * Called after a pivot or swap was made.
   *
   * @param event the pivot made
   */
  public void layoutPivoted(LayoutPivotingEvent event);
}
