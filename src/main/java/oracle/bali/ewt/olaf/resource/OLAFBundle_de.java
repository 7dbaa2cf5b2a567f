/*
 * Holds the German text for the base OLAFBundle keys, and ResourceBundle.getBundle selects it for
 * a German locale.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * For example, getString("COMMON.CANCEL") on the bundle fetched for Locale.GERMAN returns
 * "Abbrechen" from this class and never reaches the parent.
 */
public class OLAFBundle_de extends ListResourceBundle
{
  /**
   * The array is read once, when the first key is requested, and then cached by
   * ListResourceBundle.
   */
  public Object[][] getContents()
    { return contents; }

  /**
   * Values are plain strings; any & inside them, as in "Datei&name:", is kept in the returned
   * text.
   */
  static final Object contents[][] =
  {
      {"SYSTEMMENU.MINIMIZE", "Mi&nimieren"},
      {"SYSTEMMENU.MOVE", "&Verschieben"},
      {"SYSTEMMENU.RESTORE", "&Wiederherstellen"},

      {"FILECHOOSER.PREVIEW", "Vorschau"},
      {"FILECHOOSER.FILENAME", "Datei&name:"},
      {"FILECHOOSER.OPEN", "Ö&ffnen"},
      {"FILECHOOSER.SIZE", "Größe"},

      {"SYSTEMMENU.CLOSE", "&Schließen"},
      {"SYSTEMMENU.MAXIMIZE", "Ma&ximieren"},
      {"FILECHOOSER.UP", "Eine Ebene nach oben"},
      {"FILECHOOSER.FOLDER", "Neuen Ordner erstellen"},
      {"FILECHOOSER.DETAILS", "Details"},
      {"OPTIONPANE.NO", "&Nein"},
      {"FILECHOOSER.SAVE", "&Speichern"},
      {"FILECHOOSER.FILES", "&Dateien:"},
      {"FILECHOOSER.LIST", "Liste"},
      {"FILECHOOSER.HOME", "Home"},
      {"FILECHOOSER.FILETYPES", "Datei&typ:"},
      {"OPTIONPANE.YES", "&Ja"},
      {"COMMON.OK", "OK"},
      {"FILECHOOSER.NAME", "Name"},
      {"FILECHOOSER.PREVIEW_LABEL", "Vorschau:"},
      {"COMMON.HELP", "&Hilfe"},
      {"COMMON.CANCEL", "Abbrechen"},
      {"FILECHOOSER.TYPE", "Typ"},
      {"FILECHOOSER.LOOKIN", "&Pfad:"},
      {"SYSTEMMENU.RESIZE", "&Größe"},
  };
}
