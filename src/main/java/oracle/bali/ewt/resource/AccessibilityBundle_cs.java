/*
 * Supplies the Czech texts for accessibility names, descriptions and action labels as key/value
 * pairs in a ListResourceBundle. ResourceBundle.getBundle picks this class for a Czech locale by
 * its _cs suffix, and ListResourceBundle then calls getContents to build its key lookup. A key
 * missing here falls back to the parent bundle in the lookup chain, if there is one. Values with
 * {n} slots use java.text.MessageFormat pattern syntax, so the order of the caller's arguments
 * decides which value lands in each slot.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Has no constructor of its own, because ResourceBundle creates bundle classes by reflection
 * through the implicit public no-argument constructor.
 */
public class AccessibilityBundle_cs extends ListResourceBundle {
  /**
   * Each row is {key, value}. Keys are case-sensitive, so lowercase keys such as fontchooser are
   * distinct from the upper-case action keys. No key or value may be null, or ListResourceBundle
   * throws NullPointerException when it builds the lookup. In COLORPALETTE.TOOLTIP the integer
   * style prints whole numbers, so the arguments 255, 0, 128 fill the red, green and blue values
   * in that order.
   */
  static final Object[][] contents = new Object[][]{
    {"NAVIGATE_LEFT", "Navigovat vlevo"}, {"SPREADTABLE.COLUMN", "Sloupec {0}"}, {"INCREMENT", "P\u0159\u00edr\u016fstek"}, 
    {"PIVOT_GRID", "datov\u00e1 tabulka"}, {"COLUMN_PIVOT_HEADER.HEADER", "selektor \u00farovn\u011b osy x"}, 
    {"DTREEITEM_LEVEL_TYPE_LABEL", "\u00darove\u0148 {0} {1} {2}"}, {"SECOND", "Vte\u0159ina"}, {"MONTH", "M\u011bs\u00edc"}, 
    {"PIVOT_HEADER.NAMED_LEVEL", "\u00farove\u0148 {0}"}, {"ROW_PIVOT_HEADER", "tabulka osy y"}, 
    {"fontchooser", "v\u00fdb\u011br p\u00edsma"}, {"statusbar", "stavov\u00fd \u0159\u00e1dek"}, 
    {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} pokr\u00fdv\u00e1 {1} sloupc\u016f a {2} \u0159\u00e1dek"}, 
    {"PIVOT_GRID.ROW_HEADER", "vertik\u00e1ln\u00ed selektor pro datovou m\u0159\u00ed\u017eku"}, {"SELECT_ALL", "Vybrat v\u0161e"}, 
    {"DECREMENT", "\u00dabytek"}, {"ACTIVATE", "Aktivovat"}, {"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} hodnota bu\u0148ky null"}, 
    {"DAY_OF_WEEK", "Den v t\u00fddnu"}, {"HOUR_OF_DAY", "Hodina"}, {"SPREADTABLE.FULL_CELL_NAME", "{0} {1} Hodnota bu\u0148ky {2}"}, 
    {"SPREADTABLE.NULL_CELL_ROW", "{0} hodnota bu\u0148ky null"}, {"ROW_PIVOT_HEADER.HEADER", "selektor \u00farovn\u011b osy y"}, 
    {"SPREADTABLE.ROW", "\u0158\u00e1dek {0}"}, {"CANCEL_EDIT", "Zru\u0161it \u00fapravy"}, {"MILLISECOND", "Milisekunda"}, 
    {"dateeditor", "editor data a \u010dasu"}, {"COLORPALETTE.NO_COLOR", "\u017d\u00e1dn\u00e1 barva"}, 
    {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} pokr\u00fdv\u00e1 {1} sloupec a {2} \u0159\u00e1dek"}, 
    {"PIVOT_HEADER.IS_DRILLABLE", "{0} lze proch\u00e1zet"}, {"COLUMN_PIVOT_HEADER", "tabulka osy x"}, 
    {"SPREADTABLE.NULL_CELL_COLUMN", "{0} hodnota bu\u0148ky null"}, {"HEADER.COLUMN", "{0} z\u00e1hlav\u00ed sloupce"}, 
    {"ROW_PIVOT_HEADER.GRID", "data a polo\u017eky osy y"}, {"HEADER.ROW", "{0} z\u00e1hlav\u00ed \u0159\u00e1dku"}, 
    {"YEAR", "Rok"}, {"COLLAPSE", "Sbalit"}, {"DAY_OF_MONTH", "Den"}, {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} Hodnota bu\u0148ky {1}"}, 
    {"TOGGLE_SELECTED", "P\u0159epnout vybran\u00e9"}, 
    {"COLORPALETTE.TOOLTIP", "Hodnota \u010derven\u00e9 {0,number,integer}, hodnota zelen\u00e9 {1,number,integer}, hodnota modr\u00e9 {2,number,integer}"}, 
    {"UNKNOWN", "Nezn\u00e1m\u00fd"}, {"PIVOT_GRID.COLUMN_HEADER", "horizont\u00e1ln\u00ed selektor pro datovou m\u0159\u00ed\u017eku"}, 
    {"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Hodnota bu\u0148ky {1}"}, {"PIVOT_HEADER.IS_COLLAPSABLE", "{0} lze sbalit"}, 
    {"spinbox", "\u010d\u00edseln\u00edk"}, {"DTREEITEM_LEVEL_LABEL", "\u00darove\u0148 {0} {1}"}, {"EDIT", "Upravit"}, 
    {"groupbox", "skupinov\u00e9 okno"}, {"COMMIT_EDIT", "Potvrdit \u00fapravy"}, {"NAVIGATE_RIGHT", "Navigovat vpravo"}, 
    {"GRID_IMAGE", "Obraz"}, {"MINUTE", "Minuta"}, {"TOGGLE_DROP_DOWN", "P\u0159epnout rozev\u00edr\u00e1n\u00ed"}, 
    {"COLUMN_PIVOT_HEADER.GRID", "data a polo\u017eky osy x"}, {"TOGGLE_EXPAND", "P\u0159epnout rozbalen\u00ed"}, 
    {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} pokr\u00fdv\u00e1 {1} sloupc\u016f a {2} \u0159\u00e1dk\u016f"}, 
    {"PIVOT_GRID.GRID", "datov\u00e1 m\u0159\u00ed\u017eka"}, {"AM_PM", "AM/PM"}, {"ZONE_OFFSET", "\u010casov\u00e9 p\u00e1smo"}, 
    {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} pokr\u00fdv\u00e1 {1} sloupec a {2} \u0159\u00e1dk\u016f"}, 
    {"DRILL", "Proch\u00e1zet"}
  };
  /**
   * Hands back the same static array on every call rather than building a new one.
   */
  public Object[][] getContents() {
    return contents;
  }
}
