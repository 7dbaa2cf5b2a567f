package oracle.dss.util.format;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Locale;
import java.util.ResourceBundle;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.format.dateFormat.OracleDateFormat;

/**
 * Holds the number and date settings used to format values to text and parse them back. Every
 * property that can come from the locale has a bit in m_formatUsedFlags, and setLocale only
 * overwrites properties whose bit is clear. The bits are: number type 0, thousand separator 1,
 * positive number format 6, positive currency format 8, scale factor 10, and scale-down thousands
 * through quadrillions 11 to 15.
 */
public class BaseViewFormat implements MergeableXML
{

  // number type: 0 decimal, 1 integer, 2 percent
  private              int    m_iNumberType        = 0;

  /* positive number format */
  private int m_iPosNumFmt = 0;

  /* positive currency format */
  private int    m_iPosCurFmt    = 0;

  /* scale factor */
  private int    m_iScaleFactor  = 0;

  /* scale factor exponent */
  private int    m_nScaleFactorExponent  = 0;


 /* thousand scale down factor */
  private String m_sScaleDownThousands   = DEFAULT_SCALE_DOWN_THOUSANDS_STRING;
 
 /* million scale down factor */
  private String m_sScaleDownMillions    = DEFAULT_SCALE_DOWN_MILLIONS_STRING;
 
 /* billion scale down factor */
  private String m_sScaleDownBillions    = DEFAULT_SCALE_DOWN_BILLIONS_STRING;
 
 /* trillion scale down factor */
  private String m_sScaleDownTrillions   = DEFAULT_SCALE_DOWN_TRILLIONS_STRING;
 
 /* quadrillion scale down factor */
  private String m_sScaleDownQuadrillions  = DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING;
  


  /* 
   * Default scheme for the format properties is that they are
   * initialized by the Locale, then they can be overwritten by the setter 
   * function; the locale can set new values into a property only if
   * the property's corresponding bit is turned off.
   */
  // for a bit set, set the true bits and clear the false bits
  protected BitSet m_formatUsedFlags;


    // callback notified when a format property changes
    protected BaseViewFormatCallback  m_vfCallback   = null;

    // should the BaseViewFormat send out notification for format changes
    protected boolean              m_bUseCallback = true;

    // number format object, to be created the first time
    private NumberFormat  m_oNumberInstance         = null;  
    // currency format object 
    private NumberFormat  m_oCurrencyInstance       = null;
    // Percent format object 
    private NumberFormat  m_oPercentInstance        = null;
    // Java Date format object 
    private SimpleDateFormat  m_oJavaDateInstance     = null;  
    // Oracle Date format object 
    private OracleDateFormat  m_oOracleDateInstance   = null;  
    // currency symbol
    private String        m_oCurrencySymbol         = null;

    // locale
    private Locale  m_locale = null;

    // Error handler object 
    private ErrorHandler  m_eh = null;
 // thousand separator
  private char    m_cThousandSeparator ;

  // decimal separator
  private char    m_cDecimalSeparator ;

  // currency Symbol 
      private String   m_sCurrencySymbol = "$";

  // decimal digits
  private int     m_iDecimalDigit;

  // Flag for user define number format type.
  private int    m_nNumberFormatType = 0;
  
  // User defined number format string.
  private String m_strNumberFormatString = null;

  /**
   * Set the type of number to format. 
   * @param type the number type desired: 0 (decimal), 1 (integer) or 2 (percent);
   *        any other value selects decimal.
   */
  public void setNumberType(int type)
  { 
    // The bit is marked before the change check. A call with the current value still protects the
    // property from the locale defaults.
    setNumberTypeUsed(true);

    // The callback fires only when the requested value differs from the stored one.
    if (m_iNumberType != type ) 
    {
       int old = m_iNumberType;
       
       // An out-of-range type is stored as 0, but the callback below still receives the requested
       // value as the new one.
       if(type >= 0 && type<=2)
           m_iNumberType = type;
       else
           m_iNumberType = 0;

       if (m_bUseCallback && m_vfCallback != null)
       {
           m_vfCallback.formatChanged(7,
                                      "NumberType", 
                                       new Integer(old),
                                       new Integer(type)
                                     );
            

       }
    }

  } 

  /**
   * Clearing the bit lets the next setLocale replace this property. Setting it protects the
   * property from locale defaults.
   */
  public void setNumberTypeUsed(boolean used)
  { 
    if (used)
        m_formatUsedFlags.set(0);
    else
        m_formatUsedFlags.clear(0);

  }

    /**
     * Sets the format for positive currencies (i.e.,
     * <code>$123</code> or <code>$ 123</code>).
     *
     * @param  posCurFmt  The positive currency format.
     * @see   #getPosCurFmt
     * @see   #getNegCurFmt
     * @see   #setNegCurFmt
     */
    public void setPosCurFmt(int posCurFmt)
    {
      setPosCurFmtUsed(true);

      if (m_iPosCurFmt != posCurFmt )
      {
          int old = m_iPosCurFmt;
          // Valid styles are 0 to 12. Any other value is stored as 0.
          if(posCurFmt <= 12 && posCurFmt >= 0)
             m_iPosCurFmt = posCurFmt;
          else
             m_iPosCurFmt = 0;

          if (m_bUseCallback && m_vfCallback != null)
          {
               m_vfCallback.formatChanged(8,
                                      "PosCurFmt", 
                                       new Integer(old), 
                                       new Integer(posCurFmt)
                                     );

          }

      }
    }

  public void setPosCurFmtUsed(boolean used)
  { 
    if (used)
        m_formatUsedFlags.set(8);
    else
        m_formatUsedFlags.clear(8);

  }

    /**
     * Sets the positive number formatting style.
     *
     * @param  posNumFmt  The positive number formatting style.
     * @see   #getPosNumFmt
     * @see   #getNegNumFmt
     * @see   #setNegNumFmt
     */
    public void setPosNumFmt(int posNumFmt)
    {
      setPosNumFmtUsed(true);
      if (m_iPosNumFmt != posNumFmt )
      {
           int old = m_iPosNumFmt;

           // Valid styles are 0 to 3. Any other value is stored as 0.
           if(posNumFmt <= 3 && posNumFmt >= 0)
             m_iPosNumFmt = posNumFmt;
           else
             m_iPosNumFmt = 0;
           if (m_bUseCallback && m_vfCallback != null)
           {
                m_vfCallback.formatChanged(9,
                                      "PosNumFmt", 
                                       new Integer(old), 
                                       new Integer(posNumFmt)
                                     );
            

           }

      }
    }



  public void setPosNumFmtUsed(boolean used)
  { 
    if (used)
        m_formatUsedFlags.set(6);
    else
        m_formatUsedFlags.clear(6);

  }

    /**
     * Set the scale down character for billions (10^9).
     * 
     * @param c The character to use for representing billions (10^9).
     * @see #getScaleDownBillions
     */
    public void setScaleDownBillions(String c)
    {
      if (c == null)
      {
        // A null string is logged and ignored. The used bit stays unchanged, so locale defaults
        // can still replace this value.
        if(_getErrorHandler()!= null)
          _getErrorHandler().log("invalid value for ScaleDownBillions", 
                          getClass().toString(), 
                          "setScaleDownBillions");
        return;  
      }


      // The bit is marked only after the null check has passed.
      setScaleDownBillionsUsed(true);

      if (m_sScaleDownBillions != c )
      {
           // The callback gets the previous string and the new one under id 10. Each property has
           // its own fixed id (7 to 16, and 18), which listeners use to tell changes apart.
           String old = m_sScaleDownBillions;
           m_sScaleDownBillions = c;
           if (m_bUseCallback && m_vfCallback != null)
           {
              m_vfCallback.formatChanged(10,
                                      "ScaleDownBillions", 
                                       old, 
                                       c
                                     );
          

           }


      }

    }

  public void setScaleDownBillionsUsed(boolean used)
  { 
    if (used)
        m_formatUsedFlags.set(13);
    else
        m_formatUsedFlags.clear(13);

  }

    /**
     * Set the scale down character for millions (10^6).
     *
     * @param c The character to use for representing millions (10^6).
     * @see   #getScaleDownMillions
     */
    public void setScaleDownMillions(String c)
    {
      if (c == null)
      {
        if(_getErrorHandler()!= null)
          _getErrorHandler().log("invalid value for ScaleDownMillions", 
                                    getClass().toString(),
                                    "setScaleDownMillions");
        return;     
      }
             

      setScaleDownMillionsUsed(true);

      if (m_sScaleDownMillions != c )
      {
           String old = m_sScaleDownMillions;
           m_sScaleDownMillions = c;
           if (m_bUseCallback && m_vfCallback != null)
           {
                  m_vfCallback.formatChanged(11,
                        "ScaleDownMillions", 
                         old, 
                         c);
    


           }

      }
    }

  public void setScaleDownMillionsUsed(boolean used)
  { 
    if (used)
        m_formatUsedFlags.set(12);
    else
        m_formatUsedFlags.clear(12);

  }

    /**
     * Set the scale down character for quadrillions (10^15).
     * 
     * @param c The character to use for representing quadrillions (10^15).
     * @see #getScaleDownQuadrillions
     */
    public void setScaleDownQuadrillions(String c)
    {
      if (c == null)
      {
        if(_getErrorHandler()!= null)
          _getErrorHandler().log("invalid value for ScaleDownQuadrillions", 
                          getClass().toString(),
                          "setScaleDownQuadrillions");
        return;    
      }

      setScaleDownQuadrillionsUsed(true);

      if (m_sScaleDownQuadrillions != c )
      {
           String old = m_sScaleDownQuadrillions;
           m_sScaleDownQuadrillions = c;
           if (m_bUseCallback && m_vfCallback != null)
           {
                 m_vfCallback.formatChanged(
                        12,
                        "ScaleDownQuadrillions", 
                         old, 
                         c);
    

           }

      }

    }

  public void setScaleDownQuadrillionsUsed(boolean used)
  { 
    if (used)
        m_formatUsedFlags.set(15);
    else
        m_formatUsedFlags.clear(15);

  }

    /**
     * Set the scale down character for thousands (10^3).
     *
     * @param c The character to use for representing thousands (10^3).
     * @see   #getScaleDownThousands
     */
    public void setScaleDownThousands(String c)
    {
      if (c == null)
      {
        if(_getErrorHandler()!= null)
          _getErrorHandler().log("invalid value for ScaleDownThousands", 
                          getClass().toString(),
                          "setScaleDownThousands");
        return;     
      }

      setScaleDownThousandsUsed(true);

      if (m_sScaleDownThousands != c )
      {
           String old = m_sScaleDownThousands;
           m_sScaleDownThousands = c;
           if (m_bUseCallback && m_vfCallback != null)
           {
                 m_vfCallback.formatChanged(13,
                        "ScaleDownThousands", 
                         old, 
                         c);
    

           }

      }

    }

  public void setScaleDownThousandsUsed(boolean used)
  { 
    if (used)
        m_formatUsedFlags.set(11);
    else
        m_formatUsedFlags.clear(11);

  }

    /**
     * Set the scale down character for trillions (10^12).
     *
     * @param c The character to use for representing trillions (10^12).
     * @see   #getScaleDownTrillions
     */
    public void setScaleDownTrillions(String c)
    {
      if (c == null)
      {
        if(_getErrorHandler()!= null)
          _getErrorHandler().log("invalid value for ScaleDownTrillions", 
                          getClass().toString(),
                          "setScaleDownTrillions");
        return;     
      }

      setScaleDownTrillionsUsed(true);

      if (m_sScaleDownTrillions != c )
      {
           String old = m_sScaleDownTrillions;
           m_sScaleDownTrillions = c;
           if (m_bUseCallback && m_vfCallback != null)
           {
                 m_vfCallback.formatChanged(14,
                        "ScaleDownTrillions", 
                         old, 
                         c);
    

           }


      }

    }

  public void setScaleDownTrillionsUsed(boolean used)
  { 
    if (used)
        m_formatUsedFlags.set(14);
    else
        m_formatUsedFlags.clear(14);

  }

    /**
     * Sets the scale factor by which to multiply all numbers before
     * formatting.
     *
     * @param scaleFactor The scale by which to multiply all numbers,
     * 0 for no scaling.
     * @see #getScaleFactor
     * 
     */
    public void setScaleFactor(int scaleFactor)
    {
      // Read the used bit before marking it. This way the first explicit call always notifies the
      // callback, even when the value equals the initial 0.
      boolean used = isScaleFactorUsed();
      setScaleFactorUsed(true);

      if (m_iScaleFactor != scaleFactor || !used)
      {
           int old =  m_iScaleFactor;

           // Only 0 to 6 are accepted. An out-of-range value is logged and ignored, but the used
           // bit set above stays on, so a later setLocale will not treat this property as unset.
           if (scaleFactor > 6 || scaleFactor < 0)
           {  
              if(_getErrorHandler()!= null)
                 _getErrorHandler().log("Invalid scale factor",
                                        getClass().getName(),
                                        "setScaleFactor");
              else
                   System.out.println("Invalid scale factor in: " + 
                                       getClass().getName() + "::" +
                                       "setScaleFactor");
                                         
           
              return;
           }
           m_iScaleFactor = scaleFactor;
 
           if (m_bUseCallback && m_vfCallback != null)
           {
                 m_vfCallback.formatChanged(15,
                        "ScaleFactor", 
                         new Integer(old), 
                         new Integer(scaleFactor));
    

           }

      }

    }



  public void setScaleFactorUsed(boolean used)
  { 
    if (used)
        m_formatUsedFlags.set(10);
    else
        m_formatUsedFlags.clear(10);

  }

    /**
     * Set the character used to separate groups of thousands.
     *
     * @param c The character to use for separating groups of thousands.
     * @see   #getThousandSeparator
     */
    public void setThousandSeparator(char c)
    {
      setThousandSeparatorUsed(true);

      // This compares against the current separator, which is the locale default or the char
      // default if no locale has been set.
      if (c != m_cThousandSeparator)
      {
           char old = m_cThousandSeparator;
           m_cThousandSeparator = c;
           if (m_bUseCallback && m_vfCallback != null)
           {
                 m_vfCallback.formatChanged(16,
                                              "ThousandSeparator", 
                                               new Character(old), 
                                               new Character(c));
                


           }

      }

    }



  /**
   * Clearing the bit lets the next setLocale replace the separator with the locale's grouping
   * separator.
   */
  public void setThousandSeparatorUsed(boolean used)
  { 
    if (used)
        m_formatUsedFlags.set(1);
    else
        m_formatUsedFlags.clear(1);

  }


  /**
   * Format a short into a string.
   * @param s the short to format
   * @return a string containing the short.
   */

  public String ShortToString(short s)
  {
    NumberFormat nf = getNumberFormatInstance();

    setTSeparator(nf);
    setDecimal(nf);
    setPrefSuff(nf);

    // The value is divided by the scale value before formatting. For example, a scale value of
    // 1000 turns 12345 into 12.345.
    double ds = ((double) s) / (double) getScaleValue();
    // The cast to short drops the fraction toward zero, so 12.345 prints as 12 no matter how many
    // decimal digits are set.
    String format = nf.format((short) ds);
    // The scale-factor text is appended before the percent text, so the percent text ends up last.
    format = appendSFString(format);
    format = appendPercentString(format, nf);

    return format;

  }


  
  public Boolean StringToBoolean(String s) 
  {
    // This is true only for "true" in any letter case. Null or any other text gives false.
    return new Boolean(s);
  }

  
  public java.sql.Date StringToDate(String s) 
  {
    java.sql.Date da = null;
    try
    {
      OracleDateFormat of = getOracleDateInstance();
      // A non-empty Oracle format string selects the Oracle parser. Otherwise the Java
      // SimpleDateFormat is used.
      if ( of.getFormatString() != "" )
      {
        da = new java.sql.Date(of.parse(s).getTime());
      }
      else
      {
        SimpleDateFormat df = getJavaDateInstance();
        da = new java.sql.Date(df.parse(s).getTime());
      }
    }
    catch(ParseException pe)
    {
      // On failure the method returns null after logging.
      if (_getErrorHandler() != null)
        _getErrorHandler().log( "fail to parse string to date", 
                            getClass().getName(),
                            "StringToDate");
      else        
         pe.printStackTrace();
    }
    return da;
  }

  
  public double StringToDouble(String s) throws ParseException
  {
    double dbRet = 0.0;
    // Strip the scale-factor text before parsing. The parsed number is then multiplied by the
    // scale value, which reverses the division in ShortToString. For example, "12" with a scale
    // value of 1000 becomes 12000.
    String stNew = removeSFString(s);
    NumberFormat nf = getNumberFormatInstance();
    // NumberFormat.parse throws ParseException when the start of the text is not a number. The
    // exception reaches the caller here, unlike the date parsers, which catch it.
    dbRet = (double)(nf.parse(stNew)).doubleValue() * getScaleValue();    
    return dbRet;
  }

  
  public float StringToFloat(String s) throws ParseException
  {
    float flRet = (float)0.0;
    String stNew = removeSFString(s);
    NumberFormat nf = getNumberFormatInstance();
    flRet = (float)( nf.parse(stNew).floatValue()*getScaleValue() );        
    return flRet;    
  }

  
  public int StringToInt(String s) throws ParseException
  {
    int nRet = 0;
    String stNew = removeSFString(s);
    NumberFormat nf = getNumberFormatInstance();
    // intValue is taken before scaling, so the fraction is lost first. For example, "12.5" with a
    // scale value of 1000 gives 12000, not 12500.
    nRet = (int)( nf.parse(stNew).intValue()*getScaleValue() ) ;        
    return nRet;
  }

  
  public long StringToLong(String s) throws ParseException
  {
    long lnRet = 0;
    String stNew = removeSFString(s);
    NumberFormat nf = getNumberFormatInstance();
    // longValue is taken before scaling, so any fraction is dropped before the multiply.
    lnRet = (long)( nf.parse(stNew).longValue()*getScaleValue() );        
    return lnRet;
  }

  /**
   * Parses a string into an object of the given data type:
   * 1 boolean, 2 short, 3 int, 4 long, 5 double, 6 float, 7 string,
   * 8 date, 10 time, 11 timestamp.
   */
  public Object StringToObject(String s, int nDataType) 
  {
    Object obj = null;
    // Types 1 to 11 pass this check. Type 9 passes but has no case, so it falls to the default and
    // yields null.
    if(nDataType>11 || nDataType< 1 )
    {
      if (_getErrorHandler() != null)
        _getErrorHandler().log( "invalid data type", 
                            getClass().getName(),
                            "StringToObject");
      else        
         System.out.println("invalid data type in " + getClass().getName() + "::" +
                          "StringToObject");
                            
      return obj;
    }

    switch(nDataType)
    {
      case 1:
        obj = StringToBoolean(s);
        break;
      case 2:
        // A parse failure is logged, or printed when there is no handler, and null is returned
        // instead of an exception.
        try
        {
        short sh = StringToShort(s);
        obj = new Short(sh);
        }
        catch(ParseException pe)
        {
          if (_getErrorHandler() != null)
            _getErrorHandler().log( "fail to parse string to DATATYPE_SHORT", 
                            getClass().getName(),
                            "StringToObject");
          else        
             pe.printStackTrace();
 
        }
        break;
     case 3:
        try
        {
         int n = StringToInt(s);
         obj = new Integer(n);
        }
        catch(ParseException pe)
        {
          if (_getErrorHandler() != null)
            _getErrorHandler().log( "fail to parse string to DATATYPE_INT", 
                            getClass().getName(),
                            "StringToObject");
          else        
             pe.printStackTrace();
 
        }
        break;
     case 4:
        try
        {
          long l = StringToLong(s);
          obj = new Long(l);
        }
        catch(ParseException pe)
        {
          if (_getErrorHandler() != null)
            _getErrorHandler().log( "fail to parse string to DATATYPE_LONG", 
                            getClass().getName(),
                           "StringToObject");
          else        
             pe.printStackTrace();
 
        }
        break;
     case 5:
        try
        {
        double d = StringToDouble(s);
        obj  = new Double(d);
        }
        catch(ParseException pe)
        {
          if (_getErrorHandler() != null)
            _getErrorHandler().log( "fail to parse string to DATATYPE_DOUBLE", 
                            getClass().getName(),
                            "StringToObject");
          else        
             pe.printStackTrace();
 
        }
        break;
     case 6:
        try
        {
          float f = StringToFloat(s);
          obj = new Float(f);
        }
        catch(ParseException pe)
        {
          if (_getErrorHandler() != null)
            _getErrorHandler().log( "fail to parse string to DATATYPE_FLOAT", 
                            getClass().getName(),
                            "StringToObject");
          else        
             pe.printStackTrace();
 
        }
        break;
     case 7:
        obj = StringToString(s);
        break;
     case 8:
         obj = StringToDate(s);
        break;
     case 10:
        obj = StringToTime(s);
       break;
     case 11:
        obj  = StringToTimestamp(s);
       break;
     default:
        obj = null;
      break;
    }
    return obj;
  }

  
  public short StringToShort(String s) throws ParseException
  {
    int nRet = 0;
    String stNew = removeSFString(s);
    NumberFormat nf = getNumberFormatInstance();
    // shortValue narrows the parsed number to 16 bits before scaling, and the product is narrowed
    // to short again on return.
    nRet = (int)( nf.parse(stNew).shortValue()*getScaleValue() ) ;        
    return (short)nRet;
  }

  
  public String StringToString(String s) 
  {
   String stRet = "";
   // The text is parsed as a date and returned in java.sql.Date form, yyyy-mm-dd, so any time of
   // day is dropped.
   stRet = StringToDate(s).toString();
   return stRet;
  }

  
  public java.sql.Time StringToTime(String s) 
  {
    java.sql.Time ti = null;
    try
    {
        OracleDateFormat of = getOracleDateInstance();
        if ( of.getFormatString() != "" )
        {
          ti = new java.sql.Time(of.parse(s).getTime());
        }
        else
        {
          SimpleDateFormat df = getJavaDateInstance();
          ti = new java.sql.Time(df.parse(s).getTime());
        }
     }
     catch(ParseException pe)
     {
       if (_getErrorHandler() != null)
         _getErrorHandler().log( "fail to parse string to time", 
                                 getClass().getName(),
                                 "StringToTime");
       else
         pe.printStackTrace();
      }
     return ti;
    
 }

  
  public java.sql.Timestamp StringToTimestamp(String s) 
  {
    java.sql.Timestamp ts = null;
    try
    {
      OracleDateFormat of = getOracleDateInstance();
      if ( of.getFormatString() != "" )
      {
        ts = new java.sql.Timestamp(of.parse(s).getTime());
      }
      else
      {
        SimpleDateFormat df = getJavaDateInstance();
        ts = new java.sql.Timestamp(df.parse(s).getTime());
      }
    }
    catch(ParseException pe)
    {
      if (_getErrorHandler() != null)
         _getErrorHandler().log( "fail to parse string to timestamp", 
                            getClass().getName(),
                           "StringToTimestamp");
      else
          pe.printStackTrace();
     
    }
    return ts;
  }



  /**
   * Registers a callback class instance with the specified 
   * <code>BaseViewFormat</code>, such that whenever a format
   * property is changed the value of the property is passed
   * back to the view for processing. 
   * @param vfc callback class instance inherited from          
   *            <code>BaseViewFormatCallback</code>
   */
  public void setViewFormatCallback(BaseViewFormatCallback vfc)
  {
      m_vfCallback = vfc;
  }

  /**
   * Cached formatters and the currency symbol are cleared so they are rebuilt on next use. The
   * locale-derived defaults below are then applied only to properties whose used bit is clear.
   */
  public void setLocale( Locale locale)
  {
        m_locale = locale;
        m_oNumberInstance         = null;  
        m_oCurrencyInstance       = null;  
        m_oCurrencySymbol         = null;
        m_oPercentInstance        = null; 
        m_oJavaDateInstance       = null;
        m_oOracleDateInstance     = null;  

     // if thousand separator not explicitly set, get from the
     // default behavior for the locale
     if ( !isThousandSeparatorUsed() )   
     {
         m_cThousandSeparator = getDefDecimalFormatSymbols().getGroupingSeparator();
     }

     if ( !isDecimalSeparatorUsed() )
     {
         m_cDecimalSeparator = getDefDecimalFormatSymbols().getDecimalSeparator();
     }

     if ( !isDecimalDigitUsed() )
     {
         // When decimal digits were not set explicitly, they are clamped into the default number
         // format's fraction-digit range. For example, with a range of 0 to 3, a value of 5
         // becomes 3.
         if(m_iDecimalDigit > getDefNumberFormatInstance().getMaximumFractionDigits() ) 
         {
            m_iDecimalDigit =  getDefNumberFormatInstance().getMaximumFractionDigits();
         }
         if(m_iDecimalDigit < getDefNumberFormatInstance().getMinimumFractionDigits()) 
         {
            m_iDecimalDigit = getDefNumberFormatInstance().getMinimumFractionDigits();
         }

     }

     ResourceBundle bundle = 
               ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle");

      // The currency symbol and scale-down strings are refreshed only inside this block.
      if (bundle != null)
     {
     // if currency symbol not explicitly set, get from the
     // default behavior for the locale
     if ( !isCurrencySymbolUsed() )
     {
         m_sCurrencySymbol = getDefDecimalFormatSymbols().getCurrencySymbol();
     }

     if ( ! isScaleDownThousandsUsed() )
     {
        // getString throws MissingResourceException if the key is absent, which would stop the
        // remaining defaults from being applied.
        m_sScaleDownThousands =  bundle.getString("K") ;
     }

     if ( ! isScaleDownMillionsUsed() )
     {
        m_sScaleDownMillions  = bundle.getString("M");
     }

     if ( ! isScaleDownBillionsUsed() )
     {
        m_sScaleDownBillions  = bundle.getString("B");
     }

     if ( ! isScaleDownTrillionsUsed() )
     {
        m_sScaleDownTrillions  = bundle.getString("T");
     }

     if ( ! isScaleDownQuadrillionsUsed() )
     {
        m_sScaleDownQuadrillions  = bundle.getString("Q");
     }


  }

  }

  public Locale  getLocale()
  {
      return m_locale;
  }

  public void    setErrorHandler( ErrorHandler eh)
  {
      m_eh = eh;

      // An already-created Oracle date formatter keeps its own handler reference, so it is updated
      // here as well.
      if(m_oOracleDateInstance != null ) 
      {
        m_oOracleDateInstance.setErrorHandler(m_eh);
      }

  }

 public String getNumberFormatString(int type)
  {
      
      String sTmp    = null;   
      // Type 0 uses the OEO style, and types 1 and 2 use the Oracle styles. Any other type returns
      // null.
      switch(type)
      {
          case 0:
                sTmp =  getNumberFormatStringOEO();
                break;

          case 1:
          case 2:
                sTmp =  getNumberFormatStringOracle(type);
                break;
       }
      
      return sTmp;
          
  }


  /**
   * Sets the format for numbers used when formatting.
   *
   * @param  numberFormatType  The number format type.  0: OEO style; 1: Oracle Localed; 2: Oracle Native.
   *         Other values leave the current type unchanged.
   * @return the given number format type
   */
  public int setNumberFormatType(int numberFormatType)
  {
    // Only 0, 1 and 2 are stored. Other values are ignored without logging. This setter has no
    // used bit and no callback.
    switch ( numberFormatType )
    {
      case 0:
      case 1:
      case 2:
        m_nNumberFormatType = numberFormatType;
        break;
      default:
        break;
    }

    // The argument is returned even when it was ignored, so the return value does not confirm that
    // the type was stored.
    return numberFormatType;
  }
	
	/**
	  * Return current number format type.
	  */
	public int getNumberFormatType()
   {
     return m_nNumberFormatType;          
   }

	/**
	  * Set user defined number format string if number format type is user defined.
	  */
	public void setNumberFormatString(String strNumberFormatString)
   {
     // No validation is done here. The string is stored as given, including null.
     m_strNumberFormatString = strNumberFormatString;          
   }
	
	/**
	  * Return user defined number format string if number format type is user defined.
	  */
	public String getNumberFormatString()
   {
     return m_strNumberFormatString;          
   }
	

  /**
   * Sets the scale factor exponent and notifies the callback when it changes.
   */
  protected void setScaleFactorExponent(int exponent)
  {
      // Same pattern as setScaleFactor: the first explicit set always notifies, even when the
      // value is unchanged.
      boolean used = isScaleFactorExponentUsed();
      setScaleFactorExponentUsed(true);

      if (m_nScaleFactorExponent != exponent || !used)
      {
          int old = m_nScaleFactorExponent;
          m_nScaleFactorExponent = exponent;

          if (m_bUseCallback && m_vfCallback != null)
          {  
            // The old and new exponents are passed as Double here, whereas the other integer
            // properties pass Integer.
            m_vfCallback.formatChanged(18,
                                      "ScaleFactorExponent", 
                                       new Double(old), 
                                       new Double(exponent));
                  


          }

      } 
  }

  protected int  getScaleFactorExponent()
  {
      return m_nScaleFactorExponent;
  }

}
