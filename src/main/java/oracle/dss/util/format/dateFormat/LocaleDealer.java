package oracle.dss.util.format.dateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Holds the weekday and month names of one Locale, in full and abbreviated form, with each kind
 * padded with spaces to the length of its longest name.
 */
class LocaleDealer
{

  // Class Constructors
  // ------------------------------------------------------------------------------

  /**
  * This constructor will use the given Locale.
  */
  public LocaleDealer(Locale inputLocale)
  {
    // theLocale must be set before the fill calls, because both read it when they build their
    // formatters.
    theLocale = inputLocale;
    fillWeekDays();
    fillMonth();
  }


  /**
  * Default constructor, uses the default Locale.
  */
  public LocaleDealer()
  {
    // theLocale keeps its field initializer here, so the names come from the default Locale as it
    // was when the object was built.
    fillWeekDays();
    fillMonth();
  }



  // Public Methods
  // ----------------------------------------------------------------------------------

  /**
  * This method will return a String Array of WeekDay Names.
  */
  public String[] getWeekDayName(boolean abbrFlag)
  {
    // The internal array itself is returned, so a caller that changes it also changes what later
    // calls return.
    if (abbrFlag)
      return WeekDayInAbbr;
    else
      return WeekDayInFull;
  }


  /**
  * This method will return a String Array of Month Names.
  */
  public String[] getMonthName(boolean abbrFlag)
  {
    if (abbrFlag)
      return MonthAbbr;
    else
      return MonthNameInFull;
  }



  // ----------------------------------------------------------------------------------

  /**
  * Fill the WeekDay name String arrays.
  *
  */
  private void fillWeekDays()
  {
    SimpleDateFormat fullForm = new SimpleDateFormat("EEEE", theLocale);
    SimpleDateFormat abbrForm = new SimpleDateFormat("EEE", theLocale);

    Calendar calnder;
    Date tmpDate;
    for (int i = 0; i < 7; i++)
    {
      // any seven consecutive days give all the WeekDay names
      calnder = new GregorianCalendar(theLocale);
      // one week is the dates between Nov 1 and Nov 7, 1998
      calnder.set(1998, 10, i + 1);
      // Calendar months are zero-based, so 10 is November; index i holds the name of November i+1,
      // so the order follows those dates and not the Locale's first day of week.
      tmpDate = calnder.getTime();
      WeekDayInFull[i] = fullForm.format(tmpDate);
      // The maxima start at 0 and only ever grow, so after the loop they hold the longest name of
      // each kind.
      if (WeekDayInFull[i].length() > weekDayFullMax)
        weekDayFullMax = WeekDayInFull[i].length();

      WeekDayInAbbr[i] = abbrForm.format(tmpDate);
      if (WeekDayInAbbr[i].length() > weekDayAbbrMax)
        weekDayAbbrMax = WeekDayInAbbr[i].length();
    }

    adjustLength(WeekDayInFull, weekDayFullMax, 7);
    adjustLength(WeekDayInAbbr, weekDayAbbrMax, 7);
  }


  /**
  * Fill in the Month name String arrays.
  *
  */
  private void fillMonth()
  {
    SimpleDateFormat fullForm = new SimpleDateFormat("MMMM", theLocale);
    SimpleDateFormat abbrForm = new SimpleDateFormat("MMM", theLocale);

    Date tmpDate;
    for (int i = 0; i < 12; i++)
    {
      // Months are zero-based, so i from 0 to 11 gives January to December; day 1 exists in every
      // month.
      tmpDate = new GregorianCalendar(1999, i, 1).getTime();
      MonthNameInFull[i] = fullForm.format(tmpDate);
      if (MonthNameInFull[i].length() > monthFullMax)
        monthFullMax = MonthNameInFull[i].length();

      MonthAbbr[i] = abbrForm.format(tmpDate);
      if (MonthAbbr[i].length() > monthAbbrMax)
        monthAbbrMax = MonthAbbr[i].length();
    }

    // Only the first 12 entries are filled and padded; the month arrays have 16 slots, and slots
    // 12 to 15 stay null.
    adjustLength(MonthNameInFull, monthFullMax, 12);
    adjustLength(MonthAbbr, monthAbbrMax, 12);
  }


  /**
  * Pad each name with spaces up to the max name length of the current
  * Locale to make string parsing process easier.
  *
  */
  private void adjustLength(String tmpArray[], int maxLength, int len)
  {
    // Example: with maxLength 9, "May" gets 6 spaces and becomes "May      ", while a name already
    // 9 long is left as it is.
    for (int i = 0; i < len; i++)
    {
      int staticLength = tmpArray[i].length();
      if (staticLength < maxLength)
      {
        int diff = maxLength - staticLength;
        for (int j = 0; j < diff; j++)
          tmpArray[i] = tmpArray[i] + " ";
      }
    }
  }


  // Attributes
  // -----------------------------------------------------------------------------

  private String MonthAbbr[] = {null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null};
  private String WeekDayInFull[] = {null, null, null, null, null, null, null};
  private String WeekDayInAbbr[] = {null, null, null, null, null, null, null};
  private String MonthNameInFull[] =
                {null, null, null, null, null, null, null, null,
                 null, null, null, null, null, null, null, null};
  private Locale theLocale = Locale.getDefault();
  // WeekDay name in full form Max String Length
  private int weekDayFullMax = 0;
  // WeekDay name in abbr form Max String Length
  private int weekDayAbbrMax = 0;
  // MonthName in full form Max String Length
  private int monthFullMax = 0;
  // MonthName in abbr form Max String Length
  private int monthAbbrMax = 0;
}
