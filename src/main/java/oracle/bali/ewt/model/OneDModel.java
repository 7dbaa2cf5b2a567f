package oracle.bali.ewt.model;

/**
 * A one-dimensional model of data items that tells its listeners of each
 * change.
 *
 * @see OneDModelListener
 */
public interface OneDModel
{
  /**
   * Returns the number of items.
   */
  public int getItemCount();

  /**
   * Returns the data of an item.
   */
  public Object getData(int index);

  /**
   * Adds a listener for changes to the model.
   */
  public void addModelListener(OneDModelListener listener);

  /**
   * Removes a listener for changes to the model.
   */
  public void removeModelListener(OneDModelListener listener);
}
