package oracle.bali.ewt.plaf;

import javax.swing.plaf.UIResource;

import oracle.bali.ewt.painter.BorderPainter;

/**
 * The look and feels' name of the border package's
 * <code>BorderAdapter</code>: a Swing border painted by a
 * <code>BorderPainter</code>, marked as installed by a look and feel, so
 * that the next look and feel or orientation replaces it.
 */
public class BorderAdapter extends oracle.bali.ewt.border.BorderAdapter
  implements UIResource
{
  /**
   * Creates a Swing border painted by the border painter.
   */
  public BorderAdapter(BorderPainter painter)
  {
    // All painting comes from the border package's adapter; this class adds only the UIResource
    // mark.
    super(painter);
  }
}
