package oracle.dss.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The QDRMember class is a class that is used to define the type of
 * dimension member(s) that a QDR can be associated with.  A QDRMember
 * Object may reference a specific dimension member, all members along a
 * dimension, or all members in a list along a dimension.
 *
 *
  */
public class QDRMember implements Cloneable, Serializable, VectorClone
{
  /**
   * Indicates that the QDR is associated with a single member along this
   * dimension.
   */
  public static final int FIXED   = 0;
  /**
   * Indicates that this QDR varies along this dimension.  If an Aggregation
   * of QDRs is returned to this Dimension, members along the Dimension will
   * be sliced along different values, some of which may overlap.
   */
  public static final int VARIES  = 1;
  /**
   * This is for internal use only.
   */
  public static final int CURRENT = 2;
  /**
   * Indicates that the members along the dimension in the Aggregation of
   * QDRs may be different, but there is a list of members that this
   * Aggregation has in common.
   */
  public static final int LIST    = 3;

  /**
   * XML name for this object.
   */
  public static final String XML_NAME = "QDRMem";

  /**
   * XML name for multiple members, so it's a collection of QDRMems.
   */
  public static final String XML_LIST_NAME = "ListQDRMem";

  /**
   * setXML looks properties up by these same names, so renaming any of them stops XML written
   * under the old names from loading back.
   */
  private static final String TYPE_PROPERTY = "memType";
  private static final String DATA_PROPERTY = "Data";

  /**
    * This is for internal use only.
    * The name for the Member when calling setXML or getXML
    */
  private static final String MEMBER_PROPERTY  = "mem";
  /**
   * The name for the member when calling setXML or getXML if more than 1 member.
   */
  private static final String LIST_MEMBER_PROPERTY  = "ListMem";

  /**
   * Text forms of the type constants. convertTypeIntToString and convertTypeStringToInt must stay
   * in step with these and with each other.
   */
  private static final String XML_FIXED = "FIXED";
  private static final String XML_VARIES = "VARIES";
  private static final String XML_CURRENT = "CURRENT";
  private static final String XML_LIST = "LIST";

  /**
   * m_data is a String for a single member and a Vector of Strings for LIST; null means no member
   * is referenced.
   */
  private int     m_intType;
  private Object  m_data;

  /**
   * This is for internal use only.
   */
  public QDRMember()
  {
    // Defaults to FIXED with no data.
    m_intType = QDRMember.FIXED;
  }

  /**
   * This is for internal use only.
   */
  public QDRMember(int type)
  {
    // The type is stored unchecked, so any int is accepted.
    setType(type);
  }

  /**
   * This is for internal use only.
   */
  public QDRMember(String data)
  {
    setData(data);
    setType(QDRMember.FIXED);
  }

  /**
   * Creates a QDRMember Object with a Type specified by [type].  In addition,
   * the QDRMember Object will reference members specified by [data].
   * @param type The type of member (FIXED, VARIES, LIST)
   * @param data A String or Vector of Strings
  */
  public QDRMember(int type, Object data)
  {
    setType(type);
    setData(data);
  }

  /**
   * Clones this QDRMember.
   * @return The cloned QDRMember
   */
  public Object clone() throws CloneNotSupportedException
  {
    // super.clone copies the fields shallowly. The Vector is then replaced by a copy so adding or
    // removing members in the clone leaves this object's list alone. The String elements are
    // shared, and other data types stay shared references.
    QDRMember c = (QDRMember)super.clone();

    if (m_data != null)
    {
      if (m_data instanceof Vector)
          c.setData(((Vector)m_data).clone());
      else if (m_data instanceof String)
          c.setData(new String((String)m_data));
    }

    return c;
  }

  /**
   * Checks to see if this QDRMember contains the same dimension member(s)
   * that are referenced by the Destination QDRMember.
   * @param dest The destination QDRMember
   * @return true or false
   */
  public boolean equals(QDRMember dest)
  {
    // Types must match first, so a FIXED and a LIST member holding the same data are never equal.
    if (dest != null &&
        getType() == dest.getType())
    {
      Object data1 = getData();
      Object data2 = dest.getData();

      // if neither has members, they are the same
      if (data1 == null && data2 == null)
        return true;

      if (data1 != null && data2 != null)
      {
        // let's see if they are the same objects
        if (data1.equals(data2))
            return true;

        // Vector.equals has already failed by this point, so LIST members of equal size get a
        // second check through Utility.contains.
        if (getType() == LIST)
        {
           if (data1 instanceof Vector && data2 instanceof Vector)
           {
              Vector v1 = (Vector)data1;
              Vector v2 = (Vector)data2;
              // make sure they are the same size
              if (v1.size() != v2.size())
                 return false;
              // now make sure they contain the same objects
              return Utility.contains(v1, v2);
           }
        }
      }
    }

    return false;
  }

  /**
   * Returns true if the QDRMember Object contains all of the dimension members referenced by qdrMember.
   * @param qdrMember The QDRMember to check
   * @return true or false
   */
  public boolean contains(QDRMember qdrMember)
  {
    // if the dest is null, it's not contained
    if (qdrMember == null)
       return false;

    // if this one varies, then return true, because you can't do a compare of
    // the member data
    if (getType() == VARIES)
        return true;

    // if they equal each other, return true
    if (equals(qdrMember))
       return true;

    // Past the VARIES and equality checks, a FIXED or CURRENT receiver contains nothing more; only
    // a LIST can hold another member.
    int type = qdrMember.getType();

    // at this point the data must be fixed or a vector of fixed objects
    if (getType() == LIST)
    {
        if (m_data instanceof Vector)
        {
          Vector list = (Vector)m_data;
          Object data = qdrMember.getData();
          if (data != null)
          {
              // LIST against LIST is a subset test; LIST against FIXED tests membership of the
              // single String. A VARIES or CURRENT argument is never contained by a LIST.
              if (type == LIST && data instanceof Vector)
                  return Utility.contains(list, (Vector)data);
              else if (type == FIXED)
                  return list.contains(data);
          }
       }
    }

    return false;
  }
  /**
   * Returns true if this QDRMember is equivalent to o.  This method checks
   * the data and type.
  */
  public boolean equals(Object o)
  {
    if (o instanceof QDRMember)
       return equals((QDRMember)o);
    return false;
  }

  /**
   * Returns a String representation of this QDRMember
  */
  public String toString()
  {
    // FIXED and LIST print their data; LIST uses the Vector's own toString. Any other type value
    // yields an empty string.
    String s = "";

    switch (m_intType)
    {
    case FIXED:
    case LIST:
      if (m_data != null)
        s += m_data.toString();
      break;
    case VARIES:
        s += QDRMember.XML_VARIES;
      break;
    case CURRENT:
        s += QDRMember.XML_CURRENT;
      break;
    }

    return s;
  }

  /**
   * Specifies the type of dimension member(s) represented by this QDRMember
   * Object.  Options are FIXED or LIST.
   * @param intType The type
   */
  public void setType(int intType)
  {
    // No range check, so -1 from convertTypeStringToInt is stored as is.
    m_intType = intType;
  }

  /**
   * Gets the type of this QDRMember.
   * @return The QDRMember type
   */
  public int getType()
  {
    return m_intType;
  }

  /**
   * Sets the Data on this QDRMember  The data can be either a String or a
   * Vector of Strings
  */
  public void setData(Object o)
  {
    m_data = o;
  }

  /**
   * Gets the Data set on this QDRMember.
   * @return The data
   */
  public Object getData()
  {
    return m_data;
  }

  /**
   * Returns a BaseObjectNode representing this QDRMember.  if type is true,
   * the type is also returned.
   * @param type Whether to always write the type
   * @return The BaseObjectNode
   */
  public Object getXML(boolean type)
  {
    // LIST is written as a ContainerNode with one ListMem property per member. Every other type is
    // written as an ObjectNode.
    String tag = (m_intType == QDRMember.LIST) ? XML_LIST_NAME : XML_NAME;
    if(m_intType != QDRMember.LIST){
      // With type false, a FIXED member omits memType. setXML reads a missing memType back as
      // FIXED, so the round trip keeps the type.
      BaseObjectNode node = new ObjectNode(tag);
        // VARIES and CURRENT are always saved, whatever the mode.
        if (type || getType() == QDRMember.VARIES
             || getType() == QDRMember.CURRENT)
        {
            node.addProperty(TYPE_PROPERTY, convertTypeIntToString(getType()));
        }
        // Data that is not a String is not written for a non-LIST member.
        if (m_data != null)
            if (m_data instanceof String)
                node.addProperty(MEMBER_PROPERTY, (String)m_data);
        return(node);

     }
    else{
      ContainerNode Clist = new ContainerNode(tag);
      if(m_data!=null && m_data instanceof Vector){
         for
         ( Enumeration e = ((Vector)m_data).elements(); e.hasMoreElements(); ){
           // Each element must be a String; any other element throws ClassCastException.
           String data = (String)e.nextElement();
           Clist.addContainedObject(new PropertyNode(LIST_MEMBER_PROPERTY, data));
        }
      }
      return(Clist);
    }
  }

  /**
   * Sets the State of this QDRMember based on the content of a BaseObjectNode
   * or ContainerNode.
   * @param obj The XML representing this QDRMember
   */
  public void setXML(Object obj)
  {
    // An ObjectNode is read as a single member; any other object is cast to ContainerNode and read
    // as a list.
    if (obj instanceof ObjectNode){
      BaseObjectNode node = (ObjectNode)obj;
      PropertyNode type = node.getProperty(TYPE_PROPERTY);
      if (type != null)
          setType(convertTypeStringToInt(type.getValueAsString()));
      else
          setType(QDRMember.FIXED)  ;
      // When the node has no mem property, the previous data is kept unchanged.
      PropertyNode PROPERTY =  node.getProperty(MEMBER_PROPERTY);
      if (PROPERTY != null)
          setData(PROPERTY.getValueAsString());
    }
    else{
      ContainerNode Clist = (ContainerNode)obj;
      setType(QDRMember.LIST);
      // A fresh Vector replaces any earlier data, so the list holds exactly the container's
      // ListMem values, in their order.
      m_data = new Vector();
      for(Enumeration e = Clist.getPropertyNodes(LIST_MEMBER_PROPERTY);
      e.hasMoreElements();){
          PropertyNode classProperty = (PropertyNode)e.nextElement();
          ((Vector)m_data).addElement(classProperty.getValueAsString());
      }
    }
  }

  /**
   * Returns the tag name for this QDRMember when getXML() is called
   * @return The tag name
   */
  public String getTagName()
  {
    // Must pick the tag the same way getXML does, so callers can match a node to this member.
    if(m_intType == QDRMember.LIST)
      return XML_LIST_NAME;
    else
      return XML_NAME;
  }

  /**
   * This is for internal use only.
   */
  protected String convertTypeIntToString(int type)
  {
    // An unknown type falls back to the FIXED text, so it reads back as FIXED rather than as the
    // original number.
    String s = XML_FIXED;
    switch (type)
    {
    case QDRMember.FIXED:
        s = XML_FIXED;
        break;
    case QDRMember.VARIES:
        s = XML_VARIES;
        break;
    case QDRMember.CURRENT:
        s = XML_CURRENT;
        break;
    case QDRMember.LIST:
        s = XML_LIST;
        break;
    }
    return s;

  }

  /**
   * This is for internal use only.
   */
  protected int convertTypeStringToInt(String data)
  {
    // Unknown text returns -1, which matches no type constant. A null string throws
    // NullPointerException.
    if (data.equals(XML_FIXED))
        return QDRMember.FIXED;
    else if (data.equals(XML_VARIES))
        return QDRMember.VARIES;
    else if (data.equals(XML_CURRENT))
        return QDRMember.CURRENT;
    else if (data.equals(XML_LIST))
        return QDRMember.LIST;
    else
        return -1;
  }
}
