package oracle.dss.dataView;

import java.util.EventListener;

/**
 * Listener for the events that a controller sends about the components of a
 * view. A listener may consume an event sent before an action to veto it.
 */
public interface ControllerListener extends EventListener
{
    /** A component is about to be resized; the event is a <code>SizeEvent</code>. */
    public void componentSizing(ControllerEvent e);

    /** A component has been resized; the event is a <code>SizeEvent</code>. */
    public void componentSized(ControllerEvent e);

    /** A component is about to be selected; the event is a <code>SelectEvent</code>. */
    public void componentSelecting(ControllerEvent e);

    /** A component has been selected; the event is a <code>SelectEvent</code>. */
    public void componentSelected(ControllerEvent e);

    /** A popup menu is about to be shown. */
    public void popupTriggering(ControllerEvent e);

    /** A popup menu has been triggered. */
    public void popupTriggered(ControllerEvent e);
}
