package oracle.dss.dataView;

/**
 * Handle of a component that stands for a whole series, such as a legend
 * marker. It carries the series and the edge the series lie on.
 */
public class SeriesComponentHandle extends ComponentHandle
{
    /**
     * Creates a handle.
     * @param id        the component ID
     * @param name      the component name
     * @param component the object that stands for the component
     * @param series    the series
     * @param edge      the edge the series lie on
     */
    public SeriesComponentHandle(int id, String name, Object component, int series, int edge)
    {
        super(id, name, component);
        // Series and edge are stored as given and not checked against the view's data. The getters
        // return them unchanged.
        m_series = series;
        m_edge = edge;
    }

    /** Returns the series. */
    public int getSeries()
    {
        return m_series;
    }

    /** Returns the edge the series lie on. */
    public int getEdge()
    {
        return m_edge;
    }

    protected int m_series;
    protected int m_edge;
}
