package oracle.bali.ewt.spinBox;

/**
 * Controls the repeat interval and increment used while
 * a spin button is held down.
 * <p>
 * This is essentially a state machine.
 */
public class SpinAccelerator
{
  /**
   * Create an accelerator with one interval, which does not change.
   * The default interval is 100.
   */
  public SpinAccelerator()
  {
    this(_DEFAULT_INTERVAL);
  }

  /**
   * Create an accelerator with one interval, which does not change.
   * @param interval The interval to be used.
   */
  public SpinAccelerator(
    int interval)
  {
    // With a single interval and no counts, advance returns at once, so the stage never changes.
    _intervals    = new int[1];
    _intervals[0] = interval;
  }

  /**
   * Create a simple accelerator with two stages.  The first stage uses
   * <tt>interval1</tt> with an increment of 1 for <tt>secondAt</tt>
   * elements, the second uses <tt>interval2</tt> with an increment of
   * <tt>remainingIncs</tt> thereafter.
   */
  public SpinAccelerator(
    int interval1,
    int interval2,
    int secondAt,
    int remainingIncs)
  {
    _intervals    = new int[2];
    _intervals[0] = interval1;
    _intervals[1] = interval2;

    _counts = new int[1];
    _counts[0] = secondAt;

    // An increment of 1 leaves _increments null, so getIncrement always returns 1.
    if (remainingIncs == 1)
    {
      // No accelerator
      _increments = null;
    }
    else
    {
      // 1 for first series, for remaining inc for second
      _increments = new int[2];
      _increments[0] = 1;
      _increments[1] = remainingIncs;
    }
  }

  /**
   * Create an accelerator with the specified intervals and stage lengths.
   *
   * @param intervals The set of intervals.
   * @param counts The number of elements in each stage.  The last stage
   *               must be infinite and is not described in this array.
   * @param increments The increment for each stage.  This should have one
   *               entry for each stage.
   */
  public SpinAccelerator(
    int[] intervals,
    int[] counts,
    int[] increments)
  {
    if (intervals == null)
      throw new NullPointerException();

    if (increments != null)
    {
      if (increments.length != intervals.length)
        throw new IllegalArgumentException();
    }

    if (counts == null)
    {
      // If it's not in use, then the length must be 1.
      if (intervals.length != 1)
        throw new IllegalArgumentException();
    }
    else
    {
      // Each element gets its own counter, except for the final
      // element, which is open-ended.
      if (counts.length != (intervals.length - 1))
        throw new IllegalArgumentException();
    }

    _intervals  = intervals;
    _counts     = counts;
    _increments = increments;
  }

  /**
   * Call when 'timeout' occurs.
   */
  public void advance()
  {
    // The final stage is infinite.  If we're in
    // the final stage, we can stay there forever.
    int series = _series;
    // This also keeps _counts, which is null for a single stage, from being read.
    if (series == (_intervals.length - 1))
      return;

    // Advance.
    _index++;

    // For example, with counts {10, 10} the second stage starts after 10 advances and the third
    // after 20.
    if (_index == _counts[series])
    {
      _series++;
      _index = 0;
    }
  }

  /**
   * Return an accelerator designed for the specified range.
   *
   * @param size The maximum from minimum.
   * @todo  Develop the algorithm.
   */
  public static SpinAccelerator createDefaultAccelerator(
    int size)
  {
    // Sizes under 10 give a fixed interval with no speed-up.
    if (size < 10)
    {
      // If there are only a few elements, we are very basic.
      return new SpinAccelerator(200); // 200 is a "decent" interval.
    }
    else if (size < 60)
    {
      // Speed up the interval after the first 10 steps.
      return new SpinAccelerator(200, 40, 10, 1);
    }

    // Some interesting parameterization is possible at this point.
    int[] intervals = { 200, 100, 40 };
    int[] counts = { 10, 10 };
    // The increment for the last stage is size/30, integer division; for example a size of 90
    // gives 3, and sizes from 60 up give at least 2.
    int[] increments = { 1, 1, size/30 }; // 1/30 of the range per step.

    return new SpinAccelerator(intervals, counts, increments);
  }

  /**
   * Return the current increment.
   * @todo  The implementation here is a bit weak.  It should verify that
   *        the increment is sane; i.e. less than the minimum accessible
   *        range.  NumericSpinBoxModel should only return valid elements.
   */
  public int getIncrement()
  {
    if (_increments == null)
      return 1;

    // The increment for the current stage is taken from _series, which advance moves forward.
    return _increments[_series];
  }

  /**
   * Return the current interval.
   * This changes as <tt>advance()</tt> is called.
   */
  public int getInterval()
  {
    return _intervals[_series];
  }

  public void reset()
  {
    // Set us back to the first series.
    _series = 0;
    // Call this before a new press, or the speed-up carries over from the last hold.
    _index = 0;
  }

  //---------------------------------------------------------------------
  //---------------------------------------------------------------------
  // The accelerator is defined by three sets of values.  First, the
  // interval between invocation (ms) for each series.  Second, the
  // number of invocation before each transition from interval to interval.
  // Third, the increment in each series.
  private int[] _intervals;
  private int[] _counts;
  private int[] _increments;

  // The "current" state is described by the series and position within
  // the series.
  private int _series = 0;
  private int _index  = 0;

  // The default interval if not supplied.
  private static final int _DEFAULT_INTERVAL = 100;
}
