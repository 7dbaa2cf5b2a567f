/*
 * Paints a one-pixel separator line centred across the given bounds, horizontal or vertical, in
 * the "controlShadowDark" color taken from the paint context's UI defaults. getPainter lazily
 * creates one shared instance per orientation, and instantiate maps the inset and outset UI
 * defaults keys of each orientation onto the same shared painter.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

//-----------------------------------------------------------------------------
public class OracleSeparatorPainter
  extends AbstractPainter
{
  //---------------------------------------------------------------------------
  private OracleSeparatorPainter(
    boolean horizontal
    )
  {
    // Fixed at construction; decides both the minimum size and the direction of the line.
    _horizontal = horizontal;
  }
  
  
  //---------------------------------------------------------------------------
  public Dimension getMinimumSize(PaintContext pctx)
  {
    // One pixel thick across the line and no minimum length along it, so a horizontal separator
    // needs (0, 1).
    if (_horizontal)
      return new Dimension(0, 1);
    else
      return new Dimension(1, 0);
  }

  
  //---------------------------------------------------------------------------
  public static Painter getPainter(boolean horizontal)
  {
    if (horizontal)
    {
      // Created on first request and then reused by every caller asking for this orientation.
      if (_sHorizInstance == null)
        _sHorizInstance = new OracleSeparatorPainter(true);
      return _sHorizInstance;
    }

    if (_sVertInstance == null)
      _sVertInstance = new OracleSeparatorPainter(false);

    return _sVertInstance;
  }

  
  //---------------------------------------------------------------------------
  public int getRepaintFlags(PaintContext pctx)
  {
    return 0;
  }

  
  //---------------------------------------------------------------------------
  public static Object instantiate(
    UIDefaults uiDefs,
    Object     key,
    String     UNUSED_keyString
    )
  {
    // Inset and outset keys of one orientation get the same painter; the painter draws no bevel
    // difference between them.
    if ("HorizInsetSeparatorPainter".equals(key) ||
        "HorizOutsetSeparatorPainter".equals(key))
    {
      return OracleSeparatorPainter.getPainter(true);
    }
    if ("VertInsetSeparatorPainter".equals(key) ||
        "VertOutsetSeparatorPainter".equals(key))
    {
      return OracleSeparatorPainter.getPainter(false);
    }

    // Any other key yields null.
    return null;
  }


  //---------------------------------------------------------------------------
  public void paint(
    PaintContext pctx,
    Graphics     g,
    int          x, 
    int          y, 
    int          width, 
    int          height
    )
  {
    int x2;
    int y2;

    if (_horizontal)
    {
      // The far end is inclusive, so x=0 and width=5 draw pixels 0 through 4.
      x2 = x+width-1;
      // Centres the line in the height: y=10, height=6 gives y=10+5/2=12; a height of 1 leaves y
      // unchanged.
      y += (height-1) / 2;
      y2 = y;
    }
    else
    {
      // Same centring across the width: x=4, width=3 gives x=5.
      x += (width-1) / 2;
      x2 = x;
      y2 = y+height-1;
    }

    // Saved so the caller's Graphics color is restored after drawing.
    Color oldColor = g.getColor();

    g.setColor(pctx.getPaintUIDefaults().getColor("controlShadowDark"));
    g.drawLine(x, y, x2, y2);

    g.setColor(oldColor);
  }
  
  
  //---------------------------------------------------------------------------
  private boolean _horizontal;

  private static Painter _sHorizInstance;
  private static Painter _sVertInstance;
}
