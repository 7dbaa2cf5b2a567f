package oracle.dss.util.dimensionList;

import java.awt.Component;
import java.awt.Rectangle;

/**
 * An editor for the text of a DimensionList item. The editor is a component that the list
 * places over the edited cell; it tells its DimListCellEditorListeners when the edit starts,
 * is accepted or is cancelled.
 */
public interface DimListCellEditor
{
	/**
	 * Starts editing the item at index, showing content within bounds.
	 */
	public void		startEdit(Component comp, String content, int index, Rectangle bounds);

	/**
	 * Returns the edited text.
	 */
	public String	getText();

	/**
	 * Returns the index of the item under edit.
	 */
	public int		getIndex();

	/**
	 * Adds a listener for the edit events.
	 */
	public void		addEditListener(DimListCellEditorListener listener);

	/**
	 * Removes a listener for the edit events.
	 */
	public void		removeEditListener(DimListCellEditorListener listener);
}
