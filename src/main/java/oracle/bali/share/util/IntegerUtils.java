package oracle.bali.share.util;

/**
 * Utilities for Integer objects and integer strings.
 */
public class IntegerUtils
{
  private IntegerUtils()
  {
  }

  /**
   * Returns an Integer for the value, shared for small values.
   */
  public static Integer getInteger(int value)
  {
    // Integer.valueOf caches at least -128 to 127; outside that range a new object may be
    // returned.
    return Integer.valueOf(value);
  }

  /**
   * Returns the decimal string of the value.
   */
  public static String getString(int value)
  {
    return Integer.toString(value);
  }
}
