/*
 * Stand-in for the outside chart engine (package tdg.draw).
 */
package tdg.draw;

import java.awt.Polygon;

import tdg.VC;

/**
 * Stand-in for an entry of the chart engine's detective list: one laid out element and its
 * outline in virtual coordinates.
 */
public class DetObj
{
    private int m_objectID;
    private int m_seriesID;
    private int m_groupID;
    private Polygon m_shape;

    /** An element and its outline in virtual coordinates. */
    public DetObj(int objectID, int seriesID, int groupID, Polygon shape) {
        m_objectID = objectID;
        m_seriesID = seriesID;
        m_groupID = groupID;
        m_shape = shape;
    }

    /** The object class id. */
    public int getObjectID() { return m_objectID; }
    /** The series, or -1. */
    public int getSeriesID() { return m_seriesID; }
    /** The group, or -1. */
    public int getGroupID() { return m_groupID; }
    /** The outline in the virtual coordinates of vc. */
    public Polygon getShape(VC vc) { return new Polygon(m_shape.xpoints, m_shape.ypoints, m_shape.npoints); }
    /** The black box drawn for the element; this stand-in draws none. */
    public BlackBoxIF getBlackBox() { return null; }
}
