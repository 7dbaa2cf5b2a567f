/*
 * Windows delegate for a busy bar, shared by all components as one eagerly created instance. Its
 * painter tiles WindowsBusyBarPainter cells and stacks a TextPainter on them; it is built once and
 * kept in a static field. installUI applies the EWTBusyBar colors and border and makes the
 * component non-opaque, and instantiate builds that border on request.
 */
package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTBusyBarUI;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterStacker;
import oracle.bali.ewt.painter.PainterTiler;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.plaf.BorderAdapter;
import oracle.bali.ewt.plaf.PainterComponentUI;

/**
 * Windows UI delegate for a BusyBar.
 */
public class WindowsEWTBusyBarUI extends PainterComponentUI
  implements EWTBusyBarUI
{
  public static ComponentUI createUI(
    JComponent  component)
  {
    return _sInstance;
  }

  // overrides PainterComponentUI.getPainter
  protected Painter getPainter(JComponent component)
  {
    // Built on the first call, then shared by every busy bar, whatever component is passed.
    if (_sPainter == null)
    {
      // The painter for the BusyBar's background image
      _sPainter =
        new PainterStacker(
              new PainterTiler(new WindowsBusyBarPainter(),
                               6,
                               1),
              new TextPainter());
    }

    return(_sPainter);
  }


  // overrides ComponentUI.installUI
  public void installUI(
    JComponent  component
    )
  {
    LookAndFeel.installColors(component,
      "EWTBusyBar.background",
      "EWTBusyBar.foreground");

    LookAndFeel.installBorder(component,
      "EWTBusyBar.border");

    // Non-opaque, so whatever is behind the bar shows through wherever the painters leave pixels
    // unpainted.
    component.setOpaque(false);
  }

  // overrides ComponentUI.uninstallUI
  public void uninstallUI(
    JComponent component
    )
  {
    LookAndFeel.uninstallBorder(component);
  }

  public static Object instantiate(
                UIDefaults  uiDefaults, 
                Object      key, 
                String      prefix)
  {
    // A new adapter is built on each call for this key; any other key gives null.
    if ("EWTBusyBar.border".equals(key))
      return new BorderAdapter(
        new WindowsInsetBorderPainter(
          new FixedBorderPainter(2, 2, 2, 2), false, true));

    return null;
  }

  // 
  // PRIVATE STATIC DATA
  // 

  private static           Painter       _sPainter;
  private static WindowsEWTBusyBarUI _sInstance =
    new WindowsEWTBusyBarUI();

}
