/*
 * Supplies Romanian accessibility labels and message patterns for the ro locale.
 * ListResourceBundle calls getContents when the first key is requested, stores the pairs in its
 * own map and answers all later requests from that map. Values with {n} or {n,number,integer}
 * placeholders are java.text.MessageFormat patterns that expect their arguments to be supplied at
 * format time.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a ro locale, and keys it lacks fall back to the
 * base bundle through the parent chain.
 */
public class AccessibilityBundle_ro extends ListResourceBundle
{
  /**
   * Each row pairs a case-sensitive String key with its Romanian value, and neither element may be
   * null, or the load throws NullPointerException. Placeholder numbers follow argument order
   * rather than word order, so a translation may move them within the sentence. For example, "{0}
   * se întinde pe {1} coloane şi {2} rânduri" formatted with "A1", 3 and 2 reads "A1 se întinde pe
   * 3 coloane şi 2 rânduri".
   */
  static final Object[][] contents =
  {
    {"NAVIGATE_LEFT", "Navigare la stânga"},
    {"SPREADTABLE.COLUMN", "Coloana {0}"},
    {"INCREMENT", "Mărire"},
    {"PIVOT_GRID", "tabel de date"},
    {"COLUMN_PIVOT_HEADER.HEADER", "Selector de nivel pentru axa x"},
    {"DTREEITEM_LEVEL_TYPE_LABEL", "Nivel {0} {1} {2}"},
    {"SECOND", "Secundă"},
    {"MONTH", "Lună"},
    {"PIVOT_HEADER.NAMED_LEVEL", "nivel {0}"},
    {"ROW_PIVOT_HEADER", "Tabel pentru axa y"},
    {"fontchooser", "selector fonturi"},
    {"statusbar", "bară de stare"},
    {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} se întinde pe {1} coloane \u015fi {2} rând"},
    {"PIVOT_GRID.ROW_HEADER", "selector vertical pentru grila de date"},
    {"SELECT_ALL", "Selectare globală"},
    {"DECREMENT", "Mic\u015forare"},
    {"ACTIVATE", "Activare"},
    {"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} - celulă de valoare nulă"},
    {"DAY_OF_WEEK", "Zi din săptămână"},
    {"HOUR_OF_DAY", "Oră"},
    {"SPREADTABLE.FULL_CELL_NAME", "{0} {1} Valoare celulă {2}"},
    {"SPREADTABLE.NULL_CELL_ROW", "{0} - celulă de valoare nulă"},
    {"ROW_PIVOT_HEADER.HEADER", "Selector de nivel pentru axa y"},
    {"SPREADTABLE.ROW", "Rândul {0}"},
    {"CANCEL_EDIT", "Anulare editare"},
    {"MILLISECOND", "Milisecundă"},
    {"dateeditor", "editor dată-oră"},
    {"COLORPALETTE.NO_COLOR", "Fără culori"},
    {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} se întinde pe {1} coloană \u015fi {2} rând"},
    {"PIVOT_HEADER.IS_DRILLABLE", "{0} se poate detalia"},
    {"COLUMN_PIVOT_HEADER", "Tabel pentru axa x"},
    {"SPREADTABLE.NULL_CELL_COLUMN", "{0} - celulă de valoare nulă"},
    {"HEADER.COLUMN", "{0} - antet coloană"},
    {"ROW_PIVOT_HEADER.GRID", "Elemente \u015fi puncte de date pentru axa y"},
    {"HEADER.ROW", "{0} - antet rând"},
    {"YEAR", "An"},
    {"COLLAPSE", "Restrângere"},
    {"DAY_OF_MONTH", "Zi"},
    {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} Valoare celulă {1}"},
    { "TOGGLE_SELECTED", "Comutare selectate"},
    { "COLORPALETTE.TOOLTIP", "Valoare ro\u015fu {0,number,integer} Valoare verde {1,number,integer} Valoare albastru {2,number,integer}" },
    { "UNKNOWN", "Necunoscut"},
    { "PIVOT_GRID.COLUMN_HEADER", "selector orizontal pentru grila de date"},
    { "SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Valoare celulă {1}"},
    { "PIVOT_HEADER.IS_COLLAPSABLE", "{0} se poate restrânge"},
    {"spinbox", "spinner"},
    {"DTREEITEM_LEVEL_LABEL", "Nivel {0} {1}"},
    {"EDIT", "Editare"},
    {"groupbox", "casetă grup"},
    {"COMMIT_EDIT", "Confirmare editare"},
    {"NAVIGATE_RIGHT", "Navigare la dreapta"},
    {"GRID_IMAGE", "Imagine"},
    {"MINUTE", "Minut"},
    {"TOGGLE_DROP_DOWN", "Comutare desfă\u015furare"},
    {"COLUMN_PIVOT_HEADER.GRID", "Elemente \u015fi puncte de date pentru axa x"},
    {"TOGGLE_EXPAND", "Comutare expandare"},
    {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} se întinde pe {1} coloane \u015fi {2} rânduri"},
    {"PIVOT_GRID.GRID", "grilă de date"},
    {"AM_PM", "AM/PM"},
    {"ZONE_OFFSET", "Fus orar"},
    {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} se întinde pe {1} coloană \u015fi {2} rânduri"},
    {"DRILL", "Detaliere"}
  };

  /**
   * The public no-argument constructor lets getBundle create the bundle reflectively.
   */
  public AccessibilityBundle_ro()
  {
  }

  /**
   * Returns the same static array on every call without copying it. Only the first load feeds the
   * superclass map, so later changes to the array are ignored.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
