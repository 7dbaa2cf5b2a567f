package oracle.dss.util.dimensionList;

import java.util.EventListener;

/**
 * Listens to the start, accept and cancel events of a DimListCellEditor.
 */
public interface DimListCellEditorListener extends EventListener
{
	/**
	 * Called when an edit starts, is accepted or is cancelled.
	 */
	public void	DimListCellEditorAction(DimListCellEditorEvent event);
}
