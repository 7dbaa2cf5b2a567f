package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.DataviewFont;
import oracle.dss.dataView.DataviewFontAttribute;
import oracle.dss.dataView.HorizontalAlignment;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * 
 * Specifies the options of the first (x) axis tick label.
 * 
 * @see Graph @see TickLabel @see Y1TickLabel @see Y2TickLabel
 */
public class X1TickLabel extends BaseGraphComponent implements
		UIDataTickLabel,
		DataviewFontAttribute,
		HorizontalAlignment {

	// instance variable used to hold the Graph Font object
	protected GraphFont m_font;

	// instance variable used to save default Font settings, to later be
	// retrived via XML
	protected String fontTypeface;
	/**
	 * Packed RGB int, wrapped by getXML in new Color(int), which takes the low 24 bits and forces
	 * full opacity. For example, 0x336699 gives red 0x33, green 0x66 and blue 0x99.
	 */
	protected int fontColor;
	protected int fontStyle;
	protected int fontSize;
	protected int graphProportionalFontSize;
	protected boolean textFittingAutomatic;
	protected int textRotation;
	protected boolean tickLabelStaggered;
	protected int horizontalAlignment;

	/**
	 * The constructor which takes a non-null Graph object
	 * 
	 * @param graph the top level Graph object
	 */
	public X1TickLabel(Graph graph) {
		super(graph);
		// Binds this label to the perspective's x1 label object. Every getter and setter below
		// reads or writes through this identifier, so it must be set before any GraphFont is
		// created from it.
		m_identObj = ((tdg.PerspectiveBase)m_pfj).getX1Label();
		// Snapshot of defaults used as the baseline for change detection in getXML. The setters in
		// this class do not update them.
		initDefaultValues();
	}

	private void initDefaultValues() {
		// set default font typeface
		fontTypeface = oracle.dss.graph.GraphDefaultValues
				.getX1TickFontTypeface();
		fontColor = oracle.dss.graph.GraphDefaultValues.getX1TickFontColor();
		fontStyle = oracle.dss.graph.GraphDefaultValues.getX1TickFontStyle();
		fontSize = oracle.dss.graph.GraphDefaultValues.getX1TickFontSize();
		textRotation = oracle.dss.graph.GraphDefaultValues
				.getX1TickTextRotation();

		// save the graph proportional font size
		graphProportionalFontSize = GraphDefaultValues
				.getX1TickGraphProportionalFontSize();

		// save text fitting automatic
		textFittingAutomatic = GraphDefaultValues.isX1TickTextFittingAutomatic();
		// save tickLabelStaggered
		tickLabelStaggered = GraphDefaultValues.isX1TickStaggered();
		horizontalAlignment = GraphDefaultValues
				.getX1TickHorizontalAlignment();
	}

	/**
	 * Get the Graph Font object for this axis tick label
	 * 
	 * @return the Graph Font object for this axis tick label
	 * @see GraphFont
	 */
	public GraphFont getGraphFont() {
		// The font wrapper is created on first use and then reused, so all font accessors share
		// one instance. getUIGraphFont, setFont and getFont repeat the same check.
		if (m_font == null) {
			m_font = new GraphFont(m_graph, m_identObj);
		}
		return m_font;
	}

	/**
	 * Get the font attributes for this axis tick label
	 * 
	 * @return the font attributes for this axis tick label
	 * @see DataviewFont
	 */
	public DataviewFont getDataviewFont() {
		return getGraphFont();
	}

	/**
	 * Get the font attributes for this axis tick label -- an implementation of
	 * UIDataTickLabel
	 * 
	 * @return the font attributes for this axis tick label
	 * @see UIGraphFont
	 */
	public UIGraphFont getUIGraphFont() {
		if (m_font == null) {
			m_font = new GraphFont(m_graph, m_identObj);
		}
		return m_font;
	}

	/**
	 * x and y are not used. The label is selected by identifier, and the result reports whether
	 * the perspective holds it as the selection afterwards.
	 */
	public boolean selectObject(int x, int y) {
		((tdg.Perspective)m_pfj).setSelection(m_identObj);
		// is object selected? return true if selectedObject is in fact object
		// which we are trying to select

		if (m_identObj.equals(((tdg.Perspective)m_pfj).getSelectionID())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Indicates whether the font size will track the font scaling.
	 * 
	 * @return <code>true</code> indicates that the font will track font
	 *         scaling.
	 **/
	public boolean isFontSizeAbsolute() {
		return ((tdg.PerspectiveBase)m_pfj).getFontSizeAbsolute(m_identObj);
	}

	/**
	 * Specify whether the font size will track the font scaling.
	 * 
	 * @param fontSizeAbsolute
	 *            <code>true</code> indicates that the font size will track
	 *            font scaling.
	 * @see GraphFont @see GraphFontAttribute @see DataviewFontAttribute
	 **/
	public void setFontSizeAbsolute(boolean fontSizeAbsolute) {
		((tdg.PerspectiveBase)m_pfj).setFontSizeAbsolute(m_identObj, fontSizeAbsolute);
	}

	/**
	 * Get the horizontal alignment of the tick labels. Possible values are LEFT,
	 * RIGHT and CENTER.
	 * 
	 * @return the horizontal alignment
	 */
	public int getHorizontalAlignment() {
		return convertPFJHAlignmentToSwing(((tdg.PerspectiveBase)m_pfj)
				.getTextJustHoriz(m_identObj));
	}

	/**
	 * Sets the horizontal alignment of the tick labels. Possible values are
	 * LEFT, RIGHT and CENTER.
	 * 
	 * @param alignment
	 *            the horizontal alignment
	 */
	public void setHorizontalAlignment(int alignment) {
		// An alignment that converts to -1 is logged and dropped, leaving the current alignment
		// unchanged.
		if (convertSwingHAlignmentToPFJ(alignment) == -1) {
			m_graph.getErrorHandler().log("invalid horizontal aligment",
					this.getClass().getName(),
					"setHorizontalAlignment(a)");
		} else {
			((tdg.PerspectiveBase)m_pfj).setTextJustHoriz(m_identObj,
					convertSwingHAlignmentToPFJ(alignment));
		}
	}

	/**
	 * Indicates whether the tick labels are automatically truncated and
	 * optionally right-justified (ticklabel-text fitting)
	 * 
	 * @return <code>true</code> indicates the tick labels are automatically
	 *         truncated if they are too long to fit. Otherwise, they display in
	 *         even-numbered rotations that approximate the selected orientation
	 *         and, if the labels do not fit, the labels are staggered with
	 *         alternating labels displayed lower on the chart (using the same
	 *         orientation).
	 * @see TickLabel @see #setTextFittingAutomatic(boolean)
	 **/
	public boolean isTextFittingAutomatic() {
		// Autofit and stagger are read and written through x1-specific perspective calls rather
		// than through the label identifier.
		return ((tdg.PerspectiveBase)m_pfj).getX1LabelAutofit();
	}

	/**
	 * Specify whether the tick labels are automatically truncated and
	 * optionally right-justified (ticklabel-text fitting)
	 * 
	 * @param textFittingAutomatic
	 *            <code>true</code> indicates the tick labels are automatically
	 *            truncated if they are too long to fit. Otherwise, they will
	 *            display in even-numbered rotations that approximate the
	 *            selected orientation and, if the labels do not fit, the labels
	 *            are staggered with alternating labels displayed lower on the
	 *            chart (using the same orientation).
	 * @see TickLabel
	 **/
	public void setTextFittingAutomatic(boolean textFittingAutomatic) {
		((tdg.PerspectiveBase)m_pfj).setX1LabelAutofit(textFittingAutomatic);
	}

	/**
	 * Sets the font for these the tick labels.
	 * 
	 * @see GraphFont @see GraphFontAttribute.
	 */
	public void setFont(Font font) {
		if (m_font == null) {
			m_font = new GraphFont(m_graph, m_identObj);
		}

		m_font.setFont(font);
	}

	public Font getFont() {
		if (m_font == null) {
			m_font = new GraphFont(m_graph, m_identObj);
		}
		return m_font.getFont();
	}

	/**
	 * Get the orientation of the tick labels.
	 * 
	 * @return int the orientation of the tick labels. Valid values are
	 *         UIDataStyleVertex.TR_HORIZ,
	 *         UIDataStyleVertex.TR_HORIZ_ROTATE_90,
	 *         UIDataStyleVertex.TR_HORIZ_ROTATE_270. The tick labels can be
	 *         oriented so that they are read from bottom of page (Horizontal,
	 *         TR_HORIZ), top of page (Horizontal-Rotate 180,
	 *         TR_HORIZ_ROTATE_270), or crosswise (Vertical, TR_HORIZ_ROTATE_90)
	 * @see Graph
	 */
	public int getTextRotation() {
		return ((tdg.PerspectiveBase)m_pfj).getTextRotation(m_identObj);
	}

	/**
	 * Set the orientation of the tick labels.
	 * 
	 * @param rotation
	 *            an int specifying the orientation of the tick labels. Valid
	 *            values are UIDataStyleVertex.TR_HORIZ,
	 *            UIDataStyleVertex.TR_HORIZ_ROTATE_90,
	 *            UIDataStyleVertex.TR_HORIZ_ROTATE_270. The tick labels can be
	 *            oriented so that they are read from bottom of page
	 *            (Horizontal, TR_HORIZ), top of page (Horizontal-Rotate 180,
	 *            TR_HORIZ_ROTATE_270), or crosswise (Vertical, TR_HORIZ_ROTATE_90)
	 * @see Graph
	 */
	public void setTextRotation(int rotation) {
		// Only 0, 1 and 2 are accepted, matching TR_HORIZ, TR_HORIZ_ROTATE_90 and
		// TR_HORIZ_ROTATE_270 as mapped in setXML and getXML. Anything else is logged and the
		// current rotation is kept.
		if (rotation >= 0
				&& rotation <= 2) {
			((tdg.PerspectiveBase)m_pfj).setTextRotation(m_identObj, rotation);
		} else {
			m_graph.getErrorHandler().log("invalid value for TextRotation",
					this.getClass().getName(), "setTextRotation(int orient)");
		}
	}

	/**
	 * Indicates whether the tick labels display in a staggered style when
	 * TextRotation is horizontal and AutoFit is enabled. This will force Graph
	 * to display alternating horizontal labels up and down on the chart.
	 * 
	 * @see Graph @see #setTickLabelStaggered(boolean)
	 **/
	public boolean isTickLabelStaggered() {
		return ((tdg.PerspectiveBase)m_pfj).getX1LabelStagger();
	}

	/**
	 * Specify whether the tick labels display in a staggered style when
	 * TextRotation is horizontal and AutoFit is enabled. This will force Graph
	 * to display alternating horizontal labels up and down on the chart.
	 * 
	 * @see Graph @see #isTickLabelStaggered()
	 **/
	public void setTickLabelStaggered(boolean tickLabelStaggered) {
		((tdg.PerspectiveBase)m_pfj).setX1LabelStagger(tickLabelStaggered);
	}

	/**
	 * Sets the X1TickLabel object with the property values supplied by the
	 * ObjectNode.
	 * 
	 * @param node
	 *            an ObjectNode containing X1TickLabel property values.
	 */
	protected void setXML(ObjectNode node) {
		// get and set GraphFont
		ObjectNode gfNode = node.getPropertyValueAsObjectNode(
				"GraphFont", true);
		// Each property is applied only when present, so a partial node changes just the listed
		// settings and leaves the rest as they are.
		if (gfNode != null) {
			getGraphFont().setXML(gfNode);
		}

		// get and set textFittingAutomatic
		PropertyNode textFittingAutomaticNode = node
				.getProperty("textFittingAutomatic");
		if (textFittingAutomaticNode != null) {
			setTextFittingAutomatic(textFittingAutomaticNode.getValueAsBoolean());
		}

		// get and set fontSizeAbsolute
		PropertyNode fontSizeAbsoluteNode =
				node.getProperty("fontSizeAbsolute");
		if (fontSizeAbsoluteNode != null) {
			setFontSizeAbsolute(fontSizeAbsoluteNode.getValueAsBoolean());
		}

		// get and set horizontalAlignment
		PropertyNode labelNode = node.getProperty("horizontalAlignment");
		if (labelNode != null) {
			// The name is converted to an int first; the result then goes through the same
			// validation as a direct call.
			setHorizontalAlignment(
					convertHorizontalAlignmentToInt(labelNode.getValueAsString()));
		}

		// get and set textRotation
		labelNode = node.getProperty("textRotation");
		if (labelNode != null) {
			String alignment = labelNode.getValueAsString();
			// An unrecognised rotation name is skipped without logging, while an out-of-range
			// number passed to setTextRotation is logged.
			if (alignment.equals("TR_HORIZ")) {
				setTextRotation(0);
			} else if (alignment.equals("TR_HORIZ_ROTATE_90")) {
				setTextRotation(1);
			} else if (alignment.equals("TR_HORIZ_ROTATE_270")) {
				setTextRotation(2);
			}
		}

		// get and set tickLabelStaggered
		labelNode = node.getProperty("tickLabelStaggered");
		if (labelNode != null) {
			setTickLabelStaggered(labelNode.getValueAsBoolean());
		}
	}

	/**
	 * This method returns the current x1TickLabel properties in the
	 * Graph.oracle.dss.util.xml.ObjectNode format.
	 * 
	 * @param returnAll
	 *            boolean value which indicates whether to return the entire
	 *            list of x1TickLabel properties
	 * @return the entire ObjectNode containing x1TickLabel properties if
	 *         returnAll is <CODE>true</CODE>, any changes in the x1TickLabel
	 *         properties if returnAll is <CODE>false</CODE>, or null if the
	 *         property settings are not changed
	 */
	protected ObjectNode getXML(boolean returnAll) {
		// A property is written when returnAll is set or when its live value differs from the
		// default captured at construction. The node is returned only if at least one property was
		// added; otherwise the result is null.
		ObjectNode n1 = new ObjectNode("X1TickLabel");
		boolean isChanged = false;

		// handle GraphFont
		ObjectNode gfNode =
				getGraphFont().getXML(fontTypeface, fontStyle, fontSize,
						new Color(fontColor),
						graphProportionalFontSize, returnAll);
		// A null font node means the font added nothing, so it does not count as a change.
		if (gfNode != null) {
			n1.addProperty(gfNode);
			isChanged = true;
		}

		// handle textFittingAutomatic
		if (returnAll
				|| textFittingAutomatic != isTextFittingAutomatic()) {
			n1.addProperty("textFittingAutomatic", isTextFittingAutomatic());
			isChanged = true;
		}

		// handle fontSizeAbsolute
		if (returnAll
				|| m_graph.fontsizeabsolute != isFontSizeAbsolute()) {
			// fontSizeAbsolute is compared with the graph-wide setting, not with a default saved
			// by this label.
			n1.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
			isChanged = true;
		}

		// handle horizontalAlignment
		if (returnAll
				|| horizontalAlignment != getHorizontalAlignment()) {
			n1.addProperty("horizontalAlignment",
					convertHorizontalAlignmentToString(
							getHorizontalAlignment()));
			isChanged = true;
		}

		// handle textRotation
		if (returnAll
				|| getTextRotation() != textRotation) {
			// Rotation is written by name so it round-trips through setXML, which maps the same
			// three names back to 0, 1 and 2.
			if (getTextRotation() == 0) {
				n1.addProperty("textRotation", "TR_HORIZ");
			} else if (getTextRotation() == 1) {
				n1.addProperty("textRotation", "TR_HORIZ_ROTATE_90");
			} else if (getTextRotation() == 2) {
				n1.addProperty("textRotation", "TR_HORIZ_ROTATE_270");
			}
			isChanged = true;
		}

		// handle tickLabelStaggered
		if (returnAll
				|| tickLabelStaggered != isTickLabelStaggered()) {
			n1.addProperty("tickLabelStaggered", isTickLabelStaggered());
			isChanged = true;
		}

		if (isChanged) {
			return n1;
		} else {
			return null;
		}
	}
}
