package oracle.dss.graph;

import java.awt.Color;
import java.util.Enumeration;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * A grid consisting of lines (lines partitioning the graph window into quadrants)
 * which are perpendicular to the X And Y <p>
 * 
 */
public class QuadrantLine extends BaseGraphComponent implements Line, Visible
{
	/**
	 * Whether the quadrant line is shows <p>
	 * 
	 * @see oracle.dss.graph.Visible#isVisible()
	 */
	protected boolean visible;
	
	/**
	 * These fields hold the defaults read at construction. The setters in this class never change
	 * them, so getXML compares the live perspective values against them to decide what to write.
	 */
	protected String lineColor;
	protected int lineWidth;
	protected int quadrantLineCountX;	
	protected int quadrantLineCountY;
	protected double quadrantLineValueX;
	protected double quadrantLineValueY;

	/** 
	 * Constructor <p>
	 *  
	 * Creates a QuadrantLine object associated with graph <p>
	 *  
	 * @param graph 
	 *    The graph containing this quadrant line component <p>
	 */
	public QuadrantLine(Graph graph)
	{
		super(graph);
		// Every getter and setter below is keyed on this identification object, so it must be set
		// before any of them is called.
		m_identObj = ((PerspectiveBase)m_pfj).getQuadrantLine();
		
		initDefaultValues();
	}
	
	private void initDefaultValues()
	{
		visible = GraphDefaultValues.isQuadrantLineVisible();
		lineColor = GraphDefaultValues.getQuadrantLineColor();
		lineWidth = GraphDefaultValues.getQuadrantLineWidth();
		quadrantLineCountX = GraphDefaultValues.getQuadrantLineCountX();
		quadrantLineCountY = GraphDefaultValues.getQuadrantLineCountY();
		quadrantLineValueX = GraphDefaultValues.getQuadrantLineValueX();
		quadrantLineValueY = GraphDefaultValues.getQuadrantLineValueY();
	}

	/** 
	 * Selects the quadrant line <p>
	 *  
	 * @param x 
	 *    Unused <p>
	 * @param y 
	 *    Unused  <p>
	 * 
	 * @return  true if the object was selected and is the first selected object, false otherwise <p>
	 */
	public boolean selectObject(int x, int y)
	{
		((Perspective)m_pfj).setSelection(m_identObj);
		
		// Requesting the selection does not guarantee it took effect. The result is true only when
		// the perspective now reports this object as its selection.
		if(m_identObj.equals(((Perspective)m_pfj).getSelectionID()))
			return true;
		else
			return false;
	}	

	/**
	 * Returns the color of the quadrant lines <p>
	 * 
	 * @return  The color of the quadrant lines <p>
	 */
	public Color getLineColor()	
	{	
		return ((Perspective)m_pfj).getBorderColor(m_identObj);
	}	

	/** 
	 * Sets the color of the quadrant lines <p>
	 *  
	 * @param newColor 
	 *    The new color of the quadrant lines <p>
	 */
	public void setLineColor(Color newColor)
	{
		// A null color is logged and ignored, leaving the current color unchanged.
		if(newColor == null)
			m_graph.getErrorHandler().log("invalid Color value", getClass().toString(), "setLineColor( Color newColor)");
		else
			((Perspective)m_pfj).setBorderColor(m_identObj, newColor);
	}

	/** 
	 * Returns the width of the quadrant lines <p>
	 *  
	 * @return 
	 *    The width of the quadrant lines <p>
	 */
	public int getLineWidth()
	{	
		return ((Perspective)m_pfj).getLineWidth(m_identObj);
	}

	/** 
	 * Sets the thickness of the quadrant lines <p>
	 *  
	 * @param width 
	 *    The new width of the quadrant lines <p>
	 */
	public void setLineWidth(int width)
	{
		// Zero is accepted. Only negative widths are logged and ignored.
		if(width < 0)
			m_graph.getErrorHandler().log("invalid line width", getClass().getName(), "setLineWidth (int width)");
		else
			((Perspective)m_pfj).setLineWidth(m_identObj, width);
	}

	/** 
	 * Returns the count of the quadrant lines and divider in X direction <p>
	 *  
	 * @return 
	 *    The count of this quadrant lines and divider in X direction <p>
	 */
	public int getQuadrantLineCountX()
	{
		return ((PerspectiveBase)m_pfj).getQuadrantLineCountX();
	}

	/** 
	 * Sets the count of the quadrant lines and divider in X direction <p>
	 *  
	 * @param count 
	 *    The valid range is 1 to 10. <br>
	 *    Logs an "invalid count of quadrant lines" error if you try to set an invalid count of quadrant lines. <p>
	 */
	public void setQuadrantLineCountX(int count)
	{
		// A count outside 1 to 10 is logged and the stored count is left as it was. The
		// perspective call takes no identification object.
		if((count < 1) || (count > 10))
			m_graph.getErrorHandler().log("invalid count of quadrant lines", getClass().getName(), "setQuadrantLineCountX (int count)");
		else
			 ((PerspectiveBase)m_pfj).setQuadrantLineCountX (count);
	}

	/** 
	 * Returns the count of the quadrant lines and divider in Y direction <p>
	 *  
	 * @return 
	 *    The count of this quadrant lines and divider in Y direction <p>
	 */
	public int getQuadrantLineCountY()
	{
		return ((PerspectiveBase)m_pfj).getQuadrantLineCountY ();
	}

	/** 
	 * Sets the count of the quadrant lines and divider in Y direction <p>
	 *  
	 * @param count 
	 *    The valid range is 1 to 10. <br>
	 *    Logs an "invalid count of quadrant lines" error if you try to set an invalid count of quadrant lines. <p>
	 */
	public void setQuadrantLineCountY (int count)
	{
		if((count < 1) || (count > 10))
			m_graph.getErrorHandler().log("invalid count of quadrant lines", getClass().getName(), "setQuadrantLineCountY (int count)");
		else
			((PerspectiveBase)m_pfj).setQuadrantLineCountY (count);
	}

	/** 
	 * Returns the value of the quadrant line for X direction <p>
	 *  
	 * @return 
	 *    The value of the line for X direction <p>
	 */
	public double getQuadrantLineValueX(int index)
	{	
		return ((Perspective)m_pfj).getQuadrantLineValueX(index);
	}

	/** 
	 * Sets the value of the quadrant line for X direction <p>
	 *  
	 * @param index 
	 *    Line to set, 0 to 9 <p>
	 * 
	 * @param position 
	 *    Quadrant line position <p>
	 */	
	public void setQuadrantLineValueX(int index, double position)
	{
		// Indices 0 to 9 match the maximum count of 10. The index is not checked against the
		// current count, so a line above that count can still be given a position.
		if(index < 0 || index >= 10)
			m_graph.getErrorHandler().log("invalid quadrant line", getClass().getName(), "setQuadrantLineValueX (int count, position)");
		else
			((Perspective)m_pfj).setQuadrantLineValueX(index, position);
	}

	/** 
	 * Returns the value of the quadrant line for Y direction <p>
	 *  
	 * @return 
	 *    The value of the line for Y direction <p>
	 */
	public double getQuadrantLineValueY(int index)
	{
		return ((Perspective)m_pfj).getQuadrantLineValueY(index);
	}

	/** 
	 * Sets the value of the quadrant line for Y direction <p>
	 *  
	 * @param index 
	 *    Line to set, 0 to 9 <p>
	 * 
	 * @param position 
	 *    Quadrant line position <p>
	 */	
	public void setQuadrantLineValueY(int index, double position)
	{
		if(index < 0 || index >= 10)
			m_graph.getErrorHandler().log("invalid quadrant line", getClass().getName(), "setQuadrantLineValueY (int count, position)");
		else
			((Perspective)m_pfj).setQuadrantLineValueY(index, position);
	}
	
	/** 
	 * Returns whether the quadrant line is shows <p>
	 *  
	 * @return 
	 *    true if the quadrant line is shows, false otherwise <p>
	 */	
	public boolean isVisible()
	{	
		return ((PerspectiveBase)m_pfj).getDisplay(m_identObj);
	}
	
	/** 
	 * Sets whether the quadrant line is show on screen <p>
	 *  
	 * @param visible 
	 *    true if the quadrant line is show on screen, false otherwise <p>
	 *  
	 * @see oracle.dss.graph.Visible#setVisible(boolean)
	 * @see oracle.dss.graph.Visible#isVisible()
	 */
	public void setVisible(boolean visible)
	{
		((PerspectiveBase)m_pfj).setDisplay(m_identObj, visible);
	}
	
	/**
	 * Each property is applied only if it is present. Values go through the public setters, so an
	 * invalid value is logged and ignored rather than stored.
	 */
	protected void setXML( ContainerNode groupNode )
	{
		PropertyNode pnode = null;
		
		// The hex string is turned into a Color through the int constructor, which ignores the
		// alpha bits, so the restored color is always opaque.
		pnode = groupNode.getProperty( "lineColor" );
		if( pnode != null )
			setLineColor( new Color( hexStringToInt(pnode.getValueAsString()) ) );
		
		pnode = groupNode.getProperty( "lineWidth" );
		if( pnode != null )
			setLineWidth(pnode.getValueAsInteger()) ;
		
		pnode = groupNode.getProperty( "quadrantLineCountX" );
		if( pnode != null )
			setQuadrantLineCountX( pnode.getValueAsInteger() );
		
		pnode = groupNode.getProperty( "quadrantLineCountY" );
		if( pnode != null )
			setQuadrantLineCountY( pnode.getValueAsInteger() );
		
		pnode = groupNode.getProperty( "visible" );
		if( pnode != null )
			setVisible( pnode.getValueAsBoolean() );
		
		for( Enumeration inner = groupNode.getContainedObject( "QuadrantLineValueX" ); inner.hasMoreElements(); )
		{
			// An entry without lineIndex is skipped, and an entry without position sets nothing. A
			// lineIndex outside 0 to 9 is rejected by the setter.
			int index = 0;
			ObjectNode node2 = (ObjectNode)inner.nextElement();
			pnode = node2.getProperty( "lineIndex" );
			if( pnode != null )
				index = pnode.getValueAsInteger();
			else
				continue;	
			
			pnode = node2.getProperty( "position" );
			if( pnode != null )
				setQuadrantLineValueX(index, pnode.getValueAsDouble() );
		}
		
		for( Enumeration inner = groupNode.getContainedObject( "QuadrantLineValueY" ); inner.hasMoreElements(); )
		{
			int index = 0;		
			ObjectNode node2 = (ObjectNode)inner.nextElement();
			pnode = node2.getProperty( "lineIndex" );
			if( pnode != null )
				index = pnode.getValueAsInteger();
			else
				continue;	
			
			pnode = node2.getProperty( "position" );
			if( pnode != null )
				setQuadrantLineValueY(index, pnode.getValueAsDouble() );
		}		
	}
	
	/**
	 * Returns null when getAll is false and nothing differs from the defaults, so the caller can
	 * leave the whole node out.
	 */
	protected ContainerNode getXML(boolean getAll) 
	{
		ContainerNode retVal = null;
		ContainerNode node = new ContainerNode( "QuadrantLine" );
		ObjectNode quadList = null;
		boolean dirty = false;
		
		if((getAll) || ( !(toHexString( getLineColor().getRGB())).equals(lineColor) ) ) 
		{
			node.addProperty( "lineColor", toHexString( getLineColor().getRGB()) );
			dirty = true;
		}

		if((getAll) || (lineWidth != getLineWidth())) 
		{
			node.addProperty( "lineWidth", getLineWidth() );
			dirty = true;
		}

		if((getAll) || (quadrantLineCountX != getQuadrantLineCountX())) 
		{
			node.addProperty( "quadrantLineCountX", getQuadrantLineCountX() );
			dirty = true;
		}

		if((getAll) || (quadrantLineCountY != getQuadrantLineCountY())) 
		{
			node.addProperty( "quadrantLineCountY", getQuadrantLineCountY() );
			dirty = true;
		}
		
		if((getAll) || (visible != isVisible())) 
		{
			node.addProperty("visible", isVisible() );
			dirty = true;
		}	
		
		// Only lines below the current count are written, so positions set on higher indices are
		// not saved. Every line is compared with the single default position. For example, with a
		// count of 3 and only line 1 moved, one QuadrantLineValueX node with lineIndex 1 is added.
		for(int i = 0; i < getQuadrantLineCountX(); ++i) 
		{
			boolean quadDirty = false;
			// A node is built for every index but is attached only when a position was added to
			// it.
			quadList = new ObjectNode( "QuadrantLineValueX" );
			quadList.addProperty( "lineIndex", i );
	
			if((getAll) || (getQuadrantLineValueX(i) != quadrantLineValueX)) 
			{
				quadList.addProperty( "position", getQuadrantLineValueX(i) );
				quadDirty = true;
			}
			if(quadDirty)
			{	
				node.addContainedObject( quadList );
				dirty = true;
			}
		}		
		
		
		for(int i = 0; i < getQuadrantLineCountY(); ++i) 
		{
			boolean quadDirty = false;
			quadList = new ObjectNode( "QuadrantLineValueY" );
			quadList.addProperty( "lineIndex", i );
	
			if((getAll) || (getQuadrantLineValueY(i) != quadrantLineValueY)) 
			{
				quadList.addProperty( "position", getQuadrantLineValueY(i) );
				quadDirty = true;
			}
			if(quadDirty)
			{	
				node.addContainedObject( quadList );
				dirty = true;
			}
		}
		
		if(dirty)
			retVal = node;
		
		return retVal;		
	}
}
