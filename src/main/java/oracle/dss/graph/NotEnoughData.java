package oracle.dss.graph;

/**
 * Describes data that is too small for the graph type: which edge falls short (1 columns, 2 rows,
 * 3 both) and the counts required and provided.
 *
 * @see Graph#notEnoughData
 */
public class NotEnoughData
{
    /** 1: not enough columns, 2: not enough rows, 3: neither. */
    public int insufficientDataCondition;
    /** The number of columns in the data. */
    public int actualColumnCount;
    /** The number of columns the graph type needs. */
    public int requiredColumnCount;
    /** The number of rows in the data. */
    public int actualRowCount;
    /** The number of rows the graph type needs. */
    public int requiredRowCount;
}
