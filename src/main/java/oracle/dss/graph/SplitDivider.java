package oracle.dss.graph;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * A SplitDivider divides a chart group into multiple chart groups <p>
 * 
 */
public class SplitDivider extends BaseGraphComponent
{
	/** 
	 * Constructor <p>
	 *  
	 * Create a SplitDivider associated with the specified graph <p>
	 *  
	 * @param graph 
	 *    Graph the SplitDivider associated with <p>
	 */
	public SplitDivider(Graph graph)
	{
		super(graph);
		
		// All selection of the divider goes through this frame separator object.
		m_identObj = ((PerspectiveBase)m_pfj).getFrameSeparator();
	}
	
	/** 
	 * Selects the split divider <p>
	 *  
	 * @param x 
	 *    Unused <p>
	 * @param y 
	 *    Unused <p>
	 * 
	 * @return  true if the object was selected and is the first selected object, false otherwise <p>
	 */
	public boolean selectObject(int x, int y)
	{
		((Perspective)m_pfj).setSelection(m_identObj);
		
		// The result is true only when the perspective reports this divider as its selection after
		// the request. x and y play no part.
		if(m_identObj.equals(((Perspective)m_pfj).getSelectionID()))
			return true;
		else
			return false;
	}	
}
