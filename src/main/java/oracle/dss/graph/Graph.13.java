package oracle.dss.graph;

import java.text.ChoiceFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ResourceBundle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SliceOutOfRangeException;
import tdg.PerspectiveBase;

//
//                        Graph
//-----------------------------------------------------------
//

/**
 *
 * A <code>Graph</code> component is a business graphics component
 * that plots and displays numeric data.
 *
 * <p>
 * <b>See Also:</b>
 * <code>oracle.dss.dataView.DataviewAttributes</code>
 *
 */

public class Graph extends Dataview
 implements UIGraph, DataviewAttributes
{
  protected PFJ m_pfj;
  protected DataCallback m_dataCallback;
  protected boolean m_invokeCWD = true; /* used to disable CWD invoking */
  private ResourceBundle localStrings = null;

  protected int m_maxBarWidth = d_maxBarWidth;

  // font sizes saved by saveFontSizes(), scaled by applyFontSizes()
  private float fontRatio = 0.0F;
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

  private String m_drillDimension = null;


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


}
