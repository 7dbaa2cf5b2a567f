/*
 * Holds the Y1 axis title, keeping its state in the shared perspective object under the Y1 title
 * identifier. The field values from GraphDefaultValues are captured once and serve as the baseline
 * for XML output. setText keeps the raw text and sends a token-substituted copy to the
 * perspective. setXML applies any properties present in a node through the setters, and getXML
 * writes back only the properties that differ from the baseline, unless a full dump is requested.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.PerspectiveBase;

/**
 * An <code>Y1Title</code> defines the title that is placed on the Y1 axis.<br><br>
 * See initialized defaults in:<br>
 * {@link oracle.dss.graph.GraphDefaultValues#isY1TitleVisible()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TitleText()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TitleHorizontalAlignment()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TitleFontTypeface()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TitleFontColor()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TitleFontStyle()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TitleFontSize()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TitleTextRotation()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#isY1TitleWordWrapEnabled()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TitleGraphProportionalFontSize()}<br>
 */
public class Y1Title extends BaseAxisTitle {

    /**
     * Initial value is from {@link GraphDefaultValues#isY1TitleVisible}
     */
    protected boolean visible;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TitleText}
     */
    protected String text;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TitleHorizontalAlignment}
     */
    protected int horizontalAlignment;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TitleFontTypeface}
     */
    protected String fontTypeface;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TitleFontColor}
     */
    protected Color fontColor;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TitleFontStyle}
     */
    protected int fontStyle;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TitleFontSize}
     */
    protected int fontSize;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TitleTextRotation}
     */
    protected int textRotation;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TitleGraphProportionalFontSize}
     */
    protected int graphProportionalFontSize;

    /**
     * Constructs a Y1Title object.
     */
    public Y1Title(Graph g) {
        super(g);
        // All perspective reads and writes for this title are addressed through this identifier,
        // so it must be set before any getter or setter runs.
        m_identObj = ((PerspectiveBase) m_pfj).getY1Title();
        // m_text holds the raw text given to setText, before token substitution, and starts as an
        // empty string rather than null.
        m_text = "";
        m_graph = g;
        initDefaultValues();
    }

    /**
     * These values are read only by getXML, as the baseline each live value is compared against;
     * changing them changes which properties get written.
     */
    private void initDefaultValues() {
        this.visible = GraphDefaultValues.isY1TitleVisible();
        this.text = GraphDefaultValues.getY1TitleText();
        this.horizontalAlignment = GraphDefaultValues.getY1TitleHorizontalAlignment();
        this.fontTypeface = GraphDefaultValues.getY1TitleFontTypeface();
        this.fontColor = GraphDefaultValues.getY1TitleFontColor();
        this.fontStyle = GraphDefaultValues.getY1TitleFontStyle();
        this.fontSize = GraphDefaultValues.getY1TitleFontSize();
        this.textRotation = GraphDefaultValues.getY1TitleTextRotation();
        // wordWrapEnabled is not declared in this class, so it comes from the superclass.
        this.wordWrapEnabled = GraphDefaultValues.isY1TitleWordWrapEnabled();
        this.graphProportionalFontSize = GraphDefaultValues.getY1TitleGraphProportionalFontSize();
    }


    /**
     * A null argument is logged and ignored, leaving both m_text and the displayed title
     * unchanged. Otherwise the unparsed text is kept locally, while the perspective receives the
     * string after token substitution.
     */
    public void setText(String text) {
        if (text == null) {
            m_graph.getErrorHandler().log("invalid text",
                    getClass().toString(), "setText");
            return;
        }

        m_text = text;
        // Do the tokens substitution
        TokenSubstitution ts = m_graph.getTokenSubstitution();
        ((PerspectiveBase) m_pfj).setY1TitleString(ts.getParsedString(text));


    }

    //
    //  XML I/O methods
    //

    protected void setXML(ObjectNode objNode) {
        PropertyNode prNode;

        // Each property is applied only when the node contains it, so absent properties keep their
        // current values.
        prNode = objNode.getProperty("text");
        if (prNode != null) {
            setText(prNode.getValueAsString());
        }


        prNode = objNode.getProperty("visible");
        if (prNode != null) {
            setVisible(prNode.getValueAsBoolean());
        }

        prNode = objNode.getProperty("fontSizeAbsolute");
        if (prNode != null) {
            setFontSizeAbsolute(prNode.getValueAsBoolean());
        }

        prNode = objNode.getProperty("horizontalAlignment");
        if (prNode != null) {
            // The node stores alignment as a name, so it is converted to its int constant before
            // the setter is called.
            setHorizontalAlignment(convertHorizontalAlignmentToInt(prNode.getValueAsString()));
        }

        prNode = objNode.getProperty("textRotation");
        if (prNode != null) {
            setTextRotation(convertTextRotationToInt(prNode.getValueAsString()));
        }

        prNode = objNode.getProperty("wordWrapEnabled");
        if (prNode != null) {
            setWordWrapEnabled(prNode.getValueAsBoolean());
        }

        // The font sub-node is applied last, after all the scalar properties.
        ObjectNode gObjNode = objNode.getPropertyValueAsObjectNode("GraphFont", true);
        if (gObjNode != null)
            getGraphFont().setXML(gObjNode);


    }

    /**
     * When full is false, a property is written only if its live value differs from the captured
     * default. For example, if only visibility differs from its default, the node carries just
     * "visible". If nothing differs and the font produces no node, null is returned.
     */
    protected ObjectNode getXML(boolean full) {
        ObjectNode objNode = new ObjectNode("Y1Title");
        boolean addNode = false;

        // The default text is compared with getUnParseText, not with the token-substituted string
        // the perspective displays.
        if (full || !text.equals(getUnParseText())) {
            objNode.addProperty("text", getUnParseText());
            addNode = true;
        }

        if (full || (visible != isVisible())) {
            objNode.addProperty("visible", isVisible());
            addNode = true;
        }

        // The baseline for fontSizeAbsolute is the graph-wide fontsizeabsolute flag, not a default
        // captured by this class.
        if (full || (m_graph.fontsizeabsolute != isFontSizeAbsolute())) {
            objNode.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
            addNode = true;
        }

        if (full || (horizontalAlignment != getHorizontalAlignment())) {
            objNode.addProperty("horizontalAlignment", convertHorizontalAlignmentToString(getHorizontalAlignment()));
            addNode = true;
        }

        if (full || (getTextRotation() != textRotation)) {
            objNode.addProperty("textRotation", convertTextRotationToString(getTextRotation()));
            addNode = true;
        }

        if (full || (wordWrapEnabled != isWordWrapEnabled())) {
            objNode.addProperty("wordWrapEnabled", isWordWrapEnabled());
            addNode = true;
        }

        // GraphFont receives the title's default font values so it can decide which font
        // attributes to emit; a null result adds nothing.
        ObjectNode gfontObjNode = getGraphFont().getXML(fontTypeface, fontStyle, fontSize, fontColor, graphProportionalFontSize, full);
        if (gfontObjNode != null) {
            objNode.addProperty(gfontObjNode);
            addNode = true;
        }


        // A null return means this title matches its defaults in every written property.
        return (addNode ? objNode : null);

    }

}
