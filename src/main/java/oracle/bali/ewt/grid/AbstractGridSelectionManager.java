package oracle.bali.ewt.grid;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;

/**
 * AbstractGridSelectionManager provides basic support for GridSelectionManager implementations.
 */
public abstract class AbstractGridSelectionManager implements GridSelectionManager
{
  /**
   * Creates an AbstractGridSelectionManager.
   */
  protected AbstractGridSelectionManager()
  {
  }

  /**
   * Adds a property change listener to this manager.
   * <p>
   * @param listener the listener to add.
   */
  public void addPropertyChangeListener(
    PropertyChangeListener listener)
  {
    // Support is created on the first listener, so firing events before that costs nothing.
    if (_propertyChangeSupport == null)
      _propertyChangeSupport = new PropertyChangeSupport(this);

    _propertyChangeSupport.addPropertyChangeListener(listener);
  }

  /**
   * @see GridSelectionManager#addSelection
   */
  public abstract void addSelection(
    TwoDSelection selection)
    throws PropertyVetoException;

  /**
   * Adds a vetoable change listener to this manager.
   * <p>
   * @param listener the listener to add.
   */
  public void addVetoableChangeListener(
    VetoableChangeListener listener)
  {
    // Created lazily, like the property change support.
    if (_vetoableChangeSupport == null)
      _vetoableChangeSupport = new VetoableChangeSupport(this);

    _vetoableChangeSupport.addVetoableChangeListener(listener);
  }

  /**
   * Called when columns have been added to the model. By default this implementation does nothing.
   * <p>
   * @param startIndex the first index of the columns added.
   * @param count the number of columns added.
   */
  protected void columnsAdded(
    int startIndex,
    int count)
  {
  }

  /**
   * Called when columns have been removed from the model. By default this implementation does nothing.
   * <p>
   * @param startIndex the first index of the columns removed.
   * @param count the number of columns removed.
   */
  protected void columnsRemoved(
    int startIndex,
    int count)
  {
  }

  /**
   * Fires a property change event.
   * <p>
   * @param propertyName the name of the property that was changed.
   * @param oldValue the old value of the property.
   * @param newValue the new value of the property.
   */
  protected void firePropertyChange(
    String propertyName,
    Object oldValue,
    Object newValue)
  {
    // A no-op when no listener has ever been added.
    if (_propertyChangeSupport != null)
      _propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }

  /**
   * Fires a vetoable change event.
   * <p>
   * @param propertyName the name of the property that was changed.
   * @param oldValue the old value of the property.
   * @param newValue the new value of the property.
   * @exception PropertyVetoException if the attempted property change is vetoed by a vetoable change listener.
   */
  protected void fireVetoableChange(
    String propertyName,
    Object oldValue,
    Object newValue)
    throws PropertyVetoException
  {
    // With no vetoable listener ever added, nothing can veto, so the change always goes ahead.
    if (_vetoableChangeSupport != null)
      _vetoableChangeSupport.fireVetoableChange(propertyName, oldValue, newValue);
  }

  /**
   * Determines the selection that needs to be repainted when changing from the first selection to the second.
   * <p>
   * @param selection1 the first selection.
   * @param selection2 the second selection.
   * @return the selection that needs to be repainted.
   */
  public TwoDSelection getRepaintSelection(
    TwoDSelection selection1,
    TwoDSelection selection2)
  {
      // The union covers cells leaving and cells entering the selection, so both are repainted;
      // selection1 must not be null.
      return selection1.add(selection2);
  }

  /**
   * @see GridSelectionManager#getSelection
   */
  public abstract TwoDSelection getSelection();

  /**
   * Returns a listener that handles model geometry changes.
   * <p>
   * @return a listener that handles model geometry changes.
   */
  public TwoDModelListener getTwoDModelListener()
  {
    // One listener per manager, so the same instance is handed out for both adding and removing.
    if (_listener == null)
      _listener = new GeometryChangeListener();
    return _listener;
  }

  /**
   * Removes a property change listener from this manager.
   * <p>
   * @param listener the listener to remove.
   */
  public void removePropertyChangeListener(
    PropertyChangeListener listener)
  {
    // Removing before any add does nothing.
    if (_propertyChangeSupport != null)
      _propertyChangeSupport.removePropertyChangeListener(listener);
  }

  /**
   * @see GridSelectionManager#removeSelection
   */
  public abstract void removeSelection(
    TwoDSelection selection)
    throws PropertyVetoException;

  /**
   * Removes a vetoable property change listener from this manager.
   * <p>
   * @param listener the listener to remove.
   */
  public void removeVetoableChangeListener(
    VetoableChangeListener listener)
  {
    // Removing before any add does nothing.
    if (_vetoableChangeSupport != null)
      _vetoableChangeSupport.removeVetoableChangeListener(listener);
  }

  /**
   * Called when the rows have been added to the model. By default this implementation does nothing.
   * <p>
   * @param startIndex the first index of the rows added.
   * @param count the number of rows added.
   */
  protected void rowsAdded(
    int startIndex,
    int count)
  {
  }

  /**
   * Called when the rows have been removed from the model. By default this implementation does nothing.
   * <p>
   * @param startIndex the first index of the rows removed.
   * @param count the number of rows removed.
   */
  protected void rowsRemoved(
    int startIndex,
    int count)
  {
  }

  /**
   * @see GridSelectionManager#setSelection
   */
  public abstract void setSelection(
    TwoDSelection selection,
    Cell anchorCell)
    throws PropertyVetoException;

  /**
   * Turns model add and remove events into start index and count calls on the overridable hooks;
   * invalidation events are ignored.
   */
  private class GeometryChangeListener implements TwoDModelListener
  {
    public void columnsAdded(
      TwoDModelEvent event)
    {
      int firstColumn = event.getColumnStartIndex();
      int columnCount = event.getColumnCount();
      // The qualified call is required because this inner class declares a columnsAdded of its
      // own, which would otherwise hide the outer method.
      AbstractGridSelectionManager.this.columnsAdded(firstColumn, columnCount);
    }

    public void columnsRemoved(
      TwoDModelEvent event)
    {
      int firstColumn = event.getColumnStartIndex();
      int columnCount = event.getColumnCount();
      AbstractGridSelectionManager.this.columnsRemoved(firstColumn, columnCount);
    }

    public void invalidateCells(
      TwoDModelEvent event)
    {
    }

    public void invalidateColumns(
      TwoDModelEvent event)
    {
    }

    public void invalidateRows(
      TwoDModelEvent event)
    {
    }

    public void rowsAdded(
      TwoDModelEvent event)
    {
      int firstRow = event.getRowStartIndex();
      int rowCount = event.getRowCount();
      AbstractGridSelectionManager.this.rowsAdded(firstRow, rowCount);
    }

    public void rowsRemoved(
      TwoDModelEvent event)
    {
      int firstRow = event.getRowStartIndex();
      int rowCount = event.getRowCount();
      AbstractGridSelectionManager.this.rowsRemoved(firstRow, rowCount);
    }
  }

  private GeometryChangeListener _listener;
  private PropertyChangeSupport _propertyChangeSupport;
  private VetoableChangeSupport _vetoableChangeSupport;
}
