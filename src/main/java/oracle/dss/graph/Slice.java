package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 * The Slice class encapsulates the position of labels relative to their feelers <p>
 * 
 */
public class Slice extends BaseDataComponent implements LabelPosition
{
    /**
     * This default is used only as the baseline for comparison in getXML.
     */
    protected int labelPosition = GraphDefaultValues.getLabelPosition();
	
	/** 
	 * Constructor <p>
	 *  
	 * Creates a slice object associated with graph and with identObj as its identification object <p>
	 *  
	 * @param graph 
	 *    The graph containing this slice component <p>
	 * 
	 * @param identObj 
	 *    The identification object for this slice component <p>
	 */
	public Slice(Graph graph, IdentObj identObj)
	{
		super(graph, identObj);
	}
	
	/**
	 * Returns the position of the labels of the data slices <p>
	 * 
	 * @return  The label position <p>
	 */
	public int getLabelPosition()
	{
		// The perspective setting takes no identification object, so all Slice instances share one
		// label position. SliceLabel visibility reads and writes the same value, with 0 meaning
		// hidden.
		return ((PerspectiveBase)m_pfj).getPieFeelerTextDisplay();
	}

	/**
	 * Sets the position of the labels for data slices relative to their feelers <p>
	 *  
	 * @param position
	 *    The label position, 0 to 3 <p>
	 */
	public void setLabelPosition(int position)
	{
		if(position < 0 || position > 3)
			m_graph.getErrorHandler().log("invalid label position", "oracle.dss.graph.Slice", "setLabelPosition(int position)");
		else
			((PerspectiveBase)m_pfj).setPieFeelerTextDisplay(position);
	}
	
	protected String convertLabelPositionToString(int labelPosition)
	{
		// Values outside 0 to 3 map to this default string, though setLabelPosition never stores
		// such values.
		String retVal = "LP_OUTSIDE_WITH_FEELER";

		switch(labelPosition) 
		{
		case 0 :
			retVal = "LP_NO_LABELS"; 
			break; 
		case 1 :
			retVal = "LP_OUTSIDE_WITH_FEELER"; 
			break; 
		case 2 :
			retVal = "LP_OUTSIDE_WITHOUT_FEELER"; 
			break; 
		case 3 :
			retVal = "LP_INSIDE"; 
			break; 
		}
		return retVal;
	}
	
	protected int convertLabelPositionToInt(String labelPosition)
	{
		// An unrecognized string yields -1, which setLabelPosition logs and ignores, so the
		// position stays unchanged.
		int retVal = -1;
		
	    if(labelPosition.equals( "LP_NO_LABELS")) 
	    	retVal = 0;
	    else if(labelPosition.equals( "LP_OUTSIDE_WITH_FEELER")) 
	    	retVal = 1;
	    else if(labelPosition.equals( "LP_OUTSIDE_WITHOUT_FEELER")) 
	    	retVal = 2;
	    else if(labelPosition.equals( "LP_INSIDE")) 
	    	retVal = 3;

		return retVal;
	}
	
	protected void setXML( ObjectNode groupNode )
	{
		PropertyNode pnode = null;
		String lblLocation;		
		
		pnode = groupNode.getProperty( "labelPosition" );
		if( pnode != null )
		{
		    lblLocation = pnode.getValueAsString();			
			setLabelPosition(convertLabelPositionToInt(lblLocation));
		}
		
		return;
	}
	
	protected ObjectNode getXML(boolean getAll) 
	{		
		ObjectNode retVal = null;
		ObjectNode node = new ObjectNode( "Slice" );
		String lblLocation;
		boolean dirty = false;	
		
		if( (getAll) ||(labelPosition != getLabelPosition() )) 
		{
		   lblLocation = convertLabelPositionToString(getLabelPosition());
		   node.addProperty("labelPosition", lblLocation );
		   dirty = true;
		 }
		 
		 if(dirty)
		 	retVal = node;
		 	
		 return retVal;	    
	}	
}
