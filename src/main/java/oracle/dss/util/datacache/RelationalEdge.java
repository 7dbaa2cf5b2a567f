package oracle.dss.util.datacache;

import java.util.Enumeration;

import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * A container of Layer objects, each representing a level of a tree.
 */

public class RelationalEdge implements Edge {
  /**
   * One Layer per column. The array is never null after either constructor, and its length is the
   * layer count.
   */
  private Layer[] m_layers;

  /**
   * The number of slices along the edge: the columns of the column edge, the rows of the row edge.
   */
  private int m_extent;

  /**
   * Creates an Edge from its XML representation.
   */

  public RelationalEdge(ObjectNode root, Data data, Map metadataMap) {
    int nLayer = 0;
    ContainerNode layersNode = null;

    // A null root gives an edge with no layers.
    if (root != null) {
      // Get layer count
      try {
        nLayer = root.getPropertyValueAsInteger("layerCount");
        m_extent = root.getPropertyValueAsInteger("extent");
      } catch (NoSuchPropertyException e) {
        nLayer = 0;
      }
      layersNode = root.getContainer("Layers");
      if (layersNode == null) {
        // A layer count without a Layers container also gives zero layers, so layersNode is
        // non-null whenever nLayer > 0.
        nLayer = 0;
      }
    }
    m_layers = new Layer[nLayer];

    if (nLayer > 0) // Zero if the XML has no layer count or no layer list
    {
      // Layers Enumerator
      Enumeration layersEnum = layersNode.getContainerNodes("Layer");

      // Read the layers
      for (int nCurLayer = 0; nCurLayer < nLayer; nCurLayer++) {
        // When there are fewer Layer nodes than layerCount, the rest are filled with empty Layers
        // so the array matches the count. Extra nodes are ignored.
        if (layersEnum.hasMoreElements()) {
          layersNode = (ContainerNode) layersEnum.nextElement();
          m_layers[nCurLayer] = new Layer(layersNode, metadataMap);
          // parse data
          if (data != null) {
            // Data is read with the layer's index, so the cached data lines up with m_layers.
            data.readDataFromXML(layersNode, nCurLayer);
          }
        } else {
          m_layers[nCurLayer] = new Layer();
        }
      }
    }
  }

  /**
   * Initializes this Edge from the specified DataAccess.
   * 
   * @param dataSource the DataAccess that has data to initialize the Edge with
   * @param edge the int id of the edge on the DataAccess to initialize this Edge with
   * @param metadataMap list of metadata keys that this RelationalEdge supports
   */

  public RelationalEdge(DataAccess dataSource, int edge, Map metadataMap) {

    // Init the layer array
    int nLayer = 1;

    try {
      // If the source rejects the edge, one layer is still built.
      nLayer = dataSource.getLayerCount(edge);
      m_extent = dataSource.getEdgeExtent(edge);
    } catch (EdgeOutOfRangeException eOORExc) {
      // accept the default
    }
    m_layers = new Layer[nLayer];

    // Init the layers
    for (int nCurLayer = 0; nCurLayer < nLayer; nCurLayer++) {
      m_layers[nCurLayer] = new Layer(dataSource, edge, nCurLayer, metadataMap);
    }
  }

  /* (non-Javadoc)
   * @see oracle.dss.util.datacache.Edge#addEdgeToXML(java.lang.String, oracle.dss.util.datacache.Data, oracle.dss.util.datacache.Map, oracle.dss.util.datacache.Map)
   */
  public ObjectNode addEdgeToXML(String edgeType, Data data, Map parseTable, Map metadataMap) {

    // Create the object to build the XML into
    ObjectNode edgeObject = new ObjectNode(edgeType);

    // Add the layer count
    int nLayerCount = getLayerCount();
    // Written in the order the XML constructor reads it: the count first, then one Layer node per
    // index with its data. This keeps a round trip through XML intact.
    edgeObject.addProperty("layerCount", nLayerCount);
    edgeObject.addProperty("extent", m_extent);

    // Add the layers
    ContainerNode layerParent = new ContainerNode("Layers");

    Layer layer;

    for (int nCurLayer = 0; nCurLayer < nLayerCount; nCurLayer++) {
      layer = m_layers[nCurLayer];
      ContainerNode newLayerParent = layer.addLayerToXML(metadataMap);

      // Add data into layer
      if (data != null) {
        data.addDataToXML(newLayerParent, nCurLayer);

      }
      layerParent.addContainedObject(newLayerParent);
    }
    edgeObject.addContainer(layerParent);
    return edgeObject;
  }

  public Object getMemberMetadata(int layer, int slice, String metaKey)
    throws SliceOutOfRangeException, LayerOutOfRangeException {
    // Member metadata of a relational layer is the metadata of its dimension
    String dimmetaname = metaKey;
    // Member metadata is the dimension's metadata, so the slice is not used and every slice of a
    // layer gives the same answer. For example, "value" returns the layer's dimName. Other keys
    // pass through unchanged, and a null metaKey throws.
    if (metaKey.equals("value"))
      dimmetaname = "dimName";
    else if (metaKey.equals("shortName"))
      dimmetaname = "dimShortName";
    else if (metaKey.equals("longName"))
      dimmetaname = "dimLongName";
    Layer layerObj = getLayer(layer);
    return layerObj.getMetadata(dimmetaname);
  }

  public Object getMemberMetadata(int[] hPos, int edge, int hPos_pos, String metaKey)
    throws LayerOutOfRangeException, SliceOutOfRangeException {
    return null;
  }

  public int[] getMemberHPos(int edge, int slice) throws LayerOutOfRangeException,
      SliceOutOfRangeException {
    return null;
  }

  public int[] getFirstHPos() {
    return null;
  }

  public int[] getLastHPos() {
    return null;
  }

  public int[] getPrevHPos(int[] hPos) throws LayerOutOfRangeException, SliceOutOfRangeException {
    return null;
  }

  public int[] getNextHPos(int[] hPos) throws LayerOutOfRangeException, SliceOutOfRangeException {
    return null;
  }

  public int getCurrentSlice() {
    return 0;
  }

  public int[] getCurrentHPos() {
    return null;
  }

  public Object getLayerMetadata(int layer, String metaKey) throws LayerOutOfRangeException {
    Layer layerObj = getLayer(layer);
    return layerObj.getMetadata(metaKey);
  }

  public int getLayerCount() {
    return m_layers.length;
  }

  public int getExtent() {
    return m_extent;
  }

  public Object getSliceLabel(int slice) throws SliceOutOfRangeException {
    try {
      // The slice is used as a layer index here. An out-of-range slice gives null instead of an
      // exception.
      return getLayerMetadata(slice, "dimLongName");
    } catch (LayerOutOfRangeException loorexc) {
    }
    return null;
  }

  public int getSliceMemberCount(int slice) throws SliceOutOfRangeException {
    return 0;
  }

  public int getMemberStartSlice(int hPos_pos, int layer) throws LayerOutOfRangeException,
      SliceOutOfRangeException {
    return 0;
  }

  public int getMemberStartLayer(int slice, int layer) throws LayerOutOfRangeException,
      SliceOutOfRangeException {
    return 0;
  }

  public int getMemberSiblingCount(int[] hPos, int hPos_pos) throws LayerOutOfRangeException,
      SliceOutOfRangeException {
    return 0;
  }

  public int getMemberExtent(int slice, int layer) throws SliceOutOfRangeException,
      LayerOutOfRangeException {
    // Every member spans exactly one slice and one layer.
    return 1;
  }

  public int getMemberDepth(int slice, int layer) throws LayerOutOfRangeException,
      SliceOutOfRangeException {
    return 1;
  }

  public Enumeration getMemberEnumeration(int layer) {
    return null;
  }

  /**
   * Returns the layer at the given index.
   * 
   * @param index the index of the layer to return, starting at zero
   * @return the Layer hierarchy at the index in the Edge
   * @throws LayerOutOfRangeException if there's no layer at this index
   */
  private Layer getLayer(int index) throws LayerOutOfRangeException {
    // The bound reported is the last valid index, or 0 for a negative index. With 3 layers, index
    // 5 throws with bound 2. With no layers, every index throws.
    if (index >= m_layers.length)
      throw new LayerOutOfRangeException(index, m_layers.length - 1);
    else if (index < 0)
      throw new LayerOutOfRangeException(index, 0);
    return m_layers[index];
  }
}
