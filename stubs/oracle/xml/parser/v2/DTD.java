/*
 * Stand-in for the outside XML parser package oracle.xml.parser.v2, which may not be used here:
 * a small working replacement that hands on to the JDK's javax.xml DOM parser.
 */
package oracle.xml.parser.v2;

/**
 * A document type read by DOMParser.parseDTD: the root element name and the declarations.
 */
public class DTD
{
  DTD(String rootName, String declarations)
  {
    _rootName = rootName;
    _declarations = declarations;
  }

  // Returns the document with this document type placed after its XML declaration, if any; the
  // declarations go on one line, so the lines of the document keep their numbers.
  String addTo(String xml)
  {
    int start = xml.startsWith("<?xml") ? xml.indexOf("?>") + 2 : 0;
    return xml.substring(0, start) + "<!DOCTYPE " + _rootName + " ["
      + _declarations.replace('\n', ' ').replace('\r', ' ') + "]>" + xml.substring(start);
  }

  private String _rootName;
  private String _declarations;
}
