package oracle.bali.ewt.elaf;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The UI delegate of an ArrowBox: supplies its two arrow buttons.
 */
public abstract class EWTArrowBoxUI extends ComponentUI
{
  /**
   * Returns the button that decrements (scrolls up or left).
   */
  public abstract AbstractButton getDecrementButton(JComponent c);

  /**
   * Returns the button that increments (scrolls down or right).
   */
  public abstract AbstractButton getIncrementButton(JComponent c);
}
