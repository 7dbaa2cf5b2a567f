/*
 * Stand-in for the outside chart engine (package tdg.data.in).
 */
package tdg.data.in;

/**
 * Stand-in for the chart engine's data source of a pie-bar chart.
 */
public interface TDGDataGridPieBar
{
    /** The label of the bar segment. */
    public String getPieBarLabel();
}
