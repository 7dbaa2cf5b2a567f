package oracle.dss.dataView;

import java.util.EventListener;

import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.WaitDataAvailableEvent;

/**
 * Listener of a view's model: it hears of the data events of the model's
 * data director.
 */
public interface ModelListener extends EventListener
{
    /** The data of the model changed. */
    public void modelDataChanged(DataChangedEvent event);

    /** Data became available. */
    public void modelDataAvailable(DataAvailableEvent event);

    /** Data is being fetched; the view should show that it waits. */
    public void modelWaitDataAvailable(WaitDataAvailableEvent event);
}
