package oracle.dss.graph;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Controller;

/**
 * The controller of a <code>Graph</code>: it turns the user's input on the graph into actions and
 * keeps the selected title or page item.
 *
 * @see GraphControllerAdapter
 */
public interface GraphController extends Controller
{
    /** Returns the title or page item selected through the controller, or null. */
    public ComponentHandle getSelectedObject();

    /** Selects a title or page item (null: none). */
    public void setSelectedObject(ComponentHandle handle);

    /** Drops the listeners the controller registered. */
    public void cleanUp();
}
