/*
 * Stand-in for the outside chart engine (package tdg.draw).
 */
package tdg.draw;

/**
 * Stand-in for the chart engine's element name: an object class id, with a series and a group
 * (-1 when the element has none). Two names are equal when all three are.
 */
public class IdentObj
{
    private int m_objectID;
    private int m_seriesID;
    private int m_groupID;

    /** Names the element of an object class. */
    public IdentObj(int objectID) {
        this(objectID, -1, -1);
    }

    /** Names the element of an object class at a series and group. */
    public IdentObj(int objectID, int seriesID, int groupID) {
        m_objectID = objectID;
        m_seriesID = seriesID;
        m_groupID = groupID;
    }

    /** Copies a name. */
    public IdentObj(IdentObj id) {
        this(id.m_objectID, id.m_seriesID, id.m_groupID);
    }

    /** The object class id. */
    public int getObjectID() { return m_objectID; }
    /** The series, or -1. */
    public int getSeriesID() { return m_seriesID; }
    /** Sets the series. */
    public void setSeriesID(int seriesID) { m_seriesID = seriesID; }
    /** The group, or -1. */
    public int getGroupID() { return m_groupID; }
    /** Sets the group. */
    public void setGroupID(int groupID) { m_groupID = groupID; }

    /** Equal when object class, series and group are. */
    public boolean equals(Object o) {
        if (!(o instanceof IdentObj))
            return false;
        IdentObj id = (IdentObj)o;
        return id.m_objectID == m_objectID && id.m_seriesID == m_seriesID && id.m_groupID == m_groupID;
    }

    /** A hash of object class, series and group. */
    public int hashCode() {
        return (m_objectID * 31 + m_seriesID) * 31 + m_groupID;
    }
}
