package oracle.bali.ewt.spinBox;

import java.util.EventListener;

/**
 * Listener for the steps of a SpinButton.
 */
public interface SpinButtonListener extends EventListener
{
  /**
   * Called for each step of the spin button, while it is pressed.
   */
  public void spinButtonSpinning(SpinButtonEvent e);
}
