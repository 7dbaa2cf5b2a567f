/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

import java.awt.event.MouseEvent;

/**
 * Stand-in for the mouse state that the chart engine's view reports: the mouse event and the
 * element under the mouse.
 */
public class TDGMouseState
{
    private MouseEvent m_event;
    private int m_objectID;
    private int m_seriesID;
    private int m_groupID;
    private int m_deadZone;

    /** The state of a mouse event over an element (deadZone: the part of a line, 0 for none). */
    public TDGMouseState(MouseEvent event, int objectID, int seriesID, int groupID, int deadZone) {
        m_event = event;
        m_objectID = objectID;
        m_seriesID = seriesID;
        m_groupID = groupID;
        m_deadZone = deadZone;
    }

    /** The mouse event. */
    public MouseEvent getMouseEvent() { return m_event; }
    /** The object class id of the element under the mouse. */
    public int getElementObjectID() { return m_objectID; }
    /** The series of the element under the mouse, or -1. */
    public int getElementSeriesID() { return m_seriesID; }
    /** The group of the element under the mouse, or -1. */
    public int getElementGroupID() { return m_groupID; }
    /** The part of a line under the mouse, or 0. */
    public int getDeadZoneMouseLocation() { return m_deadZone; }
}
