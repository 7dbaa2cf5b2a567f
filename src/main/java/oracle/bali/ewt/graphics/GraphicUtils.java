package oracle.bali.ewt.graphics;

import java.awt.Graphics;

/**
 * This class provides a variety of methods useful when working with graphics.
 */
public class GraphicUtils
{
  /**
   * Private so that this class, which has only static methods, cannot be instantiated.
   */
  private GraphicUtils()
  {
  }

  /**
   * Renders a line that connects <CODE>x1,y1</CODE> to <CODE>x2,y2</CODE> that 
   * simulates a line pattern of 1 on, 1 off (like drawing a Focus Rectangle for 
   * a focus).
   * @param graphics the Graphics for this Component.
   */
  public static void drawDottedLine(Graphics graphics, int x1, int y1, int x2, int y2)
  {
    if (x1 == x2)
    {
      int i;
      if (y1 > y2)
      {
        i = y2;
        y2 = y1;
        y1 = i;
      }

      // This is the parity of x+y, written as an XOR of the low bits. Starting on a point where
      // x+y is even keeps every dotted line on the same checkerboard, so lines that meet line up.
      // The Java precedence here is (x1&1) ^ (y1&1).
      if ((x1 & 0x1 ^ y1 & 0x1) != 0)
      {
        y1++;
      }

      // Every second point is plotted, and the lower end is always handled first because the
      // endpoints were swapped above.
      for (i = y1; i <= y2; i += 2)
      {
        graphics.drawLine(x1, i, x1, i);
      }
    }
    else if (y1 == y2)
    {
      int i;
      if (x1 > x2)
      {
        i = x2;
        x2 = x1;
        x1 = i;
      }

      if ((x1 & 0x1 ^ y1 & 0x1) != 0)
      {
        x1++;
      }

      for (i = x1; i <= x2; i += 2)
      {
        graphics.drawLine(i, y1, i, y1);
      }
    }
    else
    {
      // Diagonal lines are rejected with an exception, unlike drawLine, which silently draws
      // nothing.
      throw new IllegalArgumentException("Only horizontal and vertical lines");
    }
  }

  /**
   * Draw a line with a specified width between (x1,y1) and (x2,y2) using the 
   * current color and paint mode of a graphics context.
   * <CODE>setColor</CODE> and <CODE>setPaintMode</CODE>. If the points are not 
   * horizontal or vertical (x1 != x2 && y1 != y2), then nothing will be drawn.
   * This call can be used to generate lines that are the same thickness when
   * drawn, unlike the Graphics.drawLine method which will always result in 
   * a line one pixel high when the supplied points do not cross pixel bounds.
   * @param g The Graphics context to draw into.
   * @param x1 The first x coordinate of the position of the line.
   * @param y1 The first y coordinate of the position of the line.
   * @param x2 The second x coordinate of the position of the line.
   * @param y2 The second y coordinate of the position of the line.
   * @param width The width of the line.
   */
  public static void drawLine(
    Graphics g,
    int x1,
    int y1,
    int x2,
    int y2,
    int width)
  {
    // Diagonal input draws nothing at all, even when the width is 1.
    if (x1 != x2 && y1 != y2) return;
    if (width == 0 || width == 1)
    {
      g.drawLine(x1, y1, x2, y2);
    }
    else
    {
      int x = 0;
      int y = 0;
      int w = 0;
      int h = 0;
      if (x1 == x2)
      {
        // The band is centered on the line, e.g. width 3 at x=10 covers x 9..11. For an even width
        // the extra column falls on the lower side.
        x = x1 - width / 2;
        w = width;
        if (y1 < y2)
        {
          y = y1;
          // The +1 includes both endpoints, matching Graphics.drawLine, which covers both ends.
          h = y2 - y1 + 1;
        }
        else
        {
          y = y2;
          h = y1 - y2 + 1;
        }
      }
      else
      {
        y = y1 - width / 2;
        h = width;
        if (x1 < x2)
        {
          x = x1;
          w = x2 - x1 + 1;
        }
        else
        {
          x = x2;
          w = x1 - x2 + 1;
        }
      }
      g.fillRect(x, y, w, h);
    }
  }

  /**
   * Draw a rectangle with a specified width using the 
   * current color and paint mode of a graphics context.
   * <CODE>setColor</CODE> and <CODE>setPaintMode</CODE>. This call can 
   * be used to generate lines that are the same thickness when
   * drawn, unlike the Graphics.drawLine method which will always result 
   * in a line one pixel high when the supplied points do not cross pixel 
   * bounds.
   * @param g The Graphics context to draw into.
   * @param x The x coordinate of the position of the rect.
   * @param y The y coordinate of the position of the rect.
   * @param w The width of the rect.
   * @param h The height of the rect.
   * @param lineWidth The width of the line to render.
   */
  public static void drawRect(
    Graphics g,
    int x,
    int y,
    int w,
    int h,
    int lineWidth)
  {
    if (lineWidth == 0 || lineWidth == 1)
    {
      g.drawRect(x, y, w, h);
    }
    else
    {
      // The horizontal edges are extended by offset on each side so that they cover the corners of
      // the thick vertical edges.
      int offset = lineWidth / 2;
      int x1 = x - offset;
      int x2 = x1 + w + lineWidth - 1;
      drawLine(g, x1, y, x2, y, lineWidth);
      drawLine(g, x1, y + h, x2, y + h, lineWidth);
      int y1 = y + offset;
      // The vertical edges stop short of the horizontal bands so that the corners are not filled
      // twice. This matters in XOR mode, where overlapping fills would cancel out.
      int y2 = y + h - offset - 1;
      drawLine(g, x, y1, x, y2, lineWidth);
      drawLine(g, x + w, y1, x + w, y2, lineWidth);
    }
  }
}
