package oracle.dss.util.format.dateFormat;

/**
 * One token of a date format string, as returned by Scanner.
 */
abstract class DateFormatToken
{

  public DateFormatToken(boolean allow)
  {
    inputAllowed = allow;
  }


  // Whether the token may be used to read a date
  public boolean isInputAllowed()
  {
    return inputAllowed;
  }


  public abstract int getType();


  public abstract String getValue();

  private boolean inputAllowed;
}
