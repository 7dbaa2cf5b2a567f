package oracle.dss.util.format;
import java.util.BitSet;
import java.util.Locale;

import oracle.dss.rules.Mergeable;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Holds number, currency, scale and date format settings. Each setting has a used flag, and only
 * settings whose flag is set are copied by merge or counted by isAnythingOverridden.
 */
public class BaseViewFormat implements MergeableXML {

  // Whether set methods go through their callbacks; cleared while merging.
  protected boolean m_bUseCallback = true;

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

  private String m_sJavaDateFormat = "";
  private String m_sOracleDateFormat = "";
  private int m_iNumberType = 0;
  private char m_cThousandSeparator;
  private char m_cDecimalSeparator;
  private String m_sCurrencySymbol = "$";
  private boolean m_bLeadingZero = true;
  private int m_iDecimalDigit;
  private int m_iPosNumFmt = 0;
  private int m_iNegNumFmt = 0;
  private int m_iPosCurFmt = 0;
  private int m_iNegCurFmt = 0;
  private int m_iScaleFactor = 0;
  private String m_sScaleDownThousands = BaseViewFormat.DEFAULT_SCALE_DOWN_THOUSANDS_STRING;
  private String m_sScaleDownMillions = BaseViewFormat.DEFAULT_SCALE_DOWN_MILLIONS_STRING;
  private String m_sScaleDownBillions = BaseViewFormat.DEFAULT_SCALE_DOWN_BILLIONS_STRING;
  private String m_sScaleDownTrillions = BaseViewFormat.DEFAULT_SCALE_DOWN_TRILLIONS_STRING;
  private String m_sScaleDownQuadrillions = BaseViewFormat.DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING;
  protected BitSet m_formatUsedFlags;
  private Locale m_locale = null;
  private ErrorHandler m_eh = null;

  /**
   * Every instance compares against this shared set in isAnythingOverridden, so it must stay
   * empty. Its capacity of 18 has no effect on equality.
   */
  private static BitSet NoBitsSet = new BitSet(18);

  /**
   * Reads each property present in the node into this format; absent properties leave current
   * values. Unrecognized enumerated names are ignored. nParms is not read here, and the method
   * always returns true.
   */
  public boolean setXML (ObjectNode oNode, String sVersion, int nParms)
  {
    // Hold the result for all evaluations
    boolean bResult = true;

    // Versions earlier than 2.4.0.6 store the separators as integers.
    // For versions from 2.4.0.16 on, setting a value keeps its previous
    // used flag, since the used flags are read explicitly afterwards.
    boolean bUsePre406Flags = false;
    boolean bUsePre4016Flags = false;
    // A null or empty version is read as the current format. Both flags stay false, so separators
    // are read as characters and used flags are restored.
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
        boolean bSave = isNumberTypeUsed();
        String sValue = pNode.getValueAsString();
        // A string matching none of the names leaves the number type unchanged, and the used flag
        // is still restored below. The other enumerated properties behave the same way.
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
        // The codes do not follow the order of the names: POS_CURFMT_CUR_NUM_POS is 5 while
        // POS_CURFMT_POS_CUR_NUM is 4, and the later names swap in pairs the same way. These are
        // stored codes, so keep each name tied to its number when editing.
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
        // Names map to 0, 1, 2, 4, 5, 7, 8, 9 and 10. No name here yields 3 or 6, and 4 and 5 are
        // swapped relative to the order of the names.
        if (sValue.equals("NEG_CURFMT_OP_CUR_NUM_CP"))
          setNegCurFmt(0);
        else if (sValue.equals("NEG_CURFMT_NEG_CUR_NUM"))
          setNegCurFmt(1);
        else if (sValue.equals("NEG_CURFMT_CUR_NEG_NUM"))
          setNegCurFmt(2);
        else if (sValue.equals("NEG_CURFMT_NEG_NUM_CUR"))
          setNegCurFmt(5);
        else if (sValue.equals("NEG_CURFMT_OP_NUM_CUR_CP"))
          setNegCurFmt(4);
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
        setOracleDateFormat(pNode.getValueAsString());
        if (!bUsePre4016Flags && bSave != isOracleDateFormatUsed())
          setOracleDateFormatUsed(bSave);
      }
    }

    // property: numberTypeUsed
    {
      // The explicit used flags are read only after every value has been set, so they override any
      // flag change a value setter made. Moving these blocks above the value blocks would let the
      // setters overwrite them. A missing *Used property leaves that flag as the value block left
      // it.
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

  public boolean isAnythingOverridden ()
  {
    // BitSet.equals compares only which bits are set, not capacity, so a flag set with no bits on
    // equals NoBitsSet. This throws NullPointerException if m_formatUsedFlags is null.
    return !m_formatUsedFlags.equals(NoBitsSet);
  }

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
    bvf.setLocale(m_locale);
    // The constructor has already set the values. Merge then applies, through the setters with
    // callbacks off, the values whose used flags are set here.
    bvf.merge(this);
    bvf.m_eh = m_eh;
    // Set after the merge so these values are taken as they are here
    bvf.setJavaDateFormat(m_sJavaDateFormat);
    bvf.setJavaDateFormatUsed(isJavaDateFormatUsed());
    // The scale factor exponent is copied whether or not its used flag is set. Because this runs
    // after merge, it overrides what merge applied.
    bvf.setScaleFactorExponent(getScaleFactorExponent());
    return bvf;
  }

  /**
   * Copies into this object only the values whose used flag is set in the source; other values
   * stay as they are. An argument that is not a BaseViewFormat is ignored. A null argument passes
   * the cast and then throws NullPointerException on the first call.
   */
  public void merge(Mergeable m)
  {
    BaseViewFormat bvf = null;
    try {
      bvf = (BaseViewFormat)m;
    } catch (ClassCastException cce) {
      return;
    }
    // Callbacks stay suppressed for the whole copy and are turned back on at the end.
    m_bUseCallback = false;
    // When the source's number format type is 2, this object is first rebuilt from the source's
    // format string. The used values copied below come after it, so they take precedence over
    // whatever the string set.
    if (bvf.getNumberFormatType() == 2 ) {
      String s = bvf.getNumberFormatString();
      initWithString( s, bvf.getNumberFormatType() );
    }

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
    if (bvf.isScaleFactorExponentUsed()) setScaleFactorExponent(bvf.getScaleFactorExponent());
    // Each of these runs only when the source flag is set, so percent and negative angle brackets
    // are only ever set to true here. A cleared source flag never clears this object's flag.
    if (bvf.isPercentUsed()) setPercentUsed(bvf.isPercentUsed());
    if (bvf._isISOCurrencyUsed()) _setISOCurrency(bvf._isISOCurrency());
    if (bvf.isNegativeAngleBracketsUsed()) setNegativeAngleBracketsUsed(bvf.isNegativeAngleBracketsUsed());
    m_bUseCallback = true;
  }

}
