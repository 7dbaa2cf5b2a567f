package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A painter that paints nothing and takes no space.
 */
public class NullPainter extends AbstractPainter
{
  /**
   * Returns the shared null painter.
   */
  public static Painter getPainter()
  {
    return _sInstance;
  }

  /**
   * Use getPainter() for the shared instance.
   */
  protected NullPainter()
  {
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return new Dimension(0, 0);
  }

  /**
   * Nothing is ever hit.
   */
  public Painter getPainterAt(PaintContext context,
                              int width, int height,
                              int x, int y, Painter result)
  {
    // Returns null and ignores result, so a hit test through this painter never finds a painter.
    return null;
  }

  public boolean isTransparent(PaintContext context)
  {
    return true;
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
  }

  /**
   * Created when the class loads; the protected constructor still leaves room for subclasses.
   */
  private static final NullPainter _sInstance = new NullPainter();
}
