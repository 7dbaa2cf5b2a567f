/*
 * Holds the Czech text for the base OLAFBundle keys, and ResourceBundle.getBundle selects it for a
 * Czech locale.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * Only the class name suffix ties it to the locale, so renaming the class detaches these strings.
 */
public class OLAFBundle_cs extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this array once and serves later lookups from its cached map.
   */
  public Object[][] getContents()
    { return contents; }

  /**
   * Two rows share one source line here; layout is irrelevant because the initializer still yields
   * one row per key and value pair. COMMON.OK carries an & here, while the base text has none.
   */
  static final Object contents[][] =
  {
      {"SYSTEMMENU.MINIMIZE", "Mi&nimalizovat"},
      {"SYSTEMMENU.MOVE", "&Přesunout"},
      {"SYSTEMMENU.RESTORE", "&Obnovit"},

      {"FILECHOOSER.PREVIEW", "Náhled"},
      {"FILECHOOSER.FILENAME", "&Název souboru:"},
      {"FILECHOOSER.OPEN", "&Otevřít"},
      {"FILECHOOSER.SIZE", "Velikost"},

      {"SYSTEMMENU.CLOSE", "&Zavřít"},
      {"SYSTEMMENU.MAXIMIZE", "Ma&ximalizovat"},
      {"FILECHOOSER.UP", "O jednu úroveň nahoru"},
      {"FILECHOOSER.FOLDER", "Vytvořit novou složku"},
      {"FILECHOOSER.DETAILS", "Podrobnosti"},
      {"OPTIONPANE.NO", "&Ne"}, {"FILECHOOSER.SAVE", "&Uložit"},
      {"FILECHOOSER.FILES", "&Soubory:"},
      {"FILECHOOSER.LIST", "Seznam"},
      {"FILECHOOSER.HOME", "Domů"},
      {"FILECHOOSER.FILETYPES", "&Typ souboru:"},
      {"OPTIONPANE.YES", "&Ano"},
      {"COMMON.OK", "&OK"},
      {"FILECHOOSER.NAME", "Název"},
      {"FILECHOOSER.PREVIEW_LABEL", "Náhled:"},
      {"COMMON.HELP", "&Nápověda"},
      {"COMMON.CANCEL", "Zrušit"},
      {"FILECHOOSER.TYPE", "Typ"},
      {"FILECHOOSER.LOOKIN", "U&místění:"},
      {"SYSTEMMENU.RESIZE", "&Velikost"},
  };
}
