package oracle.dss.util;

/**
 * Gives the complete list of members of a layer, not only those in the current view.
 */
public interface MemberListAccess
{
  /**
   * Returns the metadata of the given kind for every member of a layer of an edge.
   * @param edge the edge
   * @param layer the layer of the edge
   * @param mdKey the metadata to return, such as "value"
   */
  public Object[] getAllMembers(int edge, int layer, String mdKey)
    throws EdgeOutOfRangeException, LayerOutOfRangeException;
}
