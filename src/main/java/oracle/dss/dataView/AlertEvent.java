package oracle.dss.dataView;

import java.util.EventObject;

/**
 * Event that a view sends to its <code>AlertListener</code>s when something
 * needs the user's attention, such as text that does not fit.
 */
public class AlertEvent extends EventObject
{
    /**
     * Creates an event.
     * @param source    the view
     * @param alertType the type of the alert
     */
    public AlertEvent(Object source, int alertType)
    {
        super(source);
        // Any int is accepted. The meaning of each type is left to the view that sends the event.
        m_alertType = alertType;
    }

    /** Returns the type of the alert. */
    public int getAlertType()
    {
        return m_alertType;
    }

    protected int m_alertType;
}
