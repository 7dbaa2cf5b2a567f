package oracle.bali.ewt.spinBox;

import oracle.bali.share.collection.Range;

/**
 * A SpinBox data model that returns elements from an array.
 */
public class ArraySpinBoxModel implements SpinBoxModel
{
  /**
   * Indices run 0 to length-1; an empty array gives the range [0, -1], and a null array throws
   * NullPointerException.
   */
  public ArraySpinBoxModel(
    Object[] array,
    boolean  wrapping)
  {
    _array = array;
    _wrap  = wrapping;

    // Define a numeric-based range
    Range range = new Range(0, array.length - 1);

    // Delegate to numeric.
    _numeric = wrapping
               ? (NumericSpinBoxModel) new WrappingNumericSpinBoxModel(range)
               : new NumericSpinBoxModel(range);
  }

  /**
   * Return the array of items backing this model.
   */
  public Object[] getArray()
  {
    return _array;
  }

  /**
   * Return the index of the currently active entry
   */
  public int getIndex()
  {
    return _numeric.getValue();
  }

  public boolean hasMoreElements()
  {
    return _numeric.hasMoreElements();
  }

  public boolean isIteratingForward()
  {
    return _numeric.isIteratingForward();
  }

  /** Return true if, when we get to the end, we wrap around. */
  public boolean isWrapping()
  {
    return _wrap;
  }

  public Object nextElement()
  {
    // The model yields an index, which maps straight to the array element, so results follow the
    // index model's wrapping and direction.
    return _array[((Integer) _numeric.nextElement()).intValue()];
  }

  public int remainingElements(
    int maxCount)
  {
    return _numeric.remainingElements(maxCount);
  }

  /**
   * Set the index of the "current" object.  Throws an
   * ArrayIndexOutOfBoundsException if the index is out
   * of range.
   */
  public void setIndex(
    int i)
  {
    // Checked here to get the documented ArrayIndexOutOfBoundsException, not the
    // IllegalArgumentException the index model would throw.
    if ((i < 0) || (i >= _array.length))
      throw new ArrayIndexOutOfBoundsException();

    _numeric.setValue(i);
  }

  public void setIteratingForward(
    boolean forward)
  {
    _numeric.setIteratingForward(forward);
  }

  public Object skip(
    int i)
  {
    // The skip count is in indices; for example skip(2) at index 1 going forward returns the
    // element at index 3, unless wrapping moves it.
    return _array[((Integer) _numeric.skip(i)).intValue()];
  }

  //---------------------------------------------------------------------
  //---------------------------------------------------------------------
  // The underlying array.
  private Object[] _array;

  // The "real" model: data is managed as a series of indices, which
  // are converted to array elements when returned.
  private NumericSpinBoxModel  _numeric;

  // Iterate in wrapping mode?
  private boolean _wrap;
}
