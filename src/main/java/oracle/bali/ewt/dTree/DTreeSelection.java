package oracle.bali.ewt.dTree;

import java.util.Vector;

/**
 * A tree selection: a list of ranges of items.
 */
public class DTreeSelection
  implements Cloneable
{
  /**
   * Creates an empty selection.
   */
  public DTreeSelection()
  {
    _ranges = new Vector();
  }

  /**
   * Adds a range to the selection.
   */
  public void addRange(DTreeRange range)
  {
    _ranges.addElement(range);
  }

  /**
   * Returns a copy of this selection.
   */
  public Object clone()
  {
    DTreeSelection copy = new DTreeSelection();
    // Copies the vector of ranges, so adding or removing ranges on the copy leaves this selection
    // alone; the range objects themselves are shared.
    copy._ranges = (Vector)_ranges.clone();
    return copy;
  }

  /**
   * Returns true if a range of the selection holds the item.
   */
  public boolean contains(DTreeItem item)
  {
    for (int i = 0; i < getCount(); i++)
    {
      if (getRange(i).contains(item))
        return true;
    }
    return false;
  }

  /**
   * Returns the number of ranges.
   */
  public int getCount()
  {
    return _ranges.size();
  }

  /**
   * Returns the range at the index.
   */
  public DTreeRange getRange(int i)
  {
    return (DTreeRange)_ranges.elementAt(i);
  }

  /**
   * Removes the range at the index.
   */
  public void removeRange(int i)
  {
    _ranges.removeElementAt(i);
  }

  /**
   * Moves the ranges after children inserted under the parent; a range
   * that the insertion falls in is split around it.
   */
  void __itemsAdded(
    DTreeItem parent,
    int       index,
    int       count)
  {
    // Walks backwards, so inserting or removing at i never moves a range that has not been visited
    // yet.
    for (int i = getCount() - 1; i >= 0; i--)
    {
      DTreeRange r = getRange(i);
      int start = r.getStartIndex();
      int end = start + r.getCount();
      // Ranges of other parents, and ranges that end at or before the insertion point, keep their
      // indices.
      if (r.getParent() != parent || end <= index)
        continue;
      _ranges.removeElementAt(i);
      // Insertion inside the range: the part before stays, and i++ puts the moved part after it.
      // For example, range 2..5 (start 2, count 4) with 3 items inserted at 4 becomes 2..3 and
      // 7..8.
      if (start < index)
        _ranges.insertElementAt(new DTreeRange(parent, start, index - start),
                                i++);
      // A range that starts at or after the insertion point is only shifted by count; for example,
      // start 5, count 2 becomes start 8, count 2.
      start = Math.max(start, index);
      _ranges.insertElementAt(
        new DTreeRange(parent, start + count, end - start), i);
    }
  }

  /**
   * Takes removed children of the parent out of the ranges, and drops
   * the ranges under items that left the tree.
   */
  void __itemsRemoved(
    DTreeItem parent,
    int       index,
    int       count)
  {
    // Backwards for the same reason as in __itemsAdded.
    for (int i = getCount() - 1; i >= 0; i--)
    {
      DTreeRange r = getRange(i);
      if (r.getParent() != parent)
      {
        // A range under another parent is dropped only when that parent is no longer in a tree.
        if (r.getParent().getTree() == null)
          _ranges.removeElementAt(i);
        continue;
      }
      int start = r.getStartIndex();
      int end = start + r.getCount();
      // the part before the removed items stays, the part after moves up
      int newStart = (start < index) ? start :
                                       Math.max(index, start - count);
      // For example, range 2..7 (end 8) with 3 items removed at 4 keeps 2 before and 1 after; it
      // becomes start 2, count 3, and old item 7 is now index 4.
      int kept = Math.max(0, Math.min(end, index) - start) +
                 Math.max(0, end - Math.max(start, index + count));
      _ranges.removeElementAt(i);
      // A range that was wholly removed is dropped rather than kept with a count of 0.
      if (kept > 0)
        _ranges.insertElementAt(new DTreeRange(parent, newStart, kept), i);
    }
  }

  private Vector _ranges;
}
