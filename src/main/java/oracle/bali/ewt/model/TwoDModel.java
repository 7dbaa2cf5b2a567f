package oracle.bali.ewt.model;

/**
 * A two-dimensional model of data, addressed by column and row, that tells
 * its listeners of each change.
 *
 * @see TwoDModelListener
 */
public interface TwoDModel
{
  /**
   * Returns the number of columns.
   */
  public int getColumnCount();

  /**
   * Returns the number of rows.
   */
  public int getRowCount();

  /**
   * Returns the data of a cell.
   */
  public Object getData(int column, int row);

  /**
   * Sets the data of a cell.
   */
  public void setData(int column, int row, Object data);

  /**
   * Adds a listener for changes to the model.
   */
  public void addModelListener(TwoDModelListener listener);

  /**
   * Removes a listener for changes to the model.
   */
  public void removeModelListener(TwoDModelListener listener);
}
