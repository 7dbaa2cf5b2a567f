package oracle.dss.graph;

/**
 * The user interface view of the text shown at the data markers.
 */
public interface UIMarkerText extends UIGraphFontAttribute, Visible
{
    /** Returns where the text is placed. */
    public int getMarkerTextPlace();

    /** Sets where the text is placed. */
    public void setMarkerTextPlace(int place);
}
