/*
 * Paints an etched separator as a controlShadow line beside a controlLtHighlight line, centred
 * across the given bounds, either horizontally or vertically. instantiate returns one of two
 * shared instances chosen by key, each created on demand.
 */
package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

public class  WindowsSeparatorPainter extends AbstractPainter
{
  /**
   * The inset and outset keys of each orientation get the same instance; these are the keys
   * installed with this class in WindowsLookAndFeel. Any other key yields null.
   */
  public static Object instantiate(UIDefaults table, Object key, String base)
  {
    if ("HorizInsetSeparatorPainter".equals(key) ||
        "HorizOutsetSeparatorPainter".equals(key))
    {
      return _getHorizontalInstance();
    }

    if ("VertInsetSeparatorPainter".equals(key) ||
        "VertOutsetSeparatorPainter".equals(key))
    {
      return _getVerticalInstance();
    }
    return null;
  }

  public void paint(PaintContext pContext, Graphics g, int x, int y, int w, int h)
  {
    // remember the previous color
    Color  oldColor = g.getColor();

    UIDefaults defaults = pContext.getPaintUIDefaults();

    Color shadow = defaults.getColor(_SHADOW_KEY);

    Color highlight = defaults.getColor(_HIGHLIGHT_KEY);

    g.setColor(shadow);

    // center the shadow and highlight lines within the given bounds.
    int x2 = x;
    int y2 = y;
    int  dX = 0;
    int  dY = 0;
    // Vertical: the line runs the full height at a centred column. For example, w 10 moves x by
    // (10 - 2) / 2 = 4, so columns 4 and 5 are drawn.
    if (!_isHorizontal)
    {
      x += (w - _WIDTH)/2;
      y2 = y + h - 1;
      dX = 1;
    }
    else
    {
      // Horizontal: the line runs the full width along a centred row. An odd h of 7 gives an
      // offset of 2, so rows 2 and 3 are drawn.
      y += (h - _HEIGHT)/2;
      x2 = x + w - 1;
      dY = 1;
    }

    g.setColor(shadow);
    g.drawLine(x, y, x2, y2);

    g.setColor(highlight);
    // The highlight line is the shadow line shifted one pixel right, or one pixel down for a
    // horizontal separator.
    x += dX;
    y += dY;
    x2 += dX;
    y2 += dY;
    g.drawLine(x,y,x2,y2);

    // restore old color.
    g.setColor(oldColor);
  }

  public final Dimension getMinimumSize(PaintContext pContext)
  {
    // Two pixels across: one for the shadow and one for the highlight.
    return new Dimension(_WIDTH, _HEIGHT);
  }

  /**
   * The constructor is public, so callers can make their own instances besides the two shared
   * ones.
   */
  public WindowsSeparatorPainter(boolean isHorizontal)
  {
    _isHorizontal = isHorizontal;
  }

  private static Painter _getHorizontalInstance()
  {
    if (_sHorizInstance == null)
      _sHorizInstance = new WindowsSeparatorPainter(true);
    return _sHorizInstance;
  }


  private static Painter _getVerticalInstance()
  {
    if (_sVertInstance == null)
      _sVertInstance = new WindowsSeparatorPainter(false);
    return _sVertInstance;
  }

  // the horizontal separator painter, constructed only when it
  // is needed.
  private static Painter _sHorizInstance;


  // the vertical separator painter, constructed only when it
  // is needed.
  private static Painter _sVertInstance;



  private final static String _SHADOW_KEY = "controlShadow";

  private final static String _HIGHLIGHT_KEY = "controlLtHighlight";


  private final static int _WIDTH = 2;

  private final static int _HEIGHT = 2;

  private  boolean _isHorizontal;
}
