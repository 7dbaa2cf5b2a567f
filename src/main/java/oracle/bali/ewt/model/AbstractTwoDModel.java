package oracle.bali.ewt.model;

import java.util.Enumeration;

import oracle.bali.share.event.ListenerManager;

/**
 * A base for TwoDModels that keeps their listeners and sends them the
 * events of the changes the subclass makes.
 */
public abstract class AbstractTwoDModel implements TwoDModel
{
  /**
   * Creates a model with no listeners.
   */
  protected AbstractTwoDModel()
  {
  }

  /**
   * Adds a listener for changes to the model.
   */
  public void addModelListener(TwoDModelListener listener)
  {
    _listeners.addListener(listener);
  }

  /**
   * Removes a listener for changes to the model.
   */
  public void removeModelListener(TwoDModelListener listener)
  {
    _listeners.removeListener(listener);
  }

  /**
   * Tells the listeners that count columns or rows from start were added,
   * removed or invalidated; the type (a TwoDModelEvent ID) names the change.
   */
  protected void fireModelEvent(int type, int start, int count)
  {
    // One-dimensional events, for changes to whole columns or rows.
    _fireModelEvent(new TwoDModelEvent(this, type, start, count));
  }

  /**
   * Tells the listeners of a change to a block of columns and rows, such as
   * TwoDModelEvent.CELLS_INVALID.
   */
  protected void fireModelEvent(int type, int columnStart, int columnCount,
                                int rowStart, int rowCount)
  {
    // The block is columnCount columns from columnStart by rowCount rows from rowStart; a single
    // cell is 1 by 1.
    _fireModelEvent(new TwoDModelEvent(this, type, columnStart, columnCount,
                                       rowStart, rowCount));
  }

  private void _fireModelEvent(TwoDModelEvent event)
  {
    Enumeration e = _listeners.getListeners();

    while (e.hasMoreElements())
    {
      TwoDModelListener listener = (TwoDModelListener) e.nextElement();
      // Every listener gets the same event object; its ID picks the listener method.
      int type = event.getID();

      // A type not listed here reaches no listener.
      if (type == TwoDModelEvent.COLUMNS_ADDED)
        listener.columnsAdded(event);
      else if (type == TwoDModelEvent.COLUMNS_REMOVED)
        listener.columnsRemoved(event);
      else if (type == TwoDModelEvent.COLUMNS_INVALID)
        listener.invalidateColumns(event);
      else if (type == TwoDModelEvent.ROWS_ADDED)
        listener.rowsAdded(event);
      else if (type == TwoDModelEvent.ROWS_REMOVED)
        listener.rowsRemoved(event);
      else if (type == TwoDModelEvent.ROWS_INVALID)
        listener.invalidateRows(event);
      else if (type == TwoDModelEvent.CELLS_INVALID)
        listener.invalidateCells(event);
    }
  }

  private ListenerManager _listeners = new ListenerManager();
}
