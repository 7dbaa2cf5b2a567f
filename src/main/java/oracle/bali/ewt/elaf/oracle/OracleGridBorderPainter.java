package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The border painted over a grid inside a table.  The inset border of the
 * table cuts its corners one pixel into the area within it; at each corner
 * of the grid that is an outer corner of the table, this painter draws
 * that pixel again over the cells, so that the table keeps its rounded
 * corners.  It has no insets.
 */
class OracleGridBorderPainter extends AbstractBorderPainter
{
  /**
   * Creates the painter.
   * @param longCorners true for the corners of an inset border with long
   *   corners, false for one with short corners
   * @param transparent whether the border is reported transparent
   */
  public OracleGridBorderPainter(
    boolean upperLeft,
    boolean upperRight,
    boolean lowerLeft,
    boolean lowerRight,
    boolean longCorners,
    boolean transparent)
  {
    _upperLeft = upperLeft;
    _upperRight = upperRight;
    _lowerLeft = lowerLeft;
    _lowerRight = lowerRight;
    _longCorners = longCorners;
    _transparent = transparent;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    // With no insets the cells lay out as if there were no border, and the corner pixels drawn
    // here land on top of them.
    return ImmInsets.getEmptyInsets();
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    return _transparent;
  }

  protected void paintBorder(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    UIDefaults defaults = context.getPaintUIDefaults();
    Color oldColor = g.getColor();
    // right and bottom are the last pixels inside the area; x 0 and width 10 give right 9.
    int right = x + width - 1;
    int bottom = y + height - 1;

    // the pixels that the inset border paints at the corners of its
    // interior: a long corner is dark but for the lower right, a short one
    // light but for the upper right
    Color highlight = defaults.getColor("controlHighlight");
    // With short corners, dark takes the highlight, so the upper left and lower left pixels are
    // light and only the upper right uses normalIntensity.
    Color dark = _longCorners ? defaults.getColor("darkIntensity") : highlight;
    Color upperRight = _longCorners ? dark
                                    : defaults.getColor("normalIntensity");

    // Only the corners flagged as outer table corners are painted; the others leave the cells as
    // they are.
    if (_upperLeft)
      _paintPixel(g, dark, x, y);
    if (_upperRight)
      _paintPixel(g, upperRight, right, y);
    if (_lowerLeft)
      _paintPixel(g, dark, x, bottom);
    if (_lowerRight)
      _paintPixel(g, highlight, right, bottom);

    // Restores the caller's color so whatever paints next sees it unchanged.
    g.setColor(oldColor);
  }

  private static void _paintPixel(Graphics g, Color color, int x, int y)
  {
    g.setColor(color);
    g.drawLine(x, y, x, y);
  }

  private final boolean _upperLeft;
  private final boolean _upperRight;
  private final boolean _lowerLeft;
  private final boolean _lowerRight;
  private final boolean _longCorners;
  private final boolean _transparent;
}
