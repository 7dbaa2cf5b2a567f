package oracle.bali.ewt.plaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Paints the wrapped painter (usually text) in the disabled look when the
 * paint state is disabled: in the inactive text color, or etched.
 */
public class DisablingPainter extends AbstractWrappingPainter
{
  /**
   * Creates a disabling painter that paints disabled content in the
   * inactive text color.
   */
  public DisablingPainter(Painter wrappedPainter)
  {
    this(wrappedPainter, false);
  }

  /**
   * Creates a disabling painter.
   * @param etched true to paint disabled content etched: once in the
   *   highlight color one pixel down and right, then in the shadow color
   */
  public DisablingPainter(Painter wrappedPainter, boolean etched)
  {
    super(wrappedPainter);
    _etched = etched;
  }

  public int getRepaintFlags(PaintContext context)
  {
    // Adds the enabled-change flag, because the look depends on the enabled state.
    return super.getRepaintFlags(context) | STATE_ENABLED_CHANGED;
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    // Enabled content is painted through unchanged, in the graphics' current color.
    if ((context.getPaintState() & PaintContext.STATE_DISABLED) == 0)
    {
      super.paint(context, g, x, y, width, height);
      return;
    }

    UIDefaults defaults = context.getPaintUIDefaults();
    Color oldColor = g.getColor();

    if (_etched)
    {
      g.setColor(defaults.getColor("controlLtHighlight"));
      // The highlight copy goes first, one pixel down and right, so the shadow copy painted next
      // lies over it.
      super.paint(context, g, x + 1, y + 1, width, height);
      g.setColor(defaults.getColor("controlShadow"));
    }
    else
    {
      g.setColor(defaults.getColor("textInactiveText"));
    }

    super.paint(context, g, x, y, width, height);
    // Both branches change the color, so the caller's color is put back here.
    g.setColor(oldColor);
  }

  private final boolean _etched;
}
