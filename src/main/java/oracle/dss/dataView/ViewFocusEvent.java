package oracle.dss.dataView;

import java.awt.Component;
import java.awt.event.FocusEvent;

/**
 * A focus event on a view, with the handle of the view component that gained
 * or lost the focus.
 */
public class ViewFocusEvent extends FocusEvent
{
    /**
     * Creates an event from an AWT focus event.
     * @param e         the AWT focus event
     * @param component the handle of the component
     */
    public ViewFocusEvent(FocusEvent e, ComponentHandle component)
    {
        // The source must be a Component, or the cast throws ClassCastException. The id, temporary
        // flag and opposite component are copied; the consumed state is not.
        super((Component)e.getSource(), e.getID(), e.isTemporary(), e.getOppositeComponent());
        m_componentHandle = component;
    }

    /** Returns the handle of the component that gained or lost the focus. */
    public ComponentHandle getComponentHandle()
    {
        return m_componentHandle;
    }

    protected ComponentHandle m_componentHandle;
}
