/*
 * Paints a one-pixel black separator line between pivot header cells, with one shared instance per
 * orientation. paint does nothing when pivotTable.drawRaised is false. Otherwise it draws a solid
 * line when state bit 1 is clear and a dotted line of every other pixel when it is set, then
 * restores the previous color.
 */
package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

// --------------------------------------------------------------------
// ---  Paints single pixel patterned header separator.           -----
// --------------------------------------------------------------------
class WindowsPivotHeaderSeparator extends AbstractPainter
{
  // -- public api --

  public Dimension getMinimumSize(
    final PaintContext context)
  {
    // A single pixel in both directions is enough for the one-pixel line.
    return _sMIN_SIZE;
  }

  public int getRepaintFlags(
    final PaintContext context)
  {
    return 1;
  }

  public static Painter getVerticalSeparator()
  {
    if (_sVertical == null)
    {
      _sVertical = new WindowsPivotHeaderSeparator(false);
    }

    return _sVertical;
  }


  public static Painter getHorizontalSeparator()
  {
    if (_sHorizontal == null)
    {
      _sHorizontal = new WindowsPivotHeaderSeparator(true);
    }

    return _sHorizontal;
  }

  public void paint(
    PaintContext context,
    Graphics g,
    int x,
    int y,
    int width,
    int height)
  {
    // Nothing is painted unless the cells are drawn raised.
    Object raised = context.getPaintData(_PIVOT_HEADER_RAISED);

    // As in the cell border painter, missing data or a non-Boolean value counts as raised, so
    // drawing goes ahead.
    if (!((raised instanceof Boolean) ? ((Boolean)raised).booleanValue() : true))
      return;

    Color color = g.getColor();
    context.getPaintUIDefaults();
    // Black is used whatever the UIDefaults hold.
    g.setColor(Color.black);
    boolean solid = ((context.getPaintState() & 1) == 0);

    if (_horizontal)
    {
      _paintHorizontal(context, g, x, y, width, height, solid);
    }
    else
    {
      _paintVertical(context, g, x, y, width, height, solid);
    }

    if (color != null)
    {
      g.setColor(color);
    }
  }


  // -- locals --

  private WindowsPivotHeaderSeparator(boolean horizontal)
  {
    _horizontal = horizontal;
  }

  private void _paintHorizontal(
    PaintContext context,
    Graphics g,
    int x,
    int y,
    int width,
    int height,
    boolean solid)
  {
    // Only the top row of the area is drawn, however tall it is.
    int maxX = x + width - 1;
    if (!solid)
    {
      // Dotted: one pixel in every second column starting at x, so x 0 and width 5 set columns 0,
      // 2 and 4.
      for (int i = x; i <= maxX; i = i + 2)
      {
        g.drawLine(i, y, i, y);
      }
      return;
    }
    else if (solid)
    {
      g.drawLine(x, y, maxX, y);
      return;
    }
  }

  private void _paintVertical(
    PaintContext context,
    Graphics g,
    int x,
    int y,
    int width,
    int height,
    boolean solid)
  {
    int maxY = y + height - 1;
    if (!solid)
    {
      // The same pattern runs down the rows: y 0 and height 4 set rows 0 and 2.
      for (int i = y; i <= maxY; i = i + 2)
      {
        g.drawLine(x, i, x, i);
      }
      return;
    }
    else if (solid)
    {
      g.drawLine(x, y, x, maxY);
      return;
    }

  }

  private static Painter _sHorizontal;
  private static Painter _sVertical;
  private boolean _horizontal;

  private static final Dimension _sMIN_SIZE = new Dimension(1, 1);

  private static final String _PIVOT_HEADER_RAISED = "pivotTable.drawRaised";
}
