/*
 * Radio-button menu item delegate that keeps the basic layout and painting but registers a paint
 * context on install. After the basic item is drawn, it overlays the selection using the menu item
 * UI's drawing. A static factory builds the check icon default by wrapping the radio button image
 * set held in the same defaults.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRadioButtonMenuItemUI;

import oracle.bali.ewt.graphics.ImageSet;
import oracle.bali.ewt.graphics.ImageSetIcon;

/**
 * <p>Oracle Look and Feel radio button menu item UI.
 */
public class OracleRadioButtonMenuItemUI extends BasicRadioButtonMenuItemUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return new OracleRadioButtonMenuItemUI();
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);

    OracleUIUtils.putPaintContext(c);
  }

  /**
   * Initialized the UI-friendly default values used by this class.
   */
  public static Object instantiate(UIDefaults defaults, Object key,
                                   String className)
  {
    Object o = null;

    // Any other key yields null.
    if (key.equals("RadioButtonMenuItem.checkIcon"))
      o = new ImageSetIcon((ImageSet)defaults.get("radioButtonSet"));

    return o;
  }

  protected void paintMenuItem(Graphics g, JComponent c,
                               Icon checkIcon, Icon arrowIcon,
                               Color background, Color foreground,
                               int defaultTextIconGap)
  {
    super.paintMenuItem(g, c, checkIcon, arrowIcon,
                        background, foreground, defaultTextIconGap);

    // Drawn after super, so the selection mark lies on top of the finished item.
    OracleMenuItemUI.drawSelection(g, c);
  }

  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);

    OracleUIUtils.removePaintContext(c);
  }
}
