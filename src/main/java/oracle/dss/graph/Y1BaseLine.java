package oracle.dss.graph;

import tdg.PerspectiveBase;

/**
 * The baseline of the Y1 axis.
 */



public class Y1BaseLine extends BaseLine {


    /**
     * Constructor
     * @param graph  the graph that this Y1BaseLine is a part of
     */
    public Y1BaseLine(Graph graph) {
        super(graph);
        // The baseline uses the Y1 axis identifier, so it addresses the same object as Y1Axis.
        m_identObj = ((PerspectiveBase)m_pfj).getY1Axis();
        m_name = "Y1BaseLine";
    }

}
