package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;

/**
 * A class to manipulate the zero line of the y2 axis.
 */
public class Y2ZeroLine extends BaseGraphComponent
	implements Line, Visible
{
	/////////////////
	// Constructor //
	/////////////////

	/**
	 * Default constructor.
	 * Created through Graph
     * @param graph Graph
	 */
	public Y2ZeroLine( Graph graph )
	{
		super( graph );
		// All line and visibility calls target this identifier.
		m_identObj = ((tdg.PerspectiveBase)m_pfj).getY2ZeroLine();
	}
	
	//Initialize Y2ZeroLine
	protected boolean visible = GraphDefaultValues.isY2ZeroLineVisible();
	/**
	 * Field initializers run after super(graph) returns; they only record defaults for getXML and
	 * do not change the perspective. The color default is a hex string because getXML compares it
	 * with toHexString of the live RGB, so both must use the same format.
	 */
	protected String lineColor = GraphDefaultValues.getY2ZeroLineLineColor();
	protected int lineWidth = GraphDefaultValues.getY2ZeroLineLineWidth();

    /**
    * Select the specified Y2ZeroLine. The x and y parameters are ignored.
    * @param x     this parameter is ignored for the Y2ZeroLine object.
    * @param y     this parameter is ignored for the Y2ZeroLine object.
    * @return True if the object was successfully selected.
    */
	public boolean selectObject(int x, int y)
	{
		// Set the current selection to the y2 zero line identifier.
		( (Perspective)m_pfj ).setSelection( m_identObj );

		// Check to make sure that the selection was successful.
		if ( m_identObj.equals( ( (Perspective)m_pfj ).getSelectionID() ) )
			return true;
		else
			return false;
	}

    ///////////////////////////
	// Line Methods         //
	///////////////////////////

    /**
    * Return the color value of the Y2ZeroLine object's line.
    * @return The color used to paint this object's line.
    */
	public Color getLineColor()
	{
		// The line color is stored as the identifier's border color in the perspective.
		return ( (Perspective)m_pfj ).getBorderColor( m_identObj );
	}

	/**
	 * Set the color value for the Y2ZeroLine object's line. This method merely
	 * calls setBorderColor.
	 * @param newColor     the color values expressed as a java.awt.Color.
	 */
	public void setLineColor( Color newColor )
	{
		// A null color is logged and the current color is kept.
		if ( newColor == null )
		{
            m_graph.getErrorHandler().log("invalid Color value" ,
                                    getClass().toString(),
                                    "setLineColor( Color newColor )" );

			return;
		}

		( (Perspective)m_pfj ).setBorderColor( m_identObj, newColor );
	}

	/**
	 * Get line pixel thickness.
	 * @return Line width in pixels.
	 */
	public int getLineWidth()
	{
		return( ((Perspective)m_pfj).getLineWidth(m_identObj) );
	}

	/**
	 * Set line pixel thickness.
	 * @param width Line width in pixels.
	 */
	public void setLineWidth( int width )
	{
		// Negative widths are logged and ignored; zero is passed through.
		if ( width < 0 )
            m_graph.getErrorHandler().log("invalid line width" ,
                                    getClass().getName(),
                                    "setLineWidth (int width)" );

		else
			((Perspective)m_pfj).setLineWidth(m_identObj, width);
	}

	///////////////////////////////////
	// Visible Methods. //
	///////////////////////////////////
	
	/**
	 * Determine whether the Y2ZeroLine will be displayed or not.
	 * @return true if the Y2ZeroLine is displayed, false otherwise.
	 */
	public boolean isVisible()
	{
		return( ((tdg.PerspectiveBase)m_pfj).getDisplay(m_identObj) );
	}

	/**
	 * Choose whether or not the Y2ZeroLine will be displayed.
	 * @param  visible  Pass in true if the Y2ZeroLine should be plotted.
	 */
	public void setVisible( boolean visible )
	{
		((tdg.PerspectiveBase)m_pfj).setDisplay(m_identObj, visible );
	}

	protected void setXML( ObjectNode objectNode)
    {
		PropertyNode lineColorNode = objectNode.getProperty("lineColor");
		if (lineColorNode != null)
			setLineColor( new Color( BaseGraphComponent.hexStringToInt(lineColorNode.getValueAsString() )));

		PropertyNode lineWidthNode = objectNode.getProperty("lineWidth");
		if (lineWidthNode != null)
		 	setLineWidth( lineWidthNode.getValueAsInteger());

		PropertyNode visibleNode = objectNode.getProperty("visible");
		if (visibleNode != null)
			 setVisible(visibleNode.getValueAsBoolean());
    }
    

	protected ObjectNode getXML(boolean saveAll) 
    {
		boolean isModified = false;
		ObjectNode objectNode= new ObjectNode("Y2ZeroLine");
		// The comparison is done on the hex strings, so the default must be written in the form
		// toHexString produces.
		if (saveAll || !BaseGraphComponent.toHexString(getLineColor().getRGB()).equals( lineColor )){
			isModified = true;
			objectNode.addProperty( "lineColor",BaseGraphComponent.toHexString(getLineColor().getRGB()));
		}
		if (saveAll || lineWidth != getLineWidth()) {
			isModified = true;
			objectNode.addProperty("lineWidth", getLineWidth());
		}
		if (saveAll || visible != isVisible()) {
			isModified = true;
			objectNode.addProperty("visible", isVisible());
		}

		// Null means color, width and visibility all match their defaults and saveAll was false.
		return isModified ? objectNode : null;

     }
}
