/*
 * Supplies Italian accessibility text as key-to-string pairs, which ResourceBundle.getBundle
 * selects for the Italian language through the _it suffix on the class name. ListResourceBundle
 * calls getContents on the first lookup and copies the rows into its own key map, so callers then
 * fetch values by key with getString or getObject. Many values are java.text.MessageFormat
 * patterns whose {n} slots the caller fills, and each key keeps the same slots across the language
 * bundles.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Key lookups are exact and case-sensitive, so "spinbox" and "SPINBOX" would be different keys. A
 * key not found here is looked up in any parent bundle, and ResourceBundle throws
 * MissingResourceException when no bundle has it.
 */
public class AccessibilityBundle_it extends ListResourceBundle
{
  /**
   * Each row is {String key, value}, and a null key or value makes the superclass throw
   * NullPointerException when it builds its map. Formatted with MessageFormat and the arguments
   * 255, 128, 0, COLORPALETTE.TOOLTIP yields "Valore Rosso 255, valore Verde 128, valore Blu 0".
   */
  static final Object[][] contents = {
      {"NAVIGATE_LEFT", "Scorri a sinistra"},
      {"SPREADTABLE.COLUMN", "Colonna {0}"},
      {"INCREMENT", "Incrementa"},
      {"PIVOT_GRID", "tabella dati"},
      {"COLUMN_PIVOT_HEADER.HEADER", "selettore livello asse x"},
      {"DTREEITEM_LEVEL_TYPE_LABEL", "Livello {0} {1} {2}"},
      {"SECOND", "Secondo"},
      {"MONTH", "Mese"},
      {"PIVOT_HEADER.NAMED_LEVEL", "livello {0}"},
      {"ROW_PIVOT_HEADER", "tabella asse y"},
      {"fontchooser", "selezione carattere"},
      {"statusbar", "barra di stato"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} si estende su {1} colonne e {2} riga"},
      {"PIVOT_GRID.ROW_HEADER", "selettore verticale per griglia dati"},
      {"SELECT_ALL", "Seleziona tutto"},
      {"DECREMENT", "Decrementa"},
      {"ACTIVATE", "Attiva"},
      {"SPREADTABLE.NULL_CELL_BOTH", "valore cella {0} {1} nullo"},
      {"DAY_OF_WEEK", "Giorno della settimana"},
      {"HOUR_OF_DAY", "Ora"},
      {"SPREADTABLE.FULL_CELL_NAME", "Valore cella {0} {1}: {2}"},
      {"SPREADTABLE.NULL_CELL_ROW", "valore cella {0} nullo"},
      {"ROW_PIVOT_HEADER.HEADER", "selettore livello asse y"},
      {"SPREADTABLE.ROW", "Riga {0}"},
      {"CANCEL_EDIT", "Annulla modifica"},
      {"MILLISECOND", "Millisecondo"},
      {"dateeditor", "editor di data e ora"},
      {"COLORPALETTE.NO_COLOR", "Nessun colore"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} si estende su {1} colonna e {2} riga"},
      {"PIVOT_HEADER.IS_DRILLABLE", "È possibile espandere {0}"},
      {"COLUMN_PIVOT_HEADER", "tabella asse x"},
      {"SPREADTABLE.NULL_CELL_COLUMN", "valore cella {0} nullo"},
      {"HEADER.COLUMN", "Intestazione colonna {0}"},
      {"ROW_PIVOT_HEADER.GRID", "coordinate e dati asse y"},
      {"HEADER.ROW", "Intestazione riga {0}"},
      {"YEAR", "Anno"},
      {"COLLAPSE", "Comprimi"},
      {"DAY_OF_MONTH", "Giorno"},
      {"SPREADTABLE.ROWONLY_CELL_NAME", "Valore cella {0}: {1}"},
      {"TOGGLE_SELECTED", "Attiva/disattiva selezione"},
      {"COLORPALETTE.TOOLTIP", "Valore Rosso {0,number,integer}, valore Verde {1,number,integer}, valore Blu {2,number,integer}"},
      {"UNKNOWN", "Sconosciuto"},
      {"PIVOT_GRID.COLUMN_HEADER", "selettore orizzontale per griglia dati"},
      {"SPREADTABLE.COLUMNONLY_CELL_NAME", "Valore cella {0}: {1}"},
      {"PIVOT_HEADER.IS_COLLAPSABLE", "È possibile comprimere {0}"},
      {"spinbox", "casella di selezione"},
      {"DTREEITEM_LEVEL_LABEL", "Livello {0} {1}"},
      {"EDIT", "Modifica"},
      {"groupbox", "casella di gruppo"},
      {"COMMIT_EDIT", "Commit modifica"},
      {"NAVIGATE_RIGHT", "Scorri a destra"},
      {"GRID_IMAGE", "Immagine"},
      {"MINUTE", "Minuto"},
      {"TOGGLE_DROP_DOWN", "Attiva/disattiva elenco a discesa"},
      {"COLUMN_PIVOT_HEADER.GRID", "coordinate e dati asse x"},
      {"TOGGLE_EXPAND", "Attiva/disattiva espansione"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} si estende su {1} colonne e {2} righe"},
      {"PIVOT_GRID.GRID", "griglia dati"},
      {"AM_PM", "AM/PM"},
      {"ZONE_OFFSET", "Fuso orario"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} si estende su {1} colonna e {2} righe"},
      {"DRILL", "Espandi"},
  };

  /**
   * Returns the static array itself, not a copy. Row order does not affect lookup, but if a key
   * appeared twice the later row would replace the earlier one in the map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
