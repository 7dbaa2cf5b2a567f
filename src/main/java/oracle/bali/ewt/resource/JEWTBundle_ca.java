/*
 * Supplies Catalan text for the JEWT user interface through the standard Java ResourceBundle
 * mechanism. ResourceBundle.getBundle picks this class when the requested locale is Catalan. It
 * then asks getContents once for the key/value table and answers lookups from its own map. Keys
 * missing here, such as the PIVOT and WIZARD.TITLE entries found in the Czech bundle, fall through
 * to any parent bundle in the lookup chain.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * The class name must keep the _ca suffix and stay public with a no-argument constructor.
 * getBundle finds the class by appending the locale suffix to the base name and creates it by
 * reflection. Renaming the class hides these strings without any error.
 */
public class JEWTBundle_ca extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily and loads every pair into a map. Later lookups never read
   * the array again. A null key or value makes that load fail with a NullPointerException.
   */
  public Object[][] getContents()
  {
    // This returns the shared static array itself rather than a copy. Any caller that edits its
    // rows changes the table for every instance.
    return contents;
  }

  /**
   * Each row is a key followed by its text. The order of rows does not matter because lookup goes
   * by key, and a repeated key keeps only its last value. Values such as the tooltip hold
   * MessageFormat placeholders, for example {0,number,integer}, which the caller fills in. The '&'
   * characters stay in the text as written, because this bundle does no processing of them.
   */
  static final Object[][] contents = 
  {
    // BEGIN Catalan
    { "COLORCHOOSER.COLOR_SELECTOR", "Selector de color:" },
    { "PAGEITEM.SELECT_DIALOG_TITLE", "Seleccionar valor" },
    { "FONTPANE.SIZE", "&Grandària:" },
    { "FONTPANE.SEMI_CONDENSED",      "Condensat fins a la meitat" },
    { "FONTPANE.JUSTIFY_END", "Final" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "B&ri:" },
    { "COLORPALETTE.COLOR_NAME", "Nom del color:" },
    { "FONTPANE.CONDENSED", "Condensat" },
    { "FONTPANE.BORDER_COLOR", "&Marge:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "Matís" },
    { "SHUTTLE.REMOVE_ALL", "Suprimir-ho Tot" },
    { "FONTPANE.JUSTIFY_MIDDLE", "Al mig" },
    { "FONTPANE.JUSTIFY_START", "Inici" },
    { "FONTPANE.JUSTIFY_CENTER", "Al centre" },
    { "COLORCHOOSER.HTML_LABEL", "HTML He&x:" },
    { "SHUTTLE.COPY", "Copiar" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "FONTPANE.JUSTIFY_FULL", "Justificació" },
    { "FONTPANE.STYLE", "Estil:" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORCHOOSER.BLACK_DESCRIPTION", "Negre" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Blau" },
    { "COLORPALETTE.EDIT_COLOR", "E&ditar color personalitzat..." },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "Editor de la paleta de colors" },
    { "FONTPANE.ITALIC", "Cursiva" },
    { "FONTPANE.ALIGNMENT", "Alineació" },
    { "SHUTTLE.REORDER_DOWN", "Baixar una posició la selecció" },
    { "FONTPANE.UNDERLINE", "Subratllat" },
    { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Verd" },
    { "COLORCHOOSER.TITLE", "Selector de color" },
    { "FONTPANE.FONT", "&Tipus de lletra:" },
    { "WIZARD.FINISH", "Aca&bar" },
    { "FONTPANE.JUSTIFY_TOP", "Al marge superior" },
    { "COLORCHOOSER.SAT_DESCRIPTION", "Saturació" },
    { "COLORPALETTE.NO_COLOR", "Cap color" },
    { "FONTPANE.EXAMPLE", "Exemple:" },
    { "FONTPANE.EXPANDED", "Expandid" },
    { "SHUTTLE.COPY_ALL", "Copiar-ho Tot" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "Luminància" },
    { "FONTPANE.STRIKETHRU", "Ratllat" },
    { "FONTPANE.JUSTIFY_RIGHT", "A la dreta" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORCHOOSER.HUE_LABEL", "&Matís:" },
    { "FONTPANE.WIDTH", "&Espaiat" },
    { "WIZARD.APPLY", "&Aplicar" },
    { "COLORCHOICE.NO_COLOR", "T&ransparent" },
    { "COLORCHOOSER.SELECTED_COLOR", "Color seleccionat:" },
    { "FONTPANE.TEXT_COLOR", "Te&xt:" },
    { "SHUTTLE.MOVE", "Moure" },
    { "CANCEL", "Cancel·lar" },
    { "COLORCHOOSER.SAT_LABEL", "S&at:" },
    { "WIZARD.PREV",    "A&nterior" },
    { "COLORCHOOSER.RED_DESCRIPTION", "Vermell" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Groc" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORCHOOSER.COLOR_NAME", "&Nom de color:" },
    { "SHUTTLE.REMOVE", "Suprimir" },
    { "FONTPANE.JUSTIFY_BOTTOM", "Al marge inferior" },
    { "FONTPANE.BOLD", "Negreta" },
    { "FONTPANE.BACKGROUND_COLOR", "&Fons:" },
    { "FONTPANE.NORMAL", "Normal" },
    { "PAGEITEM.SELECT_LABEL", "Seleccioneu un &valor per a {0}:" },
    { "SHUTTLE.MOVE_ALL", "Moure-ho Tot" },
    { "WIZARD.HELP",  "Ajuda" },
    { "FONTPANE.SUBSCRIPT", "Subíndex" },
    { "COLORPALETTE.AVAILABLE_COLORS", "&Colors disponibles"},
    { "OK", "D'acord" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "Color original:" },
    { "COLORCHOICE.EDIT_COLOR", "&Editar..." },
    { "FONTPANE.JUSTIFY_LEFT", "A l\"esquerra" },
    { "FONTDIALOG.TITLE", "Selector del tipus de lletra" },
    { "COLORPALETTE.TOOLTIP", "Vermell: {0,number,integer}, Verd: {1,number,integer}, Blau: {2,number,integer}" },
    { "WIZARD.CANCEL", "Cancel·lar" },
    { "COLORPALETTE.CUSTOM_COLORS", "Colors &personalitzats" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" },
    { "COLORCHOOSER.BLACK_LABEL", "&K:" },
    { "FONTPANE.SEMI_EXPANDED", "Expandid fins a la meitat" },
    { "FONTPANE.SUPERSCRIPT", "Superíndex" },
    { "WIZARD.NEXT",  "&Següent" },
    { "SHUTTLE.REORDER_UP", "Pujar una posició la selecció" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Turquesa" },
    { "FONTPANE.SHOW_ACTUAL", "Grandària i tipus de lletra &reals" },
    { "COLORCHOOSER.RED_LABEL", "&R:" },
    { "COLORCHOOSER.CYAN_LABEL",  "&C:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brillantor" },
    { "HELP", "Ajuda" },
    { "COLORCHOOSER.LUM_LABEL",  "L&um:" },
    { "FONTPANE.COLOR", "Color" },
    // END Catalan
  };
}
