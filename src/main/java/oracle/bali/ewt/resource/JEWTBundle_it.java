package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Italian strings for the same JEWT keys. Any key missing from this table is taken from the parent
 * bundle in the usual ListResourceBundle lookup chain.
 */
public class JEWTBundle_it extends ListResourceBundle
{
  /**
   * Same {key, value} layout as the other locales. Keys must stay unique and identical to the base
   * names, and '&' marks the mnemonic letter that follows it. Pattern values go through
   * MessageFormat, so an apostrophe in Italian text (for example "dell'") would have to be doubled
   * inside any value that also holds {n}, or the placeholders after it would print literally.
   * WIZARD.TITLE_OTHER with ("Procedura", 2, 5, "Dati") gives "Procedura - Passo 2 di 5: Dati".
   * PIVOT.MENU_BEFORE keeps its trailing space as part of the shown text.
   */
  static final Object[][] contents =
  {
    {"WIZARD.TITLE_FINISH", "{0} - Fine"}, // 0$=dialog title
    {"COLORCHOOSER.COLOR_SELECTOR", "Selettore colore:"},  // Tooltip for color selector
    {"PAGEITEM.SELECT_DIALOG_TITLE", "Scegli valore"},
    {"FONTPANE.SIZE", "&Dimensione:"},
    {"PIVOT.MENU_SWAP", "Scambia con"},
    {"WIZARD.TITLE_DASH", "{0} - {1}"}, // 0$=dialog title 1$=page title
    {"FONTPANE.SEMI_CONDENSED", "Semiridotta"},
    {"FONTPANE.JUSTIFY_END", "Fine"}, // Vertical justify 
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "&Lum.:"},
    {"COLORPALETTE.COLOR_NAME", "Nome colore:"},
    {"PIVOT.MENU_AFTER", "Dopo {0}"},
    {"FONTPANE.CONDENSED", "Ridotta"},
    {"FONTPANE.BORDER_COLOR", "Bo&rdo:"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "Tonalità"},
    {"SHUTTLE.REMOVE_ALL", "Rimuovi tutto"},
    {"FONTPANE.JUSTIFY_MIDDLE", "A metà"}, // Vertical justify 
    {"FONTPANE.JUSTIFY_START", "Inizio"}, // Horizontal justify
    {"FONTPANE.JUSTIFY_CENTER", "Al centro"}, // Horizontal justify
    {"COLORCHOOSER.HTML_LABEL", "&Esadecimale HTML:"},
    {"SHUTTLE.COPY", "Copia"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"WIZARD.SHOW_AGAIN_TEXT", "Mo&stra questa pagina in futuro"},
    {"PIVOT.MENU_BEFORE", "Prima di {0} "},
    {"PIVOT.MENU_ROW", "Intestazione riga"},
    {"PIVOT.MENU_COLUMN", "Intestazione colonna"},
    {"FONTPANE.JUSTIFY_FULL", "Giustifica"}, // Horizontal justify
    {"FONTPANE.STYLE", "Stile:"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Blu"},
    {"COLORPALETTE.EDIT_COLOR", "&Modifica colore personalizzato..."},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Editor tavolozza dei colori"}, // Title for color editor dialog
    {"FONTPANE.ITALIC", "Corsivo"}, // Tooltip for italic font button
    {"WIZARD.TITLE_OTHER", "{0} - Passo {1,number,integer} di {2,number,integer}: {3}"}, // 0$=dialog title 1$=counter 2$=max 3$=page title
    {"FONTPANE.ALIGNMENT", "Allineamento"},
    {"SHUTTLE.REORDER_DOWN", "Sposta selezione in basso"}, // Tooltip for re-order down button 
    {"FONTPANE.UNDERLINE", "Sottolineato"}, // Tooltip for underline font button
    {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Verde"},
    {"COLORCHOOSER.TITLE", "Selezione colore"},
    {"FONTPANE.FONT", "&Carattere:"},
    {"WIZARD.FINISH", "&Fine"},
    {"FONTPANE.JUSTIFY_TOP", "In alto"}, // Vertical justify
    {"COLORCHOOSER.SAT_DESCRIPTION", "Saturazione"},
    {"COLORPALETTE.NO_COLOR", "Nessun colore"},
    {"FONTPANE.EXAMPLE", "Esempio:"},
    {"FONTPANE.EXPANDED", "Espansa"},
    {"SHUTTLE.COPY_ALL", "Copia tutto"}, // Tooltip for copy all button
    {"COLORCHOOSER.LUM_DESCRIPTION", "Brillanza"},
    {"FONTPANE.STRIKETHRU", "Barrato"}, // Tooltip for strike-thru font button
    {"FONTPANE.JUSTIFY_RIGHT", "A destra"}, // Horizontal justify
    {"WIZARD.TITLE_WELCOME", "{0} - Benvenuti"}, // 0$=dialog title
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.HUE_LABEL", "&Ton.:"},
    {"FONTPANE.WIDTH", "S&paziatura"},
    {"WIZARD.APPLY", "&Applica"},
    {"COLORCHOICE.NO_COLOR", "&Trasparente"},
    {"COLORCHOOSER.SELECTED_COLOR", "Colore selezionato:"},
    {"FONTPANE.TEXT_COLOR", "&Testo:"},
    {"SHUTTLE.MOVE", "Sposta"},
    {"CANCEL", "Annulla"},    
    {"COLORCHOOSER.SAT_LABEL", "&Sat.:"},
    {"WIZARD.PREV", "&Indietro"},
    {"PIVOT.MENU_PIVOT", "Esegui pivot su"},
    {"COLORCHOOSER.RED_DESCRIPTION", "Rosso"},    
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Giallo"},    
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORCHOOSER.COLOR_NAME", "&Nome colore:"},
    {"SHUTTLE.REMOVE", "Rimuovi"},
    {"FONTPANE.JUSTIFY_BOTTOM", "In basso"}, // Vertical justify 
    {"FONTPANE.BOLD", "Grassetto"}, // Tooltip for bold font button
    {"FONTPANE.BACKGROUND_COLOR", "&Sfondo:"},
    {"FONTPANE.NORMAL", "Normale"},
    {"PAGEITEM.SELECT_LABEL", "Scegliere un &valore per {0}:"},
    {"SHUTTLE.MOVE_ALL", "Sposta tutto"}, // Tooltip for move all button
    {"WIZARD.HELP", "&?"},
    {"FONTPANE.SUBSCRIPT", "Pedice"}, // Tooltip for subscript font button
    {"COLORPALETTE.AVAILABLE_COLORS", "&Colori disponibili"},
    {"OK", "&OK"},    
    {"COLORCHOOSER.ORIGINAL_COLOR", "Colore originale:"},
    {"COLORCHOICE.EDIT_COLOR", "&Modifica..."},
    {"FONTPANE.JUSTIFY_LEFT", "A sinistra"}, // Horizontal justify
    {"FONTDIALOG.TITLE", "Selezione carattere"}, // Title for font editor dialog
    {"COLORPALETTE.TOOLTIP", "Rosso: {0,number,integer}, Verde: {1,number,integer}, Blu: {2,number,integer}"},  
    {"WIZARD.CANCEL", "Annulla"},
    {"COLORPALETTE.CUSTOM_COLORS", "Colori &personalizzati"},      
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},    
    {"FONTPANE.SEMI_EXPANDED", "Semiespansa"},
    {"FONTPANE.SUPERSCRIPT", "Apice"}, // Tooltip for superscript font button
    {"PIVOT.MENU_PAGING", "Componente paging"}, // Title for paging component for dimensions
    {"WIZARD.NEXT", "A&vanti"},
    {"SHUTTLE.REORDER_UP", "Sposta selezione in alto"}, // Tooltip for re-order up button
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Ciano"},    
    {"FONTPANE.SHOW_ACTUAL", "&Dimensione carattere effettiva"}, // Label for actual font size button
    {"COLORCHOOSER.RED_LABEL", "&R:"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Luminosità"},
    {"HELP", "&?"},
    {"PIVOT.MENU_LEVEL", "Livello {0}"},
    {"COLORCHOOSER.LUM_LABEL", "Br&il.:"},
    {"WIZARD.WELCOME", "Benvenuti"},
    {"FONTPANE.COLOR", "Colore"},   
  };
  
  /**
   * Returns the static table itself rather than a copy. It is the single source that
   * ListResourceBundle indexes when it first loads this bundle.
   */
  public Object[][] getContents() 
  {
    return contents;
  }

}
