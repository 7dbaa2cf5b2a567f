package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTStatusBarUI;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.plaf.BorderAdapter;

/**
 * UI delegate for status bars in the Windows look: each item sits in a
 * thin sunken edge, with a small gap between items.
 * <br><b><code>UIDefaults</code> used:</b>
 * <code><ul>
 *   <li>EWTStatusBar.background</li>
 *   <li>EWTStatusBar.foreground</li>
 *   <li>EWTStatusBar.border</li>
 * </ul></code>
 */
public class WindowsEWTStatusBarUI extends BasicEWTStatusBarUI
{
  /**
   * Creates the UI delegate.
   */
  protected WindowsEWTStatusBarUI()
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
   * Returns the gap between two resizable items.
   */
  public Painter getCenterSplitterPainter(JComponent c)
  {
    return _SPLITTER;
  }

  /**
   * Returns the thin sunken edge of the items.
   */
  public Border getItemBorder(JComponent c)
  {
    return _ITEM_BORDER;
  }

  /**
   * Returns the space between items.
   */
  public int getItemSpacing(JComponent c)
  {
    // Two pixels, the same as the gap the splitter painter leaves with one pixel on its left and
    // one on its right.
    return 2;
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);

    // LookAndFeel replaces only colors and borders that are null or UIResources, so values the
    // application set are kept.
    LookAndFeel.installColors(c,
                              "EWTStatusBar.background",
                              "EWTStatusBar.foreground");
    LookAndFeel.installBorder(c, "EWTStatusBar.border");
  }

  public void uninstallUI(JComponent c)
  {
    // LookAndFeel.uninstallBorder removes the border only when it is a UIResource.
    LookAndFeel.uninstallBorder(c);
  }

  /**
   * Instantiates the "EWTStatusBar.border" default, a two pixel margin
   * above the items; null for any other key.
   */
  public static Object instantiate(
    UIDefaults defaults,
    Object     key,
    String     className)
  {
    if ("EWTStatusBar.border".equals(key))
      return new BorderAdapter(new FixedBorderPainter(2, 0, 0, 0));

    return null;
  }

  /**
   * The insets run top, left, bottom, right, so this is one pixel on each side.
   */
  private static final Painter _SPLITTER = new FixedBorderPainter(0, 1, 0, 1);

  /**
   * One thin edge object serves every item of every status bar.
   */
  private static final Border _ITEM_BORDER =
    new BorderAdapter(new WindowsInsetBorderPainter(true));

  private static final WindowsEWTStatusBarUI _sInstance =
    new WindowsEWTStatusBarUI();
}
