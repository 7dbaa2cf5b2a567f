package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;

/**
 * Tells that the items of an axis collapse at a position.
 */
public class CollapseEvent extends AWTEvent
{
  /** Id of a collapse. */
  public static final int COLLAPSE = 2001;

  /**
   * Creates the event for the axis, direction and position.
   */
  public CollapseEvent(Object source, int id, int axis, int direction,
                       int position)
  {
    // COLLAPSE has the value 2001, the same as DrillEvent.DRILL_REQUEST, so listeners tell these
    // events apart by class rather than by id.
    super(source, id);
    _axis = axis;
    _direction = direction;
    _position = position;
  }

  /**
   * Returns the axis collapsed.
   */
  public int getAxis()
  {
    return _axis;
  }

  /**
   * Returns the direction of the collapse.
   */
  public int getDirection()
  {
    return _direction;
  }

  /**
   * Returns the position collapsed.
   */
  public int getPosition()
  {
    return _position;
  }

  private final int _axis;
  private final int _direction;
  private final int _position;
}
