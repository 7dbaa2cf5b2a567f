/*
 * Supplies Brazilian Portuguese strings for the shared UI keys. getBundle loads this class first
 * for a pt_BR locale and chains the plain Portuguese bundle behind it for keys missing here.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

public class OLAFBundle_pt_BR extends ListResourceBundle
{
  /**
   * The returned array is read by ListResourceBundle to fill the lookup map that getString uses.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * These rows cover the same keys as the pt table, so lookups for them stop here and never reach
   * the parent. For example, FILECHOOSER.SAVE gives "&Salvar" rather than the parent's "&Gravar".
   */
  static final Object[][] contents =
  {
    {"SYSTEMMENU.MINIMIZE","Mi&nimizar"}, 
    {"SYSTEMMENU.MOVE","&Mover"}, 
    {"SYSTEMMENU.RESTORE","&Restaurar"},
    
    {"FILECHOOSER.PREVIEW","Visualiza\u00E7\u00E3o"},
    {"FILECHOOSER.FILENAME","&Nome do Arquivo:"},
    {"FILECHOOSER.OPEN","Abr&ir"},

    {"FILECHOOSER.SIZE","Tamanho"},
    {"SYSTEMMENU.CLOSE","&Fechar"},
    {"SYSTEMMENU.MAXIMIZE","Ma&ximizar"},

    {"FILECHOOSER.UP","Subir um n\u00EDvel"},
    {"FILECHOOSER.FOLDER","Criar nova pasta"},
    {"FILECHOOSER.DETAILS","Detalhes"},

    {"OPTIONPANE.NO","&N\u00E3o"},
    {"FILECHOOSER.SAVE","&Salvar"},

    {"FILECHOOSER.FILES","&Arquivos:"},
    {"FILECHOOSER.LIST","Lista"},
    {"FILECHOOSER.HOME","In\u00EDcio"},

    {"FILECHOOSER.FILETYPES","&Tipo de Arquivo:"},
    {"OPTIONPANE.YES","&Sim"},
    {"COMMON.OK","OK"},

    {"FILECHOOSER.NAME","Nome"},
    {"FILECHOOSER.PREVIEW_LABEL","Visualiza\u00E7\u00E3o:"},
    {"COMMON.HELP","&Ajuda"},

    {"COMMON.CANCEL","Cancelar"},
    {"FILECHOOSER.TYPE","Tipo"},
    {"FILECHOOSER.LOOKIN","&Localiza\u00E7\u00E3o:"},

    {"SYSTEMMENU.RESIZE","&Dimensionar"}
  };
}
