package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * This class defines an instance of a three-dimensional marker on a
 * graph.
 */
public class ThreeDMarker extends BaseDataComponent
{
    /**
     * ThreeDMarker is created with this constructor.
     */
    public ThreeDMarker(Graph g,IdentObj identObj)
    {
        // It adds nothing beyond BaseDataComponent for the given identifier.
        super(g,identObj);
    }

}
