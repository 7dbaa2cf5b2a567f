/*
 * Supplies the Traditional Chinese (zh_TW) strings for EWT components as a ListResourceBundle: a
 * fixed table of key/value rows that getContents hands to the standard bundle machinery.
 * ResourceBundle.getBundle finds this class by its locale suffix when asked for the base name
 * oracle.bali.ewt.resource.JEWTBundle with a zh_TW locale. A key that is absent here is looked up
 * in the parent bundle, if one exists. Keys are grouped by a component prefix such as WIZARD,
 * COLORCHOOSER, FONTPANE, SHUTTLE or PIVOT, plus a few unprefixed shared keys: OK, CANCEL and
 * HELP. Nothing changes after class initialization.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Localized resources class for EWT components. 
 */
public class JEWTBundle_zh_TW extends ListResourceBundle
{
  /**
   * Must stay public with no arguments, because ResourceBundle.getBundle creates bundle classes
   * reflectively through such a constructor. It does no work, since all data lives in the static
   * table.
   */
  public JEWTBundle_zh_TW()
  {
  }

  /**
   * Each row is a String key followed by its value. Some values are patterns with numbered
   * arguments in java.text.MessageFormat syntax, so callers must format them with the matching
   * argument list. Values are bound by argument index, not by where the placeholder appears, which
   * lets a translation reorder them. For example, formatting WIZARD.TITLE_OTHER with ("Setup", 5,
   * 2, "Options") places 2 before 5, because {2} comes ahead of {1} in the pattern.
   * COLORPALETTE.TOOLTIP expects three integer arguments, and PIVOT.MENU_LEVEL expects one.
   */
  static final Object[][] contents =
  {
     {"WIZARD.TITLE_FINISH", "{0} - \u5B8C\u6210" },
     {"COLORCHOOSER.COLOR_SELECTOR", "\u8272\u5F69\u9078\u53D6\u5668\uFF1A" },
     {"PAGEITEM.SELECT_DIALOG_TITLE", "\u9078\u53D6\u6578\u503C" },
     {"FONTPANE.SIZE", "\u5927\u5C0F(&S)\uFF1A" },
     {"PIVOT.MENU_SWAP", "\u8ABF\u63DB" },
     {"WIZARD.TITLE_DASH", "{0} - {1}" },
     {"FONTPANE.SEMI_CONDENSED", "\u534A\u7DCA\u7E2E" },
     {"FONTPANE.JUSTIFY_END", "\u7D50\u675F" },
     {"COLORCHOOSER.BRIGHTNESS_LABEL", "\u4EAE\u5EA6(&I)\uFF1A" },
     {"COLORPALETTE.COLOR_NAME", "\u8272\u5F69\u540D\u7A31\uFF1A" },
     {"PIVOT.MENU_AFTER", "\u5728 {0} \u4E4B\u5F8C" },
     {"FONTPANE.CONDENSED", "\u7DCA\u7E2E" },
     {"FONTPANE.BORDER_COLOR", "\u908A\u754C(&R)\uFF1A" },
     {"COLORCHOOSER.HUE_DESCRIPTION", "\u8272\u8ABF" },
     {"SHUTTLE.REMOVE_ALL", "\u5168\u90E8\u79FB\u9664" },
     {"FONTPANE.JUSTIFY_MIDDLE", "\u4E2D\u9593" },
     {"FONTPANE.JUSTIFY_START", "\u958B\u59CB" },
     {"FONTPANE.JUSTIFY_CENTER", "\u7F6E\u4E2D" },
     {"COLORCHOOSER.HTML_LABEL", "HTML \u5341\u516D\u9032\u4F4D(&X)\uFF1A" },
     {"SHUTTLE.COPY", "\u8907\u88FD" },
     {"COLORCHOOSER.BLUE_LABEL", "&B:" },
     {"WIZARD.SHOW_AGAIN_TEXT", "\u4E0B\u4E00\u6B21\u4ECD\u986F\u793A\u6B64\u9801\u9762(&S)" },
     {"PIVOT.MENU_BEFORE", "\u5728 {0} \u4E4B\u524D " },
     {"PIVOT.MENU_ROW", "\u8CC7\u6599\u5217\u6A19\u982D" },
     {"PIVOT.MENU_COLUMN", "\u8CC7\u6599\u6B04\u6A19\u982D" },
     {"FONTPANE.JUSTIFY_FULL", "\u5C0D\u9F4A" },
     {"FONTPANE.STYLE", "\u6A23\u5F0F\uFF1A" },
     {"COLORCHOOSER.GREEN_LABEL", "&G:" },
     {"COLORCHOOSER.BLUE_DESCRIPTION", "\u85CD\u8272" },
     {"COLORPALETTE.EDIT_COLOR", "\u7DE8\u8F2F\u81EA\u8A02\u8272\u5F69(&E)..." },
     {"COLORPALETTE.COLOR_PALETTE_TITLE", "\u8272\u5F69\u8ABF\u8272\u76E4\u7DE8\u8F2F\u5668" },
     {"FONTPANE.ITALIC", "\u659C\u9AD4" },
     {"WIZARD.TITLE_OTHER", "{0} - \u6B65\u9A5F {2,number,integer} \u4E4B {1,number,integer}\uFF1A{3}" },
     {"FONTPANE.ALIGNMENT", "\u5C0D\u9F4A\u65B9\u5F0F" },
     {"SHUTTLE.REORDER_DOWN", "\u5411\u4E0B\u79FB\u52D5\u9078\u9805" },
     {"FONTPANE.UNDERLINE", "\u5E95\u7DDA" },
     {"FONTPANE.EXAMPLE_TEXT", "\u7F8E\u5546\u7532\u9AA8\u6587 Oracle" },
     {"COLORCHOOSER.GREEN_DESCRIPTION", "\u7DA0\u8272" },
     {"COLORCHOOSER.TITLE", "\u8272\u5F69\u9078\u64C7\u5668" },
     {"FONTPANE.FONT", "\u5B57\u578B(&F)\uFF1A" },
     {"WIZARD.FINISH", "\u5B8C\u6210(&F)" },
     {"FONTPANE.JUSTIFY_TOP", "\u9802\u7AEF" },
     {"COLORCHOOSER.SAT_DESCRIPTION", "\u98FD\u548C" },
     {"COLORPALETTE.NO_COLOR", "\u6C92\u6709\u8272\u5F69" },
     {"FONTPANE.EXAMPLE", "\u7BC4\u4F8B\uFF1A" },
     {"FONTPANE.EXPANDED", "\u52A0\u5BEC" },
     {"SHUTTLE.COPY_ALL", "\u5168\u90E8\u8907\u88FD" },
     {"COLORCHOOSER.LUM_DESCRIPTION", "\u660E\u5EA6" },
     {"FONTPANE.STRIKETHRU", "\u522A\u9664\u7DDA" },
     {"FONTPANE.JUSTIFY_RIGHT", "\u5411\u53F3" },
     {"WIZARD.TITLE_WELCOME", "{0} - \u6B61\u8FCE" },
     {"COLORCHOOSER.YELLOW_LABEL", "&Y:" },
     {"COLORCHOOSER.HUE_LABEL", "\u8272\u8ABF(&H)\uFF1A" },
     {"FONTPANE.WIDTH", "\u9593\u8DDD(&P)" },
     {"WIZARD.APPLY", "\u5957\u7528(&A)" },
     {"COLORCHOICE.NO_COLOR", "\u900F\u660E(&T)" },
     {"COLORCHOOSER.SELECTED_COLOR", "\u9078\u53D6\u7684\u8272\u5F69\uFF1A" },
     {"FONTPANE.TEXT_COLOR", "\u6587\u5B57(&T)\uFF1A" },
     {"SHUTTLE.MOVE", "\u79FB\u52D5" },
     {"CANCEL", "\u53D6\u6D88" },
     {"COLORCHOOSER.SAT_LABEL", "\u6FC3\u5EA6(&S)\uFF1A" },
     {"WIZARD.PREV", "\u4E0A\u4E00\u6B65(&B)" },
     {"PIVOT.MENU_PIVOT", "\u65CB\u8F49\u81F3" },
     {"COLORCHOOSER.RED_DESCRIPTION", "\u7D05\u8272" },
     {"COLORCHOOSER.YELLOW_DESCRIPTION", "\u9EC3\u8272" },
     {"COLORCHOOSER.MAGENTA_LABEL", "&M:" },
     {"COLORCHOOSER.COLOR_NAME", "\u8272\u5F69\u540D\u7A31(&N)\uFF1A" },
     {"SHUTTLE.REMOVE", "\u79FB\u9664" },
     {"FONTPANE.JUSTIFY_BOTTOM", "\u5E95\u7AEF" },
     {"FONTPANE.BOLD", "\u7C97\u9AD4" },
     {"FONTPANE.BACKGROUND_COLOR", "\u80CC\u666F(&B)\uFF1A" },
     {"FONTPANE.NORMAL", "\u6A19\u6E96" },
     {"PAGEITEM.SELECT_LABEL", "\u9078\u53D6 {0} \u7684\u503C(&V)\uFF1A" },
     {"SHUTTLE.MOVE_ALL", "\u5168\u90E8\u79FB\u52D5" },
     {"WIZARD.HELP", "\u8AAA\u660E(&H)" },
     {"FONTPANE.SUBSCRIPT", "\u4E0B\u6A19" },
     {"COLORPALETTE.AVAILABLE_COLORS", "\u53EF\u7528\u7684\u8272\u5F69(&C)" },
     {"OK", "\u78BA\u5B9A" },
     {"COLORCHOOSER.ORIGINAL_COLOR", "\u539F\u59CB\u8272\u5F69\uFF1A" },
     {"COLORCHOICE.EDIT_COLOR", "\u7DE8\u8F2F(&E)..." },
     {"FONTPANE.JUSTIFY_LEFT", "\u5411\u5DE6" },
     {"FONTDIALOG.TITLE", "\u5B57\u578B\u9078\u64C7\u5668" },
     {"COLORPALETTE.TOOLTIP", "\u7D05\u8272\uFF1A{0,number,integer}\u3001\u7DA0\u8272\uFF1A{1,number,integer}\u3001\u85CD\u8272\uFF1A{2,number,integer}" },
     {"WIZARD.CANCEL", "\u53D6\u6D88" },
     {"COLORPALETTE.CUSTOM_COLORS", "\u81EA\u8A02\u8272\u5F69(&U)" },
     {"COLORCHOOSER.MAGENTA_DESCRIPTION", "\u7D2B\u7D05\u8272" },
     {"FONTPANE.SEMI_EXPANDED", "\u534A\u52A0\u5BEC" },
     {"FONTPANE.SUPERSCRIPT", "\u4E0A\u6A19" },
     {"PIVOT.MENU_PAGING", "\u5206\u9801\u5143\u4EF6" },
     {"WIZARD.NEXT", "\u4E0B\u4E00\u6B65(&N)" },
     {"SHUTTLE.REORDER_UP", "\u5411\u4E0A\u79FB\u52D5\u9078\u9805" },
     {"COLORCHOOSER.CYAN_DESCRIPTION", "\u85CD\u7DA0\u8272" },
     {"FONTPANE.SHOW_ACTUAL", "\u5BE6\u969B\u5B57\u578B\u5927\u5C0F(&A)" },
     {"COLORCHOOSER.RED_LABEL", "&R:" },
     {"COLORCHOOSER.CYAN_LABEL", "&C:" },
     {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "\u4EAE\u5EA6" },
     {"HELP", "\u8AAA\u660E(&H)" },
     {"PIVOT.MENU_LEVEL", "\u5C64\u6B21 {0}" },
     {"COLORCHOOSER.LUM_LABEL", "\u660E\u5EA6(&L)\uFF1A" },
     {"WIZARD.WELCOME", "\u6B61\u8FCE" },
     {"FONTPANE.COLOR", "\u8272\u5F69" },
  };
  /**
   * ListResourceBundle calls this when it first needs a key and builds its lookup map from these
   * rows. Every call returns the same static array, so all instances of this bundle share one
   * table.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
