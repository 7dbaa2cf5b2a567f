/*
 * Supplies Swedish strings for the menu, file-chooser, option-pane and common keys. getBundle
 * picks this ListResourceBundle for a Swedish locale and answers getString from the rows below.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

public class OLAFBundle_sv extends ListResourceBundle
{
  /**
   * The static table is handed to ListResourceBundle, which loads it into its lookup map on first
   * access.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"SYSTEMMENU.MINIMIZE","Mi&nimera"}, 
    {"SYSTEMMENU.MOVE","&Flytta"}, 
    {"SYSTEMMENU.RESTORE","&\u00C5terst\u00E4ll"},
    
    {"FILECHOOSER.PREVIEW","F\u00F6rhandsgranska"},
    {"FILECHOOSER.FILENAME","Fil&namn:"},
    {"FILECHOOSER.OPEN","&\u00D6ppna"},

    {"FILECHOOSER.SIZE","Storlek"},
    {"SYSTEMMENU.CLOSE","St&\u00E4ng"},
    {"SYSTEMMENU.MAXIMIZE","Ma&ximera"},

    {"FILECHOOSER.UP","Upp\u00E5t en niv\u00E5"},
    {"FILECHOOSER.FOLDER","Skapa en ny mapp"},
    {"FILECHOOSER.DETAILS","Detaljer"},

    {"OPTIONPANE.NO","&Nej"},
    {"FILECHOOSER.SAVE","&Spara"},

    {"FILECHOOSER.FILES","&Filer:"},
    {"FILECHOOSER.LIST","Lista"},
    {"FILECHOOSER.HOME","Hem"},

    {"FILECHOOSER.FILETYPES","Fil&typ:"},
    {"OPTIONPANE.YES","&Ja"},
    {"COMMON.OK","OK"},

    {"FILECHOOSER.NAME","Namn"},
    {"FILECHOOSER.PREVIEW_LABEL","F\u00F6rhandsgranska:"},
    {"COMMON.HELP","&Hj\u00E4lp"},

    {"COMMON.CANCEL","Avbryt"},
    {"FILECHOOSER.TYPE","Typ"},
    {"FILECHOOSER.LOOKIN","&Plats:"},

    {"SYSTEMMENU.RESIZE","&\u00C4ndra storlek"}
  };
}
