/*
 * Supplies the Spanish (Spain) text for the shared JEWTBundle message keys, covering wizard
 * buttons and titles, colour chooser and palette labels, font pane options, shuttle actions and
 * pivot menu entries. ResourceBundle.getBundle picks this class by its _es_ES suffix when the
 * requested locale is Spanish as used in Spain. A key absent here is looked up in the parent
 * bundles of the chain. If no bundle has it, getString throws MissingResourceException.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Adds only the key/value table to ListResourceBundle. The superclass does the lookup, key
 * enumeration and parent fallback, so getContents is the only method that must be supplied.
 */
public class JEWTBundle_es_ES
  extends     ListResourceBundle
{
  /**
   * Each row is a {key, value} pair, and the order of rows does not matter to lookup. Keys must
   * match those the calling code asks for exactly, since lookup is by string equality. Values with
   * {n} placeholders are java.text.MessageFormat patterns. For example, WIZARD.TITLE_OTHER
   * formatted with ("Asistente", 2, 5, "Datos") yields "Asistente: Paso 2 de 5: Datos", with
   * {1,number,integer} and {2,number,integer} rendering the counts as whole numbers. The field is
   * package-private and its array is mutable, so code in the same package can reach it.
   */
  static final Object[][] contents =
  {
    { "WIZARD.TITLE_FINISH", "{0}: Terminar" },
    { "COLORCHOOSER.COLOR_SELECTOR", "Selector de Color:" },
    { "PAGEITEM.SELECT_DIALOG_TITLE", "Selección del Valor" },
    { "FONTPANE.SIZE", "&Tamaño:" },
    { "PIVOT.MENU_SWAP", "Intercambiar con" },
    { "WIZARD.TITLE_DASH", "{0} - {1}" },
    { "FONTPANE.SEMI_CONDENSED", "Semi Condensado" },
    { "FONTPANE.JUSTIFY_END", "Final" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "Br&i:" },
    { "COLORPALETTE.COLOR_NAME", "Nombre del Color:" },
    { "PIVOT.MENU_AFTER", "Después de {0}" },
    { "FONTPANE.CONDENSED", "Condensado" },
    { "FONTPANE.BORDER_COLOR", "Bo&rde:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "Matiz" },
    { "SHUTTLE.REMOVE_ALL", "Eliminar Todo" },
    { "FONTPANE.JUSTIFY_MIDDLE", "Medio" },
    { "FONTPANE.JUSTIFY_START", "Inicio" },
    { "FONTPANE.JUSTIFY_CENTER", "Centro" },
    { "COLORCHOOSER.HTML_LABEL", "Código He&x HTML:" },
    { "SHUTTLE.COPY", "Copiar" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "WIZARD.SHOW_AGAIN_TEXT", "&Mostrar esta página la próxima vez" },
    { "PIVOT.MENU_BEFORE", "Antes de {0} " },
    { "PIVOT.MENU_ROW", "Cabecera de Fila" },
    { "PIVOT.MENU_COLUMN", "Cabecera de Columna" },
    { "FONTPANE.JUSTIFY_FULL", "Justificar" },
    { "FONTPANE.STYLE", "Estilo:" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Azul" },
    { "COLORPALETTE.EDIT_COLOR", "&Editar Color Personalizado..." },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "Editor de Paleta de Colores" },
    { "FONTPANE.ITALIC", "Cursiva" },
    { "WIZARD.TITLE_OTHER",
      "{0}: Paso {1,number,integer} de {2,number,integer}: {3}" },
    { "FONTPANE.ALIGNMENT", "Alineamiento" },
    { "SHUTTLE.REORDER_DOWN", "Bajar Selección" },
    { "FONTPANE.UNDERLINE", "Subrayado" },
    { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Verde" },
    { "COLORCHOOSER.TITLE", "Selector de Color" },
    { "FONTPANE.FONT", "&Fuente:" },
    { "WIZARD.FINISH", "&Terminar" },
    { "FONTPANE.JUSTIFY_TOP", "Superior" },
    { "COLORCHOOSER.SAT_DESCRIPTION", "Saturación" },
    { "COLORPALETTE.NO_COLOR", "Sin Color" },
    { "FONTPANE.EXAMPLE", "Ejemplo:" },
    { "FONTPANE.EXPANDED", "Expandido" },
    { "SHUTTLE.COPY_ALL", "Copiar Todo" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "Luminosidad" },
    { "FONTPANE.STRIKETHRU", "Tachado" },
    { "FONTPANE.JUSTIFY_RIGHT", "Derecha" },
    { "WIZARD.TITLE_WELCOME", "{0}: Bienvenido" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORCHOOSER.HUE_LABEL", "&Mat:" },
    { "FONTPANE.WIDTH", "Es&paciado" },
    { "WIZARD.APPLY", "&Aplicar" },
    { "COLORCHOICE.NO_COLOR", "&Transparente" },
    { "COLORCHOOSER.SELECTED_COLOR", "Color Seleccionado:" },
    { "FONTPANE.TEXT_COLOR", "Te&xto:" },
    { "SHUTTLE.MOVE", "Mover" },
    { "CANCEL", "Cancelar" },
    { "COLORCHOOSER.SAT_LABEL", "&Sat:" },
    { "WIZARD.PREV", "&Atrás" },
    { "PIVOT.MENU_PIVOT", "Girar sobre el Eje" },
    { "COLORCHOOSER.RED_DESCRIPTION", "Rojo" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Amarillo" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORCHOOSER.COLOR_NAME", "&Nombre del Color:" },
    { "SHUTTLE.REMOVE", "Eliminar" },
    { "FONTPANE.JUSTIFY_BOTTOM", "Inferior" },
    { "FONTPANE.BOLD", "Negrita" },
    { "FONTPANE.BACKGROUND_COLOR", "F&ondo:" },
    { "FONTPANE.NORMAL", "Normal" },
    { "PAGEITEM.SELECT_LABEL", "Seleccione un &valor para {0}:" },
    { "SHUTTLE.MOVE_ALL", "Mover Todo" },
    { "WIZARD.HELP", "A&yuda" },
    { "FONTPANE.SUBSCRIPT", "Subíndice" },
    { "COLORPALETTE.AVAILABLE_COLORS", "&Colores Disponibles" },
    { "OK", "Aceptar" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "Color Original:" },
    { "COLORCHOICE.EDIT_COLOR", "&Editar..." },
    { "FONTPANE.JUSTIFY_LEFT", "Izquierda" },
    { "FONTDIALOG.TITLE", "Selector de Fuentes" },
    { "COLORPALETTE.TOOLTIP",
      "Rojo: {0,number,integer}, " +
      "Verde: {1,number,integer}, " +
      "Azul: {2,number,integer}" },
    { "WIZARD.CANCEL", "Cancelar" },
    { "COLORPALETTE.CUSTOM_COLORS", "Colores &Personalizados" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" },
    { "FONTPANE.SEMI_EXPANDED", "Semi Expandido" },
    { "FONTPANE.SUPERSCRIPT", "Superíndice" },
    { "PIVOT.MENU_PAGING", "Componente de Paginación" },
    { "WIZARD.NEXT", "&Siguiente" },
    { "SHUTTLE.REORDER_UP", "Subir Selección" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Cian" },
    { "FONTPANE.SHOW_ACTUAL", "Ta&maño Real de la Fuente" },
    { "COLORCHOOSER.RED_LABEL", "&R:" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brillo" },
    { "HELP", "A&yuda" },
    { "PIVOT.MENU_LEVEL", "Nivel {0}" },
    { "COLORCHOOSER.LUM_LABEL", "&Lum:" },
    { "WIZARD.WELCOME", "Bienvenido" },
    { "FONTPANE.COLOR", "Color" },
  };

  /**
   * Returns the shared static array itself rather than a new one. ListResourceBundle reads the
   * pairs from it when it builds its lookup table, so every instance of this bundle sees the same
   * data.
   */
  public Object[][] getContents()
  { return contents; }
}
