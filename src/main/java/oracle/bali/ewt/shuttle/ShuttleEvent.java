package oracle.bali.ewt.shuttle;

import java.awt.AWTEvent;
import java.awt.datatransfer.Transferable;

/**
 * A ShuttleEvent is fired for events requiring the shuttling of items
 * between ItemPicker objects.
 *
 * @see java.util.EventObject
 * @see ItemPicker
 */
public class ShuttleEvent extends AWTEvent 
{
  /**
   * Ids begin just above AWTEvent.RESERVED_ID_MAX, so shuttle ids do not collide with the event
   * ids AWT reserves for itself.
   */
  private static final int _SHUTTLE_EVENT = AWTEvent.RESERVED_ID_MAX + 1;

  // _SHUTTLE_EVENT keeps the event ids above the range reserved by AWTEvent.

  // ===== ShuttleEvent Event Types
  // The type of shuttle action.

  /**
   * A shuttle MOVE event.  Used to move one selectable item into the choice pool 
   * of the other shuttle list.
   */
  public static final int MOVE     = _SHUTTLE_EVENT;
  /**
   * A shuttle MOVE_ALL event.  Used to move all elements into the choice pool 
   * of the other shuttle list.
   */
  public static final int MOVE_ALL = _SHUTTLE_EVENT + 1;
  /**
   * A shuttle COPY event.  Used to move (copy) one selected item into the 
   * other shuttle list.
   */
  public static final int COPY     = _SHUTTLE_EVENT + 2;
  /**
   * A shuttle COPY_ALL event.  Used to move (copy) all items into 
   * the other shuttle list.
   */
  public static final int COPY_ALL = _SHUTTLE_EVENT + 3;
  /**
   * A shuttle REMOVE event.  Used to remove a selected item from the 
   * handling shuttle list.
   */
  public static final int REMOVE   = _SHUTTLE_EVENT + 4;
  /**
   * A shuttle REMOVE_ALL event.  Used to remove all items from the 
   * handling shuttle list.
   */
  public static final int REMOVE_ALL = _SHUTTLE_EVENT + 5;

  /**
   * A shuttle REORDER_UP event.
   */
  public static final int REORDER_UP   = _SHUTTLE_EVENT + 6;

  /**
   * A shuttle REORDER_DOWN event.
   */
  public static final int REORDER_DOWN = _SHUTTLE_EVENT + 7;
  
  // ===== private members
  private Transferable[] _items;

  /**
   * Construct a ShuttleEvent object.
   */
  public ShuttleEvent(Object source, int id) 
  {
    // Events built with this constructor carry no items, so getItems returns null for them.
    this(source, id, null);
  }

  /**
   * Construct a ShuttleEvent object.
  */
  public ShuttleEvent(Object source, int id, Transferable[] items) 
  {
    super(source, id);
    // The array is stored as given and is not copied, so changes the caller makes later show
    // through getItems.
    _items = items;
  }
  
  /**
   * returns the items being shuffled.  This method is available to 
   * handlers to keep the event generating ItemPicker "dumb"
   */
  public Transferable[] getItems()
  {
    return _items;
  }

  /**
   * The paramString of the ShuttleEvent represents the shuttle action.
   */
  public String paramString() {
    String paramStr;
    switch(this.getID()) {
      case MOVE:       paramStr = "MOVE";        break;
      case MOVE_ALL:   paramStr = "MOVE ALL";    break;
      case COPY:       paramStr = "COPY";        break;
      case COPY_ALL:   paramStr = "COPY ALL";    break;
      case REMOVE:     paramStr = "REMOVE";      break;
      case REMOVE_ALL: paramStr = "REMOVE ALL";  break;
      case REORDER_UP:         paramStr = "REORDER UP";        break;
      case REORDER_DOWN:       paramStr = "REORDER DOWN";      break;
      // Any id outside the eight shuttle types yields an empty string.
      default:         paramStr = "";
    }
    return paramStr;
  } // end paramString
}
