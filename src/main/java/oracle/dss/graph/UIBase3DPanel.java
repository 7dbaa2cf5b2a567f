package oracle.dss.graph;

/**
 * The user interface view of a panel of the 3D cube (floor and walls).
 */
public interface UIBase3DPanel extends UIBaseFrame
{
    /** Tells whether the floor and walls share their properties. */
    public boolean isSharePanelProperties();

    /** Sets whether the floor and walls share their properties. */
    public void setSharePanelProperties(boolean share);
}
