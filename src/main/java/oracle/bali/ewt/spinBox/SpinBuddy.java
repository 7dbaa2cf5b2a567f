package oracle.bali.ewt.spinBox;

/**
 * The part of a SpinBox that displays its current value.  Implementations
 * are Components.
 */
public interface SpinBuddy
{
  /**
   * Displays the value.
   *
   * @param value the value to display
   */
  public void setValue(Object value);
}
