package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 *  Class used to set and retrieve properties of dataAreaHotSpots.
 *  
 */
public class AreaMarker extends BaseDataComponent{

    /** Constructor for internal use only */
    public AreaMarker( Graph graph, IdentObj ident ){
        // The ident is stored as this marker's identity by BaseDataComponent; this class keeps no
        // other state.
        super( graph, ident );
    }
}
