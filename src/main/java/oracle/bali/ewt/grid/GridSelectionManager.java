package oracle.bali.ewt.grid;

import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;

/**
 * Decides which cells, rows and columns of a Grid are selected.  The grid
 * hands each proposed change to its manager, and listens to the
 * "selection" property changes the manager fires.
 */
public interface GridSelectionManager
{
  /**
   * Adds a listener told of each change of the selection.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener);

  /**
   * Removes a listener added with addPropertyChangeListener.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener);

  /**
   * Adds a listener that may veto a change of the selection.
   */
  public void addVetoableChangeListener(VetoableChangeListener listener);

  /**
   * Removes a listener added with addVetoableChangeListener.
   */
  public void removeVetoableChangeListener(VetoableChangeListener listener);

  /**
   * Adds the proposed selection to the current one, as the manager allows.
   */
  public void addSelection(TwoDSelection selection)
    throws PropertyVetoException;

  /**
   * Removes the proposed selection from the current one.
   */
  public void removeSelection(TwoDSelection selection)
    throws PropertyVetoException;

  /**
   * Replaces the selection, as the manager allows; anchorCell is the cell
   * the user acted on, or null.
   */
  public void setSelection(TwoDSelection selection, Cell anchorCell)
    throws PropertyVetoException;

  /**
   * Returns the current selection; never null.
   */
  public TwoDSelection getSelection();

  /**
   * Returns the cells to repaint when the selection changes from the first
   * to the second.
   */
  public TwoDSelection getRepaintSelection(TwoDSelection selection1,
                                           TwoDSelection selection2);

  /**
   * Returns the listener that keeps the selection in step with the
   * model's rows and columns, or null.
   */
  public TwoDModelListener getTwoDModelListener();
}
