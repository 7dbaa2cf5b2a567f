/*
 * Paints a spin box's inset border plus a vertical divider at the horizontal offset the caller
 * stores as a Number under the paint-data key GapX. The divider is drawn before the inherited
 * border, so the border wins wherever the two overlap. Afterwards, when paint-state bit 4 is set,
 * the inner top and bottom rows on one side of the divider are repainted: on the left for
 * right-to-left reading and on the right otherwise. The Graphics color is restored at the end.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.olaf.OracleInsetBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * Border painter for a spin box.<p>
 * 
 * This painter also draws a divider line between the text and the
 * buttons, at the offset stored under the key "GapX" in the paint context.
 */
class SpinBoxBorderPainter extends OracleInsetBorderPainter
{
  public SpinBoxBorderPainter()
  {
    super(true, true);
  }
  
  protected void paintBorder(
    PaintContext context,
    Graphics g,
    int x,
    int y,
    int width,
    int height)
  {
    UIDefaults defaults = context.getPaintUIDefaults();
    
    Color originalColor = g.getColor();

    int right = x + width - 1;
    int bottom = y + height - 1;

    // Paint the divider line between the text and button.
    Number gapObj = (Number) context.getPaintData("GapX");
    // A missing GapX entry throws here, and so does any value that is not a Number, so the caller
    // must set it before painting.
    int    gap             = gapObj.intValue();
    
    Color darkColor =  defaults.getColor("normalIntensity");
    
    g.setColor(darkColor);    
    g.drawLine(x + gap, y, x + gap, bottom);
    
    super.paintBorder(context, g, x, y, width, height);

    boolean rtl = (context.getReadingDirection() == LocaleUtils.DIRECTION_RIGHTTOLEFT);      
    boolean inTextField = ((context.getPaintState() & 4) != 0);
        
    if (inTextField)
    {
      if (rtl)
      {
        int centerLeft = x + gap;        
        g.setColor( darkColor);
        g.drawLine(centerLeft - 1, y + 1, centerLeft, y + 1);
        g.drawLine(centerLeft - 1, bottom - 1, centerLeft, bottom - 1);
        g.setColor(defaults.getColor("control"));
        g.drawLine(x + 2, y + 1, centerLeft - 2, y + 1);
        g.drawLine(x + 2, bottom - 1, centerLeft - 2, bottom - 1);
      }
      else
      {
        // Example: x = 0, width 40 and gap 30 give right 39, so dark pixels go in column 30 and at
        // columns 31 and 38 of rows 1 and bottom - 1, with the control color filling columns 32 to
        // 37 between them.
        int centerLeft = x + gap;
        g.setColor(darkColor);
        g.drawLine(centerLeft, y + 1, centerLeft, bottom - 1);
        g.drawLine(centerLeft + 1, y + 1, centerLeft + 1, y + 1);
        g.drawLine(right - 1, y + 1, right - 1, y + 1);
        g.drawLine(centerLeft + 1, bottom - 1, centerLeft + 1, bottom - 1);
        g.drawLine(right - 1, bottom - 1, right - 1, bottom - 1);
        g.setColor(defaults.getColor("control"));
        g.drawLine(centerLeft + 2, y + 1, right - 2, y + 1);
        g.drawLine(centerLeft + 2, bottom - 1, right - 2, bottom - 1);
      }
    }
    
    // Clean up.
    g.setColor(originalColor);
  }
  
}
