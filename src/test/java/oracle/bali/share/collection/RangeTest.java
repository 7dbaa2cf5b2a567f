package oracle.bali.share.collection;

import static org.junit.Assert.*;
import org.junit.Test;

public class RangeTest
{
  private static String str(Range[] ranges)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < ranges.length; i++)
      sb.append(ranges[i].getLowerLimit()).append('-').append(ranges[i].getUpperLimit()).append(' ');
    return sb.toString().trim();
  }

  @Test
  public void setArithmetic()
  {
    Range[] a = { new Range(10, 12), new Range(1, 3) };
    Range[] b = { new Range(2, 5), new Range(6, 6), new Range(20, Integer.MAX_VALUE) };

    // unsorted, overlapping and touching ranges merge into sorted disjoint ones
    assertEquals("1-6 10-12 20-" + Integer.MAX_VALUE, str(Range.addRanges(a, b)));
    assertEquals("1-3 10-12", str(Range.addRanges(a, null)));
    assertNull(Range.addRanges(null, new Range[0]));

    // a cut in the middle splits a range
    assertEquals("0-3 7-9", str(Range.subtractRanges(new Range[] { new Range(0, 9) }, new Range[] { new Range(4, 6) })));
    assertEquals("1-1 10-12", str(Range.subtractRanges(Range.addRanges(a, null), b)));
    assertNull(Range.subtractRanges(null, b));

    assertTrue(Range.rangesContain(a, 11));
    assertFalse(Range.rangesContain(a, 5));
    assertTrue(Range.rangesContain(Range.addRanges(a, b), new Range[] { new Range(2, 4), new Range(30, 40) }));
    assertFalse(Range.rangesContain(a, new Range[] { new Range(3, 4) }));
    assertTrue(Range.rangesContain(null, null));
  }
}
