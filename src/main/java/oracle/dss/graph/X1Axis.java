package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * The X1Axis class defines the properties of the X1Axis in the Graph.
 * <br>
 * Use the Graph method getX1Axis() to create an instance of the X1Axis class 
 * in a Graph component.
 * For example, the following code sets the range of values for the X1Axis in a
 * Graph component:
 * <pre>
 * double min, max; //values to be set
 * Graph g = getGraphComponent();
 * g.getX1Axis().setAxisMinAutoScaled(false);
 * g.getX1Axis().setAxisMinValue(min);
 * g.getX1Axis().setAxisMaxAutoScaled(false);
 * g.getX1Axis().setAxisMaxValue(max);
 * g.draw();
 * </pre>
 */
public class X1Axis extends BaseDataAxis 
{
    /**
     * Defaults captured by initDefaultValues. The setters never update these fields. getXML
     * compares each one with the live perspective value and writes only the properties that
     * differ.
     */
    protected int lineWidth;
    protected Color lineColor;
    protected boolean axisMinAutoScaled, axisMaxAutoScaled, axisMaxLabelVisible, axisMinLabelVisible, majorTickStepAutomatic; 
    protected boolean scaledLogarithmic;
    protected double logarithmicBase;

    protected boolean acsending;
    protected int axisLocation;
    protected boolean visible;

    /**
     * Set to true to let the graph define the minimum value to display on the axis
     * of the four axes (X1Axis, X2Axis, Y1Axis, and Y2Axis).
     * When set to <I>true</I>, the specified minimum value for the axis is ignored.
     * When set to <I>false</I>, the specified minimum value for the axis is used for axis 
     * minimum value.
     */
    protected boolean axisAutoScaledFromZero;
    
    /**
     * Creates an X1Axis object from the specified Graph component.
     * @param graph The specified Graph component.
     */
    public X1Axis(Graph graph) 
    {
        super(graph);

        // the view properties objects.
        m_identObj = ((PerspectiveBase)m_pfj).getX1Axis();
        // The axis, its line and its label are separate perspective objects. m_pfj is read only
        // after super(graph) has run.
        m_identObj2 = ((PerspectiveBase)m_pfj).getX1AxisLine();
        m_labelIdentObj = ((PerspectiveBase)m_pfj).getX1Label();

        m_id = 41;
        // The baseline comes from GraphDefaultValues, not from the perspective, so getXML diffs
        // against the library defaults.
        initDefaultValues();
    }

    private void initDefaultValues() 
    {
        lineWidth = GraphDefaultValues.getX1AxisLineWidth();
        lineColor = GraphDefaultValues.getX1AxisLineColor();
        axisMinAutoScaled = GraphDefaultValues.isX1AxisMinAutoScaled();
        axisMaxAutoScaled = GraphDefaultValues.isX1AxisMaxAutoScaled();
        majorTickStepAutomatic = GraphDefaultValues.isX1MajorTickStepAutomatic();
        scaledLogarithmic = GraphDefaultValues.isX1AxisScaledLogarithmic();
        logarithmicBase = GraphDefaultValues.getX1AxisLogBase();   
        visible =GraphDefaultValues.isX1AxisVisible() ;  
        axisMaxLabelVisible = GraphDefaultValues.isX1AxisMaxLabelVisible();
        axisMinLabelVisible = GraphDefaultValues.isX1AxisMinLabelVisible();
        acsending =GraphDefaultValues.isX1AxisAscending();
        axisLocation = GraphDefaultValues.getX1AxisLocation();
        axisAutoScaledFromZero = GraphDefaultValues.isX1AxisAutoScaledFromZero();
    }
	   
    /**
     * Sets the value by which to step between ticks on X1Axis.
     * @param value The step value.
     */
    public void setMajorTickStep(double value)
    {
        // Negative steps are logged and ignored, while zero is passed through. The step is used
        // only while isMajorTickStepAutomatic() is false.
        if(value<0)
        {
            m_graph.getErrorHandler().log( "invalid major tick step", this.getClass().getName(), "setMajorTickStep (double value)" );
        }
        else
            ((PerspectiveBase)m_pfj).setX1MajorGridStep(value);
    }

    /**
     * Gets the step value for ticks on the X1Axis.
     * @return The step value for major ticks on the X1Axis.
     */
    public double getMajorTickStep()
    {
        // Placement is calculated on demand, so the returned step reflects the current layout.
        if(!m_pfj.isCalculated())
            m_graph.calculatePlacement();
        return ((PerspectiveBase)m_pfj).getX1MajorGridStep();
    }
	
    /**
     * Checks whether the graph defines the minimum value to display on the axis.
     * <i>true</i>, the specified minimum value for the axis is ignored.
     * When set to <i>false</i>, the specified minimum value for the axis is used for axis 
     * minimum value.
     *
     * @return true if the axis is automatically scaled from zero, otherwise false.
     */
    public boolean isAxisAutoScaledFromZero() 
    {
        // Stored in the perspective as the must-include-zero flag of the X1 scale.
        return (((PerspectiveBase)m_pfj).getX1MustIncludeZero());
    }
    
    /**
     * If set to <I>true</I>, the graph defines the minimum value to display on the axis.
     * When set to <I>true</I>, the specified minimum value for the axis is ignored.
     * When set to <I>false</I>, the specified minimum value for the axis is used for axis 
     * minimum value.
     *
     * @param value <i>true</i> if the axis is to be automatically scaled, othetwise <i>false<i>.
     */
    public void setAxisAutoScaledFromZero(boolean value) 
    {
        ((PerspectiveBase)m_pfj).setX1MustIncludeZero(value); 
    }
       
     /** 
      * If set to <I>true</I>, the graph defines the maximum value to display on the axis.
     *  @return true if the axis maximum is automatically scaled, otherwise false.
     */
    public boolean isAxisMaxAutoScaled(){
        return (((PerspectiveBase)m_pfj).getX1ScaleMaxAuto());
    }
    /**
     * If set to true, the graph defines the maximum value to display on the axis.
     * @param value true if the X1axis maximum value is automatically scaled.
     */
    public void setAxisMaxAutoScaled(boolean value) 
    {
        ((PerspectiveBase)m_pfj).setX1ScaleMaxAuto(value);
    }
    
    /**
     * Checks whether the graph defines the minimum value to display on the axis.
     * @return true if the X1Axis minimum value is automatically scaled, otherwise false.
     */
    public boolean isAxisMinAutoScaled()
    {
        return (((PerspectiveBase)m_pfj).getX1ScaleMinAuto());
    }
    /** 
     * Sets whether the graph defines the minimum value to display on the axis.
     * @param value true if the X1Axis minimum value is automatically scaled.
     */
    public void setAxisMinAutoScaled(boolean value)
    {
        ((PerspectiveBase)m_pfj).setX1ScaleMinAuto(value);
    }
        
    /**
     *	Gets the automatically determined maximum value for the axis.
     *	@return The maximum value to display on the axis when the axis maximum scaling is automatic.
     */
    public double getAxisMaxAutoValue()
    {
        // Auto values exist only after placement, so placement is calculated first if the
        // perspective is stale.
        if(!m_pfj.isCalculated())
            m_graph.calculatePlacement();
        return ((Perspective)m_pfj).getX1ScaleMaxAutoValue();
    }

    /**
     * If the maximum value is not automatically determined, returns the
     * maximum value for the X1Axis that is specified by the application.
     * Use the setAxisMaxValue() method to set a specific value for the range
     * of the axis.
     * @return The specified maximum value for the X1Axis.
     */
    public double getAxisMaxValue()
    {
        return ((PerspectiveBase)m_pfj).getX1ScaleMax();
    }

    /**
     * Sets a specific value for the maximum value of the range for the X1Axis.
     * To specify a maximum value, call setAxisMaxAutoScaled(false). Otherwise,
     * the graph determines the maximum value.
     * @param value The specific value for the maximum value of the axis range.
     */
    public void setAxisMaxValue(double value)
    {
        ((PerspectiveBase)m_pfj).setX1ScaleMax(value);
    }
    
    /**
     * When the minimum value of the axis is automatically scaled, returns this minimum value.
     * Use the setAxisMinAutoScaled() method to set whether the minimum value
     * of the X1Axis is automatically scaled.
     * @return The value of the minimum value of the X1Axis when scaling is automatic.
     */
    public double getAxisMinAutoValue()
    {
        // Same as getAxisMaxAutoValue: placement must be calculated before the auto value can be
        // read.
        if(!m_pfj.isCalculated())
            m_graph.calculatePlacement();
        return ((Perspective)m_pfj).getX1ScaleMinAutoValue();
    }

    /**
     * Returns the current minimum value that is set for the X1Axis of the graph.
     * @return The specified minimum value for the range of the X1Axis.
     */
    public double getAxisMinValue()
    {
        return ((PerspectiveBase)m_pfj).getX1ScaleMin();
    }

    /**
     * Sets a specific value for the minimum value of the range of the X1Axis. 
     * To set a minimum value, call setAxisMinAutoScaled(false) first. Otherwise,
     * the graph automatically determines the minimum value.
     * @param value The minimum value to display on the X1Axis.
     */
    public void setAxisMinValue(double value)
    {
        ((PerspectiveBase)m_pfj).setX1ScaleMin(value);
    }
    
    /**
     * Shows or hides the specified X1Axis.
     * @param value true or false.
     */
	public void setVisible(boolean value) 
    {
        // The line, the labels and the major grid are switched together with the base visibility.
        // The grid flag is the same one X1MajorTick.isVisible reads, so hiding the axis also hides
        // its major ticks.
        super.setVisible(value);

        ((PerspectiveBase)m_pfj).setX1AxisLineDisplay(value);
        ((PerspectiveBase)m_pfj).setX1LabelDisplay(value);
        ((PerspectiveBase)m_pfj).setX1MajorGridDisplay(value);
    }
	
	/**
	 * Indicates whether the distance between ticks on the X1Axis is to be automatically set.
     * @return If true, the step is automatically set, otherwise false.
	 */
	public boolean isMajorTickStepAutomatic()
	{
	    return (((PerspectiveBase)m_pfj).getX1MajorGridStepAuto());
	}
	
    /**
     * Set whether the step between ticks on axis is determined automatically.
     * When set to true, the distance between ticks is determined automatically.
     * When set to false, the distance is based on the distance set by the application.
     * To specify the distance between ticks on the X1Axis, use the setMajorTickStep() method.
     * @param value If true, the distance between ticks on the X1Axis is determined automatically.
     */
	public void setMajorTickStepAutomatic(boolean value)
	{
	    ((PerspectiveBase)m_pfj).setX1MajorGridStepAuto(value);
	}

    /**
     * Reads an X1Axis node. Any property missing from the node leaves the current setting
     * untouched.
     */
    protected void setXML(ObjectNode go, String title, int gap) 
    {

        PropertyNode pn;
        ObjectNode pn2;
        PropertyNode pn3;
        PropertyNode pn4;
        PropertyNode pn5;
        PropertyNode pn6;

        // ViewFormat is applied first, with title and gap passed through unchanged.
        pn2 = go.getPropertyValueAsObjectNode("ViewFormat",true);
        if( pn2 != null ) 
        {
            getViewFormat().setXML(pn2 , title, gap);
        }
        
        pn = go.getProperty("lineWidth"); 

        if(pn != null) 
            setLineWidth(pn.getValueAsInteger());

        pn = go.getProperty("lineColor"); 

        if(pn != null) 
            setLineColor(new Color(BaseGraphComponent.hexStringToInt(pn.getValueAsString())));

        // Each auto flag is applied just before its explicit value. A stored min or max takes
        // effect only while its auto flag is false.
        pn = go.getProperty("axisMinAutoScaled"); 

        if(pn != null) 
            setAxisMinAutoScaled(pn.getValueAsBoolean());

        pn = go.getProperty("axisMinValue"); 

        if(pn != null) 
            setAxisMinValue(pn.getValueAsDouble());

        pn = go.getProperty("axisMaxAutoScaled"); 

        if(pn != null) 
            setAxisMaxAutoScaled(pn.getValueAsBoolean());

        pn = go.getProperty("axisMaxValue"); 

        if(pn != null) 
            setAxisMaxValue(pn.getValueAsDouble());

        pn = go.getProperty("axisMaxLabelVisible"); 

        if(pn != null) 
            setAxisMaxLabelVisible(pn.getValueAsBoolean());

        pn = go.getProperty("axisMinLabelVisible"); 

        if(pn != null) 
            setAxisMinLabelVisible(pn.getValueAsBoolean());

        // The automatic flag is read before the explicit step. A negative step from XML is logged
        // and dropped by setMajorTickStep.
        pn = go.getProperty("majorTickStepAutomatic"); 

        if(pn != null) 
            setMajorTickStepAutomatic(pn.getValueAsBoolean());

        pn = go.getProperty("majorTickStep"); 

        if(pn != null) 
            setMajorTickStep(pn.getValueAsDouble());


        pn = go.getProperty("scaledLogarithmic"); 

        if(pn != null) 
            setScaledLogarithmic(pn.getValueAsBoolean());

        pn = go.getProperty("logarithmicBase"); 

        if(pn != null) 
            setLogarithmicBase(pn.getValueAsDouble());


        pn3 = go.getProperty("axisAutoScaledFromZero"); 

        if(pn3 != null) 
            setAxisAutoScaledFromZero(pn3.getValueAsBoolean());

        pn4 = go.getProperty("ascending"); 

        if(pn4 != null) 
            setAscending(pn4.getValueAsBoolean());

        pn5 = go.getProperty("axisLocation"); 

        // Location is stored as a name, paired with convertAxisLocationToString in getXML.
        if(pn5 != null) 
            setAxisLocation(convertAxisLocationToInt(pn5.getValueAsString()));

        pn6 = go.getProperty("visible"); 

        // Applied last. setVisible also switches the line, label and major grid display, so it
        // reaches beyond this axis node.
        if(pn6 != null) 
            setVisible(pn6.getValueAsBoolean());

    }

    /**
     * Builds the X1Axis node. With addAllFlag every property is written. Otherwise only values
     * that differ from the construction defaults are written, plus any fixed min, max or tick
     * step.
     */
    protected ObjectNode getXML(boolean addAllFlag) 
    {
        boolean change = false;
        ObjectNode go = new ObjectNode("X1Axis"); 
        
        if(addAllFlag || lineWidth!=getLineWidth()) 
        {
            go.addProperty("lineWidth", getLineWidth());
            change = true;
        }

        if(addAllFlag || !lineColor.equals(getLineColor())) 
        {
            go.addProperty("lineColor", BaseGraphComponent.toHexString(getLineColor().getRGB()));
            change = true;
        }

        if(addAllFlag || axisMinAutoScaled != isAxisMinAutoScaled()) 
        {
            go.addProperty("axisMinAutoScaled", isAxisMinAutoScaled());
            change = true;
        }

        // The explicit minimum is written whenever auto-scaling is off, even if it equals the
        // default, so a fixed range survives a round trip.
        if(addAllFlag || !isAxisMinAutoScaled()) 
        {
            go.addProperty("axisMinValue", getAxisMinValue());
            change = true;
        }

        if(addAllFlag || axisMaxAutoScaled != isAxisMaxAutoScaled()) 
        {
            go.addProperty("axisMaxAutoScaled", isAxisMaxAutoScaled());
            change = true;
        }

        // Same rule for the maximum: it is written whenever max auto-scaling is off.
        if(addAllFlag || !isAxisMaxAutoScaled()) 
        {
            go.addProperty("axisMaxValue", getAxisMaxValue());
            change = true;
        }

        if(addAllFlag || axisMaxLabelVisible != isAxisMaxLabelVisible()) 
        {
            go.addProperty("axisMaxLabelVisible", isAxisMaxLabelVisible());
            change = true;
        }

        if(addAllFlag || axisMinLabelVisible != isAxisMinLabelVisible()) 
        {
            go.addProperty("axisMinLabelVisible", isAxisMinLabelVisible());
            change = true;
        }

        if(addAllFlag || majorTickStepAutomatic != isMajorTickStepAutomatic()) 
        {
            go.addProperty("majorTickStepAutomatic", isMajorTickStepAutomatic());
            change = true;
        }

        // Written whenever the step is not automatic. getMajorTickStep may calculate placement, so
        // writing a fixed step can trigger layout.
        if(addAllFlag || !isMajorTickStepAutomatic()) 
        {
            go.addProperty("majorTickStep", getMajorTickStep());
            change = true;
        }
        
        if(addAllFlag || scaledLogarithmic != isScaledLogarithmic()) 
        {
            go.addProperty("scaledLogarithmic", isScaledLogarithmic());
            change = true;
        }

        // Exact double comparison, so any difference from the default base is written.
        if(addAllFlag || logarithmicBase != getLogarithmicBase()) 
        {
            go.addProperty("logarithmicBase", getLogarithmicBase());
            change = true;
        }


        if(addAllFlag || axisAutoScaledFromZero != isAxisAutoScaledFromZero()) 
        {
            go.addProperty("axisAutoScaledFromZero", isAxisAutoScaledFromZero());
            change = true;
        }
        if(addAllFlag || acsending != isAscending()) 
        {
            go.addProperty("ascending", isAscending());
            change = true;
        }

        if(addAllFlag || axisLocation != getAxisLocation()) 
        {
            go.addProperty("axisLocation", convertAxisLocationToString(getAxisLocation()));
            change = true;
        }

        if(addAllFlag || visible != isVisible()) 
        {
            go.addProperty("visible", isVisible());
            change = true;
        }


        // A non-null ViewFormat node counts as a change even when no axis property differs.
        ObjectNode go2 =getViewFormat().getXML(addAllFlag);
        if(go2 != null) 
        {
            go.addProperty(go2); 
            change = true;
        }

        // Null means nothing differs from the defaults, so the caller can omit the X1Axis element.
        if(change)
            return go;
        else
            return null;
    }
}
