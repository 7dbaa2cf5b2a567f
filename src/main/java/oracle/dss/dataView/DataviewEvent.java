package oracle.dss.dataView;

import java.util.EventObject;

/**
 * Event that a view sends to its <code>ViewListener</code>s, such as at the
 * beginning and end of printing.
 */
public class DataviewEvent extends EventObject
{
    /**
     * Creates an event.
     * @param source the source of the event
     */
    public DataviewEvent(Object source)
    {
        // Holds nothing but its source, so the kind of event is not stored in the object.
        super(source);
    }
}
