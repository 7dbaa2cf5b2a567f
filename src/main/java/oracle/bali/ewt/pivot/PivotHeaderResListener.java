package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Listens to the resizing of the columns and rows of a pivot table's
 * pivot headers.
 */
public interface PivotHeaderResListener extends EventListener
{
  /** Called when the user starts resizing a pivot header column. */
  public void headerColumnResizing(PivotHeaderEvent event);

  /** Called when the user has resized a pivot header column. */
  public void headerColumnResized(PivotHeaderEvent event);

  /** Called when the user starts resizing a pivot header row. */
  public void headerRowResizing(PivotHeaderEvent event);

  /** Called when the user has resized a pivot header row. */
  public void headerRowResized(PivotHeaderEvent event);
}
