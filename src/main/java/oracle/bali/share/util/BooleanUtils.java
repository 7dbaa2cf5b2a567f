package oracle.bali.share.util;

/**
 * Utilities for Boolean objects.
 */
public class BooleanUtils
{
  private BooleanUtils()
  {
  }

  /**
   * Returns the shared Boolean for the value.
   */
  public static Boolean getBoolean(boolean value)
  {
    // Returns the shared constants, so no new Boolean is made per call.
    return value ? Boolean.TRUE : Boolean.FALSE;
  }
}
