package oracle.dss.util.format;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import oracle.dss.rules.Mergeable;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;
import oracle.dss.util.format.dateFormat.OracleDateFormat;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This class holds number, currency, percent and date display settings, each with a default. The
 * public int codes for each setting are bounded by MIN_* and MAX_* constants. Which settings were
 * set explicitly is recorded in m_formatUsedFlags, using the private *_BIT positions.
 *
 * Implements MergeableXML. getXML writes a property only when it is forced by includeAll, marked
 * as used, or differs from its default, so a default-valued format serializes to nothing.
 *
 * Holds number, currency, scale and date format settings. Each setting has a used flag, and only
 * settings whose flag is set are copied by merge or counted by isAnythingOverridden.
 *
 * Holds number, currency, scale and date format settings. Each setter also sets a bit in
 * m_formatUsedFlags, so callers can tell which settings were given explicitly and which are still
 * defaults.
 *
 * Holds the number and date settings used to format values to text and parse them back. Every
 * property that can come from the locale has a bit in m_formatUsedFlags, and setLocale only
 * overwrites properties whose bit is clear. The bits are: number type 0, thousand separator 1,
 * positive number format 6, positive currency format 8, scale factor 10, and scale-down thousands
 * through quadrillions 11 to 15.
 *
 * Reads two kinds of format string into the format settings: the ';'-separated form in
 * initNumberFormatOEO and the digit mask in initNumberFormatOracle.
 *
 * Holds number format settings and applies them to a DecimalFormat, or writes them as OEO or
 * Oracle format strings.
 */
public class BaseViewFormat implements MergeableXML
{
  protected static final boolean DEBUG = false;

  /**
   * The numeric defaults are all 0, the first code of each range, so a fresh format is general
   * rather than currency or percent, shows no positive sign, puts the currency symbol before the
   * number and has negative code 0, the parenthesis form.
   */
  public static final int DEFAULT_NUM_TYPE       = 0;
  /**
   * getXML compares the currency symbol against a literal "$", not this constant, and writes it
   * whenever they differ; after setLocale fills in another locale's symbol, the symbol is
   * serialized even though its used bit is clear.
   */
  public static final String DEFAULT_CURRENCY_SYMBOL  = "$";
  public static final boolean DEFAULT_LEADING_ZERO   = true;
  public static final int DEFAULT_POS_NUM_FMT    = 0;
  public static final int DEFAULT_NEG_NUM_FMT    = 0;
  public static final int DEFAULT_POS_CUR_FMT    = 0;
  public static final int DEFAULT_NEG_CUR_FMT    = 0;
  public static final int DEFAULT_SCALE_FACTOR   = 0;
  /**
   * With SCALEFACTOR_BASE_10, an exponent of 0 makes getScaleValue return 1, so values are neither
   * divided nor multiplied.
   */
  public static final int DEFAULT_SCALE_FACTOR_EXPONENT   = 0; // default is 0
  /**
   * The same bundle name is spelled out again in setLocale, which reads the K, M, B, T and Q keys
   * from it for each scale-down string that is not flagged.
   */
  private static final String m_UtilBundle = "oracle.dss.util.resource.UtilBundle";
  /**
   * These five defaults are read from the resource bundle when the class is initialized, so they
   * follow the default locale at that moment. A missing bundle or key throws
   * MissingResourceException there, and the class then fails to initialize. Every later use of the
   * class fails with it.
   *
   * Constant String that contains the default string to append to numbers
   * scaled down by thousands.
   */
  public static final String DEFAULT_SCALE_DOWN_THOUSANDS_STRING = ResourceBundle.getBundle(m_UtilBundle).getString("K");
  /**
   * Constant String that contains the default string to append to numbers
   * scaled down by millions.
   */
  public static final String DEFAULT_SCALE_DOWN_MILLIONS_STRING = ResourceBundle.getBundle(m_UtilBundle).getString("M");
  /**
   * Constant String that contains the default string to append to numbers
   * scaled down by billions.
   */
  public static final String DEFAULT_SCALE_DOWN_BILLIONS_STRING = ResourceBundle.getBundle(m_UtilBundle).getString("B");
  /**
   * getXML tests the scale-down strings against the literals K, M, B, T and Q rather than against
   * these constants, and setScaleFactorCharacter(true) restores these constants.
   */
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
  /**
   * Code 9 is not assigned; it passes the 1..11 range check in StringToObject, but the switch has
   * no case for it, so 9 yields null without a log entry.
   */
  public static final int DATATYPE_TIME       = 10;
  public static final int DATATYPE_TIMESTAMP  = 11;
  public static final int MAX_DATATYPE = DATATYPE_TIMESTAMP;

  /** NUMTYPE_GENERAL - default value/start index */
  public static final int MIN_NUMTYPE = 0;
  /**
   * getNumberFormatInstance and getDefNumberFormatInstance pick the currency formatter for 1, the
   * percent formatter for 2 and the plain number formatter for every other value, including
   * out-of-range codes stored by the constructor.
   */
  public static final int NUMTYPE_GENERAL       = 0;
  public static final int NUMTYPE_CURRENCY      = 1;
  public static final int NUMTYPE_PERCENT       = 2;
  public static final int MAX_NUMTYPE           = NUMTYPE_PERCENT;

  public static final int MIN_POS_NUMFMT        = 0;
  public static final int POS_NUMFMT_NUM        = 0;
  public static final int POS_NUMFMT_POS_NUM    = 1;
  public static final int POS_NUMFMT_NUM_POS    = 2;
  /**
   * Accepted by setPosNumFmt; setPosNumPrefSuff leaves the formatter's positive prefix and suffix
   * untouched for it, so a prefix built from a digit mask survives.
   */
  public static final int ORACLE_POS_NUM_CONST  = 3;
  public static final int MAX_POS_NUMFMT        = ORACLE_POS_NUM_CONST;

  public static final int MIN_NEG_NUMFMT        = 0;
  public static final int NEG_NUMFMT_OP_NUM_CP  = 0;
  public static final int NEG_NUMFMT_NEG_NUM    = 1;
  public static final int NEG_NUMFMT_NUM_NEG    = 2;
  public static final int NEG_NUMFMT_NUM        = 3;
  /**
   * setNegNumPrefSuff leaves the formatter's negative prefix and suffix untouched for this code;
   * setNegNumFmt accepts 0 to 4 and stores anything else as 0.
   */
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
  /**
   * setPosCurPrefSuff leaves the positive prefix and suffix unchanged for this code; setPosCurFmt
   * stores anything outside 0..12 as 0.
   */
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
  /**
   * setNegCurPrefSuff leaves the negative prefix and suffix unchanged for this code; setNegCurFmt
   * stores anything outside 0..11 as 0.
   */
  public static final int ORACLE_NEG_CUR_CONST  = 11;
  public static final int MAX_NEG_CURFMT        = ORACLE_NEG_CUR_CONST;

  public static final int MIN_SCALEFACTOR       = 0;
  public static final int SCALEFACTOR_NONE      = 0;
  /**
   * Codes 1 to 5 divide by 10^3, 10^6, 10^9, 10^12 and 10^15 in getScaleValue and select the
   * matching scale-down string as the suffix that appendSFString inserts; code 0 neither scales
   * nor adds a suffix.
   */
  public static final int SCALEFACTOR_THOUSANDS = 1;
  public static final int SCALEFACTOR_MILLIONS  = 2;
  public static final int SCALEFACTOR_BILLIONS  = 3;
  public static final int SCALEFACTOR_TRILLIONS = 4;
  public static final int SCALEFACTOR_QUADRILLIONS = 5;
  /**
   * Uses m_nScaleFactorExponent instead of a fixed power and adds no suffix; processScalingToken
   * sets it for V masks, and appendScaleOracle sets it with exponent 2 for the percent type.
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
   * Property ids sent as the first argument of BaseViewFormatCallback.formatChanged; the setters
   * pass the same numbers as literals. Ids 0 to 16 follow the alphabetical order of the names, and
   * the Oracle date pattern and the exponent were added after them as 17 and 18.
   */
  public static final int CURRENCYSYMBOL  = 0;
  /**
   * The Java date pattern reports this id, while the Oracle date pattern reports ORACLEDATEFORMAT.
   */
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
   * One past the highest id, SCALEFACTOR_EXPONENT.
   */
  protected static final int  VIEWFORMAT_END  = 19; // last case statement

  /** These are all the string representations of the constants that will be used internally */
  protected static final String numtype_general = "NUMTYPE_GENERAL";
  /**
   * getXML and setXML write and match these names as literals rather than through these constants,
   * so both sides must keep the same spelling for a value to survive a round trip.
   */
  protected static final String numtype_currency = "NUMTYPE_CURRENCY";
  protected static final String numtype_percent = "NUMTYPE_PERCENT";

  /**
   * Equals the root node name that getXML gives its ObjectNode.
   */
  private static String VIEWFORMAT = "ViewFormat";

  /**
   * The code writes this value as (char)0 or '\0'. As a thousand separator it switches grouping
   * off in setTSeparator, and as a decimal separator it makes setDecimal drop all fraction digits.
   */
  private static final char EMPTY_CHARACTER             = 0;

  /**
   * Bit indexes into m_formatUsedFlags; the is*Used and set*Used methods use the same numbers as
   * literals, so the two lists must agree.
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
  /**
   * Protected, so subclasses can reach the Java date pattern's bit; the other positions are
   * private.
   */
  protected static final int DATE_FORMAT_BIT            = 16;
  private static final int ORACLE_DATE_FORMAT_BIT       = 17;

  /**
   * The constructor and NoBitsSet size their BitSets with the literal 18; a BitSet grows on
   * demand, so bit 19 below still works.
   */
  private static final int NUMBER_OF_FORMAT_BITS        = 18;
  
  /**
   * Marks the scale factor exponent. merge copies the exponent only when the source has this bit,
   * and equals and isAnythingOverridden compare it like the other bits.
   */
  private static final int SCALEFACTOR_EXPONENT_BIT       = 19;   

  protected static final String m_version_2_4_0_6 = "2.4.0.6";
  protected static final String m_version_2_4_0_16 = "2.4.0.16";
  
  /**
   * The callback starts null while m_bUseCallback starts true. The flag being true does not by
   * itself mean a callback is present.
   *
   * callback notified when a format property changes
   */
  protected BaseViewFormatCallback m_vfCallback =null;
  /**
   * Whether set methods go through their callbacks; cleared while merging.
   *
   * Setters notify m_vfCallback only while this is true and a callback is present.
   *
   * should the BaseViewFormat send out notification for format changes
   *
   * The parsers set this to false while they apply settings and set it back to true when they
   * finish.
   */
  protected boolean m_bUseCallback = true;

  /**
   * Names written for the sign and currency placement codes; getXML and setXML use the same text
   * as literals.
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
   * Property names of the serialized form; getXML and setXML use the same text as literals.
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

  /**
   * Names of the boolean Used properties that getXML writes after the values and setXML applies
   * last.
   */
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

  /**
   * These protected constants are the default codes for the integer fields below. All of them
   * are 0, which is also the value getXML treats as "not changed".
   *
   * number type
   */
  protected static final int numberType = DEFAULT_NUM_TYPE;
  /**
   * These match the literals getXML uses to decide whether a separator or symbol differs from its
   * default.
   */
  protected static final char thousandSeparator = ',';
  protected static final char decimalSeparator = '.';
  protected static final boolean leadingZero = DEFAULT_LEADING_ZERO;
  protected static final String currencySymbol = DEFAULT_CURRENCY_SYMBOL;
  protected static final int decimalDigit = 0;
  /**
   * positive number format
   */
  protected static final int posNumFmt = DEFAULT_POS_NUM_FMT;
  /**
   * negative number format
   */
  protected static final int negNumFmt = DEFAULT_NEG_NUM_FMT;
  /**
   * positive Currency format
   */
  protected static final int posCurFmt = DEFAULT_POS_CUR_FMT;
  /**
   * negative Currency format
   */
  protected static final int negCurFmt = DEFAULT_NEG_CUR_FMT;
  protected static final int scaleFactor = DEFAULT_SCALE_FACTOR;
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

  /**
   * number type
   *
   * Starts from the numberType default so a format built without the full constructor reads as
   * general.
   */
  private int m_iNumberType = DEFAULT_NUM_TYPE;

  /** thousand separator */
  private char m_cThousandSeparator;

  /** decimal separator */
  private char m_cDecimalSeparator;

  /** currency symbol */
  private String m_sCurrencySymbol = DEFAULT_CURRENCY_SYMBOL;

  /**
   * flag to indicate whether the leading zero is to be used or not 0
   * applies to numbers only
   *
   * include leading zero
   */
  private boolean m_bLeadingZero = DEFAULT_LEADING_ZERO;

  /**
   * Number of automatic or forced dec digits
   *
   * decimal digits
   */
  private int m_iDecimalDigit;

  /**
   * positive number format type
   *
   * positive numbers patterns
   * by default we do not show positive sign and we do not show parenthesis
   */
  private int m_iPosNumFmt = DEFAULT_POS_NUM_FMT;

  /**
   * negative number format type
   *
   * negative numbers patterns
   *
   * Default 0 puts negatives in parentheses, but only when the negative format is flagged as
   * used.
   */
  private int m_iNegNumFmt = DEFAULT_NEG_NUM_FMT;

  /**
   * positive currency format type
   *
   * positive currency patterns
   * by default we will show the currency sign at the left of the number starting with a number format not within parenthesis
   */
  private int m_iPosCurFmt = DEFAULT_POS_CUR_FMT;

  /**
   * negative currency format type
   *
   * negative currency patterns
   * by default we will show the currency sign at the left of the number starting with a number format within parenthesis
   */
  private int m_iNegCurFmt = DEFAULT_NEG_CUR_FMT;

  /** scale factor type */
  private int m_iScaleFactor = DEFAULT_SCALE_FACTOR;

  /** Scale Factor Exponent  as 10^x */
  private int m_nScaleFactorExponent = DEFAULT_SCALE_FACTOR_EXPONENT;
  
  /**
   * scale down thousands
   *
   * thousand scale down factor
   */
  private String m_sScaleDownThousands = DEFAULT_SCALE_DOWN_THOUSANDS_STRING;

  /**
   * scale down millions
   *
   * million scale down factor
   */
  private String m_sScaleDownMillions = DEFAULT_SCALE_DOWN_MILLIONS_STRING;

  /**
   * scale down billions
   *
   * billion scale down factor
   */
  private String m_sScaleDownBillions = DEFAULT_SCALE_DOWN_BILLIONS_STRING;

  /**
   * scale down trillions
   *
   * trillion scale down factor
   */
  private String m_sScaleDownTrillions = DEFAULT_SCALE_DOWN_TRILLIONS_STRING;

  /**
   * scale down quadrillions
   *
   * quadrillion scale down factor
   */
  private String m_sScaleDownQuadrillions = DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING;

  /**
   * formatUsedFlags is used to keep track of which format settings
   * have been used by the user.  For example, if the user sets the
   * decimalDigit to 3 (or calls setDecimalDigit(3)) then we set the bit
   * for DECIMAL_DIGIT_BIT to true and in the formatSetting function we
   * can check to see if we should use the default or not
   *
   * A set of bitwise flags used to determine, for each format field, whether or not
   * that field has actually been assigned.
   *
   * Bit map: 0 number type, 1 thousand separator, 2 decimal separator, 3 currency symbol, 4
   * leading zero, 5 decimal digit, 6/7 positive/negative number format, 8/9 positive/negative
   * currency format, 10 scale factor, 11-15 scale-down thousands to quadrillions, 16 Java date
   * format, 17 Oracle date format.
   *
   * Default scheme for the format properties is that they are
   * initialized by the Locale, then they can be overwritten by the setter
   * function; the locale can set new values into a property only if
   * the property's corresponding bit is turned off.
   *
   * for a bit set, set the true bits and clear the false bits
   */
  protected BitSet m_formatUsedFlags;

  /**
   * number format object, to be created the first time
   *
   * Holds the last DecimalFormat built by initNumberFormatOracle. A numeric mask stores it here
   * and a currency mask stores it in the next field.
   */
  private NumberFormat m_oNumberInstance = null;

  /**
   * currency format object
   */
  private NumberFormat m_oCurrencyInstance = null;

  /**
   * Percent format object
   */
  private NumberFormat m_oPercentInstance = null;

  /**
   * Java Date format object
   */
  private SimpleDateFormat m_oJavaDateInstance = null;
  
  /**
   * Oracle Date format object
   */
  private OracleDateFormat m_oOracleDateInstance = null;

  /**
   * currency symbol
   */
  private String m_oCurrencySymbol = null;

  /**
   * Hashtable for number format instance used for default locale
   *
   * These caches are keyed by locale and shared by all instances. Per-instance formatters are
   * clones of them, so they must never be edited directly, or one view's settings would leak
   * into every other view using that locale.
   */
  private static Hashtable m_hDefNumberInstances = new Hashtable();

  /** Hashtable for currency format instance used for default locale */
  private static Hashtable m_hDefCurrencyInstances = new Hashtable();

  /** Hashtable for percent format instance used for default locale */
  private static Hashtable m_hDefPercentInstances = new Hashtable();

  /** Hashtable for java date format used for default locale */
  private static Hashtable m_hDefJavaDateInstances = new Hashtable();

  /** Hashtable for oracle date format used for default locale */
  private static Hashtable m_hDefOracleDateInstances = new Hashtable();
  
  /**
   * locale
   */
  private Locale m_locale = null;

  /**
   * ErrorHandler for handling any error
   *
   * Error handler object
   */
  private ErrorHandler m_eh = null;

  /**
   * Method names for error logging; the log calls pass their method names as literals instead.
   */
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
   *
   * Flag for user define number format type.
   */
  private int m_nNumberFormatType = 0;
  /**
   * User defined number format string.
   */
  private String m_strNumberFormatString = null;

  /**
   * Set by an FM token in initNumberFormatOracle. While it is set, every later 9 becomes the
   * optional '#' even after the decimal point, and appendNumberFormatOracle writes FM at the front
   * again.
   */
  private boolean m_bLeadingTrailingBlanksUsed = false;
  /**
   * Set when PR ends a digit mask, which puts "<" and ">" around negatives; appendCharsToUseOracle
   * then writes PR and prefers it over MI when both are set.
   */
  private boolean m_bNegativeAngleBracketsUsed = false;
  /**
   * Set by an MI token, which moves the minus sign after the number; appendCharsToUseOracle writes
   * MI back when PR is not set.
   */
  private boolean m_bNegativeMinusSpaceUsed = false;
  /**
   * Set by a G token; appendNumberFormatOracle then writes G instead of the separator character,
   * so the locale's grouping symbol is used when the mask is read again.
   */
  private boolean m_bLocalizedThousandSeparatorUsed = false;
  /**
   * Set by a D token; appendNumberFormatOracle then writes D instead of an explicit decimal
   * character.
   */
  private boolean m_bLocalizedDecimalSeparatorUsed = false;
  /**
   * Has no bit in m_formatUsedFlags, so clearUsedBits leaves it alone. initNumberFormatOracle
   * resets it at the start, a % in a kind 2 mask sets it, setPercentUsed sets it either way, and
   * appendPercentString inserts "%" into formatted text while it is true.
   */
  private boolean m_bPercentUsed = false;
  /**
   * True after a C token selects the international currency code; getLocaleCurrencySymbol then
   * returns the locale's international symbol, and appendPositiveFormatOracle writes C instead of
   * L. setCurrencySymbol and the L, U and $ tokens reset it.
   */
  private boolean m_bISOCurrency = false;
  /**
   * Set to true by every _setISOCurrency call; merge copies the ISO mode from a source where this
   * is true, and the full constructor clears it after its own setCurrencySymbol call has set it.
   */
  private boolean m_bISOCurrencyUsed = false;

	/**
	 * A bit mask used to initialize the used flags to an initial value of "0" (false).
	 *
	 * Every instance compares against this shared set in isAnythingOverridden, so it must stay
	 * empty. Its capacity of 18 has no effect on equality.
	 *
	 * Never has a bit set, so and-ing with it clears every used flag in clearUsedBits.
	 *
	 * Initialize a BitSet Object with all bits set off
	 */
	private static BitSet NoBitsSet = new BitSet(18);
    static {
        // A new BitSet already has every bit clear, so the set stays empty after this loop.
        for (int i = 0; i < 18; i++)
            NoBitsSet.clear(i);
    }
  
  /** Constructor to create a base <code>BaseViewFormat</code> instance.
   */
  public BaseViewFormat()
  {
    // The full constructor clears every used bit it sets, so all of these values count as defaults
    // that setLocale or later setters may replace.
    this ( DEFAULT_NUM_TYPE, ',', '.', DEFAULT_CURRENCY_SYMBOL, DEFAULT_LEADING_ZERO, 0,
        DEFAULT_POS_NUM_FMT, DEFAULT_NEG_NUM_FMT, DEFAULT_POS_CUR_FMT, DEFAULT_NEG_CUR_FMT, DEFAULT_SCALE_FACTOR,
        DEFAULT_SCALE_DOWN_THOUSANDS_STRING, DEFAULT_SCALE_DOWN_MILLIONS_STRING, DEFAULT_SCALE_DOWN_BILLIONS_STRING,
        DEFAULT_SCALE_DOWN_TRILLIONS_STRING, DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING, "");

    // The separators come from the default formatter for the current number type; m_locale is
    // still null here, so the JVM default locale supplies them.
    m_cThousandSeparator = getDefDecimalFormatSymbols().getGroupingSeparator();
    m_cDecimalSeparator = getDefDecimalFormatSymbols().getDecimalSeparator();

    // make sure that the decimal digits are valid for the max digits of the locale
    if (m_iDecimalDigit > getDefNumberFormatInstance().getMaximumFractionDigits())
    {
      // This path always has the general type, whose default formatter from
      // NumberFormat.getInstance usually allows 0 to 3 fraction digits, so the 0 passed above
      // normally stays 0.
      m_iDecimalDigit = getDefNumberFormatInstance().getMaximumFractionDigits();
    }
    // make sure the decimals are valid for the minimum digits of the locale
    if (m_iDecimalDigit < getDefNumberFormatInstance().getMinimumFractionDigits())
    {
      m_iDecimalDigit = getDefNumberFormatInstance().getMinimumFractionDigits();
    }
  }

	/**
	 * Stores the given values and then clears the used bit of each property it set, so a new
	 * instance has no used bits and isAnythingOverridden returns false. The number type,
	 * separators, leading zero, decimal digits, sign and currency codes and scale factor are
	 * assigned directly, so their setters' range checks do not run and codes are kept as given. No
	 * callback exists yet, so nothing is notified. The Java date pattern is not a parameter and
	 * stays empty.
	 */
	public BaseViewFormat(int iNumberType, char cThousandSeparator, char cDecimalSeparator, String sCurrencySymbol,
				boolean bLeadingZero, int iDecimalDigit, int iPosNumFmt, int iNegNumFmt, int iPosCurFmt, int iNegCurFmt,
				int iScaleFactor, String sScaleDownThousands, String sScaleDownMillions, String sScaleDownBillions,
				String sScaleDownTrillions, String sScaleDownQuadrillions, String oracleDateFormat)
	{
		// Initialize the bit set of "used" flags.
    	m_formatUsedFlags = new BitSet(18);
    	// Initialize all flags to 0 (false).
        m_formatUsedFlags.and(NoBitsSet);

		m_iNumberType = iNumberType;
		m_cThousandSeparator = cThousandSeparator;
		m_cDecimalSeparator = cDecimalSeparator;

		// set currency symbol; its used flag and the ISO currency flag start as false
		setCurrencySymbol(sCurrencySymbol);
		// setCurrencySymbol set bit 3 and, through _setISOCurrency(false), the ISO-used flag; both
		// are reset here. A null symbol is ignored by the setter, with no log because no handler
		// exists yet, leaving "$".
		setCurrencySymbolUsed(false);
		_setISOCurrencyUsed(false);

		m_bLeadingZero = bLeadingZero;
		m_iDecimalDigit = iDecimalDigit;

		m_iPosNumFmt = iPosNumFmt;
		m_iNegNumFmt = iNegNumFmt;
		m_iPosCurFmt = iPosCurFmt;
		m_iNegCurFmt = iNegCurFmt;
		m_iScaleFactor = iScaleFactor;

		// Each scale-down setter ignores null and keeps the bundle default from the field
		// initializer; the used bit is cleared right after, as for the currency symbol.
		setScaleDownThousands(sScaleDownThousands);
		// the used flags start as false
		setScaleDownThousandsUsed(false);

		setScaleDownMillions(sScaleDownMillions);
		setScaleDownMillionsUsed(false);

		setScaleDownBillions(sScaleDownBillions);
		setScaleDownBillionsUsed(false);

		setScaleDownTrillions(sScaleDownTrillions);
		setScaleDownTrillionsUsed(false);

		setScaleDownQuadrillions(sScaleDownQuadrillions);
		setScaleDownQuadrillionsUsed(false);

		// A non-empty pattern is applied to a clone of the shared OracleDateFormat for the default
		// locale; if that object does not hand the same string back, the previous empty pattern is
		// kept.
		setOracleDateFormat(oracleDateFormat);
		setOracleDateFormatUsed(false);
	}

	/**
	 * constructor that initializes local data members from the string passed in
	 * @param sFormat the string that follows the format as defined by subclasses
	 */
	public BaseViewFormat(String sFormat, int iFormatType)
	{
		// call default ctor
		this();

		// initialize with supplied string
		initWithString(sFormat, iFormatType);
	}

        /**
         * Same as getXML(includeAll, false).
         */
        public ObjectNode getXML (boolean includeAll)
        { return getXML(includeAll, false); }
/**
 * Returns a ViewFormat node, or null when nothing was written, so an untouched format adds nothing
 * to its parent. Coded settings are written by name; for example posCurFmt 5 becomes
 * POS_CURFMT_CUR_NUM_POS. After the values, a boolean <name>Used property follows for each set
 * used bit, or for every bit under includeAll.
 */
public ObjectNode getXML (boolean includeAll, boolean compressNames) {
                ObjectNode root = new ObjectNode("ViewFormat");
                boolean hasUsed = false;
                if (includeAll || isNumberTypeUsed()|| getNumberType() != 0) {
                        int type = getNumberType();
                        if (type == 0) {
                                root.addProperty(
                                        "numberType",
                                        "NUMTYPE_GENERAL");
                        } else if (type == 1) {
                                root.addProperty(
                                        "numberType",
                                        "NUMTYPE_CURRENCY");
                        } else if (type == 2) {
                                root.addProperty(
                                        "numberType",
                                        "NUMTYPE_PERCENT");
                        }
                        hasUsed = true;
                }
                if (includeAll || isThousandSeparatorUsed() || ',' != getThousandSeparator()) {
                        root.addProperty("thousandSeparator",  getThousandSeparator());
                        hasUsed = true;
                }
                if (includeAll || isDecimalSeparatorUsed() || '.' != getDecimalSeparator()) {
                        root.addProperty("decimalSeparator",  getDecimalSeparator());
                        hasUsed = true;
                }
                // Because the test includes a comparison with "$", a symbol set by setLocale for
                // another locale is written even while its used bit is clear.
                if (includeAll || isCurrencySymbolUsed() || ! "$".equals(getCurrencySymbol())) {
                        root.addProperty("currencySymbol", getCurrencySymbol());
                        hasUsed = true;
                }
                // Written only when false, flagged or forced, since true is the default.
                if (includeAll || isLeadingZeroUsed() || true != isLeadingZero()) {
                        root.addProperty("leadingZero",  isLeadingZero());
                        hasUsed = true;
                }
                if (includeAll || isDecimalDigitUsed() || 0 != getDecimalDigit() ) {
                        root.addProperty("decimalDigit", getDecimalDigit());
                        hasUsed = true;
                }
                if (includeAll ||isPosNumFmtUsed() || 0 != getPosNumFmt()) {
                        int type = getPosNumFmt();
                        if (type == 0) {
                                root.addProperty(
                                        "posNumFmt",
                                        "POS_NUMFMT_NUM");
                        } else if (type == 1) {
                                root.addProperty(
                                        "posNumFmt",
                                        "POS_NUMFMT_POS_NUM");
                        } else if (type == 2) {
                                root.addProperty(
                                        "posNumFmt",
                                        "POS_NUMFMT_NUM_POS");
                        }
                        hasUsed = true;
                }
                if (includeAll ||isNegNumFmtUsed() || 0 != getNegNumFmt()) {
                        int type = getNegNumFmt();
                        if (type == 0) {
                                root.addProperty(
                                        "negNumFmt",
                                        "NEG_NUMFMT_OP_NUM_CP");
                        } else if (type == 1) {
                                root.addProperty(
                                        "negNumFmt",
                                        "NEG_NUMFMT_NEG_NUM");
                        } else if (type == 2) {
                                root.addProperty(
                                        "negNumFmt",
                                        "NEG_NUMFMT_NUM_NEG");
                        }
                        hasUsed = true;
                }
                // The else-if chain tests some codes out of numeric order, 5 before 4 and 7 before
                // 6, but each code has exactly one name, and setXML maps the same names back to
                // the same numbers.
                if (includeAll ||isPosCurFmtUsed() || 0 != getPosCurFmt()) {
                        int type = getPosCurFmt();
                        if (type == 0) {
                                root.addProperty(
                                        "posCurFmt",
                                        "POS_CURFMT_CUR_NUM");
                        } else if (type == 1) {
                                root.addProperty(
                                        "posCurFmt",
                                        "POS_CURFMT_NUM_CUR");
                        } else if (type == 2) {
                                root.addProperty(
                                        "posCurFmt",
                                        "POS_CURFMT_CUR_SPAC_NUM");
                        } else if (type == 3) {
                                root.addProperty(
                                        "posCurFmt",
                                        "POS_CURFMT_NUM_SPAC_CUR");
                        } else if (type == 5) {
                                root.addProperty(
                                        "posCurFmt",
                                        "POS_CURFMT_CUR_NUM_POS");
                        } else if (type == 4) {
                                root.addProperty(
                                        "posCurFmt",
                                        "POS_CURFMT_POS_CUR_NUM");
                        } else if (type == 7) {
                                root.addProperty(
                                        "posCurFmt",
                                        "POS_CURFMT_NUM_POS_CUR");
                        } else if (type == 6) {
                                root.addProperty(
                                        "posCurFmt",
                                        "POS_CURFMT_POS_NUM_CUR");
                        } else if (type == 9) {
                                root.addProperty(
                                        "posCurFmt",
                                        "POS_CURFMT_POS_NUM_SPAC_CUR");
                        } else if (type == 8) {
                                root.addProperty(
                                        "posCurFmt",
                                        "POS_CURFMT_NUM_CUR_POS");
                        } else if (type == 11) {
                                root.addProperty(
                                        "posCurFmt",
                                        "POS_CURFMT_NUM_SPAC_CUR_POS");
                        } else if (type == 10) {
                                root.addProperty(
                                        "posCurFmt",
                                        "POS_CURFMT_POS_CUR_SPAC_NUM");
                        }
                        hasUsed = true;
                }
                if (includeAll ||isNegCurFmtUsed() || 0 != getNegCurFmt()) {
                        int type = getNegCurFmt();
                        if (type == 0) {
                                root.addProperty(
                                        "negCurFmt",
                                        "NEG_CURFMT_OP_CUR_NUM_CP");
                        } else if (type == 1) {
                                root.addProperty(
                                        "negCurFmt",
                                        "NEG_CURFMT_NEG_CUR_NUM");
                        } else if (type == 2) {
                                root.addProperty(
                                        "negCurFmt",
                                        "NEG_CURFMT_CUR_NEG_NUM");
                        } else if (type == 3) {
                                root.addProperty(
                                        "negCurFmt",
                                        "NEG_CURFMT_CUR_NUM_NEG");
                        } else if (type == 4) {
                                root.addProperty(
                                        "negCurFmt",
                                        "NEG_CURFMT_OP_NUM_CUR_CP");
                        } else if (type == 5) {
                                root.addProperty(
                                        "negCurFmt",
                                        "NEG_CURFMT_NEG_NUM_CUR");
                        } else if (type == 6) {
                                root.addProperty(
                                        "negCurFmt",
                                        "NEG_CURFMT_NUM_NEG_CUR");
                        } else if (type == 7) {
                                root.addProperty(
                                        "negCurFmt",
                                        "NEG_CURFMT_NUM_CUR_NEG");
                        } else if (type == 8) {
                                root.addProperty(
                                        "negCurFmt",
                                        "NEG_CURFMT_NEG_NUM_SPAC_CUR");
                        } else if (type == 9) {
                                root.addProperty(
                                        "negCurFmt",
                                        "NEG_CURFMT_NEG_CUR_SPAC_NUM");
                        } else if (type == 10) {
                                root.addProperty(
                                        "negCurFmt",
                                        "NEG_CURFMT_NUM_SPAC_CUR_NEG");
                        }
                        hasUsed = true;
                }
                if (includeAll ||isScaleFactorUsed() || 0 != getScaleFactor()) {
                        int type = getScaleFactor();
                        if (type == 0) {
                                root.addProperty(
                                        "scaleFactor",
                                        "SCALEFACTOR_NONE");
                        } else if (type == 1) {
                                root.addProperty(
                                        "scaleFactor",
                                        "SCALEFACTOR_THOUSANDS");
                        } else if (type == 2) {
                                root.addProperty(
                                        "scaleFactor",
                                        "SCALEFACTOR_MILLIONS");
                        } else if (type == 3) {
                                root.addProperty(
                                        "scaleFactor",
                                        "SCALEFACTOR_BILLIONS");
                        } else if (type == 4) {
                                root.addProperty(
                                        "scaleFactor",
                                        "SCALEFACTOR_TRILLIONS");
                        } else if (type == 5) {
                                root.addProperty(
                                        "scaleFactor",
                                        "SCALEFACTOR_QUADRILLIONS");
                        }
                        hasUsed = true;
                }
                // Compared with literal letters, so a bundle default is written unless it is
                // exactly K, and likewise for M, B, T and Q below.
                if (includeAll ||isScaleDownThousandsUsed() || ! "K".equals(getScaleDownThousands())) {
                        root.addProperty(
                                "scaleDownThousands",
                                getScaleDownThousands());
                        hasUsed = true;
                }
                if (includeAll ||isScaleDownMillionsUsed() || ! "M".equals(getScaleDownMillions())) {
                        root.addProperty(
                                "scaleDownMillions",
                                getScaleDownMillions());
                        hasUsed = true;
                }
                if (includeAll ||isScaleDownBillionsUsed() || ! "B".equals(getScaleDownBillions())) {
                        root.addProperty(
                                "scaleDownBillions",
                                getScaleDownBillions());
                        hasUsed = true;
                }
                if (includeAll ||isScaleDownTrillionsUsed() || ! "T".equals(getScaleDownTrillions())) {
                        root.addProperty(
                                "scaleDownTrillions",
                                getScaleDownTrillions());
                        hasUsed = true;
                }
                if (includeAll ||isScaleDownQuadrillionsUsed()
				|| ! "Q".equals(getScaleDownQuadrillions())) {
                        root.addProperty(
                                "scaleDownQuadrillions",
                                getScaleDownQuadrillions());
                        hasUsed = true;
                }
                // An empty pattern is the default, so a date pattern is written only when it is
                // set to non-empty text, flagged or forced.
                String javaDate = getJavaDateFormat();
                if (includeAll ||isJavaDateFormatUsed()
				|| ! "".equals(javaDate)) {
				root.addProperty("javaDateFormat",
					getJavaDateFormat());
				hasUsed = true;
                }
                String oracleDate = getOracleDateFormat();
                if (includeAll ||isOracleDateFormatUsed()
				|| ! "".equals(oracleDate)) {
				root.addProperty("oracleDateFormat",
					getOracleDateFormat());
				hasUsed = true;
                }
				// Now add all the "used" flags
				if (includeAll || false != isNumberTypeUsed()) {
					// setXML reads these flags after all the values, so they decide the final used
					// bits on the reading side.
					root.addProperty("numberTypeUsed",
						isNumberTypeUsed());
					hasUsed = true;
				}
				if (includeAll || false != isThousandSeparatorUsed()) {
					root.addProperty("thousandSeparatorUsed",
						isThousandSeparatorUsed());
					hasUsed = true;
				}
				if (includeAll || false != isDecimalSeparatorUsed()) {
					root.addProperty("decimalSeparatorUsed",
						isDecimalSeparatorUsed());
					hasUsed = true;
				}
				if (includeAll || false != isCurrencySymbolUsed()) {
					root.addProperty("currencySymbolUsed",
						isCurrencySymbolUsed());
					hasUsed = true;
				}
				if (includeAll || false != isLeadingZeroUsed()) {
					root.addProperty("leadingZeroUsed",
						isLeadingZeroUsed());
					hasUsed = true;
				}
				if (includeAll || false != isDecimalDigitUsed()) {
					root.addProperty("decimalDigitUsed",
						isDecimalDigitUsed());
					hasUsed = true;
				}
				if (includeAll || false != isPosNumFmtUsed()) {
					root.addProperty("posNumFmtUsed",
						isPosNumFmtUsed());
					hasUsed = true;
				}
				if (includeAll || false != isNegNumFmtUsed()) {
					root.addProperty("negNumFmtUsed",
						isNegNumFmtUsed());
					hasUsed = true;
				}
				if (includeAll || false != isPosCurFmtUsed()) {
					root.addProperty("posCurFmtUsed",
						isPosCurFmtUsed());
					hasUsed = true;
				}
				if (includeAll || false != isNegCurFmtUsed()) {
					root.addProperty("negCurFmtUsed",
						isNegCurFmtUsed());
					hasUsed = true;
				}
				if (includeAll || false != isScaleFactorUsed()) {
					root.addProperty("scaleFactorUsed",
						isScaleFactorUsed());
					hasUsed = true;
				}
				if (includeAll || false != isScaleDownThousandsUsed()) {
					root.addProperty("scaleDownThousandsUsed",
						isScaleDownThousandsUsed());
					hasUsed = true;
				}
				if (includeAll || false != isScaleDownMillionsUsed()) {
					root.addProperty("scaleDownMillionsUsed",
						isScaleDownMillionsUsed());
					hasUsed = true;
				}
				if (includeAll || false != isScaleDownBillionsUsed()) {
					root.addProperty("scaleDownBillionsUsed",
						isScaleDownBillionsUsed());
					hasUsed = true;
				}
				if (includeAll || false != isScaleDownTrillionsUsed()) {
					root.addProperty("scaleDownTrillionsUsed",
						isScaleDownTrillionsUsed());
					hasUsed = true;
				}
				if (includeAll || false != isScaleDownQuadrillionsUsed()) {
					root.addProperty("scaleDownQuadrillionsUsed",
						isScaleDownQuadrillionsUsed());
					hasUsed = true;
				}
				if (includeAll || false != isJavaDateFormatUsed()) {
					root.addProperty("javaDateFormatUsed",
						isJavaDateFormatUsed());
					hasUsed = true;
				}
				if (includeAll || false != isOracleDateFormatUsed()) {
					root.addProperty("oracleDateFormatUsed",
						isOracleDateFormatUsed());
					hasUsed = true;
				}
		return hasUsed ? root : null;
	}

  public boolean setXML (ObjectNode oNode, String sVersion, int nParms)
  {
    // Hold the result for all evaluations
    boolean bResult = true;

    // Versions earlier than 2.4.0.6 store the separators as integers.
    // For versions from 2.4.0.16 on, setting a value keeps its previous
    // used flag, since the used flags are read explicitly afterwards.
    boolean bUsePre406Flags = false;
    boolean bUsePre4016Flags = false;
    // A null or empty version leaves both flags false, so the document is read in the current
    // form.
    if (sVersion != null && !(sVersion.equals("")))
    {
      if (Utility.compareXMLVersions(sVersion, "2.4.0.6") < 0)
        bUsePre406Flags = true;
      if (Utility.compareXMLVersions(sVersion, "2.4.0.16") < 0)
        bUsePre4016Flags = true;
    }

    // numberType
    {
      PropertyNode pNode = oNode.getProperty("numberType");
      if (pNode != null) {
        // The flag is saved before the setter marks it used; for example, with the bit clear,
        // setNumberType(1) sets it and the check below clears it again, unless numberTypeUsed
        // later in the document says true.
        boolean bSave = isNumberTypeUsed();
        String sValue = pNode.getValueAsString();
        if (sValue.equals("NUMTYPE_GENERAL"))
          setNumberType(0);
        else if (sValue.equals("NUMTYPE_CURRENCY"))
          setNumberType(1);
        else if (sValue.equals("NUMTYPE_PERCENT"))
          setNumberType(2);
        if (!bUsePre4016Flags && bSave != isNumberTypeUsed())
          setNumberTypeUsed(bSave);
      }
    }
    
    // thousandSeparator
    {
      PropertyNode pNode = oNode.getProperty("thousandSeparator");
      if (pNode != null) {
        boolean bSave = isThousandSeparatorUsed();
        char cSep;
        // Older documents store the separator as the character's integer code, which the cast
        // turns back into a char.
        if (bUsePre406Flags)
          cSep = (char)pNode.getValueAsInteger();
        else
          cSep = pNode.getValueAsCharacter();
        setThousandSeparator(cSep);
        if (!bUsePre4016Flags && bSave != isThousandSeparatorUsed())
          setThousandSeparatorUsed(bSave);
      }
    }
    
    // decimalSeparator
    {
      PropertyNode pNode = oNode.getProperty("decimalSeparator");
      if (pNode != null) {
        boolean bSave = isDecimalSeparatorUsed();
        char cSep;
        if (bUsePre406Flags)
          cSep = (char)pNode.getValueAsInteger();
        else
          cSep = pNode.getValueAsCharacter();
        setDecimalSeparator(cSep);
        if (!bUsePre4016Flags && bSave != isDecimalSeparatorUsed())
          setDecimalSeparatorUsed(bSave);
      }
    }
    
    // currencySymbol
    {
      PropertyNode pNode = oNode.getProperty("currencySymbol");
      if (pNode != null) {
        boolean bSave = isCurrencySymbolUsed();
        // setCurrencySymbol also switches ISO currency mode off, whatever the format held before.
        setCurrencySymbol(pNode.getValueAsString());
        if (!bUsePre4016Flags && bSave != isCurrencySymbolUsed()) {
          setCurrencySymbolUsed(bSave);
        }
      }
    }
    
    // leadingZero
    {
      PropertyNode pNode = oNode.getProperty("leadingZero");
      if (pNode != null) {
        boolean bSave = isLeadingZeroUsed();
        setLeadingZero(pNode.getValueAsBoolean());
        if (!bUsePre4016Flags && bSave != isLeadingZeroUsed())
          setLeadingZeroUsed(bSave);
      }
    }
    
    // decimalDigit
    {
      PropertyNode pNode = oNode.getProperty("decimalDigit");
      if (pNode != null) {
        boolean bSave = isDecimalDigitUsed();
        setDecimalDigit(pNode.getValueAsInteger());
        if (!bUsePre4016Flags && bSave != isDecimalDigitUsed())
          setDecimalDigitUsed(bSave);
      }
    }
    
    // posNumFmt
    {
      PropertyNode pNode = oNode.getProperty("posNumFmt");
      if (pNode != null) {
        boolean bSave = isPosNumFmtUsed();
        String sValue = pNode.getValueAsString();
        if (sValue.equals("POS_NUMFMT_NUM"))
          setPosNumFmt(0);
        else if (sValue.equals("POS_NUMFMT_POS_NUM"))
          setPosNumFmt(1);
        else if (sValue.equals("POS_NUMFMT_NUM_POS"))
          setPosNumFmt(2);
        if (!bUsePre4016Flags && bSave != isPosNumFmtUsed())
          setPosNumFmtUsed(bSave);
      }
    }
    
    // negNumFmt
    {
      PropertyNode pNode = oNode.getProperty("negNumFmt");
      if (pNode != null) {
        boolean bSave = isNegNumFmtUsed();
        String sValue = pNode.getValueAsString();
        if (sValue.equals("NEG_NUMFMT_OP_NUM_CP"))
          setNegNumFmt(0);
        else if (sValue.equals("NEG_NUMFMT_NEG_NUM"))
          setNegNumFmt(1);
        else if (sValue.equals("NEG_NUMFMT_NUM_NEG"))
          setNegNumFmt(2);
        if (!bUsePre4016Flags && bSave != isNegNumFmtUsed())
          setNegNumFmtUsed(bSave);
      }
    }
    
    // posCurFmt
    {
      PropertyNode pNode = oNode.getProperty("posCurFmt");
      if (pNode != null) {
        boolean bSave = isPosCurFmtUsed();
        String sValue = pNode.getValueAsString();
        if (sValue.equals("POS_CURFMT_CUR_NUM"))
          setPosCurFmt(0);
        else if (sValue.equals("POS_CURFMT_NUM_CUR"))
          setPosCurFmt(1);
        else if (sValue.equals("POS_CURFMT_CUR_SPAC_NUM"))
          setPosCurFmt(2);
        else if (sValue.equals("POS_CURFMT_NUM_SPAC_CUR"))
          setPosCurFmt(3);
        else if (sValue.equals("POS_CURFMT_CUR_NUM_POS"))
          setPosCurFmt(5);
        else if (sValue.equals("POS_CURFMT_POS_CUR_NUM"))
          setPosCurFmt(4);
        else if (sValue.equals("POS_CURFMT_NUM_POS_CUR"))
          setPosCurFmt(7);
        else if (sValue.equals("POS_CURFMT_POS_NUM_CUR"))
          setPosCurFmt(6);
        else if (sValue.equals("POS_CURFMT_POS_NUM_SPAC_CUR"))
          setPosCurFmt(9);
        else if (sValue.equals("POS_CURFMT_NUM_CUR_POS"))
          setPosCurFmt(8);
        else if (sValue.equals("POS_CURFMT_NUM_SPAC_CUR_POS"))
          setPosCurFmt(11);
        else if (sValue.equals("POS_CURFMT_POS_CUR_SPAC_NUM"))
          setPosCurFmt(10);
        if (!bUsePre4016Flags && bSave != isPosCurFmtUsed())
          setPosCurFmtUsed(bSave);
      }
    }
    
    // negCurFmt
    {
      PropertyNode pNode = oNode.getProperty("negCurFmt");
      if (pNode != null) {
        boolean bSave = isNegCurFmtUsed();
        String sValue = pNode.getValueAsString();
        // Names map to 0 through 10. 4 and 5 are swapped relative to the order of the names.
        if (sValue.equals("NEG_CURFMT_OP_CUR_NUM_CP"))
          setNegCurFmt(0);
        else if (sValue.equals("NEG_CURFMT_NEG_CUR_NUM"))
          setNegCurFmt(1);
        else if (sValue.equals("NEG_CURFMT_CUR_NEG_NUM"))
          setNegCurFmt(2);
        else if (sValue.equals("NEG_CURFMT_CUR_NUM_NEG"))
          setNegCurFmt(3);
        else if (sValue.equals("NEG_CURFMT_NEG_NUM_CUR"))
          setNegCurFmt(5);
        else if (sValue.equals("NEG_CURFMT_OP_NUM_CUR_CP"))
          setNegCurFmt(4);
        else if (sValue.equals("NEG_CURFMT_NUM_NEG_CUR"))
          setNegCurFmt(6);
        else if (sValue.equals("NEG_CURFMT_NUM_CUR_NEG"))
          setNegCurFmt(7);
        else if (sValue.equals("NEG_CURFMT_NEG_NUM_SPAC_CUR"))
          setNegCurFmt(8);
        else if (sValue.equals("NEG_CURFMT_NEG_CUR_SPAC_NUM"))
          setNegCurFmt(9);
        else if (sValue.equals("NEG_CURFMT_NUM_SPAC_CUR_NEG"))
          setNegCurFmt(10);
        if (!bUsePre4016Flags && bSave != isNegCurFmtUsed())
          setNegCurFmtUsed(bSave);
      }
    }
    
    // scaleFactor
    {
      PropertyNode pNode = oNode.getProperty("scaleFactor");
      if (pNode != null) {
        boolean bSave = isScaleFactorUsed();
        String sValue = pNode.getValueAsString();
        // Only codes 0 to 5 have names; an unknown name leaves the scale factor and its bit
        // untouched.
        if (sValue.equals("SCALEFACTOR_NONE"))
          setScaleFactor(0);
        else if (sValue.equals("SCALEFACTOR_THOUSANDS"))
          setScaleFactor(1);
        else if (sValue.equals("SCALEFACTOR_MILLIONS"))
          setScaleFactor(2);
        else if (sValue.equals("SCALEFACTOR_BILLIONS"))
          setScaleFactor(3);
        else if (sValue.equals("SCALEFACTOR_TRILLIONS"))
          setScaleFactor(4);
        else if (sValue.equals("SCALEFACTOR_QUADRILLIONS"))
          setScaleFactor(5);
        if (!bUsePre4016Flags && bSave != isScaleFactorUsed())
          setScaleFactorUsed(bSave);
      }
    }
    
    // scaleDownThousands
    {
      PropertyNode pNode = oNode.getProperty("scaleDownThousands");
      if (pNode != null) {
        boolean bSave = isScaleDownThousandsUsed();
        setScaleDownThousands(pNode.getValueAsString());
        if (!bUsePre4016Flags && bSave != isScaleDownThousandsUsed())
          setScaleDownThousandsUsed(bSave);
      }
    }
    
    // scaleDownMillions
    {
      PropertyNode pNode = oNode.getProperty("scaleDownMillions");
      if (pNode != null) {
        boolean bSave = isScaleDownMillionsUsed();
        setScaleDownMillions(pNode.getValueAsString());
        if (!bUsePre4016Flags && bSave != isScaleDownMillionsUsed())
          setScaleDownMillionsUsed(bSave);
      }
    }
    
    // scaleDownBillions
    {
      PropertyNode pNode = oNode.getProperty("scaleDownBillions");
      if (pNode != null) {
        boolean bSave = isScaleDownBillionsUsed();
        setScaleDownBillions(pNode.getValueAsString());
        if (!bUsePre4016Flags && bSave != isScaleDownBillionsUsed())
          setScaleDownBillionsUsed(bSave);
      }
    }
    
    // scaleDownTrillions
    {
      PropertyNode pNode = oNode.getProperty("scaleDownTrillions");
      if (pNode != null) {
        boolean bSave = isScaleDownTrillionsUsed();
        setScaleDownTrillions(pNode.getValueAsString());
        if (!bUsePre4016Flags && bSave != isScaleDownTrillionsUsed())
          setScaleDownTrillionsUsed(bSave);
      }
    }
    
    // scaleDownQuadrillions
    {
      PropertyNode pNode = oNode.getProperty("scaleDownQuadrillions");
      if (pNode != null) {
        boolean bSave = isScaleDownQuadrillionsUsed();
        setScaleDownQuadrillions(pNode.getValueAsString());
        if (!bUsePre4016Flags && bSave != isScaleDownQuadrillionsUsed())
          setScaleDownQuadrillionsUsed(bSave);
      }
    }
    
    // javaDateFormat
    {
      PropertyNode pNode = oNode.getProperty("javaDateFormat");
      if (pNode != null) {
        boolean bSave = isJavaDateFormatUsed();
        if ("1.5.0.5".equals(sVersion))
        {
          String sVal = pNode.getValueAsString();
          if (sVal.equals("NULL"))
            setJavaDateFormat("");
        }
        else
          setJavaDateFormat(pNode.getValueAsString());
        if (!bUsePre4016Flags && bSave != isJavaDateFormatUsed())
          setJavaDateFormatUsed(bSave);
      }
    }

    // oracleDateFormat
    {
      PropertyNode pNode = oNode.getProperty("oracleDateFormat");
      if (pNode != null) {
        boolean bSave = isOracleDateFormatUsed();
        // The OracleDateFormat may refuse the pattern, in which case setOracleDateFormat keeps the
        // old one; the used-bit handling below is the same either way.
        setOracleDateFormat(pNode.getValueAsString());
        if (!bUsePre4016Flags && bSave != isOracleDateFormatUsed())
          setOracleDateFormatUsed(bSave);
      }
    }

    // property: numberTypeUsed
    {
      // Explicit flags override whatever the value blocks left; a flag missing from the document
      // keeps its current state.
      PropertyNode pNode = oNode.getProperty("numberTypeUsed");
      if (pNode!=null) {
        setNumberTypeUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: thousandSeparatorUsed
    {
      PropertyNode pNode = oNode.getProperty("thousandSeparatorUsed");
      if (pNode!=null) {
        setThousandSeparatorUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: decimalSeparatorUsed
    {
      PropertyNode pNode = oNode.getProperty("decimalSeparatorUsed");
      if (pNode!=null) {
        setDecimalSeparatorUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: currencySymbolUsed
    {
      PropertyNode pNode = oNode.getProperty("currencySymbolUsed");
      if (pNode!=null) {
        setCurrencySymbolUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: leadingZeroUsed
    {
      PropertyNode pNode = oNode.getProperty("leadingZeroUsed");
      if (pNode!=null) {
        setLeadingZeroUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: decimalDigitUsed
    {
      PropertyNode pNode = oNode.getProperty("decimalDigitUsed");
      if (pNode!=null) {
        setDecimalDigitUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: posNumFmtUsed
    {
      PropertyNode pNode = oNode.getProperty("posNumFmtUsed");
      if (pNode!=null) {
        setPosNumFmtUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: negNumFmtUsed
    {
      PropertyNode pNode = oNode.getProperty("negNumFmtUsed");
      if (pNode!=null) {
        setNegNumFmtUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: posCurFmtUsed
    {
      PropertyNode pNode = oNode.getProperty("posCurFmtUsed");
      if (pNode!=null) {
        setPosCurFmtUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: negCurFmtUsed
    {
      PropertyNode pNode = oNode.getProperty("negCurFmtUsed");
      if (pNode!=null) {
        setNegCurFmtUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: scaleFactorUsed
    {
      PropertyNode pNode = oNode.getProperty("scaleFactorUsed");
      if (pNode!=null) {
        setScaleFactorUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: scaleDownThousandsUsed
    {
      PropertyNode pNode = oNode.getProperty("scaleDownThousandsUsed");
      if (pNode!=null) {
        setScaleDownThousandsUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: scaleDownMillionsUsed
    {
      PropertyNode pNode = oNode.getProperty("scaleDownMillionsUsed");
      if (pNode!=null) {
        setScaleDownMillionsUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: scaleDownBillionsUsed
    {
      PropertyNode pNode = oNode.getProperty("scaleDownBillionsUsed");
      if (pNode!=null) {
        setScaleDownBillionsUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: scaleDownTrillionsUsed
    {
      PropertyNode pNode = oNode.getProperty("scaleDownTrillionsUsed");
      if (pNode!=null) {
        setScaleDownTrillionsUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: scaleDownQuadrillionsUsed
    {
      PropertyNode pNode = oNode.getProperty("scaleDownQuadrillionsUsed");
      if (pNode!=null) {
        setScaleDownQuadrillionsUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: javaDateFormatUsed
    {
      PropertyNode pNode = oNode.getProperty("javaDateFormatUsed");
      if (pNode!=null) {
        setJavaDateFormatUsed(pNode.getValueAsBoolean());
      }
    }
    
    // property: oracleDateFormatUsed
    {
      PropertyNode pNode = oNode.getProperty("oracleDateFormatUsed");
      if (pNode!=null) {
        setOracleDateFormatUsed(pNode.getValueAsBoolean());
      }
    }
    
    return bResult;
  }

  /**
   * True when any bit in m_formatUsedFlags is set, including the exponent bit 19; percent, ISO
   * currency and the mask flags are separate booleans and are not counted.
   */
  public boolean isAnythingOverridden ()
  {
    return !m_formatUsedFlags.equals(NoBitsSet);
  }

  /**
   * Builds the copy through the full constructor, which clears every used bit; setLocale then
   * fills the unflagged separators, symbol and scale-down strings from the locale, and merge(this)
   * copies back each flagged property, setting its value and bit again. The Java date pattern, its
   * flag and the exponent are then set directly. The callback is not copied, so the copy notifies
   * nobody until setViewFormatCallback is called, and cached formatters are rebuilt on first use
   * unless merge parses a kind 2 mask.
   */
  @Override
  public Object clone()
  {
    BaseViewFormat bvf =
      new BaseViewFormat(m_iNumberType, m_cThousandSeparator,
           m_cDecimalSeparator, m_sCurrencySymbol,
           m_bLeadingZero, m_iDecimalDigit, m_iPosNumFmt,
           m_iNegNumFmt, m_iPosCurFmt, m_iNegCurFmt,
           m_iScaleFactor, m_sScaleDownThousands,
           m_sScaleDownMillions, m_sScaleDownBillions,
           m_sScaleDownTrillions, m_sScaleDownQuadrillions,
           m_sOracleDateFormat);
    bvf.m_locale = m_locale;
    // Runs before merge, so locale values fill only the properties that merge will not overwrite.
    bvf.setLocale(m_locale);
    bvf.merge(this);
    // merge and setLocale ran before the handler was copied, so an error a setter reports during
    // them is not sent to it.
    bvf.m_eh = m_eh;
    // Set after the merge so these values are taken as they are here
    bvf.setJavaDateFormat(m_sJavaDateFormat);
    bvf.setJavaDateFormatUsed(isJavaDateFormatUsed());
    bvf.setScaleFactorExponent(getScaleFactorExponent());
    return bvf;
  }

  /**
   * Copies into this format each property that the source marks used, through the normal setters,
   * so each copied property becomes used here too, while unflagged properties keep this format's
   * values. An argument that is not a BaseViewFormat is ignored. m_bUseCallback is cleared first
   * and set to true at the end, whatever it was before.
   */
  public void merge(Mergeable m)
  {
    BaseViewFormat bvf = null;
    try {
      bvf = (BaseViewFormat)m;
    } catch (ClassCastException cce) {
      return;
    }
    m_bUseCallback = false;
    // A source holding a kind 2 mask has its mask parsed again into this format first; that parse
    // clears this format's used bits and rewrites its settings, and the flagged copies below then
    // override the result.
    if (bvf.getNumberFormatType() == 2 ) {
      String s = bvf.getNumberFormatString();
      initWithString( s, bvf.getNumberFormatType() );
    }

    // Each setter also sets its bit here, so after merge this format's flags are the union of its
    // own and the source's.
    if (bvf.isNumberTypeUsed()) setNumberType(bvf.getNumberType());
    if (bvf.isThousandSeparatorUsed()) setThousandSeparator(bvf.getThousandSeparator());
    if (bvf.isDecimalSeparatorUsed()) setDecimalSeparator(bvf.getDecimalSeparator());
    if (bvf.isCurrencySymbolUsed()) setCurrencySymbol(bvf.getCurrencySymbol());
    if (bvf.isLeadingZeroUsed()) setLeadingZero(bvf.isLeadingZero());
    if (bvf.isDecimalDigitUsed()) setDecimalDigit(bvf.getDecimalDigit());
    if (bvf.isPosNumFmtUsed()) setPosNumFmt(bvf.getPosNumFmt());
    if (bvf.isNegNumFmtUsed()) setNegNumFmt(bvf.getNegNumFmt());
    if (bvf.isPosCurFmtUsed()) setPosCurFmt(bvf.getPosCurFmt());
    if (bvf.isNegCurFmtUsed()) setNegCurFmt(bvf.getNegCurFmt());
    if (bvf.isScaleFactorUsed()) setScaleFactor(bvf.getScaleFactor());
    if (bvf.isScaleDownThousandsUsed()) setScaleDownThousands(bvf.getScaleDownThousands());
    if (bvf.isScaleDownMillionsUsed()) setScaleDownMillions(bvf.getScaleDownMillions());
    if (bvf.isScaleDownBillionsUsed()) setScaleDownBillions(bvf.getScaleDownBillions());
    if (bvf.isScaleDownTrillionsUsed()) setScaleDownTrillions(bvf.getScaleDownTrillions());
    if (bvf.isScaleDownQuadrillionsUsed()) setScaleDownQuadrillions(bvf.getScaleDownQuadrillions());
    if (bvf.isJavaDateFormatUsed()) setJavaDateFormat(bvf.getJavaDateFormat());
    if (bvf.isOracleDateFormatUsed()) setOracleDateFormat(bvf.getOracleDateFormat());
    // Bit 19, checked here, is set only by setScaleFactorExponent.
    if (bvf.isScaleFactorExponentUsed()) setScaleFactorExponent(bvf.getScaleFactorExponent());
    // Percent and angle brackets are copied only when true, so merge can turn them on but not off;
    // the ISO mode is copied, true or false, whenever the source's ISO-used flag is set.
    if (bvf.isPercentUsed()) setPercentUsed(bvf.isPercentUsed());
    if (bvf._isISOCurrencyUsed()) _setISOCurrency(bvf._isISOCurrency());
    if (bvf.isNegativeAngleBracketsUsed()) setNegativeAngleBracketsUsed(bvf.isNegativeAngleBracketsUsed());
    m_bUseCallback = true;
  }

  /**
   * Compares the used bits first and then the values through their getters, so two formats with
   * the same values but different flags are not equal. Percent, ISO currency, the mask booleans,
   * the exponent value, the locale and the number format string are not compared.
   */
  public boolean equals(Object o) {
	if (o == null) 
		return false;

    BaseViewFormat vf;

	try {
	  // Any object that is not a BaseViewFormat fails the cast and compares unequal.
	  vf = (BaseViewFormat)o;
	} catch (ClassCastException e) {
		return false;
	}
	if (!m_formatUsedFlags.equals(vf.m_formatUsedFlags))
		return false;

	if (getNumberType() != vf.getNumberType()) 
		return false;
	
	if (getThousandSeparator() != vf.getThousandSeparator())
		return false;
	        
	if (getDecimalSeparator() != vf.getDecimalSeparator())
		return false;
        
	if (!getCurrencySymbol().equals(vf.getCurrencySymbol()))
		return false;
        
	if (isLeadingZero() != vf.isLeadingZero())
		return false;

	if (getDecimalDigit() != vf.getDecimalDigit())
		return false;

	if (getPosNumFmt() != vf.getPosNumFmt())
		return false;

	if (getNegNumFmt() != vf.getNegNumFmt())
		return false;

	if (getPosCurFmt() != vf.getPosCurFmt())
		return false;

	if (getNegCurFmt() != vf.getNegCurFmt())
		return false;
                    
	if (getScaleFactor() != vf.getScaleFactor())
		return false;
                    
	if (!getScaleDownThousands().equals(vf.getScaleDownThousands()))
		return false;
                            
	if (!getScaleDownMillions().equals(vf.getScaleDownMillions()))
		return false;
                            
	if (!getScaleDownBillions().equals(vf.getScaleDownBillions()))
		return false;
                            
	if (!getScaleDownTrillions().equals(vf.getScaleDownTrillions()))
		return false;
                            
	if (!getScaleDownQuadrillions().equals(vf.getScaleDownQuadrillions()))
		return false;
                    
	if(!getJavaDateFormat().equals(vf.getJavaDateFormat()))
		return false;
                    
	if (!getOracleDateFormat().equals(vf.getOracleDateFormat()))
		return false;
                            
	return true;
  }

  /**
   * Stores the pattern kind and a copy of the pattern only when the parser accepts it. The parser
   * applies settings while it reads, so a rejected mask can still leave this format partly
   * changed, with its used bits already cleared.
   */
  public void initWithString(String sPattern, int iPatternLang){
  	if( validateFormatString(sPattern, iPatternLang)){
		setNumberFormatType(iPatternLang);
		setNumberFormatString(new String(sPattern));
  	}
  }

  /**
   * Applies the pattern to this format rather than only checking it: kind 0 goes to
   * initNumberFormatOEO, which always reports success, kinds 1 and 2 go to initNumberFormatOracle,
   * and any other kind returns false without changes.
   */
  public boolean validateFormatString(String sPattern, int iPatternLang) {
	boolean result = false;
	
	switch (iPatternLang) {
		case 0:
			result = initNumberFormatOEO(sPattern);
			break;
		case 1:
		case 2:
			result = initNumberFormatOracle(sPattern, iPatternLang);
			break;
		default:
			break;
	} // switch
	
	return result;
  }

  /**
   * Clears only m_formatUsedFlags. The values stay, and the percent, ISO currency and mask
   * booleans are separate fields that this leaves as they are.
   */
  public void clearUsedBits(){
  	m_formatUsedFlags.and(NoBitsSet);
  }

  /**
   * Shows only the indexes of the set used bits, e.g. "[VIEW_FORMAT - {0, 5}]" after setNumberType
   * and setDecimalDigit.
   */
  public String toString(){
  	return "[VIEW_FORMAT - "+m_formatUsedFlags.toString()+"]";
  }
	
  /**
   * Gives "true" or "false"; no format settings apply.
   */
  public String BooleanToString(boolean aBoolean) {
    return new Boolean(aBoolean).toString();
  }

  /**
   * Tries the OracleDateFormat first when it holds a pattern and returns its text. If there is no
   * pattern or formatting throws, it falls back to this format's SimpleDateFormat, which uses the
   * locale's short date style unless a Java pattern was set, and if that throws as well, to the
   * shared default SimpleDateFormat. Errors go to the handler when one is present; otherwise a
   * stack trace is printed.
   */
  public String DateToString(Date oDate) {
    String str = "";
	Object obj = null;
	OracleDateFormat dfm = getOracleDateInstance();

	if(dfm.getFormatString()!=""){
		try{
			str = dfm.format(oDate);
			return str;
		}catch (Exception e){
			if(_getErrorHandler()!=null){
				_getErrorHandler().log("fail to format the date to oracle date format",getClass().getName(),"DateToString");
			}else{
				e.printStackTrace();
			}
		}
	}
	
	DateFormat df = getJavaDateInstance();
	try {
		str = df.format(oDate);
	} catch(Exception ex) {
    	if(_getErrorHandler() != null){
    		_getErrorHandler().log("fail to format the date to java date format", getClass().getName(), "DateToString");
    	} else {
    		ex.printStackTrace();
    	} // else
		df = getDefJavaDateInstance();
		str = df.format(oDate);
    } // catch
    return str;
  }

  /**
   * Pushes separators, fixed decimal digits and prefixes and suffixes onto this format's cached
   * formatter for the current number type, formats the value divided by getScaleValue, then
   * inserts the scale suffix after the last digit and a percent sign if percent is on. Only the
   * integer-digit changes below are undone afterwards; the separator, decimal and prefix settings
   * stay on the cached formatter for later calls.
   */
  public String DoubleToString(double aDouble) {
  	NumberFormat nf = getNumberFormatInstance();
  	setTSeparator(nf);
  	setDecimal(nf);

  	int iMinInt = nf.getMinimumIntegerDigits();
  	int iMaxInt = nf.getMaximumIntegerDigits();

  	boolean bPercent = false;

	// Values strictly between -1 and 1 get the leading-zero rule, and for the percent type only
	// those below 0.01 in magnitude: the percent formatter multiplies by 100, so 0.005 is shown as
	// 0.5 while 0.5 is shown as 50. With leading zero off and two decimals, 0.25 in the general
	// type prints as .25.
	if((aDouble < 1 && aDouble > -1) && ((m_iNumberType != 2) || (aDouble <.01 && aDouble > -.01))){
		if(isLeadingZero()){
			nf.setMinimumIntegerDigits(1);
		}else{
			nf.setMinimumIntegerDigits(0);
			nf.setMaximumIntegerDigits(0);
		}
		// Records that the integer digits were changed, so they can be restored after formatting.
		bPercent = true;
	}
	
  	setPrefSuff(nf);

	// E.g. with thousands scaling, 1234567 becomes 1234.567 before formatting; code 6 with
	// exponent -3 gives the same.
	double valueCoefficient = aDouble/getScaleValue();

	// a zero value is formatted once before the result is taken
	if(valueCoefficient ==0){
		nf.format(valueCoefficient);
	}  	
	String result = nf.format(valueCoefficient);

  	if(bPercent){
  		nf.setMinimumIntegerDigits(iMinInt);
  		nf.setMaximumIntegerDigits(iMaxInt);
  	}
  	
  	// The scale suffix goes in first, right after the last digit, and the percent sign is then
  	// placed before the formatter's suffix; e.g. 1500 with thousands scaling, one decimal and
  	// suffix K gives 1.5K.
  	return appendPercentString(appendSFString(result), nf);
  }

  /**
   * Works like DoubleToString, but the scaled value is computed in double and narrowed to float
   * before formatting, and a zero value is not formatted twice.
   */
  public String FloatToString(float aFloat) {
  	NumberFormat nf = getNumberFormatInstance();
  	setTSeparator(nf);
  	setDecimal(nf);

  	int iMinInt = nf.getMinimumIntegerDigits();
  	int iMaxInt = nf.getMaximumIntegerDigits();

  	boolean bPercent = false;
	
	if((aFloat < 1 && aFloat > -1) && ((m_iNumberType != 2) || (aFloat < .01 && aFloat > -.01))){
		if(isLeadingZero()){
			nf.setMinimumIntegerDigits(1);
		}else{
			nf.setMinimumIntegerDigits(0);
			nf.setMaximumIntegerDigits(0);
		}
		bPercent = true;
	}

  	setPrefSuff(nf);    
  	String result= nf.format((float) (aFloat/getScaleValue()));

  	if(bPercent){
  		nf.setMinimumIntegerDigits(iMinInt);
  		nf.setMaximumIntegerDigits(iMaxInt);
  	}
  	
  	return appendPercentString(appendSFString(result), nf);
  }

  /**
   * Same fallback order as DateToString: the OracleDateFormat pattern if there is one, then this
   * format's SimpleDateFormat, then the shared default.
   */
  public String TimeToString(Time aTime) {
    String str = "";
	Object obj = null;
	OracleDateFormat dfm = getOracleDateInstance();

	if(dfm.getFormatString()!=""){
		try {
			str = dfm.format(aTime);
			return str;
		}catch (Exception e){
			if(_getErrorHandler()!=null){
				_getErrorHandler().log("fail to format time to oracle date format",getClass().getName(),"TimeToString");
			}else{
				e.printStackTrace();
			}
		}
	}
    
	DateFormat df = getJavaDateInstance();
	try {
		str = df.format(aTime);
	} catch(Exception ex) {
    	if(_getErrorHandler() != null){
    		_getErrorHandler().log("fail to format time to java date format", getClass().getName(), "TimeToString");
    	} else {
    		ex.printStackTrace();
    	} // else
		df = getDefJavaDateInstance();
		str = df.format(aTime);
    } // catch
    return str;
  }

  /**
   * Same fallback order as DateToString and TimeToString.
   */
  public String TimestampToString(Timestamp aTimestamp) {
    String str = "";
	Object obj = null;
	OracleDateFormat dfm = getOracleDateInstance();

	if(dfm.getFormatString()!=""){
		try {
			str = dfm.format(aTimestamp);
		   return str;
		} catch (Exception e){
			if(_getErrorHandler()!=null){
				_getErrorHandler().log("fail to format the timestamp to oracle date format",getClass().getName(),"TimestampToString");
			}else{
				e.printStackTrace();
			}
		}
	}
	
	DateFormat df = getJavaDateInstance();
	try {
		str = df.format(aTimestamp);
	} catch(Exception ex) {
    	if(_getErrorHandler() != null){
    		_getErrorHandler().log("fail to format the timestamp to java date format", getClass().getName(), "TimestampToString");
    	} else {
    		ex.printStackTrace();
    	} // else
		df = getDefJavaDateInstance();
		str = df.format(aTimestamp);
    } // catch
    return str;
  }

  /**
   * Never null, since setCurrencySymbol ignores null; equals calls equals on the result.
   */
  public String getCurrencySymbol() {
  	return m_sCurrencySymbol;
  }

  public int getDecimalDigit() {
  	return m_iDecimalDigit;
  }

  /**
   * Empty until a Java pattern is set; an empty pattern is the default that getXML omits.
   */
  public String getJavaDateFormat() {
  	return m_sJavaDateFormat;
  }

  public String getOracleDateFormat() {
  	return m_sOracleDateFormat;
  }

  public char getDecimalSeparator() {
  	return m_cDecimalSeparator;
  }

  public boolean isLeadingZero() {
  	return m_bLeadingZero;
  }

  public int getNegCurFmt() {
  	return m_iNegCurFmt;
  }

  public int getNegNumFmt() {
  	return m_iNegNumFmt;
  }

  public int getNumberType() {
  	return m_iNumberType;
  }

  public int getPosCurFmt() {
  	return m_iPosCurFmt;
  }

  public int getPosNumFmt() {
  	return m_iPosNumFmt;
  }

  /**
   * The scale-down getters never return null, since their setters ignore null and setLocale loads
   * bundle strings.
   */
  public String getScaleDownBillions() {
  	return m_sScaleDownBillions;
  }

  public String getScaleDownMillions() {
  	return m_sScaleDownMillions;
  }

  public String getScaleDownQuadrillions() {
  	return m_sScaleDownQuadrillions;
  }

  public String getScaleDownThousands() {
  	return m_sScaleDownThousands;
  }

  public String getScaleDownTrillions() {
  	return m_sScaleDownTrillions;
  }

  public int getScaleFactor() {
  	return m_iScaleFactor;
  }

  public char getThousandSeparator() {
  	return m_cThousandSeparator;
  }
  
  /**
   * Scales with double division and truncates back to int, so with thousands scaling 1999 formats
   * as 1 followed by the thousands suffix. Unlike DoubleToString there is no leading-zero
   * handling.
   */
  public String IntToString(int anInt) {
  	NumberFormat nf = getNumberFormatInstance();
  	setTSeparator(nf);
  	setDecimal(nf);
  	setPrefSuff(nf);
  	return appendPercentString(appendSFString(nf.format((int)(anInt/getScaleValue()))), nf);  	
  }

  /**
   * Bit 3 is set by setCurrencySymbol however it is reached, including $= clauses and L[...]
   * prefixes; processCurrencyToken clears it before looking for L[...], so initNumberFormatOracle
   * can test it right after that call.
   */
  public boolean isCurrencySymbolUsed() {
    return m_formatUsedFlags.get(3);
  }

  public boolean isDecimalDigitUsed() {
    return m_formatUsedFlags.get(5);
  }

  public boolean isOracleDateFormatUsed() {
    return m_formatUsedFlags.get(17);
  }

  public boolean isJavaDateFormatUsed() {
    return m_formatUsedFlags.get(16);
  }

  public boolean isDecimalSeparatorUsed() {
    return m_formatUsedFlags.get(2);
  }

  public boolean isLeadingZeroUsed() {
    return m_formatUsedFlags.get(4);
  }

  public boolean isNegCurFmtUsed() {
    return m_formatUsedFlags.get(9);
  }

  public boolean isNegNumFmtUsed() {
    return m_formatUsedFlags.get(7);
  }

  public boolean isNumberTypeUsed() {
    return m_formatUsedFlags.get(0);
  }

  public boolean isPosCurFmtUsed() {
    return m_formatUsedFlags.get(8);
  }

  public boolean isPosNumFmtUsed() {
    return m_formatUsedFlags.get(6);
  }

  public boolean isScaleDownBillionsUsed() {
    return m_formatUsedFlags.get(13);
  }

  public boolean isScaleDownMillionsUsed() {
    return m_formatUsedFlags.get(12);
  }

  public boolean isScaleDownQuadrillionsUsed() {
    return m_formatUsedFlags.get(15);
  }

  public boolean isScaleDownThousandsUsed() {
    return m_formatUsedFlags.get(11);
  }

  public boolean isScaleDownTrillionsUsed() {
    return m_formatUsedFlags.get(14);
  }

  public boolean isScaleFactorUsed() {
    return m_formatUsedFlags.get(10);
  }

  public boolean isThousandSeparatorUsed() {
    return m_formatUsedFlags.get(1);
  }

  /**
   * Like IntToString, the scaled value is truncated, here to long; e.g. 2500 with thousands
   * scaling formats as 2 plus the suffix.
   */
  public String LongToString(long aLong) {
    NumberFormat nf = getNumberFormatInstance();
  	setTSeparator(nf);
  	setDecimal(nf);
  	setPrefSuff(nf);
  	return appendPercentString(appendSFString(nf.format((long)(aLong/getScaleValue()))),nf);
  }

  /**
   * Dispatches on the runtime type; java.sql.Date, Time and Timestamp are separate subclasses of
   * java.util.Date, so each reaches its own method. A String goes through StringToString and comes
   * back in date form when it parses as a date, other objects use toString with no formatting, and
   * null gives "".
   */
  public String ObjectToString(Object anObject) {
    if (anObject instanceof Boolean)
      return BooleanToString(((Boolean) anObject).booleanValue());
    if (anObject instanceof Double)
      return DoubleToString(((Double) anObject).doubleValue());
    if (anObject instanceof Float)
      return FloatToString(((Float) anObject).floatValue());
    if (anObject instanceof Integer)
      return IntToString(((Integer) anObject).intValue());
    if (anObject instanceof Long)
      return LongToString(((Long) anObject).longValue());
    if (anObject instanceof Short)
      return ShortToString(((Short) anObject).shortValue());
    if (anObject instanceof Date)
      return DateToString((Date) anObject);
	if (anObject instanceof Time)
      return TimeToString((Time) anObject);
    if (anObject instanceof Timestamp)
      return TimestampToString((Timestamp) anObject);
    if (anObject instanceof String)
      return StringToString((String) anObject);
	if (anObject != null)
      return anObject.toString();
    return "";
  }

  /**
   * Null is logged when a handler exists and otherwise ignored. Any other value marks the symbol
   * used and turns ISO currency mode off, which also drops the cached locale symbol when the mode
   * was on.
   */
  public void setCurrencySymbol(String strCurrencySymbol) {
  	if(strCurrencySymbol == null) {
  		if(_getErrorHandler()!=null) {
  			_getErrorHandler().log("invalid Currency Symbol",getClass().toString(),"setCurrencySymbol");
  		} // if
  		return;
  	} // if

  	setCurrencySymbolUsed(true);
    _setISOCurrency(false);

  	if ((m_sCurrencySymbol != strCurrencySymbol)) {
  		String strOldFormat = m_sCurrencySymbol;
  		m_sCurrencySymbol = strCurrencySymbol;
  		if (m_bUseCallback && (m_vfCallback != null))
  			m_vfCallback.formatChanged(0, "CurrencySymbol", strOldFormat, m_sCurrencySymbol);
  	} // if
  }

  /**
   * Changes only bit 3; the stored symbol stays, and getCurrentCurrencySymbol uses the locale's
   * symbol while the bit is clear.
   */
  public void setCurrencySymbolUsed(boolean b) {
        if(b)
            m_formatUsedFlags.set(3);
        else
            m_formatUsedFlags.clear(3);
  }

  /**
   * No range check: the value goes straight to setMinimumFractionDigits and
   * setMaximumFractionDigits in setDecimal on the next format call.
   */
  public void setDecimalDigit(int newDD) {
  	setDecimalDigitUsed(true);
        
  	if ((m_iDecimalDigit != newDD)) {
  		int oldDD = m_iDecimalDigit;
  		m_iDecimalDigit = newDD;
  		if (m_bUseCallback && (m_vfCallback != null))
  			m_vfCallback.formatChanged(2, "DecimalDigit", new Integer(oldDD), new Integer((m_iDecimalDigit)));
  	} // if
  }

  public void setDecimalDigitUsed(boolean b) {
        if(b)
            m_formatUsedFlags.set(5);
        else
            m_formatUsedFlags.clear(5);
  }

  public void setJavaDateFormat(String strSimpleDateFormat) {
  	if (strSimpleDateFormat == null) {
  		if(_getErrorHandler()!=null){
  			_getErrorHandler().log("invalid Java Date Format",getClass().toString(),"setJavaDateFormat");
  		}
  		return;
  	}
  	    
	boolean bFlag = isJavaDateFormatUsed();
  	setJavaDateFormatUsed(true);

  	if (m_sJavaDateFormat != strSimpleDateFormat) {
  		String strOldFormat = m_sJavaDateFormat;
  		m_sJavaDateFormat = strSimpleDateFormat;
		if(strSimpleDateFormat!=null && strSimpleDateFormat.length()>0){
	  		SimpleDateFormat jdf=getJavaDateInstance();
	  		jdf.applyPattern(strSimpleDateFormat);

		}else{
			if(bFlag)
	  		m_oJavaDateInstance = (SimpleDateFormat)getDefJavaDateInstance().clone();
  		}

  		if (m_bUseCallback && (m_vfCallback != null))
  			m_vfCallback.formatChanged(1, "JavaDateFormat", strOldFormat, m_sJavaDateFormat);
  	} // if

  }

  public void setOracleDateFormat(String strSimpleDateFormat) {
  	if (strSimpleDateFormat == null) {
  		if(_getErrorHandler()!=null) {
  			_getErrorHandler().log("invalid Oracle Date Format",getClass().toString(),"setOracleDateFormat");
  		} // if
  		return;
  	} // if
  	
  	boolean bFlag = isOracleDateFormatUsed();
  	setOracleDateFormatUsed(true);

  	if ((m_sOracleDateFormat != strSimpleDateFormat)) {

	  		String strOldFormat = m_sOracleDateFormat;
	  		m_sOracleDateFormat = strSimpleDateFormat;

			if(strSimpleDateFormat!=null && strSimpleDateFormat.length()>0){

				OracleDateFormat odf = getOracleDateInstance();
				odf.setFormatString(strSimpleDateFormat);

	  		// The ODF may have spit it back out if it was invalid.
		  		if (m_sOracleDateFormat != odf.getFormatString()) {
		  			m_sOracleDateFormat = strOldFormat;
		  		} // if
		  		
			}else{
				if(bFlag)
		  	  		m_oOracleDateInstance = (OracleDateFormat)getDefOracleDateInstance().clone();
			}
	  		 if (m_bUseCallback && (m_vfCallback != null))
	  			m_vfCallback.formatChanged(17, "OracleDateFormat", strOldFormat, strSimpleDateFormat);
	  	} // if
  }

  public void setJavaDateFormatUsed(boolean b) {
  	if(b)
  		m_formatUsedFlags.set(16);
  	else
  		m_formatUsedFlags.clear(16);
  }

  public void setOracleDateFormatUsed(boolean b) {
  	if(b)
  		m_formatUsedFlags.set(17);
  	else
  		m_formatUsedFlags.clear(17);
  }

  public void setDecimalSeparator(char dec) {
  	setDecimalSeparatorUsed(true);
  	if ((m_cDecimalSeparator != dec)) {
  		char oldDec = m_cDecimalSeparator;
  		m_cDecimalSeparator = dec;
  		if (m_bUseCallback && (m_vfCallback != null))
  			m_vfCallback.formatChanged(3, "DecimalSeparator", new Character(oldDec), new Character(m_cDecimalSeparator));  		
  	} // if
  }

  public void setDecimalSeparatorUsed(boolean b) {
  	if(b)
  		m_formatUsedFlags.set(2);
  	else
  		m_formatUsedFlags.clear(2);
  }

  public void setLeadingZero(boolean lead) {
  	setLeadingZeroUsed(true);
  	if ((m_bLeadingZero != lead)) {
  		boolean oldLead = m_bLeadingZero;
  		m_bLeadingZero = lead;
  		if (m_bUseCallback && (m_vfCallback != null))
  			m_vfCallback.formatChanged(4, "LeadingZero", new Boolean(oldLead), new Boolean(m_bLeadingZero));  		
  	} // if
  }
    
  public void setLeadingZeroUsed(boolean b) {
  	if(b)
  		m_formatUsedFlags.set(4);
  	else
  		m_formatUsedFlags.clear(4);
  }
    
  public void setNegCurFmt(int newNjf) {
  	setNegCurFmtUsed(true);
  	if ((m_iNegCurFmt != newNjf)) {
  		int oldNjf = m_iNegCurFmt;
        
  		if ((newNjf <= 11 && newNjf >= 0))
  			m_iNegCurFmt = newNjf;
  		else
  			m_iNegCurFmt = 0;
            
  		if (m_bUseCallback && (m_vfCallback != null))
  			m_vfCallback.formatChanged(5, "NegCurFmt", new Integer(oldNjf), new Integer(newNjf));  			
  	} // if
  }

  public void setNegCurFmtUsed(boolean b) {
  	if(b)
  		m_formatUsedFlags.set(9);
  	else
  		m_formatUsedFlags.clear(9);
  }

  public void setNegNumFmt(int newNjf) {
  	setNegNumFmtUsed(true);
  	if ((m_iNegNumFmt != newNjf)) {
  		int oldNjf = m_iNegNumFmt;
        
  		if ((newNjf <= 4 && newNjf >= 0)) 
  			m_iNegNumFmt = newNjf;
  		else
  			m_iNegNumFmt = 0;
            
  		if (m_bUseCallback && (m_vfCallback != null))
  			m_vfCallback.formatChanged(6, "NegNumFmt", new Integer(oldNjf), new Integer(newNjf));  			
  	} // if
  }
    
  public void setNegNumFmtUsed(boolean b) {
  	if(b)
  		m_formatUsedFlags.set(7);
  	else
  		m_formatUsedFlags.clear(7);
  }

  /**
   * Set the type of number to format. 
   * @param type the number type desired: 0 (decimal), 1 (integer) or 2 (percent);
   *        any other value selects decimal.
   */
  public void setNumberType(int type)
  { 
    setNumberTypeUsed(true);

    if (m_iNumberType != type ) 
    {
       int old = m_iNumberType;
       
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
        if(_getErrorHandler()!= null)
          _getErrorHandler().log("invalid value for ScaleDownBillions", 
                          getClass().toString(), 
                          "setScaleDownBillions");
        return;  
      }

      setScaleDownBillionsUsed(true);

      if (m_sScaleDownBillions != c )
      {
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
      boolean used = isScaleFactorUsed();
      setScaleFactorUsed(true);

      if (m_iScaleFactor != scaleFactor || !used)
      {
           int old =  m_iScaleFactor;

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

    double ds = ((double) s) / getScaleValue();
    String format = nf.format((short) ds);
    format = appendSFString(format);
    format = appendPercentString(format, nf);

    return format;

  }

  public Boolean StringToBoolean(String s) 
  {
    return new Boolean(s);
  }

  public java.sql.Date StringToDate(String s) 
  {
    java.sql.Date da = null;
    try
    {
      OracleDateFormat of = getOracleDateInstance();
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
    String stNew = removeSFString(s);
    NumberFormat nf = getNumberFormatInstance();
    dbRet = (nf.parse(stNew)).doubleValue() * getScaleValue();    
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
    nRet = (int)( nf.parse(stNew).intValue()*getScaleValue() ) ;        
    return nRet;
  }

  public long StringToLong(String s) throws ParseException
  {
    long lnRet = 0;
    String stNew = removeSFString(s);
    NumberFormat nf = getNumberFormatInstance();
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
    nRet = (int)( nf.parse(stNew).shortValue()*getScaleValue() ) ;        
    return (short)nRet;
  }

  public String StringToString(String s) 
  {
   String stRet = "";
   // The text is parsed as a date and returned in java.sql.Date form, yyyy-mm-dd, so any time of
   // day is dropped. Text that does not parse as a date is returned as given.
   java.sql.Date da = StringToDate(s);
   stRet = (da != null) ? da.toString() : s;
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

      if(m_oOracleDateInstance != null ) 
      {
        m_oOracleDateInstance.setErrorHandler(m_eh);
      }

  }

 public String getNumberFormatString(int type)
  {
      
      String sTmp    = null;   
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
      boolean used = isScaleFactorExponentUsed();
      setScaleFactorExponentUsed(true);

      if (m_nScaleFactorExponent != exponent || !used)
      {
          int old = m_nScaleFactorExponent;
          m_nScaleFactorExponent = exponent;

          if (m_bUseCallback && m_vfCallback != null)
          {  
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

  /**
   * Set properties from the supplied OEO format string
   *
   */
  private boolean initNumberFormatOEO(String sBaseFormat) {
    // turn off callback for setters
    m_bUseCallback = false;
    clearUsedBits();
    StringTokenizer st = new StringTokenizer(sBaseFormat, ";", true);
    try {
      String sToken = st.nextToken().trim();
      if (!sToken.equals(";")) {
        initNumberFormat(sToken);
        sToken = st.nextToken();
        if (!sToken.equals(";")) {
          throw new NoSuchElementException();
        }
      }
      sToken = st.nextToken().trim();
      if (!sToken.equals(";")) {
        initPositiveFormat(sToken);
        sToken = st.nextToken();
        if (!sToken.equals(";")) {
          throw new NoSuchElementException();
        }
      }
      sToken = st.nextToken().trim();
      if (!sToken.equals(";")) {
        initNegativeFormat(sToken);
        sToken = st.nextToken();
        if (!sToken.equals(";")) {
          throw new NoSuchElementException();
        }
      }

      sToken = st.nextToken().trim();
      if (sToken.equals(";")) {
        sToken = st.nextToken();
      }

      if (isCharsToUseClause(sToken)) {
        initScaleClause(initCharsToUse(sToken, st));
      }
      else {
        initScaleClause(sToken);
        initCharsToUse(sToken, st);
      }
    }
    catch (java.util.NoSuchElementException nsee) {
      // ignore, parsing simply stops at the end of the string
    }
    m_bUseCallback = true;
    return true;
  }

  // map a power-of-ten exponent to a scale factor setting
  private void initScaleFactor(int iScaleFactor) {
    switch (iScaleFactor) {
      case -15:
        setScaleFactor(5);
        break;
      case -12:
        setScaleFactor(4);
        break;
      case -9:
        setScaleFactor(3);
        break;
      case -6:
        setScaleFactor(2);
        break;
      case -3:
        setScaleFactor(1);
        break;
      case 0:
        setScaleFactor(0);
        break;
      default:
        break;
    }
  }

  /**
   * Set scale factor.
   */
  private String processScalingToken(String sCurrentFormat, int iFormatType) throws ParseException {
    // get dynamic scale factor
    int iFactor = 0;
    int iScaling = 0;
    boolean bSetScalingFactor = false;

    if ((sCurrentFormat != null) && (sCurrentFormat.length() > 0)) {
      if (sCurrentFormat.startsWith("VC-")) {
        if (iFormatType != 2) {
          return sCurrentFormat;
        }
        iFactor = -1;
        sCurrentFormat = sCurrentFormat.substring(3);
        bSetScalingFactor = true;
      }
      else if (sCurrentFormat.startsWith("V-")) {
        if (iFormatType != 2) {
          return sCurrentFormat;
        }
        iFactor = -1;
        sCurrentFormat = sCurrentFormat.substring(2);
      }
      else if (sCurrentFormat.startsWith("V")) {
        if (iFormatType == 2 || iFormatType == 1) {
          iFactor = 1;
          sCurrentFormat = sCurrentFormat.substring(1);
        }
        else {
          return sCurrentFormat;
        }
      }
      else {
        return sCurrentFormat;
      }
    }

    if (iFactor != 0) {
      int iExponent = 0;
      String sTemp = sCurrentFormat;
      while (iExponent < sTemp.length()
          && (sTemp.charAt(iExponent) == '0' || sTemp.charAt(iExponent) == '9' || sTemp.charAt(iExponent) == '*')) {
        iExponent++;
        sCurrentFormat = sCurrentFormat.substring(1);
      }
      iScaling = iFactor * iExponent;
    }
    int iScaleFactor = iScaling;

    // set current scaling variables

    setScaleFactorExponent(iScaleFactor);
    setScaleFactor(6);

    if (bSetScalingFactor) {
      initScaleFactor(iScaleFactor);
    }
    return sCurrentFormat;
  }

  /**
   * Set local currency format.
   */
  private String processCurrencyToken(String sCurrentFormat, int iFormatType) throws ParseException {
    String sCurrency = null;

    if (iFormatType != 2) {
      return sCurrentFormat;
    }

    setCurrencySymbolUsed(false);
    if ((sCurrentFormat != null) && (sCurrentFormat.length() > 0) && (sCurrentFormat.startsWith("L["))) {
      sCurrentFormat = sCurrentFormat.substring(2);
      int iPos = sCurrentFormat.indexOf("]");
      if (iPos > 0) {
        sCurrency = sCurrentFormat.substring(0, iPos);
        setCurrencySymbol(sCurrency);
        sCurrentFormat = sCurrentFormat.substring(sCurrency.length() + 1);
      }
      else {
        throw new ParseException(sCurrentFormat, 0);
      }
    }
    return sCurrentFormat;
  }

  /**
   * Parse % sign and mark percent as used.
   */
  private String processPercentToken(String sCurrentFormat, int iFormatType) throws ParseException {
    if (iFormatType != 2) {
      return sCurrentFormat;
    }

    if ((sCurrentFormat != null) && (sCurrentFormat.length() > 0) && (sCurrentFormat.startsWith("%"))) {
      sCurrentFormat = sCurrentFormat.substring(1);
      setPercentUsed(true);
    }
    return sCurrentFormat;
  }

  /**
   * Strip enclosing parentheses from the format.
   */
  private String processParenToken(String sCurrentFormat, int iFormatType) throws ParseException {
    if (iFormatType != 2) {
      return sCurrentFormat;
    }

    if ((sCurrentFormat != null) && (sCurrentFormat.length() > 0) && (sCurrentFormat.startsWith("("))) {
      sCurrentFormat = sCurrentFormat.substring(1);
      int iPos = sCurrentFormat.indexOf(")");
      if (iPos > 0) {
        if (iPos == sCurrentFormat.length() - 1) {
          sCurrentFormat = sCurrentFormat.substring(0, iPos);
        }
        else {
          throw new ParseException(sCurrentFormat, 0);
        }
      }
      else {
        throw new ParseException(sCurrentFormat, 0);
      }
    }
    return sCurrentFormat;
  }

  private boolean initNumberFormatOracle(String sBaseFormat, int iFormatType) {
    // turn off callback for setters
    m_bUseCallback = false;
    clearUsedBits();
    setLeadingTrailingBlanksUsed(false);
    setNegativeAngleBracketsUsed(false);
    setNegativeMinusSpaceUsed(false);
    setLocalizedThousandSeparatorUsed(false);
    setLocalizedDecimalSeparatorUsed(false);
    setPercentUsed(false);
    setScaleFactor(0);

    String sCurrentFormat = sBaseFormat;
    String sNonCurDecimalPattern = "";
    String sPositivePrefix = " ";
    String sNegativePrefix = "-";
    String sPositiveSuffix = "";
    String sNegativeSuffix = "";
    String sSeparator = ";";
    boolean bFoundDecimal = false;
    boolean bFoundDollar = false;
    boolean bFoundISOCur = false;
    boolean bFoundLeadingZero = false;

    setNumberType(0);
    String sValidToken = ", . $ 0 9 B VC- C D EEEE FM G L[ L MI PR RN rn TM U V- V X % ( S";
    String sToken;

    while (sCurrentFormat.length() > 0) {
      StringTokenizer st = new StringTokenizer(sValidToken);
      while (st.hasMoreTokens()) {
        // get next token to try
        sToken = st.nextToken();
        if (sToken.compareTo(",") == 0 || sToken.compareTo("G") == 0) {
          if (sCurrentFormat.length() == 0) {
            break;
          }
          if (sCurrentFormat.substring(0, 1).compareTo(sToken) == 0) {
            if (sNonCurDecimalPattern.length() == 0) {
              return false;
            }
            sNonCurDecimalPattern += ",";

            if (sToken.compareTo("G") == 0) {
              setLocalizedThousandSeparatorUsed(true);
            }
            else {
              setThousandSeparator(',');
            }
            sCurrentFormat = sCurrentFormat.substring(1);
            break;
          }
        }
        else if (sToken.compareTo(".") == 0 || sToken.compareTo("D") == 0) {
          if (sCurrentFormat.length() == 0) {
            break;
          }
          if (sCurrentFormat.substring(0, 1).compareTo(sToken) == 0) {
            sNonCurDecimalPattern += ".";

            if (sToken.compareTo("D") == 0) {
              setLocalizedDecimalSeparatorUsed(true);
            }
            else {
              setDecimalSeparator('.');
            }
            sCurrentFormat = sCurrentFormat.substring(1);
            bFoundDecimal = true;
            break;
          }
        }
        else if (sToken.compareTo("$") == 0) {
          if (sCurrentFormat.length() == 0) {
            break;
          }
          if (sCurrentFormat.substring(0, 1).compareTo(sToken) == 0) {
            sPositivePrefix = sPositivePrefix + sToken;
            sNegativePrefix = sNegativePrefix + sToken;
            bFoundDollar = true;

            _setISOCurrency(false);
            sCurrentFormat = sCurrentFormat.substring(1);
            break;
          }
        }
        else if (sToken.compareTo("0") == 0) {
          if (sCurrentFormat.length() == 0) {
            break;
          }
          if (sCurrentFormat.substring(0, 1).compareTo(sToken) == 0) {
            sNonCurDecimalPattern += sToken;
            if (!bFoundDecimal) {
              bFoundLeadingZero = true;
            }
            sCurrentFormat = sCurrentFormat.substring(1);
            break;
          }
        }
        else if (sToken.compareTo("9") == 0) {
          if (sCurrentFormat.length() == 0) {
            break;
          }
          if (sCurrentFormat.substring(0, 1).compareTo(sToken) == 0) {
            if (!bFoundDecimal || isLeadingTrailingBlanksUsed()) { // leading
              sNonCurDecimalPattern += "#";
            }
            else {
              sNonCurDecimalPattern += "0";
            }
            sCurrentFormat = sCurrentFormat.substring(1);
            break;
          }
        }
        else if (sToken.compareTo("B") == 0) {
          if (sCurrentFormat.length() == 0) {
            break;
          }
          if (sCurrentFormat.substring(0, 1).compareTo(sToken) == 0) {
            sCurrentFormat = sCurrentFormat.substring(1);
            break;
          }
        }
        else if ((sToken.compareTo("L") == 0 || sToken.compareTo("U") == 0)) {
          if (sCurrentFormat.length() == 0) {
            break;
          }
          if (sCurrentFormat.substring(0, 1).compareTo(sToken) == 0) {
            sNonCurDecimalPattern += "\u00A4";
            bFoundISOCur = true;
            _setISOCurrency(false);
            sCurrentFormat = sCurrentFormat.substring(1);
            break;
          }
        }
        else if (sToken.compareTo("C") == 0) {
          if (sCurrentFormat.length() == 0) {
            break;
          }
          if (sCurrentFormat.substring(0, 1).compareTo(sToken) == 0) {
            sNonCurDecimalPattern += "\u00A4";
            bFoundISOCur = true;
            _setISOCurrency(true);
            sCurrentFormat = sCurrentFormat.substring(1);
            break;
          }
        }
        else if (sToken.compareTo("L[") == 0) {
          try {
            sCurrentFormat = processCurrencyToken(sCurrentFormat, iFormatType);
            if (isCurrencySymbolUsed()) {
              sPositivePrefix = sPositivePrefix + "$";
              sNegativePrefix = sNegativePrefix + "$";

              bFoundDollar = true;
              _setISOCurrency(false);
              break;
            }
          }
          catch (ParseException pe) {
            return false;
          }
        }
        else if (sToken.compareTo("(") == 0) {
          try {
            String sTempExponent = processParenToken(sCurrentFormat, iFormatType);
            if (!sTempExponent.equals(sCurrentFormat)) {
              sNegativePrefix = "(";
              sNegativeSuffix = ")";
              sPositiveSuffix = " ";
              sCurrentFormat =  sTempExponent;
              break;
            }
          }
          catch (ParseException pe) {
            return false;
          }
        }
        else if (sToken.compareTo("EEEE") == 0) {
          if (sCurrentFormat.length() >= 4 && sCurrentFormat.substring(0, 4).compareTo(sToken) == 0) {
            sCurrentFormat = sCurrentFormat.substring(4);
            break;
          }
        }
        else if (sToken.compareTo("FM") == 0) {
          if (sCurrentFormat.length() >= 2 && sCurrentFormat.substring(0, 2).compareTo(sToken) == 0) {
            sPositivePrefix = sPositivePrefix.trim();
            sCurrentFormat = sCurrentFormat.substring(2);
            setLeadingTrailingBlanksUsed(true);
            break;
          }
        }
        else if (sToken.compareTo("MI") == 0) {
          if (sCurrentFormat.length() >= 2 && sCurrentFormat.substring(0, 2).compareTo(sToken) == 0) {
            sPositiveSuffix = " ";
            sNegativeSuffix = "-";
            sPositivePrefix = "";
            sNegativePrefix = "";
            sCurrentFormat = sCurrentFormat.substring(2);
            setNegativeMinusSpaceUsed(true);
            break;
          }
        }
        else if (sToken.compareTo("PR") == 0) {
          if (sCurrentFormat.length() >= 2 && sCurrentFormat.substring(0, 2).compareTo(sToken) == 0) {
            sCurrentFormat = sCurrentFormat.substring(2);
            if (sCurrentFormat == null || sCurrentFormat.length() == 0) {
              sNegativePrefix = "<";
              sNegativeSuffix = ">";
              sPositiveSuffix = " ";
              setNegativeAngleBracketsUsed(true);
              break;
            }
          }
        }
        else if (sToken.compareTo("RN") == 0 || sToken.compareTo("rn") == 0 || sToken.compareTo("TM") == 0) {
          if (sCurrentFormat.length() >= 2 && sCurrentFormat.substring(0, 2).compareTo(sToken) == 0) {
            sCurrentFormat = sCurrentFormat.substring(2);
            break;
          }
        }
        else if (sToken.compareTo("%") == 0) {
          try {
            sCurrentFormat = processPercentToken(sCurrentFormat, iFormatType);
          }
          catch (ParseException pe) {
            return false;
          }
        }
        else if (sToken.compareTo("X") == 0 || sToken.compareTo("VC-") == 0 || sToken.compareTo("V-") == 0
            || sToken.compareTo("V") == 0) {
          try {
            sCurrentFormat = processScalingToken(sCurrentFormat, iFormatType);
          }
          catch (ParseException pe) {
            return false;
          }

          if (sCurrentFormat.length() == 0) {
            break;
          }
          if (sCurrentFormat.substring(0, 1).compareTo(sToken) == 0) {
            sCurrentFormat = sCurrentFormat.substring(1);
            break;
          }
        }
        else if (sToken.compareTo("S") == 0) {
          if (sCurrentFormat.length() == 0) {
            break;
          }
          if (sCurrentFormat.substring(0, 1).compareTo(sToken) == 0) {
            if (sNonCurDecimalPattern.length() > 0) {
              sPositiveSuffix = "+";
              sNegativeSuffix = "-";
              sPositivePrefix = sPositivePrefix.trim();
              if (sNegativePrefix.length() > 1) {
                sNegativePrefix = sNegativePrefix.substring(1);
              }
              else {
                sNegativePrefix = "";
              }
            }
            else {
              sPositivePrefix = sPositivePrefix.trim();
              sPositivePrefix = sPositivePrefix + "+";
            }
            sCurrentFormat = sCurrentFormat.substring(1);
            break;
          }
          // no token matches the rest of the format
          return false;
        }
        else {
          return false;
        }
      }

    }

    // now assemble number format
    StringBuffer sbNumberFormat = new StringBuffer(sPositivePrefix);
    sbNumberFormat.append(sNonCurDecimalPattern);
    sbNumberFormat.append(sPositiveSuffix);
    sbNumberFormat.append(sSeparator);
    sbNumberFormat.append(sNegativePrefix);
    sbNumberFormat.append(sNonCurDecimalPattern);
    sbNumberFormat.append(sNegativeSuffix);

    // instantiate the format with the symbols of the format's locale,
    // or of the default locale
    DecimalFormat df = new DecimalFormat();
    try {
      DecimalFormatSymbols dfs = new DecimalFormatSymbols(getLocale() != null ? getLocale() : Locale.getDefault());
      df.setDecimalFormatSymbols(dfs);
      df.applyPattern(sbNumberFormat.toString());
    }
    catch (Exception e) {
      return false;
    }
    if (!df.isGroupingUsed()) {
      setThousandSeparator((char) 0);
    }

    // set decimal places and leading zero
    setDecimalDigit(df.getMaximumFractionDigits());
    setLeadingZero(bFoundLeadingZero);

    // numeric format
    if (bFoundDollar == false && bFoundISOCur == false) {
      m_oNumberInstance = df;
      if (sPositivePrefix.equals("+")) {
        setPosNumFmt(1);
      }
      if (sPositiveSuffix.equals("+")) {
        setPosNumFmt(2);
      }
      if (sNegativeSuffix.equals("-")) {
        setNegNumFmt(2);
      }
      if (sNegativePrefix.equals("(") && sNegativeSuffix.equals(")")) {
        setNegNumFmt(0);
      }
    }
    else {
      m_oCurrencyInstance = df;
      // currency format
      setNumberType(1); // $
      int iDollarPos = sBaseFormat.indexOf('L');
      if (iDollarPos < 0) {
        // skip the C of a VC- scaling token
        int iScalePos = sBaseFormat.indexOf("VC-");
        iDollarPos = sBaseFormat.indexOf('C');
        if (iScalePos > -1 && iDollarPos == iScalePos + 1 && sBaseFormat.length() - 1 > iScalePos + 1) {
          iDollarPos = sBaseFormat.indexOf('C', iScalePos + 2);
        }
      }
      int iSignPos = sBaseFormat.indexOf('S');
      int iFirstNumPos = sBaseFormat.indexOf('0'); // find whichever first
      int iFirstNine = sBaseFormat.indexOf('9');
      int iFirstNumber = Math.min(iFirstNumPos, iFirstNine);
      if (iFirstNumPos < 0) {
        iFirstNumber = iFirstNine;
      }
      if (iFirstNine < 0) {
        iFirstNumber = iFirstNumPos;
      }
      if (iDollarPos == 0) { // currency is at start
        setPosCurFmt(0);
        if (iSignPos > iDollarPos) { // sign follows currency
          if (iSignPos < iFirstNumber) {
            setNegCurFmt(2);
          }
          else {
            setNegCurFmt(3);
          }
        }
        else { // no sign present
          setNegCurFmt(1);
        }
      }
      else if (iDollarPos == 1 && iSignPos == 0) { // sign is first, currency after sign
        setPosCurFmt(4);
        setNegCurFmt(1);
      }
      else if (iSignPos > iDollarPos && iDollarPos != -1) { // currency before sign
        setPosCurFmt(8);
        setNegCurFmt(7);
      }
      else if (iDollarPos > iFirstNumber) { // currency after number
        setPosCurFmt(1);
        if (iSignPos > iFirstNumber) {
          setNegCurFmt(6);
        }
        else if (sNegativePrefix.startsWith("(") && sNegativeSuffix.endsWith(")")) {
          setNegCurFmt(4);
        }
        else {
          setNegCurFmt(5);
        }
      }
      else { // currency before number but not first
        setPosCurFmt(0);
        if (sNegativePrefix.equals("(") && sNegativeSuffix.equals(")")) {
          if (iFirstNumber < iDollarPos) {
            setNegCurFmt(4);
          }
          else {
            setNegCurFmt(0);
          }
        }
        else {
          setNegCurFmt(1);
        }
      }
    }
    m_bUseCallback = true;
    return true;
  }

  private void setCurrencyNumberFormat(String sBaseFormat) {
    if (sBaseFormat == null || sBaseFormat.length() == 0) {
      return;
    }

    int iDollarPos = sBaseFormat.indexOf('L');
    int iSignPos = sBaseFormat.indexOf('S');

    int iFirstNumPos = sBaseFormat.indexOf('0');
    int iFirstNine = sBaseFormat.indexOf('9');
    int iFirstPos = Math.min(iFirstNumPos, iFirstNine);
    if (iFirstNumPos < 0) {
      iFirstPos = iFirstNine;
    }
    else if (iFirstNine < 0) {
      iFirstPos = iFirstNumPos;
    }
    boolean bFoundDollar = (iDollarPos != -1);
    boolean bFoundSign = (iSignPos != -1);
    boolean bFoundNum = (iFirstPos != -1);
    if (iDollarPos == 0) { // currency is at start
      if (iFirstPos > iSignPos && bFoundSign) {
        setNegCurFmt(2);
      }
      setPosCurFmt(0);
      setPosCurFmt(4);
      if (iSignPos > iDollarPos) { // sign follows currency
        if (iSignPos < iFirstPos) {
          setNegCurFmt(2);
        }
        else {
          setNegCurFmt(3);
        }
      }
      else { // no sign present
        setNegCurFmt(1);
      }
    }
    else if (iDollarPos == 1 && iSignPos == 0) { // sign is first, currency after sign
      setPosCurFmt(4);
      setNegCurFmt(1);
    }
    else if (iSignPos > iDollarPos) {// currency before sign
      setPosCurFmt(8);
      setNegCurFmt(7);
    }
    else if (iDollarPos > iSignPos) {// sign is before currency
      setPosCurFmt(1);
      if (iSignPos > iFirstPos) {
        setNegCurFmt(6);
      }
      else {
        setNegCurFmt(5);
      }
    }
  }

  private void initNumberFormat(String sNumberFormat) {
    if (sNumberFormat.equals("#")) {
      setLeadingZero(false);
      setDecimalDigit(0);
    }
    else if (sNumberFormat.equals("0")) {
      setLeadingZero(true);
      setDecimalDigit(0);
    }
    else if (sNumberFormat.equals("#.0")) {
      setLeadingZero(false);
      setDecimalDigit(1);
    }
    else if (sNumberFormat.equals("0.0")) {
      setLeadingZero(true);
      setDecimalDigit(1);
    }
    else if (sNumberFormat.equals("#.00")) {
      setLeadingZero(false);
      setDecimalDigit(2);
    }
    else if (sNumberFormat.equals("0.00")) {
      setLeadingZero(true);
      setDecimalDigit(2);
    }
    else if (sNumberFormat.equals("#.000")) {
      setLeadingZero(false);
      setDecimalDigit(3);
    }
    else if (sNumberFormat.equals("0.000")) {
      setLeadingZero(true);
      setDecimalDigit(3);
    }
    else if (sNumberFormat.equals("#.0000")) {
      setLeadingZero(false);
      setDecimalDigit(4);
    }
    else if (sNumberFormat.equals("0.0000")) {
      setLeadingZero(true);
      setDecimalDigit(4);
    }
    else if (sNumberFormat.equals("#.00000")) {
      setLeadingZero(false);
      setDecimalDigit(5);
    }
    else if (sNumberFormat.equals("0.00000")) {
      setLeadingZero(true);
      setDecimalDigit(5);
    }
    else if (sNumberFormat.equals("#.000000")) {
      setLeadingZero(false);
      setDecimalDigit(6);
    }
    else if (sNumberFormat.equals("0.000000")) {
      setLeadingZero(true);
      setDecimalDigit(6);
    }
  }

  private void initPositiveFormat(String sPositiveFormat) {
    if (sPositiveFormat.equals("1")) {
      setNumberType(0);
      setPosNumFmt(0);
    }
    else if (sPositiveFormat.equals("+1")) {
      setNumberType(0);
      setPosNumFmt(1);
    }
    else if (sPositiveFormat.equals("1+")) {
      setNumberType(0);
      setPosNumFmt(2);
    }
    else if (sPositiveFormat.equals("$1")) {
      setNumberType(1);
      setPosCurFmt(0);
    }
    else if (sPositiveFormat.equals("1$")) {
      setNumberType(1);
      setPosCurFmt(1);
    }
    else if (sPositiveFormat.equals("$ 1")) {
      setNumberType(1);
      setPosCurFmt(2);
    }
    else if (sPositiveFormat.equals("1 $")) {
      setNumberType(1);
      setPosCurFmt(3);
    }
    else if (sPositiveFormat.equals("+$1")) {
      setNumberType(1);
      setPosCurFmt(4);
    }
    else if (sPositiveFormat.equals("$1+")) {
      setNumberType(1);
      setPosCurFmt(5);
    }
    else if (sPositiveFormat.equals("+1$")) {
      setNumberType(1);
      setPosCurFmt(6);
    }
    else if (sPositiveFormat.equals("1+$")) {
      setNumberType(1);
      setPosCurFmt(7);
    }
    else if (sPositiveFormat.equals("1$+")) {
      setNumberType(1);
      setPosCurFmt(8);
    }
    else if (sPositiveFormat.equals("+1 $")) {
      setNumberType(1);
      setPosCurFmt(9);
    }
    else if (sPositiveFormat.equals("+$ 1")) {
      setNumberType(1);
      setPosCurFmt(10);
    }
    else if (sPositiveFormat.equals("1 $+")) {
      setNumberType(1);
      setPosCurFmt(11);
    }
  }

  private void initNegativeFormat(String sNegativeFormat) {
    // a '$' denotes a currency format
    if (sNegativeFormat.indexOf('$') != -1) {
      if (getNumberType() != 1) {
        return;
      }
    }
    else if (getNumberType() != 0) {
      // number format does not match
      return;
    }
    if (sNegativeFormat.equals("(1)")) {
      setNegNumFmt(0);
    }
    else if (sNegativeFormat.equals("-1")) {
      setNegNumFmt(1);
    }
    else if (sNegativeFormat.equals("1-")) {
      setNegNumFmt(2);
    }
    else if (sNegativeFormat.equals("1")) {
      setNegNumFmt(3);
    }
    else if (sNegativeFormat.equals("($1)")) {
      setNegCurFmt(0);
    }
    else if (sNegativeFormat.equals("-$1")) {
      setNegCurFmt(1);
    }
    else if (sNegativeFormat.equals("$-1")) {
      setNegCurFmt(2);
    }
    else if (sNegativeFormat.equals("$1-")) {
      setNegCurFmt(3);
    }
    else if (sNegativeFormat.equals("(1$)")) {
      setNegCurFmt(4);
    }
    else if (sNegativeFormat.equals("-1$")) {
      setNegCurFmt(5);
    }
    else if (sNegativeFormat.equals("1-$")) {
      setNegCurFmt(6);
    }
    else if (sNegativeFormat.equals("1$-")) {
      setNegCurFmt(7);
    }
    else if (sNegativeFormat.equals("-1 $")) {
      setNegCurFmt(8);
    }
    else if (sNegativeFormat.equals("-$ 1")) {
      setNegCurFmt(9);
    }
    else if (sNegativeFormat.equals("1 $-")) {
      setNegCurFmt(10);
    }
  }

    private boolean isScaleFactorCharacterUsed()
    {
        boolean result = false;

        switch (getScaleFactor())
        {
            case 1: //thousands
            {
                if(getScaleDownThousands() != null && getScaleDownThousands().equals("") == false)
                    result = true;
                break;
            }
            case 2: //millions
            {
                if(getScaleDownMillions() != null && getScaleDownMillions().equals("") == false)
                    result = true;
                break;
            }
            case 3: //billions
            {
                if(getScaleDownBillions() != null && getScaleDownBillions().equals("") == false)
                    result = true;
                break;
            }
            case 4: //trillions
            {
                if(getScaleDownTrillions() != null && getScaleDownTrillions().equals("") == false)
                    result = true;
                break;
            }
            case 5: //quadrillions
            {
                if(getScaleDownQuadrillions() != null && getScaleDownQuadrillions().equals("") == false)
                    result = true;
                break;
            }
        }

        return result;
    }

    private void setScaleFactorCharacter(boolean value)
    {
        switch (getScaleFactor())
        {
            case 1: //thousands
            {
                if(value == true)
                    setScaleDownThousands(DEFAULT_SCALE_DOWN_THOUSANDS_STRING);
                else
                    setScaleDownThousands("");
                break;
            }
            case 2: //millions
            {
                if(value == true)
                    setScaleDownMillions(DEFAULT_SCALE_DOWN_MILLIONS_STRING);
                else
                    setScaleDownMillions("");
                break;
            }
            case 3: //billions
            {
                if(value == true)
                    setScaleDownBillions(DEFAULT_SCALE_DOWN_BILLIONS_STRING);
                else
                    setScaleDownBillions("");
                break;
            }
            case 4: //trillions
            {
                if(value == true)
                    setScaleDownTrillions(DEFAULT_SCALE_DOWN_TRILLIONS_STRING);
                else
                    setScaleDownTrillions("");
                break;
            }
            case 5: //quadrillions
            {
                if(value == true)
                    setScaleDownQuadrillions(DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING);
                else
                    setScaleDownQuadrillions("");
                break;
            }
        }
    }

    private String initCharsToUse(String currentToken, StringTokenizer st) throws NoSuchElementException
    {
        String token2 = null;

        do
        {
            try
            {
                // substring(2) throws when the token is shorter than two characters,
                // so we need catch statement here
                token2 = currentToken.substring(2);
            }
            catch (java.lang.StringIndexOutOfBoundsException aioobe)
            {
                token2 = "";
            }

            if(currentToken.indexOf('.', 0) == 0)
            {
                if(token2.equals(""))
                    setDecimalSeparator('\0');
                else
                    setDecimalSeparator(token2.charAt(0));
            }
            else if(currentToken.indexOf(',', 0) == 0)
            {
                if(token2.equals(""))
                    setThousandSeparator('\0');
                else
                    setThousandSeparator(token2.charAt(0));
            }
            else if(currentToken.indexOf('$', 0) == 0)
            {
                setCurrencySymbol(token2);
            }
            else if(currentToken.indexOf('%', 0) == 0)
            {
                setNumberType(2);
            }
            else if(currentToken.indexOf("S=N", 0) == 0)
            {
                setScaleFactorCharacter(false);
            }

            // the next token must be ";"
            if(st.nextToken().equals(";"))
                currentToken = st.nextToken();
            else
                throw new NoSuchElementException();

        } while(isCharsToUseClause(currentToken)); // continue while the next clause is a chars-to-use clause

        return currentToken;
    }

    private boolean isCharsToUseClause(String currentToken)
    {
        return (currentToken.indexOf('=', 1) == 1);
    }

    private void initScaleClause(String currentToken)
    {
        if(currentToken.equals("/0"))
            setScaleFactor(0);
        else if(currentToken.equals("/3"))
            setScaleFactor(1);
        else if(currentToken.equals("/6"))
            setScaleFactor(2);
        else if(currentToken.equals("/9"))
            setScaleFactor(3);
        else if(currentToken.equals("/12"))
            setScaleFactor(4);
        else if(currentToken.equals("/15"))
            setScaleFactor(5);
    }

    protected ErrorHandler _getErrorHandler(){
      if (m_eh != null)
        return m_eh;
      else
        return null;
    }

    private String appendSFString(String numStr)
    {
        String sfString = getSFString();
        if (sfString != null && sfString.length() > 0)
        {
            StringBuffer  strbuf = new StringBuffer(numStr);
            int           intval = -1;
            int           index  = -1;
            for (int i = 0; i < 10; ++i)
            {
                intval = numStr.lastIndexOf(48 + i);
                if (intval > index)
                    index = intval;
            }
            strbuf.insert(index + 1, sfString);
            numStr = strbuf.toString();
        }
        return numStr;
    }

    private String appendPercentString(String s, NumberFormat numberformat)
    {
        if(s != null && isPercentUsed())
        {
            StringBuffer strbuf = new StringBuffer(s);
            int i = s.length();
            if(numberformat != null && (numberformat instanceof NumberFormat))
            {
            	String tmp = ((DecimalFormat)numberformat).getPositiveSuffix();
            	if (tmp != null && tmp.length() != 0) {
            		int index = s.lastIndexOf(tmp);
            		if (index != -1) {
            			i = index;
            		}
            	}
            	tmp = ((DecimalFormat)numberformat).getNegativeSuffix();
            	if (tmp != null && tmp.length() != 0) {
            		int index = s.lastIndexOf(tmp);
            		if (index != -1) {
            			i = index;
            		}
            	}
            }
            strbuf.insert(i, "%");
            s = strbuf.toString();
        }
        return s;
    }

    private NumberFormat getCurrencyInstance()
    {
        if (m_oCurrencyInstance == null)
        {
           m_oCurrencyInstance = (NumberFormat)getDefCurrencyInstance().clone ();
        }
        return m_oCurrencyInstance;
    }

    private SimpleDateFormat getJavaDateInstance()
    {
        if(m_oJavaDateInstance == null)
        {
           m_oJavaDateInstance = (SimpleDateFormat)getDefJavaDateInstance ().clone ();

           String sPattern = getJavaDateFormat ();
           if(sPattern != null && sPattern.length () > 0)
               m_oJavaDateInstance.applyPattern (sPattern);
        }
        return m_oJavaDateInstance;
    }

    private OracleDateFormat getOracleDateInstance()
    {
        if(m_oOracleDateInstance == null)
        {
            m_oOracleDateInstance = (OracleDateFormat) getDefOracleDateInstance ().clone ();
            m_oOracleDateInstance.setErrorHandler(_getErrorHandler());

            String sFormat = getOracleDateFormat ();
            if(sFormat != null && sFormat.length () > 0)
               m_oOracleDateInstance.setFormatString (m_sOracleDateFormat);
        }
        else
        {
            // Reset the error handler if it has changed
            if (_getErrorHandler() != m_oOracleDateInstance.getErrorHandler())
                m_oOracleDateInstance.setErrorHandler(_getErrorHandler());
        }
        return m_oOracleDateInstance;
    }

    private DecimalFormatSymbols getDecimalFormatSymbols()
    {
        return ((DecimalFormat)getNumberFormatInstance ()).getDecimalFormatSymbols ();
    }

    private NumberFormat getDefCurrencyInstance()
    {
        NumberFormat tmp = null;
        Locale locale = getLocale ();
        if (locale == null)
        	locale = Locale.getDefault();
        Object o = m_hDefCurrencyInstances.get(locale);
        if (o == null)
        {
            tmp = NumberFormat.getCurrencyInstance(locale);
            m_hDefCurrencyInstances.put(locale, tmp);
        }
        else
        {
            tmp = (NumberFormat)o;
        }
        return tmp;
    }

    private SimpleDateFormat getDefJavaDateInstance()
    {
        SimpleDateFormat tmp = null;
        Locale locale = getLocale ();
        if (locale == null)
          locale = Locale.getDefault();
        Object o = m_hDefJavaDateInstances.get(locale);
        if (o ==null)
        {
           DateFormat df = DateFormat.getDateInstance (DateFormat.SHORT, locale);

           if(df instanceof SimpleDateFormat)
               tmp = (SimpleDateFormat)df;
           else
               tmp = new SimpleDateFormat ();

           m_hDefJavaDateInstances.put (locale, tmp);
        }
        else
           tmp = (SimpleDateFormat)o;
        return tmp;
    }

    private OracleDateFormat getDefOracleDateInstance()
    {
        OracleDateFormat tmp = null;
        Locale locale = getLocale ();
        if (locale == null)
            locale = Locale.getDefault ();
        Object o = m_hDefOracleDateInstances.get(locale);
        if (o == null)
        {
           tmp = new OracleDateFormat (locale);
           m_hDefOracleDateInstances.put (locale, tmp);
        }
        else
           tmp = (OracleDateFormat)o;
        return tmp;
    }

    private DecimalFormatSymbols getDefDecimalFormatSymbols()
    {
        return ((DecimalFormat)getDefNumberFormatInstance ()).getDecimalFormatSymbols ();
    }

    private NumberFormat getDefNumberFormatInstance()
    {
        NumberFormat tmp = null;
        int iNumberType = getNumberType ();
        switch(iNumberType)
        {
            case 1 : //currency
                tmp = getDefCurrencyInstance ();
                break;
            case 2 : //percent
                tmp = getDefPercentInstance ();
                break;
            default :
                tmp = getDefNumberInstance ();
        }
        return tmp;
    }

    private NumberFormat getDefNumberInstance()
    {
        NumberFormat tmp = null;
        Locale locale = getLocale ();
        if (locale == null)
           locale = Locale.getDefault();
        Object o = m_hDefNumberInstances.get(locale);
        if (o == null)
        {
            tmp = NumberFormat.getInstance(locale);
            m_hDefNumberInstances.put(locale, tmp);
        }
        else
        {
           tmp = (NumberFormat)o;
        }
        return tmp;
    }

    private NumberFormat getDefPercentInstance()
    {
        NumberFormat tmp = null;
        Locale locale = getLocale ();
        if (locale == null)
       	    locale = Locale.getDefault ();
        Object o = m_hDefPercentInstances.get(locale);
        if (o == null)
        {          
          tmp = NumberFormat.getPercentInstance (locale);      
          m_hDefPercentInstances.put (locale, tmp);
        }
        else
           tmp = (NumberFormat)o;
        return tmp;
    } 

    private NumberFormat getNumberFormatInstance()
    {
        NumberFormat tmp = null;
        int iNumberType = getNumberType ();
        switch(iNumberType)
        {
            case 1 : //currency
                tmp = getCurrencyInstance ();
                break;
            case 2 : //percent
                tmp = getPercentInstance ();
                break;
            default:
                tmp = getNumberInstance ();
        }
        return tmp;
    }

    private NumberFormat getNumberInstance()
    {
        if (m_oNumberInstance == null)
        {
           m_oNumberInstance = (NumberFormat)getDefNumberInstance ().clone ();
        }
        return m_oNumberInstance ;
    }

    private NumberFormat getPercentInstance()
    {
        if(m_oPercentInstance == null)
        {
           m_oPercentInstance = (NumberFormat)getDefPercentInstance ().clone ();
        }
        return m_oPercentInstance;
    }

    private double getScaleValue()
    {
        double scale = (double)1;

        switch(getScaleFactor())
        {
            case 1: //Thousands
            {
                scale = (double)1000;
                break;
            }
            case 2: //Millions
            {
                scale = (double)1000000;
                break;
            }
            case 3: //Billions
            {
                scale = (double)1000*1000*1000;
                break;
            }
            case 4: //Trillions
            {
                scale = (double)1000*1000*1000*1000;
                break;
            }
            case 5: //Quadrillions
            {
                scale = (double)1000*1000*1000*1000*1000;
                break;
            }
            case 6: //Exponential
            {
                if(getScaleFactorExponent()>0)
                {
                    int power = getScaleFactorExponent();
                    // power should be nonnegative to call the pow method.
                    scale = (double)1/BaseViewFormat.pow(10, power);
                }
                else
                {
                    int power = -getScaleFactorExponent();
                    // power should be nonnegative to call the pow method.
                    scale = (double)BaseViewFormat.pow(10, power);
                }
                break;
            }
        }
        return scale;
    }

    private String getSFString()
    {
        String sfString = null;

        switch(getScaleFactor())
        {
            case 1:
            {
                sfString = getScaleDownThousands();
                break;
            }
            case 2:
            {
                sfString = getScaleDownMillions();
                break;
            }
            case 3: 
            {
                sfString = getScaleDownBillions();
                break;
            }
            case 4: 
            {
                sfString = getScaleDownTrillions();
                break;
            }
            case 5: 
            {
                sfString = getScaleDownQuadrillions();
                break;
            }
        }
        return sfString;
    }

    private String removeSFString(String s)
    { 
        String sfString = getSFString();
        if (sfString != null && sfString.length() > 0)
        {
            int i = s.lastIndexOf (sfString);
            if (i != -1)
            {
                s = s.substring (0, i);
            }
        }        
        return s;
    }
    
    private void setDecimal(NumberFormat numberformat)
    {
    	numberformat.setMinimumFractionDigits(getDecimalDigit());
    	numberformat.setMaximumFractionDigits(getDecimalDigit());

        if(!isDecimalSeparatorUsed())
            return;

        // if custom decimal is in use, set the decimal separator
        if(isDecimalSeparatorUsed() && getDecimalSeparator() != '\0')
        {
            DecimalFormatSymbols syms = ((DecimalFormat)numberformat).getDecimalFormatSymbols();
            syms.setDecimalSeparator(getDecimalSeparator());
            // monetary decimal separator follows the decimal separator
            syms.setMonetaryDecimalSeparator(getDecimalSeparator());
            ((DecimalFormat)numberformat).setDecimalFormatSymbols(syms);
        }
        else
        {
        	numberformat.setMinimumFractionDigits(0);
        	numberformat.setMaximumFractionDigits(0);
        }
    }
    
    private String getLocaleCurrencySymbol()
    {
        if (m_oCurrencySymbol == null)
        {
            DecimalFormat dfDefCurrency = (DecimalFormat)getDefCurrencyInstance ();

            String sPosPrefix = dfDefCurrency.getPositivePrefix ().trim ();
            String sPosSuffix = dfDefCurrency.getPositiveSuffix ().trim ();

            boolean isISOCurrency = _isISOCurrency ();
            if(isISOCurrency)
            {
                DecimalFormatSymbols dfSymbols = dfDefCurrency.getDecimalFormatSymbols ();
                m_oCurrencySymbol = dfSymbols.getInternationalCurrencySymbol ();
            }
            else if(sPosPrefix != null && sPosPrefix.length () > 0)
                m_oCurrencySymbol = sPosPrefix;
            else if(sPosSuffix != null && sPosSuffix.length () > 0)
                m_oCurrencySymbol = sPosSuffix;
            else
                m_oCurrencySymbol = getCurrencySymbol ();
        }
        return m_oCurrencySymbol;
    }

    private String getCurrentCurrencySymbol()
    {
        if(isCurrencySymbolUsed())
            return getCurrencySymbol ();
        else
            return getLocaleCurrencySymbol ();
    }

    private String replaceSubString(String origString, String oldSubString, String newSubString)
    {
        int index = origString.indexOf (oldSubString);

        if (index < 0)
            return origString;
        else
        {
            // Handle "0 <= index" condition
            String strRtn = new String();
            if (0 != index)
            {
                strRtn = origString.substring (0, index);
            }
            strRtn = new StringBuffer().append(strRtn).append (newSubString).toString ();
            if ((oldSubString.length () + index) < origString.length ())
            {
                strRtn = new StringBuffer().append(strRtn).
                          append(origString.substring(oldSubString.length () + index)).toString();
            }
            return strRtn;
        }
    }

    private void setNegCurPrefSuff(NumberFormat numberformat)
    {
        if(!isNegCurFmtUsed())
            return;

        switch (m_iNegCurFmt)
        {
            case 0: //1.00 => (CUR1.00)
            {
                String sPrefix = new StringBuffer().append("(").append(getCurrentCurrencySymbol()).toString();;
                ((DecimalFormat)numberformat).setNegativePrefix (sPrefix);
                ((DecimalFormat)numberformat).setNegativeSuffix (")");
            }
            break;
            case 1:
            default: //1.00 => -CUR1.00
            {
                String sPrefix = new StringBuffer().append("-").append(getCurrentCurrencySymbol()).toString();
                ((DecimalFormat)numberformat).setNegativePrefix (sPrefix);
                ((DecimalFormat)numberformat).setNegativeSuffix ("");
            }
            break;
            case 2: //1.00 => CUR-1.00
            {
                String sPrefix = new StringBuffer().append(getCurrentCurrencySymbol()).append("-").toString();
                ((DecimalFormat)numberformat).setNegativePrefix (sPrefix);
                ((DecimalFormat)numberformat).setNegativeSuffix ("");
            }
            break;
            case 3: //1.00 => CUR1.00-
            {
                ((DecimalFormat)numberformat).setNegativePrefix (getCurrentCurrencySymbol ());
                ((DecimalFormat)numberformat).setNegativeSuffix ("-");
            }
            break;
            case 4: //1.00 => (1.00CUR)
            {
                ((DecimalFormat)numberformat).setNegativePrefix ("(");
                String sPrefix = new StringBuffer().append(getCurrentCurrencySymbol()).append(")").toString();
                ((DecimalFormat)numberformat).setNegativeSuffix (sPrefix);
            }
            break;
            case 5: //1.00 => -1.00CUR
            { 
                ((DecimalFormat)numberformat).setNegativePrefix ("-");
                ((DecimalFormat)numberformat).setNegativeSuffix (getCurrentCurrencySymbol ());
            }
            break;
            case 6: //1.00 => 1.00-CUR
            {
               String sSufix = new StringBuffer().append("-").append(getCurrentCurrencySymbol()).toString();
               ((DecimalFormat)numberformat).setNegativeSuffix (sSufix);
               ((DecimalFormat)numberformat).setNegativePrefix ("");
            }
            break;
            case 7: //1.00 => 1.00CUR-
            {
                String sSufix = new StringBuffer().append(getCurrentCurrencySymbol()).append("-").toString();
                ((DecimalFormat)numberformat).setNegativeSuffix (sSufix);
                ((DecimalFormat)numberformat).setNegativePrefix ("");
            }
            break;
            case 8: //1.00 => -1.00 CUR
            {
                ((DecimalFormat)numberformat).setNegativePrefix ("-");
                String sSufix = new StringBuffer().append(" ").append(getCurrentCurrencySymbol()).toString();
                ((DecimalFormat)numberformat).setNegativeSuffix (sSufix);
            }
            break;
            case 9: //1.00 => -CUR 1.00
            {
                String sPref = new StringBuffer().append("-").append(getCurrentCurrencySymbol()).append(" ").toString();
                ((DecimalFormat)numberformat).setNegativePrefix (sPref);
                ((DecimalFormat)numberformat).setNegativeSuffix ("");
            }
            break;
            case 10: //1.00 => 1.00 CUR-
            {
                String sSufix = new StringBuffer().append(" ").append(getCurrentCurrencySymbol()).append("-").toString();
                ((DecimalFormat)numberformat).setNegativeSuffix (sSufix);
                ((DecimalFormat)numberformat).setNegativePrefix ("");
            }
            break;
            case 11: //left unchanged
                break;
        }
    }

    private void setNegNumPrefSuff(NumberFormat numberformat)
    {
        if(!isNegNumFmtUsed())
            return;

        switch (m_iNegNumFmt)
        {
            case 0: //1.00 => (1.00)
            {
                ((DecimalFormat)numberformat).setNegativePrefix ("(");
                ((DecimalFormat)numberformat).setNegativeSuffix (")");
            }
            break;
            case 1: //1.00 => -1.00
            {
               ((DecimalFormat)numberformat).setNegativePrefix ("-");
               ((DecimalFormat)numberformat).setNegativeSuffix ("");
            }
            break;
            case 2: //1.00 => 1.00-
            {
               ((DecimalFormat)numberformat).setNegativeSuffix ("-");
               ((DecimalFormat)numberformat).setNegativePrefix ("");
            }
            break;
            case 3:
            default:
            {
                ((DecimalFormat)numberformat).setNegativePrefix ("");
                ((DecimalFormat)numberformat).setNegativeSuffix ("");
            }
            case 4: //left unchanged
            {
                break;
            }
        }
    }

    // Sets the positive prefix and suffix for currency values according to the positive currency format
    private void setPosCurPrefSuff(NumberFormat oNumberFormat) {
        if (!isPosCurFmtUsed()) return;
        switch (m_iPosCurFmt) {
            case 1:
                ((DecimalFormat)oNumberFormat).setPositiveSuffix(getCurrentCurrencySymbol());
                ((DecimalFormat)oNumberFormat).setPositivePrefix("");
                break;
            case 2:
                ((DecimalFormat)oNumberFormat).setPositivePrefix(getCurrentCurrencySymbol() + " ");
                ((DecimalFormat)oNumberFormat).setPositiveSuffix("");
                break;
            case 3:
                ((DecimalFormat)oNumberFormat).setPositiveSuffix(" " + getCurrentCurrencySymbol());
                ((DecimalFormat)oNumberFormat).setPositivePrefix("");
                break;
            case 4:
                ((DecimalFormat)oNumberFormat).setPositivePrefix("+" + getCurrentCurrencySymbol());
                ((DecimalFormat)oNumberFormat).setPositiveSuffix("");
                break;
            case 5:
                ((DecimalFormat)oNumberFormat).setPositivePrefix(getCurrentCurrencySymbol());
                ((DecimalFormat)oNumberFormat).setPositiveSuffix("+");
                break;
            case 6:
                ((DecimalFormat)oNumberFormat).setPositivePrefix("+");
                ((DecimalFormat)oNumberFormat).setPositiveSuffix(getCurrentCurrencySymbol());
                break;
            case 7:
                ((DecimalFormat)oNumberFormat).setPositiveSuffix("+" + getCurrentCurrencySymbol());
                ((DecimalFormat)oNumberFormat).setPositivePrefix("");
                break;
            case 8:
                ((DecimalFormat)oNumberFormat).setPositiveSuffix(getCurrentCurrencySymbol() + "+");
                ((DecimalFormat)oNumberFormat).setPositivePrefix("");
                break;
            case 9:
                ((DecimalFormat)oNumberFormat).setPositivePrefix("+");
                ((DecimalFormat)oNumberFormat).setPositiveSuffix(" " + getCurrentCurrencySymbol());
                break;
            case 10:
                ((DecimalFormat)oNumberFormat).setPositivePrefix("+" + getCurrentCurrencySymbol() + " ");
                ((DecimalFormat)oNumberFormat).setPositiveSuffix("");
                break;
            case 11:
                ((DecimalFormat)oNumberFormat).setPositiveSuffix(" " + getCurrentCurrencySymbol() + "+");
                ((DecimalFormat)oNumberFormat).setPositivePrefix("");
                break;
            case 12:
                break;
            default:
                ((DecimalFormat)oNumberFormat).setPositivePrefix(getCurrentCurrencySymbol());
                ((DecimalFormat)oNumberFormat).setPositiveSuffix("");
        }
    }

    // Sets the positive prefix and suffix for plain numbers according to the positive number format
    private void setPosNumPrefSuff(NumberFormat oNumberFormat) {
        if (!isPosNumFmtUsed()) return;
        switch (m_iPosNumFmt) {
            case 1:
                ((DecimalFormat)oNumberFormat).setPositivePrefix("+");
                ((DecimalFormat)oNumberFormat).setPositiveSuffix("");
                break;
            case 2:
                ((DecimalFormat)oNumberFormat).setPositiveSuffix("+");
                ((DecimalFormat)oNumberFormat).setPositivePrefix("");
                break;
            case 3:
                break;
            default:
                ((DecimalFormat)oNumberFormat).setPositivePrefix("");
                ((DecimalFormat)oNumberFormat).setPositiveSuffix("");
        }
    }

    /**
     * Sets the positive and negative prefix and suffix of the NumberFormat object
     * according to this object's properties.
     *
     * @param oNumberFormat The NumberFormat object that holds the prefixes/suffixes
     */
    private void setPrefSuff(NumberFormat oNumberFormat) {
        if (m_iNumberType == 1) {
  			String currSymb = getCurrentCurrencySymbol();
        	DecimalFormatSymbols dfs = ((DecimalFormat)oNumberFormat).getDecimalFormatSymbols();
        	dfs.setCurrencySymbol(currSymb);
        	((DecimalFormat)oNumberFormat).setDecimalFormatSymbols(dfs);
        	setPosCurPrefSuff(oNumberFormat);
        	setNegCurPrefSuff(oNumberFormat);
        }

        if (m_iNumberType == 0) {
        	setPosNumPrefSuff(oNumberFormat);
        	setNegNumPrefSuff(oNumberFormat);
        }
    }

    /**
     * Sets the characters to be used as thousand separator.
     *
     * @param oNumberFormat The NumberFormat object on which the thousand separator
     *        is set.
     */
    private void setTSeparator(NumberFormat oNumberFormat) {
    	if (!isThousandSeparatorUsed()) return;
    	
    	if (getThousandSeparator() == (char)0) {
            oNumberFormat.setGroupingUsed(false);
        } else {
            oNumberFormat.setGroupingUsed(true);
        }
    	
    	DecimalFormatSymbols dfs = ((DecimalFormat)oNumberFormat).getDecimalFormatSymbols();
        dfs.setGroupingSeparator(getThousandSeparator());
        ((DecimalFormat)oNumberFormat).setDecimalFormatSymbols(dfs);
    }

    /**
     * Append the OEO number format control string to StringBuffer
     * Called by getNumberFormatStringOEO()
     *
     * @param sb StringBuffer to append the number format to.
     */
    private StringBuffer appendNumberFormatOEO(StringBuffer sb) {
        
	    if (sb == null) return null;
    
    	int dd = 0;
    
    	if (isLeadingZero()) {
    		sb.append("0");
    	} else {
    		sb.append("#");
    	}
    	dd = getDecimalDigit();
    	if (dd > 0) sb.append(".");
    	for (int i=0; i<dd; i++) {
    		sb.append("0");
    	}
    	return sb;
    }

    /**
     * Append the OEO positive format control string to StringBuffer
     * Called by getNumberFormatStringOEO()
     *
     * @param sb StringBuffer to append the positive number format to.
     */
    private StringBuffer appendPositiveFormatOEO(StringBuffer sb) {
        
	    if (sb == null) return null;

    	if (isPosCurFmtUsed()) {
			switch(getPosCurFmt()) {
				case 0:
					sb.append("$1");
					break;
				case 1:
					sb.append("1$");
					break;
				case 2:
					sb.append("$ 1");
					break;
				case 3:
					sb.append("1 $");
					break;
				case 4:
					sb.append("+$1");
					break;
				case 5:
					sb.append("$1+");
					break;
				case 6:
					sb.append("+1$");
					break;
				case 7:
					sb.append("1+$");
					break;
				case 8:
					sb.append("1$+");
					break;
				case 9:
					sb.append("+1 $");
					break;
				case 10:
					sb.append("+$ 1");
					break;
				case 11:
					sb.append("1 $+");
					break;
            }
    	 } else if (isPosNumFmtUsed()) {
			switch(getPosNumFmt()) {
				case 0:
					sb.append("1");
					break;
				case 1:
					sb.append("+1");
					break;
				case 2:
					sb.append("1+");
					break;
				}
    	}
    	return sb;
    }

    /**
     * Append the OEO negative format control string to StringBuffer
     * Called by getNumberFormatStringOEO()
     *
     * @param sb StringBuffer to append the negative format to.
     */
    private StringBuffer appendNegativeFormatOEO(StringBuffer sb) {
        
	    if (sb == null) return null;

    	if (isNegCurFmtUsed()) {
			switch(getNegCurFmt()) {
				case 0:
					sb.append("($1)");
					break;
				case 1:
					sb.append("-$1");
					break;
				case 2:
					sb.append("$-1");
					break;
				case 3:
					sb.append("$1-");
					break;
				case 4:
					sb.append("(1$)");
					break;
				case 5:
					sb.append("-1$");
					break;
				case 6:
					sb.append("1-$");
					break;
				case 7:
					sb.append("1$-");
					break;
				case 8:
					sb.append("-1 $");
					break;
				case 9:
					sb.append("-$ 1");
					break;
				case 10:
					sb.append("1 $-");
					break;
			}
    	} else if (isNegNumFmtUsed()) {
			switch(getNegNumFmt()) {
				case 0:
					sb.append("(1)");
					break;
				case 1:
					sb.append("-1");
					break;
				case 2:
					sb.append("1-");
					break;
				}
    	}
    	return sb;
    }

    /**
     * Append the OEO scale factor using in the format to StringBuffer
     * Called by getNumberFormatStringOEO()
     *
     * @param sb StringBuffer to append the scale factor to
     */
    private StringBuffer appendScaleOEO(StringBuffer sb) {
        
	    if (sb == null) return null;

    	if (isScaleFactorUsed() == true) {
			switch(getScaleFactor()) {
				case 0:
					sb.append("/0");
					break;
				case 1:
					sb.append("/3");
					break;
				case 2:
					sb.append("/6");
					break;
				case 3:
					sb.append("/9");
					break;
				case 4:
					sb.append("/12");
					break;
				case 5:
					sb.append("/15");
					break;
			}
        }
    	return sb;
    }

    /**
     * Append the characters used on the OEO format to StringBuffer.
     * Characters used are currencysymbol, thousandseparator and decimalseparator.
     * Called by getNumberFormatStringOEO()
     *
     * @param sb StringBuffer to use to append the characters used
     */
    private StringBuffer appendCharsToUseOEO(StringBuffer sb) {
        
	    if (sb == null) return null;

        boolean bEmpty = true;
    	
    	if (isThousandSeparatorUsed()) {
    		sb.append(",=");
    		sb.append(getThousandSeparator());
    		bEmpty = false;
    	}

    	if (isDecimalSeparatorUsed()) {
    		if (!bEmpty) sb.append(";");
    		sb.append(".=");
    		sb.append(getDecimalSeparator());
    		bEmpty = false;
    	}

    	if (isCurrencySymbolUsed()) {
    		if (!bEmpty) sb.append(";");
    		sb.append("$=");
    		sb.append(getCurrencySymbol());
    		bEmpty = false;
    	}

        if (getNumberType() == 2){
            if (!bEmpty) sb.append(";");
            sb.append("%=%");
            bEmpty = false;
        }

        if(!isScaleFactorCharacterUsed()){
            if (!bEmpty) sb.append(";");
            sb.append("S=N");
        }
        return sb;
    }

    /**
     * Marks whether the exponent based scale factor is used
     * @param value true if the exponent based scale factor is used
     */
    private void setScaleFactorExponentUsed(boolean value) {
        if(value)
            m_formatUsedFlags.set(19);
        else
            m_formatUsedFlags.clear(19);
    }

    /**
     * return true when Exponent based scale factor is used
     * @return boolean 
     */
    private boolean isScaleFactorExponentUsed() {
        return m_formatUsedFlags.get(19);
    }

    /**
     * Simple method to compute the integer power of a base number
     */
     private static long pow(int base,int exponent){

         if(exponent < 0)  return 0;
         long retval = 1;
         long lbase = base;
         int rem = exponent;
         while(rem > 0){
           while((rem & 0x01) == 0){
             rem >>>= 1;
             lbase *= lbase;
           }
           retval *= lbase;
           rem--;
         }
         return retval;
    }

    private String getNumberFormatStringOEO() { 
        
	    StringBuffer tempString = new StringBuffer();
    	int oldSize = tempString.length();

	    // append the number of decimal digits
    	appendNumberFormatOEO(tempString);

        if (tempString.length() != oldSize) {
        	tempString.append(";");
        	oldSize = tempString.length();
        }

	    // append the positive format
    	appendPositiveFormatOEO(tempString);

        if (tempString.length() != oldSize) {
        	tempString.append(";");
        	oldSize = tempString.length();
        }

	    // append the negative format
    	appendNegativeFormatOEO(tempString);

        if (tempString.length() != oldSize) {
        	tempString.append(";");
        	oldSize = tempString.length();
        }

	    // append the scale
    	appendScaleOEO(tempString);

        if (tempString.length() != oldSize) {
        	tempString.append(";");
        	oldSize = tempString.length();
        }

        // append the characters used ( thousand separator, decimal separator and currency symbol)
        appendCharsToUseOEO(tempString);

        return tempString.toString();
    }

    private String getNumberFormatStringOracle(int numType) {

	    StringBuffer tempString = new StringBuffer();

	    // append base format
    	appendNumberFormatOracle(tempString);

	    // append scale
	    appendScaleOracle(tempString);

	    // append positive format
    	appendPositiveFormatOracle(tempString);

	    // append negative format
    	appendNegativeFormatOracle(tempString);

	    // append chars to use
        appendCharsToUseOracle(tempString);
        
        return tempString.toString();
    }

    private StringBuffer appendNumberFormatOracle(StringBuffer sb) {
       
	    if (sb == null) return null;

	    if (isLeadingTrailingBlanksUsed()) sb.append("FM");

    	if ((isThousandSeparatorUsed()&&(getThousandSeparator() != (char)0)) || isLocalizedThousandSeparatorUsed()) {
    		char thousandSep = getThousandSeparator();
    		if (isLocalizedThousandSeparatorUsed())
    			thousandSep = 'G';
    		sb.append("9");
    		sb.append(thousandSep); 
    		sb.append("99");
    	}
    	
    	if (isLeadingZero()) { 		
    		sb.append("0");
    	} else {
    		sb.append("9");
    	}
    	
    	int dd = getDecimalDigit();
    	if (dd > 0) {
    		if (isLocalizedDecimalSeparatorUsed())
    			sb.append("D");
    		else
    			if (isDecimalSeparatorUsed() && getDecimalSeparator() != (char)0)	
    				sb.append(getDecimalSeparator());
    			else
    				sb.append("D");
    	}
    	for (int i=0; i<dd; i++) {
    		sb.append("0");
    	}
    	return sb;
    }

    private StringBuffer appendPositiveFormatOracle(StringBuffer sb) {
    
	    if (sb == null) return null;

        String currency = "L";
        if (_isISOCurrency())
        	currency = "C";
        
        if (isCurrencySymbolUsed()) {
        	String cs = getCurrencySymbol();
			currency = "L" + "[" + cs + "]";
        }	  
        	
    	if (isPosCurFmtUsed()) {
			switch (getPosCurFmt()) {
				case 0:
					sb.insert(0, currency);
					break;
				case 1:
					sb.append(currency);
					break;
				case 2:
					sb.insert(0, currency+"K");
					break;
				case 3:
					sb.append("K");
					sb.append(currency);
					break;
				case 4:
					sb.insert(0, "S"+currency);
					break;
				case 5:
					sb.insert(0,currency);
					sb.append("S");
					break;
				case 6:
					sb.insert(0,"S");
					sb.append(currency);
					break;
				case 7:
					sb.append("S");
					sb.append(currency);
					break;
				case 8:
					sb.append(currency);
					sb.append("S");
					break;
				case 9:
					sb.insert(0, "S");
					sb.append("K");
					sb.append(currency);
					break;
				case 10:
					sb.insert(0, "S"+currency+"K");
					break;
				case 11:
					sb.append("K");
					sb.append(currency);
					sb.append("S");
					break;
			    }
    	 } else if (isPosNumFmtUsed()) {
			switch (getPosNumFmt()) {
				case 0:
					break;
				case 1:
					sb.insert(0, "S");
					break;
				case 2:
					sb.append("S");
					break;
			}
    	}
    	
    	return sb;
    }

    private StringBuffer appendNegativeFormatOracle(StringBuffer sb) {
       
	    if (sb == null) return null;

        if(isNegCurFmtUsed()) {
		    String currency = "L";
		    if (_isISOCurrency())
		    	currency = "C";

		    if (isCurrencySymbolUsed()) {
        		String cs = getCurrencySymbol();
			    currency = "L" + "[" + cs + "]";
        	}

        	int pos;
			if ( ((pos = sb.toString().indexOf(currency)) != -1) )
				sb.delete(pos, pos+currency.length());
			if ( ((pos = sb.toString().indexOf("S")) != -1) )
				sb.deleteCharAt(pos);
        
			switch (getNegCurFmt()) {
				case 0:
					sb.insert(0, "("+currency);
					sb.append(")");
					break;
				case 1:
					sb.insert(0, currency);
					break;
				case 2:
					sb.insert(0, currency+"S");
					break;
				case 3:
					sb.insert(0, currency);
					sb.append("S");
					break;
				case 4:
					sb.insert(0, "(");
					sb.append(currency+")");
					break;
				case 5:
					sb.append(currency);
					break;
				case 6:
					sb.append("S"+currency);
					break;
				case 7:
					sb.append(currency+"S");
					break;
				case 8:
					sb.append("K"+currency);
					break;
				case 9:
					sb.insert(0, currency+"K");
					break;
				case 10:
					sb.append("K"+currency+"S");
					break;
			}
        } else if (isNegNumFmtUsed()) {
			int pos;
        	if ( ((pos = sb.toString().indexOf("S")) != -1) )
				sb.deleteCharAt(pos);
			switch (getNegNumFmt()) {
				case 0:
					sb.insert(0, "(");
					sb.append(")");
					break;
				case 1:
					break;
				case 2:
					sb.append("S");
					break;
			}
    	}
    	return sb;
    }

    private StringBuffer appendScaleOracle(StringBuffer sb) {
	
	    if (sb == null) return null;

	    if(getNumberType() == 2){
           setScaleFactor(6);
           setScaleFactorExponent(2);           
        }

    	if (isScaleFactorUsed() == true) {
        	int exp = getScaleFactorExponent();
        	switch(getScaleFactor()) {
        		case 0:
        			exp = 0;
        			break;
        		case 1:
      				exp = -3;
        			break;
        		case 2:
        			exp = -6;
        			break;
        		case 3:
        			exp = -9;
        			break;
        		case 4:
        			exp = -12;
        			break;
        		case 5:
        			exp = -15;
        			break;
        		case 6:
        			exp = getScaleFactorExponent();
        	}
        	
        	if (exp != 0)
    			sb.append("V");
    		
    		if(isScaleFactorCharacterUsed())
    			sb.append("C");
    		
    		if (exp < 0)
    			sb.append("-");
        
       		for (int i=0; i<Math.abs(exp); i++) {
        		sb.append("9");
        	}
        }
    	return sb;
    }

    private StringBuffer appendCharsToUseOracle(StringBuffer sb) {
       
	    if (sb == null) return null;

	    // If the result string ends in ")" then insert in front of it.
	    int pos = sb.length()-1;
	    if (pos >= 0) {
	    	if (sb.charAt(pos) != ')') pos++;
	    } else {
	    	pos = 0;
	    }

		if (isPercentUsed() || getNumberType() == 2)		// append percentage sign
			sb.insert(pos, "%");

        if (isNegativeAngleBracketsUsed()) {
			sb.append("PR");
	    } else if (isNegativeMinusSpaceUsed()) {
			sb.append("MI");
	    }

   	    return sb;
    }

    /**
     * Indicates whether the leading or trailing blanks are used
     * @return boolean <br>
     *                     true - if trailing or leading blanks is used<br>
     *                     false - if trailing or leading blanks is not used<br>
     */
    private boolean isLeadingTrailingBlanksUsed() {
        return m_bLeadingTrailingBlanksUsed;
    }
    /**
     * Indicates whether the leading or trailing blanks are used
     * @param bUsed boolean<br>
     *                     true - if trailing or leading blanks is used<br>
     *                     false - if trailing or leading blanks is not used<br>
     */

    private void setLeadingTrailingBlanksUsed(boolean bUsed)
    {
        m_bLeadingTrailingBlanksUsed = bUsed;
    }
    /**
     * Indicates whether the negative angle brackets are used.
     * Mutually exclusive with negative minus space.
     * @param bUsed boolean<br>
     *                     true - if negative angle brackets are used<br>
     *                     false - if negative angle brackets are not used<br>
     */
    private void setNegativeAngleBracketsUsed(boolean bUsed)
    {
        m_bNegativeAngleBracketsUsed = bUsed;
    }
    /**
     * Indicates whether the negative angle brackets are used.
     * Mutually exclusive with negative minus space.
     * @return boolean <br>
     *                     true - if negative angle brackets are used<br>
     *                     false - if negative angle brackets are not used<br>
     */

    private boolean isNegativeAngleBracketsUsed()
    {
        return m_bNegativeAngleBracketsUsed;
    }
    /**
     * Indicates whether the negative minus space is used.
     * Mutually exclusive with negative angle brackets.
     * @param bUsed boolean<br>
     *                     true - if negative minus space is used<br>
     *                     false - if negative minus space is not used<br>
     */
    private void setNegativeMinusSpaceUsed(boolean bUsed)
    {
        m_bNegativeMinusSpaceUsed = bUsed;
    }
    /**
     * Indicates whether the negative minus space is used.
     * Mutually exclusive with negative angle brackets.
     * @return boolean <br>
     *                     true - if negative minus space is used<br>
     *                     false - if negative minus space is not used<br>
     */
    private boolean isNegativeMinusSpaceUsed()
    {
        return m_bNegativeMinusSpaceUsed;
    }
    /**
     * Indicates whether the localized thousand separator is used
     * @param bUsed boolean<br>
     *                     true - if localized thousand separator is used<br>
     *                     false - if localized thousand separator is not used<br>
     */
    private void setLocalizedThousandSeparatorUsed(boolean bUsed)
    {
        m_bLocalizedThousandSeparatorUsed = bUsed;
    }

    /**
     * Indicates whether the localized thousand separator is used
     * @return boolean <br>
     *                     true - if localized thousand separator is used<br>
     *                     false - if localized thousand separator is not used<br>
     */
    private boolean isLocalizedThousandSeparatorUsed()
    {
        return m_bLocalizedThousandSeparatorUsed;
    }

    /**
     * Indicates whether the localized decimal separator is used
     * @param bUsed boolean<br>
     *                     true - if localized decimal separator is used<br>
     *                     false - if localized decimal separator is not used<br>
     */
    private void setLocalizedDecimalSeparatorUsed(boolean bUsed)
    {
        m_bLocalizedDecimalSeparatorUsed = bUsed;
    }
    /**
     * Indicates whether the localized decimal separator is used
     * @return boolean <br>
     *                     true - if localized decimal separator is used<br>
     *                     false - if localized decimal separator is not used<br>
     */
    private boolean isLocalizedDecimalSeparatorUsed()
    {
        return m_bLocalizedDecimalSeparatorUsed;
    }
    
    /**
     * Indicates whether a percent sign will be added to the Oracle string.
     * @param bUsed boolean<br>
     *              true - if percentage character is used<br>
     *              false - otherwise
     */
    public void setPercentUsed(boolean bUsed) {
        m_bPercentUsed  = bUsed;
    }
    
    /**
     * Returns whether a percentage character is used<br>
     * @return boolean<br>
     */
    public boolean isPercentUsed() {
        return m_bPercentUsed;
    }

    private void _setISOCurrency(boolean value) {
    	if(value != m_bISOCurrency)
    		m_oCurrencySymbol = null;
    	m_bISOCurrency = value;
    	_setISOCurrencyUsed(true);
    }
    
    private boolean _isISOCurrency(){
    	return m_bISOCurrency;
    }

    private void _setISOCurrencyUsed(boolean value) {
    	m_bISOCurrencyUsed = value;
    }
    
    private boolean _isISOCurrencyUsed(){
    	return m_bISOCurrencyUsed;
    }

}
