package oracle.dss.graph;

/**
 * Shows a graph only some of the measures in its data, and maps the positions it shows back to
 * the positions in the data access.
 *
 * @see Graph#getDataFilter
 */
public interface DataFilter
{
    /** Returns the measures shown for the current graph type. */
    public int[] getMeasures();

    /** Sets the measures shown for the current graph type, out of totalMeasures. */
    public void setMeasures(int[] measures, int totalMeasures);

    /** Returns the data access column of a shown column. */
    public int getDataAccessColumn(int index);

    /** Returns the data access row of a shown row. */
    public int getDataAccessRow(int index);
}
