/*
 * Supplies United States English text for accessibility names, actions and descriptions as a
 * java.util.ListResourceBundle. The ResourceBundle machinery calls getContents and looks values up
 * by key in the returned table. Many values are message patterns whose numbered slots such as {0}
 * are filled in by the caller, for example through java.text.MessageFormat.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Accessibility for English/United States Technology Components.
 */
public class AccessibilityBundle_en_US extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle chooses this class when the requested locale is en_US.
   * ListResourceBundle then calls this method to build its key lookup the first time a value is
   * requested. A key absent here falls back to whatever parent bundle the same naming rule finds.
   * Keys are case-sensitive, so lowercase keys like fontchooser and uppercase ones like SECOND are
   * separate entries, and callers must spell them exactly.
   */
  public Object[][] getContents()
  {
    // The shared static array itself is returned, so every instance reads one table. Row order is
    // irrelevant because lookup is by key. Formatting SPREADTABLE.FULL_CELL_NAME with "Row 2",
    // "Column 3" and 7 gives "Row 2 Column 3 Cell value 7". COLORPALETTE.TOOLTIP with 255, 0 and
    // 128 gives "Red value 255 Green value 0 Blue value 128".
    return contents;
  }

  /**
   * Translated strings
   */
  static final Object[][] contents =
    {
      {"NAVIGATE_LEFT", "Navigate Left"},
      {"SPREADTABLE.COLUMN", "Column {0}"},
      {"INCREMENT", "Increment"},
      {"PIVOT_GRID", "data table"},
      {"COLUMN_PIVOT_HEADER.HEADER", "x axis level selector"},
      {"DTREEITEM_LEVEL_TYPE_LABEL", "Level {0} {1} {2}"},
      {"SECOND", "Second"},
      {"MONTH", "Month"},
      {"PIVOT_HEADER.NAMED_LEVEL", "level {0}"},
      {"ROW_PIVOT_HEADER", "y axis table"},
      {"fontchooser", "font chooser"},
      {"statusbar", "status bar"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} spans {1} columns and {2} row"},
      {"PIVOT_GRID.ROW_HEADER", "vertical selector for data grid"},
      {"SELECT_ALL", "Select All"},
      {"DECREMENT", "Decrement"},
      {"ACTIVATE", "Activate"},
      {"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} cell value null"},
      {"DAY_OF_WEEK", "Day Of Week"},
      {"HOUR_OF_DAY", "Hour"},
      {"SPREADTABLE.FULL_CELL_NAME", "{0} {1} Cell value {2}"},
      {"SPREADTABLE.NULL_CELL_ROW", "{0} cell value null"},
      {"ROW_PIVOT_HEADER.HEADER", "y axis level selector"},
      {"SPREADTABLE.ROW", "Row {0}"},
      {"CANCEL_EDIT", "Cancel Edit"},
      {"MILLISECOND", "Millisecond"},
      {"dateeditor", "date time editor"},
      {"COLORPALETTE.NO_COLOR", "No Color"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} spans {1} column and {2} row"},
      {"PIVOT_HEADER.IS_DRILLABLE", "{0} is drillable"},
      {"COLUMN_PIVOT_HEADER", "x axis table"},
      {"SPREADTABLE.NULL_CELL_COLUMN", "{0} cell value null"},
      {"HEADER.COLUMN", "{0} Column Header"},
      {"ROW_PIVOT_HEADER.GRID", "y axis data points and items"},
      {"HEADER.ROW", "{0} Row Header"},
      {"YEAR", "Year"},
      {"COLLAPSE", "Collapse"},
      {"DAY_OF_MONTH", "Day"},
      {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} Cell value {1}"},
      {"TOGGLE_SELECTED", "Toggle Selected"},
      {"COLORPALETTE.TOOLTIP", "Red value {0,number,integer} Green value {1,number,integer} Blue value {2,number,integer}"},
      {"UNKNOWN", "Unknown"},
      {"PIVOT_GRID.COLUMN_HEADER", "horizontal selector for data grid"},
      {"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Cell value {1}"},
      {"PIVOT_HEADER.IS_COLLAPSABLE", "{0} is collapsable"},
      {"spinbox", "spin box"},
      {"DTREEITEM_LEVEL_LABEL", "Level {0} {1}"},
      {"EDIT", "Edit"},
      {"groupbox", "group box"},
      {"COMMIT_EDIT", "Commit Edit"},
      {"NAVIGATE_RIGHT", "Navigate Right"},
      {"GRID_IMAGE", "Image"},
      {"MINUTE", "Minute"},
      {"TOGGLE_DROP_DOWN", "Toggle Drop Down"},
      {"COLUMN_PIVOT_HEADER.GRID", "x axis data points and items"},
      {"TOGGLE_EXPAND", "Toggle Expand"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} spans {1} columns and {2} rows"},
      {"PIVOT_GRID.GRID", "data grid"},
      {"AM_PM", "AM/PM"},
      {"ZONE_OFFSET", "Time Zone"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} spans {1} column and {2} rows"},
      {"DRILL", "Drill"}
    };
}
