package oracle.bali.ewt.dTree;

/**
 * A run of consecutive children of one parent item.
 */
public class DTreeRange
{
  /**
   * Creates the range of <code>count</code> children of
   * <code>parent</code> from <code>startIndex</code>.
   */
  public DTreeRange(
    DTreeItem parent,
    int       startIndex,
    int       count)
  {
    _parent = parent;
    _start = startIndex;
    _count = count;
  }

  /**
   * Returns the number of items in the range.
   */
  public int getCount()
  {
    return _count;
  }

  /**
   * Returns the parent of the items in the range.
   */
  public DTreeItem getParent()
  {
    return _parent;
  }

  /**
   * Returns the index of the first item of the range.
   */
  public int getStartIndex()
  {
    return _start;
  }

  /**
   * Returns true if the range holds the item.
   */
  public boolean contains(DTreeItem item)
  {
    // Matches by parent identity and index. For example, start 2 and count 3 hold indexes 2, 3 and
    // 4. A count of 0 holds nothing, and null is never contained.
    return item != null && item.getParent() == _parent &&
           item.getIndex() >= _start && item.getIndex() < _start + _count;
  }

  private DTreeItem _parent;
  private int       _start;
  private int       _count;
}
