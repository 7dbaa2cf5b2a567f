/*
 * Paints a two-pixel sunken frame around an area whose interior is left to the painter given to
 * the superclass. paintBorder first picks its colors from the paint context's UI defaults and the
 * disabled (4) and inactive (1) bits of the paint state. It then draws one of two pixel layouts: a
 * short-corner layout, or a rounded layout whose outer edges stop three pixels from each corner.
 * With short corners, _omitInnerRight leaves out the inner edge pixels on the trailing side for
 * the context's reading direction.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * A simple, but true inset border. The insets are 2 pixels on all sides.
 */
public class OracleInsetBorderPainter
  extends AbstractBorderPainter
{
  /**
   * Creates a inset border painter using the given painter for the interior.
   *
   * @param painter  a painter instance
   */
  public OracleInsetBorderPainter(
    Painter painter,
    boolean useShortCorners)
  {
    // The constructors without a painter rely on the superclass's no-argument constructor for the
    // interior.
    super(painter);
    _useShortCorners = useShortCorners;
  }

  /**
   * Creates an inset border painter.
   */
  public OracleInsetBorderPainter(boolean useShortCorners)
  {
    _useShortCorners = useShortCorners;
  }

  /**
   * Creates an inset border painter.
   */
  public OracleInsetBorderPainter(
    boolean useShortCorners,
    boolean omitInnerRight)
  {
    // omitInnerRight changes the drawing only when useShortCorners is also true.
    _useShortCorners = useShortCorners;
    _omitInnerRight = omitInnerRight;
  }

  /**
   * Constant inset value.
   */
  protected ImmInsets getOwnInsets(
    PaintContext pCtx)
  {
    // Every context gets the same 2-pixel insets, matching the two rings of pixels that
    // paintBorder draws on each side.
    return _sInsets;
  }

  /**
   * Adds the state and background flags to the inherited flags.
   *
   * @param pCtx  the paint context
   * @return the repaint flags
   * @see oracle.bali.ewt.painter.Painter#getRepaintFlags
   */
  public int getRepaintFlags(
    PaintContext pCtx)
  {
    // paintBorder reads the paint state and the paint background, so these flags are ORed onto the
    // superclass's flags to force a repaint when those inputs change.
    return super.getRepaintFlags(pCtx) |
           1 |
           4 |
           0x80 |
           0x400;
  }

  /**
   * Overrides method and always returns TRUE.
   */
  protected boolean isBorderTransparent(
    PaintContext pCtx)
  {
    // Both layouts leave the outermost corner pixels undrawn (for example the pixel at x1, y1), so
    // whatever is underneath must show through there.
    return true;
  }

  /**
   * Paints the border at the given area.
   */
  protected void paintBorder(
    PaintContext pCtx,
    Graphics     g,
    int          x1,
    int          y1,
    int          deltaX,
    int          deltaY)
  {
    UIDefaults defaults = pCtx.getPaintUIDefaults();

    Color normal;
    Color dark;
    Color lightHighlight;
    Color highlight;
    // darkShadow is used in both states, and in the disabled state it also replaces
    // lightHighlight.
    Color darkShadow = defaults.getColor("controlShadowDark");

    // Restored at the end so the caller's Graphics keeps its color.
    Color oldColor = g.getColor();

    int newState = pCtx.getPaintState();
    int pState   = newState;

    boolean inactive = (pState & 1) != 0;
    boolean disabled = (pState & 4) != 0;

    // When disabled, the inner ring is flattened: highlight, normal and dark all take one color,
    // lightIntensity if the context is also inactive and the paint background otherwise.
    if (disabled)
    {
      highlight = inactive ? defaults.getColor("lightIntensity"):
                             pCtx.getPaintBackground();


      lightHighlight = darkShadow;
      normal = highlight;
      dark = highlight;
    }
    else
    {
      normal = defaults.getColor("normalIntensity");
      dark = defaults.getColor("darkIntensity");
      lightHighlight = defaults.getColor("controlLtHighlight");
      // An inactive but enabled border loses its inner highlight, which becomes the normal color.
      highlight = inactive ? normal:
                             defaults.getColor("controlHighlight");
    }

    // For x1 = 0 and deltaX = 20, rightOne is 19 (the last column) and rightTwo is 18; the bottom
    // values work the same way from y1 and deltaY.
    int bottomTwo = y1 + deltaY - 2;
    int bottomOne = y1 + deltaY - 1;
    int rightTwo  = x1 + deltaX - 2;
    int rightOne  = x1 + deltaX - 1;

    if (_useShortCorners)
    {
      Color normal2, dark2;
      if (disabled)
      {
        dark2   = darkShadow;
        normal2 = darkShadow;
      }
      else
      {
        dark2   = dark;
        normal2 = normal;
      }

      // With _omitInnerRight set, a left-to-right context skips the right inner pixels and a
      // right-to-left context skips the left ones.
      boolean isLTR =
                (pCtx.getReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT);
      // _omitInnerRight drops the inner column on the right for left-to-right and on the left for
      // right-to-left. It has no effect unless short corners are used.
      boolean skipRight = _omitInnerRight && isLTR;
      boolean skipLeft = _omitInnerRight && !isLTR;

      g.setColor(darkShadow);
      g.drawLine(x1 + 1, y1, rightTwo - 1, y1);
      g.drawLine(x1, y1 + 1, x1, bottomTwo - 1);
      g.drawLine(rightOne - 1, y1 + 1, rightOne - 1, y1 + 1);

      g.setColor(normal2);
      g.drawLine(x1 + 1, bottomOne - 1, x1 + 1, bottomOne - 1);
      if (!skipRight)
      {
        g.setColor(normal);
        g.drawLine(rightTwo - 1, y1 + 2, rightTwo - 1, y1 + 2);
      }

      // Disabled borders get short diagonal darkShadow strokes across the bottom-left and
      // top-right corners.
      if (disabled)
      {
        g.setColor(darkShadow);
        g.drawLine(x1, bottomOne - 1, x1 + 1, bottomOne);
        g.drawLine(rightOne - 1, y1, rightOne, y1 + 1);
      }

      g.setColor(dark2);
      g.drawLine(x1 + 1, y1 + 1, x1 + 1, y1 + 1);

      g.setColor(dark);
      g.drawLine(x1 + 2, y1 + 1, rightTwo - 1, y1 + 1);
      if (!skipLeft)
        g.drawLine(x1 + 1, y1 + 2, x1 + 1, bottomTwo - 1);

      g.setColor(highlight);
      // Example with x1 = 0 and deltaX = 20: the highlight row normally runs from x 2 to 17;
      // skipLeft starts it at 3, and skipRight ends it at 16.
      int startX = skipLeft ? x1 + 3 : x1 + 2;
      int endX = skipRight ? rightTwo - 2 : rightTwo - 1;
      g.drawLine(startX, bottomOne - 1, endX, bottomOne - 1);
      if (!skipRight)
        g.drawLine(rightOne - 1, y1 + 2, rightOne - 1, bottomTwo - 1);
      if (!skipRight)
        g.drawLine(rightTwo - 1, bottomTwo - 1, rightTwo - 1, bottomTwo - 1);
      if (!skipLeft)
      {
        g.drawLine(x1 + 2, y1 + 2, x1 + 2, y1 + 2);
        g.drawLine(x1 + 2, bottomTwo - 1, x1 + 2, bottomTwo - 1);
      }

      g.setColor(lightHighlight);
      g.drawLine(x1 + 2, bottomOne, rightOne - 1, bottomOne);
      g.drawLine(rightOne, y1 + 2, rightOne, bottomOne - 1);
      g.drawLine(rightOne - 1, bottomOne - 1, rightOne - 1, bottomOne - 1);
    }
    else
    {
      // Rounded layout: the disabled state reuses dark for the second shade, and the enabled state
      // uses controlShadow.
      Color normal2;
      if (disabled)
      {
        normal2 = dark;
      }
      else
      {
        normal2 = defaults.getColor("controlShadow");
      }

      g.setColor(darkShadow);
      // The outer edges stop three pixels from each corner, and the short segments below fill in
      // the rounded corners.
      g.drawLine(x1 + 3, y1, rightOne - 3, y1);
      g.drawLine(x1, y1 + 3, x1, bottomOne - 3);
      g.drawLine(x1 + 1, y1 + 1, x1 + 2, y1 + 1);
      g.drawLine(x1 + 1, y1 + 2, x1 + 1, y1 + 2);
      g.drawLine(x1 + 1, bottomOne - 1, x1 + 2, bottomOne - 1);
      g.drawLine(x1 + 1, bottomOne - 2, x1 + 1, bottomOne - 2);
      g.drawLine(rightOne - 1, y1 + 1, rightOne - 1, y1 + 2);
      g.drawLine(rightOne - 2, y1 + 1, rightOne - 2, y1 + 1);

      g.setColor(normal2);
      g.drawLine(x1 + 3, bottomOne - 1, x1 + 4, bottomOne - 1);
      g.drawLine(rightOne - 1, y1 + 3, rightOne - 1, y1 + 4);

      g.setColor(dark);
      g.drawLine(x1 + 3, y1 + 1, rightOne - 3, y1 + 1);
      g.drawLine(x1 + 1, y1 + 3, x1 + 1, bottomOne - 3);
      g.drawLine(x1 + 2, y1 + 2, x1 + 2, y1 + 2);
      g.drawLine(x1 + 2, bottomOne - 2, x1 + 2, bottomOne - 2);
      g.drawLine(rightOne - 2, y1 + 2, rightOne - 2, y1 + 2);

      g.setColor(highlight);
      g.drawLine(x1 + 5, bottomOne - 1, rightOne - 3, bottomOne - 1);
      g.drawLine(rightOne - 1, y1 + 5, rightOne - 1, bottomOne - 3);
      g.drawLine(rightOne - 2, bottomOne - 2, rightOne - 2, bottomOne - 2);

      g.setColor(lightHighlight);
      g.drawLine(x1 + 3, bottomOne, rightOne - 3, bottomOne);
      g.drawLine(rightOne, y1 + 3, rightOne, bottomOne - 3);
      g.drawLine(rightOne - 2, bottomOne - 1, rightOne - 1, bottomOne - 1);
      g.drawLine(rightOne - 1, bottomOne - 2, rightOne - 1, bottomOne - 1);
    }

    // Restores the color saved at the start.
    g.setColor(oldColor);
  }

  private boolean _useShortCorners;
  private boolean _omitInnerRight;

  /**
   * A single immutable instance shared by every painter.
   */
  private static final ImmInsets _sInsets = new ImmInsets(2, 2, 2, 2);
}
