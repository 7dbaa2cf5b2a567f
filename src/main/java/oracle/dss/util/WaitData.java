package oracle.dss.util;

/**
 * A value that a DataAccess hands out in place of a cell that is still being fetched.
 */
public class WaitData
{
  /**
   * Creates the stand-in value with the message to show in the cell meanwhile.
   */
  public WaitData(String cellMessage)
  {
    // The message is stored as given; a null is kept and returned by getCellMessage.
    m_cellMessage = cellMessage;
  }

  /**
   * Returns the message to show while the value is being fetched.
   */
  public String getCellMessage()
  {
    return m_cellMessage;
  }

  private String m_cellMessage;
}
