package oracle.bali.ewt.graphics;

import java.awt.Color;

/**
 * This class provides a collection of static utility methods for use
 * when working with colors.
 */
public class ColorUtils
{
  /**
   * Convert a cyan-magenta-yellow description of a color into its equivilant 
   * Color object.
   * @param c The percentage of cyan.
   * @param m The percentage of magenta.
   * @param y The percentage of yellow.
   * @return The Color object that matches the CMY percentage.
   */
  public static Color cmyToColor(
    int c, 
    int m, 
    int y)
  {
    // Each percentage maps linearly onto 0..255 and is truncated, e.g. c=0 gives 255 and c=50
    // gives (int)127.5 = 127. An input outside 0..100 yields a component outside 0..255, which the
    // Color constructor rejects.
    return new Color(
      (100 - c) * 255 / 100, 
      (100 - m) * 255 / 100, 
      (100 - y) * 255 / 100);
  }
  
  /**
   * Convert a color object into an array of ints containing the 
   * cyan-magenta-yellow (CMY) content used while printing the color on a 
   * computer printer.
   * @param c The color to convert to CMY values.
   * @return An int array containing the percentage of cyan, magenta, and 
   * yellow, in that order.
   */
  public static int[] colorToCMY(Color c)
  {
    int red = c.getRed();
    int green = c.getGreen();
    int blue = c.getBlue();
    // Scaling to percent followed by truncation means the round trip is not exact, e.g. red 127
    // gives 100-49.8 = 50.19, which truncates to 50.
    return new int[] {
      (int) (100 - (red * 100.0 / 255)),
      (int) (100 - (green * 100.0 / 255)),
      (int) (100 - (blue * 100.0 / 255))
    };
  }

  /**
   * Return the hue-saturation-brightness color model values associated with a 
   * color. The HSB color model describes colors in terms of their hue, 
   * saturation, and brightness. The units of measure for hue, saturation
   * and brightness in this object are degrees, mix-of-color % and 
   *  %-brightness respectfully. This method is the inverse of 
   * <CODE>ColorUtils.hsbToColor()</CODE>.
   * @param c The Color object to extract hue, saturation, and brightness 
   * values from.
   * @return An array of 3 double values that respresent degrees of hue,
   * percentage of saturation, and percentage of brightness in that order.
   */
  public static double[] colorToHSB(Color c)
  {
    // Passing null lets the HSB conversion allocate its own result array.
    double[] result = new double[3];
    // RGBtoHSB returns values in 0..1; the lines below scale hue to degrees and the other two to
    // percentages.
    float[] unpack = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);

    result[0] = unpack[0] * 360;
    result[1] = unpack[1] * 100;
    result[2] = unpack[2] * 100;
    return result;    
  }

  /**
   * Return the hue-saturation-luminance values associated with a 
   * color. The HSL model describes colors in terms of their hue, 
   * saturation, and luminance. The units of measure for hue, saturation
   * and luminance in this object are degrees, percentage of color saturation, 
   * and %-luminance respectfully. This method is the inverse of 
   * <CODE>ColorUtils.hslToColor()</CODE>.
   * @param c The Color object to extract hue, saturation, and luminance 
   * values from.
   * @return An array of 3 double values that respresent degrees of hue,
   * percentage of saturation, and percentage of luminance in that order.
   * @see ColorUtils#hslToColor
   * @see ColorUtils#hslToRGB
   */
  public static double[] colorToHSL(Color c)
  {
    return rgbToHSL(c.getRed(), c.getGreen(), c.getBlue());
  }
  
  /**
   * Returns an HTML color string from a Color object.
   * @param c The color to convert.
   * @return A 6 character string representing the specified color prefixed 
   * with a '#' character.
   */
  public static String colorToHTML(Color c)
  {
    // getRGB packs alpha into the top byte, so the hex string is always 8 digits for an opaque
    // color. Dropping the first two characters removes the alpha, e.g. ff336699 becomes #336699.
    StringBuffer result = new StringBuffer("#");
    String hex = Integer.toHexString(c.getRGB() | 0xff000000);
    // Setting the alpha byte to ff keeps the hex string at 8 digits for any alpha, so the result
    // always has 6 characters.
    return result.append(hex.substring(2)).toString();
  }

  /** 
   * Convert a color object into an array of ints containing the amount of 
   * red, green, and blue (RGB) color information.
   * @param c The color to examine.
   * @return An array containing the amount of red, green and blue in that 
   * order.
   */
  public static int[] colorToRGB(Color c)
  {
    return new int[] { c.getRed(), c.getGreen(), c.getBlue()};
  }
  
  /**
   * Darkens the specified color by a predetermined amount. This operation is 
   * equivilant to a call to
   * <CODE>shadeColor(&lt;color&gt;,-DEFAULT_LIGHTER_CHANGE)</CODE>
   * @param c The color to darken.
   * @return A shade of the input color darker then the original.
   */
  public static final Color darkerShadeColor(Color c)
  {
    return shadeColor(c,-DEFAULT_LIGHTER_CHANGE);
  }
 
  /** 
   * Returns a quick approximation of luminance based on averaging the red,
   * green, and blue components of a color.
   * @param c The color to approximate the luminance of.
   * @return A value between 0 and 255 inclusive indicating the luminance
   * of the color. The higher the number the brighter the approximate
   * luminance of the color.
   */
  public static int getApproximateLuminance(Color c)
  {
    // This uses weights 1/4, 1/2 and 1/4. The maximum is 63+127+63 = 253 for white, so the result
    // never actually reaches 255.
    int lum = 
      (c.getRed() >> 2) +               // * 64/255
      (c.getGreen() >> 1) +             // * 128/255
      (c.getBlue() >> 2);               // * 64/255
    return lum;
  }

  /** 
   * Returns the luminance for a color based on the NTSC standard weights for 
   * red, green, and blue. The NTSC weights are as follows:
   *<code>red</code> = 0.299, <code>green</code> = 0.587, and 
   * <code>blue</code> = 0.114. This method will return a more accurate value
   * then <code>getApproximateLuminance</code>.  The value is a measure of 
   * brightness and colorfulness.
   * @param c The color to examine.
   * @return The luminance of the color (0 is the darkest color possible,
   * higher values are brighter)
   */
  public static double getNTSCLuminance(Color c)
  {
    // The weights sum to 1, so white yields 255.
    double lum = c.getRed()*NTSC_WEIGHT_RED + c.getGreen()*NTSC_WEIGHT_GREEN + 
      c.getBlue()*NTSC_WEIGHT_BLUE;
    return lum;
  }

  /**
   * Create a Color object from a hue-saturation-brightness color model.
   * The units of measure for hue, saturation and brightness are degrees, 
   * percentage of color, and  %-brightness respectfully.
   * This method is the inverse of <CODE>ColorUtils.colorToHSB()</CODE>.
   * @param hue The degrees of hue.
   * @param saturation The percentage of saturation. 0 is opaque, 100 results 
   * in a pure color
   * @param brightness The percentage of brightness. 0 is pure color, 100 is 
   * pure white.
   * @return The translated color.
   * @see ColorUtils#colorToHSB
   */
  public static Color hsbToColor(double hue, double saturation, double brightness)
  {
    // Both bounds are inclusive. A hue of 360 is accepted, and getHSBColor treats it the same as
    // 0.
    if (hue > 360 || hue < 0 || 
      saturation > 100 || saturation < 0 ||
      brightness > 100 || brightness < 0)
      throw new IllegalArgumentException("Invalid input value");
    return Color.getHSBColor((float)hue / 360, (float)saturation / 100,
      (float) brightness / 100);
  }

  /**
   * Create a Color object from a hue-saturation-luminance color model.
   * The units of measure for hue, saturation and luminance are degrees, 
   * percentage of color, and  %-luminance respectfully.
   * This method is the inverse of <CODE>ColorUtils.colorToHSL()</CODE>.
   * @param hue The degrees of hue.
   * @param saturation The percentage of saturation. 0 is opaque, 100 results 
   * in a pure color
   * @param luminance The percentage of luminance. 0 is pure color, 100 is 
   * pure white.
   * @return The translated color.
   * @see ColorUtils#colorToHSL
   */
  public static Color hslToColor(double hue, double saturation, double luminance)
  {
    if (hue > 360 || hue < 0 || 
      saturation > 100 || saturation < 0 ||
      luminance > 100 || luminance < 0)
      throw new IllegalArgumentException("Invalid input value");
    // The range check in the caller means hslToRGB itself receives only validated input on this
    // path.
    int[] unpack = hslToRGB(hue, saturation, luminance);
    return new Color(unpack[0], unpack[1], unpack[2]);
  }

  /**
   * This computes one RGB channel from the two HSL mix values. Hue is wrapped back into 0..360
   * once, which is enough because callers offset it by at most 120 from a 0..360 value.
   */
  private static double _getValue(double m1, double m2, double hue)
  {
    if (hue > 360)
      hue -= 360;
    else if (hue < 0)
      hue += 360;
    // The hue runs through a ramp up over 0..60, a plateau at m2 until 180, a ramp down over
    // 180..240, then m1.
    if (hue < 60)
      return m1 + (m2-m1)*hue/60;
    else if (hue < 180)
      return m2;
    else if (hue < 240)
      return m1 + (m2-m1)*(240-hue)/60;
    else
      return m1;
  }
  
  /**
   * Create red, green, and blue values from a hue-saturation-luminance color 
   * model. The units of measure for hue, saturation and luminance are 
   * degrees, percentage of color, and  %-luminance respectfully.
   * This method is the inverse of <CODE>ColorUtils.rgbToHSL()</CODE>.
   * @param hue The degrees of hue.
   * @param saturation The percentage of saturation. 0 is opaque, 100 results 
   * in a pure color
   * @param luminance The percentage of luminance. 0 is pure color, 100 is 
   * pure white.
   * @return The translated red, green, and blue values.
   * @see ColorUtils#rgbToHSL
   */
  public static int[] hslToRGB(double hue, double saturation, double luminance)
  {
    int red, green, blue;
    double luminanceMix;
    double luminanceLimit;
    
    luminance = luminance/100;
    // When saturation is zero the result is a gray with every channel equal to luminance*255,
    // truncated; e.g. 50% gives 127.
    if (saturation == 0)
    {
      blue = green = red = (int)(luminance * 255);
    }
    else
    {
      saturation = saturation/100;  
      red = 0;
      green = 0;
      blue = 0;
      // luminanceLimit is the upper mix value; luminanceMix mirrors it so that their average
      // equals luminance.
      if (luminance <= 0.5)
        luminanceLimit = luminance * (1.0+saturation);
      else
        luminanceLimit = (luminance + saturation) - (luminance*saturation);        
      luminanceMix = 2*luminance - luminanceLimit;
      
      // Red and blue take the hue offset by +120 and -120 degrees, and _getValue wraps that back
      // into range.
      double redValue = _getValue(luminanceMix, luminanceLimit, (hue + 120));
      double greenValue = _getValue(luminanceMix, luminanceLimit, hue);
      double blueValue = _getValue(luminanceMix, luminanceLimit, (hue - 120));      
      
      // Clamping guards against rounding pushing a value just past 0 or 1 before scaling.
      red = Math.max(0, Math.min(255, (int) (redValue*255)));
      green = Math.max(0, Math.min(255, (int) (greenValue*255)));
      blue = Math.max(0, Math.min(255, (int) (blueValue*255)));
    }
    return new int[] { red, green, blue };
  }

  /**
   * Return the Color equivilant of the a color in HTML color format. 
   * @param colorStr The html color spec.
   * @return The appropriate color object.
   * @see ColorUtils#colorToHTML
   */
  public static Color htmlToColor(String colorStr)
  {
    int r = 0;
    int g = 0;
    int b = 0;
    int ds = 0;
    int de;
    
    if (colorStr != null && colorStr.length() != 0)
    {
      // de is the index of the last character; a matching surrounding quote pair is stripped by
      // moving both ends inward.
      de = colorStr.length() - 1;
      if (colorStr.charAt(ds) == '\'')
      {   
        // Unbalanced quotes are rejected. A one-character string consisting of a lone quote passes
        // this check, because the first and last characters are the same.
        if (colorStr.charAt(de) != '\'')
          throw new IllegalArgumentException("Invalid input syntax");      
        ds++;
        de--;
      }
      else if (colorStr.charAt(ds) == '"')
      {   
        if (colorStr.charAt(de) != '"')
          throw new IllegalArgumentException("Invalid input syntax");      
        ds++;
        de--;
      }
      else if (colorStr.charAt(ds) == '#')
        ds++;
      
      // components are read backwards from the end of the string
      int len = de - ds;
      // Any other length matches no case and leaves every component 0, which yields black.
      switch (len)
      {
        // Single digits are parsed as values 0..15 and are not expanded to 0..255, so "#fff" gives
        // (15,15,15).
        case 2:
          // de-- runs after the substring bounds are computed, so this reads the single character
          // at de and then moves de left.
          b = Integer.parseInt(colorStr.substring(de, 1 + de--), 16);
          // fall-through
        case 1:
          g = Integer.parseInt(colorStr.substring(de, 1 + de--), 16);
          // fall-through
        case 0:
          r = Integer.parseInt(colorStr.substring(de, 1 + de--), 16);
          break;
        // For 5 digits a '0' is inserted after the last digit, which makes it 6. "#12345"
        // therefore reads as 12,34,50.
        case 4:
          colorStr = (new StringBuffer(colorStr)).insert(++de, '0').toString();
          // fall-through
        case 5:
          // The decrement here together with the post-decrement inside the call moves de back by
          // two, so each pass reads the pair ending at the current position.
          de--;
          b = Integer.parseInt(colorStr.substring(de, 2 + de--), 16);
          // fall-through
        case 3:
          de--;
          g = Integer.parseInt(colorStr.substring(de, 2 + de--), 16);
          de--;
          r = Integer.parseInt(colorStr.substring(de, 2 + de--), 16);
          break;
      }
    }
    return new Color(r,g,b);
  } 
 
  /**
   * Lightens the specified color by a predetermined amount. This operation is 
   * equivilant to a call to
   * <CODE>shadeColor(&lt;color&gt;,DEFAULT_LIGHTER_CHANGE)</CODE>
   * @param c The color to lighten.
   * @return A shade of the input color lighter then the original.
   */
  public static final Color lighterShadeColor(Color c)
  {
    return shadeColor(c,DEFAULT_LIGHTER_CHANGE);
  }
 
  /**
   * Create a Color from blue, green, and red color description values. The 
   * units of measure for red, green and blue are represented by integers 
   * between 0 and 255.
   * This method is the inverse of <CODE>ColorUtils.colorToRGB()</CODE>.
   * @param red The amount of red
   * @param green The amount of green.
   * @param blue The amount of blue.
   * @return The translated color.
   * @see ColorUtils#colorToRGB
   */
  public static Color rgbToColor(int red, int green, int blue)
  {
    // Unlike the Color constructor's own check, this rejects out-of-range values with the message
    // "Invalid input value".
    if (red > 255 || red < 0 || 
      green > 255 || green < 0 ||
      blue > 255 || blue < 0)
      throw new IllegalArgumentException("Invalid input value");
    return new Color(red, green, blue);
  }

  /**
   * Create hue-saturation-luminance values from a red, green, and blue
   * color model. The units of measure for hue, saturation and luminance are 
   * degrees, percentage of color, and  %-luminance respectfully.
   * This method is the inverse of <CODE>ColorUtils.hslToRGB()</CODE>.
   * @param red The amount of red
   * @param green The amount of green.
   * @param blue The amount of blue.
   * @return An array of doubles representing  the degrees of hue, the 
   * percentage of saturation, and the percentage luminance, in that order.
   * @see ColorUtils#hslToRGB
   */
  public static double[] rgbToHSL(int red, int green, int blue)
  {
    double r = (double) red / 255.0;//RGB from 0 to 255
    double g = (double) green / 255.0;
    double b = (double) blue / 255.0;
    double h, s, l;
    double var_Min, var_Max, del_Max;
    double var_Hue = 0;
    double var_Sat;
    double var_Lum;
    
    var_Max = Math.max(r, Math.max(g, b));    //Max. value of RGB
    var_Min = Math.min(r, Math.min(g, b));    //Min. value of RGB
    var_Lum = (var_Max + var_Min) / 2;
    // All three channels are equal, so the hue is undefined. It is reported as 0 with zero
    // saturation, which keeps the division by del_Max below away from zero.
    if (var_Max == var_Min)                    // color is gray
    {                     
      var_Hue = 0;      
      var_Sat = 0.0;
    }
    else                                     //Calculate saturation        
    {
      if (var_Lum <= .5) 
        var_Sat = (var_Max - var_Min) / (var_Max + var_Min);
      else           
        var_Sat = (var_Max - var_Min) / (2 - var_Max - var_Min);
      del_Max = (var_Max - var_Min);             //Delta RGB value
      // Each branch gives the hue in sixths of the circle; multiplying by 60 converts it to
      // degrees, e.g. pure green gives 2.0*60 = 120.
      if (r == var_Max)
        var_Hue = (g - b) / del_Max;
      else if (g == var_Max)
        var_Hue = 2.0 + (b - r) / del_Max;
      else if (b == var_Max) 
        var_Hue = 4.0 + (r - g) / del_Max; 
      var_Hue = var_Hue * 60;
      // A red-dominant color with blue greater than green gives a negative hue, which is wrapped
      // into 0..360.
      if ( var_Hue < 0 ) var_Hue += 360;      
    }
    h = var_Hue;
    s = var_Sat * 100;
    l = var_Lum * 100;
    return new double[] {h, s, l};
  }

  /**
   * Brightens or darkens the specified color by a predetermined amount. 
   * If the amount of change is greater then zero and less then 255 the 
   * color will be brightened.  The actual brightening is adjusted by the 
   * existing luminance, so that extremely bright colors cannot be brighter.
   * If the amount of change is less then zero and greater then -255 the
   * color will be darkened.  The actual darking is adjusted by the 
   * existing luminance, so that extremley dark colors cannot be  darker.
   * @param c The color to darken or brighten.
   * @param amountOfChange The amount of brightening or darkening to perform.
   * This value cannot be less then -255 or greater then 255.
   * @return A shade of the input color brighter of darker then the original.
   */
  public static Color shadeColor(Color c, int amountOfChange)
  {
    // The bound is inclusive at ±255, and anything beyond it throws without a message.
    if (amountOfChange < -255 || 
        amountOfChange > 255)
    {
      throw new IllegalArgumentException();
    }
    int lum = getApproximateLuminance(c);
    int change;

    if (amountOfChange > 0)
    {
      // A color that is already very light (approximate luminance above 229) is darkened by half
      // the amount instead of lightened. -amountOfChange>>1 parses as (-amountOfChange)>>1, e.g.
      // 51 gives -26.
      if (lum > _LIGHT_LUMINANCE)
        change = -amountOfChange>>1;
      else if (lum < _DARK_LUMINANCE)
          change = amountOfChange+(amountOfChange>>2);
      else
         change = amountOfChange;
    }
    else
    {
      if (lum < _DARK_LUMINANCE)
      {
          // A very dark color that is being darkened actually gets a positive change of 0.75 times
          // the magnitude, which lightens it. For example, -51 gives half = 25, and change = 25+12
          // = 37.
          int half = -amountOfChange>>1;
          change = half+(half>>1);
      }
      else
         change = amountOfChange;
    }
    // All three components move by the same amount and clamp at 0 or 255 independently, so hue can
    // shift near the limits. Alpha is not carried over.
    if (change < 0)
    {
      return new Color(_darkenComponent(c.getRed(),change), 
                       _darkenComponent(c.getGreen(),change),
                       _darkenComponent(c.getBlue(),change));
    }
    else
    {
      return new Color(_lightenComponent(c.getRed(),change), 
                       _lightenComponent(c.getGreen(),change),
                       _lightenComponent(c.getBlue(),change));
    }
  }
  
  private final static int _darkenComponent(int component, int amount)
  {
    int result = component+amount;
    
    if (result < 0)
      result = 0;
    return result;
  }
  
  private final static int _lightenComponent(int component, int amount)
  {
    int result = component+amount;

    if (result > 255)
      result = 255;
    return result;
  }

  /**
   * The normal NTSC red color weight (0.299). 
   * @see ColorUtils#getNTSCLuminance
   */
  public static final double NTSC_WEIGHT_RED = 0.299;

  /**
   * The normal NTSC green color weight (0.587). 
   * @see ColorUtils#getNTSCLuminance
   */
  public static final double NTSC_WEIGHT_GREEN = 0.587;

  /**
   * The normal NTSC blue color weight (0.114). 
   * @see ColorUtils#getNTSCLuminance
   */
  public static final double NTSC_WEIGHT_BLUE = 0.114;

  /**
   * The default amount to lighten or darken a color value by using either
   * lighterShadeColor or darkerShadeColor. The range for changes in 
   * shading is -255 to 255.
   */
  public static final int DEFAULT_LIGHTER_CHANGE = 51;

  /**
   * These thresholds are on the 0..253 scale returned by getApproximateLuminance.
   */
  private static final int _LIGHT_LUMINANCE = 229;
  private static final int _DARK_LUMINANCE   = 51;
}
