package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Hungarian strings for the JEWT resource family. ListResourceBundle looks a key up here first and
 * falls back to the parent bundle for any key missing from this table, so a key dropped here
 * silently shows the parent's text instead of failing.
 */
public class JEWTBundle_hu extends ListResourceBundle
{
  /**
   * Each row is {key, value}. Keys must match the base bundle exactly and must stay unique,
   * because ListResourceBundle loads them into a map and a later duplicate replaces an earlier one
   * without any error. Row order has no effect. An '&' marks the following letter as the mnemonic,
   * so "&Méret:" shows "Méret:" with 'M' as its access key. Values holding {n} are MessageFormat
   * patterns; in those, a literal apostrophe or brace would need quoting, and the argument numbers
   * must keep the meaning given in the trailing comments even when the words move. In
   * WIZARD.TITLE_OTHER, with arguments ("Varázsló", 2, 5, "Adatok"), the result reads "Varázsló -
   * 2. lépés a követekezőből: 5: Adatok".
   */
  static final Object[][] contents =
  {
    {"WIZARD.TITLE_FINISH", "{0} - Befejezés"}, // 0$=dialog title
    {"COLORCHOOSER.COLOR_SELECTOR", "Szín kiválasztása:"},  // Tooltip for color selector
    {"PAGEITEM.SELECT_DIALOG_TITLE", "Érték kiválasztása"},
    {"FONTPANE.SIZE", "&Méret:"},
    {"PIVOT.MENU_SWAP", "Felcserélés a következővel:"},
    {"WIZARD.TITLE_DASH", "{0} - {1}"}, // 0$=dialog title 1$=page title
    {"FONTPANE.SEMI_CONDENSED", "Félsűrített"},
    {"FONTPANE.JUSTIFY_END", "Végére"}, // Vertical justify 
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "&Fényerő:"},
    {"COLORPALETTE.COLOR_NAME", "Szín neve:"},
    {"PIVOT.MENU_AFTER", "{0} után"},
    {"FONTPANE.CONDENSED", "Sűrített"},
    {"FONTPANE.BORDER_COLOR", "Ke&ret:"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "Szín"},
    {"SHUTTLE.REMOVE_ALL", "Minden eltávolítása"},
    {"FONTPANE.JUSTIFY_MIDDLE", "Középre"}, // Vertical justify 
    {"FONTPANE.JUSTIFY_START", "Elejére"}, // Horizontal justify
    {"FONTPANE.JUSTIFY_CENTER", "Középre"}, // Horizontal justify
    {"COLORCHOOSER.HTML_LABEL", "HTML-&hexakód:"},
    {"SHUTTLE.COPY", "Másolás"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"WIZARD.SHOW_AGAIN_TEXT", "&Oldal megjelenítése legközelebb"},
    {"PIVOT.MENU_BEFORE", "{0} előtt"},
    {"PIVOT.MENU_ROW", "Sor fejléce"},
    {"PIVOT.MENU_COLUMN", "Oszlop fejléce"},
    {"FONTPANE.JUSTIFY_FULL", "Sorkizárt"}, // Horizontal justify
    {"FONTPANE.STYLE", "Stílus:"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Kék"},
    {"COLORPALETTE.EDIT_COLOR", "&Egyedi szín szerkesztése..."},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Színpaletta-szerkesztő"}, // Title for color editor dialog
    {"FONTPANE.ITALIC", "Dőlt"}, // Tooltip for italic font button
    {"WIZARD.TITLE_OTHER", "{0} - {1,number,integer}. lépés a követekezőből: {2,number,integer}: {3}"}, // 0$=dialog title 1$=counter 2$=max 3$=page title
    {"FONTPANE.ALIGNMENT", "Igazítás"},
    {"SHUTTLE.REORDER_DOWN", "Kijelölés mozgatása lefelé"}, // Tooltip for re-order down button 
    {"FONTPANE.UNDERLINE", "Aláhúzott"}, // Tooltip for underline font button
    {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Zöld"},
    {"COLORCHOOSER.TITLE", "Színkiválasztó"},
    {"FONTPANE.FONT", "&Betűkészlet:"},
    {"WIZARD.FINISH", "&Befejezés"},
    {"FONTPANE.JUSTIFY_TOP", "Felülre"}, // Vertical justify
    {"COLORCHOOSER.SAT_DESCRIPTION", "Telítettség"},
    {"COLORPALETTE.NO_COLOR", "Nincs szín"},
    {"FONTPANE.EXAMPLE", "Példa:"},
    {"FONTPANE.EXPANDED", "Ritkított"},
    {"SHUTTLE.COPY_ALL", "Összes másolása"}, // Tooltip for copy all button
    {"COLORCHOOSER.LUM_DESCRIPTION", "Fényesség"},
    {"FONTPANE.STRIKETHRU", "Áthúzott"}, // Tooltip for strike-thru font button
    {"FONTPANE.JUSTIFY_RIGHT", "Jobbra"}, // Horizontal justify
    {"WIZARD.TITLE_WELCOME", "{0} - Üdvözlet"}, // 0$=dialog title
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.HUE_LABEL", "&Szín:"},
    {"FONTPANE.WIDTH", "&Betűköz"},
    {"WIZARD.APPLY", "&Alkalmazás"},
    {"COLORCHOICE.NO_COLOR", "&Átlátszó"},
    {"COLORCHOOSER.SELECTED_COLOR", "Kiválasztott szín:"},
    {"FONTPANE.TEXT_COLOR", "&Szöveg:"},
    {"SHUTTLE.MOVE", "Mozgatás"},
    {"CANCEL", "Mégse"},    
    {"COLORCHOOSER.SAT_LABEL", "&Telítettség:"},
    {"WIZARD.PREV", "&Vissza"},
    {"PIVOT.MENU_PIVOT", "Elforgatás a következőbe:"},
    {"COLORCHOOSER.RED_DESCRIPTION", "Vörös"},    
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Sárga"},    
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORCHOOSER.COLOR_NAME", "Szín &neve:"},
    {"SHUTTLE.REMOVE", "Eltávolítás"},
    {"FONTPANE.JUSTIFY_BOTTOM", "Alulra"}, // Vertical justify 
    {"FONTPANE.BOLD", "Félkövér"}, // Tooltip for bold font button
    {"FONTPANE.BACKGROUND_COLOR", "&Háttér:"},
    {"FONTPANE.NORMAL", "Normál"},
    {"PAGEITEM.SELECT_LABEL", "É&rték kiválasztása {0} számára:"},
    {"SHUTTLE.MOVE_ALL", "Minden mozgatása"}, // Tooltip for move all button
    {"WIZARD.HELP", "&Súgó"},
    {"FONTPANE.SUBSCRIPT", "Alsó index"}, // Tooltip for subscript font button
    {"COLORPALETTE.AVAILABLE_COLORS", "&Választható színek:"},
    {"OK", "&OK"}, 
    {"COLORCHOOSER.ORIGINAL_COLOR", "Eredeti szín:"},
    {"COLORCHOICE.EDIT_COLOR", "Sz&erkesztés..."},
    {"FONTPANE.JUSTIFY_LEFT", "Balra"}, // Horizontal justify
    {"FONTDIALOG.TITLE", "Betűtípus-kiválasztó"}, // Title for font editor dialog
    {"COLORPALETTE.TOOLTIP", "Vörös: {0,number,integer}, Zöld: {1,number,integer}, Kék: {2,number,integer}"},  
    {"WIZARD.CANCEL", "Mégse"},
    {"COLORPALETTE.CUSTOM_COLORS", "E&gyedi színek"},      
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Bíbor"},    
    {"FONTPANE.SEMI_EXPANDED", "Félritkított"},
    {"FONTPANE.SUPERSCRIPT", "Felső index"}, // Tooltip for superscript font button
    {"PIVOT.MENU_PAGING", "Lapozási komponens"}, // Title for paging component for dimensions
    {"WIZARD.NEXT", "&Következő"},
    {"SHUTTLE.REORDER_UP", "Kijelölés mozgatása felfelé"}, // Tooltip for re-order up button
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Ciánkék"},    
    {"FONTPANE.SHOW_ACTUAL", "&Valódi betűméret"}, // Label for actual font size button
    {"COLORCHOOSER.RED_LABEL", "&R:"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Fényerő"},
    {"HELP", "&Súgó"},
    {"PIVOT.MENU_LEVEL", "{0} szint"},
    {"COLORCHOOSER.LUM_LABEL", "&Fényesség:"},
    {"WIZARD.WELCOME", "Üdvözlet"},
    {"FONTPANE.COLOR", "Szín"},   
  };
  
  /**
   * Hands the shared static array straight to the ListResourceBundle machinery, which reads it
   * once while building its lookup map. Changes made to the array after that point are not seen by
   * bundles that are already loaded.
   */
  public Object[][] getContents() 
  {
    return contents;
  }

}
