/*
 * Holds the Catalan text for the base OLAFBundle keys, and ResourceBundle.getBundle selects it for
 * a Catalan locale.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * Rows must spell keys exactly as the base file does, because lookup matches the whole string. A
 * misspelled key only adds an unused entry, and the real key then falls through to the parent's
 * English text.
 */
public class OLAFBundle_ca extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when the bundle is first queried, not on every getString call.
   */
  public Object[][] getContents()
    { return contents; }

  /**
   * A key listed twice does not fail: the later row overwrites the earlier one in the bundle's
   * map.
   */
  static final Object contents[][] =
  {
      {"SYSTEMMENU.MINIMIZE", "Mi&nimitzar"},
      {"SYSTEMMENU.MOVE", "&Moure"},
      {"SYSTEMMENU.RESTORE", "&Restaurar"},

      {"FILECHOOSER.PREVIEW", "Presentació preliminar"},
      {"FILECHOOSER.FILENAME", "&Nom de fitxer:"},
      {"FILECHOOSER.OPEN", "&Obrir"},
      {"FILECHOOSER.SIZE", "Mida"},

      {"SYSTEMMENU.CLOSE", "&Tancar"},
      {"SYSTEMMENU.MAXIMIZE", "Ma&ximitzar"},
      {"FILECHOOSER.UP", "Pujar un nivell"},
      {"FILECHOOSER.FOLDER", "Crear carpeta nova"},
      {"FILECHOOSER.DETAILS", "Detalls"},
      {"OPTIONPANE.NO", "&No"},
      {"FILECHOOSER.SAVE", "&Guardar"},
      {"FILECHOOSER.FILES", "&Fitxers:"},
      {"FILECHOOSER.LIST", "Llista"},
      {"FILECHOOSER.HOME", "Pàgina Inicial"},
      {"FILECHOOSER.FILETYPES", "&Tipus de fitxer:"},
      {"OPTIONPANE.YES", "&Sí"},
      {"COMMON.OK", "D'acord"},
      {"FILECHOOSER.NAME", "Nom"},
      {"FILECHOOSER.PREVIEW_LABEL", "Presentació preliminar:"},
      {"COMMON.HELP", "&Ajuda"},
      {"COMMON.CANCEL", "Cancel·lar"},
      {"FILECHOOSER.TYPE", "Tipus"},
      {"FILECHOOSER.LOOKIN", "&Ubicació:"},
      {"SYSTEMMENU.RESIZE", "&Dimensions"},
  };
}
