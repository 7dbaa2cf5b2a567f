package oracle.dss.graph;

/**
 * The largest and smallest data values shown against an axis.
 *
 * @see UIDataAxis#getDataEndPoints
 */
public class DataEndPoints
{
    /** The largest data value. */
    public double maximum;
    /** The smallest data value. */
    public double minimum;

    /**
     * Creates the end points, largest value first.
     */
    public DataEndPoints(double maximum, double minimum)
    {
        // The maximum comes first. Nothing checks that maximum is at least minimum, so swapped
        // arguments keep the swapped values.
        this.maximum = maximum;
        this.minimum = minimum;
    }
}
