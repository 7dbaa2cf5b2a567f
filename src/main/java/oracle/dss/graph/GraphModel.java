package oracle.dss.graph;

import oracle.dss.dataView.Model;

/**
 * The model of a <code>Graph</code>: the data model of a dataview, with the managers that format
 * and style the graph's values.
 *
 * @see GraphModelAdapter
 */
public interface GraphModel extends Model
{
    /** Returns the graph that shows this model. */
    public Graph getGraphView();

    /** Returns the manager that formats the graph's values. */
    public GraphFormatManager getGraphFormatManager();

    /** Sets the manager that formats the graph's values. */
    public void setGraphFormatManager(GraphFormatManager manager);

    /** Returns the manager that styles the graph's labels. */
    public GraphStyleManager getGraphStyleManager();

    /** Sets the manager that styles the graph's labels. */
    public void setGraphStyleManager(GraphStyleManager manager);

    /** Returns the actions the controller takes on the data, such as drilling. */
    public ControllerActions getControllerActions();
}
