package oracle.bali.ewt.table;

import java.util.EventListener;

/**
 * Listens to the resizing of the columns and rows of a table by the user.
 */
public interface TableResizeListener extends EventListener
{
  /**
   * Called when the user starts resizing a column; cancel the event to
   * stop it.
   */
  public void columnResizing(TableEvent event);

  /**
   * Called when the user has resized a column.
   */
  public void columnResized(TableEvent event);

  /**
   * Called when the user starts resizing a row; cancel the event to stop
   * it.
   */
  public void rowResizing(TableEvent event);

  /**
   * Called when the user has resized a row.
   */
  public void rowResized(TableEvent event);
}
