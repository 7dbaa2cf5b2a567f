/*
 * Paints the corner cell of a crosstab: it fills the given rectangle with the look-and-feel
 * "control" color, then draws a right edge and a bottom edge in "normalIntensity" when the paint
 * data for the crosstab's vertical and horizontal keys is true, and finally restores the caller's
 * color. One shared instance is created on first request and handed out after that.
 */
package oracle.dss.util.gui.layout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

public class CornerPainter extends AbstractPainter
{
  private CornerPainter()
  {
  }


  public static Painter getPainter()
  {
    if (_sPainter == null)
    {
      _sPainter = new CornerPainter();
    }
    return _sPainter;
  }


  /**
   * The corner painter has no minimum size.
   */
  @Override
  public Dimension getMinimumSize(PaintContext paintContext)
  {
    return new Dimension(0, 0);
  }

  @Override
  public int getRepaintFlags(PaintContext paintContext)
  {
    return 128;
  }

  @Override
  public void paint(PaintContext paintContext,
                    Graphics graphics,
                    int x,
                    int y,
                    int width,
                    int height)
  {
    Color color = graphics.getColor();

    UIDefaults     uiDefaults = paintContext.getPaintUIDefaults();

    int            xStart = x;
    // Last pixel column inside the rectangle, so the line stays in bounds: x 0 and width 10 give
    // 9; yEnd works the same way for rows.
    int            xEnd   = x + width - 1;
    int            yStart = y;
    int            yEnd   = y + height - 1;
    Color          controlColor = uiDefaults.getColor("control");
    Color          normalIntensityColor = uiDefaults.getColor("normalIntensity");

    Object         horizontalProperty = paintContext.getPaintData(Crosstab.KEY_HORIZONTAL);
    // A missing key (null) or any non-Boolean value counts as not visible.
    boolean        isHorizontalVisible = Boolean.TRUE.equals(horizontalProperty);

    Object         verticalProperty = paintContext.getPaintData(Crosstab.KEY_VERTICAL);
    boolean        isVerticalVisible = Boolean.TRUE.equals(verticalProperty);

    graphics.setColor(controlColor);
    graphics.fillRect(xStart, yStart, width, height);

    graphics.setColor(normalIntensityColor);
    if (isVerticalVisible)
    {
      graphics.drawLine(xEnd, yStart, xEnd, yEnd);
    }
    if (isHorizontalVisible)
    {
      graphics.drawLine(xStart, yEnd, xEnd, yEnd);
    }

    // The caller's color is put back so later drawing on the same Graphics is unaffected.
    if (color != null)
    {
      graphics.setColor(color);
    }
  }


  private static Painter _sPainter = null;
}
