package oracle.dss.util.datacache;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.util.AbstractMap;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Holds the types of one kind of map of a cached data source (the DataMap, the MetadataMap or
 * the LayerMetadataMap): those that the source supports and, optionally, those that the caller
 * expects. The cache keeps the values of the types that are both supported and expected.
 * <p>
 * The Map also writes each value of a type as a property of the same name and reads it back, and
 * writes its own types as a container named after the map.
 */
public class Map
{
  /**
   * Creates the map with the types the source supports by default.
   * @param name the name of the map in XML
   * @param supported the supported types
   */
  public Map(String name, AbstractMap supported)
  {
    m_name = name;
    m_supported = supported;
  }

  /**
   * Returns the supported types.
   */
  public AbstractMap getSupportedMap()
  {
    return m_supported;
  }

  /**
   * Sets the supported types; null keeps the current ones.
   */
  public void setSupportedMap(AbstractMap supported)
  {
    // A null argument is ignored, because types() and readTypesFromXML read m_supported.
    if (supported != null)
      m_supported = supported;
  }

  /**
   * Returns the expected types, or null if the caller expects every supported type.
   */
  public AbstractMap getExpectedMap()
  {
    return m_expected;
  }

  /**
   * Sets the expected types; null stands for every supported type.
   */
  public void setExpectedMap(AbstractMap expected)
  {
    m_expected = expected;
  }

  /**
   * Returns the types whose values are cached: the supported types that are expected, in the
   * order of the expected map, or every supported type when nothing is expected.
   */
  public Enumeration types()
  {
    // Types are kept in expected order and unsupported ones are dropped. With supported {A, B, C}
    // and expected {C, X, A}, the result is C, A.
    if (m_expected == null)
      return m_supported.types();
    Vector types = new Vector();
    for (Enumeration e = m_expected.types(); e.hasMoreElements();)
    {
      String type = (String)e.nextElement();
      if (m_supported.containsType(type) != AbstractMap.MAP_TYPE_NOT_FOUND)
        types.addElement(type);
    }
    return types.elements();
  }

  /**
   * Returns the value of a type stored in the node, or null if the node holds none.
   */
  public String readDataFromXML(BaseObjectNode node, String type)
  {
    PropertyNode property = node.getProperty(type);
    return (property == null) ? null : property.getValueAsString();
  }

  /**
   * Stores the value of a type in the node as a property named after the type; a null value is
   * not stored.
   */
  public void addDataToXML(BaseObjectNode node, String type, Object value)
  {
    // A value that is not stored reads back as null from readDataFromXML, so null survives the
    // round trip.
    if (value != null)
      node.addProperty(type, value.toString());
  }

  /**
   * Adds a container named after the map, listing the supported and the expected types.
   */
  public void addMapToXML(ObjectNode node)
  {
    ContainerNode container = new ContainerNode(m_name);
    addTypesToXML(container, SUPPORTED, m_supported);
    // A null expected map writes no Expected entries. readMapFromXML turns the empty result back
    // into null.
    addTypesToXML(container, EXPECTED, m_expected);
    node.addContainer(container);
  }

  /**
   * Reads the supported and expected types from the container that addMapToXML wrote; without
   * that container the types stay as they are.
   */
  public void readMapFromXML(ObjectNode node)
  {
    ContainerNode container = node.getContainer(m_name);
    // Without the container, both maps keep their current types.
    if (container != null)
    {
      m_supported = readTypesFromXML(container, SUPPORTED);
      m_expected = readTypesFromXML(container, EXPECTED);
      // An empty expected map would cache nothing, so it becomes null again, meaning every
      // supported type.
      if (m_expected.size() == 0)
        m_expected = null;
    }
  }

  private void addTypesToXML(ContainerNode container, String name, AbstractMap map)
  {
    // A null map writes no entries.
    for (Enumeration e = (map == null) ? new Vector().elements() : map.types();
         e.hasMoreElements();)
      container.addContainedObject(new PropertyNode(name, (String)e.nextElement()));
  }

  // The types come back in a map of the same class as the supported map.
  private AbstractMap readTypesFromXML(ContainerNode container, String name)
  {
    // Cloning and emptying the supported map gives a result of the same class as the supported
    // map.
    AbstractMap map = (AbstractMap)m_supported.clone();
    map.removeAllElements();
    for (Enumeration e = container.getPropertyNodes(name); e.hasMoreElements();)
      map.addType(((PropertyNode)e.nextElement()).getValueAsString());
    return map;
  }

  private static final String SUPPORTED = "Supported";
  private static final String EXPECTED = "Expected";

  private String m_name;
  private AbstractMap m_supported;
  private AbstractMap m_expected;
}
