/*
 * Models a graph's legend area. Most of its appearance (colours, transparency, visibility, marker
 * layout, rectangle) is read and written straight through the perspective held by the base class,
 * keyed by this legend's identifier. Position, placement and edge settings are kept in this
 * object. It keeps two position/rectangle slots, one for 3D surface graph types and one for all
 * other types: the slot for the current kind lives in the perspective, and the other is parked in
 * m_alternatePosition and m_alternatePFJRect. graphTypeChanged swaps the two slots when the graph
 * crosses between these kinds. setXML and getXML map the state to and from XML nodes, and getXML
 * compares against defaults captured at construction.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * m_bThreeDSurfaceGraph decides which slot is live. Every private _get/_set helper near the end
 * routes to either the perspective (live slot) or the alternate fields, so callers can address
 * either slot without knowing the current graph kind.
 */
public class LegendArea extends BaseGraphComponent implements UILegendArea, Rect {
	/* *******************************  CONSTRUCTOR ****************************** */
	public LegendArea(Graph graph) {
		super(graph);
		// Every perspective call below passes this identifier, so it must be set before any
		// property is read or written.
		m_identObj = ((PerspectiveBase)m_pfj).getLegendArea();
		// Only fills the protected default fields that getXML compares against; the perspective
		// itself is not changed here.
		initDefaultValues();
	}

	/**
	 * The values are read once, so later changes in GraphDefaultValues do not affect which
	 * properties getXML treats as modified.
	 */
	private void initDefaultValues() {
		visible            		= GraphDefaultValues.isLegendVisible();
		position           		= GraphDefaultValues.getLegendPosition();
		d_alongGraphEdge   		= GraphDefaultValues.isLegendAlongGraphEdge();
		d_automaticPlacement 	= GraphDefaultValues.getLegendAutomaticPlacement();
		borderColor        		= GraphDefaultValues.getLegendBorderColor();
		fillColor          		= GraphDefaultValues.getLegendFillColor();
		borderTransparent  		= GraphDefaultValues.isLegendBorderTransparent();
		fillTransparent    		= GraphDefaultValues.isLegendFillTransparent();
		d_threeDSurfacePosition	= GraphDefaultValues.getLegendThreeDSurfacePosition();
		markersPerRowAutomatic 	= GraphDefaultValues.isLegendMarkersPerRowAutomatic();
		legendMarkersPerRow    	= GraphDefaultValues.getLegendMarkersPerRow();
		legendTextPosition     	= GraphDefaultValues.getLegendTextPosition();
		legendOrientation      	= GraphDefaultValues.getLegendOrientation();
	}

	/* *******************************  SFX  ****************************** */
	public SFX getSFX() {
		// Created lazily on first use and then reused, so setXML and getXML work on the same SFX
		// instance.
		if (m_sfx == null)
			m_sfx = new SFX(m_graph, m_identObj);
		return m_sfx;
	}

	/* ************************ SELECTION *********************************** */
  public boolean selectObject(int ix, int iy) {
		((Perspective)m_pfj).setSelection(m_identObj);
		// The pixel coordinates are not used. The method asks the perspective to select the legend
		// and reports success only if the perspective's selection really became this legend's
		// identifier.
		if (m_identObj.equals(((Perspective)m_pfj).getSelectionID()))
			return true;
	  return false;
  }

	/* *************************** COLOR (BORDER AND FILL) ************************ */
	public Color getBorderColor() {
		return ((Perspective)m_pfj).getBorderColor(m_identObj);
	}
	public void setBorderColor(Color newColor) {
		// A null border colour is logged and the current colour is kept. This differs from
		// setFillColor, where null means a transparent fill.
		if (newColor == null) {
			m_graph.getErrorHandler().log("invalid Color value", this.getClass().toString(), "setBorderColor( Color newColor)");
			return;
		}
		((Perspective)m_pfj).setBorderColor(m_identObj, newColor);
	}
	/**
	 * Transparency is a flag separate from the colour, so getBorderColor still returns the last
	 * colour set while the border is transparent.
	 */
	public boolean isBorderTransparent() {
		return ((Perspective)m_pfj).getTransparentBorderColor(m_identObj);
	}
	public void setBorderTransparent(boolean transparent) {
		((Perspective)m_pfj).setTransparentBorderColor(m_identObj, transparent);
	}
	public Color getFillColor() {
		return ((Perspective)m_pfj).getFillColor(m_identObj);
	}
	public void setFillColor(Color color) {
		// Null does not clear the stored fill colour. It only turns transparency on, so a later
		// setFillTransparent(false) shows the previous colour again.
		if (color == null) {
			setFillTransparent(true);
			return;
		}
		((Perspective)m_pfj).setFillColor(m_identObj, color);
	}
	public boolean isFillTransparent() {
		return ((Perspective)m_pfj).getTransparentFillColor(m_identObj);
	}
	public void setFillTransparent(boolean transparent) {
		((Perspective)m_pfj).setTransparentFillColor(m_identObj, transparent);
	}
	/* ************************ LEGEND ATTRIBUTES *********************************** */
  public boolean isMarkersPerRowAutomatic() {
		// Unlike the colour properties, the marker settings are not keyed by m_identObj; they are
		// perspective-wide legend settings.
		return ((PerspectiveBase)m_pfj).getLegendAutomatic();
  }
  public void setMarkersPerRowAutomatic(boolean automatic) {
		((PerspectiveBase)m_pfj).setLegendAutomatic(automatic);
  }
  public int getLegendMarkersPerRow() {
  	return ((PerspectiveBase)m_pfj).getLegendMarkersPerRow();
  }
  public void setLegendMarkersPerRow(int legendMarkersPerRow) {
	 	// Accepts 0 through 9999 inclusive. Any other count is logged and the stored value is left
	 	// unchanged.
	 	if (legendMarkersPerRow >= 0 && legendMarkersPerRow <= 9999)
  		((PerspectiveBase)m_pfj).setLegendMarkersPerRow(legendMarkersPerRow);
	 	else m_graph.getErrorHandler().log("invalid number of legend markers", this.getClass().getName(), "setLegendMarkersPerRow(int count)");
  }
  public int getLegendTextPosition() {
  	// The text position is stored as the perspective's legend marker position. Valid codes are 0
  	// to 4, and setXML/getXML map them to the LTP_* strings.
  	return ((PerspectiveBase)m_pfj).getLegendMarkerPosition();
  }
  public void setLegendTextPosition(int legendTextPosition) {
  	if (legendTextPosition <= 4 && legendTextPosition >= 0)
  		((PerspectiveBase)m_pfj).setLegendMarkerPosition(legendTextPosition);
  	else m_graph.getErrorHandler().log("Invalid parameter", this.getClass().getName(), "setLegendTextPosition");
  }
  public int getLegendOrientation() {
  	return ((PerspectiveBase)m_pfj).getLegendOrient();
  }
  public void setLegendOrientation(int legendOrientation) {
  	// Codes 0 to 2 are accepted. Per the XML mapping, 0 is vertical, 1 horizontal and 2 automatic.
  	// Other values are logged and ignored.
  	if (legendOrientation <= 2 && legendOrientation >= 0)
  		((PerspectiveBase)m_pfj).setLegendOrient(legendOrientation);
  	else m_graph.getErrorHandler().log("Invalid parameter", this.getClass().getName(), "setLegendOrientation");
  }
	/* *******************************  POSITION/PLACEMENT ****************************** */
	
	//	returns the position of the legend area
	public int getPosition() {
		// Comes from the local field, not the perspective, so it always reflects the slot of the
		// current graph kind.
		return m_position;
	}
	
	//	validates the position and applies it as the automatic position
	public void setPosition(int position) {
		// Only 0 to 3 are valid. A valid position goes through setAutomaticPosition, which
		// replaces the perspective rect with the default for that position, so any custom rect is
		// discarded.
		switch (position) {
			case 0:
			case 1:
			case 2:
			case 3:
				m_position = position;
				setAutomaticPosition(m_position);
				break;
			default:
				m_graph.getErrorHandler().log("invalid position", this.getClass().getName(), "setPosition(int position)");
		}
	}
	
	// input to legendArea object as to whether the legend is on an edge or not
	public void setAlongGraphEdge(boolean bAlongGraphEdge) {
		// The field must be updated first because setAutomaticPosition and getDefaultPFJRect read
		// isAlongGraphEdge to pick the edge or inset default rects.
		m_bAlongGraphEdge = bAlongGraphEdge;
		// this will reset the automatic position.
		setAutomaticPosition(getAutomaticPosition());
		// set the rect accordingly		
		m_alternatePFJRect = getDefaultPFJRect(m_alternatePosition, m_bAlongGraphEdge);
		// Both rects were just replaced by defaults, so both slots are marked default and getXML
		// will not write them unless asked for all properties.
		_setStandardRectDefault(true);
		_setThreeDSurfaceRectDefault(true);
		
		// if legend not along edge then need to handle titles adjustment.
		if (!m_bAlongGraphEdge) {
			// The along-edge case is already handled inside setAutomaticPosition, so this branch
			// covers only the switch away from the edge, passing false.
			m_graph.adjustTitlesForLegendAlongEdge(getAutomaticPosition(), bAlongGraphEdge);
		}	
	}
	
	public boolean isAlongGraphEdge() {
		return m_bAlongGraphEdge;
	}

	/**
	 * 	Sets the automatic placement (0 = never, 1 = always).
	 * @param placement
	 */
	public void setAutomaticPlacement(int placement){
		// Only 0 or 1 is accepted. A valid value also resets the automatic position to the current
		// position and asks the perspective to recalculate its layout.
		if (placement >= 0 && placement <= 1) {
			m_automaticPlacement = placement;
			m_automaticPosition = m_position;
			((Perspective)m_pfj).needRecalc(); 
		}
		else m_graph.getErrorHandler().log("invalid value for AutomaticPlacement", this.getClass().getName(), "public void setAutomaticPlacement(int placement)");
	}
	
	/**
	 * Returns the locally stored code: 0 for never, 1 for always.
	 */
	public int getAutomaticPlacement(){
		return m_automaticPlacement;
	}
	
	
  /* ************************* RECT AND VISIBILITY *********************************** */
	public Rectangle getRect() { 
		// the perspective stores the rect with y at the opposite edge
		Rectangle rect = new Rectangle(((PerspectiveBase)m_pfj).getRect(m_identObj));
		// Example: the default along-edge top rect is stored with y 13937 and height 2063, so this
		// returns y 16000.
		rect.y+=rect.height;
		return rect; 
	}
	
	public void setRect(Rectangle rect) {
		// Works on a copy so the caller's rectangle is not shifted. The shift is the inverse of
		// getRect's.
		rect = new Rectangle(rect);
		rect.y-=rect.height;
		((PerspectiveBase)m_pfj).setRect(m_identObj, rect);
		// An explicit rect turns automatic frame sizing off and marks the live slot as
		// non-default, so getXML will write it.
		m_graph.setFrameSizeAutomatic(false);
		setRectDefault(false);
	}
	public boolean isVisible() {
		// Visibility lives only in the perspective. There is no separate value for the alternate
		// slot.
		return ((PerspectiveBase)m_pfj).getDisplay(m_identObj);
  }
	public void setVisible(boolean bVisible) {
		((PerspectiveBase)m_pfj).setDisplay(m_identObj, bVisible);
  }

	/* ******************* XML Serialization/Deserialization ************** */

	/**
	 * Called to set the legend area rect using the xml node passed in.
	 * Called by setXML().
	 */
	private void setRectXML(ObjectNode objNode, boolean isThreeDSurfacePos) {
		// Starts from the slot's current rect, so any of height, width, x or y missing from the
		// node keeps its current value.
		Rectangle rect = null;
		if (isThreeDSurfacePos) {
			rect = _getThreeDSurfaceRect();
		} else {
			rect = _getStandardRect();
		}

		PropertyNode propNode;

		propNode = objNode.getProperty("height");
		if (propNode != null)
			rect.height = propNode.getValueAsInteger();

		propNode = objNode.getProperty("width");
		if (propNode != null)
			rect.width = propNode.getValueAsInteger();

		propNode = objNode.getProperty("x");
		if (propNode != null)
			rect.x = propNode.getValueAsInteger();

		propNode = objNode.getProperty("y");
		if (propNode != null)
			rect.y = propNode.getValueAsInteger();

		// Writing back through the slot helpers sends the rect to the perspective when that slot
		// is live, and to m_alternatePFJRect otherwise.
		if (isThreeDSurfacePos) {
			_setThreeDSurfaceRect(rect);
		} else {
			_setStandardRect(rect);
		}
	}

	/**
	 * Called to get an object node representing the legend area rect. Called by
	 * getXML().
	 */
	private ObjectNode getRectXML(boolean bAll, boolean isThreeDSurfacePos) {
		// Returns null when not all properties are requested and the slot's rect is still the
		// default, so the caller can omit the Rect element.
		boolean modified = false;
		ObjectNode objRootNode = null;
		objRootNode = new ObjectNode("Rect");
		boolean isDefault;
		Rectangle rect = null;
		if (isThreeDSurfacePos) {
			rect = _getThreeDSurfaceRect();
			isDefault = _isThreeDSurfaceRectDefault();
		} else {
			rect = _getStandardRect();
			isDefault = _isStandardRectDefault();
		}

		if (bAll || !isDefault) {
			objRootNode.addProperty("height", rect.height);
			objRootNode.addProperty("width", rect.width);
			objRootNode.addProperty("x", rect.x);
			objRootNode.addProperty("y", rect.y);
			modified = true;
		}

		if (modified)
			return objRootNode;
		else
			return null;
	}

	/**
	 * Wraps the 3D surface rect in a ThreeDSurfaceRect node so setXML can tell it apart from the
	 * top-level standard Rect.
	 */
	private ObjectNode getThreeDSurfaceRectXML(boolean bAll) {
		ObjectNode objNode = new ObjectNode(NAME_THREEDSURFACERECT);
		boolean modified = false;
		ObjectNode tempNode = getRectXML(bAll, true);
		if (bAll || tempNode != null) {
			objNode.addProperty(tempNode);
			modified = true;
		}
		if (modified)
			return objNode;
		else
			return null;
	}

	protected String convertLegendAreaPositionToString(int position) {
		// Any value outside 0 to 3 falls back to "LAP_BOTTOM".
		String retVal = "LAP_BOTTOM";
		switch (position) {
		case 0:
			retVal = "LAP_TOP";
			break;
		case 1:
			retVal = "LAP_BOTTOM";
			break;
		case 2:
			retVal = "LAP_RIGHT";
			break;
		case 3:
			retVal = "LAP_LEFT";
			break;
		default:
			break;
		}
		return retVal;
	}

	protected int convertLegendAreaPositionToInt(String position) {
		// An unrecognised name returns -1. When that reaches the live slot, setPosition logs it as
		// invalid.
		if (position.equals("LAP_TOP"))
			return 0;
		else if (position.equals("LAP_BOTTOM"))
			return 1;
		else if (position.equals("LAP_RIGHT"))
			return 2;
		else if (position.equals("LAP_LEFT"))
			return 3;
		else
			return -1;
	}

	/**
	 * Every value other than 0 is written as "AP_ALWAYS".
	 */
	private String _convertAutomaticPlacementToString(int placement) {
		switch (placement) {
		case 0:
			return "AP_NEVER";
		default:
			return "AP_ALWAYS";
		}
	}
	
	private int _convertAutomaticPlacementToInt(String placement) {		
		// An unknown string becomes -1, which setAutomaticPlacement logs and ignores.
		if (placement.equals("AP_NEVER"))
			return 0;
		else if (placement.equals("AP_ALWAYS"))
			return 1;
		else
			return -1;
	}

	/**
	 * Called to set the legend area using the xml node passed in
	 * 
	 * @param objNode
	 *            the LegendArea object node
	 */
	protected void setXML(ObjectNode objNode) {
		// The order matters. alongGraphEdge comes before the positions so the default rects they
		// produce use the new edge flag. The Rect nodes come last because setting a position
		// resets the live rect to its default.
		ContainerNode cNode = objNode.getContainer("SFX");
		if (cNode != null)
			getSFX().setXML(cNode);

		PropertyNode propNode = objNode.getProperty("visible");
		if (propNode != null)
			setVisible(propNode.getValueAsBoolean());

		propNode = objNode.getProperty("alongGraphEdge");
		if (propNode != null)
			setAlongGraphEdge(propNode.getValueAsBoolean());

		propNode = objNode.getProperty("automaticPlacement");
		if (propNode != null)
			setAutomaticPlacement(_convertAutomaticPlacementToInt(propNode.getValueAsString()));

		propNode = objNode.getProperty("position");
		// Targets the standard slot, whichever graph kind is current.
		if (propNode != null)
			_setStandardPosition(convertLegendAreaPositionToInt(propNode
					.getValueAsString()));

		propNode = objNode.getProperty("threeDSurfacePosition");
		if (propNode != null)
			_setThreeDSurfacePosition(convertLegendAreaPositionToInt(propNode
					.getValueAsString()));

		propNode = objNode.getProperty("borderColor");
		if (propNode != null)
			setBorderColor(new Color(hexStringToInt(propNode.getValueAsString())));

		propNode = objNode.getProperty("fillColor");
		if (propNode != null)
			setFillColor(new Color(hexStringToInt(propNode.getValueAsString())));

		propNode = objNode.getProperty("borderTransparent");
		if (propNode != null)
			setBorderTransparent(propNode.getValueAsBoolean());

		propNode = objNode.getProperty("fillTransparent");
		if (propNode != null)
			setFillTransparent(propNode.getValueAsBoolean());

		propNode = objNode.getProperty("markersPerRowAutomatic");
		if (propNode != null)
			setMarkersPerRowAutomatic(propNode.getValueAsBoolean());

		propNode = objNode.getProperty("legendMarkersPerRow");
		if (propNode != null)
			setLegendMarkersPerRow(propNode.getValueAsInteger());

		propNode = objNode.getProperty("legendTextPosition");
		if (propNode != null) {
			String propNodeString = propNode.getValueAsString();
			// BELOW maps to 2 and ABOVE to 3, matching the reverse mapping in getXML. An unknown
			// string leaves the setting unchanged.
			if (propNodeString.equals("LTP_ON_RIGHT")) {
				setLegendTextPosition(0);
			} else if (propNodeString.equals("LTP_ON_LEFT")) {
				setLegendTextPosition(1);
			} else if (propNodeString.equals("LTP_ABOVE")) {
				setLegendTextPosition(3);
			} else if (propNodeString.equals("LTP_BELOW")) {
				setLegendTextPosition(2);
			} else if (propNodeString.equals("LTP_ON_MWRKER")) {
				setLegendTextPosition(4);
			}
		}

		propNode = objNode.getProperty("legendOrientation");
		if (propNode != null) {
			String propNodeString = propNode.getValueAsString();
			// Strings other than these three leave the orientation unchanged.
			if (propNodeString.equals("LO_AUTOMATIC")) {
				setLegendOrientation(2);
			} else if (propNodeString.equals("LO_HORIZONTAL")) {
				setLegendOrientation(1);
			} else if (propNodeString.equals("LO_VERTICAL")) {
				setLegendOrientation(0);
			}
		}

		// The standard rect sits directly under LegendArea, while the 3D surface rect is nested
		// one level deeper inside ThreeDSurfaceRect.
		ObjectNode rectNode = objNode.getPropertyValueAsObjectNode("Rect", true);
		if (rectNode != null)
			setRectXML(rectNode, false);

		ObjectNode threeDSurfaceRectNode = objNode.getPropertyValueAsObjectNode("ThreeDSurfaceRect", true);
		if (threeDSurfaceRectNode != null) {
			rectNode = threeDSurfaceRectNode
					.getPropertyValueAsObjectNode("Rect", true);
			if (rectNode != null)
				setRectXML(rectNode, true);
		}
	}

	/**
	 * Called to get an object node representing the legend area
	 * @return the object node
	 */
	protected ObjectNode getXML(boolean bAll) {
		ObjectNode objRootNode = null, tempNode;
		// Each block below adds a property only when all are requested or the live value differs
		// from the default captured in initDefaultValues.
		objRootNode = new ObjectNode("LegendArea");
		boolean modified = false;

		if (bAll || visible != isVisible()) {
			objRootNode.addProperty("visible", isVisible());
			modified = true;
		}

		if (bAll || d_alongGraphEdge != isAlongGraphEdge()) {
			objRootNode.addProperty("alongGraphEdge", isAlongGraphEdge());
			modified = true;
		}

		if (bAll || d_automaticPlacement != getAutomaticPlacement()) {
			objRootNode.addProperty("automaticPlacement", 
					_convertAutomaticPlacementToString(getAutomaticPlacement()));
			modified = true;
		}
		
		// Both position properties are read through the slot helpers, so the right values are
		// written whichever graph kind is current.
		if (bAll || position != _getStandardPosition()) {
			objRootNode.addProperty("position",
					convertLegendAreaPositionToString(_getStandardPosition()));
			modified = true;
		}

		if (bAll || d_threeDSurfacePosition != _getThreeDSurfacePosition()) {
			objRootNode
					.addProperty(
							"threeDSurfacePosition", convertLegendAreaPositionToString(
									_getThreeDSurfacePosition()));
			modified = true;
		}

		// The default is an int while getRGB includes the alpha byte, so the two match only if the
		// default also carries that alpha.
		if (bAll || borderColor != getBorderColor().getRGB()) {
			objRootNode.addProperty("borderColor",
					BaseGraphComponent.toHexString(getBorderColor().getRGB()));
			modified = true;
		}

		if (bAll || fillColor != getFillColor().getRGB()) {
			objRootNode.addProperty("fillColor",
					BaseGraphComponent.toHexString(getFillColor().getRGB()));
			modified = true;
		}

		if (bAll || borderTransparent != isBorderTransparent()) {
			objRootNode.addProperty("borderTransparent", isBorderTransparent());
			modified = true;
		}

		if (bAll || fillTransparent != isFillTransparent()) {
			objRootNode.addProperty("fillTransparent", isFillTransparent());
			modified = true;
		}

		if (bAll || markersPerRowAutomatic != isMarkersPerRowAutomatic()) {
			objRootNode.addProperty("markersPerRowAutomatic",
					isMarkersPerRowAutomatic());
			modified = true;
		}

		if (bAll || legendMarkersPerRow != getLegendMarkersPerRow()) {
			objRootNode.addProperty("legendMarkersPerRow",
					getLegendMarkersPerRow());
			modified = true;
		}

		if (bAll || legendTextPosition != getLegendTextPosition()) {
			// Codes 0 to 4 map to the same LTP_* strings setXML reads. The modified flag is set
			// even if no string matched.
			int textPosition = getLegendTextPosition();
			if (textPosition == 0) {
				objRootNode.addProperty("legendTextPosition", "LTP_ON_RIGHT");
			} else if (textPosition == 1) {
				objRootNode.addProperty("legendTextPosition", "LTP_ON_LEFT");
			} else if (textPosition == 2) {
				objRootNode.addProperty("legendTextPosition", "LTP_BELOW");
			} else if (textPosition == 3) {
				objRootNode.addProperty("legendTextPosition", "LTP_ABOVE");
			} else if (textPosition == 4) {
				objRootNode
						.addProperty("legendTextPosition", "LTP_ON_MWRKER");
			}
			modified = true;
		}

		if (bAll || legendOrientation != getLegendOrientation()) {
			int orientation = getLegendOrientation();
			if (orientation == 2) {
				objRootNode.addProperty("legendOrientation",
						"LO_AUTOMATIC");
			} else if (orientation == 1) {
				objRootNode.addProperty("legendOrientation",
						"LO_HORIZONTAL");
			} else if (orientation == 0) {
				objRootNode.addProperty("legendOrientation",
						"LO_VERTICAL");
			}
			modified = true;
		}

		// Each rect node is added only when it differs from the default or all properties are
		// requested.
		tempNode = getRectXML(bAll, false);
		if (tempNode != null) {
			objRootNode.addProperty(tempNode);
			modified = true;
		}

		tempNode = getThreeDSurfaceRectXML(bAll);
		if (tempNode != null) {
			objRootNode.addProperty(tempNode);
			modified = true;
		}

		// getSFX creates the SFX if needed. It returns its own node or null, and only a non-null
		// node counts as a change.
		ContainerNode sfxNode = getSFX().getXML(bAll);
		if (sfxNode != null) {
			objRootNode.addContainer(sfxNode);
			modified = true;
		}

		// Null tells the caller that nothing differs from the defaults, so no LegendArea element
		// needs to be written.
		if (modified)
			return objRootNode;
		else
			return null;
	}
	
	/**
	 * Called to reset properties/members variables to default values
	 */
	protected void resetToDefault() {
		// setPosition is called first and setAlongGraphEdge then re-applies the automatic
		// position. Either way the live rect ends up as the default for the default position.
		setPosition(position);	// call this instead to do the automatic adjustment for you
		setAlongGraphEdge(d_alongGraphEdge); // call this instead to do the automatic adjustment for you
		setAutomaticPlacement(d_automaticPlacement);
		m_alternatePosition = d_threeDSurfacePosition;
		// The alternate slot is rebuilt from the default 3D surface position, using the edge flag
		// that was just restored.
		m_alternatePFJRect = getDefaultPFJRect(d_threeDSurfacePosition, isAlongGraphEdge());
		// After a reset the standard slot is treated as live, whichever graph type is current.
		m_bThreeDSurfaceGraph = false;
		m_bStandardRectDefault = true;
		m_bThreeDSurfaceRectDefault = true;
	}

	/**
	 * Called to adjust the position information based on the new graph type.
	 * The position stored in the perspective is always for the current graph
	 * type while the other graph type's position is stored in this object.
	 */
	protected void graphTypeChanged(int oldGraphType, int newGraphType) {
		// A swap happens only when the graph crosses between the 3D surface types (12 to 14) and
		// any other type. Changing from 12 to 13 keeps the slots; changing from 0 to 12 swaps
		// them.
		boolean oldThreeDSurfaceGraph = _isThreeDSurfaceGraph(oldGraphType);
		boolean newThreeDSurfaceGraph = _isThreeDSurfaceGraph(newGraphType);

		boolean needToChange = false;

		// This condition is true exactly when the old and new kinds differ.
		if ((oldThreeDSurfaceGraph && !(newThreeDSurfaceGraph))
				|| ((!oldThreeDSurfaceGraph) && newThreeDSurfaceGraph))
			needToChange = true;

		if (needToChange) {
			int tempAlternatePosition = m_alternatePosition;
			m_alternatePosition = getPosition();
			// The position is swapped through the field, not through setPosition, so the
			// perspective rect is not reset to a default here.
			m_position = tempAlternatePosition;

			// The live perspective rect is copied before it is overwritten, so it can be parked as
			// the alternate rect still in the perspective's y convention.
			Rectangle rect = new Rectangle(((PerspectiveBase)m_pfj).getRect(m_identObj));
			((PerspectiveBase)m_pfj).setRect(m_identObj, m_alternatePFJRect);
			m_alternatePFJRect = rect;
		}
		// Updated even without a swap, so later slot routing follows the new graph type.
		m_bThreeDSurfaceGraph = newThreeDSurfaceGraph;
	}

	/**
	 * Sets the Rect to be default or not default.
	 * 
	 * @param bDefault
	 *            the default value to be set.
	 */
	protected void setRectDefault(boolean bDefault) {
		// Marks whichever slot is live for the current graph kind.
		if (m_bThreeDSurfaceGraph)
			_setThreeDSurfaceRectDefault(bDefault);
		else
			_setStandardRectDefault(bDefault);
	}
	
	/**
	 * Called to get a default legend area.
	 *
	 * @param	position		LAP_BOTTOM, LAP_RIGHT, LAP_LEFT or LAP_TOP
	 * @return	Rectangle		the default rectangle
	 */
	Rectangle getDefaultPFJRect(int position, boolean bAlongGraphEdge) {
		// Positions are 0 top, 1 bottom, 2 right, 3 left. Along-edge rects span the full -16000 to
		// 16000 range on one axis (x -16000 plus width 32000). Inset rects are smaller, for
		// example width 25072 for top and bottom.
		switch (position) {
			case 0:
				if (bAlongGraphEdge)
					return new Rectangle(-16000, 13937, 32000, rect_Height);
				else
					return new Rectangle(-12432, 10394, 25072, rect_Height);
			case 1:
				if (bAlongGraphEdge)
					return new Rectangle(-16000, -16000, 32000, rect_Height);
				else
					return new Rectangle(-12540, -13966, 25072, rect_Height);
			case 2:	
				if (bAlongGraphEdge)
					return new Rectangle(10465, -16000, 5535, 32000);
				else 
					return new Rectangle(10141, -13239, 5535, 25051);
			case 3:	
				if (bAlongGraphEdge)
					return new Rectangle(-16000, -16000, 5535, 32000);
				else
					return new Rectangle(-15405, -13255, 5535, 25051);
		}
		// Reached only for positions outside 0 to 3. The error is logged and null is returned.
		m_graph.getErrorHandler().log("invalid position", this.getClass().getName(), "_getDefaultRectForPosition(int position)");
		return null;
	}

	/**
	 * Called to set the position to be automatic and resize the legend area
	 * accordingly based on the position passed in
	 *
	 * @param position
	 *            LAP_BOTTOM, LAP_RIGHT, LAP_LEFT or LAP_TOP
	 */
	void setAutomaticPosition(int position) {
		// Installs the default rect for the position in the perspective, records it as the
		// automatic position, turns automatic frame sizing back on and recomputes the frame for
		// the current graph type.
		switch (position) {
			case 0:
			case 1:
			case 2:
			case 3:
				((Perspective)m_pfj).setLegendRect(getDefaultPFJRect(position, isAlongGraphEdge()));
				m_automaticPosition = position;
				m_graph.setFrameSizeAutomatic(true);
				m_graph.setFrameSize(m_graph.getGraphType());
				// mark the rectangle as default again
				setRectDefault(true);
				// Titles are adjusted here only for the along-edge case. setAlongGraphEdge handles
				// the inset case.
				if (isAlongGraphEdge())
					m_graph.adjustTitlesForLegendAlongEdge(getAutomaticPosition(), isAlongGraphEdge());
				break;
			default:
				m_graph.getErrorHandler().log("invalid position", this.getClass().getName(), "void setAutomaticPosition(int position)");
		}
	}

	/**
	 * Set by setAutomaticPosition and setAutomaticPlacement. It keeps the field's initial 0 until
	 * one of them runs.
	 */
	int getAutomaticPosition() {
		return m_automaticPosition;
	}

	/**
	 * Called to calculate and return the automatic position based on the area
	 * available for the legend area.
	 */
	int calcAutomaticPosition() {
		// 3D surface types always use the default 3D surface position. Other types derive it from
		// the space available.
		if (_isThreeDSurfaceGraph(m_graph.getGraphType()))
			return d_threeDSurfacePosition;
		else
			return _calcAutomaticPosition();
	}

	/**
	 * Starts from the image size, subtracts the visible title, subtitle and footnote heights
	 * (converted from virtual units) and scales for axes and labels. Example: a 400x300 image with
	 * a 30-pixel title gives height 270; a visible horizontal O1 axis scales width to 320; 270 is
	 * not greater than 320, so the result is 2 (right).
	 */
	private int _calcAutomaticPosition() {
		Dimension imageSize = m_graph.getImageSize();
		double width = imageSize.width;
		double height = imageSize.height;
		int graphType = m_graph.getGraphType();

		// if the title is visible, then subtract its height from the image
		if (m_graph.getTitle().isVisible()) {
			Rectangle rect = ((PerspectiveBase)m_pfj).getRect(((PerspectiveBase)m_pfj).getTitle());
			int h = ((Perspective)m_pfj).getVC().virtToDestHeight(rect.height);
			height -= h;
		}

		// if the sub-title is visible, then subtract its height from the image
		if (m_graph.getSubtitle().isVisible()) {
			Rectangle rect = ((PerspectiveBase)m_pfj).getRect(((PerspectiveBase)m_pfj).getSubtitle());
			int h = ((Perspective)m_pfj).getVC().virtToDestHeight(rect.height);
			height -= h;
		}

		// if the footnote is visible, then subtract its height from the image
		if (m_graph.getFootnote().isVisible()) {
			Rectangle rect = ((PerspectiveBase)m_pfj).getRect(((PerspectiveBase)m_pfj).getFootnote());
			int h = ((Perspective)m_pfj).getVC().virtToDestHeight(rect.height);
			height -= h;
		}

		// O1 axis visible: if horizontal, reduce the width, otherwise reduce the height for text rotations 1 and 2
		if (m_graph.isO1AxisSupported() && m_graph.getO1Axis().isVisible()) {
			// Horizontal graphs scale width by 0.8. Otherwise height is scaled only when the O1
			// tick label rotation is 1 or 2.
			if (m_graph.isHorizontal())
				width *= 0.8;
			else {
				int orientation = m_graph.getO1TickLabel().getTextRotation();
				if (orientation == 1 || orientation == 2)
					height *= 0.8;
			}
		}

		// dual y axis chart also subtract depending the orientation
		if (_isDualY(graphType) && m_graph.getY1Axis().isVisible() && m_graph.getY2Axis().isVisible()) {
			if (m_graph.isHorizontal())
				height *= 0.9;
			else
				width *= 0.9;
		}

		// pie with slice label
		if (_isPie(graphType) && m_graph.getSliceLabel().isVisible())
			width *= 0.9;

		// graph types 93 and 94 also reduce the width
		if (graphType == 93 || graphType == 94)
			width *= 0.9;

		// A taller area puts the legend at the bottom (1); otherwise, including equal sizes, it
		// goes to the right (2).
		return (height > width) ? 1 : 2;
	}

	/**
	 * The listed graph types report no legend support, and every other type is supported.
	 */
	boolean isSupported(int graphType) {
		switch (graphType) {
		case 0:
		case 1:
		case 2:
		case 4:
		case 5:
		case 6:
		case 7:
		case 9:
		case 10:
		case 70:
		case 71:
		case 72:
		case 76:
		case 84:
		case 85:
		case 86:
		case 102:
			return false;
		default:
			return true;
		}
	}

	/**
	 * A fixed list of dual-Y graph types. It is used only to scale the available space in
	 * _calcAutomaticPosition.
	 */
	private boolean _isDualY(int graphType) {
		switch (graphType) {
		case 19:
		case 20:
		case 21:
		case 22:
		case 26:
		case 27:
		case 28:
		case 29:
		case 33:
		case 34:
		case 38:
		case 39:
		case 43:
		case 44:
		case 45:
		case 46:
		case 50:
		case 51:
		case 52:
		case 53:
		case 62:
		case 64:
		case 71:
		case 74:
		case 75:
		case 77:
		case 78:
		case 80:
		case 81:
		case 82:
		case 83:
		case 84:
		case 88:
		case 91:
		case 92:
			return true;
		default:
			return false;
		}
	}

	/**
	 * These types get the pie slice-label width reduction in _calcAutomaticPosition.
	 */
	private boolean _isPie(int graphType) {
		switch (graphType) {
		case 55:
		case 56:
		case 57:
		case 58:
		case 59:
		case 60:
		case 93:
		case 94:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Graph types 12, 13 and 14 use the 3D surface slot. This test drives every slot decision in
	 * the class.
	 */
	private boolean _isThreeDSurfaceGraph(int graphType) {
		return (graphType == 12 || graphType == 13 || graphType == 14) ? true : false;
	}

	/**********************************************************************************
	 * Private convenience methods to handle position and rect recording/restoring
	 * between graph types. We always remember the automatic position for the others
	 * graph types.
	 **********************************************************************************/

	private Rectangle _getThreeDSurfaceRect() {
		return _getLegendRect(true);
	}

	private void _setThreeDSurfaceRect(Rectangle rect) {
		_setLegendRect(rect, true);
	}

	private int _getThreeDSurfacePosition() {
		return _getLegendPosition(true);
	}

	private void _setThreeDSurfacePosition(int position) {
		_setLegendPosition(position, true);
	}
	
	private boolean _isThreeDSurfaceRectDefault() {
		return m_bThreeDSurfaceRectDefault;
	}
	
	private void _setThreeDSurfaceRectDefault(boolean bDefault) {
		m_bThreeDSurfaceRectDefault = bDefault;
	}

	private Rectangle _getStandardRect() {
		return _getLegendRect(false);
	}

	private void _setStandardRect(Rectangle rect) {
		_setLegendRect(rect, false);
	}

	private int _getStandardPosition() {
		return _getLegendPosition(false);
	}

	private void _setStandardPosition(int position) {
		_setLegendPosition(position, false);
	}
	
	private boolean _isStandardRectDefault() {
		return m_bStandardRectDefault;
	}
	
	private void _setStandardRectDefault(boolean bDefault) {
		m_bStandardRectDefault = bDefault;
	}

	/*******************************************************************************
	 * Private base method of _getThreeDSurfaceRect() and _getStandardRect().
	 * 
	 * @param threeDSurfaceFlag
	 *            indicating the rect should be returned for 3d surface graph.
	 *******************************************************************************/
	private Rectangle _getLegendRect(boolean threeDSurfaceFlag) {
		// When the requested slot is live, the rect comes from the perspective via getRect.
		// Otherwise the parked alternate rect is copied and given the same y shift, so both paths
		// return the same convention.
		if ((threeDSurfaceFlag && m_bThreeDSurfaceGraph)
				|| (!threeDSurfaceFlag && !m_bThreeDSurfaceGraph))
			return getRect();
		else {
			Rectangle rect = new Rectangle(m_alternatePFJRect);
			rect.y+=rect.height;
			return rect;
		}
	}

	private void _setLegendRect(Rectangle rect, boolean threeDSurfaceFlag) {
		// Writing the live slot goes through setRect, which also disables automatic frame sizing
		// and marks it non-default. The alternate slot is only stored, converted back to the
		// perspective's y convention.
		if ((threeDSurfaceFlag && m_bThreeDSurfaceGraph)
				|| (!threeDSurfaceFlag && !m_bThreeDSurfaceGraph))
			setRect(rect);
		else {
			m_alternatePFJRect = new Rectangle(rect);
			m_alternatePFJRect.y-=m_alternatePFJRect.height;
		}
	}

	private int _getLegendPosition(boolean threeDSurfaceFlag) {
		// The live position comes from m_position, and the parked one from m_alternatePosition.
		if ((threeDSurfaceFlag && m_bThreeDSurfaceGraph)
				|| (!threeDSurfaceFlag && !m_bThreeDSurfaceGraph))
			return getPosition();
		else
			return m_alternatePosition;
	}

	private void _setLegendPosition(int position, boolean threeDSurfaceFlag) {
		// Setting the live slot goes through setPosition and resets its rect to the default.
		// Setting the parked slot also replaces the alternate rect with the default for the new
		// position.
		if ((threeDSurfaceFlag && m_bThreeDSurfaceGraph)
				|| (!threeDSurfaceFlag && !m_bThreeDSurfaceGraph))
			setPosition(position);
		else {
			m_alternatePosition = position;
			m_alternatePFJRect = getDefaultPFJRect(m_alternatePosition, isAlongGraphEdge());
		}
	}

	/**
	 * Private variables
	 */
	private int m_position = GraphDefaultValues.getLegendPosition();
	/**
	 * Holds the position last applied by setAutomaticPosition, or m_position after
	 * setAutomaticPlacement.
	 */
	private int m_automaticPosition;
	private boolean m_bAlongGraphEdge = GraphDefaultValues.isLegendAlongGraphEdge();
	private int m_automaticPlacement = GraphDefaultValues.getLegendAutomaticPlacement();
	private int m_alternatePosition = GraphDefaultValues.getLegendThreeDSurfacePosition();
	/**
	 * Starts as the inset bottom default (position 1 not along the edge), stored in the
	 * perspective's y convention.
	 */
	private Rectangle m_alternatePFJRect = new Rectangle(-12540, -13966, 25072, rect_Height);
	/**
	 * True while a 3D surface type is current. It decides which slot lives in the perspective.
	 */
	private boolean m_bThreeDSurfaceGraph = false;
	/**
	 * These flags track whether each slot's rect is still a computed default. setRect clears the
	 * live one, and getRectXML skips default rects.
	 */
	private boolean m_bStandardRectDefault = true;
	private boolean m_bThreeDSurfaceRectDefault = true;

	/**
	 * Default values of the legend; getXML() only writes properties that
	 * differ from these unless all properties are requested.
	 */
	protected boolean visible;
	/**
	 * Default standard position used by getXML and restored by resetToDefault.
	 */
	protected int position;
	protected int d_threeDSurfacePosition;
	protected boolean d_alongGraphEdge; 	
	protected int d_automaticPlacement;
	/**
	 * The colour defaults are RGB ints so getXML can compare them with getRGB().
	 */
	protected int borderColor;
	protected int fillColor;
	protected boolean borderTransparent;
	protected boolean fillTransparent;
	protected boolean markersPerRowAutomatic;
	protected int legendMarkersPerRow;
	protected int legendTextPosition;
	protected int legendOrientation;
	
	/**
	 * Private data fields
	 */
	private static final String threeDSurfacePositionName = "threeDSurfacePosition";
	private static final String alongGraphEdgeName = "alongGraphEdge";
	private static final String automaticPlacementName = "automaticPlacement";
	/**
	 * This must match the "ThreeDSurfaceRect" name setXML looks up, or the parked rect will not
	 * round-trip.
	 */
	private static final String NAME_THREEDSURFACERECT = "ThreeDSurfaceRect";
	/**
	 * Height of the default top and bottom legend rects.
	 */
	protected static final int rect_Height = 2063;		
	protected static final int rect_Width = 25072;
	protected static final int rect_X = -14180;
	protected static final int rect_Y = -11537;
	/**
	 * Filled lazily by getSFX. Code in this class reaches it only through that method.
	 */
	protected SFX m_sfx;    
}
