package oracle.bali.share.collection;

import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;

/**
 * An immutable range of integers from a lower limit to an upper limit, both
 * inclusive.  The static methods treat an array of ranges as a set of
 * integers.
 */
public class Range implements Cloneable
{
  /**
   * Creates the range [lowerLimit, upperLimit].
   */
  public Range(int lowerLimit, int upperLimit)
  {
    _lowerLimit = lowerLimit;
    _upperLimit = upperLimit;
  }

  /**
   * Returns the union of two range arrays as ranges sorted by lower limit that
   * neither overlap nor touch, or null when both arrays are empty.
   */
  public static Range[] addRanges(Range[] ranges1, Range[] ranges2)
  {
    int count1 = (ranges1 == null) ? 0 : ranges1.length;
    int count2 = (ranges2 == null) ? 0 : ranges2.length;

    // Null, not an empty array, when there is nothing to add.
    if (count1 + count2 == 0)
      return null;

    Range[] all = new Range[count1 + count2];
    if (count1 > 0)
      System.arraycopy(ranges1, 0, all, 0, count1);
    if (count2 > 0)
      System.arraycopy(ranges2, 0, all, count1, count2);
    // Sorting by lower limit puts overlapping or touching ranges next to each other: [4,6], [1,3],
    // [8,9] gives [1,6] and [8,9].
    Sort.qSort(all, all.length, _sLowerComparator);

    Vector merged = new Vector();
    int lower = all[0]._lowerLimit;
    int upper = all[0]._upperLimit;
    for (int i = 1; i < all.length; i++)
    {
      // long arithmetic, so a range ending at Integer.MAX_VALUE does not wrap
      if (all[i]._lowerLimit <= (long) upper + 1)
      {
        // The maximum is needed because a range may lie inside the current one, as [2,3] in
        // [1,10].
        upper = Math.max(upper, all[i]._upperLimit);
      }
      else
      {
        merged.addElement(new Range(lower, upper));
        lower = all[i]._lowerLimit;
        upper = all[i]._upperLimit;
      }
    }
    // The last run is still open after the loop.
    merged.addElement(new Range(lower, upper));

    Range[] result = new Range[merged.size()];
    merged.copyInto(result);
    return result;
  }

  /**
   * Returns true if any of the ranges holds the value.
   */
  public static boolean rangesContain(Range[] ranges, int value)
  {
    if (ranges != null)
    {
      for (int i = 0; i < ranges.length; i++)
        if (ranges[i].inRange(value))
          return true;
    }
    return false;
  }

  /**
   * Returns true if every value of the second ranges lies in the first ones.
   */
  public static boolean rangesContain(Range[] ranges, Range[] contained)
  {
    Range[] left = subtractRanges(contained, ranges);
    // subtractRanges gives null only when contained is empty, and an empty set lies in any ranges.
    return (left == null) || (left.length == 0);
  }

  /**
   * Returns the values of the first ranges that lie in none of the second,
   * as ranges that do not overlap, or null when the first array is empty.
   */
  public static Range[] subtractRanges(Range[] ranges, Range[] subtractions)
  {
    // Null for no ranges, but an empty array when every value was cut away.
    if ((ranges == null) || (ranges.length == 0))
      return null;

    Vector pieces = new Vector();
    // The pieces are copied, so the caller's array is not changed; each cut builds a new list.
    for (int i = 0; i < ranges.length; i++)
      pieces.addElement(ranges[i]);

    int count = (subtractions == null) ? 0 : subtractions.length;
    for (int i = 0; i < count; i++)
    {
      Range cut = subtractions[i];
      Vector next = new Vector();
      for (int j = 0; j < pieces.size(); j++)
      {
        Range piece = (Range) pieces.elementAt(j);
        if ((piece._upperLimit < cut._lowerLimit) ||
            (piece._lowerLimit > cut._upperLimit))
        {
          next.addElement(piece);
          continue;
        }
        if (piece._lowerLimit < cut._lowerLimit)
          next.addElement(new Range(piece._lowerLimit, cut._lowerLimit - 1));
        if (piece._upperLimit > cut._upperLimit)
          next.addElement(new Range(cut._upperLimit + 1, piece._upperLimit));
      }
      pieces = next;
    }

    Range[] result = new Range[pieces.size()];
    pieces.copyInto(result);
    return result;
  }

  /**
   * Returns a range with the same limits.
   */
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  /**
   * Returns the lowest value in the range.
   */
  public int getLowerLimit()
  {
    return _lowerLimit;
  }

  /**
   * Returns the highest value in the range.
   */
  public int getUpperLimit()
  {
    return _upperLimit;
  }

  /**
   * Returns true if the value lies between the limits, inclusive.
   */
  public boolean inRange(int value)
  {
    // Nothing checks that lower <= upper; a range with lower above upper holds no value.
    return (value >= _lowerLimit) && (value <= _upperLimit);
  }

  private static final Comparator _sLowerComparator = new Comparator()
  {
    public int compare(Object o1, Object o2)
    {
      int lower1 = ((Range) o1)._lowerLimit;
      int lower2 = ((Range) o2)._lowerLimit;
      // Compares instead of subtracting, which could overflow for limits far apart.
      return (lower1 < lower2) ? -1 : ((lower1 > lower2) ? 1 : 0);
    }
  };

  private final int _lowerLimit;
  private final int _upperLimit;
}
