/*
 * Paints a tooltip outline with cut corners in the "windowBorder" color, plus a dark shadow along
 * the bottom and right edges in "veryDarkIntensity". Both colors come from the paint context's UI
 * defaults. Fixed insets and fill insets, shared by all instances, are returned for layout, and
 * the border reports itself transparent.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/*-***************************************************************************
** ToolTipBorderPainter
*****************************************************************************-*/

class ToolTipBorderPainter extends AbstractBorderPainter
{
  /**
   * Paints border
   */
  protected void paintBorder(PaintContext ctx, Graphics g,
                             int x, int y, int width, int height)
  {
    Color c = g.getColor();
    // The outline stays inside x..x1-1 and y..y1-1, and only shadow pixels use column x1 and row
    // y1. Example: x=0, width=20 gives x1=19. The top edge runs from 2 to 16, the right edge is
    // column 18 and the shadow is column 19.
    int x1  = x + width  - 1;
    int y1  = y + height - 1;

    UIDefaults defaults = ctx.getPaintUIDefaults();
    g.setColor(defaults.getColor("windowBorder"));

    g.drawLine(x + 2,  y,        x1 - 3,      y);
    // Single pixels like this one join the straight edges diagonally, cutting each corner.
    g.drawLine(x1 - 2, y + 1,    x1 - 2,      y + 1);

    g.drawLine(x1 - 1, y + 2,    x1 - 1,      y1 - 3);
    g.drawLine(x1 - 2, y1 - 2,   x1 - 2,      y1 - 2);

    g.drawLine(x + 2,  y1 - 1,   x1 - 3,      y1 - 1);
    g.drawLine(x + 1,  y1 - 2,   x + 1,       y1 - 2);

    g.drawLine(x,      y + 2,    x,           y1 - 3);
    g.drawLine(x + 1,  y + 1,    x + 1,       y + 1);

    // The shadow starts at x+4 along the bottom and at y+4 along the right, so it appears offset
    // from the outline.
    g.setColor(defaults.getColor("veryDarkIntensity"));
    g.drawLine(x + 4,  y1,       x1 - 2,      y1);
    g.drawLine(x1 - 2, y1 - 1,   x1 - 1,      y1 - 1);
    g.drawLine(x1 - 1, y1 - 2,   x1 - 1,      y1 - 2);

    g.drawLine(x1,     y + 4,    x1,          y1 - 2);
    g.setColor(c);
  }

  /**
   * Constructor
   */
  public ToolTipBorderPainter()
  {
  }

  /**
   * @return Fill insets
   */
  public ImmInsets getOwnFillInsets(PaintContext ctx)
  {
    return _sFillInsets;
  }

  /**
   * @return insets
   */
  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    return _sInsets;
  }

  /**
   * @return true if transparent
   */
  protected boolean isBorderTransparent(PaintContext ctx)
  {
    return true;
  }

  // insets
  static private ImmInsets _sInsets     = new ImmInsets(3, 3, 4, 4);
  /**
   * Static, so every instance returns these same inset objects.
   */
  static private ImmInsets _sFillInsets = new ImmInsets(1, 1, 2, 2);

}
