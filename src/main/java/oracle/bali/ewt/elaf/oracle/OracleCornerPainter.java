/*
 * Paints one corner cell of a table header area as either a raised bevel or a flat outline, in
 * whichever of the four positions the instance was built for. getPainter hands out one shared
 * instance per corner, created on first request and kept in static fields. paint reads the
 * optional "table.drawRaised" flag from the paint context and dispatches on the stored corner to
 * one of four private drawing routines. Each routine first fills the whole rectangle, then draws
 * edge lines over the fill, and switches to the flat drawing when drawRaised is false or bit 4 of
 * the paint state is set. The caller's Graphics color is put back afterwards when one was set.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Paints one of the four corners of a table.
 */
class OracleCornerPainter
  extends AbstractPainter
{
  /**
   * Indicates the upper-left corner.
   */
  public static final int UPPER_LEFT = 3;

  /**
   * Indicates the upper-right corner.
   */
  public static final int UPPER_RIGHT = 1;

  /**
   * Indicates the lower-left corner.
   */
  public static final int LOWER_LEFT = 0;

  /**
   * Indicates the lower-right corner.
   */
  public static final int LOWER_RIGHT = 2;


  /**
   * Private, so instances come only from getPainter, which keeps one per corner; the corner value
   * is fixed for the instance's lifetime.
   */
  private OracleCornerPainter(int corner)
  {
    _corner = corner;
  }

  /**
   * Draws the lower-left corner over a header-background fill, using "normalIntensity" lines and
   * white highlights in the raised case.
   */
  private void _paintLowerLeft(
    PaintContext context,
    Graphics g,
    int x,
    int y,
    int width,
    int height,
    boolean drawRaised
    )
  {
    UIDefaults defaults = context.getPaintUIDefaults();

    // right and bottom are the last pixel inside the rectangle, e.g. x=0, width=16 gives right=15,
    // so lines drawn at these coordinates stay within the fill.
    int bottom = y + height - 1;
    int right = x + width - 1;

    Color paintBackground = defaults.getColor("TableHeader.background");
    Color paintForeground = defaults.getColor("normalIntensity");
    Color paintLight = defaults.getColor("controlLtHighlight");
    Color paintShadow = defaults.getColor("controlDkShadow");

    // The fill covers the whole cell first, so each branch below only has to draw its edges on top
    // of it.
    g.setColor(paintBackground);
    g.fillRect(x, y, width, height);

    // state bit 4 selects the flat drawing
    int paintState = context.getPaintState();
    // As in the other three corners, this flat edge is drawn when drawRaised is false or bit 4 is
    // set. Otherwise the beveled drawing below is used.
    if(!drawRaised || (paintState & 4) != 0)
    {
      g.setColor(paintForeground);

      // The flat drawing is a top line plus a two-pixel-wide right edge at right and right-1.
      g.drawLine(x, y, right, y);
      g.drawLine(right, y, right, bottom);
      g.drawLine(right - 1, y, right - 1, bottom);
    }
    else
    {
      // The raised drawing lays a dark bottom line and inner right line, then a darker shadow
      // column on the far right and white top and left highlights over them.
      g.setColor(paintForeground);
      g.drawLine(x + 1, bottom - 1, x + 1, bottom - 1);
      g.drawLine(x, bottom, right, bottom);
      g.drawLine(right - 1, y, right - 1, bottom);

      g.setColor(paintShadow);
      g.drawLine(right, y, right, bottom);

      g.setColor(Color.white);
      g.drawLine(x, y, right, y);
      g.drawLine(x, y, x, bottom - 2);
      g.drawLine(x + 1, bottom - 1, x + 1, bottom - 1);

      // restore the background at the upper-right pixel
      g.setColor(paintBackground);
      g.drawLine(right, y, right, y);
    }
  }

  /**
   * Draws the lower-right corner; unlike the other three corners it fills with the context's paint
   * background instead of the table header background.
   */
  private void _paintLowerRight(
    PaintContext context,
    Graphics g,
    int x,
    int y,
    int width,
    int height,
    boolean drawRaised
    )
  {
    UIDefaults defaults = context.getPaintUIDefaults();

    int bottom = y + height - 1;
    int right = x + width - 1;

    Color paintControl = defaults.getColor("control");
    Color paintForeground = defaults.getColor("normalIntensity");
    Color paintLight = defaults.getColor("controlLtHighlight");
    Color paintShadow = defaults.getColor("controlDkShadow");

    g.setColor(context.getPaintBackground());
    g.fillRect(x, y, width, height);
    // These two short lines put a dark notch at the bottom-right pixel pair, drawn in both the
    // raised and flat cases.
    g.setColor(paintForeground);
    g.drawLine(right - 1, bottom, right, bottom);
    g.drawLine(right, bottom - 1, right, bottom - 1);

    int paintState = context.getPaintState();
    // The test is the inverse of the flat condition used in the other corners, so the raised
    // branch comes first here.
    if(drawRaised && (paintState & 4) == 0)
    {
      g.setColor(paintForeground);
      g.drawLine(x, bottom, right, bottom);
      g.drawLine(right - 1, y, right - 1, bottom - 1);
      g.drawLine(right - 2, bottom - 1, right - 2, bottom - 1);
      g.setColor(Color.white);
      g.drawLine(x, y, right, y);
      g.drawLine(x, y, x, bottom - 2);
      // The "control" color overwrites the one pixel where the inner right line meets the white
      // top edge.
      g.setColor(paintControl);
      g.drawLine(right - 1, y, right - 1, y);
    }
    else
    {
      // The color is still "normalIntensity" from the notch above, so the flat case adds a single
      // dark right edge.
      g.drawLine(right, y, right, bottom);
    }
  }

  /**
   * Draws the upper-left corner as a header-background cell with a dark bottom and right edge and
   * a small "controlShadow" mark at its top-left pixels.
   */
  private void _paintUpperLeft(
    PaintContext context,
    Graphics g,
    int x,
    int y,
    int width,
    int height,
    boolean drawRaised
    )
  {
    UIDefaults defaults = context.getPaintUIDefaults();

    int bottom = y + height - 1;
    int right = x + width - 1;

    Color headerBack = defaults.getColor("TableHeader.background");
    Color paintForeground = defaults.getColor("normalIntensity");

    g.setColor(headerBack);
    g.fillRect(x, y, width, height);

    g.setColor(paintForeground);
    // Both lines skip their first pixel (x+1 and y+1), so the corner pixels at (x, bottom) and
    // (right, y) are settled per branch below.
    g.drawLine(x + 1, bottom, right, bottom);
    g.drawLine(right, y + 1, right, bottom);

    // Draw the little dot on the upper left corner
    g.setColor(defaults.getColor("controlShadow"));
    g.drawLine(x, y, x, y + 1);
    g.drawLine(x + 1, y, x + 1, y);


    int paintState = context.getPaintState();
    if(drawRaised && (paintState & 4) == 0)
    {
      g.setColor(Color.white);
      g.drawLine(x, y + 2, x, bottom);
      g.drawLine(x + 1, y + 1, x + 1, y + 1);
      // The white left and top highlights reach (x, bottom) and (right, y), so the next lines
      // reset those two pixels to the header background.
      g.drawLine(x + 2, y, right, y);

      g.setColor(headerBack);
      g.drawLine(right, y, right, y);
      g.drawLine(x, bottom, x, bottom);
    }
    else
    {
      // In the flat case the left and top edges are repainted in the header background and the two
      // end pixels are made dark instead.
      g.setColor(headerBack);
      g.drawLine(x, y + 2, x, bottom - 1);
      g.drawLine(x + 2, y, right - 1, y);
      g.setColor(paintForeground);
      g.drawLine(right, y, right, y);
      g.drawLine(x, bottom, x, bottom);
    }
  }

  /**
   * Draws the upper-right corner; before the branch it puts a dark notch on the pixels (right-1,
   * y), (right, y) and (right, y+1).
   */
  private void _paintUpperRight(
    PaintContext context,
    Graphics g,
    int x,
    int y,
    int width,
    int height,
    boolean drawRaised
    )
  {
    UIDefaults defaults = context.getPaintUIDefaults();

    int bottom = y + height - 1;
    int right = x + width - 1;

    Color headerBack = defaults.getColor("TableHeader.background");
    Color paintForeground = defaults.getColor("normalIntensity");
    Color paintLight = defaults.getColor("controlLtHighlight");
    Color paintShadow = defaults.getColor("controlDkShadow");

    g.setColor(headerBack);
    g.fillRect(x, y, width, height);
    g.setColor(paintForeground);
    g.drawLine(right - 1, y, right, y);
    g.drawLine(right, y + 1, right, y + 1);

    int paintState = context.getPaintState();
    // Raised drawing: dark right edge and dark row at bottom-1, a "controlDkShadow" row at the
    // very bottom, and white left and top highlights stopping short of the notch.
    if(drawRaised && (paintState & 4) == 0)
    {
      g.setColor(paintForeground);
      g.drawLine(right, y, right, bottom);
      g.drawLine(x, bottom - 1, right, bottom - 1);
      g.setColor(paintShadow);
      g.drawLine(x, bottom, right, bottom);
      g.setColor(Color.white);
      g.drawLine(x, y, x, bottom - 2);
      g.drawLine(x + 1, y, right - 2, y);
      g.drawLine(right - 1, y + 1, right - 1, y + 1);
    }
    else
    {
      // Flat drawing: a dark left edge and a two-pixel-thick dark bottom.
      g.setColor(paintForeground);
      g.drawLine(x, y, x, bottom);
      g.drawLine(x, bottom, right, bottom);
      g.drawLine(x, bottom - 1, right, bottom - 1);
    }
  }


  public Dimension getMinimumSize(PaintContext context)
  {
    return new Dimension(0, 0);
  }

  /**
   * The no-argument form returns the shared upper-left painter.
   */
  public static Painter getPainter()
  {
    return getPainter(UPPER_LEFT);
  }

  /**
   * Creates each corner's painter on first request and returns the same instance after that; any
   * position other than the four constants returns null.
   */
  public static Painter getPainter(int position)
  {
    Painter returnValue = null;

    switch(position)
    {
      case LOWER_LEFT:
        if(_sLowerLeft == null)
          _sLowerLeft = new OracleCornerPainter(LOWER_LEFT);

        returnValue = _sLowerLeft;
        break;

      case LOWER_RIGHT:
        if(_sLowerRight == null)
          _sLowerRight = new OracleCornerPainter(LOWER_RIGHT);

        returnValue = _sLowerRight;
        break;

      case UPPER_LEFT:
        if(_sUpperLeft == null)
          _sUpperLeft = new OracleCornerPainter(UPPER_LEFT);

        returnValue = _sUpperLeft;
        break;

      case UPPER_RIGHT:
        if(_sUpperRight == null)
          _sUpperRight = new OracleCornerPainter(UPPER_RIGHT);

        returnValue = _sUpperRight;
        break;
    }

    return returnValue;
  }

  /**
   * Returns the repaint flags.
   */
  public int getRepaintFlags(PaintContext context)
  {
    return 128;
  }

  /**
   * Paints in a Rectangle region.
   */
  public void paint(
    PaintContext context,
    Graphics g,
    int x, int y, int width, int height
    )
  {
    // save our color in order to put it back later in order to play
    // well with others.  We might be painting with no color set, hence
    // the need for this check
    Color oldColor = g.getColor();

    // The flag is read per paint call, so each header renderer can choose raised or flat through
    // its paint data.
    Object rendererDrawRaised = context.getPaintData("table.drawRaised");

    // if the header cell renderer supplies a drawRaised flag, use it;
    // otherwise draw raised
    boolean drawRaised = (rendererDrawRaised instanceof Boolean) ?
      ((Boolean)rendererDrawRaised).booleanValue() : true;

    switch(_corner)
    {
      case LOWER_LEFT:
        _paintLowerLeft(context, g, x, y, width, height, drawRaised);
        break;

      case LOWER_RIGHT:
        _paintLowerRight(context, g, x, y, width, height, drawRaised);
        break;

      case UPPER_LEFT:
        _paintUpperLeft(context, g, x, y, width, height, drawRaised);
        break;

      case UPPER_RIGHT:
        _paintUpperRight(context, g, x, y, width, height, drawRaised);
        break;
    }

    // A null saved color is not passed back to setColor, leaving whatever color the corner routine
    // set last.
    if(oldColor != null)
      g.setColor(oldColor);
  }


  /**
   * Holds one of the four corner constants, chosen by getPainter; paint draws nothing for any
   * other value.
   */
  private int _corner;

  private static Painter _sLowerLeft;
  private static Painter _sLowerRight;
  private static Painter _sUpperLeft;
  private static Painter _sUpperRight;
}
