package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.util.ImmInsets;

/**
 * The UI delegate of a spinner: a field with a spin button.
 */
public abstract class EWTSpinnerUI extends ComponentUI
{
  /**
   * Returns the insets around the spin button.
   */
  public abstract ImmInsets getSpinButtonInsets(JComponent c);
}
