package oracle.dss.graph;

/**
 * The user interface view of the legend text.
 */
public interface UILegendText extends UIGraphFontAttribute
{
    /** Returns the horizontal alignment of the text. */
    public int getHorizontalAlignment();

    /** Sets the horizontal alignment of the text. */
    public void setHorizontalAlignment(int alignment);
}
