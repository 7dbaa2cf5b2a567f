package oracle.bali.ewt.plaf;

import oracle.bali.ewt.painter.BorderPainter;

/**
 * The look and feels' name of the border package's
 * <code>BorderAdapter</code>: a Swing border painted by a
 * <code>BorderPainter</code>.
 */
public class BorderAdapter extends oracle.bali.ewt.border.BorderAdapter
{
  /**
   * Creates a Swing border painted by the border painter.
   */
  public BorderAdapter(BorderPainter painter)
  {
    super(painter);
  }
}
