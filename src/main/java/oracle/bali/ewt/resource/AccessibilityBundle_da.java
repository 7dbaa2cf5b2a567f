/*
 * Holds the Danish accessibility texts as key/value pairs for ListResourceBundle.
 * ResourceBundle.getBundle selects this class for a Danish locale by its _da suffix and indexes it
 * by key on first use. Placeholders such as {0} follow MessageFormat syntax and are filled by
 * whoever formats the text.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Keys left out here resolve through the parent bundle of the lookup chain, if one exists, so a
 * partial translation still yields text.
 */
public class AccessibilityBundle_da extends ListResourceBundle {
  /**
   * The order of the pairs has no effect, because lookup goes by key. SPREADTABLE.NULL_CELL_ROW
   * and SPREADTABLE.NULL_CELL_COLUMN carry the same text, as do ROWONLY_CELL_NAME and
   * COLUMNONLY_CELL_NAME, so the difference between each pair lies only in the key. For
   * BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW, the arguments "A1", 1, 3 give "A1 fylder 1 kolonne og
   * 3 rækker".
   */
  static final Object[][] contents = new Object[][]{
    {"NAVIGATE_LEFT", "Navig\u00e9r til venstre"}, {"SPREADTABLE.COLUMN", "Kolonne {0}"}, {"INCREMENT", "For\u00f8g"}, 
    {"PIVOT_GRID", "datatabel"}, {"COLUMN_PIVOT_HEADER.HEADER", "selektor for x-akseniveau"}, 
    {"DTREEITEM_LEVEL_TYPE_LABEL", "Niveau {0} {1} {2}"}, {"SECOND", "Sekund"}, {"MONTH", "M\u00e5ned"}, 
    {"PIVOT_HEADER.NAMED_LEVEL", "niveau {0}"}, {"ROW_PIVOT_HEADER", "y-aksetabel"}, 
    {"fontchooser", "skrifttypev\u00e6lger"}, {"statusbar", "statuslinje"}, 
    {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} fylder {1} kolonner og {2} r\u00e6kke"}, 
    {"PIVOT_GRID.ROW_HEADER", "lodret selektor for datagitter"}, {"SELECT_ALL", "V\u00e6lg alle"}, {"DECREMENT", "Formindsk"}, 
    {"ACTIVATE", "Aktiv\u00e9r"}, {"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} cellev\u00e6rdi NULL"}, {"DAY_OF_WEEK", "Ugedag"}, 
    {"HOUR_OF_DAY", "Time"}, {"SPREADTABLE.FULL_CELL_NAME", "{0} {1} Cellev\u00e6rdi {2}"}, 
    {"SPREADTABLE.NULL_CELL_ROW", "{0} cellev\u00e6rdi NULL"}, {"ROW_PIVOT_HEADER.HEADER", "selektor for y-akseniveau"}, 
    {"SPREADTABLE.ROW", "R\u00e6kke {0}"}, {"CANCEL_EDIT", "Annull\u00e9r Redig\u00e9r"}, {"MILLISECOND", "Millisekund"}, 
    {"dateeditor", "dato/tid-editor"}, {"COLORPALETTE.NO_COLOR", "Ingen farve"}, 
    {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} fylder {1} kolonne og {2} r\u00e6kke"}, 
    {"PIVOT_HEADER.IS_DRILLABLE", "{0} kan bores"}, {"COLUMN_PIVOT_HEADER", "x-aksetabel"}, 
    {"SPREADTABLE.NULL_CELL_COLUMN", "{0} cellev\u00e6rdi NULL"}, {"HEADER.COLUMN", "{0} Kolonneoverskrift"}, 
    {"ROW_PIVOT_HEADER.GRID", "datam\u00e6rker og elementer for y-akse"}, {"HEADER.ROW", "{0} R\u00e6kkeoverskrift"}, 
    {"YEAR", "\u00c5r"}, {"COLLAPSE", "Skjul"}, {"DAY_OF_MONTH", "Dag"}, {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} Cellev\u00e6rdi {1}"}, 
    {"TOGGLE_SELECTED", "Sl\u00e5 Valgt til/fra"}, 
    {"COLORPALETTE.TOOLTIP", "R\u00f8d v\u00e6rdi {0,number,integer} Gr\u00f8n v\u00e6rdi {1,number,integer} Bl\u00e5 v\u00e6rdi {2,number,integer}"}, 
    {"UNKNOWN", "Ukendt"}, {"PIVOT_GRID.COLUMN_HEADER", "vandret selektor for datagitter"}, 
    {"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Cellev\u00e6rdi {1}"}, {"PIVOT_HEADER.IS_COLLAPSABLE", "{0} kan skjules"}, 
    {"spinbox", "skalafelt"}, {"DTREEITEM_LEVEL_LABEL", "Niveau {0} {1}"}, {"EDIT", "Redig\u00e9r"}, {"groupbox", "gruppeboks"}, 
    {"COMMIT_EDIT", "Bekr\u00e6ft Redig\u00e9r"}, {"NAVIGATE_RIGHT", "Navig\u00e9r til h\u00f8jre"}, {"GRID_IMAGE", "Billede"}, 
    {"MINUTE", "Minut"}, {"TOGGLE_DROP_DOWN", "Sl\u00e5 rulleliste til/fra"}, 
    {"COLUMN_PIVOT_HEADER.GRID", "datam\u00e6rker og elementer for x-akse"}, {"TOGGLE_EXPAND", "Sl\u00e5 Udvid til/fra"}, 
    {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} fylder {1} kolonner og {2} r\u00e6kker"}, 
    {"PIVOT_GRID.GRID", "datagitter"}, {"AM_PM", "AM/PM"}, {"ZONE_OFFSET", "Tidszone"}, 
    {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} fylder {1} kolonne og {2} r\u00e6kker"}, 
    {"DRILL", "Bor"}
  };
  /**
   * Returns the shared static table itself, which ListResourceBundle reads when it builds its
   * lookup.
   */
  public Object[][] getContents() {
    return contents;
  }
}
