/*
 * Holds the Danish text for the base OLAFBundle keys, and ResourceBundle.getBundle selects it for
 * a Danish locale.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * Keys absent from this class resolve through the base OLAFBundle parent rather than throwing
 * MissingResourceException.
 */
public class OLAFBundle_da extends ListResourceBundle
{
  /**
   * Returns the static array, which ListResourceBundle turns into its key map on first use.
   */
  public Object[][] getContents()
    { return contents; }

  /**
   * Every key has a value here; a value that reads the same as English, such as COMMON.OK, is
   * still listed and so overrides the parent.
   */
  static final Object contents[][] =
  {
      {"SYSTEMMENU.MINIMIZE", "Mi&nimér"},
      {"SYSTEMMENU.MOVE", "&Flyt"},
      {"SYSTEMMENU.RESTORE", "&Gendan"},

      {"FILECHOOSER.PREVIEW", "Eksempel"},
      {"FILECHOOSER.FILENAME", "Fil&navn:"},
      {"FILECHOOSER.OPEN", "&Åbn"},
      {"FILECHOOSER.SIZE", "Størrelse"},

      {"SYSTEMMENU.CLOSE", "&Luk"},
      {"SYSTEMMENU.MAXIMIZE", "Ma&ksimér"},
      {"FILECHOOSER.UP", "Et niveau op"},
      {"FILECHOOSER.FOLDER", "Opret ny mappe"},
      {"FILECHOOSER.DETAILS", "Detaljer"},
      {"OPTIONPANE.NO", "&Nej"},
      {"FILECHOOSER.SAVE", "&Gem"},
      {"FILECHOOSER.FILES", "&Filer:"},
      {"FILECHOOSER.LIST", "Liste"},
      {"FILECHOOSER.HOME", "Startside"},
      {"FILECHOOSER.FILETYPES", "Fil&type:"},
      {"OPTIONPANE.YES", "&Ja"},
      {"COMMON.OK", "OK"},
      {"FILECHOOSER.NAME", "Navn"},
      {"FILECHOOSER.PREVIEW_LABEL", "Eksempel:"},
      {"COMMON.HELP", "&Hjælp"},
      {"COMMON.CANCEL", "Annullér"},
      {"FILECHOOSER.TYPE", "Type"},
      {"FILECHOOSER.LOOKIN", "&Placering:"},
      {"SYSTEMMENU.RESIZE", "&Tilpas størrelse"},
  };
}
