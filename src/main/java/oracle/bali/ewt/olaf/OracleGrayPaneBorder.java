package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.plaf.BorderAdapter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * An API for the GrayPaneBorder in the Olaf Look and Feel (OLAF).
 */
public class OracleGrayPaneBorder extends AbstractBorderPainter
{
  /**
   * Construct a Painter to render the border.
   */
  private OracleGrayPaneBorder()
  {
  }

  /**
   * The fill inset of 1 is smaller than the border inset of 3, so the fill reaches under the
   * rounded corners.
   */
  protected ImmInsets getOwnFillInsets(PaintContext ctx)
  {
    return _sFillInsets;
  }
  
  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    return _sBorderInsets;
  }

  /**
   * Create a border wrapping a new GrayPaneBorder painter.
   */
  public static Object instantiate(UIDefaults defaults, Object ownerTyp, 
                                   String uiKey)
  {
    return new BorderAdapter(new OracleGrayPaneBorder());
  }

  /**
   * Indicate that this Border is always transparent.
   */
  protected boolean isBorderTransparent(PaintContext ctx)
  {
    return true;
  }

  /**
   * Paint the component
   */
  protected void paintBorder(PaintContext ctx, 
                             Graphics g, 
                             int x, int y, 
                             int width, int height)
  {
    // The light and dark edges are drawn as chamfered outlines. Corners are built from single
    // pixels and inset 3 from each end.
    UIDefaults defaults = ctx.getPaintUIDefaults();
    
    // Paint a typical border
    Color borderDk = defaults.getColor("controlDkShadow");

    Color bL1;
    Color bL2;
    
    // Pick the highlight colors depending on paint state flag 4
    if ((ctx.getPaintState() & 4) == 0)
    {
      bL1 = defaults.getColor("EWTGrayPane.lightBorder");
      // Bit 4 of the paint state switches both highlight colours to the dark shadow colour, giving
      // a flat outline.
      bL2 = defaults.getColor("normalIntensity");;
    }
    else
    {
      bL1 = borderDk;
      bL2 = borderDk;
    }

    // cache the results
    int xMax = x + width - 1;
    int yMax = y + height - 1;


    Color save = g.getColor();
    
    g.setColor(bL1); // draw the left and top highlight

    // vertical lines
    g.drawLine(x+1, y+1, x+2, y+1);
    g.drawLine(x+1, y+2, x+1, y+2);

    g.drawLine(x, y+3, x, yMax-3);

    g.drawLine(x+1, yMax-2, x+1, yMax-2);

    // horizontal lines
    g.drawLine(x+3, y, xMax-3, y);

    g.drawLine(xMax-2, y+1, xMax-2, y+1);
    
    g.setColor(bL2); // draw the bottom and right highlight
    g.drawLine(xMax-1, y+1, xMax-1, y+1);
    g.drawLine(x+1, yMax-1, x+1, yMax-1);

    g.setColor(borderDk);
    g.drawLine(xMax-1, y+2, xMax-1, y+2); //1
    g.drawLine(x+2, yMax-1, x+2, yMax-1); //1

    g.drawLine(x+3, yMax, xMax-3, yMax);    //bottom - horizontal lines
    g.drawLine(xMax-2, yMax-1, xMax-1, yMax-1);
    g.drawLine(xMax-1, yMax-2, xMax-1, yMax-2);

    g.drawLine(xMax, y+3, xMax, yMax-3);
    
    // The caller's colour is restored so later painting is not affected.
    g.setColor(save);
  }
  
  private static final ImmInsets _sBorderInsets 
    // top, left, bottom, right
    = new ImmInsets(3, 3, 3, 3);
  private static final ImmInsets _sFillInsets 
    // top, left, bottom, right
    = new ImmInsets(1, 1, 1, 1);
}
