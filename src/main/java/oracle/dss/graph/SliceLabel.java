package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.DataviewFont;
import oracle.dss.dataView.DataviewFontAttribute;
import oracle.dss.dataView.FontAttribute;
import oracle.dss.dataView.managers.Formattable;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewFormatCallback;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 * Pie slice labels <p>
 * 
 */
public class SliceLabel extends BaseGraphComponent implements Visible, UISliceLabel, FontAttribute, Formattable, ViewFormatCallback, DataviewFontAttribute
{
	/**
	 * These are defaults read at construction. getXML compares the live values against them,
	 * except fontSizeAbsolute, which is compared with the graph-wide flag.
	 */
	protected String fontTypeface;
	protected Color fontColor;
	protected int fontStyle;
	protected int fontSize;
	protected int graphProportionalFontSize;
	protected int textType;
	protected boolean visible; 
	protected int textRotation;

    protected GraphFont m_font;
    protected ViewFormat m_viewFormat;

    private static final String m_method_setViewFormat 	= "setViewFormat(ViewFormat viewFormat)";	
    
	/** 
	 * Constructor <p>
	 *  
	 * Creates a slice label object associated with graph <p>
	 *  
	 * @param graph 
	 *    The graph containing this slice label component <p>
	 */
	public SliceLabel(Graph graph)
	{
		super(graph);
		m_identObj = ((PerspectiveBase)m_pfj).getPieSliceLabel();
		
		// The format gets this object as its callback, so formatChanged can mark the graph for
		// recalculation, and it gets the graph as its view.
		m_viewFormat = new ViewFormat();
		m_viewFormat.setViewFormatCallback(this);
		m_viewFormat.setView(m_graph);
		
		initDefaultValues();
	}

	private void initDefaultValues()
	{
		fontTypeface = GraphDefaultValues.getSliceLabelFontTypeface();
		fontColor = GraphDefaultValues.getSliceLabelFontColor();
		fontStyle = GraphDefaultValues.getSliceLabelFontStyle();
		fontSize = GraphDefaultValues.getSliceLabelFontSize();
		textType = GraphDefaultValues.getSliceLabelTextType();
		graphProportionalFontSize = GraphDefaultValues.getSliceLabelGraphProportionalFontSize();
		visible = GraphDefaultValues.isSliceLabelVisible();
		textRotation = GraphDefaultValues.getSliceLabelTextRotation();
	}
	/**
     * Resets the view format to a new default one <p>
     */
	public void resetToDefault()
	{
		// This replaces the format object, so a ViewFormat reference obtained earlier no longer
		// affects this label.
		m_viewFormat = new ViewFormat();
		m_viewFormat.setViewFormatCallback(this);
		m_viewFormat.setView(m_graph);
	}	
	
    /** 
     * Returns the font used to draw the text associated with this component <p>
     */
	public GraphFont getGraphFont()
	{
		if(m_font == null)
			m_font = new GraphFont(m_graph, m_identObj);
			
		return m_font;
	}

	/**
	 * Returns the same lazily created GraphFont as getGraphFont and getUIGraphFont.
	 */
	public DataviewFont getDataviewFont()
	{
		return getGraphFont();
	}
    /** 
     * Returns the font used to draw the text associated with this component <p>
     */
    public UIGraphFont getUIGraphFont()
    {
        if(m_font == null)
            m_font = new GraphFont(m_graph, m_identObj);
            
        return m_font;
    }
	/** 
	 * Selects the slice label at the specified series and group <p>
	 *  
	 * @param seriesId 
	 *    Specifies the y index <p>
	 * 
	 * @param groupId 
	 *    Specifies the x index <p>
	 * 
	 * @return  true if the object was selected and is the first selected object, false otherwise <p>
	 */
	public boolean selectObject(int seriesId, int groupId)
	{
		// A negative series or group ID returns false without touching the selection.
		if( seriesId >= 0 && groupId >= 0) 
		{
			// A new IdentObj built from m_identObj carries the series and group IDs, so m_identObj
			// itself is never given them.
			IdentObj szObj = new IdentObj(m_identObj);
			szObj.setSeriesID( seriesId);
			szObj.setGroupID( groupId);
			((Perspective)m_pfj).setSelection(szObj);
			if(szObj.equals(((Perspective)m_pfj).getSelectionID()))
				return true;
		}
		return false;
	}
	
	/** 
	 * Returns whether to indicate whether font size is absolute or proportional to graph size <p>
	 *  
	 * @return 
	 *    true if font size is absolute, false if it is proportional to graph size <p>
	 */
	public boolean isFontSizeAbsolute()
	{	
		return ((PerspectiveBase)m_pfj).getFontSizeAbsolute(m_identObj);
	}
	
	/** 
	 * Sets whether to indicate whether font size is absolute or proportional to graph size <p>
	 *  
	 * @param absolute 
	 *    true if font size is absolute, false if it is proportional to graph size <p>
	 *  
	 * @see #isFontSizeAbsolute
	 */
	public void setFontSizeAbsolute(boolean absolute)
	{
		((PerspectiveBase)m_pfj).setFontSizeAbsolute(m_identObj, absolute);
	}
	
	/** 
	 * Sets the font for text drawn on a SliceLabel <p>
	 *  
	 * @param fo 
	 *    Font Typeface, style, and size for a SliceLabel <p>
	 */
	public void setFont(Font fo)
	{	
		if(m_font == null)
			m_font = new GraphFont(m_graph, m_identObj);
			
		m_font.setFont(fo);
	}

	/** 
	 * Gets the font for text drawn on a SliceLabel <p>
	 *  
	 * @return fo 
	 *    The current font for text drawn on a SliceLabel <p>
	 */
	public Font getFont()
	{
		if(m_font == null)
			m_font = new GraphFont(m_graph, m_identObj);
			
		return m_font.getFont();
	}

	/** 
	 * Returns the text content for the data slices <p>
	 *  
	 * @return  An Integer indicating the text content for the data in the current data <p>
	 *  
	 * @see #setTextType
	 */	
	public int getTextType()
	{
		return ((PerspectiveBase)m_pfj).getPieLabelDisplay();
	}

	/** 
	 * Sets the text content for the data slices <p>
	 *  
	 * @param i
	 *    Value of the text content, 0 to 3 <p>
	 *  
	 * @see #getTextType
	 */	
	public void setTextType(int i)
	{
		// The text type is a perspective setting that takes no identification object. Values 0 to
		// 3 correspond to LD_VALUE, LD_PERCENT, LD_TEXT and LD_TEXT_PERCENT in the XML.
		if(i < 0 || i > 3)
			m_graph.getErrorHandler().log("invalid text type", "oracle.dss.graph.SliceLabel", "setTextType(int i)");
		else
			((PerspectiveBase)m_pfj).setPieLabelDisplay(i);
	}
	
	/** 
	 * Returns an int specifying a pie slice label's text rotation relative to 0 degree point in a ring <p>
	 *  
	 * @return 
	 *    Text rotation relative to 0 degree point in a ring: 0 (horizontal), 1 (rotated 90), 2 (rotated 270) <p>
	 *  
	 * @see #setTextRotation
	 */
	public int getTextRotation()
	{
		return ((PerspectiveBase)m_pfj).getTextRotation(m_identObj);
	}

	/** 
	 * Sets an int specifying a pie slice label's text rotation relative to 0 degree point in a ring <p>
	 *  
	 * @param rotate 
	 *          Text rotation relative to 0 degree point in a ring: 0 (horizontal), 1 (rotated 90), 2 (rotated 270) <p>
	 *  
	 * @see #getTextRotation
	 */
	public void setTextRotation(int rotate)
	{
		// Rotations 0, 1 and 2 are written to XML as TR_HORIZ, TR_HORIZ_ROTATE_90 and
		// TR_HORIZ_ROTATE_270.
		if(rotate < 0 || rotate > 2)
			m_graph.getErrorHandler().log("invalid value for TextRotation", getClass().getName(), "setTextRotation(int rotate)");
		else
			((PerspectiveBase)m_pfj).setTextRotation(m_identObj, rotate);
	}

	/** 
	 * Returns the ViewFormat object that manages formatting data content <p>
	 *  
	 * @return 
	 *    The ViewFormat <p>
	 * @see oracle.dss.dataView.managers.Formattable#getViewFormat()
	 * @see oracle.dss.dataView.managers.Formattable#setViewFormat(ViewFormat)
	 */
	public ViewFormat getViewFormat()
	{
		return m_viewFormat;
	}

	/** 
	 * Sets the ViewFormat to be used to manage content for a data group <p>
	 *  
	 * @param viewFormat 
	 *    The viewFormat to be used to manage the content <p>
	 * @see oracle.dss.dataView.managers.Formattable#getViewFormat()
	 * @see oracle.dss.dataView.managers.Formattable#setViewFormat(ViewFormat)
	 */
	public void setViewFormat( final ViewFormat viewFormat )
	{
		if(viewFormat == null)
			m_graph.getErrorHandler().log("invalid ViewFormat", getClass().getName(), m_method_setViewFormat);
		else 
		{
			// The stored format is the result of clone, not the caller's instance. It is rewired
			// to this label and the graph, and the graph is then marked for recalculation so the
			// new format takes effect.
			m_viewFormat = (ViewFormat) viewFormat.clone();
			m_viewFormat.setViewFormatCallback(this);
			m_viewFormat.setView(m_graph);
			((Perspective)m_pfj).needRecalc();
		}
	}

	/** 
	 * Notifies SliceLabel that the ViewFormat attribute(s) have changed <p>
	 *  
	 * @see oracle.dss.dataView.managers.ViewFormatCallback#formatChanged(int, String, Object, Object)
	 */
	public void formatChanged( int index, String lpszTextColor, Object hFormat, Object lParam )
	{ 
	    ((Perspective)m_pfj).needRecalc(); 
	}
	
	/** 
	 * Returns whether the specified slice label is shows <p>
	 *  
	 * @return 
	 *    true if the slice label is shows, false otherwise <p>
	 * 
	 * @see oracle.dss.graph.Visible#setVisible(boolean)
	 */
	public boolean isVisible()
	{	
		// Visibility is derived from the shared pie feeler text setting that Slice uses for label
		// position. 0 (LP_NO_LABELS) means hidden, and any other position means visible.
		if(((PerspectiveBase)m_pfj).getPieFeelerTextDisplay() == 0)
			return false;
		else
			return true;
	}
	
	/** 
	 * Sets whether the specified slice label is show on screen <p>
	 *  
	 * @param visible 
	 *    true if the slice label is show on screen, false otherwise <p>
	 *  
	 * @see oracle.dss.graph.Visible#setVisible(boolean)
	 * @see oracle.dss.graph.Visible#isVisible()
	 */
	public void setVisible(boolean visible)
	{
		// Showing sets position 1 (outside with feeler), so setVisible(true) replaces a position
		// of 2 or 3 set through Slice. Hiding sets 0.
		if(visible)
			((PerspectiveBase)m_pfj).setPieFeelerTextDisplay(1);
		else
			((PerspectiveBase)m_pfj).setPieFeelerTextDisplay(0);
	}
	
	/**
	 * A missing property, or an unrecognized textType or textRotation string, leaves the current
	 * setting unchanged.
	 */
	protected void setXML( ObjectNode groupNode, String xChart, int type )
	{
		ObjectNode fontnode = null;
		PropertyNode pnode = null;
		String lblText;
		String rotation;
		
		fontnode = groupNode.getPropertyValueAsObjectNode( "GraphFont", true );
		if( fontnode != null )
			getGraphFont().setXML( fontnode );
		
		fontnode = groupNode.getPropertyValueAsObjectNode( "ViewFormat", true );
		if( fontnode != null )	
			getViewFormat().setXML( fontnode, xChart, type );
		
		pnode = groupNode.getProperty( "textType" );
		if( pnode != null )
		{
		 	lblText = pnode.getValueAsString();			
			if( lblText.equals( "LD_VALUE")) 
				setTextType ( 0 );
			else if( lblText.equals( "LD_PERCENT")) 
				setTextType ( 1 );
	    	else if( lblText.equals( "LD_TEXT")) 
	        	setTextType ( 2 );
			else if( lblText.equals( "LD_TEXT_PERCENT")) 
				setTextType ( 3 );
		}
		
		pnode = groupNode.getProperty( "fontSizeAbsolute" );
		if( pnode != null )			
			setFontSizeAbsolute(pnode.getValueAsBoolean());
		
		pnode = groupNode.getProperty( "textRotation" );
		if( pnode != null ) 
		{
			rotation = pnode.getValueAsString();			
			if( rotation.equals( "TR_HORIZ" )) 
				setTextRotation ( 0 );
			else if( rotation.equals( "TR_HORIZ_ROTATE_90" )) 
				setTextRotation ( 1 );
		    else if( rotation.equals( "TR_HORIZ_ROTATE_270" )) 
				setTextRotation ( 2 );		
 		}
		
		// visible is applied last and writes the same setting as the Slice label position. A
		// visible value of true therefore leaves position 1, whatever the earlier state.
		pnode = groupNode.getProperty( "visible" );
		if( pnode != null )
			setVisible( pnode.getValueAsBoolean());
	}
				
	protected ObjectNode getXML(boolean getAll) 
	{		
		ObjectNode retVal = null;
		ObjectNode node = new ObjectNode( "SliceLabel" );
		boolean dirty = false;	

		if( (getAll) ||(textType != getTextType()) )
		{
			int tt = getTextType();
						
		    if( tt == 0 )
		    	node.addProperty( "textType", "LD_VALUE" );	
		    else if( tt == 1 )
		        node.addProperty( "textType", "LD_PERCENT" );
		    else if( tt == 2 )
		         node.addProperty( "textType", "LD_TEXT" );
		    else if( tt == 3 )
		         node.addProperty( "textType", "LD_TEXT_PERCENT" );
		     dirty =true;   
		}
		
		if((getAll) || (m_graph.fontsizeabsolute != isFontSizeAbsolute()) ) 
		{
				node.addProperty("fontSizeAbsolute", isFontSizeAbsolute() );
				dirty = true;
		}
			
		if((getAll) || (visible !=isVisible()) ) 
		{
			node.addProperty("visible", isVisible() );
			dirty = true;
	    }
	    	
		// Any rotation other than 0 or 1 is written as TR_HORIZ_ROTATE_270. The setter keeps the
		// value within 0 to 2.
		if((getAll) || (getTextRotation() != textRotation ) ) 
		{
			if( getTextRotation() == 0 )
				node.addProperty( "textRotation", "TR_HORIZ" );
			else if( getTextRotation() == 1 )
				node.addProperty( "textRotation", "TR_HORIZ_ROTATE_90" );
			else 
				node.addProperty( "textRotation", "TR_HORIZ_ROTATE_270" );
			
			dirty = true;
		 }
		
		ObjectNode fontNode = getGraphFont().getXML(fontTypeface, fontStyle, fontSize, 
		                        fontColor, graphProportionalFontSize, getAll);
		
		if(fontNode != null)
		{
			node.addProperty(fontNode);
			dirty = true;
		}
				
	     
        // The format node is included whenever ViewFormat.getXML returns non-null. The method
        // returns null only when no part produced output and getAll is false.
        ObjectNode formatNode = getViewFormat().getXML(getAll);
		if(formatNode != null)
		{
		    node.addProperty(formatNode);
		    dirty = true;
		}
		 
		 if(dirty)
		 	retVal = node;
		 	
		 return retVal;	    
	}
}
