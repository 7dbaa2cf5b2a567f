package oracle.bali.ewt.spinBox;

import java.awt.AWTEvent;

/**
 * Event fired for each step of a SpinButton; its type tells the direction.
 */
public class SpinButtonEvent extends AWTEvent
{
  /**
   * The id of a spin step.
   */
  public static final int SPINNING = 1;

  /**
   * Type of a step up.
   */
  public static final int INCREMENT = 1;

  /**
   * Type of a step down.
   */
  public static final int DECREMENT = 2;

  /**
   * Creates a spin event.
   *
   * @param source the spinning component
   * @param id     the event id, <code>SPINNING</code>
   * @param type   <code>INCREMENT</code> or <code>DECREMENT</code>
   */
  public SpinButtonEvent(Object source, int id, int type)
  {
    // The id goes to AWTEvent while the type is kept apart, so SPINNING and INCREMENT can share
    // the value 1.
    super(source, id);
    _type = type;
  }

  /**
   * Returns <code>INCREMENT</code> or <code>DECREMENT</code>.
   */
  public int getType()
  {
    return _type;
  }

  private int _type;
}
