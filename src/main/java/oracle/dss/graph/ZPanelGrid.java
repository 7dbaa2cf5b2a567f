package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;

/**
 * A class to manipulate the panel grid on the z axis of 3D graphs.
 * Use the ZPanelGrid.visible and ZPanelGrid.color properties to 
 * specify the grid line's display and color. This object does not 
 * support selection, the method selectObject will configure it as 
 * the right ZPanelGrid.
 */
public class ZPanelGrid extends PanelGrid
{

	/////////////////
	// Constructor //
	/////////////////

	/**
	 * Default constructor.
     * @param graph Graph
	 */
	public ZPanelGrid( Graph graph )
	{
		super( graph );
		// This grid spans the floor and left wall Z grids; selection uses only the floor
		// identifier.
		m_identObj = ( (tdg.PerspectiveBase)m_pfj ).getCubeFloorGridZ();
		m_identObj2 = ( (tdg.PerspectiveBase)m_pfj ).getCubeLeftWallGridZ();
		// These fields have no initializers, so the defaults assigned here after super(graph) are
		// the ones getXML compares against.
		visible = GraphDefaultValues.isZPanelGridVisible();		
		color = GraphDefaultValues.getZPanelGridColor();
	}
	protected boolean visible;
	protected String color;
	/**
     * Selects the right ZPanelGrid. The x and y paramters are ignored.
     * @param x this parameter is ignored for the <i>ZPanelGrid</i> class.
     * @param y this parameter is ignored for the <i>ZPanelGrid</i> class.
	 */
	public boolean selectObject( int x, int y )
	{
		( (Perspective)m_pfj ).setSelection( m_identObj );

		// Check to make sure that the selection was successful.
		if ( m_identObj.equals( ( (Perspective)m_pfj ).getSelectionID() ) )
			return true;
		else
			return false;
	}


	protected void setXML( ObjectNode objectNode)
    {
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
		ObjectNode objectNode= new ObjectNode("ZPanelGrid");
		// A property is written only when the live value differs from its default, unless saveAll
		// is set.
		if (saveAll || !BaseGraphComponent.toHexString(getColor().getRGB()).equals( color ))
		{
			isModified = true;
			objectNode.addProperty( "color",BaseGraphComponent.toHexString(getColor().getRGB()));
		}
		if (saveAll || visible != isVisible()) {
			isModified = true;
			objectNode.addProperty("visible", isVisible());
		}
		
		// Null means nothing differs from the defaults and saveAll was false.
		return isModified ? objectNode : null;

     }
    

}
