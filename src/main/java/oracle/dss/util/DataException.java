package oracle.dss.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The base class of the exceptions raised while accessing data.
 */
public class DataException extends BIBaseException
{
  /**
   * Constructs a DataException with a detail message and the exception that caused it.
   * @param s The message
   * @param previous The cause, or null
   */
  public DataException(String s, Throwable previous)
  {
    super(s, previous);
  }

  /**
   * Returns the message stored under the given pattern in the utility bundle with {0} and {1}
   * filled in as plain text, as SliceOutOfRangeException builds its own.
   */
  static String format(String pattern, Object first, Object second)
  {
    // A missing bundle or key throws MissingResourceException here, which fails the calling
    // constructor. The values go in as strings, so 1000 prints as "1000", not "1,000".
    return MessageFormat.format(
      ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString(pattern),
      new String[]{String.valueOf(first), String.valueOf(second)});
  }
}
