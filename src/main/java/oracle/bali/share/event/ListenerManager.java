package oracle.bali.share.event;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds a list of listeners and hands out a copy of it to notify, so that a
 * listener may add or remove listeners while it is being notified.
 */
public class ListenerManager
{
  /**
   * Creates an empty listener list.
   */
  public ListenerManager()
  {
  }

  /**
   * Adds a listener to the end of the list.
   */
  public synchronized void addListener(Object listener)
  {
    // Duplicates are kept. A listener added twice appears twice in getListeners until it is
    // removed twice.
    _listeners.addElement(listener);
  }

  /**
   * Removes the first occurrence of the listener from the list.
   */
  public synchronized void removeListener(Object listener)
  {
    _listeners.removeElement(listener);
  }

  /**
   * Returns the listeners in the order they were added, as they are now.
   */
  public synchronized Enumeration getListeners()
  {
    // The copy is taken under the lock, so adds and removes during notification do not change the
    // enumeration being walked.
    return ((Vector) _listeners.clone()).elements();
  }

  private Vector _listeners = new Vector();
}
