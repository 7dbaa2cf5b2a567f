package oracle.dss.dataView;

import java.awt.Component;
import java.awt.event.KeyEvent;

/**
 * A key event on a view, with the handle of the view component that has the
 * focus.
 */
public class ViewKeyEvent extends KeyEvent
{
    /**
     * Creates an event from an AWT key event.
     * @param e         the AWT key event
     * @param component the handle of the component that has the focus
     */
    public ViewKeyEvent(KeyEvent e, ComponentHandle component)
    {
        // The source must be a Component. Modifiers are passed in extended form, and the key
        // location is copied; the consumed state of the AWT event is not.
        super((Component)e.getSource(), e.getID(), e.getWhen(), e.getModifiersEx(), e.getKeyCode(),
              e.getKeyChar(), e.getKeyLocation());
        m_componentHandle = component;
    }

    /** Returns the handle of the component that has the focus. */
    public ComponentHandle getComponentHandle()
    {
        return m_componentHandle;
    }

    protected ComponentHandle m_componentHandle;
}
