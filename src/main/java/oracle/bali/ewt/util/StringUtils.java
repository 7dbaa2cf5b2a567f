package oracle.bali.ewt.util;

import java.util.Locale;

import oracle.bali.ewt.painter.PaintContext;

public class StringUtils
{
  public static final int MNEMONIC_INDEX_NONE = -1;


  private static final char _MNEMONIC_INDICATOR = '&';
  
  private StringUtils()
  {  
  }


  // true for Arabic language characters

  private static boolean _isArabic(
    char prm)
  {
    if (0x0600 <= prm && prm <= 0x06ff)
    {
      return true;
    }
    
    return false;
  }

  // true for Hebrew language characters

  private static boolean _isHebrew(
    char prm)
  {
    if (0x0590 <= prm && prm <= 0x05ff)
    {
      return true;
    }
    
    return false;
  }
  
  // true for right-to-left-language characters

  private static boolean _isRightToLeft(
    char prm)
  {
    if (_isArabic(prm) || _isHebrew(prm))
    {
      return true;
    }
    
    return false;
  }

  /**
   * Returns <CODE>true</CODE> if the text contains any right-to-left
   * characters; <CODE>false</CODE> otherwise.
   */

  public static boolean containsRightToLeft(
    String prm)
  {
    if (prm != null)
    {
      int len = prm.length();
      
      for (int i = 0; i < len; i++)
      {
        if (_isRightToLeft(prm.charAt(i)))
        {
          return true;
        }
      }
    }
    
    return false;
  }

  /**
   * Returns the value of a component/painter string for display purposes.
   * The locale and direction are accepted for bi-directional text support;
   * the text is currently returned unchanged.
   */

  public static String getDisplayString(
    String prm,
    Locale prmLocale,
    int    prmDirection)
  {
    return prm;
  }

  /**
   * Returns the value of a component/painter string for display purposes,
   * using the paint locale and reading direction of the given context.
   */

  public static String getDisplayString(
    String      prm,
    PaintContext prmContext)
  {
    return getDisplayString(prm, 
                            prmContext.getPaintLocale(), 
                            prmContext.getReadingDirection());
  }

  /**
   * Returns the index of the mnemonic character in the displayed text,
   * or MNEMONIC_INDEX_NONE if there is none.
   */
  
  public static int getMnemonicIndex(
    String prm)
  {
    int index;
    
    if (prm == null)
    {
      return MNEMONIC_INDEX_NONE;
    }

    // The last character cannot start a mnemonic, so a trailing '&' is ignored; null, empty and
    // one-character text have none.
    int len = (prm.length() - 1);
    int idx = 0;
    int esc = 0;

    while (idx < len)
    {
      index = prm.indexOf(_MNEMONIC_INDICATOR, idx);

      if (index == -1 || index >= len)
        return MNEMONIC_INDEX_NONE;

      // A doubled "&&" is an escaped literal ampersand; each one seen shrinks the displayed index
      // by one, so "a&&b&c" gives 3, the position of 'c' in "a&b c" once stripped.
      if (prm.charAt(index + 1) != _MNEMONIC_INDICATOR)
        return (index - esc);

      idx = index + 2;
      esc += 1;
    }

    return MNEMONIC_INDEX_NONE;
  }

  /**
   * Returns the mnemonic key code for the given text, or 0 if there is none.
   */
  
  public static int getMnemonicKeyCode(
    String prm)
  {
    int index;
    
    if (prm == null)
    {
      return 0;
    }

    int len = (prm.length() - 1);
    int idx = 0;

    while (idx < len)
    {
      index = prm.indexOf(_MNEMONIC_INDICATOR, idx);

      if (index == -1 || index >= len)
        return 0;

      char ch = prm.charAt(index + 1);

      // Only the character after a single '&' counts; it is uppercased so 'f' and 'F' give the
      // same key code.
      if (ch != _MNEMONIC_INDICATOR)
        return Character.toUpperCase(ch);

      idx = index + 2;
    }

    return 0;
  }
  
  /**
   * Strips out the designator characters and returns the
   * displayable string.
   */
  
  public static String stripMnemonic(
    String prm)
  {
    String result;

    if (prm == null)
      return null;

    int len = prm.length();

    if (len <= 1)
      return prm;

    StringBuffer buff = null;
    int idx = 0;
    int index;

    while (idx < len)
    {
      index = prm.indexOf(_MNEMONIC_INDICATOR, idx);

      if (0 <= index && index < (len - 1))
      {
        if (buff == null)
        {
          // A leading mnemonic is dropped by trimming the string itself rather than starting a
          // buffer, so the loop rescans from index 0 on the shortened text.
          if (index == 0 && prm.charAt(1) != _MNEMONIC_INDICATOR)
          {
            prm = prm.substring(1);
            len -= 1;

            continue;
          }

          // Capacity is len - 1 because at least one indicator is removed.
          buff = new StringBuffer(len - 1);
        }
        
        buff.append(prm.substring(idx, index));
        // For "&&" this keeps the second '&', so escaped ampersands come out as one literal '&'.
        buff.append(prm.charAt(index + 1));
        
        // Skipping two characters means the character after an indicator is never itself treated
        // as an indicator.
        idx = index + 2;
      }
      else
      {
        if (buff != null)
        {
          buff.append(prm.substring(idx));
        }

        break;
      }
    }

    // With no buffer, the text had no indicator except possibly a stripped leading one, so prm
    // already holds the result.
    if (buff == null)
    {
      result = prm;
    }
    else
    {
      result = new String(buff);
    }
    
    return result;
  }
}
