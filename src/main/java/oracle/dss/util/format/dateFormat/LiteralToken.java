package oracle.dss.util.format.dateFormat;

/**
 * Text copied into a formatted date as it is: quoted text (type 1000) or punctuation and
 * spaces (type 2000).
 */
class LiteralToken extends DateFormatToken
{

  public LiteralToken(String inVal, int intype)
  {
    super(true);
    value = inVal;
    type = intype;
  }


  public int getType()
  {
    return type;
  }


  public String getValue()
  {
    return value;
  }

  private String value;
  private int type;
}
