package oracle.dss.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * A collection that holds each object at most once and can be changed.
 *
 * @see UpdatableSetImpl
 */
public interface UpdatableSet extends Collection
{
  /**
   * Removes every element.
   */
  public void clear();

  /**
   * Adds the object unless it is already held.
   */
  public void include(Object obj);

  /**
   * Adds each element of the enumeration that is not already held.
   */
  public void includeElements(Enumeration e);

  /**
   * Removes one occurrence of the object.
   */
  public void removeOneOf(Object obj);

  /**
   * Removes each element of the enumeration once.
   */
  public void removeElements(Enumeration e);

  /**
   * Removes every occurrence of the object.
   */
  public void exclude(Object obj);

  /**
   * Removes the first element and returns it.
   */
  public Object take() throws NoSuchElementException;
}
