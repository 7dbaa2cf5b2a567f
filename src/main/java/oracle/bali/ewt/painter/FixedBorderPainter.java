package oracle.bali.ewt.painter;

import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * A border of fixed insets that paints nothing itself: it places the
 * wrapped painter at the insets.  Negative insets let the wrapped painter
 * reach out of the area.
 */
public class FixedBorderPainter extends AbstractBorderPainter
{
  /**
   * Creates an empty border of the given insets.
   */
  public FixedBorderPainter(int top, int left, int bottom, int right)
  {
    // No wrapped painter; only the insets count.
    this(null, top, left, bottom, right);
  }

  /**
   * Creates a border of the given insets around the painter.
   */
  public FixedBorderPainter(Painter painter,
                            int top, int left, int bottom, int right)
  {
    // The border reports itself as transparent by default.
    this(painter, top, left, bottom, right, true);
  }

  /**
   * Creates a border of the given insets around the painter.
   * @param transparent false to report the border as opaque, when whatever
   *   paints under it covers it
   */
  public FixedBorderPainter(Painter painter,
                            int top, int left, int bottom, int right,
                            boolean transparent)
  {
    // Left and right stay fixed unless directional is asked for.
    this(painter, top, left, bottom, right, transparent, false);
  }

  /**
   * Creates a border of the given insets around the painter.
   * @param transparent false to report the border as opaque
   * @param directional true to swap the left and right insets when the
   *   reading direction is right to left
   */
  public FixedBorderPainter(Painter painter,
                            int top, int left, int bottom, int right,
                            boolean transparent, boolean directional)
  {
    super(painter);
    _insets = new ImmInsets(top, left, bottom, right);
    _transparent = transparent;
    _directional = directional;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    ImmInsets insets = _insets;

    // A null context gives the unswapped insets.
    if (_directional && (context != null) &&
        (context.getReadingDirection() == LocaleUtils.DIRECTION_RIGHTTOLEFT))
      insets = new ImmInsets(insets.top, insets.right,
                             insets.bottom, insets.left);

    return insets;
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    // The same answer for every context.
    return _transparent;
  }

  private final ImmInsets _insets;
  private final boolean   _transparent;
  private final boolean   _directional;
}
