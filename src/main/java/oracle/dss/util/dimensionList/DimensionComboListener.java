package oracle.dss.util.dimensionList;

import java.util.EventListener;

/**
 * Listens to the changes and selections of a DimensionCombo. A listener that consumes a
 * dimensionSelecting event vetoes the selection.
 */
public interface DimensionComboListener extends EventListener
{
	/**
	 * Called when the data of the combo changed.
	 */
	public void	dimensionChanged(DimensionComboEvent event);

	/**
	 * Called before an item is selected.
	 */
	public void	dimensionSelecting(DimensionComboEvent event);

	/**
	 * Called after an item was selected.
	 */
	public void	dimensionSelected(DimensionComboEvent event);
}
