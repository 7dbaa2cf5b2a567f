package oracle.dss.util.format;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.format.dateFormat.OracleDateFormat;

/**
 * This class holds number, currency, percent and date display settings, each with a default. The
 * public int codes for each setting are bounded by MIN_* and MAX_* constants. Which settings were
 * set explicitly is recorded in m_formatUsedFlags, using the private *_BIT positions.
 */
public class BaseViewFormat implements MergeableXML
{
  /**
   * Because this is a compile-time constant false, code guarded by it is left out when compiled.
   */
  protected static final boolean DEBUG = false;

  /**
   * Every numeric default is the first code of its range. DEFAULT_NUM_TYPE 0 is NUMTYPE_GENERAL,
   * DEFAULT_POS_NUM_FMT 0 is POS_NUMFMT_NUM, DEFAULT_NEG_NUM_FMT 0 is NEG_NUMFMT_OP_NUM_CP,
   * DEFAULT_POS_CUR_FMT 0 is POS_CURFMT_CUR_NUM, DEFAULT_NEG_CUR_FMT 0 is
   * NEG_CURFMT_OP_CUR_NUM_CP, and DEFAULT_SCALE_FACTOR 0 is SCALEFACTOR_NONE.
   */
  public static final int DEFAULT_NUM_TYPE       = 0;
  /**
   * The default currency symbol is a fixed "$". It is not taken from the locale, unlike the
   * separators set in the default constructor.
   */
  public static final String DEFAULT_CURRENCY_SYMBOL  = "$";
  public static final boolean DEFAULT_LEADING_ZERO   = true;
  public static final int DEFAULT_POS_NUM_FMT    = 0;
  public static final int DEFAULT_NEG_NUM_FMT    = 0;
  public static final int DEFAULT_POS_CUR_FMT    = 0;
  public static final int DEFAULT_NEG_CUR_FMT    = 0;
  public static final int DEFAULT_SCALE_FACTOR   = 0;
  public static final int DEFAULT_SCALE_FACTOR_EXPONENT   = 0; // default is 0
  private static final String m_UtilBundle = "oracle.dss.util.resource.UtilBundle";
  /**
   * These five defaults are read from the resource bundle when the class is initialized, so they
   * follow the default locale at that moment. A missing bundle or key throws
   * MissingResourceException there, and the class then fails to initialize. Every later use of the
   * class fails with it.
   */
  public static final String DEFAULT_SCALE_DOWN_THOUSANDS_STRING = ResourceBundle.getBundle(m_UtilBundle).getString("K");
  public static final String DEFAULT_SCALE_DOWN_MILLIONS_STRING = ResourceBundle.getBundle(m_UtilBundle).getString("M");
  public static final String DEFAULT_SCALE_DOWN_BILLIONS_STRING = ResourceBundle.getBundle(m_UtilBundle).getString("B");
  public static final String DEFAULT_SCALE_DOWN_TRILLIONS_STRING = ResourceBundle.getBundle(m_UtilBundle).getString("T");
  public static final String DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING = ResourceBundle.getBundle(m_UtilBundle).getString("Q");
  public static final String DEFAULT_NULL_STRING     = "";

  // DATATYPE 1 = boolean, 2 = short, 3 = integer etc
  public static final int MIN_DATATYPE = 1;
  public static final int DATATYPE_BOOLEAN    = 1;
  public static final int DATATYPE_SHORT      = 2;
  public static final int DATATYPE_INT        = 3;
  public static final int DATATYPE_LONG       = 4;
  public static final int DATATYPE_DOUBLE     = 5;
  public static final int DATATYPE_FLOAT      = 6;
  public static final int DATATYPE_STRING     = 7;
  public static final int DATATYPE_DATE       = 8;
  public static final int DATATYPE_TIME       = 10;
  public static final int DATATYPE_TIMESTAMP  = 11;
  /**
   * The datatype codes skip 9, so 1 to 11 holds ten named types. A check only against MIN_DATATYPE
   * and MAX_DATATYPE still admits 9.
   */
  public static final int MAX_DATATYPE = DATATYPE_TIMESTAMP;

  /** NUMTYPE_GENERAL - default value/start index */
  public static final int MIN_NUMTYPE = 0;
  public static final int NUMTYPE_GENERAL       = 0;
  public static final int NUMTYPE_CURRENCY      = 1;
  public static final int NUMTYPE_PERCENT       = 2;
  public static final int MAX_NUMTYPE           = NUMTYPE_PERCENT;

  public static final int MIN_POS_NUMFMT        = 0;
  public static final int POS_NUMFMT_NUM        = 0;
  public static final int POS_NUMFMT_POS_NUM    = 1;
  public static final int POS_NUMFMT_NUM_POS    = 2;
  public static final int ORACLE_POS_NUM_CONST  = 3;
  /**
   * In each format range the ORACLE_*_CONST code is also the MAX value. A bounds check therefore
   * counts it as a valid choice: 3 for positive numbers, 4 for negative numbers, 12 for positive
   * currency and 11 for negative currency.
   */
  public static final int MAX_POS_NUMFMT        = ORACLE_POS_NUM_CONST;

  public static final int MIN_NEG_NUMFMT        = 0;
  public static final int NEG_NUMFMT_OP_NUM_CP  = 0;
  public static final int NEG_NUMFMT_NEG_NUM    = 1;
  public static final int NEG_NUMFMT_NUM_NEG    = 2;
  public static final int NEG_NUMFMT_NUM        = 3;
  public static final int ORACLE_NEG_NUM_CONST  = 4;
  public static final int MAX_NEG_NUMFMT        = ORACLE_NEG_NUM_CONST;

  public static final int MIN_POS_CURFMT        = 0;
  public static final int POS_CURFMT_CUR_NUM    = 0;
  public static final int POS_CURFMT_NUM_CUR    = 1;
  public static final int POS_CURFMT_CUR_SPAC_NUM = 2;
  public static final int POS_CURFMT_NUM_SPAC_CUR = 3;
  public static final int POS_CURFMT_POS_CUR_NUM  = 4;
  public static final int POS_CURFMT_CUR_NUM_POS  = 5;
  public static final int POS_CURFMT_POS_NUM_CUR  = 6;
  public static final int POS_CURFMT_NUM_POS_CUR  = 7;
  public static final int POS_CURFMT_NUM_CUR_POS  = 8;
  public static final int POS_CURFMT_POS_NUM_SPAC_CUR = 9;
  public static final int POS_CURFMT_POS_CUR_SPAC_NUM = 10;
  public static final int POS_CURFMT_NUM_SPAC_CUR_POS = 11;
  public static final int ORACLE_POS_CUR_CONST  = 12;
  public static final int MAX_POS_CURFMT        = ORACLE_POS_CUR_CONST;

  public static final int MIN_NEG_CURFMT        = 0;
  public static final int NEG_CURFMT_OP_CUR_NUM_CP = 0;
  public static final int NEG_CURFMT_NEG_CUR_NUM = 1;
  public static final int NEG_CURFMT_CUR_NEG_NUM = 2;
  public static final int NEG_CURFMT_CUR_NUM_NEG = 3;
  public static final int NEG_CURFMT_OP_NUM_CUR_CP = 4;
  public static final int NEG_CURFMT_NEG_NUM_CUR = 5;
  public static final int NEG_CURFMT_NUM_NEG_CUR = 6;
  public static final int NEG_CURFMT_NUM_CUR_NEG = 7;
  public static final int NEG_CURFMT_NEG_NUM_SPAC_CUR = 8;
  public static final int NEG_CURFMT_NEG_CUR_SPAC_NUM = 9;
  public static final int NEG_CURFMT_NUM_SPAC_CUR_NEG = 10;
  public static final int ORACLE_NEG_CUR_CONST  = 11;
  public static final int MAX_NEG_CURFMT        = ORACLE_NEG_CUR_CONST;

  public static final int MIN_SCALEFACTOR       = 0;
  public static final int SCALEFACTOR_NONE      = 0;
  public static final int SCALEFACTOR_THOUSANDS = 1;
  public static final int SCALEFACTOR_MILLIONS  = 2;
  public static final int SCALEFACTOR_BILLIONS  = 3;
  public static final int SCALEFACTOR_TRILLIONS = 4;
  public static final int SCALEFACTOR_QUADRILLIONS = 5;
  /**
   * Codes 1 to 5 each have a scale-down label string of their own. SCALEFACTOR_BASE_10 has none,
   * and it is the upper bound MAX_SCALEFACTOR.
   */
  public static final int SCALEFACTOR_BASE_10   = 6; 
  public static final int MAX_SCALEFACTOR       = SCALEFACTOR_BASE_10;

  /** UNKNOWN_PATTERN_STR - number format is a user defined string */
  public static final int UNKNOWN_PATTERN_STR  = -1;

  /** OEO_PATTERN_STR - used as oeo number format pattern */
  public static final int OEO_PATTERN_STR  = 0;

  /** ORACLE_PATTERN_STR - used as oracle number format pattern */
  public static final int ORACLE_PATTERN_STR  = 1;

  /** BIBEANS_PATTERN_STR - used as java number format pattern */
  public static final int BIBEANS_PATTERN_STR  = 2;
  // Component Name
  /** VIEW_FORMAT_NAME - this constant represents view format name */
  public static final String VIEW_FORMAT_NAME = "ViewFormat"; //$NON-NLS-1$

  /**
   * These are property indices. 0 to 16 run in alphabetical order of their names, and 17 and 18
   * come after that order.
   */
  public static final int CURRENCYSYMBOL  = 0;
  public static final int DATEFORMAT = 1;
  public static final int DECIMALDIGIT  = 2;
  public static final int DECIMALSEPARATOR = 3;
  public static final int LEADINGZERO  = 4;
  public static final int NEGCURFMT  = 5;
  public static final int NEGNUMFMT  = 6;
  public static final int NUMBERTYPE  = 7;
  public static final int POSCURFMT  = 8;
  public static final int POSNUMFMT  = 9;
  public static final int SCALEDOWNBILLIONS  = 10;
  public static final int SCALEDOWNMILLIONS  = 11;
  public static final int SCALEDOWNQUADRILLIONS  = 12;
  public static final int SCALEDOWNTHOUSANDS  = 13;
  public static final int SCALEDOWNTRILLIONS  = 14;
  public static final int SCALEFACTOR = 15;
  public static final int THOUSANDSEPARATOR  = 16;

  /** ORACLEDATEFORMAT - this constant represents oracle date format  */
  public static final int ORACLEDATEFORMAT = 17; 
  
  public static final int SCALEFACTOR_EXPONENT        = 18;
    
  /**
   * This stays one above the highest property index, SCALEFACTOR_EXPONENT (18). Any new index
   * added above 18 has to move it too.
   */
  protected static final int  VIEWFORMAT_END  = 19; // last case statement

  /** These are all the string representations of the constants that will be used internally */
  protected static final String numtype_general = "NUMTYPE_GENERAL";
  protected static final String numtype_currency = "NUMTYPE_CURRENCY";
  protected static final String numtype_percent = "NUMTYPE_PERCENT";

  private static String VIEWFORMAT = "ViewFormat";

  /**
   * This is the char with code 0, not the digit '0'.
   */
  private static final char EMPTY_CHARACTER             = 0;

  /**
   * These are bit positions in m_formatUsedFlags, numbered separately from the public property
   * indices. For example, NUMBERTYPE is 7 but NUMBER_TYPE_BIT is 0, and DATEFORMAT is 1 but
   * DATE_FORMAT_BIT is 16. The two sets must not be used in place of each other.
   */
  private static final int NUMBER_TYPE_BIT              = 0;
  private static final int THOUSAND_SEPARATOR_BIT       = 1;
  private static final int DECIMAL_SEPARATOR_BIT        = 2;
  private static final int CURRENCY_SYMBOL_BIT          = 3;
  private static final int LEADING_ZERO_BIT             = 4;
  private static final int DECIMAL_DIGIT_BIT            = 5;
  private static final int POS_NUMFMT_BIT               = 6;
  private static final int NEG_NUMFMT_BIT               = 7;
  private static final int POS_CURFMT_BIT               = 8;
  private static final int NEG_CURFMT_BIT               = 9;
  private static final int SCALEFACTOR_BIT              = 10;
  private static final int SCALEDOWN_THOUSANDS_BIT      = 11;
  private static final int SCALEDOWN_MILLIONS_BIT       = 12;
  private static final int SCALEDOWN_BILLIONS_BIT       = 13;
  private static final int SCALEDOWN_TRILLIONS_BIT      = 14;
  private static final int SCALEDOWN_QUADRILLIONS_BIT   = 15;
  protected static final int DATE_FORMAT_BIT            = 16;
  private static final int ORACLE_DATE_FORMAT_BIT       = 17;

  /**
   * This counts bits 0 through 17, one per *_BIT constant above it.
   */
  private static final int NUMBER_OF_FORMAT_BITS        = 18;
  
  private static final int SCALEFACTOR_EXPONENT_BIT       = 19;   

  protected static final String m_version_2_4_0_6 = "2.4.0.6";
  protected static final String m_version_2_4_0_16 = "2.4.0.16";
  
  /**
   * The callback starts null while m_bUseCallback starts true. The flag being true does not by
   * itself mean a callback is present.
   */
  protected BaseViewFormatCallback m_vfCallback =null;
  protected boolean m_bUseCallback = true;

  /**
   * Each string equals the name of the int constant with the same meaning, for example
   * "POS_NUMFMT_NUM" for POS_NUMFMT_NUM. Renaming either side breaks the match between them.
   */
  protected static final String pos_numfmt_num = "POS_NUMFMT_NUM";
  protected static final String pos_numfmt_pos_num = "POS_NUMFMT_POS_NUM";
  protected static final String pos_numfmt_num_pos = "POS_NUMFMT_NUM_POS";
  protected static final String oracle_pos_num_const = "ORACLE_POS_NUM_CONST";

  protected static final String neg_numfmt_op_num_cp = "NEG_NUMFMT_OP_NUM_CP";
  protected static final String neg_numfmt_neg_num = "NEG_NUMFMT_NEG_NUM";
  protected static final String neg_numfmt_num_neg = "NEG_NUMFMT_NUM_NEG";
  protected static final String neg_numfmt_num = "NEG_NUMFMT_NUM";
  protected static final String oracle_neg_num_const = "ORACLE_NEG_NUM_CONST";

  protected static final String pos_curfmt_cur_num = "POS_CURFMT_CUR_NUM";
  protected static final String pos_curfmt_num_cur = "POS_CURFMT_NUM_CUR";
  protected static final String pos_curfmt_cur_spac_num = "POS_CURFMT_CUR_SPAC_NUM";
  protected static final String pos_curfmt_num_spac_cur = "POS_CURFMT_NUM_SPAC_CUR";
  protected static final String pos_curfmt_cur_num_pos = "POS_CURFMT_CUR_NUM_POS";
  protected static final String pos_curfmt_pos_num_cur = "POS_CURFMT_POS_NUM_CUR";
  protected static final String pos_curfmt_num_pos_cur = "POS_CURFMT_NUM_POS_CUR";
  protected static final String pos_curfmt_pos_cur_num = "POS_CURFMT_POS_CUR_NUM";
  protected static final String pos_curfmt_num_cur_pos = "POS_CURFMT_NUM_CUR_POS";
  protected static final String pos_curfmt_pos_num_spac_cur = "POS_CURFMT_POS_NUM_SPAC_CUR";
  protected static final String pos_curfmt_pos_cur_spac_num = "POS_CURFMT_POS_CUR_SPAC_NUM";
  protected static final String pos_curfmt_num_spac_cur_pos = "POS_CURFMT_NUM_SPAC_CUR_POS";

  protected static final String neg_curfmt_op_cur_num_cp = "NEG_CURFMT_OP_CUR_NUM_CP";
  protected static final String neg_curfmt_neg_cur_num = "NEG_CURFMT_NEG_CUR_NUM";
  protected static final String neg_curfmt_cur_neg_num = "NEG_CURFMT_CUR_NEG_NUM";
  protected static final String neg_curfmt_cur_num_neg = "NEG_CURFMT_CUR_NUM_NEG";
  protected static final String neg_curfmt_op_num_cur_cp = "NEG_CURFMT_OP_NUM_CUR_CP";
  protected static final String neg_curfmt_neg_num_cur = "NEG_CURFMT_NEG_NUM_CUR";
  protected static final String neg_curfmt_num_neg_cur = "NEG_CURFMT_NUM_NEG_CUR";
  protected static final String neg_curfmt_num_cur_neg = "NEG_CURFMT_NUM_CUR_NEG";
  protected static final String neg_curfmt_neg_num_spac_cur = "NEG_CURFMT_NEG_NUM_SPAC_CUR";
  protected static final String neg_curfmt_neg_cur_spac_num = "NEG_CURFMT_NEG_CUR_SPAC_NUM";
  protected static final String neg_curfmt_num_spac_cur_neg = "NEG_CURFMT_NUM_SPAC_CUR_NEG";
  protected static final String oracle_neg_cur_const = "ORACLE_NEG_CUR_CONST";

  protected static final String scalefactor_none = "SCALEFACTOR_NONE";
  protected static final String scalefactor_thousands = "SCALEFACTOR_THOUSANDS";
  protected static final String scalefactor_millions = "SCALEFACTOR_MILLIONS";
  protected static final String scalefactor_billions = "SCALEFACTOR_BILLIONS";
  protected static final String scalefactor_trillions = "SCALEFACTOR_TRILLIONS";
  protected static final String scalefactor_quadrillions = "SCALEFACTOR_QUADRILLIONS";

  /**
   * Each a_xxx name has an a_xxxUsed partner below it, one for each setting tracked in
   * m_formatUsedFlags.
   */
  protected static final String a_numberType = "numberType";
  protected static final String a_thousandSeparator = "thousandSeparator";
  protected static final String a_decimalSeparator = "decimalSeparator";
  protected static final String a_currencySymbol = "currencySymbol";
  protected static final String a_leadingZero = "leadingZero";
  protected static final String a_decimalDigit = "decimalDigit";
  protected static final String a_posNumFmt = "posNumFmt";
  protected static final String a_negNumFmt = "negNumFmt";
  protected static final String a_posCurFmt = "posCurFmt";
  protected static final String a_negCurFmt = "negCurFmt";
  protected static final String a_scaleFactor = "scaleFactor";
  protected static final String a_scaleDownThousands = "scaleDownThousands";
  protected static final String a_scaleDownMillions = "scaleDownMillions";
  protected static final String a_scaleDownBillions = "scaleDownBillions";
  protected static final String a_scaleDownTrillions = "scaleDownTrillions";
  protected static final String a_scaleDownQuadrillions = "scaleDownQuadrillions";
  protected static final String a_javaDateFormat = "javaDateFormat";
  protected static final String a_oracleDateFormat = "oracleDateFormat";

  protected static final String a_numberTypeUsed = "numberTypeUsed";
  protected static final String a_thousandSeparatorUsed = "thousandSeparatorUsed";
  protected static final String a_decimalSeparatorUsed = "decimalSeparatorUsed";
  protected static final String a_currencySymbolUsed = "currencySymbolUsed";
  protected static final String a_leadingZeroUsed = "leadingZeroUsed";
  protected static final String a_decimalDigitUsed = "decimalDigitUsed";
  protected static final String a_posNumFmtUsed = "posNumFmtUsed";
  protected static final String a_negNumFmtUsed = "negNumFmtUsed";
  protected static final String a_posCurFmtUsed = "posCurFmtUsed";
  protected static final String a_negCurFmtUsed = "negCurFmtUsed";
  protected static final String a_scaleFactorUsed = "scaleFactorUsed";
  protected static final String a_scaleDownThousandsUsed = "scaleDownThousandsUsed";
  protected static final String a_scaleDownMillionsUsed = "scaleDownMillionsUsed";
  protected static final String a_scaleDownBillionsUsed = "scaleDownBillionsUsed";
  protected static final String a_scaleDownTrillionsUsed = "scaleDownTrillionsUsed";
  protected static final String a_scaleDownQuadrillionsUsed = "scaleDownQuadrillionsUsed";
  protected static final String a_javaDateFormatUsed = "javaDateFormatUsed";
  protected static final String a_oracleDateFormatUsed = "oracleDateFormatUsed";

  protected static final int numberType = DEFAULT_NUM_TYPE;
  /**
   * The same holds for thousandSeparator and decimalSeparator. These are fixed ',' and '.', while
   * the default constructor takes its separators from the locale symbols.
   */
  protected static final char thousandSeparator = ',';
  protected static final char decimalSeparator = '.';
  protected static final boolean leadingZero = DEFAULT_LEADING_ZERO;
  protected static final String currencySymbol = DEFAULT_CURRENCY_SYMBOL;
  protected static final int decimalDigit = 0;
  protected static final int posNumFmt = DEFAULT_POS_NUM_FMT;
  protected static final int negNumFmt = DEFAULT_NEG_NUM_FMT;
  protected static final int posCurFmt = DEFAULT_POS_CUR_FMT;
  protected static final int negCurFmt = DEFAULT_NEG_CUR_FMT;
  protected static final int scaleFactor = DEFAULT_SCALE_FACTOR;
  /**
   * These protected literals are always "K", "M", "B", "T" and "Q". The instance defaults come
   * from the resource bundle instead, so under another locale the two sets can differ.
   */
  protected static final String scaleDownThousands = "K";
  protected static final String scaleDownMillions = "M";
  protected static final String scaleDownBillions = "B";
  protected static final String scaleDownTrillions = "T";
  protected static final String scaleDownQuadrillions = "Q";
  protected static final String dateFormat = "";

  protected static final boolean numberTypeUsed = false;
  protected static final boolean thousandSeparatorUsed = false;
  protected static final boolean decimalSeparatorUsed = false;
  protected static final boolean currencySymbolUsed = false;
  protected static final boolean leadingZeroUsed = false;
  protected static final boolean decimalDigitUsed = false;
  protected static final boolean posNumFmtUsed = false;
  protected static final boolean negNumFmtUsed = false;
  protected static final boolean posCurFmtUsed = false;
  protected static final boolean negCurFmtUsed = false;
  protected static final boolean scaleFactorUsed = false;
  protected static final boolean scaleDownThousandsUsed = false;
  protected static final boolean scaleDownMillionsUsed = false;
  protected static final boolean scaleDownBillionsUsed = false;
  protected static final boolean scaleDownTrillionsUsed = false;
  protected static final boolean scaleDownQuadrillionsUsed = false;
  protected static final boolean dateFormatUsed = false;

  /** Java format for date/time string */
  private String m_sJavaDateFormat = ""; //$NON-NLS-1$

  /** Oracle format for date/time string */
  private String m_sOracleDateFormat = ""; //$NON-NLS-1$

  /** number type */
  private int m_iNumberType = DEFAULT_NUM_TYPE;

  /** thousand separator */
  private char m_cThousandSeparator;

  /** decimal separator */
  private char m_cDecimalSeparator;

  /** currency symbol */
  private String m_sCurrencySymbol = DEFAULT_CURRENCY_SYMBOL;

  /** flag to indicate whether the leading zero is to be used or not 0
   *  applies to numbers only */
  private boolean m_bLeadingZero = DEFAULT_LEADING_ZERO;

  /** Number of automatic or forced dec digits */
  private int m_iDecimalDigit;

  /** positive number format type */
  private int m_iPosNumFmt = DEFAULT_POS_NUM_FMT;

  /** negative number format type */
  private int m_iNegNumFmt = DEFAULT_NEG_NUM_FMT;

  /** positive currency format type */
  private int m_iPosCurFmt = DEFAULT_POS_CUR_FMT;

  /** negative currency format type */
  private int m_iNegCurFmt = DEFAULT_NEG_CUR_FMT;

  /** scale factor type */
  private int m_iScaleFactor = DEFAULT_SCALE_FACTOR;

  /** Scale Factor Exponent  as 10^x */
  private int m_nScaleFactorExponent = DEFAULT_SCALE_FACTOR_EXPONENT;
  
  /** scale down thousands */
  private String m_sScaleDownThousands = DEFAULT_SCALE_DOWN_THOUSANDS_STRING;

  /** scale down millions */
  private String m_sScaleDownMillions = DEFAULT_SCALE_DOWN_MILLIONS_STRING;

  /** scale down billions */
  private String m_sScaleDownBillions = DEFAULT_SCALE_DOWN_BILLIONS_STRING;

  /** scale down trillions */
  private String m_sScaleDownTrillions = DEFAULT_SCALE_DOWN_TRILLIONS_STRING;

  /** scale down quadrillions */
  private String m_sScaleDownQuadrillions = DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING;

  /** formatUsedFlags is used to keep track of which format settings
   *  have been used by the user.  For example, if the user sets the
   *  decimalDigit to 3 (or calls setDecimalDigit(3)) then we set the bit
   *  for DECIMAL_DIGIT_BIT to true and in the formatSetting function we
   *  can check to see if we should use the default or not */
  protected BitSet m_formatUsedFlags;

  private NumberFormat m_oNumberInstance = null;

  private NumberFormat m_oCurrencyInstance = null;

  private NumberFormat m_oPercentInstance = null;

  private SimpleDateFormat m_oJavaDateInstance = null;
  
  private OracleDateFormat m_oOracleDateInstance = null;

  private String m_oCurrencySymbol = null;

  /** Hashtable for number format instance used for default locale */
  private static Hashtable m_hDefNumberInstances = new Hashtable();

  /** Hashtable for currency format instance used for default locale */
  private static Hashtable m_hDefCurrencyInstances = new Hashtable();

  /** Hashtable for percent format instance used for default locale */
  private static Hashtable m_hDefPercentInstances = new Hashtable();

  /** Hashtable for java date format used for default locale */
  private static Hashtable m_hDefJavaDateInstances = new Hashtable();

  /** Hashtable for oracle date format used for default locale */
  private static Hashtable m_hDefOracleDateInstances = new Hashtable();
  
  private Locale m_locale = null;

  /** ErrorHandler for handling any error */
  private ErrorHandler m_eh = null;

  private static final String m_method_dateToString = "DateToString";
  private static final String m_method_timeToString = "TimeToString";
  private static final String m_method_timestampToString = "TimestampToString";
  private static final String m_method_stringToDate = "StringToDate";
  private static final String m_method_stringToTime = "StringToTime";
  private static final String m_method_stringToTimestamp = "StringToTimestamp";
  private static final String m_method_stringToObject = "StringToObject";
  private static final String m_method_setScaleFactor = "setScaleFactor";
  private static final String m_method_setCurrencySymbol = "setCurrencySymbol";
  private static final String m_method_setJavaDateFormat = "setJavaDateFormat";
  private static final String m_method_setOracleDateFormat = "setOracleDateFormat";
  private static final String m_method_setScaleDownBillions = "setScaleDownBillions";
  private static final String m_method_setScaleDownMillions = "setScaleDownMillions";
  private static final String m_method_setScaleDownQuadrillions = "setScaleDownQuadrillions";
  private static final String m_method_setScaleDownThousands = "setScaleDownThousands";
  private static final String m_method_setScaleDownTrillions = "setScaleDownTrillions";
  
  /**
   * The initial value 0 equals OEO_PATTERN_STR, not UNKNOWN_PATTERN_STR (-1). A fresh instance
   * therefore reports the OEO pattern kind even though m_strNumberFormatString is still null.
   */
  private int m_nNumberFormatType = 0;
  private String m_strNumberFormatString = null;

  private boolean m_bLeadingTrailingBlanksUsed = false;
  private boolean m_bNegativeAngleBracketsUsed = false;
  private boolean m_bNegativeMinusSpaceUsed = false;
  private boolean m_bLocalizedThousandSeparatorUsed = false;
  private boolean m_bLocalizedDecimalSeparatorUsed = false;
  private boolean m_bPercentUsed = false;
  private boolean m_bISOCurrency = false;
  private boolean m_bISOCurrencyUsed = false;
  
  /** Constructor to create a base <code>BaseViewFormat</code> instance.
   */
  public BaseViewFormat()
  {
    // The chained constructor receives an empty date format and 0 decimal digits. Its separator
    // arguments are replaced just below.
    this ( DEFAULT_NUM_TYPE, ',', '.', DEFAULT_CURRENCY_SYMBOL, DEFAULT_LEADING_ZERO, 0,
        DEFAULT_POS_NUM_FMT, DEFAULT_NEG_NUM_FMT, DEFAULT_POS_CUR_FMT, DEFAULT_NEG_CUR_FMT, DEFAULT_SCALE_FACTOR,
        DEFAULT_SCALE_DOWN_THOUSANDS_STRING, DEFAULT_SCALE_DOWN_MILLIONS_STRING, DEFAULT_SCALE_DOWN_BILLIONS_STRING,
        DEFAULT_SCALE_DOWN_TRILLIONS_STRING, DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING, "");

    // This replaces the ',' and '.' passed to the chained constructor with the grouping and
    // decimal separators from getDefDecimalFormatSymbols(). The two literals only serve as
    // placeholders until these lines run, so code inside the chained constructor sees ',' and '.'
    // rather than the final values.
    m_cThousandSeparator = getDefDecimalFormatSymbols().getGroupingSeparator();
    m_cDecimalSeparator = getDefDecimalFormatSymbols().getDecimalSeparator();

    // make sure that the decimal digits are valid for the max digits of the locale
    if (m_iDecimalDigit > getDefNumberFormatInstance().getMaximumFractionDigits())
    {
      // The decimal digit count is clamped to the fraction-digit range of
      // getDefNumberFormatInstance(). The upper bound is applied first.
      m_iDecimalDigit = getDefNumberFormatInstance().getMaximumFractionDigits();
    }
    // make sure the decimals are valid for the minimum digits of the locale
    if (m_iDecimalDigit < getDefNumberFormatInstance().getMinimumFractionDigits())
    {
      // The lower bound runs last, so it wins if the two bounds conflict. The chained constructor
      // is passed 0 digits, so normally only this check can change the value. For example, a
      // minimum of 2 fraction digits raises 0 to 2.
      m_iDecimalDigit = getDefNumberFormatInstance().getMinimumFractionDigits();
    }
  }

}
