package oracle.bali.ewt.pivot;

import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableResizeListener;

/**
 * Passes the resize, drill and collapse events of a pivot header on to
 * its pivot table: a resize of one of the header's columns or rows
 * becomes a PivotHeaderEvent, from the pivot header.
 */
class PivotHeaderTabAdapt
  implements TableResizeListener, DrillListener, CollapseListener
{
  PivotHeaderTabAdapt(PivotTable pivotTable)
  {
    _pivotTable = pivotTable;
  }

  /**
   * Lets go of the pivot table.
   */
  void dispose()
  {
    // From now on, every event is dropped instead of posted.
    _pivotTable = null;
  }

  public void columnResizing(TableEvent event)
  {
    _forward(event, PivotHeaderEvent.HEADER_COLUMN_RESIZING);
  }

  public void columnResized(TableEvent event)
  {
    _forward(event, PivotHeaderEvent.HEADER_COLUMN_RESIZED);
  }

  public void rowResizing(TableEvent event)
  {
    _forward(event, PivotHeaderEvent.HEADER_ROW_RESIZING);
  }

  public void rowResized(TableEvent event)
  {
    _forward(event, PivotHeaderEvent.HEADER_ROW_RESIZED);
  }

  public void headerCellDrillRequest(DrillEvent event)
  {
    if (_pivotTable != null)
      _pivotTable.postEvent(event);
  }

  public void headerCellDrill(DrillEvent event)
  {
    if (_pivotTable != null)
      _pivotTable.postEvent(event);
  }

  public void collapse(CollapseEvent event)
  {
    if (_pivotTable != null)
      _pivotTable.postEvent(event);
  }

  /**
   * Reposts a header resize to the pivot table as a PivotHeaderEvent with the same source, column
   * and row. If a listener cancels the copy, the original is cancelled too, which stops the
   * header's resize.
   */
  private void _forward(TableEvent event, int id)
  {
    // The field is read once, so the null check and the post see the same table.
    PivotTable pt = _pivotTable;
    if (pt == null)
      return;

    PivotHeaderEvent copy = new PivotHeaderEvent(event.getSource(), id,
                                                 event.getColumn(),
                                                 event.getRow());
    pt.postEvent(copy);
    if (copy.isCancelled())
      event.cancel();
  }

  private PivotTable _pivotTable;
}
