/*
 * Supplies the strings for the iw locale of the JEWTBundle family as a fixed table of key/value
 * pairs, for use through ResourceBundle lookups. ResourceBundle.getBundle finds this class by its
 * name suffix and creates it with the public no-argument constructor. ListResourceBundle then
 * calls getContents once and builds a lookup map from the table. Later getString or getObject
 * calls read that map. A key that is not here is looked up in the parent bundle, if one is set,
 * and otherwise ends in a MissingResourceException.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Only getContents has to be supplied here, because handleGetObject and getKeys are inherited from
 * ListResourceBundle and work on the map it builds from contents.
 */
public class JEWTBundle_iw extends ListResourceBundle
{
  /**
   * The constructor must stay public and take no parameters, because getBundle creates bundle
   * classes by reflection through this constructor and cannot load the class otherwise. It does no
   * setup because the table is static.
   */
  public JEWTBundle_iw()
  {
  }
  
  /**
   * ListResourceBundle calls this the first time it needs a key and copies each pair into a map,
   * so the order of rows in the table does not affect lookups. If a key appears twice, the later
   * pair overwrites the earlier one. A null key or value makes that load throw
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // Each call returns the same static table; no new array is built per call.
    return contents;
  }
  
  /**
   * Each row is {key, value}, and keys are dotted names grouped by a prefix such as WIZARD,
   * FONTPANE, SHUTTLE or COLORCHOOSER. Unprefixed keys like OK, CANCEL and HELP are separate
   * entries from prefixed ones like WIZARD.CANCEL, so changing one does not change the other.
   * Values containing {n} follow java.text.MessageFormat syntax. Formatting WIZARD.TITLE_DASH,
   * "{0} - {1}", with the arguments "Setup" and "Page" gives "Setup - Page". In
   * WIZARD.TITLE_OTHER, {1,number,integer} prints its argument as a whole number, so 3 appears as
   * 3. COLORPALETTE.TOOLTIP expects three integer arguments, filled in as {0}, {1} and {2}.
   */
  final static Object[][] contents = 
  {
      {"WIZARD.TITLE_FINISH","{0} - \u05e1\u05d9\u05d5\u05dd"},
{"COLORCHOOSER.COLOR_SELECTOR","\u05d1\u05d5\u05e8\u05e8 \u05e6\u05d1\u05e2\u05d9\u05dd:"},
{"PAGEITEM.SELECT_DIALOG_TITLE","\u05d1\u05d7\u05e8 \u05e2\u05e8\u05da"},
{"FONTPANE.SIZE","&\u05d2\u05d5\u05d3\u05dc:"},
{"PIVOT.MENU_SWAP","\u05d4\u05d7\u05dc\u05e3 \u05d1-"},
{"WIZARD.TITLE_DASH","{0} - {1}"},
{"FONTPANE.SEMI_CONDENSED","\u05d3\u05d7\u05d5\u05e1 \u05dc\u05de\u05d7\u05e6\u05d4"},
{"FONTPANE.JUSTIFY_END","\u05e1\u05d9\u05d5\u05dd"},
{"COLORCHOOSER.BRIGHTNESS_LABEL","&\u05d1\u05d4\u05d9\u05e8\u05d5\u05ea:"},
{"COLORPALETTE.COLOR_NAME","\u05e9\u05dd \u05d4\u05e6\u05d1\u05e2:"},
{"PIVOT.MENU_AFTER","\u05d0\u05d7\u05e8\u05d9 {0}"},
{"FONTPANE.CONDENSED","\u05d3\u05d7\u05d5\u05e1"},
{"FONTPANE.BORDER_COLOR","&\u05d2\u05d1\u05d5\u05dc:"},
{"COLORCHOOSER.HUE_DESCRIPTION","\u05d2\u05d5\u05d5\u05df"},
{"SHUTTLE.REMOVE_ALL","\u05d4\u05e1\u05e8 \u05d4\u05db\u05dc"},
{"FONTPANE.JUSTIFY_MIDDLE","\u05dc\u05d0\u05de\u05e6\u05e2"},
{"FONTPANE.JUSTIFY_START","\u05d4\u05ea\u05d7\u05dc\u05d4"},
{"FONTPANE.JUSTIFY_CENTER","\u05dc\u05de\u05e8\u05db\u05d6"},
{"COLORCHOOSER.HTML_LABEL","HTML He&x:"},
{"SHUTTLE.COPY","\u05d4\u05e2\u05ea\u05e7"},
{"COLORCHOOSER.BLUE_LABEL","&B:"},
{"WIZARD.SHOW_AGAIN_TEXT","\u05d4\u05e6\u05d2 \u05d3\u05e3 \u05d6\u05d4 \u05d1&\u05e4\u05e2\u05dd \u05d4\u05d1\u05d0\u05d4"},
{"PIVOT.MENU_BEFORE","\u05dc\u05e4\u05e0\u05d9 {0} "},
{"PIVOT.MENU_ROW","\u05db\u05d5\u05ea\u05e8\u05ea \u05d4\u05e9\u05d5\u05e8\u05d4"},
{"PIVOT.MENU_COLUMN","\u05db\u05d5\u05ea\u05e8\u05ea \u05d4\u05e2\u05de\u05d5\u05d3\u05d4"},
{"FONTPANE.JUSTIFY_FULL","\u05d9\u05d9\u05e9\u05e8 \u05dc\u05e9\u05e0\u05d9 \u05d4\u05e6\u05d3\u05d3\u05d9\u05dd"},
{"FONTPANE.STYLE","\u05e1\u05d2\u05e0\u05d5\u05df:"},
{"COLORCHOOSER.GREEN_LABEL","&G:"},
{"COLORCHOOSER.BLUE_DESCRIPTION","\u05db\u05d7\u05d5\u05dc"},
{"COLORPALETTE.EDIT_COLOR","&\u05e2\u05e8\u05d9\u05db\u05ea \u05e6\u05d1\u05e2\u05d9\u05dd \u05d4\u05de\u05d5\u05ea\u05d0\u05de\u05d9\u05dd \u05d0\u05d9\u05e9\u05d9\u05ea..."},
{"COLORPALETTE.COLOR_PALETTE_TITLE","\u05e2\u05d5\u05e8\u05da \u05dc\u05d5\u05d7 \u05e6\u05d1\u05e2\u05d9\u05dd"},
{"FONTPANE.ITALIC","\u05e0\u05d8\u05d5\u05d9"},
{"WIZARD.TITLE_OTHER","{0} - \u05e9\u05dc\u05d1 {1,number,integer} \u05de\u05ea\u05d5\u05da {2,number,integer}: {3}"},
{"FONTPANE.ALIGNMENT","\u05d9\u05d9\u05e9\u05e8"},
{"SHUTTLE.REORDER_DOWN","\u05d4\u05d5\u05e8\u05d3 \u05d1\u05d7\u05d9\u05e8\u05d4"},
{"FONTPANE.UNDERLINE","\u05e7\u05d5 \u05ea\u05d7\u05ea\u05d9"},
{"FONTPANE.EXAMPLE_TEXT","Aaa Bbb \u05d0\u05d0 \u05d1\u05d1"},
{"COLORCHOOSER.GREEN_DESCRIPTION","\u05d9\u05e8\u05d5\u05e7"},
{"COLORCHOOSER.TITLE","\u05d1\u05d5\u05e8\u05e8 \u05e6\u05d1\u05e2\u05d9\u05dd"},
{"FONTPANE.FONT","&\u05d2\u05d5\u05e4\u05df:"},
{"WIZARD.FINISH","&\u05e1\u05d9\u05d5\u05dd"},
{"FONTPANE.JUSTIFY_TOP","\u05dc\u05de\u05e2\u05dc\u05d4"},
{"COLORCHOOSER.SAT_DESCRIPTION","\u05e8\u05d5\u05d5\u05d9\u05d4"},
{"COLORPALETTE.NO_COLOR","\u05d0\u05d9\u05df \u05e6\u05d1\u05e2\u05d9\u05dd"},
{"FONTPANE.EXAMPLE","\u05d3\u05d5\u05d2\u05de\u05d4:"},
{"FONTPANE.EXPANDED","\u05de\u05d5\u05e8\u05d7\u05d1"},
{"SHUTTLE.COPY_ALL","\u05d4\u05e2\u05ea\u05e7 \u05d4\u05db\u05dc"},
{"COLORCHOOSER.LUM_DESCRIPTION","\u05d6\u05d5\u05d4\u05e8"},
{"FONTPANE.STRIKETHRU","\u05e7\u05d5 \u05d7\u05d5\u05e6\u05d4"},
{"FONTPANE.JUSTIFY_RIGHT","\u05dc\u05d9\u05de\u05d9\u05df"},
{"WIZARD.TITLE_WELCOME","{0} - \u05d1\u05e8\u05d5\u05db\u05d9\u05dd \u05d4\u05d1\u05d0\u05d9\u05dd"},
{"COLORCHOOSER.YELLOW_LABEL","&Y:"},
{"COLORCHOOSER.HUE_LABEL","&\u05d2\u05d5\u05d5\u05df:"},
{"FONTPANE.WIDTH","&\u05e8\u05d9\u05d5\u05d5\u05d7"},
{"WIZARD.APPLY","&\u05d4\u05d7\u05dc\u05d4"},
{"COLORCHOICE.NO_COLOR","&\u05e9\u05e7\u05d5\u05e3"},
{"COLORCHOOSER.SELECTED_COLOR","\u05d4\u05e6\u05d1\u05e2 \u05d4\u05e0\u05d1\u05d7\u05e8:"},
{"FONTPANE.TEXT_COLOR","&\u05d8\u05e7\u05e1\u05d8:"},
{"SHUTTLE.MOVE","\u05d4\u05e2\u05d1\u05e8"},
{"CANCEL","\u05d1\u05d9\u05d8\u05d5\u05dc"},
{"COLORCHOOSER.SAT_LABEL","&\u05e8\u05d5\u05d5\u05d9\u05d4:"},
{"WIZARD.PREV","\u05d4\u05e7\u05d5\u05d3&\u05dd"},
{"PIVOT.MENU_PIVOT","\u05d4\u05e2\u05d1\u05e8 \u05d0\u05dc"},
{"COLORCHOOSER.RED_DESCRIPTION","\u05d0\u05d3\u05d5\u05dd"},
{"COLORCHOOSER.YELLOW_DESCRIPTION","\u05e6\u05d4\u05d5\u05d1"},
{"COLORCHOOSER.MAGENTA_LABEL","&M:"},
{"COLORCHOOSER.COLOR_NAME","&\u05e9\u05dd \u05d4\u05e6\u05d1\u05e2:"},
{"SHUTTLE.REMOVE","\u05d4\u05e1\u05e8"},
{"FONTPANE.JUSTIFY_BOTTOM","\u05dc\u05de\u05d8\u05d4"},
{"FONTPANE.BOLD","\u05de\u05d5\u05d3\u05d2\u05e9"},
{"FONTPANE.BACKGROUND_COLOR","&\u05e8\u05e7\u05e2:"},
{"FONTPANE.NORMAL","\u05e8\u05d2\u05d9\u05dc"},
{"PAGEITEM.SELECT_LABEL","\u05d1\u05d7\u05e8 &\u05e2\u05e8\u05da \u05e2\u05d1\u05d5\u05e8 {0}:"},
{"SHUTTLE.MOVE_ALL","\u05d4\u05e2\u05d1\u05e8 \u05d4\u05db\u05dc"},
{"WIZARD.HELP","&\u05e2\u05d6\u05e8\u05d4"},
{"FONTPANE.SUBSCRIPT","\u05db\u05ea\u05d1 \u05ea\u05d7\u05ea\u05d9"},
{"COLORPALETTE.AVAILABLE_COLORS","&\u05e6\u05d1\u05e2\u05d9\u05dd \u05d6\u05de\u05d9\u05e0\u05d9\u05dd"},
{"OK","\u05d0\u05d9\u05e9\u05d5\u05e8"},
{"COLORCHOOSER.ORIGINAL_COLOR","\u05d4\u05e6\u05d1\u05e2 \u05d4\u05de\u05e7\u05d5\u05e8\u05d9:"},
{"COLORCHOICE.EDIT_COLOR","&\u05e2\u05e8\u05d9\u05db\u05d4..."},
{"FONTPANE.JUSTIFY_LEFT","\u05dc\u05e9\u05de\u05d0\u05dc"},
{"FONTDIALOG.TITLE","\u05d1\u05d5\u05e8\u05e8 \u05d2\u05d5\u05e4\u05e0\u05d9\u05dd"},
{"COLORPALETTE.TOOLTIP","\u05d0\u05d3\u05d5\u05dd: {0,number,integer}, \u05d9\u05e8\u05d5\u05e7: {1,number,integer}, \u05db\u05d7\u05d5\u05dc: {2,number,integer}"},
{"WIZARD.CANCEL","\u05d1\u05d9\u05d8\u05d5\u05dc"},
{"COLORPALETTE.CUSTOM_COLORS","\u05e6&\u05d1\u05e2\u05d9\u05dd \u05de\u05d5\u05ea\u05d0\u05de\u05d9\u05dd \u05d0\u05d9\u05e9\u05d9\u05ea"},
{"COLORCHOOSER.MAGENTA_DESCRIPTION","\u05de\u05d2\u05e0\u05d8\u05d4"},
{"FONTPANE.SEMI_EXPANDED","\u05de\u05d5\u05e8\u05d7\u05d1 \u05dc\u05de\u05d7\u05e6\u05d4"},
{"FONTPANE.SUPERSCRIPT","\u05db\u05ea\u05d1 \u05e2\u05d9\u05dc\u05d9"},
{"PIVOT.MENU_PAGING","\u05e8\u05db\u05d9\u05d1 \u05d3\u05e4\u05d3\u05d5\u05e3"},
{"WIZARD.NEXT","\u05d4&\u05d1\u05d0"},
{"SHUTTLE.REORDER_UP","\u05d4\u05e2\u05dc\u05d4 \u05d1\u05d7\u05d9\u05e8\u05d4"},
{"COLORCHOOSER.CYAN_DESCRIPTION","\u05e6\u05d9\u05d0\u05df"},
{"FONTPANE.SHOW_ACTUAL","&\u05d2\u05d5\u05d3\u05dc \u05d4\u05d2\u05d5\u05e4\u05df \u05d4\u05d0\u05de\u05d9\u05ea\u05d9"},
{"COLORCHOOSER.RED_LABEL","&R:"},
{"COLORCHOOSER.CYAN_LABEL","&C:"},
{"COLORCHOOSER.BRIGHTNESS_DESCRIPTION","\u05d1\u05d4\u05d9\u05e8\u05d5\u05ea"},
{"HELP","&\u05e2\u05d6\u05e8\u05d4"},
{"PIVOT.MENU_LEVEL","\u05e8\u05de\u05d4 {0}"},
{"COLORCHOOSER.LUM_LABEL","&\u05d6\u05d5\u05d4\u05e8:"},
{"WIZARD.WELCOME","\u05d1\u05e8\u05d5\u05db\u05d9\u05dd \u05d4\u05d1\u05d0\u05d9\u05dd"},
{"FONTPANE.COLOR","\u05e6\u05d1\u05e2"},
  }; 

}
