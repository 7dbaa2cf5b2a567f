package oracle.dss.graph;

/**
 * The user interface view of the pie slice labels.
 */
public interface UISliceLabel extends UIGraphFontAttribute
{
    /** Returns what the labels show (one of the LD_ values of BaseGraphComponent). */
    public int getTextType();

    /** Sets what the labels show. */
    public void setTextType(int type);
}
