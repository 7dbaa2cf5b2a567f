package oracle.dss.util;

import java.util.EventObject;

/**
 * Tells a DataDirectorListener that data is available, and through which DataAccess.
 */
public class DataAvailableEvent extends EventObject
{
  /**
   * Creates the event for the data of the given DataAccess.
   * @param source the director that sends the event
   * @param da the DataAccess holding the data
   */
  public DataAvailableEvent(Object source, DataAccess da)
  {
    super(source);
    m_dataAccess = da;
  }

  /**
   * Returns the DataAccess holding the data.
   */
  public DataAccess getDataAccess()
  {
    return m_dataAccess;
  }

  /**
   * Returns the kind of event; listeners take 1 to mean that the data is unavailable.
   */
  public int getType()
  {
    return m_type;
  }

  protected DataAccess m_dataAccess;
  protected int m_type = 0;
}
