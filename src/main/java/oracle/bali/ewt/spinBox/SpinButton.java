package oracle.bali.ewt.spinBox;

import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;

/**
 * A pair of repeating up and down buttons.  While one of them is held
 * down, the SpinButton fires a SpinButtonEvent at the interval of its
 * SpinAccelerator.  The buttons themselves come from the UI delegate.
 */
public class SpinButton extends LWComponent
{
  /**
   * Creates a spin button.
   *
   * @param standalone false when the button is part of another component,
   *                   such as a SpinBox, which draws the frame around it
   */
  public SpinButton(boolean standalone)
  {
    // Set before updateUI, so it is in place when the delegate is installed.
    _standalone = standalone;
    updateUI();
  }

  /**
   * Adds a listener for the steps of this button.
   */
  public void addSpinButtonListener(SpinButtonListener l)
  {
    listenerList.add(SpinButtonListener.class, l);
  }

  /**
   * Tells the listeners of one step.
   *
   * @param type <code>SpinButtonEvent.INCREMENT</code> or
   *             <code>SpinButtonEvent.DECREMENT</code>
   */
  public void fireSpinButtonEvent(int type)
  {
    // Every event has the id SPINNING; the type is passed on unchecked.
    SpinButtonEvent e =
      new SpinButtonEvent(this, SpinButtonEvent.SPINNING, type);
    // The listeners are read into an array first, so one added during the loop is not told of this
    // step.
    SpinButtonListener[] listeners =
      listenerList.getListeners(SpinButtonListener.class);

    for (int i = 0; i < listeners.length; i++)
      listeners[i].spinButtonSpinning(e);
  }

  /**
   * Returns the accelerator that sets the repeat interval, or null.
   */
  public SpinAccelerator getAccelerator()
  {
    return _accelerator;
  }

  /**
   * Sets the accelerator that sets the repeat interval and the step size.
   */
  public void setAccelerator(SpinAccelerator accelerator)
  {
    _accelerator = accelerator;
  }

  /**
   * Returns true if the up button may be used.
   */
  public boolean isIncrementEnabled()
  {
    return _incrementEnabled;
  }

  /**
   * Enables or disables the up button.
   */
  public void setIncrementEnabled(boolean enabled)
  {
    // The old value goes with the event, so listeners can compare it with the new one.
    boolean old = _incrementEnabled;
    _incrementEnabled = enabled;
    firePropertyChange("incrementEnabled", old, enabled);
  }

  /**
   * Returns true if the down button may be used.
   */
  public boolean isDecrementEnabled()
  {
    return _decrementEnabled;
  }

  /**
   * Enables or disables the down button.
   */
  public void setDecrementEnabled(boolean enabled)
  {
    boolean old = _decrementEnabled;
    _decrementEnabled = enabled;
    firePropertyChange("decrementEnabled", old, enabled);
  }

  /**
   * Returns true if this button stands on its own rather than inside
   * another component.
   */
  public boolean isStandalone()
  {
    return _standalone;
  }

  public String getUIClassID()
  {
    return "EWTSpinButtonUI";
  }

  /**
   * Installs the UI delegate, which creates the up and down buttons.
   */
  public void updateUI()
  {
    setUI(UIManager.getUI(this));
  }

  private boolean _standalone;
  /**
   * Both buttons start enabled.
   */
  private boolean _incrementEnabled = true;
  private boolean _decrementEnabled = true;
  /**
   * Null until set; a SpinBox then takes single steps.
   */
  private SpinAccelerator _accelerator;
}
