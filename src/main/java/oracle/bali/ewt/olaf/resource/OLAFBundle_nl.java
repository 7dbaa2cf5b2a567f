/*
 * Maps the same window-menu, file-chooser, option-pane and common keys to Dutch text. As a
 * ListResourceBundle it is chosen by getBundle for a Dutch locale, and lookups are served from the
 * rows below.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

public class OLAFBundle_nl extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it builds its lookup table. The static array itself is
   * returned, so every instance reads the same rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Row order does not matter because the rows are loaded into a map. For example,
   * getString("OPTIONPANE.NO") yields "&Nee" with the ampersand still in it.
   */
  static final Object[][] contents =
  {
    {"SYSTEMMENU.MINIMIZE","Mi&nimaliseren"}, 
    {"SYSTEMMENU.MOVE","&Verplaatsen"}, 
    {"SYSTEMMENU.RESTORE","&Herstellen"},
    
    {"FILECHOOSER.PREVIEW","Voorbeeld"},
    {"FILECHOOSER.FILENAME","Bestands&naam:"},
    {"FILECHOOSER.OPEN","&Openen"},

    {"FILECHOOSER.SIZE","Grootte"},
    {"SYSTEMMENU.CLOSE","&Sluiten"},
    {"SYSTEMMENU.MAXIMIZE","Ma&ximaliseren"},

    {"FILECHOOSER.UP","E\u00E9n niveau omhoog"},
    {"FILECHOOSER.FOLDER","Nieuwe map aanmaken"},
    {"FILECHOOSER.DETAILS","Details"},

    {"OPTIONPANE.NO","&Nee"},
    {"FILECHOOSER.SAVE","Op&slaan"},

    {"FILECHOOSER.FILES","&Bestanden:"},
    {"FILECHOOSER.LIST","Lijst"},
    {"FILECHOOSER.HOME","Home"},

    {"FILECHOOSER.FILETYPES","Bestands&type:"},
    {"OPTIONPANE.YES","&Ja"},
    {"COMMON.OK","OK"},

    {"FILECHOOSER.NAME","Naam"},
    {"FILECHOOSER.PREVIEW_LABEL","Voorbeeld:"},
    {"COMMON.HELP","&Help"},

    {"COMMON.CANCEL","Annuleren"},
    {"FILECHOOSER.TYPE","Type"},
    {"FILECHOOSER.LOOKIN","&Locatie:"},

    {"SYSTEMMENU.RESIZE","&Grootte wijzigen"}
  };
}
