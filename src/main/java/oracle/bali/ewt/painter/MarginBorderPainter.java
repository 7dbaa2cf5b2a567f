package oracle.bali.ewt.painter;

import java.awt.Insets;

import oracle.bali.ewt.util.ImmInsets;

/**
 * A border as wide as the margin of the component: the
 * <code>Insets</code> the context holds under the "Margin" paint data key.
 */
public class MarginBorderPainter extends AbstractBorderPainter
{
  /**
   * Creates a margin border around the painter.
   */
  public MarginBorderPainter(Painter painter)
  {
    // Any value that is not Insets, null included, gives an empty border, so a missing or mistyped
    // margin never fails the paint.
    super(painter);
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    Object margin = context.getPaintData("Margin");

    return (margin instanceof Insets) ? new ImmInsets((Insets)margin)
                                      : ImmInsets.getEmptyInsets();
  }
}
