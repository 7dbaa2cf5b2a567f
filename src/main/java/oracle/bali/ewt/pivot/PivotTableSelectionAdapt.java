package oracle.bali.ewt.pivot;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.selection.TwoDSelection;

/**
 * Turns the selection changes of a pivot table's grid and pivot headers
 * into changes of the pivot table's "selection" property, a
 * PivotTableSelection; a veto of the pivot table's listeners vetoes the
 * part's change.
 */
class PivotTableSelectionAdapt
  implements PropertyChangeListener, VetoableChangeListener
{
  PivotTableSelectionAdapt(PivotTable pivotTable)
  {
    _pivotTable = pivotTable;
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    // The new value is the table's whole current selection, not the changed part; the old value is
    // null.
    if (PivotTable.PROPERTY_SELECTION.equals(e.getPropertyName()))
      _pivotTable.firePropertyChange(PivotTable.PROPERTY_SELECTION, null,
                                     _pivotTable.getSelection());
  }

  public void vetoableChange(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    if (!PivotTable.PROPERTY_SELECTION.equals(e.getPropertyName()) ||
        !(e.getNewValue() instanceof TwoDSelection))
      return;

    PivotTableSelection old = _pivotTable.getSelection();
    TwoDSelection part = (TwoDSelection)e.getNewValue();
    Object source = e.getSource();

    // Only the part from the event's source is replaced; the other two keep their current values.
    // A source that is none of the three gives a copy of the old selection.
    PivotTableSelection proposed = new PivotTableSelection(
      (source == _pivotTable.getColumnPivotHeader()) ? part : old.getColumnSelection(),
      (source == _pivotTable.getRowPivotHeader()) ? part : old.getRowSelection(),
      (source == _pivotTable.getPivotGrid()) ? part : old.getGridSelection());

    // A PropertyVetoException from a listener passes out of here and vetoes the part's change.
    _pivotTable.fireVetoableChange(PivotTable.PROPERTY_SELECTION, old, proposed);
  }

  private final PivotTable _pivotTable;
}
