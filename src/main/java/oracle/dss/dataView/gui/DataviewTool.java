package oracle.dss.dataView.gui;

import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.UIDataview;

/**
 * A tool of a view's <code>ToolBar</code>: it follows the component selected
 * in the view and acts on it.
 */
public interface DataviewTool
{
    /**
     * Tells the tool that a component of a view was selected.
     * @param e      the event of the selection
     * @param view   the view
     * @param parent the tool bar of the tool
     */
    public void selectedAction(ControllerEvent e, UIDataview view, ToolBar parent);

    /** Brings the tool up to date with the view. */
    public void update();

    /** Removes the listeners of the tool; the tool is not used again. */
    public void cleanUp();
}
