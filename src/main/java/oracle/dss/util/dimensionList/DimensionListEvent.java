package oracle.dss.util.dimensionList;

/**
 * DimensionListEvent is an event representing changes in a
 * DimensionListModel.
 *
 * @see DimensionListModel
 */
public class DimensionListEvent extends java.util.EventObject
{
  /**
   * Every field is transient, so after deserialization they hold Java defaults (0, false, null),
   * not the -1 defaults set by the constructor.
   */
  private transient int       m_index;          // Index of object that generated the event
  private transient long      m_indexStart;     // Index start of objects that generated the event
  private transient long      m_indexEnd;       // Index end of objects that generated the event
  private transient int       m_eventId;
  private transient boolean   m_isConsumed;
  private transient Object  m_dataModel;        // Data Model for object that generated the event

  // Event type
  /** DIM_LISTCHANGED - DimensionList data changed */
  public static final int DIM_LISTCHANGED        =  0;
  /** DIM_LISTCOLLAPSING - Before collapse an item */
  public static final int DIM_LISTCOLLAPSING     =  1;
  /** DIM_LISTCOLLAPSED - After collapse an item */
  public static final int DIM_LISTCOLLAPSED      =  2;
  /** DIM_LISTEXPANDING - Before expand an item */
  public static final int DIM_LISTEXPANDING      =  3;
  /** DIM_LISTEXPANDED - After expand an item */
  public static final int DIM_LISTEXPANDED       =  4;
  /** DIM_LISTDRILLING - Before drill a level */
  public static final int DIM_LISTDRILLING       =  5;
  /** DIM_LISTDRILLED - After drill a level */
  public static final int DIM_LISTDRILLED        =  6;
  /** DIM_LISTCLEARING - Before clear an item */
  public static final int DIM_LISTCLEARING       =  7;
  /** DIM_LISTCLEARED - After clear an item */
  public static final int DIM_LISTCLEARED        =  8;
  /** DIM_LISTSELECTING - Before selection of an item */
  public static final int DIM_LISTSELECTING      =  9;
  /** DIM_LISTSELECTED - After selection of an item */
  public static final int DIM_LISTSELECTED       = 10;
  /** DIM_LISTDRAGSTART - Before dragging an item */
  public static final int DIM_LISTDRAGSTART      = 11;
  /** DIM_LISTDRAGEND - After dragging an item */
  public static final int DIM_LISTDRAGEND        = 12;
  /** DIM_LISTDRAGCANCEL - If drag operation cancelled */
  public static final int DIM_LISTDRAGCANCEL     = 13;
  /** DIM_LISTPREFIXICONSELECTING - Before click on a prefix icon */
  public static final int DIM_LISTPREFIXICONSELECTING = 14;
  /** DIM_LISTPREFIXICONSELECTED - After click on a prefix icon */
  public static final int DIM_LISTPREFIXICONSELECTED  = 15;

  /**
   * Constructs a DimensionListEvent object.
   *
   * @param source the DimensionList model of the object that generated the event
   */
  public DimensionListEvent(Object source)
  {
    super(source);

    // Default Values
    m_index      = -1;
    // -1 in the index, start and end fields means "not given". Each constructor sets only its own
    // fields and leaves the rest at -1.
    m_indexStart = -1;
    m_indexEnd   = -1;
    m_eventId    = DIM_LISTCHANGED;
    m_isConsumed = false;
    m_dataModel  = null;
  }

  /**
   * Constructs a DimensionListEvent object and specifies the type of event:
   * DIM_LISTCHANGED.
   *
   * @param source  the DimensionList model of the object that generated the event
   * @param eventId the type of event generated
   */
  public DimensionListEvent(Object source, int eventId)
  {
    // Each wider constructor chains to a narrower one, so the defaults are always set first and
    // then overwritten.
    this(source);

    m_eventId    = eventId;
  }

  /**
   * Constructs a DimensionListEvent object, specifies the type of event, and
   * specifies the index of the object that generated the event:
   * DIM_LISTCOLLAPSING, DIM_LISTCOLLAPSED, DIM_LISTEXPANDING, DIM_LISTEXPANDED,
   * DIM_LISTDRILLING, DIM_LISTDRILLED, DIM_LISTCLEARING, DIM_LISTCLEARED,
   * DIM_LISTSELECTING, DIM_LISTSELECTED, DIM_LISTPREFIXICONSELECTING, DIM_LISTPREFIXICONSELECTED,
   * DIM_LISTDRAGSTART, DIM_LISTDRAGEND, DIM_LISTDRAGCANCEL.
   *
   * @param source the DimensionList model of the object that generated the event
   * @param eventId the type of event generated
   * @param itemIndex the index of the object that generated the event
   */
  public DimensionListEvent(Object source, int eventId, int itemIndex)
  {
    this(source, eventId);

    // Only the item index is set here; start and end stay -1.
    m_index      = itemIndex;
  }

  /**
   * Constructs a DimensionListEvent object, specifies the type of event, specifies
   * the index of the object that generated the event, and specifies the
   * dimension list model of the object that generated the event:
   * DIM_LISTCOLLAPSING, DIM_LISTCOLLAPSED, DIM_LISTEXPANDING, DIM_LISTEXPANDED,
   * DIM_LISTCHANGED, DIM_LISTDRILLING, DIM_LISTDRILLED, DIM_LISTCLEARING,
   * DIM_LISTCLEARED, DIM_LISTSELECTING, DIM_LISTSELECTED, DIM_LISTPREFIXICONSELECTING,
   * DIM_LISTPREFIXICONSELECTED,  DIM_LISTDRAGSTART, DIM_LISTDRAGEND, DIM_LISTDRAGCANCEL.
   *
   * @param source the DimensionList model of the object that generated the event
   * @param eventId the type of event generated
   * @param itemIndex the index of the object that generated the event
   * @param dataModel the dimension list model of the Dimension Object
   */
  public DimensionListEvent(Object source, int eventId,
                            int  itemIndex,
                            Object dataModel)
  {
    // The data model is assigned after chaining, so the narrower constructors cannot overwrite it.
    this(source, eventId, itemIndex);

    m_dataModel  = dataModel;
  }

  /**
   * Constructs a DimensionListEvent object, specifies the type of event, specifies
   * the index start of the object that generated the event, and specifies the
   * dimension list model of the object that generated the event.
   *
   * @param source the DimensionList model of the object that generated the event
   * @param eventId the type of event generated
   * @param startIndex starting index of the object that generated the event
   * @param dataModel the dimension list model of the Dimension Objects
   */
  public DimensionListEvent(Object source, int eventId,
                            long  startIndex,
                            Object dataModel)
  {
    // Overload rule: an int argument picks the int itemIndex constructor, which sets m_index. Only
    // a long (for example 5L) reaches this one, which sets the start and leaves m_index at -1.
    this(source, eventId);

    m_indexStart = startIndex;
    m_dataModel  = dataModel;
  }

  /**
   * Constructs a DimensionListEvent object, specifies the type of event, sets
   * the index start of the object that generated the event, sets the index end
   * of the  object that generated the event, and specifies the dimension list
   * model of the object that generated the event.
   *
   * @param source the DimensionList model of the object that generated the event
   * @param eventId the type of event generated
   * @param startIndex starting index of the object that generated the event
   * @param endIndex ending index of the object that generated the event
   * @param dataModel the dimension list model of the Dimension Objects
   */
  public DimensionListEvent(Object source, int eventId,
                            long  startIndex,
                            long  endIndex,
                            Object dataModel)
  {
    // Goes through the start-index constructor, so m_index stays -1 and only the range fields and
    // model are filled.
    this(source, eventId, startIndex, dataModel);

    m_indexEnd = endIndex;
  }

  /**
   * Gets the type of event generated.
   *
   * @return the type of event generated
   */
  public int getId()
  {
    return m_eventId;
  }

  /**
   * Gets the index of the object that generated the event.
   *
   * @return the index of the object that generated the event
   */
  public int getIndex()
  {
    return m_index;
  }

  /**
   * Sets the index of the object that generated the event.
   *
   * @param itemIndex the index of the object that generated the event
   */
  public void setIndex(int itemIndex)
  {
    m_index = itemIndex;
  }

  /**
   * Gets the index start of the object that generated the event.
   *
   * @return the starting index of the object that generated the event
   */
  public long getStartIndex()
  {
    return m_indexStart;
  }

  /**
   * Sets the index start of the object that generated the event.
   *
   * @param startIndex the starting index of the object that generated the event
   */
  public void setStartIndex(long startIndex)
  {
    // Nothing checks that start does not exceed end; callers keep the range consistent.
    m_indexStart = startIndex;
  }

  /**
   * Gets the ending index of the object that generated the event.
   *
   * @return the ending index of the object that generated the event
   */
  public long getEndIndex()
  {
    return m_indexEnd;
  }

  /**
   * Sets the ending index of the object that generated the event.
   *
   * @param endIndex the ending index of the object that generated the event
   */
  public void setEndIndex(long endIndex)
  {
    m_indexEnd = endIndex;
  }

  /**
   * Gets the dimension list model of the object that generated the event.
   *
   * @return the dimension list model of the object that generated the event
   */
  public Object getDataModel()
  {
    return m_dataModel;
  }

  /**
   * Sets the dimension list model of the object that generated the event.
   *
   * @param dataModel the dimension list model of the object that generated
   *                  the event
   */
  public void setDataModel(Object dataModel)
  {
    m_dataModel = dataModel;
  }

  /**
   * If event was consumed by a listener.
   *
   * @return true if event was consumed by listener; false otherwise
   */
  public boolean isConsumed()
  {
    return m_isConsumed;
  }

  /**
   * Sets a flag to indicate that the event was consumed by a listener.
   */
  public void consume()
  {
    // One-way flag: no method resets it, so a consumed event stays consumed for every later
    // listener that reads it.
    m_isConsumed = true;
  }

  /** Describes the event; the indent argument is not used. */
  public String toString(int indent)
  {
    // This overload does not override Object.toString(), so string concatenation and println still
    // use the default Object form. Example: expanded at index 2, not consumed gives
    // "DimensionListEvent:  4 2 -1 -1 ".
    String returnString = new StringBuffer().append("DimensionListEvent: ").append(" ").toString();
    returnString = new StringBuffer().append(returnString).append(Integer.toString(m_eventId)).toString();
    returnString = new StringBuffer().append(returnString).append(" ").toString();
    returnString = new StringBuffer().append(returnString).append(Integer.toString(m_index)).toString();
    returnString = new StringBuffer().append(returnString).append(" ").toString();
    returnString = new StringBuffer().append(returnString).append(Long.toString(m_indexStart)).toString();
    returnString = new StringBuffer().append(returnString).append(" ").toString();
    returnString = new StringBuffer().append(returnString).append(Long.toString(m_indexEnd)).toString();
    returnString = new StringBuffer().append(returnString).append(" ").toString();
    returnString = new StringBuffer().append(returnString).append(m_isConsumed ? "consumed" : "").toString();

    return returnString;
  }
}
