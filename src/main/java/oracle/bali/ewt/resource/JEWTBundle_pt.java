package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * This resource bundle stores Portuguese language properties specific to
 * the EWT package.
 */
public class JEWTBundle_pt
  extends ListResourceBundle
{
  /**
   * Public no-argument constructor, which ResourceBundle.getBundle needs in order to instantiate
   * this class by reflection when the Portuguese locale (or a "pt" variant) is requested. It has
   * no state to set up, because all data lives in the static contents table shared by every
   * instance. Keys missing from this table fall back to the parent bundle chosen by the lookup
   * chain, usually the base JEWTBundle, so a key removed here quietly shows the base text instead
   * of failing.
   */
  public JEWTBundle_pt()
  {
  }

  static final Object[][] contents =
  {
    // LOCALIZE THIS

    /**
     * The prompt and default title for the wizard dialog when it shows
     * the last Wizard step, where the user can choose to finish or
     * cancel.
     */
    {"WIZARD.TITLE_FINISH",   "{0} - Terminar"},

    /**
     * The prompt for the <code>ColorChooser</code> when it shows the color
     * selector palette.
     */
    {"COLORCHOOSER.COLOR_SELECTOR",   "Selector de Cores:"},

    /**
     * The title for page item select dialogs.
     */
    {"PAGEITEM.SELECT_DIALOG_TITLE",   "Escolher valor"},

    /**
     * The label for the point size text field in the font pane.
     */
    {"FONTPANE.SIZE",   "Dimen&s\u00e3o:"},

    /**
     * The text for the menu item hiding an EWTJ pivot table in a level
     * other than the first, swapping it with one of the visible tables.
     */
    {"PIVOT.MENU_SWAP",   "Trocar com"},

    /**
     * The default dialog title in the wizard dialog to display
     * the title and information.
     */
    {"WIZARD.TITLE_DASH",   "{0} - {1}"},

    /**
     * The text for the semi-condensed check-box in the font pane.
     */
    {"FONTPANE.SEMI_CONDENSED",   "Semicondensado"},

    /**
     * The text for the justify END combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_END",   "Fim"},

    /**
     * The label for the brightness color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.BRIGHTNESS_LABEL",   "Br&ilho:"},

    /**
     * The prompt for the color name text field in the color palette
     * edit dialog.
     */
    {"COLORPALETTE.COLOR_NAME",   "Nome da Cor:"},

    /**
     * The text for the menu item inserting an EWTJ pivot table
     * after some other table.
     */
    {"PIVOT.MENU_AFTER",   "Depois de {0}"},

    /**
     * The text for the condensed check-box in the font pane.
     */
    {"FONTPANE.CONDENSED",   "Condensado"},

    /**
     * The label for the border color chooser in the font pane.
     */
    {"FONTPANE.BORDER_COLOR",   "Conto&rno:"},

    /**
     * The description for the hue color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.HUE_DESCRIPTION",   "Tonalidade"},

    /**
     * The text for the remove all button for the shuttle template.
     */
    {"SHUTTLE.REMOVE_ALL",   "Retirar Todos"},

    /**
     * The text for the justify MIDDLE combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_MIDDLE",   "Meio"},

    /**
     * The text for the justify START combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_START",   "In\u00edcio"},

    /**
     * The text for the justify CENTER combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_CENTER",   "Centro"},

    /**
     * Color chooser Text for the HTML code text field.
     */
    {"COLORCHOOSER.HTML_LABEL",   "He&x de HTML:"},

    /**
     * The text for the copy button for the shuttle template.
     */
    {"SHUTTLE.COPY",   "Copiar"},

    /**
     * The label for the blue color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.BLUE_LABEL",   "&B:"},

    /**
     * The text for the show again checkbox of the wizard.
     */
    {"WIZARD.SHOW_AGAIN_TEXT",   "Mo&strar esta p\u00e1gina na pr\u00f3xima vez"},

    /**
     * The text for the menu item for inserting an EWTJ pivot table
     * before some other table.
     */
    {"PIVOT.MENU_BEFORE",   "Antes de {0} "},

    /**
     * The text for the menu item for the row header of an EWTJ
     * pivot table.
     */
    {"PIVOT.MENU_ROW",   "Cabe\u00e7alho da Linha"},

    /**
     * The text for the menu item for the column header of an EWTJ
     * pivot table.
     */
    {"PIVOT.MENU_COLUMN",   "Cabe\u00e7alho da Coluna"},

    /**
     * The text for the justify FULL combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_FULL",   "Justificar"},

    /**
     * The label for the style combo-box in the font pane.
     */
    {"FONTPANE.STYLE",   "Estilo:"},

    /**
     * The label for the green color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.GREEN_LABEL",   "&G:"},

    /**
     * The description the blue color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.BLUE_DESCRIPTION",   "Azul"},

    /**
     * Text for the edit custom color button
     */
    {"COLORPALETTE.EDIT_COLOR",    "&Editar Cor Personalizada..."},

    /**
     * The title for the color palette edit dialog
     */
    {"COLORPALETTE.COLOR_PALETTE_TITLE",   "Editor da Paleta de Cores"},

    /**
     * The text for the italic check-box in the font pane.
     */
    {"FONTPANE.ITALIC",   "It\u00e1lico"},

    /**
     * The default dialog title in the wizard dialog to display
     * the title, step number, and total steps.
     */
    {"WIZARD.TITLE_OTHER",   "{0} - Passo {1,number,integer} de {2,number,integer}: {3}"},

    /**
     * The label for the JUSTIFY combo-boxes in the font pane.
     */
    {"FONTPANE.ALIGNMENT",   "Ajustamento"},

    /**
     * The text for the reorder down button for the shuttle template.
     */
    {"SHUTTLE.REORDER_DOWN",   "Deslocar Selec\u00e7\u00e3o para Baixo"},

    /**
     * The text for the underline check-box in the font pane.
     */
    {"FONTPANE.UNDERLINE",   "Sublinhado"},

    /**
     * Text for the example text in the font pane.
     */
    {"FONTPANE.EXAMPLE_TEXT",   "Aaa Bbb Ccc"},

    /**
     * The description the green color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.GREEN_DESCRIPTION",   "Verde"},

    /**
     * The title for the Color chooser dialog.
     */
    {"COLORCHOOSER.TITLE",   "Selector de Cores"},

    /**
     * The label for the font combo-box in the font pane.
     */
    {"FONTPANE.FONT",   "&Tipo de Letra:"},

    /**
     * The button text for finishing an EWTJ Wizard.
     */
    {"WIZARD.FINISH",   "&Terminar"},

    /**
     * The text for the justify TOP combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_TOP",   "Margem Superior"},

    /**
     * The description for the saturation color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.SAT_DESCRIPTION",   "Satura\u00e7\u00e3o"},

    /**
     * The text for the no color button for the color palette template.
     */
    {"COLORPALETTE.NO_COLOR", "Sem Cor"},

    /**
     * The label for the example in the font pane.
     */
    {"FONTPANE.EXAMPLE",   "Exemplo:"},

    /**
     * The text for the expanded check-box in the font pane.
     */
    {"FONTPANE.EXPANDED",   "Expandido"},

    /**
     * The text for the COPY_ALL button for the shuttle template.
     */
    {"SHUTTLE.COPY_ALL",   "Copiar Todos"},

    /**
     * The description for the luminance color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.LUM_DESCRIPTION",   "Lumin\u00e2ncia"},

    /**
     * The text for the strikethrough check-box in the font pane.
     */
    {"FONTPANE.STRIKETHRU",   "Riscado"},

    /**
     * The text for the justify RIGHT combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_RIGHT",   "Direita"},

    /**
     * The prompt and default title for the wizard dialog when it shows
     * the first Wizard step, where the user can choose to continue or
     * cancel.
     */
    {"WIZARD.TITLE_WELCOME",   "{0} - Bem-vindo"},

    /**
     * The label for the yellow color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.YELLOW_LABEL",   "&Y:"},

    /**
     * The label for the HUE slider in the color chooser dialog.
     */
    {"COLORCHOOSER.HUE_LABEL",   "&Tonalidade:"},

    /**
     * The label for the width text field in the font pane.
     */
    {"FONTPANE.WIDTH",   "Es&pa\u00e7amento"},

    /**
     * The button text for applying the choices done in
     * an EWTJ Wizard.
     */
    {"WIZARD.APPLY", "&Aplicar"},

    /**
     * The text for the 'No Color' color chooser choice.
     */
    {"COLORCHOICE.NO_COLOR", "&Transparente"},

    /**
     * The text for the Selected Color preview in the color chooser dialog.
     */
    {"COLORCHOOSER.SELECTED_COLOR",   "Cor Seleccionada:"},

    /**
     * The label for the text color chooser in the font pane.
     */
    {"FONTPANE.TEXT_COLOR",   "&Texto:"},

    /**
     * The text for the move button for the shuttle template.
     */
    {"SHUTTLE.MOVE",   "Deslocar"},

    /**
     * The text for a cancel button.
     */
    {"CANCEL", "Cancelar"},

    /**
     * The label for the saturation color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.SAT_LABEL",   "&Satura\u00e7\u00e3o:"},

    /**
     * The text for the <code>JButton</code> for the Previous
     * navigation in the Wizard.
     */
    {"WIZARD.PREV",   "A&nterior"},

    /**
     * The text for the menu item to pivot an EWTJ pivot table.
     */
    {"PIVOT.MENU_PIVOT",   "Rodar para"},

    /**
     * The description the red color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.RED_DESCRIPTION",   "Vermelho"},

    /**
     * The description the yellow color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.YELLOW_DESCRIPTION",   "Amarelo"},

    /**
     * The label for the magenta color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.MAGENTA_LABEL",   "&M:"},

    /**
     * The text for the color name prompt in the color chooser dialog.
     */
    {"COLORCHOOSER.COLOR_NAME",   "&Nome da Cor:"},

    /**
     * The text for the remove button for the shuttle template.
     */
    {"SHUTTLE.REMOVE",   "Retirar"},

    /**
     * The text for the justify BOTTOM combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_BOTTOM",   "Margem Inferior"},

    /**
     * The text for the bold check-box in the font pane.
     */
    {"FONTPANE.BOLD",   "Negrito"},

    /**
     * The label for the background color chooser in the font pane.
     */
    {"FONTPANE.BACKGROUND_COLOR",   "&Segundo Plano:"},

    /**
     * The text for the normal button in the font pane.
     */
    {"FONTPANE.NORMAL",   "Normal"},

    /**
     * The prompt for the page item select dialogs.
     */
    {"PAGEITEM.SELECT_LABEL",   "Escolha o &valor de {0}:"},

    /**
     * The text for the MOVE_ALL button for the shuttle template.
     */
    {"SHUTTLE.MOVE_ALL",   "Deslocar Todos"},

    /**
     * The text for the <code>JButton</code> for help of the Wizard.
     */
    {"WIZARD.HELP",   "Au&x\u00edlio"},

    /**
     * The text for the subscript check-box in the font pane.
     */
    {"FONTPANE.SUBSCRIPT",   "Inferior \u00e0 Linha"},

    /**
     * Text for the available colors label
     */
    {"COLORPALETTE.AVAILABLE_COLORS",    "&Cores Dispon\u00edveis"},

    /**
     * The button text, or menu text, or tool tip for OK.
     */
    {"OK",   "OK"},

    /**
     * The text for the original Color preview in the color chooser dialog.
     */
    {"COLORCHOOSER.ORIGINAL_COLOR",   "Cor Original:"},

    /**
     * The 'Edit Color' for the color chooser choice.
     */
    {"COLORCHOICE.EDIT_COLOR", "&Editar..."},

    /**
     * The text for the justify LEFT combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_LEFT",   "Esquerda"},

    /**
     * The title for the Font Dialog.
     */
    {"FONTDIALOG.TITLE",   "Selector de Tipos de Letra"},

    /**
     * The tooltip message for the color palette preview
     * color sample.
     */
    {"COLORPALETTE.TOOLTIP",   "Vermelho: {0,number,integer}, Verde: {1,number,integer}, Azul: {2,number,integer}"},

    /**
     * The text for the <code>JButton</code> cancelling the
     * Wizard pane.
     */
    {"WIZARD.CANCEL", "Cancelar"},

    /**
     * The text for the custom colors palette
     */
    {"COLORPALETTE.CUSTOM_COLORS",   "Cores Personali&zadas"},

    /**
     * The description the magenta color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.MAGENTA_DESCRIPTION",   "Magenta"},

    /**
     * The text for the semi-expanded check-box in the font pane.
     */
    {"FONTPANE.SEMI_EXPANDED",   "Semiexpandido"},

    /**
     * The text for the superscript check-box in the font pane.
     */
    {"FONTPANE.SUPERSCRIPT",   "Superior \u00e0 Linha"},

    /**
     * The text for the menu item for the paging component of an EWTJ
     * pivot table.
     */
    {"PIVOT.MENU_PAGING",   "Componente de Pagina\u00e7\u00e3o"},

    /**
     * The text for the <code>JButton</code> advancing to the
     * next Wizard pane.
     */
    {"WIZARD.NEXT",   "&Seguinte"},

    /**
     * The text for the reorder up button for the shuttle template.
     */
    {"SHUTTLE.REORDER_UP",   "Deslocar Selec\u00e7\u00e3o para Cima"},

    /**
     * The description for the cyan color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.CYAN_DESCRIPTION",   "Ciano"},

    /**
     * The text for the actual font size check box.
     */
    {"FONTPANE.SHOW_ACTUAL",   "Dimens\u00e3o re&al do tipo de letra"},

    /**
     * The label for the red color slider in the color dialog.
     */
    {"COLORCHOOSER.RED_LABEL",   "&R:"},

    /**
     * The label for the cyan color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.CYAN_LABEL",   "&C:"},

    /**
     * The description for the brightness color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION",   "Brilho"},

    /**
     * The button text, or menu text, or tool tip for help.
     */
    {"HELP",   "Au&x\u00edlio"},

    /**
     * A label for an EWTJ pivot table, indicating its level.
     */
    {"PIVOT.MENU_LEVEL",   "N\u00edvel {0}"},

    /**
     * The label for the lum color slider in the color dialog.
     */
    {"COLORCHOOSER.LUM_LABEL",   "&Lumin\u00e2ncia:"},

    /**
     * The prompt and label in the wizard dialog for
     * the header.
     */
    {"WIZARD.WELCOME",   "Bem-vindo"},

    /**
     * The label for the color chooser in the font pane.
     */
    {"FONTPANE.COLOR",   "Cor"}

    // END LOCALIZE THIS
  };

  /**
   * Hands ListResourceBundle the shared static table, which it reads once to build its lookup map.
   * The array itself is returned, not a copy, so any caller that changes a row changes the text
   * for every JEWTBundle_pt instance in the JVM.
   */
  public Object[][] getContents()
  {
     return contents;
  }
}
