package oracle.dss.util.xml;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.util.persistence.ObjectScope;
import oracle.xml.parser.v2.XMLCDATA;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * BaseObjectNode holds a list of properties and data nodes.
 * Properties can be added or accessed when writing or reading
 * respectively.
 * <p>
  */

public abstract class BaseObjectNode extends BaseNode
{
  /**
   * Insert offset for attributes. It stays just before the "/" or ">" that ends the start tag,
   * even after the tag is split.
   */
  protected int m_attrPos;
  /**
   * Becomes true once "<name/>" has been split into "<name></name>". The first child added sets
   * it.
   */
  protected boolean m_closed = false;

  /**
   * Create a BaseObjectNode for reading an XML node/subtree
   *
   * @param scope the object cache for objects shared within or between
   * object trees.
   * @param node the xml node holding attribute properties, data and object
   * nodes as children.
   */
  BaseObjectNode(ObjectScope scope, Node node)
  {
    super(scope, node);
    // The node must be an Element, otherwise this throws ClassCastException.
    m_name = ((Element) node).getTagName();
  }

  /**
   * Create a BaseObjectNode for writing an XML node/subtree
   *
   * @param name  name of xml element node to be written.
   */
  public BaseObjectNode(String name)
  {
    super(name);
    m_buffer.append("<" + name + "/>");
    // This is the offset of the "/" in "<name/>". For "Font", "<Font/>" gives 5. Attributes and
    // the child insert point both start there.
    m_currentPos = name.length() + 1;   // offset calculation
    m_attrPos = m_currentPos;
  }

  /**
   * Add string property to BaseObjectNode instance.
   *
   * @param name of property (attribute) to be added to the parent node
   * @param value of the property to be added to the parent node
   */
  public void addProperty(String name, String value)
  {
    addProperty(name, value, true);
  }

  /**
   * Add string property to BaseObjectNode instance.
   *
   * @param name of property (attribute) to be added to the parent node
   * @param value of the property to be added to the parent node
   * @param bAsAttribute true if the property is an attribute of xml node.
   */
  public void addProperty(String name, String value, boolean bAsAttribute)
  {
    if (bAsAttribute)
    {
      String attr;

      // A null value writes an empty attribute, so it reads back as "" rather than as missing.
      if (value == null)
        attr = " " + name + "=\"\"";
      else
      {
        value = createEscapes(value);
        attr = " " + name + "=\"" + value + "\"";
      }
      // Attributes appear in call order because m_attrPos advances past each one. Nothing checks
      // for an existing attribute of the same name. m_currentPos also moves, because the child
      // insert point lies after the start tag.
      m_buffer.insert(m_attrPos, attr);
      m_currentPos += attr.length();
      m_attrPos += attr.length();
    }
    else
    {
      if (!m_closed)
      {
        // turn "<name/>" into "<name></name>"
        m_buffer.insert(m_currentPos, ">");
        m_currentPos++;
        // Child-element text goes through createCDATA, which returns it unchanged. Only attribute
        // values pass through createEscapes.
        value = createCDATA(value);
        String str = "<" + name + ">" + value + "</" + name + ">";
        m_nodes.addElement(str);
        // For "Font" with one attribute, "<Font a="1"/>" has become "<Font a="1">/>". This step
        // gives "<Font a="1"></>", and the next gives "<Font a="1"></Font>", with m_currentPos
        // left on the "<" of the closing tag.
        m_buffer.insert(m_currentPos, "<");
        m_buffer.insert(m_currentPos + 2, m_name);
        m_closed = true;
      }
      else
      {
        value = createCDATA(value);
        String str = "<" + name + ">" + value + "</" + name + ">";
        // After the split, children are only queued. finishAll places their text.
        m_nodes.addElement(str);
      }
    }
  }

  /**
   * Add boolean property to BaseObjectNode instance.
   *
   * @param name of property (attribute) to be added to the parent node
   * @param b value of the property to be added to the parent node
   * @param bAsAttribute true if the property is an attribute of xml node.
   */
  public void addProperty(String name, boolean b, boolean bAsAttribute)
  {
    Boolean bool = new Boolean(b);
    addProperty(name, bool.toString(), bAsAttribute);
  }

  /**
   * Add boolean property to BaseObjectNode instance.
   *
   * @param name of property (attribute) to be added to the parent node
   * @param b value of the property to be added to the parent node
   */
  public void addProperty(String name, boolean b)
  {
    addProperty(name, b, true);
  }

  /**
   * Add int property to BaseObjectNode instance.
   *
   * @param name of property (attribute) to be added to the parent node
   * @param i value of the property to be added to the parent node
   * @param bAsAttribute true if the property is an attribute of xml node.
   */
  public void addProperty(String name, int i, boolean bAsAttribute)
  {
    Integer integer = new Integer(i);
    addProperty(name, integer.toString(), bAsAttribute);
  }

  /**
   * Add int property to BaseObjectNode instance.
   *
   * @param name of property (attribute) to be added to the parent node
   * @param i value of the property to be added to the parent node
   */
  public void addProperty(String name, int i)
  {
    addProperty(name, i, true);
  }

  /**
   * Add double property to BaseObjectNode instance.
   *
   * @param name of property (attribute) to be added to the parent node
   * @param d value of the property to be added to the parent node
   * @param bAsAttribute true if the property is an attribute of xml node.
   */
  public void addProperty(String name, double d, boolean bAsAttribute)
  {
    Double dObj = new Double(d);
    addProperty(name, dObj.toString(), bAsAttribute);
  }

  /**
   * Add double property to BaseObjectNode instance.
   *
   * @param name of property (attribute) to be added to the parent node
   * @param d value of the property to be added to the parent node
   */
  public void addProperty(String name, double d)
  {
    addProperty(name, d, true);
  }

  /**
   * Add long property to BaseObjectNode instance.
   *
   * @param name of property (attribute) to be added to the parent node
   * @param l value of the property to be added to the parent node
   * @param bAsAttribute true if the property is an attribute of xml node.
   */
  public void addProperty(String name, long l, boolean bAsAttribute)
  {
    Long lObj = new Long(l);
    addProperty(name, lObj.toString(), bAsAttribute);
  }

  /**
   * Add long property to BaseObjectNode instance.
   *
   * @param name of property (attribute) to be added to the parent node
   * @param l value of the property to be added to the parent node
   */
  public void addProperty(String name, long l)
  {
    addProperty(name, l, true);
  }

  /**
   * Add char property to BaseObjectNode instance.
   *
   * @param name of property (attribute) to be added to the parent node
   * @param c value of the property to be added to the parent node
   * @param bAsAttribute true if the property is an attribute of xml node.
   */
  public void addProperty(String name, char c, boolean bAsAttribute)
  {
    Character cObj = new Character(c);
    addProperty(name, cObj.toString(), bAsAttribute);
  }

  /**
   * Add char property to BaseObjectNode instance.
   *
   * @param name of property (attribute) to be added to the parent node
   * @param c value of the property to be added to the parent node
   */
  public void addProperty(String name, char c)
  {
    addProperty(name, c, true);
  }

  /**
   * Add {@link PropertyNode} to object node.
   *
   * @param node  property node to be added as a child to the parent
   * node.
   */
  public void addProperty(PropertyNode node)
  {
    // This is the same split as in the string case, but the child is kept as a node and written by
    // finishAll.
    if (!m_closed)
    {
      m_buffer.insert(m_currentPos, ">");
      m_currentPos++;
      m_nodes.addElement(node);
      m_buffer.insert(m_currentPos, "<");
      m_buffer.insert(m_currentPos + 2, m_name);
      m_closed = true;
    }
    else
      m_nodes.addElement(node);
  }

  /**
   * Get the {@link PropertyNode} for the given name.
   *
   * @param name  of property node.
   * @return PropertyNode return field node for the name, or null if
   * not found.
   */
  public PropertyNode getProperty(String name)
  {
    Node property = getPropertyValue(name);
    if (property == null)    // if name cannot be found
      return null;

    // Each call wraps the DOM node in a new PropertyNode.
    return new PropertyNode(m_scope, property);
  }

  /**
   * returns the property value for the given name.
   *
   * @return Node return field value for the name, or null if
   * not found.
   */
  protected Node getPropertyValue(String name, boolean is_attribute)
  {
    // is_attribute is not consulted, so the lookup is the same as getPropertyValue(name).
    return getPropertyValue(name);
  }

  /**
   * returns the property value for the given name.
   *
   * @return Node return field value for the name, or null if 
   * not found.
   */
  protected Node getPropertyValue(String name)
  {
    // An attribute wins over a child element of the same name. The fallback needs m_node to be an
    // Oracle XMLElement, and it takes only the first matching child.
    Attr property = getAttributeByName(name);
    if (property == null)    // if name cannot be found
    {
      // fall back to the first child element with that tag name
      Element prop = (Element)((XMLElement)m_node).getChildrenByTagName(name).item(0);

      if (prop == null)
        return null;
      else
        return (Node) prop;
    }
    else
      return property;
  }

  /**
   * get enumeration of all property names
   *
   * @return Enumeration of string names for all attribute
   * fields.
   */
  public Enumeration getPropertyNames()
  {
    // Only attributes are listed. Properties stored as child elements do not appear.
    NamedNodeMap nodeMap = ((Element) m_node).getAttributes();
    Vector props = new Vector(nodeMap.getLength());
    int len = nodeMap.getLength();
    Node temp;
    for (int i = 0; i < len; i++)
    {
      temp = nodeMap.item(i);
      String name = temp.getNodeName();
      props.addElement(name);
    }
    return (props.elements());
  }

  /** get the node after "< nodeName [followed by attributes]" of the given node
     * returns null if none exist
     */
  // method extension for DataNode and ObjectNode objects
  protected Element getFirstElement()
  {
    Element firstVal = null;
    // Text, comment and other non-element children are skipped. The result is null when there is
    // no child element.
    NodeList allAttrs = ((Element) m_node).getChildNodes();
    int len = allAttrs.getLength();
    for (int i = 0; i < len; i++)
    {
      Node temp = allAttrs.item(i);
      // check to see if node is an element node type
      if (temp instanceof Element)
      {
        firstVal = (Element) temp;
        break;
      }
    }
    return firstVal;
  }

  /**
   * Return the value of a property.
   * Call this method when the property type is known.
   * Check {@link NoSuchPropertyException} exception for property
   * retreival errors.
   *
   * @param name of the field or attribute to return the value for.
   *
   * @return property value as a string.
   *
   * @exception NoSuchPropertyException when a named field is not found
   * or holds no plain text value
   */
  public String getPropertyValueAsString(String name) throws NoSuchPropertyException
  {
    String retval;
    Node n = getPropertyValue(name);

    // check for Element by itself (element is subclass of node)...
    if (n == null)
    {
      throw new NoSuchPropertyException(name);
    }
    // otherwise, try and retrieve node value for given name...
    else
    {
      // catch all attributes
      if (n instanceof Attr)
        retval = ((Attr) n).getValue();

      // catch node valued elements
      else if (n instanceof Element)
      {
        Element e = (Element) n;
        // Only the first child is examined. An empty element, or one whose first child is not
        // text, counts as missing.
        Node text = e.getFirstChild();
        // an element with attributes holds no plain value
        if (e.getAttributes().getLength() != 0)
        {
          throw new NoSuchPropertyException(name);
        }
        // non-cdata string value
        if (text instanceof Text)
        {
          retval = ((XMLText) text).getNodeValue();
        }
        else if (text instanceof CDATASection)
        {
          retval = ((XMLCDATA) text).getNodeValue();
        }
        else
        {
          throw new NoSuchPropertyException(name);
        }
      }
      else
      {
        throw new NoSuchPropertyException(name);
      }
    }
    return retval;
  }

  /**
   * Return the int value of a property.
   * Check {@link NoSuchPropertyException} exception for property
   * retreival errors.
   * Call this method when the property type is known.
   *
   * @param name is the field or attribute to return the value
   *
   * @return int value of the property
   *
   * @exception NoSuchPropertyException
   * if the property was not found
   */
  public int getPropertyValueAsInteger(String name) throws NoSuchPropertyException
  {
    // first try and get Val with name, throws NoSuchPropertyException...
    String val = getPropertyValueAsString(name);
    // Malformed text throws NumberFormatException, which is unchecked and is not turned into
    // NoSuchPropertyException.
    Integer i = Integer.valueOf(val);
    return i.intValue();
  }

  /**
   * Return the boolean value of a property.
   * Check {@link NoSuchPropertyException} exception for property
   * retreival errors.
   * Call this method when the property type is known.
   *
   * @param name is the field or attribute to return the value
   *
   * @return boolean value of the property
   *
   * @exception NoSuchPropertyException
   * if the property was not found
   */
  public boolean getPropertyValueAsBoolean(String name) throws NoSuchPropertyException
  {
    // first try and get Val with name, throws NoSuchPropertyException...
    String val = getPropertyValueAsString(name);
    // Only "true", in any letter case, gives true. Any other text gives false rather than an
    // error.
    Boolean b = Boolean.valueOf(val);
    return b.booleanValue();
  }

  /**
   * Return the double value of a property.
   * Check {@link NoSuchPropertyException} exception for property
   * retreival errors.
   * Call this method when the property type is known.
   *
   * @param name is the field or attribute to return the value
   *
   * @return double value of the property
   *
   * @exception NoSuchPropertyException
   * if the property was not found
   */
  public double getPropertyValueAsDouble(String name) throws NoSuchPropertyException
  {
    // first try and get Val with name, throws NoSuchPropertyException...
    String val = getPropertyValueAsString(name);
    // As with the int getter, unparsable text throws NumberFormatException.
    Double d = Double.valueOf(val);
    return d.doubleValue();
  }

  /**
   * Return the long value of a property.
   * Check {@link NoSuchPropertyException} exception for property
   * retreival errors.
   * Call this method when the property type is known.
   *
   * @param name is the field or attribute to return the value
   *
   * @return long value of the property
   *
   * @exception NoSuchPropertyException
   * if the property was not found
   */
  public long getPropertyValueAsLong(String name) throws NoSuchPropertyException
  {
    // first try and get Val with name, throws NoSuchPropertyException...
    String val = getPropertyValueAsString(name);
    // Unparsable text throws NumberFormatException here too.
    Long l = Long.valueOf(val);
    return l.longValue();
  }

  /**
   * Return the char value of a property.
   * Check {@link NoSuchPropertyException} exception for property
   * retreival errors.
   * Call this method when the property type is known.
   *
   * @param name is the field or attribute to return the value
   *
   * @return char value of the property
   *
   * @exception NoSuchPropertyException
   * if the property was not found
   */
  public char getPropertyValueAsChar(String name) throws NoSuchPropertyException
  {
    // first try and get Val with name, throws NoSuchPropertyException...
    String val = getPropertyValueAsString(name);
    // Only the first character is kept. An empty value throws StringIndexOutOfBoundsException.
    return val.charAt(0);
  }

  //	UTILITIES

  /** 
   * Get the {@link Attr} for the given name.
   *
   * @param attrName is the name of the attribute to retrieve
   *
   * @return the {@link Attr} for the given name, or null if
   * not found.
   */
  private Attr getAttributeByName(String attrName)
  {
    // This returns null when the element has no such attribute, which leads getPropertyValue into
    // its child-element fallback.
    return ((Element) m_node).getAttributeNode(attrName);
  }

  /**
   * Returns the number of attributes for the given node.
   *
   * @return the number of attributes for the given node.
   */
  public int getAttributeCount()
  {
    // A null attribute map counts as zero attributes.
    NamedNodeMap nodeMap = ((XMLElement) m_node).getAttributes();
    return (nodeMap != null ? nodeMap.getLength() : 0);
  }
}
