/*
 * Translates between the integer graph type held by a UIGraph and a two-level (type, subtype) pair
 * shown in a type picker. It also keeps a lazily built, localized Vector of Type entries, each
 * holding its Subtype entries and image paths. Reading runs from the graph type through
 * initialize(), which fills m_type and m_subtype. Writing runs from setTypeAndSubtype through
 * apply() and prepareToApply(), which derive m_graphType and adjust line and marker settings
 * before the new type reaches the graph. Series markers tell bar from combination for engine types
 * 17 and 19, and line visibility tells line from point for 41, 43 and 45. cleanUp() releases the
 * shared state.
 */
package oracle.dss.graph.gui;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.Subtype;
import oracle.dss.graph.Type;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Every id handled here is one of the int constants declared at the end of the class: type ids run
 * from 0 to 17 and subtype ids from 0 to 95. Subtype ids are numbered across all types, so a
 * subtype id alone selects its case in getSubtypeResource and initialize's results.
 */
public class GraphTypeConverterAdapter implements GraphTypeConverter
{
  //--------------------------------------------------------------------------
  // Constructor
  //--------------------------------------------------------------------------

  public GraphTypeConverterAdapter( UIGraph graph )
  {
    //set the graph reference
    m_graph = graph;

    // load the string resources for the graph's locale
    updateResourceBundle(m_graph.getLocale());

    // setup the current type and subtype
    m_graphType = m_graph.getGraphType();
    // The graph must be non-null, since its locale and type are read at once. If the graph's type
    // has no case in initialize(), m_type and m_subtype keep Java's default 0, which is TYPE_BAR
    // with BAR_VERT_CLUST.
    initialize();
  }

  //--------------------------------------------------------------------------
  // APIs to get/set the Type & Subtype from the top-level Type mapping list
  //--------------------------------------------------------------------------

  public GraphTypeAndSubtype getTypeAndSubtype()
  {
    // setup the current type and subtype
    m_graphType = m_graph.getGraphType();
    // The graph type is re-read on every call, so changes made to the graph elsewhere show up
    // here. initialize() may also read series markers and line visibility. For a type with no
    // case, the previous m_type and m_subtype survive and are returned again.
    initialize();

    // The pair copies two ints into a new object, so later calls on this adapter do not change
    // what the caller received.
    return new GraphTypeAndSubtype( m_type, m_subtype );
  }

  public void setTypeAndSubtype( GraphTypeAndSubtype t )
  {
    // No validation is done. A mismatched pair such as TYPE_BAR with PIE matches no inner case in
    // prepareToApply, so m_graphType keeps its last value. In that case only the outer case's line
    // and marker side effects run. The argument t must be non-null.
    m_type = t.type;
    m_subtype = t.subtype;
    // When apply() returns, m_graphType holds the engine type that was set on the graph, or that
    // the graph already had.
    apply();
  }

  public boolean isPointType()
  {
    // Point graphs are line-family graphs whose data line is hidden, so the result is the negation
    // of the line flag. setPointType writes the same flag inverted. initialize() consults this for
    // engine types 41, 43 and 45.
    return(!m_graph.isLineDataLineDisplayed());
  }

  public boolean isCombinationType()
  {
    // With no series the loop never runs and the result stays false.
    boolean ret = false;
    // A SeriesOutOfRangeException ends the scan early. ret keeps whatever was found before it, so
    // an exception raised before any marker is seen reports false.
    try
    {
      // The series count is re-read on each pass. The first series with a non-zero marker type
      // decides the answer, and the break skips the rest. For example, marker types 0, 0, 2 give
      // true at the third series.
      for (int i = 0; i < m_graph.getSeriesObjectCount(); i++)
      {
        // any series with a marker makes this a combination graph
        if( m_graph.getUISeries().getMarkerType( i ) != 0 )
        {
          ret = true;
          break;
        }
      }
    }
    catch(SeriesOutOfRangeException soore){}

    return(ret);
  }

  //--------------------------------------------------------------------------
  // APIs to get/add/remove types from the top-level Type list
  //--------------------------------------------------------------------------

  public void addType( Type t )
  {
    // add to the end
    getTypes().addElement( t );
  }

  /**
   * Inserts t right after the entry whose id is afterThisType. A negative afterThisType keeps
   * index 0, so t goes to the front. An id found at list position 2 gives index 3. An id not in
   * the list gets -1 from getTypeIndex, which is not incremented and falls to the append branch.
   */
  public void addType( Type t, int afterThisType )
  {
    int index = 0;
    if ( afterThisType > -1 )
    {
      // This lookup may itself build the default list, through getTypes(), if it does not exist
      // yet.
      index = getTypeIndex( afterThisType );
      if ( index > -1 )
        index++;
    }
    // Only the not-found case reaches -1 here. Index 0 from a negative argument goes to
    // insertElementAt(t, 0), not to the append.
    if ( index == -1 )
      getTypes().addElement( t );
    else
      getTypes().insertElementAt( t, index );
  }

  /**
   * Ids not in the list are ignored without error. getTypeIndex stops at the first match, so when
   * addType has created duplicate ids, only the earliest entry is removed.
   */
  public void removeType( int id )
  {
    int index = getTypeIndex( id );
    if ( index > -1 )
      getTypes().removeElementAt( index );
  }

  public Type getType( int id )
  {
    // Precondition: id must be in the list. Otherwise getTypeIndex returns -1, and
    // Vector.elementAt(-1) throws ArrayIndexOutOfBoundsException before the cast.
    int index = getTypeIndex( id );
    Type t = null;
    t = (Type)getTypes().elementAt( index );
    return t;
  }

  //--------------------------------------------------------------------------
  // APIs to get types info
  //--------------------------------------------------------------------------

  public int getNumberOfTypes()
  {
    // The count includes the 14 built-in entries plus any added by addType and minus any removed.
    // Asking for it builds the list on first use.
    return getTypes().size();
  }

  public Vector getTypes()
  {
    // The list is built once, on the first call from any public or helper method. It is built
    // again only if cleanUp() has set m_types back to null.
    if ( m_types == null )
    {
      // initializeTypeList must assign m_types before loadStringResources runs, because
      // loadStringResources calls getTypes() itself. In the reverse order the null check would
      // succeed again and the two calls would recurse.
      initializeTypeList();
      loadStringResources();
    }
    // Returns the live Vector rather than a copy. Elements added or removed through it change what
    // getTypeIndex, getType and the picker see.
    return m_types;
  }

  //--------------------------------------------------------------------------
  // APIs to set GraphTypeConverterAdapter local information
  //--------------------------------------------------------------------------

  public void setLocale( Locale locale )
  {
    // The bundle is swapped first so that the reload reads the new locale's strings. If the list
    // has not been built yet, loading waits until getTypes() builds it, and it then uses the new
    // bundle. Entries whose ids have no resource case keep their current text.
    updateResourceBundle( locale );
    if ( m_types != null )
      loadStringResources();
  }

  //--------------------------------------------------------------------------
  // Intialization of the top-level Type list
  // The top-level list corresponds to the types and subtypes exposed in the
  // picker.
  //--------------------------------------------------------------------------

  protected void initializeTypeList()
  {
    //-----------------------------------------------------------------------
    // initialize the Subtype lists
    //-----------------------------------------------------------------------

    // Bar vertical (7 subtypes)
    Vector subtypes = new Vector();
    // Each Subtype takes an id, two nulls and two image paths; the first path names the _3D image
    // and the second the flat one. Names and descriptions are filled in afterwards by
    // loadStringResources, so a Subtype read before then would still carry the nulls.
    subtypes.addElement ( new Subtype( BAR_VERT_CLUST,   null, null, "images/BAR_VERT_CLUST_3D.gif",   "images/BAR_VERT_CLUST.gif"   ) );
    subtypes.addElement ( new Subtype( BAR_VERT_CLUST2Y, null, null, "images/BAR_VERT_CLUST2Y_3D.gif", "images/BAR_VERT_CLUST2Y.gif" ) );
    subtypes.addElement ( new Subtype( BAR_VERT_CLUST_SPLIT2Y, null, null, "images/BAR_VERT_CLUST_SPLIT2Y_3D.gif", "images/BAR_VERT_CLUST_SPLIT2Y.gif" ) );
    subtypes.addElement ( new Subtype( BAR_VERT_PERCENT, null, null, "images/BAR_VERT_PERCENT_3D.gif",  "images/BAR_VERT_PERCENT.gif" ) );
    subtypes.addElement ( new Subtype( BAR_VERT_STACK,   null, null, "images/BAR_VERT_STACK_3D.gif",   "images/BAR_VERT_STACK.gif"   ) );
    subtypes.addElement ( new Subtype( BAR_VERT_STACK2Y, null, null, "images/BAR_VERT_STACK2Y_3D.gif", "images/BAR_VERT_STACK2Y.gif" ) );
    subtypes.addElement ( new Subtype( BAR_VERT_STACK_SPLIT2Y, null, null, "images/BAR_VERT_STACK_SPLIT2Y_3D.gif", "images/BAR_VERT_STACK_SPLIT2Y.gif" ) );

    // Bar horizontal (7 subtypes)
    Vector subtypes2 = new Vector();
    subtypes2.addElement( new Subtype( BAR_HORIZ_CLUST,   null, null, "images/BAR_HORIZ_CLUST_3D.gif", "images/BAR_HORIZ_CLUST.gif"   ) );
    subtypes2.addElement( new Subtype( BAR_HORIZ_CLUST_2Y, null, null, "images/BAR_HORIZ_CLUST2Y_3D.gif", "images/BAR_HORIZ_CLUST2Y.gif" ) );
    subtypes2.addElement( new Subtype( BAR_HORIZ_CLUST_SPLIT2Y, null, null, "images/BAR_HORIZ_CLUST_SPLIT2Y_3D.gif", "images/BAR_HORIZ_SPLIT2Y.gif" ) );
    subtypes2.addElement( new Subtype( BAR_HORIZ_PERCENT, null, null, "images/BAR_HORIZ_PERCENT_3D.gif",  "images/BAR_HORIZ_PERCENT.gif" ) );
    subtypes2.addElement( new Subtype( BAR_HORIZ_STACK,   null, null, "images/BAR_HORIZ_STACK_3D.gif",   "images/BAR_HORIZ_STACK.gif"   ) );
    subtypes2.addElement( new Subtype( BAR_HORIZ_STACK_2Y, null, null, "images/BAR_HORIZ_STACK2Y_3D.gif", "images/BAR_HORIZ_STACK2Y.gif" ) );
    subtypes2.addElement( new Subtype( BAR_HORIZ_STACK_SPLIT2Y, null, null, "images/BAR_HORIZ_STACK_SPLIT2Y_3D.gif", "images/BAR_HORIZ_STACK_SPLIT2Y.gif" ) );

    // Line vertical (7 subtypes)
    Vector subtypes3 = new Vector();
    subtypes3.addElement( new Subtype( LINE_VERT_ABS,   null, null, "images/LINE_VERT_ABS_3D.gif", "images/LINE_VERT_ABS.gif"   ) );
    subtypes3.addElement( new Subtype( LINE_VERT_ABS_2Y, null, null, "images/LINE_VERT_ABS_2Y_3D.gif", "images/LINE_VERT_ABS_2Y.gif" ) );
    subtypes3.addElement( new Subtype( LINE_VERT_ABS_SPLIT2Y, null, null, "images/LINE_VERT_ABS_SPLIT2Y_3D.gif", "images/LINE_VERT_ABS_SPLIT2Y.gif" ) );
    subtypes3.addElement( new Subtype( LINE_VERT_PERCENT, null, null, "images/LINE_VERT_PERCENT_3D.gif",  "images/LINE_VERT_PERCENT.gif" ) );
    subtypes3.addElement( new Subtype( LINE_VERT_STACK,   null, null, "images/LINE_VERT_STACK_3D.gif",   "images/LINE_VERT_STACK.gif"   ) );
    subtypes3.addElement( new Subtype( LINE_VERT_STACK_2Y, null, null, "images/LINE_VERT_STACK_2Y_3D.gif", "images/LINE_VERT_STACK_2Y.gif" ) );
    subtypes3.addElement( new Subtype( LINE_VERT_STACK_SPLIT2Y, null, null, "images/LINE_VERT_STACK_SPLIT2Y_3D.gif", "images/LINE_VERT_STACK_SPLIT2Y.gif" ) );

    // Point vertical (3 subtypes)
    Vector subtypes4 = new Vector();
    subtypes4.addElement( new Subtype( POINT_VERT_ABS,   null, null, "images/POINT_VERT_ABS_3D.gif", "images/POINT_VERT_ABS.gif"   ) );
    subtypes4.addElement( new Subtype( POINT_VERT_ABS_2Y, null, null, "images/POINT_VERT_ABS_2Y_3D.gif", "images/POINT_VERT_ABS_2Y.gif" ) );
    subtypes4.addElement( new Subtype( POINT_VERT_ABS_SPLIT2Y, null, null, "images/POINT_VERT_ABS_SPLIT2Y_3D.gif", "images/POINT_VERT_ABS_SPLIT2Y.gif" ) );

    // Area vertical (5 subtypes)
    Vector subtypes5 = new Vector();
    subtypes5.addElement( new Subtype( AREA_VERT_ABS,   null, null, "images/AREA_VERT_ABS_3D.gif", "images/AREA_VERT_ABS.gif"   ) );
    subtypes5.addElement( new Subtype( AREA_VERT_ABS_SPLIT2Y, null, null, "images/AREA_VERT_ABS_SPLIT2Y_3D.gif", "images/AREA_VERT_ABS_SPLIT2Y.gif" ) );
    subtypes5.addElement( new Subtype( AREA_VERT_PERCENT, null, null, "images/AREA_VERT_PERCENT_3D.gif",  "images/AREA_VERT_PERCENT.gif" ) );
    subtypes5.addElement( new Subtype( AREA_VERT_STACK,   null, null, "images/AREA_VERT_STACK_3D.gif",   "images/AREA_VERT_STACK.gif"   ) );
    subtypes5.addElement( new Subtype( AREA_VERT_STACK_SPLIT2Y, null, null, "images/AREA_VERT_STACK_SPLIT2Y_3D.gif", "images/AREA_VERT_STACK_SPLIT2Y.gif" ) );

    // Combination (2 subtypes)
    Vector subtypes6 = new Vector();
    subtypes6.addElement( new Subtype( COMBO_GRAPH,    null, null, "images/COMBO_GRAPH_3D.gif", "images/COMBO_GRAPH.gif"   ) );
    subtypes6.addElement( new Subtype( COMBO_GRAPH_2Y, null, null, "images/COMBO_GRAPH_2Y_3D.gif", "images/COMBO_GRAPH_2Y.gif" ) );

    // Pareto (1 subtype)
    Vector subtypes7 = new Vector();
    subtypes7.addElement( new Subtype( PARETO, null, null, "images/THREED_PARETO.gif", "images/2D_PARETO.gif" ) );

    // Pie (6 subtypes)
    Vector subtypes8 = new Vector();
    subtypes8.addElement( new Subtype( PIE,        null, null, "images/PIE_3D.gif",          "images/PIE.gif"        ) );
    subtypes8.addElement( new Subtype( PIE_MULTI,  null, null, "images/PIE_MULTI_3D.gif",    "images/PIE_MULTI.gif"  ) );
    subtypes8.addElement( new Subtype( PIE_BAR,    null, null, "images/PIE_BAR_3D.gif",      "images/PIE_BAR.gif"    ) );
    subtypes8.addElement( new Subtype( RING,       null, null, "images/RING_3D.gif",         "images/RING.gif"       ) );
    subtypes8.addElement( new Subtype( RING_MULTI, null, null, "images/RING_MULTI_3D.gif",   "images/RING_MULTI.gif" ) );
    subtypes8.addElement( new Subtype( RING_BAR,   null, null, "images/RING_BAR_3D.gif",     "images/RING_BAR.gif"   ) );

    // Polar (1 subtype)
    Vector subtypes9 = new Vector();
    subtypes9.addElement( new Subtype( POLAR, null, null, "images/POLAR_3D.gif", "images/POLAR.gif" ) );

    // Radar (1 subtype)
    Vector subtypes10 = new Vector();
    // Radar, and the stock and 3D entries below, pass the same image path in both image positions.
    subtypes10.addElement( new Subtype( RADAR_LINE, null, null, "images/RADAR_LINE.gif", "images/RADAR_LINE.gif" ) );

    // Scatter (2 subtypes)
    Vector subtypes11 = new Vector();
    subtypes11.addElement( new Subtype( SCATTER, null, null, "images/SCATTER_3D.gif", "images/SCATTER.gif"   ) );
    subtypes11.addElement( new Subtype( SCATTER_2Y, null, null, "images/SCATTER_2Y_3D.gif", "images/SCATTER_2Y.gif" ) );

    // Bubble (2 subtypes)
    Vector subtypes12 = new Vector();
    subtypes12.addElement( new Subtype( BUBBLE, null, null, "images/BUBBLE_3D.gif", "images/BUBBLE.gif"   ) );
    subtypes12.addElement( new Subtype( BUBBLE_2Y, null, null, "images/BUBBLE_2Y_3D.gif", "images/BUBBLE_2Y.gif" ) );

    // Stock
    Vector subtypes13 = new Vector();
    // Only four stock subtypes are listed. initialize() can still map graph types to other stock
    // subtypes such as STOCK_HILO or STOCK_VOLUME, which then have no entry in this picker list.
    subtypes13.addElement( new Subtype( STOCK_HILO_CLOSE, null, null, "images/STOCK_HILO_CLOSE.gif", "images/STOCK_HILO_CLOSE.gif"   ) );
    subtypes13.addElement( new Subtype( STOCK_HILO_CLOSE_VOLUME, null, null, "images/STOCK_HILO_CLOSE_VOLUME.gif", "images/STOCK_HILO_CLOSE_VOLUME.gif" ) );
    subtypes13.addElement( new Subtype( STOCK_OHLC_CANDLE, null, null, "images/STOCK_OHLC_CANDLE.gif", "images/STOCK_OHLC_CANDLE.gif" ) );
    subtypes13.addElement( new Subtype( STOCK_OHLC_CANDLE_VOLUME, null, null, "images/STOCK_OHLC_CANDLE_VOLUME.gif", "images/STOCK_OHLC_CANDLE_VOLUME.gif" ) );

    // 3D
    Vector subtypes14 = new Vector();
    // The 3D list holds five subtypes. initialize() can also produce THREED_PYRAMID,
    // THREED_OCTAGON, THREED_DIAMOND and the other 3D ids, which are not listed here.
    subtypes14.addElement( new Subtype( THREED_BAR, null, null, "images/THREED_BAR.gif", "images/THREED_BAR.gif" ) );
    subtypes14.addElement( new Subtype( THREED_CUBE, null, null, "images/THREED_CUBE.gif", "images/THREED_CUBE.gif" ) );
    subtypes14.addElement( new Subtype( THREED_AREA_SERIES, null, null, "images/THREED_AREA_SERIES.gif", "images/THREED_AREA_SERIES.gif" ) );
    subtypes14.addElement( new Subtype( THREED_RIBBON_SERIES, null, null, "images/THREED_RIBBON_SERIES.gif", "images/THREED_RIBBON_SERIES.gif" ) );
    subtypes14.addElement( new Subtype( THREED_SURFACE, null, null, "images/THREED_SURFACE.gif", "images/THREED_SURFACE.gif" ) );


    //-----------------------------------------------------------------------
    // initialize the Type (ie Top) list
    //-----------------------------------------------------------------------

    m_types = new Vector();
    // The addElement order sets the picker order and the positions getTypeIndex returns. Each Type
    // takes an id, a null name filled in by loadStringResources, two image paths, its subtype
    // Vector and two boolean flags. TYPE_HORIZONTAL_LINE, TYPE_HORIZONTAL_AREA, TYPE_HISTOGRAM and
    // TYPE_SPECTRAL are not added, although initialize() and prepareToApply() handle them.
    m_types.addElement( new Type( TYPE_BAR,        null, "images/S_BAR_VERT_CLUST.gif",   new String("images/es_bar_vert_clust.gif"), subtypes,  true,  true ) );
    m_types.addElement( new Type( TYPE_HORIZONTAL_BAR,  null, "images/S_BAR_HORIZ_CLUST.gif",  "images/es_bar_horiz_clust.gif",  subtypes2, true,  true ) );
    m_types.addElement( new Type( TYPE_LINE,       null, "images/S_LINE_VERT_ABS.gif",   "images/es_line_vert_abs.gif", subtypes3, true,  true ) );
    m_types.addElement( new Type( TYPE_POINT,      null, "images/S_POINT_VERT_ABS.gif",  "images/es_point_vert_abs.gif", subtypes4, true, true ) );
    m_types.addElement( new Type( TYPE_AREA,       null, "images/S_AREA_VERT_ABS.gif",   "images/es_area_vert_abs.gif", subtypes5, true,  true ) );
    m_types.addElement( new Type( TYPE_COMBINATION, null, "images/S_COMBO_GRAPH.gif",    "images/es_combo_graph.gif", subtypes6, true,  true ) );
    m_types.addElement( new Type( TYPE_PARETO,     null, "images/S_PARETO.gif",          "images/es_pareto.gif", subtypes7, true,  true ) );
    m_types.addElement( new Type( TYPE_PIE,        null, "images/S_PIE.gif",             "images/es_pie.gif", subtypes8, true,  true ) );
    m_types.addElement( new Type( TYPE_POLAR,      null, "images/S_POLAR.gif",           "images/es_polar.gif", subtypes9, true,  true ) );
    // The two boolean flags differ from the other entries only for radar and stock, where the
    // first is false, and for 3D, where the second is false.
    m_types.addElement( new Type( TYPE_RADAR,      null, "images/S_RADAR_LINE.gif",      "images/es_radar_line.gif", subtypes10, false, true ) );
    m_types.addElement( new Type( TYPE_SCATTER,    null, "images/S_SCATTER.gif",         "images/es_scatter.gif", subtypes11, true, true ) );
    m_types.addElement( new Type( TYPE_BUBBLE,     null, "images/S_BUBBLE.gif",          "images/es_bubble.gif", subtypes12, true, true ) );
    m_types.addElement( new Type( TYPE_STOCK,      null, "images/S_STOCK_HILO_CLOSE.gif","images/es_stock_hilo_close.gif", subtypes13, false, true ) );
    m_types.addElement( new Type( TYPE_THREED,     null, "images/S_THREED_BAR.gif",      "images/es_threed_bar.gif", subtypes14, true, false ) );
  }

  //--------------------------------------------------------------------------
  // Load String Resources from the top-level Type list
  //--------------------------------------------------------------------------

  protected void loadStringResources()
  {
    // Here getTypes() returns m_types as it is, because both callers reach this method only after
    // the list exists. The Type and Subtype objects are updated in place, so anyone already
    // holding them sees the new text.
    Vector types = getTypes();
    String visual;

    // Each type gets a name, and each of its subtypes gets a name and a description. That is one
    // bundle lookup per type and two per subtype.
    for( int i=0; i<types.size(); i++ )
    {
      // set type names
      Type t = (Type)types.elementAt(i);
      // Types are looked up by id alone. The restype argument is passed, but getTypeResource does
      // not read it.
      visual = getTypeResource( t.id, RESOURCE_TYPE_NAME );
      // null comes back only for ids with no case, such as a type added by addType with an id
      // outside the constants. Such an entry keeps whatever name it had.
      if ( visual != null )
        t.name = visual;

      // set subtype names and desc
      for( int j=0; j<t.subtypes.size(); j++ )
      {
        Subtype s = (Subtype)t.subtypes.elementAt(j);
        // RESOURCE_SUBTYPE_NAME selects the key ending in _name. The second lookup passes
        // RESOURCE_SUBTYPE_DESC, which selects the _desc key because it differs from the name
        // constant.
        visual = getSubtypeResource( s.id, RESOURCE_SUBTYPE_NAME );
        if ( visual != null )
          s.name = visual;
        visual = getSubtypeResource( s.id, RESOURCE_SUBTYPE_DESC );
        // A subtype with no resource case keeps the description it was constructed with.
        if ( visual != null )
          s.description = visual;
      }
    }
  }

  /**
   * Chooses a bundle key from the type id. Ids with no case, including TYPE_HORIZONTAL_LINE,
   * TYPE_HORIZONTAL_AREA, TYPE_HISTOGRAM and TYPE_SPECTRAL, return null. A key missing from the
   * bundle makes ResourceBundle.getString throw MissingResourceException, which then propagates
   * out through loadStringResources and getTypes.
   */
  protected String getTypeResource( int id, int restype )
  {
    String visual = null;
    switch ( id )
    {
      case TYPE_BAR:
        visual = rBundle.getString( "GraphTypeBar" );
        break;
      case TYPE_HORIZONTAL_BAR:
        visual = rBundle.getString( "Horizontal Bar" );
        break;
      case TYPE_LINE:
        visual = rBundle.getString( "GraphTypeLine" );
        break;
      case TYPE_POINT:
        visual = rBundle.getString( "Point" );
        break;
      case TYPE_AREA:
        visual = rBundle.getString( "GraphTypeArea" );
        break;
      case TYPE_COMBINATION:
        visual = rBundle.getString( "Combination" );
        break;
      case TYPE_PARETO:
        visual = rBundle.getString( "Pareto" );
        break;
      case TYPE_PIE:
        visual = rBundle.getString( "Pie" );
        break;
      case TYPE_POLAR:
        visual = rBundle.getString( "Polar" );
        break;
      case TYPE_RADAR:
        visual = rBundle.getString( "Radar" );
        break;
      case TYPE_SCATTER:
        visual = rBundle.getString( "Scatter" );
        break;
      case TYPE_BUBBLE:
        visual = rBundle.getString( "Bubble" );
        break;
      case TYPE_STOCK:
        visual = rBundle.getString( "Stock Market" );
        break;
      case TYPE_THREED:
        visual = rBundle.getString( "ThreeD" );
        break;
      default:
        break;
    }
    return visual;
  }

  /**
   * Keys are the subtype's name with _name or _desc appended: RESOURCE_SUBTYPE_NAME picks _name
   * and any other restype picks _desc. Subtypes with no case return null and keep their text.
   * These include PIE_MULTI_PROP, RING_MULTI_PROP, THREED_SURFACE_SIDES and all horizontal line
   * and area subtypes.
   */
  protected String getSubtypeResource( int id, int restype )
  {
    String visual = null;
    switch ( id )
    {
      case BAR_VERT_CLUST:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_CLUST_name" );
        else
          visual = rBundle.getString( "BAR_VERT_CLUST_desc" );
        break;
      case BAR_VERT_CLUST2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_CLUST2Y_name" );
        else
          visual = rBundle.getString( "BAR_VERT_CLUST2Y_desc" );
        break;
      case BAR_VERT_CLUST_SPLIT2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_CLUST_SPLIT2Y_name" );
        else
          visual = rBundle.getString( "BAR_VERT_CLUST_SPLIT2Y_desc" );
        break;
      case BAR_VERT_PERCENT:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_PERCENT_name" );
        else
          visual = rBundle.getString( "BAR_VERT_PERCENT_desc" );
        break;
      case BAR_VERT_STACK:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_STACK_name" );
        else
          visual = rBundle.getString( "BAR_VERT_STACK_desc" );
        break;
      case BAR_VERT_STACK2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_STACK2Y_name" );
        else
          visual = rBundle.getString( "BAR_VERT_STACK2Y_desc" );
        break;
      case BAR_VERT_STACK_SPLIT2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_STACK_SPLIT2Y_name" );
        else
          visual = rBundle.getString( "BAR_VERT_STACK_SPLIT2Y_desc" );
        break;
      // The horizontal bar subtypes read the vertical bar keys, so both orientations show the same
      // text for the same layout. For example, BAR_HORIZ_STACK reads BAR_VERT_STACK_name and
      // BAR_VERT_STACK_desc.
      case BAR_HORIZ_CLUST:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_CLUST_name" );
        else
          visual = rBundle.getString( "BAR_VERT_CLUST_desc" );
        break;
      case BAR_HORIZ_CLUST_2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_CLUST2Y_name" );
        else
          visual = rBundle.getString( "BAR_VERT_CLUST2Y_desc" );
        break;
      case BAR_HORIZ_CLUST_SPLIT2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_CLUST_SPLIT2Y_name" );
        else
          visual = rBundle.getString( "BAR_VERT_CLUST_SPLIT2Y_desc" );
        break;
      case BAR_HORIZ_PERCENT:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_PERCENT_name" );
        else
          visual = rBundle.getString( "BAR_VERT_PERCENT_desc" );
        break;
      case BAR_HORIZ_STACK:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_STACK_name" );
        else
          visual = rBundle.getString( "BAR_VERT_STACK_desc" );
        break;
      case BAR_HORIZ_STACK_2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_STACK2Y_name" );
        else
          visual = rBundle.getString( "BAR_VERT_STACK2Y_desc" );
        break;
      case BAR_HORIZ_STACK_SPLIT2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BAR_VERT_STACK_SPLIT2Y_name" );
        else
          visual = rBundle.getString( "BAR_VERT_STACK_SPLIT2Y_desc" );
        break;
      case LINE_VERT_ABS:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "LINE_VERT_ABS_name" );
        else
          visual = rBundle.getString( "LINE_VERT_ABS_desc" );
        break;
      case LINE_VERT_ABS_2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "LINE_VERT_ABS_2Y_name" );
        else
          visual = rBundle.getString( "LINE_VERT_ABS_2Y_desc" );
        break;
      case LINE_VERT_ABS_SPLIT2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "LINE_VERT_ABS_SPLIT2Y_name" );
        else
          visual = rBundle.getString( "LINE_VERT_ABS_SPLIT2Y_desc" );
        break;
      case LINE_VERT_PERCENT:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "LINE_VERT_PERCENT_name" );
        else
          visual = rBundle.getString( "LINE_VERT_PERCENT_desc" );
        break;
      case LINE_VERT_STACK:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "LINE_VERT_STACK_name" );
        else
          visual = rBundle.getString( "LINE_VERT_STACK_desc" );
        break;
      case LINE_VERT_STACK_2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "LINE_VERT_STACK_2Y_name" );
        else
          visual = rBundle.getString( "LINE_VERT_STACK_2Y_desc" );
        break;
      case LINE_VERT_STACK_SPLIT2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "LINE_VERT_STACK_SPLIT2Y_name" );
        else
          visual = rBundle.getString( "LINE_VERT_STACK_SPLIT2Y_desc" );
        break;
      case POINT_VERT_ABS:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "POINT_VERT_ABS_name" );
        else
          visual = rBundle.getString( "POINT_VERT_ABS_desc" );
        break;
      case POINT_VERT_ABS_2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "POINT_VERT_ABS_2Y_name" );
        else
          visual = rBundle.getString( "POINT_VERT_ABS_2Y_desc" );
        break;
      case POINT_VERT_ABS_SPLIT2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "POINT_VERT_ABS_SPLIT2Y_name" );
        else
          visual = rBundle.getString( "POINT_VERT_ABS_SPLIT2Y_desc" );
        break;
      case AREA_VERT_ABS:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "AREA_VERT_ABS_name" );
        else
          visual = rBundle.getString( "AREA_VERT_ABS_desc" );
        break;
      case AREA_VERT_ABS_SPLIT2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "AREA_VERT_ABS_SPLIT2Y_name" );
        else
          visual = rBundle.getString( "AREA_VERT_ABS_SPLIT2Y_desc" );
        break;
      case AREA_VERT_PERCENT:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "AREA_VERT_PERCENT_name" );
        else
          visual = rBundle.getString( "AREA_VERT_PERCENT_desc" );
        break;
      case AREA_VERT_STACK:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "AREA_VERT_STACK_name" );
        else
          visual = rBundle.getString( "AREA_VERT_STACK_desc" );
        break;
      case AREA_VERT_STACK_SPLIT2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "AREA_VERT_STACK_SPLIT2Y_name" );
        else
          visual = rBundle.getString( "AREA_VERT_STACK_SPLIT2Y_desc" );
        break;
      case COMBO_GRAPH:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "COMBO_GRAPH_name" );
        else
          visual = rBundle.getString( "COMBO_GRAPG_desc" );
        break;
      case COMBO_GRAPH_2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "COMBO_GRAPH_2Y_name" );
        else
          visual = rBundle.getString( "COMBO_GRAPG_2Y_desc" );
        break;
      case PARETO:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "PARETO_GRAPH_name" );
        else
          visual = rBundle.getString( "PARETO_GRAPH_desc" );
        break;
      case PIE:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "PIE_name" );
        else
          visual = rBundle.getString( "PIE_desc" );
        break;
      case PIE_MULTI:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "PIE_MULTI_name" );
        else
          visual = rBundle.getString( "PIE_MULTI_desc" );
        break;
      case PIE_BAR:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "PIE_BAR_name" );
        else
          visual = rBundle.getString( "PIE_BAR_desc" );
        break;
      case RING:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "RING_name" );
        else
          visual = rBundle.getString( "RING_desc" );
        break;
      case RING_MULTI:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "RING_MULTI_name" );
        else
          visual = rBundle.getString( "RING_MULTI_desc" );
        break;
      case RING_BAR:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "RING_BAR_name" );
        else
          visual = rBundle.getString( "RING_BAR_desc" );
        break;
      case POLAR:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "POLAR_name" );
        else
          visual = rBundle.getString( "POLAR_desc" );
        break;
      case RADAR_LINE:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "RADAR_LINE_name" );
        else
          visual = rBundle.getString( "RADAR_LINE_desc" );
        break;
      case SCATTER:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "SCATTER_name" );
        else
          visual = rBundle.getString( "SCATTER_desc" );
        break;
      case SCATTER_2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "SCATTER_2Y_name" );
        else
          visual = rBundle.getString( "SCATTER_2Y_desc" );
        break;
      case BUBBLE:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BUBBLE_name" );
        else
          visual = rBundle.getString( "BUBBLE_desc" );
        break;
      case BUBBLE_2Y:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "BUBBLE_2Y_name" );
        else
          visual = rBundle.getString( "BUBBLE_2Y_desc" );
        break;
      case STOCK_HILO_CLOSE:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "STOCK_HILO_CLOSE_name" );
        else
          visual = rBundle.getString( "STOCK_HILO_CLOSE_desc" );
        break;
      case STOCK_HILO_CLOSE_VOLUME:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "STOCK_HILO_CLOSE_VOLUME_name" );
        else
          visual = rBundle.getString( "STOCK_HILO_CLOSE_VOLUME_desc" );
        break;
      case STOCK_OHLC_CANDLE:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "STOCK_OHLC_CANDLE_name" );
        else
          visual = rBundle.getString( "STOCK_OHLC_CANDLE_desc" );
        break;
      case STOCK_OHLC_CANDLE_VOLUME:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "STOCK_OHLC_CANDLE_VOLUME_name" );
        else
          visual = rBundle.getString( "STOCK_OHLC_CANDLE_VOLUME_desc" );
        break;
      case THREED_BAR:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "THREED_BAR_name" );
        else
          visual = rBundle.getString( "THREED_BAR_desc" );
        break;
      case THREED_AREA_SERIES:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "THREED_AREA_SERIES_name" );
        else
          visual = rBundle.getString( "THREED_AREA_SERIES_desc" );
        break;
      case THREED_CUBE:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "THREED_CUBE_name" );
        else
          visual = rBundle.getString( "THREED_CUBE_desc" );
        break;
      case THREED_RIBBON_SERIES:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "THREED_RIBBON_SERIES_name" );
        else
          visual = rBundle.getString( "THREED_RIBBON_SERIES_desc" );
        break;
      case THREED_SURFACE:
        if ( restype == RESOURCE_SUBTYPE_NAME )
          visual = rBundle.getString( "THREED_SURFACE_name" );
        else
          visual = rBundle.getString( "THREED_SURFACE_desc" );
        break;
    }
    return visual;
  }

  //--------------------------------------------------------------------------
  // internal helper methods used to set/get the graph type
  //--------------------------------------------------------------------------

  protected void setPointType( boolean b )
  {
    // The flag is inverted: passing true hides the data line, which is what isPointType() later
    // reads as a point graph.
    m_graph.setLineDataLineDisplayed(!b);
  }

  /**
   * Called from prepareToApply once m_graphType holds the target type, but before apply() sets it
   * on the graph. So getGraphType() here still returns the old type, and equal values mean the
   * type is not changing. In that case markers are left alone unless the type is 17 or 19, which
   * can each be bar or combination. For example, going from a combination at 17 to TYPE_BAR with
   * BAR_VERT_CLUST keeps 17 but still clears the markers.
   */
  protected void setCombinationType( boolean b )
  {
    // only graph types 17 and 19 need updating when the type is unchanged
    if(m_graph.getGraphType() == m_graphType)
    {
      if((m_graphType != 17) && (m_graphType != 19))
      {
        return;
      }
    }

    // Only prepareToApply's TYPE_COMBINATION case passes true, so the target here is 17 or 19
    // whenever its subtype matched.
    if(b)
    {
      if((m_graphType == 17) || (m_graphType == 19))
      {
        // If any series already has a marker, the current markers are kept as they are rather than
        // overwritten with the 1, 2, 3 pattern.
        if(isCombinationType())
        {
          return;
        }
      }
      // Series are filled three at a time with marker types 1, 2 and 3. With five series, i=0 sets
      // series 0, 1 and 2, and i=3 sets series 3 and 4. setMarkerType(3, 5) then throws
      // SeriesOutOfRangeException, which ends the loop through the empty catch.
      try
      {
        // cycle marker types 1, 2, 3 across the series
        for (int i = 0; i < m_graph.getSeriesObjectCount(); i+=3)
        {
          m_graph.getUISeries().setMarkerType(1,i);
          m_graph.getUISeries().setMarkerType(2,i+1);
          m_graph.getUISeries().setMarkerType(3,i+2);
        }
      }
      catch(SeriesOutOfRangeException soore){}
    }
    else
    {
      try
      {
        // Each non-zero marker is reset to 0, which makes isCombinationType() false afterwards.
        // Markers already at 0 are not written, and an out-of-range exception ends the loop
        // silently.
        for (int i = 0; i < m_graph.getSeriesObjectCount(); i++)
        {
          if( m_graph.getUISeries().getMarkerType( i ) != 0 )
          {
            m_graph.getUISeries().setMarkerType( 0, i );
          }
        }
      }
      catch(SeriesOutOfRangeException soore){}
    }
  }

  //--------------------------------------------------------------------------
  // Other Internal helper methods
  //--------------------------------------------------------------------------

  // maps the engine graph type to the picker type and subtype
  protected void initialize()
  {
    // Maps the engine type in m_graphType to a picker pair. Values with no case leave m_type and
    // m_subtype as they were, among them 3, 8, 11, 15, 16, 95 to 101, anything above 102 and
    // negative values. Five engine types also read graph state: 17 and 19 read the series markers,
    // and 41, 43 and 45 read line visibility.
    switch ( m_graphType )
    {
    // Engine types 0 to 14 are the 3D family, with gaps at 3, 8 and 11.
    case 0:
      m_type = TYPE_THREED; m_subtype = THREED_BAR;
      break;
    case 1:
      m_type = TYPE_THREED; m_subtype = THREED_PYRAMID;
      break;
    case 2:
      m_type = TYPE_THREED; m_subtype = THREED_OCTAGON;
      break;
    case 4:
      m_type = TYPE_THREED; m_subtype = THREED_CUBE;
      break;
    case 5:
      m_type = TYPE_THREED; m_subtype = THREED_DIAMOND;
      break;
    case 6:
      m_type = TYPE_THREED; m_subtype = THREED_AREA_SERIES;
      break;
    case 7:
      m_type = TYPE_THREED; m_subtype = THREED_RIBBON_SERIES;
      break;
    case 9:
      m_type = TYPE_THREED; m_subtype = THREED_AREA_GROUP;
      break;
    case 10:
      m_type = TYPE_THREED; m_subtype = THREED_RIBBON_GROUP;
      break;
    case 12:
      m_type = TYPE_THREED; m_subtype = THREED_SURFACE;
      break;
    case 13:
      m_type = TYPE_THREED; m_subtype = THREED_SURFACE_SIDES;
      break;
    case 14:
      m_type = TYPE_THREED; m_subtype = THREED_SURFACE_HONEYCOMB;
      break;
    // Engine type 17 serves both picker entries: any non-zero series marker makes it COMBO_GRAPH,
    // and otherwise it is BAR_VERT_CLUST. Case 19 splits the same way into the 2Y variants.
    case 17:
      if(isCombinationType())
      {
        m_type = TYPE_COMBINATION; m_subtype = COMBO_GRAPH;
      }
      else
      {
        m_type = TYPE_BAR; m_subtype = BAR_VERT_CLUST;
      }
      break;
    // Engine types 18 and 20 to 23 map only to vertical bar subtypes, since no combination variant
    // uses them.
    case 18:
      m_type = TYPE_BAR; m_subtype = BAR_VERT_STACK;
      break;
    case 19:
      if(isCombinationType())
      {
        m_type = TYPE_COMBINATION; m_subtype = COMBO_GRAPH_2Y;
      }
      else
      {
        m_type = TYPE_BAR; m_subtype = BAR_VERT_CLUST2Y;
      }
      break;
    case 20:
      m_type = TYPE_BAR; m_subtype = BAR_VERT_STACK2Y;
      break;
    case 21:
      m_type = TYPE_BAR; m_subtype = BAR_VERT_CLUST_SPLIT2Y;
      break;
    case 22:
      m_type = TYPE_BAR; m_subtype = BAR_VERT_STACK_SPLIT2Y;
      break;
    case 23:
      // Engine types 24 to 30 are horizontal bars. The numbers do not follow subtype order: 25 is
      // stack and 26 is clustered 2Y.
      m_type = TYPE_BAR; m_subtype = BAR_VERT_PERCENT;
      break;
    case 24:
      m_type = TYPE_HORIZONTAL_BAR; m_subtype = BAR_HORIZ_CLUST;
      break;
    case 25:
      m_type = TYPE_HORIZONTAL_BAR; m_subtype = BAR_HORIZ_STACK;
      break;
    case 26:
      m_type = TYPE_HORIZONTAL_BAR; m_subtype = BAR_HORIZ_CLUST_2Y;
      break;
    case 27:
      m_type = TYPE_HORIZONTAL_BAR; m_subtype = BAR_HORIZ_STACK_2Y;
      break;
    case 28:
      m_type = TYPE_HORIZONTAL_BAR; m_subtype = BAR_HORIZ_CLUST_SPLIT2Y;
      break;
    case 29:
      m_type = TYPE_HORIZONTAL_BAR; m_subtype = BAR_HORIZ_STACK_SPLIT2Y;
      break;
    case 30:
      m_type = TYPE_HORIZONTAL_BAR; m_subtype = BAR_HORIZ_PERCENT;
      break;
    case 31:
      m_type = TYPE_AREA; m_subtype = AREA_VERT_ABS;
      break;
    case 32:
      m_type = TYPE_AREA; m_subtype = AREA_VERT_STACK;
      break;
    case 33:
      m_type = TYPE_AREA; m_subtype = AREA_VERT_ABS_SPLIT2Y;
      break;
    case 34:
      m_type = TYPE_AREA; m_subtype = AREA_VERT_STACK_SPLIT2Y;
      break;
    case 35:
      m_type = TYPE_AREA; m_subtype = AREA_VERT_PERCENT;
      break;
    // Engine types 36 to 40 map to TYPE_HORIZONTAL_AREA, which is not in the picker list, so
    // getTypeIndex returns -1 for the resulting type.
    case 36:
      m_type = TYPE_HORIZONTAL_AREA; m_subtype = AREA_HORIZ_ABS;
      break;
    case 37:
      m_type = TYPE_HORIZONTAL_AREA; m_subtype = AREA_HORIZ_STACK;
      break;
    case 38:
      m_type = TYPE_HORIZONTAL_AREA; m_subtype = AREA_HORIZ_ABS_SPLIT2Y;
      break;
    case 39:
      m_type = TYPE_HORIZONTAL_AREA; m_subtype = AREA_HORIZ_STACK_SPLIT2Y;
      break;
    case 40:
      m_type = TYPE_HORIZONTAL_AREA; m_subtype = AREA_HORIZ_PERCENT;
      break;
    case 41:
      // Engine types 41, 43 and 45 are shared by line and point. With the data line hidden, 41
      // gives POINT_VERT_ABS, and with it shown, 41 gives LINE_VERT_ABS.
      if(isPointType())
      {
        m_type = TYPE_POINT; m_subtype = POINT_VERT_ABS;
      }
      else
      {
        m_type = TYPE_LINE; m_subtype = LINE_VERT_ABS;
      }
      break;
    case 42:
      m_type = TYPE_LINE; m_subtype = LINE_VERT_STACK;
      break;
    case 43:
      if(isPointType())
      {
        m_type = TYPE_POINT; m_subtype = POINT_VERT_ABS_2Y;
      }
      else
      {
        m_type = TYPE_LINE; m_subtype = LINE_VERT_ABS_2Y;
      }
      break;
    case 44:
      m_type = TYPE_LINE; m_subtype = LINE_VERT_STACK_2Y;
      break;
    case 45:
      if(isPointType())
      {
        m_type = TYPE_POINT; m_subtype = POINT_VERT_ABS_SPLIT2Y;
      }
      else
      {
        m_type = TYPE_LINE; m_subtype = LINE_VERT_ABS_SPLIT2Y;
      }
      break;
    case 46:
      m_type = TYPE_LINE; m_subtype = LINE_VERT_STACK_SPLIT2Y;
      break;
    case 47:
      m_type = TYPE_LINE; m_subtype = LINE_VERT_PERCENT;
      break;
    // Engine types 48 to 54 map to TYPE_HORIZONTAL_LINE, which, like horizontal area, has no entry
    // in the picker list.
    case 48:
      m_type = TYPE_HORIZONTAL_LINE; m_subtype = LINE_HORIZ_ABS;
      break;
    case 49:
      m_type = TYPE_HORIZONTAL_LINE; m_subtype = LINE_HORIZ_STACK;
      break;
    case 50:
      m_type = TYPE_HORIZONTAL_LINE; m_subtype = LINE_HORIZ_ABS_2Y;
      break;
    case 51:
      m_type = TYPE_HORIZONTAL_LINE; m_subtype = LINE_HORIZ_STACK_2Y;
      break;
    case 52:
      m_type = TYPE_HORIZONTAL_LINE; m_subtype = LINE_HORIZ_ABS_SPLIT2Y;
      break;
    case 53:
      m_type = TYPE_HORIZONTAL_LINE; m_subtype = LINE_HORIZ_STACK_SPLIT2Y;
      break;
    case 54:
      m_type = TYPE_HORIZONTAL_LINE; m_subtype = LINE_HORIZ_PERCENT;
      break;
    // The pie family spans 55 to 60 and also 93 and 94 for the pie-bar and ring-bar subtypes.
    case 55:
      m_type = TYPE_PIE; m_subtype = PIE;
      break;
    case 56:
      m_type = TYPE_PIE; m_subtype = RING;
      break;
    case 57:
      m_type = TYPE_PIE; m_subtype = PIE_MULTI;
      break;
    case 58:
      m_type = TYPE_PIE; m_subtype = RING_MULTI;
      break;
    case 59:
      m_type = TYPE_PIE; m_subtype = PIE_MULTI_PROP;
      break;
    case 60:
      m_type = TYPE_PIE; m_subtype = RING_MULTI_PROP;
      break;
    case 61:
      m_type = TYPE_SCATTER; m_subtype = SCATTER;
      break;
    case 62:
      m_type = TYPE_SCATTER; m_subtype = SCATTER_2Y;
      break;
    case 63:
      m_type = TYPE_SCATTER; m_subtype = SCATTER_LABELS;
      break;
    case 64:
      m_type = TYPE_SCATTER; m_subtype = SCATTER_LABELS_2Y;
      break;
    case 65:
      m_type = TYPE_POLAR; m_subtype = POLAR;
      break;
    case 66:
      m_type = TYPE_POLAR; m_subtype = POLAR_2Y;
      break;
    case 67:
      m_type = TYPE_RADAR; m_subtype = RADAR_LINE;
      break;
    case 68:
      m_type = TYPE_RADAR; m_subtype = RADAR_AREA;
      break;
    case 69:
      m_type = TYPE_RADAR; m_subtype = RADAR_LINE_2Y;
      break;
    // Stock engine types run from 70 to 84, plus 88 for STOCK_HILO_CLOSE_VOLUME.
    case 70:
      m_type = TYPE_STOCK; m_subtype = STOCK_OHLC_CANDLE;
      break;
    case 71:
      m_type = TYPE_STOCK; m_subtype = STOCK_OHLC_CANDLE_VOLUME;
      break;
    case 72:
      m_type = TYPE_STOCK; m_subtype = STOCK_CANDLE;
      break;
    case 73:
      m_type = TYPE_STOCK; m_subtype = STOCK_HILO;
      break;
    case 74:
      m_type = TYPE_STOCK; m_subtype = STOCK_HILO_2Y;
      break;
    case 75:
      m_type = TYPE_STOCK; m_subtype = STOCK_HILO_SPLIT2Y;
      break;
    case 76:
      m_type = TYPE_STOCK; m_subtype = STOCK_HILO_CLOSE;
      break;
    case 77:
      m_type = TYPE_STOCK; m_subtype = STOCK_HILO_CLOSE2Y;
      break;
    case 78:
      m_type = TYPE_STOCK; m_subtype = STOCK_HILO_CLOSE_SPLIT2Y;
      break;
    case 79:
      m_type = TYPE_STOCK; m_subtype = STOCK_OPEN_HILO_CLOSE;
      break;
    case 80:
      m_type = TYPE_STOCK; m_subtype = STOCK_2Y;
      break;
    case 81:
      m_type = TYPE_STOCK; m_subtype = STOCK_SPLIT_2Y;
      break;
    case 82:
      m_type = TYPE_STOCK; m_subtype = STOCK_HILO_VOLUME;
      break;
    case 83:
      m_type = TYPE_STOCK; m_subtype = STOCK_VOLUME;
      break;
    case 84:
      m_type = TYPE_STOCK; m_subtype = STOCK_CANDLE_VOLUME;
      break;
    // Engine types 85 to 87 map to histogram and spectral types, which are not in the picker list.
    case 85:
      m_type = TYPE_HISTOGRAM; m_subtype = HIST_VERT;
      break;
    case 86:
      m_type = TYPE_HISTOGRAM; m_subtype = HIST_HORIZ;
      break;
    case 87:
      m_type = TYPE_SPECTRAL; m_subtype = SPECTRAL;
      break;
    case 88:
      m_type = TYPE_STOCK; m_subtype = STOCK_HILO_CLOSE_VOLUME;
      break;
    case 89:
      m_type = TYPE_BUBBLE; m_subtype = BUBBLE;
      break;
    case 90:
      m_type = TYPE_BUBBLE; m_subtype = BUBBLE_LABELS;
      break;
    case 91:
      m_type = TYPE_BUBBLE; m_subtype = BUBBLE_2Y;
      break;
    case 92:
      m_type = TYPE_BUBBLE; m_subtype = BUBBLE_LABELS_2Y;
      break;
    case 93:
      m_type = TYPE_PIE; m_subtype = PIE_BAR;
      break;
    case 94:
      m_type = TYPE_PIE; m_subtype = RING_BAR;
      break;
    // Pareto is engine type 102, the highest value this switch maps.
    case 102:
      m_type = TYPE_PARETO; m_subtype = PARETO;
      break;
    default:
      break;
    }
  }

  /**
   * prepareToApply runs first because its setCombinationType compares the graph's current type
   * with the target, which only works before setGraphType changes it. The graph type is set only
   * when it differs. The line and marker changes still apply when it does not: moving from
   * LINE_VERT_ABS to POINT_VERT_ABS keeps engine type 41 and changes only the line flag and
   * markers.
   */
  protected void apply()
  {
    prepareToApply();

    if(m_graph.getGraphType() != m_graphType)
      m_graph.setGraphType( m_graphType );
  }

  // maps the picker type and subtype to the engine graph type
  protected void prepareToApply()
  {
    // The outer switch chooses by m_type and the inner one by m_subtype. An unmatched subtype
    // leaves m_graphType at its previous value while the case's line and marker calls still run.
    // An unmatched m_type does nothing at all.
    switch ( m_type )
    {
    case TYPE_BAR:
      switch( m_subtype)
      {
      case BAR_VERT_CLUST:
        m_graphType = 17;
        break;
      case BAR_VERT_CLUST2Y:
        m_graphType = 19;
        break;
      case BAR_VERT_CLUST_SPLIT2Y:
        m_graphType = 21;
        break;
      case BAR_VERT_PERCENT:
        m_graphType = 23;
        break;
      case BAR_VERT_STACK:
        m_graphType = 18;
        break;
      case BAR_VERT_STACK2Y:
        m_graphType = 20;
        break;
      case BAR_VERT_STACK_SPLIT2Y:
        m_graphType = 22;
        break;
      default:
        break;
      }
      // The bar cases reset only the markers. The line flag is left as it was, because
      // setPointType is not called here.
      setCombinationType( false );
      break;

    case TYPE_HORIZONTAL_BAR:
      switch( m_subtype )
      {
      case BAR_HORIZ_CLUST:
        m_graphType = 24;
        break;
      case BAR_HORIZ_CLUST_2Y:
        m_graphType = 26;
        break;
      case BAR_HORIZ_CLUST_SPLIT2Y:
        m_graphType = 28;
        break;
      case BAR_HORIZ_PERCENT:
        m_graphType = 30;
        break;
      case BAR_HORIZ_STACK:
        m_graphType = 25;
        break;
      case BAR_HORIZ_STACK_2Y:
        m_graphType = 27;
        break;
      case BAR_HORIZ_STACK_SPLIT2Y:
        m_graphType = 29;
        break;
      default:
        break;
      }
      setCombinationType( false );
      break;

    case TYPE_LINE:
      switch( m_subtype )
      {
      case LINE_VERT_ABS:
        m_graphType = 41;
        break;
      case LINE_VERT_ABS_2Y:
        m_graphType = 43;
        break;
      case LINE_VERT_ABS_SPLIT2Y:
        m_graphType = 45;
        break;
      case LINE_VERT_PERCENT:
        m_graphType = 47;
        break;
      case LINE_VERT_STACK:
        m_graphType = 42;
        break;
      case LINE_VERT_STACK_2Y:
        m_graphType = 44;
        break;
      case LINE_VERT_STACK_SPLIT2Y:
        m_graphType = 46;
        break;
      default:
        break;
      }
      // Line types show the data line, which undoes an earlier point setting on the shared engine
      // types 41, 43 and 45.
      setPointType( false );
      setCombinationType( false );
      break;

    case TYPE_HORIZONTAL_LINE:
      switch( m_subtype )
      {
      case LINE_HORIZ_ABS:
        m_graphType = 48;
        break;
      case LINE_HORIZ_ABS_2Y:
        m_graphType = 50;
        break;
      case LINE_HORIZ_ABS_SPLIT2Y:
        m_graphType = 52;
        break;
      case LINE_HORIZ_PERCENT:
        m_graphType = 54;
        break;
      case LINE_HORIZ_STACK:
        m_graphType = 49;
        break;
      case LINE_HORIZ_STACK_2Y:
        m_graphType = 51;
        break;
      case LINE_HORIZ_STACK_SPLIT2Y:
        m_graphType = 53;
        break;
      default:
        break;
      }
      setPointType( false );
      setCombinationType( false );
      break;

    // Point maps to the same engine types as line. The difference is kept in graph state: the data
    // line is hidden and markers are turned on, so initialize() reads 41, 43 and 45 back as point.
    case TYPE_POINT:
      switch( m_subtype )
      {
      case POINT_VERT_ABS:
        m_graphType = 41;
        break;
      case POINT_VERT_ABS_2Y:
        m_graphType = 43;
        break;
      case POINT_VERT_ABS_SPLIT2Y:
        m_graphType = 45;
        break;
      default:
        break;
      }
      setPointType( true );
      setCombinationType( false );
      m_graph.setMarkerDisplayed( true );
      break;

    case TYPE_AREA:
      switch( m_subtype )
      {
      case AREA_VERT_ABS:
        m_graphType = 31;
        break;
      case AREA_VERT_ABS_SPLIT2Y:
        m_graphType = 33;
        break;
      case AREA_VERT_PERCENT:
        m_graphType = 35;
        break;
      case AREA_VERT_STACK:
        m_graphType = 32;
        break;
      case AREA_VERT_STACK_SPLIT2Y:
        m_graphType = 34;
        break;
      default:
        break;
      }
      setCombinationType( false );
      break;

    case TYPE_HORIZONTAL_AREA:
      switch( m_subtype )
      {
      case AREA_HORIZ_ABS:
        m_graphType = 36;
        break;
      case AREA_HORIZ_ABS_SPLIT2Y:
        m_graphType = 38;
        break;
      case AREA_HORIZ_PERCENT:
        m_graphType = 40;
        break;
      case AREA_HORIZ_STACK:
        m_graphType = 37;
        break;
      case AREA_HORIZ_STACK_SPLIT2Y:
        m_graphType = 39;
        break;
      default:
        break;
      }
      setCombinationType( false );
      break;

    case TYPE_COMBINATION:
      switch( m_subtype )
      {
      case COMBO_GRAPH:
        m_graphType = 17;
        break;
      case COMBO_GRAPH_2Y:
        m_graphType = 19;
        break;
      default:
        break;
      }
      // The data line is shown and markers are assigned. The markers are what make initialize()
      // report a combination graph for 17 and 19 later.
      setPointType( false );
      setCombinationType( true );
      break;

    case TYPE_PARETO:
      switch( m_subtype )
      {
      case PARETO:
        m_graphType = 102;
        break;
      default:
        break;
      }
      setPointType( false );
      setCombinationType( false );
      break;

    // PIE_MULTI_PROP and RING_MULTI_PROP are mapped here even though the picker's pie list does
    // not offer them. A pair that initialize() produced for 59 or 60 therefore maps back to the
    // same engine type.
    case TYPE_PIE:
      switch( m_subtype )
      {
      case PIE:
        m_graphType = 55;
        break;
      case PIE_MULTI:
        m_graphType = 57;
        break;
      case PIE_BAR:
        m_graphType = 93;
        break;
      case RING:
        m_graphType = 56;
        break;
      case RING_MULTI:
        m_graphType = 58;
        break;
      case RING_BAR:
        m_graphType = 94;
        break;
      case PIE_MULTI_PROP:
        m_graphType = 59;
        break;
      case RING_MULTI_PROP:
        m_graphType = 60;
        break;
      default:
        break;
      }
      setCombinationType( false );
      break;

    case TYPE_POLAR:
      switch( m_subtype )
      {
      case POLAR:
        m_graphType = 65;
        break;
      case POLAR_2Y:
        m_graphType = 66;
        break;
      default:
        break;
      }
      setCombinationType( false );
      break;

    case TYPE_RADAR:
      switch( m_subtype )
      {
      case RADAR_LINE:
        m_graphType = 67;
        break;
      case RADAR_AREA:
        m_graphType = 68;
        break;
      case RADAR_LINE_2Y:
        m_graphType = 69;
        break;
      default:
        break;
      }
      setPointType( false );
      setCombinationType( false );
      break;

    case TYPE_SCATTER:
      switch( m_subtype )
      {
      case SCATTER:
        m_graphType = 61;
        break;
      case SCATTER_2Y:
        m_graphType = 62;
        break;
      case SCATTER_LABELS:
        m_graphType = 63;
        break;
      case SCATTER_LABELS_2Y:
        m_graphType = 64;
        break;
      default:
        break;
      }
      setCombinationType( false );
      break;

    case TYPE_BUBBLE:
      switch( m_subtype )
      {
      case BUBBLE:
        m_graphType = 89;
        break;
      case BUBBLE_2Y:
        m_graphType = 91;
        break;
      case BUBBLE_LABELS:
        m_graphType = 90;
        break;
      case BUBBLE_LABELS_2Y:
        m_graphType = 92;
        break;
      default:
        break;
      }
      setCombinationType( false );
      break;

    // Stock subtype ids and engine numbers follow different orders. For example, STOCK_HILO_CLOSE
    // maps to 76 and STOCK_HILO_CLOSE_VOLUME maps to 88.
    case TYPE_STOCK:
      switch( m_subtype )
      {
      case STOCK_HILO_CLOSE:
        m_graphType = 76;
        break;
      case STOCK_HILO_CLOSE_VOLUME:
        m_graphType = 88;
        break;
      case STOCK_OHLC_CANDLE:
        m_graphType = 70;
        break;
      case STOCK_OHLC_CANDLE_VOLUME:
        m_graphType = 71;
        break;
      case STOCK_OPEN_HILO_CLOSE:
        m_graphType = 79;
        break;
      case STOCK_2Y:
        m_graphType = 80;
        break;
      case STOCK_CANDLE:
        m_graphType = 72;
        break;
      case STOCK_CANDLE_VOLUME:
        m_graphType = 84;
        break;
      case STOCK_HILO:
        m_graphType = 73;
        break;
      case STOCK_HILO_2Y:
        m_graphType = 74;
        break;
      case STOCK_HILO_CLOSE2Y:
        m_graphType = 77;
        break;
      case STOCK_HILO_CLOSE_SPLIT2Y:
        m_graphType = 78;
        break;
      case STOCK_HILO_SPLIT2Y:
        m_graphType = 75;
        break;
      case STOCK_HILO_VOLUME:
        m_graphType = 82;
        break;
      case STOCK_SPLIT_2Y:
        m_graphType = 81;
        break;
      case STOCK_VOLUME:
        m_graphType = 83;
        break;
      default:
        break;
      }
      setCombinationType( false );
      break;

    // THREED_SURFACE_HONEYCOMB and the other 3D subtypes outside the picker list still map back to
    // their engine types, so reading then writing a pair keeps the graph's type.
    case TYPE_THREED:
      switch( m_subtype )
      {
      case THREED_BAR:
        m_graphType = 0;
        break;
      case THREED_CUBE:
        m_graphType = 4;
        break;
      case THREED_AREA_SERIES:
        m_graphType = 6;
        break;
      case THREED_RIBBON_SERIES:
        m_graphType = 7;
        break;
      case THREED_SURFACE:
        m_graphType = 12;
        break;
      case THREED_SURFACE_SIDES:
        m_graphType = 13;
        break;
      case THREED_AREA_GROUP:
        m_graphType = 9;
        break;
      case THREED_DIAMOND:
        m_graphType = 5;
        break;
      case THREED_OCTAGON:
        m_graphType = 2;
        break;
      case THREED_PYRAMID:
        m_graphType = 1;
        break;
      case THREED_RIBBON_GROUP:
        m_graphType = 10;
        break;
      case THREED_SURFACE_HONEYCOMB:
        m_graphType = 14;
        break;
      default:
        break;
      }
      setCombinationType( false );
      break;

    case TYPE_HISTOGRAM:
      switch( m_subtype )
      {
      case HIST_HORIZ:
        m_graphType = 86;
        break;
      case HIST_VERT:
        m_graphType = 85;
        break;
      default:
        break;
      }
      setCombinationType( false );
      break;

    case TYPE_SPECTRAL:
      switch( m_subtype )
      {
      case SPECTRAL:
        m_graphType = 87;
        break;
      default:
        break;
      }
      setCombinationType( false );
      break;

    default:
      break;
    }
  }

  /*  updateResourceBundle  -  reset the bundle for a new locale
   */
  protected void updateResourceBundle( Locale locale )
  {
    // A null locale uses the getBundle overload that takes the default locale.
    if( locale != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
  }

  /*****************
  * Misc Methods
  ******************/

  protected int getTypeIndex( int id )
  {
    // A linear search that returns the list position of the first entry with a matching id, or -1.
    // Calling getTypes() builds the list on first use, so even a lookup can trigger the initial
    // build and string load.
    int count = getTypes().size();
    for ( int i=0; i<count; i++ )
      if ( id == ((Type)getTypes().elementAt(i)).id )
        return i;
    return -1;
  }

  /*****************
  * Cleanup method
  ******************/

  protected void cleanUp()
  {
    // After this, m_graph and rBundle are null, so any later call that reads the graph or loads
    // strings throws NullPointerException. The adapter must not be used afterwards.
    m_graph = null;
    rBundle = null;

    if( m_types != null )
    {
      for( int i=0; i<m_types.size(); i++ )
      {
        // clean up the type
        Type t = (Type)m_types.elementAt(i);
        // A null entry can be present only if addType was given null; such entries are skipped.
        if( t != null )
        {
    // clean up the type's subtype list
    if( t.subtypes != null )
    {
      // The subtype Vectors are emptied in place, so a Type a caller still holds from getType or
      // getTypes loses its subtypes as well.
      t.subtypes.clear();
    }
    t.subtypes = null;
        }
      }
      m_types.clear();
    }
    // A null m_types would make getTypes() rebuild the list on the next call, but that rebuild
    // needs rBundle, which is now null.
    m_types = null;
  }

  /*****************
  * DATA
  ******************/

  /** Resource types */
  static protected int RESOURCE_TYPE_NAME = 0;
  /**
   * RESOURCE_SUBTYPE_NAME has the same value as RESOURCE_TYPE_NAME, so passing either one to
   * getSubtypeResource returns the name. These fields are static and not final, so reassigning one
   * changes lookups for every instance.
   */
  static protected int RESOURCE_SUBTYPE_NAME = 0;
  /**
   * Any restype other than RESOURCE_SUBTYPE_NAME makes getSubtypeResource return the _desc text.
   */
  static protected int RESOURCE_SUBTYPE_DESC = 1;

  /** UIGraph reference */
  protected UIGraph m_graph;

  /** Current type, subtype and engine graph type. */
  protected int m_type, m_subtype;
  /**
   * m_graphType is the engine type last read from the graph or last derived by prepareToApply. It
   * is the hand-off value between the mapping switches and the UIGraph calls.
   */
  protected int m_graphType;

  /** Top-level type list. contains Type objects. */
  protected Vector m_types;

  // Resource to hold the string resources
  private ResourceBundle rBundle = null;

  /*****************
  * Public Constants
  ******************/

  // type constants
  public static final int TYPE_BAR                = 0;
  /**
   * Type ids are values matched against Type.id and the switch cases, not list positions. After
   * addType or removeType, a type's position in m_types can differ from its id.
   */
  public static final int TYPE_HORIZONTAL_BAR     = 1;
  public static final int TYPE_LINE               = 2;
  public static final int TYPE_HORIZONTAL_LINE    = 3;
  public static final int TYPE_POINT              = 4;
  public static final int TYPE_AREA               = 5;
  public static final int TYPE_HORIZONTAL_AREA    = 6;
  public static final int TYPE_COMBINATION        = 7;
  public static final int TYPE_PARETO             = 8;
  public static final int TYPE_PIE                = 9;
  public static final int TYPE_POLAR              = 10;
  public static final int TYPE_RADAR              = 11;
  public static final int TYPE_SCATTER            = 12;
  public static final int TYPE_BUBBLE             = 13;
  public static final int TYPE_STOCK              = 14;
  public static final int TYPE_THREED             = 15;
  public static final int TYPE_HISTOGRAM          = 16;
  public static final int TYPE_SPECTRAL           = 17;
  /**
   * MAX_TYPE equals TYPE_SPECTRAL, the highest type id.
   */
  protected static final int MAX_TYPE             = 17;

  // subtype constants
  public static final int BAR_VERT_CLUST             = 0;  //Bar
  /**
   * Subtype ids run from 0 to 95 in blocks by type, and no two subtypes of any type share an id.
   * getSubtypeResource relies on this when it switches on the subtype id alone.
   */
  public static final int BAR_VERT_CLUST2Y           = 1;
  public static final int BAR_VERT_CLUST_SPLIT2Y     = 2;
  public static final int BAR_VERT_PERCENT           = 3;
  public static final int BAR_VERT_STACK             = 4;
  public static final int BAR_VERT_STACK2Y           = 5;
  public static final int BAR_VERT_STACK_SPLIT2Y     = 6;
  public static final int BAR_HORIZ_CLUST            = 7;  //Horizontal Bar
  public static final int BAR_HORIZ_CLUST_2Y         = 8;
  public static final int BAR_HORIZ_CLUST_SPLIT2Y    = 9;
  public static final int BAR_HORIZ_PERCENT          = 10;
  public static final int BAR_HORIZ_STACK            = 11;
  public static final int BAR_HORIZ_STACK_2Y         = 12;
  public static final int BAR_HORIZ_STACK_SPLIT2Y    = 13;
  public static final int LINE_VERT_ABS              = 14; //Line
  public static final int LINE_VERT_ABS_2Y           = 15;
  public static final int LINE_VERT_ABS_SPLIT2Y      = 16;
  public static final int LINE_VERT_PERCENT          = 17;
  public static final int LINE_VERT_STACK            = 18;
  public static final int LINE_VERT_STACK_2Y         = 19;
  public static final int LINE_VERT_STACK_SPLIT2Y    = 20;
  public static final int LINE_HORIZ_ABS             = 21; //Horizontal Line
  public static final int LINE_HORIZ_ABS_2Y          = 22;
  public static final int LINE_HORIZ_ABS_SPLIT2Y     = 23;
  public static final int LINE_HORIZ_PERCENT         = 24;
  public static final int LINE_HORIZ_STACK           = 25;
  public static final int LINE_HORIZ_STACK_2Y        = 26;
  public static final int LINE_HORIZ_STACK_SPLIT2Y   = 27;
  public static final int POINT_VERT_ABS             = 28; //Point
  public static final int POINT_VERT_ABS_2Y          = 29;
  public static final int POINT_VERT_ABS_SPLIT2Y     = 30;
  public static final int AREA_VERT_ABS              = 31; //Area
  public static final int AREA_VERT_ABS_SPLIT2Y      = 32;
  public static final int AREA_VERT_PERCENT          = 33;
  public static final int AREA_VERT_STACK            = 34;
  public static final int AREA_VERT_STACK_SPLIT2Y    = 35;
  public static final int AREA_HORIZ_ABS             = 36; //Horizontal Area
  public static final int AREA_HORIZ_ABS_SPLIT2Y     = 37;
  public static final int AREA_HORIZ_PERCENT         = 38;
  public static final int AREA_HORIZ_STACK           = 39;
  public static final int AREA_HORIZ_STACK_SPLIT2Y   = 40;
  public static final int COMBO_GRAPH                = 41; //Combination
  public static final int COMBO_GRAPH_2Y             = 42;
  public static final int PARETO                     = 43; //Pareto
  public static final int PIE                        = 44; //Pie
  public static final int PIE_MULTI                  = 45;
  public static final int PIE_BAR                    = 46;
  public static final int RING                       = 47;
  public static final int RING_MULTI                 = 48;
  public static final int RING_BAR                   = 49;
  public static final int PIE_MULTI_PROP             = 50;
  public static final int RING_MULTI_PROP            = 51;
  public static final int POLAR                      = 52; // Polar
  public static final int POLAR_2Y                   = 53;
  public static final int RADAR_LINE                 = 54; // Radar
  public static final int RADAR_AREA                 = 55;
  public static final int RADAR_LINE_2Y              = 56;
  public static final int SCATTER                    = 57; // Scatter
  public static final int SCATTER_2Y                 = 58;
  public static final int SCATTER_LABELS             = 59;
  public static final int SCATTER_LABELS_2Y          = 60;
  public static final int BUBBLE                     = 61; //Bubble
  public static final int BUBBLE_2Y                  = 62;
  public static final int BUBBLE_LABELS              = 63;
  public static final int BUBBLE_LABELS_2Y           = 64;
  public static final int STOCK_HILO_CLOSE           = 65; //Stock
  public static final int STOCK_HILO_CLOSE_VOLUME    = 66;
  public static final int STOCK_OHLC_CANDLE          = 67;
  public static final int STOCK_OHLC_CANDLE_VOLUME   = 68;
  public static final int STOCK_OPEN_HILO_CLOSE      = 69;
  public static final int STOCK_2Y                   = 70;
  public static final int STOCK_CANDLE               = 71;
  public static final int STOCK_CANDLE_VOLUME        = 72;
  public static final int STOCK_HILO                 = 73;
  public static final int STOCK_HILO_2Y              = 74;
  public static final int STOCK_HILO_CLOSE2Y         = 75;
  public static final int STOCK_HILO_CLOSE_SPLIT2Y   = 76;
  public static final int STOCK_HILO_SPLIT2Y         = 77;
  public static final int STOCK_HILO_VOLUME          = 78;
  public static final int STOCK_SPLIT_2Y             = 79;
  public static final int STOCK_VOLUME               = 80;
  public static final int THREED_BAR                 = 81; //ThreeD
  public static final int THREED_CUBE                = 82;
  public static final int THREED_AREA_SERIES         = 83;
  public static final int THREED_RIBBON_SERIES       = 84;
  public static final int THREED_SURFACE             = 85;
  public static final int THREED_SURFACE_SIDES       = 86;
  public static final int THREED_AREA_GROUP          = 87;
  public static final int THREED_DIAMOND             = 88;
  public static final int THREED_OCTAGON             = 89;
  public static final int THREED_PYRAMID             = 90;
  public static final int THREED_RIBBON_GROUP        = 91;
  public static final int THREED_SURFACE_HONEYCOMB   = 92;
  public static final int HIST_HORIZ                 = 93; //Histogram
  public static final int HIST_VERT                  = 94;
  public static final int SPECTRAL                   = 95; //Spectral
  /**
   * MAX_SUBTYPE equals SPECTRAL, the highest subtype id.
   */
  protected static final int MAX_SUBTYPE             = 95;

}
