package oracle.bali.ewt.painter;

/**
 * Aligns the wrapped painter within its area at a fixed alignment, whatever
 * the context's interior alignment.
 */
public class FixedAlignmentPainter extends AlignmentPainter
{
  /**
   * Centers the painter.
   */
  public FixedAlignmentPainter(Painter wrappedPainter)
  {
    // 0.5 on both axes centers the painter.
    this(wrappedPainter, 0.5f, 0.5f);
  }

  /**
   * Aligns the painter at the given alignments, from 0 (left or top) to 1
   * (right or bottom).
   */
  public FixedAlignmentPainter(Painter wrappedPainter,
                               float alignmentX, float alignmentY)
  {
    super(wrappedPainter);
    _alignmentX = alignmentX;
    _alignmentY = alignmentY;
  }

  /**
   * The context is ignored, so its interior alignment never applies.  For example, 1 and 0 place
   * the painter at the top right.
   */
  protected float getAlignmentX(PaintContext context)
  {
    return _alignmentX;
  }

  protected float getAlignmentY(PaintContext context)
  {
    return _alignmentY;
  }

  private final float _alignmentX;
  private final float _alignmentY;
}
