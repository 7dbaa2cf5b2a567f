/*
 * Supplies the Brazilian Portuguese texts for a shared set of user-interface keys as a fixed table
 * of key/text pairs. The keys cover wizard titles and buttons, colour chooser and palette labels,
 * font pane options, shuttle actions and pivot menus. ResourceBundle.getBundle can pick this class
 * for the pt_BR locale by its name suffix. ListResourceBundle then reads the table through
 * getContents and answers lookups by key. Some texts are MessageFormat patterns whose numbered
 * placeholders are filled in at display time.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the static table, so every instance returns the same pairs. A
 * key absent here is looked up in whatever parent bundle getBundle has linked, if any. Keys must
 * match the ones the calling code asks for, or the lookup falls through to that parent or fails
 * with MissingResourceException.
 */
public class JEWTBundle_pt_BR extends ListResourceBundle
{
  /**
   * Each row is a two-element array of a String key followed by its text, and row order does not
   * matter for lookups. When ListResourceBundle builds its map from these rows, a null key or
   * value causes a NullPointerException. Placeholders follow MessageFormat syntax, so
   * WIZARD.TITLE_OTHER formatted with the arguments "Setup", 2, 5 and "Opções" gives "Setup -
   * Etapa 2 de 5: Opções". A literal single quote added to such a pattern would be read as a
   * MessageFormat quote.
   */
  static final Object[][] contents = 
    {
      { "WIZARD.TITLE_FINISH", "{0} - Finalizar" },
      { "COLORCHOOSER.COLOR_SELECTOR", "Seletor de Cores:" },
      { "PAGEITEM.SELECT_DIALOG_TITLE", "Selecionar valor" },
      { "FONTPANE.SIZE", "&Tamanho:" },
      { "PIVOT.MENU_SWAP", "Trocar por" },
      { "WIZARD.TITLE_DASH", "{0} - {1}" },
      { "FONTPANE.SEMI_CONDENSED", "Semicondensado" },
      { "FONTPANE.JUSTIFY_END", "Finalizar" },
      { "COLORCHOOSER.BRIGHTNESS_LABEL", "Br&ilho:" },
      { "COLORPALETTE.COLOR_NAME", "Nome da Cor:" },
      { "PIVOT.MENU_AFTER", "Após {0}" },
      { "FONTPANE.CONDENSED", "Condensado" },
      { "FONTPANE.BORDER_COLOR", "Bo&rda:" },
      { "COLORCHOOSER.HUE_DESCRIPTION", "Matiz" },
      { "SHUTTLE.REMOVE_ALL", "Remover Tudo" },
      { "FONTPANE.JUSTIFY_MIDDLE", "Intermediário" },
      { "FONTPANE.JUSTIFY_START", "Iniciar" },
      { "FONTPANE.JUSTIFY_CENTER", "Centralizado" },
      { "COLORCHOOSER.HTML_LABEL", "He&x. HTML:" },
      { "SHUTTLE.COPY", "Copiar" },
      { "COLORCHOOSER.BLUE_LABEL", "&B:" },
      { "WIZARD.SHOW_AGAIN_TEXT", "Mo&strar esta página na próxima vez" },
      { "PIVOT.MENU_BEFORE", "Antes de {0} " },
      { "PIVOT.MENU_ROW", "Cabeçalho de Linha" },
      { "PIVOT.MENU_COLUMN", "Cabeçalho de Coluna" },
      { "FONTPANE.JUSTIFY_FULL", "Justificar" },
      { "FONTPANE.STYLE", "Estilo:" },
      { "COLORCHOOSER.GREEN_LABEL", "&G:" },
      { "COLORCHOOSER.BLUE_DESCRIPTION", "Azul" },
      { "COLORPALETTE.EDIT_COLOR", "&Editar Cor Personalizada..." },
      { "COLORPALETTE.COLOR_PALETTE_TITLE", "Editor de Paleta de Cores" },
      { "FONTPANE.ITALIC", "Itálico" },
      { "WIZARD.TITLE_OTHER", "{0} - Etapa {1,number,integer} de {2,number,integer}: {3}" },
      { "FONTPANE.ALIGNMENT", "Alinhamento" },
      { "SHUTTLE.REORDER_DOWN", "Mover Seleção para Baixo" },
      { "FONTPANE.UNDERLINE", "Sublinhado" },
      { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
      { "COLORCHOOSER.GREEN_DESCRIPTION", "Verde" },
      { "COLORCHOOSER.TITLE", "Separador de Cores" },
      { "FONTPANE.FONT", "&Fonte:" },
      { "WIZARD.FINISH", "&Finalizar" },
      { "FONTPANE.JUSTIFY_TOP", "Superior" },
      { "COLORCHOOSER.SAT_DESCRIPTION", "Saturação" },
      { "COLORPALETTE.NO_COLOR", "Sem Cor" },
      { "FONTPANE.EXAMPLE", "Exemplo:" },
      { "FONTPANE.EXPANDED", "Expandido" },
      { "SHUTTLE.COPY_ALL", "Copiar Tudo" },
      { "COLORCHOOSER.LUM_DESCRIPTION", "Luminosidade" },
      { "FONTPANE.STRIKETHRU", "Tachado" },
      { "FONTPANE.JUSTIFY_RIGHT", "Direita" },
      { "WIZARD.TITLE_WELCOME", "{0} - Bem-vindo" },
      { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
      { "COLORCHOOSER.HUE_LABEL", "&Matiz:" },
      { "FONTPANE.WIDTH", "Es&paçamento" },
      { "WIZARD.APPLY", "&Aplicar" },
      { "COLORCHOICE.NO_COLOR", "&Transparente" },
      { "COLORCHOOSER.SELECTED_COLOR", "Cor Selecionada:" },
      { "FONTPANE.TEXT_COLOR", "&Texto:" },
      { "SHUTTLE.MOVE", "Mover" },
      { "CANCEL", "Cancelar" },
      { "COLORCHOOSER.SAT_LABEL", "&Saturação:" },
      { "WIZARD.PREV", "&Voltar" },
      { "PIVOT.MENU_PIVOT", "Utilizar como Pivot para" },
      { "COLORCHOOSER.RED_DESCRIPTION", "Vermelho" },
      { "COLORCHOOSER.YELLOW_DESCRIPTION", "Amarelo" },
      { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
      { "COLORCHOOSER.COLOR_NAME", "&Nome da Cor:" },
      { "SHUTTLE.REMOVE", "Remover" },
      { "FONTPANE.JUSTIFY_BOTTOM", "Inferior" },
      { "FONTPANE.BOLD", "Negrito" },
      { "FONTPANE.BACKGROUND_COLOR", "&Fundo:" },
      { "FONTPANE.NORMAL", "Normal" },
      { "PAGEITEM.SELECT_LABEL", "Selecione um &valor para {0}:" },
      { "SHUTTLE.MOVE_ALL", "Mover Tudo" },
      { "WIZARD.HELP", "&Ajuda" },
      { "FONTPANE.SUBSCRIPT", "Subscrito" },
      { "COLORPALETTE.AVAILABLE_COLORS", "&Cores Disponíveis" },
      { "OK", "OK" },
      { "COLORCHOOSER.ORIGINAL_COLOR", "Cor Original:" },
      { "COLORCHOICE.EDIT_COLOR", "&Editar..." },
      { "FONTPANE.JUSTIFY_LEFT", "Esquerda" },
      { "FONTDIALOG.TITLE", "Separador de Fonte" },
      { "COLORPALETTE.TOOLTIP", "Vermelho: {0,number,integer}, Verde: {1,number,integer}, Azul: {2,number,integer}" },
      { "WIZARD.CANCEL", "Cancelar" },
      { "COLORPALETTE.CUSTOM_COLORS", "Cores &Personalizadas" },
      { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" },
      { "FONTPANE.SEMI_EXPANDED", "Semi-expandido" },
      { "FONTPANE.SUPERSCRIPT", "Sobrescrito" },
      { "PIVOT.MENU_PAGING", "Componente de Paginação" },
      { "WIZARD.NEXT", "&Próximo" },
      { "SHUTTLE.REORDER_UP", "Mover Seleção para Cima" },
      { "COLORCHOOSER.CYAN_DESCRIPTION", "Ciano" },
      { "FONTPANE.SHOW_ACTUAL", "&Tamanho real da fonte" },
      { "COLORCHOOSER.RED_LABEL", "&R:" },
      { "COLORCHOOSER.CYAN_LABEL", "&C:" },
      { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brilho" },
      { "HELP", "&Ajuda" },
      { "PIVOT.MENU_LEVEL", "Nível {0}" },
      { "COLORCHOOSER.LUM_LABEL", "&Luminosidade:" },
      { "WIZARD.WELCOME", "Bem-vindo" },
      { "FONTPANE.COLOR", "Cor" }
    };
  
  
  /**
   * Called by ListResourceBundle the first time a key is looked up or the keys are listed. Its
   * rows are then copied into an internal map, and later lookups use that map and do not call this
   * method again.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy. Edits made to its rows after the
    // bundle has built its map are not seen by lookups on that bundle.
    return contents;
  }
}
