package oracle.dss.util;

import java.util.Enumeration;

/**
 * A group of objects that can be counted, tested, enumerated and copied.
 */
public interface Collection extends Cloneable
{
  /**
   * Returns the number of elements.
   */
  public int size();

  /**
   * Returns true if there are no elements.
   */
  public boolean isEmpty();

  /**
   * Returns true if the collection holds the object.
   */
  public boolean includes(Object obj);

  /**
   * Returns the elements.
   */
  public Enumeration elements();

  /**
   * Returns a copy of the collection, or null if it cannot be copied.
   */
  public Collection duplicate();
}
