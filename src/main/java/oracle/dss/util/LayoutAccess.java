package oracle.dss.util;

/**
 * Describes and changes the layout of a data source: which dimensions lie on which edge, and
 * where the measures are.
 */
public interface LayoutAccess
{
  /**
   * Returns the data source whose layout this is.
   */
  public DataSource getDataSource();

  /**
   * Sets whether the cursors of the source are evaluated while the layout is edited.
   */
  public void setCursorEvaluation(boolean evaluate);

  /**
   * Releases the resources held by this object.
   */
  public void release();

  /**
   * Returns the edge that holds the measures.
   */
  public int getMeasureEdge();

  /**
   * Returns the layer of the measure edge that holds the measures.
   */
  public int getMeasureLayer();

  /**
   * Returns the given metadata, such as "value" or "longName", of each selected measure.
   */
  public String[] getMeasures(String mdKey);

  /**
   * Selects the measures by value, in order.
   */
  public void setMeasures(String[] measures);

  /**
   * Returns true if the layer of the edge is a dimension of the given kind, such as "measure".
   */
  public boolean isSpecialDimension(int edge, int layer, String type);

  /**
   * Sets the dimension names on each edge, one array per edge.
   */
  public void setLayout(String[][] layout);
}
