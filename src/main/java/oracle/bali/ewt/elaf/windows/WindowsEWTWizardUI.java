package oracle.bali.ewt.elaf.windows;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTWizardUI;
import oracle.bali.ewt.graphics.ImageSetIcon;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * UI delegate for wizards in the Windows look: the navigation buttons show
 * the shuttle's arrows, and the content sits on a plain panel background.
 */
public class WindowsEWTWizardUI extends EWTWizardUI
{
  private WindowsEWTWizardUI()
  {
  }

  /**
   * Returns the shared UI delegate.
   */
  public static ComponentUI createUI(JComponent c)
  {
    // Built when the class loads, so this never returns null.
    return _sInstance;
  }

  /**
   * Returns the arrow of the next button.
   */
  public Icon getNextIcon(JComponent c)
  {
    return _getArrowIcon(c, true);
  }

  /**
   * Returns the arrow of the previous button.
   */
  public Icon getPreviousIcon(JComponent c)
  {
    return _getArrowIcon(c, false);
  }

  /**
   * Gives the content the "EWTGrayPane" border and background.
   */
  public void updateContentUI(JComponent content)
  {
    // These come from the global UIManager, whereas the arrows come from the component's own
    // defaults.
    content.setBorder(UIManager.getBorder("EWTGrayPane.border"));
    content.setBackground(UIManager.getColor("EWTGrayPane.background"));
  }

  // next points right, previous left; right to left (reading direction 2)
  // turns both round
  private Icon _getArrowIcon(JComponent c, boolean next)
  {
    // Requires an LWComponent; any other component fails the cast.
    LWComponent component = (LWComponent)c;
    // In right to left, next gets the left arrow and previous the right one.
    boolean right = (component.getActualReadingDirection() == LocaleUtils.DIRECTION_RIGHTTOLEFT) ? !next : next;
    Image image = (Image)component.getUIDefaults().get(
                    right ? "Shuttle.rightArrow" : "Shuttle.leftArrow");

    // A new icon is built on every call.
    return new ImageSetIcon(new ImageStrip(image, 1));
  }

  private static final WindowsEWTWizardUI _sInstance = new WindowsEWTWizardUI();
}
