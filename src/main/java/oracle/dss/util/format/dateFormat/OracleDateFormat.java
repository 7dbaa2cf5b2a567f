package oracle.dss.util.format.dateFormat;

import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import oracle.dss.util.ErrorHandler;

/**
 * Formats and reads dates by a database style date format string such as "DD-MON-YYYY" or
 * "fmDay, Month ddth, YYYY HH24:MI:SS". The case of a name element sets the case of the name
 * ("MONTH", "Month", "month"), text in double quotes and punctuation are copied, FM turns the
 * padding of names and numbers off and on, and TH and SP after a number give "1ST" and "ONE".
 */
public class OracleDateFormat implements Cloneable
{
  /**
   * Creates a format with an empty format string for the names of the given locale.
   */
  public OracleDateFormat(Locale locale)
  {
    m_locale = locale;
    m_dealer = new LocaleDealer(locale);
  }

  /**
   * Returns a copy of this format.
   */
  public Object clone()
  {
    try
    {
      // Object.clone copies fields shallowly, so the copy shares the token Vector. setFormatString
      // installs a new Vector rather than changing it, so a new format string on one copy never
      // reaches the other.
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }
  }

  /**
   * Sets the format string. An invalid string is reported to the error handler and the
   * previous format string is kept, so getFormatString then returns that one.
   */
  public void setFormatString(String format)
  {
    // The string is tokenized before any field changes, so a failure leaves both the string and
    // the tokens as they were.
    Vector tokens = tokenize(format);
    if (tokens == null)
    {
      if (m_errorHandler != null)
        m_errorHandler.log("invalid Oracle date format: " + format, getClass().getName(),
                           "setFormatString");
      return;
    }
    m_formatString = format;
    m_tokens = tokens;
  }

  /**
   * Returns the format string, "" until one is set.
   */
  public String getFormatString()
  {
    return m_formatString;
  }

  /**
   * Sets the handler that invalid format strings are reported to.
   */
  public void setErrorHandler(ErrorHandler handler)
  {
    m_errorHandler = handler;
  }

  /**
   * Returns the handler that invalid format strings are reported to.
   */
  public ErrorHandler getErrorHandler()
  {
    return m_errorHandler;
  }

  /**
   * Returns the date written by the format string.
   */
  public String format(Date date)
  {
    Calendar cal = new GregorianCalendar(m_locale);
    cal.setTime(date);
    StringBuffer text = new StringBuffer();
    boolean fill = false;
    // fill true means FM mode: no zero filling and trimmed text. It starts false, so output starts
    // padded.
    for (int i = 0; i < m_tokens.size(); i++)
    {
      DateFormatToken token = (DateFormatToken)m_tokens.elementAt(i);
      if (token instanceof ModifierToken)
      {
        // Each FM flips the mode, so "fmDD-fmMM" writes the day unpadded and the month padded
        // again.
        if (token.getType() == FM)
          fill = !fill;
      }
      else if (token instanceof LiteralToken)
        text.append(token.getValue());
      else
        text.append(format((TimeUnitToken)token, cal, fill));
    }
    return text.toString();
  }

  /**
   * Reads a date written by the format string. Fields that the format does not hold take the
   * current year and month, the first day and midnight.
   * @exception ParseException if the text does not match the format, the format holds an
   *            element that cannot be read, or the date does not exist
   */
  public Date parse(String text) throws ParseException
  {
    Calendar now = new GregorianCalendar(m_locale);
    int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH), day = 1;
    // -1 marks DDD, J and HH/HH12 as not read.
    int dayOfYear = -1, julian = -1, hour = 0, hour12 = -1, minute = 0, second = 0;
    boolean pm = false, bc = false;
    // m_pos is shared with readNumber and match, so it is reset on each call, and one instance
    // must not read two texts at once.
    m_pos = 0;
    for (int i = 0; i < m_tokens.size(); i++)
    {
      DateFormatToken token = (DateFormatToken)m_tokens.elementAt(i);
      int type = token.getType();
      // This is checked before the type, so a format holding CC or Q fails at that element.
      if (!token.isInputAllowed())
        throw new ParseException("format element cannot be read: " + token.getValue(), m_pos);
      if (token instanceof LiteralToken)
      {
        if (type == QUOTED)
        {
          String literal = token.getValue();
          if (!text.regionMatches(true, m_pos, literal, 0, literal.length()))
            throw new ParseException("unexpected text", m_pos);
          m_pos += literal.length();
        }
        else
        {
          // Punctuation in the format need not match the text: any run of non-letters and
          // non-digits is skipped, even an empty one.
          while (m_pos < text.length() && !Character.isLetterOrDigit(text.charAt(m_pos)))
            m_pos++;
        }
      }
      else if (token instanceof ModifierToken)
        continue;
      else if (WIDTH[type] > 0 || type == 43)
      {
        int n = readNumber(text, type);
        switch (type)
        {
          case 10: day = n; break;
          case 11: dayOfYear = n; break;
          case 15: case 16: hour12 = n; break;
          case 17: hour = n; break;
          case 23: julian = n; break;
          case 24: minute = n; break;
          // MM counts from 1, Calendar months from 0.
          case 25: month = n - 1; break;
          case 35: second = n; break;
          // Seconds past midnight: 45296 gives 12:34:56.
          case 36: hour = n / 3600; minute = n / 60 % 60; second = n % 60; break;
          // Y, YY and YYY keep the leading digits of the year so far. In 2024, YY 99 reads as 2099
          // and Y 7 as 2027.
          case 42: year = year / 10 * 10 + n; break;
          case 45: year = year / 100 * 100 + n; break;
          case 46: year = year / 1000 * 1000 + n; break;
          case 32:
            // RR takes the century that puts the year nearest to the current one.
            int century = year / 100 * 100, current = year % 100;
            // In 2024, RR 75 gives 1975 and RR 10 gives 2010. In 2060, RR 10 gives 2110.
            year = century + n + (current < 50 && n >= 50 ? -100 : current >= 50 && n < 50 ? 100 : 0);
            break;
          case 33: case 38: case 43: case 47:
            // Only SYYYY reads a leading sign, so only it can be negative here.
            if (n < 0)
              bc = true;
            year = Math.abs(n);
            break;
        }
      }
      else if (type == 26 || type == 27)
        month = match(text, names(m_dealer.getMonthName(true), m_dealer.getMonthName(false)))
                % 12;
      else if (type == 9 || type == 12)
        match(text, names(m_dealer.getWeekDayName(true), m_dealer.getWeekDayName(false)));
      else if (type == 31)
        month = match(text, ROMAN);
      else if (type == 2 || type == 4 || type == 28 || type == 29)
        pm = match(text, new String[]{"AM", "A.M.", "PM", "P.M."}) >= 2;
      else if (type == 1 || type == 3 || type == 5 || type == 6)
        bc = match(text, new String[]{"AD", "A.D.", "BC", "B.C."}) >= 2;
      else if (type == 41)
        match(text, new String[]{String.valueOf(new DecimalFormatSymbols(m_locale).getDecimalSeparator())});
      else
        throw new ParseException("format element cannot be read: " + token.getValue(), m_pos);
    }
    // Trailing spaces are allowed; any other leftover text is an error.
    if (text.substring(m_pos).trim().length() > 0)
      throw new ParseException("format ends before the text", m_pos);

    GregorianCalendar cal = new GregorianCalendar(m_locale);
    // clear leaves unread fields such as milliseconds at zero.
    cal.clear();
    // Because the calendar is not lenient, day 31 of a 30-day month makes getTime throw instead of
    // rolling over.
    cal.setLenient(false);
    if (julian >= 0)
    {
      // J 2440589 is 1970-01-02. A J in the text overrides every other date field read.
      LocalDate date = LocalDate.ofEpochDay(julian - JULIAN_1970);
      cal.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }
    else
    {
      cal.set(Calendar.ERA, bc ? GregorianCalendar.BC : GregorianCalendar.AD);
      cal.set(Calendar.YEAR, year);
      // DDD, when read, overrides month and day.
      if (dayOfYear >= 0)
        cal.set(Calendar.DAY_OF_YEAR, dayOfYear);
      else
      {
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
      }
    }
    // 12 AM gives 0, 12 PM gives 12, and 3 PM gives 15. Without HH/HH12, HH24 or 0 is used.
    cal.set(Calendar.HOUR_OF_DAY, hour12 >= 0 ? hour12 % 12 + (pm ? 12 : 0) : hour);
    cal.set(Calendar.MINUTE, minute);
    cal.set(Calendar.SECOND, second);
    try
    {
      return cal.getTime();
    }
    catch (IllegalArgumentException e)
    {
      // The offset is 0 because the fields were all read but do not form a date.
      throw new ParseException("no such date: " + text, 0);
    }
  }

  // Splits the format string into tokens and hands each TH and SP to the number before it; the
  // case of a TH without SP sets the case of the suffix. Returns null for an invalid format.
  private static Vector tokenize(String format)
  {
    Vector tokens = new Vector();
    Scanner scanner = new Scanner(format);
    TimeUnitToken element = null;
    for (DateFormatToken token = scanner.getNextToken(); token.getType() != 0;
         token = scanner.getNextToken())
    {
      int type = token.getType();
      // 48 is past the last index of AllFormats and makes the whole format invalid.
      if (type == 48)
        return null;
      if (type == TH || type == SP)
      {
        // TH and SP must directly follow a numeric element; a literal between them clears element
        // and rejects the format.
        if (element == null || WIDTH[element.getType()] == 0
            || !(type == TH ? element.setTH() : element.setSP()))
          return null;
        if (type == TH && !element.getSP())
          element.setCase(((ModifierToken)token).getCase());
      }
      else
        element = (token instanceof TimeUnitToken) ? (TimeUnitToken)token : null;
      // TH and SP stay in the list as modifiers, which format and parse skip.
      tokens.addElement(token);
    }
    return tokens;
  }

  // Writes one element of the date.
  private String format(TimeUnitToken token, Calendar cal, boolean fill)
  {
    int type = token.getType();
    int year = cal.get(Calendar.YEAR);
    boolean bc = cal.get(Calendar.ERA) == GregorianCalendar.BC;
    // For B.C. the sign is "-"; otherwise it is a space, which FM drops.
    String sign = bc ? "-" : fill ? "" : " ";
    String text;
    if (WIDTH[type] > 0)
    {
      long n = number(type, cal);
      if (token.getSP())
        text = spell(n, token.getTH());
      else
      {
        text = Long.toString(n);
        // DD writes 5 as "05"; fmDD writes "5".
        while (!fill && text.length() < WIDTH[type])
          text = "0" + text;
        if (token.getTH())
          text += (n % 100 / 10 == 1 || n % 10 == 0 || n % 10 > 3) ? "TH"
                  : new String[]{"ST", "ND", "RD"}[(int)(n % 10) - 1];
      }
      // Only SCC and SYYYY carry the sign.
      if (type == 34 || type == 38)
        text = sign + text;
    }
    else
    {
      switch (type)
      {
        case 1: case 3: case 5: case 6:
          text = (type == 1 || type == 5) ? (bc ? "B.C." : "A.D.") : (bc ? "BC" : "AD");
          break;
        case 2: case 4: case 28: case 29:
          boolean pm = cal.get(Calendar.AM_PM) == Calendar.PM;
          text = (type == 2 || type == 28) ? (pm ? "P.M." : "A.M.") : (pm ? "PM" : "AM");
          break;
        case 9: case 12:
          // Calendar counts Sunday as 1, so the names array must start at Sunday.
          text = m_dealer.getWeekDayName(type == 12)[cal.get(Calendar.DAY_OF_WEEK) - 1];
          break;
        case 13: case 14:
          text = new DateFormatSymbols(m_locale).getEras()[cal.get(Calendar.ERA)];
          break;
        case 26: case 27:
          text = m_dealer.getMonthName(type == 26)[cal.get(Calendar.MONTH)];
          break;
        case 31:
          // Padded to four characters, the width of VIII, so IX gives "IX  " unless FM trims it.
          text = (ROMAN[cal.get(Calendar.MONTH)] + "    ").substring(0, 4);
          break;
        case 37: case 44:
          // 1900 gives NINETEEN HUNDRED, 2024 gives TWO THOUSAND TWENTY-FOUR, and 1984 gives
          // NINETEEN EIGHTY-FOUR.
          text = (year % 100 == 0 && year / 100 % 10 != 0) ? spell(year / 100, false) + " HUNDRED"
                 : (year / 100 % 10 == 0) ? spell(year, false)
                 : spell(year / 100, false) + " " + spell(year % 100, false);
          if (type == 37)
            text = sign + text;
          break;
        case 41:
          text = String.valueOf(new DecimalFormatSymbols(m_locale).getDecimalSeparator());
          break;
        default:
          // Y,YYY
          String digits = Integer.toString(year % 1000 + 1000).substring(1);
          text = (fill && year < 1000) ? Integer.toString(year) : (year / 1000) + "," + digits;
      }
      if (fill)
        text = text.trim();
    }
    // Case 1 is upper, 2 is lower, and 3 capitalizes each word, so NINETY-EIGHT becomes
    // Ninety-Eight. Other values leave the text unchanged.
    switch (token.getCase())
    {
      case 1: return text.toUpperCase(m_locale);
      case 2: return text.toLowerCase(m_locale);
      case 3:
        StringBuffer s = new StringBuffer(text.toLowerCase(m_locale));
        for (int i = 0; i < s.length(); i++)
        {
          if (Character.isLetter(s.charAt(i)) && (i == 0 || !Character.isLetter(s.charAt(i - 1))))
            s.setCharAt(i, Character.toUpperCase(s.charAt(i)));
        }
        return s.toString();
      default: return text;
    }
  }

  // Returns the value of a numeric element.
  private static long number(int type, Calendar cal)
  {
    int year = cal.get(Calendar.YEAR);
    // Calendar's B.C. years count 1, 2, ... while LocalDate counts 0, -1, ..., so 1 B.C. is year
    // 0.
    LocalDate date = LocalDate.of(cal.get(Calendar.ERA) == GregorianCalendar.BC ? 1 - year : year,
                                  cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    int isoYear = date.get(IsoFields.WEEK_BASED_YEAR);
    switch (type)
    {
      // CC: 2000 is century 20, 2001 is 21.
      case 7: case 34: return (year + 99) / 100;
      // D counts 1 to 7 from the locale's first day of the week.
      case 8: return (cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek() + 7) % 7 + 1;
      case 10: return cal.get(Calendar.DAY_OF_MONTH);
      case 11: return cal.get(Calendar.DAY_OF_YEAR);
      // Calendar hour 0 is written as 12.
      case 15: case 16: return (cal.get(Calendar.HOUR) + 11) % 12 + 1;
      case 17: return cal.get(Calendar.HOUR_OF_DAY);
      case 18: return isoYear % 10;
      case 19: return date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
      case 20: return isoYear % 100;
      case 21: return isoYear % 1000;
      case 22: return isoYear;
      case 23: return date.toEpochDay() + JULIAN_1970;
      case 24: return cal.get(Calendar.MINUTE);
      case 25: return cal.get(Calendar.MONTH) + 1;
      case 30: return cal.get(Calendar.MONTH) / 3 + 1;
      case 35: return cal.get(Calendar.SECOND);
      case 36: return cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60
                      + cal.get(Calendar.SECOND);
      // W and WW count 7-day blocks from the first of the month or year: days 1-7 are week 1, day
      // 8 is week 2.
      case 39: return (cal.get(Calendar.DAY_OF_MONTH) - 1) / 7 + 1;
      case 40: return (cal.get(Calendar.DAY_OF_YEAR) - 1) / 7 + 1;
      case 42: return year % 10;
      case 32: case 45: return year % 100;
      case 46: return year % 1000;
      default: return year;
    }
  }

  // Reads the digits of a numeric element, at most as many as the element writes; the signed
  // year also takes a sign, and Y,YYY a comma.
  private int readNumber(String text, int type) throws ParseException
  {
    int start = m_pos;
    if (type == 38 && m_pos < text.length() && "+- ".indexOf(text.charAt(m_pos)) != -1)
      m_pos++;
    int max = (type == 43) ? 5 : WIDTH[type];
    StringBuffer digits = new StringBuffer();
    // Reading stops at the element's width, so "20240315" read by YYYYMMDD gives 2024, 03 and 15.
    // The comma of Y,YYY does not count toward its 5 digits.
    while (m_pos < text.length() && digits.length() < max
           && (Character.isDigit(text.charAt(m_pos)) || type == 43 && text.charAt(m_pos) == ','))
    {
      if (text.charAt(m_pos) != ',')
        digits.append(text.charAt(m_pos));
      m_pos++;
    }
    if (digits.length() == 0)
      throw new ParseException("number expected", start);
    int n = Integer.parseInt(digits.toString());
    // A "+" or space is passed over and leaves the number positive.
    return text.charAt(start) == '-' ? -n : n;
  }

  // Moves past the longest of the choices, ignoring case, that the text holds at the current
  // place, and returns its index.
  private int match(String text, String[] choices) throws ParseException
  {
    int found = -1;
    for (int i = 0; i < choices.length; i++)
    {
      String choice = choices[i].trim();
      if (text.regionMatches(true, m_pos, choice, 0, choice.length())
          && (found == -1 || choice.length() > choices[found].trim().length()))
        found = i;
    }
    if (found == -1)
      throw new ParseException("unexpected text", m_pos);
    m_pos += choices[found].trim().length();
    return found;
  }

  private static String[] names(String[] abbreviated, String[] full)
  {
    // There are 7 day names and 12 month names; entries past those are dropped. Abbreviations take
    // indexes 0 to n-1, full names n to 2n-1.
    int n = (full.length == 7) ? 7 : 12;
    String[] names = new String[2 * n];
    System.arraycopy(abbreviated, 0, names, 0, n);
    System.arraycopy(full, 0, names, n, n);
    return names;
  }

  // Spells a number in English, as an ordinal when asked.
  private static String spell(long n, boolean ordinal)
  {
    String text;
    if (n < 20)
      text = ONES[(int)n];
    else if (n < 100)
      text = TENS[(int)n / 10] + (n % 10 > 0 ? "-" + ONES[(int)(n % 10)] : "");
    else
    {
      // 1234 gives ONE THOUSAND TWO HUNDRED THIRTY-FOUR.
      long unit = (n < 1000) ? 100 : (n < 1000000) ? 1000 : 1000000;
      text = spell(n / unit, false) + (unit == 100 ? " HUNDRED" : unit == 1000 ? " THOUSAND" : " MILLION")
             + (n % unit > 0 ? " " + spell(n % unit, false) : "");
    }
    if (!ordinal)
      return text;
    // Only the last word turns ordinal: FORTY-TWO gives FORTY-SECOND, TWENTY gives TWENTIETH,
    // SEVEN gives SEVENTH.
    String[] from = {"ONE", "TWO", "THREE", "FIVE", "EIGHT", "NINE", "TWELVE"};
    String[] to = {"FIRST", "SECOND", "THIRD", "FIFTH", "EIGHTH", "NINTH", "TWELFTH"};
    for (int i = 0; i < from.length; i++)
    {
      if (text.endsWith(from[i]))
        return text.substring(0, text.length() - from[i].length()) + to[i];
    }
    return text.endsWith("Y") ? text.substring(0, text.length() - 1) + "IETH" : text + "TH";
  }

  // Token types of Scanner besides the indexes of DateConstants.AllFormats
  private static final int QUOTED = 1000;
  private static final int FM = 100;
  private static final int SP = 300;
  private static final int TH = 400;

  // Digits written by each numeric element of DateConstants.AllFormats; 0 for the others.
  private static final int WIDTH[] =
  {
    0,
    0, 0, 0, 0, 0, 0, 2, 1, 0, 2,
    3, 0, 0, 0, 2, 2, 2, 1, 2, 2,
    3, 4, 7, 2, 2, 0, 0, 0, 0, 1,
    0, 2, 4, 2, 2, 5, 0, 4, 1, 2,
    0, 1, 0, 0, 2, 3, 4
  };

  private static final long JULIAN_1970 = 2440588;
  private static final String ROMAN[] =
    {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII"};
  private static final String ONES[] =
  {
    "ZERO", "ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX", "SEVEN", "EIGHT", "NINE", "TEN",
    "ELEVEN", "TWELVE", "THIRTEEN", "FOURTEEN", "FIFTEEN", "SIXTEEN", "SEVENTEEN", "EIGHTEEN",
    "NINETEEN"
  };
  private static final String TENS[] =
    {"", "", "TWENTY", "THIRTY", "FORTY", "FIFTY", "SIXTY", "SEVENTY", "EIGHTY", "NINETY"};

  private Locale m_locale;
  private LocaleDealer m_dealer;
  private String m_formatString = "";
  private Vector m_tokens = new Vector();
  private ErrorHandler m_errorHandler;
  // The place in the text being read by parse
  private int m_pos;
}
