package oracle.bali.ewt.shuttle;

/**
 * Interface for an ItemPicker which abstracts the semantics required for 
 * selection reordering.
 */
public interface Reorderable
{


  /**
   * Returns True if selection is downwordly mobile.  Useful for determining which
   * controls should be rendered enabled.
   */
  public boolean isSelectionDownwardlyMobile();

  /**
   * Returns True if selection is upwordly mobile.  Useful for determining which
   * controls should be rendered enabled.
   */
  public boolean isSelectionUpwardlyMobile();

  /**
   * Move selection in the downwards direction.
   */
  public void moveSelectionDown();

  /**
   * Move selection in the upwards direction.
   */
  public void moveSelectionUp();
}
