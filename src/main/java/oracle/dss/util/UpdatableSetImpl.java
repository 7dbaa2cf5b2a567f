package oracle.dss.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Uniqueness by equals holds only for elements added through include and includeElements. Order is
 * insertion order.
 */
public class UpdatableSetImpl implements UpdatableSet, Serializable
{
  // the instance variables
  protected Vector m_objects = null;
  protected int m_initialCapacity;
  protected int m_capacityIncrement;

  /**
   * Constructor.
   */
  public UpdatableSetImpl()
  {
    // -1 records that no capacity was given; the Vector uses its own default.
    m_initialCapacity = -1;
    m_capacityIncrement = -1;
    m_objects = new Vector();
  }

  /**
   * Constructor.  Creates an empty set.
   * @param intInitialCapacity  The initial capacity.
   */
  public UpdatableSetImpl(int intInitialCapacity)
  {
    m_initialCapacity = intInitialCapacity;
    m_capacityIncrement = -1;
    m_objects = new Vector(m_initialCapacity);
  }

  /**
   * Constructor.  Creates an empty set.
   * @param intInitialCapacity  The initial capacity.
   * @param intCapacityIncrement  The capacity increment.
   */
  public UpdatableSetImpl(int intInitialCapacity, int intCapacityIncrement)
  {
    m_initialCapacity = intInitialCapacity;
    m_capacityIncrement = intCapacityIncrement;
    m_objects = new Vector(m_initialCapacity, m_capacityIncrement);
  }

  /**
   * Returns true if the objects are equal.
   * @return True if equal, false otherwise
   * @param obj Object to compare
   */
 public boolean equals(Object obj)
 {
  // Any UpdatableSetImpl, including a subclass such as RangeCollection, is compared only by its
  // elements.
  if (obj == null || !(obj instanceof UpdatableSetImpl))
     return false;

  UpdatableSetImpl set = (UpdatableSetImpl)obj;

  return Utility.compareVectors(m_objects, set.m_objects);
 }

  /**
   * Returns a hash code that agrees with equals: the sum of the hash codes
   * of the distinct elements, independent of order.
   * @return The hash code
   */
  public int hashCode()
  {
    int hash = 0;
    for (int i = 0; i < m_objects.size(); i++)
    {
      Object o = m_objects.elementAt(i);
      if (o != null && m_objects.indexOf(o) == i)
        hash += o.hashCode();
    }
    return hash;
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
    UpdatableSetImpl coll = (UpdatableSetImpl) super.clone();
    // Only the Vector is copied and the elements are shared. RangeCollection overrides clone to
    // copy its Ranges as well.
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
   * Adds the object to the collection if it is not already present.
   * @param obj  The object to add
   */
  public void include(Object obj)
  {
    // The contains check is a linear scan, so building a set of n elements costs about n²/2
    // comparisons.
    if ( !m_objects.contains(obj) ) {
      m_objects.addElement(obj);
    }
  }

  /**
   * Takes an object out of the collection.
   * @param obj  An object
   */
  public void removeOneOf (Object obj)
  {
      m_objects.removeElement(obj);
  }

  /**
   * omits all occurances of the object from the collection.
   * @param obj  An object
   */
  public void exclude(Object obj)
  {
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
    // firstElement throws NoSuchElementException on an empty set before anything is removed.
    Object x = m_objects.firstElement();
    m_objects.removeElementAt(0);
    return x;
  }

  /**
   * Adds elements from the enumeration to the collection if they are not already present.
   * @param e  An enumeration
   */
  public void includeElements(Enumeration e)
  {
    Object o = null;
    while(e.hasMoreElements())
    {
      o = e.nextElement();
      // Also drops repeats within the enumeration itself, since earlier ones are already added.
      if (!m_objects.contains(o))
        m_objects.addElement(o);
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
   * Small demonstration of the set.
   * @param args Unused
   */
  public static void main(String [] args)
  {
     UpdatableSetImpl coll = new UpdatableSetImpl();
     coll.include(new String("This"));
     coll.include(new String("is"));
     coll.include(new String("Spinal"));
     coll.include(new String("Tap"));
     System.out.println(coll.size());
     Enumeration elements = coll.elements();
     while (elements.hasMoreElements())
     {
        String obj = (String)elements.nextElement();
        System.out.println(obj);
     }
  }
}
