package oracle.dss.graph;

import java.awt.Color;
import java.util.Enumeration;

import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 * The Series is a class that allows the developer to modify series-specific
 * properties such as whether a series is detached from a pie, the color of the
 * series, and whether the series is assigned to the secondary axis. Most of the
 * public methods are "get" and "set" routines for the global and individual
 * series properties.
 *
 */
public class Series extends BaseGraphComponent implements UISeries {

  // individual series graph properties
  protected int[] color;

  protected int[] markerShape;
  protected int markerType;
  protected boolean assignedToY2All;
  protected boolean assignedToY2For1;
  protected int borderColor;
  protected boolean borderTransparent;
  protected int pieSliceExplode;
  protected boolean transparent;
  protected boolean borderUsingDefaults;

  // Series defaults
  protected Color m_defaultBorderColor;
  protected boolean m_defaultBorderTransparent;
  protected int m_defaultMarkerShape;
  protected int m_defaultMarkerType;
  protected int m_defaultLineWidth;
  protected int m_defaultAssignedToY2;
  protected int m_defaultFitlineType;
  protected Color m_defaultColor;

  // first series the default setters apply to, and the series count last seen
  protected int m_startSeries;
  protected int m_seriesCount;

  /**
   * Constructor for Series.
   *
   * @param graph Graph that this series is a part of
   */
  public Series( Graph graph ) {
    super( graph );
    initDefaultValues();
    m_startSeries = 0;
  }

  /**
   * Counts series as the larger of the perspective's series looping count and the row or column
   * count, whichever edge is shown as series. If the edge lookup fails, the looping count alone is
   * used. The result is also stored in m_seriesCount, which setSeriesDefaults compares against.
   */
  private int _getNumberOfSeries() {
    int seriesCount = ( ( PerspectiveBase ) m_pfj ).getSeriesLooping();
    try {
      int newCount = ( m_graph.isDataRowShownAsASeries() ) ? m_graph.getRowCount() : m_graph.getColumnCount();
      if( newCount > seriesCount ) {
        seriesCount = newCount;
      }
    } catch( EdgeOutOfRangeException edge_out ) {
      m_graph.getErrorHandler().log( " edge is out of range ", getClass().getName(), "_getNumberOfSeries()" );
    }
    m_seriesCount = seriesCount;
    return seriesCount;
  }

  // return the IdentObj associated by series
  private IdentObj _getID( int series ) throws SeriesOutOfRangeException {
    int sl = ( ( PerspectiveBase ) m_pfj ).getSeriesLooping();
    if( series < 0 || series >= sl ) {
      throw new SeriesOutOfRangeException( series, sl );
    }
    return ( ( PerspectiveBase ) m_pfj ).getSeries( series );
  }

  /**
   * Same bounds as _getID. Returns the curve-fit line riser of the series, which setColor,
   * setTransparent and setDefaultColor keep in step with the series.
   */
  private IdentObj _getFitlineID( int series ) throws SeriesOutOfRangeException {
    int sl = ( ( PerspectiveBase ) m_pfj ).getSeriesLooping();
    if( series < 0 || series >= sl ) {
      throw new SeriesOutOfRangeException( series, sl );
    }
    return ( ( PerspectiveBase ) m_pfj ).getCurveFitLineRiser( series );
  }

  /**
   * Fills the cached defaults that getXML compares against, so it must run before any
   * serialization.
   */
  private void initDefaultValues() {
    markerShape    = GraphDefaultValues.getDefaultSeriesMarkerShape();
    markerType     = GraphDefaultValues.getDefaultSeriesMarkerType();
    assignedToY2All = GraphDefaultValues.isAssignedToY2All();
    assignedToY2For1 = GraphDefaultValues.isAssignedToY2For1();
    color          = GraphDefaultValues.getDefaultSeriesColor();
    borderColor    = GraphDefaultValues.getSeriesBorderColor();
    borderTransparent = GraphDefaultValues.isSeriesBorderTransparent();
    pieSliceExplode   = GraphDefaultValues.getSeriesPieSliceExplode();
    transparent    = GraphDefaultValues.isSeriesFillTransparent();
    borderUsingDefaults = GraphDefaultValues.isSeriesBorderUsingDefaults();
    m_defaultBorderColor   = new Color( GraphDefaultValues.getSeriesDefaultBorderColor());
    m_defaultBorderTransparent = GraphDefaultValues.isSeriesDefaultBorderTransparent();
    m_defaultMarkerShape   = GraphDefaultValues.getSeriesDefaultMarkerShape();
    m_defaultMarkerType    = GraphDefaultValues.getSeriesDefaultMarkerType();
    m_defaultLineWidth     = GraphDefaultValues.getSeriesDefaultLineWidth();
    m_defaultAssignedToY2  = GraphDefaultValues.getSeriesDefaultAssignedToY2();
    m_defaultFitlineType   = GraphDefaultValues.getSeriesDefaultFitlineType();
    String defaultColor    = GraphDefaultValues.getSeriesDefaultColor();
    // An empty configured default color means there is no single default color; series then take
    // palette colors.
    if( defaultColor.equals( "" )) {
      m_defaultColor = null;
    } else {
      m_defaultColor    = new Color( hexStringToInt( defaultColor ));
    }
  }

  /**
   * Internal Method - Sets the default values of series appearance indicators
   * for the series that were added since the series count was last taken.
   */
  void setSeriesDefaults() {

    try {
      int newCount = ( m_graph.isDataRowShownAsASeries() ) ? m_graph.getRowCount() : m_graph.getColumnCount();
      if( m_seriesCount < newCount ) {
        // The default setters loop from m_startSeries, so setting it to the old count limits them
        // to the new series. For example, with m_seriesCount 3 and 5 rows shown as series, only
        // series 3 and 4 change.
        m_startSeries = m_seriesCount;
        setDefaultMarkerType( m_defaultMarkerType );
        setDefaultMarkerShape( m_defaultMarkerShape );
        setDefaultFitlineType( m_defaultFitlineType );
        setDefaultLineWidth( m_defaultLineWidth );
        setDefaultAssignedToY2( m_defaultAssignedToY2 );
        // Reset so that later public calls to the default setters apply to every series from 0
        // again.
        m_startSeries = 0;
      }
    } catch( EdgeOutOfRangeException edge_out ) {
      m_graph.getErrorHandler().log( " edge is out of range ", getClass().getName(), "setSeriesDefaults()" );
    }
  }

  /**
   * Returns the SFX object for this series. The SFX holds values used in creating
   * a gradient, border color, bevel size, depth size, etc.
   *
   * @param series the series value for which the SFX object is obtained.
   * @return SFX the SFX object for the series.
   * @throws SeriesOutOfRangeException is thrown if series is out of range.
   */
  public SFX getSFX( int series ) throws SeriesOutOfRangeException {
    // A new SFX is built on every call over the series and fitline identifiers. Both lookups check
    // the index, so an out-of-range series throws before any SFX is created.
    return new SFX( m_graph, _getID( series ), _getFitlineID( series ) );
  }

  /**
   *  Determines whether a series is assigned to the secondary axis.
   *
   *@param  series Series for which information is being obtained
   *@return  boolean value indicating whether series is assigned to
   *    the secondary axis
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public boolean isAssignedToY2( int series )
      throws SeriesOutOfRangeException {
    // Axis code 1 is the secondary axis; any other code counts as not assigned.
    if( ( ( PerspectiveBase ) m_pfj ).getAxisAssignment( _getID( series ) ) == 1 ) {
      return true;
    }
    return false;
  }

  /**
   *  Assigns a series to the secondary axis.
   *@param  assignToY2 <code>true</code> if series is to be assigned to the secondary axis,
   *  <code>false</code> otherwise.
   *@param  series series to receive assignment
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public void setAssignedToY2( boolean assignToY2, int series )
      throws SeriesOutOfRangeException {
    IdentObj ID = _getID( series );
    // Writes axis code 1 for the secondary axis and 0 for the primary.
    if( assignToY2 ) {
      ( ( PerspectiveBase ) m_pfj ).setAxisAssignment( ID, 1 );
    } else {
      ( ( PerspectiveBase ) m_pfj ).setAxisAssignment( ID, 0 );
    }
  }

  /**
   *  Returns the border color for the specified series
   *@param  series series for which information is being obtained
   *@return  color border color for the specified series
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public Color getBorderColor( int series )
      throws SeriesOutOfRangeException {
    return ( ( Perspective ) m_pfj ).getBorderColor( _getID( series ) );
  }

  /**
   *  Set border color for the specified series.
   *@param  newColor Color to which border is to be set.
   *@param  series   The series whose border is set.
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public void setBorderColor( Color newColor, int series )
      throws SeriesOutOfRangeException {

    // A null color is logged and ignored, and the series is not checked.
    if( newColor == null ) {
      m_graph.getErrorHandler().log( "invalid Color value", getClass().toString(), "setBorderColor( Color newColor)" );
    } else {
      ( ( Perspective ) m_pfj ).setBorderColor( _getID( series ), newColor );
    }
  }

  /**
   *  Return true if the series has a transparent border
   *@param  series series for which transparency is being determined
   *@return  boolean value that is true if series is transparent, false otherwise.
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public boolean isBorderTransparent( int series )
      throws SeriesOutOfRangeException {
    return ( ( Perspective ) m_pfj ).getTransparentBorderColor( _getID( series ) );
  }

  /**
   *  Set a series border to transparent.
   *@param  transparent boolean value indicating transparency status
   *@param  series series for which transparency is being set
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public void setBorderTransparent( boolean transparent, int series )
      throws SeriesOutOfRangeException {
    ( ( Perspective ) m_pfj ).setTransparentBorderColor( _getID( series ), transparent );
  }

  /**
   *  Retrieve the color of a series.
   *@param  series the series value whose color is being obtained
   *@return  Color the color of the series.
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public Color getColor( int series )
      throws SeriesOutOfRangeException {
    return ( ( Perspective ) m_pfj ).getFillColor( _getID( series ) );
  }

  /**
   *  Set the color of the series specified.
   *@param  color Color to which series is set.
   *@param  series   Series for whom color value changes.
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public void setColor( Color color, int series )
      throws SeriesOutOfRangeException {
    if( color == null ) {
      m_graph.getErrorHandler().log( "invalid Color value", getClass().toString(), "setColor( Color newColor, int series )" );
    } else {
      ( ( Perspective ) m_pfj ).setFillColor( _getID( series ), color );
      ( ( Perspective ) m_pfj ).setFillColor( _getFitlineID( series ), color );
    }
  }

  /**
   *  Retrieves the default border color of a series. To check if a series is using the
   *  default border color call isBorderUsingDefaults.
   *
   *@return  Color the default color for the border of a series.
   *@see oracle.dss.graph.Series#isBorderUsingDefaults()
   */
  public Color getDefaultBorderColor() {
    return ( ( PerspectiveBase ) m_pfj ).getSeriesDefaultBorderColor();
  }

  /**
   *  Sets the default color for the border of series.
   *@param  newColor Color to be set as a border
   */
  public void setDefaultBorderColor( Color newColor ) {
    if( newColor == null ) {
      m_graph.getErrorHandler().log( "invalid Color value", getClass().toString(), "setDefaultBorderColor( Color newColor )" );
    } else {
      ( ( PerspectiveBase ) m_pfj ).setSeriesDefaultBorderColor( newColor );
      m_defaultBorderColor = newColor;
    }
  }

  /**
   *  Gets the transparent flag for the default border color.
   *
   *@return  boolean boolean value indicating if object is transparent
   */
  public boolean isDefaultBorderTransparent() {
    return ( ( PerspectiveBase ) m_pfj ).getSeriesDefaultTransparentBorderColor();
  }

  /**
   *  Sets the the default border color to transparent or not transparent.
   *
   *@param  state transparency state
   *@see oracle.dss.graph.Series#setDefaultBorderColor( Color color )
   */
  public void setDefaultBorderTransparent( boolean state ) {
    ( ( PerspectiveBase ) m_pfj ).setSeriesDefaultTransparentBorderColor( state );
    m_defaultBorderTransparent = state;
  }

  //fitline type
  /**
   *  Set the fitline type for the specified series.
   *  Valid values are 0 through 8, among them:
   *
   *   FT_NONE         =  0; // no curve fitting
   *   FT_LINEAR       =  1;
   *   FT_LOGARITHMIC  =  5;
   *   FT_EXPONENTIAL  =  8;
   *
   *@param  type   Fitline type
   *@param  series The series(group of data) being manipulated.
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public void setFitlineType( int type, int series )
      throws SeriesOutOfRangeException {
    // The type is checked before the series, so a bad type is logged and returns without throwing
    // even when the series is also out of range.
    if( type < 0 || type > 8 ) {
      m_graph.getErrorHandler().log( "invalid fit line type", getClass().getName(), "setFitlineType (int type, int series)" );
      return;
    }
    // The curve-fit type is set by series index, so the same bounds as _getID are checked here
    // directly.
    int sl = ( ( PerspectiveBase ) m_pfj ).getSeriesLooping();
    if( series < 0 || series >= sl ) {
      throw new SeriesOutOfRangeException( series, sl );
    }
    ( ( PerspectiveBase ) m_pfj ).setCurveFitType( series, type );
  }

  /**
   *  Get the fitline type for the specified series.
   *  See the setFitlineType for the list of defined types.
   *
   *@param  series The series(group of data) whose fitline type is being requested.
   *@return  fitline type of the series specified
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   *@see oracle.dss.graph.Series#setFitlineType(int,int)
   */
  public int getFitlineType( int series )
      throws SeriesOutOfRangeException {
    int sl = ( ( PerspectiveBase ) m_pfj ).getSeriesLooping();
    if( series < 0 || series >= sl ) {
      throw new SeriesOutOfRangeException( series, sl );
    }
    return ( ( PerspectiveBase ) m_pfj ).getCurveFitType( series );
  }

  /**
   *  Retrieves width of line, if applicable, in bar area graphs or line graphs.
   *  The series parameter is relative 0 within all series.
   *
   *@param  series The series(group of data) whose line width is being requested.
   *@return  line width for specified series
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public int getLineWidth( int series )
      throws SeriesOutOfRangeException {
    return ( ( Perspective ) m_pfj ).getLineWidth( _getID( series ) );
  }

  /**
   *  Sets width of line, if applicable, in bar area graphs or line graphs.
   *
   *@param  width  Width of the line
   *@param  series The series(group of data) whose line width is being set
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public void setLineWidth( int width, int series )
      throws SeriesOutOfRangeException {
    // A negative width is logged without checking the series. Zero is accepted.
    if( width < 0 ) {
      m_graph.getErrorHandler().log( "invalid line width", getClass().getName(), "setLineWidth (int width, int series)" );
    } else {
      ( ( Perspective ) m_pfj ).setLineWidth( _getID( series ), width );
    }
  }

  /**
   *  Gets the marker shape of the series specified.
   *
   *    MS_NONE         = 0;
   *    MS_SQUARE       = 1;
   *    MS_CIRCLE       = 2;
   *    MS_DIAMOND      = 3;
   *    MS_PLUS         = 4;
   *    MS_TRIANGLE_DOWN = 5;
   *    MS_TRIANGLE_UP   = 6;
   *
   *
   *@param  series The series(group of data) whose marker shape is being requested.
   *@return  marker shape of the specified series
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   *@see oracle.dss.graph.Series#setMarkerShape (int shape, int series)
   */
  public int getMarkerShape( int series )
      throws SeriesOutOfRangeException {
    return ( ( Perspective ) m_pfj ).getMarkerShape( _getID( series ) );
  }

  /**
   *  Sets the marker shape for the selected series.
   *
   *    MS_NONE         = 0;
   *    MS_SQUARE       = 1;
   *    MS_CIRCLE       = 2;
   *    MS_DIAMOND      = 3;
   *    MS_PLUS         = 4;
   *    MS_TRIANGLE_DOWN = 5;
   *    MS_TRIANGLE_UP   = 6;
   *
   *
   *@param  shape the marker shape value
   *@param  series The series(group of data) whose marker shape is being set
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public void setMarkerShape( int shape, int series )
      throws SeriesOutOfRangeException {
    // Only 0 to 6 are accepted per series; -1 (automatic) exists only for the default shape.
    if( shape < 0 || shape > 6 ) {
      m_graph.getErrorHandler().log( "invalid marker shape", getClass().getName(), "setMarkerShape (int shape, int series)" );
      return;
    }
    ( ( Perspective ) m_pfj ).setMarkerShape( _getID( series ), shape );
  }

  /**
   *  Get the marker type for the specified series.
   *
   *   MT_DEFAULT      = 0;
   *   MT_BAR          = 1;
   *   MT_MARKER       = 2;
   *   MT_AREA         = 3;
   *
   *@param  series The series(group of data) whose marker type is being requested.
   *@return  line graph marker type for the specified series
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   *@see oracle.dss.graph.Series#setMarkerType (int type, int series)
   */
  public int getMarkerType( int series )
      throws SeriesOutOfRangeException {
    return ( ( PerspectiveBase ) m_pfj ).getSeriesType( _getID( series ) );
  }

  /**
   *  Sets the marker type for the selected series.
   *
   *   MT_DEFAULT      = 0;
   *   MT_BAR          = 1;
   *   MT_MARKER       = 2;
   *   MT_AREA         = 3;
   *
   *@param  type   the marker type of the series.
   *@param  series The series(group of data) whose marker type is being set.
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public void setMarkerType( int type, int series )
      throws SeriesOutOfRangeException {
    if( type < 0 || type > 3 ) {
      m_graph.getErrorHandler().log( "invalid marker type", getClass().getName(), "setMarkerType (int type, int series)" );
      return;
    }
    ( ( PerspectiveBase ) m_pfj ).setSeriesType( _getID( series ), type );
    // Type 2 turns on marker shapes in the legend and type 0 turns them off. Types 1 and 3 leave
    // the legend setting as it is.
    if( type == 2 ) {
      m_graph.setMarkerShapeInLegend( true );

    } else if( type == 0 ) {
      m_graph.setMarkerShapeInLegend( false );
    }
  }

  /**
   *  Get the explode value (the detach value) of the slice at the specified series.
   *
   * @param series The series whose explode is being requested.
   * @return  pie slice explode of the specified series
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   *@see oracle.dss.graph.Series#setPieSliceExplode (int explode, int series)
   */
  public int getPieSliceExplode( int series )
      throws SeriesOutOfRangeException {
    return ( ( PerspectiveBase ) m_pfj ).getPieSliceDetach( _getID( series ) );
  }

  /**
   *  Sets the slice of the specified series in a pie.
   *@param  series  The series (i.e. pie) that the explode would be set
   *@param explode  the explode value (0 to 100) of the specified series.
   *
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public void setPieSliceExplode( int explode, int series )
      throws SeriesOutOfRangeException {
    // The explode value must be 0 to 100. Out-of-range values are logged and the series is not
    // checked.
    if( explode < 0 || explode > 100 ) {
      m_graph.getErrorHandler().log( "invalid pie slice explode", getClass().getName(), "setPieSliceExplode (int explode, int series)" );
      return;
    }
    ( ( PerspectiveBase ) m_pfj ).setPieSliceDetach( _getID( series ), explode );
  }

  /**
   *  Determine the transparency setting of the specified series.
   *
   *@param  series series for which transparency is being determined
   *@return  boolean value that is true if series is transparent, false otherwise.
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public boolean isTransparent( int series )
      throws SeriesOutOfRangeException {
    return ( ( Perspective ) m_pfj ).getTransparentFillColor( _getID( series ) );
  }

  /**
   *  Sets the transparency of a series
   *@param  transparent   boolean value indicating series' new transparency status
   *@param  series        series for which transparency is being set
   *@exception  SeriesOutOfRangeException is thrown if series is out of range.
   */
  public void setTransparent( boolean transparent, int series )
      throws SeriesOutOfRangeException {
    ( ( Perspective ) m_pfj ).setTransparentFillColor( _getID( series ), transparent );
    ( ( Perspective ) m_pfj ).setTransparentFillColor( _getFitlineID( series ), transparent );
  }

  /**
   *  Determines if series borders are using the default settings.
   *@return  boolean value that is true if series borders are using the defaults, false otherwise.
   */
  public boolean isBorderUsingDefaults() {
    return ( ( PerspectiveBase ) m_pfj ).getUseSeriesBorderDefaults();
  }

  /**
   *  Sets whether series borders use the default border color and transparency.
   *@param  useDefaults <code>true</code> if series are to have default borders, <code>false</code>
   *  otherwise
   */
  public void setBorderUsingDefaults( boolean useDefaults ) {
    ( ( PerspectiveBase ) m_pfj ).setUseSeriesBorderDefaults( useDefaults );
  }

  /**
   *  Sets the default series color of all series. This method replaces the default
   *  color palette with this value; <code>null</code> restores a new color palette.
   *@param  newColor   the default color for all series
   */
  public void setDefaultColor( Color newColor ) {
    if( newColor != null ) {
      // Loops over every series regardless of m_startSeries, coloring each riser and its curve-fit
      // line.
      for( int i = 0; i < ( ( PerspectiveBase ) m_pfj ).getSeriesLooping(); i++ ) {
        ( ( Perspective ) m_pfj ).setFillColor( ( ( PerspectiveBase ) m_pfj ).getSeries( i ), newColor );
        ( ( Perspective ) m_pfj ).setFillColor( ( ( PerspectiveBase ) m_pfj ).getCurveFitLineRiser( i ), newColor );
      }
    } else {
      // null hands coloring back to a fresh palette. m_defaultColor then stays null, which getXML
      // writes as an empty string.
      m_graph.setNewColorPalette();
    }
    m_defaultColor = newColor;
  }

  /**
   *  Gets the default series color.
   *
   *@return  Color default color of the series
   */
  public Color getDefaultColor() {
    return m_defaultColor;
  }

  /**
   *  Set the line graph default marker type for the series.
   *
   *     MT_DEFAULT      = 0;
   *     MT_BAR          = 1;
   *     MT_MARKER       = 2;
   *     MT_AREA         = 3;
   *
   *
   *@param  newType   Marker type
   */
  public void setDefaultMarkerType( int newType ) {
    if( newType < 0 || newType > 3 ) {
      m_graph.getErrorHandler().log( "invalid marker type", getClass().getName(), "setMarkerType (int type, int series)" );
      return;
    }
    // The count is re-read on every pass, and each read rewrites m_seriesCount.
    for( int i = m_startSeries; i < _getNumberOfSeries(); i++ ) {
      ( ( PerspectiveBase ) m_pfj ).setSeriesType( ( ( PerspectiveBase ) m_pfj ).getSeries( i ), newType );
    }
    m_defaultMarkerType = newType;
  }

  /**
   *  Returns the default line graph marker type.
   *
   *   MT_DEFAULT      = 0;
   *   MT_BAR          = 1;
   *   MT_MARKER       = 2;
   *   MT_AREA         = 3;
   *
   *@return  Marker        type
   *@see oracle.dss.graph.Series#setDefaultMarkerType(int)
   */
  public int getDefaultMarkerType() {
    return m_defaultMarkerType;
  }

  //marker shape

  /**
   *  Sets the marker shape for all series.  The purpose of a marker is to represent a
   *  point on the line.  Each data point on a line graph has a marker.
   *
   *     MS_AUTOMATIC    = -1;
   *     MS_NONE         = 0;
   *     MS_SQUARE       = 1;
   *     MS_CIRCLE       = 2;
   *     MS_DIAMOND      = 3;
   *     MS_PLUS         = 4;
   *     MS_TRIANGLE_DOWN = 5;
   *     MS_TRIANGLE_UP   = 6;
   *
   *
   *@param  newMarkerShape New marker shape value
   */
  public void setDefaultMarkerShape( int newMarkerShape ) {
    if( newMarkerShape < -1 || newMarkerShape > 6 ) {
      m_graph.getErrorHandler().log( "invalid marker shape", getClass().getName(), "setDefaultMarkerShape(int markerShape)" );
      return;
    }
    // Only explicit shapes are written per series. -1 (automatic) removes the per-series shapes
    // from series 0 upward.
    if( newMarkerShape != -1 ) {
      for( int i = m_startSeries; i < _getNumberOfSeries(); i++ ) {
        ( ( Perspective ) m_pfj ).setMarkerShape( ( ( PerspectiveBase ) m_pfj ).getSeries( i ), newMarkerShape );
      }
    } else {
      // automatic: drop the per-series shapes
      ( ( Perspective ) m_pfj ).removeMarkerShapes( 0, _getNumberOfSeries() );
    }
    m_defaultMarkerShape = newMarkerShape;
  }

  //marker shape

  /**
   *  Returns the marker shape for all series.
   *
   *     MS_AUTOMATIC    = -1;
   *     MS_NONE         = 0;
   *     MS_SQUARE       = 1;
   *     MS_CIRCLE       = 2;
   *     MS_DIAMOND      = 3;
   *     MS_PLUS         = 4;
   *     MS_TRIANGLE_DOWN = 5;
   *     MS_TRIANGLE_UP   = 6;
   *
   *
   *@return  Marker shape value
   */
  public int getDefaultMarkerShape() {
    return m_defaultMarkerShape;
  }


  // line width

  /**
   *  Sets the width of the line for all series.
   *
   *@param  line_width  Width value of the line.
   */
  public void setDefaultLineWidth( int line_width ) {
    ( ( Perspective ) m_pfj ).removeLineWidths( m_startSeries, _getNumberOfSeries() );
    ( ( PerspectiveBase ) m_pfj ).setSeriesLineWidthDefault( line_width );
    m_defaultLineWidth = line_width;
  }

  /**
   *  Returns the line width of the series.
   *
   *@return  line_width  Width value of the line
   */
  public int getDefaultLineWidth() {
    return m_defaultLineWidth;
  }

  //assign to Y2


  /**
   *  Sets the assignment to secondary vertical axis.
   *
   *   DY2_AUTO_ASSIGN = 2;
   *   DY2_TRUE        = 1;
   *   DY2_FALSE       = 0;
   *
   *@param  assigned Assignment value
   */
  public void setDefaultAssignedToY2( int assigned ) {
    if( assigned < 0 || assigned > 2 ) {
      m_graph.getErrorHandler().log( "invalid value for AssignedToY2", getClass().getName(), "setDefaultAssignedToY2(int assignedToY2)" );
      return;
    }
    // Auto assign puts only series index 1 on the secondary axis. With 4 series, series 0, 2 and 3
    // get 0 and series 1 gets 1. When called from setSeriesDefaults with m_startSeries above 1,
    // every new series gets 0.
    if( assigned == 2 ) {
      // auto assign: only series 1 goes to the secondary axis
      for( int i = m_startSeries; i < _getNumberOfSeries(); i++ ) {
        if( i == 1 ) {
          ( ( PerspectiveBase ) m_pfj ).setAxisAssignment( ( ( PerspectiveBase ) m_pfj ).getSeries( i ), 1 );
        } else {
          ( ( PerspectiveBase ) m_pfj ).setAxisAssignment( ( ( PerspectiveBase ) m_pfj ).getSeries( i ), 0 );
        }
      }
    } else {
      int a;
      if( assigned == 1 ) {
        a = 1;
      } else {
        a = 0;
      }
      for( int i = m_startSeries; i < _getNumberOfSeries(); i++ ) {
        ( ( PerspectiveBase ) m_pfj ).setAxisAssignment( ( ( PerspectiveBase ) m_pfj ).getSeries( i ), a );
      }
    }
    m_defaultAssignedToY2 = assigned;
  }

  //assign to Y2

  /**
   *  Returns secondary vertical axis assignment value.
   *
   *   DY2_AUTO_ASSIGN = 2;
   *   DY2_TRUE        = 1;
   *   DY2_FALSE       = 0;
   *
   *@return  Assignment value
   */
  public int getDefaultAssignedToY2() {
    return m_defaultAssignedToY2;
  }

  //for all series
  /**
   *  Set the fitline type for all series.  Valid values are 0 through 8, among them:
   *
   *   FT_NONE         =  0; // no curve fitting
   *   FT_LINEAR       =  1;
   *   FT_LOGARITHMIC  =  5;
   *   FT_EXPONENTIAL  =  8;
   *
   *
   *
   *@param  type Fitline type
   */
  public void setDefaultFitlineType( int type ) {
    if( type < 0 || type > 8 ) {
      m_graph.getErrorHandler().log( "invalid fit line type", getClass().getName(), "setDefaultFitlineType(int type)" );
      return;
    }
    for( int i = m_startSeries; i < _getNumberOfSeries(); i++ ) {
      ( ( PerspectiveBase ) m_pfj ).setCurveFitType( ( ( PerspectiveBase ) m_pfj ).getSeries( i ), type );
    }
    m_defaultFitlineType = type;
  }

  /**
   *  Returns the fitline type for all series.
   *
   *   FT_NONE         =  0; // no curve fitting
   *   FT_LINEAR       =  1;
   *   FT_LOGARITHMIC  =  5;
   *   FT_EXPONENTIAL  =  8;
   *
   *
   *
   *@return  Fitline type
   */
  public int getDefaultFitlineType() {
    return m_defaultFitlineType;
  }

  //internal convert-string-to-int methods used in setXML
  protected int convertMarkerShapeToInt( String str ) {
    if( str.equals( "MS_NONE" ) ) {
      return 0;
    } else if( str.equals( "MS_CIRCLE" ) ) {
      return 2;
    } else if( str.equals( "MS_DIAMOND" ) ) {
      return 3;
    } else if( str.equals( "MS_PLUS" ) ) {
      return 4;
    } else if( str.equals( "MS_SQUARE" ) ) {
      return 1;
    } else if( str.equals( "MS_TRIANGLE_DOWN" ) ) {
      return 5;
    } else if( str.equals( "MS_TRIANGLE_UP" ) ) {
      return 6;
    }
    // MS_AUTOMATIC has no branch of its own; it and any unknown name reach -1 here.
    return -1;
  }

  protected int convertMarkerTypeToInt( String str ) {
    if( str.equals( "MT_DEFAULT" ) ) {
      return 0;
    } else if( str.equals( "MT_BAR" ) ) {
      return 1;
    } else if( str.equals( "MT_MARKER" ) ) {
      return 2;
    } else if( str.equals( "MT_AREA" ) ) {
      return 3;
    }
    return -1;
  }

  protected int convertFitlineTypeToInt( String str ) {
    // Unknown names fall back to 0, FT_NONE.
    int value = 0;
    if( str.equals( "FT_NONE" ) ) {
      value = 0;
    } else if( str.equals( "FT_LINEAR" ) ) {
      value = 1;
    } else if( str.equals( "FT_LOGARITHMIC" ) ) {
      value = 5;
    } else if( str.equals( "FT_EXPONENTIAL" ) ) {
      value = 8;
    }
    return value;
  }

  protected int convertAssignedToY2ToInt( String str ) {
    if( str.equals( "DY2_AUTO_ASSIGN" ) ) {
      return 2;
    } else if( str.equals( "DY2_TRUE" ) ) {
      return 1;
    } else if( str.equals( "DY2_FALSE" ) ) {
      return 0;
    }
    // Unknown names fall back to 2, auto assign, which matches the default of
    // convertAssignedToY2ToString.
    return 2;
  }

  // Convert enums to strings for XML storage

  /**
   * Converts a marker shape code to its corresponding string value for XML
   * storage.
   *
   * @param value the marker code
   * @return the marker shape value
   */
  protected String convertMarkerShapeToString( int value ) {
    String s;
    switch( value ) {
      case 0:
        s = "MS_NONE";
        break;
      case 2:
        s = "MS_CIRCLE";
        break;
      case 3:
        s = "MS_DIAMOND";
        break;
      case 4:
        s = "MS_PLUS";
        break;
      case 1:
        s = "MS_SQUARE";
        break;
      case 5:
        s = "MS_TRIANGLE_DOWN";
        break;
      case 6:
        s = "MS_TRIANGLE_UP";
        break;
      case -1:
        s = "MS_AUTOMATIC";
        break;
      // Codes outside -1 to 6 are written as MS_NONE.
      default:
        s = "MS_NONE";
        break;
    }
    return s;
  }

  /**
   * Converts a marker type code to its corresponding string value for XML
   * storage.
   *
   * @param value the marker type
   * @return the string value
   */
  protected String convertMarkerTypeToString( int value ) {
    String s;
    switch( value ) {
      case 1:
        s = "MT_BAR";
        break;
      case 0:
        s = "MT_DEFAULT";
        break;
      case 2:
        s = "MT_MARKER";
        break;
      case 3:
        s = "MT_AREA";
        break;
      // Codes outside 0 to 3 are written as MT_DEFAULT.
      default:
        s = "MT_DEFAULT";
        break;
    }
    return s;
  }

  /**
   * Converts the fitline type from its numerical code to the corresponding
   * string value for XML storage.
   *
   * @param value the fitline type
   * @return the string value
   */
  protected String convertFitlineTypeToString( int value ) {
    String s;
    switch( value ) {
      case 8:
        s = "FT_EXPONENTIAL";
        break;
      case 1:
        s = "FT_LINEAR";
        break;
      case 5:
        s = "FT_LOGARITHMIC";
        break;
      case 0:
        s = "FT_NONE";
        break;
      // Codes 2, 3, 4, 6 and 7 pass the setters' 0 to 8 check but are written as FT_NONE, so they
      // read back as 0.
      default:
        s = "FT_NONE";
        break;
    }
    return s;
  }

  /**
   * Converts the assigned to Y2 type from its numerical code to the corresponding
   * string value for XML storage.
   *
   * @param value the assigned to Y2 type
   * @return the string value
   */
  protected String convertAssignedToY2ToString( int value ) {
    String s;
    switch( value ) {
      case 2:
        s = "DY2_AUTO_ASSIGN";
        break;
      case 0:
        s = "DY2_FALSE";
        break;
      case 1:
        s = "DY2_TRUE";
        break;
      // Codes outside 0 to 2 are written as auto assign.
      default:
        s = "DY2_AUTO_ASSIGN";
        break;
    }
    return s;
  }

  /**
   * Creates a container for all of the graph-global data
   * and individual series properties
   *
   * @param returnAll <code>true</code> to write every property, <code>false</code>
   *  to write only the properties that differ from the defaults
   * @return the ContainerNode, or <code>null</code> if nothing was written
   */

  protected ContainerNode getXML( boolean returnAll ) {
    int id;
    String colorCode;
    boolean changed = false;
    ContainerNode seriesItemsNode = new ContainerNode( "SeriesItems" );

    // The check uses the cached m_defaultBorderColor, but the written value comes from the
    // perspective. setDefaultBorderColor updates both together.
    if( returnAll || m_defaultBorderColor.getRGB() != GraphDefaultValues.getSeriesDefaultBorderColor() ) {
      seriesItemsNode.addProperty( "defaultBorderColor", toHexString( getDefaultBorderColor().getRGB() ) );
      changed = true;
    }
    if( returnAll || m_defaultBorderTransparent != GraphDefaultValues.isSeriesDefaultBorderTransparent() ) {
      seriesItemsNode.addProperty( "defaultBorderTransparent", isDefaultBorderTransparent() );
      changed = true;
    }
    // borderUsingDefaults keeps the initial default, so the flag is written only when the
    // perspective's setting has moved away from it.
    if( returnAll || borderUsingDefaults != isBorderUsingDefaults() ) {
      seriesItemsNode.addProperty( "borderUsingDefaults", isBorderUsingDefaults() );
      changed = true;
    }

    Color c = null;
    String seriesDefaultColor = GraphDefaultValues.getSeriesDefaultColor();
    if( seriesDefaultColor.equals( "" ) ) {
      c = null;
    } else {
      c = new Color( hexStringToInt( seriesDefaultColor ) );
    }
    // Null-safe comparison of the current default color with the configured one. It is written
    // when exactly one of them is null, or when both are set and differ. A null default is stored
    // as an empty string.
    if( returnAll || c == null && getDefaultColor() != null || c != null && ( getDefaultColor() == null || !c.equals( getDefaultColor() ) ) ) {
      if( getDefaultColor() == null ) {
        colorCode = "";
      } else {
        colorCode = toHexString( getDefaultColor().getRGB() );
      }
      seriesItemsNode.addProperty( "defaultColor", colorCode );
      changed = true;
    }
    if( returnAll || m_defaultMarkerShape != GraphDefaultValues.getSeriesDefaultMarkerShape() ) {
      seriesItemsNode.addProperty( "defaultMarkerShape", convertMarkerShapeToString( m_defaultMarkerShape ) );
      changed = true;
    }
    if( returnAll || m_defaultMarkerType != GraphDefaultValues.getSeriesDefaultMarkerType() ) {
      seriesItemsNode.addProperty( "defaultMarkerType", convertMarkerTypeToString( m_defaultMarkerType ) );
      changed = true;
    }
    if( returnAll || m_defaultLineWidth != GraphDefaultValues.getSeriesDefaultLineWidth() ) {
      seriesItemsNode.addProperty( "defaultLineWidth", m_defaultLineWidth );
      changed = true;
    }
    if( returnAll || m_defaultAssignedToY2 != GraphDefaultValues.getSeriesDefaultAssignedToY2() ) {
      seriesItemsNode.addProperty( "defaultAssignedToY2", convertAssignedToY2ToString( m_defaultAssignedToY2 ) );
      changed = true;
    }
    if( returnAll || m_defaultFitlineType != GraphDefaultValues.getSeriesDefaultFitlineType() ) {
      seriesItemsNode.addProperty( "defaultFitlineType", convertFitlineTypeToString( m_defaultFitlineType ) );
      changed = true;
    }

    // Series ids are written as their zero-based indexes, which setXML passes straight to the
    // per-series setters.
    for( int i = 0; i < ( ( PerspectiveBase ) m_pfj ).getSeriesLooping(); i++ ) {
      ObjectNode seriesNode = new ObjectNode( "Series" );
      boolean seriesChanged = false;
      id = i;
      seriesNode.addProperty( "id", id );
      try {
        ContainerNode sfxNode = getSFX( i ).getXML( returnAll );
        if( sfxNode != null ) {
          seriesNode.addContainer( sfxNode );
          seriesChanged = true;
        }
        // Compared with the cached default rather than the configured one, so after
        // setDefaultMarkerType only series that differ from the new default are written.
        int tempInt = getMarkerType( i );
        if( returnAll || tempInt != m_defaultMarkerType ) {
          seriesNode.addProperty( "markerType", convertMarkerTypeToString( tempInt ) );
          seriesChanged = true;
        }
        tempInt = getMarkerShape( i );
        // With an automatic default shape, the expected shape comes from markerShape, cycling
        // every 6 series, so series 7 is compared with markerShape[1]. Otherwise every series is
        // expected to carry the default shape itself. markerShape must hold at least 6 entries.
        if( returnAll || m_defaultMarkerShape == -1 && tempInt != markerShape[i % 6] ||
                m_defaultMarkerShape != -1 && m_defaultMarkerShape != tempInt ) {
          seriesNode.addProperty( "markerShape", convertMarkerShapeToString( tempInt ) );
          seriesChanged = true;
        }
        tempInt = getLineWidth( i );
        if( returnAll || m_defaultLineWidth != tempInt ) {
          seriesNode.addProperty( "lineWidth", tempInt );
          seriesChanged = true;
        }
        // seriesChanged is not set here, but under returnAll every other property sets it, so the
        // series node is still added.
        if( returnAll ) {
          seriesNode.addProperty( "assignedToY2", isAssignedToY2( i ) );
        } else if( m_defaultAssignedToY2 == 2 ) {
          if( ( i != 1 && isAssignedToY2( i ) != assignedToY2All ) ||
                  ( i == 1 && isAssignedToY2( i ) != assignedToY2For1 ) ) {
            seriesNode.addProperty( "assignedToY2", isAssignedToY2( i ) );
            seriesChanged = true;
          }
        } else {
          // DY2_TRUE expects every series on the secondary axis and DY2_FALSE expects none. Only
          // series that differ are written.
          boolean assignedToY2AllSeriesExpected =
                  ( m_defaultAssignedToY2 == 1 ) ? true : false;
          if( assignedToY2AllSeriesExpected != isAssignedToY2( i ) ) {
            seriesNode.addProperty( "assignedToY2", isAssignedToY2( i ) );
            seriesChanged = true;
          }
        }
        // With no default color, the expected color comes from the palette in color, cycling every
        // 30 series, so series 31 is compared with color[1]. color must hold at least 30 entries.
        // With a default color set, every series is expected to have exactly that color.
        int index = i % 30;
        if( returnAll || m_defaultColor == null &&
                getColor( i ).getRGB() != color[index] ||
                m_defaultColor != null && !m_defaultColor.equals( getColor( i ) ) ) {
          seriesNode.addProperty( "color", toHexString( getColor( i ).getRGB() ) );
          seriesChanged = true;
        }
        // Per-series border color and transparency are compared only while borders do not use the
        // defaults. Under the defaults they are written only with returnAll.
        if( returnAll || !isBorderUsingDefaults() && borderColor != getBorderColor( i ).getRGB() ) {
          seriesNode.addProperty( "borderColor", toHexString( getBorderColor( i ).getRGB() ) );
          seriesChanged = true;
        }
        if( returnAll || !isBorderUsingDefaults() && borderTransparent != isBorderTransparent( i ) ) {
          seriesNode.addProperty( "borderTransparent", isBorderTransparent( i ) );
          seriesChanged = true;
        }
        if( returnAll || m_defaultFitlineType != getFitlineType( i ) ) {
          seriesNode.addProperty( "fitlineType", convertFitlineTypeToString( getFitlineType( i ) ) );
          seriesChanged = true;
        }
        if( returnAll || pieSliceExplode != getPieSliceExplode( i ) ) {
          seriesNode.addProperty( "pieSliceExplode", getPieSliceExplode( i ) );
          seriesChanged = true;
        }
        if( returnAll || transparent != isTransparent( i ) ) {
          seriesNode.addProperty( "transparent", isTransparent( i ) );
          seriesChanged = true;
        }
        if( seriesChanged ) {
          seriesItemsNode.addContainedObject( seriesNode );
          changed = true;
        }
      } catch( SeriesOutOfRangeException edge_out ) {
        // A range failure drops the whole series node, including properties already added to it,
        // and the loop goes on with the next series.
        m_graph.getErrorHandler().log( " series is out of range ", getClass().getName(), "getXML()" );
      }
    }
    // null tells the caller that nothing differed from the defaults.
    if( changed ) {
      return seriesItemsNode;
    } else {
      return null;
    }
  }

  /**
   * Sets graph global data and individual series properties
   *
   * @param containerNode ContainerNode storing the seriesItems
   */
  protected void setXML( ContainerNode containerNode ) {
    ObjectNode objectNode;
    PropertyNode propertyNode;

    // Graph-wide defaults are read before the per-series objects because each default setter
    // overwrites many series. Per-series values read afterwards then take precedence.
    propertyNode = containerNode.getProperty( "defaultBorderColor" );
    if( propertyNode != null ) {
      setDefaultBorderColor( new Color( hexStringToInt( propertyNode.getValueAsString() ) ) );
    }
    propertyNode = containerNode.getProperty( "defaultBorderTransparent" );
    if( propertyNode != null ) {
      setDefaultBorderTransparent( propertyNode.getValueAsBoolean() );
    }
    propertyNode = containerNode.getProperty( "borderUsingDefaults" );
    if( propertyNode != null ) {
      setBorderUsingDefaults( propertyNode.getValueAsBoolean() );
    }
    propertyNode = containerNode.getProperty( "defaultColor" );
    if( propertyNode != null ) {
      Color defaultColor = null;
      // An empty string stands for no default color, which setDefaultColor turns into a new
      // palette.
      if( propertyNode.getValueAsString().equals( "" ) ) {
        defaultColor = null;
      } else {
        defaultColor = new Color( hexStringToInt( propertyNode.getValueAsString() ) );
      }
      setDefaultColor( defaultColor );
    }
    propertyNode = containerNode.getProperty( "defaultMarkerShape" );
    if( propertyNode != null ) {
      // An unknown name maps to -1, which here means automatic and clears the per-series shapes.
      setDefaultMarkerShape( convertMarkerShapeToInt( propertyNode.getValueAsString() ) );
    }
    propertyNode = containerNode.getProperty( "defaultMarkerType" );
    if( propertyNode != null ) {
      // An unknown name maps to -1, which setDefaultMarkerType logs and ignores.
      setDefaultMarkerType( convertMarkerTypeToInt( propertyNode.getValueAsString() ) );
    }
    propertyNode = containerNode.getProperty( "defaultLineWidth" );
    if( propertyNode != null ) {
      setDefaultLineWidth( propertyNode.getValueAsInteger() );
    }
    propertyNode = containerNode.getProperty( "defaultAssignedToY2" );
    if( propertyNode != null ) {
      setDefaultAssignedToY2( convertAssignedToY2ToInt( propertyNode.getValueAsString() ) );
    }
    propertyNode = containerNode.getProperty( "defaultFitlineType" );
    if( propertyNode != null ) {
      setDefaultFitlineType( convertFitlineTypeToInt( propertyNode.getValueAsString() ) );
    }

    Enumeration containedObject = containerNode.getContainedObject();
    for( ; containedObject.hasMoreElements(); ) {
      // Every contained object must be an ObjectNode; anything else throws ClassCastException out
      // of this method.
      objectNode = ( ObjectNode ) containedObject.nextElement();
      propertyNode = objectNode.getProperty( "id" );
      try {
        // Objects without an id are skipped entirely.
        if( propertyNode != null ) {
          int id = propertyNode.getValueAsInteger();
          ContainerNode sfxNode = objectNode.getContainer( "SFX" );
          if( sfxNode != null ) {
            // getSFX throws for an out-of-range id, which skips every property of this object.
            getSFX( id ).setXML( sfxNode );
          }
          propertyNode = objectNode.getProperty( "markerType" );
          if( propertyNode != null ) {
            setMarkerType( convertMarkerTypeToInt( propertyNode.getValueAsString() ), id );
          }
          propertyNode = objectNode.getProperty( "markerShape" );
          if( propertyNode != null ) {
            // An unknown name or MS_AUTOMATIC becomes -1, which setMarkerShape rejects, so a
            // per-series shape is left as it was.
            setMarkerShape( convertMarkerShapeToInt( propertyNode.getValueAsString() ), id );
          }
          propertyNode = objectNode.getProperty( "lineWidth" );
          if( propertyNode != null ) {
            setLineWidth( propertyNode.getValueAsInteger(), id );
          }
          propertyNode = objectNode.getProperty( "assignedToY2" );
          if( propertyNode != null ) {
            setAssignedToY2( propertyNode.getValueAsBoolean(), id );
          }
          propertyNode = objectNode.getProperty( "color" );
          if( propertyNode != null ) {
            setColor( new Color( hexStringToInt( propertyNode.getValueAsString() ) ), id );
          }
          propertyNode = objectNode.getProperty( "borderColor" );
          if( propertyNode != null ) {
            setBorderColor( new Color( hexStringToInt( propertyNode.getValueAsString() ) ), id );
          }
          propertyNode = objectNode.getProperty( "borderTransparent" );
          if( propertyNode != null ) {
            setBorderTransparent( propertyNode.getValueAsBoolean(), id );
          }
          propertyNode = objectNode.getProperty( "fitlineType" );
          if( propertyNode != null ) {
            // Unknown fitline names become 0, no curve fitting.
            setFitlineType( convertFitlineTypeToInt( propertyNode.getValueAsString() ), id );
          }
          propertyNode = objectNode.getProperty( "pieSliceExplode" );
          if( propertyNode != null ) {
            setPieSliceExplode( propertyNode.getValueAsInteger(), id );
          }
          propertyNode = objectNode.getProperty( "transparent" );
          if( propertyNode != null ) {
            setTransparent( propertyNode.getValueAsBoolean(), id );
          }
        }
      } catch( SeriesOutOfRangeException edge_out ) {
        // An out-of-range id stops the rest of this object's properties. Properties already
        // applied stay, and later objects are still read.
        m_graph.getErrorHandler().log( " series is out of range ", getClass().getName(), "setXML(ContainerNode node)" );
      }
    }// for
  }
}
