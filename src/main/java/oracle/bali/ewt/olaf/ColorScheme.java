package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.image.ImageFilter;
import java.util.Locale;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

import oracle.bali.ewt.graphics.ColorizingFilter;

/**
 * ColorScheme represents the colors used for an OracleUI Look and Feel skin.
 * It contains the associated copy name and color information.   String names
 * are provided as constants for referencing the various colors contained in
 * each color scheme.
**/
public class ColorScheme
{
  /**
   ** Use CONTROL_INACTIVE_TEXT color from the current ColorScheme.
  **/
  public static final Object CONTROL_INACTIVE_TEXT =
    "controlInactiveText";

  /**
   ** Use the LIGHT_INTENSITY color from the current ColorScheme.
  **/
  public static final Object LIGHT_INTENSITY       =
    "lightIntensity";

  /**
   ** Use the NORMAL_INTENSITY color from the current ColorScheme.
  **/
  public static final Object NORMAL_INTENSITY      =
    "normalIntensity";

  /**
   ** Use the DARK_INTENSITY color from the current ColorScheme.
  **/
  public static final Object DARK_INTENSITY        =
    "darkIntensity";

  /**
   ** Use the VERY_DARK_INTENSITY color from the current ColorScheme.
  **/
  public static final Object VERY_DARK_INTENSITY   =
    "veryDarkIntensity";

  /**
   ** Use the CONTROL_SHADOW_DARK color from the current ColorScheme.
  **/
  public static final Object CONTROL_SHADOW_DARK =
    "controlShadowDark";

  /**
   ** Use the CONTROL_SHADOW_DARK_LIGHT color from the current ColorScheme.
  **/
  public static final Object CONTROL_SHADOW_DARK_LIGHT =
    "controlShadowDarkLight";

  /**
   ** Use the CONTROL_SHADOW_VERY_LIGHT color from the current ColorScheme.
  **/
  public static final Object CONTROL_SHADOW_VERY_LIGHT =
    "controlShadowVeryLight";

  /**
   ** Use the SECONDARY_TEXT_HIGHLIGHT color from the current ColorScheme.
  **/
  public static final Object SECONDARY_TEXT_HIGHLIGHT =
    "secondaryTextHighlight";

  /**
   ** Use the TEXT_HIGHLIGHT_TEXT color from the current ColorScheme.
  **/
  public static final Object TEXT_HIGHLIGHT_TEXT   =
    "textHighlightText";

  /**
   ** Use the TEXT_INACTIVE_TEXT color from the current ColorScheme.
  **/
  public static final Object TEXT_INACTIVE_TEXT   =
    "textInactiveText";

  /**
   ** Use the TEXT_TEXT color from the current ColorScheme.
  **/
  public static final Object TEXT_TEXT             =
    "textText";

  /**
   ** Use the LIGHT_LOOK color from the current ColorScheme.
  **/
  public static final Object LIGHT_LOOK            =
    "lightLook";

  /**
   ** Use the DARK_LOOK color from the current ColorScheme.
  **/
  public static final Object DARK_LOOK             =
    "darkLook";

  /**
   ** Use the VERY_DARK_LOOK color from the current ColorScheme.
  **/
  public static final Object VERY_DARK_LOOK        =
    "veryDarkLook";

  private static final int _DEFINING_INDEX = 2;
    // which item in the ramp defines the color scheme
  private static final int _NUM_COLORS = 9;
    // how many colors we have in our color scheme.

  private static final Color _sBlack = new ColorUIResource(Color.black);

  // The controlText color in the Light Look
  static Color __sControlText = _sBlack;

  /**
   ** Constructs a new ColorScheme based on the defining color and
   ** backing background color.
   ** <p>
   ** @param name the name of the ColorScheme
   ** @param description the description of the ColorScheme
   ** @param definingColor the defining color, from which all other colors
   **                      are derived
   ** @param backgroundColor the background color
   ** @param isDarkColorScheme true if this ColorScheme has dark or very dark
   **                          shades
   ** @param colorSchemeIndex the index of this ColorScheme
   */
  ColorScheme(String  name,
              String  description,
              Color   definingColor,
              Color   backgroundColor,
              boolean isDarkColorScheme,
              int     colorSchemeIndex)
  {
    // derive 4 color shades based on a hue and saturation.
    int red, green, blue;
    red   = definingColor.getRed();
    green = definingColor.getGreen();
    blue  = definingColor.getBlue();
    float[] hsb = Color.RGBtoHSB(red, green, blue, null);
    float h = hsb[0];
    float s = hsb[1];
    // Shades start at brightness 0.8 and fall by 0.2 each step, giving 0.8, 0.6, 0.4, 0.2 for ramp
    // entries 1 to 4.
    float b = 0.8f;
    // The top byte starts at 0xcc and drops by 0x33 each step, so entries 1 to 4 carry 0xcc, 0x99,
    // 0x66 and 0x33 as the gray level they replace.
    int a = 0xcc000000;
    int[] colorRamp = new int[_NUM_COLORS];
    // Entry 0 carries 0xff in its top byte, so it replaces gray 255 with white in the mapping
    // table.
    colorRamp[0] = 0xffffffff;
    // Entry 5 has a zero top byte; getColorMappingTable stops matching entries once it reaches
    // gray 0.
    colorRamp[5] = 0x00000000;
    for (int i=1; i<5; i++)
    {
      // the top byte of each shade holds the gray level it replaces
      // in the color mapping table.
      colorRamp[i] = ((Color.HSBtoRGB(h,s,b))&0x00ffffff)|a;
      b -= 0.2f;
      a -= 0x33000000;
    }
    if (isDarkColorScheme)
    {
      // Dark schemes use a neutral gray 0xcccccc for the lightest shade, keeping its 0xcc top byte
      // so the mapping still lines up.
      colorRamp[1] = 0xcccccccc;
    }
    // Entries 6 to 8 carry whatever top byte their RGB has, which only matters to the mapping
    // table if it matches a gray level still being scanned.
    colorRamp[6] = backgroundColor.getRGB();

    if (red == green && green == blue) {
      // Special case for pure grays
      colorRamp[7] = 0x00dff8ef;
      colorRamp[8] = 0x00b2eed7;
    } else {
      // Each channel is rotated into a different position, halved and raised by 0x80 into the
      // upper half of its range; the additions are done before the ORs.
      colorRamp[7] = (green << 15) + 0x800000 |
                     (blue  <<  7) + 0x008000 |
                     (red   >>  1) + 0x000080;
      colorRamp[8] = (blue  << 15) + 0x800000 |
                     (red   <<  7) + 0x008000 |
                     (green >>  1) + 0x000080;
    }

    // Generate it with our ramp.
    this._init(name, description, colorRamp, colorSchemeIndex);
    // Set after _init so that the derived flag is not overwritten.
    _isDerived = true;
  }

  /**
   ** Constructs a new ColorScheme based on the given color ramp.
   ** <p>
   ** @param name the name of the ColorScheme
   ** @param description the description of the ColorScheme
   ** @param colorRamp the color ramp from which other colors are derived
   ** @param colorSchemeIndex the index of this ColorScheme
   */
  ColorScheme(String name, String description, int[] colorRamp,
              int colorSchemeIndex)
  {
    this._init(name, description, colorRamp, colorSchemeIndex);
    _isDerived = false;
  }

  // allows the color ramp to be reset
  void __setIntRamp(int[] intRamp)
  {
    // The cached Color array and mapping table are left as they are, so a ramp set after either
    // was built is not reflected in them.
    _intRamp = intRamp;
  }

  /**
   ** Gets the color ramp in the form of an array of fully opaque color
   ** objects.
   */
  private Color[] _getColorRamp()
  {
    // Built once and cached; later ramp changes through __setIntRamp do not rebuild it.
    if (_colorRamp == null)
    {
      // cache the color objects, in case we are called more than once.
      int[] intRamp = _intRamp;
      int length = intRamp.length;
      Color[] colorRamp = new Color[length];

      for (int i=0; i<length; i++)
        colorRamp[i] = new ColorUIResource(intRamp[i] | 0xFF000000);

      _colorRamp = colorRamp;
    }
    return _colorRamp;
  }

  int _getSchemeIndex()
  {
    return _schemeIndex;
  }

  private void _init(String name, String description,
                     int[] intRamp, int schemeIndex)
  {
    _name = name;
    _description = description;
    _intRamp = intRamp;
    _schemeIndex = schemeIndex;
  }

  /**
   * UIKeys holds key and index pairs; an index like "#3" is decoded as decimal 3 into the ramp. A
   * value that fails to decode leaves the key set to black; an index past the ramp throws.
   */
  private void _initializeColors(UIDefaults defaults, Object[] UIKeys)
  {
    Color[] colorRamp = _getColorRamp();

    for (int i = 0; i < UIKeys.length; i+=2)
    {
        Color color = _sBlack;
        try { color = colorRamp[Integer.decode((String)UIKeys[i+1]).intValue()]; }
        catch (NumberFormatException e){ /* Ignore this exception */ }
        defaults.put(UIKeys[i], color);
    }
  }

  void _installCommonColors(UIDefaults defaults)
  {
    _initializeColors(
             defaults,
             new Object[] {
                 "activeCaption",                  "#4",
                 "activeCaptionText",              "#0",
                 "inactiveCaption",                "#2",
                 "inactiveCaptionText",            "#1",
                 "menu",                           "#1",
                 "control",                        "#1",
                 "scrollbar",                      "#2",
                 "text",                           "#0",
                 "textText",                       "#5",
                 "textInactiveText",               "#3",
                 "textHighlightText",              "#0",
                 "infoText",                       "#5",
                 "secondaryTextHighlight",         "#6",
                 "lightIntensity",                 "#1",
                 "normalIntensity",                "#2",
                 "darkIntensity",                  "#3",
                 "veryDarkIntensity",              "#4",
                 "lightLook",                      "#1",
                 "darkLook",                       "#3",
                 "veryDarkLook",                   "#4"
             });
  }

  void _installDarkColors(UIDefaults defaults)
  {
    _initializeColors(
             defaults,
             new Object[] {
                 "window",                   "#3",
                 "controlText",              "#0",
                 "controlHighlight",         "#2",
                 "controlLtHighlight",       "#1",
                 "controlShadow",            "#3",
                 "controlDkShadow",          "#4",
                 "controlInactiveText",      "#4",
                 "controlShadowDark",        "#4",
                 "controlShadowVeryLight",   "#0",
                 "controlShadowDarkLight",   "#2"
             });
  }

  void _installLightColors(UIDefaults defaults)
  {
    _initializeColors(
             defaults,
             new Object[] {
                 "window",                   "#1",
                 "controlText",              "#5",
                 "controlHighlight",         "#1",
                 "controlLtHighlight",       "#0",
                 "controlShadow",            "#2",
                 "controlDkShadow",          "#3",
                 "controlInactiveText",      "#3",
                 "controlShadowDark",        "#2",
                 "controlShadowVeryLight",   "#2",
                 "controlShadowDarkLight",   "#3"
             });
    // Recorded so that LabelFGChange can recognise this exact Color instance by identity later.
    __sControlText = defaults.getColor("controlText");
  }

  boolean _isDerived() { return _isDerived; }

  private void _remapColors(UIDefaults defaults, Object[] UIKeys)
  {
    Color[] colorRamp = _getColorRamp();

    for (int i = 0; i < UIKeys.length; i+=2)
    {
        Color color = _sBlack;
        try { color = colorRamp[Integer.decode((String)UIKeys[i+1]).intValue()]; }
        catch (NumberFormatException e){ /* Ignore this exception */ }
        defaults.put(UIKeys[i], color);
    }
  }

  /**
   ** Creates an ImageFilter that can be used to re-map the colors in an
   ** icon or image. Gray levels that match an entry of this color scheme's
   ** ramp are replaced by that ramp color; all other colors are mapped to
   ** the matching gray.
   */
  public ImageFilter createColorizingFilter()
  {
    return new ColorizingFilter(getColorMappingTable());
  }

  /**
   ** returns a color mapping table, suitable for general rgb image mapping,
   ** in a colorizing or mapping colors back.
   */
  int[] getColorMappingTable()
  {
    if (_mappingTable == null)
    {
      int[] colorMapping = new int[256];
      int[] intRamp = _intRamp;
      int mapIdx = 0;
      // Ramp entries are matched in order by their top byte while grays are scanned from 255 down,
      // so those bytes must fall in ramp order; an entry whose byte is skipped stops all later
      // matching.
      int alphaThreshold = (intRamp[mapIdx]>>24)&0xff;

      for (int i=255; i>=0; i--)
      {
        if (i == alphaThreshold)
        {
          // The matched gray takes the ramp color at full opacity; all other grays map to
          // themselves.
          colorMapping[i] = intRamp[mapIdx] | 0xff000000;
          mapIdx++;
          // Reads the next entry even after the last match, so the ramp needs an entry past the
          // last matched one, as the zero-byte entry 5 provides.
          alphaThreshold = (intRamp[mapIdx]>>24)&0xff;
        }
        else
        {
          colorMapping[i] = (0xff000000 | (i<<16) | (i<<8) | i);
        }
      }
      _mappingTable = colorMapping;
    }
    return _mappingTable;
  }

  /**
   ** Retrieve the defining or base color that was used to generate the
   ** color scheme.
   */
  public Color getDefiningColor()
  {
    Color[] colorRamp = _getColorRamp();
    // Entry 2 is the 0.6-brightness shade, not the color passed to the constructor.
    return colorRamp[_DEFINING_INDEX];
  }

  /**
   ** Retrieves the description for this color scheme.
   ** @param locale the desired Locale.
   ** @return the description for this color scheme for the given locale.
   */
  public String getDescription(Locale locale)
  {
    return _description;
  }

  /**
   ** Returns a String that represents the Display name for the given Locale.
   ** @param locale the desired Locale.
   ** @return the Display name for the given Locale.
   */
  public String getDisplayName(Locale locale)
  {
    return getName();
  }

  /**
   ** Retrieves the name of this Color Scheme.
   ** @return the name of this Color Scheme.
   ** @see #getDisplayName
   */
  public String getName()
  {
    return _name;
  }

  /**
   ** Description used to tell end-user what this color scheme is.
   */
  private String _description;
  /**
   ** Color scheme name.
   */
  private String _name;
  /**
   ** Ramp of colors, from which other colors are derived.
   */
  private int[] _intRamp;
  /**
   ** Array of colors, from which other colors are derived. This is
   ** is created lazily from _intRamp when needed.
   */
  private Color[] _colorRamp;
  /**
   ** Look up table used to change generic gray color values in a grayscale
   ** image into the custom base color of this color scheme.
   */
  private int[] _mappingTable;
  /**
   ** Index identifying this color scheme.
   */
  private int   _schemeIndex;
  /**
   ** Whether this color scheme was derived from a defining color.
   */
  private boolean _isDerived;
}
