package oracle.bali.ewt.grid;

/**
 * BooleanInputHandler is a DirectInputHandler implementation for handling boolean data.
 */
public class BooleanInputHandler extends DirectInputHandler
{
  protected BooleanInputHandler()
  {
  }
  
  /**
   * Return a shared boolean input handler instance.
   */
  public static CellInputHandler getCellInputHandler()
  {
    return _sInputHandler;
  }
  
  protected Object getNewValue(Grid grid, int col, int row, Object oldData)
  { // flip boolean
    // Null counts as false, so the first toggle gives TRUE; any other non-null value that is not
    // FALSE gives FALSE.
    return ((oldData == null || Boolean.FALSE.equals(oldData)) ? Boolean.TRUE : Boolean.FALSE);
  }
  
  /**
   * A single instance is shared by every caller that obtains it through getCellInputHandler.
   */
  private static BooleanInputHandler _sInputHandler = new BooleanInputHandler();
}
