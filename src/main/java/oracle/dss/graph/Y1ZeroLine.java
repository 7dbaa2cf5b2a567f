package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * The visibility, line color and line width setting for the zero line
 * on the <code>Y1</code> axis.
 * <p>
 * The <i>zero line</i> is a line plotted at a value of zero that
 * runs parallel or perpendicular to the major axis, depending
 * on whether the orientation in the Y direction or the X direction
 * is active.
 *
 * <br><br>
 * See initialized defaults in:<br>
 * {@link oracle.dss.graph.GraphDefaultValues#isY1ZeroLineVisible()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1ZeroLineLineColor()}<br>
 * {@link oracle.dss.graph.GraphDefaultValues#getY1ZeroLineLineWidth()}<br>
 */
public class Y1ZeroLine extends BaseGraphComponent implements Line, Visible {

    /**
     * Initial value is from {@link GraphDefaultValues#isY1ZeroLineVisible}
     */
    protected boolean visible;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1ZeroLineLineColor}
     */
    protected String lineColor;

    /**
     * Initial value is from {@link GraphDefaultValues#getY1ZeroLineLineWidth}
     */
    protected int lineWidth;

    /**
     * Constructs a Y1ZeroLine object.
     */
    public Y1ZeroLine(Graph m_graph) {
        // The defaults captured here are the baseline for getXML. The setters never change them.
        super(m_graph);

        this.visible = GraphDefaultValues.isY1ZeroLineVisible();
        this.lineColor = GraphDefaultValues.getY1ZeroLineLineColor();
        this.lineWidth = GraphDefaultValues.getY1ZeroLineLineWidth();

        // m_identObj addresses the zero line for colour, width and selection. Visibility goes
        // through the Y1-specific display calls instead.
        m_identObj = ((PerspectiveBase) m_pfj).getY1ZeroLine();
    }

    public boolean selectObject(int x, int y) {
        ((Perspective) m_pfj).setSelection(m_identObj);
        if (m_identObj.equals(((Perspective) m_pfj).getSelectionID()))
            return true;
        else
            return false;
    }

    /**
     * Gets the color of the zero line.
     *
     * @return The current color in which the zero line will be displayed.
     */
    public Color getLineColor() {
        return ((Perspective) m_pfj).getBorderColor(m_identObj);
    }

    /**
     * Sets the color in which the zero line will be displayed.
     *
     * @param newColor The new color of the zero line.
     */
    public void setLineColor(Color newColor) {
        // A null colour is logged and ignored, so the current colour stays.
        if (newColor == null) {
            m_graph.getErrorHandler().log("invalid Color value", getClass().toString(), "setLineColor( Color newColor )");
            return;
        }
        ((Perspective) m_pfj).setBorderColor(m_identObj, newColor);
    }

    /**
     * Gets the width of the zero line.
     *
     * @return The width of the zero line in pixels.
     */
    public int getLineWidth() {
        return ((Perspective) m_pfj).getLineWidth(m_identObj);
    }

    /**
     * Sets the width of the zero line.
     *
     * @param width The width of the zero line in pixels.
     */
    public void setLineWidth(int width) {
        // Negative widths are logged and ignored. A width of zero is accepted.
        if (width < 0)
            m_graph.getErrorHandler().log("invalid line width", getClass().getName(), "setLineWidth (int width)");
        else
            ((Perspective) m_pfj).setLineWidth(m_identObj, width);
    }

    public boolean isVisible() {
        return ((PerspectiveBase) m_pfj).getY1ZeroLineDisplay();
    }

    /**
     * Sets the visibility of this object.
     *
     * @param visible <code>true</code> if the object is to be visible,
    otherwise <code>false</code> if not.
     */
    public void setVisible(boolean visible) {
        ((PerspectiveBase) m_pfj).setY1ZeroLineDisplay(visible);
    }

    //
    //  XML I/O methods
    //

    protected void setXML(ObjectNode objNode) {
        PropertyNode prNode;

        prNode = objNode.getProperty("lineColor");
        if (prNode != null) {
            // Colour is stored as a hex string and converted to an int before the Color is built.
            setLineColor(new Color(hexStringToInt(prNode.getValueAsString())));
        }

        prNode = objNode.getProperty("lineWidth");
        if (prNode != null) {
            setLineWidth(prNode.getValueAsInteger());
        }

        prNode = objNode.getProperty("visible");
        if (prNode != null) {
            setVisible(prNode.getValueAsBoolean());
        }

    }

    /**
     * Returns null when full is false and colour, width and visibility all match their defaults.
     */
    protected ObjectNode getXML(boolean full) {
        ObjectNode objNode = new ObjectNode("Y1ZeroLine");
        boolean addNode = false;

        // The default lineColor is a hex string, so the live colour is converted with the same
        // toHexString form that is written to XML before the two are compared.
        if (full || !toHexString(getLineColor().getRGB()).equals(lineColor)) {
            objNode.addProperty("lineColor", toHexString(getLineColor().getRGB()));
            addNode = true;
        }

        if (full || (lineWidth != getLineWidth())) {
            objNode.addProperty("lineWidth", getLineWidth());
            addNode = true;
        }

        if (full || (visible != isVisible())) {
            objNode.addProperty("visible", isVisible());
            addNode = true;
        }

        return (addNode ? objNode : null);

    }

}
