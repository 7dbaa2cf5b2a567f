/*
 * Holds one token produced by Scanner: a type that indexes the format tables (0 marks the end, 42
 * a single cut letter, 48 an unknown string), the matched text, a case code, and flags that record
 * whether TH and SP modifiers were attached.
 */
package oracle.dss.util.format.dateFormat;

class TimeUnitToken extends DateFormatToken
{

  // Class Constructor
  // ----------------------------------------------------------------------------

  public TimeUnitToken(int intype, String inVal, int casetype, boolean allow)
  {
    super(allow);
    type = intype;
    value = inVal;
    caseType = casetype;
  }


  /**
   * caseType is left at 0 here, so unknown-string tokens report case 0.
   */
  public TimeUnitToken(int intype, String inVal)
  {
    super(true);
    type = intype;
    value = inVal;
  }


  /**
   * Used for the end token, so its value is empty, never null.
   */
  public TimeUnitToken(int intype)
  {
    super(true);
    type = intype;
    value = "";
  }


  /**
   * This method returns the TimeUnitType
  **/
  public int getType()
  {
    return type;
  }


  /**
  * This method will return the input string.
  */
  public String getValue()
  {
    return value;
  }


  /**
  * This method return the current case type.
  */
  public int getCase()
  {
    return caseType;
  }


  public void setCase(int casetype)
  {
    caseType = casetype;
  }


  /**
   * Returns false when TH was already set, letting a caller detect a repeated modifier; neither
   * flag is ever cleared.
   */
  public boolean setTH()
  {
    if (THSet)
      return false;
    else
    {
      THSet = true;
      return true;
    }
  }


  public boolean setSP()
  {
    if (SPSet)
      return false;
    else
    {
      SPSet = true;
      return true;
    }
  }


  public boolean getTH()
  {
    return THSet;
  }


  public boolean getSP()
  {
    return SPSet;
  }

  private String value;
  private int caseType;

  private int type;
  private boolean THSet = false;
  private boolean SPSet = false;

}
