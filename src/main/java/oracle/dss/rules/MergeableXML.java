package oracle.dss.rules;

import oracle.dss.util.xml.ObjectNode;

/**
 * A Mergeable that can be written to XML and read back.
 */
public interface MergeableXML extends Mergeable
{
  /**
   * Returns the XML of this object.
   * @param includeAll whether settings equal to their defaults are written too
   * @param compressNames whether short property names are written
   */
  public ObjectNode getXML(boolean includeAll, boolean compressNames);

  /**
   * Sets this object from its XML; returns true if the node could be read.
   * @param node the node written by getXML
   * @param version the version of the XML
   * @param dateStamp the date stamp of the XML
   */
  public boolean setXML(ObjectNode node, String version, int dateStamp);
}
