package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This object describes the x grid lines on the floor and the right wall of
 * the cube of a 3 dimensional graph.
 */
public class XPanelGrid extends oracle.dss.graph.PanelGrid {

	/**
	 * Default color as a hex string. getXML compares by text, so it must be in the same form
	 * toHexString produces.
	 */
	protected String color;

	protected boolean visible;

	public XPanelGrid(Graph g) {
		super(g);
		m_identObj = ((tdg.PerspectiveBase)m_pfj).getCubeFloorGridX();
		// The grid spans two perspective objects, one on the cube floor and one on the right wall.
		// Selection below uses only the floor object.
		m_identObj2 = ((tdg.PerspectiveBase)m_pfj).getCubeRightWallGridX();

		visible = GraphDefaultValues.isXPanelGridVisible();

		color = GraphDefaultValues.getXPanelGridColor();
	}

	/**
	 * x and y are unused. Returns true only when the floor grid ends up as the current selection.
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
	 * Sets the XPanelGrid object with the property values supplied by the
	 * ObjectNode.
	 * 
	 * @param node
	 *            an ObjectNode containing XPanelGrid property values.
	 */
	protected void setXML(ObjectNode node) {
		// get and set color
		PropertyNode labelNode = node.getProperty("color");
		if (labelNode != null) {
			// new Color(int) keeps only the low 24 bits as RGB and makes the color fully opaque.
			setColor(new Color(
					BaseGraphComponent.hexStringToInt(labelNode.getValueAsString())));
		}

		// get and set visible
		labelNode = node.getProperty("visible");
		if (labelNode != null) {
			setVisible(labelNode.getValueAsBoolean());
		}
	}

	/**
	 * This method returns the current XPanelGrid properties in the
	 * Graph.oracle.dss.util.xml.ObjectNode format.
	 * 
	 * @param returnAll
	 *            boolean value which indicates whether to return the entire
	 *            list of XPanelGrid properties
	 * @return the entire ObjectNode containing XPanelGrid properties if
	 *         returnAll is <CODE>true</CODE>, any changes in the XPanelGrid
	 *         property settings if returnAll is <CODE>false</CODE>, or null
	 *         if the property settings are not changed
	 */
	protected ObjectNode getXML(boolean returnAll) {
		ObjectNode n1 = new ObjectNode("XPanelGrid");
		boolean isChanged = false;

		// check for color
		if (returnAll
				|| !BaseGraphComponent.toHexString(getColor()
						.getRGB()).equals(color)) {
			n1.addProperty("color", BaseGraphComponent.toHexString(getColor()
					.getRGB()));
			isChanged = true;
		}

		// check for visible
		if (returnAll
				|| visible != isVisible()) {
			n1.addProperty("visible", isVisible());
			isChanged = true;
		}

		if (isChanged) {
			return n1;
		} else {
			return null;
		}
	}
}
