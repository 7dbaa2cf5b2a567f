package oracle.dss.util.datacache;

import java.util.Enumeration;

import oracle.dss.util.DataAccess;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * This class provides the data holder for a single layer and a single
 * member held by the layer.
 * A <code>PageLayer</code> is a layer containing exactly one member.
 *
 * @see         Member
 */
public class PageLayer extends Layer {

  /**
   * Initialize the PageLayer cache.
   */
  public PageLayer() {
    // Every constructor stores a Member, so getMember returns a member unless putMember is later
    // given null.
    this.putMember(new Member());
  }

  /**
   * Initialize the PageLayer cache from supplied data.
   *
   * @param layerNode containing the XML representation for this PageLayer.
   * @param memberMap the <code>Map</code> supported by members stored in this <code>PageLayer</code>.
   * @param layerMap the <code>Map</code> supported by the <code>PageLayer</code> cache.
   */
  public PageLayer(ContainerNode layerNode, Map memberMap, Map layerMap) {
    // The layer metadata and the member are both read from the same Layer node.
    super(layerNode, layerMap);
    Enumeration e = layerNode.getContainedObject(Member.MEMBER);
    // Only the first Member node is used. With none, an empty Member is stored so the layer still
    // holds a member.
    if(e.hasMoreElements()) {
      ObjectNode node = (ObjectNode) e.nextElement();
      this.putMember(new Member(node, memberMap));
    } else {
      this.putMember(new Member());
    }
  }

  /**
   * Initialize the cache for a layer on a given edge, layer and slice.
   *
   * @param ds DataAccess to read the data.
   * @param edge to retrieve the data from.
   * @param layer to retrieve the data from.
   * @param currentSlice the slice where the member resides.
   * @param memberMap the Map of metadata for a member.
   * @param layerMap the Map of metadata for a layer.
   */
  public PageLayer(DataAccess ds, int edge, int layer, int currentSlice, Map memberMap, Map layerMap) {
    super(ds, edge, layer, layerMap);
    // The member comes from currentSlice, while the layer metadata depends only on edge and layer.
    this.putMember(new Member(ds, edge, layer, currentSlice, memberMap));
  }

  /**
   * Add this <code>PageLayer</code> to an xml representation using the supplied <code>memberMap</code> and <code>layerMap</code>.
   *
   * @param memberMap the Map supported by the Member data structure.
   * @param layerMap the Map supported by the Layer data structure.
   * @return an XML fragment representing this PageLayer.
   */
  public ContainerNode addLayerToXML(Map memberMap, Map layerMap) {
    ContainerNode node = super.addLayerToXML(layerMap);
    // The Member node is nested inside the Layer node, where the XML constructor looks for it.
    node.addContainedObject(this.getMember().addMemberToXML(memberMap));
    return node;
  }

  /**
   * This return the member contained by this <code>PageLayer</code>
   *
   * @return the member.
   * @see Member
   */
  public Member getMember() {
    return m_member;
  }

  /**
   * Attaches a member to this <code>PageLayer</code>.
   * @param member the member that this <code>PageLayer</code> should hold.
   *
   * @see Member
   */
  public void putMember(Member member) {
    // Replaces any existing member; the layer holds one at a time.
    m_member = member;
  }
  private Member m_member;
}
