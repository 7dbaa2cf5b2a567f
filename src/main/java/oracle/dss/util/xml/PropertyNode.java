package oracle.dss.util.xml;

import oracle.dss.util.persistence.ObjectScope;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * A property (element or attribute) may be a child of an object node in an object scope.
 * 
 */
public class PropertyNode extends BaseNode {
   /**
    * Index in the buffer just past the element name, where an attribute could be inserted.
    */
   protected int m_attrPos;

   protected Object m_value;

   /**
    * Creates a new PropertyNode for a Node in the given scope. 
    * @param scope the ObjectScope
    * @param node the Node of the ObjectNode
    */
   PropertyNode(ObjectScope scope, Node node) {
      super(scope, node);

      // An attribute gives its value. An element gives the text of its first child only when that
      // child is text, so an empty element, or one whose first child is an element, leaves m_value
      // null.
      if (node instanceof Attr) {
         m_name = ((Attr) node).getName();
         m_value = ((Attr) node).getValue();
      } else if (node instanceof Element) {
         m_name = ((Element) node).getTagName();
         Node child = ((Element) node).getFirstChild();
         if (child instanceof Text) {
            m_value = ((XMLText) child).getNodeValue();
         }
      }
   }

   /**
    * Create a PropertyNode by name as element and a given value. The value
    * is escaped when written.
    * @param name the Element name
    * @param value the associated Node value
    */
   public PropertyNode(String name, String value) {
      // A null value is stored and written as an empty string, so the value is never null on this
      // path.
      super(name);

      // If value is NULL, use an empty string
      if (value == null)
         value = "";

      m_value = value;

      // Escape the value
      m_buffer.append("<" + name + ">" + createEscapes(value) + "</" + name + ">");

      // Example: for name "x" the buffer begins "<x>", and 2 is the index of the '>'.
      m_attrPos = name.length() + 1;
   }

   /**
    * Create a PropertyNode by name as element and a given boolean value.
    * @param name the Element name
    * @param value the associated Node boolean value
    */
   public PropertyNode(String name, boolean value) {
      this(name, (new Boolean(value)).toString());
   }

   /**
    * Create a PropertyNode by name as element and a given int value.
    * @param name the Element name
    * @param value the associated Node int value
    */
   public PropertyNode(String name, int value) {
      this(name, (new Integer(value)).toString());
   }

   /**
    * Create a PropertyNode by name as element and a given long value.
    * @param name the Element name
    * @param value the associated Node long value
    */
   public PropertyNode(String name, long value) {
      this(name, (new Long(value)).toString());
   }

   /**
    * Create a PropertyNode by name as element and a given double value.
    * @param name the Element name
    * @param value the associated Node double value
    */
   public PropertyNode(String name, double value) {
      this(name, (new Double(value)).toString());
   }

   /**
    * Create a PropertyNode by name as element and a given char value.
    * @param name the Element name
    * @param value the associated Node char value
    */
   public PropertyNode(String name, char value) {
      this(name, (new Character(value)).toString());
   }

   /**
    * Get this PropertyNode value as a String.
    * @return the value.
    */
   public String getValueAsString() {
      // A null value read from XML is replaced by an empty string and stored.
      if (m_value == null)
         m_value = "";
      return (String) m_value;
   }

   /**
    * Get this PropertyNode value as a boolean.
    * @return the value.
    */
   public boolean getValueAsBoolean() {
      // Any text other than "true" (case ignored), including null, gives false.
      return Boolean.valueOf((String) m_value).booleanValue();
   }

   /**
    * Get this PropertyNode value as an int.
    * @return the value.
    */
   public int getValueAsInteger() {
      // Throws NumberFormatException for null or non-numeric text. The same holds for the long and
      // double getters below.
      return Integer.valueOf((String) m_value).intValue();
   }

   /**
    * Get this PropertyNode value as a double.
    * @return the value.
    */
   public double getValueAsDouble() {
      return Double.valueOf((String) m_value).doubleValue();
   }

   /**
    * Get this PropertyNode value as a long.
    * @return the value.
    */
   public long getValueAsLong() {
      return Long.valueOf((String) m_value).longValue();
   }

   /**
    * Get this PropertyNode value as a char.
    * @return the value.
    */
   public char getValueAsCharacter() {
      // Throws on a null or empty value and ignores any characters after the first.
      return ((String) m_value).charAt(0);
   }

}
