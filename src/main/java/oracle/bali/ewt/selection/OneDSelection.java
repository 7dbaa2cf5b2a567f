package oracle.bali.ewt.selection;

import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.share.collection.Range;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.util.IntegerUtils;

/**
 * The OneDSelection object describes a one dimensional selection 
 * via a (variable length) ordered list of Range objects.
 *
 * The ranges used to define the selection are sorted and cannot overlap.  
 * The ranges are always returned in sort order. Note that if this is not
 * followed it leads to unpredictable behavior for most functions in this class.
 *
 * Selections objects are immutable once instantiated, and so may be shared 
 * freely between all objects that reference a selection. Whenever possible, 
 * avoid copying or cloning a selection. This implies that whenever you use 
 * the add and other mutation methods of the OneDSelection,
 * it returns a *NEW* selection.
 */

public class OneDSelection implements Cloneable {

  // ---------------------------------------------------------------------------
  //    C O N S T R U C T O R S
  // ---------------------------------------------------------------------------

  /**
   * A OneDSelection is normally constucted through this 
   * default constructor and a range is then added to the 
   * selection via the add() method. Calling methods on 
   * this selection will have no effect.
   *
   */

  public OneDSelection() {
  }

  /**
   * Each single-range constructor stores its one range as is, without sorting or copying.
   */
  public OneDSelection(int index) {
    Range[] r = new Range[1];
    r[0] = _newRange(index, index);
    _setRanges(r);
  }

  public OneDSelection(int start, int end) {
    Range[] r = new Range[1];
    r[0] = _newRange(start, end);
    _setRanges(r);
  }

  public OneDSelection(Range range) {
    Range[] r = new Range[1];
    r[0] = range;
    _setRanges(r);
  }

  /**
   * The array is cloned and sorted by lower limit; overlapping ranges are not merged, so callers
   * must pass ranges that are disjoint.
   */
  public OneDSelection(Range[] ranges) {
    Range[] r = null;
    if (ranges != null && ranges.length > 0) {
      // The copy keeps callers from changing this selection through the array they passed in.
      r = _duplicateRangeArray(ranges);
      Sort.qSort(r, r.length, _getRangeComparator());
    }
    _setRanges(r);
  }

  // private helpers
  private Range[] _duplicateRangeArray(Range[] ranges) {
    if (ranges == null)
      return null;

    Range[] copy = new Range[ranges.length];
    for (int index = 0; index < ranges.length; index++) {
      try {
        // Null entries stay null in the copy, and a failed clone leaves its slot null too.
        if (ranges[index] instanceof Range)
          copy[index] = (Range) ranges[index].clone();
      } catch (CloneNotSupportedException cnse) {
      }
    }
    return copy;
  }

  private static Comparator _getRangeComparator() {
    if (_rangeComparator == null)
      _rangeComparator = new RangeComparator();
    return _rangeComparator;
  }

  private static Range _newRange(int a, int b) {
    // Swaps reversed bounds so that lower is never more than upper.
    return (a <= b) ? new Range(a, b) : new Range(b, a);
  }

  private void _setRanges(Range[] ranges) {
    _ranges = ranges;
  }

  // ---------------------------------------------------------------------------
  //    P
  // ---------------------------------------------------------------------------

  /**
   * Returns a new, <code>immutable</code> OneDSelection object whose 
   * state is a result of adding the specified item to the selection. 
   * <p>
   *
   * This is the method to use create a new OneDSelection object that 
   * includes the specified item (index) as a selected index within an
   * existing OneDSelection.
   *
   */

  public final OneDSelection add(int item) {
    Range[] ranges = new Range[1];
    ranges[0] = new Range(item, item);
    // Range.addRanges does the merge, and the result is sorted again in the constructor.
    return new OneDSelection(Range.addRanges(getRanges(), ranges));
  }

  /**
   * Returns a new, <code>immutable</code> OneDSelection object whose 
   * state is a result of adding the specified selection to the 
   * current selection. 
   * <p>
   *
   * This is the method to use if you wish to create a new OneDSelection 
   * object that includes the indices contained
   * by the specified selection. Note that a OneDSelection object cannot
   * be changed after it is instantiated.
   *
   */

  public final OneDSelection add(OneDSelection selection) {
    return add(selection.getRanges());
  }

  /**
   * Returns a new, <code>immutable</code> OneDSelection object whose 
   * state is a result of adding the specified Range array 
   * to the current selection. 
   * <p>
   *
   * This is the method to use if you wish to create a new OneDSelection 
   * object that includes the indices contained
   * by the specified range array. Note that a OneDSelection object cannot
   * be changed after it is instantiated.
   *
   */

  public OneDSelection add(Range[] items) {
    return new OneDSelection(Range.addRanges(getRanges(), items));
  }

  /**
   * Returns a new, <code>immutable</code> OneDSelection object whose 
   * state is a result of adding a specified number of items 
   * to an existing OneDSelection at a specific location.   
   * For instance suppose that an OneDSelection contains  
   * indices (4...30).
   * <p>
   * Note also that when adding items to a selection, the ranges at
   * or after the insertion point are shifted up by the same
   * number as was specified for the number of items to 
   * add, and a range containing the insertion point is split.<p>
   * Let's bring this full circle with an example:<br>
   * The following code adds 3 items to an existing
   * OneDSelection starting at index position 10:
   * <br>
   *  OneDSelection before: (4,30)
   *  addItems(10, 3);
   *  OneDSelection after addItems(): (4,9),(13,33)
   * 
   * 
   */

  // todo: this is not the right behavior to specify in the spec.
  // Rather, we don't know how many items have been instered.
  // If there are gobs of items it could easily be inserted into
  // a 2D selection to boot.
  public OneDSelection addItems(
    int beforeItem,
    int itemCount) {
    // Example: (4,30) with addItems(10,3) gives (4,9) and (13,33); the items 10 to 12 that were
    // inserted are not selected.
    Range[] ranges = getRanges();
    Range[] insertedRanges = null;
    if (ranges != null && ranges.length > 0) {
      Vector chunks = new Vector();
      for (int i = 0; i < ranges.length; i++) {
        int rangeLowerLimit = ranges[i].getLowerLimit();
        int rangeUpperLimit = ranges[i].getUpperLimit();
        // The items are inserted before this range, so shift it up.
        if (beforeItem <= rangeLowerLimit) {
          chunks.addElement(
            new Range(
              rangeLowerLimit + itemCount,
              rangeUpperLimit + itemCount));
        }
        // Everything is fine and dandy if the insertion point comes after this range.
        else if (beforeItem > rangeUpperLimit) {
          chunks.addElement(
            new Range(
              rangeLowerLimit,
              rangeUpperLimit));
        }
        // Now it gets weird if the insertion came in the middle of this range
        // because now we need to insert a chunk
        else {
          // Add this part of the original chunk
          chunks.addElement(
            new Range(
              rangeLowerLimit,
              beforeItem - 1));
          // Then add the shifted rest of the original chunk.
          chunks.addElement(
            new Range(
              beforeItem + itemCount,
              rangeUpperLimit + itemCount));
        }
      }
      insertedRanges = new Range[chunks.size()];
      chunks.copyInto(insertedRanges);
    }

    // Finally, return the yummy goodness
    return new OneDSelection(insertedRanges);
  }

  // ----------------------------------------------------------------------------
  //    S
  // ----------------------------------------------------------------------------

  /**
   * Returns an <code>immutable</code>, duplicate OneDSelection clone object. 
   *
   */

  public Object clone() throws CloneNotSupportedException {
    // The constructor copies the range array, so the clone shares no array with this selection.
    return new OneDSelection(getRanges());
  }

  public boolean contains(int element) {
    return Range.rangesContain(getRanges(), element);
  }

  public boolean contains(OneDSelection element) {
    return Range.rangesContain(getRanges(), element.getRanges());
  }

  /**
   * Compares two OneDSelection objects to determine if they contain 
   * precisely the same indices.
   *
   * @param obj  the Object to be compared with OneDSelection.
   * @return true if this OneDSelection equals the specified Object.
   */

  public boolean equals(Object obj) {
    if (obj == this)
      return true;
    if (!(obj instanceof OneDSelection))
      return false;

    // this is not the most efficient way to do this, we should transverse 
    // the range vector pair until we find a difference and then stop
    OneDSelection s1 = subtract((OneDSelection) obj);
    OneDSelection s2 = ((OneDSelection) obj).subtract(this);
    return (s1.isEmpty() && s2.isEmpty());
  }

  // ----------------------------------------------------------------------------
  //    G
  // ---------------------------------------------------------------------------

  /**
   * Returns an immutable OneDSelection object that is empty.
   *
   */

  public static OneDSelection getEmptySelection() {
    // Shared lazily created instance with no ranges; the creation is unsynchronized but the object
    // is immutable.
    if (_emptySelection == null)
      _emptySelection = new OneDSelection();
    return _emptySelection;
  }

  /**
   * Returns an enumeration of all the indexes in a OneDSelection,
   * as Integer objects in ascending order.
   *
   */

  public Enumeration getIndexes() {
    return new Enumerator(this);
  }

  /**
   * Returns the Range array defining the current OneDSelection,
   * sorted by lower limit. 
   *
   */

  public Range[] getRanges() {
    // Returns the internal array itself, not a copy, so callers must not modify it.
    return _ranges;
  }

  /**
   * Returns the index-th selected item in ascending order, counting from zero, or -1 when out of
   * range. Example: ranges (2,4),(8,9) and index 3 give 8.
   */
  public int getSelectedItemAtIndex(int index) {
    Range[] ranges = getRanges();
    // If there are no selected indexes it doesn't matter what index was requested since
    // it doesn't exist
    if (ranges == null)
      return -1;

    int totalItemCount = 0;
    for (int rangeIndex = 0; rangeIndex < ranges.length; rangeIndex++) {
      int rangeUpperLimit = ranges[rangeIndex].getUpperLimit();
      int itemCount =
        rangeUpperLimit - ranges[rangeIndex].getLowerLimit() + 1;
      totalItemCount += itemCount;
      // Once the running total passes index, counting back from this range's upper limit gives the
      // item. Example: total 5, index 3, so 9-(5-4)=8.
      if (totalItemCount >= (index + 1))
        return rangeUpperLimit
          - (totalItemCount - (index + 1));
    }

    return -1;
  }

  public int getSelectedItemCount() {
    Range[] ranges = getRanges();
    if (ranges == null)
      return 0;
    int selectedItemCount = 0;
    for (int rangeIndex = 0; rangeIndex < ranges.length; rangeIndex++) {
      // Each range is inclusive, so it holds upper minus lower plus one items; a very large total
      // could overflow int.
      selectedItemCount +=
        ((ranges[rangeIndex].getUpperLimit() - ranges[rangeIndex].getLowerLimit()) + 1);
    }
    return selectedItemCount;
  }

  /**
   * Returns the singleton item in this OneDSelection. 
   * <p>
   *
   * This function is intended for the special case where we know that the current
   * object is <code>immutable</code> and only contains one selected item. This
   * function returns the item in such case.
   * <p>
   *
   * If the current OneDSelection object is empty, -1 is returned. If it contains
   * more than one item, the first selected item is returned. No exception is thrown.
   *
   */

  public int getSingleItem() {
    Range[] ranges = getRanges();
    // Returns the lower limit of the first range, which is the smallest item only because the
    // ranges are sorted.
    if (ranges == null || ranges.length <= 0)
      return -1;

    // Otherwise all we needed was the first item in the first range
    return ranges[0].getLowerLimit();
  }

  /**
   * Determines if the OneDSelection is empty or has no ranges.
   *
   * @return true if and only if this OneDSelection object has no ranges.
   */

  public boolean isEmpty() {
    return (_ranges == null || _ranges.length == 0);
  }

  /**
   * Returns a new, <code>immutable</code> OneDSelection object whose 
   * state is a result of removing a specified number of items 
   * ranges from an existing OneDSelection at a specific location.  
   * For instance suppose that an OneDSelection contains  
   * ranges (4...30).
   * <p>
   * Note that when removing items from a selection, the upper bound
   * of any ranges defining that selection will decrease, if needed, by the same
   * number as was specified for the number of items to remove.  Any range that
   * is completely overlapped will be removed.<p>
   * Let's bring this full circle with an example:<br>
   * The following code removes 3 items from an existing
   * OneDSelection starting at index position 10:
   * <br>
   *  OneDSelection before: (4,30)
   *  removeItems(10, 3);      // removes indexes 10 - 12
   *  OneDSelection after removeItems(): (4,9),(10,27)
   * 
   */

  public OneDSelection removeItems(
    int beforeItem,
    int itemCount) {
    // Example: (4,30) with removeItems(10,3) gives (4,9) and (10,27); the caller gets two ranges
    // next to each other, not one merged range.
    Range[] ranges = getRanges();
    Range[] insertedRanges = null;
    if (ranges != null && ranges.length > 0) {
      Vector chunks = new Vector();
      for (int i = 0; i < ranges.length; i++) {
        int rangeLowerLimit = ranges[i].getLowerLimit();
        int rangeUpperLimit = ranges[i].getUpperLimit();
        // The removed items come before this range, so shift it down.
        if (beforeItem + itemCount <= rangeLowerLimit) {
          chunks.addElement(
            new Range(
              rangeLowerLimit - itemCount,
              rangeUpperLimit - itemCount));
        }
        // Everything is fine and dandy if the removal point comes after this range.
        else if (beforeItem > rangeUpperLimit) {
          chunks.addElement(
            new Range(
              rangeLowerLimit,
              rangeUpperLimit));
        }
        //The range is eaten up by the removed range.    
        else if (
          beforeItem <= rangeLowerLimit
            && beforeItem + itemCount - 1 >= rangeUpperLimit) {
        }
        // Now it gets weird if the removal came in the middle of this range.
        else {
          // The removed span sits strictly inside the range; the part above it moves down to start
          // at beforeItem.
          if (beforeItem > rangeLowerLimit
            && beforeItem + itemCount - 1 < rangeUpperLimit) {
            // Add this part of the original chunk (below beforeItem)
            chunks.addElement(
              new Range(
                rangeLowerLimit,
                beforeItem - 1));
            // Then add the rest of the original chunk, shifted down
            chunks.addElement(
              new Range(
                beforeItem,
                rangeUpperLimit - itemCount));
          }
          // the removal covers the top of the range, so we just keep the bottom part
          else if (beforeItem > rangeLowerLimit) {
            chunks.addElement(
              new Range(
                rangeLowerLimit,
                beforeItem - 1));
          }
          // the removal covers the bottom of the range, so we just keep the top part.
          else if (beforeItem + itemCount - 1 < rangeUpperLimit) {
            // Only the part above the removed span stays, and it moves down so that it begins at
            // beforeItem.
            chunks.addElement(
              new Range(
                beforeItem,
                rangeUpperLimit - itemCount));
          }
        }
      }
      insertedRanges = new Range[chunks.size()];
      chunks.copyInto(insertedRanges);
    }

    // Finally, return the yummy goodness
    return new OneDSelection(insertedRanges);
  }

  // ----------------------------------------------------------------------------
  //    S
  // ---------------------------------------------------------------------------

  /**
   * Returns a new, <code>immutable</code> OneDSelection object whose 
   * state is a result of subtracting the specified item from the 
   * current selection. 
   * <p>
   *
   * This is the method to use if you want to create a new OneDSelection 
   * object where no items (indexes) within the current 
   * selection are also in the specified item. Note that 
   * a OneDSelection object cannot be changed after it is 
   * instantiated.
   *
   */

  public final OneDSelection subtract(int item) {
    Range[] items = new Range[1];
    items[0] = new Range(item, item);
    return subtract(items);
  }

  /**
   * Returns a new, <code>immutable</code> OneDSelection object whose 
   * state is a result of subtracting the specified selection from the 
   * current selection. 
   * <p>
   *
   * This is the method to use if you want to create a new OneDSelection 
   * object where no indices within the current 
   * selection are also in the specified selection. Note that 
   * a OneDSelection object cannot be changed after it is 
   * instantiated.
   *
   */

  public final OneDSelection subtract(OneDSelection selection) {
    return subtract(selection.getRanges());
  }

  /**
   * Returns a new, <code>immutable</code> OneDSelection object whose 
   * state is a result of subtracting the specified range array from the 
   * current selection. 
   * <p>
   *
   * This is the method to use if you want to create a new OneDSelection 
   * object where no indices within the current 
   * selection are also in the specified range array. Note that 
   * a OneDSelection object cannot be changed after it is 
   * instantiated.
   *
   */

  public OneDSelection subtract(Range[] subtractions) {
    // Range.subtractRanges does the work; the constructor then sorts the result again.
    Range[] ranges =
      Range.subtractRanges(
        getRanges(),
        subtractions);
    return new OneDSelection(ranges);
  }

  // ----------------------------------------------------------------------------
  //    Object Overrides
  // ----------------------------------------------------------------------------

  /**
   * Returns a String representation of this OneDSelection object.
   *
   */

  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("[");
    // firstcount is never read.
    int firstcount = 0;
    Range[] ranges = getRanges();
    if (ranges != null && ranges.length > 0) {
      boolean firstTime = true;
      for (int index = 0; index < ranges.length; index++) {
        Range range = ranges[index];
        buf.append(
          "["
            + range.getLowerLimit()
            + ", "
            + range.getUpperLimit()
            + "]");
        if (index != ranges.length - 1)
          buf.append(",");
      }
    }
    buf.append("]");
    return buf.toString();
  }

  // ---------------------------------------------------------------------------
  //    I N T E R F A C E   M E T H O D S   A N D   C L A S S E S
  // ---------------------------------------------------------------------------

  /*
    * Enumerates the values of a OneDSelection.
    */
  private static class Enumerator implements Enumeration {
    private OneDSelection _source;
    private int _indexa;
    private int _indexb;

    public Enumerator(OneDSelection selection) {
      _source = selection;
      _indexa = 0;
      // _indexb of -1 means the current range has not started yet; after that it holds the item
      // last returned.
      _indexb = -1;
    }

    public boolean hasMoreElements() {
      Range[] a = _source.getRanges();
      if (a == null || _indexa >= a.length)
        return false;
      // either not started yet, or items remain in this or a later range
      return (_indexb == -1
              || _indexb < a[_indexa].getUpperLimit()
              || _indexa < a.length - 1);
    }

    public Object nextElement() {
      Range[] a = _source.getRanges();
      // When the ranges run out it returns null instead of throwing NoSuchElementException.
      if (a == null || _indexa >= a.length)
        return null;

      // if we're starting a new range, initialize the indexb pointer
      if (_indexb == -1) {
        _indexb = a[_indexa].getLowerLimit();
        return IntegerUtils.getInteger(_indexb);
      }

      // otherwise we're already rolling, just keep on truckin
      int upperLimitIndex = a[_indexa].getUpperLimit();
      // _indexa and _indexb are read through _source each time, so the enumerator follows the
      // ranges array of the selection it was made from.
      _indexb++;

      // check for crossover
      if (_indexb > upperLimitIndex) {
        _indexa++;
        if (_indexa >= a.length)
          return null;
        // Moving into a new range returns its lower limit at once, so the gap between two ranges
        // is skipped.
        _indexb = a[_indexa].getLowerLimit();
        return IntegerUtils.getInteger(_indexb);
      }
      return IntegerUtils.getInteger(_indexb);
    }
  }

  /*
    * This range comparator compares the lower limits of range
    *  so that when sorted in incrementing order there are no
    * overlaping ranges.
    *
    */
  private static class RangeComparator implements Comparator {
    RangeComparator() {
    }

    public int compare(Object obj1, Object obj2) {
      // Orders ranges by lower limit only; that is a full ordering just for ranges that do not
      // overlap.
      if (((Range) obj1).getLowerLimit() < ((Range) obj2).getLowerLimit())
        return -1;
      if (((Range) obj1).getLowerLimit() > ((Range) obj2).getLowerLimit())
        return 1;
      return 0;
    }
  }

  private Range[] _ranges = null;
  private static RangeComparator _rangeComparator = null;

  private static OneDSelection _emptySelection = null;

}
