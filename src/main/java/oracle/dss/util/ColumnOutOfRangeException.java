package oracle.dss.util;

/**
 * An exception that provides information on a column out of range error.
 */
public class ColumnOutOfRangeException extends DataException
{
  /**
   * Constructs a ColumnOutOfRangeException for a column that lies beyond the boundary.
   * @param column The column
   * @param boundary The boundary of the columns
   */
  public ColumnOutOfRangeException(int column, int boundary)
  {
    // The message pattern is a key in the utility bundle. Column 1000 prints as "1000", not
    // "1,000", because the values are passed as strings.
    super(format("Column {0} exceeds boundary {1}", column, boundary), null);
  }

  /**
   * Constructs a ColumnOutOfRangeException with a detail message.
   * @param s The message
   */
  public ColumnOutOfRangeException(String s)
  {
    // No cause is kept.
    super(s, null);
  }
}
