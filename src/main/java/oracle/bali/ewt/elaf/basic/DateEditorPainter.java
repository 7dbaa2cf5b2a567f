/*
 * Wraps another painter: it first fills the sized area with a fill color, then lets the wrapped
 * painter draw on top using a text color chosen from the paint state. With bit 1 clear and bit
 * 0x40 set, the fill is textHighlight and the text textHighlightText. With bit 1 set, the text is
 * textInactiveText over the plain background. Otherwise the context's own background and
 * foreground are used.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.ColorChange;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * A painter for date editor text that fills its background with the
 * highlight color when focused and picks a matching text color.
 */
public class DateEditorPainter extends ColorChange
{
  //
  // Creates a new DateEditorPainter
  //
  public DateEditorPainter(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  private Color _getFillColor(PaintContext context)
  {
    int state = context.getPaintState();
    boolean enabled = ((state & 4) == 0);
    boolean focus = ((state & 0x40) != 0);
    boolean disabled = ((state & 1) != 0);

    Color fillColor;

    UIDefaults defaults = context.getPaintUIDefaults();
    if (!disabled && focus)
    {
      fillColor = defaults.getColor("textHighlight");
    }
    else
    {
      fillColor = context.getPaintBackground();
    }

    return fillColor;
  }
      
  protected Color getColor(PaintContext context)
  { 
    UIDefaults defaults = context.getPaintUIDefaults();
    int         state = context.getPaintState();

    boolean disabled = ((state & 1) != 0);
    boolean enabled  = ((state & 4) == 0);
    boolean focus    = ((state & 0x40) != 0);
    
    if (disabled)
    {
      return defaults.getColor("textInactiveText");
    }
    else if (focus)
    {
      return defaults.getColor("textHighlightText");
    }
    
    return context.getPaintForeground();
  }

  /**
   * Gets the current repaint flags.
   */
  public int getRepaintFlags(PaintContext context)
  {
    // Bit 0x2000 is OR'd onto the superclass flags, so none of those flags are lost.
    return (super.getRepaintFlags(context) | 0x2000);
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y,
                    int width, int height)
  {
    Color oldColor = g.getColor();
    g.setColor(_getFillColor(ctx));
    // The fill covers the size the superclass reports for this width and height, which need not be
    // the whole area. The color is restored before the wrapped paint runs.
    Dimension size = super.getSize(ctx, width, height);
    g.fillRect(x, y, size.width, size.height);
    
    if (oldColor != null)
      g.setColor(oldColor);
    
    super.paint(ctx, g, x, y, width, height);
  }  
}
