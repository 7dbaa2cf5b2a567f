package oracle.dss.graph;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;

/**
  * Graph Delivery Object
  *
  * <p>Description: Graph is a Dataview for graph type output.</p>
**/

public class Graph extends Dataview implements UIGraph, DataviewAttributes
{
  /** Key used to get the type of the graph. */
  public static final String GRAPH_TYPE = "comp_subtype1";

  /** Used to set/get Graph's Parts */
  /** This value specifies Graph's root part. */
  public static final int GRAPH = 9;
  /** This value specifies the area marker for a Graph. */
  public static final int AREAMARKER = 10;
  /** This value specifies the background for a Graph. */
  public static final int BACKGROUND = 11;
  /** This value specifies the connector for a Graph. */
  public static final int CONNECTOR = 12;
  /** This value specifies the line that connects the horizontal axis to the top of the Graph. */
  public static final int DATALINE = 13;
  /** This value specifies the data marker for a Graph. */
  public static final int DATAMARKER = 14;
  /** This value specifies a fit line for a level of points. */
  public static final int FITLINE = 15;
  /** This value specifies the area used for the legend text. */
  public static final int LEGENDAREA = 16;
  /** This value specifies the marker displayed in the legend. */
  public static final int LEGENDMARKER = 17;
  /** This value specifies text in the legend. */
  public static final int LEGENDTEXT = 18;
  /** This value specifies the marker text. */
  public static final int MARKERTEXT = 21;
  /** This value specifies the primary axis. */
  public static final int O1AXIS = 22;
  /** This value specifies the major ticks of the primary ordinal axis. */
  public static final int O1MAJORTICK = 23;
  /** This value specifies the primary ordinal axis' tick labels. */
  public static final int O1TICKLABEL = 24;
  /** This value specifies the primary axis for the title of a Graph. */
  public static final int O1TITLE = 25;
  /** This value specifies the line that links the label and marker. */
  public static final int PIEFEELER = 26;
  /** This value specifies the frame that surrounds the Pie or Ring itself. */
  public static final int PIEFRAME = 27;
  /** This value specifies the label that identifies the output value. */
  public static final int PIELABEL = 28;
  /** This value specifies the plot area of a Graph. */
  public static final int PLOTAREA = 29;
  /** This value specifies the dividing lines between the quadrants of a divided bar Graph. */
  public static final int QUADRANTLINE = 30;
  /** This value specifies the series of marker in a Graph or OLAP item. */
  public static final int SERIES = 31;
  /** This value specifies the slices of a Pie or Ring. */
  public static final int SLICE = 32;
  /** This value specifies the slice text. */
  public static final int SLICELABEL = 33;
  /** This value specifies the separating lines between axes in split axes mode. */
  public static final int SPLITDIVIDER = 34;
  /** This value specifies the marker for a stock Graph. */
  public static final int STOCKMARKER = 35;
  /** This value specifies the XZ plane of the cube displayed in 3-D view. */
  public static final int THREEDFLOOR = 36;
  /** This value specifies the XY plane of the cube displayed in 3-D view. */
  public static final int THREEDLEFTWALL = 37;
  /** This value specifies the marker for a Graph displayed in 3-D view. */
  public static final int THREEDMARKER = 38;
  /** This value specifies the YZ plane of the cube displayed in 3-D view. */
  public static final int THREEDRIGHTWALL = 39;
  /** This value specifies the marker for a Graph displayed in 2-D view. */
  public static final int TWODMARKER = 40;
  /** This value specifies the dimension 1 value axis. */
  public static final int X1AXIS = 41;
  /** This value specifies the major ticks of the X1 value axis. */
  public static final int X1MAJORTICK = 42;
  /** This value specifies the dimension 1 ordinal axis tick labels. */
  public static final int X1TICKLABEL = 43;
  /** This value specifies the dimension 1 ordinal axis' titles. */
  public static final int X1TITLE = 44;
  /** This value specifies a grid that's dropped down from the dimension 1 value axis when grouping is dimension 2 or dimension 3. */
  public static final int XPANELGRID = 45;
  /** This value specifies the dimension 2 value axis. */
  public static final int Y1AXIS = 46;
  /** This value specifies the major ticks of the Y1 value axis. */
  public static final int Y1MAJORTICK = 47;
  /** This value specifies the dimension 2 value axis' tick label. */
  public static final int Y1TICKLABEL = 48;
  /** This value specifies the dimension 2 value axis' title. */
  public static final int Y1TITLE = 49;
  /** This value specifies the line on a value axis that represents zero. */
  public static final int Y1ZEROLINE = 50;
  /** This value specifies the dimension 3 value axis. */
  public static final int Y2AXIS = 51;
  /** This value specifies the major ticks of the Y2 value axis. */
  public static final int Y2MAJORTICK = 52;
  /** This value specifies the dimension 3 value axis' tick label. */
  public static final int Y2TICKLABEL = 53;
  /** This value specifies the dimension 3 value axis' title. */
  public static final int Y2TITLE = 54;
  /** This value specifies the line on an axis that represents zero. */
  public static final int Y2ZEROLINE = 55;
  /** This value specifies the grid displayed on a 3-D Graph. */
  public static final int Y3DMARKERGRID = 56;
  /** This value specifies a grid that's dropped down from the dimension 2 value axis when grouping is dimension 3. */
  public static final int YPANELGRID = 57;
  /** This value specifies a grid that's displayed when dimension 3 is the inner X group. */
  public static final int ZPANELGRID = 58;
  /** This value specifies the dimension 3 value axis' tick label. */
  public static final int ZTICKLABEL = 59;
  /** This value specifies the dimension 3 value axis' title. */
  public static final int ZTITLE = 60;
  /** This value specifies the marker for a volume Graph. */
  public static final int VOLUMEMARKER = 61;
  /** This value specifies the total label for ring Graphs. */
  public static final int RINGTOTALLABEL = 62;
  /** This value specifies the line in a Pareto Graph. */
  public static final int PARETOLINE = 63;
  /** This value specifies the undefined property type. */
  public static final int UNDEFINED = 64;

  /** This value indicates that all Graph parts have been defined. */
  public static final int GRAPH_END = 69;

  /** This value used to set onto Array. */
  public static final String NAME_AREAMARKER = "AreaMarker";
  /** This value used to set onto Array. */
  public static final String NAME_BACKGROUND = "Background";
  /** This value used to set onto Array. */
  public static final String NAME_CONNECTOR = "Connector";
  /** This value used to set onto Array. */
  public static final String NAME_DATALINE = "DataLine";
  /** This value used to set onto Array. */
  public static final String NAME_DATAMARKER = "DataMarker";
  /** This value used to set onto Array. */
  public static final String NAME_FITLINE = "Fitline";
  /** This value used to set onto Array. */
  public static final String NAME_LEGENDAREA = "LegendArea";
  /** This value used to set onto Array. */
  public static final String NAME_LEGENDMARKER = "LegendMarker";
  /** This value used to set onto Array. */
  public static final String NAME_LEGENDTEXT = "LegendText";
  /** This value used to set onto Array. */
  public static final String NAME_MARKERTEXT = "MarkerText";
  /** This value used to set onto Array. */
  public static final String NAME_O1AXIS = "O1Axis";
  /** This value used to set onto Array. */
  public static final String NAME_O1MAJORTICK = "O1MajorTick";
  /** This value used to set onto Array. */
  public static final String NAME_O1TICKLABEL = "O1TickLabel";
  /** This value used to set onto Array. */
  public static final String NAME_O1TITLE = "O1Title";
  /** This value used to set onto Array. */
  public static final String NAME_PIEFEELER = "PieFeeler";
  /** This value used to set onto Array. */
  public static final String NAME_PIEFRAME = "PieFrame";
  /** This value used to set onto Array. */
  public static final String NAME_PIELABEL = "PieLabel";
  /** This value used to set onto Array. */
  public static final String NAME_PLOTAREA = "PlotArea";
  /** This value used to set onto Array. */
  public static final String NAME_QUADRANTLINE = "QuadrantLine";
  /** This value used to set onto Array. */
  public static final String NAME_RINGTOTALLABEL = "RingTotalLabel";
  /** This value used to set onto Array. */
  public static final String NAME_SERIES = "Series";
  /** This value used to set onto Array. */
  public static final String NAME_SLICE = "Slice";
  /** This value used to set onto Array. */
  public static final String NAME_SLICELABEL = "SliceLabel";
  /** This value used to set onto Array. */
  public static final String NAME_SPLITDIVIDER = "SplitDivider";
  /** This value used to set onto Array. */
  public static final String NAME_STOCKMARKER = "StockMarker";
  /** This value used to set onto Array. */
  public static final String NAME_VOLUMEMARKER = "VolumeMarker";
  /** This value used to set onto Array. */
  public static final String NAME_THREEDFLOOR = "ThreeDFloor";
  /** This value used to set onto Array. */
  public static final String NAME_THREEDLEFTWALL = "ThreeDLeftWall";
  /** This value used to set onto Array. */
  public static final String NAME_THREEDMARKER = "ThreeDMarker";
  /** This value used to set onto Array. */
  public static final String NAME_THREEDRIGHTWALL = "ThreeDRightWall";
  /** This value used to set onto Array. */
  public static final String NAME_TWODMARKER = "TwoDMarker";
  /** This value used to set onto Array. */
  public static final String NAME_X1AXIS = "X1Axis";
  /** This value used to set onto Array. */
  public static final String NAME_X1MAJORTICK = "X1MajorTick";
  /** This value used to set onto Array. */
  public static final String NAME_X1TICKLABEL = "X1TickLabel";
  /** This value used to set onto Array. */
  public static final String NAME_X1TITLE = "X1Title";
  /** This value used to set onto Array. */
  public static final String NAME_XPANELGRID = "XPanelGrid";
  /** This value used to set onto Array. */
  public static final String NAME_Y1AXIS = "Y1Axis";
  /** This value used to set onto Array. */
  public static final String NAME_Y1BASELINE = "Y1BaseLine";
  /** This value used to set onto Array. */
  public static final String NAME_Y1MAJORTICK = "Y1MajorTick";
  /** This value used to set onto Array. */
  public static final String NAME_Y1TICKLABEL = "Y1TickLabel";
  /** This value used to set onto Array. */
  public static final String NAME_Y1TITLE = "Y1Title";
  /** This value used to set onto Array. */
  public static final String NAME_Y1ZEROLINE = "Y1ZeroLine";
  /** This value used to set onto Array. */
  public static final String NAME_Y2AXIS = "Y2Axis";
  /** This value used to set onto Array. */
  public static final String NAME_Y2BASELINE = "Y2BaseLine";
  /** This value used to set onto Array. */
  public static final String NAME_Y2MAJORTICK = "Y2MajorTick";
  /** This value used to set onto Array. */
  public static final String NAME_Y2TICKLABEL = "Y2TickLabel";
  /** This value used to set onto Array. */
  public static final String NAME_Y2TITLE = "Y2Title";
  /** This value used to set onto Array. */
  public static final String NAME_Y2ZEROLINE = "Y2ZeroLine";
  /** This value used to set onto Array. */
  public static final String NAME_Y3DMARKERGRID = "Y3DMarkerGrid";
  /** This value used to set onto Array. */
  public static final String NAME_YPANELGRID = "YPanelGrid";
  /** This value used to set onto Array. */
  public static final String NAME_ZPANELGRID = "ZPanelGrid";
  /** This value used to set onto Array. */
  public static final String NAME_ZTICKLABEL = "ZTickLabel";
  /** This value used to set onto Array. */
  public static final String NAME_ZTITLE = "ZTitle";
  /** This value used to set onto Array. */
  public static final String NAME_PARETOLINE = "ParetoLine";
  /** This value used to set onto Array. */
  public static final String NAME_EXCEPTIONALRISER = "ExceptionalRiser";
  /** This value used to set onto Array. */
  public static final String NAME_EXCEPTIONALRISERS = "ExceptionalRisers";
  /** This value used to set onto Array. */
  public static final String NAME_GRAPHFONT = "GraphFont";
  /** This value used to set onto Array. */
  public static final String NAME_RECT = "Rect";
  /** This value used to set onto Array. */
  public static final String NAME_SFX = "SFX";
  /** This value used to set onto Array. */
  public static final String NAME_SERIESITEMS = "SeriesItems";
  /** This value used to set onto Array. */
  public static final String NAME_THREEDVIEWMATRIX = "ThreeDViewMatrix";
  /** This value used to set onto Array. */
  public static final String NAME_VIEWFORMAT = "ViewFormat";
  /** This value used to set onto Array. */
  public static final String NAME_DEFAULTIMAGESIZE = "DefaultImageSize";
  /** This value used to set onto Array. */
  public static final String NAME_LOCALGRIDDATA = "LocalGridData";
  /** This value used to set onto Array. */
  public static final String NAME_LOCALRELATIONALDATA = "LocalRelationalData";
  /** This value used to set onto Array. */
  public static final String NAME_ROWLABELS   = "RowLabels";
  /** This value used to set onto Array. */
  public static final String NAME_COLLABELS   = "ColLabels";
  /** This value used to set onto Array. */
  public static final String NAME_LABEL      = "Label";
  /** This value used to set onto Array. */
  public static final String NAME_DATAVALUES  = "DataValues";
  /** This value used to set onto Array. */
  public static final String NAME_ROWDATA  = "RowData";
  /** This value used to set onto Array. */
  public static final String NAME_CELL  = "Cell";
  /** This value used to set onto Array. */
  public static final String NAME_ROW          = "Row";
  /** This value used to set onto Array. */
  public static final String NAME_ROWKEYCOUNT     = "RowKeyCount";
  /** This value used to set onto Array. */
  public static final String NAME_COLUMNKEYCOUNT  = "ColumnKeyCount";
  /** Attribute name. */
  protected static final String a_colCount    = "colCount";
  /** Attribute name. */
  protected static final String a_rowCount    = "rowCount";
  /** Attribute name. */
  protected static final String a_label   = "label";
  /** Attribute name. */
  protected static final String a_columnKey    = "columnKey";
  /** Attribute name. */
  protected static final String a_rowKey = "rowKey";
  /** Attribute name. */
  protected static final String a_dataValue = "dataValue";

  /** Used with setMap() and isMap(), map data. */
  public static final int MAP_DATA       = 0x0001;
  /** Used with setMap() and isMap(), map legend. */
  public static final int MAP_LEGEND     = 0x0002;
  /** Used with setMap() and isMap(), map datatext. */
  public static final int MAP_DATATEXT   = 0x0004;
  /** Used with setMap() and isMap(), map ordinal labels. */
  public static final int MAP_ORDINALLABELS= 0x0008;
  /** Used with setMap() and isMap(), map labels. */
  public static final int MAP_LABELS     = 0x0010;
  /** Used with setMap() and isMap(), map titles. */
  public static final int MAP_TITLES     = 0x0020;
  /** Used with setMap() and isMap(), map all. */
  public static final int MAP_ALL        = 0xFFFFFFFF;

  /** Reserved for validation for 3D Graph styles. */
  public static final int THREED_START                = 0;
  /** This Integer value sets onto the Graph Type. */
  public static final int THREED_BAR                  = 0 + THREED_START;
  /** This Integer value sets onto the Graph Type. */
  public static final int THREED_PYRAMID              = 1 + THREED_START;
  /** This Integer value sets onto the Graph Type. */
  public static final int THREED_OCTAGON              = 2 + THREED_START;
  /** This Integer value sets onto the Graph Type. */
  public static final int THREED_CUBE                 = 4 + THREED_START;
  /** This Integer value sets onto the Graph Type. */
  public static final int THREED_DIAMOND              = 5 + THREED_START;
  /** This Integer value sets onto the Graph Type. */
  public static final int THREED_AREA_SERIES          = 6 + THREED_START;
  /** This Integer value sets onto the Graph Type. */
  public static final int THREED_RIBBON_SERIES        = 7 + THREED_START;
  /** This Integer value sets onto the Graph Type. */
  public static final int THREED_AREA_GROUP           = 9 + THREED_START;
  /** This Integer value sets onto the Graph Type. */
  public static final int THREED_RIBBON_GROUP         = 10 + THREED_START;
  /** This Integer value sets onto the Graph Type. */
  public static final int THREED_SURFACE              = 12 + THREED_START;
  /** This Integer value sets onto the Graph Type. */
  public static final int THREED_SURFACE_SIDES        = 13 + THREED_START;
  /** This Integer value sets onto the Graph Type. */
  public static final int THREED_SURFACE_HONEYCOMB    = 14 + THREED_START;
  /** Reserved for validation for 3D Graph styles. */
  public static final int THREED_END                  = 14;

    /** This Integer value sets onto the Graph Type. */
  public static final int BAR_VERT_CLUST             = 17;
  /** This Integer value sets onto the Graph Type. */
  public static final int BAR_VERT_STACK             = 18;
  /** This Integer value sets onto the Graph Type. */
  public static final int BAR_VERT_CLUST2Y           = 19;
  /** This Integer value sets onto the Graph Type. */
  public static final int BAR_VERT_STACK2Y           = 20;
  /** This Integer value sets onto the Graph Type. */
  public static final int BAR_VERT_CLUST_SPLIT2Y     = 21;
  /** This Integer value sets onto the Graph Type. */
  public static final int BAR_VERT_STACK_SPLIT2Y     = 22;
  /** This Integer value sets onto the Graph Type. */
  public static final int BAR_VERT_PERCENT           = 23;
  /** This Integer value sets onto the Graph Type. */
  public static final int BAR_HORIZ_CLUST            = 24;
  /** This Integer value sets onto the Graph Type. */
  public static final int BAR_HORIZ_STACK            = 25;
  /** This Integer value sets onto the Graph Type. */
  public static final int BAR_HORIZ_CLUST_2Y         = 26;
  /** This Integer value sets onto the Graph Type. */
  public static final int BAR_HORIZ_STACK_2Y         = 27;
  /** This Integer value sets onto the Graph Type. */
  public static final int BAR_HORIZ_CLUST_SPLIT2Y    = 28;
  /** This Integer value sets onto the Graph Type. */
  public static final int BAR_HORIZ_STACK_SPLIT2Y    = 29;
  /** This Integer value sets onto the Graph Type. */
  public static final int BAR_HORIZ_PERCENT          = 30;

  /** This Integer value sets onto the Graph Type. */
  public static final int AREA_VERT_ABS              = 31;
  /** This Integer value sets onto the Graph Type. */
  public static final int AREA_VERT_STACK            = 32;
  /** This Integer value sets onto the Graph Type. */
  public static final int AREA_VERT_ABS_SPLIT2Y      = 33;
  /** This Integer value sets onto the Graph Type. */
  public static final int AREA_VERT_STACK_SPLIT2Y    = 34;
  /** This Integer value sets onto the Graph Type. */
  public static final int AREA_VERT_PERCENT          = 35;
  /** This Integer value sets onto the Graph Type. */
  public static final int AREA_HORIZ_ABS             = 36;
  /** This Integer value sets onto the Graph Type. */
  public static final int AREA_HORIZ_STACK           = 37;
  /** This Integer value sets onto the Graph Type. */
  public static final int AREA_HORIZ_ABS_SPLIT2Y     = 38;
  /** This Integer value sets onto the Graph Type. */
  public static final int AREA_HORIZ_STACK_SPLIT2Y   = 39;
  /** This Integer value sets onto the Graph Type. */
  public static final int AREA_HORIZ_PERCENT         = 40;

  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_VERT_ABS              = 41;
  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_VERT_STACK            = 42;
  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_VERT_ABS_2Y           = 43;
  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_VERT_STACK_2Y         = 44;
  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_VERT_ABS_SPLIT2Y      = 45;
  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_VERT_STACK_SPLIT2Y    = 46;
  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_VERT_PERCENT          = 47;
  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_HORIZ_ABS             = 48;
  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_HORIZ_STACK           = 49;
  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_HORIZ_ABS_2Y          = 50;
  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_HORIZ_STACK_2Y        = 51;
  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_HORIZ_ABS_SPLIT2Y     = 52;
  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_HORIZ_STACK_SPLIT2Y   = 53;
  /** This Integer value sets onto the Graph Type. */
  public static final int LINE_HORIZ_PERCENT         = 54;

  /** This Integer value sets onto the Graph Type. */
  public static final int PIE                        = 55;
  /** This Integer value sets onto the Graph Type. */
  public static final int RING                       = 56;
  /** This Integer value sets onto the Graph Type. */
  public static final int PIE_MULTI                  = 57;
  /** This Integer value sets onto the Graph Type. */
  public static final int RING_MULTI                 = 58;
  /** This Integer value sets onto the Graph Type. */
  public static final int PIE_MULTI_PROP             = 59;
  /** This Integer value sets onto the Graph Type. */
  public static final int RING_MULTI_PROP            = 60;

  /** This Integer value sets onto the Graph Type. */
  public static final int SCATTER                    = 61;
  /** This Integer value sets onto the Graph Type. */
  public static final int SCATTER_2Y                 = 62;
  /** This Integer value sets onto the Graph Type. */
  public static final int SCATTER_LABELS             = 63;
  /** This Integer value sets onto the Graph Type. */
  public static final int SCATTER_LABELS_2Y          = 64;
  /** This Integer value sets onto the Graph Type. */
  public static final int POLAR                      = 65;
  /** This Integer value sets onto the Graph Type. */
  public static final int POLAR_2Y                      = 66;

  /** This Integer value sets onto the Graph Type. */
  public static final int RADAR_LINE                 = 67;
  /** This Integer value sets onto the Graph Type. */
  public static final int RADAR_AREA                 = 68;
  /** This Integer value sets onto the Graph Type. */
  public static final int RADAR_LINE_2Y              = 69;

  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_OHLC_CANDLE          = 70;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_OHLC_CANDLE_VOLUME   = 71;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_CANDLE               = 72;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_HILO                 = 73;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_HILO_2Y              = 74;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_HILO_SPLIT2Y         = 75;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_HILO_CLOSE           = 76;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_HILO_CLOSE2Y         = 77;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_HILO_CLOSE_SPLIT2Y   = 78;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_OPEN_HILO_CLOSE      = 79;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_2Y                   = 80;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_SPLIT_2Y             = 81;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_HILO_VOLUME          = 82;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_VOLUME               = 83;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_CANDLE_VOLUME        = 84;

  /** This Integer value sets onto the Graph Type. */
  public static final int HIST_VERT                  = 85;
  /** This Integer value sets onto the Graph Type. */
  public static final int HIST_HORIZ                 = 86;
  /** This Integer value sets onto the Graph Type. */
  public static final int SPECTRAL                   = 87;
  /** This Integer value sets onto the Graph Type. */
  public static final int STOCK_HILO_CLOSE_VOLUME    = 88;

  /** This Integer value sets onto the Graph Type. */
  public static final int BUBBLE                     = 89;
  /** This Integer value sets onto the Graph Type. */
  public static final int BUBBLE_LABELS              = 90;
  /** This Integer value sets onto the Graph Type. */
  public static final int BUBBLE_2Y                  = 91;
  /** This Integer value sets onto the Graph Type. */
  public static final int BUBBLE_LABELS_2Y           = 92;
  /** This Integer value sets onto the Graph Type. */
  public static final int PIE_BAR                    = 93;
  /** This Integer value sets onto the Graph Type. */
  public static final int RING_BAR                   = 94;

  /** This Integer value sets onto the Pareto graph. */
  public static final int PARETO                     = 102;

  /** Graph type name. */
  protected static final String area_vert_abs           = "AREA_VERT_ABS";
  /** Graph type name. */
  protected static final String area_vert_abs_split2y   = "AREA_VERT_ABS_SPLIT2Y";
  /** Graph type name. */
  protected static final String area_vert_percent       = "AREA_VERT_PERCENT";
  /** Graph type name. */
  protected static final String area_vert_stack         = "AREA_VERT_STACK";
  /** Graph type name. */
  protected static final String area_vert_stack_split2Y = "AREA_VERT_STACK_SPLIT2Y";
  /** Graph type name. */
  protected static final String bar_horiz_clust         = "BAR_HORIZ_CLUST";
  /** Graph type name. */
  protected static final String bar_horiz_clust_2y      = "BAR_HORIZ_CLUST_2Y";
  /** Graph type name. */
  protected static final String bar_horiz_clust_split2y = "BAR_HORIZ_CLUST_SPLIT2Y";
  /** Graph type name. */
  protected static final String bar_horiz_stack         = "BAR_HORIZ_STACK";
  /** Graph type name. */
  protected static final String bar_horiz_stack_2y      = "BAR_HORIZ_STACK_2Y";
  /** Graph type name. */
  protected static final String bar_horiz_stack_split2y = "BAR_HORIZ_STACK_SPLIT2Y";
  /** Graph type name. */
  protected static final String bar_vert_clust          = "BAR_VERT_CLUST";
  /** Graph type name. */
  protected static final String bar_vert_clust_split2y  = "BAR_VERT_CLUST_SPLIT2Y";
  /** Graph type name. */
  protected static final String bar_vert_clust2y        = "BAR_VERT_CLUST2Y";
  /** Graph type name. */
  protected static final String bar_vert_percent        = "BAR_VERT_PERCENT";
  /** Graph type name. */
  protected static final String bar_vert_stack          = "BAR_VERT_STACK";
  /** Graph type name. */
  protected static final String bar_vert_stack_split2y  = "BAR_VERT_STACK_SPLIT2Y";
  /** Graph type name. */
  protected static final String bar_vert_stack2y        = "BAR_VERT_STACK2Y";
  /** Graph type name. */
  protected static final String bubble                  = "BUBBLE";
  /** Graph type name. */
  protected static final String bubble_2y               = "BUBBLE_2Y";
  /** Graph type name. */
  protected static final String line_vert_abs           = "LINE_VERT_ABS";
  /** Graph type name. */
  protected static final String line_vert_abs_2y        = "LINE_VERT_ABS_2Y";
  /** Graph type name. */
  protected static final String line_vert_abs_split2y   = "LINE_VERT_ABS_SPLIT2Y";
  /** Graph type name. */
  protected static final String line_vert_percent       = "LINE_VERT_PERCENT";
  /** Graph type name. */
  protected static final String line_vert_stack         = "LINE_VERT_STACK";
  /** Graph type name. */
  protected static final String line_vert_stack_2y      = "LINE_VERT_STACK_2Y";
  /** Graph type name. */
  protected static final String line_vert_stack_split2y = "LINE_VERT_STACK_SPLIT2Y";
  /** Graph type name. */
  protected static final String pareto                  = "PARETO";
  /** Graph type name. */
  protected static final String pie                     = "PIE";
  /** Graph type name. */
  protected static final String pie_bar                 = "PIE_BAR";
  /** Graph type name. */
  protected static final String pie_multi               = "PIE_MULTI";
  /** Graph type name. */
  protected static final String polar                   = "POLAR";
  /** Graph type name. */
  protected static final String polar_2y                = "POLAR_2Y";
  /** Graph type name. */
  protected static final String radar_line              = "RADAR_LINE";
  /** Graph type name. */
  protected static final String ring                    = "RING";
  /** Graph type name. */
  protected static final String ring_bar                = "RING_BAR";
  /** Graph type name. */
  protected static final String ring_multi              = "RING_MULTI";
  /** Graph type name. */
  protected static final String scatter                 = "SCATTER";
  /** Graph type name. */
  protected static final String scatter_2y              = "SCATTER_2Y";
  /** Graph type name. */
  protected static final String stock_hilo_close        = "STOCK_HILO_CLOSE";
  /** Graph type name. */
  protected static final String stock_hilo_close_volume = "STOCK_HILO_CLOSE_VOLUME";
  /** Graph type name. */
  protected static final String stock_ohlc_candle       = "STOCK_OHLC_CANDLE";
  /** Graph type name. */
  protected static final String stock_ohlc_candle_volume= "STOCK_OHLC_CANDLE_VOLUME";
  /** Graph type name. */
  protected static final String stock_open_hilo_close   = "STOCK_OPEN_HILO_CLOSE";
  /** Graph type name. */
  protected static final String threed_area_series      = "THREED_AREA_SERIES";
  /** Graph type name. */
  protected static final String threed_bar              = "THREED_BAR";
  /** Graph type name. */
  protected static final String threed_cube             = "THREED_CUBE";
  /** Graph type name. */
  protected static final String threed_ribbon_series    = "THREED_RIBBON_SERIES";
  /** Graph type name. */
  protected static final String threed_surface_sides    = "THREED_SURFACE_SIDES";

  /** Graph type name. */
  protected static final String area_horiz_abs           = "AREA_HORIZ_ABS";
  /** Graph type name. */
  protected static final String area_horiz_abs_split2y   = "AREA_HORIZ_ABS_SPLIT2Y";
  /** Graph type name. */
  protected static final String area_horiz_percent       = "AREA_HORIZ_PERCENT";
  /** Graph type name. */
  protected static final String area_horiz_stack         = "AREA_HORIZ_STACK";
  /** Graph type name. */
  protected static final String area_horiz_stack_split2y = "AREA_HORIZ_STACK_SPLIT2Y";
  /** Graph type name. */
  protected static final String bar_horiz_percent        = "BAR_HORIZ_PERCENT";
  /** Graph type name. */
  protected static final String bubble_labels            = "BUBBLE_LABELS";
  /** Graph type name. */
  protected static final String bubble_labels_2y         = "BUBBLE_LABELS_2Y";
  /** Graph type name. */
  protected static final String hist_horiz               = "HIST_HORIZ";
  /** Graph type name. */
  protected static final String hist_vert                = "HIST_VERT";
  /** Graph type name. */
  protected static final String line_horiz_abs           = "LINE_HORIZ_ABS";
  /** Graph type name. */
  protected static final String line_horiz_abs_2y        = "LINE_HORIZ_ABS_2Y";
  /** Graph type name. */
  protected static final String line_horiz_abs_split2y   = "LINE_HORIZ_ABS_SPLIT2Y";
  /** Graph type name. */
  protected static final String line_horiz_percent       = "LINE_HORIZ_PERCENT";
  /** Graph type name. */
  protected static final String line_horiz_stack         = "LINE_HORIZ_STACK";
  /** Graph type name. */
  protected static final String line_horiz_stack_2y      = "LINE_HORIZ_STACK_2Y";
  /** Graph type name. */
  protected static final String line_horiz_stack_split2y = "LINE_HORIZ_STACK_SPLIT2Y";
  /** Graph type name. */
  protected static final String pie_multi_prop           = "PIE_MULTI_PROP";
  /** Graph type name. */
  protected static final String radar_area               = "RADAR_AREA";
  /** Graph type name. */
  protected static final String radar_line_2y            = "RADAR_LINE_2Y";
  /** Graph type name. */
  protected static final String ring_multi_prop          = "RING_MULTI_PROP";
  /** Graph type name. */
  protected static final String scatter_labels           = "SCATTER_LABELS";
  /** Graph type name. */
  protected static final String scatter_labels_2y        = "SCATTER_LABELS_2Y";
  /** Graph type name. */
  protected static final String spectral                 = "SPECTRAL";
  /** Graph type name. */
  protected static final String stock_2y                 = "STOCK_2Y";
  /** Graph type name. */
  protected static final String stock_candle             = "STOCK_CANDLE";
  /** Graph type name. */
  protected static final String stock_candle_volume      = "STOCK_CANDLE_VOLUME";
  /** Graph type name. */
  protected static final String stock_hilo               = "STOCK_HILO";
  /** Graph type name. */
  protected static final String stock_hilo_2y            = "STOCK_HILO_2Y";
  /** Graph type name. */
  protected static final String stock_hilo_close2y       = "STOCK_HILO_CLOSE2Y";
  /** Graph type name. */
  protected static final String stock_hilo_close_split2y = "STOCK_HILO_CLOSE_SPLIT2Y";
  /** Graph type name. */
  protected static final String stock_hilo_split2y       = "STOCK_HILO_SPLIT2Y";
  /** Graph type name. */
  protected static final String stock_hilo_volume        = "STOCK_HILO_VOLUME";
  /** Graph type name. */
  protected static final String stock_split_2y           = "STOCK_SPLIT_2Y";
  /** Graph type name. */
  protected static final String stock_volume             = "STOCK_VOLUME";
  /** Graph type name. */
  protected static final String threed_area_group        = "THREED_AREA_GROUP";
  /** Graph type name. */
  protected static final String threed_diamond           = "THREED_DIAMOND";
  /** Graph type name. */
  protected static final String threed_octagon           = "THREED_OCTAGON";
  /** Graph type name. */
  protected static final String threed_pyramid           = "THREED_PYRAMID";
  /** Graph type name. */
  protected static final String threed_ribbon_group      = "THREED_RIBBON_GROUP";
  /** Graph type name. */
  protected static final String threed_start             = "THREED_START";
  /** Graph type name. */
  protected static final String threed_surface           = "THREED_SURFACE";
  /** Graph type name. */
  protected static final String threed_surface_honeycomb = "THREED_SURFACE_HONEYCOMB";
  /** Graph type name. */
  protected static final String threed_end               = "THREED_END";

  /** This value sets onto descendants with no type specified. */
  public static final int UNDEFINEDTYPE         = -1;

  /** This value searches for the x value of a particular graph point. */
  public static final int XVALUE                = 62;
  /** This value searches for the y value of a particular graph point. */
  public static final int Y1VALUE               = 63;
  /** This value searches for the 2nd y value of a particular graph point. */
  public static final int Y2VALUE               = 64;
  /** This value searches for the z value of a particular graph point. */
  public static final int ZVALUE                = 65;

  /** This value searches for the x tick label value of a particular graph point. */
  public static final int XTICKLBL              = 66;
  /** This value searches for the y1 tick label value of a particular graph point. */
  public static final int Y1TICKLBL             = 67;
  /** This value searches for the y2 tick label value of a particular graph point. */
  public static final int Y2TICKLBL             = 68;

  /** This value searches for the graph undefined type. */
  private static final String undefinedType    = "UNDEFINEDTYPE";
}
