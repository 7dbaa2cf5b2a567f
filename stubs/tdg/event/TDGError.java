/*
 * Stand-in for the outside chart engine (package tdg.event).
 */
package tdg.event;

import java.util.EventObject;

/**
 * Stand-in for an error report of the chart engine's view.
 */
public class TDGError extends EventObject
{
    private int m_id;

    /** An error of source with an id. */
    public TDGError(Object source, int id) {
        super(source);
        m_id = id;
    }

    /** The id of the error. */
    public int getID() { return m_id; }
}
