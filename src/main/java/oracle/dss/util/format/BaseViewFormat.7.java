package oracle.dss.util.format;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.format.dateFormat.OracleDateFormat;

public class BaseViewFormat implements MergeableXML 
{
    /**
     * Constant String that contains the default string to append to numbers
     * scaled down by thousands.
     */
    public static final String DEFAULT_SCALE_DOWN_THOUSANDS_STRING = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("K");

    /**
     * Constant String that contains the default string to append to numbers
     * scaled down by millions.
     */
    public static final String DEFAULT_SCALE_DOWN_MILLIONS_STRING = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("M");
	/**
	 * Constant String that contains the default string to append to numbers
	 * scaled down by billions.
	 */
	public static final String DEFAULT_SCALE_DOWN_BILLIONS_STRING = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("B");
    
    /**
     * Default suffix for numbers scaled down by trillions.
     */
    public static final String DEFAULT_SCALE_DOWN_TRILLIONS_STRING = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("T");

    /**
     * Default suffix for numbers scaled down by quadrillions.
     */
    public static final String DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("Q");
    
    private String m_sOracleDateFormat = "";
    /**
     * Default 0 puts negatives in parentheses, but only when the negative format is flagged as
     * used.
     */
    private int m_iNegNumFmt = 0;
    private int m_iNegCurFmt = 0;
    
    private NumberFormat m_oNumberInstance     = null;
    private NumberFormat m_oCurrencyInstance   = null;
    private NumberFormat m_oPercentInstance    = null;
    private SimpleDateFormat  m_oJavaDateInstance = null;
    private OracleDateFormat m_oOracleDateInstance = null;
    private String m_oCurrencySymbol  = null;

    /**
     * These caches are keyed by locale and shared by all instances. Per-instance formatters are
     * clones of them, so they must never be edited directly, or one view's settings would leak
     * into every other view using that locale.
     */
    private static Hashtable m_hDefNumberInstances   = new Hashtable();
    private static Hashtable m_hDefCurrencyInstances = new Hashtable();
    private static Hashtable m_hDefPercentInstances = new Hashtable();
    private static Hashtable m_hDefJavaDateInstances  = new Hashtable();
    private static Hashtable m_hDefOracleDateInstances  = new Hashtable();
    private ErrorHandler m_eh = null;

    /**
     * A null or empty suffix counts as unused. Factor 0, 6 or any other value always gives false.
     */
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

    /**
     * Acts only on the suffix for the current scale factor: true restores the bundle default and
     * false sets it to "".
     */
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

    /**
     * Reads clauses separated by ";" tokens, of the form ".=x", ",=x", "$=sym", "%=..." or "S=N".
     * It returns the first token that is not such a clause. A missing ";" or running out of tokens
     * throws NoSuchElementException.
     */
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

            // indexOf(...) == 0 is a starts-with test. Only the first character of the value is
            // kept: ".=ab" sets '.' to 'a'.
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
                // "$=" with nothing after it sets an empty currency symbol.
                setCurrencySymbol(token2);
            }
            else if(currentToken.indexOf('%', 0) == 0)
            {
                // Type 2 is percent. The value after "%=" is ignored.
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

    /**
     * A clause has '=' as its second character, as in ".=," or "S=N".
     */
    private boolean isCharsToUseClause(String currentToken)
    {
        return (currentToken.indexOf('=', 1) == 1);
    }

    /**
     * The digits are powers of ten mapped to factors 0 to 5: "/3" means thousands (factor 1) and
     * "/12" means trillions (factor 4). Any other token leaves the factor unchanged.
     */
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

    /**
     * Returns null when no handler has been set.
     */
    protected ErrorHandler _getErrorHandler(){
      if (m_eh != null)
        return m_eh;
      else
        return null;
    }

    /**
     * Inserts the scale string right after the last digit, so a prefix or suffix stays outside it.
     * With "K", "(1.5)" becomes "(1.5K)". The loop checks the characters '0' to '9' (codes 48 to
     * 57). If there is no digit, the index stays -1 and the string goes at the front.
     */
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

    /**
     * Puts "%" just before the format's suffix. The negative suffix is checked last, so if both
     * suffixes are found, its position wins: with suffix ")", "(12)" becomes "(12%)". With no
     * suffix, "%" is appended at the end.
     */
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

    /**
     * Cloned from the shared default on first use, so per-instance changes stay private.
     */
    private NumberFormat getCurrencyInstance()
    {
        if (m_oCurrencyInstance == null)
        {
           m_oCurrencyInstance = (NumberFormat)getDefCurrencyInstance().clone ();
        }
        return m_oCurrencyInstance;
    }

    /**
     * The pattern is applied only when the instance is first created. An empty or null pattern
     * keeps the locale's SHORT date pattern.
     */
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

    /**
     * The error handler is set again on every call, because a cached clone would otherwise keep
     * reporting to an old handler.
     */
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

    /**
     * Returns a copy of the per-instance symbols. Changes to it do not reach the formatter unless
     * it is set back.
     */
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

    /**
     * Some locales may return a DateFormat that is not a SimpleDateFormat. Then a default-pattern
     * SimpleDateFormat is cached instead, so callers can always apply patterns.
     */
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

    /**
     * Number type 1 is currency and 2 is percent. Every other value uses the plain number format.
     * getNumberFormatInstance follows the same mapping.
     */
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

    /**
     * Factors 1 to 5 give 10^3 to 10^15. Factor 0 or an unknown value gives 1. For factor 6,
     * exponent 2 gives 0.01 and exponent -3 gives 1000. Exponent 0 takes the else branch and gives
     * 1.
     */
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

    /**
     * Cuts from the last match of the scale string to the end, so anything after it goes too:
     * "(1.5K)" becomes "(1.5", not "(1.5)".
     */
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
    
    /**
     * Fraction digits are fixed to exactly getDecimalDigit() before any separator handling. With 2
     * digits, 3.5 prints as 3.50.
     */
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
    
    /**
     * Computed once and cached. The order is: the ISO code if _isISOCurrency(), then the trimmed
     * positive prefix, then the trimmed positive suffix, then the configured symbol. Trimming
     * turns a prefix like "$ " into "$".
     */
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

    /**
     * The configured symbol wins over the locale's symbol only when it is flagged as used.
     */
    private String getCurrentCurrencySymbol()
    {
        if(isCurrencySymbolUsed())
            return getCurrencySymbol ();
        else
            return getLocaleCurrencySymbol ();
    }

    /**
     * Replaces only the first match: ("a-b-c", "-", "+") gives "a+b-c". An empty old string
     * matches at 0, so the new string is put in front.
     */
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

    /**
     * These settings replace the locale pattern's negative prefix and suffix. Values outside 0 to
     * 11 behave like 1, and 11 keeps the locale's own negative form.
     */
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

    /**
     * Value 3 and unknown values remove the sign completely, so -5 prints as 5. They fall through
     * into case 4's break. Value 4 keeps the locale's form.
     */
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
}
