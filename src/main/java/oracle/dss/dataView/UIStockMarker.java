package oracle.dss.dataView;

import java.awt.Color;

/**
 * The markers of a stock graph, drawn in one colour for a rising and
 * another for a falling value.
 */
public interface UIStockMarker
{
    /** Returns the colour of a falling value. */
    public Color getFallingColor();

    /** Sets the colour of a falling value. */
    public void setFallingColor(Color color);

    /** Returns the colour of a rising value. */
    public Color getRisingColor();

    /** Sets the colour of a rising value. */
    public void setRisingColor(Color color);

    /**
     * Returns the type of the marker of a data value.
     * @param group  the group of the value
     * @param series the series of the value
     */
    public int getStockMarkerType(int group, int series);
}
