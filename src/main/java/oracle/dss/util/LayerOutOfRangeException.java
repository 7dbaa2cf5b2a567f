package oracle.dss.util;

/**
 * An exception that provides information on a layer out of range error.
 */
public class LayerOutOfRangeException extends DataException
{
  /**
   * Constructs a LayerOutOfRangeException for a layer that lies beyond the boundary.
   * @param layer The layer
   * @param boundary The boundary of the layers
   */
  public LayerOutOfRangeException(int layer, int boundary)
  {
    // The layer fills the first placeholder of the message and the boundary fills the second.
    super(format("Layer {0} exceeds boundary {1}", layer, boundary), null);
  }
}
