package oracle.bali.ewt.painter;

import oracle.bali.ewt.util.ImmInsets;

/**
 * A painter that paints a border around the painter it wraps.
 */
public interface BorderPainter extends Painter
{
  /**
   * Returns the space the border takes on each side, borders it wraps
   * included.
   */
  public ImmInsets getInsets(PaintContext context);

  /**
   * Returns the insets of the area that a background fill covers; it may
   * reach under the border, so these are at most the insets.
   */
  public ImmInsets getFillInsets(PaintContext context);
}
