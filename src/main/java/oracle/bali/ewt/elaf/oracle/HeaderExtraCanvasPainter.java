package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * A simple border painter for drawing a header area.  A vertical and
 * horizontal version of the border are available, optionally with a
 * curved last edge.
 */
class HeaderExtraCanvasPainter extends AbstractBorderPainter
{

  /**
   * Creates the painter for the given orientation, optionally curving
   * the last edge.
   */
  public HeaderExtraCanvasPainter(boolean isHorizontal, boolean curvedLastEdge)
  {
    super();
    _horizontal = isHorizontal;
    _curvedLastEdge = curvedLastEdge;
  }

  /**
   * helper method to render the border in the horizontal case.
   * 
   * @param context
   * @param g
   * @param x
   * @param y
   * @param w
   * @param h
   */
  private void _paintHorizontalBorder(PaintContext context, Graphics g, 
                                             int x, int y, int w, int h)
  {
    final int paintState = context.getPaintState();
    final UIDefaults defaults = context.getPaintUIDefaults();
    
    // x2 and y2 are the last pixel column and row inside the area; for example, y = 0 and h = 20
    // give y2 = 19.
    int y2 = (y + h) - 1, x2 = (x + w) - 1;
    Color outside2 = defaults.getColor("control");
    Color outside = defaults.getColor("normalIntensity");
    Color outside3 = defaults.getColor("darkIntensity");

    g.setColor(outside);
    // The bottom edge is drawn in every paint state.
    g.drawLine(x, y2, x2, y2);

    if (_curvedLastEdge)
    {
      // fringe on the last corner
      g.drawLine(x2 - 1, y, x2, y);
      g.drawLine(x2,     y + 1, x2, y + 1);
    }
    
    // With paint state bit 4 set, only the bottom edge and the curve fringe are drawn.
    if ((paintState & 4) == 0)
    {
      g.setColor(Color.white);

      int topRight;
      if (_curvedLastEdge)
      {
        // fringe on the last corner
        g.drawLine(x2 - 1, y + 1, x2 - 1, y + 1);
        // The white top edge stops two pixels short so the curved corner stays visible.
        topRight = x2 - 2;
      }
      else
      {
        topRight = x2;
      }
      
      // top edge
      g.drawLine(x, y, topRight, y);

      // left edge of border 
      g.drawLine(x, y, x, y2);

      if (_curvedLastEdge)
      {
        // used for the last corner
        g.setColor(outside);
        // Drawn after the white edges so the right edge keeps the outside colour.
        g.drawLine(x2, y, x2, y2);
      }
      
      // Corner pixels are set last so they overwrite the edge colours at those points.
      g.setColor(outside2);
      g.drawLine(x, y2, x, y2);
      g.drawLine(x2, y, x2, y);
    }

  }

  /**
   * helper method to render the border in the vertical case.
   * 
   * @param context
   * @param g
   * @param x
   * @param y
   * @param w
   * @param h
   */
  private void _paintVerticalBorder(PaintContext context, Graphics g, 
                                             int x, int y, int w, int h)
  {
    final int paintState = context.getPaintState();
    final UIDefaults defaults = context.getPaintUIDefaults();

    int y2 = (y + h) - 1, x2 = (x + w) - 1;
    Color outside2 = defaults.getColor("control");
    Color outside = defaults.getColor("normalIntensity");
    
    g.setColor(outside);
    // This mirrors the horizontal form: the right edge is always drawn, and the curve sits at the
    // bottom-left corner.
    g.drawLine(x2, y, x2, y2);

    if (_curvedLastEdge)
    {
      // fringe on the last corner
      g.setColor(outside);
      g.drawLine(x, y2 - 1, x, y2);
    
      g.drawLine(x + 1, y2, x + 1, y2); 
    }

    if ((paintState & 4) == 0)
    {
      g.setColor(Color.white);

      int leftBottom;
      if (_curvedLastEdge)
      {
        // fringe on the last corner
        g.drawLine(x + 1, y2 - 1, x + 1, y2 - 1);
        // The white left edge stops two pixels above the bottom so the curve stays visible.
        leftBottom = y2 - 2;
      }
      else
      {
        leftBottom = y2;
      }
      
      // top edge
      g.drawLine(x, y, x2, y);

      // left edge of border 
      g.drawLine(x, y, x, leftBottom);
      
      if (_curvedLastEdge)
      {
        // used for the last corner
        g.setColor(outside);
        // Drawn after the white edges so the bottom row keeps the outside colour.
        g.drawLine(x, y2, x2, y2);
      }
    
      g.setColor(outside2);
      g.drawLine(x, y2, x, y2);
      g.drawLine(x2, y, x2, y);
    }
  
  }

  /**
   * Returns the border insets
   */
  protected ImmInsets getOwnInsets(PaintContext context)
  {
    // One pixel on every side, matching the single-pixel lines that are drawn.
    return _sInsets;
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    return false;
  }
  
  /**
   * paint our border
   * 
   * @param context
   * @param g
   * @param x
   * @param y
   * @param w
   * @param h
   */
  protected void paintBorder(PaintContext context, Graphics g, 
                             int x, int y, int w, int h)
  {
    // Save the current color so that it can be restore upon
    // completion of painting.
    Color c = g.getColor();

    if (_horizontal)
      _paintHorizontalBorder(context, g, x, y, w, h);
    else
      _paintVerticalBorder(context, g, x, y, w, h);

    // Restore the saved color
    if (c != null)
      g.setColor(c);
  }

  private boolean _curvedLastEdge;
  private boolean _horizontal;

  /*
   * All border sides are 1 pixel wide
   */
  private static final ImmInsets _sInsets = new ImmInsets(1, 1, 1, 1);
}
