package oracle.dss.graph;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.util.SeriesOutOfRangeException;
import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * Graph view that keeps most of its state in m_pfj and reaches it through casts to Perspective,
 * PerspectiveBase or Component. Setters check their argument and, when it is out of range, log
 * through the error handler and return instead of throwing, leaving the previous setting in place.
 */
public class Graph extends Dataview implements UIGraph, DataviewAttributes
{
  protected PFJ m_pfj;
  protected DataCallback m_dataCallback;
  protected int m_DisplaySeriesLimit = 50;
  protected ToolTipTextCallback m_tooltipCallback = null;
  protected boolean m_fontSizeAbsolute = true;
  protected boolean m_isAuto = true;
  protected int m_colorMode;
  protected DataErrorTextCallback m_dataErrorTextCallback = null;
  protected boolean m_invokeCWD = true;
  protected Connector m_Connector;
  protected AreaMarker m_AreaMarker;
  protected DataLine m_DataLine;
  private int imageHeight = 400;
  private int imageWidth = 400;

  public void setDisplaySeries(int maxSeries)
  {
    // Values above m_DisplaySeriesLimit are silently cut down to it, and zero passes through. Only
    // negative values are logged and ignored.
    if (maxSeries > m_DisplaySeriesLimit) {
      maxSeries = m_DisplaySeriesLimit;
    } else if (maxSeries < 0) {
      getErrorHandler().log("invalid maximum number of Series", getClass().getName(), "setDisplaySeries (int maxSeries)");
      return;
    }
    ((PerspectiveBase)m_pfj).setViewableSeries(maxSeries);

    ((PerspectiveBase)m_pfj).setViewableSeriesStock(maxSeries);
  }

  public int getDisplaySeriesLimit()
  {
    return this.m_DisplaySeriesLimit;
  }

  public void setDisplaySeriesLimit(int m_DisplaySeriesLimit)
  {
    // Only positive limits are stored; zero is ignored without a log entry, and negative values
    // are logged.
    if (m_DisplaySeriesLimit > 0) {
      this.m_DisplaySeriesLimit = m_DisplaySeriesLimit;
    } else if (m_DisplaySeriesLimit < 0)
      getErrorHandler().log("invalid display series limit", getClass().getName(), "setDisplaySeriesLimit (int maxDisplaySeries)");
  }

  public boolean isFrameSizeAutomatic()
  {
    return this.m_isAuto;
  }

  public void setFrameSizeAutomatic(boolean m_isAuto) {
    this.m_isAuto = m_isAuto;
  }

  public int getGraphType()
  {
    return ((Perspective)this.m_pfj).getGraphType();
  }

  public void setGraphType(int type) {
    int i = 0;

    // graph types 12 to 14 always use color mode 0
    if ((type >= 12) && (type <= 14))
      i = 0;
    else {
      i = this.m_colorMode;
    }

    if (((PerspectiveBase)this.m_pfj).getColorMode() != i) {
      ((PerspectiveBase)this.m_pfj).setColorMode(i);
    }
    // Only types 0 to 94 and 102 are accepted; any other value is logged and the graph type stays
    // as it was.
    if (((type >= 0) && (type <= 94)) || (type == 102))
    {
      // The legend is told before the perspective changes, so it still sees the old type next to
      // the new one; moving this below setGraphType would hand it the new type twice.
      getLegendArea().graphTypeChanged(((Perspective)this.m_pfj).getGraphType(), type);

      ((Perspective)this.m_pfj).setGraphType(type);

      if (this.m_invokeCWD) {
        ((DataFilterImpl)this.m_dataCallback).setDirty(true);
      }

      // Tooltips, legend marker shapes and the data filter must all follow the new type, or
      // tooltips and legend would still describe the old one.
      this.m_tooltipCallback.setGraphType(type);

      _setMarkerShapeInLegend();

      ((DataFilterImpl)this.m_dataCallback).setGraphType(type);

      // The frame is resized to fit the new type only while automatic frame sizing is on.
      if (isFrameSizeAutomatic()) {
        setFrameSize(type);
      }

      getO1TickLabel().setAutoHorizAlignment();
      getZTickLabel().setAutoHorizAlignment();
      // Pie types have no axes, so the axis title alignment steps are skipped for them.
      if (!isPie(type))
      {
        autoSetAxisTitleVerticalAlignment(6);

        if (isDualY(type))
        {
          autoSetAxisTitleVerticalAlignment(7);
        }

        if (!isO1AxisSupported())
        {
          autoSetAxisTitleVerticalAlignment(10);
        }
      }
    }
    else
    {
      getErrorHandler().log("invalid graph type", getClass().getName(), "setGraphType(int type)");
    }
  }

  public int getGroupTooltipLabelType()
  {
    return this.m_tooltipCallback.getGroupTooltipLabelType();
  }


  public void setGroupTooltipLabelType(int type)
  {
    // Label types run from 0 to 2, the same range as setSeriesTooltipLabelType.
    if ((type >= 0) && (type <= 2))
      this.m_tooltipCallback.setGroupTooltipLabelType(type);
    else
      getErrorHandler().log("invalid tool tip type", getClass().getName(), "setGroupTooltipLabelType(int type)");
  }


  public Dimension getImageSize()
  {
    // Returns the current size of the perspective component, which can differ from the default
    // image size.
    return ((Component)this.m_pfj).getSize();
  }

  public void setImageSize(Dimension dimension) {
    ((Perspective)this.m_pfj).setSize(dimension);
  }

  public Dimension getDefaultImageSize()
  {
    // A new Dimension is returned on each call, so callers cannot change the stored default
    // through it. The default is 400 by 400.
    return new Dimension(this.imageWidth, this.imageHeight);
  }

  public void setDefaultImageSize(Dimension dimension)
  {
    // The width and height are copied, so later changes to the caller's Dimension have no effect.
    // This only records the default and does not resize the perspective.
    this.imageWidth = dimension.width;
    this.imageHeight = dimension.height;
  }

  public boolean isLineDataLineDisplayed()
  {
    return ((PerspectiveBase)this.m_pfj).getConnectLineMarkers();
  }

  public void setLineDataLineDisplayed(boolean displayed)
  {
    ((PerspectiveBase)this.m_pfj).setConnectLineMarkers(displayed);
  }


  public boolean isGraphicAntialiasing()
  {
    return ((PerspectiveBase)this.m_pfj).getPrimitiveAntialiasing();
  }

  public void setGraphicAntialiasing(boolean enabled)
  {
    ((PerspectiveBase)this.m_pfj).setPrimitiveAntialiasing(enabled);
  }

  public boolean isTextAntialiasing()
  {
    return ((PerspectiveBase)this.m_pfj).getTextAntialiasing();
  }

  public void setTextAntialiasing(boolean enabled)
  {
    this.m_pfj.setTextAntialiasing(enabled);
  }


  public boolean isMarkerDisplayed()
  {
    return ((PerspectiveBase)this.m_pfj).getMarkerDisplay();
  }

  public void setMarkerDisplayed(boolean displayed) {
    ((PerspectiveBase)this.m_pfj).setMarkerDisplay(displayed);
    // The legend marker shapes are reset here, so that they follow the new marker display setting.
    _setMarkerShapeInLegend();
  }


  public boolean isMarkerShapeInLegend()
  {
    return ((PerspectiveBase)this.m_pfj).getUseSeriesShapes();
  }

  public void setMarkerShapeInLegend(boolean shown) {
    ((PerspectiveBase)this.m_pfj).setUseSeriesShapes(shown);
  }

  public int getMarkerTooltipType()
  {
    return this.m_tooltipCallback.getMarkerTooltipType();
  }

  public void setMarkerTooltipType(int type)
  {
    // Marker tooltip types run from 0 to 15.
    if ((type >= 0) && (type < 16))
      this.m_tooltipCallback.setMarkerTooltipType(type);
    else
      getErrorHandler().log("invalid marker tooltip type", getClass().getName(), "setMarkerTooltipType(int type)");
  }


  public int getMouseActions()
  {
    return ((PerspectiveBase)this.m_pfj).getSelectionEnable();
  }

  public void setMouseActions(int actions) {
    // Only actions 0, 1 and 5 are accepted; any other value is logged and ignored.
    switch (actions) {
    case 0:
    case 1:
    case 5:
      ((PerspectiveBase)this.m_pfj).setSelectionEnable(actions);
      break;
    default:
      getErrorHandler().log("invalid mouse actions", getClass().getName(), "setMouseActions(int actions)");
    }
  }

  public boolean isMouseMovingEnabled()
  {
    return ((PerspectiveBase)this.m_pfj).getSelectionEnableMove();
  }

  public void setMouseMovingEnabled(boolean enabled)
  {
    ((PerspectiveBase)this.m_pfj).setSelectionEnableMove(enabled);
  }


  public boolean isFontSizeAbsolute()
  {
    return this.m_fontSizeAbsolute;
  }

  public void setFontSizeAbsolute(boolean m_fontSizeAbsolute)
  {
    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getDataText(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getTitle(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getSubtitle(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getFootnote(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getLegendText(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getY1Label(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getO1Label(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getY2Label(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getX1Label(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getPieLabel(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getPieSliceLabel(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getPieRingLabel(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getO1Title(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getX1Title(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getY1Title(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getY2Title(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getO2Title(), m_fontSizeAbsolute);

    ((PerspectiveBase)this.m_pfj).setFontSizeAbsolute(((PerspectiveBase)this.m_pfj).getO2Label(), m_fontSizeAbsolute);

    // The field is set only after every text object has been updated, and the getter returns this
    // field, not a value read back from the perspective.
    this.m_fontSizeAbsolute = m_fontSizeAbsolute;
  }


  public void setFontName(String name)
  {
    // Returns before any font changes, so a null name never leaves the fonts partly updated.
    if (name == null) {
      getErrorHandler().log("null font name", getClass().getName(), "void setFontName(String name)");

      return;
    }

    Font font = getDataErrorFont();
    // AWT fonts cannot be modified, so a new Font is built that keeps the old style and size and
    // changes only the face. The dataview title, subtitle and footnote below are handled the same
    // way.
    setDataErrorFont(new Font(name, font.getStyle(), font.getSize()));

    ((GraphTitle)getTitle()).getGraphFont().setGraphFontTypeface(name);

    ((GraphSubtitle)getSubtitle()).getGraphFont().setGraphFontTypeface(name);

    ((GraphFootnote)getFootnote()).getGraphFont().setGraphFontTypeface(name);

    getO1Title().getGraphFont().setGraphFontTypeface(name);

    getX1Title().getGraphFont().setGraphFontTypeface(name);

    getY1Title().getGraphFont().setGraphFontTypeface(name);

    getY2Title().getGraphFont().setGraphFontTypeface(name);

    getZTitle().getGraphFont().setGraphFontTypeface(name);

    getLegendText().getGraphFont().setGraphFontTypeface(name);

    getMarkerText().getGraphFont().setGraphFontTypeface(name);

    getO1TickLabel().getGraphFont().setGraphFontTypeface(name);

    getPieLabel().getGraphFont().setGraphFontTypeface(name);

    getRingTotalLabel().getGraphFont().setGraphFontTypeface(name);

    getSliceLabel().getGraphFont().setGraphFontTypeface(name);

    getX1TickLabel().getGraphFont().setGraphFontTypeface(name);

    getY1TickLabel().getGraphFont().setGraphFontTypeface(name);

    getY2TickLabel().getGraphFont().setGraphFontTypeface(name);

    getZTickLabel().getGraphFont().setGraphFontTypeface(name);


    // The paging control is styled by name and not through a graph font object.
    getPagingControl().getViewStyle().setFontName(name);

    Font font1 = getDataviewTitle().getFont();
    Font font1a = new Font(name, font1.getStyle(), font1.getSize());
    getDataviewTitle().setFont(font1a);

    Font font2 = getDataviewSubtitle().getFont();
    Font font2a = new Font(name, font2.getStyle(), font2.getSize());
    getDataviewSubtitle().setFont(font2a);

    Font font3 = getDataviewFootnote().getFont();
    Font font3a = new Font(name, font3.getStyle(), font3.getSize());
    getDataviewFootnote().setFont(font3a);
  }


  public boolean isParetoBarsConnected()
  {
    return ((PerspectiveBase)this.m_pfj).getConnectParetoBars();
  }

  public void setParetoBarsConnected(boolean connected)
  {
    ((PerspectiveBase)this.m_pfj).setConnectParetoBars(connected);
  }


  public int getPieDepth()
  {
    return ((PerspectiveBase)this.m_pfj).getPieDepth();
  }

  public void setPieDepth(int depth)
  {
    // Pie depth and tilt both take 0 to 100.
    if ((depth >= 0) && (depth <= 100))
      ((PerspectiveBase)this.m_pfj).setPieDepth(depth);
    else
      getErrorHandler().log("invalid depth", getClass().getName(), "setPieDepth(int depth)");
  }


  public int getPieRotation()
  {
    return ((PerspectiveBase)this.m_pfj).getPieRotate();
  }

  public void setPieRotation(int degrees)
  {
    // Rotation runs from 0 to 359 degrees. 360 is rejected, not wrapped to 0.
    if ((degrees >= 0) && (degrees <= 359))
      ((PerspectiveBase)this.m_pfj).setPieRotate(degrees);
    else
      getErrorHandler().log("invalid degrees", getClass().getName(), "setPieRotation(int degrees)");
  }


  public int getPieTilt()
  {
    return ((PerspectiveBase)this.m_pfj).getPieTilt();
  }

  public void setPieTilt(int tilt)
  {
    if ((tilt >= 0) && (tilt <= 100))
      ((PerspectiveBase)this.m_pfj).setPieTilt(tilt);
    else
      getErrorHandler().log("invalid pie tilt", getClass().getName(), "setPieTilt(int tilt)");
  }


  public int getPresentationHeight()
  {
    return ((Component)this.m_pfj).getBounds().height;
  }

  public int getPresentationWidth()
  {
    return ((Component)this.m_pfj).getBounds().width;
  }


  public boolean isScatterDataLineDisplayed()
  {
    return ((PerspectiveBase)this.m_pfj).getConnectScatterMarkers();
  }

  public void setScatterDataLineDisplayed(boolean displayed)
  {
    ((PerspectiveBase)this.m_pfj).setConnectScatterMarkers(displayed);
  }


  public int getSeriesObjectCount()
  {
    return ((PerspectiveBase)this.m_pfj).getSeriesLooping();
  }

  public void setSeriesObjectCount(int count)
  {
    // Accepts 1 to 128 series objects; outside that range nothing changes.
    if ((count < 1) || (count > 128)) {
      getErrorHandler().log("invalid series object count", getClass().getName(), "setSeriesObjectCount(int count)");

      return;
    }

    // The old count must be read before it is overwritten, because it marks the first series that
    // needs a color.
    int i = ((PerspectiveBase)this.m_pfj).getSeriesLooping();
    ((PerspectiveBase)this.m_pfj).setSeriesLooping(count);

    // The new count is already stored when there are no series, so this early return only skips
    // the coloring.
    if (getSeries() == null)
      return;
    try
    {
      // newly added series past the 30 default colors reuse the default palette cyclically
      if ((count > 30) && (i < count)) {
        // Example: going from 25 to 40 colors series 25 to 39; series 30 gets palette entry 0 and
        // series 39 gets entry 9. Series below the old count keep their colors.
        int j = i;
        for (; j < count; j++) {
          getSeries().setColor(new Color(GraphDefaultValues.getDefaultSeriesColor()[(j % 30)]), j);
        }
      }
    }
    catch (SeriesOutOfRangeException e)
    {
      getErrorHandler().log("Series out of range", getClass().toString(), "setSeriesObjectCount(int count)");
    }
  }

  public int getSeriesTooltipLabelType()
  {
    return this.m_tooltipCallback.getSeriesTooltipLabelType();
  }


  public void setSeriesTooltipLabelType(int type)
  {
    if ((type >= 0) && (type <= 2))
      this.m_tooltipCallback.setSeriesTooltipLabelType(type);
    else
      getErrorHandler().log("invalid tooltip label type", getClass().getName(), "setSeriesTooltipLabelType(int type)");
  }


  public int getScrollbarPresenceGroups()
  {
    return ((PerspectiveBase)this.m_pfj).getDataScrollerPresenceGroups();
  }

  public void setScrollbarPresenceGroups(int scroll)
  {
    // Scrollbar presence takes 0, 1 or 2, the same values for groups and for series.
    switch (scroll) {
    case 0:
    case 1:
    case 2:
      ((PerspectiveBase)this.m_pfj).setDataScrollerPresenceGroups(scroll);
      break;
    default:
      getErrorHandler().log("invalid scroll type", getClass().getName(), "setScrollbarPresenceGroups(int scroll)");
    }
  }

  public int getScrollbarPresenceSeries()
  {
    return ((PerspectiveBase)this.m_pfj).getDataScrollerPresenceSeries();
  }

  public void setScrollbarPresenceSeries(int scroll)
  {
    switch (scroll) {
    case 0:
    case 1:
    case 2:
      ((PerspectiveBase)this.m_pfj).setDataScrollerPresenceSeries(scroll);
      break;
    default:
      getErrorHandler().log("invalid scroll type", getClass().getName(), "setScrollbarPresenceSeries(int scroll)");
    }
  }


  public int getStartGroup()
  {
    return ((PerspectiveBase)this.m_pfj).getScrollOffsetGroup();
  }

  public void setStartGroup(int group)
  {
    if ((group >= 0) && (group <= 10000))
      ((PerspectiveBase)this.m_pfj).setScrollOffsetGroup(group);
    else
      getErrorHandler().log("invalid group number", getClass().getName(), "setStartGroup(int group)");
  }


  public int getStartColumn()
  {
    // Which scroll offset counts as a column depends on whether data rows are shown as series.
    // getStartRow uses the opposite offset, so the two always read different offsets.
    return isDataRowShownAsASeries() ? ((PerspectiveBase)this.m_pfj).getScrollOffsetGroup() : ((PerspectiveBase)this.m_pfj).getScrollOffsetSeries();
  }

  public void setStartColumn(int column)
  {
    // Column, row, group and series start offsets all share the range 0 to 10000.
    if ((column >= 0) && (column <= 10000)) {
      if (isDataRowShownAsASeries())
        ((PerspectiveBase)this.m_pfj).setScrollOffsetGroup(column);
      else
        ((PerspectiveBase)this.m_pfj).setScrollOffsetSeries(column);
    }
    else
    {
      getErrorHandler().log("invalid column", getClass().getName(), "setStartColumn(int column)");
    }
  }

  public int getStartSeries()
  {
    return ((PerspectiveBase)this.m_pfj).getScrollOffsetSeries();
  }

  public void setStartSeries(int series)
  {
    if ((series >= 0) && (series <= 10000))
      ((PerspectiveBase)this.m_pfj).setScrollOffsetSeries(series);
    else
      getErrorHandler().log("invalid series", getClass().getName(), "setStartSeries(int series)");
  }


  public int getStartRow()
  {
    return isDataRowShownAsASeries() ? ((PerspectiveBase)this.m_pfj).getScrollOffsetSeries() : ((PerspectiveBase)this.m_pfj).getScrollOffsetGroup();
  }

  public void setStartRow(int row)
  {
    if ((row >= 0) && (row <= 10000)) {
      if (isDataRowShownAsASeries())
        ((PerspectiveBase)this.m_pfj).setScrollOffsetSeries(row);
      else
        ((PerspectiveBase)this.m_pfj).setScrollOffsetGroup(row);
    }
    else
    {
      getErrorHandler().log("invalid row", getClass().getName(), "setStartRow(int row)");
    }
  }

  public int getToolTipDelay()
  {
    return ((Perspective)this.m_pfj).getToolTipDelay();
  }

  public void setToolTipDelay(int delay)
  {
    if (delay < 0) {
      getErrorHandler().log("invalid delay", getClass().getName(), "setToolTipDelay(int delay)");
    }
    ((Perspective)this.m_pfj).setToolTipDelay(delay);
  }


  public int getZoomDirection()
  {
    return ((PerspectiveBase)this.m_pfj).getZoomDirection();
  }

  public void setZoomDirection(int axes)
  {
    // Only directions 0, 1 and 2 are accepted.
    switch (axes) {
    case 0:
    case 1:
    case 2:
      ((PerspectiveBase)this.m_pfj).setZoomDirection(axes);
      break;
    default:
      getErrorHandler().log("invalid axes", getClass().getName(), "setZoomDirection(int axes)");
    }
  }

  public boolean isHorizontal()
  {
    return ((Perspective)this.m_pfj).isChartOrientHorz();
  }

  public CustomToolTipCallback getCustomToolTipCallback() {
    // Goes through the tooltip callback held by the perspective, not through m_tooltipCallback.
    return ((ToolTipTextCallback)((Perspective)this.m_pfj).getToolTipCallBack()).getCustomToolTipCallback();
  }

  public void setCustomToolTipCallback(CustomToolTipCallback c_callback)
  {
    ((ToolTipTextCallback)((Perspective)this.m_pfj).getToolTipCallBack()).setCustomToolTipCallback(c_callback);
  }

  public DataErrorTextCallback getDataErrorTextCallback()
  {
    return this.m_dataErrorTextCallback;
  }

  public void setDataErrorTextCallback(DataErrorTextCallback m_dataErrorTextCallback)
  {
    this.m_dataErrorTextCallback = m_dataErrorTextCallback;
  }

  public AreaMarker getAreaMarker()
  {
    return this.m_AreaMarker;
  }

  public Connector getConnector()
  {
    return this.m_Connector;
  }

  public DataLine getDataLine()
  {
    return this.m_DataLine;
  }
}
