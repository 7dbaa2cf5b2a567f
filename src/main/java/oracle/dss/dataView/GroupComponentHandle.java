package oracle.dss.dataView;

/**
 * Handle of a component that stands for a whole group, such as a tick
 * label. It carries the group, the edge the groups lie on and the slice of
 * that edge where the group starts.
 */
public class GroupComponentHandle extends ComponentHandle
{
    /**
     * Creates a handle.
     * @param id        the component ID
     * @param name      the component name
     * @param component the object that stands for the component
     * @param group     the group
     * @param edge      the edge the groups lie on
     * @param slice     the slice of the edge where the group starts
     */
    public GroupComponentHandle(int id, String name, Object component, int group, int edge,
                                int slice)
    {
        super(id, name, component);
        // The group counts groups, and the slice counts positions along the edge. A group spanning
        // several slices keeps one group number and records its first slice.
        m_group = group;
        m_edge = edge;
        m_slice = slice;
    }

    /** Returns the group. */
    public int getGroup()
    {
        return m_group;
    }

    /** Returns the edge the groups lie on. */
    public int getEdge()
    {
        return m_edge;
    }


    protected int m_group;
    protected int m_edge;
    protected int m_slice;
}
