package oracle.dss.util.format.dateFormat;

/**
 * The table of date format elements that Scanner matches a format string against, and whether
 * each element may be used to read a date.
 */
class DateConstants
{
  // The elements are sorted, so the elements sharing a prefix are neighbours and Scanner can
  // narrow its search to a range of indexes one character at a time. Index 0 is the end of the
  // format; Scanner relies on the places of A.D., A.M., B.C. and P.M. (1, 2, 5, 28), SS and
  // SSSSS (35, 36) and Y and Y,YYY (42, 43).
  static final String AllFormats[] =
  {
    "",
    "A.D.", "A.M.", "AD", "AM", "B.C.", "BC", "CC", "D", "DAY", "DD",
    "DDD", "DY", "E", "EE", "HH", "HH12", "HH24", "I", "IW", "IY",
    "IYY", "IYYY", "J", "MI", "MM", "MON", "MONTH", "P.M.", "PM", "Q",
    "RM", "RR", "RRRR", "SCC", "SS", "SSSSS", "SYEAR", "SYYYY", "W", "WW",
    "X", "Y", "Y,YYY", "YEAR", "YY", "YYY", "YYYY"
  };

  // Centuries, ISO years and weeks, quarters, weeks, eras and spelled years can be written but
  // not read.
  static final boolean InputAllowed[] =
  {
    true,
    true, true, true, true, true, true, false, true, true, true,
    true, true, false, false, true, true, true, false, false, false,
    false, false, true, true, true, true, true, true, true, false,
    true, true, true, false, true, true, false, true, false, false,
    true, true, true, false, true, true, true
  };
}
