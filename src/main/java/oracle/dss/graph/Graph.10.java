package oracle.dss.graph;
import java.util.Vector;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.graph.managers.GraphRuleFormatter;
import oracle.dss.graph.managers.GraphRuleStyles;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * Graph encapsulates attributes, behavior and data for a chart.
 */
public class Graph extends Dataview implements UIGraph, DataviewAttributes
{
	// Member variables
	protected DataCallback m_dataCallback;
	protected GraphSubtitle m_Subtitle;
	protected GraphFootnote m_Footnote;

	// Specific descendants
	protected GraphBackground	m_Background;
	/**
	 * getObjectNode calls getXML on each of these descendants without a null check, so every one
	 * must be assigned before the graph state is written. When getXML returns null, that element
	 * is simply left out.
	 */
	protected DataMarker		m_DataMarker;
	protected StockMarker		m_StockMarker;
	protected LegendArea		m_LegendArea;
	protected LegendMarker		m_LegendMarker;
	protected LegendText		m_LegendText;
	protected MarkerText		m_MarkerText;
	protected PieLabel			m_PieLabel;
	protected PlotArea			m_PlotArea;
	protected PieFrame			m_PieFrame;
	protected QuadrantLine		m_QuadrantLine;
	protected RingTotalLabel	m_RingTotalLabel;
	protected Series			m_Series;
	protected Slice				m_Slice;
	protected SliceLabel		m_SliceLabel;
	protected O1Axis			m_O1Axis;
	protected O1MajorTick		m_O1MajorTick;
	protected O1TickLabel		m_O1TickLabel;
	protected O1Title			m_O1Title;
	protected X1Axis			m_X1Axis;
	protected X1MajorTick		m_X1MajorTick;
	protected XPanelGrid		m_XPanelGrid;
	protected Y1Axis			m_Y1Axis;
	protected Y1MajorTick		m_Y1MajorTick;
	protected YPanelGrid		m_YPanelGrid;
	protected Y1ZeroLine		m_Y1ZeroLine;
	protected Y2MajorTick		m_Y2MajorTick;
	protected Y1BaseLine		m_Y1BaseLine;
	protected Y2BaseLine		m_Y2BaseLine;
	protected Y2TickLabel		m_Y2TickLabel;
	protected Y2ZeroLine		m_Y2ZeroLine;
	protected Y3DMarkerGrid		m_Y3DMarkerGrid;
	protected ZPanelGrid		m_ZPanelGrid;
	protected ZTickLabel		m_ZTickLabel;
	protected ZTitle			m_ZTitle;
	protected ThreeDFloor		m_3DFloor;
	protected ThreeDLeftWall	m_3DLeftWall;
	protected ThreeDRightWall	m_3DRightWall;
	protected VolumeMarker		m_VolumeMarker;

   	/**
   	 * These fields are the baselines for getObjectNode. A property is written only when
   	 * includeDefaults is true or its getter returns something other than the matching field here.
   	 * Changing one of these values changes which properties are left out of the saved state.
   	 */
   	protected int graphType;
   	protected boolean enabled;
   	protected int depthangle;
    protected int depthRadius;
    protected int pieDepth;
	protected int seriesTooltipLabelType;
	protected int groupTooltipLabelType;
	protected int markerTooltipType;
	protected int d_dataDirectorType;
	protected boolean datarowshownasaseries;
	protected int displaygroups;
	protected int displaygroupslimit;
	protected int displayseries;
	protected int displayserieslimit;
	protected boolean graphicAntialiasing;
	protected boolean linedatalinedisplayed;
	protected boolean markerdisplayed;
	protected boolean markershapeinlegend;
	protected int mouseactions;
	protected boolean paretoBarsConnected;
	protected boolean mousemovingenabled;
	protected int pieBarSeries;
	protected int pierotation;
	protected int pietilt;
	protected boolean scatterdatalinedisplayed;
	protected int seriesobjectcount;
   	protected int scrollbarpresencegroups;
   	protected int scrollbarpresenceseries;
	protected int startgroup;
	protected int startseries;
	protected boolean textAntialiasing;
	protected int tooltipdelay;
	protected int zoomdirection;
	protected boolean fontsizeabsolute;
	protected boolean frameSizeAutomatic;
	protected int d_legendSeriesCount;
	protected int d_legendSeriesStart;
	protected int d_legendScrollbarPresence;
	protected int d_maxBarWidth;
	protected int d_maxTickLabelAutoFontSize;
	protected int d_minTickLabelAutoFontSize;
	protected int d_imageHeight;
	protected int d_imageWidth;
	protected boolean d_dataErrorFontBold;
	protected boolean d_dataErrorFontItalic;
	protected int d_dataErrorFontSize;
	protected String d_dataErrorFontTypeface;
	protected int d_autoLayout;
	protected int d_colorMode;

	// Exceptional risers written out with the graph state
	Vector vector = new Vector();

	/**
	 * This is written as DefaultImageSize, separately from the ImageSize taken from
	 * getImageSize(). Both are compared against d_imageWidth and d_imageHeight.
	 */
	private int imageHeight = 400;

	private int imageWidth = 400;

	/*
	 * Returns an ObjectNode which represents the state of
	 * this graph.
	 * @param includeDefaults true if defaults are to be included in the object returned
	 */
	protected ObjectNode getObjectNode(boolean includeDefaults)
	{
		// create the root object node
		ObjectNode _graph = new ObjectNode("Graph");
		// The version is written unconditionally and before the base dataview attributes, so it is
		// always the first property of the node.
		_graph.addProperty("version", "2.6.0.23");

		// call the base object for all dataview attributes
		super.getObjectNode(_graph,includeDefaults);

		// Only 0, 1 and 2 have names. Any other value writes no autoLayout property, even when
		// includeDefaults is true.
		if (includeDefaults || (getAutoLayout() != d_autoLayout))
		{
			int value = getAutoLayout();
			if (value == 0)
			{
				_graph.addProperty("autoLayout", "AL_NEVER");
			}
			else if (value == 1)
			{
				_graph.addProperty("autoLayout", "AL_AS_NEEDED");
			}
			else if (value == 2)
			{
				_graph.addProperty("autoLayout", "AL_ALWAYS");
			}
		}

		if (includeDefaults || (getGraphType() != graphType))
		{
			String graphTypeString = this.convertGraphTypeToString(getGraphType());
			_graph.addProperty("graphType", graphTypeString);
		}

		if (includeDefaults || (isEnabled() != enabled))
		{
			_graph.addProperty("enabled", isEnabled());
		}

		// Only 1 and 2 are named. A value of 0 or anything else writes no colorMode property, even
		// when includeDefaults is true.
		if (includeDefaults || (getColorMode() != d_colorMode))
		{
			int value = getColorMode();
			if (value == 1)
			{
				_graph.addProperty("colorMode", "COLOR_BY_SERIES");
			}
			else if (value == 2)
			{
				_graph.addProperty("colorMode", "COLOR_BY_GROUP");
			}
		}

		if (includeDefaults || (getDepthAngle() != depthangle))
		{
			_graph.addProperty("depthAngle", getDepthAngle());
		}

		if (includeDefaults || (getDepthRadius() != depthRadius))
		{
			_graph.addProperty("depthRadius", getDepthRadius());
		}

	    if (includeDefaults || (getPieDepth() != pieDepth))
		{
			_graph.addProperty("pieDepth", getPieDepth());
	    }

		if (includeDefaults || (getSeriesTooltipLabelType() != seriesTooltipLabelType))
		{
			String seriesTooltipLabelTypeString = this.convertTooltipLabelTypeToString(getSeriesTooltipLabelType());
			_graph.addProperty("seriesTooltipLabelType", seriesTooltipLabelTypeString);
		}

		if (includeDefaults || (getGroupTooltipLabelType() != groupTooltipLabelType))
		{
			String groupTooltipLabelTypeString = this.convertTooltipLabelTypeToString(getGroupTooltipLabelType());
			_graph.addProperty("groupTooltipLabelType", groupTooltipLabelTypeString);
		}

		if (includeDefaults || (getMarkerTooltipType() != markerTooltipType))
		{
			String markerTooltipTypeString = this.convertMarkerTooltipTypeToString(getMarkerTooltipType());
			_graph.addProperty("markerTooltipType", markerTooltipTypeString);
		}

		// Values other than 0 and 1 produce no dataDirectorType property.
		if (includeDefaults || (getDataDirectorType() != d_dataDirectorType))
		{
			int value = getDataDirectorType();
			if (value == 0)
			{
				_graph.addProperty("dataDirectorType", "DDT_CUBE");
			}
			else if (value == 1)
			{
				_graph.addProperty("dataDirectorType", "DDT_RELATIONAL");
			}
		}

		if (includeDefaults || (isDataRowShownAsASeries() != datarowshownasaseries))
		{
			_graph.addProperty("dataRowShownAsASeries", isDataRowShownAsASeries());
		}

		// data error font
		if (includeDefaults || (getDataErrorFont().isBold() != d_dataErrorFontBold))
		{
			_graph.addProperty("dataErrorFontBold", getDataErrorFont().isBold());
		}

		if (includeDefaults || (getDataErrorFont().isItalic() != d_dataErrorFontItalic))
		{
			_graph.addProperty("dataErrorFontItalic", getDataErrorFont().isItalic());
		}

		if (includeDefaults || (getDataErrorFont().getSize() != d_dataErrorFontSize))
		{
			_graph.addProperty("dataErrorFontSize", getDataErrorFont().getSize());
		}

		// String.equals(null) returns false, so a null d_dataErrorFontTypeface causes the typeface
		// to be written every time.
		if (includeDefaults || !getDataErrorFont().getName().equals(d_dataErrorFontTypeface))
		{
			_graph.addProperty("dataErrorFontTypeface", getDataErrorFont().getName());
		}

		if (includeDefaults || (getDisplayGroups() != displaygroups))
		{
			_graph.addProperty("displayGroups", getDisplayGroups());
		}

		if (includeDefaults || (getDisplayGroupsLimit() != displaygroupslimit))
		{
			_graph.addProperty("displayGroupsLimit", getDisplayGroupsLimit());
		}

		if (includeDefaults || (getDisplaySeries() != displayseries))
		{
			_graph.addProperty("displaySeries", getDisplaySeries());
		}

		if (includeDefaults || (getDisplaySeriesLimit() != displayserieslimit))
		{
			_graph.addProperty("displaySeriesLimit", getDisplaySeriesLimit());
		}

		// Only 0, 1 and 2 are mapped. Any other value writes no legendScrollbarPresence property.
		if (includeDefaults || (getLegendScrollbarPresence() != d_legendScrollbarPresence))
		{
			int value = getLegendScrollbarPresence();
			if (value == 0)
			{
				_graph.addProperty("legendScrollbarPresence", "SP_NEVER");
			}
			else if (value == 1)
			{
				_graph.addProperty("legendScrollbarPresence", "SP_AS_NEEDED");
			}
			else if (value == 2)
			{
				_graph.addProperty("legendScrollbarPresence", "SP_ALWAYS");
			}
		}

		if (includeDefaults || (getLegendSeriesCount() != d_legendSeriesCount))
		{
			_graph.addProperty("legendSeriesCount", getLegendSeriesCount());
		}

		if (includeDefaults || (getLegendSeriesStart() != d_legendSeriesStart))
		{
			_graph.addProperty("legendSeriesStart", getLegendSeriesStart());
		}

		if (includeDefaults || (isLineDataLineDisplayed() != linedatalinedisplayed))
		{
			_graph.addProperty("lineDataLineDisplayed", isLineDataLineDisplayed());
		}

		if (includeDefaults || (isMarkerDisplayed() != markerdisplayed))
		{
			_graph.addProperty("markerDisplayed", isMarkerDisplayed());
		}

		if (includeDefaults || (isGraphicAntialiasing() != graphicAntialiasing))
		{
			_graph.addProperty("graphicAntialiasing", isGraphicAntialiasing());
		}

		if (includeDefaults || (isTextAntialiasing() != textAntialiasing))
		{
			_graph.addProperty("textAntialiasing", isTextAntialiasing());
		}

		if (includeDefaults || (isMarkerShapeInLegend() != markershapeinlegend))
		{
			_graph.addProperty("markerShapeInLegend", isMarkerShapeInLegend());
		}

		if (includeDefaults || (getMaxBarWidth() != d_maxBarWidth))
		{
			_graph.addProperty("maxBarWidth", getMaxBarWidth());
		}

		if (includeDefaults || (getMaxTickLabelAutoFontSize() != d_maxTickLabelAutoFontSize))
		{
			_graph.addProperty("maxTickLabelAutoFontSize", getMaxTickLabelAutoFontSize());
		}

		if (includeDefaults || (getMinTickLabelAutoFontSize() != d_minTickLabelAutoFontSize))
		{
			_graph.addProperty("minTickLabelAutoFontSize", getMinTickLabelAutoFontSize());
		}

		// Only 0, 1 and 5 are mapped. Values 2, 3, 4 or anything else write no mouseActions
		// property, even when includeDefaults is true.
		if (includeDefaults || (getMouseActions() != mouseactions))
		{
			int value = getMouseActions();
			if (value == 0)
			{
				_graph.addProperty("mouseActions", "MA_NONE");
			}
			else if (value == 1)
			{
				_graph.addProperty("mouseActions", "MA_SELECT");
			}
			else if (value == 5)
			{
				_graph.addProperty("mouseActions", "MA_SCROLL_ZOOM");
			}
		}

		if (includeDefaults || (isMouseMovingEnabled() != mousemovingenabled))
		{
			_graph.addProperty("mouseMovingEnabled", isMouseMovingEnabled());
		}

		if (includeDefaults || (isFontSizeAbsolute() != fontsizeabsolute))
		{
			_graph.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
		}

		if (includeDefaults || (isParetoBarsConnected() != paretoBarsConnected))
		{
			_graph.addProperty("paretoBarsConnected", isParetoBarsConnected());
		}

		if (includeDefaults || (getPieBarSeries() != pieBarSeries))
		{
			_graph.addProperty("pieBarSeries", getPieBarSeries());
		}

		if (includeDefaults || (getPieRotation() != pierotation))
		{
			_graph.addProperty("pieRotation", getPieRotation());
		}

		if (includeDefaults || (getPieTilt() != pietilt))
		{
			_graph.addProperty("pieTilt", getPieTilt());
		}

		if (includeDefaults || (isScatterDataLineDisplayed() != scatterdatalinedisplayed))
		{
			_graph.addProperty("scatterDataLineDisplayed", isScatterDataLineDisplayed());
		}

		if (includeDefaults || (getSeriesObjectCount() != seriesobjectcount))
		{
			_graph.addProperty("seriesObjectCount", getSeriesObjectCount());
		}

		// Only 0, 1 and 2 are mapped. Any other value writes no scrollbarPresenceGroups property.
		if (includeDefaults || (getScrollbarPresenceGroups() != scrollbarpresencegroups))
		{
			int value = getScrollbarPresenceGroups();
			if (value == 0)
			{
				_graph.addProperty("scrollbarPresenceGroups", "SP_NEVER");
			}
			else if (value == 1)
			{
				_graph.addProperty("scrollbarPresenceGroups", "SP_AS_NEEDED");
			}
			else if (value == 2)
			{
				_graph.addProperty("scrollbarPresenceGroups", "SP_ALWAYS");
			}
		}

		// Only 0, 1 and 2 are mapped. Any other value writes no scrollbarPresenceSeries property.
		if (includeDefaults || (getScrollbarPresenceSeries() != scrollbarpresenceseries))
		{
			int value = getScrollbarPresenceSeries();
			if (value == 0)
			{
				_graph.addProperty("scrollbarPresenceSeries", "SP_NEVER");
			}
			else if (value == 1)
			{
				_graph.addProperty("scrollbarPresenceSeries", "SP_AS_NEEDED");
			}
			else if (value == 2)
			{
				_graph.addProperty("scrollbarPresenceSeries", "SP_ALWAYS");
			}
		}

		if (includeDefaults || (getStartGroup() != startgroup))
		{
			_graph.addProperty("startGroup", getStartGroup());
		}

		if (includeDefaults || (getStartSeries() != startseries))
		{
			_graph.addProperty("startSeries", getStartSeries());
		}

		// No field holds a baseline for swapAllowed, so true is treated as the default. The
		// property appears only when swapping is not allowed or includeDefaults is set.
		if (includeDefaults || !isSwapAllowed())
		{
			_graph.addProperty("swapAllowed", isSwapAllowed());
		}

		if (includeDefaults || (getToolTipDelay() != tooltipdelay))
		{
			_graph.addProperty("toolTipDelay", getToolTipDelay());
		}

		// Only 0, 1 and 2 are mapped. Any other value writes no zoomDirection property.
		if (includeDefaults || (getZoomDirection() != zoomdirection))
		{
			int value = getZoomDirection();
			if (value == 0)
			{
				_graph.addProperty("zoomDirection", "ZD_BOTH_AXES");
			}
			else if (value == 1)
			{
				_graph.addProperty("zoomDirection", "ZD_XAXIS_ONLY");
			}
			else if (value == 2)
			{
				_graph.addProperty("zoomDirection", "ZD_YAXIS_ONLY");
			}
		}

		if (includeDefaults || (isFrameSizeAutomatic() != frameSizeAutomatic))
		{
			_graph.addProperty("frameSizeAutomatic", isFrameSizeAutomatic());
		}

		// Objects

		ObjectNode _GraphBackground = m_Background.getXML(includeDefaults);
		if (_GraphBackground != null)
			_graph.addProperty(_GraphBackground);

		// m_dataCallback is dereferenced with no null check, so the graph state cannot be written
		// until a data callback is assigned.
		ObjectNode _DataCallback = m_dataCallback.getXML(includeDefaults);
		if (_DataCallback != null)
			_graph.addProperty(_DataCallback);

		ObjectNode _DataMarker = m_DataMarker.getXML(includeDefaults);
		if (_DataMarker != null)
			_graph.addProperty(_DataMarker);

		// The dataview footnote, subtitle and title are cast to the dataview types, and an object
		// of any other type throws ClassCastException. The graph's own m_Footnote and m_Subtitle
		// are written later as separate nodes.
		ObjectNode _DataviewFootnote = ((Footnote) m_dataviewFootnote).getXML(includeDefaults);
		if (_DataviewFootnote != null)
		{
			_graph.addProperty(_DataviewFootnote);
		}

		ObjectNode _DataviewSubtitle = ((Subtitle)m_dataviewSubtitle).getXML(includeDefaults);
		if (_DataviewSubtitle != null)
		{
			_graph.addProperty(_DataviewSubtitle);
		}

		ObjectNode _DataviewTitle = ((Title) getDataviewTitle()).getXML(includeDefaults);
		if (_DataviewTitle != null)
		{
			_graph.addProperty(_DataviewTitle);
		}

		// For example, with imageWidth 400 and d_imageWidth 400, and imageHeight 400 and
		// d_imageHeight 300, this writes a DefaultImageSize node that holds only height=400.
		if(includeDefaults || imageWidth != d_imageWidth || imageHeight != d_imageHeight )
		{
			ObjectNode defaultImagSize = new ObjectNode("DefaultImageSize");
			if(includeDefaults || imageWidth != d_imageWidth)
			{
				defaultImagSize.addProperty("width",imageWidth);
			}
			if(includeDefaults || imageHeight != d_imageHeight)
			{
				defaultImagSize.addProperty("height",imageHeight);
			}
			_graph.addProperty(defaultImagSize);
		}

	    // Exceptional risers
		ContainerNode _exceptionalRisers = new ContainerNode("ExceptionalRisers");
		// This tracks whether any riser produced output. An empty vector, or one where every
		// getXML returns null, adds no ExceptionalRisers container.
		boolean _exceptionRiserFired = false;

		int size = vector.size();
		for(int i =0; i < size; i++)
		{
			// Every element of vector must be an ExceptionalRiser, because any other object throws
			// ClassCastException here.
			ExceptionalRiser e = (ExceptionalRiser) vector.elementAt(i);
	        ObjectNode _exceptionalRiser = e.getXML(includeDefaults);
	        if(_exceptionalRiser != null)
	        {
	        	 _exceptionRiserFired = true;
				_exceptionalRisers.addContainedObject(_exceptionalRiser);
	        }
		}

		if(_exceptionRiserFired)
		{
			_graph.addContainer(_exceptionalRisers);
		}

		// Fetch the footnote object
		GraphFootnote gf = m_Footnote;
		// Ask object to fill itself out
		ObjectNode _footnote = gf.getXML(includeDefaults);
		// if data returned, add to xml
		if (_footnote != null)
			_graph.addProperty(_footnote);

		// Put out the graph format manager if it's a GraphRuleFormatter
		GraphRuleFormatter grf = null;
		// Only a GraphRuleFormatter is written, and any other format manager type is left out of
		// the state. The formatter receives this graph along with includeDefaults.
		if (getGraphFormatManager() != null && (getGraphFormatManager() instanceof GraphRuleFormatter))
		{
			grf = (GraphRuleFormatter) getGraphFormatManager();
			ObjectNode formatter = grf.getXML(includeDefaults, this);
			if (formatter != null)
				_graph.addProperty(formatter);
		}

		// The same rule applies as for DefaultImageSize: only a dimension that differs from its
		// baseline is written, unless includeDefaults is true. getImageSize() is called again for
		// each comparison and each written value.
		if(includeDefaults || getImageSize().width != d_imageWidth || getImageSize().height != d_imageHeight )
		{
			// Image Size
			ObjectNode imageSize = new ObjectNode("ImageSize");
			if(includeDefaults || getImageSize().width != d_imageWidth)
			{
				imageSize.addProperty("width",getImageSize().width);
			}
			if(includeDefaults || getImageSize().height != d_imageHeight)
			{
				imageSize.addProperty("height",getImageSize().height);
			}

			_graph.addProperty(imageSize);

		}

		ObjectNode _LegendArea = m_LegendArea.getXML(includeDefaults);
		if (_LegendArea != null)
			_graph.addProperty(_LegendArea);

		ObjectNode _LegendMarker = m_LegendMarker.getXML(includeDefaults);
		if (_LegendMarker != null)
			_graph.addProperty(_LegendMarker);

		ObjectNode _LegendText = m_LegendText.getXML(includeDefaults);
		if (_LegendText != null)
			_graph.addProperty(_LegendText);

		ObjectNode _markerText = m_MarkerText.getXML(includeDefaults);
		if (_markerText != null)
			_graph.addProperty(_markerText);

		ObjectNode _O1Axis = m_O1Axis.getXML(includeDefaults);
		if (_O1Axis != null)
			_graph.addProperty(_O1Axis);

		ObjectNode _O1MajorTick = m_O1MajorTick.getXML(includeDefaults);
		if (_O1MajorTick != null)
			_graph.addProperty(_O1MajorTick);

		ObjectNode _O1TickLabel = m_O1TickLabel.getXML(includeDefaults);
		if (_O1TickLabel != null)
			_graph.addProperty(_O1TickLabel);

		ObjectNode _O1Title = m_O1Title.getXML(includeDefaults);
		if (_O1Title != null)
			_graph.addProperty(_O1Title);

		// getPagingControl() must return a non-null object, since its getXML is called directly.
		ObjectNode _pagingControl = getPagingControl().getXML(includeDefaults);
		if (_pagingControl != null)
			_graph.addProperty(_pagingControl);

		// getParetoLine() must return a ParetoLine, or the cast throws ClassCastException.
		ObjectNode _paretoLine = ((ParetoLine) getParetoLine()).getXML(includeDefaults);
		if (_paretoLine != null)
			_graph.addProperty(_paretoLine);

		ObjectNode _PieFrame = m_PieFrame.getXML(includeDefaults);
		if (_PieFrame != null)
			_graph.addProperty(_PieFrame);

		ObjectNode _PieLabel = m_PieLabel.getXML(includeDefaults);
		if (_PieLabel != null)
			_graph.addProperty(_PieLabel);

		ObjectNode _PlotArea = m_PlotArea.getXML(includeDefaults);
		if (_PlotArea != null)
			_graph.addProperty(_PlotArea);

		// The quadrant line yields a ContainerNode, so it is added with addContainer rather than
		// addProperty. Series below is handled the same way.
		ContainerNode _QuadrantLine = m_QuadrantLine.getXML(includeDefaults);
		if (_QuadrantLine != null)
			_graph.addContainer(_QuadrantLine);

		ObjectNode _RingTotalLabel = m_RingTotalLabel.getXML(includeDefaults);
		if (_RingTotalLabel != null)
			_graph.addProperty(_RingTotalLabel);

		// container
		ContainerNode _Series = m_Series.getXML(includeDefaults);
		if (_Series != null)
			_graph.addContainer(_Series);

		ObjectNode _Slice = m_Slice.getXML(includeDefaults);
		if (_Slice != null)
			_graph.addProperty(_Slice);

		ObjectNode _SliceLabel = m_SliceLabel.getXML(includeDefaults);
		if (_SliceLabel != null)
			_graph.addProperty(_SliceLabel);

		ObjectNode _StockMarker = m_StockMarker.getXML(includeDefaults);
		if (_StockMarker != null)
			_graph.addProperty(_StockMarker);

		// Put out the graph style manager if it's a GraphRuleStyles
		GraphRuleStyles grs = null;
		// Only a GraphRuleStyles manager is written. Any other style manager type is left out, and
		// the styles receive this graph along with includeDefaults.
		if (getGraphStyleManager() != null && (getGraphStyleManager() instanceof GraphRuleStyles))
		{
			grs = (GraphRuleStyles) getGraphStyleManager();
			ObjectNode styles = grs.getXML(includeDefaults, this);
			if (styles != null)
				_graph.addProperty(styles);
		}

		ObjectNode _subtitle = m_Subtitle.getXML(includeDefaults);
		if (_subtitle != null)
			_graph.addProperty(_subtitle);

		ObjectNode _3DFloor = m_3DFloor.getXML(includeDefaults);
		if (_3DFloor != null)
			_graph.addProperty(_3DFloor);

		ObjectNode _3DLeftWall = m_3DLeftWall.getXML(includeDefaults);
		if (_3DLeftWall != null)
			_graph.addProperty(_3DLeftWall);

		ObjectNode _3DRightWall = m_3DRightWall.getXML(includeDefaults);
		if (_3DRightWall != null)
			_graph.addProperty(_3DRightWall);

		// get3DViewMatrix() must return a non-null object, since its getXML is called directly.
		ObjectNode _threeDViewMatrix = get3DViewMatrix().getXML(includeDefaults);
		if (_threeDViewMatrix != null)
			_graph.addProperty(_threeDViewMatrix);

		// getTitle() must return a GraphTitle. This node is written in addition to the dataview
		// title added earlier.
		ObjectNode _title = ((GraphTitle) getTitle()).getXML(includeDefaults);
		if (_title != null)
			_graph.addProperty(_title);

		ObjectNode _VolumeMarker = m_VolumeMarker.getXML(includeDefaults);
		if (_VolumeMarker != null)
			_graph.addProperty(_VolumeMarker);

		ObjectNode _X1Axis = m_X1Axis.getXML(includeDefaults);
		if (_X1Axis != null)
			_graph.addProperty(_X1Axis);

		ObjectNode _X1MajorTick = m_X1MajorTick.getXML(includeDefaults);
		if (_X1MajorTick != null)
			_graph.addProperty(_X1MajorTick);

		// The X1 and Y1 tick labels and titles, and the Y2 axis and title, come from accessors
		// rather than fields. Each accessor must return a non-null object.
		ObjectNode _X1TickLabel = getX1TickLabel().getXML(includeDefaults);
		if (_X1TickLabel != null)
			_graph.addProperty(_X1TickLabel);

		ObjectNode _X1Title = getX1Title().getXML(includeDefaults);
		if (_X1Title != null)
			_graph.addProperty(_X1Title);

		ObjectNode _XPanelGrid = m_XPanelGrid.getXML(includeDefaults);
		if (_XPanelGrid != null)
			_graph.addProperty(_XPanelGrid);

		ObjectNode _Y1Axis = m_Y1Axis.getXML(includeDefaults);
		if (_Y1Axis != null)
			_graph.addProperty(_Y1Axis);

		ObjectNode _Y1BaseLine = m_Y1BaseLine.getXML(includeDefaults);
		if (_Y1BaseLine != null)
			_graph.addProperty(_Y1BaseLine);

		ObjectNode _Y1MajorTick = m_Y1MajorTick.getXML(includeDefaults);
		if (_Y1MajorTick != null)
			_graph.addProperty(_Y1MajorTick);

		ObjectNode _Y1TickLabel = getY1TickLabel().getXML(includeDefaults);
		if (_Y1TickLabel != null)
			_graph.addProperty(_Y1TickLabel);

		ObjectNode _Y1Title = getY1Title().getXML(includeDefaults);
		if (_Y1Title != null)
			_graph.addProperty(_Y1Title);

		ObjectNode _Y1ZeroLine = m_Y1ZeroLine.getXML(includeDefaults);
		if (_Y1ZeroLine != null)
			_graph.addProperty(_Y1ZeroLine);

		ObjectNode _Y2Axis = getY2Axis().getXML(includeDefaults);
		if (_Y2Axis != null)
			_graph.addProperty(_Y2Axis);

		ObjectNode _Y2BaseLine = m_Y2BaseLine.getXML(includeDefaults);
		if (_Y2BaseLine != null)
			_graph.addProperty(_Y2BaseLine);

		ObjectNode _Y2MajorTick = m_Y2MajorTick.getXML(includeDefaults);
		if (_Y2MajorTick != null)
			_graph.addProperty(_Y2MajorTick);

		ObjectNode _Y2TickLabel = m_Y2TickLabel.getXML(includeDefaults);
		if (_Y2TickLabel != null)
			_graph.addProperty(_Y2TickLabel);

		ObjectNode _Y2Title = getY2Title().getXML(includeDefaults);
		if (_Y2Title != null)
			_graph.addProperty(_Y2Title);

		ObjectNode _Y2ZeroLine = m_Y2ZeroLine.getXML(includeDefaults);
		if (_Y2ZeroLine != null)
			_graph.addProperty(_Y2ZeroLine);

		ObjectNode _Y3DMarkerGrid = m_Y3DMarkerGrid.getXML(includeDefaults);
		if (_Y3DMarkerGrid != null)
			_graph.addProperty(_Y3DMarkerGrid);

		ObjectNode _YPanelGrid = m_YPanelGrid.getXML(includeDefaults);
		if (_YPanelGrid != null)
			_graph.addProperty(_YPanelGrid);

		ObjectNode _ZPanelGrid = m_ZPanelGrid.getXML(includeDefaults);
		if (_ZPanelGrid != null)
			_graph.addProperty(_ZPanelGrid);

		ObjectNode _ZTickLabel = m_ZTickLabel.getXML(includeDefaults);
		if (_ZTickLabel != null)
			_graph.addProperty(_ZTickLabel);

		ObjectNode _ZTitle = m_ZTitle.getXML(includeDefaults);
		if (_ZTitle != null)
			_graph.addProperty(_ZTitle);

		return _graph;
	}

}
