package oracle.bali.ewt.grid.bigCell;

/**
 * BigCell is a specialized object that handles cells that span other cells.
 * Using BigCell Data in a GridDataModel will provide spanning functionality. <p>
 */
public class BigCell extends AbstractBigCell
{
  /**
   * Create a BigCell object
   * @param col the model column of the big cell
   * @param row the model row of the big cell
   * @param columnCount the number of columns occupied (should be 
   * positive)
   * @param rowCount the number of rows occupied
   */

  public BigCell( int      col,
                  int      columnCount,
                  int      row,
                  int      rowCount,
                  Object   data)
  {
    // Argument order is column, columnCount, row, rowCount, unlike Cell's column, row. Counts are
    // stored as given, and nothing checks that they are positive.
    _data        = data;
    _column      = col;
    _columnCount = columnCount;
    _row         = row;
    _rowCount    = rowCount;
  }

  /**
   * Get the model column value.
   */

  public int getColumn()
  {
    return _column;
  }
  
  /**
   * Get the column count (number of columns)
   */

  public int getColumnCount()
  {
    return _columnCount;
  }

  
  /**
   * Get the cell data.
   */

  public Object getData()
  {
    return _data;
  }

  /**
   * Get the row value.
   */

  public int getRow()
  {
    return _row;
  }

  /**
   * Get the row count (number of rows)
   */

  public int getRowCount()
  {
    return _rowCount;
  }

  /**
   * Set the grid model column location of the big cell
   */

  void setColumn( int col)
  {
    // Position and size setters are package-private, so only code in this package can move or
    // resize a span.
    _column = col;
  }

  /**
   * set the number of columns a big cell occupies
   */
  void setColumnCount( int columnCount)
  {
    _columnCount = columnCount;
  }

  /**
   * set the data for a BigCell.
   */

  public void setData( Object data)
  {
    // Public because committing an edit stores the new value here, keeping this object as the
    // model data.
    _data = data;
  }

  /**
   * Set the grid model row location for a BigCell
   */

  void setRow( int row)
  {
    _row = row;
  }

  /**
   * set the number of rows a big cell occupies
   */
  void setRowCount( int rowCount)
  {
    _rowCount = rowCount;
  }


  /** The Data in the "Big Cell"*/
  private Object _data;

  /** Column the cell is located in */
  private int _column;

  /** Number of occupied columns */
  private int _columnCount;

  /** Row the cell is located in */
  private int _row;

  /** Number of occupied rows */
  private int _rowCount;

}
