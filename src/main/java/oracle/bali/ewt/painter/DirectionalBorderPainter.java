package oracle.bali.ewt.painter;

/**
 * A fixed border whose left and right insets are the leading and trailing
 * ones: they swap sides when the reading direction is right to left.
 */
public class DirectionalBorderPainter extends FixedBorderPainter
{
  /**
   * Creates a directional border of the given insets around the painter.
   * @param leading the inset at the leading edge (left in left to right)
   * @param trailing the inset at the trailing edge
   * @param transparent false to report the border as opaque
   */
  public DirectionalBorderPainter(Painter painter,
                                  int top, int leading,
                                  int bottom, int trailing,
                                  boolean transparent)
  {
    // Passes directional as true, so the leading and trailing insets land on the left and right
    // and are swapped in right to left reading.
    super(painter, top, leading, bottom, trailing, transparent, true);
  }
}
