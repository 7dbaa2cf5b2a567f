/*
 * Exercises the updatable set and bag implementations and the independence of their duplicate()
 * copies. Contents are read through Enumerations joined into one space-separated string. The
 * console output of the two classes' main methods is also captured and checked.
 */
package oracle.dss.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import org.junit.Test;

public class UpdatableCollectionsTest
{
  /**
   * Each element is followed by a space, and trim() drops the last one; an empty enumeration gives
   * "".
   */
  private static String str(Enumeration e)
  {
    StringBuffer sb = new StringBuffer();
    while (e.hasMoreElements())
      sb.append(e.nextElement()).append(' ');
    return sb.toString().trim();
  }

  @Test
  public void includeRemoveEnumerate()
  {
    UpdatableSet set = new UpdatableSetImpl();
    set.include("a");
    set.include("b");
    // The set ignores a repeated include, and includeElements adds only c and d because b is
    // already there; insertion order is kept.
    set.include("a");
    set.includeElements(new Vector(Arrays.asList("c", "b", "d")).elements());
    assertEquals("a b c d", str(set.elements()));
    set.removeOneOf("b");
    // take() returns the first element, a, and removes it.
    assertEquals("a", set.take());
    assertEquals("c d", str(set.elements()));

    UpdatableBag bag = new UpdatableBagImpl();
    bag.add("x");
    bag.add("y");
    bag.add("x");
    // The bag keeps duplicates, but addIfAbsent skips y because y is already present.
    bag.addIfAbsent("y");
    assertEquals("x y x", str(bag.elements()));
    // removeOneOf drops only the first x; exclude below drops all that remain.
    bag.removeOneOf("x");
    assertEquals("y x", str(bag.elements()));
    bag.exclude("x");
    assertEquals("y", str(bag.elements()));

    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // Autoflush so the buffer is complete; System.out is restored in finally even if main throws.
    System.setOut(new PrintStream(buffer, true));
    try
    {
      UpdatableSetImpl.main(new String[0]);
      UpdatableBagImpl.main(new String[0]);
    }
    finally
    {
      System.setOut(out);
    }
    // \R matches any line break sequence, so the split does not depend on the platform's line
    // separator.
    String[] lines = buffer.toString().split("\\R");
    assertEquals(Arrays.asList("4", "This", "is", "Spinal", "Tap", "2"),
                 Arrays.asList(lines).subList(0, 6));
    assertEquals(8, lines.length);
  }

  @Test
  public void duplicateIsIndependent()
  {
    UpdatableSetImpl set = new UpdatableSetImpl();
    set.include("a");
    Collection copy = set.duplicate();
    set.include("b");
    assertEquals("a", str(copy.elements()));

    RangeCollection ranges = new RangeCollection();
    ranges.include(new Range(1, 10));
    RangeCollection rangeCopy = (RangeCollection)ranges.duplicate();
    ((Range)ranges.elements().nextElement()).setBounds(2, 3);
    // Changing the original's Range must not reach the copy, so duplicate has to copy the ranges
    // themselves.
    assertEquals("(1,10)", str(rangeCopy.elements()));
  }
}
