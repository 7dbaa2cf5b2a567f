package oracle.dss.dataView;

import java.awt.Color;

import oracle.dss.util.SeriesOutOfRangeException;

/**
 * The colours of the series of a view.
 */
public interface UISeriesColor
{
    /**
     * Returns the colour of a series.
     * @param series the series
     */
    public Color getColor(int series) throws SeriesOutOfRangeException;

    /**
     * Sets the colour of a series.
     * @param color  the colour
     * @param series the series
     */
    public void setColor(Color color, int series) throws SeriesOutOfRangeException;
}
