package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * This controls the major tick marks for Y1Axis
 */



public class Y1MajorTick extends BaseGraphComponent implements MajorTick {


    /**
     * Constructor
     *
     * @param graph  the graph that this Y1MajorTick is a part of
     */
    public Y1MajorTick(Graph graph) {
        super(graph);
        m_identObj = ((PerspectiveBase)m_pfj).getY1MajorGrid();

        initDefaultValues();
    }


    /**
     * These are the defaults getXML compares against. lineColor holds an int and is compared with
     * getLineColor().getRGB().
     */
    private void initDefaultValues() {
        visible = GraphDefaultValues.isY1MajorTickVisible();
        lineColor = GraphDefaultValues.getY1MajorTickLineColor();
        lineWidth = GraphDefaultValues.getY1MajorTickLineWidth();
        tickStyle = GraphDefaultValues.getY1MajorTickStyle();
    }


    /**
     * Method to select the Y1MajorTick.
     *
     * @param x X location of mouse
     * @param y Y location of mouse
     * @return <code>boolean</code> indicating if the the selection
     * was successful.
     */
    public boolean selectObject(int x, int y) {
        ((Perspective)m_pfj).setSelection(m_identObj);
        // x and y are not used. The selection is set and then read back, so the result is true
        // only if m_pfj now reports m_identObj as selected.
        if (m_identObj.equals(((Perspective)m_pfj).getSelectionID())) {
            return true;
        } else {
            return false;
        }

    }


    public Color getLineColor() {
        return ((Perspective)m_pfj).getBorderColor(m_identObj);
    }


    public void setLineColor(Color newColor) {
         // A null colour is logged and ignored, and the current colour stays.
         if (newColor == null) {
            m_graph.getErrorHandler().log("invalid Color value", this.getClass().toString(), "setLineColor( Color newColor )");
        } else {
            ((Perspective)m_pfj).setBorderColor(m_identObj, newColor);
        }
    }


    public int getLineWidth(){
        return ((Perspective)m_pfj).getLineWidth(m_identObj);
    }


    public void setLineWidth(int width){
        // A negative width is logged and ignored. Zero is accepted.
        if (width < 0){
            m_graph.getErrorHandler().log("invalid line width", getClass().getName(), "setLineWidth (int width)");
        }else {
            ((Perspective)m_pfj).setLineWidth(m_identObj, width);
        }
    }


    /**
     * Determine major tick style: marks both in and outside the axis, marks only inside the axis, marks only outside of
     * the axis, or a grid extending across the chart region
     *
     * @return  the tick lines style of the y1 major tick
     */


    public int getTickStyle() {
        return ((PerspectiveBase)m_pfj).getY1MajorGridStyle();
    }


    /**
     * Sets Y1 major tick mark style: marks both in and outside the axis, marks only inside the axis, marks only outside
     * of the axis, or a grid extending across the chart region
     *
     * @param   style  style value of the y1 major tick, from 0 to 4
     */


    public void setTickStyle(int style) {
        // Only 0 to 4 are stored. Any other value is logged and leaves the style unchanged.
        if ((style < 0) || (style > 4)) {
            m_graph.getErrorHandler().log("invalid style", "oracle.dss.graph.Y1MajorTick", "setTickStyle(int style)");
        } else {
            ((PerspectiveBase)m_pfj).setY1MajorGridStyle(style);
        }
    }


    /**
     * Get the visibility of major tick
     *
     * @return  visibilty of the y1 major tick
     */


    public boolean isVisible() {
        // This reads the same major grid display flag that Y1Axis.setVisible sets.
        return ((PerspectiveBase)m_pfj).getY1MajorGridDisplay();
    }


    /**
     * Set whether or not to display the major ticks on the Y1 axis.
     *
     * @param visible flag to indicate whether to display the y1 major ticks
     */


    public void setVisible(boolean visible) {
        ((PerspectiveBase)m_pfj).setY1MajorGridDisplay(visible);
    }


    /**
     * Set the attributes of this y1 Major Tick
     * @param  objNode  The ObjectNode containing this object's properties.
     */

    protected void setXML(ObjectNode objNode) {


        PropertyNode visibleProp = objNode.getProperty("visible");
        if (visibleProp != null) {
            setVisible(visibleProp.getValueAsBoolean());
        }

        PropertyNode LineWidthProp = objNode.getProperty("lineWidth");
        if (LineWidthProp != null) {
            setLineWidth(LineWidthProp.getValueAsInteger());
        }

        PropertyNode LineColorProp = objNode.getProperty("lineColor");
        if (LineColorProp != null) {
            setLineColor(new Color(BaseGraphComponent.hexStringToInt(LineColorProp.getValueAsString())));
        }
        PropertyNode TickStyleProp = objNode.getProperty("tickStyle");
        if (TickStyleProp != null) {
            String style = TickStyleProp.getValueAsString();
            // Mapping: GS_GRID is 0, GS_EXTENDED is 1, GS_IN is 2 and GS_OUT is 3. Any other text,
            // including GS_SPAN, becomes 4, which getXML writes back as GS_SPAN.
            if (style.equals("GS_GRID")) {
                setTickStyle(0);
            } else if (style.equals("GS_EXTENDED")) {
                setTickStyle(1);
            } else if (style.equals("GS_IN")) {
                setTickStyle(2);
            } else if (style.equals("GS_OUT")) {
                setTickStyle(3);
            } else {
                setTickStyle(4);
            }
        }
    }


    /**
     * get the ObjectNode which represents the y1 Major Tick properties.
     *
     * @param  bForceCreate flag to force node creation.
     * @return ObjectNode of the Y1MajorTick, or null if no property needs to be written.
     */
    protected ObjectNode getXML(boolean bForceCreate) {
        // A property is written only when it differs from the defaults captured at construction,
        // unless bForceCreate is set. Returns null when none do.
        ObjectNode objNode = new ObjectNode("Y1MajorTick");
        boolean bAddIt = false;
        if (bForceCreate || (visible != isVisible())) {
            objNode.addProperty("visible", isVisible());
            bAddIt = true;
        }
        if (bForceCreate || (lineWidth != getLineWidth())) {
            objNode.addProperty("lineWidth", getLineWidth());
            bAddIt = true;
        }
        if (bForceCreate || (lineColor != getLineColor().getRGB())) {
            objNode.addProperty("lineColor", BaseGraphComponent.toHexString(getLineColor().getRGB()));
            bAddIt = true;
        }

        if (bForceCreate || (tickStyle != getTickStyle())) {
            // Style 4, and any value outside 0 to 3, is written as GS_SPAN.
            int style = getTickStyle();
            if (style == 0) {
                objNode.addProperty("tickStyle", "GS_GRID");
            } else if (style == 1) {
                objNode.addProperty("tickStyle", "GS_EXTENDED");
            } else if (style == 2) {
                objNode.addProperty("tickStyle", "GS_IN");
            } else if (style == 3) {
                objNode.addProperty("tickStyle", "GS_OUT");
            } else {
                objNode.addProperty("tickStyle", "GS_SPAN");

            }
            bAddIt = true;
        }

        return (bAddIt == true ? objNode : null);
    }

    protected boolean visible;
    protected int lineColor;
    protected int lineWidth;
    protected int tickStyle;
}
