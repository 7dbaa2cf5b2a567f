package oracle.bali.ewt.pivot;

/**
 * A PivotEvent fired by a PagingComponent when an item is pivoted to or
 * swapped with one of its page items.
 */
public class PagingPivotEvent extends PivotEvent
{
  /**
   * Creates the event; id is PIVOT or SWAP.
   */
  public PagingPivotEvent(Object source, int id, Object destination,
                          int sourceIndex, int destinationIndex)
  {
    // Adds nothing to PivotEvent; its type alone tells listeners it came through a paging
    // component.
    super(source, id, destination, sourceIndex, destinationIndex);
  }
}
