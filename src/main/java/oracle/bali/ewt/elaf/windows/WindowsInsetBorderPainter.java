package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The sunken edge of the Windows look around fields, lists and grids: two
 * pixels (shadow and dark shadow above and left, highlight and light
 * highlight below and right), or one pixel when thin.
 */
class WindowsInsetBorderPainter extends AbstractBorderPainter
{
  /**
   * Creates a two pixel inset border.
   */
  public WindowsInsetBorderPainter()
  {
    this(false);
  }

  /**
   * Creates an inset border.
   * @param thin true for a one pixel border
   */
  public WindowsInsetBorderPainter(boolean thin)
  {
    // No inner painter and no fill: the edge alone.
    this(null, thin, false);
  }

  /**
   * Creates an inset border around the painter.
   * @param thin true for a one pixel border
   * @param fillInterior true to fill the interior with the background
   *   before the painter paints
   */
  public WindowsInsetBorderPainter(
    Painter painter,
    boolean thin,
    boolean fillInterior)
  {
    super(painter);
    _thin = thin;
    _fillInterior = fillInterior;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _thin ? _THIN_INSETS : _INSETS;
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    // The rings cover every pixel within the insets, so nothing behind shows through.
    return false;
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

    if (_fillInterior)
    {
      Color background = context.getPaintBackground();
      // With no background the interior is left unfilled.
      if (background != null)
      {
        // The fill starts inside the insets and leaves the edge to _paintEdge; width 20 with
        // insets of 2 gives a fill 16 pixels wide.
        ImmInsets insets = getOwnInsets(context);
        g.setColor(background);
        g.fillRect(x + insets.left, y + insets.top,
                   width - insets.left - insets.right,
                   height - insets.top - insets.bottom);
      }
    }

    _paintEdge(g, x, y, width, height,
               defaults.getColor("controlShadow"),
               defaults.getColor("controlLtHighlight"));

    // The inner ring sits one pixel in and is two pixels smaller each way, so it fills the second
    // pixel of the insets.
    if (!_thin)
      _paintEdge(g, x + 1, y + 1, width - 2, height - 2,
                 defaults.getColor("controlDkShadow"),
                 defaults.getColor("controlHighlight"));

    // Restores the caller's color.
    g.setColor(oldColor);
  }

  // paints a one pixel edge: dark above and left, light below and right
  private static void _paintEdge(
    Graphics g,
    int      x,
    int      y,
    int      width,
    int      height,
    Color    dark,
    Color    light)
  {
    int right = x + width - 1;
    int bottom = y + height - 1;

    g.setColor(dark);
    // The dark lines stop one pixel short, so the upper right and lower left corner pixels come
    // out light.
    g.drawLine(x, y, right - 1, y);
    g.drawLine(x, y, x, bottom - 1);

    g.setColor(light);
    g.drawLine(x, bottom, right, bottom);
    g.drawLine(right, y, right, bottom);
  }

  private final boolean _thin;
  private final boolean _fillInterior;

  private static final ImmInsets _INSETS = new ImmInsets(2, 2, 2, 2);
  private static final ImmInsets _THIN_INSETS = new ImmInsets(1, 1, 1, 1);
}
