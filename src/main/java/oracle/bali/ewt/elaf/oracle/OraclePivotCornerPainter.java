package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * internal utility class for painting the upper-right and upper-left corner of
 * a PivotTable when there are pivot axes to either the left or top of it.
 */
class OraclePivotCornerPainter extends AbstractPainter
{
// ---------------------------------------------------------------------------
// PUBLIC DATA MEMBERS

  // upper right corner
  public static final int UPPER_RIGHT = 1;

  // upper left corner
  public static final int UPPER_LEFT  = 3;

// ---------------------------------------------------------------------------
// PUBLIC METHODS

  public static Painter getPainter()
  {
    // the default is the upper left
    return getPainter(UPPER_LEFT);
  }

  /**
   * Any value other than UPPER_LEFT or UPPER_RIGHT returns null, so callers must pass one of those
   * two constants.
   */
  public static Painter getPainter(int corner)
  {
    Painter painter = null;

    // One lazily built shared instance per corner; the instances differ only in _corner.
    switch(corner)
    {
      case UPPER_LEFT:
        // Unsynchronized lazy creation; a race only makes a throwaway duplicate.
        if(_sUpperLeft == null)
          _sUpperLeft = new OraclePivotCornerPainter(UPPER_LEFT);

        painter = _sUpperLeft;
        break;

      case UPPER_RIGHT:
        if(_sUpperRight == null)
          _sUpperRight = new OraclePivotCornerPainter(UPPER_RIGHT);

        painter = _sUpperRight;
        break;
      default:
        break;
    }

    return painter;
  }

  // -- Painter interface

  public int getRepaintFlags( PaintContext pc )
  {
    // we need to do a repaint whenever the scrollable background changes.
    return 128;
  }

  /**
   * Fills the whole rectangle with the scrollable background first, then draws edge lines; an
   * unknown _corner paints nothing.
   */
  public void  paint( PaintContext pc, Graphics graphics,
                      int x, int y, int w, int h           )
  {
    // preserve the graphics color
    Color saveColor = graphics.getColor();

    // paint based on our corner
    switch(_corner)
    {
      case UPPER_LEFT:
        _paintUpperLeft(pc, graphics, x, y, w, h);
        break;
      case UPPER_RIGHT:
        _paintUpperRight(pc, graphics, x, y, w, h);
        break;
    }

    // back up the color
    if( saveColor != null)
      graphics.setColor( saveColor);
  }

  // we could do better by getting the pane borders and insets, but this
  // is good enough.
  public Dimension getMinimumSize( PaintContext pc )
  {
    // Reports no minimum size, so layouts may shrink the corner to zero.
    return new Dimension(0, 0);
  }

// ---------------------------------------------------------------------------
// PRIVATE METHODS

  private OraclePivotCornerPainter(int corner)
  {
    // The private constructor is reached only through getPainter, which passes only the two valid
    // corners.
    super();
    _corner = corner;
  }

  private void _paintUpperLeft(PaintContext pc, Graphics graphics,
                               int x, int y, int w, int h)

  {
    UIDefaults uid = pc.getPaintUIDefaults();

    // Inclusive last row and column; with w=10, right is x+9.
    int bottom = y + h - 1;
    int right  = x + w - 1;
    Color light = uid.getColor("normalIntensity");

    // get the horizontal and vertical flags
    Object horizObj = pc.getPaintData("horizontal");
    boolean isHorizontal = Boolean.TRUE.equals(horizObj);

    Object vertObj = pc.getPaintData("vertical");
    boolean isVertical = Boolean.TRUE.equals(vertObj);

    // The background fill is why getRepaintFlags returns 128 for changes in the scrollable
    // background.
    graphics.setColor(pc.getPaintBackground());
    graphics.fillRect(x, y, w, h);
    // Upper-left draws the bottom edge when horizontal and the right edge when vertical, facing
    // the table cells below and to the right.
    graphics.setColor(light);
    if(isHorizontal)
      graphics.drawLine(x, bottom, right, bottom);
    if(isVertical)
      graphics.drawLine(right, y, right, bottom);
  }

  private void _paintUpperRight(PaintContext pc, Graphics graphics,
                               int x, int y, int w, int h)
  {
    UIDefaults uid = pc.getPaintUIDefaults();

    int bottom = y + h - 1;
    int right  = x + w - 1;

    Color light = uid.getColor("normalIntensity");

    // get the horizontal and vertical flags
    Object horizObj = pc.getPaintData("horizontal");
    boolean isHorizontal = Boolean.TRUE.equals(horizObj);

    Object vertObj = pc.getPaintData("vertical");
    boolean isVertical = Boolean.TRUE.equals(vertObj);

    // Same fill as upper-left, but the vertical line goes on the left edge because this corner
    // sits to the right of the table.
    graphics.setColor(pc.getPaintBackground());
    graphics.fillRect(x, y, w, h);
    graphics.setColor(light);
    if(isVertical)
      graphics.drawLine(x, y, x, bottom);
    if(isHorizontal)
      graphics.drawLine(x, bottom, right, bottom);
  }

// ---------------------------------------------------------------------------
// PRIVATE DATA MEMBERS

  // shared painter instances
  private static Painter _sUpperRight;
  /**
   * The two shared instances are set once by getPainter and never cleared.
   */
  private static Painter _sUpperLeft;

  // corner we are responsible for painting
  private int _corner;
}
