package oracle.dss.util.format.dateFormat;

/**
 * One token of a date format string, as returned by Scanner.
 */
abstract class DateFormatToken
{

  /**
   * Creates a token that may or may not be used to read a date.
   */
  public DateFormatToken(boolean allow)
  {
    inputAllowed = allow;
  }


  /**
   * Returns whether the token may be used to read a date.
   */
  public boolean isInputAllowed()
  {
    return inputAllowed;
  }


  /**
   * Returns the type of the token.
   */
  public abstract int getType();


  /**
   * Returns the text of the token.
   */
  public abstract String getValue();

  /**
   * Fixed at construction. parse throws a ParseException at the first token where this is false,
   * even one that would read nothing.
   */
  private boolean inputAllowed;
}
