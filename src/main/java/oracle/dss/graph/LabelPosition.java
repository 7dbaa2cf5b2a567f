package oracle.dss.graph;

/**
 * A graph component whose labels have a position.
 */
public interface LabelPosition
{
    /** Returns the position of the labels. */
    public int getLabelPosition();

    /** Sets the position of the labels. */
    public void setLabelPosition(int position);
}
