package oracle.dss.util;

import java.util.EventObject;

/**
 * <code>ModelEvent</code> is the superclass for all
 * events sent by a model. A model is the part of 
 * model-view-controller that represents to the "guts"
 * of the application, away from the GUI and
 * human interface. 
 *
 * @see ModelListener
 */
public abstract class ModelEvent extends EventObject
{
  public ModelEvent(Object source, boolean dirtyData, boolean dirtyRow, boolean dirtyColumn)
  {
    super(source);
    dataDirty = dirtyData;
    rowDirty = dirtyRow;
    columnDirty = dirtyColumn;
  }

  public boolean isDataDirty()
  {
    return dataDirty;
  }
  
  public boolean isColumnDirty() {
    return columnDirty;
  }
  public boolean isRowDirty() {
    return rowDirty;
  }

  /**
   * These fields are protected so a subclass can reset them after super() returns.
   */
  protected boolean dataDirty = false;
  protected boolean rowDirty = false;
  protected boolean columnDirty = false;
}
