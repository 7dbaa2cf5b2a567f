package oracle.bali.ewt.table;

import java.util.EventListener;

/**
 * Listens to the edits of the cells of a table.
 */
public interface TableEditListener extends EventListener
{
  /**
   * Called before a cell's value changes; cancel the event to keep it.
   */
  public void cellEditing(TableEvent event);

  /**
   * Called after a cell's value changed.
   */
  public void cellEdited(TableEvent event);
}
