/*
 * Stand-in for the outside chart engine (package tdg.event).
 */
package tdg.event;

import java.util.EventObject;

/**
 * Stand-in for an event of the chart engine's view: an id, the object it carries (a mouse or key
 * state, the selection, a data report) and a set of data condition bits.
 */
public class TDGEvent extends EventObject
{
    private int m_id;
    private Object m_dataObject;
    private int m_bitSet;

    /** An event of source with an id, the object it carries and data condition bits. */
    public TDGEvent(Object source, int id, Object dataObject, int bitSet) {
        super(source);
        m_id = id;
        m_dataObject = dataObject;
        m_bitSet = bitSet;
    }

    /** The id of the event. */
    public int getID() { return m_id; }
    /** The object the event carries. */
    public Object getDataObject() { return m_dataObject; }
    /** The data condition bits: 1 zero, 2 negative, 4 null values. */
    public int getBitSet() { return m_bitSet; }
}
