/*
 * Supplies Hebrew accessibility text under the same keys as the other language bundles.
 * ResourceBundle.getBundle picks this class through its _iw suffix, which is Java's legacy
 * language code for Hebrew. ListResourceBundle reads getContents on the first lookup and builds
 * its key map from the rows, and values containing {n} are MessageFormat patterns that the caller
 * fills with arguments.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Each row pairs a String key with its value. Key matching is exact, and a missing key falls back
 * to a parent bundle or ends in MissingResourceException.
 */
public class AccessibilityBundle_iw extends ListResourceBundle
{
  /**
   * The placeholders stay as ASCII {n} tokens inside the Hebrew text so that MessageFormat still
   * finds them. For example, SPREADTABLE.FULL_CELL_NAME takes three arguments, with {0} and {1}
   * placed before the words and {2} at the end. SPREADTABLE.NULL_CELL_ROW and
   * SPREADTABLE.NULL_CELL_COLUMN share one single-slot pattern, and the AM_PM value is kept in
   * Latin script.
   */
  static final Object[][] contents = {
      {"NAVIGATE_LEFT", "דפדף שמאלה"},
      {"SPREADTABLE.COLUMN", "עמודה {0}"},
      {"INCREMENT", "הוסף"},
      {"PIVOT_GRID", "טבלת נתונים"},
      {"COLUMN_PIVOT_HEADER.HEADER", "בורר רמת ציר x"},
      {"DTREEITEM_LEVEL_TYPE_LABEL", "רמה {0} {1} {2}"},
      {"SECOND", "שנייה"},
      {"MONTH", "חודש"},
      {"PIVOT_HEADER.NAMED_LEVEL", "רמה {0}"},
      {"ROW_PIVOT_HEADER", "טבלת ציר y"},
      {"fontchooser", "בורר גופנים"},
      {"statusbar", "שורת מצב"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} פריסות {1} עמודות ו-{2} שורה"},
      {"PIVOT_GRID.ROW_HEADER", "בורר אנכי עבור רשת נתונים"},
      {"SELECT_ALL", "בחר הכל"},
      {"DECREMENT", "הפחת"},
      {"ACTIVATE", "הפעל"},
      {"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} ערך התא null"},
      {"DAY_OF_WEEK", "היום בשבוע"},
      {"HOUR_OF_DAY", "שעה"},
      {"SPREADTABLE.FULL_CELL_NAME", "{0} {1} ערך תא {2}"},
      {"SPREADTABLE.NULL_CELL_ROW", "{0} ערך התא null"},
      {"ROW_PIVOT_HEADER.HEADER", "בורר רמת ציר y"},
      {"SPREADTABLE.ROW", "שורה {0}"},
      {"CANCEL_EDIT", "בטל עריכה"},
      {"MILLISECOND", "אלפית השנייה"},
      {"dateeditor", "עורך תאריך שעה"},
      {"COLORPALETTE.NO_COLOR", "אין צבעים"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} פריסות {1} עמודה ו-{2} שורה"},
      {"PIVOT_HEADER.IS_DRILLABLE", "{0} ניתן לפירוט"},
      {"COLUMN_PIVOT_HEADER", "טבלת ציר x"},
      {"SPREADTABLE.NULL_CELL_COLUMN", "{0} ערך התא null"},
      {"HEADER.COLUMN", "כותרת העמודה {0}"},
      {"ROW_PIVOT_HEADER.GRID", "נקודות נתונים ופריטי נתונים של ציר y"},
      {"HEADER.ROW", "כותרת השורה {0}"},
      {"YEAR", "שנה"},
      {"COLLAPSE", "כווץ"},
      {"DAY_OF_MONTH", "יום"},
      {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} ערך תא {1}"},
      {"TOGGLE_SELECTED", "החלף למצב הבחירה"},
      {"COLORPALETTE.TOOLTIP", "ערך אדום {0,number,integer} ערך ירוק {1,number,integer} ערך כחול {2,number,integer}"},
      {"UNKNOWN", "לא ידוע"},
      {"PIVOT_GRID.COLUMN_HEADER", "בורר אופקי עבור רשת נתונים"},
      {"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} ערך תא {1}"},
      {"PIVOT_HEADER.IS_COLLAPSABLE", "{0} ניתן לכיווץ"},
      {"spinbox", "spin box"},
      {"DTREEITEM_LEVEL_LABEL", "רמה {0} {1}"},
      {"EDIT", "עריכה"},
      {"groupbox", "תיבת קבוצה"},
      {"COMMIT_EDIT", "אשר את העריכה"},
      {"NAVIGATE_RIGHT", "דפדף ימינה"},
      {"GRID_IMAGE", "תמונה"},
      {"MINUTE", "דקה"},
      {"TOGGLE_DROP_DOWN", "החלף למצב רשימה נפתחת"},
      {"COLUMN_PIVOT_HEADER.GRID", "נקודות נתונים ופריטי נתונים של ציר x"},
      {"TOGGLE_EXPAND", "החלף למצב הרחבה"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} פריסות {1} עמודות ו-{2} שורות"},
      {"PIVOT_GRID.GRID", "רשת נתונים"},
      {"AM_PM", "AM/PM"},
      {"ZONE_OFFSET", "אזור זמן"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} פריסות {1} עמודה ו-{2} שורות"},
      {"DRILL", "פרט"},
  };

  /**
   * Hands back the shared static array without copying it. ListResourceBundle, not this method,
   * performs the key lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
