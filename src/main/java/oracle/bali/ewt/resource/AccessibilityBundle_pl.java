/*
 * Maps the shared accessibility keys to Polish text for components, grid cells, pivot headers and
 * date-time fields. ResourceBundle.getBundle chooses this class for locales whose language is pl,
 * based on the _pl suffix, and looks up keys not listed here in the parent bundle.
 * ListResourceBundle loads the rows from getContents on the first lookup and keeps them in a hash
 * map. Lookup therefore depends only on exact, case-sensitive key text and not on row position.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Polish translation of the EWT Accessibility Bundle.
 */

public class AccessibilityBundle_pl extends ListResourceBundle
{
  /**
   * Reflective creation by getBundle needs this public no-argument constructor.
   */
  public AccessibilityBundle_pl()
  {
    super();
  }

  /**
   * Gives ListResourceBundle the static table without copying it. The superclass reads it once and
   * throws NullPointerException if any key or value is null.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Polish letters are written as Unicode escapes, which the compiler resolves before parsing, so
   * any source encoding gives the same strings. Texts containing {n} are MessageFormat patterns:
   * SPREADTABLE.COLUMN with 3 yields "Kolumna 3". In COLORPALETTE.TOOLTIP each argument is
   * formatted as an integer, so 12.5 rounds half to even and shows as 12. In the BIGCELL patterns
   * for several columns or rows, the noun carries an optional ending in parentheses, as in
   * kolumn(y), so one text serves several counts. A literal single quote added to any patterned
   * text must be doubled for MessageFormat.
   */
  static final Object[][] contents =
    {
      {"NAVIGATE_LEFT","Nawigacja w lewo"},
      {"SPREADTABLE.COLUMN","Kolumna {0}"},
      {"INCREMENT","Zwi\u0119kszenie"},
      {"PIVOT_GRID","tabela danych"},
      {"COLUMN_PIVOT_HEADER.HEADER","selektor poziomu osi x"},
      {"DTREEITEM_LEVEL_TYPE_LABEL","Poziom {0} {1} {2}"},
      {"SECOND","Sekunda"},
      {"MONTH","Miesi\u0105c"},
      {"PIVOT_HEADER.NAMED_LEVEL","poziom {0}"},
      {"ROW_PIVOT_HEADER","tabela osi y"},
      {"fontchooser","selektor czcionki"},
      {"statusbar","pasek stanu"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", 
                   "{0} obejmuje {1} kolumn(y) i {2} wiersz"},
      {"PIVOT_GRID.ROW_HEADER", "pionowy selektor siatki danych"},
      {"SELECT_ALL", "Wybierz wszystko"},
      {"DECREMENT", "Zmniejszenie"},
      {"ACTIVATE", "Uaktywnij"},
      {"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} warto\u015b\u0107 kom\u00f3rki NULL"},
      {"DAY_OF_WEEK", "Dzie\u0144 tygodnia"},
      {"HOUR_OF_DAY", "Godzina"},
      {"SPREADTABLE.FULL_CELL_NAME", "{0} {1} Warto\u015b\u0107 kom\u00f3rki {2}"},
      {"SPREADTABLE.NULL_CELL_ROW", "{0} warto\u015b\u0107 kom\u00f3rki NULL"},
      {"ROW_PIVOT_HEADER.HEADER","selektor poziomu osi y"},
      {"SPREADTABLE.ROW","Wiersz {0}"},
      {"CANCEL_EDIT" , "Anuluj edycj\u0119"},
      {"MILLISECOND", "Milisekunda"},
      {"dateeditor" , "edytor daty i godziny"},
      {"COLORPALETTE.NO_COLOR" ,"Bez koloru"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", 
                   "{0} obejmuje {1} kolumn\u0119 i {2} wiersz"},
      {"PIVOT_HEADER.IS_DRILLABLE","{0} mo\u017cna dr\u0105\u017cy\u0107"},
      {"COLUMN_PIVOT_HEADER","tabela osi x"},
      {"SPREADTABLE.NULL_CELL_COLUMN", "{0} warto\u015b\u0107 kom\u00f3rki NULL"},
      {"HEADER.COLUMN","Nag\u0142\u00f3wek kolumny {0}"},
      {"ROW_PIVOT_HEADER.GRID","punkty danych i elementy osi y"},
      {"HEADER.ROW","Nag\u0142\u00f3wek wiersza {0}"},
      {"YEAR", "Rok"},
      {"COLLAPSE", "Zwi\u0144"},
      {"DAY_OF_MONTH", "Dzie\u0144"},
      {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} Warto\u015b\u0107 kom\u00f3rki {1}"},
      {"TOGGLE_SELECTED","Wybrane - prze\u0142\u0105cznik"},
      {"COLORPALETTE.TOOLTIP","Czerwony - warto\u015b\u0107 {0,number,integer}, zielony - warto\u015b\u0107 {1,number,integer}, niebieski - warto\u015b\u0107 {2,number,integer}"},
      {"UNKNOWN", "Nieznane"},
      {
        "PIVOT_GRID.COLUMN_HEADER" , "poziomy selektor siatki danych"
      },
      {"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Warto\u015b\u0107 kom\u00f3rki {1}"},
      {"PIVOT_HEADER.IS_COLLAPSABLE", "{0} mo\u017cna zwin\u0105\u0107"},
      {"spinbox","pokr\u0119t\u0142o"},
      {"DTREEITEM_LEVEL_LABEL","Poziom {0} {1}"},
      {"EDIT", "Edytuj"},
      {"groupbox", "pole grupy"},
      {"COMMIT_EDIT" , "Zatwierd\u017a edycj\u0119"},
      {"NAVIGATE_RIGHT" , "Nawigacja w prawo"},
      {"GRID_IMAGE","Obraz"},
      {"MINUTE", "Minuta"},
      {"TOGGLE_DROP_DOWN" , "Rozwi\u0144 - prze\u0142\u0105cznik"},
      {"COLUMN_PIVOT_HEADER.GRID" , "punkty danych i elementy osi x"},
      {"TOGGLE_EXPAND" , "Rozwi\u0144 - prze\u0142\u0105cznik"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", 
                   "{0} obejmuje {1} kolumn(y) i {2} wiersze(-y)"},
      {"PIVOT_GRID.GRID","siatka danych"},
      {"AM_PM", "AM/PM"},
      {"ZONE_OFFSET", "Strefa czasowa"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", 
                    "{0} obejmuje {1} kolumn\u0119 i {2} wiersze(-y)"},
      {"DRILL","Dr\u0105\u017c"},
  };
}
