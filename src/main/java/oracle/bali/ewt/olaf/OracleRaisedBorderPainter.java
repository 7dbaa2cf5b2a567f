/*
 * Draws a raised border a few pixels thick with stepped corners, in layers: the paint background
 * as an inner highlight, then the control shadow, control text and dark shadow defaults on the
 * outer and lower-right edges. One lazily created painter is shared, so per-component input, here
 * the scroll bar sizes, is read from the paint context. The insets chosen depend on whether
 * vertical and horizontal scroll bars are present.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * <p>
 * The painter for the raised border.
 * </p>
 */
class OracleRaisedBorderPainter extends AbstractBorderPainter
{
  /**
   * Returns an instance of OracleRaisedBorderPainter.
   */
  public static BorderPainter getPainter()
  {
    if (_sPainter == null)
      _sPainter = new OracleRaisedBorderPainter();
    return _sPainter;
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    // The index is a two-bit code, adding 2 for a vertical bar and 1 for a horizontal bar; for
    // example, both bars present gives 3, which selects the last entry of _sInsetsArr.
    int index = 0;
    if (_getVScrollBarWidth(ctx) > 0)
      index += 2;
    if (_getHScrollBarHeight(ctx) > 0)
      index++;
    return _sInsetsArr[index];
  }

  protected void paintBorder(PaintContext ctx, Graphics g,
                             int x, int y, int w, int h)
  {
    UIDefaults defaults = ctx.getPaintUIDefaults();

    Color oldColor = g.getColor();

    // bottom and right are the last pixel row and column inside the rectangle; for example, y 0
    // with h 20 gives bottom 19.
    int bottom = y + h - 1;
    int right = x + w - 1;

    g.setColor(ctx.getPaintBackground());

    g.drawLine(x + 3, y + 1, right - 4, y + 1);
    g.drawLine(x + 1, y + 3, x + 1, bottom - 3);

    g.setColor(defaults.getColor("controlShadow"));

    g.drawLine( x + 3, y, right - 4, y );
    g.drawLine( x, y + 3, x, bottom - 3 );
    g.drawLine( x + 2, bottom - 1, right - 4, bottom - 1 );
    g.drawLine( right - 1, y + 3, right - 1, bottom - 3 );

    g.drawLine( x + 1, y + 1, x + 2, y + 1 );
    g.drawLine( x + 1, y + 2, x + 1, y + 2 );
    g.drawLine( x + 1, bottom - 2, x + 1, bottom - 1 );
    g.drawLine( x + 1, bottom - 1, x + 2, bottom - 1 );

    g.drawLine( right - 3, bottom - 2, right - 2, bottom - 2 );
    g.drawLine( right - 2, bottom - 2, right - 2, bottom - 3 );
    g.drawLine( right - 3, y + 1, right - 2, y + 1 );
    g.drawLine( right - 2, y + 2, right - 2, y + 1 );

    g.setColor(defaults.getColor("controlText"));

    g.drawLine( x + 4, bottom, right - 4, bottom );
    g.drawLine( right, y + 5, right, bottom - 4 );
    g.drawLine( right - 3, bottom - 1, right - 2, bottom - 1 );
    g.drawLine( right - 1, bottom - 2, right - 1, bottom - 3 );

    g.setColor(defaults.getColor("controlDkShadow"));

    g.drawLine( right - 3, bottom, right - 3, bottom );
    g.drawLine( right - 1, bottom - 1, right - 1, bottom - 1 );
    g.drawLine( right, bottom - 3, right, bottom - 3 );

    // Restores the caller's colour so later drawing with the same Graphics is unaffected.
    g.setColor(oldColor);
  }

  protected boolean isBorderTransparent(PaintContext ctx)
  {
    // The outer corner pixels, such as (x, y), are never drawn, so whatever lies beneath shows
    // through them.
    return true;
  }

  // Use the ctx paint data because this Painter instance is shared.
  private int _getHScrollBarHeight(PaintContext ctx)
  {
    Object o = ctx.getPaintData("HorizontalScrollBarHeight");
    // Absent data counts as no scroll bar; a present value must be an Integer or the cast fails.
    return (o == null) ? 0 : ((Integer) o).intValue();
  }

  // Use the ctx paint data because this Painter instance is shared.
  private int _getVScrollBarWidth(PaintContext ctx)
  {
    Object o = ctx.getPaintData("VerticalScrollBarWidth");
    return (o == null) ? 0 : ((Integer) o).intValue();
  }

  private OracleRaisedBorderPainter()
  {
  }

  private static OracleRaisedBorderPainter _sPainter;
  private static final ImmInsets[] _sInsetsArr = new ImmInsets[]
  {
    new ImmInsets(2, 2, 2, 2),
    new ImmInsets(2, 2, 1, 2),
    new ImmInsets(2, 2, 2, 1),
    new ImmInsets(2, 2, 1, 1)
  };
}
