package oracle.bali.ewt.pivot;

import oracle.bali.ewt.table.TableEditListener;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableResizeListener;

/**
 * Passes the edit and resize events of a pivot table's grid on to the
 * pivot table, so that its own listeners hear of them; a cancel by one of
 * them cancels the grid's event.
 */
class PivotGridTabAdapt implements TableEditListener, TableResizeListener
{
  PivotGridTabAdapt(PivotTable pivotTable)
  {
    _pivotTable = pivotTable;
  }

  /**
   * Lets go of the pivot table.
   */
  void dispose()
  {
    _pivotTable = null;
  }

  public void cellEditing(TableEvent event)
  {
    _forward(event);
  }

  public void cellEdited(TableEvent event)
  {
    _forward(event);
  }

  public void columnResizing(TableEvent event)
  {
    _forward(event);
  }

  public void columnResized(TableEvent event)
  {
    _forward(event);
  }

  public void rowResizing(TableEvent event)
  {
    _forward(event);
  }

  public void rowResized(TableEvent event)
  {
    _forward(event);
  }

  private void _forward(TableEvent event)
  {
    PivotTable pt = _pivotTable;
    // Once dispose has run, events are dropped without a word.
    if (pt == null)
      return;

    // A copy with the pivot table as source, so the table's listeners see the table, not the grid,
    // as the sender.
    TableEvent copy = new TableEvent(pt, event.getID(), event.getColumn(),
                                     event.getRow());
    pt.postEvent(copy);
    // A cancel is carried back to the grid's event, so a pivot table listener can veto a grid edit
    // or resize.
    if (copy.isCancelled())
      event.cancel();
  }

  private PivotTable _pivotTable;
}
