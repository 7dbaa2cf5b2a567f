/*
 * Maps the shared menu, file-chooser, option-pane and common keys to Romanian text as a
 * ListResourceBundle. getBundle selects it by its "_ro" suffix, and getString resolves against the
 * table below.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

public class OLAFBundle_ro extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when loading and keeps its own map of the pairs.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"SYSTEMMENU.MINIMIZE","Mi&nimizare"}, 
    {"SYSTEMMENU.MOVE","&Mutare"}, 
    {"SYSTEMMENU.RESTORE","&Restaurare"},
    
    {"FILECHOOSER.PREVIEW","Previzualizare"},
    {"FILECHOOSER.FILENAME","&Nume fi\u015Fier:"},
    {"FILECHOOSER.OPEN","De&schidere"},

    {"FILECHOOSER.SIZE","Dimensiune"},
    {"SYSTEMMENU.CLOSE","&\u00CEnchidere"},
    {"SYSTEMMENU.MAXIMIZE","Ma&ximizare"},

    {"FILECHOOSER.UP","Un nivel mai sus"},
    {"FILECHOOSER.FOLDER","Creare dosar"},
    {"FILECHOOSER.DETAILS","Detalii"},

    {"OPTIONPANE.NO","&Nu"},
    {"FILECHOOSER.SAVE","&Salvare"},

    {"FILECHOOSER.FILES","&Fi\u015Fiere:"},
    {"FILECHOOSER.LIST","Listare"},
    {"FILECHOOSER.HOME","Re\u015Fedin\u0163\u0103"},

    {"FILECHOOSER.FILETYPES","&Tip fi\u015Fier:"},
    {"OPTIONPANE.YES","&Da"},
    {"COMMON.OK","OK"},

    {"FILECHOOSER.NAME","Nume"},
    {"FILECHOOSER.PREVIEW_LABEL","Previzualizare:"},
    {"COMMON.HELP","&Asisten\u0163\u0103"},

    {"COMMON.CANCEL","Renun\u0163are"},
    {"FILECHOOSER.TYPE","Tip"},
    {"FILECHOOSER.LOOKIN","&Loca\u0163ie:"},

    {"SYSTEMMENU.RESIZE","&Dimensionare"}
  };
}
