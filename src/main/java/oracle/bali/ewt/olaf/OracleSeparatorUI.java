/*
 * UI delegate for JSeparator that sizes, hit-tests and paints through OracleUIUtils helpers,
 * passing itself as the PainterUI. Those helpers call getPainter, which picks the separator
 * painter by the separator's orientation. installUI registers a paint context on the component and
 * uninstallUI removes it. A single instance serves every separator.
 */
package oracle.bali.ewt.olaf;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.SeparatorUI;

import oracle.bali.ewt.painter.Painter;

//-----------------------------------------------------------------------------
public class OracleSeparatorUI
  extends SeparatorUI
  implements PainterUI
{
  //---------------------------------------------------------------------------
  protected OracleSeparatorUI()
  {
  }
  
  
  //---------------------------------------------------------------------------
  public boolean contains(
    JComponent component,
    int        x, 
    int        y
    )
  {
    // Hit testing is delegated with this UI as the PainterUI.
    return OracleUIUtils.contains(this, component, x, y);
  }


  //---------------------------------------------------------------------------
  public static ComponentUI createUI(
    JComponent UNUSED_component
    )
  {
    // The component argument is ignored and one shared delegate is returned, so this class must
    // hold no per-component state; anything per component lives in the paint context stored on the
    // component.
    return _sInstance;
  }
  
  
  //---------------------------------------------------------------------------
  public Dimension getMaximumSize(JComponent UNUSED_component)
  {
    // With a null result, JComponent falls back to the Container default maximum size instead of a
    // size from this delegate.
    return null;
  }

  
  //---------------------------------------------------------------------------
  public Dimension getMinimumSize(
    JComponent component
    )
  {
    // Minimum and preferred sizes both come from the helper working with this PainterUI.
    return OracleUIUtils.getMinimumSize(this, component);
  }

  
  //---------------------------------------------------------------------------
  public Painter getPainter(
    JComponent component
    )
  {
    // The cast assumes the component is a JSeparator; any orientation other than HORIZONTAL gets
    // the vertical painter.
    return OracleSeparatorPainter.getPainter(
                     ((JSeparator)component).getOrientation() ==
                     SwingUtilities.HORIZONTAL);
  }


  //---------------------------------------------------------------------------
  public Dimension getPreferredSize(
    JComponent component
    )
  {
    return OracleUIUtils.getPreferredSize(this, component);
  }

  
  //---------------------------------------------------------------------------
  public void installUI(
    JComponent component
    )
  {
    super.installUI(component);
    // Adds the per-component paint context the helper methods use; uninstallUI removes it again.
    OracleUIUtils.putPaintContext(component);
    // Not opaque, so the parent's background shows around the one-pixel line.
    component.setOpaque(false);
    // LookAndFeel.installColors only replaces colors that are null or UIResource values, so colors
    // the application set explicitly are kept.
    LookAndFeel.installColors(component, "Separator.background",
                              "Separator.foreground");
  }


  //---------------------------------------------------------------------------
  public void paint(
    Graphics   g,
    JComponent component
    )
  {
    OracleUIUtils.paint(this, g, component);
  }
  

  //---------------------------------------------------------------------------
  public void uninstallUI(
    JComponent component
    )
  {
    super.uninstallUI(component);
    // Removes the context added in installUI, after the basic uninstall has run.
    OracleUIUtils.removePaintContext(component);
  }

  //---------------------------------------------------------------------------
  private static final OracleSeparatorUI _sInstance = new OracleSeparatorUI();
}
