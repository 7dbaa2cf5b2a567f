package oracle.dss.dataView;

/**
 * Handle of a component that shows one data value: it carries the row and
 * column of the value and the group and series it is drawn in.
 */
public class DataComponentHandle extends ComponentHandle
{
    /**
     * Creates a handle.
     * @param id        the component ID
     * @param name      the component name
     * @param component the object that stands for the component
     * @param row       the row of the data value
     * @param column    the column of the data value
     * @param group     the group of the data value
     * @param series    the series of the data value
     */
    public DataComponentHandle(int id, String name, Object component, int row, int column,
                               int group, int series)
    {
        // The row and column locate the value in the data, while the group and series say where it
        // is drawn, so the two pairs need not agree.
        super(id, name, component);
        m_row = row;
        m_column = column;
        m_group = group;
        m_series = series;
    }



    /** Returns the group of the data value. */
    public int getGroup()
    {
        return m_group;
    }

    /** Returns the series of the data value. */
    public int getSeries()
    {
        return m_series;
    }

    /**
     * Tells whether the component belongs to its series, so that a change
     * made through it applies to the whole series. True unless set otherwise.
     */
    public boolean isSeriesComponent()
    {
        return m_seriesComponent;
    }

    /** Sets whether the component belongs to its series. */
    public void setSeriesComponent(boolean seriesComponent)
    {
        // Setting false makes changes through this handle apply to this one data value rather than
        // the whole series.
        m_seriesComponent = seriesComponent;
    }

    protected int m_row;
    protected int m_column;
    protected int m_group;
    protected int m_series;
    /**
     * True by default, so a new handle counts as a series component until
     * setSeriesComponent(false) is called.
     */
    protected boolean m_seriesComponent = true;
}
