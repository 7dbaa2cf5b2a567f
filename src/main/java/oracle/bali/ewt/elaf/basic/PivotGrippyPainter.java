package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.PrintGraphics;
import java.awt.print.PrinterGraphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Paints three little diagonal bumps in a handle.  Will paint over
 * its actual size.  The grippy will have a one pixel highlight on the
 * top left and bottom right and a darker shadow on the top right and 
 * bottom left edges.  By default the grippies will be centered vertically, 
 * horizontally, or both depending on the orientation.  
 * getMinimumSize(PaintContext) will return a non-zero area. 
 */
public class PivotGrippyPainter extends AbstractPainter
{
    private static final int _GRIPPY_SIZE = 3;  // grippy height/width
    private static final int _GRIPPY_GAP  = 4;  // gap between grippies
    /**
     * Distance from one grippy's origin to the next: 3 + 4 = 7 pixels.
     */
    private static final int _GRIPPY_STRIDE = _GRIPPY_SIZE + _GRIPPY_GAP;
    private static final int _MIN_GRIPPIES = 3; // how many grippies at min
    private static final int _MIN_PERP_GRIPPY_SIZE = _GRIPPY_SIZE + 2;
    /**
     * Length along the orientation needed for three grippies: 3*3 + 2*4 = 17 pixels. The other
     * side needs 3 + 2 = 5.
     */
    private static final int _MIN_ORIENT_GRIPPY_SIZE =
                                (_MIN_GRIPPIES * _GRIPPY_SIZE) +
                                ((_MIN_GRIPPIES - 1) * _GRIPPY_GAP);

    private boolean _isHorizontal;
    
    private static Painter _sVertcialPainter;
    private static Painter _sHorizontalPainter;
    
    private PivotGrippyPainter(boolean isHorizontal)
    {
      _isHorizontal = isHorizontal;
    }
    
    /**
     * Draws one grippy whose 3x3 cell starts at (x, y). It leaves the graphics colour changed, so
     * callers save and restore it.
     */
    static void __drawGrippy(Graphics g, int x, int y, 
                             Color shadow, Color highlight,
                             boolean is3D)
    {
      g.setColor(shadow);
      g.drawLine(x + 1, y + 2, x + 2, y + 1); // top right shadow line
      if(is3D)
      {
        g.drawLine(x + 2, y + 2, x + 2, y + 2);
        // In the 3D form the second line moves up and left by two pixels, from (x+2, y+3)-(x+3,
        // y+2) to (x, y+1)-(x+1, y).
        x -= 2;
        y -= 2;
      }
      else
      {
        g.drawLine(x + 1, y + 1, x + 1, y + 1);
      }

      g.setColor(highlight);
      g.drawLine(x + 2, y + 3, x + 3, y + 2); // bottom left highlight line
    }
    
    public Dimension getMinimumSize(PaintContext context)
    {
      return _isHorizontal ?
              new Dimension(_MIN_ORIENT_GRIPPY_SIZE, _MIN_PERP_GRIPPY_SIZE) :
              new Dimension(_MIN_PERP_GRIPPY_SIZE,_MIN_ORIENT_GRIPPY_SIZE);
    }
    
    /**
     * Returns the instance of PivotGrippyPainter that is in the given
     * orientation.
     */
    public static Painter getPainter(boolean isHorizontal)
    {
      // One shared instance per orientation, created on the first request and then reused.
      if (isHorizontal)
      {
        if (_sHorizontalPainter == null)
          _sHorizontalPainter = new PivotGrippyPainter(true);
        return _sHorizontalPainter;
      }
      else if (_sVertcialPainter == null)
      {  
        _sVertcialPainter = new PivotGrippyPainter(false);
      }
      return _sVertcialPainter;
    }
    
    public int getRepaintFlags(PaintContext context)
    {
      return 135;
    }
    
    
    /**
     * Caps each side at the minimum size for this orientation; sides already smaller are returned
     * unchanged.
     */
    public Dimension getSize(PaintContext context, int width, int height)
    {
      int w = width;
      int h = height;
      if (_isHorizontal)
      {
        // include enough space for all the grippies
        if (w > _MIN_ORIENT_GRIPPY_SIZE) 
          w = _MIN_ORIENT_GRIPPY_SIZE;
        
        if (h > _MIN_PERP_GRIPPY_SIZE)
          h = _MIN_PERP_GRIPPY_SIZE;
      }
      else
      {
        if (w > _MIN_PERP_GRIPPY_SIZE)
          w = _MIN_PERP_GRIPPY_SIZE;
        
        if (h > _MIN_ORIENT_GRIPPY_SIZE)
          h = _MIN_ORIENT_GRIPPY_SIZE;
      }
      return new Dimension(w, h);
    }
    
    public void paint(PaintContext context, Graphics g, 
                      int x, int y, int w, int h)
    {
      Color c = g.getColor();
      g.setColor(context.getPaintBackground());
      // The whole area is cleared to the context background even when no grippies are drawn.
      g.fillRect(x, y, w, h);
      
      int paintState = context.getPaintState();
      boolean print = (g instanceof PrintGraphics) ||
                      (g instanceof PrinterGraphics);
      // grippies are skipped when printing or in paint states 1 and 4
      boolean outside =
        (!(print ||
          ((paintState & 1) != 0) ||
          ((paintState & 4) != 0)));
      
      if (outside)
      {
        int grippies = 3;  // paint all three grippies
        int longLen = (grippies * _GRIPPY_SIZE) + ((grippies - 1) * _GRIPPY_GAP);
        int grippyW = _GRIPPY_SIZE;
        int grippyH = _GRIPPY_SIZE;
        int grippyDX = 0;
        int grippyDY = 0;
        if (_isHorizontal)
        {
          grippyW = longLen;
          grippyDX = _GRIPPY_STRIDE;
        }
        else // vertical
        {
          grippyH = longLen;
          grippyDY = _GRIPPY_STRIDE;
        }
        // Centres the row of grippies. For example, horizontal with w = 27 and h = 11 gives
        // offsets (27-17)/2 = 5 and (11-3)/2 = 4. A smaller area gives a negative offset, so
        // drawing spills outside it.
        x += (w - grippyW) / 2;
        y += (h - grippyH) / 2;
        
        UIDefaults defaults = context.getPaintUIDefaults();
        Color highlight = defaults.getColor("controlLtHighlight");
        Color shadow = defaults.getColor("controlShadow");
        boolean is3D = ((paintState & 2) != 0);
        
        // Each step moves by the 7-pixel stride along the orientation only.
        while (grippies > 0)
        {
          __drawGrippy(g, x, y, highlight, shadow, is3D);
          grippies--;
          x += grippyDX;
          y += grippyDY;
        }
      }
      
      // Restores the colour saved before the background fill.
      g.setColor(c);
    }
    
}
