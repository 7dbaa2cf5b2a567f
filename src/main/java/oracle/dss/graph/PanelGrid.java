/*
 * Abstract base for a grid drawn as two renderer objects. The setters write colour and visibility
 * to both m_identObj and m_identObj2, while the getters read m_identObj alone, so the two stay in
 * step only through these setters.
 */
package oracle.dss.graph;

import java.awt.Color;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

public abstract class PanelGrid extends BaseGraphComponent
    implements Visible
{

    public PanelGrid(Graph graph)
    {
        super(graph);
    }

    public Color getColor()
    {
        return ((Perspective)m_pfj).getBorderColor(m_identObj);
    }

    public void setColor(Color color)
    {
        if(color == null)
        {
            m_graph.getErrorHandler().log("invalid Color value", getClass().toString(), "setColor( Color newColor)");
            return;
        } else
        {
            ((Perspective)m_pfj).setBorderColor(m_identObj, color);
            ((Perspective)m_pfj).setBorderColor(m_identObj2, color);
            return;
        }
    }

    public boolean isVisible()
    {
        return ((PerspectiveBase)m_pfj).getDisplay(m_identObj);
    }

    public void setVisible(boolean visible)
    {
        ((PerspectiveBase)m_pfj).setDisplay(m_identObj, visible);
        ((PerspectiveBase)m_pfj).setDisplay(m_identObj2, visible);
    }

    /**
     * Second renderer object; it must be assigned before setColor or setVisible runs.
     */
    protected IdentObj m_identObj2;
}
