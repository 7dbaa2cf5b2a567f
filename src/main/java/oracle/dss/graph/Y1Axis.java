package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * Y1Axis is used to format the data values assigned to the Y1 axis of a graph.
 */



public class Y1Axis extends BaseDataAxis implements UIDataAxis {


	
    /**
     * Constructor
     *
     * @param graph  the graph that this Y1Axis is a part of.
     */
    public Y1Axis(Graph graph) {
        // The Y1 handles are taken from m_pfj after super(graph) has run. initDefaultValues comes
        // last and reads only GraphDefaultValues.
        super(graph);
        m_identObj = ((PerspectiveBase)m_pfj).getY1Axis();
        m_identObj2 = ((PerspectiveBase)m_pfj).getY1AxisLine();
        m_labelIdentObj = ((PerspectiveBase)m_pfj).getY1Label(); 

        m_id = 46;

	initDefaultValues();
    }


    /**
     * Captures the defaults that getXML compares against to decide which properties to write.
     * These fields are set only here, so later setter calls do not change them.
     */
    private void initDefaultValues() {
        lineWidth = GraphDefaultValues.getY1AxisLineWidth();
        lineColor = GraphDefaultValues.getY1AxisLineColor();
        axisMinAutoScaled = GraphDefaultValues.isY1AxisMinAutoScaled();
        axisMaxAutoScaled = GraphDefaultValues.isY1AxisMaxAutoScaled();
        majorTickStepAutomatic = GraphDefaultValues.isY1MajorTickStepAutomatic();
        scaledLogarithmic = GraphDefaultValues.isY1AxisScaledLogarithmic();
        logarithmicBase = GraphDefaultValues.getY1AxisLogBase();
        visible = GraphDefaultValues.isY1AxisVisible();
        majorTickStep = GraphDefaultValues.getY1TickStep();
        axisMaxLabelVisible = GraphDefaultValues.isY1AxisMaxLabelVisible();
        axisMinLabelVisible = GraphDefaultValues.isY1AxisMinLabelVisible();
        acsending = GraphDefaultValues.isY1AxisAscending();
        axisLocation = GraphDefaultValues.getY1AxisLocation();
        axisAutoScaledFromZero = GraphDefaultValues.isY1AxisAutoScaledFromZero();
    }


    /**
     * Get whether or not the Y1 axis will be automatically scaled so that zero is included.
     *
     * @return  auto scaling y1 axis to include 0 flag 
     */


    public boolean isAxisAutoScaledFromZero() {
        return ((PerspectiveBase)m_pfj).getY1MustIncludeZero();
    }


    /**
     * SET whether or not the Y1 axis will be automatically scaled so that zero is included.
     *
     * @param   autoScaledFromZero  auto scaling y1 axis to include 0 flag 
     */


    public void setAxisAutoScaledFromZero(boolean autoScaledFromZero) {
        ((PerspectiveBase)m_pfj).setY1MustIncludeZero(autoScaledFromZero);
    }


    /**
     * Get whether or not the Y1 axis automatically adjusts the maximum axis value to fit graph data.
     *
     * @return  auto scaling y1 axis maximum value flag
     */


    public boolean isAxisMaxAutoScaled() {
        return ((PerspectiveBase)m_pfj).getY1ScaleMaxAuto();
    }


    /**
     * SET whether or not the Y1 axis automatically adjusts the maximum axis value to fit graph data.
     *
     * @param   autoScaled auto scaling y1 axis maximum value flag
     */


    public void setAxisMaxAutoScaled(boolean autoScaled) {
        ((PerspectiveBase)m_pfj).setY1ScaleMaxAuto(autoScaled);
    }


    /**
     * Get whether or not the Y1 axis automatically adjusts the minimum axis value to fit graph data.
     *
     * @return  auto scaling y1 axis minimum value flag
     */


    public boolean isAxisMinAutoScaled() {
        return ((PerspectiveBase)m_pfj).getY1ScaleMinAuto();
    }


    /**
     * SET whether or not the Y1 axis automatically adjusts the minimum axis value to fit graph data.
     *
     * @param   autoScaled auto scaling y1 axis minimum value flag
     */


    public void setAxisMinAutoScaled(boolean autoScaled) {
        ((PerspectiveBase)m_pfj).setY1ScaleMinAuto(autoScaled);
    }


    /**
     * Get the actual maximum Y1 axis value that the graph will be scaled to if auto scaling is enabled.
     *
     * @return  auto scaling value of max value of y1 axis
     */


    public double getAxisMaxAutoValue() {
        // The auto maximum is read from the computed layout, so placement is calculated first
        // whenever m_pfj reports it is not calculated. This call can therefore trigger a full
        // placement pass.
        if (m_pfj.isCalculated() == false) {
            m_graph.calculatePlacement();
        }
        return ((Perspective)m_pfj).getY1ScaleMaxAutoValue();
    }

    /**
     * Get the maximum Y1 axis value. For graph type 102 the auto scale value is returned instead of the value that
     * was set.
     *
     * @return  fixed value of max value of y1 axis
     */


    public double getAxisMaxValue() {
        // For graph type 102 this returns the auto value, which may run calculatePlacement. getXML
        // then saves that auto value as axisMaxValue.
        if (m_graph.getGraphType() == Graph.PARETO) {
	    return getAxisMaxAutoValue();	
        } else {
            return ((PerspectiveBase)m_pfj).getY1ScaleMax();
        }

    }


    /**
     * Set the maximum Y1 axis value. For graph type 102 an error is logged after the value is set.
     *
     * @param   max  maximum value of y1 axis which needs to be set.
     */


    public void setAxisMaxValue(double max) {
        ((PerspectiveBase)m_pfj).setY1ScaleMax(max);
         if (m_graph.getGraphType() == Graph.PARETO) {
            m_graph.getErrorHandler().log("Current graph type doesn't support set Y1 axis maximum value", getClass().getName(), "setAxisMaxValue (double value)");
        }
    }


    /**
     * Get the actual minimum Y1 axis value that the graph will be scaled to if auto scaling is enabled.
     *
     * @return  min value of y1 axis if graph is auto scaled
     */


    public double getAxisMinAutoValue() {
        // As with the maximum, placement runs before the auto minimum is read if it has not been
        // calculated.
        if (m_pfj.isCalculated() == false) {
            m_graph.calculatePlacement();
        }
        return ((Perspective)m_pfj).getY1ScaleMinAutoValue();
    }


    /**
     * Get the minimum Y1 axis value. For graph type 102 the auto scale value is returned instead of the value that
     * was set.
     *
     * @return  min value of the y1 axis
     */


    public double getAxisMinValue() {
         if (m_graph.getGraphType() == Graph.PARETO) {
	    return getAxisMinAutoValue();
        } else {
            return ((PerspectiveBase)m_pfj).getY1ScaleMin();
        }
    }


    /**
     * Set the minimum Y1 axis value. For graph type 102 an error is logged after the value is set.
     *
     * @param   min  numeric value of min value of y1 axis
     */


    public void setAxisMinValue(double min) {
        ((PerspectiveBase)m_pfj).setY1ScaleMin(min);
         if (m_graph.getGraphType() == Graph.PARETO) {
            m_graph.getErrorHandler().log("Current graph type doesn't support set Y1 axis minimum value", getClass().getName(), "setAxisMinValue (double value)");
        }
    }


    /**
     * Get the value of the major tick step of the Y1 axis major grid.
     *
     * @return  the value of the major tick step size of the y1 axis 
     */


    public double getMajorTickStep() {
        // Placement runs before the step is read even when the step is fixed, so reading a fixed
        // step can trigger layout.
        if (m_pfj.isCalculated() == false) {
            m_graph.calculatePlacement();
        }

        return ((PerspectiveBase)m_pfj).getY1MajorGridStep();
    }


    /**
     * Set the value of the major tick step of the y1 axis major grid.
     *
     * @param   step  numeric value of the y1 axis major tick step
     */


    public void setMajorTickStep(double step) {
        // A negative step is logged and ignored, and the previous step stays. Zero is accepted and
        // passed on.
        if (step < 0) {
            m_graph.getErrorHandler().log("invalid major tick step", getClass().getName(), "setMajorTickStep (double value)");
        } else {
            ((PerspectiveBase)m_pfj).setY1MajorGridStep(step);

        }
    }


    /**
     * Get whether or not the Y1 axis major tick step value is automatically calculated.
     *
     * @return  auto scaling flag of y1 major grid tick step
     */


    public boolean isMajorTickStepAutomatic() {
        return ((PerspectiveBase)m_pfj).getY1MajorGridStepAuto();
    }


    /**
     * Set whether or not the Y1 axis major tick step value is automatically calculated.
     *
     * @param   auto auto scaling of y1 major tick step
     */


    public void setMajorTickStepAutomatic(boolean auto) {
        ((PerspectiveBase)m_pfj).setY1MajorGridStepAuto(auto);
    }


     /**
      * Show / Hide the y1 Axis
      *
      * @param visible visibility of y1 axis
      */


    public void setVisible(boolean visible) {
        // Besides the axis itself, visibility also sets the Y1 label display and the Y1 major grid
        // display. Y1MajorTick.isVisible reads the same major grid flag, so hiding the axis also
        // hides its major ticks.
        super.setVisible(visible);
        ((PerspectiveBase)m_pfj).setY1LabelDisplay(visible);
        ((PerspectiveBase)m_pfj).setY1MajorGridDisplay(visible);
    }


    /**
     * Set the attributes of this y1Axis.
     * @param  objNode  The ObjectNode containing this object's properties.
     * @param  cssPath  passed on to the view format.
     * @param  pathSize passed on to the view format.
     */


    protected void setXML(ObjectNode objNode, String cssPath, int pathSize) {
        ObjectNode viewFormatNode;
        // The view format is applied first. Every other property is optional and is applied only
        // when present.
        viewFormatNode = objNode.getPropertyValueAsObjectNode("ViewFormat", true);
        if (viewFormatNode != null) {
            getViewFormat().setXML(viewFormatNode, cssPath, pathSize);
        }

        PropertyNode LineWidthProp = objNode.getProperty("lineWidth");
        if (LineWidthProp != null) {
            setLineWidth(LineWidthProp.getValueAsInteger());
        }

        PropertyNode LineColorProp = objNode.getProperty("lineColor");
        if (LineColorProp != null) {
            // new Color(int) uses only the low 24 bits and makes the colour opaque, so any alpha
            // in the saved hex text is dropped on load.
            setLineColor(new Color(BaseGraphComponent.hexStringToInt(LineColorProp.getValueAsString())));
        }

        // Each auto-scale flag is applied before its fixed value, in the same order getXML writes
        // them.
        PropertyNode AxisMinAutoScaledProp = objNode.getProperty("axisMinAutoScaled");
        if (AxisMinAutoScaledProp != null) {
            setAxisMinAutoScaled(AxisMinAutoScaledProp.getValueAsBoolean());
        }
        // On graph type 102 the value is still stored, but setAxisMinValue logs an error, so
        // loading a saved minimum on such a graph logs one.
        PropertyNode AxisMinValueProp = objNode.getProperty("axisMinValue");
        if (AxisMinValueProp != null) {
            setAxisMinValue(AxisMinValueProp.getValueAsDouble());
        }

        PropertyNode AxisAutoScaledProp = objNode.getProperty("axisMaxAutoScaled");
        if (AxisAutoScaledProp != null) {
            setAxisMaxAutoScaled(AxisAutoScaledProp.getValueAsBoolean());
        }
        PropertyNode AxisMaxValueProp = objNode.getProperty("axisMaxValue");
        if (AxisMaxValueProp != null) {
            setAxisMaxValue(AxisMaxValueProp.getValueAsDouble());
        }

        PropertyNode AxisMaxLabelVisibleProp = objNode.getProperty("axisMaxLabelVisible");
        if (AxisMaxLabelVisibleProp != null) {
            setAxisMaxLabelVisible(AxisMaxLabelVisibleProp.getValueAsBoolean());
        }
        PropertyNode AxisMinLabelVisibleProp = objNode.getProperty("axisMinLabelVisible");
        if (AxisMinLabelVisibleProp != null) {
            setAxisMinLabelVisible(AxisMinLabelVisibleProp.getValueAsBoolean());
        }
        PropertyNode MajorTickStepAutomaticProp = objNode.getProperty("majorTickStepAutomatic");
        if (MajorTickStepAutomaticProp != null) {
            setMajorTickStepAutomatic(MajorTickStepAutomaticProp.getValueAsBoolean());
        }
        // A negative saved step is rejected by setMajorTickStep and only logged.
        PropertyNode MajorTickStepProp = objNode.getProperty("majorTickStep");
        if (MajorTickStepProp != null) {
            setMajorTickStep(MajorTickStepProp.getValueAsDouble());
        }
        PropertyNode scaledLogarithmicProp = objNode.getProperty("scaledLogarithmic");
        if (scaledLogarithmicProp != null) {
            setScaledLogarithmic(scaledLogarithmicProp.getValueAsBoolean());
        }
        PropertyNode logarithmicBaseProp = objNode.getProperty("logarithmicBase");
        if (logarithmicBaseProp != null) {
            setLogarithmicBase(logarithmicBaseProp.getValueAsDouble());
        }
        PropertyNode autoScaledFromZeroProp = objNode.getProperty("axisAutoScaledFromZero");
        if (autoScaledFromZeroProp != null) {
            setAxisAutoScaledFromZero(autoScaledFromZeroProp.getValueAsBoolean());
        }
        PropertyNode ascendingProp = objNode.getProperty("ascending");
        if (ascendingProp != null) {
            setAscending(ascendingProp.getValueAsBoolean());
        }
        // The text goes through convertAxisLocationToInt, the counterpart of the
        // convertAxisLocationToString call in getXML.
        PropertyNode AxisLocationProp = objNode.getProperty("axisLocation");
        if (AxisLocationProp != null) {
            setAxisLocation(convertAxisLocationToInt(AxisLocationProp.getValueAsString()));
        }
        // visible is applied last. setVisible also sets the Y1 label and major grid display, so it
        // overrides any major grid visibility set earlier on the same graph.
        PropertyNode visibleProp = objNode.getProperty("visible");
        if (visibleProp != null) {
            setVisible(visibleProp.getValueAsBoolean());
        }
    }


    /**
     * get the ObjectNode which represents the Y1Axis properties.
     *
     * @param  bForceCreate flag to force node creation.
     * @return ObjectNode of the Y1Axis, or null if no property needs to be written.
     */
    protected ObjectNode getXML(boolean bForceCreate) {
        // A property is written only when it differs from the defaults captured at construction,
        // unless bForceCreate is set.
        ObjectNode objNode = new ObjectNode("Y1Axis");
        boolean bAddIt = false;
        

        if (bForceCreate || (lineWidth != getLineWidth())) {
            objNode.addProperty("lineWidth", getLineWidth());
            bAddIt = true;
        }
        if (bForceCreate || (!lineColor.equals(getLineColor()))) {
            objNode.addProperty("lineColor", BaseGraphComponent.toHexString(getLineColor().getRGB()));
            bAddIt = true;
        }
        if (bForceCreate || (axisMinAutoScaled != isAxisMinAutoScaled())) {
            objNode.addProperty("axisMinAutoScaled", isAxisMinAutoScaled());
            bAddIt = true;
        }
        // No default is kept for the fixed minimum, so it is written whenever the minimum is not
        // auto-scaled, even if it is unchanged.
        if (bForceCreate || (!isAxisMinAutoScaled())) {
            objNode.addProperty("axisMinValue", getAxisMinValue());
            bAddIt = true;
        }

        if (bForceCreate || (axisMaxAutoScaled != isAxisMaxAutoScaled())) {
            objNode.addProperty("axisMaxAutoScaled", isAxisMaxAutoScaled());
            bAddIt = true;
        }
        // The same applies to the maximum. On graph type 102 getAxisMaxValue yields the auto value
        // here, which may run placement.
        if (bForceCreate || (!isAxisMaxAutoScaled())) {
            objNode.addProperty("axisMaxValue", getAxisMaxValue());
            bAddIt = true;
        }

        if (bForceCreate || (axisMaxLabelVisible != isAxisMaxLabelVisible())) {
            objNode.addProperty("axisMaxLabelVisible", isAxisMaxLabelVisible());
            bAddIt = true;
        }
        if (bForceCreate || (axisMinLabelVisible != isAxisMinLabelVisible())) {
            objNode.addProperty("axisMinLabelVisible", isAxisMinLabelVisible());
            bAddIt = true;
        }

        if (bForceCreate || (majorTickStepAutomatic != isMajorTickStepAutomatic())) {
            objNode.addProperty("majorTickStepAutomatic", isMajorTickStepAutomatic());
            bAddIt = true;
        }
        // The fixed step is written whenever the step is not automatic, and getMajorTickStep may
        // run placement at this point.
        if (bForceCreate || (!isMajorTickStepAutomatic())) {
            objNode.addProperty("majorTickStep", getMajorTickStep());
            bAddIt = true;
        }
        if (bForceCreate || (scaledLogarithmic != isScaledLogarithmic())) {
            objNode.addProperty("scaledLogarithmic", isScaledLogarithmic());
            bAddIt = true;
        }

        // Doubles are compared exactly, so any difference from the default base is written.
        if (bForceCreate || (logarithmicBase != getLogarithmicBase())) {
            objNode.addProperty("logarithmicBase", getLogarithmicBase());
            bAddIt = true;
        }
        if (bForceCreate || (axisAutoScaledFromZero != isAxisAutoScaledFromZero())) {
            objNode.addProperty("axisAutoScaledFromZero", isAxisAutoScaledFromZero());
            bAddIt = true;
        }
        if (bForceCreate || (acsending != isAscending())) {
            objNode.addProperty("ascending", isAscending());
            bAddIt = true;
        }
        if (bForceCreate || (axisLocation != getAxisLocation())) {
            objNode.addProperty("axisLocation", convertAxisLocationToString(getAxisLocation()));
            bAddIt = true;
        }
        if (bForceCreate || (visible != isVisible())) {
            objNode.addProperty("visible", isVisible());
            bAddIt = true;
        }

        // A non-null view format node counts as a change, so the axis node is returned even when
        // all its own properties match the defaults.
        ObjectNode viewFormatNode = getViewFormat().getXML(bForceCreate);
        if (viewFormatNode != null) {
            objNode.addProperty(viewFormatNode);
            bAddIt = true;
        }


        // Returns null when nothing differs and bForceCreate is false, so the caller can leave the
        // element out.
        return (bAddIt == true ? objNode : null);
    }

    // default values, used to decide which properties getXML writes
    protected int lineWidth;
    protected Color lineColor;
    protected boolean axisMinAutoScaled;
    protected boolean axisMaxAutoScaled;
    protected boolean majorTickStepAutomatic;
    protected boolean scaledLogarithmic;
    protected double logarithmicBase;
    protected boolean axisAutoScaledFromZero;

    protected boolean axisMaxLabelVisible;
    protected boolean axisMinLabelVisible;
    protected boolean acsending;
    protected int axisLocation;
    protected double majorTickStep;
    protected boolean visible;
   

}
