/*
 * Holds the Greek text for the base OLAFBundle keys, and ResourceBundle.getBundle selects it for a
 * Greek locale.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * Lookups that miss here continue in the base OLAFBundle, so the Greek and English bundles must
 * share key names.
 */
public class OLAFBundle_el extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once and keeps the pairs in its own map afterward.
   */
  public Object[][] getContents()
    { return contents; }

  static final Object contents[][] =
  {
      {"SYSTEMMENU.MINIMIZE", "Ε&λαχιστοποίηση"},
      {"SYSTEMMENU.MOVE", "&Μετακίνηση"},
      {"SYSTEMMENU.RESTORE", "&Επαναφορά"},

      {"FILECHOOSER.PREVIEW", "Προεπισκόπηση"},
      {"FILECHOOSER.FILENAME", "Ό&νομα αρχείου:"},
      {"FILECHOOSER.OPEN", "Ά&νοιγμα"},
      {"FILECHOOSER.SIZE", "Μέγεθος"},

      {"SYSTEMMENU.CLOSE", "&Κλείσιμο"},
      {"SYSTEMMENU.MAXIMIZE", "Με&γιστοποίηση"},
      {"FILECHOOSER.UP", "Επάνω κατά ένα επίπεδο"},
      {"FILECHOOSER.FOLDER", "Δημιουργία νέου φακέλου"},
      {"FILECHOOSER.DETAILS", "Στοιχεία"},
      {"OPTIONPANE.NO", "Ό&χι"},
      {"FILECHOOSER.SAVE", "Απο&θήκευση"},
      {"FILECHOOSER.FILES", "Αρ&χεία:"},
      {"FILECHOOSER.LIST", "Λίστα"},
      {"FILECHOOSER.HOME", "Αρχική σελίδα"},
      {"FILECHOOSER.FILETYPES", "&Τύπος αρχείου:"},
      {"OPTIONPANE.YES", "&Ναι"},
      {"COMMON.OK", "\u039f\u039a"},
      {"FILECHOOSER.NAME", "Όνομα"},
      {"FILECHOOSER.PREVIEW_LABEL", "Προεπισκόπηση:"},
      {"COMMON.HELP", "&Βοήθεια"},
      {"COMMON.CANCEL", "Άκυρο"},
      {"FILECHOOSER.TYPE", "Τύπος"},
      {"FILECHOOSER.LOOKIN", "Θέ&ση:"},
      {"SYSTEMMENU.RESIZE", "&Αλλαγή μεγέθους"},
  };
}
