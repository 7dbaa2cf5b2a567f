package oracle.dss.graph;

/**
 * The user interface view of the tick labels of a data axis.
 */
public interface UIDataTickLabel extends UIGraphFontAttribute
{
    /** Returns the rotation of the labels. */
    public int getTextRotation();

    /** Sets the rotation of the labels. */
    public void setTextRotation(int rotation);
}
