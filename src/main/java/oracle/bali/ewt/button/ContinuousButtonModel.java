package oracle.bali.ewt.button;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.DefaultButtonModel;
import javax.swing.Timer;

import oracle.bali.ewt.spinBox.SpinAccelerator;

/**
 * An alternative model that can be used with repeat buttons.
 * While the button is pressed, {@link #processPulse} is called
 * repeatedly from an internal timer.
 * <p>
 * The ContinuousButtonModel can be supplied with a SpinAccelerator.
 * If this value is supplied, when the button is pressed the
 * SpinAccelerator is reset, and the SpinAccelerator sets the actual
 * interval.
 * <p>
 * On each repeat pulse the SpinAccelerator will be "advanced" to the
 * next level and supplies the new interval.
 *
 * @see SpinAccelerator
 */
public abstract class ContinuousButtonModel extends DefaultButtonModel implements ActionListener
{
  /**
   * Acceleration is selectively activated for specific repeating
   * buttons, using this method.
   */
  protected ContinuousButtonModel
  (
    AbstractButton              parent
  )
  {
    // Uses a 200 ms delay and no accelerator.
    this(parent,
         _DEFAULT_DELAY,
         null);
  }

  /**
   * Acceleration is selectively activated for specific repeating
   * buttons, using this method.
   *
   * @param    delay        Initial delay.
   * @param    accelerator  Optional modifier for the
   *                          value of the delay.
   */
  protected ContinuousButtonModel
  (
    AbstractButton              parent,
    int                           delay,
    SpinAccelerator               accelerator
  )
  {
    _button    = parent;
    _delay     = delay;
    _accelerator = accelerator;
  }

  /**
   * Handle a timeout message from the internal timer object.
   */
  public void actionPerformed
  (
    ActionEvent actionEvent
  )
  {
    // Pulses are only processed while the model is spinning.
    _doPulse(false);
  }

  /**
   * Placeholder function that will run when the button is first
   * pressed and then at the (accelerated) interval on
   * every repeat action.
   */
  protected abstract void processPulse();

  /**
   * Return the current acceleration control class.
   *
   * @see      SpinAccelerator
   */
  public SpinAccelerator getAccelerator()
  {
    return _accelerator;
  }

  /**
   * Return the button that is the parent of this button model.
   */
  public AbstractButton getButton()
  {
      return _button;
  }

  /**
   * Return the official interval at which the timer will spin.
   * However, when an acceleration model is used, this
   * value will typically not coincide with the interval at which
   * timer firings take place.
   */
  public int getDelay()
  {
    return _delay;
  }

  /**
   * Return an internal timer.  This will be created if one does not yet
   * exist.
   */
  public Timer getTimer()
  {
    if (_timer == null)
    {
      // The timer is made once with the delay current at that time; later changes come only from
      // the accelerator.
      _timer = new Timer(getDelay(), this);
    }
    return _timer;
  }

  /**
   * Turn on/off button.
   */
  public void setEnabled
  (
    boolean newValue
  )
  {
    // Disabling first releases arm and press, which stops the repeat timer before the button is
    // disabled.
    if (newValue == isEnabled())
      return;
    if (!newValue)
    {
      setArmed(false);
      setPressed(false);
    }
    super.setEnabled(newValue);
  }

  /**
   * Set press-state of button.  Pressing the button starts the
   * repeat timer, releasing it stops the timer.
   */
  public void setPressed
  (
    boolean newValue
  )
  {
    // The early return stops a repeated press from restarting the timer and firing an extra first
    // pulse.
    if (newValue == isPressed())
      return;
    super.setPressed(newValue);

    _updateSpinning(newValue);
  }

  /**
   * Stop an outstanding timer from firing off further events.
   */
  public void stopTimer()
  {
    if (_timer != null)
    {
      if (_timer.isRunning())
        _timer.stop();
    }
  }

  // __________________________ Implementation __________________________


  /**
   * Pulse the button and update the rate at which it is spinning.
   * Does nothing unless <code>_spinning</code> is set.
   */
  private void _doPulse
  (
    boolean isFirst
  )
  {
    // Both direct calls and late timer ticks are ignored once released.
    if (_spinning)
    {
      SpinAccelerator spinModifier = getAccelerator() ;
      int newDelay = getDelay() ;

      // Apply the spin modifier (if any)
      if (spinModifier != null)
      {
        // On the first push, do a reset, and on all other pushes
        // do an advance.
        if (isFirst)
          spinModifier.reset();
        else
          spinModifier.advance();

        // Let the spin modifier determine the delay
        newDelay = spinModifier.getInterval() ;
      }

      // Pulse the button with the current modifier
      processPulse();

      // Update the timer
      if (isFirst)
      {
        // The first pulse fires at once on press; the timer then waits newDelay before the first
        // repeat and uses its own delay after that.
        _timer.setInitialDelay(newDelay);
        _timer.start();
      }
      else
        _timer.setDelay(newDelay);
    }
  }

  /**
   * Enable or disable button-spinning.
   */
  private void _updateSpinning(
    boolean isSpinning)
  {
    _spinning = isSpinning;
    if (isSpinning)
    {
      // The timer must exist before _doPulse(true) calls its setters.
      _timer = getTimer();
      _doPulse(true);
    }
    else
    {
      stopTimer();
    }
  }

  private SpinAccelerator                           _accelerator;
  private int                                         _delay;

  /**
   * Timer responsible for repetitively pulsing the state for
   * buttons that are down.
   */
  private transient Timer                             _timer;

  // True while the button is pressed.
  private transient boolean                           _spinning;
  private AbstractButton                            _button;

  private static final int                      _DEFAULT_DELAY = 200;
}
