package oracle.dss.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class represents a set of disjoint, non-adjacent [Ranges]
*/
public class RangeCollection extends UpdatableSetImpl
{

  public RangeCollection()
  {
    super();
  }

  public RangeCollection(int intInitialCapacity)
  {
    super(intInitialCapacity);
  }

  public RangeCollection(int intInitialCapacity, int intCapacityIncrement)
  {
    super(intInitialCapacity, intCapacityIncrement);
  }

  /**
   * Removes all ranges from this range collection that are contained in the
   * specified range collection.  Effects this range collection.
   * @param ranges The RangeCollection object
   */

  public void remove(RangeCollection ranges)
  {
    if (ranges != null)
    {
       // The working Vector holds the same Range objects as this collection, not copies. The
       // collection is rebuilt from it at the end.
       Vector temp = new Vector();

       // add all of the ranges to a vector
       Enumeration e = elements();
       while(e.hasMoreElements())
       {
            Range add = (Range)e.nextElement();
            temp.addElement(add);
       }

       // now process each range
       Enumeration r = ranges.elements();
       while(r.hasMoreElements())
       {
        Range curr = (Range)r.nextElement();

        // First Find if there any ranges that are contained by this
        // one, if so, get rid of them
        removeSmallerRanges(temp, curr);

        // get the indices of where the begin and end of this range are
        int begIndex = findRange(temp, curr.begin);
        // Both ends are looked up after ranges inside curr have been dropped.
        int endIndex = findRange(temp, curr.end);


        if (begIndex != -1 && endIndex != -1)
        {
          // Example: removing (4,6) from (1,10) finds both ends in the same range. (7,10) is put
          // back for the tail, and then (1,3) is inserted before it.
          Range begRange = (Range)temp.elementAt(begIndex);
          Range endRange = (Range)temp.elementAt(endIndex);
          // first remove the end index range
          temp.removeElementAt(endIndex);

          // if the end range is bigger than this range
          if (endRange.end > curr.end)
          {
             // The tail beyond curr.end takes the removed end range's position.
             Range temRange = new Range(curr.end+1, endRange.end);
             temp.insertElementAt(temRange, endIndex);
          }

          // now if the first index range is not the end index range, get rid of it
          if (begRange != endRange)
            temp.removeElementAt(begIndex);

          // check to see if you should put back a remainder
          if (begRange.begin < curr.begin)
          {
              // Inserted at begIndex, ahead of any tail remainder, so ranges stay in ascending
              // order.
              Range temRange = new Range(begRange.begin, curr.begin-1);
              temp.insertElementAt(temRange, begIndex);
          }
        }
        // the beginning was not found and the end was
        else if (begIndex == -1 && endIndex!= -1)
        {
            // Only curr.end falls inside an existing range, so that range's start is cut. For
            // example, (5,10) minus (1,7) gives (8,10). The Range object is changed in place.
            Range temRange = (Range)temp.elementAt(endIndex);
            temRange.begin = curr.end+1;
            // keep just the end of the existing range
            replace(temp, temRange, endIndex);
        }
        // the beginning was found and the end was not
        else if (begIndex != -1 && endIndex== -1)
        {
            // For example, (1,6) minus (4,9) gives (1,3). The Range object is changed in place.
            Range temRange = (Range)temp.elementAt(begIndex);
            temRange.end = curr.begin-1;
            // keep just the beginning of the existing range
            replace(temp, temRange, begIndex);
        }

        // There is nothing to do when both beg and end are -1, because
        // this range does not reside in the list of ranges
    }

    // clear out the collection
    clear();
    // Create a new collection with the new set of ranges created
    Enumeration re = temp.elements();
    while(re.hasMoreElements())
    {
         Range range = (Range)re.nextElement();
         // include skips any Range equal to one already added.
         include(range);
    }
    }
  }

  /**
   * Takes the union of this range collection and [ranges].  Adds to but does
   * not remove Ranges from this range collection.
   * @param ranges The RangeCollection object
   */
  public void add(RangeCollection ranges)
  {
    if (ranges != null)
    {
       Vector temp = new Vector();

       // add all of the ranges to a vector
       Enumeration e = elements();
       while(e.hasMoreElements())
       {
            Range add = (Range)e.nextElement();
            temp.addElement(add);
       }

       // now process each range
       Enumeration r = ranges.elements();
       while(r.hasMoreElements())
       {
        Range curr = (Range)r.nextElement();

        // First Find if there any ranges that are contained by this
        // one, if so, get rid of them
        removeSmallerRanges(temp, curr);

        // get the indices of the ranges touching the begin and end of this range
        int begIndex = findRange(temp, curr.begin-1);
        // Looking up curr.begin-1 and curr.end+1 also catches ranges that only touch curr, so
        // neighbours merge. For example, (1,3) plus (4,6) gives (1,6).
        int endIndex = findRange(temp, curr.end+1);

        if (begIndex != -1 && endIndex != -1)
        {
           // Both neighbours exist, so the first is stretched to the end of the second.
           Range temRange = (Range)temp.elementAt(begIndex);
           temRange.end = ((Range)temp.elementAt(endIndex)).end;
           // replace this one
           replace(temp, temRange, begIndex);
           // have to get rid of the in-betweeners
           for (int i=begIndex+1; i< endIndex+1; i++)
             temp.removeElementAt(i);
        }
        // if the beginning was -1, just set the new beginning to the existing end index range
        else if ( begIndex == -1 && endIndex!= -1 )
        {
            Range temRange = (Range)temp.elementAt(endIndex);
            // For example, (5,9) plus (2,6) gives (2,9). The existing Range is changed in place.
            temRange.begin = curr.begin;
            replace(temp, temRange, endIndex);
        }
        // the end was not found and the begin was, just set the new end
        else if ( begIndex != -1 && endIndex== -1 )
        {
            Range temRange = (Range)temp.elementAt(begIndex);
            temRange.end = curr.end;
            replace(temp, temRange, begIndex);
        }
        else if (begIndex == -1 && endIndex == -1)
        {
          // first find the next range bigger than [curr]
          int nextIndex = findNextLargerRange(temp, curr.end);
          // there is not one bigger than curr, so just add it
          if (nextIndex == - 1)
          {
            // No existing range begins after curr, so it goes last. A copy of curr is stored, not
            // curr itself.
            temp.addElement(curr.clone());
          }
           // otherwise insert it before the larger one
           else
           {
             // Inserting before the first range that begins after curr.end keeps ascending order.
             temp.insertElementAt(curr.clone(), nextIndex);
           }
        }

      }

      // clear out the collection
      clear();
      // Create a new collection with the new set of ranges created
      Enumeration re = temp.elements();
      while(re.hasMoreElements())
      {
           Range range = (Range)re.nextElement();
           include(range);
      }
    }
  }

  /**
   * Returns a deep copy of this range collection.  All ranges are cloned.
   * @return The copy
   */

  public Object clone()
  {
    // Each Range is cloned, so changing bounds in the copy leaves this collection alone.
    UpdatableSetImpl newSet = new RangeCollection();

    Enumeration e = elements();
    while (e.hasMoreElements())
    {
        Range range = (Range)e.nextElement();
        newSet.include(range.clone());
    }
    return(newSet);
  }

  /**
   * This is for internal use only.
   * Returns the total number of indices covered by all ranges.
   */
  public int count()
  {
    // Sum of inclusive range sizes. For example, (1,3) and (7,8) give 3 + 2 = 5.
    int count = 0;
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
        Range c = (Range)e.nextElement();
        count+=c.count();
    }
    return count;
  }

  public String toString()
  {
    String s = "RangeCollection:[";
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      Object o = e.nextElement();
      s += o.toString();
    }
    s += "]";
    return s;
  }

  /** This is for internal use only.
  */
  private void replace(Vector v, Object data, int index)
  {
    // Remove then insert keeps the element at the same index.
    v.removeElementAt(index);
    v.insertElementAt(data, index);
  }

//
// Finds the range that contains the specified index
private int findRange(Vector A, int index)
{
    // Linear scan that returns the first range containing index. Returns -1 if there is none or if
    // A is null.
    if (A != null)
    {
        int size = A.size();
        for (int i=0; i<size; i++)
        {
            Range range = (Range)A.elementAt(i);
            if (range.contains(index))
                return(i);
        }
    }
    // not found
    return(-1);
}

private int findNextLargerRange(Vector A, int index)
{
    if (A != null)
    {
        int size = A.size();
        for (int i=0; i<size; i++)
        {
            Range range = (Range)A.elementAt(i);
            // Returns the first range beginning after index, which is the next larger one only
            // while the ranges are in ascending order.
            if (range.begin > index)
                return(i);
        }
    }
    // not found
    return(-1);
}

  // remove all Ranges from the specified vector that reside in this range
private void removeSmallerRanges(Vector a, Range r)
{
  if (a == null || r == null)
    return;

   // Walks backwards so removals do not shift indices not yet visited.
   for(int i=a.size()-1; i>=0; i--)
   {
      if (r.contains((Range)a.elementAt(i)))
          a.removeElementAt(i);
   }
}

} // end class RangeCollection
