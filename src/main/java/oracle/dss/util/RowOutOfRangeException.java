package oracle.dss.util;

/**
 * An exception that provides information on a row out of range error.
 */
public class RowOutOfRangeException extends DataException
{
  /**
   * Constructs a RowOutOfRangeException for a row that lies beyond the boundary.
   * @param row The row
   * @param boundary The boundary of the rows
   */
  public RowOutOfRangeException(int row, int boundary)
  {
    // The row fills the first placeholder of the message and the boundary fills the second.
    super(format("Row {0} exceeds boundary {1}", row, boundary), null);
  }

  /**
   * Constructs a RowOutOfRangeException with a detail message.
   * @param s The message
   */
  public RowOutOfRangeException(String s)
  {
    // The message is used exactly as given, for callers that have already built it.
    super(s, null);
  }
}
