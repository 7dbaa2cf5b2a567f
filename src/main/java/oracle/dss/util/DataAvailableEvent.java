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
    // Stored as given with no null check, so getDataAccess returns whatever was passed.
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
   * Returns 0, as the data is available; listeners take 1 to mean that it is not.
   */
  public int getType()
  {
    return 0;
  }

  protected DataAccess m_dataAccess;
}
