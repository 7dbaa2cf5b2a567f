/*
 * Wraps the perspective's curve fit line riser and lets it be selected by series.
 */
package oracle.dss.graph;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 * Fitline represents the curve fit line riser of a graph.
 */

public class Fitline extends BaseGraphComponent
{
	public Fitline(Graph graph)
	{
		super(graph);
	  m_identObj = ((PerspectiveBase)m_pfj).getCurveFitLineRiser();
	}

  public boolean selectObject( int nXPos, int nYPos )
  {
    if( nXPos >= 0 )
    {
        IdentObj theObj = m_identObj;
        // theObj is m_identObj itself, so the series id stays set after the call; a negative nXPos
        // returns false without selecting.
        theObj.setSeriesID( nXPos );
        ((Perspective)m_pfj).setSelection(theObj);

        if (theObj.equals(((Perspective)m_pfj).getSelectionID()))
        {
            return true;
        }
    }
    return false;
  }

}
