/*
 * Keeps a Grid's selection to a single row, a single column, a single plain cell, or exactly the
 * block covered by one big cell. constrain reshapes a requested selection: a row or column
 * selection is cut down to one index, and a single cell inside a big cell grows to cover the whole
 * big cell. meetsConstraints checks column, row and cell parts in turn. getRepaintSelection widens
 * the repaint area to every visible cell whenever rows or columns take part, because big cells can
 * span them. Each big-cell lookup goes through AbstractBigCell.getBigCell against the Grid given
 * to the constructor.
 */
package oracle.bali.ewt.grid.bigCell;

import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.CellRange;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.share.collection.Range;

public class BigCellSelectionManager extends GeneralGridSelectionManager
{
    public BigCellSelectionManager(Grid grid)
    {
        _grid = grid;
    }
    
    // Reduces a row or column selection spanning more than one index
    // to the first index of its first range.
    private OneDSelection _constrainSelection(OneDSelection selection)
    {
        Range[] ranges = selection.getRanges();

        // A null or empty range array, or one range whose lower and upper limits match, already
        // fits, so the same object is returned.
        if (ranges == null ||
            ranges.length == 0 ||
            ranges.length == 1 && ranges[0].getLowerLimit() == ranges[0].getUpperLimit())
        {
            return selection;
        }
        else
        {
            // For example, ranges 3..5 and 8..8 give a selection of index 3 alone; every later
            // range is dropped.
            return new OneDSelection(ranges[0].getLowerLimit());
        }
    }

    /**
     * Uses the same condition under which _constrainSelection returns its input unchanged.
     */
    private boolean _meetsConstraints(OneDSelection selection)
    {
        boolean ok = true;

        Range[] ranges = selection.getRanges();

        // Valid when empty or when there is a single range covering a single index.
        if (ranges == null ||
            ranges.length == 0 ||
            ranges.length == 1 && ranges[0].getLowerLimit() == ranges[0].getUpperLimit())
        {
          // constraint is met...
        }
        else
        {
            ok = false;
        }

        return ok;
    }

    private boolean _meetsConstraints(CellRange[] ranges)
    {
        if (ranges == null)
            {  return true;  }

        // the selection may cover either a single plain cell or a single big cell
        Cell foundAnyCell = null;
        AbstractBigCell foundBigCell = null;
        Grid grid = getGrid();

        // Visits every cell of every range. Two cells in the same big cell pass. A plain cell
        // followed by any other cell fails. A big cell followed by a plain cell, or by a different
        // big cell, also fails.
        for (int counter = 0; counter < ranges.length; counter++)
        {
            Cell lowerLimit = ranges[counter].getLowerLimit();
            Cell upperLimit = ranges[counter].getUpperLimit();
            for (int row = lowerLimit.row; row <= upperLimit.row; row++)
            {
                for (int column = lowerLimit.column; column <= upperLimit.column; column++)
                {
                    AbstractBigCell bigCellAt = AbstractBigCell.getBigCell(grid, column, row);
                    if (bigCellAt == null)
                    {
                        if (foundAnyCell != null || foundBigCell != null)
                            {  return false;  }
                        // Once a plain cell is recorded, any later cell, plain or big, makes the
                        // check fail.
                        foundAnyCell = new Cell(column, row);
                    }
                    else if (foundAnyCell != null)
                        {  return false;  }
                    else if (foundBigCell == null)
                        {  foundBigCell = bigCellAt;  }
                    else if (bigCellAt != foundBigCell)
                        {  return false;  }
                }
            }
        }
        return true;
    }

    // implements GeneralGridSelectionManager
    protected TwoDSelection constrain(TwoDSelection selection)
    {
        // Rows are tested before columns, so a selection with both keeps only the constrained row
        // selection and drops its columns.
        if (selection.isEmpty())
            return selection;
        OneDSelection rowSelection = selection.getRowSelection();
        if (!rowSelection.isEmpty())
            return new TwoDSelection(null, _constrainSelection(rowSelection));

        OneDSelection columnSelection = selection.getColumnSelection();
        if (!columnSelection.isEmpty())
            return new TwoDSelection(_constrainSelection(columnSelection), null);

        TwoDSelection returnable;
        Cell singleCell = selection.getSingleCell();
        // With no single cell, the result is an empty selection.
        if (singleCell == null)
            returnable = new TwoDSelection();
        else
        {
            AbstractBigCell bigCell = AbstractBigCell.getBigCell(getGrid(), singleCell.column, singleCell.row);
            if (bigCell != null)
            {
                int startCol = bigCell.getColumn();
                int startRow = bigCell.getRow();
                // End indices are inclusive, hence the -1. For example, a big cell at column 2,
                // row 1 spanning 3 columns and 2 rows gives columns 2..4 and rows 1..2, whichever
                // of its cells was picked.
                returnable = new TwoDSelection(null, null, startCol, startRow,
                    startCol + bigCell.getColumnCount() - 1,
                    startRow + bigCell.getRowCount() - 1);
            }
            else
            {
              returnable = 
                  new TwoDSelection(null, null, 
                                    singleCell.column, singleCell.row);  
            }
        }

        return returnable;
    }

    public Grid getGrid()
    {
        return _grid;
    }

    // implements GeneralGridSelectionManager (overrides)
    public TwoDSelection getRepaintSelection(TwoDSelection newSelection, TwoDSelection oldSelection)
    {
        // The base repaint area from the superclass is used as is unless rows or columns are
        // involved.
        newSelection = super.getRepaintSelection(newSelection, oldSelection);

        // if rows or columns are involved, repaint every visible cell,
        // since big cells may span the affected rows and columns

        boolean everything =
            !newSelection.getRowSelection().isEmpty() ||
            !newSelection.getColumnSelection().isEmpty();

        if (everything)
        {
            Grid grid = getGrid();
            // Searching from one before the first index, and from one past the last, finds the
            // first and last visible column and row.
            int firstVisibleColumn = grid.getNextVisibleColumn(-1);
            int lastVisibleColumn = grid.getPreviousVisibleColumn(grid.getColumnCount());
            int firstVisibleRow = grid.getNextVisibleRow(-1);
            int lastVisibleRow = grid.getPreviousVisibleRow(grid.getRowCount());
            newSelection =
                new TwoDSelection(null, null,
                                  firstVisibleColumn, firstVisibleRow,
                                  lastVisibleColumn, lastVisibleRow);
            
        }

        return newSelection;
    }

    // implements GeneralGridSelectionManager
    protected boolean meetsConstraints(TwoDSelection selection)
    {
        // All three parts must pass: column and row selections may each hold at most one index,
        // and cell ranges may cover at most one plain cell or one big cell.
        return _meetsConstraints(selection.getColumnSelection()) &&
               _meetsConstraints(selection.getRowSelection()) &&
               _meetsConstraints(selection.getCellRanges());
    }

    private Grid _grid;
}
