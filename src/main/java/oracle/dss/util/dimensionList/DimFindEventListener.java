package oracle.dss.util.dimensionList;

import java.util.EventListener;

/**
 * Listens to the find and close requests of a DimFindTool.
 */
public interface DimFindEventListener extends EventListener
{
	/**
	 * Called when the user asks to find the next member or to close the find tool.
	 */
	public void	processDimFindEvent(DimFindEvent event);
}
