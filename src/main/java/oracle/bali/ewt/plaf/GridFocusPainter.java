package oracle.bali.ewt.plaf;

import java.awt.Graphics;

import oracle.bali.ewt.graphics.GraphicUtils;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The one pixel dotted focus rectangle of grid and header cells, in the
 * current color of the graphics.
 */
public class GridFocusPainter extends AbstractBorderPainter
{
  /**
   * Returns the shared focus border painter.
   */
  public static BorderPainter getBorderPainter()
  {
    // One shared instance; it holds no state.
    return _sInstance;
  }

  private GridFocusPainter()
  {
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    // One pixel on each side, the width of the dotted line.
    return _INSETS;
  }

  protected void paintBorder(PaintContext context, Graphics g,
                             int x, int y, int width, int height)
  {
    // The last pixel inside the bounds: x 10 with width 5 covers 10 to 14, so x1 is 14.
    int x1 = x + width - 1;
    int y1 = y + height - 1;

    GraphicUtils.drawDottedLine(g, x, y, x1, y);
    GraphicUtils.drawDottedLine(g, x, y1, x1, y1);
    GraphicUtils.drawDottedLine(g, x, y, x, y1);
    GraphicUtils.drawDottedLine(g, x1, y, x1, y1);
  }

  private static final ImmInsets _INSETS = new ImmInsets(1, 1, 1, 1);

  private static final GridFocusPainter _sInstance = new GridFocusPainter();
}
