/*
 * Supplies the default English texts that accessibility code looks up by string key, as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle finds locale subclasses such as
 * AccessibilityBundle_ar by their name suffix and chains this class in as their parent. Any key a
 * locale bundle lacks therefore resolves to the value here. Values containing {n} are message
 * patterns, and the caller supplies their arguments when it formats them.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * The class name is the bundle's base name. Each locale variant must keep this exact name plus a
 * locale suffix, in this same package, or getBundle will not find it and will fall back to this
 * class.
 */
public class AccessibilityBundle extends ListResourceBundle {

  /**
   * Each row is a {key, value} pair with a case-sensitive String key, so "statusbar" and
   * "STATUSBAR" would be different entries. ListResourceBundle copies the rows into a map on the
   * first lookup. A null key or value throws NullPointerException at that point, and a repeated
   * key keeps only the later row. Pattern values use java.text.MessageFormat syntax. For example,
   * "{0,number,integer}" in COLORPALETTE.TOOLTIP formats its argument as a whole number, so red
   * 255 prints as 255 rather than 255.0.
   */
  static final Object[][] contents = 
  {
    {"TOGGLE_SELECTED"             , "Toggle Selected"},   
    {"TOGGLE_EXPAND"               , "Toggle Expand"},   
    {"TOGGLE_DROP_DOWN"            , "Toggle Drop Down"},   
    {"SELECT_ALL"                  , "Select All"},
    {"NAVIGATE_RIGHT"              , "Navigate Right"},
    {"NAVIGATE_LEFT"               , "Navigate Left"},
    {"INCREMENT"                   , "Increment"},
    {"DECREMENT"                   , "Decrement"},
    {"ACTIVATE"                    , "Activate"},
    {"ZONE_OFFSET"       ,         "Time Zone"},
    {"YEAR"                        , "Year"},
    {"MONTH"                       , "Month"},
    {"DAY_OF_MONTH"                , "Day"},
    {"DAY_OF_WEEK"                 , "Day Of Week"},
    {"HOUR_OF_DAY"                 , "Hour"},
    {"MINUTE"                      , "Minute"},
    {"SECOND"                      , "Second"},
    {"MILLISECOND"                 , "Millisecond"},
    {"AM_PM"                       , "AM/PM"},
    {"DRILL"                       , "Drill"},
    {"EDIT"                        , "Edit"},
    {"CANCEL_EDIT"                 , "Cancel Edit"},
    {"COMMIT_EDIT"                 , "Commit Edit"},
        {"PIVOT_GRID"                  , "data table"},
        {"PIVOT_GRID.GRID"             , "data grid"},
        {"PIVOT_GRID.ROW_HEADER"       , "vertical selector for data grid"},
        {"PIVOT_GRID.COLUMN_HEADER"    , "horizontal selector for data grid"},
        {"GRID_IMAGE"                  , "Image"}, 
        {"UNKNOWN"                     , "Unknown"},
        {"COLUMN_PIVOT_HEADER"         , "x axis table"},
        {"COLUMN_PIVOT_HEADER.HEADER"  , "x axis level selector"},
        {"COLUMN_PIVOT_HEADER.GRID"    , "x axis data points and items"},
        {"ROW_PIVOT_HEADER"            , "y axis table"},
        {"ROW_PIVOT_HEADER.HEADER"     , "y axis level selector"},
        {"ROW_PIVOT_HEADER.GRID"       , "y axis data points and items"},
        {"PIVOT_HEADER.NAMED_LEVEL"    , "level {0}"},
        {"PIVOT_HEADER.IS_DRILLABLE"   , "{0} is drillable"},
        {"PIVOT_HEADER.IS_COLLAPSABLE" , "{0} is collapsable"},
        {"SPREADTABLE.FULL_CELL_NAME"  , "{0} {1} Cell value {2}"},
        {"SPREADTABLE.ROWONLY_CELL_NAME" , "{0} Cell value {1}"},
        {"SPREADTABLE.COLUMNONLY_CELL_NAME" , "{0} Cell value {1}"},
        {"DTREEITEM_LEVEL_LABEL"       , "Level {0} {1}"},
        {"DTREEITEM_LEVEL_TYPE_LABEL"  , "Level {0} {1} {2}"},
        {"SPREADTABLE.COLUMN"          , "Column {0}"},
        {"SPREADTABLE.ROW"             , "Row {0}"},
        {"COLLAPSE"                    , "Collapse"},

        {"SPREADTABLE.NULL_CELL_BOTH"       , "{0} {1} cell value null"},
        {"SPREADTABLE.NULL_CELL_ROW"        , "{0} cell value null"},
        {"SPREADTABLE.NULL_CELL_COLUMN"     , "{0} cell value null"},
        {"HEADER.ROW"                       , "{0} Row Header"},
        {"HEADER.COLUMN"                    , "{0} Column Header"},

        {"statusbar"                   , "status bar"},
        {"spinbox"                     , "spin box"},
        {"groupbox"                    , "group box"},
        {"fontchooser"                 , "font chooser"},
        {"dateeditor"                  , "date time editor"}, 
        {"COLORPALETTE.NO_COLOR"       , "No Color"},
        {"COLORPALETTE.TOOLTIP"        , "Red value {0,number,integer} Green value {1,number,integer} Blue value {2,number,integer}"},

        {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW"  , "{0} spans {1} column and {2} rows"},
        {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW"    , "{0} spans {1} column and {2} row"},
        {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} spans {1} columns and {2} rows"},
        {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW"  , "{0} spans {1} columns and {2} row"}    
  };

  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle only reads it to build
   * its lookup map, so later changes to the array do not reach lookups on a bundle already loaded.
   */
  public Object[][] getContents()
  {
    return contents;
  }


}
