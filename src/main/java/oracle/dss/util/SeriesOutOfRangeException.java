package oracle.dss.util;

/**
 * An exception that provides information on a series out of range error.
 */
public class SeriesOutOfRangeException extends DataException
{
  /**
   * Constructs a SeriesOutOfRangeException for a series that lies beyond the boundary.
   * @param series The series
   * @param boundary The boundary of the seriess
   */
  public SeriesOutOfRangeException(int series, int boundary)
  {
    // The series fills the first placeholder of the message and the boundary fills the second.
    super(format("Series {0} exceeds boundary {1}", series, boundary), null);
  }
}
