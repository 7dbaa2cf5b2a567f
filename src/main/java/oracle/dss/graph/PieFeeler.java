/*
 * Exposes the renderer's pie feeler line so that a series and group pair can be selected on it.
 */
package oracle.dss.graph;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

public class PieFeeler extends BaseGraphComponent
{

    public PieFeeler(Graph graph)
    {
        super(graph);
        m_identObj = ((PerspectiveBase)m_pfj).getPieFeelerLine();
    }

    public boolean selectObject(int seriesID, int groupID)
    {
        if(seriesID < 0 || groupID < 0)
        {
            return false;
        } else
        {
            // The IDs are written into m_identObj itself, not a copy, so they remain on it after
            // the call. The result tells whether the renderer's selection now equals it.
            IdentObj selObj = m_identObj;
            selObj.setSeriesID(seriesID);
            selObj.setGroupID(groupID);
            ((Perspective)m_pfj).setSelection(selObj);
            return selObj.equals(((Perspective)m_pfj).getSelectionID());
        }
    }
}
