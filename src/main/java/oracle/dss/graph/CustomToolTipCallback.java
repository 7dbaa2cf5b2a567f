package oracle.dss.graph;

import oracle.dss.dataView.ComponentHandle;

/**
 * Lets an application change the tooltip text of the graph.
 *
 * @see Graph#setCustomToolTipCallback
 */
public interface CustomToolTipCallback
{
    /**
     * Returns the tooltip to show for a component.
     *
     * @param text   the tooltip that the graph built
     * @param handle the component under the mouse
     */
    public String getToolTipText(String text, ComponentHandle handle);
}
