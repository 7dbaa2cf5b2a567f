package oracle.dss.rules.discriminator;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.util.xml.ObjectNode;

/**
 * A Discriminator that can be written to XML and read back.
 */
public interface DiscriminatorXML extends Discriminator
{
  /**
   * Sets this discriminator from its XML; returns true if the node could be read.
   * @param node the node written by getXML
   * @param converter converts component type names
   * @param version the version of the XML
   * @param dateStamp the date stamp of the XML
   */
  public boolean setXML(ObjectNode node, ComponentTypeConverter converter, String version,
                        int dateStamp);

  /**
   * Returns the XML of this discriminator, or null if there is nothing to write.
   * @param includeAll whether settings equal to their defaults are written too
   * @param converter converts component types to names
   * @param atBottom whether the node is written even when it holds nothing
   */
  public ObjectNode getXML(boolean includeAll, ComponentTypeConverter converter,
                           boolean atBottom);
}
