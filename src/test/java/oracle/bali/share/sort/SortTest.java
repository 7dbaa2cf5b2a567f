/*
 * Checks Sort.qSort on strings and ints: only the first count elements are sorted, and ints sort
 * descending when the flag is false and ascending when it is true.
 */
package oracle.bali.share.sort;

import java.text.Collator;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.*;
import org.junit.Test;

public class SortTest
{
  @Test
  public void sortsOnlyTheCountedPart()
  {
    String[] names = { "pear", "Apple", "apple", "fig", "kiwi", "zz", "aa" };
    // Only the first five are sorted, so "zz" and "aa" stay at the end, and this comparator puts
    // "Apple" before "apple".
    Sort.qSort(names, 5, LexiComparator.getComparator());
    assertEquals("[Apple, apple, fig, kiwi, pear, zz, aa]", Arrays.asList(names).toString());

    // The English Collator orders "apple" before "Apple".
    Sort.qSort(names, names.length, new StringComparator(Collator.getInstance(Locale.ENGLISH)));
    assertEquals("[aa, apple, Apple, fig, kiwi, pear, zz]", Arrays.asList(names).toString());

    int[] values = { 3, 9, 1, 9, 4, 0 };
    Sort.qSort(values, 5, false);
    assertEquals("[9, 9, 4, 3, 1, 0]", Arrays.toString(values));
    Sort.qSort(values, 6, true);
    assertEquals("[0, 1, 3, 4, 9, 9]", Arrays.toString(values));
  }
}
