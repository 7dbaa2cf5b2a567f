package oracle.dss.util;

import java.io.Serializable;

/**
 * This class represents a pair of integers - [begin, end]
*/

public class Range implements Serializable
{
    /**
     * The default range (0,0) covers one index, so count() is 1.
     */
    public Range()
    {
      begin = 0;
      end = 0;
    }

    public Range(Range range)
    {
        begin = range.begin;
        end = range.end;
    }

    /**
     * Constructor for Range.
     * @param beg int - begin
     * @param end int - end
     */
    public Range(int beg, int end)
    {
        begin = beg;
        this.end = end;
    }

    /**
     * Clones the Range
     * @return The cloned Range
     */
    public Object clone()
    {
        return(new Range(begin, end));
    }

    /**
     * Returns true if the ranges are the same.
     * @param obj The Destination Range
     * @return true or false
     */
    public boolean equals(Object obj)
    {
      if (obj == null || !(obj instanceof Range))
          return false;

      Range range = (Range)obj;
      return (begin == range.begin && end == range.end);
    }

    public int hashCode()
    {
      return 31 * begin + end;
    }

    /**
     * Sets the range index boundaries for this range in the form [beg, end].
     * @param beg The beginning range
     * @param end The ending range
     */
    public void setBounds(int beg, int end)
    {
        begin = beg;
        this.end = end;
    }

    /**
     * Checks to see if this range contains the range [r].
     * @param r The Range
     * @return true or false
     */
    public boolean contains(Range r)
    {
      // Inclusive on both ends: (2,8) contains (3,7), (2,7) and itself. RangeCollection relies
      // on this to drop only ranges that lie wholly inside another.
      return begin <= r.begin && end >= r.end;
    }

    /**
     * Checks to see if this range contains the index value [i].
     * @param i The index
     * @return true or false
     */
    public boolean contains(int i)
    {
        // Inclusive at both ends: (3,7) contains 3 and 7.
        return i >= begin && i <= end;
    }

    public int count()
    {
      // Inclusive and independent of order: (3,7) and (7,3) both count 5.
      return Math.abs(end-begin) + 1;
    }
    /**
     * The beginning index value
     */
    public int begin;
    /**
     * The ending index value
     */
    public int end;

    public String toString()
    {
      return "(" + begin + "," + end + ")";
    }
}
