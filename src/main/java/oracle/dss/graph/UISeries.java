package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.UISeriesColor;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * The <CODE>UISeries</CODE> interface contains methods that set and get information
 * for the series or set the defaults for all series.
 * @see oracle.dss.graph.Series
 */
public interface UISeries extends UISeriesColor
{
    // Methods for individual series
    /**
     * Sets the color for series <CODE>seriesIndex</CODE>.
     * @param color the value to which to set the color for series <CODE>seriesIndex</CODE>.
     * @param seriesIndex the series for which to set the color.
     * @see #getColor
     */
    public void setColor(Color color, int seriesIndex) throws SeriesOutOfRangeException;

    /**
     * Returns the color for series <CODE>seriesIndex</CODE>.
     * @return the color for series <CODE>seriesIndex</CODE>.
     * @param seriesIndex the series for which to return the color.
     * @see #setColor(Color, int)
     */
    public Color getColor(int seriesIndex) throws SeriesOutOfRangeException;

    /** 
     * Sets the marker type for series <CODE>seriesIndex</CODE> to <CODE>marker</CODE>.  
     * @param marker the marker type.
     * @param seriesIndex the series for which to set the marker.
     * @see #getMarkerType
     */
    public void setMarkerType(int marker, int seriesIndex) throws SeriesOutOfRangeException;

    /**
     * Returns the marker type for series <CODE>seriesIndex</CODE>.
     * @return the marker type for series <CODE>seriesIndex</CODE>.
     * @param seriesIndex the series for which to return the marker.
     * @see #setMarkerType(int, int)
     */
    public int getMarkerType(int seriesIndex) throws SeriesOutOfRangeException;

    /** 
     * Sets the marker shape for series <CODE>seriesIndex</CODE> to <CODE>marker</CODE>.  
     * @param marker the marker shape.
     * @param seriesIndex the series for which to set the marker.
     * @see #getMarkerShape
     */
    public void setMarkerShape(int marker, int seriesIndex) throws SeriesOutOfRangeException;

    /**
     * Returns the marker shape used for series <CODE>seriesIndex</CODE>.
     * @return the marker shape for series <CODE>seriesIndex</CODE>.
     * @param seriesIndex the series for which to return the marker.
     * @see #setMarkerShape(int, int)
     */
    public int getMarkerShape(int seriesIndex) throws SeriesOutOfRangeException;

    /** 
     * Sets the width used for the lines of series <CODE>seriesIndex</CODE> to <CODE>width</CODE>.
     * @param width the width used for the lines.
     * @param seriesIndex the series for which to set the line width.
     * @see #getLineWidth
     */
    public void setLineWidth(int width, int seriesIndex) throws SeriesOutOfRangeException;

    /**
     * Returns the width used for the lines of series <CODE>seriesIndex</CODE>.
     * @return the width used for the lines of series <CODE>seriesIndex</CODE>.
     * @param seriesIndex the series for which to return the line width.
     * @see #setLineWidth(int, int)
     */
    public int getLineWidth(int seriesIndex) throws SeriesOutOfRangeException;

    /** 
     * Specifies whether to add series <CODE>seriesIndex</CODE> to the Y2 axis.
     * @param value Set to <CODE>true</CODE> to add series <CODE>seriesIndex</CODE> to
     * the Y2 axis.  Set to <CODE>false</CODE> to remove the series.
     * @param seriesIndex the series to which to add the Y2 axis.
     * @see #isAssignedToY2
     */
    public void setAssignedToY2(boolean value, int seriesIndex) throws SeriesOutOfRangeException;

    /** 
     * Specifies whether series <CODE>seriesIndex</CODE> is added to the Y2 axis.
     * @return <CODE>true</CODE> if the series is assigned to the Y2 axis.
     * @param seriesIndex the series whose data is returned.
     * @exception SeriesOutOfRangeException if SeriesOutOfRangeException is thrown.
     * @see #setAssignedToY2(boolean, int)
     */
    public boolean isAssignedToY2(int seriesIndex) throws SeriesOutOfRangeException;

    /** 
     * Sets the fitline type for series <CODE>seriesIndex</CODE> to <CODE>fitlineType</CODE>.  
     * @param fitlineType one of the values in {@link GraphConstants}.
     * @param seriesIndex the series for which to set the fitline type.
     * @see #getFitlineType
     */
    public void setFitlineType(int fitlineType, int seriesIndex) throws SeriesOutOfRangeException;

    /** 
     * Returns the fitline type for series <CODE>seriesIndex</CODE>.
     * @return one of the values in {@link GraphConstants}.
     * @param seriesIndex the series whose data is returned.
     * @exception SeriesOutOfRangeException if SeriesOutOfRangeException is thrown.
     * @see #setFitlineType(int, int)
     */
    public int getFitlineType(int seriesIndex) throws SeriesOutOfRangeException;

    // Methods for series defaults
    /** 
     * Sets the default color for all series to <CODE>color</CODE>.  
     * @param color the default color.
     * @see #getDefaultColor
     */
    public void setDefaultColor(Color color);

    /**
     * Returns the default color for all series.
     * @return the default color for all series.
     * @see #setDefaultColor
     */
    public Color getDefaultColor();

    /** 
     * Sets the default marker type for all series to <CODE>marker</CODE>.  
     * @param marker the default marker type.
     * @see #getDefaultMarkerType
     */
    public void setDefaultMarkerType(int marker);

    /**
     * Returns the default marker type for all series.
     * @return the default marker type for all series.
     * @see #setDefaultMarkerType
     */
    public int getDefaultMarkerType();

    /** 
     * Sets the default marker shape for all series to <CODE>marker</CODE>.  
     * @param marker the default marker shape.
     * @see #getDefaultMarkerShape
     */
    public void setDefaultMarkerShape(int marker);

    /**
     * Returns the default marker shape used for all series.
     * @return the default marker shape for all series.
     * @see #setDefaultMarkerShape
     */
    public int getDefaultMarkerShape();

    /**
     * Sets the default width used for the lines of all series to <CODE>width</CODE>.
     * @param width the default width used for the lines.
     * @see #getDefaultLineWidth
     */
    public void setDefaultLineWidth(int width);

    /**
     * Returns the default width used for the lines of series.
     * @return the default width used for the lines of series.
     * @see #setDefaultLineWidth
     */
    public int getDefaultLineWidth();

    /** 
     * Specifies whether to add a series to the Y2 axis.
     * @param value one of the values in {@link GraphConstants}.
     * @see #getDefaultAssignedToY2
     */
    public void setDefaultAssignedToY2(int value);

    /** 
     * Specifies whether a series is added to the Y2 axis.
     * @return one of the values in {@link GraphConstants}.
     * @see #setDefaultAssignedToY2
     */
    public int getDefaultAssignedToY2();

    /** 
     * Sets the default fitline type for all series to <CODE>fitlineType</CODE>.  
     * @param fitlineType the default fitline type.
     * @see #getDefaultFitlineType
     */
    public void setDefaultFitlineType(int fitlineType);

    /** 
     * Returns the default fitline type for all series.
     * @return the default fitline type for all series.
     * @see #setDefaultFitlineType
     */
    public int getDefaultFitlineType();

}
