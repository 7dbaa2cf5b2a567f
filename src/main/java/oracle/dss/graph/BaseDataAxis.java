package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.managers.Formattable;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewFormatCallback;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;

import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

/**
 *
 * <p>This abstract class is the base class for all data axis objects within
 * Graph, such as the primary axis and the right axis. There is usually only one
 * primary axis within the graph, but there can be multiple right axes.</p>
 *
 * <P>The minimum and maximum values of a data axis can be set to a constant value,
 * such as 100, or they can be set to auto-scaling, which allows the graphing
 * engine to determine the smallest and largest values appropriate for the current
 * graph data.  For example, if there are two series in the graph, where the smallest
 * value of the data is 50 and the largest value is 100, then the lower end of the
 * range may be set automatically to 0 and the upper end may be set automatically to 200.
 * A range of 100 is used and will fit the data, and 100 is a value that is appropriate
 * for the gridlines that will be drawn along the axis.</p>
 *
 * <P>However, if a minimum value is set manually to 50, and a maximum value is set
 * manually to 100, then the axis range is limited to 50 to 100, no matter how the
 * data changes. If the data includes values less than 50 or greater than 100, those
 * values will not appear in the graph.</p>
 *
 * <p>The auto-scaling properties can be used to reset the currently set minimum and
 * maximum to auto-scaling.  When in auto-scaling mode, the properties also report the
 * current, actual minimum and maximum number for the given data axis.</p>
 *
 */

public abstract class BaseDataAxis extends BaseGraphComponent implements UIDataAxis, Visible, Formattable, ViewFormatCallback
{

  /**
   * Axis ID handed to getDataEndPoints. The default 0 is none of 46, 51 or 41, so for a dual-axis
   * graph type no row passes the series filter and the result is 0 for both ends.
   */
  protected int m_id = 0;
  protected static final String a_axisMaxLabelVisible = "axisMaxLabelVisible";
  protected static final String a_axisMinLabelVisible = "axisMinLabelVisible";
  protected static final String a_ascending = "ascending";
  protected static final String a_axisLocation = "axisLocation";

  /**
   *  Secondary IdentObj private attribute used to keep track of multiple IdentObjs
   *  associated with objects like the primary and right tick minor and major panels.
   *
   */
  protected IdentObj m_identObj2;


  /**
   *  IdentObj attribute with identification information for an axis label text component
   *  representative of the Axis.
   *
   */
  protected IdentObj m_labelIdentObj;

  /**
   * ViewFormat interface attribute implemented to give support to developers who want to format
   * the axes labels.
   * 
   */
  protected ViewFormat m_viewFormat;

  /**
   * A string with the method name setViewFormat used to pass to exceptionHandler.
   *
   */
  private final static String m_method_setViewFormat = "setViewFormat(ViewFormat viewFormat)";

  /**
   * Base constructor. For internal use only.
   * @param _graph Graph.
   */
  public BaseDataAxis( Graph _graph )
  {
    // Registering the callback and view makes later format changes reach formatChanged, which
    // requests a recalc.
    super( _graph );
    m_viewFormat = new ViewFormat();
    m_viewFormat.setViewFormatCallback( this );
    m_viewFormat.setView( m_graph );
  }


  /**
   * The global object is selected and the selection is then cleared, so an earlier selection does
   * not remain if m_identObj2 cannot be selected. Success is judged on m_identObj2, the axis line,
   * not m_identObj.
   */
  public boolean selectObject( int x, int y )
  {
    // tdg api.
    ((Perspective)m_pfj).setSelection( ((PerspectiveBase)m_pfj).getGlobal() );
    ((Perspective)m_pfj).setNoSelection();
    ((Perspective)m_pfj).setSelection( m_identObj2 );
    if ( (m_identObj2).equals( ((Perspective)m_pfj).getSelectionID() ) )
    {
      return true;
    }
    return false;
  }

  /**
   * Resets a base data axis in a graph to its default viewFormat values.
   */
  public void resetToDefault(){
    // Builds a fresh ViewFormat and rewires it the same way as the constructor. Without the
    // callback, format changes would no longer trigger recalcs. No recalc is requested here.
    m_viewFormat = new ViewFormat();
      m_viewFormat.setViewFormatCallback( this );
      m_viewFormat.setView( m_graph );

  }

  /**
   *  For internal use only.
   *  @param newValue boolean value
   */
  public void setAscending( boolean newValue )
  {
    // tdg api.
    ((PerspectiveBase)m_pfj).setAxisDescending(m_identObj, !newValue);
  }

  /**
   *  Returns true if the axis labels are displayed in ascending order.
   *
   *  @return boolean value
   */
  public boolean isAscending()
  {
    // tdg api.
    return !((PerspectiveBase)m_pfj).getAxisDescending(m_identObj);
  }

  /**
   *  Returns true if the axis is automatically scaled from zero, which means that
   *  if the data is all negative or all positive, zero will appear on the axis.
   *  @return boolean value.
   */
  public abstract boolean isAxisAutoScaledFromZero();


  /**
   *  Sets whether or not the axis is automatically scaled from zero, which means that
   *  if the data is all negative or all positive, zero will appear on the axis.
   *  @param autoScale boolean value.
   */
  public abstract void setAxisAutoScaledFromZero( boolean autoScale );

  /**
   *  Returns true if the data axis maximum value is automatically selected, which
   *  means that axis expands or shrinks as the data changes.
   *  @return boolean value
   */
  public abstract boolean isAxisMaxAutoScaled();

  /**
   *  Sets whether or not the data axis maximum value is automatically selected, which
   *  means that axis expands or shrinks as the data changes.
   *  @param autoScale boolean value
   */
  public abstract void setAxisMaxAutoScaled( boolean autoScale );

  /**
   *  Returns true if the data axis minimum value is automatically selected, which
   *  means that axis expands or shrinks as the data changes.
   *  @return boolean value
   */
  public abstract boolean isAxisMinAutoScaled();

  /**
   *  Sets whether or not the data axis minimum value is automatically selected, which
   *  means that axis expands or shrinks as the data changes.
   *  @param autoScale boolean value
   */
  public abstract void setAxisMinAutoScaled( boolean autoScale );


  /**
   *  If the axis is to be automatically scaled, this method returns the maximum value that
   *  is currently being used for the data axis, according to the available data, with slight
   *  and subtle adjustments appropriate for gridline placement.
   *  @return double value
   */
  public abstract double getAxisMaxAutoValue();

  /**
   *  Returns the number intended for use as the largest number to appear on this axis.  Note
   *  that this can represent an automatically chosen axis maximum or a manually chosen one.
   *  @return double value
   */
  public abstract double getAxisMaxValue();
  
  
  /**
   *  Sets the number intended for use as the largest number to appear on this axis.
   *  <p>
   * Axis <i>Value</i> overrides can be set on automatically calculated axes, but
   * this is not recommended. These override values are observed <i>if and only
   * if</i> auto maxiumum and minimum values and/or auto-scale-from-zero are
   * <i>disabled</i>.
   * <p>
   * If an automatic maximum value is required, but a particular minimum value
   * is desired, the proper programming for W3C compliance turns off the
   * auto-scale-from-zero property with <pre>myGraph.getMyDataAxis.setAxisAutoScaledFromZero(false);<pre>
   * followed by an override of the <code>axisMinValue</code> with<pre>myGraph.getMyDataAxis.setAxisMinValue(someAxisMinValue);<pre>
   * The <code>AxisMaxValue</code> is not set, and this effectively lets the maximum
   * get calculated automatically.
   * <p>
   *  @param maxValue double value
   */
  public abstract void setAxisMaxValue( double maxValue );

  /**
   *  If the axis is to be automatically scaled, this method returns the minimum value that
   *  is currently being used for the data axis, according to the available data, with slight
   *  and subtle adjustments appropriate for gridline placement.
   *  @return double value
   */
  public abstract double getAxisMinAutoValue();

  /**
   *  Returns the number intended for use as the smallest number to appear on this axis.
   *  Note that this can represent an automatically chosen axis maximum or a manually chosen one.
   *
   *  @return	axis minimum value
   */
  public abstract double getAxisMinValue();


  /**
   * Sets the number intended for use as the smallest number to appear on this axis.
   * <p>
   * Axis <i>Value</i> overrides can be set on automatically calculated axes, but
   * this is not recommended. These override values are observed <i>if and only
   * if</i> auto maxiumum and minimum values and/or auto-scale-from-zero are
   * <i>disabled</i>.
   * <p>
   * If an automatic minimum value is required, but a particular maximum value
   * is desired, the proper programming for W3C compliance turns off the
   * auto-scale-from-zero property with <pre>myGraph.getMyDataAxis.setAxisAutoScaledFromZero(false);<pre>
   * followed by an override of the <code>axisMaxValue</code> with<pre>myGraph.getMyDataAxis.setAxisMaxValue(someAxisMaxValue);<pre>
   * The <code>axisMinValue</code> is not set, and this effectively lets the minimum
   * get calculated automatically.
   * <p>
   * If both minimum and maximum values are automatically calculated, but both
   * <code>getAxisMinValue()</code> and <code>getAxisMaxValue()</code> return
   * <code>0.0</code>. These values are provided for W3C XML compliance.
   * @param   minValue   double value.
   */
  public abstract void setAxisMinValue( double minValue );

  /**
   * Gets the axis location relative to the graph panel.
   * @return The axis location.
   */
  public int getAxisLocation()
  {
    // Returns the engine's raw side value; the setter accepts 0 = left, 1 = right, 2 = both.
    return ((PerspectiveBase)m_pfj).getAxisSide(m_identObj);
  }

  /**
   * Sets the axis location relative to the graph panel.
   * @param newValue The axis location (0 = left, 1 = right, 2 = both).
   */
  public void setAxisLocation( int newValue )
  {
    // Only 0 to 2 are accepted. Anything else is logged and leaves the side and title alignment
    // unchanged.
    if ((newValue < 0) || (newValue > 2))
    {
      m_graph.getErrorHandler().log( "invalid value for AxisLocation", getClass().getName(),
              "setAxisLocation( int location )" );
      return;
    }

    // tdg api.
    ((PerspectiveBase)m_pfj).setAxisSide(m_identObj, newValue);

    // set default text alignment.
    m_graph.autoSetAxisTitleVerticalAlignment(m_identObj.getObjectID());
  }

  /**
   *  Returns true if the axis minimum labels are visible.
   *  @return	boolean value
   */
  public boolean isAxisMinLabelVisible()
  {
    // The engine stores an exclusion flag, so visibility is its negation. The max label works the
    // same way.
    return !((PerspectiveBase)m_pfj).getExcludeMinLabel(m_labelIdentObj);
  }

  /**
   *  Sets whether or not the axis minimum labels are visible.
   *  @param visible boolean value
   */
  public void setAxisMinLabelVisible( boolean visible )
  {
    // tdg api.
    ((PerspectiveBase)m_pfj).setExcludeMinLabel(m_labelIdentObj, !visible);
  }


  /**
   *  Returns true if the axis maximum labels are visible.
   *  @return	boolean value
   */
  public boolean isAxisMaxLabelVisible()
  {
    // tdg api.
    return !((PerspectiveBase)m_pfj).getExcludeMaxLabel(m_labelIdentObj);
  }


  /**
   *  Sets whether or not the axis maximum labels are visible.
   *  @param visible boolean value
   */
  public void setAxisMaxLabelVisible( boolean visible )
  {
    // tdg api.
    ((PerspectiveBase)m_pfj).setExcludeMaxLabel( m_labelIdentObj, !visible );
  }


  /**
   *  Returns a Color value for the GraphBorder representing the axis.
   *
   *  @return	Color object
   */
  public Color getLineColor()
  {
    // tdg api.
    return ((Perspective)m_pfj).getBorderColor( m_identObj2 );
  }


  /**
   *  Sets the Color value for the GraphBorder representing the axis.
   *
   *  @param newColor	Color object
   */
  public void setLineColor( Color newColor )
  {
    // A null color is logged and ignored.
    if ( newColor == null )
    {
      m_graph.getErrorHandler().log( "invalid Color value", this.getClass().toString(),
              "setLineColor( Color newColor)" );
      return;
    }
    // tdg api.
    ((Perspective)m_pfj).setBorderColor( m_identObj2, newColor );
  }

  /**
   * Gets the line width.
   */
  public int getLineWidth()
  {
	  // Line width and color go to m_identObj2, the same object used for visibility and selection.
	  // Scale settings live on m_identObj.
	  return ((Perspective)m_pfj).getLineWidth( m_identObj2 );    
  }
  
  public void setLineWidth(int newWidth)
  {
	  // A negative width is logged and ignored. Zero is passed on to the engine.
	  if (newWidth < 0){
		  m_graph.getErrorHandler().log( "invalid line width", this.getClass().getName(),
	        "setLineWidth (int width)" );
		  return;
	  }
	  ((Perspective)m_pfj).setLineWidth( m_identObj2, newWidth ); 
  }
  
  /**
   *  Returns the value that is currently being used as the interval between major ticks.
   *  @return	double value
   */
  public double getMajorTickStep()
  {
    // tdg api.
    return ((PerspectiveBase)m_pfj).getGridStep( m_identObj );
  }

  /**
   *  Sets the value that is currently being used as the interval between major ticks.
   *  @param value	double value
   */
  public void setMajorTickStep( double value )
  {
    // A negative step is logged and ignored. Zero is passed on to the engine.
    if ( value < 0 )
    {
      m_graph.getErrorHandler().log( "invalid major tick step", this.getClass().getName(),
              "setMajorTickStep (double value)" );
    } else
    {
      // tdg api.
      ((PerspectiveBase)m_pfj).setGridStep( m_identObj, value );
    }
  }

  /**
   * Returns true if the major tick step is set automatically, and therefore
   * resets itself as the axis scale changes. In most graphs, major tick steps occur at every
   * significant label.
   *  @return boolean value
   */
  public boolean isMajorTickStepAutomatic()
  {
    // tdg api.
    return ((PerspectiveBase)m_pfj).getGridStepAuto( m_identObj );
  }

  /**
   * Sets whether or not the major tick step value is set automatically.
   * When true, the step resets itself as the axis scale changes. In most graphs, major tick steps occur at every
   * significant label.
   *
   *  @param flag boolean value
   */
  public void setMajorTickStepAutomatic( boolean flag )
  {
    // tdg api.
    ((PerspectiveBase)m_pfj).setGridStepAuto( m_identObj, flag );
  }
  
  /**
   * Returns the ViewFormat object used to format the axis.
   *  @return ViewFormat object
   */
  public ViewFormat getViewFormat(){
    // Returns the live instance. Edits made through it reach formatChanged through the registered
    // callback.
    return m_viewFormat;
  }

  /**
   * Sets the ViewFormat object used to format the axis.
   * @param newValue A ViewFormat object.
   */
  public void setViewFormat(ViewFormat newValue) {

    // A null format is logged and the current one is kept.
    if ( newValue == null )
    {
      m_graph.getErrorHandler().log( "invalid ViewFormat",getClass().getName(), m_method_setViewFormat );
      return;
    }

    // The stored format is the result of clone(). The callback and view are set on that result,
    // not on newValue.
    m_viewFormat = ( ViewFormat ) newValue.clone();
    m_viewFormat.setViewFormatCallback( this );
    m_viewFormat.setView( m_graph );

    // Execute a recalc to enforce the change(s).
    ((Perspective)m_pfj).needRecalc();
  }


  /**
   * Defined on the ViewFormatCallback interface. The developer should implement this method to receive ViewFormat
   * change notification. The method will be invoked passing the id of a particular property of the target object
   * (such as ViewFormat.FONTNAME), the name of the property (such as "fontName"), the old value(s) of that property, and the
   * new value(s) of the property.
   *
   * @param id The integer id of the property of the target object that has changed. \
   *        Valid ids are listed in the ViewFormat class.
   * @param property The string name of the id.
   * @param oldVal The old value of the property.
   * @param newVal The new value of the property.
   */
   public void formatChanged(int id, String property, Object oldVal, Object newVal)
   {
        ((Perspective)m_pfj).needRecalc();
   }

  /**
   *  Retrieves the logarithmic base to use when scaling in the logarithmic mode.
   *
   *  @return double value
   */
  public double getLogarithmicBase()
  {
    // tdg api.
    return ((PerspectiveBase)m_pfj).getLogScaleBase( m_identObj );
  }

  /**
   *  Sets the logarithmic base to use when scaling in the logarithmic mode.
   *
   *  @param value double value
   */
  public void setLogarithmicBase( double value )
  {
    // The base must be above 0. Zero and negatives are logged and ignored; a base of 1 is passed
    // on.
    if ( value <= 0 )
    {
      m_graph.getErrorHandler().log( "invalid logarithmicBase", this.getClass().getName(),
              "setLogarithmicBase (double value)" );
    } else
    {
      // tdg api.
      ((PerspectiveBase)m_pfj).setLogScaleBase( m_identObj, value );
    }
  }

  /**
   *  Returns <code>true</code> if the axis is displayed using a logarithmic scale.
   *
   *  @return	boolean value
   */
  public boolean isScaledLogarithmic()
  {
    // tdg api.
    return ((PerspectiveBase)m_pfj).getLogScale( m_identObj );
  }

  /**
   *  Sets whether the axis is displayed using a logarithmic scale or a linear scale.
   *
   *  @param value Pass <code>true</code> to use a logarithmic scale, <code>false</code> otherwise.
   */
  public void setScaledLogarithmic( boolean value )
  {
    // tdg api.
    ((PerspectiveBase)m_pfj).setLogScale( m_identObj, value );
  }


  /**
   * Gets the visibility flag of the axis.
   * @return Returns <code>true</code> if the axis is visible, <code>false</code> otherwise.
   */
  public boolean isVisible()
  {
    // tdg api.
    return ((PerspectiveBase)m_pfj).getDisplay( m_identObj2 );
  }

  /**
   * Sets the visibility of the axis.
   * @param newValue Pass <code>true</code> to show the axis and <code>false</code> to hide it.
   */
  public void setVisible( boolean newValue )
  {
    // tdg api.
    ((PerspectiveBase)m_pfj).setDisplay( m_identObj2, newValue );
  }

  /**
   * Gets information about data end points.
   */

  public DataEndPoints getDataEndPoints(){

    // Uses this axis's m_id as the axis ID.
    return getDataEndPoints(m_graph, m_id);
  }

  /**
   *  Returns information about the data for the End Points of the axis.
   *  Axis ids: 46 is the primary (Y1) axis, 51 the secondary (Y2) axis,
   *  and 41 covers both.
   *  @return DataEndPoints object.
   */

   public static DataEndPoints getDataEndPoints(UIGraph graph, int axisID){

    // Both ends stay 0 until the first numeric cell. If no numeric cell is read, the result is max
    // 0, min 0.
    double maxValue = 0;
    double minValue = 0;
    double value = 0;
    int numRows = 0;

    int numSeries = 0;
    try{
      // With rows shown as series, the column count is taken as numSeries and cells are read as
      // (row i, column j). Otherwise the edges swap and cells are read as (j, i).
      if ( graph.isDataRowShownAsASeries() ){
        numSeries = graph.getColumnCount();
        numRows = graph.getRowCount();
      }
      else{
        numSeries = graph.getRowCount();
        numRows = graph.getColumnCount();
      }
    }
    catch(EdgeOutOfRangeException oore ){
      // An edge error makes the whole result null.
      return null;
    }

    int graphType = graph.getGraphType();
    boolean areAxesReversed = false;
    int startOffset = 0;
    boolean treatAsSlice = false;
    // Defaults read every series index: start 0, step 1, no skipping.
    int seriesStep = 1;
    int seriesStart = 0;
    int sliceStart = 0;
    int y1y2Interleave = 0;

  //From this graphType, determine which series are to be processed.

    switch( graphType )
    {
      case 61:
      case 62:
      case 65:
      case 66:
        // Axes 46 and 51 start at index 1, and every axis steps by 2. Example with 6 series: 46
        // and 51 read 1, 3, 5; 41 reads 0, 2, 4.
        if(axisID == 46 || axisID == 51)
          seriesStart = 1;

        seriesStep = 2;
      break;


      case 63:
      case 64:
      case 89:
      case 91:
        // Step 3 with start 1 for axes 46 and 51. Example with 7 series: 1, 4; 41 reads 0, 3, 6.
        if(axisID == 46 || axisID == 51)
          seriesStart = 1;

        seriesStep = 3;
      break;


      case 71:
      case 83:

        // Axis 51 reads indices 4, 9, 14 and so on. Axis 46 uses startOffset 5 to skip exactly
        // those, reading 0 to 3, 5 to 8, and so on. Axis 41 reads every index.
        if(axisID == 51){
           seriesStep = 5;
           seriesStart = 4;
        }
        if(axisID == 46)
           startOffset = 5;

         treatAsSlice = true;
        break;

      case 82:
      case 84:

        // Axis 51 reads 2, 5, 8 and so on. Axis 46 skips the same indices through startOffset 3.
        if(axisID == 51){
           seriesStep = 3;
           seriesStart = 2;
        }
        if(axisID == 46)
           startOffset = 3;
        treatAsSlice = true;
      break;

     case 88:

        // Axis 51 reads 3, 7, 11 and so on. Axis 46 skips the same indices through startOffset 4.
        if(axisID == 51){
           seriesStep = 4;
           seriesStart = 3;
        }
        if(axisID == 46)
           startOffset = 4;
        treatAsSlice = true;
      break;


      case 90:
      case 92:

        // Step 4 with start 1 for axes 46 and 51. Example with 9 series: 1, 5; 41 reads 0, 4, 8.
        if(axisID == 46 || axisID == 51)
           seriesStart = 1;
        seriesStep = 4;
      break;
    
    }


    // There must be at least seriesStep series and the start index must lie inside them, or the
    // result is null. Zero series always gives null, since step is at least 1. Step 3 with 2
    // series also gives null.
    if (seriesStep > numSeries || seriesStart > numSeries -1)
      return null;

    boolean firstPassThrough = true;
    boolean isDualAxes = isDual(graphType);
    Object obj = null;

    // find start and ending
    for ( int i = 0; i < numRows; i++ )
    {      
      // The Y2 assignment is looked up with the row index modulo the series object count. A count
      // of zero makes the modulo throw ArithmeticException, which is not caught here. Non-dual
      // graphs take every row. Dual graphs give axis 46 the Y1 rows, 51 the Y2 rows and 41 all
      // rows.
      try{
        // don't process primary series for secondary axis, and vice-versa
        if ( (!graph.getUISeries().isAssignedToY2( i % graph.getSeriesObjectCount() )
                  && axisID == 46 && isDualAxes) ||
                  (graph.getUISeries().isAssignedToY2( i % graph.getSeriesObjectCount() )
                  && axisID == 51 && isDualAxes) ||
                  !isDualAxes
                  || (isDualAxes && axisID == 41 )){

          // loop through points in slice, or segment.
          int count = 0;
          // count restarts for each row, so the skip pattern lines up with index 0 of every row.
          for ( int j = seriesStart; j < numSeries; j += seriesStep)
          {
            // if not to process some of the interleaved data, skip over that part of slice
            count++;
            // When count reaches startOffset the current index is skipped and counting restarts at
            // 1. With offset 5, j goes 0, 1, 2, 3, then 5.
            if(startOffset > 0 && count == startOffset){
              j++;
              count = 1;
            }

            // we've reached the end of this process sequence.
            if(j > numSeries  - 1)
              break;


            if ( graph.isDataRowShownAsASeries() )
              obj = ((DataFilterImpl)graph.getDataFilter()).getValue( i, j );
            else
              obj = ((DataFilterImpl)graph.getDataFilter()).getValue( j, i );


            // A null cell aborts the whole computation with null. A non-numeric cell is only
            // skipped.
            if ( obj == null )
              return null;

            if ( ! (obj instanceof Number) )
              continue;

            if ( obj instanceof Double)
            value = (( Double )obj).doubleValue();

            else if ( obj instanceof Integer)
                value = (( Integer )obj).doubleValue();

            else if ( obj instanceof Long)
            value = (( Long )obj).doubleValue();

            else if ( obj instanceof Float)
            value = (( Float )obj).doubleValue();

            else if ( obj instanceof Short)
            value = (( Short )obj).doubleValue();

            else
            value = (( Number )obj).doubleValue();


            // The first numeric value seeds both bounds. After that the else-if cannot miss a new
            // minimum, because no value is both above max and below min.
            if ( firstPassThrough )
            {
              maxValue = value;
              minValue = value;
              firstPassThrough = false;
            }
            if ( value > maxValue )
              maxValue = value;
            else if ( value < minValue )
              minValue = value;

          }
        }
      }
      catch (SeriesOutOfRangeException sore ){
        // A series error makes the whole result null.
        return null;
      }
    }
    
    

      // The constructor takes max first, then min.
      return new DataEndPoints(maxValue, minValue);
   }


   /**
    * Converts the int result of getAxisLocation() to string.
    * @param value The axis location (int value).
    * @return 
    */
   protected String convertAxisLocationToString(int value)
   {
     // Values other than 0, 1 and 2 give an empty string.
     String s = "";     
     switch(value){
         case 0:
           s = "AL_LEFT";
           break;
         case 1:
          s= "AL_RIGHT";
           break;
         case 2:
           s =  "AL_BOTH";
           break;

       }
     return s;
    }


    /**
     * Converts the String getAxisLocation() to an int.
     * @param newValue The axis location (String).
     */
    protected int convertAxisLocationToInt(String newValue){

     // Anything other than AL_RIGHT or AL_BOTH maps to 0, including AL_LEFT and unknown strings. A
     // null argument throws NullPointerException from equals.
     int i = 0;
     
     if(newValue.equals("AL_RIGHT"))
       i = 1;

     else if (newValue.equals("AL_BOTH"))
       i = 2;

      return i;
    }

    /**
     * Returns true if the graph type is 2Y.
     * 
     * @param gType The graph type of the graph..
     */
  private static boolean isDual(int gType){

    // Graph types listed here count as dual-axis. That decides whether getDataEndPoints filters
    // rows by Y1/Y2 assignment.
    boolean isDual = false;
    switch( gType ){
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
      case 66:
      case 69:
      case 74:
      case 75:
      case 77:
      case 78:
      case 80:
      case 81:
      case 91:
      case 92:
      isDual = true;
      break;
    }
    return isDual;
  }
}
