package oracle.dss.util.format;
import java.util.BitSet;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.xml.ObjectNode;

/**
 * Implements MergeableXML. getXML writes a property only when it is forced by includeAll, marked
 * as used, or differs from its default, so a default-valued format serializes to nothing.
 */
public class BaseViewFormat implements MergeableXML {
    /**
     * These protected constants are the default codes for the integer fields below. All of them
     * are 0, which is also the value getXML treats as "not changed".
     */
    protected static final int            numberType = 0;   // number type
    protected static final int            posNumFmt = 0;     // positive number format
    protected static final int            negNumFmt = 0;  // negative number format
    protected static final int            posCurFmt = 0;     // positive Currency format
    protected static final int            negCurFmt = 0;  // negative Currency format
    protected static final int            scaleFactor = 0;

    /**
     * Starts from the numberType default so a format built without the full constructor reads as
     * general.
     */
    private int                 m_iNumberType = numberType;
	private char                m_cThousandSeparator;
	private char                m_cDecimalSeparator;
	private boolean             m_bLeadingZero = true;                 // include leading zero
	private int                 m_iDecimalDigit;

	// positive numbers patterns
	// by default we do not show positive sign and we do not show parenthesis
	private int                 m_iPosNumFmt = 0;

	// negative numbers patterns
	private int                 m_iNegNumFmt = 0;

	// positive currency patterns
	// by default we will show the currency sign at the left of the number starting with a number format not within parenthesis
	private int                 m_iPosCurFmt = 0;

	// negative currency patterns
	// by default we will show the currency sign at the left of the number starting with a number format within parenthesis
	private int                 m_iNegCurFmt = 0;

	private int                 m_iScaleFactor = 0;

	// A set of bitwise flags used to determine, for each format field, whether or not
	// that field has actually been assigned.
	protected BitSet m_formatUsedFlags;

	// A bit mask used to initialize the used flags to an initial value of "0" (false).
	private static BitSet NoBitsSet = new BitSet(18);

	/**
	 * Every used flag ends this constructor false. Values passed in here therefore count as
	 * defaults, and getXML emits them only when they differ from its built-in defaults or when
	 * includeAll is set.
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

		// Assigned directly rather than through setters, so the used flags cleared above are left
		// untouched.
		m_iNumberType = iNumberType;
		m_cThousandSeparator = cThousandSeparator;
		m_cDecimalSeparator = cDecimalSeparator;

		// set currency symbol; its used flag and the ISO currency flag start as false
		setCurrencySymbol(sCurrencySymbol);
		// The flag is cleared after the setter runs, so the currency symbol counts as unassigned
		// whatever the setter records. Swapping these two calls would let the setter's effect on
		// the flag survive.
		setCurrencySymbolUsed(false);
		_setISOCurrencyUsed(false);

		m_bLeadingZero = bLeadingZero;
		m_iDecimalDigit = iDecimalDigit;

		// The four pattern codes and the scale factor are stored as given, without range checks. A
		// code with no name in getXML is kept here but never written out by it.
		m_iPosNumFmt = iPosNumFmt;
		m_iNegNumFmt = iNegNumFmt;
		m_iPosCurFmt = iPosCurFmt;
		m_iNegCurFmt = iNegCurFmt;
		m_iScaleFactor = iScaleFactor;

		// As with the currency symbol, each used flag is cleared only after its value is set. This
		// keeps the used bits false after construction.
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
         * Convenience form that passes compressNames as false.
         */
        public ObjectNode getXML (boolean includeAll)
        { return getXML(includeAll, false); }
/**
 * Returns null when no property was written, so callers must handle a null node for an all-default
 * format unless includeAll is true.
 */
public ObjectNode getXML (boolean includeAll, boolean compressNames) {
                ObjectNode root = new ObjectNode("ViewFormat");
                boolean hasUsed = false;
                // Integer fields are written as symbolic names, not numbers. A code with no
                // matching branch still satisfies the outer test and sets hasUsed, but adds no
                // property.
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
                // ',' is the default thousands separator. Any other character is written even when
                // its used flag is false.
                if (includeAll || isThousandSeparatorUsed() || ',' != getThousandSeparator()) {
                        root.addProperty("thousandSeparator",  getThousandSeparator());
                        hasUsed = true;
                }
                // '.' is the default decimal separator.
                if (includeAll || isDecimalSeparatorUsed() || '.' != getDecimalSeparator()) {
                        root.addProperty("decimalSeparator",  getDecimalSeparator());
                        hasUsed = true;
                }
                // "$" is the default symbol. A null symbol is not equal to "$", so it passes this
                // test and is written.
                if (includeAll || isCurrencySymbolUsed() || ! "$".equals(getCurrencySymbol())) {
                        root.addProperty("currencySymbol", getCurrencySymbol());
                        hasUsed = true;
                }
                // Leading zero defaults to true, so only false is written when the field is not
                // used and includeAll is off.
                if (includeAll || isLeadingZeroUsed() || true != isLeadingZero()) {
                        root.addProperty("leadingZero",  isLeadingZero());
                        hasUsed = true;
                }
                // Zero decimal digits is the default. Negative values differ from 0 and are
                // written.
                if (includeAll || isDecimalDigitUsed() || 0 != getDecimalDigit() ) {
                        root.addProperty("decimalDigit", getDecimalDigit());
                        hasUsed = true;
                }
                // Codes 0, 1 and 2 map to names. Code 0 is the default, so it is written only when
                // used or forced.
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
                // The branches are not in numeric order, but each tests a single distinct code, so
                // reordering them changes nothing. Codes 0 to 11 each have a name here.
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
                // Code 0, the parenthesized form, is the default for negative currency.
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
                        } else if (type == 2) {
                                root.addProperty(
                                        "negCurFmt",
                                        "NEG_CURFMT_CUR_NEG_NUM");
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
                // Scale factor codes 0 to 5 map to none, thousands, millions, billions, trillions
                // and quadrillions.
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
                // The scale-down suffix defaults are "K", "M", "B", "T" and "Q". A null suffix is
                // not equal to its default, so it is written.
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
                // The empty string is the default for both date formats. A null format is not
                // equal to "", so it is written.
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
		// hasUsed is true as soon as any property or flag was added.
		return hasUsed ? root : null;
	}
}
