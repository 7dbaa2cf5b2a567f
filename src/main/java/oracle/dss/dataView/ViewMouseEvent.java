package oracle.dss.dataView;

import java.awt.Component;
import java.awt.event.MouseEvent;

/**
 * A mouse event on a view, with the handle of the view component under the
 * mouse.
 */
public class ViewMouseEvent extends MouseEvent
{
    /**
     * Creates an event from an AWT mouse event.
     * @param e         the AWT mouse event
     * @param component the handle of the component under the mouse
     */
    public ViewMouseEvent(MouseEvent e, ComponentHandle component)
    {
        // The source must be a Component. Coordinates, click count, popup trigger and button are
        // copied; the consumed state of the AWT event is not.
        super((Component)e.getSource(), e.getID(), e.getWhen(), e.getModifiersEx(), e.getX(), e.getY(),
              e.getClickCount(), e.isPopupTrigger(), e.getButton());
        m_componentHandle = component;
    }

    /** Returns the handle of the component under the mouse. */
    public ComponentHandle getComponentHandle()
    {
        return m_componentHandle;
    }

    protected ComponentHandle m_componentHandle;
}
