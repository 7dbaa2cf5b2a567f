/*
 * Draws the popup menu border pixel by pixel in four layers: a normalIntensity outline, a white
 * inner highlight, a black outer shadow on the bottom and right, and darkIntensity corner dots.
 * The top-left corner is square when the popup's invoker is a JMenu sitting in a JMenuBar, and
 * rounded otherwise.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Border for popup menus.
 */
class OraclePopupMenuBorder extends AbstractBorderPainter
{
  /**
   * The popup menu is kept so that _isSquare can read its current invoker each time the border is
   * painted.
   */
  public OraclePopupMenuBorder(
    Painter painter,
    JPopupMenu popupMenu
    )
  {
    super(painter);

    _popupMenu = popupMenu;
  }

  private boolean _isSquare()
  {
    // A null invoker fails both instanceof tests, so a popup with no invoker gets the rounded
    // corner.
    Component invoker = _popupMenu.getInvoker();

    return ((invoker instanceof JMenu) &&
            (invoker.getParent() instanceof JMenuBar));
  }

  /**
   * The fill inset of 2 is one pixel less than the border inset of 3, so the fill reaches under
   * the border's inner ring. Because the border reports itself transparent, the corner pixels it
   * leaves undrawn show whatever lies beneath.
   */
  public ImmInsets getOwnFillInsets(PaintContext context)
  {
    return _FILL_INSETS;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _INSETS;
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    return true;
  }

  protected void paintBorder(
    PaintContext context,
    Graphics graphics,
    int x,
    int y,
    int width,
    int height
    )
  {
    UIDefaults defaults = context.getPaintUIDefaults();
    boolean isSquare = _isSquare();
    Color oldColor = graphics.getColor();
    // These are inclusive last-pixel coordinates. For example, with x = 0 and width = 100, right
    // is 99.
    int bottom = y + height - 1;
    int right = x + width - 1;

    graphics.setColor(defaults.getColor("normalIntensity"));

    if (isSquare)
    {
      graphics.drawLine(x, y, right - 4, y);
      graphics.drawLine(x, y, x, bottom - 4);
    }

    else
    {
      // For the rounded corner, the top edge starts at x + 3 and the left edge at y + 3. The gap
      // between them is bridged by the pixels (x+1, y+1), (x+2, y+1) and (x+1, y+2).
      graphics.drawLine(x + 3, y, right - 4, y);
      graphics.drawLine(x + 1, y + 1, x + 2, y + 1);
      graphics.drawLine(x + 1, y + 2, x + 1, y + 2);
      graphics.drawLine(x, y + 3, x, bottom - 4);
    }

    graphics.drawLine(right - 3, y + 1, right - 2, y + 1);
    graphics.drawLine(right - 2, y + 2, right - 2, y + 2);

    graphics.drawLine(x + 1, bottom - 3, x + 1, bottom - 2);
    graphics.drawLine(x + 2, bottom - 2, x + 2, bottom - 2);

    graphics.drawLine(right - 2, bottom - 3, right - 2, bottom - 2);
    graphics.drawLine(right - 3, bottom - 2, right - 3, bottom - 2);

    graphics.drawLine(right - 1, y + 3, right - 1, bottom - 3);
    graphics.drawLine(x + 3, bottom - 1, right - 4, bottom - 1);

    graphics.setColor(Color.white);

    if (isSquare)
    {
      graphics.drawLine(x + 1, y + 1, right - 4, y + 1);
      graphics.drawLine(x + 1, y + 1, x + 1, bottom - 4);
    }

    else
    {
      graphics.drawLine(x + 3, y + 1, right - 4, y + 1);
      graphics.drawLine(x + 2, y + 2, x + 2, y + 2);
      graphics.drawLine(x + 1, y + 3, x + 1, bottom - 4);
    }

    graphics.drawLine(x + 2, bottom - 3, x + 2, bottom - 3);

    graphics.drawLine(right - 3, y + 2, right - 3, y + 2);

    graphics.drawLine(right - 2, y + 3, right - 2, y + 3);

    // The black shadow runs one pixel outside the outline on the bottom and right edges.
    graphics.setColor(Color.black);

    graphics.drawLine(x + 5, bottom, right - 4, bottom);

    graphics.drawLine(right - 3, bottom - 1, right - 2, bottom - 1);
    graphics.drawLine(right - 1, bottom - 3, right - 1, bottom - 2);
    graphics.drawLine(right, y + 5, right, bottom - 4);

    graphics.setColor(defaults.getColor("darkIntensity"));

    graphics.drawLine(x + 2, bottom - 1, x + 2, bottom - 1);
    graphics.drawLine(x + 4, bottom, x + 4, bottom);
    graphics.drawLine(right - 3, bottom, right - 3, bottom);
    graphics.drawLine(right - 1, bottom - 1, right - 1, bottom - 1);
    graphics.drawLine(right, bottom - 3, right, bottom - 3);

    graphics.drawLine(right, y + 4, right, y + 4);
    graphics.drawLine(right - 1, y + 2, right - 1, y + 2);

    // The original colour is restored so that the caller's Graphics is left as it was.
    graphics.setColor(oldColor);
  }

  private JPopupMenu _popupMenu;
  private static final ImmInsets _INSETS =      new ImmInsets(3, 3, 3, 3);
  private static final ImmInsets _FILL_INSETS = new ImmInsets(2, 2, 2, 2);
}
