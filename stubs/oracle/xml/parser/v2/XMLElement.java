/*
 * Stand-in for the outside XML parser package oracle.xml.parser.v2, which may not be used here:
 * a small working replacement that hands on to the JDK's javax.xml DOM parser.
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An element of a document read by XMLParser.
 */
public interface XMLElement extends Element
{
  /**
   * Returns the child elements, direct children only, with the given tag name.
   */
  public NodeList getChildrenByTagName(String name);
}
