package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTSpinnerUI;
import oracle.bali.ewt.plaf.BorderAdapter;

/**
 * UI delegate for spin boxes in the Windows look: the text and the spin
 * button share one sunken edge.
 * <br><b><code>UIDefaults</code> used:</b>
 * <code><ul>
 *   <li>EWTSpinner.background</li>
 *   <li>EWTSpinner.foreground</li>
 *   <li>EWTSpinner.border</li>
 * </ul></code>
 */
public class WindowsEWTSpinnerUI extends BasicEWTSpinnerUI
{
  /**
   * Creates the UI delegate.
   */
  protected WindowsEWTSpinnerUI()
  {
  }

  /**
   * Returns the shared UI delegate.
   */
  public static ComponentUI createUI(JComponent c)
  {
    // Created on the first request, then shared by every spinner.
    if (_sInstance == null)
      _sInstance = new WindowsEWTSpinnerUI();

    return _sInstance;
  }

  /**
   * Instantiates the "EWTSpinner.border" default; null for any other key.
   */
  public static Object instantiate(
    UIDefaults defaults,
    Object     key,
    String     className)
  {
    // Each lookup builds a new adapter around a new two pixel inset painter, which surrounds both
    // the text and the spin button.
    if ("EWTSpinner.border".equals(key))
      return new BorderAdapter(new WindowsInsetBorderPainter());

    return null;
  }

  private static WindowsEWTSpinnerUI _sInstance;
}
