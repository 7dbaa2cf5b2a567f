package oracle.dss.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A bag keeps duplicates and insertion order; all storage is in m_objects.
 */
public class UpdatableBagImpl implements UpdatableBag
{
  // the instance variables
  protected Vector m_objects = null;
  protected int m_initialCapacity;
  protected int m_capacityIncrement;


  /**
   * Constructor.  Creates an empty bag.
   */
  public UpdatableBagImpl()
  {
    // -1 records that no capacity was given; the Vector uses its own default.
    m_initialCapacity = -1;
    m_capacityIncrement = -1;
    m_objects = new Vector();
  }

  /**
   * Constructor.  Creates an empty bag.
   * @param intInitialCapacity  The initial capacity.
   */
  public UpdatableBagImpl(int intInitialCapacity)
  {
    m_initialCapacity = intInitialCapacity;
    m_capacityIncrement = -1;
    // A negative capacity makes the Vector constructor throw IllegalArgumentException.
    m_objects = new Vector(m_initialCapacity);
  }

  /**
   * Constructor.  Creates an empty bag.
   * @param intInitialCapacity  The initial capacity.
   * @param intCapacityIncrement  The capacity increment.
   */
  public UpdatableBagImpl(int intInitialCapacity, int intCapacityIncrement)
  {
    m_initialCapacity = intInitialCapacity;
    m_capacityIncrement = intCapacityIncrement;
    // With an increment of 0 or less, the Vector doubles its capacity when it grows.
    m_objects = new Vector(m_initialCapacity, m_capacityIncrement);
  }

  /**
   * Calls the clone() method.
   * Returns the object as a
   * Collection or null if the exception is thrown.
   * @return The collection
   */
  public Collection duplicate()
  {
    Collection c = null;
    // If clone throws CloneNotSupportedException, null is returned, so callers must allow for
    // null.
    try { c = (Collection) clone(); } catch (CloneNotSupportedException e) {}
    return c;
  }

  /**
   * Clones the object.
   * Note  You must throw the CloneNotSupportedException when calling
   * super.clone().
   * @return The Clones object
   * @exception CloneNotSupportedException
   */
  protected Object clone() throws CloneNotSupportedException
  {
    UpdatableBagImpl coll = (UpdatableBagImpl) super.clone();
    // The Vector is copied so adds and removes on either bag stay separate. The elements
    // themselves are shared.
    coll.m_objects = (Vector) m_objects.clone();
    return coll;
  }

  /**
   * Returns the size.
   * @return The size
   */
  public int size()
  {
    return m_objects.size();
  }

  /**
   * Checks if collection is empty or not.
   * @return True if empty, false otherwise
   */
  public boolean isEmpty()
  {
    return m_objects.isEmpty();
  }

  /**
   * Returns true if it contains the specified object.
   * @param obj  The object
   * @return True if contained, false otherwise
   */
  public boolean includes(Object obj)
  {
    return m_objects.contains(obj);
  }

  /**
   * Gets the elements of this collection.
   * @return An enumeration of elements
   */
  public Enumeration elements()
  {
      return m_objects.elements();
  }

  /**
   * Empties the contents of the collection.
   */
  public void clear()
  {
      m_objects.removeAllElements();
  }

  /**
   * Adds the object to the collection.
   * @param obj  The object to add
   */
  public void add (Object obj)
  {
      m_objects.addElement(obj);
  }

  /**
   * Adds a component if it is not already in the collection.
   * @param obj  The object
   */
  public void addIfAbsent(Object obj)
  {
    if (!m_objects.contains(obj))
      m_objects.addElement(obj);
  }

  /**
   * Takes an object out of the collection.
   * @param obj  An object
   */
  public void removeOneOf (Object obj)
  {
      // Removes only the first element equal to obj; nothing happens if none is found.
      m_objects.removeElement(obj);
  }

  /**
   * omits all occurances of the object from the collection.
   * @param obj  An object
   */
  public void exclude(Object obj)
  {
    // Rescans after each removal until no equal element is left.
    while (m_objects.contains(obj))
    {
      m_objects.removeElement(obj);
    }
  }
  /**
   * Takes an object out of the collection and returns it.
   * @return An object
   */
  public Object take() throws NoSuchElementException
  {
    // firstElement throws NoSuchElementException on an empty bag before anything is removed.
    Object x = m_objects.firstElement();
    m_objects.removeElementAt(0);
    return x;
  }

  /**
   * Adds all elements from the enumeration to the collection.
   * @param e  An enumeration
   */
  public void addElements(Enumeration e)
  {
    while(e.hasMoreElements())
    {
      // Goes through add, so duplicates are kept.
      add(e.nextElement());
    }
  }

  /**
   * Removes one occurrence of each element of the enumeration from the collection.
   * @param e The enumeration
   */
  public void removeElements(Enumeration e)
  {
    while(e.hasMoreElements())
    {
      // Elements not present are ignored.
      removeOneOf(e.nextElement());
    }
  }

  /**
   * Small demonstration of the bag.
   * @param args Unused
   */
  public static void main(String [] args)
  {
     UpdatableBagImpl coll = new UpdatableBagImpl();
     coll.add(new Object());
     coll.add(new Object());
     System.out.println(coll.size());
     Enumeration elements = coll.elements();
     while (elements.hasMoreElements())
     {
        Object obj = elements.nextElement();
        System.out.println(obj);
     }
   }
}
