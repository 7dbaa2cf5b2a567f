package oracle.bali.ewt.grid;

import java.util.EventListener;

/**
 * Listens to the edits of the cells of a Grid.
 */
public interface CellEditListener extends EventListener
{
  /**
   * Called before a cell's value changes; cancel the event to keep it.
   */
  public void cellEditing(CellEvent event);

  /**
   * Called after a cell's value changed.
   */
  public void cellEdited(CellEvent event);
}
