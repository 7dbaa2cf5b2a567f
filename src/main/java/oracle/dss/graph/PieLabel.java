/*
 * Represents the labels drawn on pie slices. It holds the label text, the font-size mode and a
 * GraphFont created on demand and shared by the font accessors, writing each to the renderer
 * through m_pfj. setXML and getXML carry the text, font-size mode and font to and from XML. getXML
 * writes only values that differ from the defaults captured at construction, unless ignoreDefaults
 * is true.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.DataviewFont;
import oracle.dss.dataView.DataviewFontAttribute;
import oracle.dss.dataView.FontAttribute;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

public class PieLabel extends BaseGraphComponent
    implements FontAttribute, DataviewFontAttribute
{

    public PieLabel(Graph graph)
    {
        super(graph);
        m_identObj = ((PerspectiveBase)m_pfj).getPieLabel();
        m_text = "";
        initDefaultValues();
    }

    private void initDefaultValues()
    {
        text = GraphDefaultValues.getPieLabelText();
        fontTypeface = GraphDefaultValues.getPieLabelFontTypeface();
        fontColor = GraphDefaultValues.getPieLabelFontColor();
        fontStyle = GraphDefaultValues.getPieLabelFontStyle();
        fontSize = GraphDefaultValues.getPieLabelFontSize();
        graphProportionalFontSize = GraphDefaultValues.getPieLabelGraphProportionalFontSize();
    }

    /**
     * GraphFont is created on first use and then reused, so getGraphFont, getDataviewFont, setFont
     * and getFont all act on one instance.
     */
    public GraphFont getGraphFont()
    {
        if(m_font == null)
            m_font = new GraphFont(m_graph, m_identObj);
        return m_font;
    }

    public DataviewFont getDataviewFont()
    {
        return getGraphFont();
    }

    public boolean selectObject(int seriesID, int groupID)
    {
        if(groupID < 0)
        {
            return false;
        } else
        {
            // Selection works on a copy of m_identObj that carries only a group ID, so seriesID is
            // ignored and m_identObj is left unchanged. A negative group returns false without
            // touching the selection.
            IdentObj selObj = new IdentObj(m_identObj);
            selObj.setGroupID(groupID);
            ((Perspective)m_pfj).setSelection(selObj);
            // True only if the renderer's selection now matches the copy.
            return selObj.equals(((Perspective)m_pfj).getSelectionID());
        }
    }

    public boolean isFontSizeAbsolute()
    {
        return ((PerspectiveBase)m_pfj).getFontSizeAbsolute(m_identObj);
    }

    public void setFontSizeAbsolute(boolean flag)
    {
        ((PerspectiveBase)m_pfj).setFontSizeAbsolute(m_identObj, flag);
    }

    public void setFont(Font font)
    {
        if(m_font == null)
            m_font = new GraphFont(m_graph, m_identObj);
        m_font.setFont(font);
    }

    public Font getFont()
    {
        if(m_font == null)
            m_font = new GraphFont(m_graph, m_identObj);
        return m_font.getFont();
    }

    public String getText()
    {
        return m_text;
    }

    public void setText(String text)
    {
        if(text == null)
        {
            m_graph.getErrorHandler().log("invalid text", getClass().toString(), "setText");
            return;
        } else
        {
            // The text is stored and sent to the renderer as given, with no token substitution;
            // null is logged and the old text is kept.
            m_text = text;
            ((PerspectiveBase)m_pfj).setPieBarLabelString(m_text);
            return;
        }
    }

    /**
     * Only properties present in the node are applied; a nested GraphFont goes to the shared font
     * instance.
     */
    protected void setXML(ObjectNode objectNode)
    {
        PropertyNode currentPropNode = objectNode.getProperty("text");
        if(currentPropNode != null)
            setText(currentPropNode.getValueAsString());
        currentPropNode = objectNode.getProperty("fontSizeAbsolute");
        if(currentPropNode != null)
            setFontSizeAbsolute(currentPropNode.getValueAsBoolean());
        ObjectNode currentObjectNode = objectNode.getPropertyValueAsObjectNode("GraphFont", true);
        if(currentObjectNode != null)
            getGraphFont().setXML(currentObjectNode);
    }

    protected ObjectNode getXML(boolean ignoreDefaults)
    {
        boolean foundOne = false;
        ObjectNode objectNode = new ObjectNode("PieLabel");
        if(ignoreDefaults || !text.equals(getText()))
        {
            objectNode.addProperty("text", getText());
            foundOne = true;
        }
        // Font-size mode is compared with the graph-wide fontsizeabsolute setting rather than a
        // label default.
        if(ignoreDefaults || m_graph.fontsizeabsolute != isFontSizeAbsolute())
        {
            objectNode.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
            foundOne = true;
        }
        // GraphFont receives the default font values and builds its own node; a null return adds
        // nothing.
        ObjectNode graphFontXML = getGraphFont().getXML(fontTypeface, fontStyle, fontSize, fontColor, graphProportionalFontSize, ignoreDefaults);
        if(graphFontXML != null)
        {
            objectNode.addProperty(graphFontXML);
            foundOne = true;
        }
        if(foundOne)
            return objectNode;
        else
            return null;
    }

    protected GraphFont m_font;
    protected String m_text;
    protected String text;
    protected String fontTypeface;
    protected Color fontColor;
    protected int fontStyle;
    protected int fontSize;
    protected int graphProportionalFontSize;
}
