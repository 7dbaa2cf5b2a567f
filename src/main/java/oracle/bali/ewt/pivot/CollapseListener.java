package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Listens to the collapses of a pivot table's axes.
 */
public interface CollapseListener extends EventListener
{
  /**
   * Called when an axis collapses.
   */
  public void collapse(CollapseEvent event);
}
