/*
 * Provides Norwegian accessibility strings keyed by the same names as the other language tables.
 * ResourceBundle.getBundle selects it for locales whose language is no, because of the _no
 * class-name suffix. When a key is absent here, lookup continues in the parent bundle.
 * ListResourceBundle takes the rows from getContents on the first request and serves later lookups
 * from a hash map, so adding or reordering rows changes nothing but the text returned.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Norwegian translation of the EWT Accessibility Bundle.
 */
public class AccessibilityBundle_no extends ListResourceBundle
{
  /**
   * Bundle loading creates an instance reflectively through this public constructor with no
   * arguments, so it cannot be removed or narrowed.
   */
  public AccessibilityBundle_no()
  {
    super();
  }

  /**
   * Hands the static table directly to ListResourceBundle, which reads it once. A null key or
   * value makes that read throw NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Non-ASCII letters are written as Unicode escapes. The compiler turns these into characters
   * before parsing, so the strings do not depend on the source file's encoding. Patterns with {n}
   * take MessageFormat arguments, so SPREADTABLE.ROW with 5 yields "Rad 5". An argument in
   * {0,number,integer} is rounded half to even, so 12.5 shows as 12 and 13.5 as 14. Keys are
   * case-sensitive, and if a key appears twice, the later row wins.
   */
  static final Object[][] contents =
    {
      {"NAVIGATE_LEFT","Naviger mot venstre"},
      {"SPREADTABLE.COLUMN","Kolonne {0}"},
      {"INCREMENT","\u00d8k"},
      {"PIVOT_GRID","datatabell"},
      {"COLUMN_PIVOT_HEADER.HEADER","x-akseniv\u00e5velger"},
      {"DTREEITEM_LEVEL_TYPE_LABEL","Niv\u00e5 {0} {1} {2}"},
      {"SECOND","Sekund"},
      {"MONTH","M\u00e5ned"},
      {"PIVOT_HEADER.NAMED_LEVEL","niv\u00e5 {0}"},
      {"ROW_PIVOT_HEADER","y-aksetabell"},
      {"fontchooser", "skriftvelger"},
      {"statusbar", "statuslinje"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", 
                   "{0} spenner over {1} kolonner og {2} rad"},
      {"PIVOT_GRID.ROW_HEADER", "vertikal utvelger for datarutenett"},
      {"SELECT_ALL", "Merk alt"},
      {"DECREMENT", "Reduser"},
      {"ACTIVATE", "Aktiver"},
      {"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} celleverdi null"},
      {"DAY_OF_WEEK", "Ukedag"},
      {"HOUR_OF_DAY", "Time"},
      {"SPREADTABLE.FULL_CELL_NAME", "{0} {1} Celleverdi {2}"},
      {"SPREADTABLE.NULL_CELL_ROW", "{0} celleverdi null"},
      {"ROW_PIVOT_HEADER.HEADER","y-akseniv\u00e5velger"},
      {"SPREADTABLE.ROW","Rad {0}"},
      {"CANCEL_EDIT" , "Avbryt redigering"},
      {"MILLISECOND", "Millisekund"},
      {"dateeditor" , "editor for dato/klokkeslett"},
      {"COLORPALETTE.NO_COLOR" ,"Ingen farge"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", 
                   "{0} spenner over {1} kolonne og {2} rad"},
      {"PIVOT_HEADER.IS_DRILLABLE","{0} kan drilles"},
      {"COLUMN_PIVOT_HEADER","x-aksetabell"},
      {"SPREADTABLE.NULL_CELL_COLUMN", "{0} celleverdi null"},
      {"HEADER.COLUMN","{0} Kolonneoverskrift"},
      {"ROW_PIVOT_HEADER.GRID","datapunkt og elementer p\u00e5 y-akse"},
      {"HEADER.ROW","{0} Radoverskrift"},
      {"YEAR", "\u00c5r"},
      {"COLLAPSE", "Trekk sammen"},
      {"DAY_OF_MONTH", "Dag"},
      {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} Celleverdi {1}"},
      {"TOGGLE_SELECTED","Vis eller skjul merkede"},
      {"COLORPALETTE.TOOLTIP","R\u00f8d verdi {0,number,integer} Gr\u00f8nn verdi {1,number,integer} Bl\u00e5 verdi {2,number,integer}"},
      {"UNKNOWN", "Ukjent"},
      {
        "PIVOT_GRID.COLUMN_HEADER" , "horisontal utvelger for datarutenett"
      },
      {"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Celleverdi {1}"},
      {"PIVOT_HEADER.IS_COLLAPSABLE", "{0} kan trekkes sammen"},
      {"spinbox","verdisettingsboks"},
      {"DTREEITEM_LEVEL_LABEL","Niv\u00e5 {0} {1}"},
      {"EDIT", "Rediger"},
      {"groupbox", "gruppeboks"},
      {"COMMIT_EDIT" , "Lagre redigering"},
      {"NAVIGATE_RIGHT" , "Naviger mot h\u00f8yre"},
      {"GRID_IMAGE","Bilde"},
      {"MINUTE", "Minutt"},
      {"TOGGLE_DROP_DOWN" , "Vis eller skjul meny"},
      {"COLUMN_PIVOT_HEADER.GRID" , "datapunkt og elementer p\u00e5 x-akse"},
      {"TOGGLE_EXPAND" , "Utvid eller trekk sammen"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", 
                   "{0} spenner over {1} kolonner og {2} rader"},
      {"PIVOT_GRID.GRID","datarutenett"},
      {"AM_PM", "AM/PM"},
      {"ZONE_OFFSET", "Tidssone"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", 
                    "{0} spenner over {1} kolonne og {2} rader"},
      {"DRILL","Drill"},
  };
}
