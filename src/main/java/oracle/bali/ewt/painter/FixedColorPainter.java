package oracle.bali.ewt.painter;

import java.awt.Color;

/**
 * Paints the wrapped painter in one fixed color, or in the color the
 * UIDefaults hold under a key.
 */
public class FixedColorPainter extends ColorChange
{
  /**
   * Paints the painter in the color.
   */
  public FixedColorPainter(Painter wrappedPainter, Color color)
  {
    super(wrappedPainter);
    _color = color;
  }

  /**
   * Paints the painter in the color of the UIDefaults key.
   */
  public FixedColorPainter(Painter wrappedPainter, String colorKey)
  {
    super(wrappedPainter);
    _colorKey = colorKey;
  }

  protected Color getColor(PaintContext context)
  {
    // A fixed color takes precedence over the key.
    if (_color != null)
      return _color;

    // The key is looked up on every paint, so a change to the UIDefaults shows up.  If the value
    // is not a Color, getColor returns null and the graphics color stays as it is.
    return context.getPaintUIDefaults().getColor(_colorKey);
  }

  /**
   * Each constructor sets just one of these two fields.
   */
  private Color  _color;
  private String _colorKey;
}
