/*
 * Provides Slovak text for the shared window-menu, file-chooser, option-pane and common-button
 * keys through a ListResourceBundle that getBundle selects for a Slovak locale.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

public class OLAFBundle_sk extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build the map that getString later searches.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The accented letters are typed directly, so compiling with the wrong source encoding would
   * change the stored strings. In "Án&o" the ampersand sits before "o", not at the start.
   */
  static final Object[][] contents =
  {
    {"SYSTEMMENU.MINIMIZE","Mi&nimalizovať"}, 
    {"SYSTEMMENU.MOVE","Pre&miestniť"}, 
    {"SYSTEMMENU.RESTORE","&Obnoviť"},
    
    {"FILECHOOSER.PREVIEW","Ukážka"},
    {"FILECHOOSER.FILENAME","&Názov súboru:"},
    {"FILECHOOSER.OPEN","&Otvoriť"},

    {"FILECHOOSER.SIZE","Veľkosť"},
    {"SYSTEMMENU.CLOSE","&Zavrieť"},
    {"SYSTEMMENU.MAXIMIZE","Ma&ximalizovať"},

    {"FILECHOOSER.UP","O úroveň vyššie"},
    {"FILECHOOSER.FOLDER","Vytvoriť nový priečinok"},
    {"FILECHOOSER.DETAILS","Podrobnosti"},

    {"OPTIONPANE.NO","&Nie"},
    {"FILECHOOSER.SAVE","&Uložiť"},

    {"FILECHOOSER.FILES","&Súbory:"},
    {"FILECHOOSER.LIST","Zoznam"},
    {"FILECHOOSER.HOME","Domov"},

    {"FILECHOOSER.FILETYPES","&Typ súboru:"},
    {"OPTIONPANE.YES","Án&o"},
    {"COMMON.OK","OK"},

    {"FILECHOOSER.NAME","Názov"},
    {"FILECHOOSER.PREVIEW_LABEL","Ukážka:"},
    {"COMMON.HELP","&Pomoc"},

    {"COMMON.CANCEL","Zrušiť"},
    {"FILECHOOSER.TYPE","Typ"},
    {"FILECHOOSER.LOOKIN","&Lokalita:"},

    {"SYSTEMMENU.RESIZE","&Veľkosť"}
  };
}
