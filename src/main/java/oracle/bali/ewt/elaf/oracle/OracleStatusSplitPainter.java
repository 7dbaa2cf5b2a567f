/*
 * Paints a three-pixel-wide vertical splitter through two shared instances, one built with the
 * resizable flag set and one without, each created by its static getter on first request and
 * reused afterwards. Each paint takes its colors from the paint context's UI defaults and from
 * paint-state bit 4, draws one or two vertical lines near the left edge of the bounds, and then
 * restores the Graphics color it found.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

class OracleStatusSplitPainter extends AbstractPainter
{
  public Dimension getMinimumSize(PaintContext context)
  {
    // Both dimensions are the three-pixel _SIZE, which is just wide enough for the resizable look
    // with its lines at x and x + 2.
    return new Dimension(_SIZE, _SIZE);
  }  
  
  
  public int getRepaintFlags(PaintContext context)
  {
    return 133;
  }

  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    Color previousColor = g.getColor();
    UIDefaults defaults = context.getPaintUIDefaults();

    int bottom = y + height - 1;
    int right = x + width - 1;

    // When bit 4 of the paint state is clear, the two-tone look is drawn; when it is set, only a
    // single dark line at x + 1 is drawn.
    boolean enabled = ((context.getPaintState() & 4) == 0);

    if (enabled)
    {
        Color backgroundColor =  defaults.getColor("control");
        Color highlightColor =  Color.white;
        Color shadowColor =  defaults.getColor("controlShadowDark");

        // The resizable look spans the full height, while the static one stops a pixel short at
        // each end, so for y = 0 and height 10 it runs from row 1 to row 8.
        if (_resizable)
        {
          g.setColor(highlightColor);
          g.drawLine(x, y, x, bottom);
          g.setColor(shadowColor);
          g.drawLine(x + 2, y, x + 2, bottom);
        }
        else
        {
          g.setColor(shadowColor);
          g.drawLine(x, y + 1, x, bottom - 1);
          g.setColor(highlightColor);
          g.drawLine(x + 1, y + 1, x + 1, bottom - 1);
        }
    }
    else
    {
       g.setColor(defaults.getColor("controlShadowDark"));
       if (_resizable)
           g.drawLine(x + 1, y, x + 1, bottom);
       else
           g.drawLine(x + 1, y + 1, x + 1, bottom - 1);
    }
    
    // The saved color is put back only when it is non-null.
    if (previousColor != null)
          g.setColor(previousColor);         
    
  }

  
  //
  // Below this comment are the methods for special instantiation when one
  // painter is needed for this oracle instantiation.
  //
  private OracleStatusSplitPainter(boolean resizable)
  {
    _resizable = resizable;
  }

  public static Painter getResizablePainter()
  {
      // Created on the first call and returned unchanged afterwards; getStaticPainter does the
      // same for the non-resizable instance.
      if (_sPainter == null)
        _sPainter = new OracleStatusSplitPainter(true);
      return _sPainter;
  }
  
  public static Painter getStaticPainter()
  {
      if (_sStaticPainter == null)
        _sStaticPainter = new OracleStatusSplitPainter(false);
      return _sStaticPainter;
  }

  private boolean _resizable;
  
  private static final int _SIZE = 3;
  
  private static Painter _sPainter = null;
  private static Painter _sStaticPainter = null;
}
