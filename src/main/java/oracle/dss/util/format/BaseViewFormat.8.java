package oracle.dss.util.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.BitSet;
import oracle.dss.rules.MergeableXML;

/**
 * Holds number format settings and applies them to a DecimalFormat, or writes them as OEO or
 * Oracle format strings.
 */
public class BaseViewFormat implements MergeableXML {
    
    private int m_iNumberType = 0;
    private int m_iPosNumFmt = 0;
    private int m_iPosCurFmt = 0;
    protected BitSet m_formatUsedFlags;

    private String m_oCurrencySymbol = null;

    private boolean m_bLeadingTrailingBlanksUsed = false;
    private boolean m_bNegativeAngleBracketsUsed = false;
    private boolean m_bNegativeMinusSpaceUsed = false;
    private boolean m_bLocalizedThousandSeparatorUsed = false;
    private boolean m_bLocalizedDecimalSeparatorUsed = false;
    private boolean m_bPercentUsed = false;
    private boolean m_bISOCurrency = false;
    private boolean m_bISOCurrencyUsed = false;

    // Sets the positive prefix and suffix for currency values according to the positive currency format
    private void setPosCurPrefSuff(NumberFormat oNumberFormat) {
        if (!isPosCurFmtUsed()) return;
        // Code 12 leaves the current prefix and suffix unchanged. Code 0 and any unlisted code put
        // the symbol as a bare prefix. For example, with "$", code 10 renders 5 as "+$ 5".
        switch (m_iPosCurFmt) {
            case 1:
                ((DecimalFormat)oNumberFormat).setPositiveSuffix(getCurrentCurrencySymbol());
                ((DecimalFormat)oNumberFormat).setPositivePrefix("");
                break;
            case 2:
                String x1 = getCurrentCurrencySymbol() + " ";
                ((DecimalFormat)oNumberFormat).setPositivePrefix(x1);
                ((DecimalFormat)oNumberFormat).setPositiveSuffix("");
                break;
            case 3:
                String x2 = " " + getCurrentCurrencySymbol();
                ((DecimalFormat)oNumberFormat).setPositiveSuffix(x2);
                ((DecimalFormat)oNumberFormat).setPositivePrefix("");
                break;
            case 4:
                String x3 = "+" + getCurrentCurrencySymbol();
                ((DecimalFormat)oNumberFormat).setPositivePrefix(x3);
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
                String x4 = "+" + getCurrentCurrencySymbol();
                ((DecimalFormat)oNumberFormat).setPositiveSuffix(x4);
                ((DecimalFormat)oNumberFormat).setPositivePrefix("");
                break;
            case 8:
                String x5 = getCurrentCurrencySymbol() + "+";
                ((DecimalFormat)oNumberFormat).setPositiveSuffix(x5);
                ((DecimalFormat)oNumberFormat).setPositivePrefix("");
                break;
            case 9:
                ((DecimalFormat)oNumberFormat).setPositivePrefix("+");
                String x6 = " " + getCurrentCurrencySymbol();
                ((DecimalFormat)oNumberFormat).setPositiveSuffix(x6);
                break;
            case 10:
                String x7 = "+" + getCurrentCurrencySymbol() + " ";
                ((DecimalFormat)oNumberFormat).setPositivePrefix(x7);
                ((DecimalFormat)oNumberFormat).setPositiveSuffix("");
                break;
            case 11:
                String x8 = " " + getCurrentCurrencySymbol() + "+";                
                ((DecimalFormat)oNumberFormat).setPositiveSuffix(x8);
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
        // Code 3 keeps the existing prefix and suffix. Code 0 and unlisted codes clear both, so no
        // sign is shown.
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
        // Type 1 is formatted as currency and type 0 as a plain number. Any other type, such as 2,
        // leaves the prefixes and suffixes as they are.
        if (m_iNumberType == 1) {
  			String currSymb = getCurrentCurrencySymbol();
        	// getDecimalFormatSymbols returns a copy, so the change only takes effect once it is
        	// passed back to setDecimalFormatSymbols.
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
    	
    	// A separator of (char)0 turns grouping off, but that value is still stored in the symbols
    	// below.
    	if (getThousandSeparator() == (char)0) {
            oNumberFormat.setGroupingUsed(false);
        } else {
            oNumberFormat.setGroupingUsed(true);
        }
    	
    	// The symbols are a copy and must be set back for the separator to apply.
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
    	// For example, a leading zero with 2 decimal digits gives "0.00", and no leading zero with
    	// 0 digits gives "#".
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

    	// The currency format wins over the number format. Codes without a case, such as currency
    	// code 12, add nothing, so the caller adds no separator after this section.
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

    	// The currency format wins over the number format, and unlisted codes add nothing.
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
			// Scale code n is written as "/" followed by 3n, so code 2 gives "/6". Codes above 5
			// add nothing.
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

        // bEmpty keeps ";" between entries but never before the first one. For example, ',' and
        // '.' separators give ",=,;.=.".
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

        // Type 2 is treated as percent here and in the Oracle string.
        if (getNumberType() == 2){
            if (!bEmpty) sb.append(";");
            sb.append("%=%");
            bEmpty = false;
        }

        // "S=N" is written when the scale factor character is not used.
        if(!isScaleFactorCharacterUsed()){
            if (!bEmpty) sb.append(";");
            sb.append("S=N");
        }
        return sb;
    }

    // Initialize a BitSet Object with all bits set off
    private static BitSet NoBitsSet = new BitSet(18);
    static {
        for (int i = 0; i < 18; i++)
            NoBitsSet.clear(i);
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

         // A negative exponent gives 0 instead of a fraction. The loop squares the base for each
         // even step, so pow(10,3) gives 10 * 100 = 1000. Results that do not fit in a long wrap
         // around without an error.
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

        // A ";" follows only a section that added text, so skipped sections leave no empty fields
        // and no trailing ";" is added. For example, "0.00;$1;($1);,=,".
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
    
    
    /**
     * The order matters. The positive and negative steps insert at the front and search for text
     * written by earlier steps, and the last step puts "%" before a closing ")" added by the
     * negative step.
     */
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

    	// One group is written as the pattern "9,99". A separator of (char)0 writes no group
    	// unless the localized separator is on, which writes "G".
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
    	
    	// For example, trimmed blanks, separator ',', leading zero, 2 decimals and separator '.'
    	// give "FM9,990.00". A decimal separator of (char)0 falls back to "D".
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

        // The currency token is "L", or "C" when ISO currency is on. "L[symbol]" replaces both
        // when a currency symbol is set. "K" marks a space and "S" marks the sign.
        String currency = "L";
        if (_isISOCurrency())
        	currency = "C";
        
        if (isCurrencySymbolUsed()) {
        	String cs = getCurrencySymbol();
			currency = "L" + "[" + cs + "]";
        }	  
        	
    	// For example, positive currency format 10 with symbol "$" and body "990.00" gives
    	// "SL[$]K990.00". Unlisted codes, such as 12, add nothing. When both flags are set, the
    	// currency format wins over the number format.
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
					sb.append("+");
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

        	// The currency token and the first "S" that the positive step wrote are removed, then
        	// placed again in the negative layout. Only the first match of each is removed.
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
			// The sign "S" added by the positive step is removed here, so the negative layout
			// decides where the sign goes.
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

	    // Number type 2 overwrites the stored scale factor with 6 and its exponent with 2, so
	    // building this string changes the object's own state and later calls see those values.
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
        
       		// Scale code n gives an exponent of -3n, and code 6 uses the stored exponent. For
       		// example, code 2 gives "V-999999", and the forced percent setting (exponent 2) gives
       		// "V99". Any code above 6 keeps the stored exponent.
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
	    // "%" goes before a closing ")" when there is one, and otherwise at the end. An empty
	    // buffer gives position 0.
	    if (pos >= 0) {
	    	if (sb.charAt(pos) != ')') pos++;
	    } else {
	    	pos = 0;
	    }

		if (isPercentUsed() || getNumberType() == 2)		// append percentage sign
			sb.insert(pos, "%");


        // "PR" wins when both flags are set, so at most one of "PR" and "MI" is written.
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
    	// Switching between ISO and non-ISO clears the stored currency symbol. ISO currency is
    	// marked as used even when it is set to false.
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
