package oracle.bali.ewt.elaf;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The UI delegate of a SpinButton: supplies its two buttons.
 */
public abstract class EWTSpinButtonUI extends ComponentUI
{
  /**
   * Returns the button that increments.
   */
  public abstract AbstractButton getIncrementButton(JComponent c);

  /**
   * Returns the button that decrements.
   */
  public abstract AbstractButton getDecrementButton(JComponent c);
}
