package oracle.dss.dataView.managers;

import java.util.BitSet;

import oracle.dss.rules.Mergeable;

/**
 * Stores default row/column sizing for a dataview.
 */
public class ViewSizing implements Mergeable
{
  /**
   * The default row height
   */
  protected int m_rowHeight;

  /**
   * The default column width
   */
  protected int m_columnWidth;

  /**
   * Indicates whether the default row height is set
   */
  public boolean isRowHeightUsed()
  {
    return m_propertyUsedFlags.get( RowHeightPropertyBit );
  }

  /**
   * Indicates whether the default column width is set
   */
  public boolean isColumnWidthUsed()
  {
    return m_propertyUsedFlags.get( ColumnWidthPropertyBit );
  }

  /**
   * Indicates whether anything is set in this instance
   */
  public boolean isAnythingOverridden()
  {
    // NoBitsSet is all clear, and BitSet.equals compares only the set bits. The result is
    // therefore true as soon as any flag is set, whatever the capacity of either set.
    return ! m_propertyUsedFlags.equals( NoBitsSet );
  }

  public Object clone()
  {
     ViewSizing newVS;

     // The constructor copies both values and merge copies the used flags through the setters, so
     // the clone compares equal to this object. For example, height 25 marked used and width 10
     // unused yields the same pair with only the height flag set.
     newVS = new ViewSizing (m_rowHeight, m_columnWidth);
     newVS.merge(this);
     return newVS;
  }

  /**
   * Constructs a <code>ViewSizing</code> with the default
   * row height and column width.
   */
  public ViewSizing()
  {
    // The defaults of 10 and 10 are not marked used, so isAnythingOverridden stays false.
    this ( 10, 10 );
  }

  /**
   * Constructs a <code>ViewSizing</code> with the specified
   * default row height and column width.
   *
   * @param defaultRowHeight The row height
   * @param defaultColWidth The column width
   */
  public ViewSizing( int defaultRowHeight, int defaultColWidth )
  {
    // NoBitsSet is one static set shared by every instance. It must stay empty, because both
    // construction and clearUsedBits AND against it.
    for ( int propBitIdx=0; propBitIdx < NumberOfPropertyBits; propBitIdx++ )
      NoBitsSet.clear( propBitIdx );

    m_propertyUsedFlags = new BitSet(NumberOfPropertyBits);
    m_propertyUsedFlags.and( NoBitsSet );

    m_rowHeight = defaultRowHeight;
    m_columnWidth = defaultColWidth;
  }

  /**
   * Sets the row height, and marks it used.
   */
  public void setRowHeight( int rowHeight )
  {
    // The flag is set along with the value, so merge and equals treat the height as overridden.
    setRowHeightUsed( true );
    m_rowHeight = rowHeight;
  }

  /**
   * Gets the row height.
   */
  public int getRowHeight()
  {
    return m_rowHeight;
  }

  /**
   * Marks whether the row height is used.
   * <p>Calling <code>isAnythingOverridden</code>() immediately
   * after constructing an empty <code>ViewSizing</code>
   * will return <code>false</code>.  Setting any value (except
   * <code>setUsed( false )</code> on that value) will make calls to
   * <code>isAnythingOverridden</code>() return true.
   */
  public void setRowHeightUsed( boolean used )
  {
    if ( used )
      m_propertyUsedFlags.set( RowHeightPropertyBit );
    else
      m_propertyUsedFlags.clear( RowHeightPropertyBit );
  }

  /**
   * Sets the column width.
   */
  public void setColumnWidth( int columnWidth )
  {
    setColumnWidthUsed( true );
    m_columnWidth = columnWidth;
  }

  /**
   * Gets the column width.
   */
  public int getColumnWidth()
  {
    return m_columnWidth;
  }

  /**
   * Marks whether the column width is used.
   * <p>Calling <code>isAnythingOverridden</code>() immediately
   * after constructing an empty <code>ViewSizing</code>
   * will return <code>false</code>.  Setting any value (except
   * <code>setUsed( false )</code> on that value) will make calls to
   * <code>isAnythingOverridden</code>() return true.
   */
  public void setColumnWidthUsed( boolean used )
  {
    if ( used )
      m_propertyUsedFlags.set( ColumnWidthPropertyBit );
    else
      m_propertyUsedFlags.clear( ColumnWidthPropertyBit );
  }


  /**
   * @copydoc Mergeable#merge
   */
  public void merge( Mergeable override )
  {
    Object temp = null;

    ViewSizing opts;
    try
    {
      // An override of another type is ignored without error. A null override passes the cast, and
      // the call on the next line then throws NullPointerException.
      opts = (ViewSizing)override;
    }
    catch ( java.lang.ClassCastException e )
    {
      return;
    }

    // Only values marked used in the override are copied. For example, an override with height 25
    // used and width unused leaves this width unchanged, takes height 25 and marks the height
    // used.
    if ( opts.isRowHeightUsed() )
      setRowHeight( opts.getRowHeight() );

    if ( opts.isColumnWidthUsed() )
      setColumnWidth( opts.getColumnWidth() );

  }

  /**
   * @copydoc Mergeable#equals
   */
	public boolean equals(Object o)
	{
    if( o == null ) return false;
    ViewSizing opts;
    try
    {
      opts = (ViewSizing)o;
    }
    catch ( java.lang.ClassCastException e )
    {
      return false;
    }

    // Two instances are equal only when their used flags match and both values match. Values not
    // marked used are compared too.
    if ( !m_propertyUsedFlags.equals( opts.m_propertyUsedFlags ) )
      return false;

    if ( getRowHeight() != opts.getRowHeight() )
      return false;

    if ( getColumnWidth() != opts.getColumnWidth() )
      return false;

    return true;
	}


  /**
   * @copydoc Mergeable#clearUsedBits
   */
  public void clearUsedBits()
  {
    // ANDing with an empty set clears every flag, so isAnythingOverridden returns false
    // afterwards. The stored values themselves are kept.
    m_propertyUsedFlags.and( NoBitsSet );
  }


    /**
     * The flag set that indicates which properties are used
     */
    protected BitSet m_propertyUsedFlags;

   /**
    * The bit that is set if the row height property is used
    */
    private final static int RowHeightPropertyBit         = 0;

   /**
    * The bit that is set if the column width property is used
    */
    private final static int ColumnWidthPropertyBit       = 1;

    // Total number of bits defined for this object
    private final static int NumberOfPropertyBits         = 2;

    // Clear this bitset for use as an initialized default value
    private static BitSet NoBitsSet = new BitSet();
}
