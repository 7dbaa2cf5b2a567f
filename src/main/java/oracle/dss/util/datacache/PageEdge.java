package oracle.dss.util.datacache;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * The PageEdge is an implementation of <code>Edge</code> representing
 * one page of data.
 * <br>
 * The PageEdge models only one single member per layer. Data requests involving
 * the single shown member will always return the metadata from that member.
 *
 * @see			Edge
 * @see			PageLayer
 */
public class  PageEdge implements Edge {
  /**
   * Initialize this <code>Edge</code> from the supplied list of layers.
   *
   * @param layers holding page data for this edge.
   */
  public PageEdge(PageLayer[] layers) {
    // The given array is kept as is. m_defHPos holds one zero per layer and is the position used
    // for every member on this edge.
    m_layers = layers;
    m_defHPos = new int[m_layers.length];
  }

  /**
   * Initialize this <code>PageEdge</code> fron the supplied XML fragment
   * and <code>Map</code>.
   *
   * @param edgeNode containing definition of this edge in a XML format.
   * @param memberMap Map supported by the Member data structure.
   * @param layerMap Map supported by the Layer data structure.
   */
  public PageEdge(ObjectNode edgeNode, Map memberMap, Map layerMap) {
    // A missing layerCount property gives an edge with no layers.
    int count = 0;
    try {
      count = edgeNode.getPropertyValueAsInteger(Layer.LAYERCOUNT);
    } catch(NoSuchPropertyException ignored) {
    }

    ContainerNode layersNode = edgeNode.getContainer(Layer.LAYERS);
    // Without the Layers container the edge has no layers, even when layerCount is set.
    if(layersNode == null) {
      count = 0;
    }

    m_layers = new PageLayer[count];
    if(layersNode != null) {
      Enumeration e = layersNode.getContainerNodes(Layer.LAYER);
      // layerCount, not the number of Layer nodes, sets the size. With layerCount 3 and two Layer
      // nodes, the third layer is an empty PageLayer, and Layer nodes beyond the count are
      // ignored.
      for(int i = 0; i < count; i++) {
        if(e.hasMoreElements()) {
          ContainerNode layerNode = (ContainerNode) e.nextElement();
          m_layers[i] = new PageLayer(layerNode, memberMap, layerMap);
        } else {
          m_layers[i]= new PageLayer();
        }
      }
    }

    m_defHPos = new int[count];
  }

  /**
   * Initialize this <code>PageEdge</code> from the supplied dataAccess and
   * <code>Map</code>.
   *
   * @param ds utilities for getting the hierarchical data.
   * @param edge the edge to populate.
   * @param memberMap the Map supported by the Member datastructure.
   * @param layerMap the Map supported by the Layer datastructure.
   */
  public PageEdge(DataAccess ds, int edge, Map memberMap, Map layerMap) {
    // find the current slice and the number of layers
    int currentSlice = 0;
    int layerCount = 0;
    // If either call throws, layerCount stays 0 and the edge is empty. getEdgeCurrentSlice runs
    // first, so its failure also skips getLayerCount.
    try {
      currentSlice = ds.getEdgeCurrentSlice(edge);
      layerCount = ds.getLayerCount(edge);
    }
    catch (EdgeOutOfRangeException ignored) {
    }

    m_layers = new PageLayer[layerCount];
    for(int l = 0; l < layerCount; l++) {
      // Each layer keeps only the member at the edge's current slice.
      m_layers[l] = new PageLayer(ds, edge, l, currentSlice, memberMap, layerMap);
    }
    m_defHPos = new int[layerCount];
  }

  /**
   * Add this <code>PageEdge</code> to an xml representation using the supplied <code>data</code>, <code>memberMap</code>, and <code>layerMap</code>.
   *
   * @param edgeName name for this edge in the XML Document
   * @param data Data to which the members on this edge belong.
   * @param memberMap the Map supported by the Member data structure.
   * @param layerMap the Map supported by the Layer data structure.
   * @return ObjectNode xml node
   */
  public ObjectNode addEdgeToXML(String edgeName, Data data, Map memberMap, Map layerMap) {
    ObjectNode node = new ObjectNode(edgeName);

    int	layerCount = getLayerCount();
    // The layerCount property and one Layer container per layer are what the XML constructor reads
    // back.
    node.addProperty(Layer.LAYERCOUNT, layerCount);

    ContainerNode layerContainer = new ContainerNode(Layer.LAYERS);
    for(int l = 0; l < layerCount; l++) {
      layerContainer.addContainedObject(m_layers[l].addLayerToXML(memberMap, layerMap));
    }

    node.addContainer(layerContainer);

    return node;
  }

  /**
   * Returns a member's metadata based on type at the layer and slice.
   *
   * @param layer   the layer for this member.
   * @param slice   the slice for this member.
   * @param type    an id representing what type of metadata to access.
   * @return   the member's metadata based on type or null if this member or type does not exist (see the exceptions).
   *
   * @exception   SliceOutOfRangeException thrown if the slice is out of range.
   * @exception   LayerOutOfRangeException is thrown if the layer is out of range.
   */
  public Object getMemberMetadata(int layer, int slice, String type)
      throws SliceOutOfRangeException, LayerOutOfRangeException {
    return getMember(layer, slice).getMetadata(type);
  }

  /**
   * Returns metadata for the entire layer based on type.
   *
   * @param layer the layers metadata to access.
   * @param type the metadata to access for the layer.
   * @return layer's metadata based on the type input or null if this layer does not contain this type metadata.
   *
   * @exception LayerOutOfRangeException thrown if the layer is out of range.
   */
  public Object getLayerMetadata(int layer, String type)
      throws LayerOutOfRangeException {
    if(layer >= m_layers.length) {
      throw new LayerOutOfRangeException(layer, m_layers.length - 1);
    }
    return m_layers[layer].getMetadata(type);
  }

  /**
   * Returns the number of layers on this edge.  This is the extent of the members and headers on this edge.
   *
   * @return    the layer count for this edge.  This is the number of layers the edge has.
   */
  public int getLayerCount() {
    return m_layers.length;
  }

  /**
   * Returns the extent of the members.  This is the number of layers taken up by each hierarchy of members.
   * A <code>PageEdge</code> has only one member for each layer and therefore each member will have an extent of 1.
   *
   * @return    the extent which is 1.
   */
  public int getExtent() {
    return 1;
  }

  /**
   * Returns the label for the slice.
   *
   * @param slice for which a label is wanted.
   * @return     always null, since this class has no slice labels.
   *
   * @exception  SliceOutOfRangeException thrown if the slice is out of range.
   */
  public Object getSliceLabel(int slice) throws SliceOutOfRangeException {
    // slice labels are not supported
    return null;
  }

  /**
   * Returns the number of members in a slice.
   *
   * @param slice for which a member count is needed.
   * @return     member count for this slice.
   *
   * @see        SliceOutOfRangeException
   */
  public int getSliceMemberCount(int slice) throws SliceOutOfRangeException {
    // only slice 0 exists for a PageEdge
    if(slice != 0) {
      // Slice 0 holds one member per layer, so its member count equals the layer count: three
      // layers give 3.
      throw new SliceOutOfRangeException(slice, 0);
    }
    return m_layers.length;
  }

  /**
   * Returns the depth of a member in the current view.
   *
   * @param layer to return the member from.
   * @param slice to return the member from.
   * @return      the depth of a member (always 1).
   *
   * @exception   LayerOutOfRangeException thrown if the layer is out of range.
   * @exception   SliceOutOfRangeException thrown if the slice is out of range.
   */
  public int getMemberDepth(int layer, int slice) throws LayerOutOfRangeException, SliceOutOfRangeException {
    // we throw the out of range exceptions by calling getMember which does the checking for us.
    getMember(layer, slice);
    return 1;
  }

  /**
   * Get the starting layer for this member.
   *
   * @param layer at which the member is requested.
   * @param slice at which the member is requested.
   * @return     layer for the member header containing the member.
   *             Return identical to value passed in as arg.
   *
   * @exception  LayerOutOfRangeException thrown if the layer is out of range.
   * @exception   SliceOutOfRangeException thrown if the slice is out of range.
   */
  public int getMemberStartLayer(int layer, int slice)
      throws LayerOutOfRangeException, SliceOutOfRangeException {
    getMember(layer, slice);
    return layer;
  }

  /**
   * Returns the extent of the member.  This is the number of layers taken up by the member.
   *
   * @param layer at which the member is requested.
   * @param slice at which the member is requested.
   * @return     extent of 1.
   *
   * @exception SliceOutOfRangeException thrown if the slice is out of range.
   * @exception LayerOutOfRangeException thrown if the layer is out of range.
   *
   */
  public int getMemberExtent(int layer, int slice)
      throws SliceOutOfRangeException, LayerOutOfRangeException {
    // we throw the out of range exceptions by calling getMember which does the checking for us.
    getMember(layer, slice);
    return 1;
  }

  /**
   * Returns the slice for the member header containing the member.
   *
   * @param layer at which the member header is requested.
   * @param slice at which the member header is requested.
   * @return the slice on which this member is located.
   *
   * @exception SliceOutOfRangeException thrown if the slice is out of range.
   * @exception LayerOutOfRangeException thrown if the layer is out of range.
   */
  public int getMemberStartSlice(int layer, int slice)
      throws SliceOutOfRangeException, LayerOutOfRangeException {
    getMember(layer, slice);
    return slice;
  }

  /**
   * Returns the number of siblings for a member in the current view.
   * There are no siblings in a PageEdge, so the count includes only the member itself.
   *
   * @param hPos member hierarchical position
   * @param layer the layer for this member.
   * @return 1
   *
   * @exception LayerOutOfRangeException thrown if the layer is out of range.
   * @exception SliceOutOfRangeException thrown if the slice is out of range.
   */
  public int getMemberSiblingCount(int[] hPos, int layer)
      throws LayerOutOfRangeException, SliceOutOfRangeException {
    // hPos and layer are not examined; the answer is 1 for any input.
    return 1;
  }

  /**
   * Returns the value of the member metadata which is based on the supplied <code>type</code>.
   *
   * @param hPos member hierarchical position
   * @param layer the layer for this member.
   * @param slice the slice for this member.
   * @param type The metadata id to use
   *
   * @return   the member metadata based on type or null if this type does not exist.
   *
   * @exception LayerOutOfRangeException thrown if the layer is out of range.
   * @exception SliceOutOfRangeException thrown if the slice is out of range.
   */
  public Object getMemberMetadata(int[] hPos, int layer, int slice, String type)
      throws LayerOutOfRangeException, SliceOutOfRangeException {
    // The slice argument is replaced by 0, so any slice is accepted, and hPos is not used.
    return getMemberMetadata(layer, 0 /* slice */, type);
  }

  /**
   * Returns the member's hierarchical position.
   * <b>PageEdge</b> only supports one member per layer, so the position
   * is an array of zeros with one entry for each layer up to and including <code>layer</code>.
   *
   * @param layer The layer from which the member is to be retrieved.
   * @param slice The slice from which the member is to be retrieved.
   * @return array which represents the member hierarchical position array.
   *
   * @exception LayerOutOfRangeException thrown if the layer is out of range.
   * @exception SliceOutOfRangeException thrown if the slice is out of range.
   */
  public int[] getMemberHPos(int layer, int slice) throws LayerOutOfRangeException,
      SliceOutOfRangeException {
    // Called only for its range checks; the member itself is not used.
    getMember(layer, slice);
    // A new array of layer + 1 zeros, so layer 2 gives [0, 0, 0].
    return new int[layer + 1];
  }

  /**
   * Returns the HPos vector which addresses the first visible member on the edge.
   * For the <b>PageEdge</b> this is the default position, an array of zeros with one entry per layer.
   *
   * @return  the HPos vector which addresses the first visible member on the edge.
   */
  public int[] getFirstHPos() {
    // The same m_defHPos array is returned here, by getLastHPos and by getCurrentHPos. Changing
    // its contents changes all three answers.
    return m_defHPos;
  }

  /**
   * Returns the HPos vector which addresses the last visible member on the edge.
   * For the <b>PageEdge</b> this is the default position, an array of zeros with one entry per layer.
   *
   * @return  the HPos vector which addresses the last visible member on the edge.
   */
  public int[] getLastHPos() {
    return m_defHPos;
  };

  /**
   * Returns the previous member hierarchical position (numerically)
   * before the supplied member in the same slice and layer.
   *
   * @param hPos the hierarchical position for this member.
   * @return null, since navigation is not supported.
   *
   * @exception LayerOutOfRangeException thrown if the layer is out of range.
   * @exception SliceOutOfRangeException thrown if the slice is out of range.
   */
  public int[] getPrevHPos(int[] hPos) throws LayerOutOfRangeException,
      SliceOutOfRangeException {
    // slices are not supported
    return null;
  }

  /**
   * Returns the next member hierarchical position (numerically)
   * after the supplied member in the same slice and layer.
   *
   * @param hPos the hierarchical position for this member.
   * @return null, since navigation is not supported.
   *
   * @exception LayerOutOfRangeException thrown if the layer is out of range.
   * @exception SliceOutOfRangeException thrown if the slice is out of range.
   */
  public int[] getNextHPos(int[] hPos) throws LayerOutOfRangeException,
      SliceOutOfRangeException {
    // slices are not supported
    return null;
  }

  /**
   * Returns the current active slice.  In the PageEdge, there is only
   * slice 0.
   *
   * @return 0
   */
  public int getCurrentSlice() {
    return 0;
  }

  /**
   * is unsupported for the PageEdge and returns the last hPos
   *
   * @return     the last hPos on the edge.
   */
  public int[] getCurrentHPos() {
    return m_defHPos;
  }

  /**
   * Returns an Enumeration object for traversing the members at the specified layer.
   * A PageEdge holds exactly one member per layer.
   *
   * @param layer the layer whose member is enumerated.
   * @return an Enumeration of the member at the layer
   * @see Enumeration
   */
  public Enumeration getMemberEnumeration(int layer) {
    return new _MemberEnumeration(layer);
  }

  private Member getMember(int layer, int slice)
      throws SliceOutOfRangeException, LayerOutOfRangeException {

    // only slice 0 exists

    if(slice != 0) {
      // Any slice but 0 is rejected, with 0 reported as the highest valid slice.
      throw new SliceOutOfRangeException(slice, 0);
    }

    // A negative layer reports 0, the lowest valid layer, as the bound.
    if(layer < 0) {
      throw new LayerOutOfRangeException(layer, 0);
    }
    if(layer >= m_layers.length) {
      throw new LayerOutOfRangeException(layer, m_layers.length - 1);
    }
    return m_layers[layer].getMember();
  }

  /**
   * Yields the layer's single member once and then ends. A layer whose member is null gives an
   * empty enumeration.
   */
  private class _MemberEnumeration implements Enumeration {
    private Member member;

    _MemberEnumeration(int layer) {
      member = m_layers[layer].getMember();
    }

    public boolean hasMoreElements() {
      return member != null;
    }

    public Object nextElement() throws NoSuchElementException {
      Object result = null;

      if(hasMoreElements()) {
        result = member;
        // Clearing the field is what ends the enumeration after one element.
        member = null;
      }
      else {
        // Following the Enumeration contract, a call past the end throws NoSuchElementException.
        throw new NoSuchElementException();
      }
      return result;
    }
  }

  private PageLayer[] m_layers;
  private int[] m_defHPos;
}
