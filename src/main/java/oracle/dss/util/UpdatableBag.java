package oracle.dss.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * A collection that may hold an object several times and can be changed.
 *
 * @see UpdatableBagImpl
 */
public interface UpdatableBag extends Collection
{
  /**
   * Removes every element.
   */
  public void clear();

  /**
   * Adds the object, even if it is already held.
   */
  public void add(Object obj);

  /**
   * Adds the object unless it is already held.
   */
  public void addIfAbsent(Object obj);

  /**
   * Adds each element of the enumeration.
   */
  public void addElements(Enumeration e);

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
