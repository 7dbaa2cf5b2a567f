/*
 * Saves and restores the pie frame's fill, border, transparency, special effects and bounding
 * rectangle as ObjectNode XML, on top of the frame behaviour inherited from BaseFrame.
 * initDefaultValues records the defaults that getXML compares with the live values. The rectangle
 * is saved only when the graph's frame size is not automatic. setXML applies only the properties
 * the node carries, so a partial node updates just those settings.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Rectangle;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

public class PieFrame extends BaseFrame
    implements UIBaseFrame
{

    public PieFrame(Graph graph, IdentObj identObj)
    {
        super(graph, identObj);
        initDefaultValues();
    }

    /**
     * The defaults mix types: fill colour is kept as a Color and compared with equals, while
     * border colour is an int compared with getRGB().
     */
    private void initDefaultValues()
    {
        color = GraphDefaultValues.getPieFillColor();
        fillTransparent = GraphDefaultValues.isPieFillTransparent();
        borderColor = GraphDefaultValues.getPieBorderColor();
        borderTransparent = GraphDefaultValues.isPieBorderTransparent();
    }

    /**
     * Starts from the current rectangle, so any of height, width, x or y missing from the node
     * keeps its present value. For example, a node with only width=500 changes the width and
     * leaves the rest; setRect then applies the whole rectangle once.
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
        // The rectangle fields are written all together or not at all. When the graph sizes frames
        // automatically and defaults are not forced, null is returned and no Rect element appears.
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
     * The SFX container is applied first, then colours, transparency flags and finally the Rect
     * object; colours are parsed from hex strings into opaque Color values.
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
        ObjectNode objectNode = new ObjectNode("PieFrame");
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
        // Rect and SFX each return null when they have nothing to add, so each sets foundOne only
        // when present.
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
        // null tells the caller that no PieFrame element is needed.
        if(foundOne)
            return objectNode;
        else
            return null;
    }

    protected Color color;
    protected int borderColor;
    protected boolean borderTransparent;
    protected boolean fillTransparent;
    protected static int rect_Height = 21742;
    protected static int rect_Width = 25251;
    protected static int rect_X = -15393;
    protected static int rect_Y = 12378;
}
