package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.FontAttribute;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 * Pie total labels <p>
 * 
 */
public class RingTotalLabel extends BaseGraphComponent implements FontAttribute
{
	/**
	 * These are defaults read at construction. getXML passes them to GraphFont.getXML as the
	 * baseline for deciding which font attributes to write.
	 */
	protected String fontTypeface;
	protected Color fontColor;
	protected int fontStyle;
	protected int fontSize;
	protected int graphProportionalFontSize;
	
    protected GraphFont m_font;

	/** 
	 * Constructor <p>
	 *  
	 * Creates a ring total label object associated with graph <p>
	 *  
	 * @param graph 
	 *    The graph containing this ring total label component <p>
	 */
	public RingTotalLabel(Graph graph)
	{
		super(graph);
		m_identObj = ((PerspectiveBase)m_pfj).getPieRingLabel();
		initDefaultValues();
	}
	
	private void initDefaultValues()
	{
		fontTypeface = GraphDefaultValues.getRingTotalLabelFontTypeface();
		fontColor = GraphDefaultValues.getRingTotalLabelFontColor();
		fontStyle = GraphDefaultValues.getRingTotalLabelFontStyle();
		fontSize = GraphDefaultValues.getRingTotalLabelFontSize();
		graphProportionalFontSize = GraphDefaultValues.getRingTotalLabelGraphProportionalFontSize();
	}
	
    /** 
     * Returns the font used to draw the text associated with this component <p>
     */
	public GraphFont getGraphFont()
	{
		// The font wrapper is created on first use by any of the font accessors, and all of them
		// share this single instance.
		if(m_font == null)
			m_font = new GraphFont(m_graph, m_identObj);
			
		return m_font;
	}
	
	/** 
	 * Selects the ring total label of the specified ring <p>
	 *  
	 * @param x 
	 *    Unused <p>
	 *  
	 * @param groupId 
	 *    Specifies the ring index <p>
	 * 
	 * @return  true if the object was selected and is the first selected object, false otherwise <p>
	 */
	public boolean selectObject(int x, int groupId)
	{
		// A negative group ID leaves the selection untouched and returns false. Otherwise the
		// result is true only if the perspective then reports this object as selected.
		if( groupId >= 0) 
		{
			IdentObj szObj = m_identObj;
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
	 * Sets the font for text drawn on a RingTotalLabel <p>
	 *  
	 * @param fo 
	 *    font Typeface, style, and size for a RingTotalLabel <p>
	 */
    public void setFont(Font fo)
	{
		if(m_font == null)
			m_font = new GraphFont(m_graph, m_identObj);
			
		m_font.setFont(fo);
	}

	/** 
	 * Gets the font for text drawn on a RingTotalLabel <p>
	 *  
	 * @return fo 
	 *    The current font for text drawn on a RingTotalLabel <p>
	 */
	public Font getFont()
	{
		if(m_font == null)
			m_font = new GraphFont(m_graph, m_identObj);
			
		return m_font.getFont();
	}
	
	/**
	 * A missing property leaves the current setting unchanged.
	 */
	protected void setXML( ObjectNode group_node )
	{
		PropertyNode pnode = null;
		
		pnode = group_node.getProperty( "fontSizeAbsolute" );
		if( pnode != null )
			setFontSizeAbsolute( pnode.getValueAsBoolean() );
		
		ObjectNode fontNode = group_node.getPropertyValueAsObjectNode( "GraphFont", true );
		if(fontNode != null)
			getGraphFont().setXML(fontNode);
			
		return;
	}

	protected ObjectNode getXML(boolean getAll)
	{	
		ObjectNode retVal = null;
		ObjectNode node = new ObjectNode( "RingTotalLabel" );
		boolean dirty = false;	
		
		// The baseline here is the graph-wide flag on m_graph, not a default stored in this class.
		if((getAll) || (m_graph.fontsizeabsolute != isFontSizeAbsolute())) 
		{
				node.addProperty("fontSizeAbsolute", isFontSizeAbsolute() );
		        dirty = true;
		}
		
		ObjectNode fontNode = getGraphFont().getXML(fontTypeface, fontStyle, fontSize, 
		                        fontColor, graphProportionalFontSize, getAll);
		
		// A null font node means no font attribute needs writing. The method returns null when
		// nothing is written and getAll is false.
		if(fontNode != null)
		{
			node.addProperty(fontNode);
			dirty = true;
		}
		
		if(dirty)
			retVal = node;
		
		return retVal;		
	}
}
