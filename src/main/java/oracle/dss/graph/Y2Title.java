/*
 * Keeps a graph's Y2 axis title in step with the rendering perspective and moves its settings to
 * and from XML nodes. The constructor binds the title to the perspective's Y2 title identifier and
 * records the default values. setText stores the raw text and passes a token-substituted copy to
 * the perspective. setXML applies each property it finds through the ordinary setters. getXML
 * compares the live perspective values with the recorded defaults so that only changed settings
 * are written.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * A class defining the Y2Title for a graph.
 */
public class Y2Title extends BaseAxisTitle
{
	/////////////////
	// Constructor //
	/////////////////

	/**
	 * Constructor for a Y2Title.
     * This method should not be called by the application directly. 
     * An instance of this object should be created and accessed via Graph.
     * @param graph The Graph object used to get a reference to the PerspectiveBase 
	 */
	public Y2Title(Graph graph)
	{
		super(graph);
		// Every inherited getter and setter keyed on m_identObj now reads or writes the Y2 title
		// inside the perspective.
		m_identObj = ((tdg.PerspectiveBase)m_pfj).getY2Title();
		m_text = "";
		m_graph = graph;
		// These fields are the baseline getXML compares against, so they must hold the defaults,
		// not values read back after later changes.
		initDefaultValues();
	}
	/// initializes the default values
	private void initDefaultValues() {
		visible = GraphDefaultValues.isY2TitleVisible();
		text = GraphDefaultValues.getY2TitleText();		
		horizontalAlignment = GraphDefaultValues.getY2TitleHorizontalAlignment();
		fontTypeface = GraphDefaultValues.getY2TitleFontTypeface();
		fontColor = GraphDefaultValues.getY2TitleFontColor();
		fontStyle = GraphDefaultValues.getY2TitleFontStyle();
		fontSize = GraphDefaultValues.getY2TitleFontSize();
		textRotation = GraphDefaultValues.getY2TitleTextRotation();
		wordWrapEnabled = GraphDefaultValues.isY2TitleWordWrapEnabled();
		graphProportionalFontSize = GraphDefaultValues.getY2TitleGraphProportionalFontSize();
	}


	//////////////////////////
	// BaseAxisTitle method //
	//////////////////////////

	/**
	 * Set text string for y2 title.
     * @param  value    Title text.
	 */
	public void setText( String value )
	{
		// A null value is logged and ignored, so both m_text and the perspective string stay as
		// they were; an empty string is accepted.
		if ( value == null )
		{
            m_graph.getErrorHandler().log("invalid text" ,
                                    getClass().toString(),
                                    "setText" );

			return;
		}
		else
			m_text = value;

		// The unparsed text stays in m_text while the perspective receives only the substituted
		// form, so saved XML keeps the tokens rather than their expanded values.
		TokenSubstitution tokenSubstitution = m_graph.getTokenSubstitution();
		( (tdg.PerspectiveBase)m_pfj ).
												setY2TitleString( tokenSubstitution.
                                                                  getParsedString( value ) );
	}

  
  
	/////////////////////////////
	// Y2Title-specific method //
	/////////////////////////////

  protected String text;
  protected boolean visible;
  protected int horizontalAlignment;
  protected String fontTypeface;
  protected Color fontColor;
  protected int fontStyle;
  protected int fontSize;
  protected int textRotation;
  protected int graphProportionalFontSize;


  /**
   * A property missing from the node leaves the current setting untouched, so a partial node
   * changes only what it names.
   */
  protected void setXML( ObjectNode objectNode )
  {
	PropertyNode labelNode = objectNode.getProperty("text");
	if(labelNode!=null)
		setText(labelNode.getValueAsString());
	PropertyNode visibleNode = objectNode.getProperty("visible");
	if(visibleNode!=null){
		boolean b = visibleNode.getValueAsBoolean();
		setVisible(b);
	}
	PropertyNode fontSizeAbsoluteNode = objectNode.getProperty("fontSizeAbsolute");	
	if(fontSizeAbsoluteNode!=null){
		boolean fa = fontSizeAbsoluteNode.getValueAsBoolean();
		setFontSizeAbsolute(fa);
	}
	PropertyNode alignNode = objectNode.getProperty("horizontalAlignment");	
	if(alignNode!=null){
		String hstring = alignNode.getValueAsString();
		int align = convertHorizontalAlignmentToInt(hstring);
		setHorizontalAlignment(align);
	}
	PropertyNode rotationNode = objectNode.getProperty("textRotation");	
	if(rotationNode!=null){
		String strRotation = rotationNode.getValueAsString();
		// The stored rotation name is turned back into the integer code that setTextRotation
		// expects.
		int r = convertTextRotationToInt(strRotation);
		setTextRotation(r);
	}
	PropertyNode wrapNode = objectNode.getProperty("wordWrapEnabled");	
	if(wrapNode!=null){
		boolean b = wrapNode.getValueAsBoolean();
		setWordWrapEnabled(b);
	}
	ObjectNode graphFontNode = objectNode.getPropertyValueAsObjectNode("GraphFont",true);
	if(graphFontNode!=null)
		getGraphFont().setXML(graphFontNode);
  }
  
  /**
   * Unless saveAll is set, a property is written only when its live value differs from its
   * default. For example, if only visibility was switched off, the node holds just "visible". When
   * nothing differs, null is returned so the caller can leave the element out.
   */
  protected ObjectNode getXML(boolean saveAll)
  {
	boolean isModified = false;
	ObjectNode node = new ObjectNode("Y2Title");
	if(saveAll || !text.equals(getUnParseText()) ){
		node.addProperty("text", getUnParseText());
		isModified = true;

	}	
	if(saveAll || visible != isVisible()){						
		node.addProperty("visible", isVisible());
		isModified = true;
	}

	// Absolute font sizing is compared with the graph-wide setting rather than with a per-title
	// default.
	if(saveAll || m_graph.fontsizeabsolute != isFontSizeAbsolute()){
		node.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
		isModified = true;
	}
	if(saveAll || horizontalAlignment != getHorizontalAlignment()){
		
		node.addProperty("horizontalAlignment", convertHorizontalAlignmentToString(getHorizontalAlignment()));		
		isModified = true;
	}
	if(saveAll || getTextRotation() != textRotation){
		node.addProperty("textRotation", convertTextRotationToString(getTextRotation()));		
		isModified = true;
	}
	
	if(saveAll || wordWrapEnabled != isWordWrapEnabled() ){
		node.addProperty("wordWrapEnabled", isWordWrapEnabled());		
		isModified = true;
	}
	// The GraphFont works out its own difference from these defaults and returns null when the
	// font is unchanged.
	ObjectNode graphFontNode = getGraphFont().getXML(fontTypeface, fontStyle,fontSize, fontColor, graphProportionalFontSize,saveAll);
	if(graphFontNode!=null){
		isModified = true;
		node.addProperty(graphFontNode);
	}
	return isModified? node: null;
  }
}
