package oracle.dss.util.gui.layout;

import java.util.EventObject;

/**
 * Describes a pivot or swap of a layer in a Layout: the layer at the source edge and index
 * moves to, or trades places with, the layer at the destination edge and index.
 */
public class LayoutPivotingEvent extends EventObject
{
  /**
   * Constructs the event.
   *
   * @param source the Layout
   * @param srcEdge the edge the layer comes from
   * @param destEdge the edge the layer goes to
   * @param srcIndex the index of the layer in its edge
   * @param destIndex the index in the destination edge
   * @param swap true for a swap, false for a pivot
   */
  public LayoutPivotingEvent(Object source, int srcEdge, int destEdge,
                             int srcIndex, int destIndex, boolean swap)
  {
    // EventObject throws IllegalArgumentException for a null source.
    super(source);
    m_srcEdge = srcEdge;
    m_destEdge = destEdge;
    m_srcIndex = srcIndex;
    m_destIndex = destIndex;
    m_swap = swap;
  }

  /**
   * Returns the edge the layer comes from.
   */
  public int getSourceEdge()
  {
    return m_srcEdge;
  }

  /**
   * Returns the edge the layer goes to.
   */
  public int getDestinationEdge()
  {
    return m_destEdge;
  }

  /**
   * Returns the index of the layer in its edge.
   */
  public int getSourceIndex()
  {
    return m_srcIndex;
  }

  /**
   * Returns the index in the destination edge.
   */
  public int getDestinationIndex()
  {
    return m_destIndex;
  }

  /**
   * Returns true for a swap, false for a pivot.
   */
  public boolean isSwap()
  {
    return m_swap;
  }

  /**
   * Vetoes the pivot.
   */
  public void consume()
  {
    // Nothing here clears the flag, so once set the veto stands.
    m_consumed = true;
  }

  /**
   * Returns true if a listener vetoed the pivot.
   */
  public boolean isConsumed()
  {
    return m_consumed;
  }

  private int m_srcEdge;
  private int m_destEdge;
  private int m_srcIndex;
  private int m_destIndex;
  private boolean m_swap;
  /**
   * False until a listener calls consume.
   */
  private boolean m_consumed;
}
