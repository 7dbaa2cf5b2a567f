package oracle.bali.ewt.grid;

import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.CellRange;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.share.collection.Range;

/**
 * An implementation of the GridSelectionManager interface.  This implementation uses
 * a NONE/SINGLE/MULTIPLE constraint for each of columns, rows and cells to indicate
 * the allowable config. of the model.
 */
public class GeneralGridSelectionManager extends AbstractGridSelectionManager
{
  // Constraint levels, ordered by ranking
  public static final int NONE = 0;
  public static final int SINGLE = 1;
  public static final int MULTIPLE = 2;

  // Kinds of selection change
  protected static final int REPLACE = 0;
  protected static final int SUBTRACT = 1;
  protected static final int ADD = 2;

  private TwoDSelection _selection;
  private int _cellConstraint;
  private int _rowConstraint;
  private int _columnConstraint;
  private static GridSelectionManager _nullSelectionManager;

public GeneralGridSelectionManager()
{
  this(SINGLE, SINGLE, SINGLE);
}

  public GeneralGridSelectionManager(int columnConstraint, int rowConstraint, int cellConstraint)
  {
    super();
    _columnConstraint = columnConstraint;
    _rowConstraint = rowConstraint;
    _cellConstraint = cellConstraint;
  }

  /**
   * Only one kind is kept, with precedence cells, then columns, then rows. For example, a proposal
   * holding both cells and rows keeps just the cells, and the current column and row selection is
   * dropped.
   */
  private TwoDSelection _add(TwoDSelection currentSelection, TwoDSelection proposedSelection)
  {
    CellRange[] cellRanges = null;
    Range[] columnRanges = null;
    Range[] rowRanges = null;

    // Here we've got to decide if we're going to return a selection limited to
    // just cells, columns or rows.
    CellRange [] proposedCellRanges = proposedSelection.getCellRanges();
    Range [] proposedColumnRanges = proposedSelection.getColumnSelection().getRanges();
    Range [] proposedRowRanges = proposedSelection.getRowSelection().getRanges();

    if((proposedCellRanges != null) && (proposedCellRanges.length > 0))
    {
      cellRanges = _addCellRanges(currentSelection, proposedSelection);
    }
    else if((proposedColumnRanges != null) && (proposedColumnRanges.length > 0))
    {
      columnRanges = _addColumnRanges(currentSelection, proposedSelection);
    }
    else if((proposedRowRanges != null) && (proposedRowRanges.length > 0))
    {
      rowRanges = _addRowRanges(currentSelection, proposedSelection);
    }

    OneDSelection cols = null;
    OneDSelection rows = null;
    if((columnRanges != null) && (columnRanges.length > 0))
    {
      cols = new OneDSelection(columnRanges);
    }
    if((rowRanges != null) && (rowRanges.length > 0))
    {
      rows = new OneDSelection(rowRanges);
    }

    return new TwoDSelection(cols, rows, cellRanges);

  }

  /**
   * SINGLE keeps only the first proposed range and discards the current ones. MULTIPLE merges the
   * proposed ranges into the current ones. NONE yields null.
   */
  private CellRange[] _addCellRanges(TwoDSelection currentSelection, TwoDSelection proposedSelection)
  {
    CellRange[] result = null;
    if(_cellConstraint != NONE)
    {
      CellRange [] proposedRanges = proposedSelection.getCellRanges();
      CellRange [] currentRanges = currentSelection.getCellRanges();

      if((proposedRanges != null) && (proposedRanges.length > 0))
      {
        if(_cellConstraint == SINGLE)
        {
          result = new CellRange[1];
          result[0] = proposedRanges[0];
        }
        else if(_cellConstraint == MULTIPLE)
        {
          result = CellRange.addCellRanges(currentRanges, proposedRanges);
        }
      }
      else if((currentRanges != null) && (currentRanges.length > 0))
      {
        result = currentRanges;
      }
    }

    return result;


  }

  private Range[] _addColumnRanges(TwoDSelection currentSelection, TwoDSelection proposedSelection)
  {
    Range[] result = null;
    if(_columnConstraint != NONE)
    {
      // Do single/multiple constraint
      Range[] proposedRanges = proposedSelection.getColumnSelection().getRanges();
      Range[] currentRanges = currentSelection.getColumnSelection().getRanges();

      if((proposedRanges != null) && (proposedRanges.length > 0))
      {
        if(_columnConstraint == SINGLE)
        {
          result = new Range[1];
          result[0] = proposedRanges[0];
        }
        else if(_columnConstraint == MULTIPLE)
        {
          result = Range.addRanges(currentRanges,proposedRanges);
        }
      }
      else if((currentRanges != null) && (currentRanges.length > 0))
      {
        result = currentRanges;
      }
    }

    return result;
  }

  private Range[] _addRowRanges(TwoDSelection currentSelection, TwoDSelection proposedSelection)
  {
    Range[] result = null;
    if(_rowConstraint != NONE)
    {
      // Do single/multiple constraint
      Range[] proposedRanges = proposedSelection.getRowSelection().getRanges();
      Range[] currentRanges = currentSelection.getRowSelection().getRanges();

      if((proposedRanges != null) && (proposedRanges.length > 0))
      {
        if(_rowConstraint == SINGLE)
        {
          result = new Range[1];
          result[0] = proposedRanges[0];
        }
        else if(_rowConstraint == MULTIPLE)
        {
          result = Range.addRanges(currentRanges,proposedRanges);
        }
      }
      else if((currentRanges != null) && (currentRanges.length > 0))
      {
        result = currentRanges;
      }
    }
    return result;
  }

  /**
   * Nothing fires when the result equals the current selection. A veto from the vetoable change
   * propagates before the field is assigned, so a vetoed change leaves the selection untouched.
   */
  private void _changeSelection(TwoDSelection selection, int changeType, boolean doNotFireVetoableChange) throws PropertyVetoException
  {
    TwoDSelection currentSelection = getSelection();
    TwoDSelection newSelection = modifySelection(currentSelection, selection, changeType);

    if(currentSelection.equals(newSelection))
    {
      // They're equal, so we do nothing - no sense notifying listeners here
      return;
    }

    // Unless told otherwise, fire a VetoableChange before our new selection is
    // actually set
    if(!doNotFireVetoableChange)
    {
      fireVetoableChange("selection", currentSelection, newSelection);
    }

    _selection = newSelection;

    // Fire a property change, since our selection has actually changed
    firePropertyChange("selection", currentSelection, newSelection);
  }
  
    /**
   * "Promotes" a cell range selection in to a row or column range if the
   * the constraints dictate. <b>Very important safety note</b> The selection
   * is only promoted from cell to row/column and it never satisfies constraints.
   * THERE IS NO GURANTEE THAT THE SELECTION RETURNED BY THIS METHOD MEETS CONSTRAINTS.
   */
  private TwoDSelection _promote(TwoDSelection selection)
  {
    // When cells are disallowed, a cell selection is turned into whole rows, or into whole columns
    // if rows are disallowed too. Rows win when both are allowed. The result may still break
    // constraints.
    CellRange[] ranges = selection.getCellRanges();

    if((_cellConstraint == NONE) && (ranges != null) && (ranges.length > 0))
    {
      if(_rowConstraint != NONE)
      {
        Range[] rowRanges = CellRange.rowRangesFromCellRanges(ranges);
        return new TwoDSelection(null, new OneDSelection(rowRanges));
      }
      else if(_columnConstraint != NONE)
      {
        Range[] columnRanges = CellRange.columnRangesFromCellRanges(ranges);
        return new TwoDSelection(new OneDSelection(columnRanges), null);
      }

    }

    return selection;
  }

  /**
   * This method gives you a hook for modifying the selection at the managers whim.  This
   * is really important when selections are made using mouse movements - the mouse
   * tracking should be separated from the logic of actually determining the selection
   * state.  By delegating this ultimate logic to the Manager you have much greater
   * control over how selections occur.
   */
  public void addSelection(TwoDSelection proposedSelection) throws PropertyVetoException
  {
    _changeSelection(_promote(proposedSelection), ADD, false);
  }

  /**
   * An insert event has happened, so we need to adjust our current selection to reflect
   * the changes.  We assume that the column movements have already been applied.
   */
  protected void columnsAdded(int column, int count)
  {
    // Indexes are shifted so the same logical columns stay selected. A veto is impossible because
    // vetoable listeners are skipped, so the catch is left empty.
    TwoDSelection oldSelection = getSelection();
    TwoDSelection newSelection = oldSelection.addColumns(column, count);
    if(!oldSelection.equals(newSelection))
    {
      try
      {
        // Use true here to eliminate the change management hooks
        _changeSelection(newSelection, REPLACE, true);
      }
      catch(PropertyVetoException pve)
      {
      }
    }
  }

  /**
   * A delete event has happened, so we need to adjust our current selection to reflect
   * the changes.  This assumes that the column movements have already been applied.
   */
  protected void columnsRemoved(int column, int count)
  {
    TwoDSelection oldSelection = getSelection();
    TwoDSelection newSelection = oldSelection.removeColumns(column, count);
    if(!oldSelection.equals(newSelection))
    {
      try
      {
        // use true here to eliminate change management hooks
        _changeSelection(newSelection, REPLACE, true);
      }
      catch(PropertyVetoException pve)
      {
      }
    }
  }

  /**
   * This method provides a hook for the subclass to implicitly constrain the selection
   * to some pre-defined restriction (i.e. cutting out any single row selections, even
   * if the constraints technically allow it).
   */
  protected TwoDSelection constrain(TwoDSelection proposedSelection)
  {
    // Get this out of the way first
    if(meetsConstraints(proposedSelection)) return proposedSelection;

    // Gather up what we've been given
    CellRange[] proposedCellSelection = proposedSelection.getCellRanges();
    OneDSelection proposedRowSelection = proposedSelection.getRowSelection();
    OneDSelection proposedColumnSelection = proposedSelection.getColumnSelection();

    // Basically just reduce any proposed selections down to fit the constraints
    if(_cellConstraint == NONE)
    {
      proposedCellSelection = null;
    }
    else if(_cellConstraint == SINGLE)
    {
      if((proposedCellSelection != null) && (proposedCellSelection.length > 0))
      {
        // Reduce things down to 1 cell
        CellRange range = proposedCellSelection[0];
        // Only the lower corner of the first range survives. For example, a range from (2,3) to
        // (4,5) becomes the single cell (2,3).
        CellRange first = new CellRange(range.getLowerLimit());
        proposedCellSelection = new CellRange[1];
        proposedCellSelection[0] = first;
      }
      else
      {
        proposedCellSelection = null;
      }
    }
    // These calls rely on getRowSelection and getColumnSelection being non-null. A null part of
    // the selection would throw here.
    if((_rowConstraint == NONE) || (proposedRowSelection.isEmpty()))
    {
      proposedRowSelection = null;
    }
    else if(_rowConstraint == SINGLE)
    {
      // What getSingleItem returns for a multi-item selection decides which row survives.
      int rowIndex = proposedRowSelection.getSingleItem();
      proposedRowSelection = new OneDSelection(rowIndex);
    }
    if((_columnConstraint == NONE) || (proposedColumnSelection.isEmpty()))
    {
      proposedColumnSelection = null;
    }
    else if(_columnConstraint == SINGLE)
    {
      int columnIndex = proposedColumnSelection.getSingleItem();
      proposedColumnSelection = new OneDSelection(columnIndex);
    }

    // Go and create a new TwoDSelection so we can return it
    return new TwoDSelection(proposedColumnSelection, proposedRowSelection, proposedCellSelection);
}

  public static GridSelectionManager createMultipleCellSelectionManager()
  {
    return new GeneralGridSelectionManager(NONE, NONE, MULTIPLE);
  }

  public static GridSelectionManager createMultipleColumnSelectionManager()
  {
    return new GeneralGridSelectionManager(MULTIPLE, NONE, NONE);
  }

  public static GridSelectionManager createMultipleRowSelectionManager()
  {
    return new GeneralGridSelectionManager(NONE, MULTIPLE, NONE);
  }

  public static GridSelectionManager createSingleCellSelectionManager()
  {
    return new GeneralGridSelectionManager(NONE, NONE, SINGLE);
  }

  public static GridSelectionManager createSingleColumnSelectionManager()
  {
    return new GeneralGridSelectionManager(SINGLE, NONE, NONE);
  }

  public static GridSelectionManager createSingleRowSelectionManager()
  {
    return new GeneralGridSelectionManager(NONE, SINGLE, NONE);
  }

  /**
   * A shared instance with no listener support: nothing can be selected and no change is ever
   * observed. The lazy initialisation is not synchronized.
   */
  public static GridSelectionManager getNullGridSelectionManager()
  {
    // Lazy instantiation
    if(_nullSelectionManager == null)
    {
      // A manager that allows no selection and ignores all listeners
      _nullSelectionManager = new GeneralGridSelectionManager(NONE, NONE, NONE)
      {
        public void addPropertyChangeListener(PropertyChangeListener listener)
        {
        }
        public void addVetoableChangeListener(VetoableChangeListener listener)
        {
        }
        public void removePropertyChangeListener(PropertyChangeListener listener)
        {
        }
        public void removeVetoableChangeListener(VetoableChangeListener listener)
        {
        }
      };
    }

    return _nullSelectionManager;
  }

  public TwoDSelection getSelection()
  {
    if(_selection == null)
    {
      _selection = TwoDSelection.getEmptySelection();
    }
    return _selection;
  }

  /**
   * This method contains implementaion for determining whether a given selection meets
   * the constraints set by a particular subclass.  The utility of this methohd will become
   * more apparent in the subclasses that inherit from this one.
   */
  protected boolean meetsConstraints(TwoDSelection proposedSelection)
  {
    // Get the values out
    CellRange[] cellSelection = proposedSelection.getCellRanges();
    Range[] colRanges = proposedSelection.getColumnSelection().getRanges();
    Range[] rowRanges = proposedSelection.getRowSelection().getRanges();

    // First the cell constction
    int level;

    // The level states are arranged by NONE (0), SINGLE (1),
    // and MULTIPLE (2), which are in order of ranking.  So we need to
    // derive a level of 0, 1 or 2.
    if((cellSelection == null) || (cellSelection.length == 0))
    {
      // There is definitely no cell selection;
      level = 0;
    }
    else
    {
      if(cellSelection.length > 1)
      {
        // MULTIPLE definitely applies
        level = 2;
      }
      else
      {
        // Cells use equals because their limits are objects, while the column and row limits below
        // are compared with ==.
        if(cellSelection[0].getUpperLimit().equals(cellSelection[0].getLowerLimit()))
        {
          level = 1;
        }
        else
        {
          level = 2;
        }

      }
    }

    // Now we check level against _cellConstraint to see if it passes
    if(level > _cellConstraint) return false;

    // On to the next - we repeat the same thing
    int tempLevel;

    if((colRanges == null) || (colRanges.length == 0))
    {
      // There are definitely no cols selected
      tempLevel = 0;
    }
    else
    {
      if(colRanges.length > 1)
      {
        tempLevel = 2;
      }
      else
      {
        if(colRanges[0].getUpperLimit() == colRanges[0].getLowerLimit())
        {
          tempLevel = 1;
        }
        else
        {
          tempLevel = 2;
        }
      }
    }

    if(tempLevel > _columnConstraint) return false;

    // One more time
    if((rowRanges == null) || (rowRanges.length == 0))
    {
      // This one is definitely empty too
      tempLevel = 0;
    }
    else
    {
      if(rowRanges.length > 1)
      {
        tempLevel = 2;
      }
      else
      {
        if(rowRanges[0].getUpperLimit() == rowRanges[0].getLowerLimit())
        {
          tempLevel = 1;
        }
        else
        {
          tempLevel = 2;
        }
      }
    }

    if(tempLevel > _rowConstraint) return false;

    // Satisfies all of our criteria
    return true;
  }

  /**
   * This is a subclass hook to allow interception of all possible changes to the selection.  We allow for different
   * ways to affect the selection - setting, adding or removing portions of the current selection.  We also want to
   * centralize all of the decision making here.
   */
  protected TwoDSelection modifySelection(TwoDSelection currentSelection, TwoDSelection proposedSelection, int changeType)
  {
    // The proposal is reduced first, so ADD and SUBTRACT operate on a value that already fits the
    // constraints, though the merged ADD result is not rechecked.
    TwoDSelection newSelection = constrain(proposedSelection);

    switch(changeType)
    {
      case REPLACE:
        // The default situation - we succeed if the proposed selection meets our constraints
        if(meetsConstraints(newSelection))
        {
          return newSelection;
        }
        else
        {
          // If the replacement fails, we toss it, and just return the current selection
          return currentSelection;
        }
      case ADD:
        return _add(currentSelection, newSelection);
      case SUBTRACT:
        return (currentSelection.subtract(newSelection));
      default:
        // An unknown change type clears the selection.
        return new TwoDSelection();
    }
  }

  /**
   * This method gives you a hook for modifying the selection at the managers whim.  This
   * is really important when selections are made using mouse movements - the mouse
   * tracking should be separated from the logic of actually determining the selection
   * state.  By delegating this ultimate logic to the Manager you have much greater
   * control over how selections occur.
   */
  public void removeSelection(TwoDSelection proposedSelection) throws PropertyVetoException
  {
    _changeSelection(_promote(proposedSelection), SUBTRACT, false);
  }

  /**
   * An insert event has happened, so we need to adjust our current selection to reflect
   * the changes.  We assume that the row movements have already been applied.
   */
  protected void rowsAdded(int row, int count)
  {
    TwoDSelection oldSelection = getSelection();
    TwoDSelection newSelection = oldSelection.addRows(row, count);
    if(!oldSelection.equals(newSelection))
    {
      try
      {
        // Use true here to eliminate the change management hooks
        _changeSelection(newSelection, REPLACE, true);
      }
      catch(PropertyVetoException pve)
      {
      }
    }
  }

  /**
   * A delete event has happened, so we need to adjust our current selection to reflect
   * the changes.  This assumes that the row movements have already been applied.
   */
  protected void rowsRemoved(int row, int count)
  {
    TwoDSelection oldSelection = getSelection();
    TwoDSelection newSelection = oldSelection.removeRows(row, count);
    if(!oldSelection.equals(newSelection))
    {
      try
      {
        // use true here to eliminate change management hooks
        _changeSelection(newSelection, REPLACE, true);
      }
      catch(PropertyVetoException pve)
      {
      }
    }
  }

  public final void setSelection(TwoDSelection proposedSelection) throws PropertyVetoException
  {
    setSelection(proposedSelection, (Cell)null);
  }

  /**
   * This method gives you a hook for modifying the selection at the managers whim, in an
   * event-specific manner if necessary.  This is really important when selections are
   * made using mouse movements - the mouse tracking should be separated from the logic of
   * actually determining the selection state.  By delegating this ultimate logic to the
   * Manager you have much greater control over how selections occur.
   */
  public void setSelection(TwoDSelection proposedSelection, Cell eventCell) throws PropertyVetoException
  {
    // A null argument clears the selection.
    if(proposedSelection == null)
    {
      proposedSelection = TwoDSelection.getEmptySelection();
    }
    
    // Force promotion here
    proposedSelection = _promote(proposedSelection);

    // We create a new TwoDSelection with the last clicked
    // cell and constrain it.
    if((eventCell != null) && (!meetsConstraints(proposedSelection)))
    {
      // When the promoted proposal still breaks the constraints, the clicked cell alone replaces
      // the selection instead, and that replacement is promoted as well.
      TwoDSelection cellSelection = new TwoDSelection(eventCell);
      cellSelection = _promote(cellSelection);
      _changeSelection(cellSelection, REPLACE, false);
    }
    else
    {
      // Use sensible defaults
      _changeSelection(proposedSelection, REPLACE, false);
    }
  }
}
