package oracle.dss.util.format;

/**
 * Told by a BaseViewFormat when one of its settings changes.
 *
 * @see BaseViewFormat#setViewFormatCallback
 */
public interface BaseViewFormatCallback
{
  /**
   * Called after a setting of the format changed.
   * @param id the number of the setting
   * @param property the name of the setting
   * @param oldValue the value before the change
   * @param newValue the value after the change
   */
  public void formatChanged(int id, String property, Object oldValue, Object newValue);
}
