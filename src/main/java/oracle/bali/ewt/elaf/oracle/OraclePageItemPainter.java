package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

// ---------------------------------------------------------------------------
/**
 * Painter for basic border decorations for an EWTPageItem in the Classic Look
 */
public class OraclePageItemPainter extends AbstractBorderPainter
{

  // -- private METHODS

  // paint the border
  private void _paintBorder( PaintContext pc, Graphics g,
                             int x, int y, int w, int h,
                             boolean    isPossibleDrawer     )
  {
    // Paint state is a bit mask: 0x20 selects the mouse-in branch, and 4 suppresses the raised
    // look.
    int paintState = pc.getPaintState();
    UIDefaults uid = pc.getPaintUIDefaults();

    // Last drawable row and column; with y=0 and h=20, ly is 19, so lines stay inside the w-by-h
    // box.
    int ly = y + h - 1; // last row
    int rx = x + w - 1; // last col
    Color control = uid.getColor( "control");
    Color light = uid.getColor( "normalIntensity");
    Color dark   = uid.getColor( "darkIntensity" );
    Color shadow = uid.getColor( "controlShadowDark" );

    // 0x20: mouse-in paint state
    if( (paintState & 0x20) != 0)
    {
      // Mouse-in draws only the top and left edges in dark, giving a sunken look, and leaves the
      // other sides unpainted.
      g.setColor( dark);
      g.drawLine( x, y, rx, y);
      g.drawLine( x, y, x, ly);
    }
    else
    {
      // bottom and right sides
      g.setColor( dark);
      // The bottom and right edges are always dark outside the mouse-in state.
      g.drawLine( x, ly, rx, ly);
      g.drawLine( rx, y, rx, ly);

      // drawn raised only when requested and not pressed (state 4)
      boolean raised = isPossibleDrawer &&
                       ((paintState & 4) == 0);

      // The top edge is always drawn; white when raised, otherwise dark, so a flat item gets a
      // full dark frame except on its left side.
      g.setColor( (raised) ? Color.white : dark);
      g.drawLine( x, y, rx, y);
      if( raised )
      {
        // The left edge is drawn only in the raised case.
        g.drawLine( x, y, x, ly);
      }

      // Recolors the bottom-left and top-right corner pixels so the white and dark edges do not
      // meet in a hard corner.
      g.setColor( (raised) ? control : dark);
      g.drawLine( x, ly, x, ly);
      g.drawLine( rx, y, rx, y);
    }
  }

  // -- PUBLIC STATIC METHODS

  /**
   * Returns a OraclePageItem Border painter.
   * @return the painter
   */
  public static BorderPainter getBorderPainter()
  {
    // Lazy singleton with no synchronization; concurrent first calls may each build an instance,
    // which is harmless because the painter keeps no per-instance state.
    if( _sBorderPainter == null)
    {
      _sBorderPainter = new OraclePageItemPainter();
    }
    return _sBorderPainter;
  }

  // -- PROTECTED METHODS

  // OVERRIDES OF ABSTRACTBORDERPAINTER

  // return the outer springy insets
  @Override
  protected ImmInsets getOwnInsets( PaintContext pc)
  {
    // The insets are shared and immutable, and match the one-pixel line drawn on each side.
    return _sInsets;
  }

  // Returns information about which aspects of rendering are going to look
  // different now than what their current state. See AbstractPainter for a
  // more detailed description on how to create your own Painter, and how
  // getRepaintFlags relate to paintIncremental calls.
  @Override
  public int getRepaintFlags( PaintContext pc)
  {
    // Adds flag 2 to the inherited flags so a background color change triggers a repaint.
    return ( super.getRepaintFlags(pc) |
           // we need to change painting if the background color for the
           // component changes
           2 );
  }


  /**
   * Transparent: the border paints only lines and never fills its area.
   */
  @Override
  protected boolean isBorderTransparent( PaintContext pc )
  {
    return true;
  }

  @Override
  protected void paintBorder( PaintContext pc, Graphics g,
                              int x, int y, int w, int h      )
  {
    //  save the current color of the Graphics object
    Color saveColor = g.getColor();

    // Any value other than Boolean.TRUE, including null, means the border is not raised.
    Object drawRaisedObject = pc.getPaintData( "PageItem.drawRaised");
    // no drawRaisedObject means it is not drawn raised
    boolean isRaised = Boolean.TRUE.equals( drawRaisedObject);

    _paintBorder( pc, g, x, y, w, h, isRaised);

    //  restore the Graphics object color
    if( saveColor != null)
    {
      // A null saved color is not restored, which would leave the last border color set on the
      // Graphics.
      g.setColor( saveColor);
    }

  }

  // -- PRIVATE MEMBERS

  private OraclePageItemPainter()
  {
  }

  // -- DATA ------------------------------------------------------------------

  // -- STATIC MEMBERS

  private static BorderPainter _sBorderPainter;

  // the ImmInsets
  private static final ImmInsets _sInsets =
    new ImmInsets( 1,1,1,1);

}
