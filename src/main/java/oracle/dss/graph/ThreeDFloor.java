package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.PerspectiveBase;

/**
 * This class defines an instance of a three-dimensional floor in
 * a graph. This class represents the cube's floor and allows you to
 * specify the color of the floor front and border and the "shininess" 
 * of the floor.
 *
 * Look at the <code>Base3DPanel</code> class for properties inherited by
 * all three-dimensional panels in the graph.
 */
public class ThreeDFloor extends Base3DPanel implements UIBase3DPanel
{
    /**
     * ThreeDFloor is created with this constructor.
     */
    public ThreeDFloor(Graph g)
    {
        super(g);
        // The floor is the primary panel. The two walls fill the other two slots.
        m_identObj = ((PerspectiveBase)m_pfj).getCubeFloor();
        m_identObj2 = ((PerspectiveBase)m_pfj).getCubeLeftWall();
        m_identObj3 = ((PerspectiveBase)m_pfj).getCubeRightWall();
        // These defaults replace the field initializers and become the baseline that getXML
        // compares against.
        fillTransparent = GraphDefaultValues.is3DFloorFillTransparent();
        sharePanelProperty = GraphDefaultValues.isSharePanelProperties();
        borderColor = GraphDefaultValues.get3DFloorBorderColor();
        borderTransparent = GraphDefaultValues.get3DFloorBorderTransparent();
    }

    /**
     *  Set the XML for the object
     */
    protected void setXML(ObjectNode objNode)
    {
        PropertyNode prop = null;
        ContainerNode cont = null;

        /* SFX */
        if((cont = objNode.getContainer("SFX")) != null)
        {
            // SFX is restored before the individual colors, so the explicit properties below are
            // applied after it.
            getSFX().setXML(cont);
        }
        /* FillColor */
        prop = objNode.getProperty("fillColor");
        if(prop != null)
        {
            setFillColor(new Color(BaseGraphComponent.hexStringToInt(prop.getValueAsString())));
        }

        /* BorderColor */
        prop = objNode.getProperty("borderColor");
        if(prop != null)
        {
            setBorderColor(new Color(BaseGraphComponent.hexStringToInt(prop.getValueAsString())));
        }
        /* BorderTransparent */
        prop = objNode.getProperty("borderTransparent");
        if(prop != null)
        {
            setBorderTransparent(prop.getValueAsBoolean());
        }
        /* FillTransparent */
        prop = objNode.getProperty("fillTransparent");
        if(prop != null)
        {
            setFillTransparent(prop.getValueAsBoolean());
        }
    }


    /**
     *  Return the XML for this object
     */
    protected ObjectNode getXML(boolean bLiveData)
    {
        boolean bShouldSave=false;
        ObjectNode node=new ObjectNode("ThreeDFloor");

        // FillColor
        if (!m_graph.getPlotArea().getFillColor().equals(getFillColor()))
        {
            // The fill color is saved only when it differs from the plot area's fill color,
            // whatever bLiveData is. A floor matching the plot area writes no fillColor.
            node.addProperty("fillColor",BaseGraphComponent.toHexString(getFillColor().getRGB()));
            bShouldSave = true;
        }

        // BorderColor
        if (bLiveData || borderColor != getBorderColor().getRGB())
        {
            node.addProperty("borderColor",BaseGraphComponent.toHexString(getBorderColor().getRGB()));
            bShouldSave = true;
        }

        // BorderTransparent
        if (bLiveData || borderTransparent != isBorderTransparent())
        {
            node.addProperty("borderTransparent", isBorderTransparent());
            bShouldSave = true;
        }

        // FillTransparent
        if (bLiveData || fillTransparent != isFillTransparent())
        {
            node.addProperty("fillTransparent", isFillTransparent());
            bShouldSave = true;
        }
        // A non-null SFX container alone is enough to make the node worth returning.
        ContainerNode cont2=null;
        if((cont2 = getSFX().getXML(bLiveData)) != null)
        {
            node.addContainer(cont2);
            bShouldSave=true;
        }

        // Null means no property and no SFX differed, so there is nothing to save.
        return bShouldSave ? node : null;
    }

    /**
     * The constructor overwrites these values from GraphDefaultValues.
     */
    protected int     borderColor           = 0xFF000000;
    protected boolean borderTransparent     = false;
    protected boolean fillTransparent;
    protected boolean sharePanelProperty;
}
