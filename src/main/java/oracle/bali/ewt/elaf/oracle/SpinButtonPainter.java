/*
 * Paints the border and background of a single spin-box arrow button around a wrapped content
 * painter, in one of four shapes chosen by the increment and stand-alone flags fixed at
 * construction. On each paint, paint-state bit 2 (armed) swaps a palette of edge colors, and bit 4
 * (pressed) replaces the bevel with flat shadow lines. The insets reported to the base class
 * follow the same flags, so the content sits inside the drawn frame. Hit testing reports the
 * button itself for points within its bounds that no content claims.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * An Oracle painter for one of the buttons of a spin-box.
 */
class SpinButtonPainter extends AbstractBorderPainter
{
  public SpinButtonPainter(Painter p, boolean increment, boolean standAlone)
  {
    super(p);

    _increment = increment;
    _standAlone = standAlone;
  }

  
  // Report this painter as the one hit for points inside its bounds.
  public Painter getContentPainterAt(PaintContext context, int width, int height, int x, int y, Painter includeParent)
  {
      Painter descendant = super.getContentPainterAt(context, width, height, x, y, includeParent);
      // Because && binds tighter than ||, the button is returned in two cases: when it was passed
      // as includeParent and a descendant was hit, or when nothing inside was hit but the point
      // lies within 0..width-1 by 0..height-1. Otherwise the descendant result, possibly null,
      // passes through.
      if ((includeParent == this) && (descendant != null)
          || ((descendant == null) && (x >= 0) && (x < width) && (y >= 0) && (y < height)))
      {
          descendant = this;
      }
      
      return descendant;
  }
  
  // Armed buttons shift their content down by one pixel.
  protected ImmInsets getOwnInsets(PaintContext context)
  {
      boolean armed = ((context.getPaintState() & 2) != 0);

      // Stand-alone buttons draw an outer frame and so take two pixels on the top and sides, while
      // combined buttons take one. Arming moves one pixel from the third inset value to the first,
      // so the total stays the same.
      if (_standAlone)
      {
          if (armed)
              return _sStandAloneArmedInsets;
          
          return _sStandAloneInsets;
      }
      
      if (armed)
          return _sCombinedArmedInsets;
      
      return _sCombinedInsets;
  }
  
  public int getRepaintFlags(PaintContext context)
  {
      return 1031;
  }
  
  protected boolean isBorderTransparent(PaintContext context)
  {             
    return true;
  }
  

  protected void paintBorder(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    int state = context.getPaintState();
     
    UIDefaults defaults = context.getPaintUIDefaults();

    Color originalColor = g.getColor();

    // Colors we use
    int bottom = y + height - 1;
    int right = x + width - 1;
    Color NormalColor =  defaults.getColor("normalIntensity");
    Color ShadowColor =  defaults.getColor("controlShadowDark");
    Color HighlightColor =  defaults.getColor("controlLtHighlight");
    Color backgroundColor =  defaults.getColor("control");
    Color WhiteHighlightColor =  Color.white;

    // State.
    boolean pressed = ((state & 4) != 0);
    boolean armed = ((state & 2) != 0);

    // This is the resting palette; when armed, all eight are replaced, with controlDkShadow on the
    // left and bottom edges and the control background on the top.
    Color TopColor    = NormalColor;
    Color LeftColor   = WhiteHighlightColor;
    Color BottomColor = backgroundColor;
    Color InnerColor = WhiteHighlightColor;
    
    Color HiShadowColor = WhiteHighlightColor;
    Color LeftFillColor = NormalColor;
    Color TopFillColor = NormalColor;
    Color RightFillColor = NormalColor;

    if (armed)
    {
        HiShadowColor = defaults.getColor("controlDkShadow");
        TopColor    = backgroundColor;
        LeftColor   = HiShadowColor;
        BottomColor = HiShadowColor;
        InnerColor = backgroundColor;
        LeftFillColor = HiShadowColor;
        TopFillColor = backgroundColor;
        RightFillColor = backgroundColor;
    }

      
    // Paint
    g.setColor(backgroundColor);

    // A stand-alone increment leaves its top row and outer columns unfilled, and a decrement
    // leaves its bottom row and outer columns, so the frame drawn below sits on bare background;
    // combined buttons fill the whole rectangle.
    if (_standAlone)
    { 
      if (_increment)
        g.fillRect(x + 1, y + 1, width - 2, height - 1);    
      else
        g.fillRect(x + 1, y, width - 2, height - 1);    
    }
    else
      g.fillRect(x, y, width, height);
        
    if (_increment)
    {
       if (pressed)
       {       
         // A pressed increment shows only a dark bottom line; the stand-alone one adds the left,
         // top and right outline plus two pixels just inside the top corners.
         g.setColor(defaults.getColor("controlShadowDark"));
         g.drawLine(x, bottom, right, bottom);
         
         if (_standAlone)
         {
            g.drawLine(x, y + 1, x, bottom);         
            g.drawLine(x+1, y , right-1, y);         
            g.drawLine(right, y + 1, right, bottom);         
            g.drawLine(x + 1, y + 1, x + 1, y + 1);
            g.drawLine(right - 1, y + 1, right - 1, y + 1);
         }       
       }
       else
       {
         if (_standAlone)
         {
            // Normal
           g.setColor(ShadowColor);
           g.drawLine(x, y+1, x, bottom);          
           g.drawLine(x+1, y , right-1, y);        
           
           
           g.setColor(HighlightColor);      
           
           g.drawLine(right, y + 1, right, bottom);                 
           g.setColor(backgroundColor);          
           g.drawLine(right - 1, y + 1, right - 1, y + 1);

           // After the stand-alone frame is drawn, x, y and right move one pixel inward so the
           // bevel lands inside it, while bottom stays put so the bevel shares the frame's bottom
           // row. Example: x = 0, y = 0, width 15 and height 10 give a frame on column 0, row 0
           // and column 14, followed by a bevel with x = 1, y = 1, right = 13 and bottom = 9.
           x++;
           y++;
           right--;  
         }
         
         // Top left corner.
         g.setColor(LeftFillColor);
         // The bevel sets single pixels at the top-left and bottom-left corners, the left column
         // between them in LeftColor, and both the bottom row and the right column in TopColor.
         g.drawLine(x, y, x, y); 
                   
         g.setColor( LeftColor);
         g.drawLine(x, y+1, x, bottom-1);
              
         g.setColor( BottomColor);
         g.drawLine(x, bottom, x, bottom);
         g.setColor( TopColor);
         g.drawLine(x+1, bottom, right, bottom);
         g.drawLine( right, y+1, right, bottom-1);
 
         // Corners for next pieces.
         g.setColor( NormalColor);
         g.drawLine( right, y, right, y);
         g.setColor( TopFillColor);
         g.drawLine( right -1, y, right - 1, y);
         
         // Top edge.         
         if (_standAlone)
            g.setColor( HiShadowColor); 
         else
            g.setColor( InnerColor); 
         // The top edge runs from x + 1 to right - 2, stopping short of the two corner pixels set
         // just above.
         g.drawLine(x + 1, y, right - 2, y);   
       } // end: not pressed       

    }
    else
    {
      // When pressed, only the stand-alone decrement gets flat shadow lines; a pressed combined
      // decrement keeps just the background fill.
      if (pressed)
      { 
        if (_standAlone)
        {
          g.setColor(defaults.getColor("controlShadowDark"));
        
          // Lines on all sides.
         
          g.drawLine(x, y, x, bottom-1);
          g.drawLine(x + 1, bottom - 1, x + 1, bottom - 1);
          
          g.drawLine(right-1, bottom-1, right - 1, bottom - 1);
                   
                    
          g.drawLine(x + 1, bottom, right - 1, bottom); 
                    
          g.drawLine(right, y, right, bottom-1);   
        }     
      }     
      else // if not pressed
      {
        if (_standAlone)
        {
          // Normal
          // Left Edge
          g.setColor( ShadowColor);
          g.drawLine(x, y, x, bottom-1);
          
          // Bottom Edge
            
          g.setColor( HighlightColor);
          g.drawLine(x+1, bottom, right-1, bottom);           
          
           // Right edge, most to ensure proper antialising
          g.drawLine( right, y, right, bottom-1);
          
          // Bottom corner
          g.setColor( backgroundColor);
          g.drawLine(x+1, bottom-1, x+1, bottom-1);
          
          // This mirrors the increment case: the frame takes the left, bottom and right edges, so
          // x, bottom and right move inward while y stays.
          bottom--;
          right--;
          x++;
          
        }
          
        {  
            // Top and left edge.       
            Color TopLeftColor = HiShadowColor;            
            // The top row and left column share HiShadowColor, which is white at rest and
            // controlDkShadow when armed.
            g.setColor(TopLeftColor);
            g.drawLine( x, y, right-1, y);            
            g.drawLine( x, y+1, x, bottom-1);                                          
            
            // Bottom corner
            g.setColor( NormalColor);            
            g.drawLine(x, bottom, x, bottom);
            // Bottom edge.     
            Color bottomEdgeColor;
            
             if (armed)
                 bottomEdgeColor = backgroundColor;
             else
                 bottomEdgeColor = defaults.getColor("controlShadow");
                                                                    
           g.setColor( bottomEdgeColor);                                                 
           g.drawLine(x+1, bottom, right-2, bottom);   
               
           // Antialiasing on end pieces.           
           g.setColor(RightFillColor);
           // RightFillColor covers the last bottom pixel, the right column and the pixel pair just
           // above the bottom-right corner; that corner itself is painted last.
           g.drawLine( right-1, bottom, right - 1, bottom);
           g.drawLine( right, y+1, right, bottom-2);
           
           // Bottom of right edge
           g.drawLine(right - 1, bottom - 1, right, bottom - 1);
                   
           
           // Upper right corner, old color.           
           g.setColor(backgroundColor );
           g.drawLine( right, y, right, y);
                         
           // Lower right corner, extra highlight.
           if (_standAlone)         
             g.setColor(HighlightColor);
           else  
             g.setColor( defaults.getColor("controlHighlight"));
           // Through HighlightColor, stand-alone buttons use controlLtHighlight for this pixel,
           // while combined ones use controlHighlight.
           g.drawLine( right, bottom, right, bottom);
        }  
      } // end if   not pressed
    }

    
    // Clean up.
    g.setColor( originalColor);
  }




// State.
  private boolean _standAlone;  // true if a button stands alone
  /**
   * When true, the stand-alone frame runs along the top and the fill skips the top row; when
   * false, both of these happen at the bottom instead.
   */
  private boolean _increment;


  // Sizing info
  
  private static final ImmInsets _sStandAloneInsets = new ImmInsets(2,2,1,2);
  /**
   * There is one resting and one armed inset set for each of the stand-alone and combined shapes,
   * and getOwnInsets picks among the four.
   */
  private static final ImmInsets _sCombinedInsets = new ImmInsets(1,1,1,1);
  private static final ImmInsets _sStandAloneArmedInsets = new ImmInsets(3,2,0,2);
  private static final ImmInsets _sCombinedArmedInsets = new ImmInsets(2,1,0,1);
}
