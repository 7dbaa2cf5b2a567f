/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

/**
 * Stand-in for a range of the chart engine's data grid.
 */
public class DataRange
{
    private int m_colStart;
    private int m_colStop;

    /** The columns from colStart to colStop. */
    public DataRange(int colStart, int colStop) {
        m_colStart = colStart;
        m_colStop = colStop;
    }

    /** The first column. */
    public int getColStart() { return m_colStart; }
    /** The last column. */
    public int getColStop() { return m_colStop; }
}
