package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.DataviewFont;
import oracle.dss.dataView.DataviewFontAttribute;
import oracle.dss.dataView.HorizontalAlignment;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * Class to represent the y2 axis tick label.
 */
public class Y2TickLabel extends BaseGraphComponent
  implements UIDataTickLabel, DataviewFontAttribute, HorizontalAlignment
{
  /////////////////
  // Constructor //
  /////////////////
	/**
     * Y2TickLabel constructor.
     * @param g Graph for Y2TickLabel
     */
  public Y2TickLabel( Graph g )
  {
    super( g );
    // Every getter and setter below passes this identifier to the perspective, so it must be set
    // before any of them is called.
    m_identObj = ((tdg.PerspectiveBase)m_pfj).getY2Label();
    // These values are only the baseline that getXML compares against; nothing here is pushed into
    // the perspective.
    initDefaultValues();
  }
  
	/// initializes the default values
  private void initDefaultValues() {
    // Each field keeps the default from GraphDefaultValues; getXML writes a property only when the
    // live value differs from it, unless saveAll is set.
    fontTypeface = GraphDefaultValues.getY2TickFontTypeface();
    fontColor = GraphDefaultValues.getY2TickFontColor();
    fontStyle = GraphDefaultValues.getY2TickFontStyle();
    fontSize = GraphDefaultValues.getY2TickFontSize();
    textRotation = GraphDefaultValues.getY2TickTextRotation();
    graphProportionalFontSize = GraphDefaultValues.getY2TickGraphProportionalFontSize();
    textFittingAutomatic = GraphDefaultValues.isY2TickTextFittingAutomatic();
    tickLabelStaggered = GraphDefaultValues.isY2TickStaggered();
    horizontalAlignment = GraphDefaultValues.getY2TickHorizontalAlignment();
   }

   /**
    * Return the font attributes for this Y2TickLabel object.
     * @return The GraphFont object for this Y2TickLabel
    */
  public GraphFont getGraphFont()
  {
    // The font object is created lazily and shared by getGraphFont, getUIGraphFont, setFont and
    // getFont, so all of them see the same instance once it exists.
    if ( m_font == null )
      m_font = new GraphFont( m_graph, m_identObj );
    return m_font;
  }

  ///////////////////////////////////
  // DataViewFontAttribute methods //
  ///////////////////////////////////

  /**
   * Return the DataViewFont object for the Y2TickLabel object. 
   * Except for a cast this is the same method as getGraphFont()
   * @return The DataviewFont for the Y2TickLabel object.
   */
  public DataviewFont getDataviewFont()
  {
    // The cast relies on getGraphFont returning a GraphFont that is also a DataviewFont.
    return (DataviewFont)getGraphFont();
  }

  //////////////////////////////
  // UIDataTickLabel methods. //
  //////////////////////////////

  /**
   * Return the font attributes for this UIDataTickLabel object,
   * creating the font object if it does not exist yet.
   * @return The font of this Y2TickLabel as a UIGraphFont
   */
  public UIGraphFont getUIGraphFont()
  {
    if ( m_font == null )
      m_font = new GraphFont( m_graph, m_identObj );
    // This repeats the lazy creation in getGraphFont so either entry point yields the same object.
    return ( UIGraphFont )m_font;
  }

  /**
   * Select the specified Y2TickLabel. The x and y parameters are ignored.
   * @param x this parameter is ignored for the Y2TickLabel object.
   * @param y this parameter is ignored for the Y2TickLabel object.
     * @return True if the object was successfully selected.
   */
  public boolean selectObject(int x, int y)
  {
    // Set the current selection to the Y2TickLabel identifier.
    ( (Perspective)m_pfj ).setSelection( m_identObj );
    // Check to make sure that the selection was successful.
    if ( m_identObj.equals( ((Perspective)m_pfj).getSelectionID() ) )
      return true;
    else
      return false;
  }

  /**
   * Retrieve whether the font size of the Y2TickLabel object is absolute.
   * @return true if the font size is absolute.
   */
  public boolean isFontSizeAbsolute()
  {
    return ((PerspectiveBase)m_pfj).getFontSizeAbsolute(m_identObj);
  }

  /**
   * Set whether the font size of the Y2TickLabel object is absolute.
   * @param absolute true if the font size should be absolute.
   */
  public void setFontSizeAbsolute( boolean absolute )
  {
    ((PerspectiveBase)m_pfj).setFontSizeAbsolute(m_identObj, absolute);
  }

  ///////////////////////////////////
  // HorizontalAlignment methods. //
  ///////////////////////////////////

  /**
   * Get the alignment for the Y2TickLabel object.
     * @return the alignment for the Y2TickLabel object.
   */
  public int getHorizontalAlignment()
  {
    return convertPFJHAlignmentToSwing(((tdg.PerspectiveBase)m_pfj).getTextJustHoriz(m_identObj));
  }

  /**
   * Set the alignment for the Y2TickLabel object.
   * @param horizontalAlignment The new alignment value.
   */
  public void setHorizontalAlignment(int horizontalAlignment)
  {
    // Check to make sure that the value is valid.
    int pfjAlignment = convertSwingHAlignmentToPFJ( horizontalAlignment );
    // A result of -1 means the Swing value had no perspective equivalent; it is logged and the
    // current alignment is left unchanged.
    if ( pfjAlignment == -1 )
        m_graph.getErrorHandler().log("invalid horizontal aligment" ,
                                    getClass().getName(),
                                    "setHorizontalAlignment(a)" );

      else
        ((tdg.PerspectiveBase)m_pfj).setTextJustHoriz( m_identObj, pfjAlignment );
  }


  /////////////////////////////////////
  // Methods unique to this class    //
  /////////////////////////////////////

  /**
   * Retrieve whether text fitting is enabled or not for the Y2TickLabel object.
   * @return true if text fitting is enabled.
   */
  public boolean isTextFittingAutomatic()
  {
    // Text fitting is read from a flag for the whole y2 label, not through m_identObj.
    return( ((tdg.PerspectiveBase)m_pfj).getY2LabelAutofit() );
  }

  /**
   * Set the way in which the y2 tick labels are placed when they overlap.
   * @param  automatic Pass in true if the y2 tick labels should be plotted.
   * automatically.
   */
  public void setTextFittingAutomatic( boolean automatic )
  {
    ((tdg.PerspectiveBase)m_pfj).setY2LabelAutofit( automatic );
  }
  
	/**
     * Set the font to be used by this axis tick.
     * @param   font    Font to be used to draw the axis label.
     */
    public void setFont(java.awt.Font font)
    {
        if (m_font == null)
            m_font = new GraphFont(m_graph, m_identObj);
        m_font.setFont(font);
    }
	/**
     * Get the font used by this axis tick.
     * @return Font used to draw the axis label.
     */
    public java.awt.Font getFont()
    {
        if (m_font == null)
            m_font = new GraphFont(m_graph, m_identObj);
        return m_font.getFont();
    }
  

	/**
     * Get the TextRotation value of this object.
     * @return rotation Text rotation. (See TEXT_ROT_XXX constants)
     */
    public int getTextRotation()
    {
        return ((tdg.PerspectiveBase)m_pfj).getTextRotation(m_identObj);
    }

	/**
     * Set the TextRotation value of this object.
     * @param rotation Text rotation. (See TEXT_ROT_XXX constants)
     */
    public void setTextRotation( int rotation )
    {
        // Only 0, 1 and 2 are accepted, the same three values setXML and getXML map to TR_HORIZ,
        // TR_HORIZ_ROTATE_90 and TR_HORIZ_ROTATE_270. Other values are logged and not applied.
        if ( rotation < 0 || rotation > 2 )
            m_graph.getErrorHandler().log("invalid value for TextRotation" ,
                                    getClass().getName(),
                                    "setTextRotation(int orient)" );
        else
            ((tdg.PerspectiveBase)m_pfj).setTextRotation( m_identObj, rotation );
    }

  /**
   * Retrieve whether the y2 axis tick labels are plotted staggered.
   * @return true if the y2 tick labels are plotted staggered
   */
  public boolean isTickLabelStaggered()
  {
      return( ((tdg.PerspectiveBase)m_pfj).getY2LabelStagger() );
  }

  /**
   * Set whether the y2 axis tick labels are plotted staggered.
   * @param staggered true if the tick labels should be plotted staggered
   */
  public void setTickLabelStaggered( boolean staggered )
  {
      ((tdg.PerspectiveBase)m_pfj).setY2LabelStagger( staggered );
  }


  /**
   * Defaults captured by initDefaultValues, used only by getXML to detect changes.
   */
  protected String fontTypeface;
  /**
   * The color is kept as an int here and wrapped in a Color when passed to GraphFont.getXML.
   */
  protected int fontColor;
  protected int fontStyle;
  protected int fontSize;
  protected int textRotation;
  protected int graphProportionalFontSize;
  protected boolean textFittingAutomatic;
  protected boolean tickLabelStaggered;
  protected int horizontalAlignment;
  protected GraphFont m_font;
  /**
   * Each property is applied only if present in the node; absent properties leave the current
   * state as it is.
   */
  protected void setXML(ObjectNode objectNode)
  {
	ObjectNode graphFontNode = objectNode.getPropertyValueAsObjectNode("GraphFont",true);
	if(graphFontNode!=null)
		getGraphFont().setXML(graphFontNode);
	PropertyNode auto_node = objectNode.getProperty("textFittingAutomatic");
	if(auto_node!=null){
		boolean b = auto_node.getValueAsBoolean();
		setTextFittingAutomatic(b);
	}
	PropertyNode fontSizeAbsoluteNode = objectNode.getProperty("fontSizeAbsolute");	
	if(fontSizeAbsoluteNode!=null){
		boolean fa = fontSizeAbsoluteNode.getValueAsBoolean();
		setFontSizeAbsolute(fa);
	}
	PropertyNode alignNode = objectNode.getProperty("horizontalAlignment");	
	if(alignNode!=null){
		String horizontal = alignNode.getValueAsString();
		// Alignment strings go through setHorizontalAlignment, so a value that converts to no
		// perspective alignment is logged rather than applied.
		int align = convertHorizontalAlignmentToInt(horizontal);
		setHorizontalAlignment(align);
	}
	PropertyNode rotationNode = objectNode.getProperty("textRotation");	
	if(rotationNode!=null){
		String strRotation = rotationNode.getValueAsString();
     // An unrecognised rotation string matches none of the branches and is silently ignored.
     if( strRotation.equals("TR_HORIZ")) 
		   setTextRotation(0);
	     else if(strRotation.equals("TR_HORIZ_ROTATE_90"))
		   setTextRotation(1);
	     else if(strRotation.equals("TR_HORIZ_ROTATE_270"))
		   setTextRotation(2);
	}
	PropertyNode stagged = objectNode.getProperty("tickLabelStaggered");	
	if(stagged!=null){
		boolean b = stagged.getValueAsBoolean();
		setTickLabelStaggered(b);		
	}	

 }
  /**
   * Returns null when saveAll is false and nothing differs from the defaults, so the caller can
   * leave the element out.
   */
  protected ObjectNode getXML(boolean saveAll)
  {
	boolean isModified = false;
	ObjectNode objectNode = new ObjectNode("Y2TickLabel");
	// A null result from GraphFont.getXML adds no font child and does not mark the node as
	// modified.
	ObjectNode graphFontNode = getGraphFont().getXML(fontTypeface, fontStyle,fontSize, new Color(fontColor), graphProportionalFontSize,saveAll);
	if(graphFontNode!=null){
		isModified = true;
		objectNode.addProperty(graphFontNode);
	}
	if(saveAll || textFittingAutomatic != isTextFittingAutomatic()){
		isModified = true;
		objectNode.addProperty("textFittingAutomatic", isTextFittingAutomatic());
	}
	// The baseline here is GraphDefaultValues.isFontsizeabsolute(), not a per-instance field.
	if(saveAll || GraphDefaultValues.isFontsizeabsolute()!=isFontSizeAbsolute()){
		isModified = true;
		objectNode.addProperty("fontSizeAbsolute", isFontSizeAbsolute());		
	}
	if(saveAll || horizontalAlignment != getHorizontalAlignment()){
		isModified = true;
		String horizontalStr = convertHorizontalAlignmentToString(getHorizontalAlignment());
		objectNode.addProperty("horizontalAlignment", horizontalStr);
	}
	// Any rotation other than 0 or 1 is written as TR_HORIZ_ROTATE_270.
	if(saveAll || getTextRotation() != textRotation){
		isModified = true;
		if(getTextRotation() == 0 )
			objectNode.addProperty("textRotation", "TR_HORIZ");
		else if(getTextRotation() == 1 )
			objectNode.addProperty("textRotation", "TR_HORIZ_ROTATE_90");
		else
			objectNode.addProperty("textRotation", "TR_HORIZ_ROTATE_270");
	}
	if(saveAll || tickLabelStaggered != isTickLabelStaggered()){
		isModified = true;
		objectNode.addProperty("tickLabelStaggered",isTickLabelStaggered());		
	}
	return isModified ? objectNode : null;
  }

}
