package oracle.dss.util.datacache;

import java.util.Enumeration;

import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;

/**
 * This class provides the data holder for a layer.
 * Layer contains metadata of possible data types represented by a
 * data map. The metadata is mapped in a Dictionary indexed by the constants of
 * the <code>Map</code> of edges.
 *
 * @see         Map
 */
public class Layer extends Metadata {

  /**
   * Initialize this class.
   *
   */
  public Layer() {
  };

  /**
   * Initializes the layer cache from the xml specification.
   *
   * @param layerNode holding an XML specification for the layer.
   * @param layerMap map for the layer.
   */
  public Layer(BaseObjectNode layerNode, Map layerMap) {
    // Each type of layerMap is stored under its own name, with whatever string the map reads from
    // the node.
    for(Enumeration e = layerMap.types(); e.hasMoreElements();) {
      String type = (String) e.nextElement();
      setMetadata(type, layerMap.readDataFromXML(layerNode, type));
    }
  };

  /**
   * Initialize the layer cache from the supplied data source (DataAccess API).
   *
   * @param ds the DataAccess API used to fill the layer cache.
   * @param edge the edge to which the layer belongs.
   * @param layer the layer number.
   * @param layerMap the map of supported attributes for this layer.
   */
  public Layer(DataAccess ds, int edge, int layer, Map layerMap) {
    for(Enumeration e = layerMap.types(); e.hasMoreElements();) {
      String type = (String) e.nextElement();
      try {
        // A range exception from the data source skips that type, so getMetadata later returns
        // null for it.
        setMetadata(type, ds.getLayerMetadata(edge, layer, type));
      } catch(EdgeOutOfRangeException ignored) {
      } catch(LayerOutOfRangeException ignored) {
      }
    }
  };

  /**
   * Write the layer data to XML format by using a supplied map to convert data to xml.
   *
   * @param layerMap the map of supported attributes for this layer.
   * @return <code>ContainerNode</code> that holds the XML representation of the layer data.
   */
  public ContainerNode addLayerToXML(Map layerMap) {
    ContainerNode layerNode = new ContainerNode(LAYER);
    for(Enumeration e = layerMap.types(); e.hasMoreElements();) {
      String type = (String) e.nextElement();
      // Every type of layerMap is handed to the map, including those never set, which arrive as
      // null.
      layerMap.addDataToXML(layerNode, type, getMetadata(type));
    }
    return layerNode;
  }

  /**
   * PageEdge reads Layer nodes from the Layers container and the count from the layerCount
   * property, so these names must match what addEdgeToXML writes.
   */
  public static final String LAYER = "Layer";
  public static final String LAYERCOUNT = "layerCount";
  public static final String LAYERS = "Layers";
}
