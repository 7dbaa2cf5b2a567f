/*
 * Checks OracleDateFormat output for the pattern elements, their case and the fm, th and sp
 * modifiers. It also checks that an invalid pattern is logged and leaves the previous pattern in
 * place, and it parses several patterns along with inputs that must fail. Every test uses one
 * fixed date.
 */
package oracle.dss.util.format.dateFormat;

import static org.junit.Assert.*;

import java.text.ParseException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import oracle.dss.util.DefaultErrorHandler;

import org.junit.Test;

public class OracleDateFormatTest
{
  /**
   * March 7 2004, 13:45:30 local time; GregorianCalendar counts months from 0, so 2 is March.
   */
  private static final Date DATE = new GregorianCalendar(2004, 2, 7, 13, 45, 30).getTime();

  /**
   * Sets the pattern on the given format, which changes its state, then formats DATE.
   */
  private static String format(OracleDateFormat format, String pattern)
  {
    format.setFormatString(pattern);
    return format.format(DATE);
  }

  @Test
  public void elementsCaseAndModifiers()
  {
    OracleDateFormat format = new OracleDateFormat(Locale.US);
    assertEquals("07-MAR-2004 13:45:30", format(format, "DD-MON-YYYY HH24:MI:SS"));
    // Month pads to a fixed width, hence the blanks after March; quoted text is copied literally,
    // and th adds the ordinal suffix.
    assertEquals("07th of March    , 2,004", format(format, "Ddth \"of\" Month, Y,YYY"));
    // Case follows how the element is written: DDSPTH spells the ordinal in capitals, and ddsp
    // spells the day in lower case.
    assertEquals("SEVENTH Mar 04 seven", format(format, "DDSPTH Mon yy ddsp"));
    // The first fm turns padding off and the second turns it back on, so Month is padded again.
    assertEquals("Sunday 7 March    ", format(format, "fmDay dd fmMonth"));
    // DDD is the day of the year: 31 + 29 + 7 = 67 in the leap year 2004; RM gives the month as a
    // Roman numeral in the element's case.
    assertEquals("Sun SUN sun 1 III  iii  067 2453072", format(format, "Dy DY dy Q RM rm DDD J"));
    assertEquals("TWO THOUSAND FOUR  2004 21 01:45:30 PM p.m. 49530",
                 format(format, "YEAR SYYYY CC HH:MI:SS AM a.m. SSSSS"));
  }

  @Test
  public void invalidFormatKeepsPrevious()
  {
    final StringBuffer logged = new StringBuffer();
    OracleDateFormat format = new OracleDateFormat(Locale.US);
    format.setErrorHandler(new DefaultErrorHandler()
    {
      public void log(String message, String className, String method)
      {
        logged.append(message);
      }
    });
    // A new format starts with an empty pattern.
    assertEquals("", format.getFormatString());
    format.setFormatString("DD.MM.YYYY");
    String[] invalid = {"DD-ZZ-YYYY", "DDTHTH", "MONTH TH", "\"quoted\"SP"};
    for (int i = 0; i < invalid.length; i++)
    {
      format.setFormatString(invalid[i]);
      // Each rejected pattern leaves the last accepted one, DD.MM.YYYY, which still formats the
      // date below.
      assertEquals(invalid[i], "DD.MM.YYYY", format.getFormatString());
    }
    assertEquals("07.03.2004", format.format(DATE));
    // The error handler's message names the rejected pattern.
    assertTrue(logged.toString().indexOf("DD-ZZ-YYYY") != -1);
  }

  @Test
  public void parse() throws ParseException
  {
    OracleDateFormat format = new OracleDateFormat(Locale.US);
    format.setFormatString("DD-MON-YYYY HH24:MI:SS");
    // Slashes and a lower-case month name still parse against DD-MON-YYYY.
    assertEquals(DATE, format.parse("7/march/2004 13:45:30"));
    format.setFormatString("HH:MI AM DD Month SYYYY");
    assertEquals(new GregorianCalendar(2004, 2, 7, 13, 45).getTime(),
                 format.parse("01:45 PM 07 March 2004"));
    format.setFormatString("MM/DD/RR");
    // RR maps the two-digit year 98 to 1998.
    assertEquals(new GregorianCalendar(1998, 2, 7).getTime(), format.parse("03/07/98"));
    format.setFormatString("J");
    assertEquals(new GregorianCalendar(2004, 2, 7).getTime(), format.parse("2453072"));
    format.setFormatString("DD\" of \"MM YYYY");
    // Formatting and then parsing with a quoted literal gives back the date at midnight, since the
    // pattern holds no time.
    assertEquals(new GregorianCalendar(2004, 2, 7).getTime(), format.parse(format.format(DATE)));

    String[][] bad = {{"DD-MM-YYYY", "31-02-2004"}, {"DD-MM-YYYY", "07-03-2004 more"},
                      {"Q YYYY", "1 2004"}, {"DD MON YYYY", "07 XYZ 2004"}, {"DDSP", "seven"}};
    // Each bad input must throw ParseException; reaching fail means parse accepted it.
    for (int i = 0; i < bad.length; i++)
    {
      format.setFormatString(bad[i][0]);
      try
      {
        format.parse(bad[i][1]);
        fail(bad[i][1]);
      }
      catch (ParseException e)
      {
      }
    }
  }
}
