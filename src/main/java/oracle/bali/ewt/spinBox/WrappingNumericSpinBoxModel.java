package oracle.bali.ewt.spinBox;

import oracle.bali.share.collection.Range;

/**
 * A NumericSpinBoxModel that wraps: stepping past the maximum continues
 * at the minimum, and stepping below the minimum continues at the maximum.
 */
public class WrappingNumericSpinBoxModel extends NumericSpinBoxModel
{
  /**
   * Creates a wrapping model, starting at the lower limit of the range.
   */
  public WrappingNumericSpinBoxModel(Range range)
  {
    super(range);
  }

  /**
   * A wrapping model never runs out of elements, unless its range is empty.
   */
  public int remainingElements(int desiredCount)
  {
    Range range = getRange();
    // Upper below lower makes the range empty; then no step is possible.
    return (range.getUpperLimit() < range.getLowerLimit()) ? 0 : desiredCount;
  }

  /**
   * Skips, wrapping around the ends of the range.
   */
  public Object skip(int totalCount)
  {
    // The steps that fit before the end of the range.
    int available = super.remainingElements(totalCount);
    // The whole step fits, so there is no wrap.
    if (available == totalCount)
      return super.skip(totalCount);

    if (available > 0)
      super.skip(available);

    // The step past the end lands on the other end; the rest go on from it.
    Range range = getRange();
    // Computed as a long, because the full int range has 2^32 values.
    long size = (long) range.getUpperLimit() - range.getLowerLimit() + 1;
    // Example: range 1 to 10, a step of 5 with 2 fitting: (5 - 2 - 1) % 10 = 2, so forward lands
    // on 1 + 2 = 3.
    int rest = (int) ((totalCount - available - 1L) % size);

    setValue(isIteratingForward() ? range.getLowerLimit() + rest
                                  : range.getUpperLimit() - rest);

    // Returns the value reached and marks it as returned.
    return super.skip(1);
  }
}
