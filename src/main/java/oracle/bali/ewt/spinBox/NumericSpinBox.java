package oracle.bali.ewt.spinBox;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.share.collection.Range;
import oracle.bali.share.util.IntegerUtils;

/**
 * An implementation of SpinBox that adds the ability to
 * work with integral data, defined by a Range.
 */
public class NumericSpinBox
  extends SpinBox
{
  public NumericSpinBox()
  {
    this(0, 0);
  }

  public NumericSpinBox(
    int min,
    int max)
  {
    super(new NumericSpinBuddy(),
          new NumericSpinBoxModel(new Range(min, max)));

    // The cast holds because the constructor above always passes a NumericSpinBuddy.
    NumericSpinBuddy buddy = (NumericSpinBuddy) getSpinBuddy();

    buddy.setRange(getRange());

    // A single listener watches both the text edits and the loss of focus.
    Listener lis = new Listener(this);

    buddy.getDocument().addDocumentListener(lis);
    buddy.addFocusListener(lis);

    // Assign a default accelerator
    _defaultAccelerator(getRange());
  }

  private void _defaultAccelerator(
    Range range)
  {
    // The accelerator is sized from the width of the range; for example 0..100 gives 100, which
    // selects the three-stage accelerator.
    setAccelerator(SpinAccelerator.
      createDefaultAccelerator(range.getUpperLimit() -
                               range.getLowerLimit()));
  }

  // Reads the number typed into the buddy and applies it to the model,
  // raising it to the minimum if checkMin is set.
  void _regetValue(
    boolean checkMin)
  {
    try
    {
      NumericSpinBuddy buddy = (NumericSpinBuddy) getSpinBuddy();

      Number number = buddy.getNumber();
      if (number != null)
      {
        // Fractional input is truncated by intValue.
        int i = number.intValue();

        boolean updateText = false;

        // The minimum is enforced only on focus loss, so partial input such as "1" while typing
        // "15" is not raised too early.
        if (checkMin)
        {
          int min = getMinimum();
          if (i < min)
          {
            updateText = true;
            i = min;
          }
        }

        int old = getIntValue();

        // Values above the range make setValue throw IllegalArgumentException, which the catch
        // below ignores.
        setIntValue(i);

        // If we're *also* at the old value, then we're
        // not firing an event, so we *must* set the spinbuddy
        // manually here
        if (updateText &&
            (old == i))
        {
          buddy.__setValue(IntegerUtils.getInteger(i));
        }
      }
    }
    catch (IllegalArgumentException iae)
    {
      // Values that can't be applied are ignored.
    }
  }

  /**
   * Return the current value as an int.
   */
  public int getIntValue()
  {
    Number n = (Number) getValue();
    return n.intValue();
  }

  /**
   * Returns the maximum value of the current range.
   */
  public final int getMaximum()
  {
    return getRange().getUpperLimit();
  }

  /**
   * Returns the minimum value of the current range.
   */
  public final int getMinimum()
  {
    return getRange().getLowerLimit();
  }

  /**
   * Returns the current range.
   *
   * @return The range of allowed values.
   */
  public Range getRange()
  {
    return ((NumericSpinBoxModel) getModel()).getRange();
  }

  /**
   * If true, this component will wrap around its maximum and minimum ranges,
   * and the up and down arrows will continue across the maximum and the
   * minimum.
   */
  public boolean isWrapping()
  {
    return _wrapping;
  }

  /**
   * Sets the current value.
   *
   * @param value The new value
   */
  public void setIntValue(
    int value)
  {
    // Equal values return early, so no model update and no event happen.
    if (value != getIntValue())
    {
      NumericSpinBoxModel model =
        (NumericSpinBoxModel) getModel();

      // if changing values, then change model
      model.setValue(value);
      // The same model is passed back, so the SpinBox sees the change.
      setModel(model);
    }
  }

  /**
   * Sets the maximum value of the current range, creating a new range.
   * If this value is smaller than the minimum, the range
   * [newRange, newRange] will be created.
   *
   * @see #setRange
   */
  public final void setMaximum(
    int newRange)
  {
    int lowerLimit = getRange().getLowerLimit();
    // If the new maximum is below the minimum, both limits collapse to it; for example min 5 and
    // setMaximum(3) give [3, 3].
    if (lowerLimit > newRange)
      lowerLimit = newRange;
    setRange(new Range(lowerLimit, newRange));
  }

  /**
   * Sets the minimum value of the current range, creating a new range.
   * If this value is greater than the maximum, the range
   * [newRange, newRange] will be created.
   *
   * @see #setRange
   */
  public final void setMinimum(
    int newRange)
  {
    int upperLimit = getRange().getUpperLimit();
    // If the new minimum is above the maximum, both limits collapse to it.
    if (upperLimit < newRange)
      upperLimit = newRange;
    setRange(new Range(newRange, upperLimit));
  }

  /**
   * Sets the range of allowed values.
   *
   * @param newRange The new range.
   * @see #setMinimum
   * @see #setMaximum
   */
  public void setRange(
    Range newRange)
  {
    NumericSpinBoxModel newModel;

    if (isWrapping())
    {
      // Use wrapping model
      newModel = (NumericSpinBoxModel)
        new WrappingNumericSpinBoxModel(newRange);
    }
    else
    {
      // Use nonwrapping model
      newModel = new NumericSpinBoxModel(newRange);
    }

    // Only set values if it's in the new range
    int currentValue = getIntValue();
    // Otherwise the new model starts at its lower limit.
    if (newRange.inRange(currentValue))
      newModel.setValue(currentValue);

    setModel(newModel);

    // Since we're changing range, change the accelerator
    // to something appropriate
    _defaultAccelerator(newRange);

    // And change the SpinBuddy so that it performs the
    // appropriate bounds checking
    ((NumericSpinBuddy) getSpinBuddy()).setRange(newRange);
  }

  /**
   * If this flag is true, then this component will wrap around its
   * maximum and minimum ranges, and the up and down arrows will continue
   * across the maximum and the minimum.
   */
  public void setWrapping(
    boolean wrapping)
  {
    // Only a real change rebuilds the model, which avoids a needless setRange.
    if (wrapping != isWrapping())
    {
      _wrapping = wrapping;

      // The wrapping mode does nothing except alter the constructor
      // of the underlying model, so rebuild the model for the
      // current range.
      setRange(getRange());
    }
  }

  //---------------------------------------------------------------------
  //---------------------------------------------------------------------
  // If true, this component will wrap around its maximum and minimum
  // ranges, and the up and down arrows will continue across the
  // maximum and the minimum
  private boolean _wrapping = false;

  //---------------------------------------------------------------------
  //---------------------------------------------------------------------
  private static class Listener
    extends FocusAdapter
    implements DocumentListener
  {
    //---------------------------------------------------------------------
    Listener(NumericSpinBox owner)
    {
      _owner = owner;
    }

    //---------------------------------------------------------------------
    public void changedUpdate(
      DocumentEvent e)
    {
      // Typing applies the value at once, but without the minimum check.
      _owner._regetValue(false);
    }

    //---------------------------------------------------------------------
    public void focusLost(
      FocusEvent evt)
    {
      // On focus loss, values below the minimum are raised to it.
      _owner._regetValue(true);
    }

    //---------------------------------------------------------------------
    public void insertUpdate(
      DocumentEvent e)
    {
      _owner._regetValue(false);
    }

    //---------------------------------------------------------------------
    public void removeUpdate(
      DocumentEvent e)
    {
      _owner._regetValue(false);
    }

    //---------------------------------------------------------------------
    private final NumericSpinBox _owner;
  }
}
