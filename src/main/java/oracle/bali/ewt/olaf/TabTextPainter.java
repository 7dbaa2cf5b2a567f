package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.TruncatingTextPainter;

/**
 * A text painter for tabs.
 * 
 * <p>Tab text is rendered with the selected text color when the tab is
 * selected.</p>
 * 
 * <p>Using a paint data object stored under MINIMUM_TAB_CHARACTERS you can
 * constrain the minimum tab text such that no more than a certain number
 * of characters are displayed.</p>
 */
class TabTextPainter extends TruncatingTextPainter
{
  /**
   * Paint data key whose Integer value caps the number of characters in the minimum tab text.
   */
  public static final Object MINIMUM_TAB_CHARACTERS = "MinTabChars";

  public TabTextPainter()
  {
  }
  
  /**
   * With 3 stored and a base of "Settings", returns "Set" followed by the ellipsis. A value that
   * is absent, not an Integer, or at least the text length leaves the base unchanged. A negative
   * count makes substring throw.
   */
  public String getMinimumStringData(PaintContext context)
  {
    String baseMinimumStringData = super.getMinimumStringData(context);
    
    Object minimumCharacterCount = 
      context.getPaintData(MINIMUM_TAB_CHARACTERS);

    if (minimumCharacterCount instanceof Integer)
    {
      int minCharCount = ((Integer)minimumCharacterCount).intValue();
      
      if (minCharCount < baseMinimumStringData.length())
        return baseMinimumStringData.substring(0, minCharCount) + 
                 TruncatingTextPainter.getEllipsis(context);
    }
    
    return baseMinimumStringData;
  }
    
  public void paint(
    PaintContext       context,
    Graphics           g,
    int                x,
    int                y,
    int                width,
    int                height)
  {
    Color color = g.getColor(); 
    
    // 0x20 is the selected paint state
    if ((context.getPaintState() & 0x20) != 0)
    {
      g.setColor(context.getPaintUIDefaults().getColor(
                           "TabbedPane.selectedTextColor"));
    }
    
    super.paint(context, g, x, y, width, height);
    
    // The previous color is restored only when it was non-null.
    if (color != null)
      g.setColor(color);
  }
}
