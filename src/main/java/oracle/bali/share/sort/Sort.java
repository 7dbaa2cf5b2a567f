package oracle.bali.share.sort;

import java.util.Arrays;

/**
 * Quicksort routines for arrays.
 */
public class Sort
{
  private Sort()
  {
  }

  /**
   * Sorts the first count objects of the array in place, in the order given
   * by the comparator.
   */
  public static void qSort(Object[] array, int count, Comparator comparator)
  {
    // A count of zero or one makes high no greater than low, so nothing is touched.
    _qSort(array, 0, count - 1, comparator);
  }

  /**
   * Sorts the first count values of the array in place, ascending or
   * descending.
   */
  public static void qSort(int[] array, int count, boolean ascending)
  {
    // Arrays.sort throws when count is negative or larger than the array.
    Arrays.sort(array, 0, count);

    // A descending sort reverses the ascending result in place. The loop does nothing when
    // ascending.
    for (int i = 0, j = count - 1; !ascending && i < j; i++, j--)
    {
      int swap = array[i];
      array[i] = array[j];
      array[j] = swap;
    }
  }

  private static void _qSort(Object[] array, int low, int high,
                             Comparator comparator)
  {
    while (low < high)
    {
      // The unsigned shift keeps the midpoint right even when low + high overflows int.
      Object pivot = array[(low + high) >>> 1];
      int i = low;
      int j = high;
      while (i <= j)
      {
        // Both scans stop at the pivot value, so i and j stay inside the range without bounds
        // checks.
        while (comparator.compare(array[i], pivot) < 0)
          i++;
        while (comparator.compare(array[j], pivot) > 0)
          j--;
        if (i <= j)
        {
          Object swap = array[i];
          array[i++] = array[j];
          array[j--] = swap;
        }
      }
      // recurse into the smaller part, loop on the larger one
      if (j - low < high - i)
      {
        // Recursing only on the smaller part keeps stack depth near log2(count), about 20 for a
        // million items.
        _qSort(array, low, j, comparator);
        low = i;
      }
      else
      {
        _qSort(array, i, high, comparator);
        high = j;
      }
    }
  }
}
