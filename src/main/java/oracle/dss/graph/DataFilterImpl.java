/*
 * Narrows the rows or columns a graph reads from its DataAccess to a chosen subset of measures,
 * for graph types that need a fixed number of values per point. getGraphCategory turns a graph
 * type code into a category, and getGroupSize gives how many measures that category uses.
 * setMeasures stores, per category, which measure positions within each block of m_totalMeasures
 * are shown. While the current category has such an array, the filter is on: getRows and
 * getColumns shrink the measure edge, and getDataAccessRow/Column and getFilteredRow/Column map
 * indexes both ways. Changes call needRec, and setMeasures also raises the dirty flag that isDirty
 * reports.
 */
package oracle.dss.graph;

import oracle.dss.util.DataAccess;
import oracle.dss.util.ErrorHandler;

public abstract class DataFilterImpl implements DataFilter
{
  public abstract Object getValue(int row, int column);
  protected abstract void needRec();
  protected abstract DataAccess getDataAccess();
  protected abstract ErrorHandler getErrorHandler();

  public void setGraphType(int type)
  {
    m_graphType = type;
    // A type code not handled by getGraphCategory gives NON_FILTER_TYPE, and getGroupSize then
    // falls to its default, so unfiltered types keep a group size of 1.
    m_graphCategory = getGraphCategory( type );
    m_currentGroupSize = getGroupSize( m_graphCategory );

    if( m_graphCategory != NON_FILTER_TYPE )
    {
      // The filter turns on only when an array was stored for this category earlier, by either
      // setMeasures overload; needRec is called in that case alone.
      if( m_measuresArrays[m_graphCategory] != null )
      {
         m_currentArray  = m_measuresArrays[m_graphCategory];
         m_filterOn =true;

         needRec();
      }
      else
      {
         m_currentArray = null;
         m_filterOn    = false;
      }
    }
    else
    {
      m_currentArray = null;
      m_filterOn    = false;
    }
  }

  public void setDataRowShownAsASeries(boolean isRow)
  {
    m_seriesAreRows = isRow;
  }

  public int[] getMeasures()
  {
    return m_currentArray;
  }

  public int[] getMeasures(int type)
  {
    int graphCat = getGraphCategory( type );
    if( graphCat == NON_FILTER_TYPE )
      return null;
    return m_measuresArrays[graphCat];
  }

  public void setMeasures(int measures[], int totalMeasures)
  {
    // Validation uses the category and group size from the last setGraphType, so that call must
    // come first; for an unfiltered type the group size is 1.
    if( measures.length != m_currentGroupSize )
    {
      getErrorHandler().log(m_unequalLength, getClass().getName(), m_method_setMeasures2);
      return;
    }
    if( m_graphCategory == NON_FILTER_TYPE )
    {
      getErrorHandler().log(m_nonFilterArray, getClass().getName(), m_method_setMeasures2);
      return;
    }
    if( totalMeasures < m_currentGroupSize )
    {
      getErrorHandler().log(m_lessTotalMeasures, getClass().getName(), m_method_setMeasures2);
      return;
    }

    // Each entry must be at most totalMeasures - 1: with totalMeasures 4, an entry of 4 is logged
    // and nothing is stored.
    for( int index=0; index < m_currentGroupSize; index++ )
     if( measures[index] > (totalMeasures -1) )
     {
       getErrorHandler().log("measure index in the specified array at index "+
                              index + " is greater than (totalMeasures - 1)", getClass().getName(), m_method_setMeasures2);
       return;
     }

    //check for uniqueness
    for( int index=0; index < m_currentGroupSize; index++ )
     for( int index2=index+1; index2 < m_currentGroupSize; index2++ )
     {
       // The pairwise test is cheap because group sizes run from 1 to 5; the first duplicate pair
       // found aborts without storing anything.
       if( measures[index] == measures[index2] )
       {
         getErrorHandler().log("measure index in the specified array at index "+
                              index  + " is same as the one at the index " + index2 +
                                  ". Measure indexes should be unique.",
                                  getClass().getName(), m_method_setMeasures2 );
         return;
       }
     }

    // The caller's array is kept by reference, so later edits to it change the filter.
    m_measuresArrays[m_graphCategory] = measures;
    m_currentArray = m_measuresArrays[m_graphCategory];
    m_totalMeasures = totalMeasures;
    m_filterOn     = true;
    // Marks the change for the next isDirty call, which reports it once.
    setDirty( true );
    needRec();
  }

  public void setMeasures(int graphType, int measures[], int totalMeasures)
  {
    int graphCategory;
    int index, index2;
    int currGrpSize;

    // Unlike the two-argument overload, the category comes from graphType, so an array can be
    // stored for a type that is not currently shown.
    graphCategory = getGraphCategory( graphType );
    currGrpSize = getGroupSize( graphCategory );
    if( graphCategory == NON_FILTER_TYPE )
    {
      getErrorHandler().log(m_nonFilterArray, getClass().getName(), m_method_setMeasures3);
      return;
    }
    if( measures.length != currGrpSize )
    {
      getErrorHandler().log(m_unequalLength, getClass().getName(), m_method_setMeasures3);
      return;
    }
    if( totalMeasures < currGrpSize )
    {
      getErrorHandler().log(m_lessTotalMeasures, getClass().getName(), m_method_setMeasures3);
      return;
    }

    for( index=0; index < currGrpSize; index++ )
      if( measures[index] > (totalMeasures-1) )
      {
        getErrorHandler().log("measure index in the specified array at index "+
                             index + " is greater than (totalMeasures - 1)", getClass().getName(),
                             m_method_setMeasures3);
        return;
      }

    //check for uniqueness
    for( index=0; index < currGrpSize; index++ )
     for( index2=index+1; index2 < currGrpSize; index2++ )
     {
       if( measures[index] == measures[index2] )
       {
         getErrorHandler().log("measure index in the specified array at index "+
                              index  + " is same as the one at the index " + index2 +
                                  ". Measure indexes should be unique.",
                                  getClass().getName(), m_method_setMeasures3);
         return;
       }
     }

    m_measuresArrays[graphCategory] = measures;
    // m_totalMeasures is one value for all categories, so it is replaced even when the array
    // belongs to another category.
    m_totalMeasures = totalMeasures;

    //
    // the current array is only replaced when the graph type
    // belongs to the current category
    //
    if( m_graphCategory == graphCategory )
    {
      m_currentArray  = m_measuresArrays[m_graphCategory];
      m_filterOn     = true;
      setDirty(true);
      needRec();
    }
  }

  public void refresh()
  {
     // Clears every stored array and resets the total to -1, but keeps m_graphCategory and
     // m_currentGroupSize; a later setGraphType then finds no array and leaves the filter off.
     m_filterOn      = false;
     m_totalMeasures = NON_FILTER_TYPE;
     for(int index=0; index < TOTAL_CATEGORIES;index++ )
       m_measuresArrays[index] = null;
     m_currentArray = null;
  }

  public int getColumns()
  {
    try
    {
      // Edge 0 is used as the column edge and edge 1 as the row edge; any exception, including
      // division by zero when m_totalMeasures is 0, yields 0.
      int columns = getDataAccess().getEdgeExtent( 0 );
      if( m_seriesAreRows && m_filterOn )
        return (columns/m_totalMeasures) * m_currentGroupSize;
      return columns;
    }
    catch( Exception exception ){ return 0; }
  }

  public int getRows()
  {
    try
    {
      int rows = getDataAccess().getEdgeExtent( 1 );
      // Only the edge that carries the measures is filtered: rows when series are columns, columns
      // when series are rows.
      if( !m_seriesAreRows && m_filterOn )
        return (rows/m_totalMeasures) * m_currentGroupSize;
      return rows;
    }
    catch( Exception exception ){ return 0; }
  }

  public boolean isDirty()
  {
    // Reading the flag also clears it, so each change is reported to one caller.
    boolean temp  = m_isDirtyFlag;
    m_isDirtyFlag = false;
    return temp;
  }

  public void setDirty( boolean flag )
  {
    m_isDirtyFlag = flag;
  }

  public int getDataAccessColumn( int index )
  {
    // Maps a filtered column back to its DataAccess column; the arithmetic is in
    // getDataAccessIndex.
    if( m_seriesAreRows && m_filterOn )
      return getDataAccessIndex( index );

    return index;
  }

  public int getDataAccessRow( int index )
  {
    if( !m_seriesAreRows && m_filterOn )
      return getDataAccessIndex( index );
    
    return index;
  }

  public int getFilteredColumn( int index )
  {
    int columns = NON_FILTER_TYPE;
    try
    {	columns = getDataAccess().getEdgeExtent( 0 ); }
    catch( Exception exception ){ return -1;}

    // Indexes outside the unfiltered edge give -1 before any mapping, as does a failing data
    // access.
    if( index > (columns -1) || index <  0 )
       return -1;

    if( m_seriesAreRows && m_filterOn )
    {
      int col = getFilteredIndex( index );
      // A -1 from getFilteredIndex passes through unchanged; this test drops a trailing partial
      // block, e.g. raw column 12 with 13 columns, totalMeasures 4 and measures {0,1} maps to 6,
      // but only columns 0 to 5 exist.
      if( col > getColumns() - 1 )
       return -1;

      return col;
    }
    return index;
  }

  public int getFilteredRow( int index )
  {
    int rows = NON_FILTER_TYPE;
    try
    { rows = getDataAccess().getEdgeExtent( 1 ); }
    catch( Exception exception ){ return -1;}

    if( index > (rows -1) || index <  0 )
      return -1;

    if( !m_seriesAreRows && m_filterOn )
    {
      int row =  getFilteredIndex( index );
      if(  row > getRows() - 1 )
        return -1;

      return row;
    }
    return index;
  }

  /**
   * Set by setMeasures and reset to -1 by refresh; it is the divisor in every size and index
   * mapping.
   */
  public int getTotalMeasures() { 	return m_totalMeasures; }
  public void setTotalMeasures( int total ) { m_totalMeasures = total; }

  /**
   * Returns the live per-category array, shared with this filter; setMArray replaces it, and the
   * new array must have TOTAL_CATEGORIES slots for the category indexing here.
   */
  public int [][] getMArray() { return m_measuresArrays; }
  public void setMArray( int [][] array ){ m_measuresArrays = array; }


  /**
   * True only while the current category has a stored measures array; it gates every size and
   * index mapping.
   */
  protected boolean m_filterOn = false;
  /**
   * One slot per category constant 0 to 11; null means no measures chosen for that category.
   */
  protected int[][] m_measuresArrays = new int[TOTAL_CATEGORIES][];
  protected int  m_totalMeasures = -1;
  /**
   * Same array as m_measuresArrays[m_graphCategory] while the filter is on, null otherwise.
   */
  protected int[]  m_currentArray = null;
  protected int  m_graphCategory = NON_FILTER_TYPE;
  protected int  m_currentGroupSize = -1;

  protected int  d_totalMeasures;


  protected int  m_graphType = 17;
  /**
   * True when each data row is drawn as a series, so measures lie along the column edge and that
   * edge is filtered.
   */
  protected boolean m_seriesAreRows;
  protected boolean m_isDirtyFlag;

  protected int getGraphCategory( int type )
  {
    int category = NON_FILTER_TYPE;

    // Several type codes share one category; any code not listed falls to NON_FILTER_TYPE.
    switch( type )
    {
      case 61:
      case 62:
      case 65:
      case 66:
         category = SCATTER_TYPE;
         break;

      case 63:
      case 64:
         category = SCATTER_LABELS_TYPE;
         break;

      case 89:
      case 91:
         category = BUBBLE_TYPE;
         break;

      case 70:
      case 79:
      case 80:
      case 81:
         category = OHLC_TYPE;
         break;

      case 72:
         category = OC_TYPE;
         break;

      case 90:
      case 92:
         category = BUBBLE_LABELS_TYPE;
         break;

      case 82:
        category = HLV_TYPE;
        break;

      case 71:
      case 83:
        category = OHLCV_TYPE;
        break;

      case 73:
      case 74:
      case 75:
         category = HL_TYPE;
         break;

      case 84:
         category = OCV_TYPE;
         break;

      case 76:
      case 77:
      case 78:
          category = HLC_TYPE;
          break;

      case 88:
          category = HLCV_TYPE;
          break;

       default : category = NON_FILTER_TYPE;
    }
    return category;
  }

  //returns the group size for the particular category
  protected int getGroupSize( int category )
  {
    int groupSize = NON_FILTER_TYPE;
    switch( category )
    {
      case SCATTER_TYPE:
      case OC_TYPE:
      case HL_TYPE:
          groupSize = GROUP_SIZE_TWO;
          break;

      case SCATTER_LABELS_TYPE:
      case BUBBLE_TYPE:
      case HLV_TYPE:
      case OCV_TYPE:
      case HLC_TYPE:
          groupSize = GROUP_SIZE_THREE;
          break;
      case OHLC_TYPE:
      case BUBBLE_LABELS_TYPE:
      case HLCV_TYPE:
          groupSize = GROUP_SIZE_FOUR;
          break;
      case OHLCV_TYPE:
          groupSize = GROUP_SIZE_FIVE;
          break;
      // NON_FILTER_TYPE and any unknown category get 1, so the initial -1 is never returned.
      default : groupSize = 1;
     }
     return groupSize;
  }

  //private methods to map between data access and filtered measure indexes
  private int getFilteredIndex( int index )
  {
    // Inverse of getDataAccessIndex: the raw index splits into block number and position within
    // the block, and the position is looked up in the current array. With totalMeasures 4 and
    // measures {3,1}, raw 9 gives (9/4)*2 = 4 plus slot 1 = 5.
    int quotient  = (index/m_totalMeasures) * m_currentGroupSize;
    int remainder = index%m_totalMeasures;

    for( int loop=0; loop < m_currentGroupSize; loop++ )
      if( m_currentArray[loop] == remainder  )
        return quotient + loop;

    // The measure at this raw index is not shown, e.g. raw 8 with measures {3,1} has position 0;
    // -1 reports that to callers.
    return NON_FILTER_TYPE;
  }

  private int getDataAccessIndex( int index )
  {
    // The filtered index splits into block number and slot, and the slot picks the chosen measure.
    // With group size 2, totalMeasures 4 and measures {3,1}, index 5 gives (5/2)*4 = 8 plus
    // measures[1] = 1, so raw 9.
    int quotient  = ( index/m_currentGroupSize ) * m_totalMeasures;
    int remainder = index%m_currentGroupSize;

    return quotient + m_currentArray[remainder];
  }
  
  //category of the filtered data
  protected static final int NON_FILTER_TYPE       = -1;//graphtype that does not need a filter
  protected static final int SCATTER_TYPE          = 0; //X1Y1
  protected static final int SCATTER_LABELS_TYPE   = 1; //X1Y1L1
  protected static final int BUBBLE_TYPE           = 2; //X1Y1S1
  protected static final int BUBBLE_LABELS_TYPE    = 3; //X1Y1L1S1
  protected static final int OHLCV_TYPE            = 4; //OHLCV
  protected static final int OHLC_TYPE             = 5; //OHLC
  protected static final int HLV_TYPE              = 6; //HLV
  protected static final int OCV_TYPE              = 7; //OCV
  protected static final int OC_TYPE               = 8; //OC

  protected static final int HL_TYPE               = 9; //HL
  protected static final int HLC_TYPE              = 10;

  protected static final int HLCV_TYPE             = 11;
  /**
   * Sizes m_measuresArrays, so it must stay one more than the highest category constant.
   */
  protected static final int TOTAL_CATEGORIES      = 12;//total number of the categories above

  //group sizes for the above types
  protected static final int GROUP_SIZE_TWO        = 2;
  protected static final int GROUP_SIZE_THREE      = 3;
  protected static final int GROUP_SIZE_FOUR       = 4;
  protected static final int GROUP_SIZE_FIVE       = 5;

  //error messages and method names
  protected static final String m_method_setMeasures2 = "setMeasures(int measures[], int totalMeasures)";
  protected static final String m_method_setMeasures3 = "setMeasures(int graphType, int measures[], int totalMeasures)";
  protected static final String m_unequalLength        = "measure array length is not equal to the group size";
  protected static final String m_nonFilterArray      = "measure array set for graph type that does not need a filter";
  protected static final String m_lessTotalMeasures   = "total number of measures are less than the group size";
}
