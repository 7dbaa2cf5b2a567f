package oracle.bali.ewt.olaf;

import java.awt.Color;

import oracle.bali.ewt.painter.ColorChange;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 ** Replaces the Light Look control text foreground with the current
 ** controlText color.
 */
class LabelFGChange extends ColorChange
{
  public LabelFGChange(Painter subordinate)
  {
    super(subordinate);
  }

  protected Color getColor(PaintContext context)
  {
    Color text = context.getPaintForeground();
    Color color = null;

    // Compared by identity, so only the exact Color instance recorded by _installLightColors is
    // replaced; returning null means no color change.
    if (text == ColorScheme.__sControlText)
      color = context.getPaintUIDefaults().getColor("controlText");

    return color;
  }
}
