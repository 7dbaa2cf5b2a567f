package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * This resource bundle stores Polish language properties specific to
 * the EWT package.
 */
public class JEWTBundle_pl
  extends ListResourceBundle
{
  /**
   * Public no-argument constructor, which ResourceBundle.getBundle needs in order to instantiate
   * this class by reflection when a Polish locale is requested. It has no state to set up, because
   * all text is held in the static contents table. A key left out of this table is resolved from
   * the parent bundle in the lookup chain, usually the base JEWTBundle, so the user sees base text
   * rather than an error.
   */
  public JEWTBundle_pl()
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
    {"WIZARD.TITLE_FINISH",   "{0} - zako\u0144czenie"},

    /**
     * The prompt for the <code>ColorChooser</code> when it shows the color
     * selector palette.
     */
    {"COLORCHOOSER.COLOR_SELECTOR",   "Selektor kolor\u00f3w:"},

    /**
     * The title for page item select dialogs.
     */
    {"PAGEITEM.SELECT_DIALOG_TITLE",   "Prosz\u0119 wybra\u0107 warto\u015b\u0107"},

    /**
     * The label for the point size text field in the font pane.
     */
    {"FONTPANE.SIZE",   "&Rozmiar:"},

    /**
     * The text for the menu item hiding an EWTJ pivot table in a level
     * other than the first, swapping it with one of the visible tables.
     */
    {"PIVOT.MENU_SWAP",   "Zamie\u0144 z"},

    /**
     * The default dialog title in the wizard dialog to display
     * the title and information.
     */
    {"WIZARD.TITLE_DASH",   "{0} - {1}"},

    /**
     * The text for the semi-condensed check-box in the font pane.
     */
    {"FONTPANE.SEMI_CONDENSED",   "P\u00f3\u0142zag\u0119szczone"},

    /**
     * The text for the justify END combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_END",   "Do ko\u0144ca"},

    /**
     * The label for the brightness color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.BRIGHTNESS_LABEL",   "&Jaskr.:"},

    /**
     * The prompt for the color name text field in the color palette
     * edit dialog.
     */
    {"COLORPALETTE.COLOR_NAME",   "Nazwa koloru:"},

    /**
     * The text for the menu item inserting an EWTJ pivot table
     * after some other table.
     */
    {"PIVOT.MENU_AFTER",   "Po {0}"},

    /**
     * The text for the condensed check-box in the font pane.
     */
    {"FONTPANE.CONDENSED",   "Zag\u0119szczone"},

    /**
     * The label for the border color chooser in the font pane.
     */
    {"FONTPANE.BORDER_COLOR",   "&Kraw\u0119d\u017a:"},

    /**
     * The description for the hue color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.HUE_DESCRIPTION",   "Odcie\u0144"},

    /**
     * The text for the remove all button for the shuttle template.
     */
    {"SHUTTLE.REMOVE_ALL",   "Usu\u0144 wszystko"},

    /**
     * The text for the justify MIDDLE combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_MIDDLE",   "Do \u015brodka"},

    /**
     * The text for the justify START combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_START",   "Do pocz\u0105tku"},

    /**
     * The text for the justify CENTER combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_CENTER",   "Wy\u015brodkowane"},

    /**
     * Color chooser Text for the HTML code text field.
     */
    {"COLORCHOOSER.HTML_LABEL",   "HTML &szesnastkowo:"},

    /**
     * The text for the copy button for the shuttle template.
     */
    {"SHUTTLE.COPY",   "Kopiuj"},

    /**
     * The label for the blue color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.BLUE_LABEL",   "&B:"},

    /**
     * The text for the show again checkbox of the wizard.
     */
    {"WIZARD.SHOW_AGAIN_TEXT",   "&Poka\u017c t\u0119 stron\u0119 nast\u0119pnym razem"},

    /**
     * The text for the menu item for inserting an EWTJ pivot table
     * before some other table.
     */
    {"PIVOT.MENU_BEFORE",   "Przed {0} "},

    /**
     * The text for the menu item for the row header of an EWTJ
     * pivot table.
     */
    {"PIVOT.MENU_ROW",   "Nag\u0142\u00f3wek wiersza"},

    /**
     * The text for the menu item for the column header of an EWTJ
     * pivot table.
     */
    {"PIVOT.MENU_COLUMN",   "Nag\u0142\u00f3wek kolumny"},

    /**
     * The text for the justify FULL combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_FULL",   "Wyjustowane"},

    /**
     * The label for the style combo-box in the font pane.
     */
    {"FONTPANE.STYLE",   "Styl:"},

    /**
     * The label for the green color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.GREEN_LABEL",   "&G:"},

    /**
     * The description the blue color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.BLUE_DESCRIPTION",   "Niebieski"},

    /**
     * Text for the edit custom color button
     */
    {"COLORPALETTE.EDIT_COLOR",    "&Edytuj kolory niestandardowe..."},

    /**
     * The title for the color palette edit dialog
     */
    {"COLORPALETTE.COLOR_PALETTE_TITLE",   "Edytor palety kolor\u00f3w"},

    /**
     * The text for the italic check-box in the font pane.
     */
    {"FONTPANE.ITALIC",   "Kursywa"},

    /**
     * The default dialog title in the wizard dialog to display
     * the title, step number, and total steps.
     */
    {"WIZARD.TITLE_OTHER",   "{0} - Etap {1,number,integer} z {2,number,integer}: {3}"},

    /**
     * The label for the JUSTIFY combo-boxes in the font pane.
     */
    {"FONTPANE.ALIGNMENT",   "Wyr\u00f3wnanie"},

    /**
     * The text for the reorder down button for the shuttle template.
     */
    {"SHUTTLE.REORDER_DOWN",   "Przenie\u015b zaznaczone w d\u00f3\u0142"},

    /**
     * The text for the underline check-box in the font pane.
     */
    {"FONTPANE.UNDERLINE",   "Podkre\u015blenie"},

    /**
     * Text for the example text in the font pane.
     */
    {"FONTPANE.EXAMPLE_TEXT",   "Aaa Bbb Ccc"},

    /**
     * The description the green color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.GREEN_DESCRIPTION",   "Zielony"},

    /**
     * The title for the Color chooser dialog.
     */
    {"COLORCHOOSER.TITLE",   "Wybieranie kolor\u00f3w"},

    /**
     * The label for the font combo-box in the font pane.
     */
    {"FONTPANE.FONT",   "C&zcionka:"},

    /**
     * The button text for finishing an EWTJ Wizard.
     */
    {"WIZARD.FINISH",   "Za&ko\u0144cz"},

    /**
     * The text for the justify TOP combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_TOP",   "Do g\u00f3ry"},

    /**
     * The description for the saturation color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.SAT_DESCRIPTION",   "Nasycenie"},

    /**
     * The text for the no color button for the color palette template.
     */
    {"COLORPALETTE.NO_COLOR", "Bez koloru"},

    /**
     * The label for the example in the font pane.
     */
    {"FONTPANE.EXAMPLE",   "Przyk\u0142ad:"},

    /**
     * The text for the expanded check-box in the font pane.
     */
    {"FONTPANE.EXPANDED",   "Rozszerzone"},

    /**
     * The text for the COPY_ALL button for the shuttle template.
     */
    {"SHUTTLE.COPY_ALL",   "Kopiuj wszystko"},

    /**
     * The description for the luminance color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.LUM_DESCRIPTION",   "Luminancja"},

    /**
     * The text for the strikethrough check-box in the font pane.
     */
    {"FONTPANE.STRIKETHRU",   "Przekre\u015blenie"},

    /**
     * The text for the justify RIGHT combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_RIGHT",   "Do prawej"},

    /**
     * The prompt and default title for the wizard dialog when it shows
     * the first Wizard step, where the user can choose to continue or
     * cancel.
     */
    {"WIZARD.TITLE_WELCOME",   "{0} - witamy"},

    /**
     * The label for the yellow color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.YELLOW_LABEL",   "&Y:"},

    /**
     * The label for the HUE slider in the color chooser dialog.
     */
    {"COLORCHOOSER.HUE_LABEL",   "&Odcie\u0144:"},

    /**
     * The label for the width text field in the font pane.
     */
    {"FONTPANE.WIDTH",   "&Odst\u0119py"},

    /**
     * The button text for applying the choices done in
     * an EWTJ Wizard.
     */
    {"WIZARD.APPLY", "&Zastosuj"},

    /**
     * The text for the 'No Color' color chooser choice.
     */
    {"COLORCHOICE.NO_COLOR", "&Przezroczysty"},

    /**
     * The text for the Selected Color preview in the color chooser dialog.
     */
    {"COLORCHOOSER.SELECTED_COLOR",   "Wybrany kolor:"},

    /**
     * The label for the text color chooser in the font pane.
     */
    {"FONTPANE.TEXT_COLOR",   "&Tekst:"},

    /**
     * The text for the move button for the shuttle template.
     */
    {"SHUTTLE.MOVE",   "Przenie\u015b"},

    /**
     * The text for a cancel button.
     */
    {"CANCEL", "Anuluj"},

    /**
     * The label for the saturation color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.SAT_LABEL",   "&Nasyc.:"},

    /**
     * The text for the <code>JButton</code> for the Previous
     * navigation in the Wizard.
     */
    {"WIZARD.PREV",   "&Wstecz"},

    /**
     * The text for the menu item to pivot an EWTJ pivot table.
     */
    {"PIVOT.MENU_PIVOT",   "Przestaw do"},

    /**
     * The description the red color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.RED_DESCRIPTION",   "Czerwony"},

    /**
     * The description the yellow color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.YELLOW_DESCRIPTION",   "\u017b\u00f3\u0142ty"},

    /**
     * The label for the magenta color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.MAGENTA_LABEL",   "&M:"},

    /**
     * The text for the color name prompt in the color chooser dialog.
     */
    {"COLORCHOOSER.COLOR_NAME",   "&Nazwa koloru:"},

    /**
     * The text for the remove button for the shuttle template.
     */
    {"SHUTTLE.REMOVE",   "Usu\u0144"},

    /**
     * The text for the justify BOTTOM combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_BOTTOM",   "Do do\u0142u"},

    /**
     * The text for the bold check-box in the font pane.
     */
    {"FONTPANE.BOLD",   "Pogrubienie"},

    /**
     * The label for the background color chooser in the font pane.
     */
    {"FONTPANE.BACKGROUND_COLOR",   "T\u0142&o:"},

    /**
     * The text for the normal button in the font pane.
     */
    {"FONTPANE.NORMAL",   "Normalne"},

    /**
     * The prompt for the page item select dialogs.
     */
    {"PAGEITEM.SELECT_LABEL",   "Prosz\u0119 wybra\u0107 warto\u015b\u0107 dla {0}:"},

    /**
     * The text for the MOVE_ALL button for the shuttle template.
     */
    {"SHUTTLE.MOVE_ALL",   "Przenie\u015b wszystko"},

    /**
     * The text for the <code>JButton</code> for help of the Wizard.
     */
    {"WIZARD.HELP",   "Pomo&c"},

    /**
     * The text for the subscript check-box in the font pane.
     */
    {"FONTPANE.SUBSCRIPT",   "Indeks dolny"},

    /**
     * Text for the available colors label
     */
    {"COLORPALETTE.AVAILABLE_COLORS",    "&Dost\u0119pne kolory"},

    /**
     * The button text, or menu text, or tool tip for OK.
     */
    {"OK",   "&OK"},

    /**
     * The text for the original Color preview in the color chooser dialog.
     */
    {"COLORCHOOSER.ORIGINAL_COLOR",   "Pierwotny kolor:"},

    /**
     * The 'Edit Color' for the color chooser choice.
     */
    {"COLORCHOICE.EDIT_COLOR", "&Edytuj..."},

    /**
     * The text for the justify LEFT combo-box item in the font pane.
     */
    {"FONTPANE.JUSTIFY_LEFT",   "Do lewej"},

    /**
     * The title for the Font Dialog.
     */
    {"FONTDIALOG.TITLE",   "Selektor czcionki"},

    /**
     * The tooltip message for the color palette preview
     * color sample.
     */
    {"COLORPALETTE.TOOLTIP",   "Czerwony: {0,number,integer}, zielony: {1,number,integer}, niebieski: {2,number,integer}"},

    /**
     * The text for the <code>JButton</code> cancelling the
     * Wizard pane.
     */
    {"WIZARD.CANCEL", "Anuluj"},

    /**
     * The text for the custom colors palette
     */
    {"COLORPALETTE.CUSTOM_COLORS",   "Kolory &niestandardowe"},

    /**
     * The description the magenta color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.MAGENTA_DESCRIPTION",   "Purpurowy"},

    /**
     * The text for the semi-expanded check-box in the font pane.
     */
    {"FONTPANE.SEMI_EXPANDED",   "P\u00f3\u0142rozszerzone"},

    /**
     * The text for the superscript check-box in the font pane.
     */
    {"FONTPANE.SUPERSCRIPT",   "Indeks g\u00f3rny"},

    /**
     * The text for the menu item for the paging component of an EWTJ
     * pivot table.
     */
    {"PIVOT.MENU_PAGING",   "Element stronicowy"},

    /**
     * The text for the <code>JButton</code> advancing to the
     * next Wizard pane.
     */
    {"WIZARD.NEXT",   "&Dalej"},

    /**
     * The text for the reorder up button for the shuttle template.
     */
    {"SHUTTLE.REORDER_UP",   "Przenie\u015b zaznaczone w g\u00f3r\u0119"},

    /**
     * The description for the cyan color slider in the color
     * dialog.
     */
    {"COLORCHOOSER.CYAN_DESCRIPTION",   "Niebieskozielony"},

    /**
     * The text for the actual font size check box.
     */
    {"FONTPANE.SHOW_ACTUAL",   "&Faktyczny rozmiar czcionki"},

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
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION",   "Jaskrawo\u015b\u0107"},

    /**
     * The button text, or menu text, or tool tip for help.
     */
    {"HELP",   "Pomo&c"},

    /**
     * A label for an EWTJ pivot table, indicating its level.
     */
    {"PIVOT.MENU_LEVEL",   "Poziom {0}"},

    /**
     * The label for the lum color slider in the color dialog.
     */
    {"COLORCHOOSER.LUM_LABEL",   "&Lumin.:"},

    /**
     * The prompt and label in the wizard dialog for
     * the header.
     */
    {"WIZARD.WELCOME",   "Witamy"},

    /**
     * The label for the color chooser in the font pane.
     */
    {"FONTPANE.COLOR",   "Kolor"}

    // END LOCALIZE THIS
  };

  /**
   * Gives ListResourceBundle the shared static table, which it reads once when it first builds its
   * lookup map. The same array is returned, not a copy, so any change a caller makes to it affects
   * every JEWTBundle_pl instance.
   */
  public Object[][] getContents()
  {
     return contents;
  }
}
