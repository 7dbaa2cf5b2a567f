package oracle.dss.dataView;

/**
 * Identifies a component of a view: its component ID, its name and the
 * object that stands for it. Controllers hand handles to their listeners and
 * views select components by them.
 */
public abstract class ComponentHandle
{
    /**
     * Creates a handle.
     * @param id        the component ID
     * @param name      the component name
     * @param component the object that stands for the component
     */
    public ComponentHandle(int id, String name, Object component)
    {
        // Stored as given, with no checks, so the name and component may be null.
        m_id = id;
        m_name = name;
        m_component = component;
    }

    /** Returns the component ID. */
    public int getID()
    {
        return m_id;
    }

    /** Returns the component name. */
    public String getName()
    {
        return m_name;
    }

    /** Returns the object that stands for the component. */
    public Object getComponent()
    {
        // Returned as stored, not copied. Changes to a mutable component are seen through every
        // handle that holds it.
        return m_component;
    }

    /** The component ID. */
    protected int m_id;
    /** The component name. */
    protected String m_name;
    /** The object that stands for the component. */
    protected Object m_component;
}
