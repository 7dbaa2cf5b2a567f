package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * The "_ar" suffix is what ties this class to Arabic locales. A request for a country-specific
 * locale such as ar_EG that has no class of its own lands here first, then on the base bundle for
 * any key this table does not hold.
 */
public class AccessibilityBundle_ar extends ListResourceBundle {
   
  /**
   * The rows are not in the base bundle's order; here GRID_IMAGE and UNKNOWN come before the
   * PIVOT_GRID rows. That has no effect, because lookups go by key through a map. AM_PM keeps the
   * Latin text "AM/PM". A placeholder may sit elsewhere in the text than in the base pattern:
   * HEADER.ROW has {0} after the escaped words, while the base puts it first. MessageFormat fills
   * placeholders by index, not by position, so callers pass the same arguments in the same order.
   * The comma after the last row is legal in a Java array initializer and adds no empty row.
   */
  static final Object[][] contents = 
  {
    {"TOGGLE_SELECTED"             , "\u062A\u0628\u062F\u064A\u0644 \u0627\u0644\u0627\u062E\u062A\u064A\u0627\u0631"},  
    {"TOGGLE_EXPAND"               , "\u062A\u0628\u062F\u064A\u0644 \u0627\u0644\u062A\u0648\u0633\u064A\u0639"},  
    {"TOGGLE_DROP_DOWN"            , "\u062A\u0628\u062F\u064A\u0644 \u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u0645\u0646\u0633\u062F\u0644\u0629"},       
    {"SELECT_ALL"                  , "\u0627\u062E\u062A\u064A\u0627\u0631 \u0627\u0644\u0643\u0644"}, 
    {"NAVIGATE_RIGHT"              , "\u0627\u0644\u0627\u0646\u062a\u0642\u0627\u0644 \u064a\u0645\u064a\u0646\u064b\u0627"},
    {"NAVIGATE_LEFT"               , "\u0627\u0644\u0627\u0646\u062a\u0642\u0627\u0644 \u064a\u0633\u0627\u0631\u064b\u0627"},
    {"INCREMENT"                   , "\u0627\u0644\u0632\u064A\u0627\u062F\u0629"},  
    {"DECREMENT"                   , "\u062A\u0646\u0627\u0642\u0635"},
    {"ACTIVATE"                    , "\u062A\u0646\u0634\u064A\u0637"}, 
    {"ZONE_OFFSET"       ,         "\u0646\u0637\u0627\u0642 \u0627\u0644\u062A\u0648\u0642\u064A\u062A"},
    {"YEAR"                        , "\u0633\u0646\u0629"},
    {"MONTH"                       , "\u0634\u0647\u0631"},  
    {"DAY_OF_MONTH"                , "\u064A\u0648\u0645"},
    {"DAY_OF_WEEK"                 , "\u064A\u0648\u0645 \u0645\u0646 \u0623\u064A\u0627\u0645 \u0627\u0644\u0623\u0633\u0628\u0648\u0639"},
    {"HOUR_OF_DAY"                 , "\u0633\u0627\u0639\u0629"},
    {"MINUTE"                      , "\u062F\u0642\u064A\u0642\u0629"},
    {"SECOND"                      , "\u062B\u0627\u0646\u064A\u0629"},
    {"MILLISECOND"                 , "\u0645\u064A\u0644\u0644\u064A \u062B\u0627\u0646\u064A\u0629"},
    {"AM_PM"                       , "AM/PM"},   
    {"DRILL"                       , "\u0646\u0642\u0644"},   
        {"EDIT"                        , "\u062a\u062D\u0631\u064A\u0631"},
        {"CANCEL_EDIT"                 , "\u0625\u0644\u063A\u0627\u0621 \u0627\u0644\u062A\u062D\u0631\u064A\u0631"},
        {"COMMIT_EDIT"                 , "\u062A\u062B\u0628\u064A\u062A \u0627\u0644\u062A\u062D\u0631\u064A\u0631"},       
        {"GRID_IMAGE"                  , "\u0635\u0648\u0631\u0629"},   
        {"UNKNOWN"                     , "\u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641"},
        {"PIVOT_GRID"                  , "\u062c\u062f\u0648\u0644 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a"},
        {"PIVOT_GRID.GRID"             , "\u0634\u0628\u0643\u0629 \u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A"},
        {"PIVOT_GRID.ROW_HEADER"       , "\u0627\u0644\u0645\u062d\u062f\u062f \u0627\u0644\u0631\u0623\u0633\u064a \u0644\u0634\u0628\u0643\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a"},
        {"PIVOT_GRID.COLUMN_HEADER"    , "\u0627\u0644\u0645\u062d\u062f\u062f \u0627\u0644\u0623\u0641\u0642\u064a \u0644\u0634\u0628\u0643\u0629 \u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A"},
        {"COLUMN_PIVOT_HEADER"         , "\u062c\u062f\u0648\u0644 \u0627\u0644\u0645\u062D\u0648\u0631 \u0633"},
        {"COLUMN_PIVOT_HEADER.HEADER"  , "\u0645\u062d\u062f\u062f \u0645\u0633\u062a\u0648\u0649 \u0627\u0644\u0645\u062d\u0648\u0631 \u0633"},
        {"COLUMN_PIVOT_HEADER.GRID"    , "\u0628\u0646\u0648\u062f \u0648\u0646\u0642\u0627\u0637 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0645\u062d\u0648\u0631 \u0633"},
        {"ROW_PIVOT_HEADER"            , "\u062c\u062f\u0648\u0644 \u0627\u0644\u0645\u062D\u0648\u0631 \u0635"},
        {"ROW_PIVOT_HEADER.HEADER"     , "\u0645\u062d\u062f\u062f \u0645\u0633\u062a\u0648\u0649 \u0627\u0644\u0645\u062d\u0648\u0631 \u0635"},
        {"ROW_PIVOT_HEADER.GRID"       , "\u0628\u0646\u0648\u062f \u0648\u0646\u0642\u0627\u0637 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0645\u062d\u0648\u0631 \u0635"},
        {"PIVOT_HEADER.NAMED_LEVEL"    , "\u0627\u0644\u0645\u0633\u062A\u0648\u0649 {0}"},
        {"PIVOT_HEADER.IS_DRILLABLE"   , "{0} \u0642\u0627\u0628\u0644 \u0644\u0644\u0646\u0642\u0644"},
        {"PIVOT_HEADER.IS_COLLAPSABLE" , "{0} \u0642\u0627\u0628\u0644 \u0644\u0644\u0637\u064A"},
        {"SPREADTABLE.FULL_CELL_NAME"  , "{0} {1} \u0642\u064A\u0645\u0629 \u0627\u0644\u062E\u0644\u064A\u0629 {2}"},
        {"SPREADTABLE.ROWONLY_CELL_NAME" , "{0} \u0642\u064A\u0645\u0629 \u0627\u0644\u062E\u0644\u064A\u0629 {1}"},
        {"SPREADTABLE.COLUMNONLY_CELL_NAME" , "{0} \u0642\u064A\u0645\u0629 \u0627\u0644\u062E\u0644\u064A\u0629 {1}"},
        {"DTREEITEM_LEVEL_LABEL"       , "\u0627\u0644\u0645\u0633\u062A\u0648\u0649 {0} {1}"},
        {"DTREEITEM_LEVEL_TYPE_LABEL"  , "\u0627\u0644\u0645\u0633\u062A\u0648\u0649 {0} {1} {2}"},
        {"SPREADTABLE.COLUMN"          , "\u0627\u0644\u0639\u0645\u0648\u062F {0}"},
        {"SPREADTABLE.ROW"             , "\u0627\u0644\u0635\u0641 {0}"},
        {"COLLAPSE"                    , "\u0637\u064A"},
        
        {"SPREADTABLE.NULL_CELL_BOTH"       , "{0} {1} \u0642\u064A\u0645\u0629 \u0627\u0644\u062E\u0644\u064A\u0629 \u062E\u0627\u0644\u064A\u0629"},
        {"SPREADTABLE.NULL_CELL_ROW"        , "{0} \u0642\u064A\u0645\u0629 \u0627\u0644\u062E\u0644\u064A\u0629 \u062E\u0627\u0644\u064A\u0629"},
        {"SPREADTABLE.NULL_CELL_COLUMN"     , "{0} \u0642\u064A\u0645\u0629 \u0627\u0644\u062E\u0644\u064A\u0629 \u062E\u0627\u0644\u064A\u0629"},
        {"HEADER.ROW"                       , "\u0631\u0623\u0633 \u0627\u0644\u0635\u0641 {0}"},
        {"HEADER.COLUMN"                    , "\u0631\u0623\u0633 \u0627\u0644\u0639\u0645\u0648\u062F {0}"},

        {"statusbar"                   , "\u0634\u0631\u064A\u0637 \u0627\u0644\u062D\u0627\u0644\u0629"},   
        {"spinbox"                     , "\u0645\u0631\u0628\u0639 \u062F\u0648\u0631\u0627\u0646"},
        {"groupbox"                    , "\u0645\u0631\u0628\u0639 \u062A\u062C\u0645\u064A\u0639"}, 
        {"fontchooser"                 , "\u0645\u0646\u062A\u0642\u064A \u0627\u0644\u0628\u0646\u0637"},
        {"dateeditor"                  , "\u0645\u062D\u0631\u0631 \u0627\u0644\u062A\u0627\u0631\u064A\u062E \u0648\u0627\u0644\u0648\u0642\u062A"},     
        {"COLORPALETTE.NO_COLOR"       , "\u0628\u0644\u0627 \u0644\u0648\u0646"},   
        {"COLORPALETTE.TOOLTIP"        , "\u0642\u064A\u0645\u0629 \u0627\u0644\u0644\u0648\u0646 \u0627\u0644\u0623\u062D\u0645\u0631 {0,number,integer} \u0642\u064A\u0645\u0629 \u0627\u0644\u0644\u0648\u0646 \u0627\u0644\u0623\u062E\u0636\u0631 {1,number,integer} \u0642\u064A\u0645\u0629 \u0627\u0644\u0644\u0648\u0646 \u0627\u0644\u0623\u0632\u0631\u0642 {2,number,integer}"},

        {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW"  , "{0} \u064A\u0645\u062A\u062F (\u062A\u0645\u062A\u062F) \u0639\u0628\u0631 {1} \u0639\u0645\u0648\u062F (\u0623\u0639\u0645\u062F\u0629) \u0648{2} \u0635\u0641 (\u0635\u0641\u0648\u0641)"},
        {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW"    , "{0} \u064A\u0645\u062A\u062F (\u062A\u0645\u062A\u062F) \u0639\u0628\u0631 {1} \u0639\u0645\u0648\u062F (\u0623\u0639\u0645\u062F\u0629) \u0648{2} \u0635\u0641 (\u0635\u0641\u0648\u0641)"},
        {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} \u064A\u0645\u062A\u062F (\u062A\u0645\u062A\u062F) \u0639\u0628\u0631 {1} \u0639\u0645\u0648\u062F (\u0623\u0639\u0645\u062F\u0629) \u0648{2} \u0635\u0641 (\u0635\u0641\u0648\u0641)"},
        {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW"  , "{0} \u064A\u0645\u062A\u062F (\u062A\u0645\u062A\u062F) \u0639\u0628\u0631 {1} \u0639\u0645\u0648\u062F (\u0623\u0639\u0645\u062F\u0629) \u0648{2} \u0635\u0641 (\u0635\u0641\u0648\u0641)"},

  };

  /**
   * Gives ListResourceBundle the table above. It reads the table once per loaded bundle to build
   * its key map. getString on this bundle then checks that map before asking the parent. So a row
   * added here takes effect for Arabic locales without any change to the base class, while a row
   * removed here silently shows the English text instead.
   */
  public Object[][] getContents()
  {
    // Hands back the static array itself, the same object on every call. Code that writes into it
    // would change the texts for every later bundle built from this class.
    return contents;
  }


}
