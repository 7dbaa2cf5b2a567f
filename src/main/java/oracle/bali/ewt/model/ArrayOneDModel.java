package oracle.bali.ewt.model;

import java.util.Vector;

/**
 * A OneDModel that keeps the data of its items in an array; items can be
 * added, removed and changed.
 */
public class ArrayOneDModel extends NullOneDModel
{
  /**
   * Creates a model of count items without data.
   */
  public ArrayOneDModel(int count)
  {
    super(count);
    // One data slot per item, kept the same length as the count in the superclass.
    _data.setSize(count);
  }

  /**
   * Inserts count items without data before index.
   */
  public void addItems(int index, int count)
  {
    // Inserting at the same index pushes the earlier nulls along; all are null, so the order does
    // not matter.
    for (int i = 0; i < count; i++)
      _data.insertElementAt(null, index);
    // The data changes before the superclass fires the event, so listeners already see the new
    // items.
    super.addItems(index, count);
  }

  /**
   * Inserts the items before index; a null array adds nothing.
   */
  public void addItems(int index, Object[] items)
  {
    if (items == null || items.length == 0)
      return;

    // index + i keeps the items in array order.
    for (int i = 0; i < items.length; i++)
      _data.insertElementAt(items[i], index + i);
    super.addItems(index, items.length);
  }

  /**
   * Removes count items from index on.
   */
  public void removeItems(int index, int count)
  {
    // Removing at the same index takes the next item each time.
    for (int i = 0; i < count; i++)
      _data.removeElementAt(index);
    super.removeItems(index, count);
  }

  /**
   * Returns the data of an item.
   */
  public Object getData(int index)
  {
    return _data.elementAt(index);
  }

  /**
   * Sets the data of an item and tells the listeners.
   */
  public void setData(int index, Object data)
  {
    _data.setElementAt(data, index);
    fireModelEvent(OneDModelEvent.ITEMS_INVALID, index, 1);
  }

  private Vector _data = new Vector();
}
