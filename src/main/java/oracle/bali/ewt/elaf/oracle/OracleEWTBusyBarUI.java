/*
 * Supplies the Oracle look for a busy bar through one shared UI instance: installUI sets its
 * colors, border and non-opaque state, uninstallUI removes the border, and getPainter lazily
 * builds a single busy-bar painter around a text painter that every bar shares.
 */
package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTBusyBarUI;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.plaf.PainterComponentUI;

/**
 * The OLAF implementation of EWTBusyBarUI.
 */
public class OracleEWTBusyBarUI
  extends PainterComponentUI
  implements EWTBusyBarUI
{
  public OracleEWTBusyBarUI()
  {
  }


  public static ComponentUI createUI(JComponent b)
  {
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    LookAndFeel.installColors(c,
      "EWTBusyBar.background",
      "EWTBusyBar.foreground");
    LookAndFeel.installBorder(c, "EWTBusyBar.border");
    // Made non-opaque so whatever lies behind the bar shows through the areas the painter leaves
    // unpainted.
    c.setOpaque(false);
  }

  protected Painter getPainter(JComponent c)
  {
    if (_sPainter == null)
    {
      _sPainter = new OracleBusyBarPainter(new TextPainter());
    }

    return _sPainter;
  }

  /**
   * Only the border is reset; the colors installed above remain on the component.
   */
  public void uninstallUI(JComponent c)
  {
    //--- reset border ---
    LookAndFeel.uninstallBorder(c);
  }

  private static OracleEWTBusyBarUI _sInstance = new OracleEWTBusyBarUI();
  private static Painter            _sPainter;
}
