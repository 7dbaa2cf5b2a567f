package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.DataviewFont;
import oracle.dss.dataView.DataviewFontAttribute;
import oracle.dss.dataView.FontAttribute;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewFormatCallback;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 * Marker text properties and actions of a graph: visibility, placement,
 * font and the number formats used for the marker text.
 */
public class MarkerText extends BaseGraphComponent implements UIMarkerText,
		FontAttribute, ViewFormatCallback, DataviewFontAttribute
{
	// for xml setters and getters
	protected boolean visible;
	protected int     markerTextPlace;
	protected String  fontTypeface;
	protected Color   fontColor;
	protected int     fontStyle;
	protected int     fontSize;
	protected int     graphProportionalFontSize;
	protected int     markerTextAngleDefault;
	protected int     markerTextRadiusDefault;

	protected static final String ViewFormat_Name        = "ViewFormat";
	protected static final String X1ViewFormat_Name      = "X1ViewFormat";
	protected static final String Y1ViewFormat_Name      = "Y1ViewFormat";
	protected static final String Y2ViewFormat_Name      = "Y2ViewFormat";
	protected static final String ZViewFormat_Name       = "ZViewFormat";
	protected static final String StockVolumeViewFormat_Name = "StockVolumeViewFormat";
	/**
	 * A graph font class.
	 */
	protected GraphFont           m_font                 = null;
	/**
	 * Formatter to format text of marker with horizontal value axes.
	 */
	protected ViewFormat          m_viewFormatX1         = null;
	/**
	 * Formatter to format text of marker with vertical value axes.
	 */
	protected ViewFormat          m_viewFormatY1         = null;
	/**
	 * Formatter to format text of marker with right value axes.
	 */
	protected ViewFormat          m_viewFormatY2         = null;
	/**
	 * Formatter to format text of marker with z value axes.
	 */
	protected ViewFormat          m_viewFormatZ          = null;
	/**
	 * Formatter to format text of marker with stock volume.
	 */
	protected ViewFormat          m_viewFormatStockVolume =
															null;

	// method name
	private final static String   m_method_setViewFormat =
															"setViewFormat(ViewFormat viewFormat)";

	// constructor
	/**
	 * Default constructor
	 * 
	 * @param graph
	 *            - graph.
	 */
	public MarkerText(Graph graph)
	{
		// m_identObj must be set before anything reads it, because the font, selection, visibility
		// and font-size calls all address the data text object through it.
		super(graph);
		m_identObj = ((PerspectiveBase) m_pfj).getDataText();
		// Builds the five number formats first. The XML getters and setXML call
		// getViewFormat(0..4) without a null check, so these objects must exist.
		init();
		initDefaultValues();
	}

	/**
	 * Takes a snapshot of the defaults and does not push them to the perspective. getXML compares
	 * the live values against this snapshot so that only changed properties are written.
	 */
	private void initDefaultValues()
	{
		visible = GraphDefaultValues.isMarkerVisible();
		markerTextPlace = GraphDefaultValues.getMarkerTextPlace();

		fontTypeface = GraphDefaultValues.getMarkerFontTypeface();
		fontColor = GraphDefaultValues.getMarkerFontColor();
		fontStyle = GraphDefaultValues.getMarkerFontStyle();
		fontSize = GraphDefaultValues.getMarkerFontSize();
		graphProportionalFontSize =
				GraphDefaultValues.getMarkerGraphProportionalFontSize();

		markerTextAngleDefault =
				GraphDefaultValues.getMarkerTextAngleDefault();
		markerTextRadiusDefault =
				GraphDefaultValues.getMarkerTextRadiusDefault();
	}

	/**
	 * Resets all properties to default. You can use this method to return to a
	 * known state.
	 */
	public void resetToDefault()
	{
		// Replaces the five number formats with fresh ViewFormat objects. Visibility, placement,
		// font and the angle and radius defaults stay as the perspective holds them.
		init();
	}

	// implementation of UIMarkerText
	// methods for setting and getting marker text properties.

	/**
	 * Returns the GraphFont object which contains font properties for the
	 * marker text.
	 * 
	 * @return Font properties for marker text.
	 */
	public GraphFont getGraphFont()
	{
		// Created on first use. getGraphFont, getUIGraphFont, getDataviewFont, setFont and getFont
		// all share this one instance.
		if (m_font == null)
		{
			m_font = new GraphFont(m_graph, m_identObj);
		}
		return m_font;
	}

	/**
	 * Returns the GraphFont object which contains font properties for the
	 * marker text.
	 * 
	 * @return Font properties for marker text.
	 */
	public DataviewFont getDataviewFont()
	{
		return getGraphFont();
	}

	/**
	 * Returns the GraphFont object which contains font properties for the
	 * marker text.
	 * 
	 * @return Font properties for marker text.
	 */
	public UIGraphFont getUIGraphFont()
	{
		if (m_font == null)
		{
			m_font = new GraphFont(m_graph, m_identObj);
		}
		return m_font;
	}

	/**
	 * Select a marker text object.
	 * 
	 * @param seriesID -
	 *            the seriesID number (which indicate the series number when
	 *            count from the first series in the marker section). seriesID
	 *            number start from 0. For example, in order to select a object
	 *            with seriesID=2 and groupID=0. You need to make sure that
	 *            seriesID is a valid number and within the number of series
	 *            produced from the current data source (and layout if it exists)
	 * @param groupID -
	 *            the groupID number (which indicate the group number when count
	 *            from the first group in the marker section). groupID number
	 *            start from 0
	 * @return true if select is successful.
	 */
	public boolean selectObject(int seriesID, int groupID)
	{
		// Negative ids return false without touching the current selection.
		boolean success = false;

		if (seriesID >= 0 && groupID >= 0)
		{
			// Works on a copy so the series and group ids are not written into m_identObj itself.
			IdentObj identObj = new IdentObj(m_identObj);
			identObj.setSeriesID(seriesID);
			identObj.setGroupID(groupID);
			((Perspective) m_pfj).setSelection(identObj);
			// Success means the perspective actually took the selection. An id it rejects leaves a
			// different selection, and the method returns false.
			if (identObj.equals(((Perspective) m_pfj).getSelectionID()))
			{
				success = true;
			}
		}
		return success;
	}

	/**
	 * Specifies whether the font size is absolute or calculated in proportion
	 * to the size of the ancestor (MarkerSection) graph object.
	 * 
	 * @return true if the font size is absolute and false if it is calculated
	 *         as a proportion of the size of the ancestor graph object.
	 */
	public boolean isFontSizeAbsolute()
	{
		return ((PerspectiveBase) m_pfj).getFontSizeAbsolute(m_identObj);
	}

	/**
	 * Specifies whether the font size is absolute or calculated in proportion
	 * to the size of the ancestor (MarkerSection) graph object.
	 * 
	 * @param display -
	 *            True if the font size is absolute. False if the font size is
	 *            calculated as a proportion of the size of the ancestor graph
	 *            object.
	 */
	public void setFontSizeAbsolute(boolean display)
	{
		((PerspectiveBase) m_pfj).setFontSizeAbsolute(m_identObj, display);
	}

	/**
	 * Sets the marker text font style.
	 * 
	 * @param textFont -
	 *            A Font object specifying the marker text font.
	 */
	public void setFont(Font textFont)
	{
		if (m_font == null)
		{
			m_font = new GraphFont(m_graph, m_identObj);
		}
		m_font.setFont(textFont);
	}

	/**
	 * Gets the marker text font style.
	 * @return The current marker text font style.
	 */
	public Font getFont()
	{
		if (m_font == null)
		{
			m_font = new GraphFont(m_graph, m_identObj);
		}
		return m_font.getFont();
	}

	/**
	 * Gets the default rotated angle of data text. The default rotated angle is
	 * set (in degrees) in a counter clockwise direction, left/right justified
	 * from the top/bottom of the text. The valid values are in the range of
	 * [0..360].
	 * 
	 * @return The default rotated angle of data text (in degrees).
	 */
	public int getMarkerTextAngleDefault()
	{
		return ((PerspectiveBase) m_pfj).getDataTextAngleDefault();
	}

	/**
	 * Sets the default rotated angle of data text. The angle is specified
	 * (in degrees) in a counter clockwise direction. The valid values are in
	 * the range of [0..360].
	 * 
	 * @param angle -
	 *            Specifies the rotated angle value, in degrees, from 0 to 360
	 */
	public void setMarkerTextAngleDefault(int angle)
	{
		// The range is inclusive, so both 0 and 360 are accepted. An out-of-range value is only
		// logged and the current angle stays.
		if (angle >= 0 && angle <= 360)
		{
			((PerspectiveBase) m_pfj).setDataTextAngleDefault(angle);
		}
		else
		{
			m_graph.getErrorHandler().log("invalid value for MarkerTextAngleDefault"
					, getClass().getName(),
					"setMarkerTextAngleDefault(int angle)");
		}
	}

	/**
	 * Gets the text placement which is relatively to the markers. The valid
	 * values are: MTP_CUSTOM, MTP_OUTSIDE_MAX, MTP_ON_MAXEDGE,
	 * MTP_INSIDE_MAX, MTP_CENTER and MTP_INSIDE_MIN.
	 * 
	 * @return The location of marker text.
	 */
	public int getMarkerTextPlace()
	{
		return ((PerspectiveBase) m_pfj).getDataTextPosition();
	}

	/**
	 * Sets the text placement which is relatively to the markers. The valid
	 * values are: MTP_CUSTOM, MTP_OUTSIDE_MAX, MTP_ON_MAXEDGE,
	 * MTP_INSIDE_MAX, MTP_CENTER and MTP_INSIDE_MIN.
	 * 
	 * @param place -
	 *            Specifies the marker text place value.
	 */
	public void setMarkerTextPlace(int place)
	{
		// 0..5 is the same numbering as convertMarkerTextPlaceToString, from 0 = MTP_CUSTOM to 5 =
		// MTP_INSIDE_MIN. Keep the two in step.
		if (place >= 0
				&& place <= 5)
		{
			((PerspectiveBase) m_pfj).setDataTextPosition(place);
		}
		else
		{
			m_graph.getErrorHandler().log("invalid placement",
					"oracle.dss.graph.MarkerText", 
					"setMarkerTextPlace(int place)");
		}
	}

	/**
	 * Gets the default distance of the bottom center of data text to the data
	 * point. The radius is the percentage of the radius of a data point. The
	 * valid values are in the range of [0..100]
	 * 
	 * @return the default distance of the bottom center of data text to the
	 *         corresponding data point.
	 */
	public int getMarkerTextRadiusDefault()
	{
		return ((PerspectiveBase) m_pfj).getDataTextRadiusDefault();
	}

	/**
	 * Sets the default distance of the bottom center of data text to the
	 * current data point. The radius is the percentage of the radius of a data
	 * point. The valid values are in the range of [0..100]
	 * 
	 * @param dist -
	 *            Specifies the dist value for data text radius
	 */
	public void setMarkerTextRadiusDefault(int dist)
	{
		// Percent of the data point radius, inclusive 0..100. An out-of-range value is only
		// logged.
		if (dist >= 0 && dist <= 100)
		{
			((PerspectiveBase) m_pfj).setDataTextRadiusDefault(dist);
		}
		else
		{
			m_graph.getErrorHandler().log("invalid value for MarkerTextRadiusDefault"
					, getClass().getName(),
					"setMarkerTextRadiusDefault(int dist)");
		}
	}

	/**
	 * Gets the number format of marker text.
	 * 
	 * @param value -
	 *            Axis type.
	 * @return Format of marker text.
	 */
	public ViewFormat getViewFormat(int value)
	{
		// Axis index: 0 = X1, 1 = Y1, 2 = Y2, 3 = Z, 4 = stock volume. Any other value returns
		// null.
		switch (value)
		{
			case 0 :
				return m_viewFormatX1;
			case 1 :
				return m_viewFormatY1;
			case 2 :
				return m_viewFormatY2;
			case 3 :
				return m_viewFormatZ;
			case 4 :
				return m_viewFormatStockVolume;
		}
		return null;
	}

	/**
	 * Sets the number format of marker text.
	 * 
	 * @param format -
	 *            Format of marker text.
	 * @param value -
	 *            Axis type.
	 */
	public void setViewFormat(ViewFormat format, int value)
	{
		// A null format is logged and nothing changes, and no recalc is requested.
		if (format == null)
		{
			m_graph.getErrorHandler().log("invalid ViewFormat", 
					getClass().getName(),
					"setViewFormat(ViewFormat viewFormat)");
			return;
		}

		switch (value)
		{
			case 0 :
				// Stores a clone, not the caller's object. The callback and view are set on the
				// clone so that its later edits reach formatChanged.
				m_viewFormatX1 = (ViewFormat) format.clone();
				m_viewFormatX1.setViewFormatCallback(this);
				m_viewFormatX1.setView(m_graph);
				break;
			case 1 :
				m_viewFormatY1 = (ViewFormat) format.clone();
				m_viewFormatY1.setViewFormatCallback(this);
				m_viewFormatY1.setView(m_graph);
				break;
			case 2 :
				m_viewFormatY2 = (ViewFormat) format.clone();
				m_viewFormatY2.setViewFormatCallback(this);
				m_viewFormatY2.setView(m_graph);
				break;
			case 3 :
				m_viewFormatZ = (ViewFormat) format.clone();
				m_viewFormatZ.setViewFormatCallback(this);
				m_viewFormatZ.setView(m_graph);
				break;
			case 4 :
				m_viewFormatStockVolume = (ViewFormat) format.clone();
				m_viewFormatStockVolume.setViewFormatCallback(this);
				m_viewFormatStockVolume.setView(m_graph);
				break;
			default :
				// An unknown axis index is only logged, but the recalc below is still requested.
				m_graph.getErrorHandler().log("invalid value",
						"oracle.dss.graph.MarkerText", 
						"setViewFormat(ViewFormat viewFormat, int value)");
		}
		((Perspective) m_pfj).needRecalc();
	}

	/**
	 * This method is used to notify the graph to recalculate when any
	 * formatter has changed.
	 * 
	 * @param viewFormat -
	 *            the view format that has changed
	 * @param property -
	 *            the property that has changed.
	 * @param oldValue -
	 *            old value of the property.
	 * @param newValue -
	 *            new value of the property.
	 */
	public void formatChanged(int viewFormat, String property, 
			Object oldValue, Object newValue)
	{
		((Perspective) m_pfj).needRecalc();
	}

	/**
	 * Specifies whether the marker text is currently visible.
	 * 
	 * @return True if the marker text is currently visible.
	 */
	public boolean isVisible()
	{
		// Reads the live state from the perspective. The visible field holds only the default, for
		// XML diffing.
		return ((PerspectiveBase) m_pfj).getDisplay(m_identObj);
	}

	/**
	 * Sets whether the marker text is currently visible.
	 * 
	 * @param display -
	 *            True if the marker text should display on the graph.
	 */
	public void setVisible(boolean display)
	{
		((PerspectiveBase) m_pfj).setDisplay(m_identObj, display);
	}

	// protected methods
	/**
	 * Convert the markertextplace to String, could be used for XML generation
	 * 
	 * @param markerTextPlace markerTextPlace.
	 * @return String.
	 */
	protected String convertMarkerTextPlaceToString(int markerTextPlace)
	{
		// An unknown code yields "". Read back through convertMarkerTextPlaceToInt, that becomes 0
		// (MTP_CUSTOM).
		String ret = "";
		switch (markerTextPlace)
		{
			case 0 :
				ret = "MTP_CUSTOM";
				break;
			case 1 :
				ret = "MTP_OUTSIDE_MAX";
				break;
			case 2 :
				ret = "MTP_ON_MAXEDGE";
				break;
			case 3 :
				ret = "MTP_INSIDE_MAX";
				break;
			case 4 :
				ret = "MTP_CENTER";
				break;
			case 5 :
				ret = "MTP_INSIDE_MIN";
				break;
			default :
				break;
		}
		return ret;
	}

	/**
	 * Convert the marker text place from String to MarkerTextPlace
	 * @param ret markerTextPlace name.
	 */
	protected int convertMarkerTextPlaceToInt(String ret)
	{
		// An unrecognised name falls back to 0, MTP_CUSTOM. A null name throws
		// NullPointerException at equals.
		int markerTextPlace = 0;
		if (ret.equals("MTP_CUSTOM"))
		{
			markerTextPlace = 0;
		}
		else if (ret.equals("MTP_OUTSIDE_MAX"))
		{
			markerTextPlace = 1;
		}
		else if (ret.equals("MTP_ON_MAXEDGE"))
		{
			markerTextPlace = 2;
		}
		else if (ret.equals("MTP_INSIDE_MAX"))
		{
			markerTextPlace = 3;
		}
		else if (ret.equals("MTP_CENTER"))
		{
			markerTextPlace = 4;
		}
		else if (ret.equals("MTP_INSIDE_MIN"))
		{
			markerTextPlace = 5;
		}
		return markerTextPlace;
	}

	/**
	 * Wraps the X1 format's XML in an X1ViewFormat node. setXML unwraps it by looking for the
	 * inner ViewFormat_Name node. Returns null when the format produced nothing, so the caller can
	 * omit the element.
	 */
	protected ObjectNode getX1ViewFormatXML(boolean all)
	{
		boolean generated = false;

		// generate x1viewformat
		ObjectNode xml = new ObjectNode(X1ViewFormat_Name);
		ObjectNode viewObj;
		if ((all || getViewFormat(0) != null)
				&& (viewObj =
						getViewFormat(0).
						getXML(all)) != null)
		{
			xml.addProperty(viewObj);
			generated = true;
		}
		// return the xml
		if (generated)
		{
			return xml;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Same wrapping as getX1ViewFormatXML, for axis index 1.
	 */
	protected ObjectNode getY1ViewFormatXML(boolean all)
	{
		boolean generated = false;

		// generate y1viewformat
		ObjectNode xml = new ObjectNode(Y1ViewFormat_Name);
		ObjectNode viewObj;
		if ((all || getViewFormat(1) != null)
				&& (viewObj =
						getViewFormat(1).
						getXML(all)) != null)
		{
			xml.addProperty(viewObj);
			generated = true;
		}
		// return the xml
		if (generated)
		{
			return xml;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Same wrapping, for axis index 3.
	 */
	protected ObjectNode getZViewFormatXML(boolean all)
	{
		boolean generated = false;

		// generate zviewformat
		ObjectNode xml = new ObjectNode(ZViewFormat_Name);
		ObjectNode viewObj;
		if ((all || getViewFormat(3) != null)
				&& (viewObj =
						getViewFormat(3).getXML(all)) != null)
		{
			xml.addProperty(viewObj);
			generated = true;
		}
		// return the xml
		if (generated)
		{
			return xml;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Same wrapping, for axis index 2.
	 */
	protected ObjectNode getY2ViewFormatXML(boolean all)
	{
		boolean generated = false;

		// generate y2viewformat
		ObjectNode xml = new ObjectNode(Y2ViewFormat_Name);
		ObjectNode viewObj;
		if ((all || getViewFormat(2) != null)
				&& (viewObj =
						getViewFormat(2).
						getXML(all)) != null)
		{
			xml.addProperty(viewObj);
			generated = true;
		}
		// return the xml
		if (generated)
		{
			return xml;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Same wrapping, for axis index 4.
	 */
	protected ObjectNode getStockVolumeViewFormatXML(boolean all)
	{
		boolean generated = false;

		// generate stock volume viewformat
		ObjectNode xml = new ObjectNode(StockVolumeViewFormat_Name);
		ObjectNode viewObj;
		if ((all || getViewFormat(4) != null)
				&& (viewObj =
						getViewFormat(4).
						getXML(all)) != null)
		{
			xml.addProperty(viewObj);
			generated = true;
		}
		// return the xml
		if (generated)
		{
			return xml;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Every property is optional. Values go through the public setters, so the same range checks
	 * and error logging apply to XML input as to API calls.
	 */
	protected void setXML(ObjectNode xml, String systemID, int version)
	{
		ObjectNode object;
		PropertyNode property;

		if ((property = xml.getProperty("visible")) != null)
		{
			setVisible(property.getValueAsBoolean());
		}

		if ((property = xml.getProperty("fontSizeAbsolute")) != null)
		{
			setFontSizeAbsolute(property.getValueAsBoolean());
		}
		
		if ((property = xml.getProperty("markerTextPlace")) != null)
		{
			// The place is stored by name. An unknown name ends up as MTP_CUSTOM.
			setMarkerTextPlace(convertMarkerTextPlaceToInt(property.getValueAsString()));
		}

		if ((property = xml.getProperty("markerTextAngleDefault")) != null)
		{
			setMarkerTextAngleDefault(property.getValueAsInteger());
		}

		if ((property = xml.getProperty("markerTextRadiusDefault")) != null)
		{
			setMarkerTextRadiusDefault(property.getValueAsInteger());
		}

		if ((object =
		        xml.getPropertyValueAsObjectNode("GraphFont", true)) != null)
		{
			getGraphFont().setXML(object);
		}

        // Two levels of nesting: the axis node, then the ViewFormat node inside it, matching what
        // getX1ViewFormatXML writes.
        if ((object = xml.getPropertyValueAsObjectNode(X1ViewFormat_Name, true)) != null)
		{
			// ViewFormat layer
			if ((object =
					object.getPropertyValueAsObjectNode(ViewFormat_Name,
							true)) != null)
			{
				// The existing format is updated in place, so it keeps its callback and view.
				// setViewFormat rejects null, so getViewFormat(0..4) is not null here.
				getViewFormat(0).setXML(object, systemID, version);
			}
		}

        if ((object = xml.getPropertyValueAsObjectNode(Y1ViewFormat_Name, true)) != null)
		{
			// ViewFormat layer
			if ((object =
					object.getPropertyValueAsObjectNode(ViewFormat_Name,
							true)) != null)
			{
				getViewFormat(1).setXML(object, systemID, version);
			}		
        }
		
        if ((object = xml.getPropertyValueAsObjectNode(Y2ViewFormat_Name, true)) != null)
        {
            // ViewFormat layer
            if ((object =
                    object.getPropertyValueAsObjectNode(ViewFormat_Name,
                            true)) != null)
            {
                getViewFormat(2).setXML(object, systemID, version);
            }       
        }

		if ((object = xml.getPropertyValueAsObjectNode(ZViewFormat_Name, true)) != null)
		{
			// ViewFormat layer
			if ((object =
					object.getPropertyValueAsObjectNode(ViewFormat_Name,
							true)) != null)
			{
				getViewFormat(3).setXML(object, systemID, version);
			}
		}
		
        if ((object = xml.getPropertyValueAsObjectNode(StockVolumeViewFormat_Name, true)) != null)
        {
            // ViewFormat layer
            if ((object =
                    object.getPropertyValueAsObjectNode(ViewFormat_Name,
                            true)) != null)
            {
                getViewFormat(4).setXML(object, systemID, version);
            }
        }
        
	}

	/**
	 * Gets the XML output
	 * @param all whether all properties are written, not only changed ones
	 * @return the XML node, or null if nothing was generated
	 */
	protected ObjectNode getXML(boolean all)
	{
		// A property is written when all is true or when it differs from the defaults captured in
		// initDefaultValues. With nothing written, the result is null.
		boolean generated = false;

		// generate text attributes
		ObjectNode xml = new ObjectNode("MarkerText");
		// first is markertext shown
		if (all || visible != isVisible())
		{
			xml.addProperty("visible", isVisible());
			generated = true;
		}
		// font size absolute
		if (all || m_graph.fontsizeabsolute != isFontSizeAbsolute())
		{
			xml.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
			generated = true;
		}
		// marker text place
		if (all || markerTextPlace != getMarkerTextPlace())
		{
			// Written as a name such as "MTP_CENTER" rather than the number, and read back by
			// convertMarkerTextPlaceToInt.
			xml.addProperty("markerTextPlace",
					convertMarkerTextPlaceToString(getMarkerTextPlace()));
			generated = true;
		}
		// markertext default angle
		if (all || markerTextAngleDefault != getMarkerTextAngleDefault())
		{
			xml.addProperty("markerTextAngleDefault", getMarkerTextAngleDefault());
			generated = true;
		}
		// markertext default radius
		if (all || markerTextRadiusDefault != getMarkerTextRadiusDefault())
		{
			xml.addProperty("markerTextRadiusDefault", getMarkerTextRadiusDefault());
			generated = true;
		}

		// now get the font information
		ObjectNode field;
		// GraphFont decides what differs, using the marker font defaults passed in here.
		if ((field =
				getGraphFont().getXML(fontTypeface, fontStyle, fontSize,
						fontColor, graphProportionalFontSize, all)) != null)
		{
			xml.addProperty(field);
			generated = true;
		}

		//viewformat
		// x1 viewformat
		if ((field = getX1ViewFormatXML(all)) != null)
		{
			xml.addProperty(field);
			generated = true;
		}
		// y1 viewformat
		if ((field = getY1ViewFormatXML(all)) != null)
		{
			xml.addProperty(field);
			generated = true;
		}
        // y2 viewformat
        if ((field = getY2ViewFormatXML(all)) != null)
        {
            xml.addProperty(field);
            generated = true;
        }
		// z viewformat
		if ((field = getZViewFormatXML(all)) != null)
		{
			xml.addProperty(field);
			generated = true;
		}
		// stock volume viewformat
		if ((field = getStockVolumeViewFormatXML(all)) != null)
		{
			xml.addProperty(field);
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

	/**
	 * init all view format members
	 */
	private void init()
	{
		// Any formats set earlier are discarded here.
		m_viewFormatX1 = new ViewFormat();
		m_viewFormatY1 = new ViewFormat();
		m_viewFormatY2 = new ViewFormat();
		m_viewFormatZ = new ViewFormat();
		m_viewFormatStockVolume = new ViewFormat();

		// set the call back
		m_viewFormatX1.setViewFormatCallback(this);
		m_viewFormatY1.setViewFormatCallback(this);
		m_viewFormatY2.setViewFormatCallback(this);
		m_viewFormatZ.setViewFormatCallback(this);
		m_viewFormatStockVolume.setViewFormatCallback(this);

		// set data member graph
		m_viewFormatX1.setView(m_graph);
		m_viewFormatY1.setView(m_graph);
		m_viewFormatY2.setView(m_graph);
		m_viewFormatZ.setView(m_graph);
		m_viewFormatStockVolume.setView(m_graph);

	}
}
