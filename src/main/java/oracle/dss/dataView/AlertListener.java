package oracle.dss.dataView;

import java.util.EventListener;

/**
 * Listener for the alerts of a view.
 */
public interface AlertListener extends EventListener
{
    /** The view raised an alert. */
    public void alert(AlertEvent e);
}
