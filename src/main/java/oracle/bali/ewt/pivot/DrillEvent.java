package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;

/**
 * Tells of the drilling of a cell of a pivot header: DRILL_REQUEST asks
 * for it, DRILL tells it is done.
 */
public class DrillEvent extends AWTEvent
{
  /** Id of a request to drill a cell. */
  public static final int DRILL_REQUEST = 2001;

  /** Id of a drill that was done. */
  public static final int DRILL = 2002;

  /**
   * Creates the event for the cell of the given size along the given
   * direction, with its data.
   */
  public DrillEvent(Object source, int id, int direction, int cell,
                    int size, Object data)
  {
    // The ids overlap those of CollapseEvent, so check the event class before the id.
    super(source, id);
    _direction = direction;
    _cell = cell;
    // Drill requests from PivotHeader always pass a size of 1. The data is kept as given and may
    // be null.
    _size = size;
    _data = data;
  }

  /**
   * Returns the direction of the drill.
   */
  public int getDirection()
  {
    return _direction;
  }

  /**
   * Returns the cell drilled.
   */
  public int getCell()
  {
    return _cell;
  }

  /**
   * Returns the size of the cell drilled.
   */
  public int getSize()
  {
    return _size;
  }

  /**
   * Returns the data of the cell drilled.
   */
  public Object getData()
  {
    return _data;
  }

  private final int _direction;
  private final int _cell;
  private final int _size;
  private final Object _data;
}
