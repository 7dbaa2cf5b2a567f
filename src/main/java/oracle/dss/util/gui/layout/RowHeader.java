package oracle.dss.util.gui.layout;

/**
 * The row header of a Crosstab: the layers of the row edge, one column each, beside the data
 * points.
 */
public class RowHeader extends CrosstabHeader
{
  /**
   * @param crosstab the crosstab of the header
   * @param edge the row edge, 1
   */
  public RowHeader(Crosstab crosstab, int edge)
  {
    // All behaviour comes from CrosstabHeader; this class only fixes the type.
    super(crosstab, edge);
  }
}
