package oracle.bali.ewt.graphics;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

/**
 * This class collects a subset of the most useful EWT font functions.
 */
public class FontUtils
{
  /**
   * Do not construct these static functions
   */
  private FontUtils()
  {
  }
  
  /**
   * Clone and set the styling on a Font
   * @param font The original font
   * @param style The styling  characteristics to apply (eg. bold, italic, etc.)
   * @param mask The style bits to take from <CODE>style</CODE>
   * @return A new Font object with the appropriate styling applied or
   * <CODE>font</CODE> if it already has the correct styling.
   */
  public static Font deriveFontUsingStyle(Font font, int style, int mask)
  {
    // Only the bits set in mask are replaced, e.g. with style BOLD and mask BOLD the italic bit of
    // the original font is kept.
    int origStyle = font.getStyle();
    // mask out any bits not specified by the input
    int newStyle = (origStyle & ~mask) | (style & mask); 
    // return a new font only if the style has changed
    return (newStyle != origStyle) ?
             new Font(font.getName(), newStyle, font.getSize()) : font;
  }
  
  /**
   * Get the average width of a character in the default font based
   * exclusively on a given font. The character used in the calculation
   * of the width of a character is intended to be most representive
   * of common ascii characters. 
   * @param font The font to use in the width estimation.
   * @return The number of pixels wide for an average character in this
   * font. 
   */
  public static final int getAverageWidth(Font font)
  {
    // The metrics come from the default toolkit and not from a specific Graphics, so the result
    // may differ from what is measured in a particular rendering context.
    return getAverageWidth(Toolkit.getDefaultToolkit().getFontMetrics(font));
  }
  
  /**
   * Get the average width of a character in specified font using a
   * specified context. The character used in the calculation
   * of the width of a character is intended to be most representive
   * of commonly used ascii characters. 
   * @param fontMetrics The FontMetrics with the current font that is to be 
   *                    used in the width estimation.
   * @return The number of pixels wide for an average character in this
   * font. 
   */
  public static int getAverageWidth(FontMetrics fontMetrics)
  {
    // The width of 'e' stands in for the average character width.
    return fontMetrics.charWidth('e');
  }
  
  /**
   * Get the default font used by EWT for all dialogs.
   *
   * @return The default Font used by EWT for dialogs.
   */
  public static Font getDefaultDialogFont()
  {
    // Lazy initialization with no synchronization. Concurrent first calls may build separate Font
    // objects, but each is an equivalent 12-point plain font.
    if (_defaultDialogFont == null)
    {
      _defaultDialogFont = new Font("Dialog", Font.PLAIN, 12);
    }
    
    return _defaultDialogFont;
  }
  
  /**
   * Get the default font used by EWT for dialog input.
   *
   * @return The default Font used by EWT for dialog input.
   */
  public static Font getDefaultDialogInputFont()
  {
    if (_defaultDialogInputFont == null)
    {
      _defaultDialogInputFont = new Font("DialogInput", Font.PLAIN, 12);
    }
    
    return _defaultDialogInputFont;
  }

  /**
   * Get the default font used by EWT for all monospaced dialogs.
   *
   * @return The default Font used by EWT for monospaced dialogs.
   */
  public static Font getDefaultMonospacedFont()
  {
    if (_defaultMonospacedFont == null)
    {
      _defaultMonospacedFont = new Font("Monospaced", Font.PLAIN, 12);
    }
    
    return _defaultMonospacedFont;
  }

  /**
   * Get the default font used by EWT for all sans serif dialogs.
   *
   * @return The default Font used by EWT for sans serif dialogs.
   */
  public static Font getDefaultSansSerifFont()
  {
    if (_defaultSansSerifFont == null)
    {
      _defaultSansSerifFont = new Font("SansSerif", Font.PLAIN, 12);
    }
    
    return _defaultSansSerifFont;
  }

  /**
   * Get the default font used by EWT for all serif dialogs.
   *
   * @return The default Font used by EWT for serif dialogs.
   */
  public static Font getDefaultSerifFont()
  {
    if (_defaultSerifFont == null)
    {
      _defaultSerifFont = new Font("Serif", Font.PLAIN, 12);
    }
    
    return _defaultSerifFont;
  }

  /**
   * Get the minimum width of a character in the default font based
   * exclusively on a given font. The character used in the calculation
   * is intended to be one of the narrowest common ascii characters. 
   * @param font The font to use in the width estimation.
   * @return The number of pixels wide for a minimum width character in
   * this font. 
   */
  public static final int getMinimumWidth(Font font)
  {
    return getMinimumWidth(Toolkit.getDefaultToolkit().getFontMetrics(font));
  }
  
  /**
   * Get the minimum width of a character in specified font using a
   * specified context. The character used in the calculation
   * is intended to be one of the narrowest common ascii characters. 
   * @param fontMetrics The FontMetrics with the current font that is to be 
   *                    used in the width estimation.
   * @return The number of pixels wide for a minimum width character in
   * this font. 
   */
  public static int getMinimumWidth(FontMetrics fontMetrics)
  {
    // The width of '.' stands in for the narrowest common character.
    return fontMetrics.charWidth('.');
  }
  
  private static Font _defaultDialogFont;
  private static Font _defaultSansSerifFont;
  private static Font _defaultSerifFont;
  private static Font _defaultMonospacedFont;
  private static Font _defaultDialogInputFont;
}
