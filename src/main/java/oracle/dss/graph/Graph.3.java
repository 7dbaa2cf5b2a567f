package oracle.dss.graph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.util.DataSource;
import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * The Graph component, a Dataview, is one of the data visualization components.
 * Some examples of its graph types are bar graphs, line graphs, pie charts,
 * scatter charts, and so on.
 */
public class Graph
   extends Dataview 
   implements UIGraph, DataviewAttributes
{
  protected PFJ m_pfj;
  protected DataCallback m_dataCallback;
  protected GraphModel m_graphModel;
  protected GraphController m_graphController;
  protected ToolTipTextCallback m_tooltipCallback = null;
  protected int m_dataDirectorType;
  protected int m_automaticComponentPlacement;
  protected int m_colorMode;
  protected GraphBadDogCallback m_badDogCallback = null;
  protected LegendArea m_LegendArea;
  private ResourceBundle localStrings = null;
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
  /**
   * Field initializers run in declaration order, before any method, so this copies d_maxBarWidth
   * while it is still 0. The real default is only copied at line 132.
   */
  protected int m_maxBarWidth = d_maxBarWidth;
  private GraphXML _graphXML;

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
   * The number format callback instance for the graph.
   */
  protected GraphNumberFormatCallback m_numberFormatCallback;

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
   * Returns the handle for "component" in the context given by "param1"
   * and "param2", with the fourth parameter set to 0.
   */
  private ComponentHandle getGraphComponentHandle(int component,
                                                int param1,
                                                int param2 )
  {
    // Convenience overload that passes 0 as the fourth argument.
    return (getGraphComponentHandle(component, param1, param2, 0));
  }

}
