package oracle.dss.graph;

/**
 * The <CODE>UndefinedComponent</CODE> class is a graph component that is not supported.
 *
 */
public class UndefinedComponent extends BaseGraphComponent
{
    /**
     * Constructs an UndefinedComponent object with the parent <CODE>graph</CODE>.
     * @param graph the parent object.
     */
    public UndefinedComponent(Graph graph) 
    {
        // Nothing beyond the parent graph is set up here. This component declares no state, and
        // selectObject always returns false, so it can never be selected.
        super(graph);
    }

    /**
     * Specifies whether the graph component is selected.
     * @param x the x-coordinate of the selected object.
     * @param y the y-coordinate of the selected object.
     * @return <CODE>true</CODE> if the graph component is selected.
     */
    public boolean selectObject( int x, int y ) 
    {
        // Objects of this class are not selectable.
        return false;
    }
}
