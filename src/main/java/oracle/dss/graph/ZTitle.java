package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;

/**
 * Title of the Z axis of 3D graphs, the second ordinal axis. It reads and writes its XML like the
 * O1 title, against defaults of its own.
 */
public class ZTitle extends O1Title
{
    /**
     * Creates the Z axis title of a graph.
     */
    public ZTitle(Graph graph)
    {
        super(graph);
        // Replaces the id set by super(graph), so this title addresses the engine's O2 title.
        m_identObj = ((tdg.PerspectiveBase)m_pfj).getO2Title();
        // getXML compares against these defaults, so they must be set after super.
        visible = GraphDefaultValues.isZTitleVisible();
        text = GraphDefaultValues.getZTitleText();
        horizontalAlignment = GraphDefaultValues.getZTitleHorizontalAlignment();
        fontTypeface = GraphDefaultValues.getZTitleFontTypeface();
        fontColor = GraphDefaultValues.getZTitleFontColor();
        fontStyle = GraphDefaultValues.getZTitleFontStyle();
        fontSize = GraphDefaultValues.getZTitleFontSize();
        textRotation = GraphDefaultValues.getZTitleTextRotation();
        wordWrapEnabled = GraphDefaultValues.isZTitleWordWrapEnabled();
        graphProportionalFontSize = GraphDefaultValues.getZTitleGraphProportionalFontSize();
    }

    /**
     * Sets the text; the engine gets it with its tokens substituted.
     */
    public void setText(String text)
    {
        // Null text is logged and ignored; both m_text and the engine keep their old text.
        if (text == null)
        {
            m_graph.getErrorHandler().log("invalid text", getClass().toString(), "setText");
            return;
        }
        // m_text holds the text as set, tokens included; only the engine gets the substituted
        // string.
        m_text = text;
        ((tdg.PerspectiveBase)m_pfj).setO2TitleString(m_graph.getTokenSubstitution().getParsedString(text));
    }

    /**
     * Returns the settings that differ from the defaults (all of them when ignoreDefaults is set)
     * as a ZTitle node, or null.
     */
    protected ObjectNode getXML(boolean ignoreDefaults)
    {
        ObjectNode node = new ObjectNode("ZTitle");
        boolean found = false;
        // The unparsed text is compared and saved, so tokens stay in the XML. The default text
        // must not be null, since equals is called on it.
        if (ignoreDefaults || !text.equals(getUnParseText()))
        {
            node.addProperty("text", getUnParseText());
            found = true;
        }
        if (ignoreDefaults || m_graph.fontsizeabsolute != isFontSizeAbsolute())
        {
            node.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
            found = true;
        }
        if (ignoreDefaults || visible != isVisible())
        {
            node.addProperty("visible", isVisible());
            found = true;
        }
        if (ignoreDefaults || horizontalAlignment != getHorizontalAlignment())
        {
            node.addProperty("horizontalAlignment", convertHorizontalAlignmentToString(getHorizontalAlignment()));
            found = true;
        }
        if (ignoreDefaults || textRotation != getTextRotation())
        {
            node.addProperty("textRotation", convertTextRotationToString(getTextRotation()));
            found = true;
        }
        if (ignoreDefaults || wordWrapEnabled != isWordWrapEnabled())
        {
            node.addProperty("wordWrapEnabled", isWordWrapEnabled());
            found = true;
        }
        ObjectNode font = getGraphFont().getXML(fontTypeface, fontStyle, fontSize, fontColor, graphProportionalFontSize, ignoreDefaults);
        if (font != null)
        {
            node.addProperty(font);
            found = true;
        }
        return found ? node : null;
    }
}
