/*
 * Gives Portuguese text for the menu, file-chooser, option-pane and common keys as a
 * ListResourceBundle. It also serves as the parent of the pt_BR bundle, so it answers any key that
 * the Brazilian table lacks.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

public class OLAFBundle_pt extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this once per bundle instance to build its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"SYSTEMMENU.MINIMIZE","Mi&nimizar"}, 
    {"SYSTEMMENU.MOVE","&Deslocar"}, 
    {"SYSTEMMENU.RESTORE","&Repor"},
    
    {"FILECHOOSER.PREVIEW","Pr\u00e9-visualizar"},
    {"FILECHOOSER.FILENAME","&Nome do Ficheiro:"},
    {"FILECHOOSER.OPEN","A&brir"},

    {"FILECHOOSER.SIZE","Dimens\u00e3o"},
    {"SYSTEMMENU.CLOSE","&Fechar"},
    {"SYSTEMMENU.MAXIMIZE","Ma&ximizar"},

    {"FILECHOOSER.UP","Um n\u00edvel para cima"},
    {"FILECHOOSER.FOLDER","Criar nova pasta"},
    {"FILECHOOSER.DETAILS","Detalhes"},

    {"OPTIONPANE.NO","&N\u00e3o"},
    {"FILECHOOSER.SAVE","&Gravar"},

    {"FILECHOOSER.FILES","&Ficheiros:"},
    {"FILECHOOSER.LIST","Lista"},
    {"FILECHOOSER.HOME","P\u00e1gina principal"},

    {"FILECHOOSER.FILETYPES","&Tipo de Ficheiro:"},
    {"OPTIONPANE.YES","&Sim"},
    {"COMMON.OK","OK"},

    {"FILECHOOSER.NAME","Nome"},
    {"FILECHOOSER.PREVIEW_LABEL","Pr\u00e9-visualizar:"},
    {"COMMON.HELP","Au&x\u00edlio"},

    {"COMMON.CANCEL","Cancelar"},
    {"FILECHOOSER.TYPE","Tipo"},
    {"FILECHOOSER.LOOKIN","&Localiza\u00e7\u00e3o:"},

    {"SYSTEMMENU.RESIZE","Dimen&s\u00e3o"}
  };
}
