package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/************************************************************************
 * This class provides an interface to set and retrieve the properties
 * associated with a Y2 axis.  
 * @see XAxis
 * @see YAxis
 * @see Y2BaseLine
 *************************************************************************/
public class Y2Axis extends BaseDataAxis implements UIDataAxis
{

	/** 
	* The line width. 
	*/
	protected int lineWidth;
 
	/** 
	* The line color. 
	*/
	protected Color lineColor;
  
	/** 
	* The axisMinAutoScaled. 
	*/
	protected boolean axisMinAutoScaled;
   
	/** 
	* The axisMaxAutoScaled. 
	*/
	protected boolean axisMaxAutoScaled;
  
	/** 
	* The axisMaxLabelVisible. 
	*/
	protected boolean axisMaxLabelVisible;
   
	/** 
	* The axisMinLabelVisible. 
	*/
	protected boolean axisMinLabelVisible;
  
	/** 
	* The majorTickStepAutomatic. 
	*/
	protected boolean majorTickStepAutomatic;

	/** 
	* The scaledLogarithmic. 
	*/
	protected boolean scaledLogarithmic;

	/** 
	* The logarithmicBase. 
	*/
	protected double logarithmicBase;

	/** 
	* The ascending. 
	*/
	protected boolean acsending;

	/** 
	* The axisLocation. 
	*/
	protected int axisLocation;

	/** 
	* The visible. 
	*/
	protected boolean visible;
     
    /** 
     * The paretoMajorTickStep key.
     */
    protected static final String a_paretoMajorTickStep = "paretoMajorTickStep";

	/** 
	* The axis major tick step. 
	*/
	protected double majorTickStep;  

  	/** 
	* The axis major tick step for Pareto. 
	*/
	protected double paretoMajorTickStep;  

	/** 
	* The axisAutoScaledFromZero. 
	*/
	protected boolean axisAutoScaledFromZero;
    
    /************************************************************************
    * This constructor creates the Y2Axis object 
    * and initializes the default properties. 
    *@param  parent  the graph parent
    *************************************************************************/
   
    public Y2Axis(Graph parent){
      // The identifiers below are read from the perspective that the superclass sets up. They must
      // therefore be assigned after super(parent) and before any getter or setter here is called.
      super(parent);
      m_identObj = ((PerspectiveBase)m_pfj).getY2Axis();
      m_identObj2 = ((PerspectiveBase)m_pfj).getY2AxisLine();
	  m_labelIdentObj = ((PerspectiveBase)m_pfj).getY2Label();
	  m_id = 51;
      // Set default values
      initDefaultValues();
      
    }

    /************************************************************************
    * This method initialiazes the default properties settted at GraphDefaultValues.
    *************************************************************************/
    private void initDefaultValues(){
	    // These fields are only a snapshot of the defaults and are never updated afterwards. The
	    // live values are held by the perspective, and getXML compares the two to decide which
	    // properties to write.
	    lineWidth = GraphDefaultValues.getY2AxisLineWidth(); 
	    lineColor = GraphDefaultValues.getY2AxisLineColor();
	    axisMinAutoScaled = GraphDefaultValues.isY2AxisMinAutoScaled();
	    axisMaxAutoScaled = GraphDefaultValues.isY2AxisMaxAutoScaled();
	    majorTickStepAutomatic = GraphDefaultValues.isY2MajorTickStepAutomatic();
	    scaledLogarithmic = GraphDefaultValues.isY2AxisScaledLogarithmic();
	    logarithmicBase = GraphDefaultValues.getY2AxisLogBase();
	    visible = GraphDefaultValues.isY2AxisVisible();
	    majorTickStep = GraphDefaultValues.getY2TickStep(); 
	    paretoMajorTickStep = GraphDefaultValues.getParetoY2TickStep();
	    axisMaxLabelVisible = GraphDefaultValues.isY2AxisMaxLabelVisible();
	    axisMinLabelVisible = GraphDefaultValues.isY2AxisMinLabelVisible();
	    acsending = GraphDefaultValues.isY2AxisAscending();
	    axisLocation = GraphDefaultValues.getY2AxisLocation();
	    axisAutoScaledFromZero = GraphDefaultValues.isY2AxisAutoScaledFromZero();
    }
    
    /************************************************************************
    * This method gets the axisAutoScaleFromZero property value.<p>
    *
    *@return   true if the axis is set to auto-scale from the zero line;
    *     false otherwise
    *@see       #setAxisAutoScaledFromZero(boolean value)
    *************************************************************************/
    public boolean isAxisAutoScaledFromZero() {
      // Like the other accessors here, this reads the perspective directly, not the same-named
      // field, which keeps only the default.
      return((PerspectiveBase)m_pfj).getY2MustIncludeZero();
    }
     
    /************************************************************************
    * This method sets the axisAutoScaleFromZero property value.<p>
    *
    *@param value   true if the axis is to be set to auto-scale from the zero line;
    *     false otherwise
    *@see       #isAxisAutoScaledFromZero()
    *************************************************************************/
    public void setAxisAutoScaledFromZero(boolean value) {
      ((PerspectiveBase)m_pfj).setY2MustIncludeZero(value);
    }
    /************************************************************************
    * This method gets the axisMaxAutoScaled property value.<p>
    *
    *@return    true if the axis is to be automatically scaled from the maximum data value
    *    of the graph; false if the max is set manually through setAxisMaxValue
    *@see       #setAxisMaxAutoScaled(boolean value)
    *************************************************************************/
    public boolean isAxisMaxAutoScaled() {
      return((PerspectiveBase)m_pfj).getY2ScaleMaxAuto();
    }
    
    /************************************************************************
    * This method sets the axisMaxAutoScaled property value.<p>
    *
    *@param value    true if the axis is to be automatically scaled from the maximum data value
    *    of the graph; false if the max is set manually through setAxisMaxValue
    *@see       #isAxisMaxAutoScaled()
    *************************************************************************/
    public void setAxisMaxAutoScaled(boolean value) {
      ((PerspectiveBase)m_pfj).setY2ScaleMaxAuto(value);
    }
    
    /************************************************************************
    * This method gets the axisMinAutoScaled property value.<p> 
    *
    *@return    true if the axis is to be automatically scaled from the minimum graph   
    *           data value; false if the min is set manually through setAxisMinValue 
    *@see       #setAxisMinAutoScaled(boolean value)
    *************************************************************************/
    public boolean isAxisMinAutoScaled() {
      return((PerspectiveBase)m_pfj).getY2ScaleMinAuto();
    }
    
    /************************************************************************
    * This method sets the axisMinAutoScaled property value.<p> 
    *
    *@param value  true if the axis is to be automatically scaled from the minimum graph   
    *           data value; false if the min is set manually through setAxisMinValue 
    *@see       #isAxisMinAutoScaled()
    *************************************************************************/
    public void setAxisMinAutoScaled(boolean value) {
      ((PerspectiveBase)m_pfj).setY2ScaleMinAuto(value);
    }
    
    /************************************************************************
    * This method gets the auto maximum axis value.<p>
    *
    * The placement is calculated first if it is not calculated yet.
    *@return    the axisMaxAutoValue value
    *@see       #getAxisMaxValue
   *************************************************************************/
    public double getAxisMaxAutoValue() {
      // The auto-scaled maximum exists only after placement, so an uncalculated graph is laid out
      // first. Calling this can therefore trigger a full placement pass.
      if (!m_pfj.isCalculated())
		  m_graph.calculatePlacement();
      return(((Perspective)m_pfj).getY2ScaleMaxAutoValue());
    }
      
    /************************************************************************
    * This method gets the maximum axis value.<p>
    *
    *@return    the axisMaxValue
    *@see       #getAxisMaxAutoValue
    *************************************************************************/
    public double getAxisMaxValue() {
      return(((PerspectiveBase)m_pfj).getY2ScaleMax());
    }
    
    /************************************************************************
    * This method sets the maximum axis value.<p>
    *
    *@param value The value of the maximum axis
    *@see       #getAxisMaxValue
	*************************************************************************/
    public void setAxisMaxValue(double value) {
      ((PerspectiveBase)m_pfj).setY2ScaleMax(value);
    }
    
    /*************************************************************************
    * This method gets the auto minimum axis value.<p>
    *
    * The placement is calculated first if it is not calculated yet.
    *@return    the axisMinAutoValue
    *@see       #getAxisMinValue
    *************************************************************************/
    public double getAxisMinAutoValue() {
      // Placement is forced first, as for the maximum, because the auto minimum is only known
      // after layout.
      if (!m_pfj.isCalculated())
		  m_graph.calculatePlacement();
      return(((Perspective)m_pfj).getY2ScaleMinAutoValue());
    }	 
	
    /************************************************************************
    * This method gets the minimum axis value.<p>
    *
    *@return    the axisMinValue
    *@see       #getAxisMinAutoValue
    *************************************************************************/
    public double getAxisMinValue() {
      return(((PerspectiveBase)m_pfj).getY2ScaleMin());
    }
    
    /************************************************************************
    * This method sets the minimum axis value.<p>
    *
    *@param value   the minimum axis value
    *@see       #getAxisMinValue
	*************************************************************************/
    public void setAxisMinValue(double value) {
      ((PerspectiveBase)m_pfj).setY2ScaleMin(value);
    }
    
    /************************************************************************
    * This method gets the major tick step of the axes
    *@return    the majorTickStep
    *@see       #isMajorTickStepAutomatic
    *@see       #setMajorTickStep(double value)
    *************************************************************************/
    public double getMajorTickStep() {
      // Placement is forced first so that an automatic step has been computed before it is read.
      if (!m_pfj.isCalculated())
		  m_graph.calculatePlacement();
	  // 102 is the Pareto graph type
	  if ( m_graph.getGraphType() == Graph.PARETO ){
  	  	// The value returned depends on the graph type at the time of the call, not on which slot
  	  	// a setter wrote to.
  	  	return(((PerspectiveBase)m_pfj).getParetoY2MajorGridStep());
	  }else{
		return(((PerspectiveBase)m_pfj).getY2MajorGridStep());
	  }
    }
    
    /************************************************************************
    * This method sets the major tick step of the axes.<p>
    *
    *@param value   majorTickStep 
    *@see       #getMajorTickStep
    *************************************************************************/	
    public void setMajorTickStep(double value) {
      	// A negative step is logged and ignored, leaving the current step unchanged; zero is
      	// passed through.
      	if ( value < 0 ) {
			m_graph.getErrorHandler().log("invalid major tick step", getClass().getName(), "setMajorTickStep (double value)");
			return;
		}
	    // The value goes to the Pareto slot only if the graph is already type 102 when this is
	    // called. Setting it before changing the type stores it in the other slot.
	    if ( m_graph.getGraphType() == Graph.PARETO )
  	  		((PerspectiveBase)m_pfj).setParetoY2MajorGridStep(value) ;
        else
			((PerspectiveBase)m_pfj).setY2MajorGridStep(value);
    }
    
    /************************************************************************
    * This method tells whether the axes are automatically selecting the
    * major tick step.<p>
    *
    *@return    true if the major tick step is automatically selected 
    *           false if the major tick step is manually selected 
    *@see       #setMajorTickStepAutomatic
    *************************************************************************/
    public boolean isMajorTickStepAutomatic() {
      return(((PerspectiveBase)m_pfj).getY2MajorGridStepAuto());
    }
    
    /************************************************************************
    * This method sets whether the axes are automatically selecting the
    * major tick step.<p>
    *
    *@param value   true if the major tick step is to be automatically selected
    *@see       #setMajorTickStep
    *************************************************************************/
    public void setMajorTickStepAutomatic(boolean value) {
      ((PerspectiveBase)m_pfj).setY2MajorGridStepAuto(value);
    }
    
    
    /************************************************************************
    * This method sets whether the axis is to be rendered, together with
    * its labels and major grid.
    *
    *@param value - 	true means the widget should be drawn
    *      false means the widget should not be drawn
    *************************************************************************/
    public void setVisible(boolean value) {
	   
		// Besides the axis itself, this switches the Y2 labels and the Y2 major grid. It
		// overwrites whatever Y2MajorTick.setVisible set earlier.
		super.setVisible( value );
		 
		((PerspectiveBase)m_pfj).setY2LabelDisplay( value );
		((PerspectiveBase)m_pfj).setY2MajorGridDisplay(  value );
    }
    
    /************************************************************************
    * This method is used to deserialize the component
    *
    *@param node    the object associated with this Y2Axis
    *@param name    the name of this Y2Axis
    *@param version the version, passed on to the view format
    *************************************************************************/ 
    protected void setXML (ObjectNode node, String name, int version) {
		PropertyNode			prop;
		ObjectNode				objNode;
		Color					color;
		int						value;
    
	    // The view format is applied before the axis properties. Every property below is applied
	    // only when its tag is present; absent tags keep the current value.
	    objNode = node.getPropertyValueAsObjectNode("ViewFormat", true );
	    if (objNode != null) {
	        getViewFormat().setXML(objNode, name, version);
	    }
	    
	    // "lineWidth" property
	    prop = node.getProperty("lineWidth");
	    if (prop != null) {
	    	setLineWidth(prop.getValueAsInteger());
	    }
	    
	    // "lineColor" property
	    prop = node.getProperty("lineColor");
	    if (prop != null) {
	    	// The color is stored as a hex string; getXML writes it with toHexString.
	    	color = new Color(BaseGraphComponent.hexStringToInt(prop.getValueAsString()));
		    setLineColor(color);
	    }
	    
	    // "axisMinAutoScaled" property
	    prop = node.getProperty("axisMinAutoScaled");
	    if (prop != null) {
	    	setAxisMinAutoScaled(prop.getValueAsBoolean());
	    }
	    
	    // "axisMinValue" property
	    prop = node.getProperty("axisMinValue");
	    if (prop != null) {
	    	setAxisMinValue(prop.getValueAsDouble());
	    }
	    
	    // "axisMaxAutoScaled" property
	    prop = node.getProperty("axisMaxAutoScaled");
	    if (prop != null) {
	    	setAxisMaxAutoScaled(prop.getValueAsBoolean());
	    }
	    
	    // "axisMaxValue" property
	    prop = node.getProperty("axisMaxValue");
	    if (prop != null) {
	    	setAxisMaxValue(prop.getValueAsDouble());
	    }
	    
	    // "axisMaxLabelVisible" property
	    prop = node.getProperty("axisMaxLabelVisible");
	    if (prop != null) {
	    	setAxisMaxLabelVisible(prop.getValueAsBoolean());
	    }
	    
	    // "axisMinLabelVisible" property
	    prop = node.getProperty("axisMinLabelVisible");
	    if (prop != null) {
	    	setAxisMinLabelVisible(prop.getValueAsBoolean());
	    }
	    
	    // "majorTickStepAutomatic" property
	    prop = node.getProperty("majorTickStepAutomatic");
	    if (prop != null) {
	    	setMajorTickStepAutomatic(prop.getValueAsBoolean());
	    }
	    
	    // "majorTickStep" property
	    prop = node.getProperty("majorTickStep");
	    if (prop != null) {
			// This is written straight to the non-Pareto step, bypassing setMajorTickStep, so the
			// current graph type does not redirect it. A negative value is logged and skipped.
			double dValue = prop.getValueAsDouble();
			if ( dValue < 0 )
				logError();
			else
		  		((PerspectiveBase)m_pfj).setY2MajorGridStep(dValue);
	    }
      
	    // "paretoMajorTickStep" property
	    prop = node.getProperty(a_paretoMajorTickStep);
	    if (prop != null) {
			// The Pareto step is restored under its own key whatever the current graph type, with
			// the same negative check.
			double dValue = prop.getValueAsDouble();
			if ( dValue < 0 )
				logError();
			else
				((PerspectiveBase)m_pfj).setParetoY2MajorGridStep(dValue);
	    }
	    
	    // "scaledLogarithmic" property
	    prop = node.getProperty("scaledLogarithmic");
	    if (prop != null) {
			setScaledLogarithmic(prop.getValueAsBoolean());
	    }
	    
	    // "logarithmicBase" property
	    prop = node.getProperty("logarithmicBase");
	    if (prop != null) {
			setLogarithmicBase(prop.getValueAsDouble());
	    }
	    
	    // "axisAutoScaledFromZero" property
	    prop = node.getProperty("axisAutoScaledFromZero");
	    if (prop != null) {
			setAxisAutoScaledFromZero(prop.getValueAsBoolean());
	    }

	    // "ascending" property
	    prop = node.getProperty("ascending");
	    if (prop != null) {
			setAscending(prop.getValueAsBoolean());
	    }

	    // "axisLocation" property
	    prop = node.getProperty("axisLocation");
	    if (prop != null) {
			// The location is stored by name and converted back to its int code.
			value = convertAxisLocationToInt(prop.getValueAsString());
			setAxisLocation(value);
	    }
	    
	    // "visible" property
	    prop = node.getProperty("visible");
	    if (prop != null) {
			// This is applied last, because setVisible also resets label and major grid display
			// and overrides any earlier settings for them.
			setVisible(prop.getValueAsBoolean());
	    }
	    
    }

    /************************************************************************
    * This method is used to serialize the component
    *
    *@param all     true, if all the properties are to be considered,
    *               false, if only the properties wich has changed must be
    *               considered
    *@return        an ObjectNode that contains the properties of the component
    *************************************************************************/ 
    protected ObjectNode getXML (boolean all) {
	    ObjectNode		objNode;
	    Color			color;
		boolean			mod = false;
		ObjectNode		node;
    
	    // Each property is written when all is true or when the live value differs from the
	    // default snapshot taken in initDefaultValues.
	    objNode = new ObjectNode("Y2Axis");
	
	    // "lineWidth" property
	    if (all || lineWidth != getLineWidth()) {
		    objNode.addProperty("lineWidth", getLineWidth());
		    mod = true;
	    }
	    
	    // "lineColor" property
	    if (all || !lineColor.equals(getLineColor())) {
		    color = getLineColor();
		    objNode.addProperty("lineColor", 
		                                   BaseGraphComponent.toHexString(color.getRGB()));
		    mod = true;
	    }
      
	    // "axisMinAutoScaled" property
	    if (all || axisMinAutoScaled != isAxisMinAutoScaled()) {
		    objNode.addProperty("axisMinAutoScaled", 
		                                   	isAxisMinAutoScaled());
		    mod = true;
	    }
	    
	    // "axisMinValue" property
	    if (all || !isAxisMinAutoScaled() ) {
		    // There is no default snapshot for the minimum, so it is written whenever the minimum
		    // is set manually, even if unchanged.
		    objNode.addProperty("axisMinValue", 
		                                   	getAxisMinValue());
		    mod = true;
	    }
	    
	    // "axisMaxAutoScaled" property
	    if (all || axisMaxAutoScaled != isAxisMaxAutoScaled()) {
		    objNode.addProperty("axisMaxAutoScaled", 
		                                   	isAxisMaxAutoScaled());
		    mod = true;
	    }
	    
	    // "axisMaxValue" property
	    if (all || !isAxisMaxAutoScaled()) {
		    // The maximum is written whenever it is set manually, as for the minimum.
		    objNode.addProperty("axisMaxValue", 
		                                   	getAxisMaxValue());
		    mod = true;
	    }
	    
	    // "axisMaxLabelVisible" property
	    if (all || axisMaxLabelVisible != isAxisMaxLabelVisible()) {
		    objNode.addProperty("axisMaxLabelVisible", 
		                                   	isAxisMaxLabelVisible());
		    mod = true;
	    }
	    
	    // "axisMinLabelVisible" property
	    if (all || axisMinLabelVisible != isAxisMinLabelVisible()) {
		    objNode.addProperty("axisMinLabelVisible", 
		                                   	isAxisMinLabelVisible());
		    mod = true;
	    }
	    
	    // "majorTickStepAutomatic" property
	    if (all || majorTickStepAutomatic != isMajorTickStepAutomatic() ) {
		    objNode.addProperty("majorTickStepAutomatic", 
		                                   	isMajorTickStepAutomatic());
		    mod = true;
	    }
	    
	    // "majorTickStep" property
	    if (all || !isMajorTickStepAutomatic() ) {
		    // This reads the non-Pareto step from the perspective rather than calling
		    // getMajorTickStep. That call could force placement and return the Pareto step
		    // instead.
		    objNode.addProperty("majorTickStep", 
		                                   	((PerspectiveBase)m_pfj).getY2MajorGridStep());
		    mod = true;
	    }

	    // "paretoMajorTickStep" property
	    if (all || paretoMajorTickStep != ((PerspectiveBase)m_pfj).getParetoY2MajorGridStep() ) {
		    // The Pareto step is compared on its own, independently of majorTickStepAutomatic.
		    objNode.addProperty(a_paretoMajorTickStep, 
		                                   	((PerspectiveBase)m_pfj).getParetoY2MajorGridStep());
		    mod = true;
	    }
	    
	    // "scaledLogarithmic" property
	    if (all || scaledLogarithmic != isScaledLogarithmic()) {
		    objNode.addProperty("scaledLogarithmic", 
		                                   	isScaledLogarithmic());
		    mod = true;
	    }

	    // "logarithmicBase" property
	    if (all || logarithmicBase != getLogarithmicBase()) {
		    objNode.addProperty("logarithmicBase", 
		                                   	getLogarithmicBase());
		    mod = true;
	    }
	    
	    // "axisAutoScaledFromZero" property
	    if (all || axisAutoScaledFromZero != isAxisAutoScaledFromZero()) {
		    objNode.addProperty("axisAutoScaledFromZero", 
		                                   	isAxisAutoScaledFromZero());
		    mod = true;
	    }
	    
	    // "ascending" property
	    if (all || acsending != isAscending()) {
		    objNode.addProperty("ascending", 
		                                   	isAscending());
		    mod = true;
	    }
	    
	    // "axisLocation" property
	    if (all || axisLocation != getAxisLocation()) {
		    // The location is stored as a name so that setXML can convert it back.
		    objNode.addProperty("axisLocation", 
                                       		convertAxisLocationToString(getAxisLocation()));
		    mod = true;
	    }
	    
	    // "visible" property
	    if (all || visible != isVisible()) {
		    objNode.addProperty("visible", 
		                                   	isVisible());
		    mod = true;
	    }
	    
	    // A non-null view format node counts as a change, so the axis node is returned to carry
	    // it.
	    node = getViewFormat().getXML(all);
	    if (node != null) {
	        objNode.addProperty(node);
	        mod = true;
	    }
	
	    // return it only if it has at least one tag relevant
	    if (mod == true){
	    	return objNode;
	    } else {
		    return null;
	    }
    }
   
   /************************************************************************
    * This method logs an error in the error handler
    *************************************************************************/ 
    private void logError(){
		// Both step tags in setXML share this, so the log names setXML() rather than a specific
		// tag.
		m_graph.getErrorHandler().log("invalid major tick step", 
			getClass().getName(), "setXML()");
    }
} // class Y2Axis
