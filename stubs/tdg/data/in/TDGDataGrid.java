/*
 * Stand-in for the outside chart engine (package tdg.data.in).
 */
package tdg.data.in;

/**
 * Stand-in for the chart engine's data source: a grid of values with labels.
 */
public interface TDGDataGrid
{
    /** The number of rows. */
    public int getRows();
    /** The number of columns. */
    public int getColumns();
    /** The value at row and column (a Number, or null). */
    public Object getValue(int row, int column);
    /** The label of a row. */
    public String rowLabel(int row);
    /** The label of a column. */
    public String columnLabel(int column);
}
