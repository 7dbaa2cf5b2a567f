package oracle.dss.util.xml;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.util.persistence.ObjectScope;

import org.w3c.dom.Node;

/**
 * BaseNode is the abstract class used for all base xml element nodes.
 */
public abstract class BaseNode implements Serializable
{
  /** Flag indicates format writes the xml with no carriage returns **/
  public final static int NONE = 0;
  /** Flag indicates format writes the xml with newlines **/
  public final static int NEWLINE = 1;
  /** Flag indicates format pretty prints the xml with newlines and indents **/
  public final static int FULL = 2;

  /** Local new line character **/
  public final static String NEW_LINE = 
    System.getProperty("line.separator");

  /** Local indent used to format xml with newlines is 4 spaces  **/
  public final static String INDENT = "    ";

  // Strings for escape sequences
  public static final String LT_STR = "&#60;";
  public static final String GT_STR = "&#62;";
  public static final String AMP_STR = "&#38;";
  public static final String APOS_STR = "&#39;";
  public static final String QUOT_STR = "&#34;";
  public static final String SPACE_STR= " ";

  // Characters for escape sequences
  public static final int LT = 60;
  public static final int GT = 62;
  public static final int AMP = 38;
  public static final int APOS = 39;
  public static final int QUOT = 34;
  public static final int SPACE_CHAR = 32;

  /**
   * Offset in m_buffer where child text is inserted. Subclasses keep it on the "<" of the closing
   * tag.
   */
  protected int m_currentPos;

  protected Node m_node;
  protected String m_name;
  protected ObjectScope m_scope;
  /**
   * Only write-mode nodes have a buffer. Read-mode nodes leave it null and use m_node instead.
   */
  protected StringBuffer m_buffer;
  /**
   * Holds children waiting to be written, either nested BaseNode objects or ready-made element
   * strings. It starts with room for 10 and grows by 10.
   */
  protected Vector m_nodes = new Vector(10, 10);
  protected final boolean use_dom = false;

  /**
   * Create a BaseNode for reading an XML nodes.
   *
   * @param scope is the object registry for generating references in xml.
   * @param node is the xml element node read from file or elsewhere.
   */
  BaseNode(ObjectScope scope, Node node)
  {
    m_scope = scope;
    m_node = node;
  }

  /**
   * Create a BaseNode for writing xml nodes.
   *
   * @param name is the name, i.e. tag type of the xml node.
   */
  public BaseNode(String name)
  {
    m_name = name;
    m_buffer = new StringBuffer();
  }

  /**
   * Get the name of the BaseNode.
   * 
   * @return the tag type of the xml element node.
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * get the object implementation obtained from the xml document.
   *
   * @return Node backing this xml node.
   */
  public Object getImplObject()
  {
    return m_node;
  }

  /**
   * Returns the xml element node backing this object.
   *
   * @return the xml <code>Node</code> backing the xml node
   */
  Node getDOMElement()
  {
    return m_node;
  }

  /**
   * Returns the object registry backing this tree.
   *
   * @return  Useful for resolving property references.
   * @see ObjectScope
   */
  ObjectScope getScope()
  {
    return m_scope;
  }

  // Writes the text of all child nodes into the buffer, recursively
  // finishing nested nodes with the increased indent.
  void finishAll(String indent, int format)
  {
    String newLine, newIndent, nodeText, strToAdd;

    // default format is NONE
    newIndent = newLine = "";
    // With FULL and an indent of "", a child line starts with a line separator and four spaces,
    // and a grandchild line with eight. NEWLINE keeps every level at the indent passed in.
    if (format == NEWLINE)
    {
      newIndent = "";
      newLine = NEW_LINE;
    }
    else if (format == FULL)
    {
      newIndent = INDENT;
      newLine = NEW_LINE;
    }
    Enumeration elements = m_nodes.elements();
    while (elements.hasMoreElements())
    {
      Object elem = elements.nextElement();
      // The child is finished first, so its toString below already holds its own children.
      if (elem instanceof BaseNode) {
        StringBuffer sBuf = new StringBuffer();
        sBuf.append(indent).append(newIndent);
        ((BaseNode)elem).finishAll(sBuf.toString(), format);
      }
      nodeText = elem.toString();
      strToAdd = newLine + indent + newIndent + nodeText;
      // Advancing past each insert keeps children in the order they were added. m_nodes is not
      // cleared, so a second call would insert the children again.
      m_buffer.insert(m_currentPos, strToAdd);
      m_currentPos += strToAdd.length();
    }
    if (m_buffer.charAt(m_currentPos + 1) != '>' && m_nodes.size() > 0)
    {
      // When children were written, the closing tag goes on its own line at this node's indent.
      strToAdd = newLine + indent;
      m_buffer.insert(m_currentPos, strToAdd);
    }

  }

  /** create valid xml output for the supplied string
   * e.g. runs input through a function which converts
   * &gt; to &amp;#62; and any single quote to &amp;#39;, etc.
   *
   * @param str is the string to convert to a parsable format such that
   * special xml characters are handle properly.
   *
   * @return string with special characters replaced.
   */
  public static String createEscapes(String str)
  {
    // A null str throws NullPointerException here.
    int len = str.length();
    char myChar;

    // allocate the buffer with extra room for the escape sequences
    StringBuffer value = new StringBuffer(len + 255);
    for (int i = 0; i < len; i++)
    {
      myChar = str.charAt(i);
      // Only the five markup characters are replaced, each by a numeric character reference, so
      // "a<b" becomes "a&#60;b". Every other char, including non-ASCII, is copied unchanged.
      switch (myChar)
      {
        case LT:
          value.append(LT_STR);
          break;
        case GT:
          value.append(GT_STR);
          break;
        case AMP:
          value.append(AMP_STR);
          break;
        case APOS:
          value.append(APOS_STR);
          break;
        case QUOT:
          value.append(QUOT_STR);
          break;
        default:
          value.append(myChar);
          break;
      }
    }
    return value.toString();
  }

  /**
   * Prepares text for an xml element.
   * The text is currently returned unchanged.
   *
   * @param str to insert into and xml element
   *
   * @return the str passed in.
   */
  String createCDATA(String str)
  {
    String cStr;
    cStr = str;
    return cStr;
  }

  /**
   * Return string representation of node.
   * This method works only for object nodes used to write xml files.
   *
   * @return the string representing the xml output by the node object
   */
  public String toString()
  {
    // Read-mode nodes have no buffer, so they fall back to Object.toString.
    if (m_buffer != null)
      return m_buffer.toString();
    else
      return super.toString();
  }

  /**
   * Constant "NULL".
   */
  public static final String NULL_VAL = "NULL";

}
