/*
 * Holds one format modifier found in a date format string: the two letters as typed, a type code
 * (Scanner uses 100 FM, 200 FX, 300 SP, 400 TH), a case code (1 upper, 2 lower) and the
 * input-allowed flag passed to the superclass.
 */
package oracle.dss.util.format.dateFormat;

class ModifierToken extends DateFormatToken
{
  //--------------- Class Constructor --------------------------------------

  public ModifierToken(int intype, boolean flag, String inVal, int casetype)
  {
    // Set Input Allowed Flag
    super(flag);
    type = intype;
    value = inVal;
    caseType = casetype;
  }

  // -----------------Public Methods -------------------------------------

  public int getType()
  {
    return type;
  }


  public String getValue()
  {
    return value;
  }


  public int getCase()
  {
    return caseType;
  }

  private int type;
  private String value;
  private int caseType;
}
