package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxMenuItemUI;

import oracle.bali.ewt.graphics.ImageSet;
import oracle.bali.ewt.graphics.ImageSetIcon;

/**
 * The basic plaf of the CheckBoxMenuItem component, with appropriate
 * customizations for the Oracle look and feel
 */

public class OracleCheckBoxMenuItemUI
  extends BasicCheckBoxMenuItemUI
{
  static final int __CHECK_WIDTH = 14;
  static final int __CHECK_HEIGHT = 14;

  public OracleCheckBoxMenuItemUI()
  {
  }

  /**
   * Gets an instance of this UI delegate for the specified component.
   */

  public static ComponentUI createUI(JComponent c)
  {
    return new OracleCheckBoxMenuItemUI();
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);
    // Registers a paint context after the basic install so the Oracle painters can find it.
    // uninstallUI removes it again.
    OracleUIUtils.putPaintContext(c);
  }

  /**
   * Creates the check icon from the check box image set.
   */
  public static Object instantiate(
    UIDefaults uidefaults,
    Object classKey,
    String arg2)
  {
    // Only this key is served; any other key yields null. The icon uses the shared "checkboxSet"
    // image set, which the check box UI also builds.
    if (classKey.equals("CheckBoxMenuItem.checkIcon"))
    {
      return new ImageSetIcon((ImageSet)
                              uidefaults.get("checkboxSet"));
    }
    return null;
  }

  /**
   * Paints the menu item and its selection.
   */

  protected void paintMenuItem(
    Graphics g,
    JComponent c,
    Icon checkIcon,
    Icon arrowIcon,
    Color background,
    Color foreground,
    int defaultTextIconGap)
  {
    super.paintMenuItem(g, c, checkIcon, arrowIcon, background, foreground,
                        defaultTextIconGap);
    // Selection is drawn after the basic paint so it lands on top of the item.
    OracleMenuItemUI.drawSelection(g, c);
  }

  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);
    // Pairs with putPaintContext in installUI.
    OracleUIUtils.removePaintContext(c);
  }
}
