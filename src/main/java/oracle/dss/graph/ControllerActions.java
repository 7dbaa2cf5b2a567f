package oracle.dss.graph;

import oracle.dss.dataView.Dataview;
import oracle.dss.util.DataException;

/**
 * The actions a graph's controller takes on the data of the model when the user asks for them:
 * drilling into a member of an edge through the model's data director.
 *
 * @see GraphModel#getControllerActions
 */
public class ControllerActions
{
    /**
     * Tells whether the data director of the view accepts a drill.
     *
     * @param view      the view
     * @param edge      the edge of the member
     * @param layer     the layer of the member
     * @param slice     the slice of the member
     * @param drillType the kind of drill (1 replaces the member with its children)
     */
    public boolean canDrill(Dataview view, int edge, int layer, int slice, int drillType) throws DataException
    {
        // This only asks the data director and changes nothing. Passing the same arguments to
        // drillGestureHappened does the drill.
        return view.getModel().getDataDirector().drillOK(edge, layer, slice, drillType);
    }

    /**
     * Drills into a member through the data director of the view.
     *
     * @return whether the drill was done
     */
    public boolean drillGestureHappened(Dataview view, int edge, int layer, int slice, int drillType) throws DataException
    {
        // No drillOK check is made here, so call canDrill first to ask. A DataException from the
        // data director passes on to the caller.
        return view.getModel().getDataDirector().drill(edge, layer, slice, drillType);
    }
}
