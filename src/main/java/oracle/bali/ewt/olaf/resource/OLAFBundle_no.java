/*
 * Holds the Norwegian text for the shared menu, file-chooser, option-pane and common-button keys.
 * ResourceBundle selects this class by its "_no" suffix and reads the table through getContents.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

public class OLAFBundle_no extends ListResourceBundle
{
  /**
   * This is read by ListResourceBundle when it loads its lookup map, not on every getString call.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * A key absent from this table is looked up in the parent bundle that getBundle chains behind
   * it. A null key or value here would make loading throw NullPointerException.
   */
  static final Object[][] contents =
  {
    {"SYSTEMMENU.MINIMIZE","Mi&nimer"}, 
    {"SYSTEMMENU.MOVE","&Flytt"}, 
    {"SYSTEMMENU.RESTORE","&Gjenopprett"},
    
    {"FILECHOOSER.PREVIEW","Forh\u00E5ndsvisning"},
    {"FILECHOOSER.FILENAME","Fil&navn:"},
    {"FILECHOOSER.OPEN","&\u00C5pne"},

    {"FILECHOOSER.SIZE","St\u00F8rrelse"},
    {"SYSTEMMENU.CLOSE","&Lukk"},
    {"SYSTEMMENU.MAXIMIZE","Ma&ksimer"},

    {"FILECHOOSER.UP","Opp et niv\u00E5"},
    {"FILECHOOSER.FOLDER","Opprett ny mappe"},
    {"FILECHOOSER.DETAILS","Detaljer"},

    {"OPTIONPANE.NO","&Nei"},
    {"FILECHOOSER.SAVE","&Lagre"},

    {"FILECHOOSER.FILES","&Filer:"},
    {"FILECHOOSER.LIST","Liste"},
    {"FILECHOOSER.HOME","Startside"},

    {"FILECHOOSER.FILETYPES","Fil&type:"},
    {"OPTIONPANE.YES","&Ja"},
    {"COMMON.OK","&OK"},

    {"FILECHOOSER.NAME","Navn"},
    {"FILECHOOSER.PREVIEW_LABEL","Forh\u00E5ndsvisning:"},
    {"COMMON.HELP", "&Hjelp"},

    {"COMMON.CANCEL","Avbryt"},
    {"FILECHOOSER.TYPE","Type"},
    {"FILECHOOSER.LOOKIN","&Plassering:"},

    {"SYSTEMMENU.RESIZE","&Skaler"}
  };
}
