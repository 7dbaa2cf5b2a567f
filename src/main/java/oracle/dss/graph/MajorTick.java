package oracle.dss.graph;

/**
 * The major tick marks of an axis.
 */
public interface MajorTick extends Line, Visible
{
    /** Sets how the tick marks are drawn (one of the GS_ values of BaseGraphComponent). */
    public void setTickStyle(int style);
}
