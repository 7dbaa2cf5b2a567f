package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Listens to the pivots and swaps of the items of a pivot table's headers.
 */
public interface PivotListener extends EventListener
{
  /**
   * Called when an item is moved to another place.
   */
  public void pivot(PivotEvent event);

  /**
   * Called when an item is swapped with another.
   */
  public void swap(PivotEvent event);
}
