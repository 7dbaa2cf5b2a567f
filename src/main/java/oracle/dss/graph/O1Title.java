/*
 * Backs the graph's O1 axis title. The constructor binds the component to the renderer's O1 title
 * object and records factory defaults. Setters push values into the renderer through m_pfj, and
 * setXML and getXML move the title's state to and from an XML ObjectNode. The default fields from
 * initDefaultValues are the baseline getXML compares live values against, so a property is written
 * only when it differs, unless ignoreDefaults is set. Text flows through setText, which keeps the
 * raw string and hands the renderer a token-substituted copy.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.PerspectiveBase;

public class O1Title extends BaseAxisTitle
{

    public O1Title(Graph graph)
    {
        super(graph);
        // Binds this component to the renderer's O1 title object; m_text stays empty until setText
        // is called.
        m_identObj = ((PerspectiveBase)m_pfj).getO1Title();
        m_text = "";
        m_graph = graph;
        initDefaultValues();
    }

    /**
     * Only reads defaults into fields and sends nothing to the renderer; these fields are what
     * getXML compares the live values with.
     */
    private void initDefaultValues()
    {
        visible = GraphDefaultValues.isO1TitleVisible();
        text = GraphDefaultValues.getO1TitleText();
        horizontalAlignment = GraphDefaultValues.getO1TitleHorizontalAlignment();
        fontTypeface = GraphDefaultValues.getO1TitleFontTypeface();
        fontColor = GraphDefaultValues.getO1TitleFontColor();
        fontStyle = GraphDefaultValues.getO1TitleFontStyle();
        fontSize = GraphDefaultValues.getO1TitleFontSize();
        textRotation = GraphDefaultValues.getO1TitleTextRotation();
        wordWrapEnabled = GraphDefaultValues.isO1TitleWordWrapEnabled();
        graphProportionalFontSize = GraphDefaultValues.getO1TitleGraphProportionalFontSize();
    }

    public void setText(String text)
    {
        // Null is logged and ignored, leaving the previous text in place; an empty string is
        // accepted.
        if(text == null)
        {
            m_graph.getErrorHandler().log("invalid text", getClass().toString(), "setText");
            return;
        } else
        {
            // The unsubstituted text is kept in m_text, while only the token-parsed copy reaches
            // the renderer.
            m_text = text;
            TokenSubstitution tokenSubstitution = m_graph.getTokenSubstitution();
            String parsedText = tokenSubstitution.getParsedString(text);
            ((PerspectiveBase)m_pfj).setO1TitleString(parsedText);
            return;
        }
    }

    /**
     * Applies only the properties present in the node; absent ones keep their current values.
     * Rotation and alignment arrive as strings and are mapped to ints by the inherited converters,
     * and a nested GraphFont object is handed to the component's GraphFont.
     */
    protected void setXML(ObjectNode objectNode)
    {
        PropertyNode currentPropNode = objectNode.getProperty("text");
        if(currentPropNode != null)
            setText(currentPropNode.getValueAsString());
        currentPropNode = objectNode.getProperty("fontSizeAbsolute");
        if(currentPropNode != null)
            setFontSizeAbsolute(currentPropNode.getValueAsBoolean());
        currentPropNode = objectNode.getProperty("textRotation");
        if(currentPropNode != null)
            setTextRotation(convertTextRotationToInt(currentPropNode.getValueAsString()));
        currentPropNode = objectNode.getProperty("visible");
        if(currentPropNode != null)
            setVisible(currentPropNode.getValueAsBoolean());
        currentPropNode = objectNode.getProperty("horizontalAlignment");
        if(currentPropNode != null)
            setHorizontalAlignment(convertHorizontalAlignmentToInt(currentPropNode.getValueAsString()));
        currentPropNode = objectNode.getProperty("wordWrapEnabled");
        if(currentPropNode != null)
            setWordWrapEnabled(currentPropNode.getValueAsBoolean());
        ObjectNode currentObjectNode = objectNode.getPropertyValueAsObjectNode("GraphFont", true);
        if(currentObjectNode != null)
            getGraphFont().setXML(currentObjectNode);
    }

    protected ObjectNode getXML(boolean ignoreDefaults)
    {
        boolean foundOne = false;
        ObjectNode objectNode = new ObjectNode("O1Title");
        // The text property is written from getUnParseText() rather than from the renderer's
        // string, and setXML feeds it back through setText, which applies token substitution
        // again.
        if(ignoreDefaults || !text.equals(getUnParseText()))
        {
            objectNode.addProperty("text", getUnParseText());
            foundOne = true;
        }
        // Font-size mode is compared with the graph-wide fontsizeabsolute value, not with a
        // title-specific default.
        if(ignoreDefaults || m_graph.fontsizeabsolute != isFontSizeAbsolute())
        {
            objectNode.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
            foundOne = true;
        }
        if(ignoreDefaults || visible != isVisible())
        {
            objectNode.addProperty("visible", isVisible());
            foundOne = true;
        }
        if(ignoreDefaults || horizontalAlignment != getHorizontalAlignment())
        {
            objectNode.addProperty("horizontalAlignment", convertHorizontalAlignmentToString(getHorizontalAlignment()));
            foundOne = true;
        }
        if(ignoreDefaults || getTextRotation() != textRotation)
        {
            objectNode.addProperty("textRotation", convertTextRotationToString(getTextRotation()));
            foundOne = true;
        }
        if(ignoreDefaults || wordWrapEnabled != isWordWrapEnabled())
        {
            objectNode.addProperty("wordWrapEnabled", isWordWrapEnabled());
            foundOne = true;
        }
        // GraphFont receives the default typeface, style, size, colour and proportional size and
        // builds its own node; a null result adds nothing.
        ObjectNode graphFontXML = getGraphFont().getXML(fontTypeface, fontStyle, fontSize, fontColor, graphProportionalFontSize, ignoreDefaults);
        if(graphFontXML != null)
        {
            objectNode.addProperty(graphFontXML);
            foundOne = true;
        }
        // With ignoreDefaults false and every value at its default, null is returned so the caller
        // can leave out the O1Title element.
        if(foundOne)
            return objectNode;
        else
            return null;
    }

    protected boolean visible;
    protected String text;
    protected int horizontalAlignment;
    protected String fontTypeface;
    protected Color fontColor;
    protected int fontStyle;
    protected int fontSize;
    protected int graphProportionalFontSize;
    protected int textRotation;
}
