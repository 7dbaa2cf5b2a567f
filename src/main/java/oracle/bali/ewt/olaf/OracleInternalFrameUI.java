/*
 * Swing delegate for JInternalFrame that swaps in a TitleBar as the north pane and makes the frame
 * non-opaque. When installed, it keeps any background or border the application set, but replaces
 * null or UIResource values with the InternalFrame.background color and an OracleWindowBorder
 * wrapped around the title pane. A paint context is registered on install and removed on
 * uninstall. The static instantiate method builds the title-bar button icons from image strips
 * found in the UI defaults.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicInternalFrameUI;

import oracle.bali.ewt.graphics.ImageSet;
import oracle.bali.ewt.graphics.ImageSetIcon;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.plaf.BorderAdapter;

/**
 * UI for internal frames.
 */

public class OracleInternalFrameUI
  extends BasicInternalFrameUI
{


  //////////////////////////////////////////////////////////////////////////////
  //  Private Methods
  //////////////////////////////////////////////////////////////////////////////


  private OracleInternalFrameUI(
    JInternalFrame    internalFrame)
  {
    super(internalFrame);
  }

  /**
   * Only an Image stored under the key is wrapped in an ImageStrip; any other value, including a
   * missing entry, gives null.
   */
  private static ImageSet _getImageSet(UIDefaults defaults, Object key)
  {
    Object item = defaults.get(key);
    if (item instanceof Image)
      return new ImageStrip((Image)item, 5);
    else
      return null;
  }


  //////////////////////////////////////////////////////////////////////////////
  //  Protected Methods
  //////////////////////////////////////////////////////////////////////////////


  protected JComponent createNorthPane(JInternalFrame frame)
  {
    return new TitleBar(frame);
  }


  //////////////////////////////////////////////////////////////////////////////
  //  Public Methods
  //////////////////////////////////////////////////////////////////////////////


  public static ComponentUI createUI(
    JComponent component)
  {
    // A component that is not a JInternalFrame fails the cast with a ClassCastException.
    return new OracleInternalFrameUI((JInternalFrame) component);
  }

  public void installUI(JComponent    component)
  {
    super.installUI(component);
    component.setOpaque(false);
    Color backgroundColor = component.getBackground();
    if ((backgroundColor == null) || (backgroundColor instanceof UIResource))
    {
      component.setBackground(UIManager.getColor("InternalFrame.background"));
    }

    Border border = component.getBorder();
    if ((border == null) || (border instanceof UIResource))
    {
      // This must follow super.installUI, which sets up the north pane that getNorthPane returns
      // for the border.
      component.setBorder(new BorderAdapter(new OracleWindowBorder(getNorthPane())));
    }

    OracleUIUtils.putPaintContext(component);
  }

  public void uninstallUI(JComponent    component)
  {
    super.uninstallUI(component);
    OracleUIUtils.removePaintContext(component);
  }

  public static Object instantiate(
    UIDefaults  defaults,
    Object      key,
    String      arguments)
  {
    // Each of the four icon keys maps to its own Window strip key, and any other key yields null.
    if (key.equals("InternalFrame.maximizeIcon"))
      return new ImageSetIcon(_getImageSet(defaults, "Window.maximizeStrip"));
    if (key.equals("InternalFrame.minimizeIcon"))
      return new ImageSetIcon(_getImageSet(defaults, "Window.minimizeStrip"));
    if (key.equals("InternalFrame.closeIcon"))
      return new ImageSetIcon(_getImageSet(defaults, "Window.closeStrip"));
    if (key.equals("InternalFrame.iconifyIcon"))
      return new ImageSetIcon(_getImageSet(defaults, "Window.iconifyStrip"));

    return null;
  }
}
