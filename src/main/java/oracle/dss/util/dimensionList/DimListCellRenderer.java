package oracle.dss.util.dimensionList;

import java.awt.Point;

import javax.swing.ListCellRenderer;

/**
 * A cell renderer for a DimensionList that can tell whether a click hit the drill icon or the
 * prefix icon of an item.
 */
public interface DimListCellRenderer extends ListCellRenderer
{
	/**
	 * Returns true if the point lies on the drill icon of the item.
	 */
	public boolean	isDrillIconHit(DimListDataItem item, Point point);

	/**
	 * Returns true if the point lies on the prefix icon of the item.
	 */
	public boolean	isPrefixIconHit(DimListDataItem item, Point point);
}
