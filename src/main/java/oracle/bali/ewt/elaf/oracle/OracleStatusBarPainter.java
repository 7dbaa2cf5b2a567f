package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.elaf.EWTStatusBarUI;
import oracle.bali.ewt.olaf.OracleButtonPainter;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

// --------------------------------------------------------------------------
/**
 * Oracle Look and Feel status bar painter.
 */
class OracleStatusBarPainter extends AbstractBorderPainter
{
  // -- ctor

  // null delegate
  public OracleStatusBarPainter()
  {
  }

  /**
   * The delegate is handed to AbstractBorderPainter, which decides how it is painted inside the
   * border.
   */
  public OracleStatusBarPainter( Painter delegate)
  {
    super( delegate);
  }

  // -- public methods

  // OVERRIDES OF ABSTRACTBORDERPAINTER

  // return the outer springy insets
  @Override
  protected ImmInsets getOwnInsets( PaintContext pc)
  {
    // Insets of 2 top and bottom and 7 left and right, that is _NORMAL_BORDER plus
    // _EXTRA_CURVE_WIDTH, matching the curves and lines drawn below.
    return _sInsets;
  }

  // Returns information about which aspects of rendering are going to look
  // different now than what their current state. See AbstractPainter for a
  // more detailed description on how to create your own Painter, and how
  // getRepaintFlags relate to paintIncremental calls.
  @Override
  public int getRepaintFlags( PaintContext pc)
  {
    // Adds flags 4, 0x400 and 0x80 to the inherited flags so that state and background changes
    // repaint the border.
    return ( super.getRepaintFlags(pc) |
             // -- inherited flags

             // additional repaint conditions for background and state changes
             4 |

             0x400 |

             0x80);
  }


  /**
   * Transparent, because the center stays unpainted and takes the container's background.
   */
  @Override
  protected boolean isBorderTransparent( PaintContext pc )
  {
    return true;
  }

  @Override
  protected void paintBorder( PaintContext pc, Graphics graphics,
                              int x, int y, int w, int h      )
  {

    // Despite the name raised, bit 4 is the pressed state: when set, the bottom line and splitter
    // marks use the dark shadow.
    int paintState      = pc.getPaintState();
    UIDefaults uid      = pc.getPaintUIDefaults();

    // save the current color of the Graphics object
    Color saveColor = graphics.getColor();

    // Inclusive last row and column; with y=0 and h=24, ly is 23.
    int ly = y + h - 1; // last row
    int rx = x + w - 1; // last col

    // pressed paint state (4)
    boolean raised = ((paintState & 4) != 0);

    Color bg          = pc.getPaintBackground();
    Color darkShadow  = uid.getColor( "controlShadowDark");
    Color shadow      = (raised) ? darkShadow
                                 : uid.getColor("EWTStatusBar.shadow");

    //  Paint the Left Side
    x += _EXTRA_CURVE_WIDTH;
    // Each side curve is inset 5 pixels from the edge; the last argument gives its direction, 1
    // for the left side and -1 for the right.
    OracleButtonPainter.drawSideCurve( graphics,
                                       darkShadow, darkShadow, darkShadow,
                                       shadow, shadow,
                                       bg,
                                       x, y, ly,
                                       1 );



    // Paint the right Side
    rx -= _EXTRA_CURVE_WIDTH;
    OracleButtonPainter.drawSideCurve( graphics,
                                       darkShadow, shadow, shadow,
                                       shadow, shadow,
                                       bg,
                                       rx, y, ly,
                                       -1 );



    // adjust the position to start the main shadow so as to fill the gap
    // around the curved edge rect.
    x  += _NORMAL_BORDER;
    // After both shifts the lines run from x+7 to rx-7, for example 7 to 92 when x=0 and w=100.
    rx -= _NORMAL_BORDER;

    // Top and bottom lines.
    graphics.setColor( darkShadow    ); graphics.drawLine(x ,   y,  rx, y );
    // The second row in from top and bottom is set to bg, clearing anything between the frame line
    // and the content.
    graphics.setColor( shadow        ); graphics.drawLine(x , ly,  rx, ly);
    graphics.setColor( bg            ); graphics.drawLine(x ,  y + 1,  rx, y + 1);
                                        graphics.drawLine(x , ly - 1,  rx, ly - 1);

    // Paint the marks for the splitter handles
    int [] splitters = (int[]) pc.getPaintData(
                                        EWTStatusBarUI.RESIZABLE_SPLITTERS_KEY);
    // Null splitter data means no handles are drawn; each value is an x position of a
    // three-pixel-wide mark.
    if (splitters != null)
    {
      for (int elem = 0; elem < splitters.length; elem++)
      {
        int splitX = splitters[elem];
        if (raised)
        {
          graphics.setColor(darkShadow);
          // When pressed, only a single dark dot is drawn at splitX+1 on each inner row.
          graphics.drawLine( splitX + 1,  y + 1, splitX + 1,  y + 1);
          graphics.drawLine( splitX + 1, ly - 1, splitX + 1, ly - 1);
        }
        else
        {
          // When not pressed, a three-pixel break is cut in the frame lines, shadowed on the left
          // and dark on the right, making a small notch.
          graphics.setColor( bg    )  ;
          graphics.drawLine( splitX,    y, splitX + 2,  y  );
          graphics.drawLine( splitX,   ly, splitX + 2, ly  );

          graphics.setColor( shadow   )  ;
          graphics.drawLine( splitX,   y + 1, splitX,   y + 1);
          graphics.drawLine( splitX,  ly - 1, splitX,  ly - 1);

          graphics.setColor( darkShadow  );
          graphics.drawLine( splitX + 2,  y + 1, splitX + 2,  y + 1);
          graphics.drawLine( splitX + 2, ly - 1, splitX + 2, ly - 1);
        }
      }
    }

    //  restore the Graphics object color
    graphics.setColor( saveColor);
  }


  // -- private constants
  private static final int _EXTRA_CURVE_WIDTH = 5   ;
  /**
   * The gap between the curve start and the start of the straight top and bottom lines.
   */
  private static final int _NORMAL_BORDER =      2  ;
  /**
   * The total 2+5=7 equals the left and right insets in _sInsets.
   */
  private static final int _EXTRA_BORDER  =  2  + _EXTRA_CURVE_WIDTH ;

  // -- data
  private static ImmInsets _sInsets  =
     new ImmInsets(   2  ,  7  ,  2  , 7);

                 //   top , left, botm, right

}
