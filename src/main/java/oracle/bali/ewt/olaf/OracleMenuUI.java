/*
 * Paints menus through a reusable GraphicsProxy, which swaps the shared ColorScheme control-text
 * color for the controlText color from the menu's own UI defaults. After the superclass paints,
 * corner pixels are cleared with the background color. For a menu directly in a JMenuBar, each top
 * corner loses a three-pixel run. Otherwise, OracleMenuItemUI.drawSelection clears the four single
 * corner pixels.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

import oracle.bali.ewt.graphics.GraphicsProxy;

/**
 * UI for menus.
 */
public class OracleMenuUI
  extends BasicMenuUI
{
  public OracleMenuUI()
  {
  }

  public static ComponentUI createUI(
    JComponent c)
  {
    return new OracleMenuUI();
  }

  protected JComponent getComponent()
  {
    // Gives GProxy the menu item it uses to look up UI defaults.
    return menuItem;
  }

  /**
   * Paints the item and clears the corners of the selection.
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
    // The proxy is created once per UI instance and holds the target Graphics only while the
    // superclass paints; it is reset to null afterwards.
    if (_graphicsProxy == null)
    {
      _graphicsProxy = new GProxy(this);
    }

    // Substitute the control text color while the superclass paints
    _graphicsProxy.setGraphics(g);
    super.paintMenuItem(_graphicsProxy, c, checkIcon, arrowIcon,
                        background, foreground, defaultTextIconGap);
    _graphicsProxy.setGraphics(null);

    if (c.getParent() instanceof JMenuBar)
    {
      Dimension size = c.getSize();

      Color oldColor = g.getColor();
      g.setColor(c.getBackground());
      // Clears three pixels at each top corner: along the top row and down the outer column.
      g.drawLine(0, 0, 2, 0);
      g.drawLine(0, 1, 0, 2);
      g.drawLine(size.width-3, 0, size.width-1, 0);
      g.drawLine(size.width-1, 1, size.width-1, 2);
      g.setColor(oldColor);
    }
    else
    {
      // Don't round the top corners when in a menu!
      OracleMenuItemUI.drawSelection(g, c);
    }

  }

  private GProxy _graphicsProxy;

  private static class GProxy extends GraphicsProxy
  {
    public GProxy(OracleMenuUI ui)
    {
      super(null);
      _ui = ui;
    }

    public Graphics getGraphics()
    {
      return _g;
    }

    public void setColor(
      Color  c)
    {

      // Compares by identity, so only that exact Color instance is replaced; equal colors from
      // other instances pass through unchanged.
      if (c == ColorScheme.__sControlText)
      {
        c = OracleUIUtils.getUIDefaults(_ui.getComponent())
                .getColor("controlText");
      }
      super.setColor(c);
    }

    public void setGraphics(Graphics graphics)
    {
      _g = graphics;
    }

    private final OracleMenuUI _ui;
    private Graphics _g;
  }
}
