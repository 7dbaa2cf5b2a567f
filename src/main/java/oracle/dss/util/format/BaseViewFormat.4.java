package oracle.dss.util.format;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.format.dateFormat.OracleDateFormat;

/**
 * Holds number, currency, scale and date format settings. Each setter also sets a bit in
 * m_formatUsedFlags, so callers can tell which settings were given explicitly and which are still
 * defaults.
 */
public class BaseViewFormat implements MergeableXML {
  protected BaseViewFormatCallback m_vfCallback = null;
  /**
   * Setters notify m_vfCallback only while this is true and a callback is present.
   */
  protected boolean m_bUseCallback = true;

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
  private String m_sScaleDownThousands = DEFAULT_SCALE_DOWN_THOUSANDS_STRING;
  private String m_sScaleDownMillions = DEFAULT_SCALE_DOWN_MILLIONS_STRING;
  private String m_sScaleDownBillions = DEFAULT_SCALE_DOWN_BILLIONS_STRING;
  private String m_sScaleDownTrillions = DEFAULT_SCALE_DOWN_TRILLIONS_STRING;
  private String m_sScaleDownQuadrillions = DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING;

  /**
   * Bit map: 0 number type, 1 thousand separator, 2 decimal separator, 3 currency symbol, 4
   * leading zero, 5 decimal digit, 6/7 positive/negative number format, 8/9 positive/negative
   * currency format, 10 scale factor, 11-15 scale-down thousands to quadrillions, 16 Java date
   * format, 17 Oracle date format.
   */
  protected BitSet m_formatUsedFlags;
  /**
   * Never has a bit set, so and-ing with it clears every used flag in clearUsedBits.
   */
  private static BitSet NoBitsSet = new BitSet(18);
  
  private SimpleDateFormat m_oJavaDateInstance = null;
  private OracleDateFormat m_oOracleDateInstance = null;

  public boolean equals(Object o) {
	if (o == null) 
		return false;

    BaseViewFormat vf;

	// Any object that is not a BaseViewFormat (or a subclass) makes the cast throw, and the method
	// returns false.
	try {
	  vf = (BaseViewFormat)o;
	} catch (ClassCastException e) {
		return false;
	}
	// The used flags must match as well as every value, so two formats with the same values but
	// different explicit settings are not equal.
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
   * The pattern is stored only when validation succeeds. Languages other than 0, 1 and 2 always
   * fail validation.
   */
  public void initWithString(String sPattern, int iPatternLang){
  	if( validateFormatString(sPattern, iPatternLang)){
		setNumberFormatType(iPatternLang);
		setNumberFormatString(new String(sPattern));
  	}
  }

  /**
   * Language 0 goes to the OEO parser, 1 and 2 to the Oracle parser, and anything else returns
   * false.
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

  public void clearUsedBits(){
  	// Clears all used flags without touching the stored values.
  	m_formatUsedFlags.and(NoBitsSet);
  }

  public String toString(){
  	return "[VIEW_FORMAT - "+m_formatUsedFlags.toString()+"]";
  }
	
  public String BooleanToString(boolean aBoolean) {
    return new Boolean(aBoolean).toString();
  }

  public String DateToString(Date oDate) {
    String str = "";
	Object obj = null;
	// The Oracle pattern is tried first. If it fails, the Java pattern is used, and if that fails
	// too, the default Java instance is used. Each failure is logged to the error handler, or its
	// stack trace is printed if there is no handler.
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
		// Last fallback. An exception here is not caught.
		df = getDefJavaDateInstance();
		str = df.format(oDate);
    } // catch
    return str;
  }

  public String DoubleToString(double aDouble) {
  	NumberFormat nf = getNumberFormatInstance();
  	setTSeparator(nf);
  	setDecimal(nf);

  	// The original integer-digit limits are saved so they can be restored after formatting; nf
  	// must not keep the temporary 0/1 limits.
  	int iMinInt = nf.getMinimumIntegerDigits();
  	int iMaxInt = nf.getMaximumIntegerDigits();

  	boolean bPercent = false;

	// The integer digits are adjusted only for values strictly between -1 and 1, and for number
	// type 2 only within ±0.01. This test uses the unscaled value, not the value after dividing by
	// getScaleValue(). With leading zero off, 0.25 prints as ".25" instead of "0.25".
	if((aDouble < 1 && aDouble > -1) && ((m_iNumberType != 2) || (aDouble <.01 && aDouble > -.01))){
		if(isLeadingZero()){
			nf.setMinimumIntegerDigits(1);
		}else{
			nf.setMinimumIntegerDigits(0);
			nf.setMaximumIntegerDigits(0);
		}
		bPercent = true;
	}
	
  	setPrefSuff(nf);

	// Scaling happens after the digit rules are chosen and before formatting.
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
  	
  	return appendPercentString(appendSFString(result), nf);
  }

  public String FloatToString(float aFloat) {
  	NumberFormat nf = getNumberFormatInstance();
  	setTSeparator(nf);
  	setDecimal(nf);

  	int iMinInt = nf.getMinimumIntegerDigits();
  	int iMaxInt = nf.getMaximumIntegerDigits();

  	boolean bPercent = false;
	
	// Same rule as DoubleToString, tested on the unscaled float.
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

  public String getCurrencySymbol() {
  	return m_sCurrencySymbol;
  }

  public int getDecimalDigit() {
  	return m_iDecimalDigit;
  }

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
  
  public String IntToString(int anInt) {
  	NumberFormat nf = getNumberFormatInstance();
  	setTSeparator(nf);
  	setDecimal(nf);
  	setPrefSuff(nf);
  	// The (int) cast truncates toward zero, so a quotient of 1.9 formats as 1. No leading-zero
  	// handling is applied here.
  	return appendPercentString(appendSFString(nf.format((int)(anInt/getScaleValue()))), nf);  	
  }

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

  public String LongToString(long aLong) {
    NumberFormat nf = getNumberFormatInstance();
  	setTSeparator(nf);
  	setDecimal(nf);
  	setPrefSuff(nf);
  	// The (long) cast truncates the scaled quotient toward zero.
  	return appendPercentString(appendSFString(nf.format((long)(aLong/getScaleValue()))),nf);
  }

  public String ObjectToString(Object anObject) {
    // Dispatches on the runtime type. Time and Timestamp are not subclasses of java.sql.Date, so
    // the order of the three date checks does not change the result. A java.util.Date falls
    // through to toString(). Null yields "".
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
   * Null is rejected: the call is logged, and neither the used flag nor the value changes.
   */
  public void setCurrencySymbol(String strCurrencySymbol) {
  	if(strCurrencySymbol == null) {
  		if(_getErrorHandler()!=null) {
  			_getErrorHandler().log("invalid Currency Symbol",getClass().toString(),"setCurrencySymbol");
  		} // if
  		return;
  	} // if

  	// The used bit is set even when the symbol is unchanged. Setting a symbol also calls
  	// _setISOCurrency(false).
  	setCurrencySymbolUsed(true);
    _setISOCurrency(false);

  	// Change is detected by reference. An equal string in a different object still replaces the
  	// value and fires the callback.
  	if ((m_sCurrencySymbol != strCurrencySymbol)) {
  		String strOldFormat = m_sCurrencySymbol;
  		m_sCurrencySymbol = strCurrencySymbol;
  		if (m_bUseCallback && (m_vfCallback != null))
  			m_vfCallback.formatChanged(0, "CurrencySymbol", strOldFormat, m_sCurrencySymbol);
  	} // if
  }

  public void setCurrencySymbolUsed(boolean b) {
        if(b)
            m_formatUsedFlags.set(3);
        else
            m_formatUsedFlags.clear(3);
  }

  public void setDecimalDigit(int newDD) {
  	setDecimalDigitUsed(true);
        
  	// No range check is made on the digit count.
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
  	    
	// The used state must be read before it is set below, because it decides whether an empty
	// pattern resets the instance.
	boolean bFlag = isJavaDateFormatUsed();
  	setJavaDateFormatUsed(true);

  	if (m_sJavaDateFormat != strSimpleDateFormat) {
  		String strOldFormat = m_sJavaDateFormat;
  		m_sJavaDateFormat = strSimpleDateFormat;
		// A non-empty pattern is applied to the existing instance. An empty pattern replaces the
		// instance with a clone of the default, but only if a Java format had been set before. The
		// clone keeps later applyPattern calls off the default instance.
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
  	
  	// Captured before the flag is set, for the same reason as in setJavaDateFormat.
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
				// An empty pattern resets to a clone of the default Oracle instance, but only if
				// an Oracle format had been set before.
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
        
  		// Valid range is 0 to 11. Any other value is stored as 0. The callback is passed the
  		// requested value, not the stored one.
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
        
  		// Valid range is 0 to 4. Any other value is stored as 0. The callback gets the requested
  		// value.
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
}
