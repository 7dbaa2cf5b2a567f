package oracle.bali.ewt.grid;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.share.event.ListenerManager;

/**
 * Holds the sizes of the columns or rows of a grid, or of the items of a
 * header, and turns them into positions.  A spread table hands one
 * manager to both its grid and the matching header, so that the two stay
 * lined up.  A size of -1 stands for the default size; an item of size 0
 * is hidden.  Each shown item is followed by a gap, the room of the grid's
 * separator line, which the positions count but the sizes do not.
 */
public class GeometryManager
{
  /**
   * Creates a manager for the given number of items, each of the given
   * default size.
   */
  public GeometryManager(int count, int defaultSize)
  {
    // Room for at least 8 items, so a new small manager can grow without reallocating.
    _sizes = new int[Math.max(count, 8)];
    // -1 in a slot means the item takes the default size.
    java.util.Arrays.fill(_sizes, -1);
    _count = count;
    _defaultSize = defaultSize;
  }

  /**
   * Adds a listener told of each change of a size or of the count.
   */
  public void addChangeListener(ChangeListener listener)
  {
    _listeners.addListener(listener);
  }

  /**
   * Removes a listener added with addChangeListener.
   */
  public void removeChangeListener(ChangeListener listener)
  {
    _listeners.removeListener(listener);
  }

  /**
   * Returns the number of items.
   */
  int getCount()
  {
    return _count;
  }

  /**
   * Returns the size an item takes when none is set for it.
   */
  int getDefaultSize()
  {
    return _defaultSize;
  }

  /**
   * Sets the size an item takes when none is set for it.
   */
  void setDefaultSize(int size)
  {
    if (size != _defaultSize)
    {
      _defaultSize = size;
      _fireChange();
    }
  }

  /**
   * Returns the room after each shown item.
   */
  public int getGap()
  {
    return _gap;
  }

  /**
   * Sets the room after each shown item.
   */
  void setGap(int gap)
  {
    if (gap != _gap)
    {
      _gap = gap;
      _fireChange();
    }
  }

  /**
   * Returns the size of the item.
   */
  public int getSize(int index)
  {
    // Items outside the range have size 0, so they also count as hidden.
    if (index < 0 || index >= _count)
      return 0;

    int size = _sizes[index];
    // A negative size stands for the default size.
    return (size < 0) ? _defaultSize : size;
  }

  /**
   * Sets the size of the item; -1 goes back to the default size.
   */
  public void setSize(int index, int size)
  {
    // Setting the size an item already has fires nothing.
    if (index < 0 || index >= _count || _sizes[index] == size)
      return;

    _sizes[index] = size;
    _fireChange();
  }

  /**
   * Returns the position of the start of the item: the sum of the sizes
   * and gaps of the items before it.
   */
  public int getPosition(int index)
  {
    int position = 0;
    // An index past the end gives the total size; a negative index gives 0. With sizes 10, default
    // 20 and 0 and a gap of 1, the positions are 0, 11, 32 and 32: a hidden item takes no gap.
    int n = Math.min(index, _count);

    for (int i = 0; i < n; i++)
      position += _getStride(i);

    return position;
  }

  /**
   * Returns the item that covers the position, or -1 when none does.
   */
  public int getIndexAt(int position)
  {
    if (position < 0)
      return -1;

    int end = 0;

    for (int i = 0; i < _count; i++)
    {
      end += _getStride(i);
      // A hidden item has a stride of 0, so it never covers a position.
      if (position < end)
        return i;
    }

    return -1;
  }

  /**
   * Returns the sum of the sizes and gaps of all the items.
   */
  public int getTotalSize()
  {
    return getPosition(_count);
  }

  /**
   * Inserts items of default size before the given index.  The grid and
   * the header that share a manager both pass on their model's change, so
   * the items are only inserted while the count is still short of the new
   * count of the model.
   */
  public void insertItems(int start, int count, int newTotal)
  {
    // A grid and a header that share this manager both call in for the same model change; with a
    // count of 5 and 2 columns added, the first call brings the count to 7 and the second sees 7
    // >= 7 and returns.
    if (_count >= newTotal || count <= 0)
      return;

    if (_count + count > _sizes.length)
    {
      // Grows to at least double, so repeated inserts do not reallocate each time.
      int[] sizes = new int[Math.max(_count + count, _sizes.length * 2)];
      System.arraycopy(_sizes, 0, sizes, 0, _count);
      _sizes = sizes;
    }

    // A start outside the range is clamped, so the items go at the front or the end.
    start = Math.max(0, Math.min(start, _count));
    // Moves the sizes from start on up by count to open the gap.
    System.arraycopy(_sizes, start, _sizes, start + count, _count - start);
    java.util.Arrays.fill(_sizes, start, start + count, -1);
    _count += count;
    _fireChange();
  }

  /**
   * Removes items, unless the count already fell to the new count of the
   * model.
   */
  public void removeItems(int start, int count, int newTotal)
  {
    // As with insertItems, the second of two calls for one model change finds the count already at
    // the new total.
    if (_count <= newTotal || count <= 0 || start >= _count)
      return;

    // Removes no more items than there are from start on.
    count = Math.min(count, _count - start);
    System.arraycopy(_sizes, start + count, _sizes, start,
                     _count - start - count);
    _count -= count;
    // Freed slots go back to the default marker.
    java.util.Arrays.fill(_sizes, _count, _sizes.length, -1);
    _fireChange();
  }

  /**
   * Sets the number of items, keeping the sizes of those that stay.
   */
  public void setCount(int count)
  {
    // The target count is passed as the new total, so the guards of insertItems and removeItems
    // let the change through.
    if (count > _count)
      insertItems(_count, count - _count, count);
    else if (count < _count)
      removeItems(count, _count - count, count);
  }

  private int _getStride(int index)
  {
    int size = getSize(index);
    // A hidden item takes neither its size nor the gap.
    return (size > 0) ? size + _gap : 0;
  }

  private void _fireChange()
  {
    java.util.Enumeration e = _listeners.getListeners();

    // The listener manager may give null when no listener is registered.
    if (e == null)
      return;

    ChangeEvent event = new ChangeEvent(this);
    while (e.hasMoreElements())
      ((ChangeListener)e.nextElement()).stateChanged(event);
  }

  private int[] _sizes;
  private int _count;
  private int _defaultSize;
  private int _gap;
  private final ListenerManager _listeners = new ListenerManager();
}
