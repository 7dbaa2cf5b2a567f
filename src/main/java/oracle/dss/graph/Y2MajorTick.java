package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/************************************************************************
 * This class provides an interface to get and set the properties associated
 * with a Y2 major tick.  Modifying any of the Y2 major tick properties
 * specifies that all the set properties are to be applied to every major
 * tick of the second y axis.
 *
 * @see XMajorTick
 * @see XMinorTick
 *************************************************************************/
public class Y2MajorTick extends BaseGraphComponent
                        implements MajorTick
{


    /************************************************************************
    * The tick visible. 
    *************************************************************************/
    protected boolean visible;

    /************************************************************************
    * The tick line color. 
    *************************************************************************/
    protected int lineColor;

    /************************************************************************
    * The tick line width. 
    *************************************************************************/
    protected int lineWidth;

    /************************************************************************
    * The tick line style. 
    *************************************************************************/
    protected int tickStyle;
    
    /************************************************************************
    * This constructor creates the Y2MajorTick object 
    * and initializes the default properties. 
    *@param  parent  the graph parent
    *************************************************************************/
    public Y2MajorTick(Graph parent){
      super(parent);
      // The tick is identified by the Y2 major grid object, so color, width and selection act on
      // the grid lines of the second Y axis.
      m_identObj = ((PerspectiveBase)m_pfj).getY2MajorGrid();
      initDefaultValues();
    }

    /**
     * These defaults are kept only for getXML comparisons, and the live values are read from the
     * perspective. The color is kept as an int so it can be matched against getRGB.
     */
    private void initDefaultValues(){
	    this.visible = GraphDefaultValues.isY2MajorTickVisible();
	    this.lineColor = GraphDefaultValues.getY2MajorTickLineColor();
	    this.lineWidth = GraphDefaultValues.getY2MajorTickLineWidth() ;
	    this.tickStyle = GraphDefaultValues.getY2MajorTickStyle() ;
    }
    
    /************************************************************************
    * This method selects the current object.  After this
    * the selected object is the major tick line of the
    * data axis.
    * @param x int x - in pixels
    * @param y int y - in pixels
    * @return true if selected object was set to
    *         the major tick line
    *************************************************************************/
    public boolean selectObject(int x, int y){
       ((Perspective)m_pfj).setSelection(m_identObj);
    	   
 	   // x and y are not used, and the grid is always requested as the selection. True is returned
 	   // only if the perspective then reports it as the selected object.
 	   if(m_identObj.equals(((Perspective)m_pfj).getSelectionID())){
         return true;
       }
       return false;
    }


    /************************************************************************
    * This method returns the current color of the tick line.
    * This method can be applied to all tick lines of the data
    * axis the data axis object.
    * @return The color of the tick line
    * @see    #setLineColor(java.awt.Color color) setLineColor(Color)
    *************************************************************************/
    public Color getLineColor(){
      return ((Perspective)m_pfj).getBorderColor(m_identObj);
    }

    /************************************************************************
    * This method sets the current color of the tick line.
    * If this method is used, all of the tick lines of this data axis
    * will have the same color.
    * @param  color  the color to set
    * @see    #getLineColor() getLineColor()
    *************************************************************************/
    public void setLineColor(Color color){
        // A null color is logged and ignored, keeping the current color.
        if(color == null){
            m_graph.getErrorHandler().log("invalid Color value",
             getClass().toString() , "setLineColor( Color newColor )");
            return;
        }
		((Perspective)m_pfj).setBorderColor(m_identObj, color);
    }


    /************************************************************************
    * This method returns the current width of the tick line.
    * This method can be applied to all tick lines of the data
    * axis the data axis object.
    * @return  int the current line width
    * @see     #setLineWidth(int width) setLineWidth(int)
    *************************************************************************/
    public int  getLineWidth(){
      return ((Perspective)m_pfj).getLineWidth(m_identObj) ;
    }

    /************************************************************************
    * This method sets the current width of the tick line.
    * This method can be applied to this tick and all of the ticks line of
    * this data axis.
    *
    * @param width  the width to set
    * @see    #getLineWidth() getLineWidth()
    *************************************************************************/
    public void setLineWidth(int width){
        // A negative width is logged and ignored; zero is passed through.
        if(width<0){
            m_graph.getErrorHandler().log("invalid line width",
            getClass().getName() , "setLineWidth (int width)");
        } else {
		    ((Perspective)m_pfj).setLineWidth(m_identObj, width);
        }
    }



    /************************************************************************
    * This method returns what style the tick is drawn.
    * This method can be applied to all ticks of the data axis.
    * @return the tickStyle
    * @see    #setTickStyle(int style) setTickStyle(int)
    *************************************************************************/
    public int getTickStyle(){
      return ((PerspectiveBase)m_pfj).getY2MajorGridStyle();
    }


    /************************************************************************
    * This method sets what style the tick is drawn.
    * This method can be applied to all ticks of the data axis.
    * @param style  the style of the major tick, from 0 to 4
    * @see    #getTickStyle() getTickStyle()
    *************************************************************************/
    public void setTickStyle(int style){
     	// Only styles 0 to 4 are accepted, matching the five names used by setXML and getXML.
     	// Anything else is logged and ignored.
     	if ((style>=0)&&(style<=4))
 	        ((PerspectiveBase)m_pfj).setY2MajorGridStyle(style);
       else
         m_graph.getErrorHandler().log("invalid style",
		"oracle.dss.graph.Y2MajorTick" , "setTickStyle(int style)");
    }


    
    /************************************************************************
    * This method tells us whether a major tick is to be displayed.
    *
    *@return    true if the major tick is to be displayed; false otherwise
    * @see    #setVisible(boolean) setVisible(boolean)
    *************************************************************************/
    public boolean isVisible(){
	   // This flag is shared with Y2Axis.setVisible, which sets it too.
	   return ((PerspectiveBase)m_pfj).getY2MajorGridDisplay() ;
    }
    
    /************************************************************************
    * This method is used to determine whether to display a major tick.
    *
    *@param value - 	true means the major tick should be drawn
    *      			false means the major tick should not be drawn
    * @see    #isVisible() isVisible()
    *************************************************************************/
	
    public void setVisible(boolean value) {
        ((PerspectiveBase)m_pfj).setY2MajorGridDisplay( value );
    }  
    
    /************************************************************************
    * This method is used to set properties in this widget using XML
    *
    *@param node - 	the object used to set the widget's properties
    *************************************************************************/ 
    protected void setXML(ObjectNode node) {
		PropertyNode			prop;
		Color					color;
		int 					style;
		String					value;
	   
		//	"visible" tag
		prop = node.getProperty("visible");
		if (prop != null) {
			setVisible(prop.getValueAsBoolean());
	    }
	   
		//	"lineWidth" tag
		prop = node.getProperty("lineWidth");
		if (prop != null) {
			setLineWidth(prop.getValueAsInteger());
	    }
	   
		//	"lineColor" tag
		prop = node.getProperty("lineColor");
		if (prop != null) {
			color = new Color(BaseGraphComponent.hexStringToInt(prop.getValueAsString()));
			setLineColor(color);
	    }
	   
		//	"tickStyle" tag
		prop = node.getProperty("tickStyle");
		if (prop != null) {
			value = prop.getValueAsString();
			// Unrecognised names fall through to 4, which getXML writes as GS_SPAN. GS_SPAN and
			// any unknown name therefore both load as style 4.
			if (value.equals("GS_GRID")){
				style = 0;
			} else if (value.equals("GS_EXTENDED")){
				style = 1;
			} else if (value.equals("GS_IN")){
				style = 2;
			}else if (value.equals("GS_OUT")){
				style = 3;
			} else {
				style = 4;
			}
			setTickStyle(style);
	    }
    }
    
    /************************************************************************
    * This method is used to get the XML object associated to this widget.
    * The boolean parameter allows to consider all the properties of the widget.
    *
    *@param all the boolean value allows to get all the properties of the widget
    *       or just the ones that has changed. true considers all the properties
    *@return the XML object that contains the properties of the widget
    *************************************************************************/ 
    protected ObjectNode getXML(boolean all) {
    	boolean			mod;
    	int		 		iVal;
    	ObjectNode			node;

    	mod  = false;
    	// The node is returned as null when all is false and nothing differs from the defaults, so
    	// callers can omit the element.
    	node = new ObjectNode("Y2MajorTick");
    
    	//	getProperty for	visible	 
		if(all || this.visible != this.isVisible()){
			node.addProperty("visible", isVisible());
			mod = true;
		}
		//	getProperty for	lineWidth	 
		if(all || this.lineWidth != this.getLineWidth()){
			node.addProperty("lineWidth", getLineWidth());
			mod = true;
		}
		//	getProperty for	lineColor	 
		if(all || this.lineColor != this.getLineColor().getRGB() ){
			// The default is held as an int, so the live color is compared and written by its
			// getRGB value, alpha included.
			node.addProperty("lineColor", BaseGraphComponent.toHexString(getLineColor().getRGB()));
			mod = true;
		}
		//	getProperty for	tickStyle
		if(all || this.tickStyle != this.getTickStyle()){
			iVal = getTickStyle();
			// Any style outside 0 to 3 is written as GS_SPAN, the name setXML maps back to 4.
			if (iVal == 0){
				node.addProperty("tickStyle", "GS_GRID");
			} else if( iVal == 1){
				node.addProperty("tickStyle", "GS_EXTENDED");
			} else if( iVal == 2 ){
				node.addProperty("tickStyle", "GS_IN");
			} else if( iVal == 3 ){
				node.addProperty("tickStyle", "GS_OUT");
			} else {
				node.addProperty("tickStyle", "GS_SPAN");
			}
			mod = true;
		}

    	// return it only if it has at least one tag relevant
    	if (mod == true){
    		return node;
    	} else {
			return null;
    	}
    }
    
} // class Y2MajorTick
