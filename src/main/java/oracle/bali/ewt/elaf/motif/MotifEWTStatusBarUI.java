package oracle.bali.ewt.elaf.motif;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.windows.WindowsEWTStatusBarUI;

/**
 * The UI for an EWTStatusBar under Motif.
 */
public class MotifEWTStatusBarUI
  extends WindowsEWTStatusBarUI
{
  // Singleton instance of this UI.
  private static MotifEWTStatusBarUI _sInstance = new MotifEWTStatusBarUI();
  
  /**
   * Every component gets the same shared instance, and the argument is ignored.
   */
  public static ComponentUI createUI(final JComponent c)
  {
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);
    // Set after super.installUI so it overrides whatever opacity the superclass chose.
    c.setOpaque(true);

  }

}
