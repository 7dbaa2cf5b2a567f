package oracle.dss.dataView;

/**
 * Event sent before and after a
 * component of a view is selected.
 */
public class SelectEvent extends ControllerEvent
{
    /**
     * Creates an event.
     * @param source    the source of the event
     * @param id        0 before and 1 after the change
     * @param component the handle of the component
     */
    public SelectEvent(Object source, int id, ComponentHandle component)
    {
        super(source, component);
        // The id is kept as given: 0 marks the event before the change and 1 the one after. No
        // other value is checked.
        m_id = id;
    }

    /** Returns 0 before and 1 after the change. */
    public int getID()
    {
        return m_id;
    }

    protected int m_id;
}
