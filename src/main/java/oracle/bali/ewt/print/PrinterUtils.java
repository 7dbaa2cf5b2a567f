package oracle.bali.ewt.print;

import java.util.Dictionary;

/**
 * Helpers for printing components.  A print job hands the components a
 * Dictionary of print properties; the keys are the components' own.
 */
public class PrinterUtils
{
  private PrinterUtils()
  {
  }

  /**
   * Returns the boolean print property under the key: a Boolean value, or
   * a String read as a boolean.  Without properties, or without a value
   * under the key, returns defaultValue.
   */
  public static boolean getPrinterProperty(Dictionary properties,
                                           Object key,
                                           boolean defaultValue)
  {
    // A null key is not looked up, since a Hashtable throws on a null key; the call falls through
    // to defaultValue.
    Object value = (properties == null || key == null)
                   ? null : properties.get(key);

    if (value instanceof Boolean)
      return ((Boolean)value).booleanValue();

    // Only "true", in any case, reads as true; any other string gives false, not defaultValue.
    if (value instanceof String)
      return Boolean.valueOf((String)value).booleanValue();

    return defaultValue;
  }
}
