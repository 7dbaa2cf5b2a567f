package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTStatusBarUI;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.plaf.BorderAdapter;

/**
 * UI delegate for status bars. <br>
 * <br><b><code>UIDefaults</code> used:</b>
 * <code><ul>
 *   <li>EWTStatusBar.background</li>
 *   <li>EWTStatusBar.foreground</li>
 *   <li>EWTStatusBar.border</li>
 * </ul></code>
**/
public class OracleEWTStatusBarUI extends BasicEWTStatusBarUI
{
  /**
   * create the UI delegate for the given status bar component.
  **/
  public static ComponentUI createUI(JComponent pStatusBar)
  {
    // One stateless delegate is shared by every status bar.
    return _sInstance;
  }

  // Get the Painter for the static splitter.
  public Painter getStaticSplitterPainter(JComponent pStatusBar)
  {
    return OracleStatusSplitPainter.getStaticPainter();
  }


  // Get the Painter for the center splitter.
  public Painter getCenterSplitterPainter(JComponent pStatusBar)
  {
    return OracleStatusSplitPainter.getResizablePainter();
  }

  /**
   * Get the spacing between items in the status box.
   * @param pStatusBar the status bar.
   * @return the space between items in the status bar.
  **/
  public int getItemSpacing(JComponent pStatusBar)
  {
    // The spacing is a fixed 6 pixels whatever the status bar's settings.
    return 6;
  }


  public void installUI(JComponent component)
  {
    super.installUI(component);

    LookAndFeel.installColors(component,
                              "EWTStatusBar.background",
                              "EWTStatusBar.foreground");
    LookAndFeel.installBorder(component,
                              "EWTStatusBar.border");

    // Opaque is turned off after the colors and border are installed, so the background is not
    // filled by the usual opaque painting.
    component.setOpaque(false);
  }

  public void uninstallUI(JComponent component)
  {
    // Only the border is removed here, and super.uninstallUI is not called; the installed colors
    // stay in place.
    LookAndFeel.uninstallBorder(component);
  }

    /**
   *  Instantiate is used by LookAndFeel to create UI delegates when necessary.
   * If the UI default matches a resource name which is supported here, then
   * instantiate will return the appropriate resource.
  **/
  public static Object instantiate(UIDefaults pDefaults, Object pResource,
                                 String pLafId)
  {
    // Any other resource key returns null, which tells the caller that this class does not supply
    // it.
    if ("EWTStatusBar.border".equals(pResource))
    {
      return new BorderAdapter(new OracleStatusBarPainter());
    }

    // if we didn't find anything return null
    return null;
  }

  // The only instance of the UI Delegate.
  private static OracleEWTStatusBarUI _sInstance =
       new OracleEWTStatusBarUI();
}
