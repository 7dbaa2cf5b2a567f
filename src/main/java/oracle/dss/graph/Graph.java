package oracle.dss.graph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.ChoiceFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.dss.dataView.AlertEvent;
import oracle.dss.dataView.AlertListener;
import oracle.dss.dataView.BaseTitle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.DataviewXML;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.dataView.Titles;
import oracle.dss.dataView.UIParetoLine;
import oracle.dss.dataView.UISeriesColor;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.managers.GraphRuleFormatter;
import oracle.dss.graph.managers.GraphRuleStyles;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataException;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectReader;
import tdg.AssertionException;
import tdg.BadDogCallback;
import tdg.ObjClassID;
import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.TDGMouseState;
import tdg.draw.DetObj;
import tdg.draw.IdentObj;

/**
 * Graph Delivery Object
 *
 * <p>Description: Graph is a Dataview for graph type output.</p>
 *
 * Top-level graph bean. It holds one object for each graph part (titles, axes, markers, legend,
 * pie and 3D parts), int property codes each paired with a string of the same name, and string
 * keys for the attributes Graph keeps. The parts are built in _createComponentObjects.
 *
 * The Graph component, a Dataview, is one of the data visualization components.
 * Some examples of its graph types are bar graphs, line graphs, pie charts,
 * scatter charts, and so on.
 *
 * A chart of data values.
 * <p>
 * A graph provides a two dimensional representation of a set of data
 * values arranged in rows and columns.
 *
 * <p>The Graph is a component for displaying data in business graphing formats.</p>
 *
 * Graph view that keeps most of its state in m_pfj and reaches it through casts to Perspective,
 * PerspectiveBase or Component. Setters check their argument and, when it is out of range, log
 * through the error handler and return instead of throwing, leaving the previous setting in place.
 *
 * Displays data in a graphical format.
 *
 * Graph view on top of Dataview. Each pair of conversion methods maps integer codes to names and
 * back, for marker tooltip types and for graph types. A code added to one method of a pair needs a
 * matching entry in the other.
 *
 * Graph encapsulates attributes, behavior and data for a chart.
 *
 * A <code>Graph</code> component is a business graphics component
 * that plots and displays numeric data.
 *
 * <p>
 * <b>See Also:</b>
 * <code>oracle.dss.dataView.DataviewAttributes</code>
 *
 * Graph is a component designed for showing graphical data.
 * In other words, it's a <b>chart</b>.
 * There are many chart types, for example, <b>bar</b>, <b>line</b>, and <b>pie</b>.
 *
 * Graph component: a Dataview that draws its data as a graph.
 *
 * @see DataComponentHandle
 * @see Dataview
 * @see UIGraph
 */
@SuppressWarnings("unchecked")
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
	private static final String xvalue = "XVALUE";
	private static final String y1value = "Y1VALUE";
	private static final String y2value = "Y2VALUE";
	private static final String zvalue = "ZVALUE";
	
	private static final String xticklbl = "XTICKLBL";
	private static final String y1ticklbl = "Y1TICKLBL";
	private static final String y2ticklbl = "Y2TICKLBL";

	/**
	* Marker text will not be shown.
	* @see #setMarkerTextType
	* @see #getMarkerTextType
	 */
	public static final int MTT_NONE = 0;

	/**
	* Values will be displayed for the marker text.
	* @see #setMarkerTextType
	* @see #getMarkerTextType
	 */
	public static final int MTT_VALUES = 1;

	/**
	* Cumulative values will be displayed for the marker text.
	* @see #setMarkerTextType
	* @see #getMarkerTextType
	 */
	public static final int MTT_CUM_VAL = 2;

	/**
	* Percentage values will be displayed for the marker text.
	* @see #setMarkerTextType
	* @see #getMarkerTextType
	 */
	public static final int MTT_PERCENT_VAL = 4;

	/**
	* Generic text will be shown near the marker peaks.
	* @see #setMarkerTextType
	* @see #getMarkerTextType
	 */
	public static final int MTT_TEXT = 8;

	/**
	* Percentage values and values will be displayed for the marker text.
	* @see #setMarkerTextType
	* @see #getMarkerTextType
	 */
	public static final int MTT_PERCENT_VAL_VALUES = (MTT_PERCENT_VAL | MTT_VALUES);

	/**
	* Percentage values and text.
	* @see #setMarkerTextType
	* @see #getMarkerTextType
	 */
	public static final int MTT_PERCENT_VAL_TEXT = (MTT_PERCENT_VAL | MTT_TEXT);

	/**
	* Percentage values, values and text.
	* @see #setMarkerTextType
	* @see #getMarkerTextType
	 */
	public static final int MTT_PERCENT_VAL_VALUES_TEXT = (MTT_PERCENT_VAL | MTT_VALUES | MTT_TEXT);

	/**
	* Values and text.
	* @see #setMarkerTextType
	* @see #getMarkerTextType
	 */
	public static final int MTT_VALUES_TEXT = (MTT_VALUES | MTT_TEXT);

	/**
	 * Each string spells the name of the int constant it pairs with. When adding a marker text
	 * type, add both the constant and its string.
	 */
	protected static final String mtt_none = "MTT_NONE";
	protected static final String mtt_values = "MTT_VALUES";
	protected static final String mtt_cum_val = "MTT_CUM_VAL";
	protected static final String mtt_percent_val = "MTT_PERCENT_VAL";
	protected static final String mtt_text = "MTT_TEXT";
	protected static final String mtt_percent_val_values = "MTT_PERCENT_VAL_VALUES";
	protected static final String mtt_percent_val_text = "MTT_PERCENT_VAL_TEXT";
	protected static final String mtt_percent_val_values_text = "MTT_PERCENT_VAL_VALUES_TEXT";
	protected static final String mtt_values_text = "MTT_VALUES_TEXT";

	/**
	* Allows the user to perform no mouse action.
	* @see #setMouseAction
	* @see #getMouseAction
	 */
	public static final int MA_NONE = 0;

	/**
	* Allows the user to zoom in and out of a plot by highlighting and
	* clicking with the selector.
	* @see #setMouseAction
	* @see #getMouseAction
	 */
	public static final int MA_SELECT = 1;

	/**
	* Allows the user to scroll and zoom the graph by using the slider bars provided.
	* @see #setMouseAction
	* @see #getMouseAction
	 */
	public static final int MA_SCROLL_ZOOM = 5;

	/**
	 * The text of each string matches the name of its MA_ constant.
	 */
	protected static final String ma_none = "MA_NONE";
	protected static final String ma_select = "MA_SELECT";
	protected static final String ma_scroll_zoom = "MA_SCROLL_ZOOM";

	/**
	* Scrollbars will never be displayed in the graph.
	 */
	public static final int SP_NEVER = 0;

	/**
	* Scrollbars will be displayed only when required.
	 */
	public static final int SP_AS_NEEDED = 1;

	/**
	* Scrollbars will always be displayed in the graph.
	 */
	public static final int SP_ALWAYS = 2;

	/**
	 * The text of each string matches the name of its SP_ constant.
	 */
	protected static final String sp_never = "SP_NEVER";
	protected static final String sp_as_needed = "SP_AS_NEEDED";
	protected static final String sp_always = "SP_ALWAYS";

	/**
	* Specifies that data for scrolling & zooming will be retrieved from a
	* Cube via the Graph's DataSource.
	* @see #setDataDirectorType
	 */
	public static final int DDT_CUBE = 0;
	
	/**
	* Specifies that data for scrolling & zooming will be retrieved from a
	* relational data source via the Graph's DataSource.
	* @see #setDataDirectorType
	 */
	public static final int DDT_RELATIONAL = 1;
	
	/**
	 * The text of each string matches the name of its DDT_ constant.
	 */
	protected static final String ddt_cube = "DDT_CUBE";
	protected static final String ddt_relational = "DDT_RELATIONAL";
	
	/**
	* Specifies that the appearance of the graph layout will never be set by
	* application logic.
	* @see #setAutoLayout
	 */
	public static final int ACP_NEVER = 0;

	/**
	* Specifies that the appearance of the graph layout will always be set by application logic.
	* @see #setAutoLayout
	 */
	public static final int ACP_ALWAYS = 1;

	/**
	 * The text of each string matches the name of its ACP_ constant.
	 */
	protected static final String acp_never = "ACP_NEVER";
	protected static final String acp_always = "ACP_ALWAYS";

	/**
	* Specifies that the appearance of labels depend on the user
	* control. That is, any data will not affect the appearance of the associated labels.
	* @see #setAutoLabelLayout(int)
	 */
	public static final int AL_NEVER = 0;

	/**
	* Specifies that the appearance of labels depend on the user
	* control, however application logic will determine when the labels
	* cannot be shown on the graph.
	* @see #setAutoLabelLayout(int)
	 */
	public static final int AL_AS_NEEDED = 1;

	/**
	* Specifies that the appearance of the labels will always be set by
	* application logic.
	* @see #setAutoLabelLayout(int)
	 */
	public static final int AL_ALWAYS = 2;

	/**
	 * The text of each string matches the name of its AL_ constant.
	 */
	protected static final String al_never = "AL_NEVER";
	protected static final String al_as_needed = "AL_AS_NEEDED";
	protected static final String al_always = "AL_ALWAYS";

	/**
	* Specifies that component colors are assigned using the series order.
	* @see #setColorMode
	 */
	public static final int COLOR_BY_SERIES = 1;

	/**
	* Specifies that component colors are assigned using the group order
	* @see #setColorMode
	 */
	public static final int COLOR_BY_GROUP = 2;

	/**
	 * The text of each string matches the name of its COLOR_BY_ constant.
	 */
	protected static final String color_by_series = "COLOR_BY_SERIES";
	protected static final String color_by_group = "COLOR_BY_GROUP";

	/**
	 * Component placement scope flag.
	 * @see #setComponentPlacementScope
	 * @see #getComponentPlacementScope
	 */
	public static final int CPS_O1LABEL_SKIP       = 1;

	/**
	 * Component placement scope flag.
	 * @see #setComponentPlacementScope
	 * @see #getComponentPlacementScope
	 */
	public static final int CPS_O1LABEL_ROTATE     = 2;

	/**
	 * Component placement scope flag.
	 * @see #setComponentPlacementScope
	 * @see #getComponentPlacementScope
	 */
	public static final int CPS_O1LABEL_WRAP       = 4;

	/**
	 * Component placement scope flag.
	 * @see #setComponentPlacementScope
	 * @see #getComponentPlacementScope
	 */
	public static final int CPS_O1LABEL_TRUNCATION = 8;

	/**
	 * Component placement scope flag.
	 * @see #setComponentPlacementScope
	 * @see #getComponentPlacementScope
	 */
	public static final int CPS_O1TITLE_ADJUSTMENT = 16;

	/**
	 * Component placement scope flag.
	 * @see #setComponentPlacementScope
	 * @see #getComponentPlacementScope
	 */
	public static final int CPS_Y1TITLE_ADJUSTMENT = 32;

	/**
	 * Component placement scope flag.
	 * @see #setComponentPlacementScope
	 * @see #getComponentPlacementScope
	 */
	public static final int CPS_Y2TITLE_ADJUSTMENT = 64;

	/**
	* Slice/Tick labels will not be displayed.
	* @see #setSliceLabelFormula
	* @see #getSliceLabelFormula
	* @see #setTickLabelFormula
	* @see #getTickLabelFormula
	 */
	public static final int TLT_NONE = 0;

	/**
	* Slice/Tick labels will contain only the member name.
	* @see #setSliceLabelFormula
	* @see #getSliceLabelFormula
	* @see #setTickLabelFormula
	* @see #getTickLabelFormula
	 */
	public static final int TLT_MEMBER = 1;

	/**
	* Slice/tick labels will contain the member and dimension name.
	* @see #setSliceLabelFormula
	* @see #getSliceLabelFormula
	* @see #setTickLabelFormula
	* @see #getTickLabelFormula
	 */
	public static final int TLT_DIM_MEMBER = 2;

	/**
	 * The text of each string matches the name of its TLT_ constant.
	 */
	protected static final String tlt_none = "TLT_NONE";
	protected static final String tlt_member = "TLT_MEMBER";
	protected static final String tlt_dim_member = "TLT_DIM_MEMBER";

	/**
	* Specifies that Zoom/Scroll Bars should be displayed for
	* both axes in a 2D graph, or for the Y and Z axes in a 3D graph.
	* @see #setZoomDirection
	* @see #getZoomDirection
	 */
	public static final int ZD_BOTH_AXES = 0;

	/**
	* Specifies that Zoom/Scroll Bars should be displayed only for the X axis
	* in a 2D graph, or for the Y axis in a 3D graph.
	* @see #setZoomDirection
	* @see #getZoomDirection
	 */
	public static final int ZD_XAXIS_ONLY = 1;

	/**
	* Specifies that Zoom/Scroll Bars should be displayed only for the Y axis
	* in a 2D graph, or for the Z axis in a 3D graph.
	* @see #setZoomDirection
	* @see #getZoomDirection
	 */
	public static final int ZD_YAXIS_ONLY = 2;

	/**
	* Combined group and series limit.
	 */
	public static final int GROUPANDSERIESLIMIT = 10000;

	/**
	* Limit on the series object count.
	 */
	public static final int SERIESOBJECTCOUNTLIMIT = 128;

	/**
	* A Graph Text Component Attribute.  Specifies that All
	* text components of the Graph will be affected.
	 */
	public static final int TEXT_COMPONENTS_ALL = -1;

	/**
	* A Graph Text Component Attribute.  Specifies that No
	* text components of the Graph will be affected.
	 */
	public static final int TEXT_COMPONENTS_NONE = 0;
	
	/**
	* A value for the FontPropertyState property.
	* @see Graph#setFontPropertyState
	*/
	public static final int HONOR_PROPERTIES = 1;
	
	/**
	* A value for the FontPropertyState property.
	* @see Graph#setFontPropertyState
	*/
	public static final int RESET_PROPERTIES = 2;

	/**
	 * The text of each string matches the name of its ZD_ constant.
	 */
	protected static final String zd_both_axes = "ZD_BOTH_AXES";
	protected static final String zd_xaxis_only = "ZD_XAXIS_ONLY";
	protected static final String zd_yaxis_only = "ZD_YAXIS_ONLY";

	protected static final String m_version = "2.6.0.23";
	protected static final String m_version_2_5_0_5 = "2.5.0.5";
	protected static final String m_version_1_5_0_5 = "1.5.0.5";
	/**
	 * the version of the xml which we are loading.
	 */
	String m_fromXMLVersion = "";
	/**
	 * True only while setXML is applying a node, from just after the version default is set until
	 * the last step.
	 */
	boolean m_settingXML = false;

	/**
	 * The perspective object of this graph.
	 *
	 * setXML casts this to PerspectiveBase to switch cascading off and on, so it must be a
	 * PerspectiveBase whenever a node is restored.
	 *
	 * Methods cast this to PerspectiveBase or to Perspective, so it must be an instance of whichever
	 * type a caller uses.
	 *
	 * Stores the PFJ in use
	 */
	protected PFJ m_pfj;

	/**
	 * The DataCallback implements methods for accessing the data.
	 *
	 * setXML passes the DataFilter node straight to this field, so it must be set before such a
	 * node is restored.
	 */
	protected DataCallback m_dataCallback;
	
	protected GraphModel m_graphModel;
	protected GraphController m_graphController;

	/**
	 * The starting limit of 50 lives only in these two fields. displaygroupslimit and
	 * displayserieslimit further down are separate fields with no initialiser, so they start at 0.
	 */
	protected int m_DisplayGroupsLimit =50;
	protected int m_DisplaySeriesLimit =50;

	// This object contains the necessary info for 3D view only
	protected ThreeDViewMatrix m_3DViewMatrix = null;

	/**
	 * The number format callback instance for the graph.
	 */
	protected GraphNumberFormatCallback m_numberFormatCallback;

	/**
	 * The instance of the GraphTypeConverter, which tells whether
	 * the current graph type is a combination type.
	 */
	protected GraphTypeConverter m_converter = null;

	/**
	 * Holds the snapshot drawn by paint while print or preview mode is on; it is null otherwise.
	 */
	protected Image m_offscreenImage = null;
	
	protected boolean m_printOrPreviewMode = false;
	
	protected ToolTipTextCallback m_tooltipCallback = null;
	
	/**
	 * Starts at 0, the value of DDT_CUBE, until a constructor sets it.
	 */
	protected int m_dataDirectorType;
		
	protected boolean m_fontSizeAbsolute = true;
	protected boolean m_isAuto = true;
	/**
	 * m_autoLayout starts at 0, which is ACP_NEVER. m_automaticComponentPlacement also starts at
	 * 0.
	 */
	protected int m_autoLayout;
	protected int m_automaticComponentPlacement;
	/**
	 * Starts at 0, meaning no placement scope flag is set.
	 */
	protected int m_componentPlacementScope =0;
	protected int m_colorMode;
	
	protected DataErrorTextCallback m_dataErrorTextCallback = null;

	/**
	 * False only while setXML or readXML applies a node; it decides whether a data-available event
	 * triggers a recalculation.
	 *
	 * used to disable CWD invoking
	 */
	protected boolean m_invokeCWD = true;
	
	protected GraphBadDogCallback m_badDogCallback = null;
	protected Font m_dataErrorFont = null;

	/**
	 * A GraphTitle for the graph.
	 */
	protected GraphTitle m_Title;
	/**
	 * A GraphSubtitle for the graph.
	 */
	protected GraphSubtitle m_Subtitle;
	/**
	 * A GraphFootnote for the graph.
	 */
	protected GraphFootnote m_Footnote;
	/**
	 * A GraphBackground for the graph.
	 */
	protected GraphBackground m_Background;
	/**
	 * A Connector for the graph.
	 */
	protected Connector m_Connector;
	/**
	 * A DataMarker for the graph.
	 *
	 * getObjectNode calls getXML on each of these descendants without a null check, so every one
	 * must be assigned before the graph state is written. When getXML returns null, that element
	 * is simply left out.
	 */
	protected DataMarker m_DataMarker;
	/**
	 * A TwoDMarker for the graph.
	 */
	protected TwoDMarker m_2DMarker;
	/**
	 * A ThreeDMarker for the graph.
	 */
	protected ThreeDMarker m_3DMarker;
	/**
	 * A AreaMarker for the graph.
	 */
	protected AreaMarker m_AreaMarker;
	/**
	 * A StockMarker for the graph.
	 */
	protected StockMarker m_StockMarker;
	/**
	 * A ParetoLine for the graph.
	 */
	protected ParetoLine m_ParetoLine;
	/**
	 * A DataLine for the graph.
	 */
	protected DataLine m_DataLine;
	/**
	 * A Fitline for the graph.
	 */
	protected Fitline m_Fitline;
	/**
	 * A LegendArea for the graph.
	 */
	protected LegendArea m_LegendArea;
	/**
	 * A LegendMarker for the graph.
	 */
	protected LegendMarker m_LegendMarker;
	/**
	 * A LegendText for the graph.
	 */
	protected LegendText m_LegendText;
	/**
	 * A MarkerText for the graph.
	 */
	protected MarkerText m_MarkerText;
	/**
	 * A PieFeeler for the graph.
	 */
	protected PieFeeler m_PieFeeler;
	/**
	 * A PieLabel for the graph.
	 */
	protected PieLabel m_PieLabel;
	/**
	 * The plot area where all of the data marks are displayed.
	 */
	protected PlotArea m_PlotArea;
	/**
	 * A PieFrame for the graph.
	 */
	protected PieFrame m_PieFrame;
	/**
	 * A QuadrantLine for the graph.
	 */
	protected QuadrantLine m_QuadrantLine;
	/**
	 * A RingTotalLabel for the graph.
	 */
	protected RingTotalLabel m_RingTotalLabel;
	protected Series m_Series;
	/**
	 * A Slice for the graph.
	 */
	protected Slice m_Slice;
	/**
	 * A SliceLabel for the graph.
	 */
	protected SliceLabel m_SliceLabel;
	/**
	 * A SplitDivider for the graph.
	 */
	protected SplitDivider m_SplitDivider;
	/**
	 * A O1Axis for the graph.
	 */
	protected O1Axis m_O1Axis;
	/**
	 * A O1MajorTick for the graph.
	 */
	protected O1MajorTick m_O1MajorTick;
	/**
	 * A O1TickLabel for the graph.
	 */
	protected O1TickLabel m_O1TickLabel;
	/**
	 * A O1Title for the graph.
	 */
	protected O1Title m_O1Title;
	/**
	 * A X1Axis for the graph.
	 */
	protected X1Axis m_X1Axis;
	/**
	 * A X1MajorTick for the graph.
	 */
	protected X1MajorTick m_X1MajorTick;
	/**
	 * A XPanelGrid for the graph.
	 */
	protected XPanelGrid m_XPanelGrid;
	/**
	 * A X1TickLabel for the graph.
	 */
	protected X1TickLabel m_X1TickLabel;
	/**
	 * A X1Title for the graph.
	 */
	protected X1Title m_X1Title;
	/**
	 * A Y1Axis for the graph.
	 */
	protected Y1Axis m_Y1Axis;
	/**
	 * A Y1MajorTick for the graph.
	 */
	protected Y1MajorTick m_Y1MajorTick;
	/**
	 * A YPanelGrid for the graph.
	 */
	protected YPanelGrid m_YPanelGrid;
	/**
	 * A Y1TickLabel for the graph.
	 */
	protected Y1TickLabel m_Y1TickLabel;
	/**
	 * A Y1Title for the graph.
	 */
	protected Y1Title m_Y1Title;
	/**
	 * A Y1ZeroLine for the graph.
	 */
	protected Y1ZeroLine m_Y1ZeroLine;
	/**
	 * A Y2Axis for the graph.
	 */
	protected Y2Axis m_Y2Axis;
	/**
	 * A Y2MajorTick for the graph.
	 */
	protected Y2MajorTick m_Y2MajorTick;
	protected Y1BaseLine m_Y1BaseLine;
	protected Y2BaseLine m_Y2BaseLine;
	/**
	 * A Y2TickLabel for the graph.
	 */
	protected Y2TickLabel m_Y2TickLabel;
	/**
	 * A Y2Title for the graph.
	 */
	protected Y2Title m_Y2Title;
	/**
	 * A Y2ZeroLine for the graph.
	 */
	protected Y2ZeroLine m_Y2ZeroLine;
	/**
	 * A Y3DMarkerGrid for the graph.
	 */
	protected Y3DMarkerGrid m_Y3DMarkerGrid;
	/**
	 * A ZPanelGrid for the graph.
	 */
	protected ZPanelGrid m_ZPanelGrid;
	/**
	 * A ZTickLabel for the graph.
	 */
	protected ZTickLabel m_ZTickLabel;
	/**
	 * A ZTitle for the graph.
	 */
	protected ZTitle m_ZTitle;
	/**
	 * A ThreeDFloor for the graph.
	 */
	protected ThreeDFloor m_3DFloor;
	/**
	 * A ThreeDLeftWall for the graph.
	 */
	protected ThreeDLeftWall m_3DLeftWall;
	/**
	 * A ThreeDRightWall for the graph.
	 */
	protected ThreeDRightWall m_3DRightWall;
	/**
	 * A VolumeMarker for the graph.
	 */
	protected VolumeMarker m_VolumeMarker;

	/**
	 * Covers any loaded component that is not in this perspective
	 *
	 * An object for all components that are not defined.
	 */
	protected UndefinedComponent m_undefined;

	/**
	 * These strings hold the text of a method signature or a method name, not a reference to the
	 * method. Renaming or changing the method leaves them unchanged.
	 */
	private static final String m_method_setMaxBarWidth = "void setMaxBarWidth(int width)";
	private static final String m_method_setMaxTickLabelAutoFontSize = "void setMaxTickLabelAutoFontSize(int size)";
	private static final String m_method_setMinTickLabelAutoFontSize = "void setMinTickLabelAutoFontSize(int size)";
	private static final String m_method_setLegendSeriesCount = "void setLegendSeriesCount(int count)";
	private static final String m_method_setLegendSeriesStart = "void setLegendSeriesStart(int start)";
	private static final String m_method_setLegendScrollbarPresence = "void setLegendScrollbarPresence(int presence)";
	private static final String m_method_notEnoughData = "void notEnoughData(NotEnoughData neData)";
	private static final String m_method_setFontName = "void setFontName(String name)";
	private static final String m_method_setDataErrorFont = "public void setDataErrorFont(Font font)";
	private static final String m_method_setLocalRelationalData = "setLocalRelationalData";
	private static final String m_method_setLocalGridData = "setLocalGridData";		
	private static final String m_method__fillRelationalDataArrays = "_fillRelationalDataArrays";	
	private ResourceBundle localStrings  = null;
	
	/******************************************************************
	These are keys for attributes that Graph maintains.
	*******************************************************************/
	
	private static final String a_autoLayout        = "autoLayout";
	private static final String a_automaticComponentPlacement = "automaticComponentPlacement";
	private static final String a_graphType         = "graphType";
	private static final String a_enabled           = "enabled";
	private static final String a_depthAngle        = "depthAngle";
	private static final String a_depthRadius       = "depthRadius";
	private static final String a_pieDepth          = "pieDepth";
	private static final String a_seriesTooltipLabelType = "seriesTooltipLabelType";
	private static final String a_groupTooltipLabelType = "groupTooltipLabelType";
	private static final String a_markerTooltipType  = "markerTooltipType";
	private static final String a_colorMode          = "colorMode";
	private static final String a_dataDirectorType  = "dataDirectorType";
	private static final String a_dataErrorFontBold = "dataErrorFontBold";
	private static final String a_dataErrorFontItalic = "dataErrorFontItalic";
	private static final String a_dataErrorFontSize = "dataErrorFontSize";
	private static final String a_dataErrorFontTypeface = "dataErrorFontTypeface";
	private static final String a_dataRowShownAsASeries = "dataRowShownAsASeries";
	private static final String a_displayGroups     = "displayGroups";
	private static final String a_displayGroupsLimit     = "displayGroupsLimit";
	private static final String a_displaySeries     = "displaySeries";
	private static final String a_displaySeriesLimit     = "displaySeriesLimit";
	private static final String a_graphicAntialiasing = "graphicAntialiasing";
	private static final String a_group             = "group";
	private static final String a_height			= "height";
	private static final String a_imageSize         = "ImageSize";
	private static final String a_legendScrollbarPresence    = "legendScrollbarPresence";
	private static final String a_legendSeriesCount = "legendSeriesCount";
	private static final String a_legendSeriesStart = "legendSeriesStart";
	private static final String a_lineDataLineDisplayed   = "lineDataLineDisplayed";
	private static final String a_markerDisplayed   = "markerDisplayed";
	private static final String a_markerShapeInLegend   = "markerShapeInLegend";
	private static final String a_maxBarWidth       = "maxBarWidth";
	private static final String a_maxTickLabelAutoFontSize  = "maxTickLabelAutoFontSize";
	private static final String a_minTickLabelAutoFontSize  = "minTickLabelAutoFontSize";	
	private static final String a_mouseActions             = "mouseActions";
	private static final String a_mouseMovingEnabled             = "mouseMovingEnabled";
	private static final String a_paretoBarsConnected ="paretoBarsConnected";
	private static final String a_pieBarSeries		= "pieBarSeries";
	private static final String a_pieRotation       = "pieRotation";
	private static final String a_pieTilt           = "pieTilt";
	private static final String a_scatterDataLineDisplayed           = "scatterDataLineDisplayed";
	private static final String a_series           = "series";
	private static final String a_seriesObjectCount           = "seriesObjectCount";
	private static final String a_scrollbarPresenceGroups   = "scrollbarPresenceGroups";
	private static final String a_scrollbarPresenceSeries   = "scrollbarPresenceSeries";
	private static final String a_startGroup        = "startGroup";
	private static final String a_startColumn      = "startColumn";
	private static final String a_startSeries      = "startSeries";
	private static final String a_startRow        = "startRow";
	private static final String a_textAntialiasing   = "textAntialiasing";
	private static final String a_toolTipDelay       = "toolTipDelay";
	private static final String a_width             = "width";
	private static final String a_zoomDirection      = "zoomDirection";
	protected static final String a_fontSizeAbsolute = "fontSizeAbsolute";
	protected static final String a_frameSizeAutomatic = "frameSizeAutomatic";
	
	private static final String m_updateResourceBundle = "updateResourceBundle";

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
	/**
	 * These fields hold the values that resetToDefault reapplies.
	 */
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
	
	/**
	 * Like the fields above, these have no initialiser. They hold the Java defaults (0, false,
	 * null) until assigned.
	 */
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

	/**
	 * Field initialisers run in declaration order before any constructor body. d_maxBarWidth has
	 * no initialiser, so it is still 0 here and m_maxBarWidth starts at 0. Later writes to
	 * d_maxBarWidth are not copied into this field.
	 */
	protected int m_maxBarWidth = d_maxBarWidth;
    /**
     * Exceptional risers written out with the graph state
     */
    Vector vector = new Vector();

	 /**
	  * remembered font sizes
	  *
	  * font sizes saved by saveFontSizes(), scaled by applyFontSizes()
	  *
	  * Adjustment to scale fonts
	  */
	 private float fontRatio = 0f;
	 private int m_gifFontScaled = 0;
	private int titleFontSize = 0;
	private int subtitleFontSize = 0;
	private int footnoteFontSize = 0;
	private int o1TickLabelFontSize = 0;
	private int x1TickLabelFontSize = 0;
	private int y1TickLabelFontSize = 0;
	private int y2TickLabelFontSize = 0;
	private int zTickLabelFontSize = 0;
	private int legendTextFontSize = 0;
	private int o1TitleFontSize = 0;
	private int x1TitleFontSize = 0;
	private int y1TitleFontSize = 0;
	private int y2TitleFontSize = 0;
	private int zTitleFontSize = 0;
	private int markerTextFontSize = 0;
	private int pieLabelFontSize = 0;
	private int sliceLabelFontSize = 0;
	private int ringTLabelFontSize = 0;

	/**
	 * Private image size defaults of 400 by 400. These are separate from d_imageHeight and
	 * d_imageWidth, which start at 0.
	 *
	 * This is written as DefaultImageSize, separately from the ImageSize taken from
	 * getImageSize(). Both are compared against d_imageWidth and d_imageHeight.
	 *
	 * Reference size of the charts used to scale fonts.
	 */
	private int imageHeight = 400;
	private int imageWidth = 400;

	//WSI : Worksheet Interaction
	private String m_drillDimension = null;

	/**
	 * The <code>BILabelLayout</code> object for this instance of <code>Graph</code>.
	 */
	private BILabelLayout m_biLabelLayout;

	/**
	 * Only read by getViewXML, which returns this reference as it is.
	 */
	private GraphXML _graphXML;

    /**
     * Builds a graph object.
     */
    public Graph() {
	// The default values are set before the view is set up, which reads them.
	_initDefaultValues();	

	// With no DataSource given, the view is set up with null sources and the cube data director
	// type.
	_setupGraphView(null, null, null, DDT_CUBE);
    }

    /**
     * Builds Graph
     */
    public Graph(DataSource dataView) {

	// A data source passed without a type gets DDT_CUBE, the same type the no-argument constructor
	// uses.
	_initDefaultValues();
	_setupGraphView(null, null, dataView, DDT_CUBE);
    }
    /**
     * Builds Graph
     */
    public Graph(DataSource dataView, int dataDirectorType) {

	_initDefaultValues();
	_setupGraphView(null, null, dataView, dataDirectorType);	
    }

    /**
     * Every cast below needs m_pfj to already hold a PerspectiveBase. If m_pfj is null this fails
     * with NullPointerException, and if it holds another type it fails with ClassCastException.
     * Each part is handed this Graph while the fields of later parts are still null. A part's
     * constructor that reads another part's field sees null if that part is created further down
     * the list.
     */
    private void _createComponentObjects() {
	m_Title = new GraphTitle(this);
	m_Subtitle = new GraphSubtitle(this);
	m_Footnote = new GraphFootnote(this);
	// Parts built with a second argument wrap an object taken from the perspective. The others get
	// only this Graph.
	m_DataMarker = new DataMarker(this, ((PerspectiveBase) m_pfj).getLineMarker());   
	m_2DMarker = new TwoDMarker(this, ((PerspectiveBase) m_pfj).getBarRiser());
	m_3DMarker = new ThreeDMarker(this, ((PerspectiveBase) m_pfj).getCubeRiserFace());
	m_AreaMarker = new AreaMarker(this, ((PerspectiveBase) m_pfj).getAreaRiser());
	m_StockMarker = new StockMarker(this, ((PerspectiveBase) m_pfj).getStockRiser());
	m_ParetoLine = new ParetoLine (this);
	m_DataLine = new DataLine(this, ((PerspectiveBase) m_pfj).getLineRiser());
	m_Fitline = new Fitline(this);
	m_Background = new GraphBackground(this);
	m_Connector = new Connector(this);
	m_LegendArea = new LegendArea(this);
	m_LegendMarker = new LegendMarker(this);
	m_LegendText = new LegendText(this);
	m_MarkerText = new MarkerText(this);
	m_PieFeeler = new PieFeeler(this);
	m_PieLabel = new PieLabel(this);
	m_PlotArea = new PlotArea(this, ((PerspectiveBase) m_pfj).getFrame());
	m_PieFrame = new PieFrame(this, ((PerspectiveBase) m_pfj).getPieFrame());
	m_QuadrantLine = new QuadrantLine(this);
	m_RingTotalLabel = new RingTotalLabel(this);
	m_Series = new Series(this);
	m_Slice = new Slice(this, ((PerspectiveBase) m_pfj).getSlice());
    m_SliceLabel = new SliceLabel(this);
	m_SplitDivider = new SplitDivider(this);
    m_O1Axis = new O1Axis(this);
    m_O1MajorTick = new O1MajorTick(this);
    m_O1TickLabel = new O1TickLabel(this);
    m_O1Title = new O1Title(this);
    m_X1Axis = new X1Axis(this);
    m_X1MajorTick = new X1MajorTick(this);
    m_XPanelGrid = new XPanelGrid(this);
    m_X1TickLabel = new X1TickLabel(this);
    m_X1Title = new X1Title(this);
    m_Y1Axis = new Y1Axis(this);
    m_Y1MajorTick = new Y1MajorTick(this);
    m_YPanelGrid = new YPanelGrid(this);
    m_Y1TickLabel = new Y1TickLabel(this);
    m_Y1Title = new Y1Title(this);
    m_Y1ZeroLine = new Y1ZeroLine(this);
    m_Y2Axis = new Y2Axis(this);
    m_Y2MajorTick = new Y2MajorTick(this);
    m_Y1BaseLine = new Y1BaseLine(this);
    m_Y2BaseLine = new Y2BaseLine(this);
    m_Y2TickLabel = new Y2TickLabel(this);
    m_Y2Title = new Y2Title(this);
    m_Y2ZeroLine = new Y2ZeroLine(this);
    m_Y3DMarkerGrid = new Y3DMarkerGrid(this);
    m_ZPanelGrid = new ZPanelGrid(this);
    m_ZTickLabel = new ZTickLabel(this);
	m_ZTitle = new ZTitle(this);
	m_3DFloor = new ThreeDFloor(this);
	m_3DLeftWall = new ThreeDLeftWall(this);
	m_3DRightWall = new ThreeDRightWall(this);
	m_VolumeMarker = new VolumeMarker(this, ((PerspectiveBase) m_pfj).getStockVolumeRiser());
	
	// Built last. Any loaded component that this perspective has no field for goes here.
	m_undefined = new UndefinedComponent(this);
	
    }

  /**
   * Copies every default from GraphDefaultValues into the fields. _setupGraphView reads
   * d_imageWidth, d_imageHeight, d_autoLayout, d_legendSeriesCount and the tick label autofit
   * sizes, so this must run before it.
   */
  private void _initDefaultValues()
  {
    graphType               = GraphDefaultValues.getGraphType();
    enabled                 = GraphDefaultValues.isGraphEnabled();
    depthangle              = GraphDefaultValues.getDepthAngle();
    depthRadius             = GraphDefaultValues.getDepthRadius();
    pieDepth                = GraphDefaultValues.getPieDepth();
    seriesTooltipLabelType  = GraphDefaultValues.getSeriesTooltipLabelType();
    groupTooltipLabelType   = GraphDefaultValues.getGroupTooltipLabelType();
    markerTooltipType       = GraphDefaultValues.getMarkerTooltipType();

    datarowshownasaseries   = GraphDefaultValues.isDataRowShownAsASeries();
    linedatalinedisplayed   = GraphDefaultValues.isLineDataLinedDisplayed();

    pietilt                 = GraphDefaultValues.getPieTilt();
    seriesobjectcount       = GraphDefaultValues.getSeriesObjectCount();

    d_dataDirectorType      = GraphDefaultValues.getDataDirectorType();
    displaygroups           = GraphDefaultValues.getDisplaygroups();
    displaygroupslimit      = GraphDefaultValues.getDisplaygroupslimit();
    displayseries           = GraphDefaultValues.getDisplayseries();
    displayserieslimit      = GraphDefaultValues.getDisplayserieslimit();
    markerdisplayed         = GraphDefaultValues.isMarkerdisplayed();
    markershapeinlegend     = GraphDefaultValues.isMarkershapeinlegend();
    mouseactions            = GraphDefaultValues.getMouseactions();
    mousemovingenabled      = GraphDefaultValues.isMousemovingenabled();
    paretoBarsConnected     = GraphDefaultValues.isParetoBarsConnected();
    pieBarSeries            = GraphDefaultValues.getPieBarSeries();

    pierotation             = GraphDefaultValues.getPierotation();
    scatterdatalinedisplayed= GraphDefaultValues.isScatterdatalinedisplayed();
    scrollbarpresencegroups = GraphDefaultValues.getScrollbarpresencegroups();
    scrollbarpresenceseries = GraphDefaultValues.getScrollbarpresenceseries();
    startgroup              = GraphDefaultValues.getStartgroup();
    startseries             = GraphDefaultValues.getStartseries();
    tooltipdelay            = GraphDefaultValues.getTooltipdelay();
    zoomdirection           = GraphDefaultValues.getZoomdirection();
    fontsizeabsolute        = GraphDefaultValues.isFontsizeabsolute();
    frameSizeAutomatic      = GraphDefaultValues.isFrameSizeAutomatic();

    d_legendSeriesCount     = GraphDefaultValues.getLegendSeriesCount();
    d_legendSeriesStart     = GraphDefaultValues.getLegendSeriesStart();
    d_legendScrollbarPresence= GraphDefaultValues.getLegendScrollbarPresence();

    d_maxBarWidth           = GraphDefaultValues.getMaxBarWidth();
    m_maxBarWidth           = d_maxBarWidth;
    d_maxTickLabelAutoFontSize= GraphDefaultValues.getMaxTickLabelAutoFontSize();
    d_minTickLabelAutoFontSize= GraphDefaultValues.getMinTickLabelAutoFontSize();

    d_imageHeight           = GraphDefaultValues.getImageHeight();
    d_imageWidth            = GraphDefaultValues.getImageWidth();

    d_dataErrorFontBold     = GraphDefaultValues.isDataErrorFontBold();
    d_dataErrorFontItalic   = GraphDefaultValues.isDataErrorFontItalic();
    d_dataErrorFontSize     = GraphDefaultValues.getDataErrorFontSize();
    d_dataErrorFontTypeface = GraphDefaultValues.getDataErrorFontTypeface();

    d_autoLayout            = GraphDefaultValues.getAutoLayout();
    d_colorMode             = GraphDefaultValues.getColorMode();
    
    m_automaticComponentPlacement = GraphDefaultValues.getAutomaticComponentPlacement();
  }
  
  /**
   * Builds the view in dependency order: the PFJ, then the model and controller, then the
   * callbacks, then the settings that go through them, and finally the subcomponents and the XML
   * helper. A null gm or controller is replaced by an adapter. A non-null gm is used as given and
   * ds is not applied to it.
   */
  private void _setupGraphView( GraphModel         gm,
                                GraphController    controller, 
                                DataSource         ds, 
                                int                dataDirectorType )
  {
    // Runs before the PFJ is created, so a missing AWT toolkit fails here with a localized
    // message.
    checkGraphicsEnvironment();
    
    m_pfj = createPFJ();
    
    // The size comes from d_imageWidth and d_imageHeight, which only _initDefaultValues sets. If
    // that has not run first, the view starts at 0 by 0.
    m_pfj.setSize( d_imageWidth, d_imageHeight );
    m_pfj.setResizeBarMode( false );

    m_dataDirectorType = dataDirectorType;

    //set the model--using the default one if none supplied
    if (gm==null)
    {
      // With no model supplied, the adapter is built over ds when there is one, and with no data
      // source otherwise.
      if (ds == null)      
        gm = new GraphModelAdapter(this);
      else
        gm = new GraphModelAdapter(this, ds);
    }    
    m_graphModel = gm; 
    
    // Created only after m_graphModel is assigned, since it receives the chosen model.
    pagingControl = new GraphPagingControl( this, getGraphModel() );    

    //ensure that swap is enabled
    setSwapAllowed(true);

    //default controller, if none supplied.    
    if (controller==null)
      controller = new GraphControllerAdapter(this, gm);
    m_graphController = controller;

    super.setModel(m_graphModel);
    super.setController(m_graphController);

    // m_LegendArea is dereferenced at line 196, so it must be non-null once this call returns.
    _createComponentObjects();
    
    // The number format callback must exist before _setPfjAttributes and before the tooltip
    // callback at line 203, which takes it as an argument.
    m_dataCallback = new DataCallback(gm);
    m_numberFormatCallback = new GraphNumberFormatCallback(this);
    
    m_pfj.setNumberFormatCallBack(m_numberFormatCallback);
    _setPfjAttributes();

    m_LegendArea.setPosition(GraphDefaultValues.getLegendPosition());
    
    setAutoLayout(d_autoLayout);
    
    // Link the CallBack with the Perspective object
    m_pfj.setDataFromCallBack(m_dataCallback);
    
    m_tooltipCallback = new ToolTipTextCallback(this, m_numberFormatCallback);
    m_pfj.setToolTipCallBack(m_tooltipCallback);

    m_pfj.setToolTipDisplay(true);
    // A fixed delay of 100 is used here, not the tooltipdelay default read in _initDefaultValues.
    m_pfj.setToolTipDelay(100);
    m_pfj.setToolTipMode(true);
    
    m_badDogCallback = new GraphBadDogCallback();
    m_pfj.setBadDogCallback(m_badDogCallback);

    // Passes the current value back through the setter so its side effects are applied to the new
    // view.
    setDataRowShownAsASeries(isDataRowShownAsASeries());

    // set the data source on the graph
    setDataSource(getGraphModel().getDataSource());

    setDisplayGroups(0);
    setDisplaySeries(0);
    
    // hide the pagingControl
    pagingControl.setVisible(false);
    
    // Same pattern: the current graph type is reapplied so that the setter's configuration runs
    // once all the callbacks are linked.
    setGraphType( getGraphType() );
    setDataErrorFont(_createDefaultDataErrorFont());

    getFootnote().setHorizontalAlignment(GraphDefaultValues.getFootnoteHorizontalAlignment());
    
    // Only the PFJ is placed in the layout, in the center. The paging control is registered as a
    // subcomponent but not added to the layout here.
    addSubcomponent( m_pfj );
    add( m_pfj, BorderLayout.CENTER );
    addSubcomponent( pagingControl );
    
    updateResourceBundle();

    // Created last, after the graph is fully configured.
    _graphXML = new GraphXML(this);
  
  }

  private void checkGraphicsEnvironment()
  {
    try
    {
      // Throwable is caught so that Errors raised by the toolkit, as well as exceptions, end up as
      // a RuntimeException.
      Toolkit.getDefaultToolkit();
    }
    catch(Throwable t1)
    {
      // localStrings starts out null, so the bundle is loaded before the message is looked up.
      updateResourceBundle();
      String num = "7000";
      String str = getIntlString( num, localStrings );
      // Produces the form "BIB-7000 " followed by the localized text for key "7000".
      throw new RuntimeException(MessageFormat.format("BIB-{0} {1}",
        new String[]{num, str}));
    }

  }

  /**
   * utility method to set the PFJ attributes
   */
  private void _setPfjAttributes()
  {      
    // Switched off here and back on at line 388. New PFJ settings belong between the two calls.
    m_pfj.setRecordUseBits(false);

    // set the color pallette
    setNewColorPalette();

    m_pfj.setUseSampleData(false);
    m_pfj.setTransparentBorderColor( m_pfj.getChartBackground(), true );

    setFontSizeAbsolute( true );

    // turn off console debug messages
    m_pfj.setDisplaySystemConsoleMessages( false );

    // The title is 18, the subtitle 15, and every other text element listed below is 10.
    int DEFAULT_FONT_SIZE = 18;

    // set the default font sizes
    m_pfj.setFontSize( m_pfj.getTitle(), DEFAULT_FONT_SIZE );
    m_pfj.setFontSize( m_pfj.getSubtitle(), 15 );

    m_pfj.setFontSize( m_pfj.getFootnote(), 10 );

    m_pfj.setFontSize( m_pfj.getO1Label(), 10 );
    m_pfj.setFontSize( m_pfj.getX1Label(), 10 );
    m_pfj.setFontSize( m_pfj.getY1Label(), 10 );
    m_pfj.setFontSize( m_pfj.getY2Label(), 10 );
    m_pfj.setFontSize( m_pfj.getO2Label(), 10 );

    m_pfj.setFontSize( m_pfj.getO1Title(), 10 );
    m_pfj.setFontSize( m_pfj.getX1Title(), 10 );
    m_pfj.setFontSize( m_pfj.getY1Title(), 10 );
    m_pfj.setFontSize( m_pfj.getY2Title(), 10 );
    m_pfj.setFontSize( m_pfj.getO2Title(), 10 );

    m_pfj.setFontSize( m_pfj.getLegendText(), 10 );
    m_pfj.setFontSize( m_pfj.getDataText(), 10 );

    m_pfj.setFontSize( m_pfj.getPieLabel(), 10 );
    m_pfj.setFontSize( m_pfj.getPieSliceLabel(), 10 );
    m_pfj.setFontSize( m_pfj.getPieRingLabel(), 10 );
      
    m_pfj.setFontStyle( m_pfj.getFootnote(), 0 );

    // hide the titles and the footnote
    m_pfj.setDisplay( m_pfj.getTitle(),    false ); 
    m_pfj.setDisplay( m_pfj.getSubtitle(), false );
    m_pfj.setDisplay( m_pfj.getFootnote(), false );

    // turn off the depth on the pie chart
    m_pfj.setDepthRadius( 0 );
    m_pfj.setPieDepth( 0 );
    m_pfj.setPieTilt( GraphDefaultValues.getPieTilt() );

    // m_colorMode is kept equal to the value given to the PFJ.
    m_colorMode = GraphDefaultValues.getColorMode();
    m_pfj.setColorMode( m_colorMode );

    m_pfj.setSelectionEnable( 1 );
    m_pfj.setSelectionEnableMove( false );
    m_pfj.setDeadZonePercent( 60 );
      
    m_pfj.setX1MustIncludeZero( true );
    m_pfj.setY1MustIncludeZero( true );
    m_pfj.setY2MustIncludeZero( true );

    m_pfj.setStockCloseSplitDisplay( false );

    m_pfj.setTextJustHoriz( m_pfj.getLegendText(), 0 );
      
    m_pfj.setCurveFitEquationDisplay( false );
      
    {
      int countSeries;
      
      // set the curve fit line color to be the series fill color
      for( countSeries = 0; 
           countSeries < m_pfj.getSeriesLooping(); 
           countSeries++ )
      {
        m_pfj.setFillColor( m_pfj.getCurveFitLineRiser( countSeries ),
                               m_pfj.getFillColor( m_pfj.getSeries( countSeries ) ) );
        m_pfj.setTransparentBorderColor( m_pfj.getCurveFitLineRiser( countSeries ), true );
        m_pfj.setLineWidth( m_pfj.getCurveFitLineRiser( countSeries ), 2 );
      }// end of countSeries looping

    }// end of filling scope

    // set up the default view matrices for 3d.
    m_pfj.setCubeViewerY(GraphDefaultValues.get3DViewMatrixViewerY());
              
    // set up the O1 and O2 label auto-skip
    m_pfj.setO1LabelAutoSkip(1);
    m_pfj.setO2LabelAutoSkip(1);

    // set the legend marker size
    m_pfj.setLegendMarkerSize(GraphDefaultValues.getLegendMarkerSize());

    // set the O1 label auto-angle
    m_pfj.setO1LabelAutoAngle(2);
              
    m_pfj.setAxisTextAutofitMax( d_maxTickLabelAutoFontSize );
    m_pfj.setAxisTextAutofitMin( d_minTickLabelAutoFontSize );
         
    m_pfj.setTextAutofitMax( GraphDefaultValues.getLegendMaxAutoFontSize() );
    m_pfj.setTextAutofitMin( GraphDefaultValues.getLegendMinAutoFontSize() );
      
    // The defaults give the footnote's bottom edge as Y, so the height is subtracted to get the
    // top. For example, Y 100 with height 20 gives a rectangle from y 80 to y 100.
    m_pfj.setRect( m_pfj.getFootnote(),
                      new Rectangle(GraphDefaultValues.getFootnoteRectX(),
                                    GraphDefaultValues.getFootnoteRectY() -
                                    GraphDefaultValues.getFootnoteRectHeight(),
                                    GraphDefaultValues.getFootnoteRectWidth(),
                                    GraphDefaultValues.getFootnoteRectHeight()));      

    // ensure that the legend must scroll
    m_pfj.setLegendScroll( 1 );

    // Uses the copy made in _initDefaultValues, not a fresh read from GraphDefaultValues.
    m_pfj.setLegendSeriesCount(d_legendSeriesCount);

    m_pfj.setTextAntialiasing(GraphDefaultValues.isGraphTextAntialiasing());
    m_pfj.setPrimitiveAntialiasing(GraphDefaultValues.isGraphGraphicAntialiasing());

    m_pfj.setRecordUseBits(true);

    m_pfj.setTextJustVert(m_pfj.getO1Label(), 0);
    
    m_pfj.setTextJustHoriz(m_pfj.getO2Label(), 2);

    // set the graph to extend to the edge of the frame
    m_pfj.setExtendToFrameEdge(true);

    // turn off the default bubble marker
    m_pfj.setUseDefaultBubbleMarker(false);
    
    // set the marker display from the defaults
    m_pfj.setMarkerDisplay(GraphDefaultValues.isMarkerdisplayed());

    // set the 3D cube floor and walls to white
    m_pfj.setFillColor(m_pfj.getCubeFloor(), Color.white);
    m_pfj.setFillColor(m_pfj.getCubeLeftWall(), Color.white);
    m_pfj.setFillColor(m_pfj.getCubeRightWall(), Color.white);
    m_pfj.setLineWidth(m_pfj.getO1AxisLine(),GraphDefaultValues.getO1LineWidth());
    m_pfj.setLineWidth(m_pfj.getX1AxisLine(),GraphDefaultValues.getX1AxisLineWidth());
    m_pfj.setLineWidth(m_pfj.getY1AxisLine(),GraphDefaultValues.getY1AxisLineWidth());
    m_pfj.setLineWidth(m_pfj.getY2AxisLine(),GraphDefaultValues.getY2AxisLineWidth());
    m_pfj.setLineWidth(m_pfj.getO1MajorGrid(),GraphDefaultValues.getO1MajorTickLineWidth());
    m_pfj.setLineWidth(m_pfj.getX1MajorGrid(),GraphDefaultValues.getX1MajorTickLineWidth());
    m_pfj.setLineWidth(m_pfj.getY1MajorGrid(),GraphDefaultValues.getY1MajorTickLineWidth());
    m_pfj.setLineWidth(m_pfj.getY2MajorGrid(),GraphDefaultValues.getY2MajorTickLineWidth());
    m_pfj.setTransparentFillColor(m_pfj.getPieFrame(),GraphDefaultValues.isPieFillTransparent());

       m_pfj.setAutoSkip(m_pfj.getX1Label(), 1);
       m_pfj.setAutoSkip(m_pfj.getY1Label(), 1);
       m_pfj.setAutoSkip(m_pfj.getY2Label(), 1);

      // enable the tooltip timeout
      m_pfj.setToolTipTimeOutEnabled(true);
      
      m_pfj.setStackedDataValueSum(false);
  }

  /**
   * Returns the handle for "component" in the context given by "series"
   * and "group", with the fourth parameter set to 0.
   */
  private ComponentHandle getGraphComponentHandle(int component,
                                                int series,
                                                int group )
  {
    // Convenience overload that passes 0 as the fourth argument.
    return (getGraphComponentHandle(component, series, group, 0));
  }

	/**
	 * Builds the handle for a component id at a series and group, filling in the data row and
	 * column. The mode argument matters only for the area and data line ids, and only its value 3.
	 * Ids with no case get a NotDefined handle with id 64.
	 */
	private ComponentHandle getGraphComponentHandle(int component, int i_series,
		int i_group, int mode)
	{
		ComponentHandle c = null;
		int row;
		int column;
		int group = i_group;
		int series = i_series;

  		// Groups are laid out as columns when rows are shown as series, and as rows otherwise. The
  		// first group index is scaled by the columns per group before it is mapped to a data
  		// access index. For example, with 2 columns per group, group 3 maps from index 6.
  		boolean dataRowShownAsASeries = isDataRowShownAsASeries();

  		if (dataRowShownAsASeries){
  			row = series;
  			column = ((DataFilterImpl)m_dataCallback).getDataAccessColumn (group * ((Perspective)getPFJ()).getNumColumnsInGroup());
  		}    		  		    		  
		else{
			row = ((DataFilterImpl)m_dataCallback).getDataAccessRow (group * ((Perspective)getPFJ()).getNumColumnsInGroup());
			column = series;
		}

	    switch (component)
	    {
	        case 256:
	        case 314:
	        case 316:
		    {
				// mode 3 refers to the group that follows
				switch (mode)
				{
					case 3:
						group = getNextGroup (group);
						break;
				}
				
				// The group may have just moved to the next one, so row and column are worked out
				// again. Without this the handle would mix the new group with the old data cell.
				if (dataRowShownAsASeries){
		  			row = series;
		  			column = ((DataFilterImpl)m_dataCallback).getDataAccessColumn (group * ((Perspective)getPFJ()).getNumColumnsInGroup());
		  		}    		  		    		  
				else{
					row = ((DataFilterImpl)m_dataCallback).getDataAccessRow (group * ((Perspective)getPFJ()).getNumColumnsInGroup());
					column = series;
				}
		
				c = new DataComponentHandle(10, "AreaMarker", m_AreaMarker, row, column, group, series);
		        break;
		    }
	        case 315:
		    {
				// These ids always refer to the next group, whatever the mode. The handle records
				// nextGroup, not the group passed in.
				int nextGroup = getNextGroup (group);
				if (dataRowShownAsASeries){
		  			row = series;
		  			column = ((DataFilterImpl)m_dataCallback).getDataAccessColumn (nextGroup * ((Perspective)getPFJ()).getNumColumnsInGroup());
		  		}    		  		    		  
				else{
					row = ((DataFilterImpl)m_dataCallback).getDataAccessRow (nextGroup * ((Perspective)getPFJ()).getNumColumnsInGroup());
					column = series;
				}
		
				c = new DataComponentHandle(10, "AreaMarker", m_AreaMarker, row, column, nextGroup, series);
		        break;
		    }
		    case 1:
				c = new NonDataComponentHandle(11, "Background", m_Background);
				break;
		    case 301:
		        c = new NonDataComponentHandle(12, "Connector", m_Connector);
		        break;
		    case 258:
		    case 318:
		    {
				// mode 3 refers to the group that follows
				switch (mode)
				{
					case 3:
						group = getNextGroup (group);
						break;
				}
				if (dataRowShownAsASeries){
		  			row = series;
		  			column = ((DataFilterImpl)m_dataCallback).getDataAccessColumn (group * ((Perspective)getPFJ()).getNumColumnsInGroup());
		  		}    		  		    		  
				else{
					row = ((DataFilterImpl)m_dataCallback).getDataAccessRow (group * ((Perspective)getPFJ()).getNumColumnsInGroup());
					column = series;
				}

		        c = new DataComponentHandle(13, "DataLine", m_DataLine, row, column, group, series);
		        break;
		    }
		    case 317:
		    {
				int nextGroup = getNextGroup (group);
				if (dataRowShownAsASeries){
		  			row = series;
		  			column = ((DataFilterImpl)m_dataCallback).getDataAccessColumn (nextGroup * ((Perspective)getPFJ()).getNumColumnsInGroup());
		  		}    		  		    		  
				else{
					row = ((DataFilterImpl)m_dataCallback).getDataAccessRow (nextGroup * ((Perspective)getPFJ()).getNumColumnsInGroup());
					column = series;
				}

		        c = new DataComponentHandle(13, "DataLine", m_DataLine, row, column, nextGroup, series);
		        break;
		    }
		    case 259:
		        c = new DataComponentHandle(14, "DataMarker", m_DataMarker, row, column, group, series);
		        break;
		    case 261:
		    case 262:
		    case 263:
		    {
				// The last argument is 1 when rows are shown as series. The group handles below
				// use the opposite value, 0.
				c = new SeriesComponentHandle(15, "Fitline", m_Fitline, series, (isDataRowShownAsASeries()?1:0));			
				break;
		    }
		    case 3:
		    	c = new NonDataComponentHandle (2, "Footnote", m_Footnote);
		        break;
		    case 4:
		    	c = new NonDataComponentHandle (1, "Subtitle", m_Subtitle);
		        break;
		    case 5:
		    	c = new NonDataComponentHandle (0, "Title", m_Title);
		        break;
		    case 12:
		        c = new NonDataComponentHandle(16, "LegendArea", m_LegendArea);
		        break;
		    case 13:
		        c = new SeriesComponentHandle(17, "LegendMarker", m_LegendMarker, series, (isDataRowShownAsASeries()?1:0));
		        break;
		    case 14:
		       	// For graph type 12 the legend text gets a NotDefined handle (id 64) that still
		       	// carries the legend text object.
		       	if ( getGraphType() != 12 )
				    c = new SeriesComponentHandle(18, "LegendText", m_LegendText, series, (isDataRowShownAsASeries()?1:0));
				else
			        c = new NonDataComponentHandle(64, "NotDefined", m_LegendText);
		        break;
		    case 260:
		    	c = new DataComponentHandle(21, "MarkerText", m_MarkerText, row, column, group, series);
		        break;
		    case 269:
		    	c = new NonDataComponentHandle(22, "O1Axis", m_O1Axis);
		        break;
		    case 271:
		        c = new NonDataComponentHandle(23, "O1MajorTick", m_O1MajorTick);
		        break;
		    case 270:
		        // The group index is scaled by the columns per group, as for the data cell above.
		        c = new GroupComponentHandle(24, "O1TickLabel", m_O1TickLabel, group, (isDataRowShownAsASeries()?0:1), group * ((Perspective)getPFJ()).getNumColumnsInGroup());
		        break;
		    case 8:
		        c = new NonDataComponentHandle(25, "O1Title", m_O1Title);
		        break;
		    case 294:
		        c = new DataComponentHandle(26, "PieFeeler", m_PieFeeler, row, column, group, series);
		        break;
		    case 302:
		        c = new NonDataComponentHandle(27, "PieFrame", m_PieFrame);
		        break;
		    case 296:
			    c = new GroupComponentHandle(28, "PieLabel", m_PieLabel, group, (isDataRowShownAsASeries()?0:1), group * ((Perspective)getPFJ()).getNumColumnsInGroup());
		        break;
		    case 2:
		    case 15:
		    case 16:
		        c = new NonDataComponentHandle(29, "PlotArea", m_PlotArea);
		        break;
		    case 328:
		    case 329:
		        c = new NonDataComponentHandle(30, "QuadrantLine", m_QuadrantLine);
		        break;
		    case 298:
		    case 299:
		    case 300:
		        c = new DataComponentHandle(32, "Slice", m_Slice, row, column, group, series);
		        break;
		    case 295:
		    	c = new DataComponentHandle(33, "SliceLabel", m_SliceLabel, row, column, group, series);
		        break;
		    case 17:
		        c = new NonDataComponentHandle(34, "SplitDivider", m_SplitDivider);
		        break;
		    case 303:
		    case 306:
		    case 307:
		    case 308:
		    case 319:
		    case 320:
		    case 321:
		    case 322:
		    	c = new DataComponentHandle(35, "StockMarker", m_StockMarker, row, column, group, series);
		        break;
		    case 514:
		        c = new NonDataComponentHandle(36, "ThreeDFloor", m_3DFloor);
		        break;
		    case 515:
		        c = new NonDataComponentHandle(37, "ThreeDLeftWall", m_3DLeftWall);
		        break;
			case 277:
			case 312:
			case 313:
			case 331:
			case 334:
			case 335:
		        c = new DataComponentHandle(40, "TwoDMarker", m_2DMarker, row, column, group, series);
		        break;
		    case 517:
		        c = new DataComponentHandle(38, "ThreeDMarker", m_3DMarker, row, column, group, series);
		        // In graph type 12 the 3D marker is not treated as a series component.
		        if ( getGraphType() == 12 )
		        {
		            ((DataComponentHandle)c).setSeriesComponent(false);
		        }
				break;
		    case 516:
		        c = new NonDataComponentHandle(39, "ThreeDRightWall", m_3DRightWall);
		        break;
		    case 279:
		        c = new NonDataComponentHandle(41, "X1Axis", m_X1Axis);
		        break;
		    case 281:
		        c = new NonDataComponentHandle(42, "X1MajorTick", m_X1MajorTick);
		        break;
		    case 280:
		        c = new NonDataComponentHandle(43, "X1TickLabel", m_X1TickLabel);
		        break;
		    case 10:
		        c = new NonDataComponentHandle(44, "X1Title", m_X1Title);
		        break;
		    case 525:
		    case 529:
		        c = new NonDataComponentHandle(45, "XPanelGrid", m_XPanelGrid);
		        break;
		    case 283:
		        c = new NonDataComponentHandle(46, "Y1Axis", m_Y1Axis);
		        break;
		    case 285:
		        c = new NonDataComponentHandle(47, "Y1MajorTick", m_Y1MajorTick);
		        break;
		    case 284:
		        c = new NonDataComponentHandle(48, "Y1TickLabel", m_Y1TickLabel);
		        break;
		    case 6:
		        c = new NonDataComponentHandle(49, "Y1Title", m_Y1Title);
		        break;
		    case 292:
		        c = new NonDataComponentHandle(50, "Y1ZeroLine", m_Y1ZeroLine);
		        break;
		    case 287:
		        c = new NonDataComponentHandle(51, "Y2Axis", m_Y2Axis);
		        break;
		    case 289:
		        c = new NonDataComponentHandle(52, "Y2MajorTick", m_Y2MajorTick);
		        break;
		    case 288:
		        c = new NonDataComponentHandle(53, "Y2TickLabel", m_Y2TickLabel);
		        break;
		    case 7:
		        c = new NonDataComponentHandle(54, "Y2Title", m_Y2Title);
		        break;
		    case 293:
		        c = new NonDataComponentHandle(55, "Y2ZeroLine", m_Y2ZeroLine);
		        break;
		    case 519:
		        c = new NonDataComponentHandle(56, "Y3DMarkerGrid", m_Y3DMarkerGrid);
		        break;
		    case 527:
		    case 530:
		        c = new NonDataComponentHandle(57, "YPanelGrid", m_YPanelGrid);
		        break;
		    case 526:
		    case 528:
		        c = new NonDataComponentHandle(58, "ZPanelGrid", m_ZPanelGrid);
		        break;
		    case 274:
		        c = new SeriesComponentHandle(59, "ZTickLabel", m_ZTickLabel, series, (isDataRowShownAsASeries()?1:0));
		        break;
		    case 9:
		        c = new NonDataComponentHandle(60, "ZTitle", m_ZTitle);
		        break;
		    case 473:
		    case 474:
		    case 475:
		    case 476:
		    {
		        c = new DataComponentHandle(63, "ParetoLine", m_ParetoLine, row, column, group, series);
				break;
		    }
		    case 297:
		    {
				c = new GroupComponentHandle(62, "RingTotalLabel", 
				      m_RingTotalLabel, group, (isDataRowShownAsASeries()?0:1), group * ((Perspective)getPFJ()).getNumColumnsInGroup());
				break;
		    }
		    case 310:
		    {
		        // A volume marker handle is never a series component.
		        c = new DataComponentHandle(61, "VolumeMarker", m_VolumeMarker, row, column, group, series);
		        ((DataComponentHandle)c).setSeriesComponent(false);
			    break;
		    }
		    case 332:
		    case 333:
		        // Reuses id 32 and the Slice name, but as a series handle with no row, column or
		        // group.
		        c = new SeriesComponentHandle(32, "Slice", m_Slice, series, (isDataRowShownAsASeries()?1:0));
				break;
		    default:
				c = new NonDataComponentHandle(64, "NotDefined", m_undefined);
	    }

	    return c;
	}
	
	/**
	 * Returns the group after the given one, wrapping to 0 past the last. For example, with 5
	 * groups, 4 gives 0 and 2 gives 3.
	 */
	private int getNextGroup (int i_groupValue)
	{   
		int i_rows = 0;

		try
		{
			// When rows are shown as series, groups run along the columns, so the column count
			// bounds them.
			if (isDataRowShownAsASeries ())
				i_rows = getColumnCount() ;
			else
				i_rows = getRowCount();
			// If the count lookup throws, the increment never runs and the given group is returned
			// unchanged.
			if (++i_groupValue >= i_rows)
				i_groupValue = 0;
		}
		catch (EdgeOutOfRangeException e)
		{
		}

		return i_groupValue;
	}    
	
	/**
	 * Sets whether the legend shows the marker shape, depending on the graph type.
	 */
	private void _setMarkerShapeInLegend()
	{
		// The explicit type ranges are checked before the combination test. A combination type
		// that falls in one of these ranges follows the range rule.
		int graphType = getGraphType();
		
		// these graph types always show the marker shape in the legend
		if ( (graphType >= 61 &&
			 graphType <= 64) ||
			 (graphType >= 89 &&
			 graphType <= 92) ||
			 (graphType >= 65 &&
			 graphType <= 66) )
		{
			setMarkerShapeInLegend(true);
		}
		// these graph types show the marker shape only when the marker is displayed
		else if ( (graphType >= 41 &&
				  graphType <= 47) ||
				  (graphType >= 67 &&
				  graphType <= 69) ||
	  	          (graphType == PARETO) )
	  	{
			setMarkerShapeInLegend(isMarkerDisplayed());
		}
		// combination types can determine if the marker is displayed
		else if ((m_converter != null) && (m_converter.isCombinationType()))
		{
			setMarkerShapeInLegend(isMarkerDisplayed());
		}
		// for everything else the marker shape is not shown in the legend
		else
		{
			setMarkerShapeInLegend(false);
		}	
	}

	/**
	 * Sets the vertical justification of an X1, Y1 or Y2 axis title from its rotation and its axis
	 * side. Each axis answers to two index values. Other indexes change nothing.
	 */
	void autoSetAxisTitleVerticalAlignment(int index) {
	    IdentObj eo_Title = null, eo_Axis = null;
	    switch(index) {
		case 10:
		case 2003:
		    eo_Title = ((PerspectiveBase)m_pfj).getX1Title();
		    eo_Axis = ((PerspectiveBase)m_pfj).getX1Axis();
		    break;
		case 6:
		case 2004:
		    eo_Title = ((PerspectiveBase)m_pfj).getY1Title();
		    eo_Axis = ((PerspectiveBase)m_pfj).getY1Axis();
		    break;
		case 7:
		case 2005:
		    eo_Title = ((PerspectiveBase)m_pfj).getY2Title();
		    eo_Axis = ((PerspectiveBase)m_pfj).getY2Axis();
		    break;
		default: // other settings require no change of axis text vert alignment
		    return;
	    }
	    // For graph types 93 and 94 only rotations 1 and 2 change the title. The axis side is not
	    // consulted.
	    if ( (((Perspective)m_pfj).getGraphType() >= 93) &&
		(((Perspective)m_pfj).getGraphType() <= 94) ) {
		switch (((PerspectiveBase)m_pfj).getTextRotation(eo_Title)) {
		case 1: 
		    ((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 2);
		    break;
		case 2: 
		    ((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 0);
		    break;
		default:
		    break;
		}
	    } else
	    if (((PerspectiveBase)m_pfj).getAxisSide(eo_Axis) == 2) {
		((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 1);
	    } else {
		// Rotations 0 and 1 give 0 on side 0, and 2 otherwise. Rotation 2 gives 0 on side 1, and 2
		// otherwise. Any other rotation gives 1.
		switch (((PerspectiveBase)m_pfj).getTextRotation(eo_Title)) {
		case 0: 
		case 1:
		    if (((PerspectiveBase)m_pfj).getAxisSide(eo_Axis) == 0)
			((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 0);
		    else
			((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 2);
		    break;
		case 2: 
		    if (((PerspectiveBase)m_pfj).getAxisSide(eo_Axis) == 1)
			((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 0);
		    else
			((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 2);
		    break;
		default:
		    ((PerspectiveBase)m_pfj).setTextJustVert(eo_Title, 1);
		    break;
		}
	    }
    }

	  /**
	   * Fires an AlertEvent.
	   * @param  alertType  number indicating the type of alert.
	   */
	  protected void processAlertEvent(int alertType)
	  {
		// One event object is shared by every alert listener.
		AlertEvent alertEvent = new AlertEvent(this, alertType);
		// The listener list holds pairs of listener class and listener. Stepping back by 2 from
		// the end visits every pair, last added first. Only entries registered as AlertListener
		// are called.
		Object[] listeners = listenerList.getListenerList();
		for (int index = listeners.length-2; index>=0; index-=2)
		{
			// The AlertListener class is looked up on first use and kept in the static field for
			// later calls.
			if (listeners[index] == (class$oracle$dss$dataView$AlertListener==null ? (class$oracle$dss$dataView$AlertListener = loadClass("oracle.dss.dataView.AlertListener")) : class$oracle$dss$dataView$AlertListener)) {
		      ((AlertListener)listeners[index+1]).alert(alertEvent);
		    }
		}  
	  }

	  // cached AlertListener class
	  static Class class$oracle$dss$dataView$AlertListener;
	
	  /**
	   * Protected routine to see if the graph type is a pie chart.
	   * @return true if it is a pie chart,false otherwise
	   */
	  protected boolean isPie (int i_graphType) {
	  	
	  	// Pie types are 55 through 60 inclusive.
	  	if (i_graphType>=55 && i_graphType<=60) {
	  		return true;
	  	}
	  	
	  	return false;
	  }	
	  /**
	   * Tells whether the graph type is a dual y type.
	   */
	  protected boolean isDualY (int i_graphType) {
	  	boolean b_isDualY = false;
		// Only the listed graph types count as dual Y. Any other value, including unknown ones,
		// gives false.
		switch (i_graphType) {
		case 19:
		case 20:
		case 21:
		case 22:
		case 26:
		case 27:
		case 28:
		case 29:
		case 34:
		case 43:
		case 44:
		case 45:
		case 46:
		case 62:
		case 91:
			b_isDualY = true;
			break;
		default:	
			b_isDualY = false;
		}
			
		return b_isDualY;
      }
	  
	/**
	 * Creates a Perspective.
	 * @return the new perspective.
	 */
	protected PFJ createPFJ()
	{
		// The label layout is kept in a field as well as handed to the perspective, so the graph
		// can reach it later.
		PFJ pfj = new PFJ();
		m_biLabelLayout = new BILabelLayout(this); 
		((Perspective)pfj).setAutoLabelLayout(m_biLabelLayout);
		return pfj;
	}
	
	protected void firePropertyChange (Object source, 
		String property, Object oldValue, Object newValue)
	{
		// The source argument is not passed on. Listeners see boundSupport's own source.
		boundSupport.firePropertyChange(property, oldValue, newValue);
	}   	
	
	/**
	 * A pie frame rectangle, when one exists, is applied to the pie frame only. The plain frame is
	 * tried only when there is no pie rectangle, and nothing is set if both are null.
	 */
	protected void setFrameSize(int frameSize) {
	    int legendPos = m_LegendArea.getPosition();
	    Rectangle pieRect = getPieFrameRect(frameSize, legendPos);
	    if (pieRect != null) {
		// The y value is moved down by the height before it is stored. For example, x 10, y 200,
		// width 100, height 50 is stored with y 150.
		pieRect = new Rectangle(pieRect.x, pieRect.y-pieRect.height,
					pieRect.width, pieRect.height);
		((PerspectiveBase)m_pfj).setRect(((PerspectiveBase)m_pfj).getPieFrame(), pieRect);
	    } else {
		Rectangle frameRect = getFrameRect(frameSize, legendPos);
		if (frameRect != null) {
		    // Same y shift as for the pie frame.
		    frameRect = new Rectangle(frameRect.x, frameRect.y-frameRect.height,
					      frameRect.width, frameRect.height);
		    ((PerspectiveBase)m_pfj).setRect(((PerspectiveBase)m_pfj).getFrame(), frameRect);
		}
	    }
	}

  /**
   * Returns null for any arrangement not listed or any matLevel outside 0 to 3. Moving from level
   * 0 to 1 changes only y. Level 2 narrows the width and increases the height. Level 3 keeps the
   * level 2 size and moves x.
   */
  protected Rectangle getPieFrameRect(int chartArrangement, int matLevel) {
    Rectangle rect = null;
    switch (chartArrangement) {
    case 55:
    case 56:
    case 57:
    case 58:
    case 59:
    case 60:

      switch (matLevel) {
      case 0:
        rect = new Rectangle(-15405, 9518, 30540, 22481);
        break;
      case 1:
        rect = new Rectangle(-15405, 11795, 30540, 22481);
        break;
      case 2:
        rect = new Rectangle(-15405, 11795, 24864, 24992);
        break;
      case 3:
        rect = new Rectangle(-9459, 11795, 24864, 24992);
      }
      break;
    case 93:
    case 94:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-15405, 9460, 27459, 22131);
        break;
      case 1:
        rect = new Rectangle(-15405, 11735, 27459, 22131);
        break;
      case 2:
        rect = new Rectangle(-15405, 11735, 21729, 24934);
        break;
      case 3:
        rect = new Rectangle(-9135, 11737, 21729, 24934);
      }
      break;
    }
    return rect;
  }

  /**
   * Returns null for unlisted arrangements, and for matLevel outside 0 to 3 except where noted
   * below.
   */
  protected Rectangle getFrameRect(int chartArrangement, int matLevel) {
    Rectangle rect = null;
    switch (chartArrangement) {
    case 17:
    case 18:
    case 23:
    case 61:
    case 76:
    case 89:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-11360, 9460, 26540, 19912);
        break;
      case 1:
        rect = new Rectangle(-11360, 11807, 26540, 19912);
        break;
      case 2:
        rect = new Rectangle(-11360, 11807, 20811, 22814);
        break;
      case 3:
        rect = new Rectangle(-5459, 11778, 20811, 22814);
      }
      break;
    case 19:
    case 20:
    case 21:
    case 22:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 62:
    case 91:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-11360, 9460, 23567, 19912);
        break;
      case 1:
        rect = new Rectangle(-11360, 11807, 23567, 19912);
        break;
      case 2:
        rect = new Rectangle(-11360, 11807, 17190, 22814);
        break;
      case 3:
        rect = new Rectangle(-5459, 11778, 17190, 22814);
      }
      break;
    case 24:
    case 25:
    case 30:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-10604, 9460, 25729, 19854);
        break;
      case 1:
        rect = new Rectangle(-10604, 11807, 25729, 19854);
        break;
      case 2:
        rect = new Rectangle(-10604, 11807, 20054, 22814);
        break;
      case 3:
        rect = new Rectangle(-4648, 11807, 20054, 22814);
      }
      break;
    case 26:
    case 27:
    case 28:
    case 29:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-10604, 7708, 25729, 18277);
        break;
      case 1:
        rect = new Rectangle(-10604, 10006, 25729, 18277);
        break;
      case 2:
        rect = new Rectangle(-10604, 10006, 20054, 21013);
        break;
      case 3:
        rect = new Rectangle(-4648, 10006, 20054, 21013);
      }
      break;
    case 65:
    case 67:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-13677, 9577, 28108, 21781);
        break;
      case 1:
        rect = new Rectangle(-13677, 11735, 28108, 21781);
        break;
      case 2:
        rect = new Rectangle(-13677, 11735, 21837, 23824);
        break;
      case 3:
        rect = new Rectangle(-7945, 11735, 21837, 23824);
      }
      break;
    // Arrangements 70 and 71 ignore matLevel.
    case 70:
      rect = new Rectangle(-11792, 11807, 26972, 22814);
      break;
    case 71:
      rect = new Rectangle(-11792, 11807, 23567, 22814);
      break;
    case 88:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-11360, 9518, 22540, 20496);
        break;
      case 1:
        rect = new Rectangle(-11360, 11807, 22540, 20496);
        break;
      // Level 2 and every value other than 0, 1 and 3 fall to the default rect here, so 88 never
      // returns null.
      case 3:
        rect = new Rectangle(-5459, 11778, 17190, 23474);
        break;
      default:
        rect = new Rectangle(-11360, 11807, 17190, 23474);
      }
      break;
    }
    return rect;
  }

  void 
	  adjustTitlesForLegendAlongEdge(int legendPosition, boolean onEdge)
	  {
	    // Starts from the default rects on every call, so repeated calls do not add up. When
	    // onEdge is false, or the position is not 0 to 3, the defaults are restored unchanged.
	    Rectangle titleRect = 
	      new Rectangle(GraphDefaultValues.getTitleRectX(), 
	      GraphDefaultValues.getTitleRectY(), 
	      GraphDefaultValues.getTitleRectWidth(), 
	      GraphDefaultValues.getTitleRectHeight());
	    Rectangle subtitleRect = 
	      new Rectangle(GraphDefaultValues.getSubtitleRectX(), 
	      GraphDefaultValues.getSubtitleRectY(), 
	      GraphDefaultValues.getSubtitleRectWidth(), 
	      GraphDefaultValues.getSubtitleRectHeight());
	    Rectangle footnoteRect = 
	      new Rectangle(GraphDefaultValues.getFootnoteRectX(), 
	      GraphDefaultValues.getFootnoteRectY(), 
	      GraphDefaultValues.getFootnoteRectWidth(), 
	      GraphDefaultValues.getFootnoteRectHeight());
	    Rectangle legendDesiredSize;
	    if (onEdge) {
	      legendDesiredSize = getLegendArea().getRect();
	      if (legendPosition == 0) {
	        // Moves the title and subtitle by the legend height. For position 1 only the footnote
	        // moves.
	        titleRect.y -= legendDesiredSize.height;
	        subtitleRect.y -= legendDesiredSize.height;
	      } else if (legendPosition == 1)
	      {
	        footnoteRect.y += legendDesiredSize.height;
	      } else if (legendPosition == 3) {
	        titleRect.width -= legendDesiredSize.width;
	        subtitleRect.width -= legendDesiredSize.width;
	        footnoteRect.width -= legendDesiredSize.width;
	        // Centres the narrowed rect in the span to the right of the legend, taking the full
	        // span as 32000 wide from -16000. For example, legend width 4000 and title width 20000
	        // give x = -16000 + 4000 + (28000 - 20000) / 2 = -8000.
	        titleRect.x = (-16000 + legendDesiredSize.width + (32000 - legendDesiredSize.width - titleRect.width) / 2);
	        subtitleRect.x = (-16000 + legendDesiredSize.width + (32000 - legendDesiredSize.width - subtitleRect.width) / 2);
	        footnoteRect.x = (-16000 + legendDesiredSize.width + (32000 - legendDesiredSize.width - footnoteRect.width) / 2);
	      } else if (legendPosition == 2) {
	        titleRect.width -= legendDesiredSize.width;
	        subtitleRect.width -= legendDesiredSize.width;
	        footnoteRect.width -= legendDesiredSize.width;
	        // Centres the rect in the span left of the legend. With the same numbers, x = -16000 +
	        // 4000 = -12000.
	        titleRect.x = (-16000 + (32000 - legendDesiredSize.width - titleRect.width) / 2);
	        subtitleRect.x = (-16000 + (32000 - legendDesiredSize.width - subtitleRect.width) / 2);
	        footnoteRect.x = (-16000 + (32000 - legendDesiredSize.width - footnoteRect.width) / 2);
	      }
	    }
	    ((GraphTitle)getTitle()).setRect(titleRect);
	    ((GraphSubtitle)getSubtitle()).setRect(subtitleRect);
	    ((GraphFootnote)getFootnote()).setRect(footnoteRect);
	    ((GraphTitle)getTitle()).setRectDefault(true);
	    ((GraphSubtitle)getSubtitle()).setRectDefault(true);
	    ((GraphFootnote)getFootnote()).setRectDefault(true);
	  }

  /**
   * 2 is the default reset level.
   */
  public void resetToDefault() {
    resetToDefault(2);
  }

  public void placeComponents() {
  }

  public void resetToDefault(int reset) {
    // Valid range is 0 to 4. Values outside it, and 0, are logged and ignored with nothing
    // changed.
    if ((reset < 0) || (reset > 4)) {
      getErrorHandler().log("invalid reset argument", getClass().getName(), "resetToDefault(int reset)");

      return;
    }

    if (reset == 0) {
      getErrorHandler().log("attempt to reset to default with argument of RESET_NONE", getClass().getName(), "resetToDefault(int reset)");

      return;
    }

    resetToDefault(reset, "2.6.0.23");
  }

  protected void resetToDefault(int reset, String VERSION) {
    int cwdWasOff = 0;

    // Records whether m_invokeCWD was already off on entry. It is switched off for the rest of the
    // reset and switched back on at the end only if this call turned it off, so a reset running
    // inside another one leaves it off.
    if (!m_invokeCWD)
      cwdWasOff = 1;
    else {
      m_invokeCWD = false;
    }
    // The XML state is reset before the superclass reset and everything that follows.
    _graphXML.resetGraphXML(reset);

    super.resetToDefault(reset);

    // Full resets rebuild the model and controller. The model comes first because the controller
    // and the new DataCallback are built on it. The old controller is cleaned up before it is
    // replaced.
    if ((reset == 4) || (reset == 2)) {
      setDataErrorTextCallback(null);
      m_graphModel = new GraphModelAdapter(this);
      removeErrorHandler();
      m_graphController.cleanUp();
      m_graphController = new GraphControllerAdapter(this, m_graphModel);
      setModel(m_graphModel);
      setController(m_graphController);
      m_dataCallback = new DataCallback(m_graphModel);
      setDataSource(new LocalDataSource());
    } else if ((reset == 3) || (reset == 1)) {
      getGraphController().setSelectedObject(null);
      getGraphStyleManager().setUIBundle(this, null);
      getGraphStyleManager().setBundles(this, null);
      getGraphFormatManager().setUIBundle(this, null);
      getGraphFormatManager().setBundles(this, null);
      setDirty(true);
    }
    destroyAllExceptionalRisers();

    setFrameSizeAutomatic(frameSizeAutomatic);

    setAutoLayout(d_autoLayout);

    // The callbacks and attributes are applied after restoreDefaults, so they are the values left
    // in place.
    m_pfj.restoreDefaults();
    m_pfj.setNumberFormatCallBack(m_numberFormatCallback);
    _setPfjAttributes();

    m_LegendArea.resetToDefault();

    m_dataDirectorType = d_dataDirectorType;

    // Installed here, after the reset branch, because m_dataCallback may have just been replaced
    // for reset 2 or 4.
    m_pfj.setDataFromCallBack(m_dataCallback);
    m_pfj.setToolTipCallBack(m_tooltipCallback);
    m_pfj.setToolTipDisplay(true);
    m_pfj.setToolTipDelay(100);
    m_pfj.setToolTipMode(true);

    // The current and the default image size are both taken from the d_ fields.
    setImageSize(new Dimension(d_imageWidth, d_imageHeight));

    setDefaultImageSize(new Dimension(d_imageWidth, d_imageHeight));

    m_pfj.setBadDogCallback(m_badDogCallback);
    // Writes back the current value so it passes through the setter again after the reset above.
    setDataRowShownAsASeries(isDataRowShownAsASeries());

    setDataErrorFont(_createDefaultDataErrorFont());

    // Counts are reset to 0, and the group and series limits are both set to 50.
    setDisplayGroups(0);
    setDisplaySeries(0);
    setDisplayGroupsLimit(50);
    setDisplaySeriesLimit(50);

    getMarkerText().resetToDefault();

    getSliceLabel().resetToDefault();

    getX1Axis().resetToDefault();

    getY1Axis().resetToDefault();

    getY2Axis().resetToDefault();

    pagingControl.setVisible(false);

    setMaxBarWidth(d_maxBarWidth);

    setGraphType(17);

    setSwapAllowed(true);

    setSeriesTooltipLabelType(seriesTooltipLabelType);
    setGroupTooltipLabelType(groupTooltipLabelType);
    setMarkerTooltipType(markerTooltipType);

    ((GraphTitle)getTitle()).setText("");
    ((GraphSubtitle)getSubtitle()).setText("");
    ((GraphFootnote)getFootnote()).setText("");
    ((GraphTitle)getTitle()).setRectDefault(true);
    ((GraphSubtitle)getSubtitle()).setRectDefault(true);
    ((GraphFootnote)getFootnote()).setRectDefault(true);
    getFootnote().setHorizontalAlignment(GraphDefaultValues.getFootnoteHorizontalAlignment());

    getO1Title().setText("");
    getX1Title().setText("");
    getY1Title().setText("");
    getY2Title().setText("");
    getZTitle().setText("");

    getSeries().setDefaultMarkerShape(GraphDefaultValues.getSeriesDefaultMarkerShape());

    getSeries().setDefaultMarkerType(GraphDefaultValues.getSeriesDefaultMarkerType());

    getSeries().setDefaultLineWidth(GraphDefaultValues.getSeriesDefaultLineWidth());

    getSeries().setDefaultAssignedToY2(GraphDefaultValues.getSeriesDefaultAssignedToY2());

    getSeries().setDefaultFitlineType(GraphDefaultValues.getSeriesDefaultFitlineType());

    Color seriesDefaultColor = null;
    String defaultColor = GraphDefaultValues.getSeriesDefaultColor();

    // An empty default color string leaves the series default color null. Any other value is
    // parsed as a hex int.
    if (defaultColor.equals(""))
      seriesDefaultColor = null;
    else {
      seriesDefaultColor = new Color(BaseGraphComponent.hexStringToInt(defaultColor));
    }

    getSeries().setDefaultColor(seriesDefaultColor);

    if (VERSION.equals("2.5.0.5")) {
      resetDefaultsFrom_2_6_0_23_To_2_5_0_5();
    }

    if (VERSION.equals("1.5.0.5")) {
      resetDefaultsFrom_2_6_0_23_To_2_5_0_5();
      resetDefaultsFrom_2_5_0_5_To_1_5_0_5();
    }

    // Only the call that turned m_invokeCWD off turns it back on and asks m_pfj for a single
    // recalc once every setting above is in place.
    if (cwdWasOff == 0) {
      m_invokeCWD = true;

      m_pfj.needRecalc();
    }
  }

  protected void resetDefaultsFrom_2_6_0_23_To_2_5_0_5()
  {
    getLegendArea().setAutomaticPlacement(0);

    setPieDepth(30);

    setPieTilt(10);

    setMouseMovingEnabled(true);

    Color gray = new Color(204, 204, 204);
    m_pfj.setFillColor(m_pfj.getCubeFloor(), gray);
    m_pfj.setFillColor(m_pfj.getCubeLeftWall(), gray);
    m_pfj.setFillColor(m_pfj.getCubeRightWall(), gray);

    getFootnote().setHorizontalAlignment(4);

    // The y value is written as an edge minus the height: -14271 - 1574 = -15845, so the rect's
    // other edge lies at -14271. The rects in the next method follow the same pattern.
    Rectangle rdt = new Rectangle(860, -14271 - 1574, 14709, 1574);
    m_pfj.setRect(m_pfj.getFootnote(), rdt);
    ((GraphFootnote)getFootnote()).setRectDefault(false);

    setAutoLayout(1);

    setMarkerDisplayed(true);

    m_pfj.setTransparentFillColor(m_pfj.getPieFrame(), true);
  }

  protected void resetDefaultsFrom_2_5_0_5_To_1_5_0_5()
  {
    resetToDefaultColorPalette();

    getLegendArea().setPosition(1);

    Rectangle rdt = new Rectangle(-14180, -13600, 25072, 2063);
    m_pfj.setLegendRect(rdt);

    rdt = new Rectangle(PieFrame.rect_X, PieFrame.rect_Y - PieFrame.rect_Height, PieFrame.rect_Width, PieFrame.rect_Height);

    m_pfj.setRect(m_pfj.getPieFrame(), rdt);

    rdt = new Rectangle(PlotArea.rect_X, PlotArea.rect_Y - PlotArea.rect_Height, PlotArea.rect_Width, PlotArea.rect_Height);

    m_pfj.setRect(m_pfj.getFrame(), rdt);

    m_pfj.setDepthRadius(15);

    m_pfj.setO1LabelAutoSkip(0);
    m_pfj.setO2LabelAutoSkip(0);

    setMarkerTooltipType(1);

    setMaxBarWidth(-1);

    m_pfj.setO1LabelAutoAngle(0);

    setFrameSizeAutomatic(false);

    getLegendArea().setRectDefault(false);

    m_pfj.setCubeViewerY(53.0D);

    m_pfj.setAxisTextAutofitMax(2000);

    m_pfj.setAxisTextAutofitMin(500);

    m_pfj.setTextAutofitMax(1600);

    m_pfj.setTextAutofitMin(50);

    m_pfj.setFontSizeVC(m_pfj.getX1Title(), 500);

    rdt = new Rectangle(860, -13852 - 1574, 14709, 1574);
    m_pfj.setRect(m_pfj.getFootnote(), rdt);
    ((GraphFootnote)getFootnote()).setRectDefault(false);

    m_pfj.setLegendSeriesCount(0);

    // The O1 label justification changes only for horizontal graphs.
    if (isHorizontal()) {
      m_pfj.setTextJustHoriz(m_pfj.getO1Label(), 2);
    }

    // All five marker text formats (0 to 4), the slice label and the three axes get 2 digits, with
    // digit use turned off.
    int decimalDigits = 2;

    getMarkerText().getViewFormat(0).setDecimalDigit(decimalDigits);
    getMarkerText().getViewFormat(0).setDecimalDigitUsed(false);
    getMarkerText().getViewFormat(1).setDecimalDigit(decimalDigits);
    getMarkerText().getViewFormat(1).setDecimalDigitUsed(false);
    getMarkerText().getViewFormat(2).setDecimalDigit(decimalDigits);
    getMarkerText().getViewFormat(2).setDecimalDigitUsed(false);
    getMarkerText().getViewFormat(3).setDecimalDigit(decimalDigits);
    getMarkerText().getViewFormat(3).setDecimalDigitUsed(false);
    getMarkerText().getViewFormat(4).setDecimalDigit(decimalDigits);
    getMarkerText().getViewFormat(4).setDecimalDigitUsed(false);
    getSliceLabel().getViewFormat().setDecimalDigit(decimalDigits);
    getSliceLabel().getViewFormat().setDecimalDigitUsed(false);
    getX1Axis().getViewFormat().setDecimalDigit(decimalDigits);
    getX1Axis().getViewFormat().setDecimalDigitUsed(false);
    getY1Axis().getViewFormat().setDecimalDigit(decimalDigits);
    getY1Axis().getViewFormat().setDecimalDigitUsed(false);
    getY2Axis().getViewFormat().setDecimalDigit(decimalDigits);
    getY2Axis().getViewFormat().setDecimalDigitUsed(false);

    int fontSize = 12;
    getO1TickLabel().getGraphFont().setGraphFontSize(fontSize);
    getX1TickLabel().getGraphFont().setGraphFontSize(fontSize);
    getY1TickLabel().getGraphFont().setGraphFontSize(fontSize);
    getY2TickLabel().getGraphFont().setGraphFontSize(fontSize);
    getZTickLabel().getGraphFont().setGraphFontSize(fontSize);
    getO1Title().getGraphFont().setGraphFontSize(fontSize);
    getX1Title().getGraphFont().setGraphFontSize(fontSize);
    getY1Title().getGraphFont().setGraphFontSize(fontSize);
    getY2Title().getGraphFont().setGraphFontSize(fontSize);
    getZTitle().getGraphFont().setGraphFontSize(fontSize);
    getLegendText().getGraphFont().setGraphFontSize(fontSize);
    getMarkerText().getGraphFont().setGraphFontSize(fontSize);
    getPieLabel().getGraphFont().setGraphFontSize(fontSize);
    getRingTotalLabel().getGraphFont().setGraphFontSize(fontSize);
    getSliceLabel().getGraphFont().setGraphFontSize(fontSize);
    ((GraphFootnote)getFootnote()).getGraphFont().setGraphFontSize(fontSize);

    Color lightGray = new Color(192, 192, 192);

    m_pfj.setFillColor(m_pfj.getCubeFloor(), lightGray);
    m_pfj.setFillColor(m_pfj.getCubeLeftWall(), lightGray);
    m_pfj.setFillColor(m_pfj.getCubeRightWall(), lightGray);

    setSwapAllowed(false);

    m_pfj.setTextJustVert(m_pfj.getO1Label(), 1);

    m_pfj.setExtendToFrameEdge(false);
  }

    /**
     * Teardown order matters: destroyAllExceptionalRisers and the callback resets all call m_pfj,
     * so they must run before m_pfj is nulled. After this, any method that touches m_pfj or
     * m_graphController throws NullPointerException.
     */
    public void cleanUp() {
        m_graphController.cleanUp();
        m_graphController = null;

        destroyAllExceptionalRisers();
        m_pfj.setToolTipCallBack(null);
        m_tooltipCallback = null;
        m_pfj.setNumberFormatCallBack(null);
        m_numberFormatCallback = null;
        m_pfj.setBadDogCallback(null);
        m_badDogCallback = null;

        m_pfj.setDataFromCallBack(null);

        // Callbacks are detached from m_pfj before it is removed from this container and cleaned
        // up.
        remove(m_pfj);

        m_pfj.cleanUp();
        m_pfj = null;

        m_dataErrorTextCallback = null;

        super.cleanUp();

    }

    /**
     * m_pfj is a child component, and AWT delivers mouse and key events to the component under the
     * pointer, so listeners are registered on both. Add and remove must stay paired.
     */
    public synchronized void addMouseMotionListener(MouseMotionListener listener) {
        super.addMouseMotionListener(listener);
        m_pfj.addMouseMotionListener(listener);
    }

    public synchronized void removeMouseMotionListener(MouseMotionListener listener) {
        super.removeMouseMotionListener(listener);
        m_pfj.removeMouseMotionListener(listener);
    }

    public synchronized void addMouseListener(MouseListener listener) {
        super.addMouseListener(listener);
        m_pfj.addMouseListener(listener);
    }

    public synchronized void removeMouseListener(MouseListener listener) {
        super.removeMouseListener(listener);
        m_pfj.removeMouseListener(listener);
    }

    public synchronized void addKeyListener(KeyListener listener) {
        super.addKeyListener(listener);
        m_pfj.addKeyListener(listener);
    }

    public synchronized void removeKeyListener(KeyListener listener) {
        super.removeKeyListener(listener);
        m_pfj.removeKeyListener(listener);
    }

    /**
     * Duplicate adds create separate entries in listenerList; each remove takes out one.
     */
    public synchronized void addAlertListener(AlertListener listener) {
        listenerList.add(AlertListener.class, listener);
    }

    public synchronized void removeAlertListener(AlertListener listener) {
        listenerList.remove(AlertListener.class, listener);
    }

    /**
     * Unlike the GIF and PNG exports, this neither forces a full data fetch nor scales fonts.
     */
    public void exportToJPEG(OutputStream outStream, int quality) {
        m_pfj.sendJPEGToStream(outStream, quality);
    }

    /**
     * Fetches all data first so the image is not drawn from a partly fetched model. Fonts are
     * scaled only while m_gifFontScaled is -1, and the same test decides whether they are reset
     * afterwards, so save and reset stay paired.
     */
    public void exportToGIF(OutputStream outStream) {
        if (fetchAllData()) {
            setDirty(true);
        }
        if (m_gifFontScaled == -1) {
            saveFontSizes();
            applyFontSizes(calcFontRatio());
        }

        // Export the graph to GIF
        m_pfj.sendGIFToFile(outStream);

        // Restore the font sizes
        if (m_gifFontScaled == -1)
            resetFontSizes();
    } // END: exportToGIF(OutputStream outStream)

    public void exportToGIFWithException(OutputStream outStream) throws IOException, Exception {
        if (fetchAllData()) {
            setDirty(true);
        }
        if (m_gifFontScaled == -1) {
            saveFontSizes();
            applyFontSizes(calcFontRatio());
        }

        // Export the graph to GIF
        m_pfj.sendGIFToFileExc(outStream);

        // Restore the font sizes
        if (m_gifFontScaled == -1)
            resetFontSizes();
    } // END: exportToGIFWithException(OutputStream outStream) throws IOException,Exception

    /**
     * Exports an image of this Graph in PNG format.
     *
     * @param outStream the OutputStream to send the image to
     */
    public void exportToPNG(OutputStream outStream) {
        if (fetchAllData()) {
            setDirty(true);
        }
        if (m_gifFontScaled == -1) {
            saveFontSizes();
            applyFontSizes(calcFontRatio());
        }

        // Export the graph to PNG
        m_pfj.sendPNGToStream(outStream);

        // Restore the font sizes
        if (m_gifFontScaled == -1)
            resetFontSizes();
    }

    public void exportToPNGWithException(OutputStream outStream) throws IOException, Exception {
        if (fetchAllData()) {
            setDirty(true);
        }
        if (m_gifFontScaled == -1) {
            saveFontSizes();
            applyFontSizes(calcFontRatio());
        }

        // Export the graph to PNG
        m_pfj.sendPNGToStreamExc(outStream);

        // Restore the font sizes
        if (m_gifFontScaled == -1)
            resetFontSizes();
    }

    protected void createTitles() {
        // The graphics environment is checked before the superclass creates the titles.
        checkGraphicsEnvironment();

        super.createTitles();
    }

    /**
     * Asks for every cell, columns 0..getColumnCount()-1 and rows 0..getRowCount()-1; with 3
     * columns and 5 rows that is min {0,0}, max {2,4}. Returns true only when data was missing and
     * forceFetch succeeded, so already fetched data returns false and callers skip setDirty.
     */
    protected boolean fetchAllData() {
        try {
            int[] min = new int[2], max = new int[2];
            min[0] = 0;
            max[0] = getColumnCount() - 1;
            min[1] = 0;
            // With zero rows max[1] is -1, so the row loop below does not run.
            max[1] = getRowCount() - 1;
            if (getModel().getDataAccess().isFetched(min, max) == false) {
                if (getModel().getDataAccess().forceFetch(min, max)) {
                    // Rows are cleared of their wait marker only after a successful fetch; a
                    // failed fetch is logged and leaves them as they were.
                    for (int i = min[1]; i <= max[1]; i++) {
                        if (getWaitDataForRow(i) != null) {
                            setWaitDataForRow(i, null);
                        }
                    }
                    m_pfj.setLazyDataFetchMessage(null);
                    return true;
                } else {
                    getErrorHandler().log("could not fetch data", getClass().getName(), "fetchAllData");
                }
            }
        } catch (DataException de) {
            getErrorHandler().error(de, getClass().getName(), "fetchAllData");
        }
        return false;
    }

    /**
     * Allows you to determine whether the O1 axis is supported for the current graph type.
     */
    public boolean isO1AxisSupported() {
        // Types 55 to 66, 85 to 87 and 89 to 94 have no O1 axis; type 88 does.
        int type = m_pfj.getGraphType();
        if ((type >= 55 && type <= 66) || (type >= 85 && type <= 87) || (type >= 89 && type <= 94)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the ComponentHandle associated with the object specified by the TDGMouseState.
     *
     * @param obj TDGMouseState of the Graph.
     */
    public ComponentHandle getGraphComponentHandle(TDGMouseState obj) {
        return getGraphComponentHandle(obj, false);
    }

    public ComponentHandle getGraphComponentHandle(TDGMouseState obj, boolean hotDeadZone) {
        // compose each id as needed and get the component
        int objectID = obj.getElementObjectID();
        int seriesID = obj.getElementSeriesID();
        int groupID = obj.getElementGroupID();
        // The dead zone is reported only when hotDeadZone is true; otherwise 0 is passed.
        int whichDeadZone = 0;
        if (hotDeadZone) {
            whichDeadZone = obj.getDeadZoneMouseLocation();
        }
        return getGraphComponentHandle(objectID, seriesID, groupID, whichDeadZone);
    }

    public GraphController getGraphController() {
        return m_graphController;
    }

    /*
    * Sets the Controller for this component.
    */
    public void setGraphController(GraphController controller) {
        // The previous controller is cleaned up before replacement, even if it is the same
        // instance passed in.
        super.setController(controller);
        GraphController oldValue = m_graphController;
        if (oldValue != null) {
            oldValue.cleanUp();
        }
        m_graphController = controller;
        firePropertyChange(this, "GraphController", oldValue, m_graphController);
    }

    /**
     * Returns the format manager for this component.
     */
    public GraphFormatManager getGraphFormatManager() {
        if (m_graphModel != null) {
            return m_graphModel.getGraphFormatManager();
        }
        return null;
    }

    /**
     * Sets the format manager for the component.
     *
     * @param mgr the new format manager
     */
    public void setGraphFormatManager(GraphFormatManager mgr) {
        // Does nothing when no model is set; otherwise the tooltip callback also gets the new
        // manager so tooltips use the same formatting.
        if (m_graphModel != null) {
            GraphFormatManager oldValue = m_graphModel.getGraphFormatManager();
            m_graphModel.setGraphFormatManager(mgr);
            firePropertyChange(this, "GraphFormatManager", oldValue, mgr);
            m_tooltipCallback.setGraphFormatManager(mgr);
        }
    }

    public GraphStyleManager getGraphStyleManager() {
        if (m_graphModel != null) {
            return m_graphModel.getGraphStyleManager();
        }
        return null;
    }

    public void setGraphStyleManager(GraphStyleManager mgr) {
        if (m_graphModel != null) {
            GraphStyleManager oldValue = m_graphModel.getGraphStyleManager();
            m_graphModel.setGraphStyleManager(mgr);
            firePropertyChange(this, "GraphStyleManager", oldValue, mgr);
        }
    }

    public GraphModel getGraphModel() {
        return m_graphModel;
    }

    /*
    * Sets the Model for this component.
    */
    public void setGraphModel(GraphModel model) {
        super.setModel(model);
        GraphModel oldValue = m_graphModel;
        m_graphModel = model;
        // The data callback must see the same model as this component.
        m_dataCallback.setGraphModel(m_graphModel);
        firePropertyChange(this, "GraphModel", oldValue, m_graphModel);
    }

    public PFJ getPFJ() {
        return m_pfj;
    }

    public ComponentHandle getSelectedObject() {
        // A controller selection (title or page item) takes precedence over the selection held in
        // m_pfj.
        if (getGraphController().getSelectedObject() != null) {
            return getGraphController().getSelectedObject();
        }
        IdentObj id = m_pfj.getSelectionID();
        if (id == null) {
            return null;
        }
        // strip the exceptional riser offset from the object ID
        return getGraphComponentHandle(ObjClassID.stripExceptionalOffset(id.getObjectID()), id.getSeriesID(), id.getGroupID());
    }

    public void modelDataChanged(DataChangedEvent event) {
        super.modelDataChanged(event);
        m_tooltipCallback.getDataAccess();
        setDirty(true);
        // m_invokeCWD gates the recalculation of m_pfj on data changes.
        if (m_invokeCWD) {
            m_pfj.needRecalc();
        }
        getSeries().setSeriesDefaults();
    }

    public void modelDataAvailable(DataAvailableEvent event) {
        // An event of type 1 only stops repaints and returns without refreshing; any other type
        // turns repaints back on and refreshes.
        if (event.getType() == 1) {
            m_stopRepaints = true;
            return;
        }
        m_stopRepaints = false;
        super.modelDataAvailable(event);
        m_tooltipCallback.getDataAccess();
        setDirty(true);
        if (m_invokeCWD) {
            m_pfj.needRecalc();
        }
        getSeries().setSeriesDefaults();
    }

    /**
     * Clears per-row wait markers, the lazy-fetch message and any controller selection before
     * marking the data filter dirty and repainting.
     */
    protected void refreshData() {
        clearWaitDataForAllRows();
        m_pfj.setLazyDataFetchMessage(null);
        if (getGraphController() != null)
            getGraphController().setSelectedObject(null);
        ((DataFilterImpl) m_dataCallback).setDirty(true);

        invalidate();
        repaint();
    }

    /**
     * Sets the data source for this component.
     *
     * @param dataSource the new data source
     */
    public void setDataSource(DataSource dataSource) {
        super.setDataSource(dataSource);
        m_tooltipCallback.getDataAccess();
    }

    /**
     * A null handle clears both the m_pfj selection and the controller selection and always
     * returns true.
     */
    public boolean selectObject(ComponentHandle obj) {
        if (obj == null) {
            getPFJ().setSelection((IdentObj) null);
            getGraphController().setSelectedObject(null);
            return true;
        }
        // Page items and titles are selected only through the controller.
        if ((obj instanceof PageItemComponentHandle) || (obj.getComponent() instanceof BaseTitle)) {
            getGraphController().setSelectedObject(obj);
            return true;
        } else {
            // The controller selection is cleared so getSelectedObject falls through to the m_pfj
            // selection.
            getGraphController().setSelectedObject(null);
            // A series handle selects with group 0 and a group handle with series 0.
            int seriesID = 0, groupID = 0;
            if (obj instanceof SeriesComponentHandle) {
                seriesID = ((SeriesComponentHandle) obj).getSeries();
            } else if (obj instanceof GroupComponentHandle) {
                groupID = ((GroupComponentHandle) obj).getGroup();
            } else if (obj instanceof DataComponentHandle) {
                seriesID = ((DataComponentHandle) obj).getSeries();
                groupID = ((DataComponentHandle) obj).getGroup();
            }

            ((BaseGraphComponent) obj.getComponent()).selectObject(seriesID, groupID);
            // Returns true only if reading the selection back gives a handle with the same ID.
            if (getSelectedObject() != null && obj.getID() == getSelectedObject().getID()) {
                return true;
            }
            return false;
        }
    }

    /**
     * m_dataCallback must be a DataFilterImpl; any other type throws ClassCastException.
     */
    public void setDirty(boolean value) {
        ((DataFilterImpl) m_dataCallback).setDirty(value);
    }

    /**
     * Enabling restores mouse actions to 1 only when they are 0, so a non-zero setting is kept;
     * disabling always sets 0.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            if (getMouseActions() == 0) {
                setMouseActions(1);
            }
        } else {
            setMouseActions(0);
        }
    }

    /**
     * Returns the GraphTypeConverter associated with the Graph.
     */
    public GraphTypeConverter getGraphTypeConverter() {
        return m_converter;
    }

    /**
     * Sets the GraphTypeConverter for the Graph.
     */
    public void setGraphTypeConverter(GraphTypeConverter converter) {
        m_converter = converter;
    }

    public void setLocale(java.util.Locale locale) {
        super.setLocale(locale);

        // Nothing below runs until m_bSuperCalled is true.
        if (m_bSuperCalled == false) {
            return;
        }

        // if locale is changed the viewformat will need to be changed.
        getMarkerText();
        getSliceLabel();
        // Nine slots: four axis and slice-label formats plus five marker-text formats. Null
        // entries are skipped.
        ViewFormat[] vf = new ViewFormat[9];
        int index = 0;
        vf[index++] = getX1Axis().getViewFormat();
        vf[index++] = getY1Axis().getViewFormat();
        vf[index++] = getY2Axis().getViewFormat();
        vf[index++] = getSliceLabel().getViewFormat();
        // the view formats of the first 5 marker texts
        for (int i = 0; i <= 4; i++) {
            vf[index++] = getMarkerText().getViewFormat(i);
        }
        for (int i = 0; i < vf.length; i++) {
            if (vf[i] != null) {
                vf[i].setLocale(locale);
            }
        }
        updateResourceBundle();
        // Update axis titles
        getY1Title().updateResourceBundle();
        getY2Title().updateResourceBundle();
        getZTitle().updateResourceBundle();
        getX1Title().updateResourceBundle();
        getO1Title().updateResourceBundle();

        // Update titles
        ((GraphBaseTitle) getTitle()).updateResourceBundle();
        ((GraphBaseTitle) getSubtitle()).updateResourceBundle();
        ((GraphBaseTitle) getFootnote()).updateResourceBundle();

        // Update Tool Tip Callback
        m_tooltipCallback.updateResourceBundle();

        // Update Perspective
        m_pfj.setLocale(locale);
        // Update format converter if there is one
        if (getGraphTypeConverter() != null) {
            getGraphTypeConverter().setLocale(locale);
        }
        if (m_invokeCWD) {
            m_pfj.needRecalc();
        }
    }

    public int getGroupSize(int group) {
        return m_pfj.getNumColumnsInGroup(group);
    }

    /**
     * Types 31 to 40 always need 2 groups, whatever m_pfj reports.
     */
    public int getMinimumGroups(int graphType) {
        if (graphType >= 31 && graphType <= 40) {
            return 2;
        } else {
            return m_pfj.getMinNumGroups(graphType);
        }
    }

    public int getMinimumSeries(int graphType) {
        return m_pfj.getMinNumSeries(graphType);
    }

    /**
     * Returns null when m_pfj does not allow exceptional risers; created risers stay in vector
     * until destroyAllExceptionalRisers.
     */
    public ExceptionalRiser createExceptionalRiser(int group, int series) {
        if (m_pfj.isExceptionalAllowed()) {
            ExceptionalRiser riser = new ExceptionalRiser(this, group, series);
            vector.addElement(riser);
            return riser;
        } else {
            return null;
        }
    }

    public void destroyAllExceptionalRisers() {
        vector.removeAllElements();
        m_pfj.setNoExceptionalRiser();
    }

    /* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#getAutomaticComponentPlacement()
	 */
    public int getAutomaticComponentPlacement() {
        return m_automaticComponentPlacement;
    }

    /* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#setAutomaticComponentPlacement(int)
	 */
    public void setAutomaticComponentPlacement(int placement) {
        m_automaticComponentPlacement = placement;
        switch (placement) {
            case 0:
                setAutoLayout(0);
                break;
            case 1:
            case 2:
            default:
                setAutoLayout(1);
                break;
        }
    }

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#setAutoLayout(int)
	 */
	public void setAutoLayout(int guidelines) {
		// Only 0 to 2 are accepted; other values are logged and leave the setting unchanged.
		if (guidelines >= 0 && guidelines <= 2) {
			m_autoLayout = guidelines;
			m_pfj.needRecalc();
		} else {
			getErrorHandler().log("invalid value for AutoLayout", getClass().getName(), "public void setAutoLayout(int auto)");
		}
	}

    /* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#getAutoLayout
	 */
    public int getAutoLayout() {
        return m_autoLayout;
    }

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#doAutoLayout
	 */
	public void doAutoLayout(int level) {
		// Only levels 1 and 2 run.
		if (level < 1 || level > 2) {
            getErrorHandler().log("invalid level", getClass().getName(), "doAutoLayout(int level)");
            return;
        }

		if (level == 2) {		// level 2: first reset some attributes to allow maximizing
			getLegendArea().setAutomaticPosition(1);
			getO1TickLabel().setTickLabelSkipMode(1);
			getO1TickLabel().setAutomaticRotation(2);
			getO1TickLabel().setTextRotation(0);
		}

		m_biLabelLayout.doAutoLayoutAndReset(true);		// do the layout and reset optimizables

		//Calculate only, do not draw.
		m_pfj.calcWithoutDrawing();
		m_pfj.needRecalc();					// and now redraw the layout with new settings

		// Pairs with the call above; passing false runs the layout again without resetting
		// optimizables.
		m_biLabelLayout.doAutoLayoutAndReset(false);

	}

	/**
	 * Change the color mode.
	 * @param colorMode a flag indicating the type of coloring.
	 */
	public void setColorMode(int colorMode) {
		// Only 1 and 2 are accepted.
		if (colorMode < 1 || colorMode > 2) {
			getErrorHandler().log("invalid color mode", getClass().getName(), "setColorMode(int mode)");
			return;
		}
		// graph types 12 to 14 do not pass the color mode on
		if (this.getGraphType() < 12 || this.getGraphType() > 14)
			m_pfj.setColorMode(colorMode);
		// Stored even when not passed to m_pfj, so getColorMode reports the requested mode for
		// every graph type.
		m_colorMode = colorMode;
	}

	/**
	 * returns the color mode of this object.
	 */
	public int getColorMode() {
		return m_colorMode;
	}

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#getComponentPlacementScope()
	 */
	public int getComponentPlacementScope() {
		return m_componentPlacementScope;
	}

	/**
	 * Sets the component placement scope.
	 * @param placementScope the new scope.
	 */
	public void setComponentPlacementScope(int placementScope) {
		m_componentPlacementScope = placementScope;
	}

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#getDataDirectorType()
	 */
	public int getDataDirectorType() {
		return m_dataDirectorType;
	}

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#setDataDirectorType(int)
	 */
	public void setDataDirectorType(int type) {
		// Only 0 and 1 are accepted; other values are logged and ignored.
		if (type >= 0 && type <= 1) {
			m_dataDirectorType = type;
		} else {
			getErrorHandler().log("invalid data directory type", getClass().getName(), "setDataDirectorType(int type)");
		}
	}

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#isDataRowShownAsASeries()
	 */
	public boolean isDataRowShownAsASeries() {
		return m_pfj.getSeriesAreRows();
	}

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#setDataRowShownAsASeries(boolean)
	 */
	public void setDataRowShownAsASeries(boolean set) {
		// m_pfj, the tooltip callback and the data filter must agree on orientation, so all three
		// are set together.
		m_pfj.setSeriesAreRows(set);
		m_tooltipCallback.setDataRowShownAsASeries(set);
		((DataFilterImpl) m_dataCallback).setDataRowShownAsASeries(set);
	}

    /**
     * <p>
     * Returns the depth angle for displaying 3D graphs.
     */
    public int getDepthAngle() {
        return m_pfj.getDepthAngle();
    }

    /**
     * <p>
     * Controls the depth angle for displaying 3D graphs. It ranges from 0 to 180 degrees.
     *
     * @param angle the depth angle.
     */
    public void setDepthAngle(int angle) {
        // Bounds are inclusive; out-of-range angles are logged and the angle is left unchanged.
        if (angle >= 0 && angle <= 180)
            m_pfj.setDepthAngle(angle);
        else
            getErrorHandler().log("invalid angle", getClass().getName(), "setDepthAngle(int angle)");
    }

	public int getDepthRadius() {
		return m_pfj.getDepthRadius();
	}

	/**
	 * Controls the depth for displaying 3D graphs. It ranges from 0 to 100.
	 * @param percent 0 - 100
	 */
	public void setDepthRadius(int percent) {
		// Bounds are inclusive; out-of-range values are logged and the depth is left unchanged.
		if (percent >= 0 && percent <= 100)
			m_pfj.setDepthRadius(percent);
		else
			getErrorHandler().log("invalid depth", getClass().getName(), "setDepthRadius(int depth)");
	}

	/**
	 * Returns the number of display groups.
	 */
	public int getDisplayGroups() {
		return m_pfj.getViewableGroups();
	}

	/**
	 * Limits the number of groups of data that are visible in the graph;
	 * values above getDisplayGroupsLimit() are reduced to it, negative values are rejected.
	 */
	public void setDisplayGroups(int max) {
		// With the default limit of 50, a request for 80 is set to 50 and logged. Negative values
		// are rejected, and 0 is accepted.
		if (max > m_DisplayGroupsLimit) {
			max = m_DisplayGroupsLimit;
			getErrorHandler().log("number of groups exceeds DisplayGroupsLimit", getClass().getName(), "setDisplayGroups (int maxGroup)");
		} else if (max < 0) {
			getErrorHandler().log("invalid maximum number of Groups", getClass().getName(), "setDisplayGroups (int maxGroup)");
			return;
		}
		// The normal and stock viewable-group counts are kept equal.
		m_pfj.setViewableGroups(max);
		m_pfj.setViewableGroupsStock(max);
	}

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#getDisplayGroupsLimit()
	 */
	public int getDisplayGroupsLimit() {
		return m_DisplayGroupsLimit;
	}

	/**
	 *
	 * Sets the maximum number of groups of data that can be displayed in a graph.
	 *
	 * @param max the maximum number of groups to display. The limit is 10,000,000.
	 */
	public void setDisplayGroupsLimit(int max) {
		// Accepts 1 to 10,000,000; the change does not alter the current display group count.
		if (max > 0 && max <= 10000000)
			m_DisplayGroupsLimit = max;
		else
			getErrorHandler().log("invalid display groups limit", getClass().getName(), "setDisplayGroupsLimit (int maxDisplayGroups)");
	}

	/**
	 * Returns the number of display series.
	 */
	public int getDisplaySeries() {
		return m_pfj.getViewableSeries();
	}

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
    if (((type >= 0) && (type <= 94)) || (type == PARETO))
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

    public DataMarker getDataMarker(){
        return m_DataMarker;

    }

    public GraphBackground getGraphBackground(){
        return m_Background;

    }

    public Titles getFootnote(){
        return m_Footnote;

    }

    /**
     * The UI accessors return the same component instance as the matching typed getter, viewed
     * through a UI interface.
     */
    public UITitle getUIFootnote(){
            return m_Footnote;
    }

    public LegendArea getLegendArea(){
            return m_LegendArea;
    }

    public UILegendArea getUILegendArea(){
        return m_LegendArea;
    }

    public LegendMarker getLegendMarker(){
            return m_LegendMarker;
    }

    public LegendText getLegendText(){
            return m_LegendText;
    }
    
    public UILegendText getUILegendText(){
        return m_LegendText;
    }

    public Fitline getFitline(){
            return m_Fitline;
    }

    public MarkerText getMarkerText(){
            return m_MarkerText;
    }

    public UIMarkerText getUIMarkerText(){
        return m_MarkerText;
    }

    public O1Axis getO1Axis(){
            return m_O1Axis;
    }
    
    public UIO1Axis getUIO1Axis(){
        return m_O1Axis;
    }

    public O1MajorTick getO1MajorTick(){
            return m_O1MajorTick;
    }

    public MajorTick getUIO1MajorTick(){
        return m_O1MajorTick;
    }

    public O1TickLabel getO1TickLabel(){
            return m_O1TickLabel;
    }

    public UITickLabel getUIO1TickLabel(){
        return m_O1TickLabel;
    }

    public O1Title getO1Title(){
            return m_O1Title;
    }

    public UITitle getUIO1Title(){
        return m_O1Title;
    }

    public PieFeeler getPieFeeler(){
            return m_PieFeeler;
    }
    
    public PieFrame getPieFrame(){
        return m_PieFrame;  
    }

    public UIBaseFrame getUIPieFrame(){
        return m_PieFrame;    
    }

    public PieLabel getPieLabel(){
            return m_PieLabel;
    }

    public PlotArea getPlotArea(){
            return m_PlotArea;
    }

    public UIBaseFrame getUIPlotArea(){
        return m_PlotArea;
    }

    public QuadrantLine getQuadrantLine(){
            return m_QuadrantLine;
    }

    public RingTotalLabel getRingTotalLabel(){
            return m_RingTotalLabel;
    }

    public Series getSeries(){
            return m_Series;
    }

    public UISeriesColor getUISeriesColor(){
        return m_Series;
    }

    public UISeries getUISeries(){
        return m_Series;
    }

    public Slice getSlice(){
            return m_Slice;
    }

    public LabelPosition getUISlice(){
        return m_Slice;
    }

    public SliceLabel getSliceLabel(){
            return m_SliceLabel;
    }

    public UISliceLabel getUISliceLabel(){
        return m_SliceLabel;
    }

    public StockMarker getStockMarker(){
            return m_StockMarker;
    }

    public UIParetoLine getParetoLine(){
        return m_ParetoLine;

    }

    public Titles getSubtitle(){
            return m_Subtitle;
    }
    
    public UITitle getUISubtitle(){
        return m_Subtitle;
    }
    
    public ThreeDFloor get3DFloor(){
            return m_3DFloor;
    }

    public UIBase3DPanel getUI3DFloor(){
        return m_3DFloor;
    }

    public ThreeDLeftWall get3DLeftWall(){
            return m_3DLeftWall;
    }

    public ThreeDRightWall get3DRightWall(){
            return m_3DRightWall;
    }

    public ThreeDMarker get3DMarker(){
            return m_3DMarker;
    }

    public ThreeDViewMatrix get3DViewMatrix()
    {
    	// Created on first use and reused after that.
    	if (m_3DViewMatrix == null) {
            m_3DViewMatrix = new ThreeDViewMatrix(this,m_pfj);
    	}
    	return m_3DViewMatrix;
    }

    public SplitDivider getSplitDivider(){
            return m_SplitDivider;
    }

    public Titles getTitle(){
            return m_Title;
    }

    public UITitle getUITitle(){
        return m_Title;
    }

    public TwoDMarker get2DMarker(){
            return m_2DMarker;
    }

    public VolumeMarker getVolumeMarker(){
            return m_VolumeMarker;
    }

    public X1Axis getX1Axis(){
            return m_X1Axis;
    }

    public UIDataAxis getUIX1Axis(){
        return m_X1Axis;
    }

    public X1MajorTick getX1MajorTick(){
            return m_X1MajorTick;
    }

    public MajorTick getUIX1MajorTick(){
        return m_X1MajorTick;
    }

    public X1TickLabel getX1TickLabel(){
            return m_X1TickLabel;
    }

    public UIGraphFontAttribute getUIX1TickLabel(){
        return m_X1TickLabel;
    }

    public UIDataTickLabel getUIDataX1TickLabel(){
        return m_X1TickLabel;
    }
    
    public X1Title getX1Title(){
            return m_X1Title;
    }
    
    public UITitle getUIX1Title(){
        return m_X1Title;
    }
    
    public XPanelGrid getXPanelGrid(){
            return m_XPanelGrid;
    }

    public Y1Axis getY1Axis(){
            return m_Y1Axis;
    }

    public UIDataAxis getUIY1Axis(){
        return m_Y1Axis;
    }
    
    public Y1MajorTick getY1MajorTick(){
            return m_Y1MajorTick;
    }

    public MajorTick getUIY1MajorTick(){
        return m_Y1MajorTick;
    }

    public Y1TickLabel getY1TickLabel(){
            return m_Y1TickLabel;
    }

    public UIGraphFontAttribute getUIY1TickLabel(){
        return m_Y1TickLabel;
    }

    public UIDataTickLabel getUIDataY1TickLabel(){
        return m_Y1TickLabel;
    }
    
    public Y1Title getY1Title(){
            return m_Y1Title;
    }
    
    public UITitle getUIY1Title(){
        return m_Y1Title;
    }
    
    public Y1ZeroLine getY1ZeroLine(){
            return m_Y1ZeroLine;
    }

    public Y2Axis getY2Axis(){
            return m_Y2Axis;
    }

    public UIDataAxis getUIY2Axis(){
        return m_Y2Axis;
    }

    public Y2MajorTick getY2MajorTick(){
            return m_Y2MajorTick;
    }

    public MajorTick getUIY2MajorTick(){
        return m_Y2MajorTick;
    }

    public Y1BaseLine getY1BaseLine() {
    	return m_Y1BaseLine;
    }

    public Y2BaseLine getY2BaseLine() {
    	return m_Y2BaseLine;
    }

    public UIAssignedValue getUIY1Baseline() {
    	return m_Y1BaseLine;
    }

    public UIAssignedValue getUIY2Baseline() {
    	return m_Y2BaseLine;
    }

    public Y2TickLabel getY2TickLabel(){
            return m_Y2TickLabel;
    }

    public UIGraphFontAttribute getUIY2TickLabel(){
        return m_Y2TickLabel;
    }

    public UIDataTickLabel getUIDataY2TickLabel(){
        return m_Y2TickLabel;
    }

    public Y2Title getY2Title(){
            return m_Y2Title;
    }
    
    public UITitle getUIY2Title(){
        return m_Y2Title;
    }
    
    public Y2ZeroLine getY2ZeroLine(){
            return m_Y2ZeroLine;
    }

    public Y3DMarkerGrid getY3DMarkerGrid(){
            return m_Y3DMarkerGrid;
    }

    public YPanelGrid getYPanelGrid(){
            return m_YPanelGrid;
    }
    public ZPanelGrid getZPanelGrid()
    {
    	return m_ZPanelGrid;
    }
    public ZTickLabel getZTickLabel()
    {
    	return m_ZTickLabel;
    }
    public ZTitle getZTitle()
    {
    	return m_ZTitle;
    }

    public UndefinedComponent getUndefinedComponent(){
            return m_undefined;
    }
    
    /**
     * Set the XML representation of the graph.
     * 
     * @param xmlString The XML string representation of the graph.
     * @param reset If true, reset mode 2 is used, otherwise 0.
     * @throws BIIOException
     * @throws BISAXException
     * @throws BIParseException
     * @see #setXML(ObjectNode, int)
     */
    public boolean setXML(String xmlString, boolean reset) 
        throws BIIOException, BISAXException, BIParseException
    {
	// true maps to reset mode 2 and false to mode 0. Any other mode needs the int overload.
	return setXML(xmlString, reset? 2 : 0);
    }

    /**
     * Set the XML representation of the graph.
     * 
     * @param xmlString The XML string representation of the graph.
     * @param reset Indicates if existing component settings should be removed before
     * new component settings are applied; values outside 0..4 are logged and treated as 0.
     * @throws BIIOException
     * @throws BISAXException
     * @throws BIParseException
     * @see #setXML(ObjectNode, int)
     */
    public boolean setXML(String xmlString, int reset) 
	throws BIIOException, BISAXException, BIParseException
    {
        // Turned off while the XML is applied so modelWaitDataAvailable does not request a
        // recalculation for each partial change. It is turned back on afterwards, followed by a
        // single needRecalc.
        m_invokeCWD = false;
        XMLObjectReader reader = new XMLObjectReader(xmlString);
        
		if(m_validate)
		{
			reader.setValidationMode(true);
			try 
			{
				reader.setDTD("/oracle/dss/graph/Graph.dtd", "Graph");
			} 
			catch (BIParseException e) 
			{
				// A bad DTD is only reported on standard output. Reading then continues with
				// validation still switched on.
				System.out.println("Syntax error in DTD in line number " + e.getLineNumber());
			}
		}	
        
        ObjectNode node = reader.readObjectNode();
	int resetMode = reset;
	// Reset modes outside 0..4 are logged and replaced by 0, so the node is still applied.
	if (resetMode  < 0 || resetMode > 4) {
	    getErrorHandler().log("invalid reset argument",
	                          this.getClass().getName(), "setXML(String xmlString, int reset)");
	    resetMode = 0;
	}
	this.setXML(node, resetMode);
	m_invokeCWD = true;
	((Perspective) m_pfj).needRecalc();
	return true;
   }

    /**
     * Read the XML representation of the graph from a stream.
     * 
     * @param stream The input stream.
     * @param reset If true, reset mode 2 is used, otherwise 0.
     * @throws BIIOException
     * @throws BISAXException
     * @throws BIParseException
     * @see #setXML(ObjectNode, int)
     */
    public boolean readXML(InputStream stream, boolean reset) 
        throws BIIOException, BISAXException, BIParseException
    {
        return readXML(stream, reset? 2: 0);
    }
   
    /**
     * Read the XML representation of the graph from an InputStream.
     * 
     * @param stream The input stream.
     * @param reset Indicates if existing component settings should be removed before
     * new component settings are applied; values outside 0..4 are logged and treated as 0.
     * @throws BIIOException
     * @throws BISAXException
     * @throws BIParseException
     * @see #setXML(ObjectNode, int)
     */
    public boolean readXML(InputStream stream, int reset) 
	throws BIIOException, BISAXException, BIParseException
    {
        // Same sequence as setXML(String, int): recalculation is held back while the node is
        // applied, then requested once.
        m_invokeCWD = false;
        XMLObjectReader reader = new XMLObjectReader(stream);
        
		if(m_validate)
		{
			reader.setValidationMode(true);
			try 
			{
				reader.setDTD("/oracle/dss/graph/Graph.dtd", "Graph");
			} 
			catch (BIParseException e) 
			{
				System.out.println("Syntax error in DTD in line number " + e.getLineNumber());
			}
		}	
        
        ObjectNode node = reader.readObjectNode();
	int resetMode = reset;
	if (resetMode  < 0 || resetMode > 4) {
	    getErrorHandler().log("invalid reset argument",
	                          this.getClass().getName(), "readXML(InputStream stream, int reset)");
	    resetMode = 0;
	}
	this.setXML(node, resetMode);
	m_invokeCWD = true;
	((Perspective) m_pfj).needRecalc();
	return true;
    }

    /**
     * Enumerates graph mapping elements.
     * Calculates the placement first if it has not been calculated yet.
     * 
     * @param filter Bit flags specifying which set of elements to include in the enumeration.
     * 
     * @return an enumerator that can be used to access graph map components.
     */
    public Enumeration getImagemapEnumeration(int filter) 
    {
    	// If none of the six lowest filter bits is set, the call is only logged; the enumeration
    	// is still built with that filter.
    	if((filter & 0x3f) == 0)
    	{
			getErrorHandler().log("invalid filter type", 
					              getClass().getName(), "getImagemapEnumeration(int)");
    	}
    	// Component polygons exist only after placement, so placement is calculated on demand
    	// before enumerating.
    	if (! m_pfj.isCalculated()) {
    		calculatePlacement();
    	}
    	return new ImagemapEnumeration(filter);
    }
    
    /**
     * Write graph map elements to the specified output stream in XML.
     * This method calls getImagemapEnumeration.
     * 
     * @param out The java output stream.
     * @param filter Bit flags specifying which set of elements 
     * to include in the enumeration.
     * 
     * @see #getImagemapEnumeration(int)
     */
    public void writeImagemapXML(OutputStream out, int filter)
    {
	// The PrintWriter uses the platform default charset. The overload it calls flushes at the end.
	writeImagemapXML(new PrintWriter(out), filter);
    }

    /**
     * Write graph map elements to the specified PrintWriter in XML.
     * This method calls getImagemapEnumeration.
     * 
     * @param writer The PrintWriter.
     * @param filter Bit flags specifying which set of elements 
     * to include in the enumeration.
     * 
     * @see #getImagemapEnumeration(int)
     */
    public void writeImagemapXML(PrintWriter writer, int filter)
    {
	Enumeration components = getImagemapEnumeration(filter);
	writer.println("<?xml version='1.0'?>");
	writer.println("<!-- This document contains information for image map generation-->");
	writer.println("<GraphMap>");

	while (components.hasMoreElements()) {
	    // For each component,
	    ImagemapComponent comp = (ImagemapComponent) components.nextElement();
	    ComponentHandle handle = comp.getComponentHandle();
	    Polygon poly = comp.getPlacement();
	    writer.print("<");
	    // The handle name becomes the element name as is; it is not escaped.
	    writer.print(handle.getName());
            writer.println(">");

	    // Decide which type of component we have
	    int s = -1;
	    int g = -1;
	    // Look for data components or series components or group components
	    if (handle instanceof DataComponentHandle) {
		s =  ((DataComponentHandle) handle).getSeries();
		g =  ((DataComponentHandle) handle).getGroup();
	    }
	    else if (handle instanceof SeriesComponentHandle)
		s = ((SeriesComponentHandle) handle).getSeries();
	    else if (handle instanceof GroupComponentHandle)
		g = ((GroupComponentHandle) handle).getGroup();
		
	    // Process any group info
	    if (g >= 0) {
		writer.print("<Group>");
		writer.print(g);
		writer.println("</Group>");
	    }

	    // Process any series info
	    if (s >= 0) {
		writer.print("<Series>");
		writer.print(s);
		writer.println("</Series>");
	    }

	    // Print any tooltips for the component, escaped as XML text
	    String[] tooltips = comp.getTooltips();
	    if (tooltips != null && tooltips.length > 0) {
		writer.println("<Tooltip>");
		for (int t = 0; t < tooltips.length; t ++) {
		    // Empty tooltip lines are skipped, but the Tooltip element is written whenever the
		    // array is non-empty, even if every line is empty.
		    if (tooltips[t].length() > 0) {
			writer.print("<Line>");
			// The ampersand must be replaced first. For "a<b" this gives "a&lt;b"; replacing it
			// last would turn that into "a&amp;lt;b".
			writer.print(tooltips[t].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
			writer.println("</Line>");
		    }
		}
		writer.println("</Tooltip>");
	    }
	    // Store the geometry
	    int sides = poly.npoints;
	    writer.println("<Geometry>");
	    // npoints, not the array length, bounds the loop, because Polygon arrays can be longer
	    // than the number of points in use.
	    for (int v = 0; v < sides; v++) {
		writer.print("<Vertex x=\"");
		writer.print(poly.xpoints[v]);
		writer.print("\" y=\"");
		writer.print(poly.ypoints[v]);
		writer.println("\" />");
	    }
	    writer.println("</Geometry>");
	    writer.print("</");
	    writer.print(handle.getName());
	    writer.println(">");
  	}
	writer.println("</GraphMap>");
	// The writer is flushed but not closed, so the caller's stream stays open.
	writer.flush();
    }

    /**
     * Sets the Flag stating if scale the graphic with an average screen resolution when rendering to the GIF image
     *
     * @param scaleFontForGIF The font scaling flag.
     */
    public void setScaleFontSizeForGIF( int scaleFontForGIF )
    {
    	// The value is stored as given, with no range check.
    	m_gifFontScaled = scaleFontForGIF;
    }
    
    public int getScaleFontSizeForGIF( )
    {
    	return m_gifFontScaled;
    }

    /**
     * Implements the paint method
     */
    public void paint(Graphics g) {
	// While repaints are stopped nothing is drawn. In print or preview mode the stored snapshot is
	// drawn instead of the live graph, and nothing is drawn if no snapshot exists.
	if (m_stopRepaints) 
	    return;
	if (! m_printOrPreviewMode)
	{	    
	    super.paint(g);
	}
	else if (m_offscreenImage != null)
	{	    
	    g.drawImage(m_offscreenImage,0,0,null);
	}
    }

    public void modelWaitDataAvailable(
	    WaitDataAvailableEvent wdae) 
    {
	// Clears the lazy-fetch message and marks the graph dirty. A recalculation is requested only
	// when no XML load is in progress, because the load requests its own when it finishes.
	m_pfj.setLazyDataFetchMessage(null);
	setDirty(true);
	if (m_invokeCWD == true)
	    ((Perspective) m_pfj).needRecalc();
	super.modelWaitDataAvailable(wdae);
    }

    /**
     * Sets the pie bar series.
     * @param series The series being set; negative values are logged and ignored.
     * 
     */
    public void setPieBarSeries(int series)
    {
    	// A negative series is logged and the current pie bar series is kept.
    	if(series < 0)
    	{
    		getErrorHandler().log("invalid series number",
    				getClass().getName(),"setPieBarSeries(int series)");
    	}
    	else
    		((PerspectiveBase)m_pfj).setPieBarSeries(series);
    }
    
    /**
     * Gets the pie bar series.
     * @return series number
     */
    public int getPieBarSeries()
    {
    	return ((PerspectiveBase)m_pfj).getPieBarSeries();
    }
    
    /**
     * Sets print or preview mode. While in this mode, paint draws a
     * snapshot taken into an offscreen image.
     * 
     * @param printOrPreviewMode The boolean print or preview mode.
     * 
     */
    protected void setPrintOrPreviewMode(boolean printOrPreviewMode)
    {
    	Graphics g = null;
    	m_pfj.setPrintOrPreviewMode(printOrPreviewMode);
    	if(printOrPreviewMode)
	{	    
	    Dimension d = getSize();
	    if (m_offscreenImage == null)
		m_offscreenImage = createImage(d.width,d.height);
	    if (m_offscreenImage != null) {
		g = m_offscreenImage.getGraphics();
		g.setClip(0,0,d.width,d.height);
		paint(g);
	    }
	    // The flag is set only after the snapshot is painted, so the paint call above goes through
	    // super.paint and renders the live graph into the image instead of copying the
	    // not-yet-filled image onto itself.
	    m_printOrPreviewMode = printOrPreviewMode;
	}
	else
	{	    
	    m_printOrPreviewMode = printOrPreviewMode;
	    if (g != null)
		g.dispose();
	    // Dropping the image means the next entry into the mode creates a fresh one at the current
	    // size.
	    m_offscreenImage = null;
	}
    }
    
    /**
     * Test if in Print or Preview Mode.
     * 
     * @return The boolean print mode.
     * 
     */
    public boolean isPrintOrPreviewMode()
    {
	    return m_printOrPreviewMode;
    }

    protected void firePrintBegin(Object printJob) {
    	super.firePrintBegin(printJob);
    }
    
    protected void firePrintEnd(Object printJob) {
    	super.firePrintEnd(printJob);
    }

    //--------------------------------------------------------------------------------------------
    //
    //                                 Callbacks
    //
    //--------------------------------------------------------------------------------------------

    /**
     * Returns the graph's BadDogCallback.
     */
    protected GraphBadDogCallback getGraphBadDogCallback()
    {
	return m_badDogCallback;
    }

    protected void updateResourceBundle() {
        try {
           // A null locale falls back to the default-locale bundle. If the bundle is missing, the
           // error is logged and localStrings becomes null, so readers of it must handle null.
           if (this.getLocale() != null) 
                localStrings = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle",this.getLocale());
            else
                localStrings = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle");
        } catch (MissingResourceException ex) {
	    getErrorHandler().log("Missing Graph Resource exception",
		                  this.getClass().getName(), "updateResourceBundle");
            localStrings = null;
        }
    }

    /**
     * A null argument throws NullPointerException. Unknown names give -1.
     */
    protected int convertTooltipLabelTypeToInt(String str) {
    	if(str.equals("TLT_NONE"))
    		return 0;
    	else if(str.equals("TLT_MEMBER"))
    		return 1;
    	else if(str.equals("TLT_DIM_MEMBER"))
    		return 2;
    	else 
    	{
    		return -1;
    	}        
    }
    
    /**
     * Values other than 0..2 give "TLT_NONE", so -1 from the reverse conversion comes back as 0,
     * not -1.
     */
    protected String convertTooltipLabelTypeToString(int type) {
        String str = "TLT_NONE";
        
        switch (type) {
            case 0:
	            str = "TLT_NONE";
	            break;
            case 1:
	            str = "TLT_MEMBER";
	            break;
            case 2:
                str = "TLT_DIM_MEMBER";
	            break;            
	    }
        return str;
    }

    /**
     * Convert a marker Tooltip type to a String
     */
    protected String convertMarkerTooltipTypeToString(int type)
    {
        // Codes with no case, such as 3, 6, 7, 10 or 11, fall through the switch with no default
        // and return this value. The method therefore never returns null.
        String tooltipType = "MTT_NONE";

        switch(type)
        {
            case 0:
                tooltipType = "MTT_NONE";
                break;

            case 1:
                tooltipType = "MTT_VALUES";
                break;

            case 2:
                tooltipType = "MTT_CUM_VAL";
                break;

            case 4:
                tooltipType = "MTT_PERCENT_VAL";
                break;

            // The combined codes are sums of their parts. For example, 5 = MTT_PERCENT_VAL 4 +
            // MTT_VALUES 1, 9 = MTT_TEXT 8 + 1, 12 = 8 + 4 and 13 = 8 + 4 + 1.
            // convertMarkerTooltipTypeToInt uses the same numbers.
            case 5:
                tooltipType = "MTT_PERCENT_VAL_VALUES";
                break;

            case 8:
                tooltipType = "MTT_TEXT";
                break;

            case 9:
                tooltipType = "MTT_VALUES_TEXT";
                break;

            case 12:
                tooltipType = "MTT_PERCENT_VAL_TEXT";
                break;

            case 13:
                tooltipType = "MTT_PERCENT_VAL_VALUES_TEXT";
                break;
        }

        return (tooltipType);
    }

    /**
     * Convert a marker Tooltip type to an int
     */
    protected int convertMarkerTooltipTypeToInt(String type)
    {
        // type must not be null, since equals is called on it. Matching is exact and
        // case-sensitive. Each of the nine names produced by convertMarkerTooltipTypeToString has
        // a branch here, so those names convert back to their own codes.
        if (type.equals("MTT_NONE") == true)
        {
            return (0);
        }
        else if (type.equals("MTT_VALUES") == true)
        {
            return (1);
        }
        else if (type.equals("MTT_CUM_VAL") == true)
        {
            return (2);
        }
        else if (type.equals("MTT_PERCENT_VAL") == true)
        {
            return (4);
        }
        else if (type.equals("MTT_TEXT") == true)
        {
            return (8);
        }
        else if (type.equals("MTT_PERCENT_VAL_VALUES") == true)
        {
            return (5);
        }
        else if (type.equals("MTT_PERCENT_VAL_TEXT") == true)
        {
            return (12);
        }
        else if (type.equals("MTT_PERCENT_VAL_VALUES_TEXT") == true)
        {
            return (13);
        }
        else if (type.equals("MTT_VALUES_TEXT") == true)
        {
            return (9);
        }
        else
        {
            // An unknown name gives -1. The other direction does not mirror this:
            // convertMarkerTooltipTypeToString(-1) yields "MTT_NONE", whose code is 0.
            return (-1);
        }
    }

    /**
     * Convert graph type to String
     */
    public static String convertGraphTypeToString(int graphType)
    {
        // Codes with no case, such as 3, 8, 11, 15, 16 or 95 to 101, return this default. It is
        // also the name for 17, so an unknown code comes back as 17 after convertGraphTypeToInt.
        String s = "BAR_VERT_CLUST";

        // The cases are not in numeric order, for example 9 before 7 and 84 after 72. A switch
        // matches by value, so the order has no effect.
        switch (graphType)
        {
            case 0:
                s = "THREED_BAR"; break;

            case 1:
                s = "THREED_PYRAMID"; break;

            case 2:
                s = "THREED_OCTAGON"; break;

            case 4:
                s = "THREED_CUBE"; break;

            case 5:
                s = "THREED_DIAMOND"; break;

            case 6:
                s = "THREED_AREA_SERIES"; break;

            case 9:
                s = "THREED_AREA_GROUP"; break;

            case 7:
                s = "THREED_RIBBON_SERIES"; break;

            case 10:
                s = "THREED_RIBBON_GROUP"; break;

            case 12:
                s = "THREED_SURFACE"; break;

            case 13:
                s = "THREED_SURFACE_SIDES"; break;

            case 14:
                s = "THREED_SURFACE_HONEYCOMB"; break;

            case 17:
                s = "BAR_VERT_CLUST"; break;

            case 18:
                s = "BAR_VERT_STACK"; break;

            case 19:
                s = "BAR_VERT_CLUST2Y"; break;

            case 20:
                s = "BAR_VERT_STACK2Y"; break;

            case 21:
                s = "BAR_VERT_CLUST_SPLIT2Y"; break;

            case 22:
                s = "BAR_VERT_STACK_SPLIT2Y"; break;

            case 23:
                s = "BAR_VERT_PERCENT"; break;

            case 24:
                s = "BAR_HORIZ_CLUST"; break;

            case 25:
                s = "BAR_HORIZ_STACK"; break;

            case 26:
                s = "BAR_HORIZ_CLUST_2Y"; break;

            case 28:
                s = "BAR_HORIZ_CLUST_SPLIT2Y"; break;

            case 27:
                s = "BAR_HORIZ_STACK_2Y"; break;

            case 29:
                s = "BAR_HORIZ_STACK_SPLIT2Y"; break;

            case 30:
                s = "BAR_HORIZ_PERCENT"; break;

            case 31:
                s = "AREA_VERT_ABS"; break;

            case 32:
                s = "AREA_VERT_STACK"; break;

            case 35:
                s = "AREA_VERT_PERCENT"; break;

            case 33:
                s = "AREA_VERT_ABS_SPLIT2Y"; break;

            case 34:
                s = "AREA_VERT_STACK_SPLIT2Y"; break;

            case 36:
                s = "AREA_HORIZ_ABS"; break;

            case 37:
                s = "AREA_HORIZ_STACK"; break;

            case 38:
                s = "AREA_HORIZ_ABS_SPLIT2Y"; break;

            case 39:
                s = "AREA_HORIZ_STACK_SPLIT2Y"; break;

            case 40:
                s = "AREA_HORIZ_PERCENT"; break;

            case 41:
                s = "LINE_VERT_ABS"; break;

            case 42:
                s = "LINE_VERT_STACK"; break;

            case 47:
                s = "LINE_VERT_PERCENT"; break;

            case 44:
                s = "LINE_VERT_STACK_2Y"; break;

            case 43:
                s = "LINE_VERT_ABS_2Y"; break;

            case 45:
                s = "LINE_VERT_ABS_SPLIT2Y"; break;

            case 46:
                s = "LINE_VERT_STACK_SPLIT2Y"; break;

            case 48:
                s = "LINE_HORIZ_ABS"; break;

            case 49:
                s = "LINE_HORIZ_STACK"; break;

            case 54:
                s = "LINE_HORIZ_PERCENT"; break;

            case 51:
                s = "LINE_HORIZ_STACK_2Y"; break;

            case 50:
                s = "LINE_HORIZ_ABS_2Y"; break;

            case 52:
                s = "LINE_HORIZ_ABS_SPLIT2Y"; break;

            case 53:
                s = "LINE_HORIZ_STACK_SPLIT2Y"; break;

            case 55:
                s = "PIE"; break;

            case 56:
                s = "RING"; break;

            case 57:
                s = "PIE_MULTI"; break;

            case 58:
                s = "RING_MULTI"; break;

            case 59:
                s = "PIE_MULTI_PROP"; break;

            case 60:
                s = "RING_MULTI_PROP"; break;

            case 61:
                s = "SCATTER"; break;

            case 62:
                s = "SCATTER_2Y"; break;

            case 63:
                s = "SCATTER_LABELS"; break;

            case 64:
                s = "SCATTER_LABELS_2Y"; break;

            case 65:
                s = "POLAR"; break;

            case 66:
                s = "POLAR_2Y"; break;

            case 67:
                s = "RADAR_LINE"; break;

            case 68:
                s = "RADAR_AREA"; break;

            case 69:
                s = "RADAR_LINE_2Y"; break;

            case 70:
                s = "STOCK_OHLC_CANDLE"; break;

            case 71:
                s = "STOCK_OHLC_CANDLE_VOLUME"; break;

            case 72:
                s = "STOCK_CANDLE"; break;

            case 84:
                s = "STOCK_CANDLE_VOLUME"; break;

            case 73:
                s = "STOCK_HILO"; break;

            case 74:
                s = "STOCK_HILO_2Y"; break;

            case 75:
                s = "STOCK_HILO_SPLIT2Y"; break;

            case 76:
                s = "STOCK_HILO_CLOSE"; break;

            case 88:
                s = "STOCK_HILO_CLOSE_VOLUME"; break;

            case 77:
                s = "STOCK_HILO_CLOSE2Y"; break;

            case 78:
                s = "STOCK_HILO_CLOSE_SPLIT2Y"; break;

            case 82:
                s = "STOCK_HILO_VOLUME"; break;

            case 79:
                s = "STOCK_OPEN_HILO_CLOSE"; break;

            case 80:
                s = "STOCK_2Y"; break;

            case 81:
                s = "STOCK_SPLIT_2Y"; break;

            case 83:
                s = "STOCK_VOLUME"; break;

            case 85:
                s = "HIST_VERT"; break;

            case 86:
                s = "HIST_HORIZ"; break;

            case 87:
                s = "SPECTRAL"; break;

            case 89:
                s = "BUBBLE"; break;

            case 90:
                s = "BUBBLE_LABELS"; break;

            case 91:
                s = "BUBBLE_2Y"; break;

            case 92:
                s = "BUBBLE_LABELS_2Y"; break;

            case 93:
                s = "PIE_BAR"; break;

            case 94:
                s = "RING_BAR"; break;

            case 102:
                s = "PARETO"; break;
        }
        return (s);
    }

    /**
     * Convert graph type to int
     */
    public static int convertGraphTypeToInt(String s)
    {
        // s must not be null, since equals is called on it. Every name that
        // convertGraphTypeToString can produce has a line here. Each test is an exact,
        // case-sensitive match, so the order of the lines does not change the result.
        if (s.equals("AREA_VERT_ABS")) return (31);
        if (s.equals("AREA_VERT_ABS_SPLIT2Y")) return (33);
        if (s.equals("AREA_VERT_PERCENT")) return (35);
        if (s.equals("AREA_VERT_STACK")) return (32);
        if (s.equals("AREA_VERT_STACK_SPLIT2Y")) return (34);
        if (s.equals("BAR_HORIZ_CLUST")) return (24);
        if (s.equals("BAR_HORIZ_CLUST_2Y")) return (26);
        if (s.equals("BAR_HORIZ_CLUST_SPLIT2Y")) return (28);
        if (s.equals("BAR_HORIZ_STACK")) return (25);
        if (s.equals("BAR_HORIZ_STACK_2Y")) return (27);
        if (s.equals("BAR_HORIZ_STACK_SPLIT2Y")) return (29);
        if (s.equals("BAR_VERT_CLUST")) return (17);
        if (s.equals("BAR_VERT_CLUST_SPLIT2Y")) return (21);
        if (s.equals("BAR_VERT_CLUST2Y")) return (19);
        if (s.equals("BAR_VERT_PERCENT")) return (23);
        if (s.equals("BAR_VERT_STACK")) return (18);
        if (s.equals("BAR_VERT_STACK_SPLIT2Y")) return (22);
        if (s.equals("BAR_VERT_STACK2Y")) return (20);
        if (s.equals("BUBBLE")) return (89);
        if (s.equals("BUBBLE_2Y")) return (91);
        if (s.equals("LINE_VERT_ABS")) return (41);
        if (s.equals("LINE_VERT_ABS_2Y")) return (43);
        if (s.equals("LINE_VERT_ABS_SPLIT2Y")) return (45);
        if (s.equals("LINE_VERT_PERCENT")) return (47);
        if (s.equals("LINE_VERT_STACK")) return (42);
        if (s.equals("LINE_VERT_STACK_2Y")) return (44);
        if (s.equals("LINE_VERT_STACK_SPLIT2Y")) return (46);
        if (s.equals("PARETO")) return (102);
        if (s.equals("PIE")) return (55);
        if (s.equals("PIE_BAR")) return (93);
        if (s.equals("PIE_MULTI")) return (57);
        if (s.equals("POLAR")) return (65);
        if (s.equals("POLAR_2Y")) return (66);
        if (s.equals("RADAR_LINE")) return (67);
        if (s.equals("RING")) return (56);
        if (s.equals("RING_BAR")) return (94);
        if (s.equals("RING_MULTI")) return (58);
        if (s.equals("SCATTER")) return (61);
        if (s.equals("SCATTER_2Y")) return (62);
        if (s.equals("STOCK_HILO_CLOSE")) return (76);
        if (s.equals("STOCK_HILO_CLOSE_VOLUME")) return (88);
        if (s.equals("STOCK_OHLC_CANDLE")) return (70);
        if (s.equals("STOCK_OHLC_CANDLE_VOLUME")) return (71);
        if (s.equals("STOCK_OPEN_HILO_CLOSE")) return (79);
        if (s.equals("THREED_AREA_SERIES")) return (6);
        if (s.equals("THREED_BAR")) return (0);
        if (s.equals("THREED_CUBE")) return (4);
        if (s.equals("THREED_RIBBON_SERIES")) return (7);
        if (s.equals("THREED_SURFACE_SIDES")) return (13);
        if (s.equals("AREA_HORIZ_ABS")) return (36);
        if (s.equals("AREA_HORIZ_ABS_SPLIT2Y")) return (38);
        if (s.equals("AREA_HORIZ_PERCENT")) return (40);
        if (s.equals("AREA_HORIZ_STACK")) return (37);
        if (s.equals("AREA_HORIZ_STACK_SPLIT2Y")) return (39);
        if (s.equals("BAR_HORIZ_PERCENT")) return (30);
        if (s.equals("BUBBLE_LABELS")) return (90);
        if (s.equals("BUBBLE_LABELS_2Y")) return (92);
        if (s.equals("HIST_HORIZ")) return (86);
        if (s.equals("HIST_VERT")) return (85);
        if (s.equals("LINE_HORIZ_ABS")) return (48);
        if (s.equals("LINE_HORIZ_ABS_2Y")) return (50);
        if (s.equals("LINE_HORIZ_ABS_SPLIT2Y")) return (52);
        if (s.equals("LINE_HORIZ_PERCENT")) return (54);
        if (s.equals("LINE_HORIZ_STACK")) return (49);
        if (s.equals("LINE_HORIZ_STACK_2Y")) return (51);
        if (s.equals("LINE_HORIZ_STACK_SPLIT2Y")) return (53);
        if (s.equals("PIE_MULTI_PROP")) return (59);
        if (s.equals("RADAR_AREA")) return (68);
        if (s.equals("RADAR_LINE_2Y")) return (69);
        if (s.equals("RING_MULTI_PROP")) return (60);
        if (s.equals("SCATTER_LABELS")) return (63);
        if (s.equals("SCATTER_LABELS_2Y")) return (64);
        if (s.equals("SPECTRAL")) return (87);
        if (s.equals("STOCK_2Y")) return (80);
        if (s.equals("STOCK_CANDLE")) return (72);
        if (s.equals("STOCK_CANDLE_VOLUME")) return (84);
        if (s.equals("STOCK_HILO")) return (73);
        if (s.equals("STOCK_HILO_2Y")) return (74);
        if (s.equals("STOCK_HILO_CLOSE2Y")) return (77);
        if (s.equals("STOCK_HILO_CLOSE_SPLIT2Y")) return (78);
        if (s.equals("STOCK_HILO_SPLIT2Y")) return (75);
        if (s.equals("STOCK_HILO_VOLUME")) return (82);
        if (s.equals("STOCK_SPLIT_2Y")) return (81);
        if (s.equals("STOCK_VOLUME")) return (83);
        if (s.equals("THREED_AREA_GROUP")) return (9);
        if (s.equals("THREED_DIAMOND")) return (5);
        if (s.equals("THREED_OCTAGON")) return (2);
        if (s.equals("THREED_PYRAMID")) return (1);
        if (s.equals("THREED_RIBBON_GROUP")) return (10);
        // THREED_START and THREED_END are extra names for 0 and 14. The other direction turns
        // those codes into "THREED_BAR" and "THREED_SURFACE_HONEYCOMB", so these two names do not
        // survive a round trip.
        if (s.equals("THREED_START")) return (0);
        if (s.equals("THREED_SURFACE")) return (12);
        if (s.equals("THREED_SURFACE_HONEYCOMB")) return (14);
        if (s.equals("THREED_END")) return (14);
        // An unknown name gives -1, whereas convertGraphTypeToString turns an unknown code into
        // "BAR_VERT_CLUST".
        return (-1);
    }

    /**
     * @return XML object for view of graph
     */
    protected DataviewXML getViewXML()
    {
        // Returns the field reference without copying it, so changes made through the result
        // affect this graph.
        return _graphXML;
    }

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

    /**
     * Accepts a string representation of the serialized XML in standard Oracle BI Graph XML format and saves it back into the component.
     * 
     * @param serializedXML The serialized XML in Oracle BI Graph XML format that is saved into the component
     *  @return True when the operation succeeds, False when it fails.
     */
    public boolean setXMLAsString(String serializedXML) throws BIPersistenceException
    {
        try
        {
            return setXML(serializedXML, 0);
        }
        catch(Exception e)
        {
            throw new BIPersistenceException(e.getMessage(), e);
        }
    }

    /**
     * Returns a copy of the internal persistable attributes.  The attributes may be modified prior to calling BIConnection.save().
     *
     * @param filter attributes merged into the copy, may be null
     * @return the persistable attributes of this graph.
     */
    public PersistableAttributes getPersistableAttributes(PersistableAttributes filter)
    {
        PersistableAttributes attrs = (m_attrs == null)? new PersistableAttributes() :
                                            (PersistableAttributes) m_attrs.clone();

        if (filter != null)
            attrs.merge(filter);

        attrs.setObjectType("Graph");

        // Use the dataview title if it is set, otherwise the graph title's text
            String title = null;

        if (!getDataviewTitle().getText().equals(""))
            title = getDataviewTitle().getText();
        else
            title = ((GraphTitle)getTitle()).getText();

        attrs.setTitle(title);

        int ivalue = getGraphType();
        String svalue = convertGraphTypeToString(ivalue);
        attrs.setCompSubType1(svalue);

        // Set Version
        attrs.setObjectTypeVersion(1);

        return attrs;
    }
    
   /*
    ----------------------------------------------------------------------
    ---------- Creating local data area methods ---------------------------
   */

    protected LocalXMLDataSource createLocalRelationalDataSource(ContainerNode dataValuesNode)
    {
      final String mthdName = "createLocalRelationalDataSource";

      int rowCount = 0;
      int colCount = 0;
      PropertyNode prop = dataValuesNode.getProperty("RowKeyCount");
      if (prop != null) {
        rowCount = prop.getValueAsInteger();
        if (rowCount < 1) {
          getErrorHandler().log("row count less than 1", getClass().getName(), mthdName);
          return null;
        }
      }
      prop = dataValuesNode.getProperty("ColumnKeyCount");

      if (prop != null) {
        colCount = prop.getValueAsInteger();
        if (colCount < 1) {
          getErrorHandler().log("column count less than 1", getClass().getName(), mthdName);
          return null;
        }
      }
      int i = 0;
      int j = 0;
      Hashtable rows = new Hashtable();
      Hashtable cols = new Hashtable();
      Hashtable data = new Hashtable();
      List rowLabels = new ArrayList();
      List colLabels = new ArrayList();

      String colKey = null;
      String rowKey = null;
      String valStr = null;
      Double valDouble = null;
      String emptyStr = "";
      String key = null;
      BaseObjectNode rowNode = null;
      Enumeration rowNodeList = dataValuesNode.getContainedObject("Row");
      while (rowNodeList.hasMoreElements()) {
        rowNode = (ObjectNode) rowNodeList.nextElement();
        if (rowNode != null) {
          /*
           * gather row key
           */
          try {
            rowKey = rowNode.getPropertyValueAsString("rowKey");
          }
          catch (NoSuchPropertyException ignored) {
            getErrorHandler().error(ignored, getClass().getName(), mthdName);
            rowKey = "";
          }
          if (!rows.containsKey(rowKey)) {
            rows.put(rowKey, new Integer(i++));
            rowLabels.add(rowKey);
          }
          /*
           * gather column key
           */
          try {
            colKey = rowNode.getPropertyValueAsString("columnKey");
          }
          catch (NoSuchPropertyException ignored) {
            getErrorHandler().error(ignored, getClass().getName(), mthdName);
            colKey = "";
          }
          if (!cols.containsKey(colKey)) {
            cols.put(colKey, new Integer(j++));
            colLabels.add(colKey);
          }
          /*
           * gather data value
           */
          try {
            valStr = rowNode.getPropertyValueAsString("dataValue");
          }
          catch (NoSuchPropertyException ignored) {
            getErrorHandler().error(ignored, getClass().getName(), mthdName);
            valStr = "";
          }
          if (!valStr.equals(emptyStr)) {
            try {
              valDouble = new Double(rowNode.getPropertyValueAsDouble("dataValue"));
            }
            catch (NoSuchPropertyException ignored) {
              getErrorHandler().error(ignored, getClass().getName(), mthdName);
              valDouble = null;
            }
          }
          else
            valDouble = null;

          if (valDouble != null) {
            key = new StringBuffer().append(rowKey).append(",").append(colKey).toString();
            if (data.containsKey(key)) {
              getErrorHandler().log(new StringBuffer().append("duplicate data at (row,column) = (").append(key).append(")").toString(),
                                    getClass().getName(), mthdName);
            }
            data.put(key, valDouble);
          }
        }
        else {
          getErrorHandler().log("null Row node", getClass().getName(), mthdName);
        }
      }
      LocalXMLDataSource ds = null;
      if (i >= 1 && j >= 1) {
        if (rowCount < 1)
          rowCount = i;
        if (colCount < 1)
          colCount = j;

        /*
         * labels
         */
        String[] rowLabelArray = new String[rowCount];
        String[] colLabelArray = new String[colCount];
        Object[][] dataValues = new Object[colCount][rowCount];
        /*
         * Call helper
         */
        _fillRelationalDataArrays(colCount, rowCount, colLabels, rowLabels, data, colLabelArray, rowLabelArray, dataValues);
        /*
         * Create DS
         */
        ds = new LocalXMLDataSource(colLabelArray, rowLabelArray, dataValues);

      }
      else { // no data
        String msg = "fewer than 1 column or 1 row of data provided";
        getErrorHandler().log(msg, getClass().getName(), mthdName);
      }
      return ds;
    }

   private void _fillRelationalDataArrays(int colCount, int rowCount,
                                          List colLabels, List rowLabels, Hashtable data,
                                          Object[] colLabelArray,
                                          Object[] rowLabelArray,
                                          Object[][] dataValues)
    {
      final String mthdName = "_fillRelationalDataArrays";
      int row = 0;
      int col = 0;
      int labelCount = rowLabels.size();
      for (int l = 0; l < labelCount; l++) {
        Object label = rowLabels.get(l);
        if (row < rowCount) {
          rowLabelArray[row] = label;
        }
        else {
          String msg = new StringBuffer().append("label for out of bounds row index ").append(row).toString();
          getErrorHandler().log(msg, getClass().getName(), mthdName);
        }
        /*
         * increment row
         */
        row++;
      }
      while (row < rowCount) {
        /*
         * warn about missing labels
         */
        String msg = new StringBuffer().append("missing label for row index ").append(row).toString();
        getErrorHandler().log(msg, getClass().getName(), mthdName);
        rowLabelArray[row] = null;
        row++;
      }
      labelCount = colLabels.size();
      for (int l = 0; l < labelCount; l++) {
        Object label = colLabels.get(l);
        if (col < colCount) {
          colLabelArray[col] = label;
        }
        else {
          String msg = new StringBuffer().append("label for out of bounds column index ").append(col).toString();
          getErrorHandler().log(msg, getClass().getName(), mthdName);
        }
        /*
         * increment column
         */
        col++;
      }
      while (col < colCount) {
        /*
         * warn about missing labels
         */
        String msg = new StringBuffer().append("missing label for column index ").append(col).toString();
        getErrorHandler().log(msg, getClass().getName(), mthdName);
        colLabelArray[col] = null;
        col++;
      }
      int cellCount = colCount * rowCount;
      int c = 0;
      String key = null;
      String rowStr = null;
      String colStr = null;
      for (int i = 0; i < rowCount; i++) {
        rowStr = rowLabelArray[i] != null ? rowLabelArray[i].toString() : "";
        for (int j = 0; j < colCount; j++) {
          colStr = colLabelArray[j] != null ? colLabelArray[j].toString() : "";
          key = new StringBuffer().append(rowStr).append(",").append(colStr).toString();
          Object val = data.remove(key);
          if (val != null)
            c++;
          else {
            String msg = new StringBuffer().append("missing data for cell at (row,column) = (").append(key).append(")").toString();
            getErrorHandler().log(msg, getClass().getName(), mthdName);
          }
          dataValues[j][i] = val;
        }
      }
      String msg = null;
      // report data whose (row,column) key matched no label pair
      Enumeration spareKeys = data.keys();
      while (spareKeys.hasMoreElements()) {
        key = (String) spareKeys.nextElement();
        msg = new StringBuffer().append("unused data for (row,column) = (").append(key).append(")").toString();
        getErrorHandler().log(msg, getClass().getName(), mthdName);
      }

    }

    protected LocalXMLDataSource createLocalGridDataSource(ObjectNode dataValuesNode)
    {
        LocalXMLDataSource ds = null;
        final String mthdName = "createLocalGridDataSource";
        int rowCount = 0;
        int colCount = 0;
        PropertyNode prop = dataValuesNode.getProperty("rowCount");
        if (prop != null) {
          rowCount = prop.getValueAsInteger();
          if (rowCount < 1) {
            getErrorHandler().log("row count less than 1", getClass().getName(), mthdName);
            return null;
          }
          prop = dataValuesNode.getProperty("colCount");
          if (prop != null) {
            colCount = prop.getValueAsInteger();
            if (colCount < 1) {
              getErrorHandler().log("column count less than 1", getClass().getName(), mthdName);
              return null;
            }
            /*
             * labels
             */
            Object[] colLabelArray = new Object[colCount];
            Object[] rowLabelArray = new Object[rowCount];
            Object[][] dataValues = new Object[colCount][rowCount];
            ContainerNode labelNode, rowNode;
            Enumeration labels, rows;
            PropertyNode label;
            /*
             * row labels
             */
            int j = 0;
            int i = 0;
            labelNode = dataValuesNode.getContainer("RowLabels");
            if (labelNode != null) {
              labels = labelNode.getPropertyNodes("Label");
              i = 0;
              while (labels.hasMoreElements()) {
                label = (PropertyNode) labels.nextElement();
                if (label != null) {
                  if (i < rowCount) {
                    rowLabelArray[i] = label.getValueAsString();
                  }
                  else {
                    String msg = new StringBuffer().append("label for out of bounds row index ").append(i).toString();
                    getErrorHandler().log(msg, getClass().getName(), mthdName);
                  }
                }
                else {
                  if (i < rowCount) {
                    rowLabelArray[i] = null;
                    String msg = new StringBuffer().append("null label node for row index ").append(i).toString();
                    getErrorHandler().log(msg, getClass().getName(), mthdName);
                  }
                  else {
                    String msg = new StringBuffer().append("null label node for out of bounds row index ").append(i).toString();
                    getErrorHandler().log(msg, getClass().getName(), mthdName);
                  }
                }
                i++;
              }
              while (i < rowCount) {
                rowLabelArray[i] = null;
                String msg = new StringBuffer().append("label missing for row index ").append(i).toString();
                getErrorHandler().log(msg, getClass().getName(), mthdName);
                i++;
              }
            }
            else {
              while (i < rowCount) {
                rowLabelArray[i] = null;
                String msg = new StringBuffer().append("no row labels: row index ").append(i).toString();
                getErrorHandler().log(msg, getClass().getName(), mthdName);
                i++;
              }
            }
            /*
             * column labels
             */
            j = 0;
            labelNode = dataValuesNode.getContainer("ColLabels");
            if (labelNode != null) {
              labels = labelNode.getPropertyNodes("Label");
              j = 0;
              while (labels.hasMoreElements()) {
                label = (PropertyNode) labels.nextElement();
                if (label != null) {
                   if (j < colCount) {
                    colLabelArray[j] = label.getValueAsString();
                   }
                   else {
                     String msg = new StringBuffer().append("label for out of bounds column index ").append(j).toString();
                     getErrorHandler().log(msg, getClass().getName(), mthdName);
                   }
                }
                else {
                   if (j < colCount) {
                     colLabelArray[j] = null;
                     String msg = new StringBuffer().append("null label node for column index ").append(j).toString();
                     getErrorHandler().log(msg, getClass().getName(), mthdName);
                   }
                   else {
                     String msg = new StringBuffer().append("null label node for out of bounds column index ").append(j).toString();
                     getErrorHandler().log(msg, getClass().getName(), mthdName);
                   }
                }
                j++;
              }
              while (j < colCount) {
                colLabelArray[j] = null;
                String msg = new StringBuffer().append("label missing for column index ").append(j).toString();
                getErrorHandler().log(msg, getClass().getName(), mthdName);
                j++;
              }
            }
            else {
                 while (j < colCount) {
                   colLabelArray[j] = null;
                   String msg = new StringBuffer().append("no column labels: column index ").append(j).toString();
                   getErrorHandler().log(msg, getClass().getName(), mthdName);
                   j++;
                 }
            }
            /*
             * data
             */
            j = 0;
            i = 0;
            labelNode = dataValuesNode.getContainer("DataValues");
            if (labelNode != null) {
               PropertyNode cell;
               Enumeration cells;
               String valStr = null;
               String emptyStr = "";
               rows = labelNode.getContainerNodes("RowData");
               i = 0;
               while (rows.hasMoreElements()) {
                 rowNode = (ContainerNode) rows.nextElement();
                 if (rowNode != null) {
                   cells = rowNode.getPropertyNodes("Cell");
                   j = 0;
                   while (cells.hasMoreElements()) {
                     cell = (PropertyNode) cells.nextElement();
                     if (cell != null) {
                       if (j < colCount && i < rowCount) {
                       valStr = cell.getValueAsString();
                       if (valStr != null && !valStr.equals(emptyStr)) {
                         dataValues[j][i] = new Double(cell.getValueAsDouble());
                       }
                       else {
                         dataValues[j][i] = null;
                       }
                       }
                       else {
                         String msg = new StringBuffer().append("cell at out of bounds (col, row) indexes (").append(j).append(", ").append(i).append(")").toString();
                         getErrorHandler().log(msg, getClass().getName(), mthdName);
                       }
                     }
                     else {
                       if ((j < colCount) && (i < rowCount)) {
                         String msg = new StringBuffer().append("null cell node at (col, row) indexes (").append(j).append(", ").append(i).append(")").toString();
                         dataValues[j][i] = null;
                         getErrorHandler().log(msg, getClass().getName(), mthdName);
                       }
                       else {
                         String msg = new StringBuffer().append("null cell node at out of bounds (col, row) indexes (").append(j).append(", ").append(i).append(")").toString();
                         getErrorHandler().log(msg, getClass().getName(), mthdName);
                       }
                     }
                     j++;
                   }
                   while (j < colCount) {
                     if (i < rowCount) {
                       dataValues[j][i] = null;
                       String msg = new StringBuffer().append("missing data for column index ").append(j).append(" at row index ").append(i).toString();
                       getErrorHandler().log(msg, getClass().getName(), mthdName);
                     }
                     else {
                       String msg = new StringBuffer().append("missing data for column index ").append(j).append(" at out of bounds row index ").append(i).toString();
                       getErrorHandler().log(msg, getClass().getName(), mthdName);
                     }
                     j++;
                   }
                 }
                 else {
                   if (i < rowCount) {
                     for (int k = 0; k < colCount; k++) {
                       dataValues[k][i] = null;
                       String msg = new StringBuffer().append("null row data node at (col, row) indexes (").append(k).append(", ").append(i).append(")").toString();
                       getErrorHandler().log(msg, getClass().getName(), mthdName);
                     }
                   }
                   else {
                     for (int k = 0; k < colCount; k++) {
                       String msg = new StringBuffer().append("null row data node at out of bounds (col, row) indexes (").append(k).append(", ").append(i).append(")").toString();
                       getErrorHandler().log(msg, getClass().getName(), mthdName);
                     }
                   }
                 }
                 i++;
               }
               while (i < rowCount) {
                 for (int k = 0; k < colCount; k++) {
                   dataValues[k][i] = null;
                   String msg = new StringBuffer().append("missing data for row index ").append(i).append(" at column index ").append(k).toString();
                   getErrorHandler().log(msg, getClass().getName(), mthdName);
                 }
                 i++;
               }
            }
            else {
              for (int k = 0; k < colCount; k++) {
                for (int l = 0; l < rowCount; l++) {
                  dataValues[k][l] = null;
                  String msg = new StringBuffer().append("no data for cell at (column, row) indexes (").append(k).append(", ").append(l).append(")").toString();
                  getErrorHandler().log(msg, getClass().getName(), mthdName);
                }
              }
            }
            /*
             * Create Source
             */
            ds = new LocalXMLDataSource(colLabelArray, rowLabelArray, dataValues);
          }
          else {
            String msg = "no column count provided";
            getErrorHandler().log(msg, getClass().getName(), mthdName);
          }
        }
        else {
          String msg = "no row count provided";
          getErrorHandler().log(msg, getClass().getName(), mthdName);
        }
        return ds;
    }

    /**
     * Relational style data used to define the axis labels and the data
     * values of a graph.
     * @param localData relational arrays
     * @return success
     */
    public boolean setLocalRelationalData(List localData)
    {
      final String mthdName = "setLocalRelationalData";
      if (localData == null) {
        getErrorHandler().log("relationalRows list null", getClass().getName(), "setLocalRelationalData");
        return false;
      }
      int rowCount = 0;
      int colCount = 0;
      Hashtable rows = new Hashtable();
      Hashtable cols = new Hashtable();
      Hashtable data = new Hashtable();
      List rowLabels = new ArrayList();
      List colLabels = new ArrayList();
      Object[] rowValue = null;
      Object element = null;
      Object col = null;
      Object row = null;
      Object value = null;
      Object key = null;
      boolean hasRows = false;
      /*
       * walk the list to build row and column arrays
       */
      for (Iterator elements = localData.iterator(); elements.hasNext();) {
        element = elements.next();
        if (element == null) {
          getErrorHandler().log("element of relationalRows list null", getClass().getName(), "setLocalRelationalData");
          continue;
        }
        if (!(element instanceof Object[])) {
          getErrorHandler().log("element of relationalRows list not Object[]", getClass().getName(), "setLocalRelationalData");
          continue;
        }
        hasRows = true;
        rowValue = (Object[]) element;
        // Pad short rows to column, row and value entries
        if (rowValue.length < 3) {
          Object[] newRowValue = new Object[3];
          for (int i = 0; i < rowValue.length; i++)
            newRowValue[i] = rowValue[i];
          rowValue = newRowValue;
        }
        /*
         * Add column and row to list, if necessary
         */
        col = rowValue[0];
        if (col == null) {
          getErrorHandler().log("null column label", getClass().getName(), "setLocalRelationalData");
          col = "";
        }
        if (!cols.containsKey(col)) {
          cols.put(col, new Integer(colCount++));
          colLabels.add(col);
        }
        row = rowValue[1];
        if (row == null) {
          getErrorHandler().log("null row label", getClass().getName(), "setLocalRelationalData");
          row = "";
        }
        if (!rows.containsKey(row)) {
          rows.put(row, new Integer(rowCount++));
          rowLabels.add(row);
        }
        /*
         * hold value in hash using (row,column) key
         */
        value = rowValue[2];
        if (value != null) {
          key = new StringBuffer().append(row.toString()).append(",").append(col.toString()).toString();
          if (data.containsKey(key)) {
            getErrorHandler().log(new StringBuffer().append("duplicate data at (row,column) = (").append(key).append(")").toString(),
                                  getClass().getName(), mthdName);
          }
          data.put(key, value);
        }
      }
      if (!hasRows) {
        getErrorHandler().log("all relational rows are null", getClass().getName(), mthdName);
        return false;
      }
      /*
       * fill out arrays.
       */
      if (rowCount >= 1 && colCount >= 1) {
        /*
         * labels
         */
        Object[] rowLabelArray = new Object[rowCount];
        Object[] colLabelArray = new Object[colCount];
        Object[][] dataValues = new Object[colCount][rowCount];
        /*
         * Call helper
         */
        _fillRelationalDataArrays(colCount, rowCount, colLabels, rowLabels, data, colLabelArray, rowLabelArray, dataValues);
        /*
         * Create DS
         */
        setDataSource(new LocalXMLDataSource(colLabelArray, rowLabelArray, dataValues));
      }
      else { // no data
        String msg =  "fewer than 1 column or 1 row of data provided";
        getErrorHandler().log(msg, getClass().getName(), "setLocalRelationalData");
        return false;
      }
      return true;
  }

/**************************************************
TITLE:        setLocalGridData
DESCRIPTION:  Sets a <code>Graph</code> data source
              using caller-provided data.

INPUT:        a columnLabels array containing the column labels
              a rowLabels array containing the row labels
              a multi-dimensional data array.
              The first array index represents columns;
              the second array index represents rows.

ASSUMPTIONS:  No array can be null.
              The data array must match the length of the
              columnLabels array, and each of its non-null entries
              must equal the length of the rowLabels array

NOTES:        None

**************************************************/

// The data source is created using the application's data structures.
// Rows, columns, and data are passed to the data source.

  public boolean setLocalGridData( Object[] columnLabels, Object[] rowLabels, Object[][] data )
    {

    if ( columnLabels == null )
      {
      getErrorHandler().log( "columnLabels array null", getClass().getName(), "setLocalGridData" );
      return false;
      }
    if ( rowLabels == null )
      {
      getErrorHandler().log( "rowLabels array null", getClass().getName(), "setLocalGridData" );
      return false;
      }
    if ( data == null )
      {
      getErrorHandler().log( "data array null", getClass().getName(), "setLocalGridData" );
      return false;
      }
    // Empty input is accepted. With zero column labels, data must also have length 0, and the
    // graph gets an empty data source.
    int columnCount = columnLabels.length;
    int rowCount = rowLabels.length;
    if ( data.length != columnCount )
      {
      getErrorHandler().log( "data column count different from column label count", getClass().getName(), "setLocalGridData" );
      return false;
      }
    // Structural checks come first and return false before anything is logged per cell or
    // replaced. A null column array passes this check and is reported cell by cell below.
    for ( int i = 0; i < columnCount; ++ i )
      if ( data[i] != null && data[i].length != rowCount )
        {
        getErrorHandler().log( "data row count different from row label count", getClass().getName(), "setLocalGridData" );
        return false;
        }

    // Validate the data; null entries are logged but do not stop the call
    for ( int i = 0; i < columnCount; ++ i )
    {
      // Null labels and null cells are only logged. The call still goes on and installs the data
      // source.
      if ( columnLabels[i] == null )
      {
        getErrorHandler().log( "column label null at column " + i, getClass().getName(), "setLocalGridData" );
      }
    }
    for ( int i = 0; i < rowCount; ++ i )
    {
      if ( rowLabels[i] == null )
      {
        getErrorHandler().log( "row label null at row " + i, getClass().getName(), "setLocalGridData" );
      }
    }
    // A null column array logs one entry per row. For example, with 3 row labels and data[1] null,
    // this logs three cells for column 1.
    for ( int i = 0; i < columnCount; ++ i)
      for ( int j = 0; j < rowCount; ++ j)
        if ( data[i] == null || data[i][j] == null )
        {
          getErrorHandler().log( "data cell null at column " + i + ", row " + j, 
                                 getClass().getName(), 
                                 "setLocalGridData" );
        }

    // The data source is replaced only after every structural check has passed. A false return
    // leaves the current data source in place.
    LocalXMLDataSource dataSource = new LocalXMLDataSource( columnLabels, rowLabels, data );
    setDataSource( dataSource );
    return true;
  }

  protected void applyFontSizes( float fontRatio )
   {
    // The record-use-bits flag is turned off while the fonts are resized, and the caller's
    // previous value is put back at the end, so nested callers keep their own setting.
    boolean recordUseBits = m_pfj.getRecordUseBits();
    m_pfj.setRecordUseBits( false );
    // The ratio is stored before any calcFontSize call so that it is in place for the whole
    // resize.
    this.fontRatio = fontRatio;
    ((GraphTitle)getTitle()).getGraphFont().setGraphFontSize( calcFontSize(titleFontSize) );
    ((GraphSubtitle)getSubtitle()).getGraphFont().setGraphFontSize( calcFontSize(subtitleFontSize) );
    ((GraphFootnote)getFootnote()).getGraphFont().setGraphFontSize( calcFontSize(footnoteFontSize) );
    getO1TickLabel().getGraphFont().setGraphFontSize( calcFontSize(o1TickLabelFontSize) );
    getX1TickLabel().getGraphFont().setGraphFontSize( calcFontSize(x1TickLabelFontSize) );
    getY1TickLabel().getGraphFont().setGraphFontSize( calcFontSize(y1TickLabelFontSize) );
    getY2TickLabel().getGraphFont().setGraphFontSize( calcFontSize(y2TickLabelFontSize) );
    getZTickLabel().getGraphFont().setGraphFontSize( calcFontSize(zTickLabelFontSize) );
    getLegendText().getGraphFont().setGraphFontSize( calcFontSize(legendTextFontSize) );
    getO1Title().getGraphFont().setGraphFontSize( calcFontSize(o1TitleFontSize) );
    getX1Title().getGraphFont().setGraphFontSize( calcFontSize(x1TitleFontSize) );
    getY1Title().getGraphFont().setGraphFontSize( calcFontSize(y1TitleFontSize) );
    getY2Title().getGraphFont().setGraphFontSize( calcFontSize(y2TitleFontSize) );
    getZTitle().getGraphFont().setGraphFontSize( calcFontSize(zTitleFontSize) );
    getMarkerText().getGraphFont().setGraphFontSize( calcFontSize(markerTextFontSize) );
    getPieLabel().getGraphFont().setGraphFontSize( calcFontSize(pieLabelFontSize) );
    getSliceLabel().getGraphFont().setGraphFontSize( calcFontSize(sliceLabelFontSize) );
    getRingTotalLabel().getGraphFont().setGraphFontSize( calcFontSize(ringTLabelFontSize) );
    m_pfj.setRecordUseBits( recordUseBits );
  }

  /**
   * This must run before applyFontSizes or resetFontSizes. Until it does, every saved size is the
   * initial 0, and those zeros are what the other two methods would apply.
   */
  protected void saveFontSizes()
  {
    titleFontSize = ((GraphTitle)getTitle()).getGraphFont().getGraphFontSize();
    subtitleFontSize = ((GraphSubtitle)getSubtitle()).getGraphFont().getGraphFontSize();
    footnoteFontSize = ((GraphFootnote)getFootnote()).getGraphFont().getGraphFontSize();
    o1TickLabelFontSize = getO1TickLabel().getGraphFont().getGraphFontSize();
    x1TickLabelFontSize = getX1TickLabel().getGraphFont().getGraphFontSize();
    y1TickLabelFontSize = getY1TickLabel().getGraphFont().getGraphFontSize();
    y2TickLabelFontSize = getY2TickLabel().getGraphFont().getGraphFontSize();
    zTickLabelFontSize = getZTickLabel().getGraphFont().getGraphFontSize();
    legendTextFontSize = getLegendText().getGraphFont().getGraphFontSize();
    o1TitleFontSize = getO1Title().getGraphFont().getGraphFontSize();
    x1TitleFontSize = getX1Title().getGraphFont().getGraphFontSize();
    y1TitleFontSize = getY1Title().getGraphFont().getGraphFontSize();
    y2TitleFontSize = getY2Title().getGraphFont().getGraphFontSize();
    zTitleFontSize = getZTitle().getGraphFont().getGraphFontSize();
    markerTextFontSize = getMarkerText().getGraphFont().getGraphFontSize();
    pieLabelFontSize = getPieLabel().getGraphFont().getGraphFontSize();
    sliceLabelFontSize = getSliceLabel().getGraphFont().getGraphFontSize();
    ringTLabelFontSize = getRingTotalLabel().getGraphFont().getGraphFontSize();
  }

  /**
   * This restores the sizes captured by saveFontSizes without scaling, with the same save and
   * restore of the record-use-bits flag as applyFontSizes.
   */
  protected void resetFontSizes()
  {
    boolean recordUseBits = m_pfj.getRecordUseBits();
    m_pfj.setRecordUseBits( false );
    ((GraphTitle)getTitle()).getGraphFont().setGraphFontSize( titleFontSize );
    ((GraphSubtitle)getSubtitle()).getGraphFont().setGraphFontSize( subtitleFontSize );
    ((GraphFootnote)getFootnote()).getGraphFont().setGraphFontSize( footnoteFontSize );
    getO1TickLabel().getGraphFont().setGraphFontSize( o1TickLabelFontSize );
    getX1TickLabel().getGraphFont().setGraphFontSize( x1TickLabelFontSize );
    getY1TickLabel().getGraphFont().setGraphFontSize( y1TickLabelFontSize );
    getY2TickLabel().getGraphFont().setGraphFontSize( y2TickLabelFontSize );
    getZTickLabel().getGraphFont().setGraphFontSize( zTickLabelFontSize );
    getLegendText().getGraphFont().setGraphFontSize( legendTextFontSize );
    getO1Title().getGraphFont().setGraphFontSize( o1TitleFontSize );
    getX1Title().getGraphFont().setGraphFontSize( x1TitleFontSize );
    getY1Title().getGraphFont().setGraphFontSize( y1TitleFontSize );
    getY2Title().getGraphFont().setGraphFontSize( y2TitleFontSize );
    getZTitle().getGraphFont().setGraphFontSize( zTitleFontSize );
    getMarkerText().getGraphFont().setGraphFontSize( markerTextFontSize );
    getPieLabel().getGraphFont().setGraphFontSize( pieLabelFontSize );
    getSliceLabel().getGraphFont().setGraphFontSize( sliceLabelFontSize );
    getRingTotalLabel().getGraphFont().setGraphFontSize( ringTLabelFontSize );
    m_pfj.setRecordUseBits( recordUseBits );
  }

  public int getColumnCount() throws EdgeOutOfRangeException
  {
    // This requires m_dataCallback to be a DataFilterImpl. Any other DataFilter makes the cast
    // throw ClassCastException.
    DataFilterImpl filter = (DataFilterImpl)m_dataCallback;
    return filter.getColumns();
  }

  public int getRowCount() throws EdgeOutOfRangeException
  {
    DataFilterImpl filter = (DataFilterImpl)m_dataCallback;
    return filter.getRows();
  }

  /**
   * Returns a <b>slice</b> label of the given type from the data access
   * of the graph model.
   * For the <code>"longName"</code> and <code>"shortName"</code> label types,
   * <code>null</code> is returned when the corresponding metadata label
   * is not supported.
   *
   * @param group the group index of the slice
   * @param slice the slice index
   * @param labelType the label type
   *
   * @return a slice label, or <code>null</code>.
   * @throws EdgeOutOfRangeException passed on from the data access
   * @throws SliceOutOfRangeException passed on from the data access
   *
   */
  public Object getDataAccessSliceLabel(int group,
                                        int slice,
                                        String labelType ) throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    if ( labelType == "longName" )
    {
      if ( isMetadataLongLabelSupported() )
      {
        return getGraphModel().getDataAccess().getSliceLabel(group, slice, labelType);
      }
      else
      {
        return null;
      }
    }
    else if ( labelType == "shortName" )
    {
      if ( isMetadataShortLabelSupported() )
      {
        return getGraphModel().getDataAccess().getSliceLabel(group, slice, labelType);
      }
      else
      {
        return null;
      }
    }
    else
    {
      return getGraphModel().getDataAccess().getSliceLabel(group, slice, labelType);
    }
  }

  protected void setDataUnformattedSupported( boolean bSupported )
  {
    super.setDataUnformattedSupported( bSupported );
  }

  protected void setMetadataLongLabelSupported( boolean bSupported )
  {
    super.setMetadataLongLabelSupported( bSupported );
  }

  protected void setMetadataShortLabelSupported( boolean bSupported  )
  {
    super.setMetadataShortLabelSupported( bSupported );
  }

  protected void setMetadataViewStyleSupported( boolean bSupported )
  {
    // This sets the field directly instead of going through the superclass setter.
    m_metaViewStyleSupported = bSupported;
  }

  protected void  setLayerMetaShortLabelSupported( boolean set )
  {
    super.setLayerMetaShortLabelSupported( set );
  }

  /*************** utils **************/

  public int convertComponentTypeToInteger( String componentTypeString )
  {
    // The superclass mapping wins, and codes 62 to 68 are consulted only when it returns -1. Keep
    // this table and convertComponentTypeToString in step, so that each string maps to a code and
    // that code maps back to the same string.
    int componentType = super.convertComponentTypeToInteger( componentTypeString  );
    if ( componentType != -1 )
       return( componentType );
    else if ( componentTypeString.equals( "XVALUE" ) )
      return( 62 );
    else if ( componentTypeString.equals( "Y1VALUE" ) )
      return( 63 );
    else if ( componentTypeString.equals( "Y2VALUE" ) )
      return( 64 );
    else if ( componentTypeString.equals( "ZVALUE" ) )
      return( 65 );
    else if ( componentTypeString.equals( "XTICKLBL" ) )
      return( 66 );
    else if ( componentTypeString.equals( "Y1TICKLBL" ) )
      return( 67 );
    else if ( componentTypeString.equals( "Y2TICKLBL" ) )
      return( 68 );
    else
      return( -1 );
  }

  public String convertComponentTypeToString( int componentTypeInteger )
  {
    // The superclass names win, and codes 62 to 68 are consulted only when it returns null. The
    // code -1 maps to "UNDEFINEDTYPE", and any other unknown code maps to null.
    String componentType = super.convertComponentTypeToString( componentTypeInteger );
    if ( componentType != null )
       return( componentType );
    else if ( componentTypeInteger == 62 )
      return( "XVALUE" );
    else if ( componentTypeInteger == 63 )
      return( "Y1VALUE" );
    else if ( componentTypeInteger == 64 )
      return( "Y2VALUE" );
    else if ( componentTypeInteger == 65 )
      return( "ZVALUE" );
    else if ( componentTypeInteger == 66 )
      return( "XTICKLBL" );
    else if ( componentTypeInteger == 67 )
      return( "Y1TICKLBL" );
    else if ( componentTypeInteger == 68 )
      return( "Y2TICKLBL" );
    else if ( componentTypeInteger == -1 )
      return( "UNDEFINEDTYPE" );
    else
      return( null );
  }

   /*
      * Starts a series of axis changes. Post changes by calling <code>endAxisChanges()</code>.
    *
    * @see #endAxisChanges()
    *
    */
   public void beginAxisChanges()
    {
     // This is a single flag, not a counter, so calls do not nest. The first endAxisChanges turns
     // invoking back on even if an outer begin is still open.
     m_invokeCWD = false;
    }

   /*
     *
     * Completes the axis changes.
     *
     * @see #beginAxisChanges()
     *
     */
   public void endAxisChanges()
    {
     m_invokeCWD = true;
    }

/*****************************************************
 * swap setting
 ****************************************************/

  public void setSwapAllowed( boolean bAllowed )
  {
    // The old value is read before the change so the property change event can report both the old
    // and the new values.
    boolean bSwap = getPagingControl().isSwapAllowed();
    getPagingControl().setSwapAllowed( bAllowed );
    firePropertyChange( this, "SwapAllowed", new Boolean( bSwap ) , new Boolean( bAllowed ) );
  }

  public boolean isSwapAllowed()
  {
    return getPagingControl().isSwapAllowed();
  }

  protected void setLayerMetaLongLabelSupported( boolean bSupported )
  {
    super.setLayerMetaLongLabelSupported( bSupported );
  }

  /**
   * Callback method invoked when data is insufficient for displaying a particular
   * <code>Graph</code> type.
   *
   * The message is assembled from localized text strings describing
   * the data deficiency. If a <code>DataErrorTextCallback</code> is set and
   * returns at least one non-null string, its text is used instead.
   * The resulting message is passed to the bad dog callback.
   *
   * <b>See Also:</b>
   * <code>getDataErrorText()</code>
   *
   */
  public void notEnoughData( NotEnoughData insufficientData )
  {
    String[] message = null;
    MessageFormat mf = new MessageFormat( "" );
    mf.setLocale( getLocale() );
    // These are the choice limits shared by every plural label below. A count below 1, including 0
    // and negatives, picks the first (plural) string, exactly 1 picks the singular, and 2 or more
    // picks the last (plural). For example 0 gives "columns", 1 gives "column" and 5 gives
    // "columns".
    final double[] columnLimits = { 0.0, 1.0, 2.0 };

    int errorType = insufficientData.insufficientDataCondition;
    switch ( errorType )
    {
      // not enough columns
      case 1:
        {
        getErrorHandler().log("insufficient data: not enough columns", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
        message = new String[3];
        message[0] = getIntlString("insufficient columns", localStrings);

        String[] columnStrings = {
          getIntlString("columns", localStrings),
          getIntlString("column", localStrings),
          getIntlString("columns", localStrings)
        };
        ChoiceFormat formatColumn = new ChoiceFormat(columnLimits, columnStrings);

        // The localized pattern must contain exactly two format elements in this order, number
        // first and choice second, because setFormats assigns formats by the order in which
        // elements appear in the pattern rather than by argument index. Both arguments carry the
        // same count, so it makes no difference which argument index each element names.
        mf.applyPattern( getIntlString("required data", localStrings) );
        Format[] fmt = { NumberFormat.getInstance( getLocale() ), formatColumn };
        mf.setFormats( fmt );
        // The count is passed twice, once for the number element and once for the choice element
        // that picks the singular or plural noun.
        Object[] data = { new Integer( insufficientData.requiredColumnCount ), new Integer( insufficientData.requiredColumnCount ) };
        String dataStr = mf.format( data );
        message[1] = dataStr;

        mf.applyPattern( getIntlString("provided data", localStrings) );
        // applyPattern discards any formats set earlier, so the same formats have to be set again
        // after each new pattern.
        mf.setFormats( fmt );
        Object[] data2 = { new Integer( insufficientData.actualColumnCount ), new Integer( insufficientData.actualColumnCount ) };
        String dataStr2 = mf.format( data2 );
        message[2] = dataStr2;

        break;
        }

      // not enough rows
      case 2:
        {
        getErrorHandler().log("insufficient data: not enough rows", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
        message = new String[3];
        message[0] = getIntlString("insufficient rows", localStrings);

        String[] columnStrings = {
          getIntlString("rows", localStrings),
          getIntlString("row", localStrings),
          getIntlString("rows", localStrings)
        };
        ChoiceFormat formatColumn = new ChoiceFormat(columnLimits, columnStrings);

        mf.applyPattern( getIntlString("required data", localStrings) );
        Format[] fmt = { NumberFormat.getInstance( getLocale() ), formatColumn };
        mf.setFormats( fmt );
        Object[] data = { new Integer( insufficientData.requiredRowCount ), new Integer( insufficientData.requiredRowCount ) };
        String dataStr = mf.format( data );
        message[1] = dataStr;

        mf.applyPattern( getIntlString("provided data", localStrings) );
        mf.setFormats( fmt );
        Object[] data2 = { new Integer( insufficientData.actualRowCount ), new Integer( insufficientData.actualRowCount ) };
        String dataStr2 = mf.format( data2 );
        message[2] = dataStr2;

        break;
        }

      // not enough columns and rows
      case 3:
        {
        getErrorHandler().log("insufficient data: not enough columns and rows", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
        // Rows and columns together give seven entries. Indexes 0 to 2 hold the row text, index 3
        // is a blank separator line, and indexes 4 to 6 hold the column text.
        message = new String[7];

        message[0] = getIntlString("insufficient rows", localStrings);

        String[] columnStrings = {
          getIntlString("rows", localStrings),
          getIntlString("row", localStrings),
          getIntlString("rows", localStrings)
        };
        ChoiceFormat formatColumn = new ChoiceFormat(columnLimits, columnStrings);

        mf.applyPattern( getIntlString("required data", localStrings) );
        Format[] fmt = { NumberFormat.getInstance( getLocale() ), formatColumn };
        mf.setFormats( fmt );
        Object[] data = { new Integer( insufficientData.requiredRowCount ), new Integer( insufficientData.requiredRowCount ) };
        String dataStr = mf.format( data );
        message[1] = dataStr;

        mf.applyPattern( getIntlString("provided data", localStrings) );
        mf.setFormats( fmt );
        Object[] data2 = { new Integer( insufficientData.actualRowCount ), new Integer( insufficientData.actualRowCount ) };
        String dataStr2 = mf.format( data2 );
        message[2] = dataStr2;

        message[3] = "";

        message[4] = getIntlString("insufficient columns", localStrings);

        String[] columnStrings2 = {
          getIntlString("columns", localStrings),
          getIntlString("column", localStrings),
          getIntlString("columns", localStrings)
        };
        ChoiceFormat formatColumn2 = new ChoiceFormat(columnLimits, columnStrings2);

        mf.applyPattern( getIntlString("required data", localStrings) );
        Format[] fmt2 = { NumberFormat.getInstance( getLocale() ), formatColumn2 };
        mf.setFormats( fmt2 );

        Object[] data3 = { new Integer( insufficientData.requiredColumnCount ), new Integer( insufficientData.requiredColumnCount ) };
        String dataStr3 = mf.format( data3 );
        message[5] = dataStr3;

        mf.applyPattern( getIntlString("provided data", localStrings) );
        mf.setFormats( fmt2 );
        Object[] data4 = { new Integer( insufficientData.actualColumnCount ), new Integer( insufficientData.actualColumnCount ) };
        String dataStr4 = mf.format( data4 );
        message[6] = dataStr4;

        break;
        }

      // For an unrecognized condition, message stays null. That null is what the callback receives
      // and what reaches the bad dog callback unless the callback replaces it.
      default:
        {
        getErrorHandler().log("unknown insufficient data condition", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
        }
    }

    DataErrorTextCallback cb = getDataErrorTextCallback();
    if ( cb != null )
    {
      String[] userMessage = cb.getDataErrorText(message,insufficientData);
      if ( userMessage != null )
      {
        boolean validMessageProvided = false;
        for ( int i = 0; i < userMessage.length && !validMessageProvided; ++ i)
        {
          if ( userMessage[i] != null )
          {
            validMessageProvided = true;
          }
        }
        // The callback's array replaces the built message only when it holds at least one non-null
        // string. A null array or an array of only nulls keeps the built message and is logged.
        if ( validMessageProvided )
        {
          message = userMessage;
        }
        else
        {
          getErrorHandler().log("DataErrorTextCallback returned only null strings", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
        }
      }
      else
      {
        getErrorHandler().log("DataErrorTextCallback returned null array", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
      }
    }

    // The message is always handed to the bad dog callback, whether it is the built text, the
    // callback's text, or null.
    getGraphBadDogCallback().setNotEnoughDataMessage( message );
  }

  /**
    <b>Note:</b>
    * return true or false depending on whether user has enabled group and series style tooltips for the dimension
    *
    */
  public boolean isGroupSeriesTooltipSupported( int dimension )
  {
    boolean bReturn = false;

    DataAccess da = getGraphModel().getDataAccess();
    // A null data access, a negative dimension, or any exception thrown while querying all give
    // false.
    if ( da != null && dimension >= 0)
    {
      try
      {
        // More than one layer always answers false. Zero layers answers true. Exactly one layer
        // answers true only when the first slice's QDR has a member for its measure dimension.
        int nLayerCount = da.getLayerCount( dimension );
        if ( nLayerCount > 1 )
        {
          return( bReturn );
        }
        else if ( nLayerCount == 0 )
        {
          return( true );
        }
        else
        {
          QDR qdr = da.getSliceQDR( dimension, 0, 0 );
          if ( qdr != null )
          {
            if ( qdr.getDimMember( qdr.getMeasureDim() ) != null )
            {
              return( true );
            }
          }
        }
      }
      catch(Exception e)
      {
      }
    }
    return( bReturn );
  }

  /**
   * Gets the Data Filter associated with this instance of the Graph component.
   *
   * @return the associated Data Filter.
   *
   */
  public DataFilter getDataFilter()
  {
    return m_dataCallback;
  }

  /**
   * Sets the maximum width of the bars on a Bar or Line-Bar graph.
   * This setting is useful when graphing a small number of non-category items
   * that you don't want to appear stretched.
   * @param width the maximum bar width in points.
   *                    A value less then 1 != -1 will cause the width to be ignored and a warning
   *                    written to the error log.
   *                    The value -1 removes restriction on bar width, allowing
   *                    automatic bar width sizing based on image rect and bar spacing.
   *
   */
   public void setMaxBarWidth(int width)
    {
     // Accepted values are -1 or 1 and up. For example, 0 and -2 are rejected and logged, and both
     // the stored field and the PFJ setting keep their previous value.
     if (width < 1 && width != -1)
       {
        getErrorHandler().log("invalid maximum bar width",
                               getClass().getName(),
                               "void setMaxBarWidth(int width)");
       }
     else
      {
       // The field and the PFJ setting are updated together so that getMaxBarWidth reports what
       // was passed on.
       m_maxBarWidth = width;
       getPFJ().setMaxBarWidth(width);
      }
    }

  /**
   * Gets the maximum width of the bars on a Bar or Line-Bar graph.
   * The method returns -1 for undetermined bar width.
   *
   * @return the maximum bar width, in points.
   *
   */
   public int getMaxBarWidth()
    {
     return m_maxBarWidth;
    }

  public void setDrillDimension( String dim )
  {
    m_drillDimension = dim;
  }

  public String getDrillDimension()
  {
    return m_drillDimension;
  }

  /**
   * Maximum auto font size of tick labels, which were
   * resized to prevent overlapping while maintaining
   * designated orientation.
   *
   * @return maximum auto font size of tick labels.
   *
   */
   public int getMaxTickLabelAutoFontSize()
    {
     return ((PerspectiveBase)m_pfj).getAxisTextAutofitMax();
    }

  /**
   * Sets the maximum auto font size of tick labels, which were
   * resized to prevent overlapping while maintaining
   * designated orientation.
   *
   * @param size the maximum auto font size of tick labels in points.
   *                    A value less than 1 will cause the size to be ignored and a warning
   *                    written to the error log.
   *
   */
   public void setMaxTickLabelAutoFontSize(int size)
    {
     // Sizes below 1 are logged and ignored. Each setter checks only its own value, not how it
     // compares with the other limit.
     if (size < 1)
      {
       getErrorHandler().log("invalid size",
                              getClass().getName(),
                              "void setMaxTickLabelAutoFontSize(int size)");
      }
     else
      {
       ((PerspectiveBase)m_pfj).setAxisTextAutofitMax(size);
      }
    }

  /**
   * Minimum auto font size of tick labels, which were
   * resized to prevent overlapping while maintaining
   * designated orientation.
   *
   * @return minimum auto font size of tick labels.
   *
   */
   public int getMinTickLabelAutoFontSize()
    {
     return ((PerspectiveBase)m_pfj).getAxisTextAutofitMin();
    }

  /**
   * Sets the minimum auto font size of tick labels, which were
   * resized to prevent overlapping while maintaining
   * designated orientation.
   *
   * @param size the minimum auto font size of tick labels in points.
   *                    A value less than 1 will cause the size to be ignored and a warning
   *                    written to the error log.
   *
   */
   public void setMinTickLabelAutoFontSize(int size)
    {
     if (size < 1)
      {
       getErrorHandler().log("invalid size",
                              getClass().getName(),
                              "void setMinTickLabelAutoFontSize(int size)");
      }
     else
      {
       ((PerspectiveBase)m_pfj).setAxisTextAutofitMin(size);
      }
    }

  /**
   * returns internal value used in legend
   * computation of number of series on one line
   * in a VERTICAL or TOP/BOTTOM horizontal legend.
   *
   * @return internally-calculated number of labels per line.
   *
   */
   public int getLegendSeriesCount()
    {
     return ((PerspectiveBase)m_pfj).getLegendSeriesCount();
    }

  /**
   * used internally to store values used in legend
   * computation of number of series on one line
   * in a VERTICAL or TOP/BOTTOM horizontal legend.
   *
   * @param count a calculated 'series per line' value
   *
   */
   public void setLegendSeriesCount(int count)
    {
     // Unlike the font size setters, 0 is accepted here and only negative counts are rejected.
     if (count < 0)
      {
       getErrorHandler().log("invalid count",
                              getClass().getName(),
                              "void setLegendSeriesCount(int count)");
      }
     else
      {
       ((PerspectiveBase)m_pfj).setLegendSeriesCount(count);
      }
    }

  public int getLegendSeriesStart()
  {
    return ( ( PerspectiveBase ) m_pfj ).getLegendSeriesStart();
  }

  public void setLegendSeriesStart( int start )
  {
    // Accepted range is 0 to 10000. Values outside it are logged, and the current start is kept.
    if ( start >= 0 && start <= 10000 )
      ( ( PerspectiveBase ) m_pfj ).setLegendSeriesStart( start );
    else
      getErrorHandler().log("invalid start", getClass().getName(), "void setLegendSeriesStart(int start)");
  }

  public int getLegendScrollbarPresence()
  {
    return ( ( PerspectiveBase ) m_pfj ).getLegendScroll();
  }

  public void setLegendScrollbarPresence( int presence )
  {
    // Only 0, 1 and 2 are accepted; any other value is logged and ignored.
    if ( presence >= 0 && presence <= 2 )
      ( ( PerspectiveBase ) m_pfj ).setLegendScroll( presence );
    else
      getErrorHandler().log("invalid presence", getClass().getName(), "void setLegendScrollbarPresence(int presence)");
  }

  /**
   ** Performs the placement calculations of the graph without drawing it.
   */
  public void calculatePlacement()
  {
    ((Perspective)m_pfj).calcWithoutDrawing();
  }

  /**
   * Returns the view style used for the given component.  This
   * returns what the metadata manager has right now and is not
   * calculated in any way.  This inturn means that null may be
   * returned.
   *
   * @param id  a graph component handle
   *
   * @return the view style used for the given graph component
   */
  public ViewStyle getComponentViewStyle(ComponentHandle id)
  {
    // Only page items get a view style here; every other handle returns null.
    if (id instanceof PageItemComponentHandle)
    {
      GraphStyleManager gsmgr = this.getGraphStyleManager();
      
      // Metadata style of the page item on edge 2
      ViewStyle vStyle = gsmgr.getMetadataStyle(this, (Object)null, this.getPagingControl().getViewStyle(), 2,
                                                ((PageItemComponentHandle)id).getPageItem(), 0);
      return vStyle;
    }
    else
      return null;
  }

  /**
   * Sets the view style used for the given component.
   *
   * @param id     the graph component handle
   * @param style  the view style or null to use default styles
   */
  public void applyViewStyle(ComponentHandle id, ViewStyle style)
  {
    // Without data access nothing is stored. Only page item handles are handled; any other handle
    // is ignored.
    DataAccess access = getGraphModel().getDataAccess();
    if (access == null) return;
    if (id instanceof PageItemComponentHandle)
    {
      try
      {
        PageItemComponentHandle pih = (PageItemComponentHandle)id;
        // The rule matches the page item's QDR taken from edge 2, the same edge
        // getComponentViewStyle reads.
        QDR qdr = access.getLayerQDR(2, pih.getPageItem(), 0);
        QDRDiscriminator discr = new QDRDiscriminator(qdr, 3);

        DiscriminatorRule dr = new DiscriminatorRule(discr, style);

        Vector vec = getGraphStyleManager().getBundles();

        if (vec == null)
        {
          vec = new Vector();
        }

        RuleBundle rb = null;

        // create the RuleBundle
        //
        if (vec.size() == 0)
        {
          rb = new RuleBundle();
          vec.addElement(rb);
        } // if
        else
        {
          rb = (RuleBundle)vec.elementAt(0);
        } // else

        // see if this rule already exists
        //
        int size = rb.getCount();

        // An equal existing rule is removed first, so the new style replaces it instead of being
        // stored twice. Only the first match is removed.
        for (int i=0;i<size;i++)
        {
          if ((rb.getRule(i) instanceof DiscriminatorRule) &&
              (dr != null) &&
              (((DiscriminatorRule)rb.getRule(i)).equals(dr)))
          {
            rb.removeRule(i);
            break;
          } // if
        } // for (int i=0;i<size;i++)

        // Add it
        //
        rb.addRule(dr);

        // The vector is passed back even when it was created here; otherwise a new vector would
        // never reach the manager.
        getGraphStyleManager().setBundles(this, vec);
      }
      catch (Exception e) {}
    }
  }

  public int getViewType()
  {
    return 1;
  }

  public Font getDataErrorFont()
  {
    // Built lazily from the d_dataErrorFont* fields on first use, so this getter never returns
    // null.
    if (m_dataErrorFont == null)
    {
      m_dataErrorFont = _createDefaultDataErrorFont();
    }

    return m_dataErrorFont;
  }

  public void setDataErrorFont(Font font)
  {
    // A null font is logged and replaced by the default built from the d_dataErrorFont* fields.
    if (font == null)
    {
      getErrorHandler().log("null DataErrorFont", getClass().getName(), "public void setDataErrorFont(Font font)");
      m_dataErrorFont = _createDefaultDataErrorFont();
    }
    else
    {
      m_dataErrorFont = font;
    }
  }

  /**
   * The bold and italic flags are OR-ed onto PLAIN, so setting both gives BOLD|ITALIC.
   */
  protected Font _createDefaultDataErrorFont()
  {
    int style = Font.PLAIN;

    if (d_dataErrorFontBold)
    {
      style |= Font.BOLD;
    }
    if (d_dataErrorFontItalic)
    {
      style |= Font.ITALIC;
    }

    return new Font(d_dataErrorFontTypeface, style, d_dataErrorFontSize);
  }

  /**
   * Scales a reference size by fontRatio, truncating, and never goes below 1. With a ratio of 1.5,
   * 10 becomes 15. With 0.05, 10 becomes 0 and is raised to 1. fontRatio stays 0 until
   * calcFontRatio runs, so until then every size comes out as 1.
   */
  private int calcFontSize( int r )
   {
       int tmpr = (int) ( r * fontRatio );
       if ( tmpr < 1 ) tmpr = 1;
       return tmpr;
   }

   /**
    * fontRatio is the smaller of height/400 and width/400, so text follows the tighter dimension.
    * For example, 800 wide by 600 high gives 2.0 and 1.5, so the ratio is 1.5.
    */
   private float calcFontRatio()
   {
       float f1 = ( float ) getImageSize().height / ( float ) imageHeight;
       float f2 = ( float ) getImageSize().width / ( float ) imageWidth;
       fontRatio = f1;
       if ( f2 < f1 )
           fontRatio = f2;
       return fontRatio;
   }

   public boolean isDrillingSupported()
   {
     boolean supported = false;
     // Drilling is offered only when there is one column in the group and the type is 0-5, 17-60,
     // 93 or 94.
     if (((Perspective) getPFJ()).getNumColumnsInGroup() == 1)
     {
        // This local hides the graphType field; the value comes from getGraphType().
        int graphType = getGraphType();
        switch (graphType)
        {
        case 93:  // Fall through
        case 94:
          supported = true;
          break;
        }

        if ((graphType >= 0 && graphType <= 5) ||
            (graphType >= 17 && graphType <= 60))
           supported = true;
     }
     return supported;
   }

   /**
    * Returns the drill parameters (edge, layer, member) for the given
    * component, or null if it cannot be drilled.
    */
   public int[] getDrillParameters(ComponentHandle component)
   {
     // Returns null straight away when this graph type or layout does not support drilling.
     if (!isDrillingSupported()) return null;

     int[] parameters = null;
     int element = component.getID();
     int drillEdge = -1;
     int drillEdge2 = -1;
     int drillIndex = -1;
     int drillIndex2 = -1;

     int groupsInSeriesValue = getGraphType();
     boolean piChart = false;
     if (groupsInSeriesValue == 93 ||
	 groupsInSeriesValue == 94)
     {
       piChart = true;
     }
     // Order of the cases matters. For the two pie types (93, 94), 40 drills on the group and 32
     // on the series. For all other types, 40 and 32 fall through to the 14/38 branch, so the
     // component must then be a DataComponentHandle.
     switch(element)
     {
     case 40:
       if (piChart)                                                // PIE
       {
         drillIndex = ((DataComponentHandle)component).getGroup();
         if (isDataRowShownAsASeries())
           drillEdge = 0;
         else
           drillEdge = 1;
         break;
       }
       // fall through for non-pie graphs
     case 32:
       if (piChart)                                                // PIE
       {
	 SeriesComponentHandle sch = (SeriesComponentHandle)component;
         drillIndex = sch.getSeries();
         drillEdge  = sch.getEdge();
         break;
       }
       // fall through for non-pie graphs
     case 14:
     case 38:
       DataComponentHandle dch1 = (DataComponentHandle)component;
       drillIndex = dch1.getSeries();
       drillIndex2  = dch1.getGroup();
       // The series index takes the row edge (1) when data rows are shown as series, otherwise the
       // column edge (0); the group index takes the other edge.
       if (isDataRowShownAsASeries())
       {
	 drillEdge = 1;
	 drillEdge2 = 0;
       }
       else
       {
	 drillEdge2 = 1;
	 drillEdge = 0;
       }
       break;
     case 18:
     case 59:
       SeriesComponentHandle sch2 = (SeriesComponentHandle)component;
       drillIndex = sch2.getSeries();
       drillEdge = sch2.getEdge();
       break;
     case 24:
       GroupComponentHandle gch2 = (GroupComponentHandle)component;
       drillIndex = gch2.getGroup();
       drillEdge = gch2.getEdge();
       break;
     default:
       break;
     }

     // Element IDs not listed above leave drillEdge at -1, so the result is null.
     if (drillEdge != -1)
     {
         // Convert the view indices to data access indices
         if (drillEdge == 1)
             drillIndex = getDataFilter().getDataAccessRow(drillIndex);
         else if (drillEdge == 0)
             drillIndex = getDataFilter().getDataAccessColumn(drillIndex);
         if (drillEdge2 == 1)
             drillIndex2 = getDataFilter().getDataAccessRow(drillIndex2);
         else if (drillEdge2 == 0)
             drillIndex2 = getDataFilter().getDataAccessColumn(drillIndex2);
        // Indices are converted to data access positions first, because the layer search reads the
        // DataAccess with them.
        parameters = getDrillParametersForEdges(drillEdge, drillIndex,drillEdge2, drillIndex2);
     }
     return parameters;
   }

   void setNewColorPalette()
   {
         // Maximum number of colors
     ((PerspectiveBase)m_pfj).setSeriesLooping(30);
     // Each entry of GraphDefaultValues.defaultColor goes to series i and to its curve-fit line,
     // so the two always share a color.
     for (int i = 0; i < GraphDefaultValues.defaultColor.length; i++)
     {
       Color color = new Color(GraphDefaultValues.defaultColor[i]);
       ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getSeries(i), color);
       ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getCurveFitLineRiser(i), color);
     }
     ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockFallingRiser(),
                                   new Color(-3407872));
     ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockRisingRiser(),
                                   new Color(-16724992));
     ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockVolumeRiser(),
                                   new Color(-16777012));
   }

   /**
    * Restores a 32-color loop. Series 0 to 31 and their curve-fit lines each get the same fixed
    * color, then the three stock risers get their own colors.
    */
   private void resetToDefaultColorPalette()
   {
     // Reset the series looping to 32
     ((PerspectiveBase)m_pfj).setSeriesLooping(32);
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(0), new Color(0x0,0x0,0xff) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(0), new Color(0x0,0x0,0xff) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(1), new Color(0x0,0xff,0x0) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(1), new Color(0x0,0xff,0x0) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(2), new Color(0xff,0x0,0xff) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(2), new Color(0xff,0x0,0xff) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(3), new Color(0xff,0xff,0x0) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(3), new Color(0xff,0xff,0x0) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(4), new Color(0xff,0x0,0x0) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(4), new Color(0xff,0x0,0x0) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(5), new Color(0xff,0xc8,0x0) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(5), new Color(0xff,0xc8,0x0) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(6), new Color(0xff,0xaf,0xaf) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(6), new Color(0xff,0xaf,0xaf) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(7), new Color(0x0,0xff,0xff) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(7), new Color(0x0,0xff,0xff) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(8), new Color(0xce,0x0,0x36) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(8), new Color(0xce,0x0,0x36) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(9), new Color(0xff,0xef,0x0) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(9), new Color(0xff,0xef,0x0) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(10), new Color(0x0,0x98,0x52) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(10), new Color(0x0,0x98,0x52) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(11), new Color(0x0,0xae,0xe3) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(11), new Color(0x0,0xae,0xe3) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(12), new Color(0x2a,0x13,0x6d) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(12), new Color(0x2a,0x13,0x6d) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(13), new Color(0xce,0x0,0x79) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(13), new Color(0xce,0x0,0x79) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(14), new Color(0xf3,0xa9,0x88) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(14), new Color(0xf3,0xa9,0x88) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(15), new Color(0xf8,0xbe,0x91) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(15), new Color(0xf8,0xbe,0x91) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(16), new Color(0xfd,0xd3,0x9a) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(16), new Color(0xfd,0xd3,0x9a) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(17), new Color(0xff,0xf3,0xac) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(17), new Color(0xff,0xf3,0xac) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(18), new Color(0xd9,0xe5,0xab) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(18), new Color(0xd9,0xe5,0xab) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(19), new Color(0xbf,0xda,0xaa) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(19), new Color(0xbf,0xda,0xaa) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(20), new Color(0xa5,0xd0,0xa9) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(20), new Color(0xa5,0xd0,0xa9) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(21), new Color(0xa3,0xd3,0xd0) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(21), new Color(0xa3,0xd3,0xd0) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(22), new Color(0x9e,0xd5,0xf3) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(22), new Color(0x9e,0xd5,0xf3) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(23), new Color(0xb3,0x97,0xbf) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(23), new Color(0xb3,0x97,0xbf) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(24), new Color(0xc8,0x9e,0xc1) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(24), new Color(0xc8,0x9e,0xc1) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(25), new Color(0xf0,0xab,0xc4) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(25), new Color(0xf0,0xab,0xc4) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(26), new Color(0xf2,0xab,0xa8) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(26), new Color(0xf2,0xab,0xa8) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(27), new Color(0xe6,0x79,0x58) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(27), new Color(0xe6,0x79,0x58) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(28), new Color(0xf0,0x9f,0x61) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(28), new Color(0xf0,0x9f,0x61) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(29), new Color(0xf8,0xbf,0x6a) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(29), new Color(0xf8,0xbf,0x6a) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(30), new Color(0xff,0xef,0x79) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(30), new Color(0xff,0xef,0x79) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(31), new Color(0xc3,0xda,0x7d) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(31), new Color(0xc3,0xda,0x7d) );

           ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockFallingRiser(),
                                         new Color(-3670016));
           ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockRisingRiser(),
                                         new Color(-16726016));
           ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockVolumeRiser(),
                                         new Color(-16777016));
   }

   /**
    * Picks the layer to drill on. It first looks for a layer whose "dimName" metadata matches
    * getDrillDimension(), on the first edge and then on the second. The first matching layer ends
    * that search even when it is not drillable. If nothing was chosen, it falls back to the
    * innermost drillable layer. Returns {edge, layer, member}, or null; a DataException goes to
    * the model's error handler and also yields null.
    */
   private int[] getDrillParametersForEdges(int drillEdge, int drillIndex,int drillEdge2, int drillIndex2)
   {
     int[] parameters = null;
     DataAccess da = getModel().getDataAccess();
     try
     {
       int parameterLayer = -1;
       int parameterEdge = -1;
       int parameterIndex = -1;
       boolean foundMatch = false;
       int edge = drillEdge;
       int index = drillIndex;
       String dimension = getDrillDimension();
       if (dimension != null)
       {
         int looper = 0;
         // At most two passes: the first uses drillEdge/drillIndex, the second
         // drillEdge2/drillIndex2. An edge of -1 ends the loop, so a single-edge drill never runs
         // the second pass.
         while (looper <= 1 && !foundMatch && edge != -1)
         {
           int layered = da.getLayerCount(edge);
           int layer = 0;
           while (!foundMatch && layer < layered)
           {
             Object meta =  da.getLayerMetadata(edge, layer, "dimName");
             String value = null;
             if (meta != null)
             {
	       value = meta.toString();
               if (dimension.equalsIgnoreCase(value))
               {
                 foundMatch = true;
                 if (isDrillable(da, edge, layer, index))
                 {
                   parameterLayer = layer;
                   parameterEdge = edge;
                   parameterIndex = index;
                 }
               }
             }
             // Advances by the depth getMemberDepth reports for this member at this layer, not by
             // one.
             int countInLevel = da.getMemberDepth(edge, layer, index);
             layer += countInLevel;
           }
           ++ looper;
	   edge = drillEdge2;
           index = drillIndex2;
         }
       }
       if (parameterLayer == -1)
       {
         // No match for the drill dimension: take the innermost drillable layer
         int looper2 = 0;
         edge = drillEdge;
         index = drillIndex;
         while (looper2 <= 1 && parameterLayer == -1 && edge != -1)
         {
           // Walks from the last layer toward layer 0, again stepping by member depth; the first
           // drillable layer found wins.
           int layer = da.getLayerCount(edge) - 1;
           while (parameterLayer == -1 && layer >= 0)
           {
             if (isDrillable(da, edge, layer, index))
             {
               parameterLayer = layer;
               parameterEdge = edge;
               parameterIndex = index;
             }
             int countInLevel = da.getMemberDepth(edge, layer, index);
             layer -= countInLevel;
           }
           ++ looper2;
	   edge = drillEdge2;
           index = drillIndex2;
         }
       }
       if (parameterLayer != -1)
       {
         // edge, layer, member
         parameters = new int[3];
         parameters[0] = parameterEdge;
         parameters[1] = parameterLayer;
         parameters[2] = parameterIndex;
       }
     }
     catch (DataException e)
     {
       this.getModel().getErrorHandler().error(e, getClass().getName(), "getDrillParametersForEdges");
     }
     return parameters;
   }

	private static boolean isDrillable(DataAccess data, 
		int dim, 
	int xlayer, 
	int ylayer) 
	throws LayerOutOfRangeException, 
	EdgeOutOfRangeException, 
	SliceOutOfRangeException {
		Integer drillState;
		// try to get drilling state from metadata of the member
		boolean ret = false;
		drillState = (Integer)data.getMemberMetadata(dim,
	    xlayer,
	    ylayer, 
	      "drillState");
		// A missing drillState value makes the member not drillable.
		if(drillState != null)
		{
			// a drill state of 1 marks a drillable member
			ret = (drillState.intValue() == 1);
		}
		return ret;
	}

	/**
	* Converts a class name to the class itself; a missing class is rethrown
	* as a NoClassDefFoundError.
	*/
	static Class
	loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		} // try
		catch(ClassNotFoundException cnfe)
		{
			// Only the message of the ClassNotFoundException is carried over.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	} // loadClass(String)

/**
* Enumerates the ImagemapComponent objects built from the detected objects
* of the graph's Perspective.
*/
private class ImagemapEnumeration implements Enumeration
{
	private int m_currIndex;
	private DetObj m_PendingDetObj = null;

	/**
	 * Detected objects are read from the last to the first. The first element is fetched at once
	 * so hasMoreElements is right before any call to nextElement.
	 */
	public ImagemapEnumeration(int filter)
	{
		m_PFJVector = ((Perspective)m_pfj).getDetectiv().getVectorList();
		m_currIndex = m_PFJVector.size() - 1;
		m_Filter = filter;
		m_Next = getNextComponent();
	}
        
        /**
         * More elements remain while a DetObj is pending or any of the three queued components is
         * set.
         */
        public boolean hasMoreElements()
        {
            if(    (m_PendingDetObj != null)
                    || ((m_Next != null)||(m_Next2 != null)||(m_Next3 != null))    )
                return true;
            else
                return false;
        }

	public Object nextElement() throws NoSuchElementException
	{
		Object o = null;

		if (m_Next == null)
			throw new NoSuchElementException();

		// Remember what we are about to return
		o = m_Next;

		// Determine a new next element
		if (m_Next2 != null) {
			m_Next = m_Next2;
			m_Next2 = null;
		} else 	if (m_Next3 != null) {
			m_Next = m_Next3;
			m_Next3 = null;
		} else {
			m_Next = getNextComponent();
		}
		return o;
	}

	/**
	 * Each array repeats the ids of one case group below. collectPolygons only merges following
	 * objects whose id is in the same array, so a change to a case group needs the same change
	 * here.
	 */
	private final int LINE_IDS[] =	{ 258, 317, 318 };
	private final int BAR_IDS[] = { 277, 312, 313 };
	private final int PIEBAR_IDS[] = { 331, 334, 335 };
	private final int AREA_IDS[] = { 256, 315, 314, 316 };
	private final int LINEMARKER_IDS[] = { 259 };
	private final int PARETOLINEMARKER_IDS[] = { 474 };
	private final int PARETOLINE_IDS[] = { 473, 475, 476 };

	private ImagemapComponent getNextComponent()
	{
		ImagemapComponent candidate = null;

		while (candidate == null)
		{
			DetObj dobj = null;
			ComponentHandle handle = null;
			Polygon poly = null;
			String[] tooltips = null;

			// An object read ahead by collectPolygons must be handled before the index moves on,
			// or it would be skipped.
			if (m_PendingDetObj != null)
			{
				dobj = m_PendingDetObj;
				m_PendingDetObj = null;
			}
			else if (m_currIndex >= 0)
			{
				dobj = (DetObj)m_PFJVector.elementAt(m_currIndex--);
			}

			// No pending object and no index left: the enumeration is over and null becomes
			// m_Next.
			if (dobj == null)
			{
				candidate = null;
				break;
			}

			int objId = ObjClassID.stripExceptionalOffset(dobj.getObjectID());

			int dim = dobj.getGroupID();
			switch (objId)
			{
				case 258:
				case 317:
				case 318:
                    // Each case group is checked against its own bit of m_Filter: 1 for these data
                    // shapes, 4, 8, 0x10, 0x20 and 2 for the groups further down. An object whose
                    // bit is clear is skipped.
                    if ((m_Filter & 1) != 0)
                    {
                        poly = collectPolygons(LINE_IDS,
                            dobj.getSeriesID(), dim, ((Perspective) m_pfj)
                                .getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
                                .getVC())));
                        int curr_oh_index = getGraphType();
                        Polygon[] FPLPs = null;
                        int deadZonePercent = ((PerspectiveBase) m_pfj).getDeadZonePercent();
                        // without a dead zone, or for graph types 67 to 69,
                        // the line is not divided into three parts
                        if (deadZonePercent == 0
                            || (curr_oh_index >= 67 && curr_oh_index <= 69))
                            handle = getGraphComponentHandle(258, dobj
                                    .getSeriesID(), dim);
                        else if (deadZonePercent == 100)
                            handle = getGraphComponentHandle(258, dobj
                                    .getSeriesID(), dim, 2);
                        else
                        {
                            if(((Perspective) m_pfj).isChartOrientHorz())
                            {
                                FPLPs = splitPolygonHorizontally(poly, ((PerspectiveBase) m_pfj)
                                        .getDeadZonePercent());
                            }else
                            {
                                FPLPs =  splitPolygonVertically(poly, ((PerspectiveBase) m_pfj)
                                        .getDeadZonePercent());
                            }
                            // Three parts: part 0 gets part index 3 with its tooltips, part 1 gets
                            // index 2 without tooltips, and part 2 gets index 1. Parts 1 and 2 are
                            // queued in m_Next2 and m_Next3 for nextElement. If no split is
                            // returned, the whole shape uses part index 2.
                            if (FPLPs != null)
                            {
                                poly = FPLPs[0];
                                handle = getGraphComponentHandle(objId, dobj
                                        .getSeriesID(), dim, 3);
                                tooltips = ((Perspective) m_pfj)
                                        .getUserTooltipStrings(dobj, 3);
                                ComponentHandle h2 = getGraphComponentHandle(258, dobj
                                        .getSeriesID(), dim, 2);
                                m_Next2 = new ImagemapComponent(h2, FPLPs[1], null);
                                ComponentHandle h3 = getGraphComponentHandle(258, dobj
                                        .getSeriesID(), dim, 1);
                                String[] userTS = ((Perspective) m_pfj)
                                        .getUserTooltipStrings(dobj, 1);
                                m_Next3 = new ImagemapComponent(h3, FPLPs[2], userTS);
                            }
                            else
                            {
                                handle = getGraphComponentHandle(258, dobj
                                    .getSeriesID(), dim, 2);
                            }//end if FPLPs == null
                        }
                    }
                    break;
			case 298:
			case 303:
			case 310:
			case 332:
			case 517:
            if ((m_Filter & 1) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
					tooltips = ((Perspective) m_pfj)
						.getUserTooltipStrings(dobj, 0);
					poly = ((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC()));
				}
				break;
			case 259:
                if ((m_Filter & 1) != 0)
                {
                    handle = getGraphComponentHandle(objId, dobj.getSeriesID(),
                            dim);
					tooltips = ((Perspective) m_pfj)
						.getUserTooltipStrings(dobj, 0);
					poly = collectPolygons(LINEMARKER_IDS, dobj
							.getSeriesID(), dim,
						((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC())));
				}
				break;
            case 473:
            case 475:
            case 476:
                if ((m_Filter & 1) != 0)
                {
                    poly = collectPolygons(PARETOLINE_IDS, dobj.getSeriesID(), dim,
						((Perspective) m_pfj)
                        .getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC())));
                    handle = getGraphComponentHandle(objId, dobj
                        .getSeriesID(), dim);
                }
                break;
            case 474:
                 if ((m_Filter & 1) != 0)
                 {
                     poly = collectPolygons(PARETOLINEMARKER_IDS, dobj.getSeriesID(), dim,
                         ((Perspective) m_pfj)
                         .getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
                         .getVC())));
                    handle = getGraphComponentHandle(objId, dobj.getSeriesID(),
                            dim);
                 }
                 break;
			case 277:
			case 312:
			case 313:
				// a bar and the feet that follow it with the same series and group
				// are merged into one polygon
                if ((m_Filter & 1) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
					tooltips = ((Perspective) m_pfj)
						.getUserTooltipStrings(dobj, 0);
					poly = collectPolygons(BAR_IDS, dobj.getSeriesID(), dim,
						((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC())));
				}
				break;
			case 331:
			case 334:
			case 335:
				if ((m_Filter & 1) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
					tooltips = ((Perspective) m_pfj)
						.getUserTooltipStrings(dobj, 0);
					poly = collectPolygons(PIEBAR_IDS, dobj.getSeriesID(), dim,
						((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC())));
				}
				break;
			case 256:
			case 314:
			case 315:
			case 316:
			{
                if ((m_Filter & 1) != 0)
                {
                    poly = collectPolygons(AREA_IDS,
                        dobj.getSeriesID(), dim, ((Perspective) m_pfj)
                            .getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
                            .getVC())));

                    int deadZonePercent = ((PerspectiveBase) m_pfj).getDeadZonePercent();
                    // A dead zone of 0 or 100 keeps the area whole. At 100 it takes part index 2.
                    if(deadZonePercent == 0)
                        handle = getGraphComponentHandle(256, dobj
                                   .getSeriesID(), dim);
                    else if (deadZonePercent == 100)
                        handle = getGraphComponentHandle(256, dobj
                                   .getSeriesID(), dim, 2);
                    else
                    {
                        Polygon[] FPLPs = null;
                        if(((Perspective) m_pfj).isChartOrientHorz())
                            FPLPs = splitPolygonHorizontally(poly, ((PerspectiveBase) m_pfj)
                                   .getDeadZonePercent());
                        else
                            FPLPs = splitPolygonVertically(poly, ((PerspectiveBase) m_pfj)
                                   .getDeadZonePercent());

                        // Same three-part layout as for lines. Parts 1 and 2 wait in m_Next2 and
                        // m_Next3.
                        if (FPLPs != null)
                        {
                            poly = FPLPs[0];
                            handle = getGraphComponentHandle(objId, dobj
                                   .getSeriesID(), dim, 3);
                            tooltips = ((Perspective) m_pfj)
                                   .getUserTooltipStrings(dobj, 3);
                            ComponentHandle h2 = getGraphComponentHandle(256, dobj
                                   .getSeriesID(), dim, 2);
                            m_Next2 = new ImagemapComponent(h2, FPLPs[1], null);
                            ComponentHandle h3 = getGraphComponentHandle(256, dobj
                                   .getSeriesID(), dim, 1);
                            String[] userTS = ((Perspective) m_pfj)
                                   .getUserTooltipStrings(dobj, 1);
                            m_Next3 = new ImagemapComponent(h3, FPLPs[2], userTS);
                        }
                        else
                            handle = getGraphComponentHandle(256, dobj
                                .getSeriesID(), dim, 2);

                    }//end else deadZonePercent != 0 or 100
                }//end area filter
            }
			break;
			case 260:
			case 295:
			case 296:
                if ((m_Filter & 4) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(),
                        dim);
                    poly = ((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC()));
				}
				break;

			case 270:
			case 274:
			{
                if ((m_Filter & 8) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
                    poly = ((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC()));
				}
				break;

			}
			case 280:
			case 284:
			case 288:
                if ((m_Filter & 0x10) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
                    poly = ((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC()));
				}
				break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
                if ((m_Filter & 0x20) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
					tooltips = ((Perspective) m_pfj)
						.getUserTooltipStrings(dobj, 0);
                    poly = ((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC()));
				}
				break;
			case 13:
			case 14:
                if ((m_Filter & 2) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
					tooltips = ((Perspective) m_pfj)
						.getUserTooltipStrings(dobj, 0);
                    poly = ((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC()));
				}
				break;
			default: break;
			} // switch
			// Objects filtered out, with an unlisted id, or with no shape are skipped, and the
			// loop tries the next one.
			if (poly != null && handle != null)
				candidate = new ImagemapComponent(handle, poly, tooltips);
		} // while

		return candidate;
	}

	private Vector m_PFJVector;

	/**
	* Merges the shapes of the following objects that have the same series and
	* group and one of the given object ids into the given polygon.
	*/
	private Polygon collectPolygons(int[] objIds, int series, int group, Polygon p)
	{
		boolean found;
		int i;

		Polygon poly = p;
		Vector polys = null;
		// Reads ahead from the back of the list. The first object that differs in series, group or
		// id stays in m_PendingDetObj, and getNextComponent handles it next. That object is never
		// lost.
		while (m_currIndex >= 0)
		{
			m_PendingDetObj = (DetObj)m_PFJVector.elementAt(m_currIndex--);
			int objId = ObjClassID.stripExceptionalOffset(m_PendingDetObj.getObjectID());
			int dim = m_PendingDetObj.getGroupID();
			if (m_PendingDetObj.getSeriesID() != series || dim != group)
			{
				// Leave m_PendingDetObj as is, and we'll pick it up later.
				break;
			}
			found = false;
			for (i = 0; found == false && i < objIds.length; i++)
				found = objIds[i] == objId;
			if (found == false)
				break;
			// We have an object!
			if (polys == null)
				polys = new Vector();
			polys.addElement(((Perspective) m_pfj).getVC()
				.virtToDest(m_PendingDetObj.getShape(((Perspective) m_pfj)
				.getVC())));
			// Clear this guy because we got it
			m_PendingDetObj = null;
		}
		// If no following object matched, p is returned as is and no merge is done.
		if (polys != null)
		{
			// The starting shape goes first, so its points are never dropped as duplicates.
			polys.insertElementAt(p, 0);
			poly = mergePolygons(polys);
		}
		return poly;
	}

	/**
	* Builds one outline polygon around the points of all given polygons.
	*/
	private Polygon mergePolygons(Vector polys)
	{
		Polygon mergedPoly = null, poly;
		int totalPoints = 0;
		int i, j, k;

		// Used only as the starting capacity of the point list.
		for (i = 0; i < polys.size(); i++)
		{
			totalPoints += ((Polygon)polys.elementAt(i)).npoints;
		}

		Vector points = new Vector(totalPoints);
		Vector finalPoly = null;
		// Find the point with the largest x coordinate
		int maxX = -1;
		// now for the points

		int leftMost = 0;
		// leftMost ends up indexing the first point with the largest x, not the smallest. Because
		// maxX starts at -1, if every x is below 0 the first point is used.
		for (i = 0; i < polys.size(); i++)
		{
			poly = (Polygon)polys.elementAt(i);
			int polyPoints = poly.npoints;
			// A closing point that repeats the first point is dropped so it is not counted twice.
			if (poly.xpoints[0] == poly.xpoints[poly.npoints - 1] && poly.ypoints[0] == poly.ypoints[poly.npoints - 1])
			{
				polyPoints = poly.npoints - 1;
			}
			int localPoints = 0;
			for (j = 0; j < polyPoints; j++)
			{
				boolean dup = false;

				// Don't check for duplicates on the first polygon
				if (i != 0)
				{
					// Compares only against points of earlier polygons. The last localPoints
					// entries belong to the current polygon, so its own repeated points are kept.
					for (k = 0; dup == false && k < points.size() - localPoints; k++)
					{
						dup = poly.xpoints[j] == ((Point)points.elementAt(k)).x && poly.ypoints[j] == ((Point)points.elementAt(k)).y;
					}
				}
				if (dup == false)
				{
                    localPoints++;
					points.addElement(new Point(poly.xpoints[j], poly.ypoints[j]));
					if (poly.xpoints[j] > maxX)
					{
						maxX = poly.xpoints[j];
						leftMost = points.size() - 1;
					}

				}
			}
		}

		int maxY1i = leftMost;
		double maxSlope = -1;
		finalPoly = new Vector(points.size());
		Point base = (Point)points.elementAt(maxY1i);
		Point prevPt = base;
        int currPtI = 0;
		// Loop through all of the points
		for (j = 0; j < points.size(); j++)
		{
			// Check all of the points except the base point
			if (j != maxY1i)
			{
                //grab the point
                Point curr_point = (Point)points.elementAt(j);
				double currentSlope, currentSlopeDen;
                double cur_y = (double) (curr_point.y - base.y);
				currentSlopeDen = Math.sqrt(Math.pow(curr_point.x - base.x, 2) + Math.pow(curr_point.y - base.y, 2));
                // calculate the slope
                currentSlope = cur_y/ currentSlopeDen;

                // if it's bigger update the reference
                if (currentSlope > maxSlope){
					maxSlope = currentSlope;
                    currPtI = j;
				}

			}
		}
        Point currPt = (Point)points.elementAt(currPtI);
        //Add the first point
        finalPoly.addElement(currPt);
        //Wipe out the pointer
        points.removeElementAt(currPtI);

		// Gift wrapping: base is never removed from points, so the walk ends when base is chosen
		// again. Each step keeps the candidate with the smallest cosine between (prevPt - currPt)
		// and (candidate - currPt). For example, with prevPt (0,0) and currPt (10,0), candidate
		// (20,0) gives -100/(10*10) = -1 and beats (10,10), which gives 0.
		while (points.size() > 0)
		{
			// Take the point that makes the widest angle with the previous edge
			double minCos = 1;
			int chosenI= 0;
			double currentSlopeDen = Math.sqrt(Math.pow(prevPt.x - currPt.x, 2) + Math.pow(prevPt.y - currPt.y, 2));
			for (j = 0; j < points.size(); j++)
			{
				Point currentPt = (Point)points.elementAt(j);

				double currentSlope, currentSlopeNum, currentSlopeDen2;
				
				currentSlopeDen2 = Math.sqrt(Math.pow(currentPt.x - currPt.x, 2)+ Math.pow(currentPt.y - currPt.y, 2));
				currentSlopeNum = (prevPt.x - currPt.x)*(currentPt.x - currPt.x) + (prevPt.y - currPt.y)*(currentPt.y  - currPt.y);
				currentSlope = currentSlopeNum / (currentSlopeDen * currentSlopeDen2);

				// A candidate on top of currPt gives 0/0 = NaN, which never compares below minCos,
				// so it is skipped. A cosine of exactly 1 is never taken, so chosenI then stays at
				// 0.
				if (currentSlope < minCos)
				{
					minCos = currentSlope;
					chosenI = j;			
				}
			}
			prevPt = currPt;
			currPt = (Point)points.elementAt(chosenI);
			// Stop once the outline is back at the base point
			if (currPt.equals(base))
				break;
			finalPoly.addElement(currPt);
			points.removeElementAt(chosenI);
		}
		// The outline is closed by repeating base as its last point.
		finalPoly.addElement(base);
		mergedPoly = new Polygon();
		for (i = 0; i < finalPoly.size(); i++)
		{
			int x = ((Point) finalPoly.elementAt(i)).x;
			int y = ((Point) finalPoly.elementAt(i)).y;
			mergedPoly.addPoint(x, y);
		}

		return mergedPoly;
	}

        /**
         * Splits a polygon into three polygons at two vertical lines. The middle polygon spans
         * nGap percent of the polygon's width. Returns null if the polygon can't be split this way.
         */
        private Polygon[] splitPolygonVertically(Polygon p, int nGap)
        {
            // local variables
            Polygon[] ppRet = null;

            // At least a triangle please
            if(p.npoints >= 3)
            {
                // The interesting points of the original polygon
                int indxLowX = 0;
                // Ties keep the first index found, since the comparisons are strict. Because of
                // the else-if, a point can't update both extremes; this is fine because index 0
                // seeds both.
                int indxHighX = 0;
                int xHigh;
                int xLow;
    
                // find the max and min X points to get the max rectangle area that we
                // cut out for the center polygon
                xLow = p.xpoints[0];
                xHigh = p.xpoints[0];
                for(int i = 1; i < p.npoints; i++)
                {
                    if(p.xpoints[i] < xLow)
                    {
                        indxLowX = i;
                        xLow = p.xpoints[i];
                    }
                    else if(p.xpoints[i] > xHigh)
                    {
                        indxHighX = i;
                        xHigh = p.xpoints[i];
                    }
                }

                // Determine the reduced region of X
                int xReduceAmt = (int)((xHigh - xLow) * (1.0f - nGap/100.0f)/2.0f);
                // The margin trimmed from each side is half of the non-gap share, so the middle
                // band is nGap percent wide. For example, xLow 0, xHigh 100 and nGap 20 give (100
                // * 0.8) / 2 = 40, so the band runs from 40 to 60. The int cast truncates, so the
                // band can be a pixel wider than nGap percent.
                int xReducedLow = xLow + xReduceAmt;
                int xReducedHigh = xHigh - xReduceAmt;
    
                // If any point lies inside the reduced region, the edges between the
                // points can't be used to split the polygon, so we bail.
                boolean bSplittable = true;
                // A vertex anywhere in the band, ends included, makes the polygon unsplittable.
                // With nGap 100 the band covers the whole width and holds xLow, so the result is
                // always null.
                for(int i = 0; bSplittable && i < p.npoints; i++)
                {
                    if(    (p.xpoints[i] >= xReducedLow)
                     && (p.xpoints[i] <= xReducedHigh)    )
                    {
                        // We've found an X point that is inside the region. We exit now.
                        bSplittable = false;
                    }

                }

                // Only continue along this path if no point lies inside the region
                if(!bSplittable)
                {
                    return ppRet;
                }

                // Find the edge that crosses the reduced X region, walking from the low X point
                int indxPrev = indxLowX;
                // Every vertex before the crossing point has x < xReducedLow, because none lie in
                // the band. So the edge found here, indxPrev to indxCurr, spans the whole band.
                // The walk allows npoints + 1 steps so that it can wrap once past index 0.
                boolean bFound = false;
                for(int i = 0; !bFound && i <= p.npoints; i++)
                {
                    int indxNext = this.getNextIndex(indxPrev, p.npoints);
    
                    // Does this point "poke though" to the other side?
                    if(p.xpoints[indxNext] > xReducedHigh)
                    {
                        // Yes, done looking
                        bFound = true;
                    }
                    else
                    {
                        indxPrev = indxNext;
                    }
                }
    
                // Calculate the slope of that edge and the Y values where it crosses the split lines
                int indxCurr = this.getNextIndex(indxPrev, p.npoints);
                // The denominator is never zero once the edge is found: indxPrev lies left of the
                // band and indxCurr lies right of it. The int difference is promoted to float, so
                // this is float division.
                float slope = (float)(p.ypoints[indxCurr] - p.ypoints[indxPrev])/(p.xpoints[indxCurr] - p.xpoints[indxPrev]);
                int yLowSplit = (int)(p.ypoints[indxPrev] + (xReducedLow - p.xpoints[indxPrev])*slope);
                int yHighSplit = (int)(p.ypoints[indxPrev] + (xReducedHigh - p.xpoints[indxPrev])*slope);

                // Find the edge that crosses the reduced X region, walking from the high X point
                int indxPrev2 = indxHighX;
                bFound = false;
                for(int i = 0; !bFound && i <= p.npoints; i++)
                {
                    int indxNext = this.getNextIndex(indxPrev2, p.npoints);
    
                    // Does this point "poke though" to the other side?
                    if(p.xpoints[indxNext] < xReducedLow)
                    {
                        bFound = true;
                    }
                    else
                    {
                        indxPrev2 = indxNext;
                    }
                }
    
                // Calculate the slope of that edge and the Y values where it crosses the split lines
                int indxCurr2 = this.getNextIndex(indxPrev2, p.npoints);
                // This is the same edge search done from the right, giving indxCurr2 left of the
                // band and indxPrev2 right of it. The crossing Y values are measured from
                // indxCurr2.
                slope = (float)(p.ypoints[indxPrev2] - p.ypoints[indxCurr2])/(p.xpoints[indxPrev2] - p.xpoints[indxCurr2]);
                int yLowSplit2 = (int)(p.ypoints[indxCurr2] + (xReducedLow - p.xpoints[indxCurr2])*slope);
                int yHighSplit2 = (int)(p.ypoints[indxCurr2] + (xReducedHigh - p.xpoints[indxCurr2])*slope);

                // OK, we now have all the kay points, so it is time to make the three polygons
                ppRet = new Polygon[3];
                // The result order is fixed: [0] beyond the high split line, [1] the middle band,
                // [2] below the low split line.
                Polygon ppHighSide = new Polygon();
                Polygon ppMid = new Polygon();
                Polygon ppLowSide = new Polygon();

                // Construct the split points
                ppMid.addPoint(xReducedHigh, yHighSplit2);
                // The middle band is the quadrilateral between the two crossing edges, cut at
                // xReducedHigh and xReducedLow.
                ppMid.addPoint(xReducedLow,  yLowSplit2);
                ppMid.addPoint(xReducedLow,  yLowSplit);
                ppMid.addPoint(xReducedHigh, yHighSplit);

                // The part beyond the high split line
                ppHighSide.addPoint(p.xpoints[indxPrev2], p.ypoints[indxPrev2]);
                // The high side starts at the last vertex before the second crossing and runs
                // through both split points on xReducedHigh. It then continues from indxCurr
                // around to that vertex again.
                ppHighSide.addPoint(xReducedHigh, yHighSplit2);
                ppHighSide.addPoint(xReducedHigh, yHighSplit);
                ppHighSide.addPoint(p.xpoints[indxCurr], p.ypoints[indxCurr]);
                // The assignment in the condition advances i before the test. So indxCurr is not
                // added twice, and the walk stops just before indxPrev2, which is already the
                // first point.
                for(int i = indxCurr; (i=this.getNextIndex(i,p.npoints)) != indxPrev2; )
                {
                    ppHighSide.addPoint(p.xpoints[i], p.ypoints[i]);
                }

                // The part below the low split line
                ppLowSide.addPoint(xReducedLow, yLowSplit2);
                ppLowSide.addPoint(p.xpoints[indxCurr2], p.ypoints[indxCurr2]);
                // The walk runs from indxCurr2 around to indxPrev, covering every vertex left of
                // the band. The two points on xReducedLow then close the ring.
                for(int i = indxCurr2; (i=this.getNextIndex(i,p.npoints)) != indxPrev; )
                {
                    ppLowSide.addPoint(p.xpoints[i], p.ypoints[i]);
                }
                ppLowSide.addPoint(p.xpoints[indxPrev], p.ypoints[indxPrev]);
                ppLowSide.addPoint(xReducedLow, yLowSplit);

                // Assign the created polygons and return them
                ppRet[0] = ppHighSide;
                ppRet[1] = ppMid;
                ppRet[2] = ppLowSide;
            }            
    
            return ppRet;
        }

        /**
         * Splits a polygon into three polygons at two horizontal lines. The middle polygon spans
         * nGap percent of the polygon's height. Returns null if the polygon can't be split this way.
         */
        private Polygon[] splitPolygonHorizontally(Polygon p, int nGap)
        {
            // local variables
            Polygon[] ppRet = null;

            // At least a triangle please
            if(p.npoints >= 3)
            {
                // The interesting points of the original polygon
                int indxLowY = 0;
                int indxHighY = 0;
                int yHigh;
                int yLow;
    
                // find the max and min Y points to get the max rectangle area that we
                // cut out for the center polygon
                yLow = p.ypoints[0];
                yHigh = p.ypoints[0];
                for(int i = 1; i < p.npoints; i++)
                {
                    if(p.ypoints[i] < yLow)
                    {
                        indxLowY = i;
                        yLow = p.ypoints[i];
                    }
                    else if(p.ypoints[i] > yHigh)
                    {
                        indxHighY = i;
                        yHigh = p.ypoints[i];
                    }
                }

                // Determine the reduced region of Y
                int yReduceAmt = (int)((yHigh - yLow) * (1.0f - nGap/100.0f)/2.0f);
                // This mirrors the vertical split with X and Y swapped. For example, yLow 0, yHigh
                // 200 and nGap 10 give a trim of 90, so the band runs from 90 to 110.
                int yReducedLow = yLow + yReduceAmt;
                int yReducedHigh = yHigh - yReduceAmt;
    
                // If any point lies inside the reduced region, the edges between the
                // points can't be used to split the polygon, so we bail.
                boolean bSplittable = true;
                // Any vertex with a Y inside the band, ends included, makes the result null.
                for(int i = 0; bSplittable && i < p.npoints; i++)
                {
                    if(    (p.ypoints[i] >= yReducedLow)
                     && (p.ypoints[i] <= yReducedHigh)    )
                    {
                        // We've found a Y point that is inside the region. We exit now.
                        bSplittable = false;
                    }

                }

                // Only continue along this path if no point lies inside the region
                if(!bSplittable)
                {
                    return ppRet;
                }

                // Find the edge that crosses the reduced Y region, walking from the low Y point
                int indxPrev = indxLowY;
                // Vertices before the crossing all lie above yReducedLow, so the edge found here
                // spans the whole band and its Y difference is never zero.
                boolean bFound = false;
                for(int i = 0; !bFound && i <= p.npoints; i++)
                {
                    int indxNext = this.getNextIndex(indxPrev, p.npoints);
    
                    // Does this point "poke though" to the other side?
                    if(p.ypoints[indxNext] > yReducedHigh)
                    {
                        // Yes, done looking
                        bFound = true;
                    }
                    else
                    {
                        indxPrev = indxNext;
                    }
                }
    
                // Calculate the slope of that edge and the X values where it crosses the split lines
                int indxCurr = this.getNextIndex(indxPrev, p.npoints);
                float slope = (float)(p.xpoints[indxCurr] - p.xpoints[indxPrev])/(p.ypoints[indxCurr] - p.ypoints[indxPrev]);
                int xLowSplit = (int)(p.xpoints[indxPrev] + (yReducedLow - p.ypoints[indxPrev])*slope);
                int xHighSplit = (int)(p.xpoints[indxPrev] + (yReducedHigh - p.ypoints[indxPrev])*slope);

                // Find the edge that crosses the reduced Y region, walking from the high Y point
                int indxPrev2 = indxHighY;
                bFound = false;
                for(int i = 0; !bFound && i <= p.npoints; i++)
                {
                    int indxNext = this.getNextIndex(indxPrev2, p.npoints);
    
                    // Does this point "poke though" to the other side?
                    if(p.ypoints[indxNext] < yReducedLow)
                    {
                        bFound = true;
                    }
                    else
                    {
                        indxPrev2 = indxNext;
                    }
                }
    
                // Calculate the slope of that edge and the X values where it crosses the split lines
                int indxCurr2 = this.getNextIndex(indxPrev2, p.npoints);
                // This slope is taken across the edge found from the high-Y side. The crossing X
                // values are measured from indxCurr2, the vertex below the band.
                slope = (float)(p.xpoints[indxPrev2] - p.xpoints[indxCurr2])/(p.ypoints[indxPrev2] - p.ypoints[indxCurr2]);
                int xLowSplit2 = (int)(p.xpoints[indxCurr2] + (yReducedLow - p.ypoints[indxCurr2])*slope);
                int xHighSplit2 = (int)(p.xpoints[indxCurr2] + (yReducedHigh - p.ypoints[indxCurr2])*slope);

                // OK, we now have all the kay points, so it is time to make the three polygons
                ppRet = new Polygon[3];
                Polygon ppHighSide = new Polygon();
                Polygon ppMid = new Polygon();
                Polygon ppLowSide = new Polygon();

                // Construct the split points
                ppMid.addPoint(xHighSplit, yReducedHigh);
                ppMid.addPoint(xHighSplit2, yReducedHigh);
                ppMid.addPoint(xLowSplit2, yReducedLow);
                ppMid.addPoint(xLowSplit, yReducedLow);

                // The part beyond the high split line
                ppHighSide.addPoint(p.xpoints[indxCurr], p.ypoints[indxCurr]);
                // The walk starts after indxCurr and stops before indxPrev2. Those two ends are
                // added explicitly, one before the walk and one after.
                for(int i = indxCurr; (i=this.getNextIndex(i,p.npoints)) != indxPrev2; )
                {
                    ppHighSide.addPoint(p.xpoints[i], p.ypoints[i]);
                }
                ppHighSide.addPoint(p.xpoints[indxPrev2], p.ypoints[indxPrev2]);
                ppHighSide.addPoint(xHighSplit2, yReducedHigh);
                ppHighSide.addPoint(xHighSplit, yReducedHigh);

                // The part below the low split line
                ppLowSide.addPoint(xLowSplit, yReducedLow);
                ppLowSide.addPoint(xLowSplit2, yReducedLow);
                ppLowSide.addPoint(p.xpoints[indxCurr2], p.ypoints[indxCurr2]);
                // This covers the vertices from indxCurr2 around to indxPrev, all lying below
                // yReducedLow.
                for(int i = indxCurr2; (i=this.getNextIndex(i,p.npoints)) != indxPrev; )
                {
                    ppLowSide.addPoint(p.xpoints[i], p.ypoints[i]);
                }
                ppLowSide.addPoint(p.xpoints[indxPrev], p.ypoints[indxPrev]);

                // Assign the created polygons and return them
                ppRet[0] = ppHighSide;
                ppRet[1] = ppMid;
                ppRet[2] = ppLowSide;
            }            

            return ppRet;
        }

        ////////////////////////////////////////////////////////////////////////
        //  PRIVATE METHODS
        ////////////////////////////////////////////////////////////////////////

        /** Helper that returns the next index, wrapping around to 0.
         *  @param  iCurr - current index
         *  @param  iMax - number of indexes
         *  @return integer representing the next index
         */ 
        private int getNextIndex(int iCurr, int iMax)
        {
            // Make it safe
            if(++iCurr >= iMax)
                iCurr = 0;

            // Return the magic val
            return iCurr;
        }

	private int m_Filter;
	private ImagemapComponent m_Next = null;
	private ImagemapComponent m_Next2 = null;
	private ImagemapComponent m_Next3 = null;
 }//end class ImageMapEnumeration

    protected class GraphBadDogCallback implements BadDogCallback {

        public boolean isValidChart() {
            throw new AssertionException();
        }

        public void drawBadDog(Graphics g) {
            _paintNotEnoughDataMessage(g);
        }

        /**
         * This stores the array reference as given. It must be set to a non-null array before
         * drawBadDog runs, since its length is read with no null check.
         */
        protected void setNotEnoughDataMessage(String[] m_sNewNotEnoughDataMessage) {
            this.m_sNotEnoughDataMessage = m_sNewNotEnoughDataMessage;
        }

        private String m_sNotEnoughDataMessage[] = null;

        /**
         * This paints the whole image white and draws the lines as one block, centred on the
         * image. It restores the caller's color and font before returning.
         */
        private void _paintNotEnoughDataMessage(Graphics g) {
            Color	colorOld = g.getColor();
            Font	fontOld = g.getFont();
            
            Dimension imgSize = Graph.this.getImageSize();
            
            //	Paint the white rectangular
            g.setColor(Color.white);
            g.fillRect ( 0, 0, imgSize.width, imgSize.height );	

            //	Draw the message in black with the data error font
            Font	fontMessage = Graph.this.getDataErrorFont();
            g.setColor(Color.black);
            g.setFont(fontMessage);	

                //	Metrics of the message font
            FontMetrics fontMetrics = g.getFontMetrics(fontMessage);	

            int height = fontMetrics.getHeight();

                //	figure out horizontal & vertical starting location
            int xStart		= 0;
            int yStart		= 0;
            int width		= 0;
            int widthTest	= 0;
            int x			= 0;

            // Only non-null lines count toward the block width, which is taken from the widest
            // line.
            for ( int i = 0; i < m_sNotEnoughDataMessage.length; i++ ) {
                if ( m_sNotEnoughDataMessage[i] != null ) {
                    widthTest = 0;
                    widthTest = fontMetrics.stringWidth( m_sNotEnoughDataMessage[i] );	
                    if ( widthTest > width ) {
                        width = widthTest;
                    }
                }
            }
            // For example, an image 400 wide with a widest line of 300 gives x = 200 - 150 = 50.
            x = ( imgSize.width  / 2 ) - ( width  / 2  );
            // The left edge never goes below the font's max advance, so over-wide text keeps a
            // margin instead of starting at or left of 0.
            if ( x < fontMetrics.getMaxAdvance() ) {
                x = fontMetrics.getMaxAdvance();		
            }
            // Null entries still count here, so each one leaves a blank line in the block.
            int text_height =   (   height * m_sNotEnoughDataMessage.length );
            // This is the first baseline, not the top of the text. For example, image height 300
            // and three lines of height 20 give 150 - 30 + ascent + leading.
            int y = ( imgSize.height /  2 ) - ( text_height / 2 ) + ( fontMetrics.getAscent() + fontMetrics.getLeading()    );
            // This clamps the first baseline so the top line is never drawn above the image.
            if ( y < (fontMetrics.getAscent() + fontMetrics.getLeading()) ) {
                y = (fontMetrics.getAscent() + fontMetrics.getLeading());
            }
            int nMsgIndex;
            for ( nMsgIndex = 0; nMsgIndex < m_sNotEnoughDataMessage.length; nMsgIndex++ ) {
                String sEntry = m_sNotEnoughDataMessage[nMsgIndex];
                yStart = y + ( height * nMsgIndex );
                // A null entry is drawn as an empty string, so the following lines keep their
                // positions.
                if ( sEntry == null ) {
                        sEntry = "";
                }
                //	OK, write the message
                g.drawString( sEntry, x, yStart);	
            }

            g.setFont(fontOld);
            g.setColor(colorOld);
        }
    }
}
