package oracle.dss.util.persistence;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * object scope table (map): allow to serialize data that contains many references to big objects by putting the
 * contained object to this table and serializing a key into this table; during deserialization the object is recovered
 * by using the key and the table; if data being serialized repeatedly then user should clear this table before each use
 * to avoid generating extra not necessary data
 *
 */
public class ObjectScope implements Serializable
{
  /**
   * object scope table (map) to keep pairs !! the values and key are not interchangeable; keys are strings, generated
   * from a counter unless given explicitly; values are of Object type
   */
  protected Hashtable m_table;

/**
 * object scope table (map) to keep pairs !! the values and key are not interchangeable; keys are Object objects and
 * values are Strings
 */
  protected Hashtable m_keyTable;

  /**
   * counter for unique IDs that can be easily generated in the scope
   */
  protected long m_id = 0;

  /**
   * ctor
   */
  public ObjectScope()
  {
    m_table     = new Hashtable();
    m_keyTable  = new Hashtable();
  }

  /**
   * adds object to the scope (table) and returns a key (ID) in the scope
   * @param obj object being added to the scope
   * @return unique ID of the object in the scope
   */
  public String addObject(Object obj)
  {
    // IDs are the counter as decimal text: "0", "1", "2" and so on. clear() does not reset the
    // counter, so IDs are not reused after a clear.
    String strID = java.lang.Long.toString(m_id);

    m_table.put(strID, obj);

    // record key/value pair in a key table too
    m_keyTable.put(obj, strID);

    m_id++;

    return(strID);
  }

/**
 * adds object to the scope (table) and its associated key (GUID) to the keys table
 *
 * @param  guid key under which the object is stored
 * @param  obj  object being added to the scope
 * @return true if a previous mapping existed for the key, false otherwise
 */
  public boolean addObject(String guid, Object obj)
  {
    // An explicit guid shares the key space with counter IDs. A guid of "3", for example, is
    // replaced by the fourth addObject(obj). A replaced object keeps its entry in m_keyTable.
    Object oldValue = m_table.put(guid, obj);

    // record key/value pair in a key table too
    m_keyTable.put(obj, guid);

    return (oldValue != null);
  }

  /**
   * returns object being stored with the key (ID) in the scope
   * @param strID object key (ID) in the table
   * @return object by the key (ID) in the table
   */
  public Object getObject(String strID)
  {
    Object obj = m_table.get(strID);

    return(obj);
  }

  /**
   * returns the key (ID) that corresponds to the obj in the key table
   * @param obj object to be searched as a key in the key table
   * @return key/ID that is associated with the obj in the key map if any
   */
  public String getID(Object obj)
  {
    String strID = (String)m_keyTable.get(obj);

    return(strID);
  }

  /**
   * checks if the obj exists in the scope table
   * @param obj object to be searched as a value in the scope table
   * @return true if the object exists as a value in the scope table
   */
  public boolean isObjectExists(Object obj)
  {
    // Hashtable.contains searches values, not keys, so this scans the whole table.
    boolean bIs = m_table.contains(obj);

    return(bIs);
  }

  /**
    * clears the scope table
    */
  public void clear()
  {
    m_table.clear();
    m_keyTable.clear();
  }

  /**
   * dumps the table (for debugging)
   */
  public void dump()
  {
    Enumeration keys = m_table.keys();
    while (keys.hasMoreElements())
    {
      String key = (String)keys.nextElement();
      Object obj=m_table.get(key);
      String objToString = obj.toString();
      System.out.println("ID: " + key + " Obj:" + objToString);
    }
  }

};
