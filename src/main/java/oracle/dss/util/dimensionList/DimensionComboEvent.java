/*
 * Carries a notice about a dimension combo: an event type code, an item index, a consumed flag and
 * an optional data model. Each constructor chains to the one with one fewer argument, so any value
 * not passed keeps the default set by the first. A listener can call consume to mark the event
 * handled.
 */
package oracle.dss.util.dimensionList;

public class DimensionComboEvent extends java.util.EventObject
{
  private int       m_index;
  private int       m_eventId;
  private boolean   m_isConsumed;
  /**
   * Being transient, the data model is not serialized and reads back as null after
   * deserialization.
   */
  private transient Object  m_dataModel;                    // Data Model for object that generated the event

  // Event type
  public static final int DIM_LISTCHANGED        =  0;      // DimensionList data changed
  public static final int DIM_LISTSELECTING      =  9;      // Before selection of an item
  public static final int DIM_LISTSELECTED       = 10;      // After selection of an item

  public DimensionComboEvent(Object source)
  {
    super(source);

    // Default Values
    m_index      = -1;
    m_eventId    = DIM_LISTCHANGED;
    m_isConsumed = false;
    m_dataModel  = null;
  }

  public DimensionComboEvent(Object source, int eventId)
  {
    this(source);

    m_eventId    = eventId;
  }

  public DimensionComboEvent(Object source, int eventId,
                             int  index)
  {
    this(source, eventId);

    m_index      = index;
  }

  public DimensionComboEvent(Object source, int eventId,
                             int  index,
                             Object dataModel)
  {
    this(source, eventId, index);
    m_dataModel  = dataModel;
  }

  public int getID()
  {
    return m_eventId;
  }

  public int getIndex()
  {
    return m_index;
  }

  public void setIndex(int index)
  {
    m_index = index;
  }

  public Object getDataModel()
  {
    return m_dataModel;
  }

  public void setDataModel(Object dataModel)
  {
    m_dataModel = dataModel;
  }

  public boolean isConsumed()
  {
    return m_isConsumed;
  }

  public void consume()
  {
    m_isConsumed = true;
  }

  /**
   * Joins type, index and flag with spaces; for type 10, index 3, not consumed, it gives
   * "DimensionComboEvent:  10 3 ", with two spaces after the colon and a trailing space.
   */
  public String toString()
  {
    String returnString = new StringBuffer().append("DimensionComboEvent: ").append(" ").toString();
    returnString = new StringBuffer().append(returnString).append(Integer.toString(m_eventId)).toString();
    returnString = new StringBuffer().append(returnString).append(" ").toString();
    returnString = new StringBuffer().append(returnString).append(Integer.toString(m_index)).toString();
    returnString = new StringBuffer().append(returnString).append(" ").toString();
    returnString = new StringBuffer().append(returnString).append(m_isConsumed ? "consumed" : "").toString();

    return returnString;
  }
}
