/*
 * Wraps the renderer's Pareto line, which is made of two objects, the line riser and its markers,
 * looked up from m_pfj on every call rather than cached. Colour goes to both objects, width only
 * to the riser, and marker shape only to the marker object. It does not extend BaseGraphComponent,
 * so it keeps its own graph and renderer references. The defaults set at construction are the
 * baseline getXML compares with.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.UIParetoLine;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;

public class ParetoLine
    implements UIParetoLine
{

    public ParetoLine(Graph graph)
    {
        m_graph = null;
        m_pfj = null;
        m_graph = graph;
        // m_pfj is taken from the graph once, so the graph must already hold its renderer when
        // this is constructed.
        m_pfj = m_graph.getPFJ();
        initDefaultValues();
    }

    private void initDefaultValues()
    {
        color = GraphDefaultValues.getParetoLineColor();
        markerShape = GraphDefaultValues.getParetoMarkerShape();
        width = GraphDefaultValues.getParetoLineWidth();
    }

    /**
     * Both riser and marker get the colour so the line and its points match; getColor reads back
     * only the riser.
     */
    public void setColor(Color color)
    {
        if(color == null)
        {
            m_graph.getErrorHandler().log("invalid Color value", getClass().toString(), "setColor(Color color)");
            return;
        } else
        {
            ((Perspective)m_pfj).setFillColor(((Perspective)m_pfj).getParetoLineRiser(), color);
            ((Perspective)m_pfj).setFillColor(((Perspective)m_pfj).getParetoLineMarker(), color);
            return;
        }
    }

    public Color getColor()
    {
        return ((Perspective)m_pfj).getFillColor(((Perspective)m_pfj).getParetoLineRiser());
    }

    public void setWidth(int width)
    {
        // Zero is accepted; only negative widths are logged and ignored.
        if(width < 0)
        {
            m_graph.getErrorHandler().log("invalid width", getClass().getName(), "setWidth (int width)");
            return;
        } else
        {
            ((Perspective)m_pfj).setLineWidth(((Perspective)m_pfj).getParetoLineRiser(), width);
            return;
        }
    }

    public int getWidth()
    {
        return ((Perspective)m_pfj).getLineWidth(((Perspective)m_pfj).getParetoLineRiser());
    }

    public void setMarkerShape(int markerShape)
    {
        // Accepted shapes are 0 through 6; for example 7 or -1 is logged and the current shape is
        // kept.
        if(markerShape < 0 || markerShape > 6)
        {
            m_graph.getErrorHandler().log("invalid marker shape", getClass().getName(), "setMarkerShape (int shape)");
            return;
        } else
        {
            ((Perspective)m_pfj).setMarkerShape(((Perspective)m_pfj).getParetoLineMarker(), markerShape);
            return;
        }
    }

    public int getMarkerShape()
    {
        return ((Perspective)m_pfj).getMarkerShape(((Perspective)m_pfj).getParetoLineMarker());
    }

    /**
     * Colour is read as a hex string and turned into an opaque Color, and the marker shape name
     * goes through the series' converter before reaching setMarkerShape.
     */
    protected void setXML(ObjectNode objectNode)
    {
        PropertyNode currentPropNode = objectNode.getProperty("color");
        if(currentPropNode != null)
            setColor(new Color(BaseGraphComponent.hexStringToInt(currentPropNode.getValueAsString())));
        currentPropNode = objectNode.getProperty("width");
        if(currentPropNode != null)
            setWidth(currentPropNode.getValueAsInteger());
        currentPropNode = objectNode.getProperty("markerShape");
        if(currentPropNode != null)
            setMarkerShape(m_graph.getSeries().convertMarkerShapeToInt(currentPropNode.getValueAsString()));
    }

    protected ObjectNode getXML(boolean ignoreDefaults)
    {
        boolean foundOne = false;
        ObjectNode objectNode = new ObjectNode("ParetoLine");
        // The int default colour is compared with getRGB(). Each property is written only when it
        // differs from its default unless ignoreDefaults is set, and if none is written the method
        // returns null.
        if(ignoreDefaults || color != getColor().getRGB())
        {
            objectNode.addProperty("color", BaseGraphComponent.toHexString(getColor().getRGB()));
            foundOne = true;
        }
        if(ignoreDefaults || width != getWidth())
        {
            objectNode.addProperty("width", getWidth());
            foundOne = true;
        }
        if(ignoreDefaults || markerShape != getMarkerShape())
        {
            objectNode.addProperty("markerShape", m_graph.getSeries().convertMarkerShapeToString(getMarkerShape()));
            foundOne = true;
        }
        if(foundOne)
            return objectNode;
        else
            return null;
    }

    protected Graph m_graph;
    protected PFJ m_pfj;
    protected int color;
    protected int markerShape;
    protected int width;
}
