package oracle.dss.graph;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Enumeration;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.graph.managers.GraphRuleFormatter;
import oracle.dss.graph.managers.GraphRuleStyles;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import tdg.PerspectiveBase;

public class Graph extends Dataview implements UIGraph, DataviewAttributes
{
  String m_fromXMLVersion = "";
  /**
   * True only while setXML is applying a node, from just after the version default is set until
   * the last step.
   */
  boolean m_settingXML = false;

	/**
	 * setXML casts this to PerspectiveBase to switch cascading off and on, so it must be a
	 * PerspectiveBase whenever a node is restored.
	 */
	protected PFJ m_pfj;
	/**
	 * setXML passes the DataFilter node straight to this field, so it must be set before such a
	 * node is restored.
	 */
	protected DataCallback m_dataCallback;

	protected X1Axis m_X1Axis;
	protected X1TickLabel m_X1TickLabel;
	protected Y1Axis m_Y1Axis;
	protected Y1TickLabel m_Y1TickLabel;
	protected Y2Axis m_Y2Axis;

  // Reads the stored properties and child objects of a graph node and applies them to the graph.
  protected void setXML(ObjectNode node, int resetMode)
  {
    // A null node changes nothing: the version, the flag and the cascade are all left as they
    // were.
    if (node == null)
      return;

    // Perform the customization directly on the graph
    int oldType = getGraphType();

    // Set before the version property is read, so a node without one records 2.6.0.23.
    m_fromXMLVersion = "2.6.0.23";
    PropertyNode last = null;
    m_settingXML = true;

    // The version is read before everything else because resetToDefault and several child setXML
    // calls take it. A node without one is treated as 2.6.0.23.
    last = node.getProperty("version");
    String version = "2.6.0.23"; // Set to the old version to deal with case where version not saved
    if (last != null)
    {
      version = last.getValueAsString();
      m_fromXMLVersion = version;
    }

    // A resetMode of 0 keeps the current settings, so only properties present in the node change
    // the graph. Any other mode resets to defaults for the stored version first, before anything
    // is read.
    if (resetMode != 0)
      resetToDefault(resetMode, version);

	  //disable the cascade in the pfj
	  ((PerspectiveBase)this.m_pfj).setCascade(false);

      if( version.equals( "1.5.0.5" ) ) // handle special case for this version
      {
          final String nullValue = "NULL";

    	  last = node.getProperty( "name" );
    	  if( last != null )
    	  {
    		  String value = last.getValueAsString();
    		  if( value.equals( nullValue ) )
    			  setName("");
    		  else
    	    	  setName( value );
    	  }

          last = node.getProperty("localName");
          if( last != null )
          {
        	  String value = last.getValueAsString();
        	  if( value.equals( nullValue ) )
        		  setLocalName( "" );
        	  else
        		  setLocalName( value );
          }
          last = node.getProperty("description");
          if( last != null )
          {
        	  String value = last.getValueAsString();
        	  if( value.equals( nullValue ) )
        		  setDescription( "" );
        	  else
        		  setDescription( value );
          }
          last = node.getProperty("pagingControlVisible");
          if (last != null)
            setPagingControlVisible(last.getValueAsBoolean());
      }
      else
        super.setXML(node);
    // Each enumerated property below is matched by exact name. An unrecognised value is ignored
    // and the current setting is kept. Here the mapping is AL_NEVER=0, AL_AS_NEEDED=1,
    // AL_ALWAYS=2.
    last = node.getProperty("autoLayout");
    if (last != null)
    {
      String mode = last.getValueAsString();
      if ( mode.equals("AL_NEVER") )
        setAutoLayout(0);
      else if ( mode.equals("AL_AS_NEEDED") )
        setAutoLayout(1);
      else if ( mode.equals("AL_ALWAYS") )
        setAutoLayout(2);
    }

    last = node.getProperty("automaticComponentPlacement");
    if (last != null)
    {
      String placement = last.getValueAsString();
      // Check whether component is automatically placed or not.
      if ( placement.equals("ACP_NEVER") )
        setAutomaticComponentPlacement(0);
      else if ( placement.equals("ACP_ALWAYS") )
        setAutomaticComponentPlacement(1);
    }

    last = node.getProperty("graphType");
    if (last != null)
    {
      // The graph type is applied early, before the axes, series and other child objects that
      // follow.
      int type = convertGraphTypeToInt(last.getValueAsString());
      setGraphType(type);
      // oldType was captured before the new type was applied. The graph is marked dirty only when
      // the type really changes and the group size changes with it. A type change that keeps the
      // same group size leaves the dirty flag as it was.
      if ( (oldType != type) && (getGroupSize(oldType) != getGroupSize(type)) )
        setDirty(true);
    }

    last = node.getProperty("enabled");
    if (last != null)
      setEnabled(last.getValueAsBoolean());

    last = node.getProperty("colorMode");
    if (last != null)
    {
      String colorMode = last.getValueAsString();
      // Only series (1) and group (2) coloring can be restored. There is no name that maps to 0.
      if ( colorMode.equals("COLOR_BY_SERIES") )
        setColorMode(1);
      else if ( colorMode.equals("COLOR_BY_GROUP") )
        setColorMode(2);
    }

    last = node.getProperty("depthAngle");
    if (last != null)
      setDepthAngle(last.getValueAsInteger());

    last = node.getProperty("depthRadius");
    if (last != null)
      setDepthRadius(last.getValueAsInteger());

    last = node.getProperty("pieDepth");
    if (last != null)
      setPieDepth(last.getValueAsInteger());

    last = node.getProperty("seriesTooltipLabelType");
    if (last != null)
      setSeriesTooltipLabelType(convertTooltipLabelTypeToInt(last.getValueAsString()));

    last = node.getProperty("groupTooltipLabelType");
    if (last != null)
      setGroupTooltipLabelType(convertTooltipLabelTypeToInt(last.getValueAsString()));

    last = node.getProperty("markerTooltipType");
    if (last != null)
      setMarkerTooltipType(convertMarkerTooltipTypeToInt(last.getValueAsString()));

    last = node.getProperty("dataDirectorType");
    if (last != null)
    {
      String directorType = last.getValueAsString();
      // DDT_CUBE maps to 0 and DDT_RELATIONAL to 1. Other names keep the current director type.
      if ( directorType.equals("DDT_CUBE") )
        setDataDirectorType(0);
      else if ( directorType.equals("DDT_RELATIONAL") )
        setDataDirectorType(1);
    }

    last = node.getProperty("dataRowShownAsASeries");
    if (last != null)
      setDataRowShownAsASeries(last.getValueAsBoolean());

	//--- Fonts ---

    // Data error font
    Font dataerr = getDataErrorFont();
    // Starting from the current font lets a partial set of stored attributes change only what was
    // stored.
    String strFace = dataerr.getName();
    int size = dataerr.getSize();
    boolean bold = dataerr.isBold();
    boolean italic = dataerr.isItalic();

    boolean bDataErrFaceGiven = false;
    boolean bDataErrSizeGiven = false;
    boolean bDataErrBoldGiven = false;
    boolean bDataErrItalicGiven = false;

    last = node.getProperty("dataErrorFontTypeface");
    if (last != null)
    {
      strFace = last.getValueAsString();
      bDataErrFaceGiven = true;
    }

    last = node.getProperty("dataErrorFontSize");
    if (last != null)
    {
      size = last.getValueAsInteger();
      bDataErrSizeGiven = true;
    }

    last = node.getProperty("dataErrorFontBold");
    if (last != null)
    {
      bold = last.getValueAsBoolean();
      bDataErrBoldGiven = true;
    }

    last = node.getProperty("dataErrorFontItalic");
    if (last != null)
    {
      italic = last.getValueAsBoolean();
      bDataErrItalicGiven = true;
    }

    // The font is rebuilt only when at least one of the four attributes was stored. Attributes
    // that were not stored keep the current font's values. For example, if only
    // dataErrorFontSize=14 is stored and the current font is Dialog bold 10, the result is Dialog
    // bold 14.
    if (bDataErrFaceGiven || bDataErrSizeGiven || bDataErrBoldGiven || bDataErrItalicGiven)
    {
      // The style is built only from the bold and italic flags. It starts from PLAIN, so a stored
      // bold=false clears bold even when the current font has it.
      int style = Font.PLAIN;
      if (bold)
        style |= Font.BOLD;
      if (italic)
        style |= Font.ITALIC;

      dataerr = new Font(strFace, style, size);
      setDataErrorFont(dataerr); // The new font
    }

    last = node.getProperty("displayGroups");
    if (last != null)
      setDisplayGroups(last.getValueAsInteger());

    last = node.getProperty("displayGroupsLimit");
    if (last != null)
      setDisplayGroupsLimit(last.getValueAsInteger());

    last = node.getProperty("displaySeries");
    if (last != null)
      setDisplaySeries(last.getValueAsInteger());

    last = node.getProperty("displaySeriesLimit");
    if (last != null)
      setDisplaySeriesLimit(last.getValueAsInteger());

    last = node.getProperty("legendScrollbarPresence");
    if (last != null)
    {
      String legendScrollBarPresence = last.getValueAsString();
      // SP_NEVER=0, SP_AS_NEEDED=1, SP_ALWAYS=2. The same mapping is used for both scrollbar
      // properties below.
      if ( legendScrollBarPresence.equals("SP_NEVER") )
        setLegendScrollbarPresence(0);
      else if ( legendScrollBarPresence.equals("SP_AS_NEEDED") )
        setLegendScrollbarPresence(1);
      else if ( legendScrollBarPresence.equals("SP_ALWAYS") )
        setLegendScrollbarPresence(2);
    }

    last = node.getProperty("legendSeriesCount");
    if (last != null)
      setLegendSeriesCount(last.getValueAsInteger());

    last = node.getProperty("legendSeriesStart");
    if (last != null)
      setLegendSeriesStart(last.getValueAsInteger());

    last = node.getProperty("lineDataLineDisplayed");
    if (last != null)
      setLineDataLineDisplayed(last.getValueAsBoolean());

    last = node.getProperty("markerDisplayed");
     if (last != null)
      setMarkerDisplayed(last.getValueAsBoolean());

    last = node.getProperty("textAntialiasing");
     if (last != null)
       setTextAntialiasing(last.getValueAsBoolean());

    last = node.getProperty("graphicAntialiasing");
     if (last != null)
       setGraphicAntialiasing(last.getValueAsBoolean());

    last = node.getProperty("markerShapeInLegend");
     if (last != null)
       setMarkerShapeInLegend(last.getValueAsBoolean()); 

    last = node.getProperty("maxBarWidth");
    if (last != null)
      setMaxBarWidth(last.getValueAsInteger());

    last = node.getProperty("maxTickLabelAutoFontSize");
    if (last != null)
      setMaxTickLabelAutoFontSize(last.getValueAsInteger());

    last = node.getProperty("minTickLabelAutoFontSize");
    if (last != null)
      setMinTickLabelAutoFontSize(last.getValueAsInteger());

    last = node.getProperty("mouseActions");
    if (last != null)
    {
      String mouseActions = last.getValueAsString();
      // MA_SCROLL_ZOOM maps to 5, not 2. Unknown names leave the current mouse actions unchanged.
      if ( mouseActions.equals("MA_NONE") )
        setMouseActions(0);
      else if ( mouseActions.equals("MA_SELECT") )
        setMouseActions(1);
      else if ( mouseActions.equals("MA_SCROLL_ZOOM") )
        setMouseActions(5);
    }

    last = node.getProperty("mouseMovingEnabled");
    if (last != null)
      setMouseMovingEnabled(last.getValueAsBoolean());

    last = node.getProperty("fontSizeAbsolute");
    if (last != null)
      setFontSizeAbsolute(last.getValueAsBoolean());

    last = node.getProperty("paretoBarsConnected");
    if (last != null)
      setParetoBarsConnected(last.getValueAsBoolean());

    last = node.getProperty("pieBarSeries");
    if (last != null)
      setPieBarSeries(last.getValueAsInteger());

    last = node.getProperty("pieRotation");
    if (last != null)
      setPieRotation(last.getValueAsInteger());

    last = node.getProperty("pieTilt");
    if (last != null)
      setPieTilt(last.getValueAsInteger());

    last = node.getProperty("scatterDataLineDisplayed");
    if (last != null)
      setScatterDataLineDisplayed(last.getValueAsBoolean());

    last = node.getProperty("seriesObjectCount");
    if (last != null)
      setSeriesObjectCount(last.getValueAsInteger());

    last = node.getProperty("scrollbarPresenceGroups");
    if (last != null)
    {
      String scrollBarPresence = last.getValueAsString();
      if ( scrollBarPresence.equals("SP_NEVER") )
        setScrollbarPresenceGroups(0);
      else if ( scrollBarPresence.equals("SP_AS_NEEDED") )
        setScrollbarPresenceGroups(1);
      else if ( scrollBarPresence.equals("SP_ALWAYS") )
        setScrollbarPresenceGroups(2);
    }

    last = node.getProperty("scrollbarPresenceSeries");
    if (last != null)
    {
      String scrollBarPresence = last.getValueAsString();
      if ( scrollBarPresence.equals("SP_NEVER") )
        setScrollbarPresenceSeries(0);
      else if ( scrollBarPresence.equals("SP_AS_NEEDED") )
        setScrollbarPresenceSeries(1);
      else if ( scrollBarPresence.equals("SP_ALWAYS") )
        setScrollbarPresenceSeries(2);
    }

    last = node.getProperty("startGroup");
    if (last != null)
      setStartGroup(last.getValueAsInteger());

    last = node.getProperty("startColumn");
    if (last != null)
      setStartColumn(last.getValueAsInteger());

    last = node.getProperty("startSeries");
    if (last != null)
      setStartSeries(last.getValueAsInteger());

    last = node.getProperty("startRow");
    if (last != null)
      setStartRow(last.getValueAsInteger());

    last = node.getProperty("swapAllowed");
    if (last != null)
      setSwapAllowed(last.getValueAsBoolean());

    last = node.getProperty("toolTipDelay");
    if (last != null)
      setToolTipDelay(last.getValueAsInteger());

    last = node.getProperty("zoomDirection");
    if (last != null)
    {
      String zoomDirection = last.getValueAsString();
      // ZD_BOTH_AXES=0, ZD_XAXIS_ONLY=1, ZD_YAXIS_ONLY=2. Unknown names keep the current
      // direction.
      if ( zoomDirection.equals("ZD_BOTH_AXES") )
        setZoomDirection(0);
      else if ( zoomDirection.equals("ZD_XAXIS_ONLY") )
        setZoomDirection(1);
      else if ( zoomDirection.equals("ZD_YAXIS_ONLY") )
        setZoomDirection(2);
    }

    last = node.getProperty("frameSizeAutomatic");
    if (last != null)
	  setFrameSizeAutomatic(last.getValueAsBoolean());

    //--- Property Objects ---

    ObjectNode object = null;

    object = node.getPropertyValueAsObjectNode("Background", true);
    if (object != null)
      getGraphBackground().setXML(object);

    object = node.getPropertyValueAsObjectNode("DataFilter", true);
    if (object != null)
      m_dataCallback.setXML(object);

    object = node.getPropertyValueAsObjectNode("DataMarker", true);
    if (object != null)
      getDataMarker().setXML(object);

    object = node.getPropertyValueAsObjectNode("DataviewFootnote", true);
    if (object != null)
      ((Footnote)getDataviewFootnote()).setXML(object, version, resetMode);

    object = node.getPropertyValueAsObjectNode("DataviewSubtitle", true);
    if (object != null)
      ((Subtitle)getDataviewSubtitle()).setXML(object, version, resetMode);

    object = node.getPropertyValueAsObjectNode("DataviewTitle", true);
    if (object != null)
      ((Title)getDataviewTitle()).setXML(object, version, resetMode);


    // Default image size
    BaseObjectNode bObj = node.getPropertyValueAsObjectNode("DefaultImageSize", true);
    // A stored width or height alone is enough. The missing dimension is taken from the current
    // default image size. When neither is stored, nothing is set.
    if (bObj != null)
    {
      PropertyNode newlast = null;
      int nW = 0, nH = 0;
      newlast = bObj.getProperty("width");
      PropertyNode newlastheight = bObj.getProperty("height");
      if (newlast != null)
        nW = newlast.getValueAsInteger();
      else
        nW = getDefaultImageSize().width;

      if (newlastheight != null)
        nH = newlastheight.getValueAsInteger();
      else
        nH = getDefaultImageSize().height;

      if ((newlast != null) || (newlastheight != null))
        setImageSize(new Dimension(nW, nH));
    }

    ContainerNode container = node.getContainer("ExceptionalRisers");
    if (container != null)
    {
      for (Enumeration e = container.getContainedObject(); e.hasMoreElements();)
      {
        ObjectNode riserObj = (ObjectNode)e.nextElement();
        PropertyNode series = riserObj.getProperty("series");
        PropertyNode group = riserObj.getProperty("group");
        // Each contained object must be an ObjectNode carrying both series and group properties. A
        // missing one makes getProperty return null and the call throw, which leaves the method
        // before the cascade is re-enabled.
        createExceptionalRiser(series.getValueAsInteger(), group.getValueAsInteger()).setXML(riserObj);
      }
    }

    object = node.getPropertyValueAsObjectNode("Footnote", true);
    if (object != null)
      ((GraphFootnote)getFootnote()).setXML(object);

    // Format rules are restored only when the format manager is a GraphRuleFormatter. Any other
    // manager ignores the FormatManager container.
    if ( (getGraphFormatManager() != null) && (getGraphFormatManager() instanceof GraphRuleFormatter) )
    {
      container = node.getContainer("FormatManager");
      if (container != null)
        ((GraphRuleFormatter)getGraphFormatManager()).setXML(container, this, version, resetMode);
    }

    //Image size
    bObj = node.getPropertyValueAsObjectNode("ImageSize", true);
    // This is applied after DefaultImageSize, so when both nodes carry values the size set here is
    // the one that remains. A missing dimension keeps the current image size.
    if (bObj != null)
    {
      PropertyNode newlast = null;
      int nW = 0, nH = 0;
      newlast = bObj.getProperty("width");
      PropertyNode newlastheight = bObj.getProperty("height");
      if (newlast != null)
        nW = newlast.getValueAsInteger();
      else
        nW = getImageSize().width;

      if (newlastheight != null)
        nH = newlastheight.getValueAsInteger();
      else
        nH = getImageSize().height;

      if ((newlast != null) || (newlastheight != null))
        setImageSize(new Dimension(nW, nH));
    }

    object = node.getPropertyValueAsObjectNode("LegendArea", true);
    if (object != null)
      getLegendArea().setXML(object);

    object = node.getPropertyValueAsObjectNode("LegendMarker", true);
    if (object != null)
      getLegendMarker().setXML(object);

    object = node.getPropertyValueAsObjectNode("LegendText", true);
    if (object != null)
      getLegendText().setXML(object);

    object = node.getPropertyValueAsObjectNode("MarkerText", true);
    if (object != null)
      getMarkerText().setXML(object, version, resetMode);

    object = node.getPropertyValueAsObjectNode("O1Axis", true);
    if (object != null)
    {
      getO1Axis().setXML( object );
    }

    object = node.getPropertyValueAsObjectNode("O1MajorTick", true);
    if (object != null)
      getO1MajorTick().setXML( object );

    object = node.getPropertyValueAsObjectNode("O1TickLabel", true);
    if (object != null)
      getO1TickLabel().setXML( object );

    object = node.getPropertyValueAsObjectNode("O1Title", true);
    if (object != null)
      getO1Title().setXML( object );

    object = node.getPropertyValueAsObjectNode("PageHeader", true);
    if (object != null)
      getPagingControl().setXML( object, version, resetMode);

    object = node.getPropertyValueAsObjectNode("PieFrame", true);
    if (object != null)
      getPieFrame().setXML( object );

    object = node.getPropertyValueAsObjectNode("PieLabel", true);
    if (object != null)
      getPieLabel().setXML( object );

    object = node.getPropertyValueAsObjectNode("PlotArea", true);
    if (object != null)
      getPlotArea().setXML( object );

    container = node.getContainer("QuadrantLine");
    if (container != null)
      getQuadrantLine().setXML( container );

    object = node.getPropertyValueAsObjectNode("RingTotalLabel", true);
    if (object != null)
      getRingTotalLabel().setXML( object );

    container = node.getContainer("SeriesItems");
    if (container != null)
      getSeries().setXML( container );

    object = node.getPropertyValueAsObjectNode("ParetoLine", true);
    if (object != null)
      ( (ParetoLine)getParetoLine()).setXML( object );

    object = node.getPropertyValueAsObjectNode("Slice", true);
    if (object != null)
      getSlice().setXML( object );

    object = node.getPropertyValueAsObjectNode("SliceLabel", true);
    if (object != null)
      getSliceLabel().setXML( object, version, resetMode );

    object = node.getPropertyValueAsObjectNode("StockMarker", true);
    if (object != null)
      getStockMarker().setXML( object );

    // Style Management

    if ((getGraphStyleManager() != null) && (getGraphStyleManager() instanceof GraphRuleStyles))
    {
      container = node.getContainer("StyleManager");
      if (container != null)
        ((GraphRuleStyles)getGraphStyleManager()).setXML(container, this, version, resetMode);
    }

    object = node.getPropertyValueAsObjectNode("Subtitle", true);
    if (object != null)
      ((GraphSubtitle)getSubtitle()).setXML(object);

    object = node.getPropertyValueAsObjectNode("ThreeDFloor", true);
    if (object != null)
      get3DFloor().setXML(object);

    object = node.getPropertyValueAsObjectNode("ThreeDLeftWall", true);
    if (object != null)
      get3DLeftWall().setXML(object);

    object = node.getPropertyValueAsObjectNode("ThreeDRightWall", true);
    if (object != null)
      get3DRightWall().setXML(object);

    object = node.getPropertyValueAsObjectNode("ThreeDViewMatrix", true);
    if (object != null)
      get3DViewMatrix().setXML(object);

    object = node.getPropertyValueAsObjectNode("Title", true);
    if (object != null)
      ((GraphTitle)getTitle()).setXML(object);

    // The X1Axis node is looked up here but applied after VolumeMarker, so the volume marker is
    // restored before the X1 axis.
    ObjectNode x1AxisObject = node.getPropertyValueAsObjectNode("X1Axis", true);

    object = node.getPropertyValueAsObjectNode("VolumeMarker", true);
    if (object != null)
      getVolumeMarker().setXML(object);

    // The m_X1Axis field is used directly instead of a getter. It must already be set whenever the
    // node holds an X1Axis entry, and the same holds for the other axis and tick-label fields
    // below.
    if (x1AxisObject != null)
      m_X1Axis.setXML(x1AxisObject, version, resetMode);

    object = node.getPropertyValueAsObjectNode("X1MajorTick", true);
    if (object != null)
      getX1MajorTick().setXML(object);

    object = node.getPropertyValueAsObjectNode("X1TickLabel", true);
    if (object != null)
      m_X1TickLabel.setXML(object);

    object = node.getPropertyValueAsObjectNode("X1Title", true);
    if (object != null)
      getX1Title().setXML(object);

    object = node.getPropertyValueAsObjectNode("XPanelGrid", true);
    if (object != null)
      getXPanelGrid().setXML(object);

    object = node.getPropertyValueAsObjectNode("Y1Axis", true);
    if (object != null)
      m_Y1Axis.setXML(object, version, resetMode);

    object = node.getPropertyValueAsObjectNode("Y1BaseLine", true);
    if (object != null)
      getY1BaseLine().setXML(object);

    object = node.getPropertyValueAsObjectNode("Y1MajorTick", true);
    if (object != null)
      getY1MajorTick().setXML(object);

    object = node.getPropertyValueAsObjectNode("Y1TickLabel", true);
    if (object != null)
      m_Y1TickLabel.setXML(object);

    object = node.getPropertyValueAsObjectNode("Y1Title", true);
    if (object != null)
      getY1Title().setXML(object);

    object = node.getPropertyValueAsObjectNode("Y1ZeroLine", true);
    if (object != null)
      getY1ZeroLine().setXML(object);

    object = node.getPropertyValueAsObjectNode("Y2Axis", true);
    if (object != null)
        m_Y2Axis.setXML(object, version, resetMode);

    object = node.getPropertyValueAsObjectNode("Y2BaseLine", true);
    if (object != null)
      getY2BaseLine().setXML(object);

    object = node.getPropertyValueAsObjectNode("Y2MajorTick", true);
    if (object != null)
      getY2MajorTick().setXML(object);

    object = node.getPropertyValueAsObjectNode("Y2TickLabel", true);
    if (object != null)
      getY2TickLabel().setXML(object);

    object = node.getPropertyValueAsObjectNode("Y2Title", true);
    if (object != null)
      getY2Title().setXML(object);

    object = node.getPropertyValueAsObjectNode("Y2ZeroLine", true);
    if (object != null)
      getY2ZeroLine().setXML(object);

    object = node.getPropertyValueAsObjectNode("Y3DMarkerGrid", true);
    if (object != null)
      getY3DMarkerGrid().setXML(object);

    object = node.getPropertyValueAsObjectNode("YPanelGrid", true);
    if (object != null)
      getYPanelGrid().setXML(object);

    object = node.getPropertyValueAsObjectNode("ZPanelGrid", true);
    if (object != null)
      getZPanelGrid().setXML(object);

    object = node.getPropertyValueAsObjectNode("ZTickLabel", true);
    if (object != null)
      getZTickLabel().setXML(object);

    object = node.getPropertyValueAsObjectNode("ZTitle", true);
    if (object != null)
      getZTitle().setXML(object);

    // The last thing to set is the data source, after all
    // of the formats are restored

    object = node.getPropertyValueAsObjectNode("LocalGridData", true);
    // LocalRelationalData is read only when there is no LocalGridData node, so grid data wins when
    // both are present. If the create call returns null, the current data source stays in place.
    if (object != null)
    {
      LocalXMLDataSource lxds = createLocalGridDataSource(object);
      if (lxds != null)
        setDataSource(lxds);
    }
    else
    {
      container = node.getContainer("LocalRelationalData");
      if (container != null)
      {
        LocalXMLDataSource lxds = createLocalRelationalDataSource(container);
        if (lxds != null)
          setDataSource(lxds);
      }
    }

	//enable the cascade in the pfj
	((PerspectiveBase)this.m_pfj).setCascade(true);
    // This flag and the cascade are reset only when the method completes normally. An exception
    // thrown earlier leaves both in their in-progress state.
    m_settingXML = false;
  }

}
