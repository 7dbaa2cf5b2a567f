package oracle.bali.ewt.spinBox;

import java.util.NoSuchElementException;

import oracle.bali.share.collection.Range;
import oracle.bali.share.util.IntegerUtils;

/**
 * A SpinBox model that provides values within
 * a range.
 * <p>
 * By default, this model NEVER wraps.
 */
public class NumericSpinBoxModel implements SpinBoxModel
{
  public NumericSpinBoxModel(
    Range range)
  {
    // A null range is rejected here, not at first use.
    if (range == null)
      throw new NullPointerException();

    _range       = range;
    _forward     = true; // assume forward if none given
    // The model starts at the lower limit, and that element has not been returned yet.
    _count       = range.getLowerLimit();
    _iteratedOnce = false;
  }

  public Range getRange()
  {
    return _range;
  }

  public int getValue()
  {
    return _count;
  }

  public final boolean hasMoreElements()
  {
    // This is true only when at least one more step fits in the current direction.
    return remainingElements(1) == 1;
  }

  public boolean isIteratingForward()
  {
    return _forward;
  }

  public final Object nextElement()
  {
    return skip(1);
  }

  public int remainingElements(
    int desiredCount)
  {
    // If asked for 0 elements, then we give 0.
    if (desiredCount == 0)
      return 0;

    // To return negative values we need to reverse what we were
    // doing, then reverse it back.
    if (desiredCount < 0)
    {
      // The direction is flipped while this runs, so the object is briefly in the other state; it
      // is not thread-safe.
      boolean forward = isIteratingForward();
      // Flip ...
      setIteratingForward(!forward);
      // ... and compute the new count...
      int newDesired = -remainingElements(-desiredCount);
      // ... and flip back.
      setIteratingForward(forward);
      // Return the correct number of results
      return newDesired;
    }

    // The arithmetic is in long because limits near Integer.MAX_VALUE or MIN_VALUE would overflow
    // int.
    long         current = _count; // In case we're at maxint
    Range      range   = _range;
    long         max;

    if (isIteratingForward())
      max = range.getUpperLimit() - current;
    else
      max = current - range.getLowerLimit();

    // The current element counts if it has not been returned yet
    if (!_iteratedOnce)
    {
      // For example, with range [0,9] at 0 going forward and nothing returned yet, there are 10
      // remaining elements, not 9.
      max++;
    }

    // The result is capped at desiredCount, so it never exceeds the number asked for.
    if (desiredCount < max)
      return desiredCount;

    // Return max.  Max can definitely fit into an int.
    return (int) max;
  }

  public void setIteratingForward(
    boolean forward)
  {
    _forward = forward;
  }

  public void setValue(
    int newCurrent)
  {
    Range r = getRange();

    // If we're not in the range, throw an exception
    if (!r.inRange(newCurrent))
      throw new IllegalArgumentException();

    _count       = newCurrent;
    // A new position counts as not yet returned, so the next step returns it.
    _iteratedOnce = false;
  }

  public Object skip(
    int totalCount)
  {
    // A zero skip returns the current value and leaves the not-yet-returned flag as it is.
    if (totalCount == 0)
      return IntegerUtils.getInteger(_count);

    int count = remainingElements(totalCount);
    // The move is all or nothing: if fewer than totalCount elements remain, it throws and leaves
    // the state unchanged.
    if (count == totalCount)
    {
      // Got the elements.
      if (!_iteratedOnce)
      {
        // Special case: return the current element.
        _iteratedOnce = true;
        // The first step after a reset returns the current element; for example skip(3) from a
        // fresh 0 goes to 2.
        totalCount -= (totalCount > 0) ? 1 : -1; // And move totalCount one step toward zero.
      }

      if (isIteratingForward())
        _count += totalCount;
      else
        _count -= totalCount;

      return IntegerUtils.getInteger(_count);
    }

    throw new NoSuchElementException();
  }

  //---------------------------------------------------------------------
  //---------------------------------------------------------------------

  // Fields characterizing the model
  private Range   _range; // The bounded range for 'current'

  private boolean _forward; // The iterating direction
  private int     _count;   // The current "position"
  // If we haven't skipped, then the first time
  // we increment we don't.
  private boolean _iteratedOnce;
}
