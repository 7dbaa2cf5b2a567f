/*
 * Supplies the English text for EWT dialogs and controls as key-value pairs, with keys grouped by
 * a component prefix such as WIZARD, FONTPANE or COLORCHOOSER. The JDK's ResourceBundle machinery
 * calls getContents and builds a lookup by key from the returned pairs, so the order of rows in
 * the array has no effect. Some values mark one letter with a preceding ampersand, and some hold
 * numbered placeholders in java.text.MessageFormat pattern syntax. The Arabic bundle reuses these
 * keys, so a key added or renamed here shows English text to Arabic users until the matching key
 * exists there.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Class used to represent all the messages for the EWT framework
 * in the English language.
 */
public class JEWTBundle extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads it into its own
   * lookup table on first use, so changes made to the array after that point are not seen by
   * getString. Every row must be a two-element {String key, value} pair, and a null key or value
   * makes that load fail with a NullPointerException.
   */
  public Object[][] getContents()
  {
    // The placeholder indices in each value decide which caller argument lands where. For example,
    // formatting WIZARD.TITLE_OTHER with MessageFormat and the arguments "Setup", 2, 5, "Options"
    // gives "Setup - Step 2 of 5: Options", with {1} and {2} printed in integer style.
    return contents;
  }

  // Contents
  static final Object[][] contents =
   {
	{"WIZARD.TITLE_FINISH", "{0} - Finish"},
	{"COLORCHOOSER.COLOR_SELECTOR", "Color Selector:"},
	{"PAGEITEM.SELECT_DIALOG_TITLE","Choose value"},
	{"FONTPANE.SIZE", "&Size:"},
	{"PIVOT.MENU_SWAP", "Swap With"},
	{"WIZARD.TITLE_DASH", "{0} - {1}"},
	{"FONTPANE.SEMI_CONDENSED", "Semi Condensed"},
	{"FONTPANE.JUSTIFY_END", "End"},
	{"COLORCHOOSER.BRIGHTNESS_LABEL", "Br&i:"},
	{"COLORPALETTE.COLOR_NAME", "Color Name:"},
	{"PIVOT.MENU_AFTER", "After {0}"},
	{"FONTPANE.CONDENSED", "Condensed"},
	{"FONTPANE.BORDER_COLOR", "Bo&rder:"},
	{"COLORCHOOSER.HUE_DESCRIPTION", "Hue"},
	{"SHUTTLE.REMOVE_ALL",	"Remove All"},
	{"FONTPANE.JUSTIFY_MIDDLE", "Middle"},
	{"FONTPANE.JUSTIFY_START", "Start"},
	{"FONTPANE.JUSTIFY_CENTER", "Center"},
	{"COLORCHOOSER.HTML_LABEL", "HTML He&x:"},
	{"SHUTTLE.COPY", "Copy"},
	{"COLORCHOOSER.BLUE_LABEL", "&B:"},
	{"WIZARD.SHOW_AGAIN_TEXT", "&Show this page next time"},
	{"PIVOT.MENU_BEFORE", "Before {0} "},
	{"PIVOT.MENU_ROW", "Row Header"},
	{"PIVOT.MENU_COLUMN", "Column Header"},
	{"FONTPANE.JUSTIFY_FULL", "Justify"},
	{"FONTPANE.STYLE", "Style:"},
	{"COLORCHOOSER.GREEN_LABEL", "&G:"},
	{"COLORCHOOSER.BLUE_DESCRIPTION", "Blue"},
	{"COLORPALETTE.EDIT_COLOR", "&Edit Custom Color..."},
	{"COLORPALETTE.COLOR_PALETTE_TITLE", "Color Palette Editor"},
	{"FONTPANE.ITALIC", "Italic"},
	{"WIZARD.TITLE_OTHER", "{0} - Step {1,number,integer} of {2,number,integer}: {3}"},
	{"FONTPANE.ALIGNMENT", "Alignment"},
	{"SHUTTLE.REORDER_DOWN", "Move Selection Down"},
	{"FONTPANE.UNDERLINE", "Underline"},
	{"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
	{"COLORCHOOSER.GREEN_DESCRIPTION", "Green"},
	{"COLORCHOOSER.TITLE", "Color Chooser"},
	{"FONTPANE.FONT", "&Font:"},
	{"WIZARD.FINISH", "&Finish"},
	{"FONTPANE.JUSTIFY_TOP", "Top"},
	{"COLORCHOOSER.SAT_DESCRIPTION", "Saturation"},
	{"COLORPALETTE.NO_COLOR", "No Color"},
	{"FONTPANE.EXAMPLE", "Example:"},
	{"FONTPANE.EXPANDED", "Expanded"},
	{"SHUTTLE.COPY_ALL", "Copy All"},
	{"COLORCHOOSER.LUM_DESCRIPTION", "Luminance"},
	{"FONTPANE.STRIKETHRU", "Strikethrough"},
	{"FONTPANE.JUSTIFY_RIGHT", "Right"},
	{"WIZARD.TITLE_WELCOME", "{0} - Welcome"},
	{"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
	{"COLORCHOOSER.HUE_LABEL", "&Hue:"},
	{"FONTPANE.WIDTH", "S&pacing"},
	{"WIZARD.APPLY", "&Apply"},
	{"COLORCHOICE.NO_COLOR", "&Transparent"},
	{"COLORCHOICE.AUTOMATIC", "&Automatic"},
	{"COLORCHOOSER.SELECTED_COLOR", "Selected Color:"},
	{"FONTPANE.TEXT_COLOR", "&Text:"},
	{"SHUTTLE.MOVE", "Move"},
	{"CANCEL", "Cancel"},
	{"COLORCHOOSER.SAT_LABEL", "&Sat:"},
	{"WIZARD.PREV", "&Back"},
	{"PIVOT.MENU_PIVOT", "Pivot To"},
	{"COLORCHOOSER.RED_DESCRIPTION", "Red"},
	{"COLORCHOOSER.YELLOW_DESCRIPTION", "Yellow"},
	{"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
	{"COLORCHOOSER.COLOR_NAME", "Color &Name:"},
	{"SHUTTLE.REMOVE", "Remove"},
	{"FONTPANE.JUSTIFY_BOTTOM", "Bottom"},
	{"FONTPANE.BOLD", "Bold"},
	{"FONTPANE.BACKGROUND_COLOR", "&Background:"},
	{"FONTPANE.NORMAL", "Normal"},
	{"PAGEITEM.SELECT_LABEL", "Choose a &value for {0}:"},
	{"SHUTTLE.MOVE_ALL", "Move All"},
	{"WIZARD.HELP", "&Help"},
	{"FONTPANE.SUBSCRIPT", "Subscript"},
	{"COLORPALETTE.AVAILABLE_COLORS", "Available &Colors"},
	{"OK", "OK"},
	{"COLORCHOOSER.ORIGINAL_COLOR", "Original Color:"},
	{"COLORCHOICE.EDIT_COLOR", "&Edit..."},
	{"FONTPANE.JUSTIFY_LEFT", "Left"},
	{"FONTDIALOG.TITLE", "Font Chooser"},
	{"COLORPALETTE.TOOLTIP", "Red: {0,number,integer}, Green: {1,number,integer}, Blue: {2,number,integer}"},
	{"WIZARD.CANCEL", "Cancel"},
	{"COLORPALETTE.CUSTOM_COLORS", "C&ustom Colors"},
	{"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
	{"FONTPANE.SEMI_EXPANDED", "Semi Expanded"},
	{"FONTPANE.SUPERSCRIPT", "Superscript"},
	{"PIVOT.MENU_PAGING", "Paging Component"},
	{"WIZARD.NEXT", "&Next"},
	{"SHUTTLE.REORDER_UP", "Move Selection Up"},
	{"COLORCHOOSER.CYAN_DESCRIPTION", "Cyan"},
	{"FONTPANE.SHOW_ACTUAL", "&Actual font size"},
	{"COLORCHOOSER.RED_LABEL", "&R:"},
	{"COLORCHOOSER.CYAN_LABEL", "&C:"},
	{"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brightness"},
	{"HELP", "&Help"},
	{"PIVOT.MENU_LEVEL", "Level {0}"},
	{"COLORCHOOSER.LUM_LABEL", "&Lum:"},
	{"WIZARD.WELCOME", "Welcome"},
    {"FONTPANE.COLOR", "Color"}
   };
}
