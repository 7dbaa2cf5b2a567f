/*
 * Carries a data change notice. ModelEvent gets the source and the refresh, legend and column
 * flags, and this class adds the changed DataAccess, a page-dirty flag and a change type code.
 */
package oracle.dss.util;

public class DataChangedEvent extends ModelEvent {
  public static final int UNKNOWN_CHANGE  = -1;
  public static final int PAGE_CHANGE     = 0;
  public static final int DRILL_CHANGE    = 1;
  public static final int PIVOT_CHANGE    = 2;
  public static final int SEL_CHANGE      = 3;

  public DataChangedEvent(Object source, DataAccess da, boolean refreshOnly, boolean updateLegend, boolean updateColumns, boolean pageDirty) {
    super(source, refreshOnly, updateLegend, updateColumns);
    this.pageDirty = pageDirty;
    // Goes through setDataAccess, unlike the other constructor, so the type stays UNKNOWN_CHANGE
    // here and a subclass override of setDataAccess runs only from this constructor.
    setDataAccess(da);
  }


  public DataChangedEvent(Object source, DataAccess da, int changeType, boolean refreshOnly, boolean updateLegend, boolean updateColumns, boolean pageDirty) {
    super(source, refreshOnly, updateLegend, updateColumns);
    this.changeType = changeType;
    this.pageDirty = pageDirty;
    this.provider = da;
  }


  public void setDataAccess(DataAccess da) {
    this.provider = da;
  }

  public DataAccess getDataAccess() {
    return provider;
  }

  public boolean isPageDirty() {
    return pageDirty;
  }

 /**
  * Returns the type of change that created this event.
  */
  public  int getType(){
  return changeType;
  }


  protected boolean pageDirty = false;
  protected int changeType    = UNKNOWN_CHANGE;
  protected DataAccess provider;
}
