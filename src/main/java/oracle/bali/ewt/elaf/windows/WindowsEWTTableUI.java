package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTTableUI;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.plaf.BorderAdapter;

/**
 * The UI delegate of EWT tables in the Windows look; the pivot grid and
 * pivot header delegates share it.
 * <br><b><code>UIDefaults</code> used:</b>
 * <code><ul>
 *   <li>EWTTable.border</li>
 *   <li>EWTTable.scrollPaneBorder</li>
 * </ul></code>
 */
public class WindowsEWTTableUI extends BasicEWTTableUI
{
  private WindowsEWTTableUI()
  {
  }

  /**
   * Returns the shared UI delegate.
   */
  public static ComponentUI createUI(JComponent c)
  {
    // Created on the first request and shared by every table, pivot grid and pivot header.
    if (_sInstance == null)
      _sInstance = new WindowsEWTTableUI();

    return _sInstance;
  }

  /**
   * Returns the painter of the corners: a raised header item edge, lowered
   * when the "table.drawRaised" paint data is false.
   */
  public Painter getCornerPainter(JComponent c, int corner)
  {
    // The corner argument is ignored: all corners share one painter, built not pressable so it
    // never goes flat.
    return _sCornerPainter;
  }

  /**
   * Instantiates the "EWTTable.border" and "EWTTable.scrollPaneBorder"
   * defaults; null for any other key.
   */
  public static Object instantiate(
    UIDefaults defaults,
    Object     key,
    String     className)
  {
    // Both keys get the same two pixel sunken border instance.
    if ("EWTTable.border".equals(key) ||
        "EWTTable.scrollPaneBorder".equals(key))
      return _BORDER;

    return null;
  }

  private static WindowsEWTTableUI _sInstance;

  private static final Painter _sCornerPainter =
    new WindowsHeaderItemPainter("table.drawRaised", true, false);

  private static final Border _BORDER =
    new BorderAdapter(new WindowsInsetBorderPainter(false));
}
