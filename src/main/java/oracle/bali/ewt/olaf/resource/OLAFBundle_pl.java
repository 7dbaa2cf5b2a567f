/*
 * Provides Polish strings for the common dialog, menu and file-chooser keys through a
 * ListResourceBundle. getBundle chooses it for a Polish locale and serves getString lookups from
 * the table below.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

public class OLAFBundle_pl extends ListResourceBundle
{
  /**
   * This hands the static table to ListResourceBundle, which copies the pairs into its own map on
   * first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"SYSTEMMENU.MINIMIZE","Mi&nimalizuj"}, 
    {"SYSTEMMENU.MOVE","&Przenie\u015B"}, 
    {"SYSTEMMENU.RESTORE","Przy&wr\u00F3\u0107"},
    
    {"FILECHOOSER.PREVIEW","Podgl\u0105d"},
    {"FILECHOOSER.FILENAME","&Nazwa pliku:"},
    {"FILECHOOSER.OPEN","&Otw\u00F3rz"},

    {"FILECHOOSER.SIZE","Rozmiar"},
    {"SYSTEMMENU.CLOSE","&Zamknij"},
    {"SYSTEMMENU.MAXIMIZE","Ma&ksymalizuj"},

    {"FILECHOOSER.UP","Jeden poziom w g\u00F3r\u0119"},
    {"FILECHOOSER.FOLDER","Utw\u00F3rz nowy folder"},
    {"FILECHOOSER.DETAILS","Szczeg\u00F3\u0142y"},

    {"OPTIONPANE.NO","&Nie"},
    {"FILECHOOSER.SAVE","&Zapisz"},

    {"FILECHOOSER.FILES","&Pliki:"},
    {"FILECHOOSER.LIST","Lista"},
    {"FILECHOOSER.HOME","Strona startowa"},

    {"FILECHOOSER.FILETYPES","&Typ pliku:"},
    {"OPTIONPANE.YES","&Tak"},
    {"COMMON.OK","&OK"},

    {"FILECHOOSER.NAME","Nazwa"},
    {"FILECHOOSER.PREVIEW_LABEL","Podgl\u0105d:"},
    {"COMMON.HELP","Pomo&c"},

    {"COMMON.CANCEL","Anuluj"},
    {"FILECHOOSER.TYPE","Typ"},
    {"FILECHOOSER.LOOKIN","&Po\u0142o\u017Cenie:"},

    {"SYSTEMMENU.RESIZE","&Rozmiar"}
  };
}
