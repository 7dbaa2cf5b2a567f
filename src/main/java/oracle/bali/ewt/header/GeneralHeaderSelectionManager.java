package oracle.bali.ewt.header;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import oracle.bali.ewt.selection.OneDSelection;

/**
 * Decides which items of a Header may be selected: none, a single one or
 * many, after the constraint it is made with.  Each change is offered to
 * the vetoable listeners first and then told to the property listeners,
 * as the "selection" property.
 */
public class GeneralHeaderSelectionManager
{
  /** No item may be selected. */
  public static final int NONE = 0;

  /** At most one item may be selected. */
  public static final int SINGLE = 1;

  /** Any items may be selected. */
  public static final int MULTIPLE = 2;

  /**
   * Creates a manager with the given constraint: NONE, SINGLE or MULTIPLE.
   */
  public GeneralHeaderSelectionManager(int constraint)
  {
    _constraint = constraint;
  }

  /**
   * Returns the selected items; never null.
   */
  public OneDSelection getSelection()
  {
    return _selection;
  }

  /**
   * Replaces the selection with the proposed one, cut down to the
   * constraint: NONE keeps nothing, SINGLE the first item.
   */
  public void setSelection(OneDSelection selection)
    throws PropertyVetoException
  {
    // isEmpty is reached only for a non-null proposal. Under SINGLE, a proposal of 3 items keeps
    // only the item at index 0.
    if (selection == null || selection.isEmpty() || _constraint == NONE)
      selection = OneDSelection.getEmptySelection();
    else if (_constraint == SINGLE && selection.getSelectedItemCount() > 1)
      selection = new OneDSelection(selection.getSelectedItemAtIndex(0));

    _change(selection, true);
  }

  /**
   * Adds the proposed items; with the SINGLE constraint they replace the
   * selection.
   */
  public void addSelection(OneDSelection selection)
    throws PropertyVetoException
  {
    // Under NONE and SINGLE the proposal is not joined to the current items. setSelection then
    // cuts it to the constraint.
    if (_constraint == MULTIPLE)
      setSelection(_selection.add(selection));
    else
      setSelection(selection);
  }

  /**
   * Removes the proposed items from the selection.
   */
  public void removeSelection(OneDSelection selection)
    throws PropertyVetoException
  {
    // Goes through setSelection, so a removal is offered to the vetoable listeners like any other
    // change.
    setSelection(_selection.subtract(selection));
  }

  /**
   * Adds a listener told of each change of the selection.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _changes.addPropertyChangeListener(listener);
  }

  /**
   * Removes a listener added with addPropertyChangeListener.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _changes.removePropertyChangeListener(listener);
  }

  /**
   * Adds a listener that may veto a change of the selection.
   */
  public void addVetoableChangeListener(VetoableChangeListener listener)
  {
    _vetoes.addVetoableChangeListener(listener);
  }

  /**
   * Removes a listener added with addVetoableChangeListener.
   */
  public void removeVetoableChangeListener(VetoableChangeListener listener)
  {
    _vetoes.removeVetoableChangeListener(listener);
  }

  // shifts the selection past items inserted into the model
  void itemsAdded(int start, int count)
  {
    _shift(_selection.addItems(start, count));
  }

  // drops removed items from the selection and shifts those past them
  void itemsRemoved(int start, int count)
  {
    _shift(_selection.removeItems(start, count));
  }

  private void _shift(OneDSelection selection)
  {
    try
    {
      // Model changes pass vetoable false, so the vetoable listeners never hear of them. The
      // selection must follow the model's indices whatever they say.
      _change(selection, false);
    }
    catch (PropertyVetoException e)
    {
      // not offered to the vetoable listeners
    }
  }

  private void _change(OneDSelection selection, boolean vetoable)
    throws PropertyVetoException
  {
    OneDSelection old = _selection;

    // An equal proposal returns before any listener is told, so repeating a selection fires
    // nothing.
    if (old.equals(selection))
      return;

    // A veto thrown here leaves _selection as it was, since it is assigned only after this call.
    if (vetoable)
      _vetoes.fireVetoableChange("selection", old, selection);

    // Assigned before the property listeners run, so a listener reading getSelection sees the new
    // value.
    _selection = selection;
    _changes.firePropertyChange("selection", old, selection);
  }

  private final int _constraint;
  /**
   * Starts empty rather than null, so getSelection never returns null and _change can call equals
   * on the old value.
   */
  private OneDSelection _selection = OneDSelection.getEmptySelection();
  private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);
  private final VetoableChangeSupport _vetoes = new VetoableChangeSupport(this);
}
