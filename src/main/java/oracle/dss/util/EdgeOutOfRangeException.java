package oracle.dss.util;

/**
 * An exception that provides information on an edge out of range error.
 */
public class EdgeOutOfRangeException extends DataException
{
  /**
   * Constructs a EdgeOutOfRangeException for a edge that lies beyond the boundary.
   * @param edge The edge
   * @param boundary The boundary of the edges
   */
  public EdgeOutOfRangeException(int edge, int boundary)
  {
    // The edge fills the first placeholder of the message and the boundary fills the second.
    super(format("Edge {0} exceeds boundary {1}", edge, boundary), null);
  }
}
