package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Fills its whole area with the current color of the graphics; a
 * <code>ColorChange</code> around it picks the color.
 */
public class FilledRectPainter extends AbstractPainter
{
  /**
   * Returns the shared filled rectangle painter.
   */
  public static Painter getPainter()
  {
    // The painter holds no state, so one shared instance serves every caller.
    return _sInstance;
  }

  /**
   * Use getPainter() for the shared instance.
   */
  protected FilledRectPainter()
  {
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    // The painter has no content size of its own; it fills whatever area it is given.
    return new Dimension(0, 0);
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    // Uses the color already set on the graphics.
    g.fillRect(x, y, width, height);
  }

  private static final FilledRectPainter _sInstance = new FilledRectPainter();
}
