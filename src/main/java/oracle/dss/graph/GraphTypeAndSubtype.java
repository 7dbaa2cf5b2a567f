package oracle.dss.graph;

/**
 * A pair of a <code>Type</code> id and a <code>Subtype</code> id, as read and set through a
 * <code>GraphTypeConverter</code>.
 */
public class GraphTypeAndSubtype
{
    /** The id of the type. */
    public int type;
    /** The id of the subtype. */
    public int subtype;

    /**
     * Creates a pair of type and subtype ids.
     */
    public GraphTypeAndSubtype(int type, int subtype)
    {
        // Both ids are stored as given, with no check that the subtype belongs to the type.
        this.type = type;
        this.subtype = subtype;
    }
}
