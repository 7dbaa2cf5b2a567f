package oracle.bali.ewt.model;

import java.awt.AWTEvent;

/**
 * The event sent when items of a <code>OneDModel</code> are added, removed
 * or changed.
 *
 * @see OneDModel
 * @see OneDModelListener
 */
public class OneDModelEvent extends AWTEvent
{
  /**
   * IDs follow the TwoDModelEvent ones, above AWTEvent.RESERVED_ID_MAX.
   */
  public static final int ITEMS_ADDED = AWTEvent.RESERVED_ID_MAX + 11;
  public static final int ITEMS_REMOVED = AWTEvent.RESERVED_ID_MAX + 12;
  public static final int ITEMS_INVALID = AWTEvent.RESERVED_ID_MAX + 13;

  /**
   * Creates the event for count items starting at start.
   */
  public OneDModelEvent(Object source, int type, int start, int count)
  {
    // The type should be one of the three IDs above. It is not checked, and start and count are
    // stored as given.
    super(source, type);
    _start = start;
    _count = count;
  }

  /**
   * Returns the index of the first item concerned.
   */
  public int getStartIndex()
  {
    return _start;
  }

  /**
   * Returns the number of items concerned.
   */
  public int getItemCount()
  {
    return _count;
  }

  private int _start;
  private int _count;
}
