package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.DataviewFont;
import oracle.dss.dataView.DataviewFontAttribute;
import oracle.dss.dataView.HorizontalAlignment;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * The tick labels along the Y1 axis.<br><br>
 * See initialized defaults in:<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TickFontTypeface()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TickFontColor()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TickFontStyle()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TickFontSize()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TickTextRotation()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TickGraphProportionalFontSize()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#isY1TickTextFittingAutomatic()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#isY1TickStaggered()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1TickHorizontalAlignment()}<br>
 */
public class Y1TickLabel extends BaseGraphComponent implements UIDataTickLabel, DataviewFontAttribute,
        HorizontalAlignment {

    /**
     * m_font is created on first use by getGraphFont, getUIGraphFont, setFont or getFont. All four
     * share the one instance, so a font set through one of them is seen by the others.
     */
    protected GraphFont m_font;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TickFontTypeface}
     */
    protected String fontTypeface;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TickFontColor}
     */
    protected int fontColor;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TickFontStyle}
     */
    protected int fontStyle;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TickFontSize}
     */
    protected int fontSize;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TickGraphProportionalFontSize}
     */
    protected int graphProportionalFontSize;

    /**
     * Initial value is from {@link GraphDefaultValues#isY1TickTextFittingAutomatic}
     */
    protected boolean textFittingAutomatic;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TickTextRotation}
     */
    protected int textRotation;

    /**
     * Initial value is from {@link GraphDefaultValues#isY1TickStaggered}
     */
    protected boolean tickLabelStaggered;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1TickHorizontalAlignment}
     */
    protected int horizontalAlignment;

    /**
     * Constructs a Y1TickLabel object.
     */
    public Y1TickLabel(Graph graph) {
        super(graph);
        // Every getter and setter below passes m_identObj to the perspective to address these tick
        // labels, so it must be set before any of them runs.
        m_identObj = ((PerspectiveBase) m_pfj).getY1Label();
        // The default fields are only a baseline for getXML. The setters never change them, so a
        // property is written only when the live value has moved away from its construction-time
        // default.
        initDefaultValues();
    }

    private void initDefaultValues() {
        this.fontTypeface = GraphDefaultValues.getY1TickFontTypeface();
        this.fontColor = GraphDefaultValues.getY1TickFontColor();
        this.fontStyle = GraphDefaultValues.getY1TickFontStyle();
        this.fontSize = GraphDefaultValues.getY1TickFontSize();
        this.textRotation = GraphDefaultValues.getY1TickTextRotation();
        this.graphProportionalFontSize = GraphDefaultValues.getY1TickGraphProportionalFontSize();
        this.textFittingAutomatic = GraphDefaultValues.isY1TickTextFittingAutomatic();
        this.tickLabelStaggered = GraphDefaultValues.isY1TickStaggered();
        this.horizontalAlignment = GraphDefaultValues.getY1TickHorizontalAlignment();
    }

    public GraphFont getGraphFont() {
        if (m_font == null) {
            m_font = new GraphFont(m_graph, m_identObj);
        }
        return m_font;
    }

    /*
     * @see oracle.dss.dataView.DataviewFontAttribute#getDataviewFont()
     */
    public DataviewFont getDataviewFont() {
        return getGraphFont();
    }

    public UIGraphFont getUIGraphFont() {
        if (m_font == null) {
            m_font = new GraphFont(m_graph, m_identObj);
        }
        return m_font;
    }

    /**
     * x and y are not used. The result is true only when the perspective's selection ID equals
     * this label's identifier after the call.
     */
    public boolean selectObject(int x, int y) {
        ((Perspective) m_pfj).setSelection(m_identObj);
        if (m_identObj.equals(((Perspective) m_pfj).getSelectionID()))
            return true;
        else
            return false;
    }

    /**
     * Specifies whether the font size should be interpreted in absolute units, as opposed to one relative to the size of the graph.
     *
     * @return The state of the absolute size property.
     */
    public boolean isFontSizeAbsolute() {
        return ((PerspectiveBase) m_pfj).getFontSizeAbsolute(m_identObj);
    }

    /**
     * Specifies whether the font size should be interpreted in absolute units, as opposed to one relative to the size of the graph.
     *
     * @param fontSizeAbsolute The new state of the absolute size property.
     */
    public void setFontSizeAbsolute(boolean fontSizeAbsolute) {
        ((PerspectiveBase) m_pfj).setFontSizeAbsolute(m_identObj, fontSizeAbsolute);
    }

    /**
     * Gets the horizontal alignment of each tick label.
     *
     * @return The alignment of each tick label, one of:<br>
     *         <ul>
     *           <li>{@link oracle.dss.graph.Legend#LEFT}</li>
     *           <li>{@link oracle.dss.graph.Legend#CENTER}</li>
     *           <li>{@link oracle.dss.graph.Legend#RIGHT}</li>
     *         </ul>
     */
    public int getHorizontalAlignment() {
        return convertPFJHAlignmentToSwing(((PerspectiveBase) m_pfj).getTextJustHoriz(m_identObj));
    }

    /**
     * Sets the horizontal alignment of each tick label.
     *
     * @param alignment The new alignment of each tick label, one of:<br>
     *        <ul>
     *          <li>{@link oracle.dss.graph.Legend#LEFT}</li>
     *          <li>{@link oracle.dss.graph.Legend#CENTER}</li>
     *          <li>{@link oracle.dss.graph.Legend#RIGHT}</li>
     *        </ul>
     */
    public void setHorizontalAlignment(int alignment) {
        // A result of -1 marks an alignment the converter rejects. The value is logged and the
        // perspective keeps its current justification.
        if (convertSwingHAlignmentToPFJ(alignment) == -1) {
            m_graph.getErrorHandler().log("invalid horizontal aligment", getClass().getName(),
                    "setHorizontalAlignment(a)");
        } else
            ((PerspectiveBase) m_pfj).setTextJustHoriz(m_identObj, convertSwingHAlignmentToPFJ(alignment));
    }

    /**
     * Gets a boolean value that indicates whether the text fitting is automatically set.
     * @return <code>True</code> if the text fitting is automatic; otherwise, <code>false</code>.
     */
    public boolean isTextFittingAutomatic() {
        return ((PerspectiveBase) m_pfj).getY1LabelAutofit();
    }

    /**
     * Sets whether the text fitting will be automatically set.
     * @param automatic Boolean value that indicates whether text fitting is automatic (<code>true</code>) or not (<code>false</code>).
     */
    public void setTextFittingAutomatic(boolean automatic) {
        ((PerspectiveBase) m_pfj).setY1LabelAutofit(automatic);
    }

    /**
     * Sets the font used to display the current text item.
     * @param font The current font.
     */
    public void setFont(Font font) {
        if (m_font == null) {
            m_font = new GraphFont(m_graph, m_identObj);
        }
        m_font.setFont(font);
    }

    /**
     * Retrieves the font used to display the current text item.
     * @return The current font.
     */
    public Font getFont() {
        if (m_font == null) {
            m_font = new GraphFont(m_graph, m_identObj);
        }
        return m_font.getFont();
    }

    /**
     * Gets the rotation setting for the text items.
     *
     * @return The rotation setting for text, one of the following values:
     <p>
     <ul>
        <li>{@link oracle.dss.graph.DataLabel#TR_HORIZ}</li>
        <li>{@link oracle.dss.graph.DataLabel#TR_HORIZ_ROTATE_90}</li>
        <li>{@link oracle.dss.graph.DataLabel#TR_HORIZ_ROTATE_270}</li>
     </ul>

     */
    public int getTextRotation() {
        return ((PerspectiveBase) m_pfj).getTextRotation(m_identObj);
    }

    /**
     * Sets the rotation setting for the text items.
     *
     * @param orient The new rotation setting for text, one of the following values:
     <p>
     <ul>
        <li><code>DataLabel.TR_HORIZ</code></li>
        <li><code>DataLabel.TR_HORIZ_ROTATE_90</code></li>
        <li><code>DataLabel.TR_HORIZ_ROTATE_270</code></li>
     </ul>
     */
    public void setTextRotation(int orient) {
        // Only 0, 1 and 2 are accepted, matching the TR_HORIZ, TR_HORIZ_ROTATE_90 and
        // TR_HORIZ_ROTATE_270 names that setXML reads and getXML writes. Any other value is logged
        // and ignored.
        if ((orient >= 0) && (orient <= 2)) {
            ((PerspectiveBase) m_pfj).setTextRotation(m_identObj, orient);
        } else {
            m_graph.getErrorHandler().log("invalid value for TextRotation", getClass().getName(),
                    "setTextRotation(int orient)");

        }
    }

    /**
     * Gets the staggered status of the tick labels along the Y1 axis.
     * @return <code>True</code> if the tick labels are staggered; otherwise, <code>false</code>.
     */
    public boolean isTickLabelStaggered() {
        return ((PerspectiveBase) m_pfj).getY1LabelStagger();
    }

    /**
     * Sets the staggered status of the tick labels along the Y1 axis.
     * @param staggered Boolean value that indicates whether the the tick labels are staggered.
     */
    public void setTickLabelStaggered(boolean staggered) {
        ((PerspectiveBase) m_pfj).setY1LabelStagger(staggered);
    }

    //
    //  XML I/O methods
    //

    protected void setXML(ObjectNode objNode) {
        // Each property is applied only when it is present in the node, so a partial node leaves
        // the remaining settings unchanged.
        ObjectNode gObjNode = objNode.getPropertyValueAsObjectNode("GraphFont", true);
        if (gObjNode != null)
            getGraphFont().setXML(gObjNode);
        PropertyNode prNode = objNode.getProperty("textFittingAutomatic");
        if (prNode != null) {
            setTextFittingAutomatic(prNode.getValueAsBoolean());
        }

        prNode = objNode.getProperty("fontSizeAbsolute");
        if (prNode != null) {
            setFontSizeAbsolute(prNode.getValueAsBoolean());
        }

        prNode = objNode.getProperty("horizontalAlignment");
        if (prNode != null) {
            // Alignment is held as a name in XML. The converted int still passes through
            // setHorizontalAlignment's -1 check before reaching the perspective.
            setHorizontalAlignment(convertHorizontalAlignmentToInt(prNode.getValueAsString()));
        }

        prNode = objNode.getProperty("textRotation");
        if (prNode != null) {
            String str = prNode.getValueAsString();
            // The names map to 0, 1 and 2 in the same order getXML writes them. Any other string
            // is skipped without logging.
            if (str.equals("TR_HORIZ")) {
                setTextRotation(0);
            } else if (str.equals("TR_HORIZ_ROTATE_90")) {
                setTextRotation(1);
            } else if (str.equals("TR_HORIZ_ROTATE_270")) {
                setTextRotation(2);
            }

        }

        prNode = objNode.getProperty("tickLabelStaggered");
        if (prNode != null) {
            setTickLabelStaggered(prNode.getValueAsBoolean());
        }

    }

    /**
     * Returns null when there is nothing to write. With full false, only properties that differ
     * from their defaults are emitted. For example, enabling staggering when the default is off
     * gives a node holding just tickLabelStaggered.
     */
    protected ObjectNode getXML(boolean full) {
        ObjectNode objNode = new ObjectNode("Y1TickLabel");
        boolean addNode = false;

        // fontColor is kept as an int, so it is wrapped in a Color to match the GraphFont
        // comparison signature.
        ObjectNode gfontObjNode = getGraphFont().getXML(fontTypeface, fontStyle, fontSize, new Color(fontColor),
                graphProportionalFontSize, full);
        if (gfontObjNode != null) {
            objNode.addProperty(gfontObjNode);
            addNode = true;
        }

        if (full || (textFittingAutomatic != isTextFittingAutomatic())) {
            objNode.addProperty("textFittingAutomatic", isTextFittingAutomatic());
            addNode = true;
        }

        // Absoluteness is compared against the graph-wide setting rather than a per-label default.
        // It is written only when this label departs from the graph.
        if (full || (m_graph.fontsizeabsolute != isFontSizeAbsolute())) {
            objNode.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
            addNode = true;
        }

        if (full || (horizontalAlignment != getHorizontalAlignment())) {
            objNode.addProperty("horizontalAlignment", convertHorizontalAlignmentToString(getHorizontalAlignment()));
            addNode = true;
        }

        if (full || (getTextRotation() != textRotation)) {
            if (getTextRotation() == 0) {
                objNode.addProperty("textRotation", "TR_HORIZ");
            } else if (getTextRotation() == 1) {
                objNode.addProperty("textRotation", "TR_HORIZ_ROTATE_90");
            } else if (getTextRotation() == 2) {
                objNode.addProperty("textRotation", "TR_HORIZ_ROTATE_270");
            }
            addNode = true;
        }

        if (full || (tickLabelStaggered != isTickLabelStaggered())) {
            objNode.addProperty("tickLabelStaggered", isTickLabelStaggered());
            addNode = true;
        }

        return (addNode ? objNode : null);

    }

}
