package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Listens to the pivots and swaps onto a PagingComponent.
 */
public interface PagingPivotListener extends EventListener
{
  /**
   * Called when an item is moved to the paging component.
   */
  public void pivot(PagingPivotEvent event);

  /**
   * Called when an item is swapped with one of the paging component.
   */
  public void swap(PagingPivotEvent event);
}
