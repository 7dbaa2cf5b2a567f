/*
 * Supplies Finnish accessibility names and descriptions as a ListResourceBundle. getContents hands
 * ResourceBundle a static table of key and pattern pairs, and ResourceBundle returns the pattern
 * matching a requested key. Slots such as {0} are replaced by values the caller passes when
 * formatting.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Accessibility for Finnish Technology Components.
 */
public class AccessibilityBundle_fi extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle picks this class for a Finnish locale when no class with a matching
   * country suffix exists. ListResourceBundle invokes this method once, on the first lookup, and
   * answers later lookups from its own key map. Keys must match the callers' spelling exactly,
   * including case. A missing key is left to any parent bundle the naming rule finds.
   */
  public Object[][] getContents()
  {
    // One static table is shared by all instances, and row order does not affect lookup. Slot
    // positions vary by language: in HEADER.COLUMN the {0} comes first, so formatting it with
    // "Nimi" gives "Nimi sarakeotsikko". The integer style in COLORPALETTE.TOOLTIP rounds
    // fractional arguments, so 12.6, 0 and 255 give "Punaisen arvo 13 Vihreän arvo 0 Sinisen arvo
    // 255".
    return contents;
  }

  /**
   * Translated strings
   */
  static final Object[][] contents =
    {
      {"NAVIGATE_LEFT","Siirry vasemmalle"},
      {"SPREADTABLE.COLUMN","Sarake {0}"},
      {"INCREMENT","Lisäys"},
      {"PIVOT_GRID","tietotaulu"},
      {"COLUMN_PIVOT_HEADER.HEADER","x-akselin tason valitsin"},
      {"DTREEITEM_LEVEL_TYPE_LABEL","Taso {0} {1} {2}"},
      {"SECOND","Sekunti"},
      {"MONTH","Kuukausi"},
      {"PIVOT_HEADER.NAMED_LEVEL","taso {0}"},
      {"ROW_PIVOT_HEADER","y-akselin taulu"},
      {"fontchooser","fonttivalitsin"},
      {"statusbar","tilarivi"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW","{0} peittää {1} saraketta ja {2} rivin"},
      {"PIVOT_GRID.ROW_HEADER","tietoruudukon pystyvalitsin"},
      {"SELECT_ALL","Valitse kaikki"},
      {"DECREMENT","Vähennys"},
      {"ACTIVATE","Aktivoi"},
      {"SPREADTABLE.NULL_CELL_BOTH","{0} {1} solulla on tyhjä arvo"},
      {"DAY_OF_WEEK","Viikonpäivä"},
      {"HOUR_OF_DAY","Tunti"},
      {"SPREADTABLE.FULL_CELL_NAME","{0} {1} solun arvo {2}"},
      {"SPREADTABLE.NULL_CELL_ROW","{0} solulla on tyhjä arvo"},
      {"ROW_PIVOT_HEADER.HEADER","y-akselin tason valitsin"},
      {"SPREADTABLE.ROW","Rivi {0}"},
      {"CANCEL_EDIT","Peruuta muokkaus"},
      {"MILLISECOND","Millisekunti"},
      {"dateeditor","päivämäärä-/aikaeditori"},
      {"COLORPALETTE.NO_COLOR","Ei väriä"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW","{0} peittää {1} sarakkeen ja {2} rivin"},
      {"PIVOT_HEADER.IS_DRILLABLE","{0} tietoihin voidaan siirtyä"},
      {"COLUMN_PIVOT_HEADER","x-akselin taulu"},
      {"SPREADTABLE.NULL_CELL_COLUMN","{0} solulla on tyhjä arvo"},
      {"HEADER.COLUMN","{0} sarakeotsikko"},
      {"ROW_PIVOT_HEADER.GRID","y-akselin arvopisteet ja alkiot"},
      {"HEADER.ROW","{0} riviotsikko"},
      {"YEAR","Vuosi"},
      {"COLLAPSE","Tiivistä"},
      {"DAY_OF_MONTH","Päivä"},
      {"SPREADTABLE.ROWONLY_CELL_NAME","{0} solun arvo {1}"},
      {"TOGGLE_SELECTED","Vaihda valittu-tila"},
      {"COLORPALETTE.TOOLTIP","Punaisen arvo {0,number,integer} Vihreän arvo {1,number,integer} Sinisen arvo {2,number,integer}"},
      {"UNKNOWN","Tuntematon"},
      {"PIVOT_GRID.COLUMN_HEADER","tietoruudukon vaakavalitsin"},
      {"SPREADTABLE.COLUMNONLY_CELL_NAME","{0} solun arvo {1}"},
      {"PIVOT_HEADER.IS_COLLAPSABLE","{0} voidaan tiivistää"},
      {"spinbox","askellusruutu"},
      {"DTREEITEM_LEVEL_LABEL","Taso {0} {1}"},
      {"EDIT","Muokkaa"},
      {"groupbox","ryhmäruutu"},
      {"COMMIT_EDIT","Vahvista muokkaus"},
      {"NAVIGATE_RIGHT","Siirry oikealle"},
      {"GRID_IMAGE","Kuva"},
      {"MINUTE","Minuutti"},
      {"TOGGLE_DROP_DOWN","Vaihda avattavan luetteloruudun tila"},
      {"COLUMN_PIVOT_HEADER.GRID","x-akselin arvopisteet ja alkiot"},
      {"TOGGLE_EXPAND","Vaihda laajennettu-tila"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW","{0} peittää {1} saraketta ja {2} riviä"},
      {"PIVOT_GRID.GRID","tietoruudukko"},
      {"AM_PM","AM/PM"},
      {"ZONE_OFFSET","Aikavyöhyke"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW","{0} peittää {1} sarakkeen ja {2} riviä"},
      {"DRILL","Siirry"}
    };

}
