package oracle.dss.dataView;

/**
 * A <code>ControllerListener</code> whose methods do nothing, for listeners
 * that handle only some of the events.
 */
public class ControllerListenerAdapter implements ControllerListener
{
    /** Does nothing. */
    public void componentSizing(ControllerEvent e)
    {
    }

    /** Does nothing. */
    public void componentSized(ControllerEvent e)
    {
    }

    /** Does nothing. */
    public void componentSelecting(ControllerEvent e)
    {
    }

    /** Does nothing. */
    public void componentSelected(ControllerEvent e)
    {
    }

    /** Does nothing. */
    public void popupTriggering(ControllerEvent e)
    {
    }

    /** Does nothing. */
    public void popupTriggered(ControllerEvent e)
    {
    }
}
