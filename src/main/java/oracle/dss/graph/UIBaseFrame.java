package oracle.dss.graph;

/**
 * The user interface view of a frame, such as the plot area or the pie frame.
 */
public interface UIBaseFrame extends Border, Fill
{
    /** Makes the fill transparent or not. */
    public void setFillTransparent(boolean transparent);
}
