/*
 * Holds the Dutch texts that assistive technologies receive for component names, actions, grid and
 * pivot descriptions, and date fields. For a locale such as nl_NL, ResourceBundle.getBundle tries
 * an nl_NL class first and then falls back to this _nl class. Any key not listed here is taken
 * from the parent bundle. The key set matches the other language tables, so one lookup key gives
 * the same meaning in every language.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Dutch translation of the EWT Accessibility Bundle.
 */
public class AccessibilityBundle_nl extends ListResourceBundle
{
  /**
   * A public constructor with no arguments is required because getBundle instantiates bundle
   * classes by reflection.
   */
  public AccessibilityBundle_nl()
  {
    super();
  }

  /**
   * The same static array is returned on every call. ListResourceBundle reads it once to build its
   * lookup map, and a null key or value there raises NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Texts with numbered braces are MessageFormat patterns whose arguments fill {0}, {1} and so on.
   * For example, SPREADTABLE.FULL_CELL_NAME with "Omzet", "Q1" and 42 becomes "Omzet Q1 Celwaarde
   * 42". A literal single quote added to such a text must be doubled, or MessageFormat treats it
   * as the start of quoted text. The four BIGCELL keys differ only in whether the column and row
   * counts are one or more, and the Dutch wording follows that, as in kolom versus kolommen.
   */
  static final Object[][] contents =
    {
      {"NAVIGATE_LEFT","Naar links navigeren"},
      {"SPREADTABLE.COLUMN","Kolom {0}"},
      {"INCREMENT","Vergroten"},
      {"PIVOT_GRID","Gegevenstabel"},
      {"COLUMN_PIVOT_HEADER.HEADER","Niveaukiezer X-as"},
      {"DTREEITEM_LEVEL_TYPE_LABEL","Niveau {0} {1} {2}"},
      {"SECOND","Seconde"},
      {"MONTH","Maand"},
      {"PIVOT_HEADER.NAMED_LEVEL","Niveau {0}"},
      {"ROW_PIVOT_HEADER","Tabel Y-as"},
      {"fontchooser", "lettertypekiezer"},
      {"statusbar", "statusbalk"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", 
                   "{0} bestaat uit {1} kolommen en {2} rij"},
      {"PIVOT_GRID.ROW_HEADER", "Verticale kiezer voor gegevensraster"},
      {"SELECT_ALL", "Alles selecteren"},
      {"DECREMENT", "Verkleinen"},
      {"ACTIVATE", "Activeren"},
      {"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} celwaarde NULL"},
      {"DAY_OF_WEEK", "Dag van de week"},
      {"HOUR_OF_DAY", "Uur"},
      {"SPREADTABLE.FULL_CELL_NAME", "{0} {1} Celwaarde {2}"},
      {"SPREADTABLE.NULL_CELL_ROW", "{0} celwaarde NULL"},
      {"ROW_PIVOT_HEADER.HEADER","Niveaukiezer Y-as"},
      {"SPREADTABLE.ROW","Rij {0}"},
      {"CANCEL_EDIT" , "Bewerken annuleren"},
      {"MILLISECOND", "Milliseconde"},
      {"dateeditor" , "datum-/tijdeditor"},
      {"COLORPALETTE.NO_COLOR" ,"Geen kleur"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", 
                   "{0} bestaat uit {1} kolom en {2} rij"},
      {"PIVOT_HEADER.IS_DRILLABLE","Drillen naar {0} is mogelijk."},
      {"COLUMN_PIVOT_HEADER","Tabel X-as"},
      {"SPREADTABLE.NULL_CELL_COLUMN", "{0} celwaarde NULL"},
      {"HEADER.COLUMN","{0} Kolomkop"},
      {"ROW_PIVOT_HEADER.GRID","Gegevenspunten en -items Y-as"},
      {"HEADER.ROW","{0} Rijkop"},
      {"YEAR", "Jaar"},
      {"COLLAPSE", "Samenvouwen"},
      {"DAY_OF_MONTH", "Dag"},
      {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} Celwaarde {1}"},
      {"TOGGLE_SELECTED","Geselecteerd in- of uitschakelen"},
      {"COLORPALETTE.TOOLTIP","Roodwaarde {0,number,integer} Groenwaarde {1,number,integer} Blauwwaarde {2,number,integer}"},
      {"UNKNOWN", "Onbekend"},
      {
        "PIVOT_GRID.COLUMN_HEADER" , "Horizontale kiezer voor gegevensraster"
      },
      {"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Celwaarde {1}"},
      {"PIVOT_HEADER.IS_COLLAPSABLE", "{0} kan worden samengevouwen."},
      {"spinbox","ringveld"},
      {"DTREEITEM_LEVEL_LABEL","Niveau {0} {1}"},
      {"EDIT", "Bewerken"},
      {"groupbox", "groepsvak"},
      {"COMMIT_EDIT" , "Bewerken vastleggen"},
      {"NAVIGATE_RIGHT" , "Naar rechts navigeren"},
      {"GRID_IMAGE","Afbeelding"},
      {"MINUTE", "Minuut"},
      {"TOGGLE_DROP_DOWN" , "Keuzelijst in- of uitschakelen"},
      {"COLUMN_PIVOT_HEADER.GRID" , "Gegevenspunten en -items X-as"},
      {"TOGGLE_EXPAND" , "Uitvouwen in- of uitschakelen"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", 
                   "{0} bestaat uit {1} kolommen en {2} rijen"},
      {"PIVOT_GRID.GRID","Gegevensraster"},
      {"AM_PM", "AM/PM"},
      {"ZONE_OFFSET", "Tijdzone"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", 
                    "{0} bestaat uit {1} kolom en {2} rijen"},
      {"DRILL","Drillen"},
  };
}
