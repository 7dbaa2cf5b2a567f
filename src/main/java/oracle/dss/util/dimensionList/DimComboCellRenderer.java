package oracle.dss.util.dimensionList;

import javax.swing.ListCellRenderer;

/**
 * A cell renderer for the items of a DimensionCombo.
 */
public interface DimComboCellRenderer extends ListCellRenderer
{
}
