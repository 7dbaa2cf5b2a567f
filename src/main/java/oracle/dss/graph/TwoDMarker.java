package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * This represents a marker.
 */
public class TwoDMarker extends BaseDataComponent{

    /**
     * Construct a marker.
     *
     * @param theGraph the two-dimensional graph
     * @param theTDObject the marker object
     */
    public TwoDMarker(Graph theGraph, IdentObj theTDObject){
        // All behaviour comes from BaseDataComponent; this only forwards both arguments.
        super(theGraph, theTDObject);
    }
}
