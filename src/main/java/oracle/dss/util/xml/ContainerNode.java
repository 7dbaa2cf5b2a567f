package oracle.dss.util.xml;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.util.persistence.ObjectScope;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * ContainerNode is a high level view of an XML element object nodes
 * in an <code>oracle.dss.util.xml.ObjectTree</code>.
 * ContainerNodes extend
 * <code>oracle.dss.util.xml.BaseObjectNode</code> and offer
 * methods for adding and retrieving PropertyNodes and
 * BaseObjectNodes as children.
 * </p>
 */
public class ContainerNode extends BaseObjectNode
{
  /**
   * Create a ContainerNode for reading an XML nodes.
   *
   * @param scope is the object registry for generating references in xml.
   * @param node is the xml element node read from file or elsewhere.
   */
  ContainerNode(ObjectScope scope, Element node)
  {
    super(scope, node);
  }

  /**
   * Create a ContainerNode for writing xml nodes.
   *
   * @param name is the name, i.e. tag type of the xml node.
   */
  public ContainerNode(String name)
  {
    super(name);
  }

  /**
   * Add contained node to container object node.
   *
   * @param node to add to a container object node 
   */
  public void addContainedObject(BaseNode node)
  {
    // This splits "<name/>" into "<name></name>" the same way BaseObjectNode does. The child's
    // text is taken only when finishAll runs, so the child can still be filled after this call.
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
   * Return enumeration of all contained objects.
   *
   * @return the enumeration of all object nodes attached
   * to this BaseObjectNode.  The objects in the enumeration
   * are of type
   * <code>oracle.dss.util.xml.ObjectNode</code>
   */
  public Enumeration getContainedObject()
  {
    // Each call builds fresh wrappers over the current DOM children. Nothing is cached, and the
    // wrapper class comes from the method called, not from the XML.
    Element child;
    BaseObjectNode propNode;
    Vector propertyNodes = new Vector();
    NodeList children = ((Element) m_node).getChildNodes();

    int len = children.getLength();
    // The cast below requires every child node to be an Element. A text or comment child throws
    // ClassCastException.
    for (int i = 0; i < len; i++)
    {
      // get the next child node
      child = (Element) children.item(i);
      // create a new object node instance
      propNode = new ObjectNode(m_scope, child);
      propertyNodes.addElement(propNode);
    }
    return (propertyNodes.elements());
  }

  /**
   * Return enumeration of all contained objects with the given name.
   *
   * @param name for the contained objects of this object node.
   * @return the enumeration of all object nodes attached
   * to this BaseObjectNode.  The objects in the enumeration
   * are of type
   * <code>oracle.dss.util.xml.ObjectNode</code>
   */
  public Enumeration getContainedObject(String name)
  {
    Element child;
    BaseObjectNode propNode;
    Vector propertyNodes = new Vector();
    // getChildrenByTagName belongs to the Oracle XMLElement, not the DOM Element interface, so
    // m_node must be one.
    NodeList children = ((XMLElement) m_node).getChildrenByTagName(name);

    // Only children with this tag name are wrapped. The result is an empty enumeration when none
    // match.
    int len = children.getLength();
    for (int i = 0; i < len; i++)
    {
      // get the next child node
      child = (Element) children.item(i);
      // create a new object node instance
      propNode = new ObjectNode(m_scope, child);
      propertyNodes.addElement(propNode);
    }
    return (propertyNodes.elements());
  }

  /**
   * Get all property nodes for this instance.
   *
   * @return the enumeration of all property nodes attached
   * to this ContainerNode.  The objects in the enumeration
   * are of type
   * <code>oracle.dss.util.xml.PropertyNode</code>
   */
  public Enumeration getPropertyNodes()
  {
    Element child;
    PropertyNode propNode;
    Vector propertyNodes = new Vector();
    // These are the same children as in getContainedObject, wrapped as PropertyNode instead of
    // ObjectNode. Every child must again be an Element.
    NodeList children = ((Element) m_node).getChildNodes();

    int len = children.getLength();
    for (int i = 0; i < len; i++)
    {
      // get the next child node
      child = (Element) children.item(i);
      // create a new property instance
      propNode = new PropertyNode(m_scope, child);
      propertyNodes.addElement(propNode);
    }
    return (propertyNodes.elements());
  }

  /**
   * Get all property nodes of type matching name
   *
   * @param name of property nodes to return for this instance.
   * @return the enumeration of all property nodes attached
   * to this ContainerNode.  The objects in the enumeration
   * are of type
   * <code>oracle.dss.util.xml.PropertyNode</code>
   */
  public Enumeration getPropertyNodes(String name)
  {
    Element child;
    PropertyNode propNode;
    Vector propertyNodes = new Vector();
    // These are filtered by tag name as in getContainedObject(String), but wrapped as
    // PropertyNode.
    NodeList children = ((XMLElement) m_node).getChildrenByTagName(name);

    int len = children.getLength();
    for (int i = 0; i < len; i++)
    {
      // get the next child node
      child = (Element) children.item(i);
      // create a new property instance
      propNode = new PropertyNode(m_scope, child);
      propertyNodes.addElement(propNode);
    }
    return (propertyNodes.elements());
  }

  /**
   * Get all container nodes for this instance.
   *
   * @return the enumeration of all container nodes attached
   * to this ContainerNode.  The objects in the enumeration
   * are of type {@link ContainerNode}
   */
  public Enumeration getContainerNodes()
  {
    Element child;
    ContainerNode propNode;
    Vector propertyNodes = new Vector();
    // These are the same children again, wrapped as ContainerNode so that nested containers can be
    // walked.
    NodeList children = ((Element) m_node).getChildNodes();

    int len = children.getLength();
    for (int i = 0; i < len; i++)
    {
      // get the next child node
      child = (Element) children.item(i);
      // create a new container instance
      propNode = new ContainerNode(m_scope, child);
      propertyNodes.addElement(propNode);
    }
    return (propertyNodes.elements());
  }

  /**
   * Get all container nodes of type matching name
   *
   * @param name of container nodes to return for this instance.
   * @return the enumeration of all container nodes attached
   * to this ContainerNode.  The objects in the enumeration
   * are of type {@link ContainerNode}
   */
  public Enumeration getContainerNodes(String name)
  {
    Element child;
    ContainerNode propNode;
    Vector propertyNodes = new Vector();
    // The result is an empty enumeration when no child has this tag name.
    NodeList children = ((XMLElement) m_node).getChildrenByTagName(name);

    int len = children.getLength();
    for (int i = 0; i < len; i++)
    {
      // get the next child node
      child = (Element) children.item(i);
      // create a new container instance
      propNode = new ContainerNode(m_scope, child);
      propertyNodes.addElement(propNode);
    }
    return (propertyNodes.elements());
  }
}
