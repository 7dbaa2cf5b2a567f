package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;

/**
 * A class to manipulate the panel grid on the y axis of 3D graphs.
 * Use the YPanelGrid.visible and YPanelGrid.color properties to 
 * specify the grid line's display and color. This object does not 
 * support selection, the method selectObject will configure it as 
 * the back YPanelGrid. 
 */
public class YPanelGrid extends PanelGrid
{
	/////////////////
	// Constructor //
	/////////////////

	/**
	 * Default constructor.
     * @param graph Graph
	 */
	public YPanelGrid( Graph graph )
	{
		super( graph );
		// This grid spans two identifiers, the left wall and right wall Y grids; selection uses
		// only the second.
		m_identObj = ( (tdg.PerspectiveBase)m_pfj ).getCubeLeftWallGridY();
		m_identObj2 = ( (tdg.PerspectiveBase)m_pfj ).getCubeRightWallGridY();
	}
	/**
	 * Defaults recorded for getXML; they are not applied to the perspective.
	 */
	protected boolean visible = GraphDefaultValues.isYPanelGridVisible();
	protected String color = GraphDefaultValues.getYPanelGridColor();
	
	/**
     * Selects the back YPanelGrid. The x and y paramters are ignored.
     * @param x this parameter is ignored for the <i>YPanelGrid</i> class.
     * @param y this parameter is ignored for the <i>YPanelGrid</i> class.
	 */
	public boolean selectObject( int x, int y )
	{
		( (Perspective)m_pfj ).setSelection( m_identObj2 );

		// Check to make sure that the selection was successful.
		if ( m_identObj2.equals( ( (Perspective)m_pfj ).getSelectionID() ) )
			return true;
		else
			return false;
		
	}

	protected void setXML( ObjectNode objectNode)
    {
		// Color and visibility go through the PanelGrid setters; an absent property leaves the
		// current value.
		PropertyNode colorNode = objectNode.getProperty("color");
		if (colorNode != null)
			setColor (new Color(BaseGraphComponent.hexStringToInt(colorNode.getValueAsString())));
		PropertyNode visibleNode = objectNode.getProperty("visible");
		if (visibleNode != null)
			 setVisible(visibleNode.getValueAsBoolean());
    }
    

	protected ObjectNode getXML(boolean saveAll) 
    {
		boolean isModified = false;
		ObjectNode objectNode= new ObjectNode("YPanelGrid");
		// The hex string of the live RGB is compared with the default string, so both must share
		// the toHexString format.
		if (saveAll || !BaseGraphComponent.toHexString(getColor().getRGB()).equals( color )){
			isModified = true;
			objectNode.addProperty( "color",BaseGraphComponent.toHexString(getColor().getRGB()));
		}
		if (saveAll || visible != isVisible()) {
			isModified = true;
			objectNode.addProperty("visible", isVisible());
		}

		// Null means color and visibility match their defaults and saveAll was false.
		return isModified ? objectNode : null;

     }
    

}
