package oracle.bali.ewt.painter;

import java.awt.Color;

/**
 * Paints the wrapped painter in the foreground or the background color of
 * the context.
 */
public class FGBGColorChange extends ColorChange
{
  /**
   * Creates a color change around the painter.
   * @param foreground true for the foreground color, false for the
   *   background color
   */
  public FGBGColorChange(Painter wrappedPainter, boolean foreground)
  {
    super(wrappedPainter);
    _foreground = foreground;
  }

  protected Color getColor(PaintContext context)
  {
    // If the context returns null, ColorChange leaves the graphics color as it is.
    return _foreground ? context.getPaintForeground()
                       : context.getPaintBackground();
  }

  private final boolean _foreground;
}
