/*
 * Supplies Czech text for the JEWT user interface as a ListResourceBundle.
 * ResourceBundle.getBundle selects it for the Czech locale and loads its table from getContents
 * into a map on first lookup. This table has keys the Catalan one lacks, including the PIVOT menu
 * items and the WIZARD titles. It also omits the black/K colour-chooser entries, so lookups for
 * those resolve only through a parent bundle, if one exists.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * getBundle locates this class by the _cs suffix on the shared base name and instantiates it
 * reflectively. The name, the public access and the implicit no-argument constructor must
 * therefore stay as they are.
 */
public class JEWTBundle_cs extends ListResourceBundle
{
  /**
   * The table is read once, when ListResourceBundle builds its lookup map, and later getObject or
   * getString calls use that map. A null anywhere in the table stops the load with a
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // The static array is handed out directly with no copy, so changes a caller makes to it are
    // shared.
    return contents;
  }

  /**
   * Rows pair a key with Czech text, and only the key matters for lookup, so the row order is
   * free. Several values are MessageFormat patterns. For example, WIZARD.TITLE_OTHER formatted
   * with the arguments "Setup", 2, 5 and "Options" yields "Setup - Krok 2 z 5: Options", because
   * {1} and {2} are printed as integers. WIZARD.TITLE_DASH simply joins its two arguments with " -
   * ". The '&' markers are left in the text for the code that reads them.
   */
  static final Object[][] contents = 
  {
    // BEGIN Czech
    { "WIZARD.TITLE_FINISH", "{0} - Dokončení" },
    { "COLORCHOOSER.COLOR_SELECTOR", "Výběr barvy:" },
    { "PAGEITEM.SELECT_DIALOG_TITLE", "Vybrat hodnotu" },
    { "FONTPANE.SIZE", "&Velikost:" },
    { "PIVOT.MENU_SWAP", "Zaměnit s" },
    { "WIZARD.TITLE_DASH", "{0} - {1}" },
    { "FONTPANE.SEMI_CONDENSED", "Polozúžené" },
    { "FONTPANE.JUSTIFY_END", "Konec" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "Jas&:" },
    { "COLORPALETTE.COLOR_NAME", "Název barvy:" },
    { "PIVOT.MENU_AFTER", "Po {0}" },
    { "FONTPANE.CONDENSED", "Zúžené" },
    { "FONTPANE.BORDER_COLOR", "Ok&raj:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "Odstín" },
    { "SHUTTLE.REMOVE_ALL", "Odebrat vše" },
    { "FONTPANE.JUSTIFY_MIDDLE", "Doprostřed" },
    { "FONTPANE.JUSTIFY_START", "Spustit" },
    { "FONTPANE.JUSTIFY_CENTER", "Na střed" },
    { "COLORCHOOSER.HTML_LABEL", "HTML He&x:" },
    { "SHUTTLE.COPY", "Kopírovat" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "WIZARD.SHOW_AGAIN_TEXT", "Příště zobrazit tuto &stránku" },
    { "PIVOT.MENU_BEFORE", "Před {0} " },
    { "PIVOT.MENU_ROW", "Záhlaví řádku" },
    { "PIVOT.MENU_COLUMN", "Záhlaví sloupce" },
    { "FONTPANE.JUSTIFY_FULL", "Do bloku" },
    { "FONTPANE.STYLE", "Řez:" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Modrá" },
    { "COLORPALETTE.EDIT_COLOR", "&Upravit vlastní barvy..." },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "Editor barevné palety" },
    { "FONTPANE.ITALIC", "Kurzíva" },
    { "WIZARD.TITLE_OTHER", "{0} - Krok {1,number,integer} z {2,number,integer}: {3}" },
    { "FONTPANE.ALIGNMENT", "Zarovnání" },
    { "SHUTTLE.REORDER_DOWN", "Přesunout výběr dolů" },
    { "FONTPANE.UNDERLINE", "Podtržené" },
    { "FONTPANE.EXAMPLE_TEXT", "Špičatá věž" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Zelená" },
    { "COLORCHOOSER.TITLE", "Výběr barvy" },
    { "FONTPANE.FONT", "&Písmo:" },
    { "WIZARD.FINISH", "Do&končit" },
    { "FONTPANE.JUSTIFY_TOP", "Nahoru" },
    { "COLORCHOOSER.SAT_DESCRIPTION", "Sytost" },
    { "COLORPALETTE.NO_COLOR", "Žádná barva" },
    { "FONTPANE.EXAMPLE", "Příklad:" },
    { "FONTPANE.EXPANDED", "Rozšířené" },
    { "SHUTTLE.COPY_ALL", "Kopírovat vše" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "Luminace" },
    { "FONTPANE.STRIKETHRU", "Přeškrtnuté" },
    { "FONTPANE.JUSTIFY_RIGHT", "Vpravo" },
    { "WIZARD.TITLE_WELCOME", "{0} - Uvítání" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORCHOOSER.HUE_LABEL", "&Odstín:" },
    { "FONTPANE.WIDTH", "Řád&kování" },
    { "WIZARD.APPLY", "&Použít" },
    { "COLORCHOICE.NO_COLOR", "&Transparentní" },
    { "COLORCHOOSER.SELECTED_COLOR", "Vybraná barva:" },
    { "FONTPANE.TEXT_COLOR", "&Text:" },
    { "SHUTTLE.MOVE", "Přesunout" },
    { "CANCEL", "Zrušit" },
    { "COLORCHOOSER.SAT_LABEL", "&Sytost:" },
    { "WIZARD.PREV", "&Zpět" },
    { "PIVOT.MENU_PIVOT", "Otočit na" },
    { "COLORCHOOSER.RED_DESCRIPTION", "Červená" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Žlutá" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORCHOOSER.COLOR_NAME", "&Název barvy:" },
    { "SHUTTLE.REMOVE", "Odebrat" },
    { "FONTPANE.JUSTIFY_BOTTOM", "Dolů" },
    { "FONTPANE.BOLD", "Tučné" },
    { "FONTPANE.BACKGROUND_COLOR", "&Pozadí:" },
    { "FONTPANE.NORMAL", "Normální" },
    { "PAGEITEM.SELECT_LABEL", "&Vybrat hodnotu pro {0}:" },
    { "SHUTTLE.MOVE_ALL", "Přidat vše" },
    { "WIZARD.HELP", "&Nápověda" },
    { "FONTPANE.SUBSCRIPT", "Dolní index" },
    { "COLORPALETTE.AVAILABLE_COLORS", "Dostupné &barvy" },
    { "OK", "&OK" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "Původní barva:" },
    { "COLORCHOICE.EDIT_COLOR", "&Upravit..." },
    { "FONTPANE.JUSTIFY_LEFT", "Vlevo" },
    { "FONTDIALOG.TITLE", "Výběr písma" },
    { "COLORPALETTE.TOOLTIP", "Červená: {0,number,integer}, zelená: {1,number,integer}, modrá: {2,number,integer}" },
    { "WIZARD.CANCEL", "Zrušit" },
    { "COLORPALETTE.CUSTOM_COLORS", "V&lastní barvy" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Purpurová" },
    { "FONTPANE.SEMI_EXPANDED", "Polorozšířené" },
    { "FONTPANE.SUPERSCRIPT", "Horní index" },
    { "PIVOT.MENU_PAGING", "Komponenta stránkování" },
    { "WIZARD.NEXT", "&Další" },
    { "SHUTTLE.REORDER_UP", "Přesunout výběr nahoru" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Azurová" },
    { "FONTPANE.SHOW_ACTUAL", "&Skutečná velikost písma" },
    { "COLORCHOOSER.RED_LABEL", "&R:" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Jas" },
    { "HELP", "&Nápověda" },
    { "PIVOT.MENU_LEVEL", "Úroveň {0}" },
    { "COLORCHOOSER.LUM_LABEL",  "&Luminace:" },
    { "WIZARD.WELCOME", "Uvítání" },
    { "FONTPANE.COLOR", "Barva" },
    // END Czech

  };
}
