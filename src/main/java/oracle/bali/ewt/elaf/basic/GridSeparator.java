/*
 * Draws one-pixel grid separator lines from two shared static instances, one horizontal and one
 * vertical, each created on first request. paint sets controlShadow, after which the horizontal
 * instance draws along row y and the vertical one along column x. The graphics color is restored
 * afterwards.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Separator for the grid.
 *
 * It paints a single line in the color: UIDefaults controlShadow
 * <p>
 * If the current PaintContext.getPaintState() has the disabled
 * bit set, the line alternates pixels of controlShadow and
 * "Grid.disabledBackground".
 *
 */

class GridSeparator 
  extends AbstractPainter 
  implements UIResource
{
  public static Painter getHorizontalSeparator()
  {
    if (_sHorizontal == null)
    {
      _sHorizontal = new GridSeparator(true);
    }
    
    return _sHorizontal;
  }
  
  public static Painter getVerticalSeparator()
  {
    if (_sVertical == null)
    {
      _sVertical = new GridSeparator(false);
    }
    
    return _sVertical;
  }


  /**
   * Gets the minimum size for this painter given paint context passed.
   */

  public Dimension getMinimumSize(PaintContext context)
  {
    // One pixel each way, whatever the orientation.
    return new Dimension(1, 1);
  }

  /**
   * Gets the repaint flags for this painter.
   */
  public int getRepaintFlags(PaintContext context)
  {
    return 1;
  }

  public void paint(PaintContext context,
                    Graphics g,
                    int x, int y, int width, int height)
  {
    Color oldColor = g.getColor();
    
    UIDefaults defaults = context.getPaintUIDefaults();
    g.setColor(defaults.getColor("controlShadow"));
    
    int state = context.getPaintState();
    // enabled means bit 1 is clear. The horizontal path ignores height and the vertical path
    // ignores width.
    boolean enabled = ((state & 1) == 0);
    
    if (_horizontal)
    {
      _paintHorizontal(context, g, x, y, width, height, enabled);
    }
    else
    {
      _paintVertical(context, g, x, y, width, height, enabled);      
    }
    
    if (oldColor != null)
      g.setColor(oldColor);
  }
    

  private GridSeparator(boolean horizontal)
  {
    _horizontal = horizontal;
  }
  

  private void _paintHorizontal(PaintContext context, 
                                Graphics g, int x, int y, 
                                int width, int height,
                                boolean enabled)
  {
    int x2 = x + width - 1;
    if (!enabled)
    {
      Color oldColor = g.getColor();
      UIDefaults defaults = context.getPaintUIDefaults();
      Color disabledFill = defaults.getColor("Grid.disabledBackground");

      // Steps two pixels at a time, drawing shadow at px and the disabled fill at px+1: x 0 and
      // width 4 give shadow at 0 and 2 and fill at 1 and 3.
      for (int px = x; px <= x2; px +=2)
      {
        // oldColor here is the controlShadow that paint just set, so each pass switches back to it
        // before drawing the shadow pixel.
        g.setColor(oldColor);
        g.drawLine(px, y, px, y);
        g.setColor(disabledFill);
        g.drawLine(px + 1, y, px + 1, y);
      }
    }
    else
    {
      g.drawLine(x, y, x2, y);
    }      
  }

  private void _paintVertical(PaintContext context, 
                              Graphics g, int x, int y, 
                              int width, int height,
                              boolean enabled)
  {
    int y2 = y + height - 1;
    if (!enabled)
    {
      Color oldColor = g.getColor();
      UIDefaults defaults = context.getPaintUIDefaults();
      Color disabledFill = defaults.getColor("Grid.disabledBackground");

      // Same two-pixel stepping as the horizontal case, down column x.
      for (int py = y; py <= y2; py +=2)
      {
        g.setColor(oldColor);
        g.drawLine(x, py, x, py);
        g.setColor(disabledFill);
        g.drawLine(x, py + 1, x, py + 1);
      }
    }
    else
    {
      g.drawLine(x, y, x, y2);
    }      
  }  
  
  /**
   * true for the horizontal instance; fixed at construction.
   */
  private boolean _horizontal;

  private static Painter _sHorizontal;
  private static Painter _sVertical;
}
