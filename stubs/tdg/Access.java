/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

/**
 * Stand-in for the chart engine's access to the data of a view.
 */
public class Access
{
    private Perspective m_view;

    /** The access to the data of a view. */
    public Access(Perspective view) {
        m_view = view;
    }

    /** The number of series in the data. */
    public int getNumTotalSeries() {
        if (m_view.m_data == null)
            return 0;
        return m_view.getSeriesAreRows() ? m_view.m_data.getRows() : m_view.m_data.getColumns();
    }

    /** The groups of the data of a view. */
    public DataRange getViewableDataRangeSG(Perspective view) {
        int groups = view.m_data == null ? 0 : view.getSeriesAreRows() ? view.m_data.getColumns() : view.m_data.getRows();
        return new DataRange(0, groups - 1);
    }
}
