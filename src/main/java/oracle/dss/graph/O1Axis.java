package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 * O1Axis style properties and actions.
 */
public class O1Axis extends BaseGraphComponent implements UIO1Axis
{
    // for xml getters and setters
    protected int    lineWidth;
    /**
     * Defaults captured at construction. getXML diffs the live values against them.
     */
    protected Color  lineColor;
    protected boolean visible;
    
    
	/**
	 * Line color, width, visibility and selection all address this line object, not m_identObj.
	 */
	protected IdentObj m_identObj2; // o1 axis line object

	// constructor
	/**
	 * Default constructor.
	 * @param graph  
	 */
	public O1Axis(Graph graph)
	{
		super(graph);
		m_identObj = ((PerspectiveBase) m_pfj).getO1Axis();
		m_identObj2 = ((PerspectiveBase) m_pfj).getO1AxisLine();

        this.lineWidth = GraphDefaultValues.getO1LineWidth();
        this.lineColor = GraphDefaultValues.getO1LineColor();
        this.visible = GraphDefaultValues.isO1AxisVisible();
	}

	// implementation of UIO1Axis
	// methods for setting and getting o1 axis properties
	/**
	 * selectObject. This method selects this object based on a seriesID and a
	 * groupID. In this object the seriesID and groupID are unnecessary. The
	 * implemetation of this method doesn't use these values.
	 * @param seriesID
	 * @param groupID
	 * @return true if select is successful.
	 */
	public boolean selectObject(int seriesID, int groupID)
	{
		((Perspective) m_pfj).setSelection(m_identObj2);
		// Returns true only if the perspective actually holds this line as the selection
		// afterwards.
		if (m_identObj2.equals(((Perspective) m_pfj).getSelectionID()))
		{
			return true;
		}
		return false;
	}

	/**
	 * getLineColor. Gets the o1 axis line color.
	 * @return
	 */
	public Color getLineColor()
	{
		return ((Perspective) m_pfj).getBorderColor(m_identObj2);
	}

	/**
	 * setLineColor. Sets the o1 axis line color.
	 * @param newColor
	 */
	public void setLineColor(Color newColor)
	{
		// A null color is logged and the current color is kept.
		if (newColor == null)
		{
			m_graph.getErrorHandler().log("invalid Color value",
					getClass().toString(), "setLineColor( Color newColor)");
			return;
		}

		((Perspective) m_pfj).setBorderColor(m_identObj2, newColor);
	}

	/**
	 * getLineWidth.
	 * @return
	 */
	public int getLineWidth()
	{
		return ((Perspective) m_pfj).getLineWidth(m_identObj2);
	}

	/**
	 * setLine. Sets the o1 axis line width.
	 * @param newWidth
	 */
	public void setLineWidth(int newWidth)
	{
		// Negative widths are logged and ignored. Zero is passed through.
		if (newWidth < 0)
		{
			m_graph.getErrorHandler().log("invalid line width",
					getClass().getName(), "setLineWidth (int width)");

		}
		else
		{
			((Perspective) m_pfj).setLineWidth(m_identObj2, newWidth);
		}
	}

	/**
	 * isVisible. Returns the visibilty of the o1 axis.
	 * @return
	 */
	public boolean isVisible()
	{
		// Reports only the axis line's display, while setVisible switches line, labels and major
		// grid together. If labels were hidden separately, this can still return true.
		return ((PerspectiveBase) m_pfj).getDisplay(m_identObj2);
	}

	/**
	 * setVisible. Sets the o1 axis visibility.
	 * @param newVisible
	 */
	public void setVisible(boolean newVisible)
	{
	    ((PerspectiveBase) m_pfj).setO1AxisLineDisplay(newVisible);
	    ((PerspectiveBase) m_pfj).setO1LabelDisplay(newVisible);
	    ((PerspectiveBase) m_pfj).setO1MajorGridDisplay(newVisible);
	}

	/**
	 * setXML. Sets the XML input
	 * @param xml
	 */
	protected void setXML(ObjectNode xml)
	{
		PropertyNode property;

        // line width
        if ((property = xml.getProperty("lineWidth")) != null)
        {
            setLineWidth(property.getValueAsInteger());
        }

        // line color
        if ((property = xml.getProperty("lineColor")) != null)
        {
            // new Color(int) uses only the low 24 bits, so any alpha in the stored hex value is
            // dropped and the color is opaque.
            setLineColor(new Color(hexStringToInt(property.getValueAsString())));
        }

        // o1 axis visible
        if ((property = xml.getProperty("visible")) != null)
        {
            setVisible(property.getValueAsBoolean());
        }
	}

	/**
	 * getXML. Gets the XML output
	 * @param all
	 * @return
	 */
	protected ObjectNode getXML(boolean all)
	{
		boolean generated = false;
		// Returns null when no property differs and all is false, so the caller can omit the
		// O1Axis element.
		ObjectNode xml = new ObjectNode("O1Axis");

	    // line width
        if ((all) || (this.lineWidth != getLineWidth()))
        {
            xml.addProperty("lineWidth", getLineWidth());
            generated = true;
        }

	    // line color
        if ((all) || (!lineColor.equals(getLineColor())))
        {
            // Written as hex of getRGB(). setXML parses it back with hexStringToInt.
            xml.addProperty("lineColor", toHexString(getLineColor().getRGB()));
            generated = true;
        }

        // o1axis visible
        if ((all) || (visible != isVisible()))
        {
            xml.addProperty("visible", isVisible());
            generated = true;
        }

        // return the field if generated
		if (generated)
		{
			return xml;
		}
		else
		{
			return null;
		}
	}
}
