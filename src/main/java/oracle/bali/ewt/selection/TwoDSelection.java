package oracle.bali.ewt.selection;

import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;

/**
 * A two-dimensional selection.
 * <p>
 * Instances of this class are used to describe multiple areas of a selection.
 * A two-dimensional selection consists of zero or more cell ranges, zero or
 * more rows, and zero or more columns. Unless you're doing low level work,
 * you probably don't need to use this directly. Most high level methods in
 * the selection framework deal in selection objects rather than in cell ranges
 * directly.</p>
 *
 * @see oracle.bali.ewt.selection.OneDSelection
 * @see oracle.bali.ewt.selection.CellRange
 */
public class TwoDSelection
{
  /**
   * Creates a new empty selection.
   * @see TwoDSelection#getEmptySelection
   */
  public TwoDSelection()
  {
  }

  /**
   * Constructs a new selection containing a single cell.
   * @param column the cell column
   * @param row    the cell row
   */
  public TwoDSelection(int column, int row)
  {
    // Delegates to the constructor that takes both one-dimensional selections, passing null for
    // both, so only one cell is selected.
    this(null, null, column, row);
  }

  /**
   * Constructs a new selection containing a single column or row.
   * @param row a row or column index
   * @param isRow true if <code>row</code> refers to a row rather than a column
   */
  public TwoDSelection(int row, boolean isRow)
  {
    OneDSelection columnSelection = new OneDSelection(row);
    // The single index becomes the row selection when isRow is true and the column selection
    // otherwise. The other dimension and the cell ranges stay empty.
    _init(isRow ? null : columnSelection, isRow? columnSelection : null, null);
  }

  /**
   * Constructs a new selection containing a single cell.
   * @param cell the cell
   */
  public TwoDSelection(Cell cell)
  {
    this(null, null, cell.column, cell.row);
  }

  /**
   * Constructs a two-dimensional selection from a correspondent
   * pair of one-dimensional selections.
   * @param columnSelection the selection of columns
   * @param rowSelection the selection of rows
   */
  public TwoDSelection(OneDSelection columnSelection,
                       OneDSelection rowSelection)
  {
    _init(columnSelection, rowSelection, null);
  }

  /**
   * Constructs a two-dimensional selection from a pair of one-dimensional
   * selections and a single cell.
   * @param columnSelection the selection of columns
   * @param rowSelection the selection of rows
   * @param column The cell's column
   * @param row The cell's row
   */
  public TwoDSelection(OneDSelection columnSelection,
                       OneDSelection rowSelection,
                       int           column,
                       int           row)
  {
    // A single cell is stored as a one-cell range whose two corners are the same cell.
    this(columnSelection, rowSelection, column, row, column, row);
  }

  /**
   * Constructs a two-dimensional selection from a pair of one-dimensional
   * selections and a pair of rectangular coordinates.
   * @param columnSelection the selection of columns
   * @param rowSelection the selection of rows
   * @param column The first corner cell column
   * @param row The first corner cell row
   * @param column2 The opposite corner cell column
   * @param row2 The opposite corner cell row
   */
  public TwoDSelection(OneDSelection columnSelection,
                       OneDSelection rowSelection,
                       int           column,
                       int           row,
                       int           column2,
                       int           row2)
  {
    // The corners may be given in any order; the stored range is built from both through
    // CellRange.
    CellRange[] ranges = new CellRange[1];
    Cell c1 = new Cell(column, row);
    Cell c2 = new Cell(column2, row2);
    ranges[0] = new CellRange(c1, c2);

    _init(columnSelection, rowSelection, ranges);
  }

  /**
   * Constructs a two-dimensional selection from a pair of one-dimensional
   * selections and a cell.
   * @param columnSelection the selection of columns
   * @param rowSelection the selection of rows
   * @param cell  a cell
   */
  public TwoDSelection(OneDSelection columnSelection,
                       OneDSelection rowSelection,
                       Cell          cell)
  {
    this(columnSelection, rowSelection, cell, cell);
  }

  /**
   * Constructs a two-dimensional selection from a pair of one-dimensional
   * selections and a pair of rectangular coordinates.
   * @param columnSelection the selection of columns
   * @param rowSelection the selection of rows
   * @param c1 A corner cell
   * @param c2 The opposite corner
   */
  public TwoDSelection(OneDSelection columnSelection,
                       OneDSelection rowSelection,
                       Cell          c1,
                       Cell          c2)
  {
    this(columnSelection, rowSelection, c1.column, c1.row, c2.column, c2.row);
  }

  /**
   * Constructs a two-dimensional selection from a pair of one-dimensional
   * selections and a single cell range.
   * @param columnSelection the selection of columns
   * @param rowSelection the selection of rows
   * @param range  a cell range
   */
  public TwoDSelection(OneDSelection columnSelection,
                       OneDSelection rowSelection,
                       CellRange     range)
  {
    // The range is rebuilt from its lower and upper limits, so a new range object is stored rather
    // than the caller's.
    this(columnSelection, rowSelection,
         range.getLowerLimit(), range.getUpperLimit());
  }

  /**
   * Constructs a two-dimensional selection from a pair of one-dimensional
   * selections and an array of cell ranges. The new selection will contain
   * a duplicate of the array supplied, with each range cloned.
   * @param columnSelection the selection of columns
   * @param rowSelection the selection of rows
   * @param ranges  an array of cell ranges
   */
  public TwoDSelection(OneDSelection columnSelection,
                       OneDSelection rowSelection,
                       CellRange[]   ranges)
  {
    _init(columnSelection, rowSelection, ranges);
  }

  private CellRange[] _duplicateCellRangeArray(CellRange[] cellRanges)
  {
    CellRange[] newRanges = null;
    if (cellRanges != null)
    {
      newRanges = new CellRange[ cellRanges.length ];
      for (int i = 0; i < cellRanges.length; i++)
      {
        try
        {
          // instanceof is false for a null element, so null entries stay null in the copy. If
          // clone throws, that slot is also left null.
          if (cellRanges[i] instanceof CellRange)
            newRanges[i] = (CellRange)cellRanges[i].clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
      }
    }
    return newRanges;
  }

  private static Comparator _getCellRangeComparator()
  {
    // The comparator is created lazily with no synchronization. It holds no state, so a second
    // instance built by a concurrent first call behaves the same.
    if (_cellRangeComparator == null)
      _cellRangeComparator = new CellRangeComparator();
    return _cellRangeComparator;
  }

  private void _init(OneDSelection columnSelection,
                     OneDSelection rowSelection,
                     CellRange[]   ranges)
  {
    _setColumnSelection (columnSelection);
    _setRowSelection    (rowSelection);

    // Canonicalize the CellRange array by sorting in increasing order
    // of the top-left corner (row first, then column).

    CellRange[] sortedRanges = null;

    // A null or zero-length array is stored as null, so getCellRanges returns null rather than an
    // empty array.
    if (ranges != null && ranges.length > 0)
    {
      // Sort a copy so the caller's array is left untouched.
      sortedRanges = _duplicateCellRangeArray(ranges);

      // Sorting by top-left corner keeps getSingleCell, getSelectedCellAtIndex and toString in a
      // fixed order, whatever order the ranges were passed in.
      Sort.qSort(sortedRanges,
                 sortedRanges.length,
                 _getCellRangeComparator());
    }


    _setCellRanges(sortedRanges);
  }

  private void _setCellRanges(CellRange[] ranges)
  {
    _cellRanges = ranges;
  }

  private void _setColumnSelection(OneDSelection columnSelection)
  {
    _columnSelection = columnSelection;
  }

  private void _setRowSelection(OneDSelection rowSelection)
  {
    _rowSelection = rowSelection;
  }

  /**
   * Returns the union of two selections.
   * @param other another selection
   */
  public TwoDSelection add(TwoDSelection other)
  {
    CellRange[] cellRangeUnion  =
      CellRange.addCellRanges(this.getCellRanges(), other.getCellRanges());
    OneDSelection columnUnion = this.getColumnSelection().add(other.getColumnSelection());
    OneDSelection rowUnion    = this.getRowSelection().add(other.getRowSelection());
    // The union of the cell ranges is sorted again by the constructor, and the ranges are cloned
    // there.
    TwoDSelection result       = new TwoDSelection(columnUnion, rowUnion,
                                                  cellRangeUnion);
    return result;
  }

  /**
   * Returns a copy of this selection adjusted for columns inserted at the
   * specified position.
   * @param column The column to add
   * @param numColumns The number to add
   */
  public TwoDSelection addColumns(int column,
                                  int numColumns)
  {
    // Shift the column selection and the cell ranges past the insertion
    // point; cell ranges spanning the insertion point are split in two.
    OneDSelection columnSelection = getColumnSelection().addItems(column,
                                                                  numColumns);
    OneDSelection rowSelection    = getRowSelection();
    CellRange[] cellRanges        = getCellRanges();
    CellRange[] newRanges         = null;

    if (cellRanges != null && cellRanges.length > 0)
    {
      Vector vector            = new Vector();

      for(int i = 0; i < cellRanges.length; i++)
      {
        int minRow          = cellRanges[i].getLowerLimit().row;
        int maxRow          = cellRanges[i].getUpperLimit().row;
        int minColumn        = cellRanges[i].getLowerLimit().column;
        int maxColumn        = cellRanges[i].getUpperLimit().column;

        // Inserting at or before the range's first column shifts the whole range right by
        // numColumns.
        if (column <= minColumn)
          vector.addElement(new CellRange(minColumn + numColumns, minRow,
                                          maxColumn + numColumns, maxRow));
        else if (column > maxColumn)
          vector.addElement(new CellRange(minColumn, minRow,
                                          maxColumn, maxRow));
        else
        {
          // The insertion point falls inside the range, so it is split. Columns before the
          // insertion point stay, and the rest moves past the inserted columns, which stay
          // unselected. For example, inserting 2 at column 4 into 2..6 gives 2..3 and 6..8.
          vector.addElement(new CellRange(minColumn, minRow,
                                          column - 1, maxRow));
          vector.addElement(new CellRange(column + numColumns, minRow,
                                          maxColumn + numColumns, maxRow));
        }
      }
      newRanges = new CellRange[vector.size()];
      vector.copyInto(newRanges);
    }

    // The row selection passes through unchanged, because inserting columns does not move rows.
    return new TwoDSelection(columnSelection, rowSelection, newRanges);
  }

  /**
   * Returns a copy of this selection adjusted for rows inserted at the
   * specified position.
   * @param row The row to add
   * @param numRows The number to add
   */
  public TwoDSelection addRows(int row,
                               int numRows)
  {
    // Shift the row selection and the cell ranges past the insertion
    // point; cell ranges spanning the insertion point are split in two.
    OneDSelection columnSelection = getColumnSelection();
    OneDSelection rowSelection    = getRowSelection().addItems(row, numRows);
    CellRange[] cellRanges        = getCellRanges();
    CellRange[] newRanges         = null;

    if (cellRanges != null && cellRanges.length > 0)
    {
      Vector vector            = new Vector();

      for(int i = 0; i < cellRanges.length; i++)
      {
        int minColumn        = cellRanges[i].getLowerLimit().column;
        int maxColumn        = cellRanges[i].getUpperLimit().column;
        int minRow          = cellRanges[i].getLowerLimit().row;
        int maxRow          = cellRanges[i].getUpperLimit().row;

        // Inserting at or before the range's first row shifts the whole range down by numRows.
        if (row <= minRow)
          vector.addElement(new CellRange(minColumn, minRow + numRows,
                                          maxColumn, maxRow + numRows));
        else if (row > maxRow)
          vector.addElement(new CellRange(minColumn, minRow,
                                          maxColumn, maxRow));
        else
        {
            // The insertion point falls inside the range, so it is split. The inserted rows
            // themselves are left unselected.
            vector.addElement(new CellRange(minColumn, minRow,
                                            maxColumn, row - 1));
            vector.addElement(new CellRange(minColumn, row + numRows,
                                            maxColumn, maxRow + numRows));
        }
      }
      newRanges = new CellRange[vector.size()];
      vector.copyInto(newRanges);
    }

    // The column selection passes through unchanged, because inserting rows does not move columns.
    return new TwoDSelection(columnSelection, rowSelection, newRanges);
  }

  /**
   * Returns true if this selection wholly contains another.
   * @param other another selection
   */
  public boolean contains(TwoDSelection other)
  {
    boolean result = true;

    // The cell ranges are checked first. The column and row checks run only while the result is
    // still true.
    result = CellRange.cellRangesContain(getCellRanges(),
                                         other.getCellRanges());
    if (result == true)
    {
      // See if this's columns superset other's columns.
      result = getColumnSelection().contains(other.getColumnSelection());
    }
    if (result == true)
    {
      // See if this's rows superset other's rows.
      result = getRowSelection().contains(other.getRowSelection());
    }
    return result;
  }

  /**
   * Returns true if the specified cell is contained by this selection.
   * @param column the cell column
   * @param row the cell row
   */
  public boolean containsCell(int column, int row)
  {
    boolean result;

    // Let getCellRanges() return null and let
    // cellRangesContain() handle that case.
    result = CellRange.cellRangesContain(getCellRanges(), column, row);

    // A cell counts as selected if it lies in an explicit range, or if its whole row or whole
    // column is selected.
    if (result == false)
    {
      result = containsRow(row);
    }

    if (result == false)
    {
      result = containsColumn(column);
    }

    return result;
  }

  /**
   * Returns true if the specified cell is contained by this selection.
   * @param cell a cell
   */
  public boolean containsCell(Cell cell)
  {
    return containsCell(cell.column, cell.row);
  }

  /**
   * Returns true if the specified column is contained by this selection.
   * @param column a column
   */
  public boolean containsColumn(int column)
  {
    return getColumnSelection().contains(column);
  }

  /**
   * Returns true if the specified row is contained by this selection.
   * @param row a row
   */
  public boolean containsRow(int row)
  {
    return getRowSelection().contains(row);
  }

  /**
   * Returns true if computing a symmetric difference with another
   * selection yields an empty selection.
   * @param other another selection
   */
  public boolean equals(Object other)
  {
    boolean result = true;

    if (other == this)
      return true;

    if ((other instanceof TwoDSelection) == false)
      return false;

    // Two selections are equal when each minus the other is empty. This compares the cells, rows
    // and columns covered, not the array layout. hashCode is not overridden here.
    TwoDSelection sym1 = this.subtract((TwoDSelection) other);
    TwoDSelection sym2 = ((TwoDSelection) other).subtract(this);
    result = sym1.isEmpty() && sym2.isEmpty();

    return result;
  }

  /**
   * Returns an array consisting of any cell ranges stored in this
   * selection. If there aren't any, it returns null.
   */
  public CellRange[] getCellRanges()
  {
    // The internal array is returned without copying, so changes to it by a caller change this
    // selection.
    return _cellRanges;
  }

  /**
   * Returns a one-dimensional selection consisting of the columns in this
   * selection.
   */
  public OneDSelection getColumnSelection()
  {
    // A null column selection is read as the shared empty one, so callers never see null here.
    return (_columnSelection == null ?
            OneDSelection.getEmptySelection() : _columnSelection);
  }
  
  /**
   * Returns a selection containing no items.
   */
  public final static TwoDSelection getEmptySelection()
  {
    // This is created lazily with no synchronization, so concurrent first calls may each build an
    // instance. All such instances are empty.
    if (_emptySelection == null)
    {
      _emptySelection = new TwoDSelection();
    } 
    return _emptySelection;
  }

  /**
   * Returns a one-dimensional selection consisting of the rows in this
   * selection.
   */
  public OneDSelection getRowSelection()
  {
    // A null row selection is read as the shared empty one, so callers never see null here.
    return (_rowSelection == null ?
            OneDSelection.getEmptySelection() : _rowSelection);
  }

  /**
   * Returns the Cell at location |index| into this.  This API is intended
   * to be used in situations where you're interested in the cells
   * of a TwoDSelection and don't really care how exactly they are
   * accessed.  The point is that only the number reflects which
   * Cell you get.  If there are rows or columns in
   * the selection, only the cells listed explicitly as CellRanges
   * are returned.  If an index value is past the last cell, it returns
   * |null|.
   */
  public Cell getSelectedCellAtIndex(int index)
  {
    CellRange[] cellRanges = getCellRanges();

    if (cellRanges == null)
      return null;

    int cellsSoFar = 0;

    for (int i = 0; i < cellRanges.length; i++)
    {
      Cell upperLimit = cellRanges[i].getUpperLimit();
      Cell lowerLimit = cellRanges[i].getLowerLimit();
      // rowLen is the number of columns across one row of the range, and colLen is the number of
      // rows, so rowLen * colLen is the cell count of the range.
      int rowLen      = upperLimit.column - lowerLimit.column + 1;
      int colLen      = upperLimit.row    - lowerLimit.row    + 1;

      // The index falls inside this range when the cells counted so far plus this range's cells
      // pass it. Indexes are zero-based, hence index + 1. A negative index also matches the first
      // range.
      if(cellsSoFar + rowLen * colLen >= index + 1)
      {
        // Cells are numbered row by row within a range, with rowLen cells per row. For example, in
        // a 3x2 range starting at (5,10), index 4 gives column 5 + 4 % 3 = 6 and row 10 + 4 / 3 =
        // 11.
        return new Cell(lowerLimit.column + (index - cellsSoFar) % rowLen,
                        lowerLimit.row    + (index - cellsSoFar) / rowLen);
      }
      // Ranges are walked in stored order, which is the sorted order set up by _init, so a given
      // index always maps to the same cell.
      cellsSoFar += rowLen * colLen;
    }
    return null;
  }

  /**
   * Returns the number of cells in this selection. Only cells
   * listed in a cell range are counted.
   */
  public int getSelectedCellCount()
  {
    int result = 0;

    CellRange[] cellRanges = getCellRanges();

    if (cellRanges == null)
      return 0;

    for (int i = 0; i < cellRanges.length; i++)
    {
      Cell upperLimit = cellRanges[i].getUpperLimit();
      Cell lowerLimit = cellRanges[i].getLowerLimit();

      // Limits are inclusive, so a range from column 2 to column 4 counts three columns. Cells
      // that lie in two overlapping ranges are counted twice.
      result += (upperLimit.column - lowerLimit.column + 1) *
        (upperLimit.row    - lowerLimit.row    + 1);
    }
    return result;
  }


  /**
   * Returns the lower limit cell of the first cell range, or null if
   * there are no cell ranges.
   */
  public final Cell getSingleCell()
  {
    CellRange[] ranges = getCellRanges();
    if (ranges != null && ranges.length > 0)
    {
      Cell ll = ranges[0].getLowerLimit();
      // A new Cell is returned, so changing it does not change the stored range.
      return new Cell(ll.column, ll.row);
    }
    return null;
  }

  /**
   * Return the sole column in this TwoDSelection.
   */
  public final int getSingleColumn()
  {
    // Delegates to OneDSelection.getSingleItem on the column selection, or on the shared empty one
    // when no columns are set.
    return getColumnSelection().getSingleItem();
  }

  /**
   * Return the sole row in this TwoDSelection.
   */
  public final int getSingleRow()
  {
    // Delegates to OneDSelection.getSingleItem on the row selection, or on the shared empty one
    // when no rows are set.
    return getRowSelection().getSingleItem();
  }

  /**
   * Returns true if this selection is empty. An empty selection contains
   * no cells, rows, or columns.
   */
  public boolean isEmpty()
  {
    // The field is read directly so that an empty array and null both count as no cells.
    return ((_cellRanges == null || _cellRanges.length == 0) &&
            getColumnSelection().isEmpty() &&
            getRowSelection().isEmpty());
  }

  /**
   * Returns a copy of this selection adjusted for columns removed at the
   * specified position.
   * @param column The first column to remove
   * @param numColumns The number to remove
   */
  public TwoDSelection removeColumns(int column,
                                     int numColumns)
  {
    // Remove the columns from the column selection, shift cell ranges past
    // the removed columns and trim cell ranges that overlap them.
    OneDSelection columnSelection = getColumnSelection().removeItems(column,
                                                                     numColumns);
    OneDSelection rowSelection    = getRowSelection();
    CellRange[] cellRanges        = getCellRanges();
    CellRange[] newRanges         = null;

    if (cellRanges != null && cellRanges.length > 0)
    {
      Vector vector            = new Vector();

      for(int i = 0; i < cellRanges.length; i++)
      {
        int minRow          = cellRanges[i].getLowerLimit().row;
        int maxRow          = cellRanges[i].getUpperLimit().row;
        int minColumn        = cellRanges[i].getLowerLimit().column;
        int maxColumn        = cellRanges[i].getUpperLimit().column;

        // The range starts at or after the end of the removed block, so both ends move left by
        // numColumns. For example, removing 2 columns at 3 moves a range at columns 5..7 to 3..5.
        if (column + numColumns <= minColumn)
          vector.addElement(new CellRange(minColumn - numColumns, minRow,
                                          maxColumn - numColumns, maxRow));
        else if (column > maxColumn)
          vector.addElement(new CellRange(minColumn, minRow,
                                          maxColumn, maxRow));
        // Ranges wholly covered by the removed columns are dropped.
        else if (column > minColumn || column + numColumns - 1 < maxColumn)
        {
          // The removed block lies strictly inside the range. The left part keeps its columns, and
          // the right part starts at the removal point because the columns after the block slide
          // down into it.
          if (column > minColumn && column + numColumns - 1 < maxColumn)
          {
            vector.addElement(new CellRange(minColumn, minRow,
                                            column - 1, maxRow));
            vector.addElement(new CellRange(column, minRow,
                                            maxColumn - numColumns, maxRow));
          }
          else if (column > minColumn)
          {
            vector.addElement(new CellRange(minColumn, minRow,
                                            column - 1, maxRow));
          }
          else if (column + numColumns - 1 < maxColumn)
          {
            vector.addElement(new CellRange(column, minRow,
                                            maxColumn - numColumns, maxRow));
          }
        }
      }
      newRanges = new CellRange[vector.size()];
      vector.copyInto(newRanges);
    }

    // The row selection passes through unchanged, because removing columns does not move rows.
    return new TwoDSelection(columnSelection, rowSelection, newRanges);
  }

  /**
   * Returns a copy of this selection adjusted for rows removed at the
   * specified position.
   * @param row The first row to remove
   * @param numRows The number to remove
   */
  public TwoDSelection removeRows(int row,
                                  int numRows)
  {
    // Remove the rows from the row selection, shift cell ranges past
    // the removed rows and trim cell ranges that overlap them.
    OneDSelection columnSelection = getColumnSelection();
    OneDSelection rowSelection    = getRowSelection().removeItems(row, numRows);
    CellRange[] cellRanges        = getCellRanges();
    CellRange[] newRanges         = null;

    if (cellRanges != null && cellRanges.length > 0)
    {
      Vector vector            = new Vector();

      for(int i = 0; i < cellRanges.length; i++)
      {
        int minColumn        = cellRanges[i].getLowerLimit().column;
        int maxColumn        = cellRanges[i].getUpperLimit().column;
        int minRow          = cellRanges[i].getLowerLimit().row;
        int maxRow          = cellRanges[i].getUpperLimit().row;

        // The range starts at or after the end of the removed rows, so both ends move up by
        // numRows.
        if (row + numRows <= minRow)
          vector.addElement(new CellRange(minColumn, minRow - numRows,
                                          maxColumn, maxRow - numRows));
        else if (row > maxRow)
          vector.addElement(new CellRange(minColumn, minRow,
                                          maxColumn, maxRow));
        // Ranges wholly covered by the removed rows are dropped.
        else if (row > minRow || row + numRows - 1 < maxRow)
        {
          // The removed rows lie strictly inside the range. The lower part keeps its rows, and the
          // upper part starts at row because the rows after the block slide down into it.
          if (row > minRow && row + numRows - 1 < maxRow)
          {
            vector.addElement(new CellRange(minColumn, minRow,
                                            maxColumn, row - 1));
            vector.addElement(new CellRange(minColumn, row,
                                            maxColumn, maxRow - numRows));
          }
          else if (row > minRow)
          {
            vector.addElement(new CellRange(minColumn, minRow,
                                            maxColumn, row - 1));
          }
          else if (row + numRows - 1 < maxRow)
          {
            vector.addElement(new CellRange(minColumn, row,
                                            maxColumn, maxRow - numRows));
          }
        }
      }
      newRanges = new CellRange[vector.size()];
      vector.copyInto(newRanges);
    }

    // The column selection passes through unchanged, because removing rows does not move columns.
    return new TwoDSelection(columnSelection, rowSelection, newRanges);
  }

  /**
   * Returns the difference between this selection and another. The columns,
   * rows, and cells in the other selection are removed, if present, from this
   * selection.
   * @param other another selection
   */
  public TwoDSelection subtract(TwoDSelection other)
  {
    CellRange[]    difference  =
      CellRange.subtractCellRanges(this.getCellRanges(), other.getCellRanges());
    OneDSelection columnDiff   = this.getColumnSelection().subtract(other.getColumnSelection());
    OneDSelection rowDiff      = this.getRowSelection().subtract(other.getRowSelection());
    // Each dimension is subtracted on its own, so a column in other does not remove cells that
    // this selection lists in its ranges.
    TwoDSelection result       = new TwoDSelection(columnDiff, rowDiff, difference);

    return result;
  }

  /**
   * Returns a string description of this selection.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    boolean onceAlready = false;
    sb.append("[");
    OneDSelection columns = this.getColumnSelection();
    if (!columns.isEmpty())
    {
      sb.append("columns = " + columns.toString());
      onceAlready = true;
    }
    OneDSelection rows = this.getRowSelection();
    if (!rows.isEmpty())
    {
      // The separator is written only after an earlier part, so an empty selection prints as "[]".
      if (onceAlready)
        sb.append(", ");
      sb.append("rows = " + rows.toString());
      onceAlready = true;
    }
    CellRange[] cells = getCellRanges();
    if (!(cells == null || cells.length == 0))
    {
      if (onceAlready)
        sb.append(", ");
      onceAlready = true;
      sb.append("cells = [");
      for(int i = 0; i < cells.length; i++)
      {
        CellRange range = cells[i];
        sb.append("[" + range.getLowerLimit() + ", " +
                  range.getUpperLimit() + "]");
        if (i != cells.length - 1)
          sb.append(",");
      }
      sb.append("]");
    }
    sb.append("]");
    return sb.toString();
  }

  private CellRange[] _cellRanges;
  private OneDSelection _columnSelection;
  private OneDSelection _rowSelection;

  private static TwoDSelection _emptySelection;
  private static CellRangeComparator _cellRangeComparator;

  private static class CellRangeComparator implements Comparator
  {
    CellRangeComparator()
    {
    }

    private boolean _cellGT(Cell c1, Cell c2)
    {
      return (c1.row > c2.row ||
              (c1.row == c2.row && c1.column > c2.column));
    }

    private boolean _cellLT(Cell c1, Cell c2)
    {
      return (c1.row < c2.row ||
              (c1.row == c2.row && c1.column < c2.column));
    }

    public int compare(Object o1, Object o2)
    {
      CellRange CR1 = (CellRange) o1;
      CellRange CR2 = (CellRange) o2;

      // Only the lower limits are compared, row first and then column. Ranges with the same
      // top-left corner compare equal, and their relative order after sorting is left to
      // Sort.qSort.
      if      (_cellLT(CR1.getLowerLimit(), CR2.getLowerLimit())) return -1;
      else if (_cellGT(CR1.getLowerLimit(), CR2.getLowerLimit())) return 1;
      else return 0;
    }
  }
}
