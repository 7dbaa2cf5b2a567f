/*
 * Stand-in for the outside XML parser package oracle.xml.parser.v2, which may not be used here:
 * a small working replacement that hands on to the JDK's javax.xml DOM parser.
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Document;

/**
 * A document read by XMLParser; the nodes it hands out are XMLElement, XMLText and XMLCDATA.
 */
public interface XMLDocument extends Document
{
}
