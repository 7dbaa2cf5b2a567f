/*
 * Draws a separator two pixels thick, horizontal or vertical, centered across the painted area. It
 * is made of two one-pixel lines in two colors, and the end pixels of each line are swapped so the
 * ends look bevelled. The constructor flags set the orientation, which color goes on the top or
 * left line, and which UIDefaults keys supply the colors. In the disabled paint state both lines
 * use one flat color.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;

/**
 * 3D vertical or horizontal separator painter.
 */
class ThreeDSeparatorPainter extends AbstractPainter
{
  public ThreeDSeparatorPainter(
    boolean isInset,
    boolean isHorizontal,
    boolean lightColors)
  {
    _isInset       = isInset;
    _isHorizontal  = isHorizontal;
    _lightColors  = lightColors;
  }

  /**
   * Two pixels in each direction, one for each line of the separator.
   */
  public final Dimension getMinimumSize(PaintContext context)
  {
    return new Dimension(2,2);
  }

  public int getRepaintFlags(
    PaintContext       context)
  {
    return 4;
  }

  public void paint(
    PaintContext       context,
    Graphics           g,
    int                x,
    int                y,
    int                width,
    int                height
    )
  {
    Color orig = g.getColor();
    UIDefaults defaults = context.getPaintUIDefaults();
     
    Color lightColor;
    Color darkColor;

    // 4 is the disabled paint state
    if ((context.getPaintState() & 4) != 0)
    {
      if (_lightColors)
        lightColor = defaults.getColor("normalIntensity");
      else
        lightColor = defaults.getColor("controlShadowDark");
      // When disabled, both lines share one color, so there is no 3D effect.
      darkColor = lightColor;
    } 
    else
    {
      if (_lightColors)
      {
        lightColor = defaults.getColor("darkIntensity");
        darkColor = Color.white;
      }
      else
      {
        lightColor = defaults.getColor("controlDkShadow");
        darkColor = defaults.getColor("controlLtHighlight");
      }
    }

    // Draw a shadow on the appropriate side, and highlight on the
    //  other

    // Swap the colors unless we are supposed to be inset
    Color topLeft;
    Color bottomRight;
    // Inset puts lightColor on the top or left line; otherwise the two colors swap.
    if (_isInset)
    {
      topLeft     = lightColor;
      bottomRight = darkColor;
    }
    else
    {
      topLeft     = darkColor;
      bottomRight = lightColor;
    }
    
    if (_isHorizontal)
    {
      // Draw the horizontal separator
      int xLastPixel = x + width - 1;
      // Places the two rows at the middle of the area, so y 0 and height 10 give rows 4 and 5.
      int yMiddlePixel = y + ((height - 2) / 2);
      
      g.setColor(topLeft);
      // The top row stops one pixel short of the right end, which gets the bottom-right color; the
      // bottom row's first pixel gets the top-left color. With x 0 and width 10, the top row
      // covers 0 to 8 and the bottom row 1 to 9.
      g.drawLine(x, 
                 yMiddlePixel, 
                 xLastPixel - 1, 
                 yMiddlePixel);

      yMiddlePixel += 1;
      g.drawLine(x, 
                 yMiddlePixel, 
                 x, 
                 yMiddlePixel);

      g.setColor(bottomRight);
      g.drawLine(x + 1, 
                 yMiddlePixel, 
                 xLastPixel, 
                 yMiddlePixel);
      
      yMiddlePixel -= 1;
      g.drawLine(xLastPixel, 
                 yMiddlePixel, 
                 xLastPixel, 
                 yMiddlePixel);
    }
    else
    {
      // Draw the vertical separator line 
      int yLastPixel = y + height - 1;
      // Mirrors the horizontal case along the x axis: x 0 and width 10 give columns 4 and 5, with
      // the end pixels swapped in the same way.
      int xMiddlePixel = x + ((width - 2) / 2);
      
      g.setColor(topLeft);
      g.drawLine(xMiddlePixel, 
                 y, 
                 xMiddlePixel, 
                 yLastPixel - 1);

      xMiddlePixel += 1;
      g.drawLine(xMiddlePixel, 
                 y, 
                 xMiddlePixel, 
                 y);

      g.setColor(bottomRight);
      g.drawLine(xMiddlePixel, 
                 y + 1, 
                 xMiddlePixel, 
                 yLastPixel);

      xMiddlePixel -= 1;
      g.drawLine(xMiddlePixel, 
                 yLastPixel, 
                 xMiddlePixel, 
                 yLastPixel);
    }

    // Restores the caller's color, which was changed twice while drawing.
    g.setColor(orig);
  }

  private boolean    _isInset;
  private boolean    _isHorizontal;
  private boolean    _lightColors;
}
