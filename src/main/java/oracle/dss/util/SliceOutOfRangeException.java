package oracle.dss.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 *  An exception that provides information on a slice out of range error.
 */
public class SliceOutOfRangeException extends DataException
{
  /**
   * Constructs an SliceOutOfRangeException with a slice number of slice
   * and boundary is the first bad creating a SliceOutOfRangeException.
   * @param slice The slice
   * @param boundary The boundary of the dimension
   */
  public SliceOutOfRangeException(int slice, int boundary)
  {
    // No cause is recorded.
    this(slice, boundary, null);
  }

  /**
   * Constructs a SliceOutOfRangeException with a detail message.
   * @param s The message
   */
  public SliceOutOfRangeException(String s) {
    this(s, null);
  }

  /**
   * Constructs an SliceOutOfRangeException with a slice number of slice
   * and boundary is the first bad creating a SliceOutOfRangeException.
   * @param slice The slice
   * @param boundary The boundary of the dimension
   * @param cause  The exception that is the cause of this exception to occur.
   */
  public SliceOutOfRangeException(int slice, int boundary, Exception cause)
  {
    // The English pattern is itself the bundle key. {0} is the slice and {1} is the boundary.
    // Passing the numbers as Strings stops MessageFormat from adding locale digit grouping. A
    // missing bundle or key throws MissingResourceException from this constructor.
    this(MessageFormat.format(
         ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("Slice {0} exceeds boundary {1}"),
         new String[]{Long.toString(slice), Long.toString(boundary)}), cause);
  }

  /**
   * Constructs a SliceOutOfRangeException with a detail message.
   * @param s    The message
   * @param cause The exception that is the cause of this exception to occur.
   */
  public SliceOutOfRangeException(String s, Exception cause) {
    super(s, cause);
  }
}
