/*
 * Stand-in for the outside XML parser package oracle.xml.parser.v2, which may not be used here:
 * a small working replacement that hands on to the JDK's javax.xml DOM parser.
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Text;

/**
 * A text node of a document read by XMLParser.
 */
public interface XMLText extends Text
{
}
