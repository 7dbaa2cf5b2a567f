package oracle.dss.graph;

/**
 * This interface surfaces the data display axis attributes of a Graph.
 * Retrieve a UIDataAxis object via 
 * getUIX1Axis, 
 * getUIY1Axis, or  
 * getUIY2Axis in the UIGraph class.
 */
public interface UIDataAxis extends Line, Visible {

    /**
     * Set the minimum axis value.
     *
     * @param minimum the minimum axis value
     *
     * @see #getAxisMinValue()
     */
    public void setAxisMinValue(double minimum);

    /**
     * Get the minimum axis value.
     *
     * The minimum axis value is the numeric minimum of the axis scale.
     *
     * @return the minimum axis value
     *
     * @see #setAxisMinValue(double)
     */
    public double getAxisMinValue();

    /**
     * Set whether the minimum axis value is auto-scaled.
     *
     * Auto-scaled allows the graph to choose the minimum axis value.
     *
     * @param isAutoScale true if the minimum axis value is auto-scaled, false otherwise
     *
     * @see #isAxisMinAutoScaled()
     */
    public void setAxisMinAutoScaled(boolean isAutoScale);

    /**
     * Get whether the minimum axis value is auto-scaled.
     *
     * Auto-scaled means that the graph chooses the minimum axis value.
     *
     * @return true if the minimum axis value is auto-scaled, false otherwise
     *
     * @see #setAxisMinAutoScaled(boolean)
     */
    public boolean isAxisMinAutoScaled();

    /**
     * Set the maximum axis value.
     *
     * @param maximum the maximum axis value
     *
     * @see #getAxisMaxValue()
     */
    public void setAxisMaxValue(double maximum);

    /**
     * Get the maximum axis value.
     *
     * The maximum axis value is the numeric maximum of the axis scale.
     *
     * @return the maximum axis value
     *
     * @see #setAxisMaxValue(double)
     */
    public double getAxisMaxValue();

    /**
     * Set whether the maximum axis value is auto-scaled.
     *
     * Auto-scaled allows the graph to choose the maximum axis value.
     *
     * @param isAutoScale true if the maximum axis value is auto-scaled, false otherwise
     *
     * @see #isAxisMaxAutoScaled()
     */
    public void setAxisMaxAutoScaled(boolean isAutoScale);

    /**
     * Get whether the maximum axis value is auto-scaled.
     *
     * Auto-scaled means that the graph chooses the maximum axis value.
     *
     * @return true if the maximum axis value is auto-scaled, false otherwise
     *
     * @see #setAxisMaxAutoScaled(boolean)
     */
    public boolean isAxisMaxAutoScaled();

    /**
     * Set the tick step at this axis.
     *
     * @param theNewTickStep the tick step for this axis
     *
     * @see #getMajorTickStep()
     */
    public void setMajorTickStep(double theNewTickStep);

    /**
     * Get the tick step at this axis.
     *
     * @return the tick step along this axis
     *
     * @see #setMajorTickStep(double)
     */
    public double getMajorTickStep();

    /**
     * Set whether the axis is scaled logarithmically along the axis.
     *
     * @param isScaledLogarithmic true to scale this axis logarithmically, false otherwise
     *
     * @see #isScaledLogarithmic()
     */
    public void setScaledLogarithmic(boolean isScaledLogarithmic);

    /**
     * Get whether this axis is scaled logarithmically along the axis.
     *
     * @return true if this axis is scaled logarithmically, false otherwise
     *
     * @see #setScaledLogarithmic(boolean)
     */
    public boolean isScaledLogarithmic();

    /**
     * Set the base for this axis if it is logarithmically scaled.
     *
     * @param base the base for the logarithm along this axis
     *
     * @see #getLogarithmicBase()
     */
    public void setLogarithmicBase(double base);

    /**
     * Get the base for this axis if it is logarithmically scaled.
     *
     * @return the base for the logarithm along this axis
     *
     * @see #setLogarithmicBase(double)
     */
    public double getLogarithmicBase();

    /**
     * Set the automatic calculation of major tick values.
     *
     * @param autoCalculate true if the number of major ticks should be calculated automatically, false otherwise
     *
     * @see #isMajorTickStepAutomatic()
     */
    public void setMajorTickStepAutomatic(boolean autoCalculate);

    /**
     * Get whether the major ticks are automatically sized.
     *
     * @return true if the number of major ticks are calculated automatically, false otherwise
     *
     * @see #setMajorTickStepAutomatic(boolean)
     */
    public boolean isMajorTickStepAutomatic();

    /**
     * This is used to get the data range displayed in the axis shown
     * in the graph.
     *
     * @return An object, of data type DataEndPoints, which represents
     *         the end points of the axis shown in the graph.
     *
     * @see DataEndPoints
     */
    public DataEndPoints getDataEndPoints();

    /**
     * Value of the maximum axis value (automatic), i.e. the data maximum.
     *
     * @return the axis data maximum
     *
     * @see #getAxisMinAutoValue()
     */
    public double getAxisMaxAutoValue();
    
    /**
     * Value of the minimum axis value (automatic), i.e. the data minimum.
     *
     * @return the axis data minimum
     *
     * @see #getAxisMaxAutoValue()
     */
    public double getAxisMinAutoValue();
}
