package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Pivot cell border that draws its bottom and right lines at y+height-1 and x+width-1, inside the
 * box; the insets are (2,2,1,0).
 */
class OraclePivotCellBorderPainter extends AbstractBorderPainter
{

  // ---------------------------------------------------------------------------
  // PUBLIC METHODS

  public static BorderPainter getBorderPainter()
  {
    // Lazy, unsynchronized singleton; a duplicate on a race is harmless because the instance has
    // no state.
    if (_sInstance == null)
      _sInstance = new OraclePivotCellBorderPainter();

    return _sInstance;
  }

  // ---------------------------------------------------------------------------
  // PROTECTED METHODS

  // defaults implementation of AbstractPainter method. This returns the "springy"
  // insets for the default border.
  protected ImmInsets getOwnInsets( PaintContext pc)
  {
    return _sInsets;
  }

  // tells the AbstractBorderPainter whether the border is opaque or transparent
  protected boolean isBorderTransparent( PaintContext pc)
  {
    // Opaque: the superclass treats the border area as fully painted.
    return false;
  }

  // Actually render the border.
  protected void paintBorder(
    PaintContext pc, Graphics graphics, int x, int y, int width, int height)
  {
    // Outline mode drops one pair of edges: a horizontal outline skips the top and bottom lines, a
    // vertical one skips the left and right lines.
    Object outlineObj = pc.getPaintData("pivotheader.outline");
    boolean isOutline = Boolean.TRUE.equals(outlineObj);

    Object horizObj = pc.getPaintData("pivotheader.horizontal");
    boolean isHorizontal = Boolean.TRUE.equals(horizObj);

    // save the current color of the Graphics object
    Color saveColor = graphics.getColor();

    int ps = pc.getPaintState();
    UIDefaults uid = pc.getPaintUIDefaults();

    // These point at the last pixel of the box, like the other painters, which use size minus 1.
    int bottom = y + height - 1;
    int right  = x + width - 1;

    Color control = uid.getColor("control");
    Color light = uid.getColor("normalIntensity");

    graphics.setColor(light);
    if(!isOutline || !isHorizontal)
      graphics.drawLine(x, bottom, right, bottom);
    if(!isOutline || isHorizontal)
      graphics.drawLine(right, y, right, bottom);

    // Unlike PageItem, null or a non-Boolean value here means raised; only Boolean.FALSE disables
    // it.
    Object drawRaisedObj = pc.getPaintData("pivotTable.drawRaised");
    // draw raised unless explicitly set to false
    boolean drawRaised = !(drawRaisedObj instanceof Boolean) ||
                         ((Boolean)drawRaisedObj).booleanValue();

    // draw the 3-D highlight unless pressed (state 4)
    if( drawRaised && (( ps & 4) == 0))
    {
      graphics.setColor( Color.white);
      if(!isOutline || !isHorizontal)
        graphics.drawLine(x, y, right, y);
      if(!isOutline || isHorizontal)
        graphics.drawLine(x, y, x, bottom);

      // Softens the two corners where the white highlight meets the light shadow.
      graphics.setColor( control);
      graphics.drawLine( x, bottom, x, bottom);
      graphics.drawLine( right, y, right, y);
    }

    //  restore the Graphics object color
    if( saveColor != null)
    {
      graphics.setColor( saveColor);
    }

  }

  // ---------------------------------------------------------------------------
  // PRIVATE METHODS

  private OraclePivotCellBorderPainter()
  {
  }

  // ---------------------------------------------------------------------------
  // DATA MEMBERS

  private static final ImmInsets  _sInsets = new ImmInsets( 2,2,1,0);
  private static BorderPainter _sInstance;

}
