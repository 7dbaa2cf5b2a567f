package oracle.dss.util.format.dateFormat;

/**
 * Text copied into a formatted date as it is: quoted text (type 1000) or punctuation and
 * spaces (type 2000).
 */
class LiteralToken extends DateFormatToken
{

  /**
   * Creates the token for the text, of type 1000 or 2000.
   */
  public LiteralToken(String inVal, int intype)
  {
    // Literal text is always readable: parse matches quoted text and skips punctuation, so input
    // is allowed.
    super(true);
    value = inVal;
    type = intype;
  }


  /**
   * Returns 1000 for quoted text, 2000 for punctuation and spaces.
   */
  public int getType()
  {
    return type;
  }


  /**
   * Returns the text.
   */
  public String getValue()
  {
    return value;
  }

  private String value;
  private int type;
}
