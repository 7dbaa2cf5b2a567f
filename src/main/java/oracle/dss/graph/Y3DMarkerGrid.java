package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;

/**
 * Class to manipulate the marker grid on the y axis of 3D graphs.
 */
public class Y3DMarkerGrid extends BaseGraphComponent implements Line
{
	/////////////////
	// Constructor //
	/////////////////

	/**
	 * Default constructor.
     * @param graph Graph
	 */
	public Y3DMarkerGrid( Graph graph )
	{
		super( graph );
		// The y marker grid is addressed through the cube riser grid Y identifier.
		m_identObj = ( (tdg.PerspectiveBase)m_pfj ).getCubeRiserGridY();
	}

	/**
	 * Defaults recorded for getXML; the color is a hex string so it can be compared with
	 * toHexString of the live color.
	 */
	protected String lineColor = GraphDefaultValues.getY3DMarkerGridLineColor();
	protected int lineWidth = GraphDefaultValues.getY3DMarkerGridLineWidth();
	
    /**
    * Select the specified Y3DMarkerGrid. The x and y parameters are ignored.
    * @param x this parameter is ignored for the Y3DMarkerGrid object.
    * @param y this parameter is ignored for the Y3DMarkerGrid object.
    * @return True if the object was successfully selected.
    */
	public boolean selectObject(int x, int y)
	{
		// Set the current selection to the Y3DMarkerGrid identifier.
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
    * Return the color value of the Y3DMarkerGrid object's line.
    * @return The color used to paint this object's line.
    */
	public Color getLineColor()
	{
		return( ( (Perspective)m_pfj ).
												getBorderColor( m_identObj ) );
	}

	/**
	 * Set the color value for the Y3DMarkerGrid object's line. This method merely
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
		return( ( (Perspective)m_pfj ).getLineWidth( m_identObj ) );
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
			( (Perspective)m_pfj ).setLineWidth( m_identObj, width );
	}
	
	protected void setXML( ObjectNode objectNode)
    {
			PropertyNode lineColorNode = objectNode.getProperty("lineColor");
			if (lineColorNode != null)
				setLineColor( new Color( BaseGraphComponent.hexStringToInt(lineColorNode.getValueAsString() )));
			PropertyNode lineWidthNode = objectNode.getProperty("lineWidth");
			if (lineWidthNode != null)
			 	setLineWidth( lineWidthNode.getValueAsInteger());
    }
    

	protected ObjectNode getXML(boolean saveAll) 
    {
		boolean isModified = false;
		ObjectNode objectNode= new ObjectNode("Y3DMarkerGrid");
		// A property is written only when the live value differs from its default, unless saveAll
		// is set.
		if (saveAll || !BaseGraphComponent.toHexString(getLineColor().getRGB()).equals( lineColor )){
			objectNode.addProperty( "lineColor",BaseGraphComponent.toHexString(getLineColor().getRGB()));
			isModified = true;
		}
		if (saveAll || lineWidth != getLineWidth()) {
			isModified = true;
			objectNode.addProperty("lineWidth", getLineWidth());
		}
		// Null means neither color nor width differs from its default.
		return isModified ? objectNode : null;
    }
    

}
