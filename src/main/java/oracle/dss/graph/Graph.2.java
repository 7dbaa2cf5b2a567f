package oracle.dss.graph;
import java.awt.Font;
import java.awt.Image;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.util.DataSource;
import tdg.PerspectiveBase;

/**
 * Top-level graph bean. It holds one object for each graph part (titles, axes, markers, legend,
 * pie and 3D parts), int property codes each paired with a string of the same name, and string
 * keys for the attributes Graph keeps. The parts are built in _createComponentObjects.
 */
public class Graph extends Dataview implements UIGraph,DataviewAttributes
{	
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
	boolean m_settingXML = false;

	protected PFJ m_pfj;
	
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
	
	protected GraphNumberFormatCallback m_numberFormatCallback;
	
	protected GraphTypeConverter m_converter = null;
	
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
	
	protected boolean m_invokeCWD = true;
	
	protected GraphBadDogCallback m_badDogCallback = null;
	protected Font m_dataErrorFont = null;
	
	
	protected GraphTitle m_Title;
	protected GraphSubtitle m_Subtitle;
	protected GraphFootnote m_Footnote;
	protected GraphBackground m_Background;
	protected Connector m_Connector;
	protected DataMarker m_DataMarker;
	protected TwoDMarker m_2DMarker;
	protected ThreeDMarker m_3DMarker;
	protected AreaMarker m_AreaMarker;
	protected StockMarker m_StockMarker;
	protected ParetoLine m_ParetoLine;
	protected DataLine m_DataLine;
	protected Fitline m_Fitline;
	protected LegendArea m_LegendArea;
	protected LegendMarker m_LegendMarker;
	protected LegendText m_LegendText;
	protected MarkerText m_MarkerText;
	protected PieFeeler m_PieFeeler;
	protected PieLabel m_PieLabel;
	protected PlotArea m_PlotArea;
	protected PieFrame m_PieFrame;
	protected QuadrantLine m_QuadrantLine;
	protected RingTotalLabel m_RingTotalLabel;
	protected Series m_Series;
	protected Slice m_Slice;
	protected SliceLabel m_SliceLabel;
	protected SplitDivider m_SplitDivider;
	protected O1Axis m_O1Axis;
	protected O1MajorTick m_O1MajorTick;
	protected O1TickLabel m_O1TickLabel;
	protected O1Title m_O1Title;
	protected X1Axis m_X1Axis;
	protected X1MajorTick m_X1MajorTick;
	protected XPanelGrid m_XPanelGrid;
	protected X1TickLabel m_X1TickLabel;
	protected X1Title m_X1Title;
	protected Y1Axis m_Y1Axis;
	protected Y1MajorTick m_Y1MajorTick;
	protected YPanelGrid m_YPanelGrid;
	protected Y1TickLabel m_Y1TickLabel;
	protected Y1Title m_Y1Title;
	protected Y1ZeroLine m_Y1ZeroLine;
	protected Y2Axis m_Y2Axis;
	protected Y2MajorTick m_Y2MajorTick;
	protected Y1BaseLine m_Y1BaseLine;
	protected Y2BaseLine m_Y2BaseLine;
	protected Y2TickLabel m_Y2TickLabel;
	protected Y2Title m_Y2Title;
	protected Y2ZeroLine m_Y2ZeroLine;
	protected Y3DMarkerGrid m_Y3DMarkerGrid;
	protected ZPanelGrid m_ZPanelGrid;
	protected ZTickLabel m_ZTickLabel;
	protected ZTitle m_ZTitle;
	protected ThreeDFloor m_3DFloor;
	protected ThreeDLeftWall m_3DLeftWall;
	protected ThreeDRightWall m_3DRightWall;
	protected VolumeMarker m_VolumeMarker;
	
	// Covers any loaded component that is not in this perspective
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
    Vector vector = new Vector();
    
	// remembered font sizes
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
	 */
	private int imageHeight = 400;
	private int imageWidth = 400;
	
	
 
	//WSI : Worksheet Interaction
	private String m_drillDimension = null;
	
	private BILabelLayout m_biLabelLayout;

	private GraphXML _graphXML;

    /**
     * Builds a graph object.
     */
    public Graph() {
	// This constructor sets the default values before setting up the view. The two DataSource
	// constructors do it the other way round. Keep this in mind if either method comes to depend
	// on state the other sets.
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
	_setupGraphView(null, null, dataView, DDT_CUBE);
	_initDefaultValues();
    }
    /**
     * Builds Graph
     */
    public Graph(DataSource dataView, int dataDirectorType) {

	_setupGraphView(null, null, dataView, dataDirectorType);	
	_initDefaultValues();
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
	 
}
