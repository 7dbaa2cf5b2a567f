package oracle.dss.util.datacache;

import java.util.Enumeration;

import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.ObjectNode;

/**
 * This is an interface used for storing <b>Edge</b> data, and provides access to the <b>Edge</b> data.
 * This interface can be implemented in different ways, for instance, holding data representing one page of data (see <b>PageEdge</b>).<p>
 * Data that belongs to or describes edges is mainly labels.<br>
 * Labels describing members are arranged in a hierarchical structure.<br>
 * For members in an <b>Edge</b>, metadata is collected at four levels:
 * <ul>
 * <li> Member
 * <li> Layer
 * <li> Slice 
 * <li> Edge 
 * </ul>
 * (i.e., at the member level, different custom types of metadata can be stored for an edge with different layers and slices).
 * Methods for retrieving and setting those relationships reside in this class. Here are some of the data ranges reachable from this class:
 * <ul>
 * <li> Distance from the top-most member to a member in currently viewed edge
 * <li> Number of members between two members in current view
 * </ul>
 * In addition to metadata stored for members, the <b>Edge</b> object describes the state of the hierarchical data. For instance:
 * <ul>
 * <li> The total number of members in a given slice
 * <li> The maximum number of layers for the members in the current view.
 * <li> The start slice for a member 
 * <li> The start layer for a member
 * <li> The span in slices, that the member is exposing 
 * <li> The span in layers, that the member is exposing
 * <li> Whether a member is collapsed
 * </ul>
 * 
 */
public interface Edge
{
  /*
   * visible member hierarchy managment
   */

  /**
   * Returns the number of siblings for a member in the current view.  The 1-based number of the member itself is included
   * in this count.
   *
   * @param hPos  hierarchical positioning of a member 
   * @param layer the layer number
   *
   * @return      number of siblings for a member in the current view (includes the member itself).
   *
   * @exception   LayerOutOfRangeException thrown if the layer is out of range.
   * @exception   SliceOutOfRangeException thrown if the slice is out of range.
   */
  public int getMemberSiblingCount(int[] hPos, int layer)
       throws LayerOutOfRangeException, SliceOutOfRangeException;

  /**
   * Returns a member's metadata based on type at the member level.
   *
   * @param hPos  hierarchical positioning of a member 
   * @param layer  the layer number
   * @param slice the slice number
   * @param type   an id representing what type of metadata to access
   *
   * @return      the member metadata based on type or null if this type does not exist.
   *
   * @exception   LayerOutOfRangeException thrown if the layer is out of range.
   * @exception   SliceOutOfRangeException thrown if the slice is out of range.
   */
  public Object getMemberMetadata(int[] hPos, int layer, int slice, String type)
       throws LayerOutOfRangeException, SliceOutOfRangeException;

  /**
   * Returns a layer's metadata based on type.
   *
   * @param layer the layer number
   * @param type  an id representing what type of metadata to access
   *
   * @return      the layer's metadata based on type or null if this type does not exist.
   *
   * @exception   LayerOutOfRangeException thrown if the layer is out of range.
   */
  public Object getLayerMetadata(int layer, String type) 
       throws LayerOutOfRangeException;

  /**
   * Returns the number of layers on this edge.  This is the extent of the members.
   *
   * @return The number of layers on this edge.
   */
  public int getLayerCount();

  /**
   * Returns the minimum member extent.  This is the number of layers the member has for the view rendered.
   *
   * @return minimum member extent
   */
  public int getExtent();

  /** 
   * Returns the label displayed for the given slice.
   *
   * @param slice the slice number
   *
   * @return string labeling the slice or null if there is no label for the slice.
   *
   * @exception  SliceOutOfRangeException thrown if the slice is out of range.
   */
  public Object getSliceLabel(int slice) throws SliceOutOfRangeException;

  /**
   * Returns the number of members in a slice which are specifically exposed (i.e., visible) for the current view.
   *
   * @param slice the slice number
   *
   * @exception  SliceOutOfRangeException thrown if the slice is out of range.
   */
  public int getSliceMemberCount(int slice) throws SliceOutOfRangeException;

  /**
   * Returns the depth of a member in the current view.  The <i>drillState</i> type of the
   * member must be <b>PRIM</b> to calculate the depth correctly.
   *
   * @param layer the layer number
   * @param slice the slice number
   *
   * @return      the depth of a member in the current view.
   *
   * @exception   LayerOutOfRangeException thrown if the layer is out of range.
   * @exception   SliceOutOfRangeException thrown if the slice is out of range.
   *
   */
  public int getMemberDepth(int layer, int slice)
       throws LayerOutOfRangeException, SliceOutOfRangeException;

  /**
   * Returns the layer for the member header containing the member.
   *
   * @param layer the layer number
   * @param slice the slice number
   *
   * @return      the first layer for a member that spans layers for the given layer and slice intersection representing a member.
   *
   * @exception   LayerOutOfRangeException thrown if the layer is out of range.
   * @exception   SliceOutOfRangeException thrown if the slice is out of range.
   */
  public int getMemberStartLayer(int layer, int slice)
       throws LayerOutOfRangeException, SliceOutOfRangeException;

  /**
   * Returns the extent of the the member. This is the number of layers the member takes up in the current view. For
   * instance, for a member with an extent of 2, and the same member is chosen for the first and second layer, then 
   * invoking this function must not differ. This function will always return the same result for the first and second layer.
   *
   * @param layer the layer number
   * @param slice the slice number
   *
   * @return      the extent of a member or -1 if there is no member at layer, slice.
   *
   * @exception   SliceOutOfRangeException thrown if the slice is out of range.
   * @exception  LayerOutOfRangeException thrown if the layer is out of range.
   */
  public int getMemberExtent(int layer, int slice)
       throws SliceOutOfRangeException, LayerOutOfRangeException;

  /**
   * Returns the slice for the member header containing the member.
   *
   * @param layer the layer number
   * @param slice the slice number
   *
   * @return      the start slice number for a member. For instance, if the first layer is one and the second layer is two, then slice containing
   * the member is determined (some slices may contain fewer members then others).
   *
   * @exception   SliceOutOfRangeException thrown if the slice is out of range.
   * @exception  LayerOutOfRangeException thrown if the layer is out of range.
   */
  public int getMemberStartSlice(int layer, int slice)
        throws SliceOutOfRangeException, LayerOutOfRangeException;

  /**
   * Returns a member's metadata based on type at the slice level.
   *
   * @param layer  the layer number
   * @param slice the slice number
   * @param type   an id representing what type of metadata to access
   *
   * @return      the member metadata based on type or null if this type does not exist.
   *
   * @exception   SliceOutOfRangeException thrown if the slice is out of range.
   * @exception  LayerOutOfRangeException thrown if the layer is out of range.
   */
  public Object getMemberMetadata(int layer, int slice, String type)
        throws SliceOutOfRangeException, LayerOutOfRangeException; 

  /*
   * The below APIs specify hierarchical positioning, drill state, indent, etc, where a hPos is specified.
   */
  
  
  /**
   * Returns the hierarchical position for the specified member.
   * The hierarchical pathway to a particular header cell on this edge may be considered a "position vector".
   * Position vectors are arrays of integers that have relative order of siblings.
   * The last number in the array specifies what type of sibling relationship it is.
   * The zeroth element of the vector is at the same depth as the last element.<p>
   * That is, <code>
   * int[] vector = new int[1]; // for top-most member
   * vector = new int[2]; // for member under a top-most member
   * vector = new int[3]; // for member under a layer-2 member
   * ...
   * vector = new int[n]; // for member under a layer-n-1 member
   * </code><p>
   * And in the present hierarchy APIs, a vector that must be used as input represents
   * the almost same value as would be supplied as the result to the interface getCurrentHPos().
   *
   * The following block comment describes the algorithm which can be used to compute a positional vector, assuming a zero base:
   *
   * If the layer if the supplied member is "relative" (is <b>REL</b>), then the vector can be computed as follows:
   * For the supplied layer,
   * <ul>
   * <li>Follow the hierarchical containment up to the top-most member containing this member.</li>
   * </ul>
   * That is:
   * <ul>
   * <li>Identify the sibling count (and number of the specified member among the siblings) for the member, as if the specified member were at the top level (across the page).</li>
   * <li>Assign the ordinal of the member among those siblings as the first element</li>
   * <li>Move down one level into the first child of that now-identified parent.</li>
   * <li>Identify the ordinal position of the header at that level among the members contained by that parent member.</li>
   * <li>Assign that ordinal as the next element of the array, and move down to the next level (the first member contained by that parent member).</li>
   * <li>Repeat the last three steps until the layer of the header/member is reached. Return the results.</li></ul>
   * If the layer if the supplied member is not "relative" (is <b>PRIM</b>) from anywhere in the edge, then the members are addressed like this (as opposed to the way described above):<p>
   * 
   * <p>
   * For any of the members contained in one of the siblings at a given layer, use their absolute address as if they were at the top of the edge. So,<p>
   * For each of the siblings at that level,<p>
   * -Identify all direct siblings at the layer<p>
   * -Visit the first descendants at the level of <i>layer</i> (access this member and create a new position vector pointing to it).<p>
   * -Grab the metadata for this descendant header member. Is it <b>PRIM</b> to the edge?<p>
   * -If so, then the position vector is complete, append the <i>slice</i> to it and return it.<p>
   * -If not, then obtain the sibling count for that member provided it is not a <b>PRIM</b> member for this edge.<p>
   * -Visit the first descendant of that member<p>
   * It is possible that some members in a layer are <b>PRIM</b> to the edge, while others are not and thus the count will be different with ancestor members repeating in the total count.<p>
   *  
   * In this case, multiple calls to <i>getMemberExtent()</i> may have to be made to get the total number of members at <i>layer</i>, and then multiple calls to
   * <i>getSiblingCount()</i> may have to be made to compute the above.
   *
   * @param layer the layer number
   * @param slice the slice number
   *
   * @return      the hierarchical position vector for the specified member or null if there is no member at layer, slice.
   *
   * @exception   LayerOutOfRangeException thrown if the layer is out of range.
   * @exception   SliceOutOfRangeException thrown if the slice is out of range.
   */              
  public int[] getMemberHPos(int layer, int slice)
        throws LayerOutOfRangeException, SliceOutOfRangeException;

  /**
   * Returns the (zero-based)HPos vector which addresses the first visible member on the edge.
   * The length of this vector can be re-computed every time this is called. This method returns
   * the HPos of the member on the edge which has the lowest value, returning zero (0) when possible.
   * A user can ask for the first HPos and the last HPos as part of calculating the NEXT and PREVIOUS navigability
   * of the table.
   *
   * @return  the (zero-based) HPos vector which addresses the first visible member on the edge.
   */
  public int[] getFirstHPos();

  /**
   * Returns the (zero-based)HPos vector which addresses the last visible member on the edge.
   * The length of this vector can be re-computed every time this is called.  This method returns
   * the HPos of the member on the edge that has the highest value.
   * If there are 6 members in a hierarchy and none of them are nested, then <b>[5]</b> would be returned.
   *
   * @return  the (zero-based)HPos vector which addresses the last visible member on the edge.
   */
  public int[] getLastHPos();

  /**
   * Returns the previous (zero-based)member hierarchical position (numerically)
   * before the specified member in the same slice and layer on the edge. The
   * HPos that is supplied as the input argument may not designate an explicitly
   * visible member on the edge, and may even not be addressable in the current
   * expansion state of the data. This method is called to implement "previous"
   * navigability on the edge.
   *
   * @param hPos  a member hierarchical positioning array based on the current view
   *
   * @return     hPos for the member immediately before this member on an edge or null if member is not in visible hierarchy.
   *
   * @exception   LayerOutOfRangeException thrown if the layer is out of range.
   * @exception   SliceOutOfRangeException thrown if the slice is out of range.
   */
  public int[] getPrevHPos(int[] hPos)
        throws LayerOutOfRangeException, SliceOutOfRangeException;

  /**
   * Returns the next (zero-based)member hierarchical position (numerically)
   * after the specified member in the same slice and layer. The HPos that is
   * supplied as the input argument may not designate an explicitly visible
   * member on the edge, and may even not be addressable in the current
   * expansion state of the data. This method is used to implement "next"
   * navigability on the edge.
   *
   * @param hPos  a member hierarchical positioning array based on the current view
   *
   * @return     hPos for the member immediately after this member on an edge or null if member is not in visible hierarchy.
   *
   * @exception   LayerOutOfRangeException thrown if the layer is out of range.
   * @exception   SliceOutOfRangeException thrown if the slice is out of range.
   */
  public int[] getNextHPos(int[] hPos)
        throws LayerOutOfRangeException, SliceOutOfRangeException;

  /**
   * Returns the current slice or -1 if all are visible.
   *
   * @return the current slice index, or -1 indicating no current slice
   */
  public int getCurrentSlice();

  /**
   * Returns the hierarchical position for the last member which was considered when navigating on this edge.
   * Before the first navigate is executed, most implementations will return the hPos created from
   * the first index slice, all level 0's.
   *
   * @return     a hierarchical position (an array of relative ordinals of each member) of the last member navigated to.
   */              
  public int[] getCurrentHPos();

  /**
  * Returns an enumeration object for traversing the members at the specified layer.
  *
  * @param layer the layer number
  * @return an enumeration of the members at the given layer
  **/
  public Enumeration getMemberEnumeration(int layer);

  /**
   * Add data from this edge to the xml node specified.
   * Use a supplied node name to create the ObjectNode which holds the XML representation of the data,
   * and turn data to the XML representation.
   *
   * @param name      the name of the node to add the xml node to.
   * @param data      the data to which this edge belongs.
   * @param memberMap the map of supported attributes for members on this edge.
   * @param layerMap  the map of supported attributes for layers on this edge.
   *
   * @see                  ObjectNode
   */
  public ObjectNode addEdgeToXML(String name, Data data, Map memberMap, Map layerMap);
}
