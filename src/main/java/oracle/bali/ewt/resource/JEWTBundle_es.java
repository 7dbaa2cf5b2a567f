/*
 * Supplies Spanish text for EWT as a java.util.ListResourceBundle that ResourceBundle.getBundle
 * selects for Spanish locales. It uses the same keys as the English tables in this package, since
 * callers look strings up by key. A key missing here is looked for in the parent bundles, and
 * getString throws MissingResourceException if none has it. getContents hands over the static
 * table, which ListResourceBundle copies into its lookup map on the first lookup.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * EWT resources for Spanish
 */
public class JEWTBundle_es
  extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this when the bundle first resolves a key, not on every lookup. Rows
   * load in order, so a repeated key keeps its last value, and a null key or value throws
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array, not a copy; after the first lookup getString reads only
    // the loaded map.
    return contents;
  }

  /**
   * Non-ASCII letters are written as backslash-u escapes, which the Java compiler turns into
   * characters before parsing, so this file compiles to the same text under any source encoding.
   * The letter after & differs from the English tables in some labels, such as HUE_LABEL; only the
   * keys have to match. Wizard titles here use a colon separator where English uses a dash, except
   * TITLE_DASH. Formatting TITLE_OTHER with "Instalar", 2, 5 and "Opciones" through MessageFormat
   * gives "Instalar: Paso 2 de 5: Opciones". Values must stay valid MessageFormat patterns: keep
   * each {n} with its number,integer style, and double any apostrophe.
   */
  static final Object[][] contents =
  {
    { "CANCEL", "Cancelar" },
    { "OK", "Aceptar" },
    { "HELP", "A&yuda" },

    // Tool tips used on the color picker
    { "COLORPALETTE.EDIT_COLOR", "&Editar Color Personalizado..." },
    { "COLORPALETTE.NO_COLOR", "Sin Color" },
    { "COLORPALETTE.AVAILABLE_COLORS", "&Colores Disponibles" },
    { "COLORPALETTE.CUSTOM_COLORS", "Colores &Personalizados" },
    { "COLORPALETTE.COLOR_NAME", "Nombre del Color:" },
    { "COLORPALETTE.COLOR_PALETTE_TITLE",
      "Editor de Paleta de Colores" },
    { "COLORPALETTE.TOOLTIP",
      "Rojo: {0,number,integer}, Verde: {1,number,integer}, Azul: {2,number,integer}" },

    // Labels, tool tips and mnemonics for the color chooser
    { "COLORCHOOSER.TITLE", "Selector de Color" },
    { "COLORCHOOSER.HUE_LABEL", "&Mat:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "Matiz" },
    { "COLORCHOOSER.SAT_LABEL", "&Sat:" },
    { "COLORCHOOSER.SAT_DESCRIPTION", "Saturaci\u00f3n" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "Br&i:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brillo" },
    { "COLORCHOOSER.LUM_LABEL", "&Lum:" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "Luminosidad" },
    { "COLORCHOOSER.RED_LABEL", "&R:" },
    { "COLORCHOOSER.RED_DESCRIPTION", "Rojo" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Verde" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Azul" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Cian" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Amarillo" },
    { "COLORCHOOSER.HTML_LABEL", "C\u00f3digo He&x HTML:" },
    { "COLORCHOOSER.COLOR_NAME", "&Nombre del Color:" },
    { "COLORCHOOSER.COLOR_SELECTOR", "Selector de Color:" },
    { "COLORCHOOSER.SELECTED_COLOR", "Color Seleccionado:" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "Color Original:" },

    // Labels and mnemonics for the color choice widget
    { "COLORCHOICE.EDIT_COLOR", "&Editar..." },
    { "COLORCHOICE.NO_COLOR", "&Transparente" },

    // Labels and mnemonics for the font pane
    { "FONTPANE.FONT", "&Fuente:" },
    { "FONTPANE.STYLE", "Estilo:" },
    { "FONTPANE.SIZE", "&Tama\u00f1o:" },
    { "FONTPANE.WIDTH", "Es&paciado" },
    { "FONTPANE.COLOR", "Color" },
    { "FONTPANE.TEXT_COLOR", "Te&xto:" },
    { "FONTPANE.BACKGROUND_COLOR", "F&ondo:" },
    { "FONTPANE.BORDER_COLOR", "Bo&rde:" },
    { "FONTPANE.SHOW_ACTUAL", "Ta&ma\u00f1o Real de la Fuente" },
    { "FONTPANE.BOLD", "Negrita" },
    { "FONTPANE.ITALIC", "Cursiva" },
    { "FONTPANE.EXAMPLE", "Ejemplo:" },
    { "FONTPANE.ALIGNMENT", "Alineamiento" },
    { "FONTPANE.JUSTIFY_TOP", "Superior" },
    { "FONTPANE.JUSTIFY_BOTTOM", "Inferior" },
    { "FONTPANE.JUSTIFY_END", "Final" },
    { "FONTPANE.JUSTIFY_CENTER", "Centro" },
    { "FONTPANE.JUSTIFY_FULL", "Justificar" },
    { "FONTPANE.JUSTIFY_LEFT", "Izquierda" },
    { "FONTPANE.JUSTIFY_MIDDLE", "Medio" },
    { "FONTPANE.JUSTIFY_RIGHT", "Derecha" },
    { "FONTPANE.JUSTIFY_START", "Inicio" },
    { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
    { "FONTPANE.NORMAL", "Normal" },
    { "FONTPANE.UNDERLINE", "Subrayado" },
    { "FONTPANE.STRIKETHRU", "Tachado" },
    { "FONTPANE.CONDENSED", "Condensado" },
    { "FONTPANE.EXPANDED", "Expandido" },
    { "FONTPANE.SUPERSCRIPT", "Super\u00edndice" },
    { "FONTPANE.SUBSCRIPT", "Sub\u00edndice" },

    // Extended font pane values

    {"FONTPANE.SEMI_CONDENSED", "Semi Condensado"},
    {"FONTPANE.SEMI_EXPANDED", "Semi Expandido"},

    // Labels for the font chooser Look and Feel

    { "FONTDIALOG.TITLE", "Selector de Fuentes" },

    // Shuttle button text

    { "SHUTTLE.MOVE", "Mover" },
    { "SHUTTLE.MOVE_ALL", "Mover Todo" },
    { "SHUTTLE.COPY", "Copiar" },
    { "SHUTTLE.COPY_ALL", "Copiar Todo" },
    { "SHUTTLE.REMOVE", "Eliminar" },
    { "SHUTTLE.REMOVE_ALL", "Eliminar Todo" },
    { "SHUTTLE.REORDER_DOWN", "Bajar Selecci\u00f3n" },
    { "SHUTTLE.REORDER_UP", "Subir Selecci\u00f3n" },

    // Wizard dialog text

    { "WIZARD.CANCEL", "Cancelar" },
    { "WIZARD.FINISH", "&Terminar" },
    { "WIZARD.NEXT", "&Siguiente" },
    { "WIZARD.PREV", "&Atr\u00e1s" },
    { "WIZARD.HELP", "A&yuda" },
    { "WIZARD.APPLY", "&Aplicar" },
    { "WIZARD.WELCOME", "Bienvenido" },
    { "WIZARD.SHOW_AGAIN_TEXT", "&Mostrar esta p\u00e1gina la pr\u00f3xima vez" },
    { "WIZARD.TITLE_DASH", "{0} - {1}" },
    { "WIZARD.TITLE_WELCOME", "{0}: Bienvenido" },
    { "WIZARD.TITLE_FINISH", "{0}: Terminar" },
    { "WIZARD.TITLE_OTHER", "{0}: Paso {1,number,integer} de {2,number,integer}: {3}" },

    // PageItem dialog text

    { "PAGEITEM.SELECT_DIALOG_TITLE", "Selecci\u00f3n del Valor" },
    { "PAGEITEM.SELECT_LABEL", "Seleccione un &valor para {0}:" },

    // Pivotable context menu text

    { "PIVOT.MENU_SWAP", "Intercambiar con" },
    { "PIVOT.MENU_BEFORE", "Antes de {0} " },
    { "PIVOT.MENU_AFTER", "Despu\u00e9s de {0}" },
    { "PIVOT.MENU_PIVOT", "Girar sobre el Eje" },
    { "PIVOT.MENU_COLUMN", "Cabecera de Columna" },
    { "PIVOT.MENU_ROW", "Cabecera de Fila" },
    { "PIVOT.MENU_PAGING", "Componente de Paginaci\u00f3n" },
    { "PIVOT.MENU_LEVEL", "Nivel {0}" }
  };
}
