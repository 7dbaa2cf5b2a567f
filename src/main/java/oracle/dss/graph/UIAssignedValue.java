package oracle.dss.graph;

/**
 * A graph component placed at a value, such as an axis baseline.
 */
public interface UIAssignedValue
{
    /** Returns the value. */
    public double getValue();

    /** Sets the value. */
    public void setValue(double value);
}
