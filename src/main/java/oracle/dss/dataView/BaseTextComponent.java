package oracle.dss.dataView;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import oracle.dss.util.ErrorHandler;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * This class provides common functionality for API text components. The BaseTextComponent class contains functions for the
 * formatting and rendering of the text in DataViews and reports.
 *
 * Includes getXML/setXML functions to save and restore the component state.
 */
abstract public class BaseTextComponent extends JPanel {
    /**
     * Constructor for BaseTextComponent class.
     */
    public BaseTextComponent() { init(); }

    /**
     * Returns the component name of this Text component. This method must be provided by the subclass.
     * @return The String of the component name.
     */
    abstract public String getComponentName();

    /**
     * Gets the size of the Text component.
     * @return The size of this Text component.
     */
    public Dimension getSize() {
        // Size is read from and written to the text pane, not this panel.
        return m_textPane.getSize();
    }

    /**
     * Sets the size of the Text component.
     * @param width 	<code>int</code> width of the Text component.
     * @param height <code>int</code> height of the Text component.
     */
    public void setSize(int width, int height) {
        m_textPane.setSize(width, height);
    }

    /**
     * Gets the preferred size of the Text component.
     * @return The preferred size of this Text component.
     */
    public Dimension getPreferredSize() {
        // Preferred size belongs to the scroll pane that wraps the text pane.
        return m_scrollPane.getPreferredSize();
    }

    /**
     * Sets the preferred size of the Text component.
     * @param d The target preferred size of this Text component.
     */
    public void setPreferredSize(Dimension d) {
        m_scrollPane.setPreferredSize(d);
    }

    /**
     * Returns the StyledDocument holding the original text, before token substitution.
     */
    public StyledDocument getStyledDocument() {
        // Returns the key document, which holds the original tokens.
        return m_keyTextPane.getStyledDocument();
    }
    /**
     * Replace the TextComponent documents in its entirety with the StyledDocument passed in.
     */
    public void setStyledDocument(StyledDocument d) {
        // The substituted copy is built from d before d is installed in the key pane; m_textPane
        // shows the substituted text while m_keyTextPane keeps the source text with its tokens
        // intact.
        m_textPane.setStyledDocument(_convertKeyDocumentToParsedDocument(d));
        m_keyTextPane.setStyledDocument(d);
    }

    /**
     * Sets the HTML version of the text to render.
     * @param t The <code>String</code> of HTML text.
     */
    public void setText(String t) {
        // Null text is logged and ignored, leaving the current text and visibility unchanged;
        // empty text hides the component, and any other text shows it.
        if (t == null) {
            if (getErrorHandler() != null) {
                getErrorHandler().log(m_errorMsg, getClass().getName(), "setText(String t)");
            }
            return;
        }
        else if (! t.equals("")) setVisible(true);
        else setVisible(false);

        TokenSubstitution ts = getTokenSubstitution();
        String toDisplay = t;
        if (ts != null) {
            toDisplay = ts.getParsedString(t);
            // The display pane receives the substituted text, while the key pane keeps the
            // original so later reads and edits work on the tokens.
            m_textPane.setText(toDisplay);
            // Keep the original text to work with when user asks
            // Get or set or manipulate text etc.
            m_keyTextPane.setText(t);
        }
        else {
            m_textPane.setText(t);
            m_keyTextPane.setText(t);
        }
        // m_text always holds the unsubstituted text.
        m_text = t;
    }

    /**
     * Gets the HTML or XML text of the original document, before token
     * substitution.
     * @return The <code>String</code> of HTML or XML text.
     */
    public String getText() {
        // Reads from the key pane, so the result holds the original tokens.
        if (m_textPropertyFormat == TEXT_HTML) {
            return _getHTML(m_keyTextPane.getStyledDocument());
        }
        else { // XML so everything is fine
            // getText from the XMLObjectWriter and return that
            XMLObjectWriter writer = new XMLObjectWriter();
            try {
                writer.setIndentMode(1);
                // If writing fails, the error is logged and whatever the writer holds so far is
                // returned.
                writer.writeObjectNode(_getDocumentXML(false, m_keyTextPane.getStyledDocument()));
            }
            catch ( BIIOException biio_err ) {
                getErrorHandler().log(
                    "oracle.dss.util.xml.BIIOException occured",
                    getClass().getName(),
                    "writeXML(OutputStream stream, boolean allProperties)");
            }
            return writer.toString();
        }
    }

    /**
     * Gets the text as it was last set, with its tokens not substituted.
     * @return The <code>String</code> of text.
     */
    public String getUnParseText() {
        return m_text;
    }

    /**
     * Sets the property format of the text to TEXT_HTML or TEXT_XML.
     */
    public void setTextPropertyFormat(int format) {
        m_textPropertyFormat = format;
    }
    /**
     * Gets the property format of the text to TEXT_HTML or TEXT_XML.
     */
    public int getTextPropertyFormat() {
        return m_textPropertyFormat;
    }

    /**
     * Gets the vertical scroll bar policy of the scroll pane, one of the
     * JScrollPane vertical scroll bar policy constants.
     * @return The <code>int</code> of policy.
     */
    public int getVerticalScrollBarPolicy() {
        return m_scrollPane.getVerticalScrollBarPolicy();
    }

    /**
     * Sets the vertical scroll bar policy of the scroll pane, one of the
     * JScrollPane vertical scroll bar policy constants.
     */
    public void setVerticalScrollBarPolicy(int policy) {
        m_scrollPane.setVerticalScrollBarPolicy(policy);
    }

    /**
     * Sets the properties of this component from an XML ObjectNode.
     * @param node The source <code>ObjectNode</code>.
     */
    public void setXML(ObjectNode node) {
        ObjectNode objectNode = node;
        {
            // Read the version
            PropertyNode propertyNode = objectNode.getProperty("version");
            if (propertyNode != null) {
                propertyNode.getValueAsString();
            }
        }
        // Get the text for the new document
        PropertyNode propertyNode = objectNode.getProperty(a_text);
        if (propertyNode != null) {
            this.setText(propertyNode.getValueAsString());
        }
        propertyNode = objectNode.getProperty("htmlString");
        if (propertyNode != null) {
            this.setText(propertyNode.getValueAsString());
        }
        // setText also sets visibility from whether the text is empty, so the visible value is
        // read last and overrides what setText decided.
        propertyNode = objectNode.getProperty(a_visible);
        if (propertyNode != null) {
            this.setVisible(propertyNode.getValueAsBoolean());
        }
    }

    /**
     * Returns the properties of this component as an XML ObjectNode.
     * @param	allProperties true if all properties, false if only the non-default ones.
     * @return   The ObjectNode with the properties, or null if none were added.
     */
    public ObjectNode getXML(boolean allProperties) {
        // The version is always added, but it alone does not make the node non-default; null is
        // returned when nothing else differs.
        ObjectNode node = new ObjectNode(this.getComponentName());
        boolean non_default = false;

        // Add the version number
        node.addProperty("version", m_version);
        // text holds the default "" set in _initDefaultValues, so the displayed text is written
        // whenever it is non-empty.
        if (allProperties || (! text.equals(getUnParseText()))) {
            node.addProperty(a_text, getUnParseText());
            non_default = true;
        }
        if (allProperties || (visible != isVisible())) {
            node.addProperty(a_visible, isVisible());
            non_default = true;
        }

        if (allProperties || (getText() != "")) {
            node.addProperty(a_document, getText());
            non_default = true;
        }

        if (non_default)
            return node;
        else
            return null;
    }

    /**
     * Returns TokenSubstitution object with key-value pairs for
     * token substitutions.
     * @return The TokenSubstitution object, or null if there is none.
     */
    abstract public TokenSubstitution getTokenSubstitution();

    /**
     * Accessor to retrieve the ErrorHandler lower in the
     * class hierarchy
     */
    abstract public ErrorHandler getErrorHandler();

    /**
     * this function will return the font size for the HTML font tag
     * when it encounters a change in font size which is not 12.
     */
    private int _convertFontSize(int fsize) {
        // Maps point sizes onto HTML font sizes 1 to 6. For example, 10 gives 1, 13 gives 2, 16
        // gives 3, 20 gives 4, 30 gives 5, and 36 or more gives 6.
        int htmlFontSize = 1;
        if (fsize < 12)
            htmlFontSize = 1;
        else if ((fsize >= 12) && (fsize < 14))
            htmlFontSize = 2;
        else if ((fsize >= 14) && (fsize < 18))
            htmlFontSize = 3;
        else if ((fsize >= 18) && (fsize < 24))
            htmlFontSize = 4;
        else if ((fsize >= 24) && (fsize < 36))
            htmlFontSize = 5;
        else if (fsize >= 36)
            htmlFontSize = 6;
        return htmlFontSize;
    }

    /**
     * this function will return the string that has to be appended at the end
     * of the document string that is being generated. This can be used if there
     * is some change in the font plane or color plane etc., before the next
     * section of text is parsed.
     */
    private String _getClosingHTML(MutableAttributeSet cAttrs, MutableAttributeSet nAttrs,
                               MutableAttributeSet cParaAttrs, MutableAttributeSet nParaAttrs) {

        // Tags are closed in the order b, i, u, font, p. A tag is closed only when the current run
        // has it and the next run differs. With no next run, the result is empty.
        boolean fontTag = false;
        boolean pTag = false;
        String strValue = "";
        if (nAttrs == null) return "";

        // Check bold attribute closing
        if (StyleConstants.isBold(cAttrs) != StyleConstants.isBold(nAttrs)) {
            if (StyleConstants.isBold(cAttrs) == true) {
                strValue += "</b>";
            }
        }
        // Check italic attribute closing
        if (StyleConstants.isItalic(cAttrs) != StyleConstants.isItalic(nAttrs)) {
            if (StyleConstants.isItalic(cAttrs) == true) {
                strValue += "</i>";
            }
        }
        // Check underline attribute closing
        if (StyleConstants.isUnderline(cAttrs) != StyleConstants.isUnderline(nAttrs)) {
            if (StyleConstants.isUnderline(cAttrs) == true) {
                strValue += "</u>";
            }
        }
        // Check font attribute closing
        if (StyleConstants.getFontSize(cAttrs) != StyleConstants.getFontSize(nAttrs)) {
            fontTag = true;
        }
        if (StyleConstants.getFontFamily(cAttrs).equals(StyleConstants.getFontFamily(nAttrs)) != true) {
            fontTag = true;
        }
        if (StyleConstants.getForeground(cAttrs).equals(StyleConstants.getForeground(nAttrs)) != true) {
            fontTag = true;
        }
        if (fontTag == true) {
            strValue += "</font>";
        }
        // Check paragraph attribute closing
        if (cParaAttrs.getAttribute(HTML.Attribute.ALIGN) != null &&
            nParaAttrs.getAttribute(HTML.Attribute.ALIGN) != null) {
            if (cParaAttrs.getAttribute(HTML.Attribute.ALIGN).equals(nParaAttrs.getAttribute(HTML.Attribute.ALIGN)) != true) {
                pTag = true;
            }
        }
        if (cParaAttrs.getAttribute(HTML.Attribute.BGCOLOR) != null &&
            nParaAttrs.getAttribute(HTML.Attribute.BGCOLOR) != null) {
            if (cParaAttrs.getAttribute(HTML.Attribute.BGCOLOR).equals(nParaAttrs.getAttribute(HTML.Attribute.BGCOLOR)) != true) {
                pTag = true;
            }
        }
        if (pTag == true) {
            strValue += "</p>";
        }
        return strValue;

    }

    /**
     * this function will return the string that needs to be appended to the document
     * string that is being generated by the text component.
     */
    private String _getTokenHTML(MutableAttributeSet cAttrs, MutableAttributeSet nAttrs,
                               MutableAttributeSet cParaAttrs, MutableAttributeSet nParaAttrs) {
        boolean fontTag = false;
        boolean pTag = false;
        boolean fontSize = false;
        boolean fontFace = false;
        boolean fontColor = false;
        boolean horizAlign = false;
        boolean bgColor = false;
        // check if any values of the Paragraph attributes have changed
        String halign = "";
        String strHTML = "";

        if (cParaAttrs.getAttribute(HTML.Attribute.ALIGN) != null &&
            nParaAttrs.getAttribute(HTML.Attribute.ALIGN) != null) {
            if (cParaAttrs.getAttribute(HTML.Attribute.ALIGN).equals(nParaAttrs.getAttribute(HTML.Attribute.ALIGN)) != true) {
                pTag = true;
                horizAlign = true;
                halign = "align=" +
                                nParaAttrs.getAttribute(HTML.Attribute.ALIGN).toString();
            }
        }
        if (cParaAttrs.getAttribute(HTML.Attribute.BGCOLOR) != null &&
            nParaAttrs.getAttribute(HTML.Attribute.BGCOLOR) != null) {
            if (cParaAttrs.getAttribute(HTML.Attribute.BGCOLOR).equals(nParaAttrs.getAttribute(HTML.Attribute.BGCOLOR)) != true) {
                pTag = true;
                bgColor = true;
            }
        }
        // A <p> tag is opened only when align or bgcolor differs, and only when both paragraphs
        // define that attribute.
        if (pTag == true) {
            strHTML += "<p ";
            if (horizAlign == true) strHTML += halign + " ";
            if (bgColor == true) {
                // The attribute holds a color string; convert it back to a
                // color with a StyleSheet.
                Color c = new StyleSheet().stringToColor(nParaAttrs.getAttribute(HTML.Attribute.BGCOLOR).toString());

                // Set the bg color to be used here
                strHTML += "bgcolor=\"" + _toHexString(c.getRGB()) + "\"";
            }
            strHTML += ">";
        }
        // check if any values of the Char attributes (Font info) have changed

        if ((StyleConstants.getFontSize(cAttrs) != StyleConstants.getFontSize(nAttrs)) ||
            (StyleConstants.getFontFamily(cAttrs).equals(StyleConstants.getFontFamily(nAttrs)) != true) ||
            (StyleConstants.getForeground(cAttrs).equals(StyleConstants.getForeground(nAttrs)) != true)) {
            fontTag = true;
        }
        if (fontTag == true) {
            fontTag = false;
            MutableAttributeSet docAtSet = (MutableAttributeSet) m_keyTextPane.getStyledDocument().getDefaultRootElement().getAttributes();
            // A <font> tag lists only the attributes that differ from size 12, Monospaced and
            // black; when the new run matches all three, no tag is written even though the font
            // changed.
            if (StyleConstants.getFontSize(nAttrs) != 12) {
                fontSize = true;
                fontTag = true;
            }

            if (StyleConstants.getFontFamily(nAttrs).equals("Monospaced") != true) {
                fontFace = true;
                fontTag = true;
            }

            if (StyleConstants.getForeground(nAttrs).equals(Color.black) != true) {
                fontColor = true;
                fontTag = true;
            }
            if (fontTag == true) {
                strHTML += "<font ";
                if (fontSize == true) strHTML += "size=\"" + _convertFontSize(StyleConstants.getFontSize(nAttrs)) +"\" ";
                if (fontFace == true) strHTML += "face=\"" + StyleConstants.getFontFamily(nAttrs) + "\" ";
                if (fontColor == true) strHTML += "color=\"" + _toHexString(StyleConstants.getForeground(nAttrs).getRGB()) + "\"";
                strHTML += ">";
            }
        }

        if (StyleConstants.isBold(cAttrs) != StyleConstants.isBold(nAttrs)) {
            if (StyleConstants.isBold(nAttrs) == true) {
                strHTML += "<b>";
            }
        }
        if (StyleConstants.isItalic(cAttrs) != StyleConstants.isItalic(nAttrs)) {
            if (StyleConstants.isItalic(nAttrs) == true) {
                strHTML += "<i>";
            }
        }
        if (StyleConstants.isUnderline(cAttrs) != StyleConstants.isUnderline(nAttrs)) {
            if (StyleConstants.isUnderline(nAttrs) == true) {
                strHTML += "<u>";
            }
        }
        return strHTML;
    }

    /**
     * Returns the TextComponent document in the form of HTML text.
     * @return The string of HTML text.
     */
    private String _getHTML(StyledDocument d) {
        MutableAttributeSet cParaAttrs;
        MutableAttributeSet nParaAttrs;
        boolean isFirst = true;
        String strValue = "";
        String strAppend = "";

        MutableAttributeSet cAttrs = (MutableAttributeSet) d.getDefaultRootElement().getAttributes();
        cParaAttrs = _createDefaultParaAttributeSet();
        // The opening tags compare the root element's attributes and a default paragraph (left,
        // #FFFFFF) with the first character and paragraph, so only formatting that differs from
        // those defaults is tagged at the start.
        String startValue = _getTokenHTML(cAttrs, (MutableAttributeSet) d.getCharacterElement(0).getAttributes(),
                                    cParaAttrs, (MutableAttributeSet) d.getParagraphElement(0).getAttributes());
        if (d.getLength() > 0 && startValue.equals("") != true) {
            // The output always starts inside a paragraph; <p> is added when the opening tags do
            // not already contain one.
            if (startValue.indexOf("<p") == -1) strValue = "<p>" + startValue;
            else strValue = startValue;
        }
        try {
            // Characters are gathered into runs of equal attributes; a run is flushed only when
            // the attributes change, emitting closing tags for the old run and then opening tags
            // for the new one.
            for (int i = 0; i < d.getLength(); i++) {
                // if next character has differing attributes from the one before
                // close off prior set
                String stringAttr = d.getText(i, 1);
                MutableAttributeSet nAttrs = (MutableAttributeSet) d.getCharacterElement(i).getAttributes();

                // get the paragraph attribute if it is a new paragraph
                nParaAttrs = (MutableAttributeSet) d.getParagraphElement(i).getAttributes();

                if (cAttrs != null && _checkIfAttributeSetIsEqual(cAttrs, nAttrs, cParaAttrs, nParaAttrs)) {
                    strAppend = strAppend + stringAttr;
                }
                else {
                    // If there is something in the strAppend field
                    if (strAppend != "") {
                        // append string to the end of the html
                        strValue += strAppend;

                        // A first run that matches the root had no tags opened, so its flush gets no
                        // closing tags; other flushes close the tags opened for the previous run
                        // before opening new ones.
                        if (isFirst == false)
                            strValue += _getClosingHTML(cAttrs, nAttrs,
                                        cParaAttrs, nParaAttrs);
                        if (isFirst == true) {
                            isFirst = false;
                        }
                        strAppend = stringAttr;
                        String tValue = _getTokenHTML(cAttrs, nAttrs,
                                        cParaAttrs, nParaAttrs);

                        if (strValue.equals("") && tValue.indexOf("<p") == -1) strValue += "<p>" + tValue;
                        else strValue += tValue;
                        // The current attributes advance when a run is flushed or the first run
                        // starts, so they always describe the run that strAppend is building.
                        cAttrs = nAttrs;
                        cParaAttrs = nParaAttrs;
                    }
                    else {
                        strAppend = stringAttr;
                        cAttrs = nAttrs;
                        cParaAttrs = nParaAttrs;
                        isFirst = false;
                    }
                }
            }
            // when the i is at the end of the text
            if (strAppend != "") {
                // add the tagged string
                if (strValue.equals("")) strValue = "<p>";
                strValue += strAppend;
                // add closing html
                strValue += _getClosingHTML(cAttrs,
                    (MutableAttributeSet) d.getDefaultRootElement().getAttributes(),
                    cParaAttrs, _createDefaultParaAttributeSet());
            }

        }
        catch (BadLocationException ble) { // BadLocationException
            if (getErrorHandler() != null) {
                getErrorHandler().log("BadLocationException occured",
                    getClass().getName(), "_getHTML()");
            }
        }
        if (strValue.equals("") != true) {
            // "</p>" is 4 characters, so searching from length - 5 finds it when it ends at the
            // last or next-to-last position; in any other case a closing </p> is appended. An
            // empty document stays an empty string.
            if (strValue.indexOf("</p>", strValue.length() - 5) == -1) {
                strValue += "</p>";
            }
        }
        return strValue;
    }

    /**
     * Called from the constructor, so an override runs before any subclass field initializers have
     * executed.
     */
    protected void init() {
        setLayout(new BorderLayout());
        // Setup constants
        m_textPropertyFormat = TEXT_HTML;

        //Construct subcomponents
        m_textPane = new JTextPane();
        m_textPane.setContentType("text/html");
        HTMLDocument htmlDocument = new HTMLDocument();
        m_textPane.setStyledDocument(htmlDocument);

        m_keyTextPane = new JTextPane();
        m_keyTextPane.setContentType("text/html");
        HTMLDocument keyHtmlDocument = new HTMLDocument();
        m_keyTextPane.setStyledDocument(keyHtmlDocument);

        // Only the display pane is put on screen; the key pane is never added to the layout and
        // only holds the source document.
        m_scrollPane = new JScrollPane(m_textPane);
        add(m_scrollPane, BorderLayout.CENTER);

        m_text = "";
        // The component stays hidden until non-empty text is set.
        setVisible(false);

        // Give this component some default values.
        _initDefaultValues();

        // Set default properties for the textPane
        m_textPane.setEditable(false);
        m_textPane.setFont(new Font(fontName, Font.PLAIN, fontSize));
        m_textPane.setBackground(background);
        m_textPane.setForeground(foreground);

        m_keyTextPane.setEditable(false);
        m_keyTextPane.setFont(new Font(fontName, Font.PLAIN, fontSize));
        m_keyTextPane.setBackground(background);
        m_keyTextPane.setForeground(foreground);
    }

    /**
     * Default paragraph used when the HTML output is opened and closed: left-aligned with a white
     * background.
     */
    private MutableAttributeSet _createDefaultParaAttributeSet() {
        SimpleAttributeSet sas = new SimpleAttributeSet();
        sas.addAttribute(HTML.Attribute.ALIGN, "left");
        sas.addAttribute(HTML.Attribute.BGCOLOR, "#FFFFFF");
        return sas;
    }

    private boolean _checkIfAttributeSetIsEqual(MutableAttributeSet cAttrs, MutableAttributeSet nAttrs,
                                                MutableAttributeSet cParaAttrs, MutableAttributeSet nParaAttrs) {
        // Returns false at the first difference in bold, italic, underline, alignment, foreground,
        // background, font family or font size. Paragraph alignment and background count only when
        // both sets define them.
        boolean result = true;
        // compare various data components

        // Check bold attribute
        if (StyleConstants.isBold(cAttrs) != StyleConstants.isBold(nAttrs)) {
            return false;
         }

        if (StyleConstants.isItalic(cAttrs) != StyleConstants.isItalic(nAttrs)) {
            return false;
        }

        if (StyleConstants.isUnderline(cAttrs) != StyleConstants.isUnderline(nAttrs)) {
            return false;
        }
        // check font alignment
        if (cParaAttrs.getAttribute(HTML.Attribute.ALIGN) != null &&
            nParaAttrs.getAttribute(HTML.Attribute.ALIGN) != null) {
            if (cParaAttrs.getAttribute(HTML.Attribute.ALIGN).equals(nParaAttrs.getAttribute(HTML.Attribute.ALIGN)) != true) {
                return false;
            }
        }
        // compare foreground color
        if (StyleConstants.getForeground(cAttrs).equals(StyleConstants.getForeground(nAttrs)) != true) {
            return false;
        }
        // check background color
        if (cParaAttrs.getAttribute(HTML.Attribute.BGCOLOR) != null &&
            nParaAttrs.getAttribute(HTML.Attribute.BGCOLOR) != null) {
            if (cParaAttrs.getAttribute(HTML.Attribute.BGCOLOR).equals(nParaAttrs.getAttribute(HTML.Attribute.BGCOLOR)) != true) {
                return false;
            }
        }
        if (StyleConstants.getFontFamily(cAttrs) != StyleConstants.getFontFamily(nAttrs)) {
            return false;
        }
        if (StyleConstants.getFontSize(cAttrs) != StyleConstants.getFontSize(nAttrs)) {
            return false;
        }
        return result;
    }

    private void _initDefaultValues() {
        visible = false;
        text = "";
        bold = false;
        italic = false;
        underline = false;
        fontName = "SansSerif";
        fontSize = 12;
        foreground = Color.black;
        background = Color.white;
        // 0 matches LEFT in the XML alignment mapping.
        horizontalAlignment = 0;
    }

    /**
     * Gets the RGB hex string for a given int.
     * @param color <code>int</code> color.
     * @return The color converted to hex string format.
     */
    private static String _toHexString(int color) {
        // The alpha byte is masked off and the digits are lowercase hex, so 0xFF336699 gives
        // "#336699".
        String hex = Integer.toHexString(color & 0xffffff);
        while (hex.length() < 6) hex = "0" + hex;
        StringBuffer buf = new StringBuffer("#");
        buf.append(hex);
        return buf.toString();
    }

    /**
     * Gets the integer for a given RGB hex string.
     * @param str The <code>String</code> hex color.
     * @return The color converted to int format.
     */
    private static int _hexStringToInt(String str) {
        // The first character (the '#') is skipped and the rest is read as base 16, so "#336699"
        // gives 0x336699. Input with non-hex digits throws NumberFormatException.
        return Integer.parseInt(str.substring(1), 16);
    }

    /**
     * Simply parses the StyledDocument document contained in this text component.
     */
    private ContainerNode _getDocumentXML(boolean allProperties, StyledDocument d) {
        // Each run of equal-attribute characters becomes one Token child, in document order; an
        // empty document adds no child, so null is returned.
        ContainerNode node = new ContainerNode(NAME_DOCUMENT);
        boolean non_default = false;

        String strAppend = "";
        MutableAttributeSet cAttrs = (MutableAttributeSet) d.getCharacterElement(0).getAttributes();
        MutableAttributeSet cParaAttrs = (MutableAttributeSet) d.getParagraphElement(0).getAttributes();
        MutableAttributeSet nParaAttrs = null;
        try {
            for (int i = 0; i < d.getLength(); i++) {
                // if next character has differing attributes from the one before
                // close off prior set
                String stringAttr = d.getText(i, 1);
                MutableAttributeSet nAttrs = (MutableAttributeSet) d.getCharacterElement(i).getAttributes();

                // get the paragraph attribute if it is a new paragraph
                nParaAttrs = (MutableAttributeSet) d.getParagraphElement(i).getAttributes();

                if (cAttrs != null && _checkIfAttributeSetIsEqual(cAttrs, nAttrs, cParaAttrs, nParaAttrs)) {
                    strAppend = strAppend + stringAttr;
                }
                else {
                    // If there is something in the strAppend field
                    if (strAppend != "") {
                        // append string to the end of the Node
                        node.addContainedObject(_getTokenXML(strAppend, cAttrs, cParaAttrs, allProperties));
                        non_default = true;
                    }
                    strAppend = stringAttr;
                }
                // The current attributes advance on every character, so a flushed run is written
                // with the attributes of its last character.
                cAttrs = nAttrs;
            }

            // when the i is at the end of the text
            if (strAppend != "") {
                // add the appended string as is to the end of the Node
                node.addContainedObject(_getTokenXML(strAppend, cAttrs, cParaAttrs, allProperties));
                non_default = true;
            }

        }
        catch (BadLocationException ble) { // BadLocationException
            if (getErrorHandler() != null) {
                getErrorHandler().log("BadLocationException occured",
                    getClass().getName(), "_getDocumentXML(boolean allProperties)");
            }
        }

        if (non_default) return node; else return null;
    }

    /**
     * Sets this TextComponent from an XML ObjectNode object.
     */
    private void _setDocumentXML(ContainerNode node) {
        DefaultStyledDocument document = new DefaultStyledDocument();
        Enumeration enumeration = node.getContainedObject();
        while (enumeration.hasMoreElements()) {
            SimpleAttributeSet attrSet = new SimpleAttributeSet();
            String tokenString = "";
            ObjectNode objectNode = (ObjectNode)enumeration.nextElement();
            PropertyNode propertyNode = objectNode.getProperty(a_text);
            if (propertyNode != null)
                tokenString = propertyNode.getValueAsString();
            propertyNode = objectNode.getProperty(a_fontName);
            if (propertyNode != null)
                attrSet.addAttribute(StyleConstants.FontFamily, propertyNode.getValueAsString());
            propertyNode = objectNode.getProperty(a_fontSize);
            if (propertyNode != null)
                attrSet.addAttribute(StyleConstants.FontSize, new Integer(propertyNode.getValueAsInteger()));
            propertyNode = objectNode.getProperty(a_fontBold);
            if (propertyNode != null)
                attrSet.addAttribute(StyleConstants.Bold, new Boolean(propertyNode.getValueAsBoolean()));
            propertyNode = objectNode.getProperty(a_fontItalic);
            if (propertyNode != null)
                attrSet.addAttribute(StyleConstants.Italic, new Boolean(propertyNode.getValueAsBoolean()));
            propertyNode = objectNode.getProperty(a_underline);
            if (propertyNode != null)
                attrSet.addAttribute(StyleConstants.Underline, new Boolean(propertyNode.getValueAsBoolean()));
            propertyNode = objectNode.getProperty(a_horizontalAlignment);
            if (propertyNode != null) {
                String tempString = propertyNode.getValueAsString();
                // Set the token alignment
                int value = 0;
                // Alignment names map to 0, 1 and 2 (left, center, right), the inverse of the
                // mapping in _getTokenXML; any other name falls back to 0.
                if (tempString.equals(left))
                    value = 0;
                else if (tempString.equals(center))
                    value = 1;
                else if (tempString.equals(right))
                    value = 2;
                attrSet.addAttribute(StyleConstants.Alignment, new Integer(value));
            }
            propertyNode = objectNode.getProperty(a_background);
            if (propertyNode != null)
                attrSet.addAttribute(StyleConstants.Background, new Color(_hexStringToInt(propertyNode.getValueAsString())));
            propertyNode = objectNode.getProperty(a_foreground);
            if (propertyNode != null)
                attrSet.addAttribute(StyleConstants.Foreground, new Color(_hexStringToInt(propertyNode.getValueAsString())));
            try {
                // Tokens are appended in node order, so document text follows the order of the
                // Token children; a failed insert is logged and the remaining tokens are still
                // added.
                document.insertString(document.getLength(), tokenString, attrSet);
            }
            catch (BadLocationException ble) { // BadLocationException
                if (getErrorHandler() != null) {
                    getErrorHandler().log("BadLocationException occured",
                        getClass().getName(), "_setTokenXML(ContainerNode node)");
                }
            }
        }
        // Goes through setStyledDocument so that both the key pane and the substituted display
        // pane are replaced.
        setStyledDocument(document);
    }

    private ObjectNode _getTokenXML(String tokenString, AttributeSet attrSet,
        AttributeSet aSet, boolean allProperties) {
        ObjectNode node = new ObjectNode(NAME_TOKEN);
        boolean non_default = false;

        // The text is written whenever it is non-null, so any non-null token produces a node and
        // never null.
        if (allProperties || (tokenString != null)) {
            node.addProperty(a_text, tokenString);
            non_default = true;
        }
        // Now add all the individual token attributes.
        if (allProperties || (! fontName.equals(StyleConstants.getFontFamily(attrSet)))) {
            node.addProperty(a_fontName, StyleConstants.getFontFamily(attrSet));
            non_default = true;
        }
        if (allProperties || (fontSize != StyleConstants.getFontSize(attrSet))) {
            node.addProperty(a_fontSize, StyleConstants.getFontSize(attrSet));
            non_default = true;
        }
        if (allProperties || (bold != StyleConstants.isBold(attrSet))) {
            node.addProperty(a_fontBold, StyleConstants.isBold(attrSet));
            non_default = true;
        }
        if (allProperties || (italic != StyleConstants.isItalic(attrSet))) {
            node.addProperty(a_fontItalic, StyleConstants.isItalic(attrSet));
            non_default = true;
        }
        if (allProperties || (underline != StyleConstants.isUnderline(attrSet))) {
            node.addProperty(a_underline, StyleConstants.isUnderline(attrSet));
            non_default = true;
        }
        if (allProperties || (horizontalAlignment != StyleConstants.getAlignment(aSet))) {
            int alignint = StyleConstants.getAlignment(attrSet);
            String tempString = left;
            // Alignment numbers 0, 1 and 2 are written as LEFT, CENTER and RIGHT, which
            // _setDocumentXML reads back.
            if (alignint == 0)
                tempString = left;
            else if (alignint == 1) tempString = center;
            else if (alignint == 2) tempString = right;
            node.addProperty(a_horizontalAlignment, tempString);
            non_default = true;
        }
        Color nullColor = Color.black;
        // Background is written unless it equals black.
        if (allProperties || (! nullColor.equals(StyleConstants.getBackground(aSet)))) {
            node.addProperty(a_background, _toHexString(StyleConstants.getBackground(aSet).getRGB()));
            non_default = true;
        }
        if (allProperties || (! foreground.equals(StyleConstants.getForeground(attrSet)))) {
            node.addProperty(a_foreground, _toHexString(StyleConstants.getForeground(attrSet).getRGB()));
            non_default = true;
        }

        if (non_default) return node; else return null;
    }

    /**
     * Builds the token-substituted version of the given document, keeping
     * the character formatting of each substituted run of text.
     */
    private StyledDocument _convertKeyDocumentToParsedDocument(StyledDocument documentToParse) {
        // Walks the document char by char, collecting runs of characters with
        // equal attributes; each run is token-substituted and inserted with the
        // attributes of that run.

        if (documentToParse == null) return null;

        TokenSubstitution ts = getTokenSubstitution();

        if (ts == null) return documentToParse;

        DefaultStyledDocument document;
        if (documentToParse instanceof javax.swing.text.html.HTMLDocument)
            document = new HTMLDocument();
        else
            document = new DefaultStyledDocument();

        String strAppend = "";
        MutableAttributeSet cAttrs = (MutableAttributeSet) documentToParse.getCharacterElement(0).getAttributes();
        MutableAttributeSet cParaAttrs = (MutableAttributeSet) documentToParse.getParagraphElement(0).getAttributes();
        MutableAttributeSet nParaAttrs = null;
        try {
            // Runs are formed from characters with equal attributes, and each run is substituted
            // on its own, so a token whose characters carry two different formats reaches
            // getParsedString as two separate pieces.
            for (int i = 0; i < documentToParse.getLength(); i++) {
                // if next character has differing attributes from the one before
                // close off prior set
                String stringAttr = documentToParse.getText(i, 1);
                MutableAttributeSet nAttrs = (MutableAttributeSet) documentToParse.getCharacterElement(i).getAttributes();

                // get the paragraph attribute if it is a new paragraph
                nParaAttrs = (MutableAttributeSet) documentToParse.getParagraphElement(i).getAttributes();

                if (cAttrs != null && _checkIfAttributeSetIsEqual(cAttrs, nAttrs, cParaAttrs, nParaAttrs)) {
                    strAppend = strAppend + stringAttr;
                }
                else {
                    // If there is something in the strAppend field
                    if (strAppend!= "") {
                        // append string to the end of the current document
                        String parsedString = ts.getParsedString(strAppend);

                        // The run is inserted with the attributes of its first character, so
                        // substituted text keeps that run's formatting even when its length
                        // changes.
                        document.insertString(document.getLength(), parsedString, cAttrs);
                    }
                    strAppend = stringAttr;
                }
                cAttrs = nAttrs;
            }

            // when the i is at the end of the text
            if (strAppend != "") {
                // add the tagged string
                String parsedString = ts.getParsedString(strAppend);
                document.insertString(document.getLength(), parsedString, cAttrs);
            }
        }
        catch (BadLocationException ble) { // BadLocationException
            if (getErrorHandler() != null) {
                getErrorHandler().log("BadLocationException occured",
                        getClass().getName(),
                        "_convertKeyDocumentToParsedDocument(StyledDocument keyDocument)");
            }
        }

        return document;
    }

    ResourceBundle dvStrings                        = null;  //DvStrings for the resource bundle

    protected boolean m_selected = false;
    protected String m_text = "";
    // Error messages
    protected static final String m_errorMsg = "Text is null";
    protected JTextPane m_textPane;
    protected JTextPane m_keyTextPane;
    protected JScrollPane m_scrollPane;
    protected static final String m_version = "2.2.0.6";
    protected boolean m_validate = false;
    protected int m_textPropertyFormat;

    protected boolean visible;
    protected String text;

    protected boolean bold;
	protected boolean italic;
	protected boolean underline;
    protected String fontName;
    protected int fontSize;
    protected Color foreground;
    protected Color background;
    protected int horizontalAlignment;

    /**
     * Values for m_textPropertyFormat; getText returns HTML for TEXT_HTML and XML for any other
     * value.
     */
    public final static int TEXT_HTML = 0;
    public final static int TEXT_XML = 1;
    protected final static String NAME_TOKEN = "Token";
    protected final static String NAME_DOCUMENT = "Text";
    /**
     * Same property name as the "htmlString" key read in setXML.
     */
    protected final static String a_document = "htmlString";
    protected final static String a_text = "text";
    protected final static String a_visible = "visible";
    protected final static String a_background = "background";
    protected final static String a_foreground = "foreground";
    protected final static String a_underline = "underline";
    protected final static String a_fontName = "fontName";
    protected final static String a_fontSize = "fontSize";
    protected final static String a_fontBold = "fontBold";
    protected final static String a_fontItalic = "fontItalic";
    protected final static String a_horizontalAlignment = "horizontalAlignment";
    /**
     * Alignment names stored in token XML for alignment values 0, 1 and 2.
     */
    protected final static String left = "LEFT";
    protected final static String center = "CENTER";
    protected final static String right = "RIGHT";
}
