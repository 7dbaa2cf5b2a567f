/*
 * Supplies English text for EWT dialogs and controls as a java.util.ListResourceBundle, a table of
 * key/value pairs that ResourceBundle.getBundle picks for English locales. getContents hands the
 * static contents table to the ListResourceBundle machinery. On the first lookup, that machinery
 * copies the pairs into a map, and getString then returns the value for a key such as
 * "WIZARD.NEXT". When a more specific locale bundle lacks a key, getBundle's parent chain falls
 * back to a less specific one. For that reason, these keys must match the keys used by the other
 * locale bundles in this package.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Simple locale specific english string bundle for EWT
 */
public class JEWTBundle_en
  extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key is looked up, not application code. Each
   * row is read as {key, value}, and a null key or value makes that load throw
   * NullPointerException. If a key appears twice, the later row replaces the earlier one in the
   * lookup map.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // reads the same table.
    return contents;
  }
  
  /**
   * Rows are {key, String value}, and getString casts the value to String, so a non-String value
   * would fail there. Grouping and order are for readers only, since lookup goes through a map.
   * Values with {n} are java.text.MessageFormat patterns: formatting COLORPALETTE.TOOLTIP with
   * 255, 128 and 0 gives "Red: 255, Green: 128, Blue: 0". WIZARD.TITLE_OTHER with "Setup", 2, 5
   * and "Options" gives "Setup - Step 2 of 5: Options". In such a pattern a single quote starts a
   * quoted run, so a literal apostrophe must be written twice.
   */
  static final Object[][] contents =
  {
    { "CANCEL", "Cancel" },
    { "OK", "OK" },
    { "HELP", "&Help" },

    // Tool tips used on the color picker
    { "COLORPALETTE.EDIT_COLOR", "&Edit Custom Color..." },
    { "COLORPALETTE.NO_COLOR", "No Color" },
    { "COLORPALETTE.AVAILABLE_COLORS", "Available &Colors" },
    { "COLORPALETTE.CUSTOM_COLORS", "C&ustom Colors" },
    { "COLORPALETTE.COLOR_NAME", "Color Name:" },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "Color Palette Editor" },
    { "COLORPALETTE.TOOLTIP", "Red: {0,number,integer}, Green: {1,number,integer}, Blue: {2,number,integer}" },

    // Labels, tool tips and mnemonics for the color chooser
    { "COLORCHOOSER.TITLE", "Color Chooser" },
    { "COLORCHOOSER.HUE_LABEL", "&Hue:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "Hue" },
    { "COLORCHOOSER.SAT_LABEL", "&Sat:" },
    { "COLORCHOOSER.SAT_DESCRIPTION", "Saturation" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "Br&i:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brightness" },
    { "COLORCHOOSER.LUM_LABEL", "&Lum:" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "Luminance" },
    { "COLORCHOOSER.RED_LABEL", "&R:" },
    { "COLORCHOOSER.RED_DESCRIPTION", "Red" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Green" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Blue" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Cyan" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Yellow" },
    { "COLORCHOOSER.HTML_LABEL", "HTML He&x:" },
    { "COLORCHOOSER.COLOR_NAME", "Color &Name:" },
    { "COLORCHOOSER.COLOR_SELECTOR", "Color Selector:" },
    { "COLORCHOOSER.SELECTED_COLOR", "Selected Color:" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "Original Color:" },

    // Labels and mnemonics for the color choice widget
    { "COLORCHOICE.EDIT_COLOR", "&Edit..." },
    { "COLORCHOICE.NO_COLOR", "&Transparent" },

    // Labels and mnemonics for the font pane
    { "FONTPANE.FONT", "&Font:" },
    { "FONTPANE.STYLE", "Style:" },
    { "FONTPANE.SIZE", "&Size:" },
    { "FONTPANE.WIDTH", "S&pacing" },
    { "FONTPANE.COLOR", "Color" },
    { "FONTPANE.TEXT_COLOR", "&Text:" },
    { "FONTPANE.BACKGROUND_COLOR", "&Background:" },
    { "FONTPANE.BORDER_COLOR", "Bo&rder:" },
    { "FONTPANE.SHOW_ACTUAL", "&Actual font size" },
    { "FONTPANE.BOLD", "Bold" },
    { "FONTPANE.ITALIC", "Italic" },
    { "FONTPANE.EXAMPLE", "Example:" },
    { "FONTPANE.ALIGNMENT", "Alignment" },
    { "FONTPANE.JUSTIFY_TOP", "Top" },
    { "FONTPANE.JUSTIFY_BOTTOM", "Bottom" },
    { "FONTPANE.JUSTIFY_END", "End" },
    { "FONTPANE.JUSTIFY_CENTER", "Center" },
    { "FONTPANE.JUSTIFY_FULL", "Justify" },
    { "FONTPANE.JUSTIFY_LEFT", "Left" },
    { "FONTPANE.JUSTIFY_MIDDLE", "Middle" },
    { "FONTPANE.JUSTIFY_RIGHT", "Right" },
    { "FONTPANE.JUSTIFY_START", "Start" },
    { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
    { "FONTPANE.NORMAL", "Normal" },
    { "FONTPANE.UNDERLINE", "Underline" },
    { "FONTPANE.STRIKETHRU", "Strikethrough" },
    { "FONTPANE.CONDENSED", "Condensed" },
    { "FONTPANE.EXPANDED", "Expanded" },
    { "FONTPANE.SUPERSCRIPT", "Superscript" },
    { "FONTPANE.SUBSCRIPT", "Subscript" },
    { "FONTPANE.SEMI_CONDENSED", "Semi Condensed" },
    { "FONTPANE.SEMI_EXPANDED", "Semi Expanded" },

    // Labels for the font chooser Look and Feel
    { "FONTDIALOG.TITLE", "Font Chooser" },
    
    // Shuttle button text
    { "SHUTTLE.MOVE", "Move" },
    { "SHUTTLE.MOVE_ALL", "Move All" },
    { "SHUTTLE.COPY", "Copy" },
    { "SHUTTLE.COPY_ALL", "Copy All" },
    { "SHUTTLE.REMOVE", "Remove" },
    { "SHUTTLE.REMOVE_ALL", "Remove All" },
    { "SHUTTLE.REORDER_DOWN", "Move Selection Down" },
    { "SHUTTLE.REORDER_UP", "Move Selection Up" },

    // Wizard dialog text
    { "WIZARD.CANCEL", "Cancel" },
    { "WIZARD.FINISH", "&Finish" },
    { "WIZARD.NEXT", "&Next" },
    { "WIZARD.PREV", "&Back" },
    { "WIZARD.HELP", "&Help" },
    { "WIZARD.APPLY", "&Apply" },
    { "WIZARD.WELCOME", "Welcome" },
    { "WIZARD.SHOW_AGAIN_TEXT", "&Show this page next time" },
    { "WIZARD.TITLE_DASH", "{0} - {1}" },
    { "WIZARD.TITLE_WELCOME", "{0} - Welcome" },
    { "WIZARD.TITLE_FINISH", "{0} - Finish" },
    { "WIZARD.TITLE_OTHER", "{0} - Step {1,number,integer} of {2,number,integer}: {3}" },

    // PageItem dialog text
    { "PAGEITEM.SELECT_DIALOG_TITLE", "Choose value" },
    { "PAGEITEM.SELECT_LABEL", "Choose a &value for {0}:" },

    // Pivotable context menu text
    { "PIVOT.MENU_SWAP", "Swap With" },
    { "PIVOT.MENU_BEFORE", "Before {0} " },
    { "PIVOT.MENU_AFTER", "After {0}" },
    { "PIVOT.MENU_PIVOT", "Pivot To" },
    { "PIVOT.MENU_COLUMN", "Column Header" },
    { "PIVOT.MENU_ROW", "Row Header" },
    { "PIVOT.MENU_PAGING", "Paging Component" },
    { "PIVOT.MENU_LEVEL", "Level {0}" }
  };
}
