package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Sets the color of the graphics for the painter it wraps, and restores it
 * afterwards.  Subclasses pick the color; null leaves the color as it is.
 */
public abstract class ColorChange extends AbstractWrappingPainter
{
  /**
   * Creates a color change around the painter.
   */
  public ColorChange(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  /**
   * Returns the color to paint the wrapped painter in, or null for no
   * change.
   */
  protected abstract Color getColor(PaintContext context);

  public int getRepaintFlags(PaintContext context)
  {
    // Subclasses may take the color from the context's foreground or background, so changes to
    // either repaint.
    return super.getRepaintFlags(context) | STATE_FOREGROUND_CHANGED |
           STATE_BACKGROUND_CHANGED;
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    Color color = getColor(context);

    // A null color skips saving and restoring the graphics color.
    if (color == null)
    {
      super.paint(context, g, x, y, width, height);
      return;
    }

    // The old color is put back after painting, so painting that follows on the same graphics is
    // not tinted.
    Color oldColor = g.getColor();
    g.setColor(color);
    super.paint(context, g, x, y, width, height);
    g.setColor(oldColor);
  }
}
