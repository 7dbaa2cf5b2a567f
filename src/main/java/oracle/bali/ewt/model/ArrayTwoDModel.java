package oracle.bali.ewt.model;

/**
 * A TwoDModel that keeps its cells in an array; columns and rows can be
 * added and removed.
 */
public class ArrayTwoDModel extends AbstractTwoDModel
{
  /**
   * Creates a model of empty cells of the given size.
   */
  public ArrayTwoDModel(int columns, int rows)
  {
    // Column-major: _data[column][row].
    _data = new Object[columns][rows];
    // The row count is kept apart, since with zero columns there is no column to read it from.
    _rows = rows;
  }

  /**
   * Inserts count empty columns before firstColumn.
   */
  public void addColumns(int firstColumn, int count)
  {
    Object[][] data = new Object[_data.length + count][];
    // Example: three columns, adding two at 1: column 0 stays, columns 1 and 2 move to 3 and 4,
    // and 1 and 2 get new empty columns.
    System.arraycopy(_data, 0, data, 0, firstColumn);
    System.arraycopy(_data, firstColumn, data, firstColumn + count,
                     _data.length - firstColumn);
    for (int i = 0; i < count; i++)
      data[firstColumn + i] = new Object[_rows];
    _data = data;
    fireModelEvent(TwoDModelEvent.COLUMNS_ADDED, firstColumn, count);
  }

  /**
   * Removes count columns from firstColumn on.
   */
  public void removeColumns(int firstColumn, int count)
  {
    Object[][] data = new Object[_data.length - count][];
    System.arraycopy(_data, 0, data, 0, firstColumn);
    // Columns after the removed block move down to firstColumn.
    System.arraycopy(_data, firstColumn + count, data, firstColumn,
                     data.length - firstColumn);
    _data = data;
    fireModelEvent(TwoDModelEvent.COLUMNS_REMOVED, firstColumn, count);
  }

  /**
   * Inserts count empty rows before firstRow.
   */
  public void addRows(int firstRow, int count)
  {
    // The cells change before the event, so listeners see the new row count.
    _resizeRows(firstRow, count);
    fireModelEvent(TwoDModelEvent.ROWS_ADDED, firstRow, count);
  }

  /**
   * Removes count rows from firstRow on.
   */
  public void removeRows(int firstRow, int count)
  {
    _resizeRows(firstRow, -count);
    fireModelEvent(TwoDModelEvent.ROWS_REMOVED, firstRow, count);
  }

  /**
   * Returns the number of columns.
   */
  public int getColumnCount()
  {
    return _data.length;
  }

  /**
   * Returns the number of rows.
   */
  public int getRowCount()
  {
    return _rows;
  }

  /**
   * Returns the data of a cell.
   */
  public Object getData(int column, int row)
  {
    return _data[column][row];
  }

  /**
   * Sets the data of a cell and tells the listeners.
   */
  public void setData(int column, int row, Object data)
  {
    _data[column][row] = data;
    fireModelEvent(TwoDModelEvent.CELLS_INVALID, column, 1, row, 1);
  }

  /**
   * Opens (delta > 0) or closes (delta < 0) rows at firstRow in each column.
   */
  private void _resizeRows(int firstRow, int delta)
  {
    // kept is the first old row copied after the opening or the removed block. Example: five rows,
    // removing two at 1 gives kept 3, and rows 0, 3 and 4 become 0, 1 and 2; adding two at 1 gives
    // kept 1, and rows 1 to 4 become 3 to 6.
    int kept = (delta > 0) ? firstRow : firstRow - delta;
    for (int i = 0; i < _data.length; i++)
    {
      Object[] column = new Object[_rows + delta];
      System.arraycopy(_data[i], 0, column, 0, firstRow);
      System.arraycopy(_data[i], kept, column, firstRow + Math.max(delta, 0),
                       _rows - kept);
      _data[i] = column;
    }
    // Updated last, since the loop uses the old count.
    _rows += delta;
  }

  private Object[][] _data;
  private int        _rows;
}
