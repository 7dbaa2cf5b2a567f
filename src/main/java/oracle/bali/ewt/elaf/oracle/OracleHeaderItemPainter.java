package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The raised edge of a header item in the Oracle look, pressed while the
 * item is armed.  An item at an outer corner of its table (the first or the
 * last edge of its header) gets a rounded corner there, like the extra
 * canvas of the header.
 */
class OracleHeaderItemPainter extends AbstractBorderPainter
{
  /**
   * Creates the edge of an item of a horizontal or vertical header.
   * @param first true to round the corner before the item
   * @param last true to round the corner after the item
   */
  public OracleHeaderItemPainter(
    boolean horizontal,
    boolean first,
    boolean last)
  {
    _horizontal = horizontal;
    _first = first;
    _last = last;
  }

  /**
   * Adds the armed state, which draws the item pressed.
   */
  public int getRepaintFlags(PaintContext context)
  {
    return super.getRepaintFlags(context) | STATE_ARMED_CHANGED |
           STATE_ACTIVE_CHANGED;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _INSETS;
  }

  protected void paintBorder(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    UIDefaults defaults = context.getPaintUIDefaults();
    int state = context.getPaintState();
    Color oldColor = g.getColor();
    Color outside = defaults.getColor("normalIntensity");
    int right = x + width - 1;
    int bottom = y + height - 1;

    boolean pressed = (state & PaintContext.STATE_ARMED) != 0;
    boolean highlight = !pressed &&
                        ((state & PaintContext.STATE_INACTIVE) == 0);

    if (pressed)
    {
      g.setColor(defaults.getColor("darkIntensity"));
      g.drawLine(x, y, right, y);
      g.drawLine(x, y, x, bottom);
    }
    else
    {
      g.setColor(outside);
      g.drawLine(x, bottom, right, bottom);
      g.drawLine(right, y, right, bottom);

      if (highlight)
      {
        g.setColor(Color.white);
        g.drawLine(x, y, right, y);
        g.drawLine(x, y, x, bottom);

        g.setColor(defaults.getColor("control"));
        g.drawLine(x, bottom, x, bottom);
        g.drawLine(right, y, right, y);
      }
    }

    // the rounded corners: the first one is the upper left, the last one
    // the upper right of a horizontal item, the lower left of a vertical one
    if (_first)
      _paintCorner(g, outside, highlight, x, y, 1, 1);

    if (_last)
    {
      if (_horizontal)
        _paintCorner(g, outside, highlight, right, y, -1, 1);
      else
        _paintCorner(g, outside, highlight, x, bottom, 1, -1);
    }

    g.setColor(oldColor);
  }

  // paints the corner pixel and its two neighbours along the edges in the
  // outside color, and the pixel within it white when highlighted
  private static void _paintCorner(
    Graphics g,
    Color    outside,
    boolean  highlight,
    int      x,
    int      y,
    int      dx,
    int      dy)
  {
    g.setColor(outside);
    g.drawLine(x, y, x + dx, y);
    g.drawLine(x, y, x, y + dy);

    if (highlight)
    {
      g.setColor(Color.white);
      g.drawLine(x + dx, y + dy, x + dx, y + dy);
    }
  }

  private final boolean _horizontal;
  private final boolean _first;
  private final boolean _last;

  private static final ImmInsets _INSETS = new ImmInsets(1, 1, 1, 1);
}
