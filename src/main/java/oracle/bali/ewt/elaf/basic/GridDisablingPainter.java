/*
 * Wraps a cell painter. When the paint state has bit 1 set, it sets the graphics color before the
 * wrapped painter runs and restores it afterwards: the context foreground if bit 0x20 is also set,
 * otherwise textInactiveText. Repaint flag 1 is always added to the wrapped flags.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Render a disabled cell using the inactive text color, or the
 * foreground color when it is selected
 */
class GridDisablingPainter extends AbstractWrappingPainter
                                 implements UIResource
{
  public GridDisablingPainter()
  {}

  public GridDisablingPainter(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  public int getRepaintFlags(PaintContext context)
  {
    int flags = super.getRepaintFlags(context);
    return flags | 1;
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    Color oldColor = null;
    
    int state = context.getPaintState();
    // bit 1: disabled
    if ((state & 1) != 0)
    {
      oldColor = g.getColor();
      UIDefaults defaults = context.getPaintUIDefaults();
      // bit 0x20: selected
      Color color = ((state & 0x20) != 0)
        ? context.getPaintForeground()
        : defaults.getColor("textInactiveText");
      g.setColor(color);
    }

    super.paint(context, g, x, y, width, height);

    // oldColor stays null when bit 1 is clear, so the color is restored only in the case where it
    // was changed.
    if (oldColor != null)
      g.setColor(oldColor);
  }

  private boolean _useLightColors;
  private boolean _dontEmboss;
}
