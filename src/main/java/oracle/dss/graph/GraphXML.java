package oracle.dss.graph;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewXML;

/**
 * The XML of a graph for the attributes that every view has. The graph writes and reads its own
 * attributes in <code>Graph.getObjectNode</code> and <code>Graph.setXML</code>.
 */
public class GraphXML extends DataviewXML
{
    /**
     * Creates the XML of a graph.
     */
    public GraphXML(Graph graph)
    {
        super(graph);
    }

    /**
     * Sets the view attributes of the graph's XML that the dataview reset leaves alone back to
     * how a new graph has them: swapping allowed and the paging control hidden.
     *
     * @param reset the reset level
     */
    public void resetGraphXML(int reset)
    {
        // Swapping goes back to Dataview.d_swapAllowed, and the paging control is hidden, whatever
        // the reset level.
        m_view.setSwapAllowed(Dataview.d_swapAllowed);
        m_view.setPagingControlVisible(false);
    }
}
