/*
 * Provides the German accessibility strings as a keyed ListResourceBundle table, which
 * ResourceBundle.getBundle loads for a German locale by its _de suffix. Lookups go through a map
 * built from getContents on first access. Texts containing {n} are MessageFormat patterns whose
 * argument positions the caller fills.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Relies on the implicit public no-argument constructor, because ResourceBundle instantiates
 * bundle classes reflectively.
 */
public class AccessibilityBundle_de extends ListResourceBundle {
  /**
   * Keys must match exactly what callers request, including case and dotted prefixes such as
   * SPREADTABLE. or PIVOT_HEADER. A key found in no bundle makes getString throw
   * MissingResourceException. The four BIGCELL keys differ only in singular or plural nouns for
   * columns and rows, so the chosen key should agree with the counts passed as {1} and {2}. For
   * example, SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW with "B2", 2, 4 reads "B2 umfasst 2 Spalten und 4
   * Zeilen". A null key or value makes ListResourceBundle throw NullPointerException.
   */
  static final Object[][] contents = new Object[][]
    {{"NAVIGATE_LEFT", "Nach links navigieren"}
    ,{"SPREADTABLE.COLUMN", "Spalte {0}"}
    ,{"INCREMENT", "Erh\u00f6hen"}
    ,{"PIVOT_GRID", "Datentabelle"}
    ,{"COLUMN_PIVOT_HEADER.HEADER", "Auswahl auf X-Achsenebene"}
    ,{"DTREEITEM_LEVEL_TYPE_LABEL", "Ebene {0} {1} {2}"}
    ,{"SECOND", "Sekunde"}
    ,{"MONTH", "Monat"}
    ,{"PIVOT_HEADER.NAMED_LEVEL", "Ebene {0}"}
    ,{"ROW_PIVOT_HEADER", "Tabelle f\u00fcr Y-Achse"}
    ,{"fontchooser", "Schriftartauswahl"}
    ,{"statusbar", "Statusleiste"}
    ,{"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} umfasst {1} Spalten und {2} Zeile"}
    ,{"PIVOT_GRID.ROW_HEADER", "Vertikale Auswahl f\u00fcr Datenraster"}
    ,{"SELECT_ALL", "Alles ausw\u00e4hlen"}
    ,{"DECREMENT", "Verringern"}
    ,{"ACTIVATE", "Aktivieren"}
    ,{"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} Zellwert Null"}
    ,{"DAY_OF_WEEK", "Wochentag"}
    ,{"HOUR_OF_DAY", "Stunde"}
    ,{"SPREADTABLE.FULL_CELL_NAME", "{0} {1} Zellwert {2}"}
    ,{"SPREADTABLE.NULL_CELL_ROW", "{0} Zellwert Null"}
    ,{"ROW_PIVOT_HEADER.HEADER", "Auswahl auf Y-Achsenebene"}
    ,{"SPREADTABLE.ROW", "Zeile {0}"}
    ,{"CANCEL_EDIT", "Bearbeitenvorgang abbrechen"}
    ,{"MILLISECOND", "Millisekunde"}
    ,{"dateeditor", "Editor f\u00fcr Datum und Uhrzeit"}
    ,{"COLORPALETTE.NO_COLOR", "Keine Farbe"}
    ,{"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} umfasst {1} Spalte und {2} Zeile"}
    ,{"PIVOT_HEADER.IS_DRILLABLE", "{0} kann aufgegliedert werden"}
    ,{"COLUMN_PIVOT_HEADER", "Tabelle f\u00fcr X-Achse"}
    ,{"SPREADTABLE.NULL_CELL_COLUMN", "{0} Zellwert Null"}
    ,{"HEADER.COLUMN", "{0} Spaltenkopfzeile"}
    ,{"ROW_PIVOT_HEADER.GRID", "Datenpunkt und Elemente der Y-Achse"}
    ,{"HEADER.ROW", "{0} Zeilenkopfzeile"}
    ,{"YEAR", "Jahr"}
    ,{"COLLAPSE", "Ausblenden"}
    ,{"DAY_OF_MONTH", "Tag"}
    ,{"SPREADTABLE.ROWONLY_CELL_NAME", "{0} Zellwert {1}"}
    ,{"TOGGLE_SELECTED", "Ausgew\u00e4hlte umschalten"}
    ,{"COLORPALETTE.TOOLTIP", "Roter Wert {0,number,integer} Gr\u00fcner Wert {1,number,integer} Blauer Wert {2,number,integer}"}
    ,{"UNKNOWN", "Unbekannt"}
    ,{"PIVOT_GRID.COLUMN_HEADER", "Horizontale Auswahl f\u00fcr Datenraster"}
    ,{"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Zellwert {1}"}
    ,{"PIVOT_HEADER.IS_COLLAPSABLE", "{0} kann ausgeblendet werden"}
    ,{"spinbox", "Drehfeld"}
    ,{"DTREEITEM_LEVEL_LABEL", "Ebene {0} {1}"}
    ,{"EDIT", "Bearbeiten"}
    ,{"groupbox", "Gruppenfeld"}
    ,{"COMMIT_EDIT", "Bearbeitenvorgang festschreiben"}
    ,{"NAVIGATE_RIGHT", "Nach rechts navigieren"}
    ,{"GRID_IMAGE", "Bild"}
    ,{"MINUTE", "Minute"}
    ,{"TOGGLE_DROP_DOWN", "Dropdown umschalten"}
    ,{"COLUMN_PIVOT_HEADER.GRID", "Datenpunkt und Elemente der X-Achse"}
    ,{"TOGGLE_EXPAND", "Einblenden umschalten"}
    ,{"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} umfasst {1} Spalten und {2} Zeilen"}
    ,{"PIVOT_GRID.GRID", "Datenraster"}
    ,{"AM_PM", "AM/PM"}
    ,{"ZONE_OFFSET", "Zeitzone"}
    ,{"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} umfasst {1} Spalte und {2} Zeilen"}
    ,{"DRILL", "Aufgliedern"}

    };

  /**
   * Overrides method in ListResourceBundle.
   * Returns the contents of this ResourceBundle.
   *
   * @return the contents of this ResourceBundle.
   */
  public Object[][] getContents()
  {
    // The same static array is returned each time, not a copy.
    return contents;
  }
}
