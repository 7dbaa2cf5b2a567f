package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints a one pixel line, solid or dotted, across the middle of its area
 * in the current color of the graphics.
 */
public class LinePainter extends AbstractPainter
{
  /**
   * Creates a line painter.
   * @param horizontal true for a horizontal line, false for a vertical one
   * @param dotted true to paint every other pixel only
   */
  public LinePainter(boolean horizontal, boolean dotted)
  {
    _horizontal = horizontal;
    _dotted = dotted;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    // One pixel thick across the line, with no length of its own.
    return _horizontal ? new Dimension(0, 1) : new Dimension(1, 0);
  }

  public boolean isTransparent(PaintContext context)
  {
    // Only the line is painted; the rest of the area is left alone.
    return true;
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    if (_horizontal)
    {
      // The middle row: a height of 5 or of 4 both give y + 2.
      int lineY = y + height / 2;

      if (!_dotted)
        g.drawLine(x, lineY, x + width - 1, lineY);
      else
        for (int i = x; i < x + width; i += 2)
          g.drawLine(i, lineY, i, lineY);
    }
    else
    {
      int lineX = x + width / 2;

      if (!_dotted)
        g.drawLine(lineX, y, lineX, y + height - 1);
      else
        for (int i = y; i < y + height; i += 2)
          g.drawLine(lineX, i, lineX, i);
    }
  }

  private final boolean _horizontal;
  private final boolean _dotted;
}
