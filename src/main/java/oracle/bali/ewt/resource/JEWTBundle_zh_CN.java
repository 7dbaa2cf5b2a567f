/*
 * Supplies the simplified-Chinese texts for the JEWTBundle family, chosen when the "zh_CN" locale
 * is requested. They sit in one static table of key/value pairs that the inherited
 * ListResourceBundle logic reads through getContents and caches as a map on the first lookup. For
 * a zh_CN request, keys missing here are sought next in a "zh" bundle and then in the base bundle
 * of the family, where such classes exist. Callers never touch the array directly; they ask the
 * bundle for a key and, where the value holds placeholders, pass it through MessageFormat with
 * their own arguments.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * OracleJEWT resource bundle for "zh_CN" locale.
 */
public class JEWTBundle_zh_CN extends ListResourceBundle
{
  /**
   * The inherited lookup methods call this on first use to fill the bundle's internal map.
   * Application code reads values through getString or getObject on the bundle, not through this
   * array.
   */
  public Object[][] getContents()
  {
    // Hands back the one static array shared by all instances, not a copy. Changing a row through
    // this reference would alter what every later-created instance of this bundle reports.
    return contents;
  }

  static final Object[][] contents =
  {
    {"WIZARD.TITLE_FINISH", "{0} - \u5b8c\u6210"},
    {"COLORCHOOSER.COLOR_SELECTOR", "\u989c\u8272\u9009\u62e9\u5668:"},
    {"PAGEITEM.SELECT_DIALOG_TITLE", "\u9009\u62e9\u503c"},
    {"FONTPANE.SIZE", "\u5927\u5c0f(&S):"},
    {"PIVOT.MENU_SWAP", "\u4ea4\u6362\u5bf9\u8c61:"},
    {"WIZARD.TITLE_DASH", "{0} - {1}"},
    {"FONTPANE.SEMI_CONDENSED", "\u534a\u538b\u7f29"},
    {"FONTPANE.JUSTIFY_END", "\u7ed3\u675f"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "\u4eae\u5ea6(&I):"},
    {"COLORPALETTE.COLOR_NAME", "\u989c\u8272\u540d:"},
    {"PIVOT.MENU_AFTER", "\u5728 {0} \u4e4b\u540e"},
    {"FONTPANE.CONDENSED", "\u538b\u7f29"},
    {"FONTPANE.BORDER_COLOR", "\u8fb9\u6846(&R):"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "\u8272\u8c03"},
    {"SHUTTLE.REMOVE_ALL", "\u5168\u90e8\u79fb\u53bb"},
    {"FONTPANE.JUSTIFY_MIDDLE", "\u5c45\u4e2d"},
    {"FONTPANE.JUSTIFY_START", "\u5f00\u59cb"},
    {"FONTPANE.JUSTIFY_CENTER", "\u5c45\u4e2d"},
    {"COLORCHOOSER.HTML_LABEL", "HTML \u5341\u516d\u8fdb\u5236(&X):"},
    {"SHUTTLE.COPY", "\u590d\u5236"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"WIZARD.SHOW_AGAIN_TEXT", "\u4e0b\u6b21\u663e\u793a\u6b64\u9875(&S)"},
    {"PIVOT.MENU_BEFORE", "\u5728 {0} \u4e4b\u524d"},
    {"PIVOT.MENU_ROW", "\u884c\u6807\u9898"},
    {"PIVOT.MENU_COLUMN", "\u5217\u6807\u9898"},
    {"FONTPANE.JUSTIFY_FULL", "\u4e24\u7aef\u5bf9\u9f50"},
    {"FONTPANE.STYLE", "\u6837\u5f0f:"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "\u84dd"},
    {"COLORPALETTE.EDIT_COLOR", "\u7f16\u8f91\u5b9a\u5236\u989c\u8272(&E)..."},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "\u8c03\u8272\u677f\u7f16\u8f91\u5668"},
    {"FONTPANE.ITALIC", "\u659c\u4f53"},
    {"WIZARD.TITLE_OTHER", "{0} - \u6b65\u9aa4 {1,number,integer}/{2,number,integer}: {3}"},
    {"FONTPANE.ALIGNMENT", "\u5bf9\u9f50\u65b9\u5f0f"},
    {"SHUTTLE.REORDER_DOWN", "\u4e0b\u79fb\u6240\u9009\u5185\u5bb9"},
    {"FONTPANE.UNDERLINE", "\u4e0b\u5212\u7ebf"},
    {"FONTPANE.EXAMPLE_TEXT", "\u663e\u793a\u4e0d\u540c\u5b57\u4f53\u7684\u663e\u793a\u6548\u679c"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "\u7eff"},
    {"COLORCHOOSER.TITLE", "\u989c\u8272\u9009\u62e9\u5668"},
    {"FONTPANE.FONT", "\u5b57\u4f53(&F):"},
    {"WIZARD.FINISH", "\u5b8c\u6210(&F)"},
    {"FONTPANE.JUSTIFY_TOP", "\u4e0a\u5bf9\u9f50"},
    {"COLORCHOOSER.SAT_DESCRIPTION", "\u9971\u548c\u5ea6"},
    {"COLORPALETTE.NO_COLOR", "\u6ca1\u6709\u989c\u8272"},
    {"FONTPANE.EXAMPLE", "\u793a\u4f8b:"},
    {"FONTPANE.EXPANDED", "\u6269\u5c55"},
    {"SHUTTLE.COPY_ALL", "\u5168\u90e8\u590d\u5236"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "\u8f89\u5ea6"},
    {"FONTPANE.STRIKETHRU", "\u52a0\u5220\u9664\u7ebf"},
    {"FONTPANE.JUSTIFY_RIGHT", "\u53f3\u5bf9\u9f50"},
    {"WIZARD.TITLE_WELCOME", "{0} - \u6b22\u8fce\u4f7f\u7528"},
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.HUE_LABEL", "\u8272\u8c03(&H):"},
    {"FONTPANE.WIDTH", "\u95f4\u9694(&P)"},
    {"WIZARD.APPLY", "\u5e94\u7528(&A)"},
    {"COLORCHOICE.NO_COLOR", "\u900f\u660e(&T)"},
    {"COLORCHOOSER.SELECTED_COLOR", "\u9009\u5b9a\u989c\u8272:"},
    {"FONTPANE.TEXT_COLOR", "\u6587\u672c(&T):"},
    {"SHUTTLE.MOVE", "\u79fb\u52a8"},
    {"CANCEL", "\u53d6\u6d88"},
    {"COLORCHOOSER.SAT_LABEL", "\u9971\u548c\u5ea6(&S):"},
    {"WIZARD.PREV", "\u540e\u9000(&B)"},
    {"PIVOT.MENU_PIVOT", "\u79fb\u52a8\u5230"},
    {"COLORCHOOSER.RED_DESCRIPTION", "\u7ea2"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "\u9ec4"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORCHOOSER.COLOR_NAME", "\u989c\u8272\u540d(&N):"},
    {"SHUTTLE.REMOVE", "\u5220\u9664"},
    {"FONTPANE.JUSTIFY_BOTTOM", "\u4e0b\u5bf9\u9f50"},
    {"FONTPANE.BOLD", "\u7c97\u4f53"},
    {"FONTPANE.BACKGROUND_COLOR", "\u80cc\u666f(&B):"},
    {"FONTPANE.NORMAL", "\u6b63\u5e38"},
    {"PAGEITEM.SELECT_LABEL", "\u9009\u62e9 {0} \u7684\u503c (&V):"},
    {"SHUTTLE.MOVE_ALL", "\u5168\u90e8\u79fb\u52a8"},
    {"WIZARD.HELP", "\u5e2e\u52a9(&H)"},
    {"FONTPANE.SUBSCRIPT", "\u4e0b\u6807"},
    {"COLORPALETTE.AVAILABLE_COLORS", "\u53ef\u7528\u989c\u8272(&C)"},
    {"OK", "\u786e\u5b9a"},
    {"COLORCHOOSER.ORIGINAL_COLOR", "\u539f\u59cb\u989c\u8272:"},
    {"COLORCHOICE.EDIT_COLOR", "\u7f16\u8f91(&E)..."},
    {"FONTPANE.JUSTIFY_LEFT", "\u5de6\u5bf9\u9f50"},
    {"FONTDIALOG.TITLE", "\u5b57\u4f53\u9009\u62e9\u5668"},
    {"COLORPALETTE.TOOLTIP", "\u7ea2\u8272: {0,number,integer}\uff0c\u7eff\u8272: {1,number,integer}\uff0c\u84dd\u8272: {2,number,integer}"},
    {"WIZARD.CANCEL", "\u53d6\u6d88"},
    {"COLORPALETTE.CUSTOM_COLORS", "\u5b9a\u5236\u989c\u8272(&U)"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "\u54c1\u7ea2"},
    {"FONTPANE.SEMI_EXPANDED", "\u534a\u6269\u5c55"},
    {"FONTPANE.SUPERSCRIPT", "\u4e0a\u6807"},
    {"PIVOT.MENU_PAGING", "\u5206\u9875\u7ec4\u4ef6"},
    {"WIZARD.NEXT", "\u4e0b\u4e00\u6b65(&N)"},
    {"SHUTTLE.REORDER_UP", "\u4e0a\u79fb\u6240\u9009\u5185\u5bb9"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "\u9752"},
    {"FONTPANE.SHOW_ACTUAL", "\u5b9e\u9645\u5b57\u4f53\u5927\u5c0f(&A)"},
    {"COLORCHOOSER.RED_LABEL", "&R:"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "\u4eae\u5ea6"},
    {"HELP", "\u5e2e\u52a9(&H)"},
    {"PIVOT.MENU_LEVEL", "\u7ea7\u522b {0}"},
    {"COLORCHOOSER.LUM_LABEL", "\u8272\u4eae\u5ea6(&L):"},
    {"WIZARD.WELCOME", "\u6b22\u8fce\u4f7f\u7528"},
    {"FONTPANE.COLOR", "\u989c\u8272"}
  };
}
