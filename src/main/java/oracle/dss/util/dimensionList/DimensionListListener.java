package oracle.dss.util.dimensionList;

import java.util.EventListener;

/**
 * Listens to the events of a DimensionList. The "-ing" events come before the action; a
 * listener that consumes one of them vetoes the action.
 */
public interface DimensionListListener extends EventListener
{
	/** Called when the model of the list changed. */
	public void	dimensionChanged(DimensionListEvent event);

	/** Called before all items are collapsed. */
	public void	dimensionCollapsing(DimensionListEvent event);

	/** Called after all items were collapsed. */
	public void	dimensionCollapsed(DimensionListEvent event);

	/** Called before all items are expanded. */
	public void	dimensionExpanding(DimensionListEvent event);

	/** Called after all items were expanded. */
	public void	dimensionExpanded(DimensionListEvent event);

	/** Called before an item is drilled. */
	public void	dimensionDrilling(DimensionListEvent event);

	/** Called after an item was drilled. */
	public void	dimensionDrilled(DimensionListEvent event);

	/** Called before the selection is cleared. */
	public void	dimensionClearing(DimensionListEvent event);

	/** Called after the selection was cleared. */
	public void	dimensionCleared(DimensionListEvent event);

	/** Called while the selection is changing. */
	public void	dimensionSelecting(DimensionListEvent event);

	/** Called when the selection changed. */
	public void	dimensionSelected(DimensionListEvent event);

	/** Called when an item drag starts. */
	public void	dimensionDragStart(DimensionListEvent event);

	/** Called when an item is dropped. */
	public void	dimensionDragEnd(DimensionListEvent event);

	/** Called when a drag is cancelled. */
	public void	dimensionDragCancel(DimensionListEvent event);

	/** Called before a prefix icon is selected. */
	public void	dimensionPrefixIconSelecting(DimensionListEvent event);

	/** Called when a prefix icon was clicked. */
	public void	dimensionPrefixIconSelected(DimensionListEvent event);
}
