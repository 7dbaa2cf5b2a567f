/*
 * Handles the graph's plot area, which the renderer draws as the main frame plus separate side and
 * bottom pieces fetched in the constructor. Border colour, border transparency and fill
 * transparency are overridden to reach all three pieces; other inherited settings such as fill
 * colour are not overridden here. setXML and getXML move the plot area's colours, transparency
 * flags, special effects and rectangle to and from XML. They write only values that differ from
 * the defaults in initDefaultValues unless ignoreDefaults is set.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Rectangle;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

public class PlotArea extends BaseFrame
    implements UIBaseFrame
{

    public PlotArea(Graph graph, IdentObj identObj)
    {
        super(graph, identObj);
        // Side and bottom pieces are fetched once here; the overriding setters below depend on
        // them.
        m_frameSide = ((PerspectiveBase)m_pfj).getFrameSide();
        m_frameBottom = ((PerspectiveBase)m_pfj).getFrameBottom();
        initDefaultValues();
    }

    private void initDefaultValues()
    {
        color = GraphDefaultValues.getPlotAreaFillColor();
        fillTransparent = GraphDefaultValues.isPlotAreaFillTransparent();
        borderColor = GraphDefaultValues.getPlotAreaBorderColor();
        borderTransparent = GraphDefaultValues.isPlotAreaBorderTransparent();
    }

    public void setBorderColor(Color color)
    {
        // A null colour is rejected before super is called, so none of the three pieces changes.
        if(color == null)
        {
            m_graph.getErrorHandler().log("invalid Color value", getClass().toString(), "setBorderColor( Color newColor)");
            return;
        } else
        {
            // The main frame is set first through BaseFrame, then the side and bottom, giving all
            // three the same border colour.
            super.setBorderColor(color);
            ((Perspective)m_pfj).setBorderColor(m_frameSide, color);
            ((Perspective)m_pfj).setBorderColor(m_frameBottom, color);
            return;
        }
    }

    public void setBorderTransparent(boolean flag)
    {
        // The same flag goes to the main frame, side and bottom so their border states stay in
        // step.
        super.setBorderTransparent(flag);
        ((Perspective)m_pfj).setTransparentBorderColor(m_frameSide, flag);
        ((Perspective)m_pfj).setTransparentBorderColor(m_frameBottom, flag);
    }

    public void setFillTransparent(boolean newVal)
    {
        // The fill transparency flag is applied to the side and bottom as well as the main frame.
        super.setFillTransparent(newVal);
        ((Perspective)m_pfj).setTransparentFillColor(m_frameSide, newVal);
        ((Perspective)m_pfj).setTransparentFillColor(m_frameBottom, newVal);
    }

    /**
     * Unset rectangle fields keep their current value; for example, a node giving only x=100 and
     * y=50 moves the plot area without resizing it.
     */
    private void setRectXML(ObjectNode objectNode)
    {
        Rectangle thisRect = getRect();
        PropertyNode currentPropNode = objectNode.getProperty("height");
        if(currentPropNode != null)
            thisRect.height = currentPropNode.getValueAsInteger();
        currentPropNode = objectNode.getProperty("width");
        if(currentPropNode != null)
            thisRect.width = currentPropNode.getValueAsInteger();
        currentPropNode = objectNode.getProperty("x");
        if(currentPropNode != null)
            thisRect.x = currentPropNode.getValueAsInteger();
        currentPropNode = objectNode.getProperty("y");
        if(currentPropNode != null)
            thisRect.y = currentPropNode.getValueAsInteger();
        setRect(thisRect);
    }

    private ObjectNode getRectXML(boolean ignoreDefaults)
    {
        boolean foundOne = false;
        ObjectNode objectNode = new ObjectNode("Rect");
        Rectangle thisRect = getRect();
        // The rectangle is written as a complete set only when the frame size is not automatic or
        // defaults are forced; otherwise the method returns null and no Rect element appears.
        if(ignoreDefaults || !m_graph.isFrameSizeAutomatic())
        {
            objectNode.addProperty("height", thisRect.height);
            objectNode.addProperty("width", thisRect.width);
            objectNode.addProperty("x", thisRect.x);
            objectNode.addProperty("y", thisRect.y);
            foundOne = true;
        }
        if(foundOne)
            return objectNode;
        else
            return null;
    }

    /**
     * setBorderColor, setBorderTransparent and setFillTransparent resolve to this class's
     * overrides, so restoring from XML updates the side and bottom too. fillColor goes through the
     * inherited setter, which this class does not extend.
     */
    protected void setXML(ObjectNode objectNode)
    {
        ContainerNode currentContainerNode = objectNode.getContainer("SFX");
        if(currentContainerNode != null)
            getSFX().setXML(currentContainerNode);
        PropertyNode currentPropNode = objectNode.getProperty("fillColor");
        if(currentPropNode != null)
            setFillColor(new Color(BaseGraphComponent.hexStringToInt(currentPropNode.getValueAsString())));
        currentPropNode = objectNode.getProperty("borderColor");
        if(currentPropNode != null)
            setBorderColor(new Color(BaseGraphComponent.hexStringToInt(currentPropNode.getValueAsString())));
        currentPropNode = objectNode.getProperty("borderTransparent");
        if(currentPropNode != null)
            setBorderTransparent(currentPropNode.getValueAsBoolean());
        currentPropNode = objectNode.getProperty("fillTransparent");
        if(currentPropNode != null)
            setFillTransparent(currentPropNode.getValueAsBoolean());
        ObjectNode currentObjectNode = objectNode.getPropertyValueAsObjectNode("Rect", true);
        if(currentObjectNode != null)
            setRectXML(currentObjectNode);
    }

    protected ObjectNode getXML(boolean ignoreDefaults)
    {
        boolean foundOne = false;
        ObjectNode objectNode = new ObjectNode("PlotArea");
        // The fill colour default is a Color compared with equals; the border colour default is an
        // int compared with getRGB().
        if(ignoreDefaults || !color.equals(getFillColor()))
        {
            objectNode.addProperty("fillColor", BaseGraphComponent.toHexString(getFillColor().getRGB()));
            foundOne = true;
        }
        if(ignoreDefaults || borderColor != getBorderColor().getRGB())
        {
            objectNode.addProperty("borderColor", BaseGraphComponent.toHexString(getBorderColor().getRGB()));
            foundOne = true;
        }
        if(ignoreDefaults || borderTransparent != isBorderTransparent())
        {
            objectNode.addProperty("borderTransparent", isBorderTransparent());
            foundOne = true;
        }
        if(ignoreDefaults || fillTransparent != isFillTransparent())
        {
            objectNode.addProperty("fillTransparent", isFillTransparent());
            foundOne = true;
        }
        ObjectNode rectXML = getRectXML(ignoreDefaults);
        if(rectXML != null)
        {
            objectNode.addProperty(rectXML);
            foundOne = true;
        }
        ContainerNode currentContainerNode = getSFX().getXML(ignoreDefaults);
        if(currentContainerNode != null)
        {
            objectNode.addContainer(currentContainerNode);
            foundOne = true;
        }
        // null signals that nothing differs from the defaults, so no PlotArea element is needed.
        if(foundOne)
            return objectNode;
        else
            return null;
    }

    protected IdentObj m_frameSide;
    protected IdentObj m_frameBottom;
    protected Color color;
    protected int borderColor;
    protected boolean borderTransparent;
    protected boolean fillTransparent;
    protected static int rect_Height = 17106;
    protected static int rect_Width = 20800;
    protected static int rect_X = -10391;
    protected static int rect_Y = 9518;
}
