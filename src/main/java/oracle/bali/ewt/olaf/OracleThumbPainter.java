/*
 * Paints a slider thumb: it fills the rectangle with "control" and leaves a one-pixel margin
 * across the orientation. Unless the thumb is disabled, it draws a light top and left edge; when
 * the thumb is also not pressed, it adds a dark far edge and a centered row of small diagonal
 * grippy marks. The PaintContext paint state chooses the look: bit 1 is pressed, bit 2 is mouse
 * over (wide grippies) and bit 4 is disabled. getMinimumSize returns the same two sizes for either
 * orientation, with width and height swapped. The caller's Graphics color is restored before paint
 * returns.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;

// ---------------------------------------------------------------------
// ---    File:        OracleThumbPainter.java
// ---    Description: Paints a slider thumb.
// ---------------------------------------------------------------------
/*package*/ class OracleThumbPainter extends AbstractPainter
{
  // ---------------------------------------------------------------------
  public OracleThumbPainter(boolean isHorizontal)
  {
    super();
    // The orientation is fixed at construction and decides which axis gets the margin, the grippy
    // row and the dark edge.
    _isHorizontal = isHorizontal;
  }

  // ---------------------------------------------------------------------
  static void __drawGrippy(
    Graphics              g,
    int                   centerX,
    int                   centerY, 
    Color                 highlight,
    Color                 shadow,
    boolean               wide)
  {
    // Each grippy is a highlight diagonal plus one pixel, followed by a shadow diagonal one pixel
    // down and to the right, all relative to (centerX, centerY).
    g.setColor(highlight);
    g.drawLine(centerX + 1, centerY + 2, centerX + 2, centerY + 1);

    if (wide)
    {
      g.drawLine(centerX + 2, centerY + 2, centerX + 2, centerY + 2);
      // And so then we shift up for the other side
      centerX -= 2;
      centerY -= 2;
    }
    else
    {
      g.drawLine(centerX + 1, centerY + 1, centerX + 1, centerY + 1);
    }
    g.setColor(shadow);
    g.drawLine(centerX + 2, centerY + 3, centerX + 3, centerY + 2);
  }

  // ---------------------------------------------------------------------
  public Dimension getMinimumSize(PaintContext context)
  {
    if (_isHorizontal)
    {
      // A horizontal thumb is at least 11 wide and 14 tall, and a vertical thumb is the reverse;
      // the values follow from the grippy constants below.
      return new Dimension(_MINIMUM_THUMB_ORIENTATION_SIZE, 
                           _MINIMUM_THUMB_PERPENDICULAR_SIZE);
    }
    else
    {
      return new Dimension(_MINIMUM_THUMB_PERPENDICULAR_SIZE, 
                           _MINIMUM_THUMB_ORIENTATION_SIZE);
    }
  }

  // ---------------------------------------------------------------------
  public int getRepaintFlags(
    PaintContext          context)
  {
    return 7;
  }

  // ---------------------------------------------------------------------
  public void paint(
    PaintContext          context,
    Graphics              g,
    int                   x,
    int                   y,
    int                   w,
    int                   h)
  {
    // The caller's color is saved so it can be restored at the end.
    Color        currentColor    = g.getColor();
    UIDefaults   defaults        = context.getPaintUIDefaults();
    int          paintState      = context.getPaintState();

    g.setColor(defaults.getColor("control"));
    
    // Leave one pixel free on each side across the orientation.
    if (_isHorizontal)
    {
      // The margin sits across the orientation, so a horizontal thumb of height 20 is painted 18
      // tall, starting one pixel lower.
      y += 1;
      h -= 2;
    }
    else
    {
      x += 1;
      w -= 2;
    }
    // maxX and maxY are the last pixels inside the rectangle, not one past it.
    int          maxX            = x + (w - 1);
    int          maxY            = y + (h - 1);
    
    g.fillRect(x, y, w, h);
    
    // Bit 4: disabled
    if ((paintState & 4) == 0)
    {
      // Bit 1: pressed
      boolean       pressed         = (paintState & 1)
                                      != 0;
      // The same light color is used for the grippy highlights and for the final top and left
      // edges.
      Color         controlLtHigh   = defaults.getColor("controlLtHighlight");
      
      if (!pressed)
      {  
        g.setColor(defaults.getColor("controlDkShadow"));
        // The corner pixel is drawn first; then the dark edge runs along the right side of a
        // horizontal thumb or along the bottom of a vertical one, stopping one pixel short at each
        // end.
        g.drawLine(maxX, maxY, maxX, maxY);
        if (_isHorizontal)
        {
          g.drawLine(maxX, y + 1, 
                     maxX, maxY - 1);
        }
        else
        {
          g.drawLine(x + 1, maxY, 
                     maxX - 1, maxY);
        }
        
        Color         controlShadow   = defaults.getColor("controlShadow");
      
        // Bit 2: the mouse is over the thumb, so the grippies are drawn wide.
        boolean       mouseHere       = (paintState & 2) != 0;

        int           perpSpacing     = _isHorizontal ? _ORIENTATION_GRIPPY_GAP
                                                      : _PERPENDICULAR_GRIPPY_GAP;
        // Always an odd count, but at least two
        int           maxGrippies     = ((_isHorizontal ? w : h)
                                         / (_GRIPPY_SIZE *
                                            (_GRIPPY_SIZE +
                                             perpSpacing)))|1;

        // The count is odd once it is at least 3; otherwise it is raised to 2. For example,
        // horizontal w=40 gives 40/(3*4)=3, kept at 3; w=20 gives 1, raised to 2; vertical h=40
        // gives 40/(3*5)=2, which the |1 makes 3.
        if (maxGrippies < 2)
          maxGrippies = 2;

        // Three horizontal grippies use 3*3 + 1*2 = 11 pixels.
        int           usedSpace       = maxGrippies * _GRIPPY_SIZE +
                                        perpSpacing*(maxGrippies - 1);

        if (_isHorizontal)
        {
          // Centering example: with x=0 and w=40, the first grippy starts at (40-11)/2 = 14. Later
          // grippies step by _GRIPPY_STRIDE, not by the gap used in usedSpace.
          int startX = x + (w - usedSpace)/2;
          int leftY  = y + (h - _MINIMUM_PERPENDICULAR_GRIPPY_SIZE)/2;
          // Grippies alternate between two lanes across the thumb, and the second lane lies 3+2=5
          // pixels beyond the first.
          int rightY = leftY + _GRIPPY_SIZE + _PERPENDICULAR_GRIPPY_GAP;

          // Each pass draws one grippy in the far lane and, if any remain, one in the near lane;
          // every grippy advances the position by 4, which gives a zigzag.
          while (maxGrippies > 0)
          {
            __drawGrippy(g, startX, rightY, controlLtHigh, controlShadow,
                         mouseHere);
            maxGrippies--;
            startX += _GRIPPY_STRIDE;
            
            if (maxGrippies > 0)
            {
              __drawGrippy(g, startX, leftY, controlLtHigh, controlShadow,
                           mouseHere);
              maxGrippies--;
              startX += _GRIPPY_STRIDE;
            }
          }
        }
        else
        {
          // The vertical thumb mirrors the horizontal case, with the roles of x and y swapped.
          int startY = y + (h - usedSpace)/2;
          int topX   = x + (w - _MINIMUM_PERPENDICULAR_GRIPPY_SIZE)/2;
          int botX   = topX + _GRIPPY_SIZE + _PERPENDICULAR_GRIPPY_GAP;

          while (maxGrippies > 0)
          {
            __drawGrippy(g, botX, startY, controlLtHigh, controlShadow, 
                         mouseHere);
            maxGrippies--;
            startY += _GRIPPY_STRIDE;
            
            if (maxGrippies > 0)
            {
              __drawGrippy(g, topX, startY, controlLtHigh, controlShadow, 
                         mouseHere);
              maxGrippies--;
              startY += _GRIPPY_STRIDE;
            }
          }
        }
      }

      // The light edges are drawn for pressed thumbs too, and stop one pixel short of the far
      // corners.
      g.setColor(controlLtHigh);
      g.drawLine(x, y, 
                 maxX - 1, y);
      g.drawLine(x, y,
                 x, maxY - 1);
    }

    g.setColor(currentColor);
  }

  private static final int     _GRIPPY_SIZE                      = 3;

  private static final int     _ORIENTATION_GRIPPY_GAP           = 1;

  private static final int     _PERPENDICULAR_GRIPPY_GAP         = 2;
  
  /**
   * Consecutive grippies are always 4 pixels apart along the thumb, whatever the orientation gap.
   */
  private static final int     _GRIPPY_STRIDE                    = 4;
 
  private static final int     _MINIMUM_ORIENTATION_GRIPPY_SIZE  = 
                                                         _GRIPPY_SIZE * 2 + 1;

  private static final int     _MINIMUM_PERPENDICULAR_GRIPPY_SIZE = 
                                                         _GRIPPY_SIZE * 3 -
                                                         1;
                                                         
  /**
   * The perpendicular grippy span is 3*3-1 = 8, so the thumb is at least 14 across its
   * orientation; along it, 7+4 gives 11.
   */
  private static final int     _MINIMUM_THUMB_PERPENDICULAR_SIZE = 
                                                         _MINIMUM_PERPENDICULAR_GRIPPY_SIZE +
                                                         6;

  private static final int     _MINIMUM_THUMB_ORIENTATION_SIZE   = 
                                                         _MINIMUM_ORIENTATION_GRIPPY_SIZE +
                                                         4;

  private boolean              _isHorizontal;
}
