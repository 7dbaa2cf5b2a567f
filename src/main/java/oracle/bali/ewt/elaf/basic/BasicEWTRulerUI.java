/*
 * Shares one ruler UI, created on the first createUI call. installUI applies colors and the
 * "EWTRuler.border" border, which instantiate resolves to a single BorderAdapter around a
 * RulerBorder. That border draws a one-pixel line on the bottom edge of a horizontal ruler or the
 * right edge otherwise, choosing by the "ruler.horizontal" paint data.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTRulerUI;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.plaf.BorderAdapter;
import oracle.bali.ewt.ruler.Ruler;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Basic implementation of EWTRulerUI
 */
public class BasicEWTRulerUI extends EWTRulerUI
{
  private BasicEWTRulerUI()
  {
  }
     
  /**
   * The component argument is ignored; every ruler gets the same field-less instance.
   */
  public static ComponentUI createUI(JComponent c)
  {
    if (_sInstance == null)
    {
      _sInstance = new BasicEWTRulerUI();
    }
      
    return (_sInstance);
  }
  
  /**
   * Keeps the ruler's thickness and shrinks its length to match. A horizontal preferred size of
   * 400x20 gives 20x20, and a vertical 20x400 gives 20x20. It edits the Dimension returned by
   * getPreferredSize in place.
   */
  public Dimension getMinimumSize(JComponent c)
  {    
    Ruler r = (Ruler)c;
    Dimension d = c.getPreferredSize();

    if (r.getOrientation() == SwingConstants.HORIZONTAL)
    {
      d.width = d.height;
    }
    else
    {
      d.height = d.width;
    }

    return (d);
  }
    
  public void installUI(JComponent c)
  {
    LookAndFeel.installColors(c, "EWTRuler.background", 
                              "EWTRuler.foreground");    
    LookAndFeel.installBorder(c, "EWTRuler.border");
    
    c.setOpaque(true);
  }
    
  /**
   * Every ruler receives the same border object; other keys give null.
   */
  public static Object instantiate(UIDefaults table, Object key, 
                                   String propName)
  {
    if ("EWTRuler.border".equals(key))
    {
      return (_sBorder);
    }    
    
    return (null);
  }
  
  public void uninstallUI(JComponent c)
  {
    LookAndFeel.uninstallBorder(c);         
  }  
    
  private static class RulerBorder extends AbstractBorderPainter
  {
    RulerBorder()
    {
    }
    
    /**
     * Only Boolean.TRUE selects the horizontal insets; missing or false paint data counts as
     * vertical. Each inset set reserves the one pixel that paintBorder draws.
     */
    protected ImmInsets getOwnInsets(PaintContext pc)
    {
      return (Boolean.TRUE.equals(pc.getPaintData("ruler.horizontal")) ?
              _hInsets : _vInsets);
    }
    
    protected boolean isBorderTransparent(PaintContext pc)
    {
      return (false);
    }
    
    /**
     * bottom and right are the last pixel row and column inside the area; x 0 and w 100 give right
     * 99. The line uses the Graphics object's current color.
     */
    protected void paintBorder(PaintContext pc,
                               Graphics g, 
                               int x, int y, int w, int h)
    {
      boolean horiz = Boolean.TRUE.equals(pc.getPaintData("ruler.horizontal"));
      int bottom = y + h - 1;
      int right = x + w - 1;
      
      if (horiz)
      {
        g.drawLine(x, bottom, right, bottom);
      }
      else
      {
        g.drawLine(right, y, right, bottom);
      }
    }
    
    private ImmInsets _hInsets = new ImmInsets(0, 0, 1, 0);
    private ImmInsets _vInsets = new ImmInsets(0, 0, 0, 1);
  }
  
  private static Border _sBorder = new BorderAdapter(new RulerBorder());
  
  private static BasicEWTRulerUI _sInstance;
}
