package oracle.bali.ewt.util;

import java.awt.Component;
import java.util.Locale;

/**
 * Utility Locale operations.
 *
 * This class currently provides some methods to reveal additional
 * information about the reading direction for Locales otherwise
 * supported in J2SE.  It also provides a collection of commonly referenced
 * Locale objects.
 */
public final class LocaleUtils
{
  private LocaleUtils()
  {
  }


  //
  // Commonly referenced Locales and Locale aliases.
  //

  /**
   * Commonly encountered Arabic locale.
   */
  public static final Locale ARABIC                                           = new Locale("ar","","");

  /**
   * Commonly encountered Chinese locale.
   */
  public static final Locale CHINESE                                          = Locale.CHINESE;

  /**
   * Commonly encountered Czech locale.
   */
  public static final Locale CZECH                                            = new Locale("cs","","");

  /**
   * Commonly encountered Danish locale.
   */
  public static final Locale DANISH                                           = new Locale("da","","");

  /**
   * Commonly encountered Dutch locale.
   */
  public static final Locale DUTCH                                            = new Locale("nl","","");

  /**
   * Commonly encountered English locale.
   */
  public static final Locale ENGLISH                                          = Locale.ENGLISH;

  /**
   * Commonly encountered Finnish locale.
   */
  public static final Locale FINNISH                                          = new Locale("fi","","");

  /**
   * Commonly encountered French locale.
   */
  public static final Locale FRENCH                                           = Locale.FRENCH;

  /**
   * Commonly encountered German locale.
   */
  public static final Locale GERMAN                                           = Locale.GERMAN;

  /**
   * Commonly encountered Hungarian locale.
   */
  public static final Locale HUNGARIAN                                        = new Locale("hu","","");

  /**
   * Commonly encountered Italian locale.
   */
  public static final Locale ITALIAN                                          = Locale.ITALIAN;

  /**
   * Commonly encountered Japanese locale.
   */
  public static final Locale JAPANESE                                         = Locale.JAPANESE;

  /**
   * Commonly encountered Korean locale.
   */
  public static final Locale KOREAN                                           = Locale.KOREAN;

  /**
   * Commonly encountered Norwegian locale.
   */
  public static final Locale NORWEGIAN                                        = new Locale("no","","");

  /**
   * Commonly encountered Polish locale.
   */
  public static final Locale POLISH                                           = new Locale("pl","","");

  /**
   * Commonly encountered Portuguese locale.
   */
  public static final Locale PORTUGUESE                                       = new Locale("pt","","");

  /**
   * Commonly encountered Russian locale.
  */
  public static final Locale RUSSIAN                                          = new Locale("ru","","");

  /**
   * Commonly encountered Slovak locale.
   */
  public static final Locale SLOVAK                                           = new Locale("sk","","");

  /**
   * Commonly encountered Spanish locale.
   */
  public static final Locale SPANISH                                          = new Locale("es","","");

  /**
   * Commonly encountered Swedish locale.
   */
  public static final Locale SWEDISH                                          = new Locale("sv","","");

  //
  // Locale references providing the language variant for relevant mixed language countries.
  //

  /**
   * Commonly encountered simplified Chinese language Locale.
   */
  public static final Locale SIMPLIFIED_CHINESE                               = Locale.SIMPLIFIED_CHINESE;

  /**
   * Commonly encountered traditional Chinese language Locale.
   */
  public static final Locale TRADITIONAL_CHINESE                              = Locale.TRADITIONAL_CHINESE;


  //
  // Frequently encountered country specific Locales.
  //

  /**
   * Commonly encountered Locale for Brazil.
   */
  public static final Locale BRAZIL                                           = new Locale("pt","BR","");

  /**
   * Commonly encountered Locale for Canada.
   */
  public static final Locale CANADA                                           = Locale.CANADA;

  /**
   * Commonly encountered Locale for Canadian French.
   */
  public static final Locale CANADA_FRENCH                                    = Locale.CANADA_FRENCH;

  /**
   * Commonly encountered Locale for China.
   */
  public static final Locale CHINA                                            = Locale.CHINA;

  /**
   * Commonly encountered Locale for France.
   */
  public static final Locale FRANCE                                           = Locale.FRANCE;

  /**
   * Commonly encountered Locale for Germany.
   */
  public static final Locale GERMANY                                          = Locale.GERMANY;

  /**
   * Commonly encountered Locale for Italy.
   */
  public static final Locale ITALY                                            = Locale.ITALY;

  /**
   * Commonly encountered Locale for Japan.
   */
  public static final Locale JAPAN                                            = Locale.JAPAN;

  /**
   * Commonly encountered Locale for Korea.
   */
  public static final Locale KOREA                                            = Locale.KOREA;

  /**
   * Commonly encountered Locale for the Peoples' Republic of China.
   */
  public static final Locale PRC                                              = Locale.PRC;

  /**
   * Commonly encountered Locale for Taiwan.
   */
  public static final Locale TAIWAN                                           = Locale.TAIWAN;

  /**
   * Commonly encountered Locale for the United Kingdom.
   */
  public static final Locale UK                                               = Locale.UK;

  /**
   * Commonly encountered Locale for the United States.
   */
  public static final Locale US                                               = Locale.US;


  //
  // Direction constants for getReadingDirectionForLocale.
  //

  /**
   * Direction constant indicating that the corresponding language is default
   * directed.  Controls can typically use default directed text, without
   * consideration for locale or language.
   */
  public static final int DIRECTION_DEFAULT                                   = 0;

  /**
   * Result constant from {@link #getReadingDirectionForLocale(java.util.Locale) getReadingDirectionForLocale}
   * indicating a left to right reading direction.
   */
  public static final int DIRECTION_LEFTTORIGHT                               = 1;

  /**
   * Result constant from {@link #getReadingDirectionForLocale(java.util.Locale) getReadingDirectionForLocale}
   * indicating a right to left reading direction.
   */
  public static final int DIRECTION_RIGHTTOLEFT                               = 2;

  /** Supplementary locale reference for Hebrew (iw in J2SE). **/
  private static final String _HEBREW                                         =  "he";

  /**
   * Answers the reading direction for a given <code>Locale</code>.
   * The reading directions are defined as constants of this class.
   */
  public static int getReadingDirectionForLocale(Locale locale)
  {
    // A null locale throws NullPointerException here.
    String language = locale.getLanguage();
    // Any language other than the three below reads left to right. DIRECTION_DEFAULT is never
    // answered.
    int direction = DIRECTION_LEFTTORIGHT;

    // Hebrew is checked as both "he" and "iw", because java.util.Locale has historically reported
    // Hebrew as "iw".
    if ("ar".equals(language) ||
        _HEBREW.equals(language) ||
        "iw".equals(language))
      direction = DIRECTION_RIGHTTOLEFT;

    return direction;
  }

  //
  // Alignment constants for language directions in ewt.
  //

  /**
   * Alignment constant from {@link #getAlignmentForReadingDirection}
   * indicating the preference for whatever layout's default represents.
   */
  public static final int ALIGNMENT_DEFAULT                                  = 0;

  /**
   * Alignment constant from {@link #getAlignmentForReadingDirection}
   * indicating the preference for the left edge of the window or
   * a relevant layout.  This is the default preference for LTR.
   */
  public static final int ALIGNMENT_LEFT                                     = 1;

  /**
   * Alignment constant from {@link #getAlignmentForReadingDirection}
   * indicating the preference for the right edge of the window or
   * a relevant layout.  This is the default preference for RTL.
   */
  public static final int ALIGNMENT_RIGHT                                    = 2;

  /**
   * Alignment constant from {@link #getAlignmentForReadingDirection}
   * indicating the preference for a center state of the control.
   */
  public static final int ALIGNMENT_CENTER                                   = 3;

  /**
   * Answers the default alignment for controls placed in the
   * specified reading direction.   Left and Right indicate
   * the usually preferred state of controls which happen to
   * be aligned on a single axis.
   */
  public static int getAlignmentForReadingDirection(int direction)
  {
    // Answers the direction unchanged. This relies on the constants lining up: DIRECTION_DEFAULT,
    // DIRECTION_LEFTTORIGHT and DIRECTION_RIGHTTOLEFT equal ALIGNMENT_DEFAULT, ALIGNMENT_LEFT and
    // ALIGNMENT_RIGHT (0, 1, 2). Renumbering either set breaks the mapping. ALIGNMENT_CENTER is
    // never answered.
    return direction;
  }

  /**
   * Answers what the locale for a component should be.  A non null
   * locale will always be returned.  Answers the current locale
   * of the component if the component answers a locale. If
   * the component does not answer a locale then return the default
   * locale.
   */
  public static Locale getDefaultableLocale(Component component)
  {
    Locale locale = null;
    try
    {
      // Component.getLocale throws IllegalComponentStateException when neither the component nor
      // any ancestor has a locale. A null component throws NullPointerException. Both are caught.
      locale = component.getLocale();
    }
    catch (Exception e)
    {
      // Fall back to the default locale below.
    }
    if (locale == null)
    {
      // Answer the JVM default if the target component has no answer.
      locale = Locale.getDefault();
    }
    return locale;
  }


}
