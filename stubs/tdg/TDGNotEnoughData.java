/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

/**
 * Stand-in for the chart engine's report of a data grid too small for the chart.
 */
public class TDGNotEnoughData
{
    /** Whether there are enough rows. */
    public boolean bEnoughRowsOfData;
    /** Whether there are enough columns. */
    public boolean bEnoughColsOfData;
    /** The rows there are. */
    public int nNumActualRowsOfData;
    /** The columns there are. */
    public int nNumActualColsOfData;
    /** The rows the chart needs. */
    public int nNumNeededRowsOfData;
    /** The columns the chart needs. */
    public int nNumNeededColsOfData;
}
