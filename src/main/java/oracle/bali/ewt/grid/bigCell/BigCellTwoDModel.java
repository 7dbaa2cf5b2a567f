package oracle.bali.ewt.grid.bigCell;

import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;

public class BigCellTwoDModel extends AbstractTwoDModel
{
  /**
   * Constructs a new 2-D array model of the specified size.
   * @param columns the number of columns in the model
   * @param rows the number of rows in the model
   */
  public BigCellTwoDModel(int columns, int rows)
  {
    _columns = columns;
    _rows = rows;
  }

  private void _addColumnsToArray(int firstColumn, int count)
  {
    Object [][] data = _data;
    if (data == null)
      return;

    int columns = _columns;
    Object [][] newData;

    // The outer array may hold more slots than _columns (see _COLUMNS_ALLOCATED_AHEAD), so an
    // insert fits in place while the spare slots last.
    if (data.length >= columns + count)
    {
      newData = data;
    }
    else
    {
      // The array grows by count plus a reserve of columns, so a run of small inserts allocates
      // only now and then; every new column slot gets a fresh row array of the current height.
      newData = new Object [columns + count + _COLUMNS_ALLOCATED_AHEAD][_rows];
      // Only the columns before the insertion point are copied here; the ones after it are shifted
      // by the shared copy below, for either array.
      System.arraycopy(data, 0, newData, 0, firstColumn);
      _data = newData;
    }

    // Moves the tail columns right by count; when the array is reused, source and destination
    // overlap, which System.arraycopy handles as if through a temporary copy.
    System.arraycopy(data, firstColumn, newData, firstColumn + count,
                     columns - firstColumn);

    // Reusing the array leaves the old column arrays in the gap, so each slot gets its own empty
    // row array, or the same array would appear at two indexes.
    if (newData == data)
    {
      int index = firstColumn;
      for (int i = 0; i < count; i++)
        data[index++] = new Object [_rows];
    }
  }

  private void _addRowsToArray(int firstRow, int count)
  {
    Object [][] data = _data;
    if (data == null)
      return;

    int rows = _rows;
    // Columns are rebuilt one by one with count empty rows opened at firstRow; for example 5 rows,
    // firstRow 2, count 3 gives rows 0-1 kept, 2-4 empty, and old rows 2-4 at 5-7.
    int newRows = rows + count;
    int afterNewRow = firstRow + count;
    int restOfColumn = rows - firstRow;
    for (int i = 0; i < _columns; i++)
    {
      Object [] column = data[i];

      if (column == null)  // this should never happen
        continue;

      Object [] newColumn = new Object [newRows];
      System.arraycopy(column, 0, newColumn, 0, firstRow);
      System.arraycopy(column, firstRow, newColumn, afterNewRow, restOfColumn);
      data[i] = newColumn;
    }
  }

  /**
   * Runs after _columns has grown. A big cell left of firstColumn that spanned the insertion point
   * is widened over the new columns; cells that moved right get their start column updated.
   */
  private void _adjustAfterAddColumns(int firstColumn, int count)
  {
    for (int row = 0; row < _rows; row++)
    {
      for (int column = firstColumn + count;
           column < _columns;
           column++)
      {
        BigCell bigCell = _getBigCell(column, row);

        if (bigCell == null)
          continue;
        // A cell whose top row is above this row was handled on its own top row, so the scan only
        // jumps past its columns.
        if (bigCell.getRow() != row)
        {
          // Leaves column at the last covered column so the loop increment lands on the first
          // column after the cell.
          column = bigCell.getColumn() + bigCell.getColumnCount() - 1;
        }
        else if (bigCell.getColumn() < firstColumn)
        {
          // Only cells found right of the inserted block yet starting left of it straddled the
          // insertion point, so the new columns are filled with the same cell in all of its rows.
          bigCell.setColumnCount(bigCell.getColumnCount() + count);

          for (int r = 0; r < bigCell.getRowCount(); r ++)
          {
            for (int c = 0; c < count; c ++)
              _data[firstColumn+c][row+r] = bigCell;
          }
          
          column = bigCell.getColumn() + bigCell.getColumnCount() - 1;
        }
        else
        {
          // The cell was shifted along with its column, so its stored start is reset to the column
          // where it is now found.
          bigCell.setColumn(column);
          column += bigCell.getColumnCount() - 1;
        }
      }
    }
  }

  /**
   * The row counterpart of _adjustAfterAddColumns: it widens big cells across the new rows and
   * updates the start row of cells that moved down.
   */
  private void _adjustAfterAddRows(int firstRow, int count)
  {
    for (int column = 0; column < _columns; column++)
    {
      for (int row = firstRow + count;
           row < _rows;
           row++)
      {
        BigCell bigCell = _getBigCell(column, row);

        if (bigCell == null)
          continue;
        if (bigCell.getColumn() != column)
        {
          row = bigCell.getRow() + bigCell.getRowCount() - 1;
        }
        else if (bigCell.getRow() < firstRow)
        {
          bigCell.setRowCount(bigCell.getRowCount() + count);

          for (int c = 0; c < bigCell.getColumnCount(); c ++)
          {
            for (int r = 0; r < count; r ++)
              _data[column+c][firstRow+r] = bigCell;
          }

          row = bigCell.getRow() + bigCell.getRowCount() - 1;
        }
        else
        {
          bigCell.setRow(row);
          row += bigCell.getRowCount() - 1;
        }
      }
    }
  }

  /**
   * Runs after the array and _columns have shrunk. For each row it first trims a big cell that
   * starts before firstColumn and reached into the removed block, then moves or trims the cells to
   * the right of it.
   */
  private void _adjustAfterRemoveColumns(int firstColumn, int count)
  {
    for (int row = 0; row < _rows; row ++)
    {
      int decrementedColumn = 0;

      if (firstColumn > 0)
      {
        decrementedColumn = firstColumn - 1;
        BigCell bigCell = _getBigCell(decrementedColumn, row);

        if (bigCell == null)
          decrementedColumn ++;
        else if (bigCell.getRow() != row)
        {
          // The cell belongs to a higher row; scanning resumes after its last column.
          decrementedColumn = Math.max(decrementedColumn+1,
              bigCell.getColumn()+bigCell.getColumnCount());
        }
        else if ((bigCell.getColumn() + bigCell.getColumnCount())
            > firstColumn)
        {
          // When the cell ended inside the removed block, it now ends at firstColumn; when it
          // reached past the block, it loses exactly count columns. For example, start 1, width 6,
          // firstColumn 3, count 2: the width becomes 4.
          if ((bigCell.getColumn() + bigCell.getColumnCount())
              < (firstColumn + count))
          {
            bigCell.setColumnCount(firstColumn - bigCell.getColumn());
            decrementedColumn ++;
          }
          else
          {
            bigCell.setColumnCount(bigCell.getColumnCount() - count);
            decrementedColumn = Math.max(decrementedColumn+1,
                bigCell.getColumn()+bigCell.getColumnCount());
          }
        }
        else
          decrementedColumn ++;
      }

      int index = decrementedColumn;
      while (index < _columns)
      {
        BigCell bigCell = _getBigCell(index, row);

        if (bigCell == null)
          index ++;
        else if (bigCell.getRow() != row)
        {
          index = Math.max(index+1,
              bigCell.getColumn()+bigCell.getColumnCount());
        }
        else if (bigCell.getColumn() - count < firstColumn)
        {
          // the cell started inside the removed columns
          int decrementBy =
            firstColumn + count - bigCell.getColumn();
          // A cell that began inside the removed block now starts at firstColumn and loses the
          // columns it had in the block; for example, start 4, firstColumn 3, count 2 loses 1
          // column.
          bigCell.setColumn(firstColumn);
          bigCell.setColumnCount(bigCell.getColumnCount() - decrementBy);
          index = Math.max(index+1,
              bigCell.getColumn()+bigCell.getColumnCount());
        }
        else
        {
          // Cells wholly to the right only move left by count and keep their width.
          bigCell.setColumn(bigCell.getColumn() - count);
          index += bigCell.getColumnCount();
        }
      }
    }
  }

  /**
   * The row counterpart of _adjustAfterRemoveColumns, applied one column at a time.
   */
  private void _adjustAfterRemoveRows(int firstRow, int count)
  {
    for (int column = 0; column < _columns; column ++)
    {
      int decrementedRow = 0;

      if (firstRow > 0)
      {
        decrementedRow = firstRow - 1;
        BigCell bigCell = _getBigCell(column, decrementedRow);

        if (bigCell == null)
          decrementedRow ++;
        else if (bigCell.getColumn() != column)
        {
          decrementedRow = Math.max(decrementedRow+1,
              bigCell.getRow()+bigCell.getRowCount());
        }
        else if ((bigCell.getRow() + bigCell.getRowCount()) > firstRow)
        {
          if ((bigCell.getRow() + bigCell.getRowCount())
              < (firstRow + count))
          {
            // A cell that ended inside the removed rows is cut off at firstRow.
            bigCell.setRowCount(firstRow - bigCell.getRow());
            decrementedRow ++;
          }
          else
          {
            bigCell.setRowCount(bigCell.getRowCount() - count);
            decrementedRow = Math.max(decrementedRow+1,
                bigCell.getRow()+bigCell.getRowCount());
          }
        }
        else
          decrementedRow ++;
      }

      int index = decrementedRow;
      while (index < _rows)
      {
        BigCell bigCell = _getBigCell(column, index);

        if (bigCell == null)
          index ++;
        else if (bigCell.getColumn() != column)
        {
          index = Math.max(index+1,
              bigCell.getRow()+bigCell.getRowCount());
        }
        else if (bigCell.getRow() - count < firstRow)
        {
          // the cell started inside the removed rows
          int decrementBy =
            firstRow + count - bigCell.getRow();
          bigCell.setRow(firstRow);
          bigCell.setRowCount(bigCell.getRowCount() - decrementBy);
          index = Math.max(index+1,
              bigCell.getRow()+bigCell.getRowCount());
        }
        else
        {
          bigCell.setRow(bigCell.getRow() - count);
          index += bigCell.getRowCount();
        }
      }
    }
  }

  /**
   * Clears every slot covered by the big cell at this position, not only the one asked for, so no
   * partial copy of the cell remains.
   */
  private void _clearCell(int column, int row)
  {
    AbstractBigCell bigCell = _getAbstractBigCell(column, row);
    if (bigCell == null)
      return;

    int colCount = bigCell.getColumnCount();
    int rowCount = bigCell.getRowCount();
    int startCol = bigCell.getColumn();
    int startRow = bigCell.getRow();
    for (int col = 0; col < colCount; col ++)
    {
      for (int r = 0; r < rowCount; r ++)
      {
        _data[col + startCol][r + startRow] = null;
      }
    }
    
    this.fireModelEvent(TwoDModelEvent.CELLS_INVALID, startCol, colCount, startRow, rowCount);
  }

  private AbstractBigCell _getAbstractBigCell(int column, int row)
  {
    Object data = getData(column, row);
    return (data instanceof AbstractBigCell)
      ? (AbstractBigCell) data
      : null;
  }

  private BigCell _getBigCell(int column, int row)
  {
    AbstractBigCell data = _getAbstractBigCell(column, row);
    return (data instanceof BigCell)
      ? (BigCell) data
      : null;
  }

  private void _removeColumnsFromArray(int firstColumn, int count)
  {
    Object [][] data = _data;
    if (data == null)
      return;

    int columns = _columns;

    Object [][] newData;

    // The array shrinks only when the columns left plus the reserve need less than half of its
    // slots; otherwise it is reused in place, which avoids reallocating on every remove.
    if ((columns - count) + _COLUMNS_ALLOCATED_AHEAD < data.length / 2)
    {
      newData = new Object [(columns - count) + _COLUMNS_ALLOCATED_AHEAD]
                           [_rows];
      System.arraycopy(data, 0, newData, 0, firstColumn);
      _data = newData;
    }
    else
    {
      newData = data;
    }

    // Moves the tail columns left over the removed ones. Reusing the array leaves copies of the
    // last count columns at its end, and those slots are given fresh empty arrays below.
    System.arraycopy(data, firstColumn + count, newData, firstColumn,
                     columns - firstColumn - count);

    if (newData == data)
    {
      int index = columns;
      for (int i = 0; i < count; i++)
        data[--index] = new Object [_rows];
    }
  }

  private void _removeRowsFromArray(int firstRow, int count)
  {
    Object [][] data = _data;
    if (data == null)
      return;

    int rows = _rows;
    int newRows = rows - count;
    int afterOldRow = firstRow + count;
    int restOfColumn = rows - firstRow - count;
    for (int i = 0; i < _columns; i++)
    {
      Object [] column = data[i];

      if (column == null)  // this should never happen
        continue;

      Object [] newColumn = new Object [newRows];
      System.arraycopy(column, 0, newColumn, 0, firstRow);
      System.arraycopy(column, afterOldRow, newColumn, firstRow, restOfColumn);
      data[i] = newColumn;
    }
  }

  /**
   * Appends columns at the end of the model.
   * @param count the number of columns to add
   */
  public final void addColumns(int count)
  {
    addColumns(getColumnCount(), count);
  }

  /**
   * Inserts columns at the given position.
   * @param firstColumn the index of the first new column
   * @param count the number of columns to add
   */
  public void addColumns(int firstColumn, int count)
  {
    // The storage changes first and _columns is updated before the event fires; big cell positions
    // are repaired only after the event.
    _addColumnsToArray(firstColumn, count);
    _columns += count;
    this.fireModelEvent(TwoDModelEvent.COLUMNS_ADDED, firstColumn, count);
    _adjustAfterAddColumns(firstColumn, count);
  }

  /**
   * Appends rows at the end of the model.
   * @param count the number of rows to add
   */
  public final void addRows(int count)
  {
    addRows(getRowCount(), count);
  }

  /**
   * Inserts rows at the given position.
   * @param firstRow the index of the first new row
   * @param count the number of rows to add
   */
  public void addRows(int firstRow, int count)
  {
    _addRowsToArray(firstRow, count);
    _rows += count;
    this.fireModelEvent(TwoDModelEvent.ROWS_ADDED, firstRow, count);
    _adjustAfterAddRows(firstRow, count);
  }

  public int getColumnCount()
  {
    return _columns;
  }

  public Object getData(int column, int row)
  {
    if (_data == null)
      return null;

    return _data[column][row];
  }

  /**
   * Returns the data of the cell, taken out of the big cell
   * covering it if there is one.
   */
  public Object getRealData(int column, int row)
  {
    AbstractBigCell bigCell = _getAbstractBigCell(column, row);
    return (bigCell == null)
      ? getData(column, row)
      : bigCell.getData();
  }

  public int getRowCount()
  {
    return _rows;
  }

  /**
   * Removes columns from the end of the model.
   * @param count the number of columns to remove
   */
  public final void removeColumns(int count)
  {
    removeColumns(getColumnCount() - count, count);
  }

  /**
   * Removes columns starting at the given position.
   * @param firstColumn the index of the first removed column
   * @param count the number of columns to remove
   */
  public void removeColumns(int firstColumn, int count)
  {
    _removeColumnsFromArray(firstColumn, count);
    _columns -= count;
    this.fireModelEvent(TwoDModelEvent.COLUMNS_REMOVED, firstColumn, count);
    _adjustAfterRemoveColumns(firstColumn, count);
  }

  /**
   * Removes rows from the end of the model.
   * @param count the number of rows to remove
   */
  public final void removeRows(int count)
  {
    removeRows(getRowCount() - count, count);
  }

  /**
   * Removes rows starting at the given position.
   * @param firstRow the index of the first removed row
   * @param count the number of rows to remove
   */
  public void removeRows(int firstRow, int count)
  {
    _removeRowsFromArray(firstRow, count);
    _rows -= count;
    this.fireModelEvent(TwoDModelEvent.ROWS_REMOVED, firstRow, count);
    _adjustAfterRemoveRows(firstRow, count);
  }

  /**
   * Stores data in a big cell spanning the given columns and rows.
   */
  public void setBigCellData(int column, int columnCount, int row,
                             int rowCount, Object data)
  {
    storeCell(column, columnCount, row, rowCount,
              new BigCell(column, columnCount, row, rowCount, data));
  }

  public void setData(int column, int row, Object data)
  {
    if (_data == null)
      _data = new Object [getColumnCount()][getRowCount()];

    // a plain value replaces any big cell covering this cell
    if (!(data instanceof AbstractBigCell) &&
        data != _getAbstractBigCell(column, row))
      _clearCell(column, row);

    _data[column][row] = data;
    this.fireModelEvent(TwoDModelEvent.CELLS_INVALID, column, 1, row, 1);
  }

  /**
   * Stores the object in every cell of the given area, clearing
   * any big cells found there first.
   */
  protected void storeCell(int column, int columnCount, int row,
                           int rowCount, Object data)
  {
    if (_data == null)
      _data = new Object [_columns][_rows];

    for (int col = 0; col < columnCount; col ++)
    {
      for (int r = 0; r < rowCount; r ++)
      {
        // Clears any big cell overlapping each target slot before writing, so an older cell that
        // only partly overlaps the new area does not keep stale slots outside it.
        _clearCell(col + column, r + row);
        _data[col + column][r + row] = data;
      }
    }

    _data[column][row] = data;
    this.fireModelEvent(TwoDModelEvent.CELLS_INVALID, column, columnCount, row, rowCount);
  }

  /**
   * The number of new columns in the next allocated array.
   * This small overallocation should reduce allocations when
   * addColumns is called many times in a row.
   */
  private static int _COLUMNS_ALLOCATED_AHEAD = 20;
  // _data[column][row]
  private Object [][] _data;
  private int _rows;
  private int _columns;
}
