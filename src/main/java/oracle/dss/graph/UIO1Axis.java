package oracle.dss.graph;

/**
 * The user interface view of the ordinal axis.
 */
public interface UIO1Axis extends Line, Visible
{
}
