package oracle.dss.dataView;

import java.util.EventObject;

/**
 * Event that a controller sends to its <code>ControllerListener</code>s about
 * a component of a view. A listener may consume the event to veto the action
 * it announces.
 */
public class ControllerEvent extends EventObject
{
    /**
     * Creates an event.
     * @param source    the source of the event
     * @param component the handle of the component the event is about
     */
    public ControllerEvent(Object source, ComponentHandle component)
    {
        // The handle is kept as given; null is not checked.
        super(source);
        m_componentHandle = component;
    }

    /** Returns the handle of the component the event is about. */
    public ComponentHandle getComponentHandle()
    {
        return m_componentHandle;
    }

    /** Consumes the event, vetoing the action it announces. */
    public void consume()
    {
        // Nothing clears the flag, so a veto from one listener stays in force for every listener
        // that sees the event after it.
        m_consumed = true;
    }

    /** Tells whether a listener consumed the event. */
    public boolean isConsumed()
    {
        return m_consumed;
    }

    protected ComponentHandle m_componentHandle;
    protected boolean m_consumed = false;
}
