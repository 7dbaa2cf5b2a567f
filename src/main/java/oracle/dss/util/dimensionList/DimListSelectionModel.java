package oracle.dss.util.dimensionList;

import javax.swing.ListSelectionModel;

import oracle.dss.util.RangeCollection;

/**
 * A list selection model that can be read and written as a RangeCollection of index ranges.
 */
public interface DimListSelectionModel extends ListSelectionModel
{
	/**
	 * Returns the selected index ranges, or null when nothing is selected.
	 */
	public RangeCollection	getRangeCollection();

	/**
	 * Replaces the selection with the given index ranges.
	 */
	public void	setRangeCollection(RangeCollection rangecoll);
}
