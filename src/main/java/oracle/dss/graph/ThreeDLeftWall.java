package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.PerspectiveBase;

/**
 * This class defines an instance of a three-dimensional left wall in
 * a graph. This class allows you to specify the color of the left wall,
 * its border color, and whether the left wall is "shiny" or not.
 *
 * Look at the <code>Base3DPanel</code> class for other properties inherited by
 * all three-dimensional panels in the graph.
 */
public class ThreeDLeftWall extends Base3DPanel
{
    /**
     * ThreeDLeftWall is created with this constructor.
     */
    public ThreeDLeftWall(Graph g)
    {
        super(g);
        // The left wall is primary here. The floor and the right wall fill the other two slots.
        m_identObj=((PerspectiveBase)m_pfj).getCubeLeftWall();
        m_identObj2=((PerspectiveBase)m_pfj).getCubeFloor();
        m_identObj3=((PerspectiveBase)m_pfj).getCubeRightWall();
        // The fill default is a hex string, so getXML compares it as text against toHexString. It
        // matches only when both use the same format.
        fillColor = GraphDefaultValues.get3DLeftWallFillColor();
        borderColor = GraphDefaultValues.get3DLeftWallBorderColor();
        borderTransparent = GraphDefaultValues.get3DLeftWallBorderTransparent();
        fillTransparent = GraphDefaultValues.get3DLeftWallFillTransparent();
        sharePanelProperty = GraphDefaultValues.get3DLeftWallSharePanelProperty();
    }

    /**
     *  Set the XML for the object
     */
    protected void setXML(ObjectNode objNode)
    {
        // SFX is applied before the individual properties, so the explicit colors below are
        // applied after it.
        ContainerNode cont = objNode.getContainer("SFX");
        if(cont!=null)
            getSFX().setXML(cont);

        PropertyNode prop = null;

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
        ObjectNode node=new ObjectNode("ThreeDLeftWall");
        ContainerNode cont2=null;

        // FillColor
        if ((bLiveData || !isSharePanelProperties()) &&
                !BaseGraphComponent.toHexString(getFillColor().getRGB()).equals(fillColor))
        {
            // When panel properties are shared and bLiveData is false, the fill color is never
            // written, even if it differs from the default.
            node.addProperty("fillColor",BaseGraphComponent.toHexString(getFillColor().getRGB()));
            bShouldSave = true;
        }

        // BorderColor
        if (bLiveData || borderColor != getBorderColor().getRGB())
        {
            node.addProperty("borderColor", BaseGraphComponent.toHexString(getBorderColor().getRGB()));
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

        // An SFX container alone makes the node non-null.
        if((cont2 = getSFX().getXML(bLiveData)) != null)
        {
            node.addContainer(cont2);
            bShouldSave=true;
        }

        // Null means nothing differed from the defaults.
        return bShouldSave ? node : null;
    }

    /**
     * The constructor replaces these initializers with GraphDefaultValues.
     */
    protected String fillColor           = "#c0c0c0";  // NLS-INHIBITED
    protected int     borderColor           = 0xFF000000;
    protected boolean borderTransparent     = false;
    protected boolean fillTransparent       = false;
    protected boolean sharePanelProperty    = false;
}
