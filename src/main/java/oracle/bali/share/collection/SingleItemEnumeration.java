package oracle.bali.share.collection;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An Enumeration of exactly one item.
 */
public class SingleItemEnumeration implements Enumeration
{
  /**
   * Creates an enumeration that returns the item once.
   */
  public SingleItemEnumeration(Object item)
  {
    _item = item;
  }

  /**
   * Returns true until the item has been returned.
   */
  public boolean hasMoreElements()
  {
    return !_done;
  }

  /**
   * Returns the item the first time it is called.
   */
  public Object nextElement()
  {
    // Once the single item has been returned, further calls throw, as the Enumeration contract
    // requires.
    if (_done)
      throw new NoSuchElementException();

    // Marked done before returning, so even a null item is returned exactly once.
    _done = true;
    return _item;
  }

  private Object  _item;
  private boolean _done;
}
