package oracle.dss.util.dimensionList;

import javax.swing.ComboBoxModel;

/**
 * The model of a DimensionList or DimensionCombo: a list of DimListDataItems that may be
 * drilled, searched and reordered.
 */
public interface DimListDataModel extends ComboBoxModel
{
	/**
	 * Returns the number of items in the list.
	 */
	public int		size();

	/**
	 * Returns the item at the given index, or null.
	 */
	public Object	elementAt(int index);

	/**
	 * Replaces the item at the given index.
	 */
	public void		setElementAt(Object obj, int index);

	/**
	 * Returns true if the items form a hierarchy.
	 */
	public boolean	isHierarchical();

	/**
	 * Drills the item at index down (direction 1) or up (direction -1).
	 */
	public boolean	drill(int direction, int index);

	/**
	 * Expands every item; returns true if the model supports it.
	 */
	public boolean	expandAll();

	/**
	 * Collapses every item; returns true if the model supports it.
	 */
	public boolean	collapseAll();

	/**
	 * Moves the item at from to the position to.
	 */
	public void		moveElement(int from, int to);

	/**
	 * Returns the index of the first item from index on that matches label, or -1.
	 * @param scope the match options (0x80: ignore case)
	 */
	public int		find(String label, int scope, int index);

	/**
	 * Returns true if the item at index may be dragged.
	 */
	public boolean	isDragable(long index);

	/**
	 * Returns true if data may be dropped at index.
	 */
	public boolean	isDropTarget(long index, Object data);
}
