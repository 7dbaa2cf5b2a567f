package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Keeps no state apart from the static table, so all instances answer alike. A key missing here
 * falls back to the parent bundle that getBundle links, if one exists. A key missing there as well
 * raises MissingResourceException.
 */
public class JEWTBundle_ro extends ListResourceBundle
{
  static final Object[][] contents = 
    {
      { "WIZARD.TITLE_FINISH", "{0} - Terminare" },
      { "COLORCHOOSER.COLOR_SELECTOR", "Selector culori:" },
      { "PAGEITEM.SELECT_DIALOG_TITLE", "Selectare valoare" },
      { "FONTPANE.SIZE", "Dimen&siune:" },
      { "PIVOT.MENU_SWAP", "Permutare cu" },
      { "WIZARD.TITLE_DASH", "{0} - {1}" },
      { "FONTPANE.SEMI_CONDENSED", "Semicondensat" },
      { "FONTPANE.JUSTIFY_END", "Sf\u00e2r\u015fit" },
      { "COLORCHOOSER.BRIGHTNESS_LABEL", "S&tr:" },
      { "COLORPALETTE.COLOR_NAME", "Nume culoare:" },
      { "PIVOT.MENU_AFTER", "După {0}" },
      { "FONTPANE.CONDENSED", "Condensat" },
      { "FONTPANE.BORDER_COLOR", "&Bordură:" },
      { "COLORCHOOSER.HUE_DESCRIPTION", "Nuanţă" },
      { "SHUTTLE.REMOVE_ALL", "Eliminare globală" },
      { "FONTPANE.JUSTIFY_MIDDLE", "Mijloc" },
      { "FONTPANE.JUSTIFY_START", "Început" },
      { "FONTPANE.JUSTIFY_CENTER", "Centru" },
      { "COLORCHOOSER.HTML_LABEL", "HTML He&x:" },
      { "SHUTTLE.COPY", "Copiere" },
      { "COLORCHOOSER.BLUE_LABEL", "&B:" },
      { "WIZARD.SHOW_AGAIN_TEXT", "&Această pagină se va afi\u015fa data viitoare" },
      { "PIVOT.MENU_BEFORE", "Înainte de {0} " },
      { "PIVOT.MENU_ROW", "Antet rând" },
      { "PIVOT.MENU_COLUMN", "Antet coloană" },
      { "FONTPANE.JUSTIFY_FULL", "Încadrare" },
      { "FONTPANE.STYLE", "Stil:" },
      { "COLORCHOOSER.GREEN_LABEL", "&G:" },
      { "COLORCHOOSER.BLUE_DESCRIPTION", "Albastru" },
      { "COLORPALETTE.EDIT_COLOR", "&Editare culoare personalizată..." },
      { "COLORPALETTE.COLOR_PALETTE_TITLE", "Editor paletă de culori" },
      { "FONTPANE.ITALIC", "Cursiv" },
      { "WIZARD.TITLE_OTHER", "{0} - Pasul {1,number,integer} din {2,number,integer}: {3}" },
      { "FONTPANE.ALIGNMENT", "Aliniere" },
      { "SHUTTLE.REORDER_DOWN", "Mutare selecţie în jos" },
      { "FONTPANE.UNDERLINE", "Subliniat" },
      { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
      { "COLORCHOOSER.GREEN_DESCRIPTION", "Verde" },
      { "COLORCHOOSER.TITLE", "Selector de culori" },
      { "FONTPANE.FONT", "&Font:" },
      { "WIZARD.FINISH", "&Terminare" },
      { "FONTPANE.JUSTIFY_TOP", "Sus" },
      { "COLORCHOOSER.SAT_DESCRIPTION", "Saturaţie" },
      { "COLORPALETTE.NO_COLOR", "Fără culori" },
      { "FONTPANE.EXAMPLE", "Exemplu:" },
      { "FONTPANE.EXPANDED", "Expandat" },
      { "SHUTTLE.COPY_ALL", "Copiere globală" },
      { "COLORCHOOSER.LUM_DESCRIPTION", "Luminozitate" },
      { "FONTPANE.STRIKETHRU", "Tăiat" },
      { "FONTPANE.JUSTIFY_RIGHT", "Dreapta" },
      { "WIZARD.TITLE_WELCOME", "{0} - Bun venit" },
      { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
      { "COLORCHOOSER.HUE_LABEL", "&Nua:" },
      { "FONTPANE.WIDTH", "S&paţiere" },
      { "WIZARD.APPLY", "&Aplicare" },
      { "COLORCHOICE.NO_COLOR", "&Transparent" },
      { "COLORCHOOSER.SELECTED_COLOR", "Culoare selectată:" },
      { "FONTPANE.TEXT_COLOR", "&Text:" },
      { "SHUTTLE.MOVE", "Mutare" },
      { "CANCEL", "Renunţare" },
      { "COLORCHOOSER.SAT_LABEL", "&Sat:" },
      { "WIZARD.PREV", "&Înapoi" },
      { "PIVOT.MENU_PIVOT", "Pivotare spre" },
      { "COLORCHOOSER.RED_DESCRIPTION", "Ro\u015fu" },
      { "COLORCHOOSER.YELLOW_DESCRIPTION", "Galben" },
      { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
      { "COLORCHOOSER.COLOR_NAME", "&Nume culoare:" },
      { "SHUTTLE.REMOVE", "Eliminare" },
      { "FONTPANE.JUSTIFY_BOTTOM", "Jos" },
      { "FONTPANE.BOLD", "Aldin" },
      { "FONTPANE.BACKGROUND_COLOR", "Fun&dal:" },
      { "FONTPANE.NORMAL", "Normal" },
      { "PAGEITEM.SELECT_LABEL", "Selectaţi o &valoare pentru {0}:" },
      { "SHUTTLE.MOVE_ALL", "Mutare globală" },
      { "WIZARD.HELP", "&Asistenţă" },
      { "FONTPANE.SUBSCRIPT", "Indice inferior" },
      { "COLORPALETTE.AVAILABLE_COLORS", "&Culori disponibile" },
      { "OK", "OK" },
      { "COLORCHOOSER.ORIGINAL_COLOR", "Culoare originală:" },
      { "COLORCHOICE.EDIT_COLOR", "&Editare..." },
      { "FONTPANE.JUSTIFY_LEFT", "Stânga" },
      { "FONTDIALOG.TITLE", "Selector de fonturi" },
      { "COLORPALETTE.TOOLTIP", "Ro\u015fu: {0,number,integer}, Verde: {1,number,integer}, Albastru: {2,number,integer}" },
      { "WIZARD.CANCEL", "Renunţare" },
      { "COLORPALETTE.CUSTOM_COLORS", "C&ulori personalizate" },
      { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" },
      { "FONTPANE.SEMI_EXPANDED", "Semiexpandat" },
      { "FONTPANE.SUPERSCRIPT", "Indice superior" },
      { "PIVOT.MENU_PAGING", "Componentă de paginare" },
      { "WIZARD.NEXT", "&Continuare" },
      { "SHUTTLE.REORDER_UP", "Mutare selecţie în sus" },
      { "COLORCHOOSER.CYAN_DESCRIPTION", "Cian" },
      { "FONTPANE.SHOW_ACTUAL", "Dimensiune re&ală font" },
      { "COLORCHOOSER.RED_LABEL", "&R:" },
      { "COLORCHOOSER.CYAN_LABEL", "&C:" },
      { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Strălucire" },
      { "HELP", "&Asistenţă" },
      { "PIVOT.MENU_LEVEL", "Nivel {0}" },
      { "COLORCHOOSER.LUM_LABEL", "&Lum:" },
      { "WIZARD.WELCOME", "Bun venit" },
      { "FONTPANE.COLOR", "Culoare" }
    };
  
  
  /**
   * ListResourceBundle calls this lazily on the first key lookup or key listing. It loads the rows
   * into its own map and does not call this method again for that bundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array directly, without a copy. Any row changes made after the
    // first lookup are not seen by that bundle, since it keeps its own map.
    return contents;
  }
}
