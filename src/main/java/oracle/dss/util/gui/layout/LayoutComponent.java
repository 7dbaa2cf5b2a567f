package oracle.dss.util.gui.layout;

/**
 * A component of a Layout that shows the layers of one edge, such as the paging component,
 * a crosstab header or the data point grid.
 */
public interface LayoutComponent
{
  /**
   * Returns the edge whose layers this component shows.
   *
   * @return the edge
   */
  public int getEdge();

  /**
   * Returns the texts of the items, in order.
   *
   * @return the item texts
   */
  public String[] getItems();
}
