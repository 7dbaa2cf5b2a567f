package oracle.dss.util.gui.layout;

/**
 * The column header of a Crosstab: the layers of the column edge, one row each, above the
 * data points.
 */
public class ColumnHeader extends CrosstabHeader
{
  /**
   * @param crosstab the crosstab of the header
   * @param edge the column edge, 0
   */
  public ColumnHeader(Crosstab crosstab, int edge)
  {
    super(crosstab, edge);
  }

  /**
   * Makes the layers as wide as the header, less the row header beside them, so that they line
   * up with the data points.
   *
   * @param width the width of the header
   */
  public void setColumnWidth(int width)
  {
    // A 500 pixel header less the 20 pixel selector leaves 480 pixels for the layers.
    setDefaultColumnWidth(width - getRowHeaderWidth());
  }
}
