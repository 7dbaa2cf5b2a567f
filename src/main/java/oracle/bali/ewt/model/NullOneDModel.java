package oracle.bali.ewt.model;

import java.util.Enumeration;

import oracle.bali.share.event.ListenerManager;

/**
 * A OneDModel that holds only a count of items, all without data; items can
 * be added and removed.  Subclasses give the items their data.
 */
public class NullOneDModel implements OneDModel
{
  /**
   * Creates a model of count items.
   */
  public NullOneDModel(int count)
  {
    _count = count;
  }

  /**
   * Inserts count items before index.
   */
  public void addItems(int index, int count)
  {
    // The count changes before the event, so listeners see the new count.
    _count += count;
    fireModelEvent(OneDModelEvent.ITEMS_ADDED, index, count);
  }

  /**
   * Removes count items from index on.
   */
  public void removeItems(int index, int count)
  {
    _count -= count;
    fireModelEvent(OneDModelEvent.ITEMS_REMOVED, index, count);
  }

  /**
   * Returns the number of items.
   */
  public int getItemCount()
  {
    return _count;
  }

  /**
   * Returns null: the items have no data.
   */
  public Object getData(int index)
  {
    // Subclasses override this to give the items their data.
    return null;
  }

  /**
   * Adds a listener for changes to the model.
   */
  public void addModelListener(OneDModelListener listener)
  {
    _listeners.addListener(listener);
  }

  /**
   * Removes a listener for changes to the model.
   */
  public void removeModelListener(OneDModelListener listener)
  {
    _listeners.removeListener(listener);
  }

  /**
   * Tells the listeners that count items from start were added, removed or
   * invalidated; the type (a OneDModelEvent ID) names the change.
   */
  protected void fireModelEvent(int type, int start, int count)
  {
    // One event object is shared by all listeners.
    OneDModelEvent event = new OneDModelEvent(this, type, start, count);
    Enumeration e = _listeners.getListeners();

    while (e.hasMoreElements())
    {
      OneDModelListener listener = (OneDModelListener) e.nextElement();

      // A type other than these three reaches no listener.
      if (type == OneDModelEvent.ITEMS_ADDED)
        listener.itemsAdded(event);
      else if (type == OneDModelEvent.ITEMS_REMOVED)
        listener.itemsRemoved(event);
      else if (type == OneDModelEvent.ITEMS_INVALID)
        listener.invalidateItems(event);
    }
  }

  private int             _count;
  private ListenerManager _listeners = new ListenerManager();
}
