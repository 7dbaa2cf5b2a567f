package oracle.dss.util.format;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import oracle.dss.rules.MergeableXML;

/**
 * Reads two kinds of format string into the format settings: the ';'-separated form in
 * initNumberFormatOEO and the digit mask in initNumberFormatOracle.
 */
public class BaseViewFormat implements MergeableXML
{
  /**
   * The parsers set this to false while they apply settings and set it back to true when they
   * finish.
   */
  protected boolean m_bUseCallback = true;
  /**
   * Holds the last DecimalFormat built by initNumberFormatOracle. A numeric mask stores it here
   * and a currency mask stores it in the next field.
   */
  private NumberFormat m_oNumberInstance = null;
  private NumberFormat m_oCurrencyInstance = null;

  /**
   * Set properties from the supplied OEO format string
   *
   */
  private boolean initNumberFormatOEO(String sBaseFormat) {
    // turn off callback for setters
    m_bUseCallback = false;
    // Reads up to four ';'-separated sections: number, positive, negative, and then the scale and
    // chars-to-use clauses. Empty sections are skipped, and this always returns true.
    clearUsedBits();
    // Delimiters are returned as tokens, so an empty section shows up as ";".
    StringTokenizer st = new StringTokenizer(sBaseFormat, ";", true);
    try {
      String sToken = st.nextToken().trim();
      if (!sToken.equals(";")) {
        initNumberFormat(sToken);
        sToken = st.nextToken();
        if (!sToken.equals(";")) {
          // A section not followed by ";" ends parsing through the catch below, and earlier
          // sections stay applied.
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

      // One empty field is allowed before the last clause.
      sToken = st.nextToken().trim();
      if (sToken.equals(";")) {
        sToken = st.nextToken();
      }

      // Which clause comes first decides whether the scale clause receives the token itself or
      // what initCharsToUse returns.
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
    // Exponents 0, -3, -6, -9, -12 and -15 map to 0 through 5; for example, -6 gives 2. Any other
    // exponent leaves the setting unchanged.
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
    // A leading V, V- or VC- followed by 0, 9 or * characters sets a power-of-ten exponent equal
    // to their count, made negative for V- and VC-; for example, "V-999" gives -3. Those
    // characters are removed from the format.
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
    // Any V prefix, and also a null or empty format, sets the factor to 6. Only VC- then maps the
    // exponent, and an exponent outside the mapped set keeps 6.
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
    // "L[xyz]rest" sets the symbol "xyz" and returns "rest". An empty "L[]" or a missing "]"
    // throws. For type 2 the used flag is reset before checking.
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
    // "(999)" returns "999". The ')' must be the last character and must not follow '(' directly,
    // otherwise this throws.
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

  /**
   * Builds a DecimalFormat and the sign settings from a digit mask. An iFormatType of 2 enables
   * L[...], %, parentheses, V- and VC-; plain V needs 1 or 2. Returns false on an unknown or
   * misplaced token or a pattern DecimalFormat rejects, and settings already applied stay.
   */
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
    // This blank takes the place of the minus sign of negatives. FM, S and MI remove it.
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
    // Order matters. "L[" is tried before "L", and "VC-" and "V-" before "V", so the longer tokens
    // win. "S" must stay last, because its branch rejects the format when nothing has matched.
    String sValidToken = ", . $ 0 9 B VC- C D EEEE FM G L[ L MI PR RN rn TM U V- V X % ( S";
    String sToken;

    // Each pass either consumes text and restarts from the first token, or breaks once the format
    // is empty, or reaches "S" and returns false, so the loop always ends.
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
            // A separator that comes before anything else in the pattern fails the parse.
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
            // '$' is a literal in a DecimalFormat prefix, so it goes into both prefixes rather
            // than into the digit pattern.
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
            // After the decimal point a 9 becomes a required digit, unless FM came earlier. For
            // example, "99.99" gives "##.00" and "FM99.99" gives "##.##".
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
            // L, U and C put the currency sign into the digit pattern at their own position. Only
            // C marks the currency as ISO.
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
              // The parentheses must wrap the whole remaining format, and their content is parsed
              // next. This replaces any negative prefix built so far.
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
            // MI drops both prefixes, including any '$' already added.
            sPositivePrefix = "";
            sNegativePrefix = "";
            sCurrentFormat = sCurrentFormat.substring(2);
            setNegativeMinusSpaceUsed(true);
            break;
          }
        }
        else if (sToken.compareTo("PR") == 0) {
          // PR is consumed wherever it appears, but angle-bracket negatives apply only when it
          // ends the format. Otherwise parsing goes on with the rest.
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
          // This is a one-character comparison, so only the X and V tokens can match here.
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
            // A trailing S moves the sign to the suffix and drops the leading '-' from the
            // negative prefix while keeping any '$'; for example, "$999S" gives "$###+;$###-". A
            // leading S only puts '+' before positives.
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
    // For example, "999.99" assembles " ###.00;-###.00".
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
    // Without ',' or G the pattern has no grouping, so the thousand separator is cleared to 0.
    if (!df.isGroupingUsed()) {
      setThousandSeparator((char) 0);
    }

    // set decimal places and leading zero
    setDecimalDigit(df.getMaximumFractionDigits());
    setLeadingZero(bFoundLeadingZero);

    // numeric format
    if (bFoundDollar == false && bFoundISOCur == false) {
      m_oNumberInstance = df;
      // A leading S gives 1 and a trailing S gives 2. A trailing '-' from MI or S gives negative
      // style 2, and parentheses give 0.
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
      // Positions are taken from the raw format. Only 'L' and 'C' are searched, so a currency
      // given by '$' or 'U' leaves -1 here and falls through to the last branch.
      int iDollarPos = sBaseFormat.indexOf('L');
      if (iDollarPos < 0) {
        // skip the C of a VC- scaling token
        int iScalePos = sBaseFormat.indexOf("VC-");
        // When the first 'C' belongs to "VC-", search again past it; for example "VC-999C" gives
        // 6.
        iDollarPos = sBaseFormat.indexOf('C');
        if (iScalePos > -1 && iDollarPos == iScalePos + 1 && sBaseFormat.length() - 1 > iScalePos + 1) {
          iDollarPos = sBaseFormat.indexOf('C', iScalePos + 2);
        }
      }
      int iSignPos = sBaseFormat.indexOf('S');
      int iFirstNumPos = sBaseFormat.indexOf('0'); // find whichever first
      int iFirstNine = sBaseFormat.indexOf('9');
      // Position of the first digit, ignoring whichever of '0' or '9' is absent; -1 when neither
      // occurs.
      int iFirstNumber = Math.min(iFirstNumPos, iFirstNine);
      if (iFirstNumPos < 0) {
        iFirstNumber = iFirstNine;
      }
      if (iFirstNine < 0) {
        iFirstNumber = iFirstNumPos;
      }
      // For example, in "L999S" the sign at 4 follows the first digit at 1, which gives 3, while
      // "LS999" gives 2.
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

  /**
   * Sets currency sign styles from the positions of 'L', 'S' and the first digit. A null or empty
   * format changes nothing.
   */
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
      // The later call wins, so a leading L leaves positive style 4.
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

  /**
   * Accepts only "#" or "0", optionally followed by '.' and 1 to 6 zeros. A leading '0' means
   * leading zero, and any other string changes nothing.
   */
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

  /**
   * "1" stands for the number and "$" for the currency, which sets number type 0 or 1. Unknown
   * strings leave everything unchanged.
   */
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

  /**
   * Must run after initPositiveFormat. A pattern with '$' applies only to number type 1, and one
   * without applies only to type 0. A bare "1" means no sign, which is style 3.
   */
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

}
