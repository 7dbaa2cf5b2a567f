package oracle.dss.util.xml;

import oracle.dss.util.persistence.ObjectScope;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An object node. The optional unique idref identifies this ObjectNode. ObjectNodes can be referenced from 
 * other ObjectNodes by idref, and its value may be obtained through the idref.
 * 
 * <p>
 * For example, if you define an ObjectNode as follows:
 * <font color="#e6e6e6"><code><pre>&lt;obj id="key"&gt;
 * </pre></code></font>
 * then there can be another ObjectNode as the property value of other ObjectNode which references this node
 * by the following:
 * <font color="#e6e6e6"><code><pre>
 * &lt;obj idref="key"/&gt;
 * </pre></code></font>
 * 
 * For example, if the property value of an ObjectNode is as follows:
 * <font color="#e6e6e6"><code><pre>String string = "this is a test"; // string is String type
 * objectNode.addProperty("string", string, "string");
 * 
 * The created XML data will be:
 * &lt;string&gt;this is a test&lt;/string&gt;
 * 
 * If you have another object, say
 * 
 * String string1 = "this is another test"; // string1 is String type
 * objectNode.addProperty("string1", string1, "string1");
 * 
 * the created XML data will look like:
 * &lt;string1&gt;this is another test&lt;/string1&gt;
 * 
 * Now if you have object types say, 
 * 
 * Boolean boolean; // boolean is Boolean type
 * boolean = Boolean.valueOf(false);
 * objectNode.addProperty("boolean", boolean, "boolean");
 * 
 * and
 * 
 * Boolean boolean1; // boolean1 is Boolean type
 * boolean1 = boolean;
 * objectNode.addProperty("boolean1", boolean1, "boolean1");
 * 
 * The maping of an Object to an ObjectNode works in general as follows:
 * <li>Value object should be written as their "literal representations" like the ones above:
 * <font color="#e6e6e6"><code><pre>
 * &lt;string&gt;this is a test&lt;/string&gt;
 * &lt;string1&gt;this is another test&lt;/string1&gt;
 * </pre></code></font>
 * </li>
 * <li>The first time Boolean boolean is processed it gets an ID.</li>
 * <li>When boolean1 is processed it checks the reference scope and &quot;discovers&quot; that boolean1 is the
 * same object as boolean and references it like:
 * <font color="#e6e6e6"><code><pre>
 * &lt;boolean id="1"/&gt;
 * &lt;boolean1 idref="1"/&gt;
 * </pre></code></font>
 * </li>
 * <li>ObjectNode provides a method to get a system generated ID for the ObjectNode being appended with
 * a property.</li>
 * <li>User can provide a property with a userdefined unique string ID, in which case the user is responsible
 * for unique naming.</li>
 * <li>If an ID is not provided to a property or a property is not a reference then a new instance is created
 * and a System generated opaque string ID is provided.</li>
 * </p>
 * 
 * <p>
 * Users of this API can choose to provide their own unique id strings for example, if they have an Object
 * System with unique IDs. These IDs should be unique in the document as a whole.
 * 
 * <p>
 * Please note, that the content of an object node can be compressed, leaving out insignificant white
 * space.
 * 
 * @see BaseObjectNode
 */
public class ObjectNode extends BaseObjectNode {

   /**
    * The unique id set by the user to identify the ObjectNode.
    */
   protected String m_key = null;

   /**
    * True when this node stands for an idref to another object. The addProperty methods then add
    * nothing, because a reference carries no content of its own.
    */
   protected boolean m_isRef = false;

   /**
    * Builds a node from a parsed element. DOM getAttribute returns an empty string for a missing
    * attribute, so an idref wins over id when both are present. With neither attribute, m_key is
    * the empty string, not null.
    */
   ObjectNode(ObjectScope scope, Node node) {
      super(scope, node);

      m_key = ((Element) node).getAttribute("id");
      String idref = ((Element) node).getAttribute("idref");
      if (!"".equals(idref)) {
         m_isRef = true;
         m_key = idref;
      } else {
         m_isRef = false;
      }

   }

   /**
    * Create a new ObjectNode.
    * @param name the Element name
    */
   public ObjectNode(String name) {
      super(name);
   }

   /**
    * Create a new id based ObjectNode with an Object in a given scope context.
    * @param name the object Element name
    * @param object the Object of the Node
    * @param scope the ObjectScope in which the object ID is unique
    */
   public ObjectNode(String name, Object object, ObjectScope scope) {
      super(name);

      m_scope = scope;

      // A null object gets an xsi:null="true" property and no id, and it is not entered in the
      // scope.
      if (object == null) {
         addProperty("xsi:null", "true");
      } else {
         // An object already in the scope is written as an idref to its existing id. Otherwise the
         // scope adds it and returns the new id. Either way the attribute goes in at m_currentPos,
         // and the cursor moves past it so that later attributes follow it.
         if (scope.isObjectExists(object)) {
            m_isRef = true;
            m_key = scope.getID(object);

            String idref = " idref=\"" + m_key + "\"";
            m_buffer.insert(m_currentPos, idref);
            m_currentPos += idref.length();
         } else {
            m_isRef = false;
            m_key = scope.addObject(object);
            String id = " id=\"" + m_key + "\"";
            m_buffer.insert(m_currentPos, id);
            m_currentPos += id.length();
         }
      }
   }

   /**
    * Create a new id based ObjectNode with an Object in a given scope context. The Element
    * name is the class name of the Object.
    * @param object the Object
    * @param scope the ObjectScope in which the object ID is unique
    */
   public ObjectNode(Object object, ObjectScope scope) {
      // object must not be null. Its class name is read before anything else, so null throws
      // NullPointerException instead of producing an xsi:null node.
      this(object.getClass().getName(), object, scope);
   }

   /**
    * Append a ContainerNode to a property of this object node.
    * @param node the ContainerNode to be appended to this ObjectNode
    */
   public void addContainer(ContainerNode node) {

      // The first child closes the start tag and builds the end tag around the cursor, leaving the
      // cursor between them so that children are written before the tail. m_closed stops this from
      // being done twice.
      if (!m_closed) {
         m_buffer.insert(m_currentPos, ">");
         m_currentPos++;
         m_nodes.addElement(node);

         // Tail
         m_buffer.insert(m_currentPos, "<");
         // Example: with m_name "a", a buffer "<a/>" and the cursor before "/>", these steps give
         // "<a></a>" with the cursor just after "<a>".
         m_buffer.insert(m_currentPos + 2, m_name);

         m_closed = true;
      } else {
         m_nodes.addElement(node);
      }
   }

   /**
    * This method returns the ContainerNode from this ObjectNode. It returns NULL,
    * if there is no child element with the given name.
    *
    * @param name
    * @return node.
    */
   public ContainerNode getContainer(String name) {
      // Only the first child with this tag name is used, and m_node must be an XMLElement.
      NodeList nodeList = ((XMLElement) m_node).getChildrenByTagName(name);

      Element element = (Element) nodeList.item(0);
      if (element == null) {
         return null;
      } else {
         return new ContainerNode(m_scope, element);
      }
   }

   /**
    * Adds the given PropertyNode to this ObjectNode.
    * @param node the PropertyNode to be added
    */
   public void addProperty(PropertyNode node) {
      // Properties added to a reference node are dropped silently.
      if (!m_isRef) {
         super.addProperty(node);
      }
   }

   /**
    * Adds a property by name and value
    * @param name the propertyname
    * @param value the property value
    * @param isAttribute whether the property is an attribute
    */
   public void addProperty(String name, String value, boolean isAttribute) {
      if (!m_isRef) {
         super.addProperty(name, value, isAttribute);
      }
   }

   /**
    *
    * Adds an object property by appending the given ObjectNode as a child.
    * Nothing is added if this node is a reference.
    *
    * @param node the new ObjectNode which is to be added
    * @see #addProperty
    */
   public void addProperty(ObjectNode node) {
      if (!m_isRef) {
         if (!m_closed) {
            m_buffer.insert(m_currentPos, ">");
            m_currentPos++;
            m_nodes.addElement(node);

            // Tail
            m_buffer.insert(m_currentPos, "<");
            m_buffer.insert(m_currentPos + 2, m_name);

            m_closed = true;
         } else {
            m_nodes.addElement(node);
         }
      }
   }

   /**
    * Adds an object property by providing an ObjectNode object and a property name.
    * Nothing is added if the name is NULL or this node is a reference.
    *
    * @param name the name of the property to be added
    * @param node the ObjectNode which is to be added as property
    * @see #addProperty
    */
   public void addProperty(String name, ObjectNode node) {
      // A null name adds nothing. The node is wrapped in a <name> element by storing the open tag,
      // the node and the close tag as three consecutive entries, so their order in m_nodes is the
      // output order.
      if (!m_isRef && name != null) {
         if (!m_closed) {
            m_buffer.insert(m_currentPos, ">");
            m_currentPos++;

            // The entire Element
            m_nodes.addElement("<" + name + ">");
            m_nodes.addElement(node);
            // Tail
            m_nodes.addElement("</" + name + ">");

            m_buffer.insert(m_currentPos, "<");
            m_buffer.insert(m_currentPos + 2, m_name);

            m_closed = true;
         } else {
            // The entire Element
            m_nodes.addElement("<" + name + ">");
            m_nodes.addElement(node);
            // Tail
            m_nodes.addElement("</" + name + ">");
         }
      }
   }

   /**
    * This method returns the property of this object node as an ObjectNode. The property value can
    * either be a property of the this node or a referenced node.
    * @param name the property name
    * @param isReference flag indicating whether to return the referenced node or not.
    * @return node the ObjectNode containing the property value or null
    */
   public ObjectNode getPropertyValueAsObjectNode(String name, boolean isReference) {
      // With isReference the property element itself is wrapped. Otherwise its first child is
      // wrapped, and that child must be an element: a text child, an empty property or a missing
      // property all give null.
      Node node = getPropertyValue(name);

      if (node instanceof Element) {
         if (isReference) {
            return new ObjectNode(m_scope, node);
         } else {
            node = ((Element) node).getFirstChild();
            if (node instanceof Element) {
               return new ObjectNode(m_scope, node);
            }
         }
      }
      return null;
   }

   /**
    * This method returns the property of this object node as an ObjectNode.
    * @param name the property name
    * @return node the ObjectNode containing the property value or null
    */
   public ObjectNode getPropertyValueAsObjectNode(String name) {
      return getPropertyValueAsObjectNode(name, false);
   }

   /**
    * This method returns the first Property of this object as an ObjectNode.
    * @return node the ObjectNode containing the firstproperty value or null
    */
   public ObjectNode getPropertyValueAsObjectNode() {
      Element element = getFirstElement();
      if (element != null) {
         return new ObjectNode(m_scope, element);
      }
      return null;
   }

   /**
    * For a reference this is the idref, otherwise the id. It is empty for a parsed element with
    * neither attribute, and null for a node built from a name alone.
    */
   public String getID() {
      return m_key;
   }

   /**
    * This method returns the referenced Object of this ObjectNode if they are
    * an reference.
    * @return referenced Object
    * @exception NoSuchObjectException is thrown, if the idref does not indicate an
    * object in the previously manupulated ObjectScope.
    */
   public Object getReference() throws NoSuchObjectException {
      // A missing id and an id bound to null both throw.
      if (m_scope.getObject(m_key) == null) {
         throw new NoSuchObjectException(m_key, m_scope);
      } else {
         return m_scope.getObject(m_key);
      }
   }

   public boolean isReference() {
      return m_isRef;
   }

   /**
    * Registers the given object under the id of this ObjectNode in its scope.
    * @param object the Object to be registered
    * @return success as true of false
    */
   public boolean registerObject(Object object) {
      // Binds the object under this node's id, so that later nodes with a matching idref can
      // resolve it through getReference.
      return m_scope.addObject(m_key, object);
   }

}
