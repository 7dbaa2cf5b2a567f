package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This class specifies graph title attributes along the view's x1 (horizontal)
 * axis.
 * 
 * @see Graph @see Title
 */
public class X1Title extends oracle.dss.graph.BaseAxisTitle {

	// default visibility, used to detect changes in X1Title
	protected boolean visible;

	// default text, used to detect changes in X1Title
	protected String text;

	// instance variable used to save X1Title default settings, which are used
	// to detect changes in X1Title
	protected int horizontalAlignment;
	protected String fontTypeface;
	/**
	 * Kept as a Color and passed straight to the font's getXML.
	 */
	protected Color fontColor;
	protected int fontStyle;
	protected int fontSize;
	protected int graphProportionalFontSize;
	protected int textRotation;

	public X1Title(Graph graph) {
		super(graph);
		m_identObj = ((tdg.PerspectiveBase)m_pfj).getX1Title();

		// Holds a non-null string before the first setText, since getXML calls equals against the
		// text read back.
		m_text = "";

		this.m_graph = graph;

		// Defaults snapshot; getXML writes only the properties that differ from it, unless
		// returnAll is set.
		initDefaultValues();
	}

	// init default values for X1Title
	private void initDefaultValues() {
		// set visible
		visible = GraphDefaultValues.isX1TitleVisible();

		// set default text
		text = GraphDefaultValues.getX1TitleText();

		// set x1title ho alignment
		horizontalAlignment = GraphDefaultValues
				.getX1TitleHorizontalAlignment();

		// save X1Title font typeface
		fontTypeface = GraphDefaultValues.getX1TitleFontTypeface();

		// save X1Title font color
		fontColor = GraphDefaultValues.getX1TitleFontColor();

		// save X1Title font style
		fontStyle = GraphDefaultValues.getX1TitleFontStyle();

		// set X1Title font size
		fontSize = GraphDefaultValues.getX1TitleFontSize();

		// save X1Title text rotation
		textRotation = GraphDefaultValues.getX1TitleTextRotation();

		// set text word wrapping
		wordWrapEnabled = GraphDefaultValues.isX1TitleWordWrapEnabled();

		// save the graph proportional font size
		graphProportionalFontSize = GraphDefaultValues
				.getX1TitleGraphProportionalFontSize();
	}

	/**
	 * Sets the text of the x1 title.
	 * 
	 * @param aText
	 *            a String which is to become the text of the title.
	 */
	public void setText(String aText) {
		// check that text is not null
		if (aText == null) {
			// Null text is logged and ignored, and the previous text stays in place.
			m_graph.getErrorHandler().log("invalid text", this.getClass()
					.toString(), "setText");
			return;
		}

		// The raw text is kept here while the perspective receives the token-substituted form, so
		// the tokens are not lost when the displayed string is produced.
		this.m_text = aText;

		TokenSubstitution ts = m_graph.getTokenSubstitution();

		((tdg.PerspectiveBase)m_pfj).setX1TitleString(ts.getParsedString(aText));
	}

	/**
	 * Set the X1 Title object with the property values supplied by the
	 * ObjectNode.
	 * 
	 * @param node
	 *            an ObjectNode containing X1 Title property values.
	 */
	protected void setXML(ObjectNode node) {
		PropertyNode valueNode = node.getProperty("text");
		if (valueNode != null) {
			setText(valueNode.getValueAsString());
		}

		valueNode = node.getProperty("visible");
		if (valueNode != null) {
			setVisible(valueNode.getValueAsBoolean());
		}

		// fontSizeAbsolute
		valueNode = node.getProperty("fontSizeAbsolute");
		if (valueNode != null) {
			setFontSizeAbsolute(valueNode.getValueAsBoolean());
		}

		// horizontalAlignment
		valueNode = node.getProperty("horizontalAlignment");
		if (valueNode != null) {
			setHorizontalAlignment(
					convertHorizontalAlignmentToInt(valueNode.getValueAsString()));
		}

		// textRotation
		valueNode = node.getProperty("textRotation");
		if (valueNode != null) {
			setTextRotation(
					convertTextRotationToInt(valueNode.getValueAsString()));
		}

		// get wordWrapping
		valueNode = node.getProperty("wordWrapEnabled");
		if (valueNode != null) {
			setWordWrapEnabled(valueNode.getValueAsBoolean());
		}

		ObjectNode gfNode = node.getPropertyValueAsObjectNode("GraphFont", true);
		if (gfNode != null) {
			getGraphFont().setXML(gfNode);
		}
	}

	/**
	 * This method returns the current X1 Title properties in the
	 * Graph.oracle.dss.util.xml.ObjectNode format.
	 * 
	 * @param returnAll
	 *            boolean value which indicates whether to return the entire
	 *            list of X1 Title properties
	 * @return the entire ObjectNode containing X1 Title properties if returnAll
	 *         is <CODE>true</CODE>, any changes in the X1 Title properties if
	 *         returnAll is <CODE>false</CODE>, or null if the property
	 *         settings are not changed.
	 */
	protected ObjectNode getXML(boolean returnAll) {
		ObjectNode n1 = new ObjectNode("X1Title");
		boolean isChanged = false;

		// check for text property
		if (returnAll
				|| !text.equals(getUnParseText())) {
			// Text is compared and saved in its unparsed form, matching what setText stores before
			// substitution.
			n1.addProperty("text", getUnParseText());
			isChanged = true;
		}

		// check for visible property
		if (returnAll
				|| visible != isVisible()) {
			n1.addProperty("visible", isVisible());
			isChanged = true;
		}

		// check for fontSizeAbsolute
		if (returnAll
				|| m_graph.fontsizeabsolute != isFontSizeAbsolute()) {
			// Compared with the graph-wide fontsizeabsolute value, not with a title default.
			n1.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
			isChanged = true;
		}

		// get horizontal align
		if (returnAll
				|| horizontalAlignment != getHorizontalAlignment()) {
			n1.addProperty("horizontalAlignment",
					convertHorizontalAlignmentToString(
							getHorizontalAlignment()));
			isChanged = true;
		}

		// get and set textRotation
		if (returnAll
				|| getTextRotation() != textRotation) {
			n1.addProperty("textRotation",
					convertTextRotationToString(getTextRotation()));
			isChanged = true;
		}

		// get wordWrapping
		if (returnAll
				|| wordWrapEnabled != isWordWrapEnabled()) {
			n1.addProperty("wordWrapEnabled", isWordWrapEnabled());
			isChanged = true;
		}

		ObjectNode gfNode = getGraphFont().getXML(fontTypeface, fontStyle,
				fontSize, fontColor, graphProportionalFontSize, returnAll);
		if (gfNode != null) {
			n1.addProperty(gfNode);
			isChanged = true;
		}

		if (isChanged) {
			return n1;
		} else {
			return null;
		}
	}
}
