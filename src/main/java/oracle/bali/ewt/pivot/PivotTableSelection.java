package oracle.bali.ewt.pivot;

import oracle.bali.ewt.selection.TwoDSelection;

/**
 * The selection of a pivot table: that of the grid of its column pivot
 * header, of its row pivot header and of its data grid.
 */
public class PivotTableSelection
{
  /**
   * Creates the selection; a null part is empty.
   */
  public PivotTableSelection(TwoDSelection columnSelection,
                             TwoDSelection rowSelection,
                             TwoDSelection gridSelection)
  {
    // A null part is stored as TwoDSelection's empty selection, never as null.
    _column = _orEmpty(columnSelection);
    _row = _orEmpty(rowSelection);
    _grid = _orEmpty(gridSelection);
  }

  /**
   * Returns a selection with nothing selected.
   */
  public static PivotTableSelection getEmptySelection()
  {
    // All three parts are null, so each becomes the empty TwoDSelection. Every call returns a new
    // object.
    return new PivotTableSelection(null, null, null);
  }

  /**
   * Returns the selection of the column pivot header.
   */
  public TwoDSelection getColumnSelection()
  {
    return _column;
  }

  /**
   * Returns the selection of the row pivot header.
   */
  public TwoDSelection getRowSelection()
  {
    return _row;
  }

  /**
   * Returns the selection of the data grid.
   */
  public TwoDSelection getGridSelection()
  {
    return _grid;
  }

  private static TwoDSelection _orEmpty(TwoDSelection s)
  {
    return (s == null) ? TwoDSelection.getEmptySelection() : s;
  }

  private final TwoDSelection _column;
  private final TwoDSelection _row;
  private final TwoDSelection _grid;
}
