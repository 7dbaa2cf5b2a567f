/*
 * Supplies Japanese text for a set of UI components as a fixed table of key/value string pairs.
 * ResourceBundle.getBundle creates this class through its public constructor when it is asked for
 * the JEWTBundle base name with a Japanese locale. ListResourceBundle then calls getContents on
 * first lookup to fill its own table, and getString answers from that table afterwards. Some
 * values are MessageFormat patterns whose callers supply arguments in slot order; the rest are
 * plain labels returned as they stand.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * A key absent here is looked up in whatever parent bundle ResourceBundle links in; if no bundle
 * in the chain has it, getString throws MissingResourceException rather than returning null.
 */
public class JEWTBundle_ja extends ListResourceBundle
{

  /**
   * Must stay public and parameterless, because ResourceBundle.getBundle instantiates bundle
   * classes reflectively through this constructor; narrowing or removing it stops the class from
   * loading as a bundle.
   */
  public JEWTBundle_ja()
  {
  }

  /**
   * ListResourceBundle reads the pairs from here into its lookup table when the first key is
   * requested, not on every lookup.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, so every instance of this bundle exposes the same
    // table.
    return contents;
  }

  /**
   * Each row is {key, value}. Row order does not affect lookup, a repeated key keeps its later
   * value, and a null key or value makes the first lookup fail with NullPointerException. Keys
   * must match the component's requests exactly. WIZARD.TITLE_OTHER takes four arguments: with
   * ("Setup", 2, 5, "Options") the two integer slots print around a spaced slash, so the title
   * starts "Setup - " and ends "2 / 5: Options". COLORPALETTE.TOOLTIP joins its three integer
   * slots {0}, {1}, {2} with bare commas. An ampersand before a letter, as in "(&S):", is stored
   * as literal text and must be kept when a label is edited.
   */
  static final Object contents[][] = { { "WIZARD.TITLE_FINISH", "{0} - \u7D42\u4E86" }, { "COLORCHOOSER.COLOR_SELECTOR", "\u30AB\u30E9\u30FC\u30FB\u30BB\u30EC\u30AF\u30BF:" }, { "PAGEITEM.SELECT_DIALOG_TITLE", "\u5024\u3092\u9078\u629E" }, { "FONTPANE.SIZE", "\u30B5\u30A4\u30BA(&S):" }, { "PIVOT.MENU_SWAP", "\u5165\u66FF\u3048\u5BFE\u8C61" }, { "WIZARD.TITLE_DASH", "{0} - {1}" }, { "FONTPANE.SEMI_CONDENSED", "\u30BB\u30DF\u30FB\u30B3\u30F3\u30C7\u30F3\u30B9" }, { "FONTPANE.JUSTIFY_END", "\u7D42\u4E86" }, { "COLORCHOOSER.BRIGHTNESS_LABEL", "\u660E\u5EA6(&I):" }, { "COLORPALETTE.COLOR_NAME", "\u30AB\u30E9\u30FC\u540D:" }, { "PIVOT.MENU_AFTER", "{0}\u306E\u5F8C" }, { 
        "FONTPANE.CONDENSED", "\u30B3\u30F3\u30C7\u30F3\u30B9" }, { "FONTPANE.BORDER_COLOR", "\u5883\u754C(&R):" }, { "COLORCHOOSER.HUE_DESCRIPTION", "\u8272\u76F8" }, { "SHUTTLE.REMOVE_ALL", "\u3059\u3079\u3066\u524A\u9664" }, { "FONTPANE.JUSTIFY_MIDDLE", "\u4E2D\u592E" }, { "FONTPANE.JUSTIFY_START", "\u958B\u59CB" }, { "FONTPANE.JUSTIFY_CENTER", "\u4E2D\u592E" }, { "COLORCHOOSER.HTML_LABEL", "HTML Hex(&X):" }, { "SHUTTLE.COPY", "\u30B3\u30D4\u30FC" }, { "COLORCHOOSER.BLUE_LABEL", "&B:" }, { "WIZARD.SHOW_AGAIN_TEXT", "\u6B21\u56DE\u3053\u306E\u30DA\u30FC\u30B8\u3092\u8868\u793A(&S)" }, { "PIVOT.MENU_BEFORE", 
        "{0}\u306E\u524D" }, { "PIVOT.MENU_ROW", "\u884C\u30D8\u30C3\u30C0" }, { "PIVOT.MENU_COLUMN", "\u5217\u30D8\u30C3\u30C0" }, { "FONTPANE.JUSTIFY_FULL", "\u4E21\u7AEF\u306E\u8ABF\u6574" }, { "FONTPANE.STYLE", "\u30B9\u30BF\u30A4\u30EB:" }, { "COLORCHOOSER.GREEN_LABEL", "&G:" }, { "COLORCHOOSER.BLUE_DESCRIPTION", "\u9752" }, { "COLORPALETTE.EDIT_COLOR", "\u30AB\u30B9\u30BF\u30E0\u30FB\u30AB\u30E9\u30FC\u306E\u7DE8\u96C6(&E)..." }, { "COLORPALETTE.COLOR_PALETTE_TITLE", "\u30AB\u30E9\u30FC\u30FB\u30D1\u30EC\u30C3\u30C8\u30FB\u30A8\u30C7\u30A3\u30BF" }, { "FONTPANE.ITALIC", 
        "\u30A4\u30BF\u30EA\u30C3\u30AF" }, { "WIZARD.TITLE_OTHER", "{0} - \u30B9\u30C6\u30C3\u30D7 {1,number,integer} / {2,number,integer}: {3}" }, { "FONTPANE.ALIGNMENT", "\u4F4D\u7F6E\u63C3\u3048" }, { "SHUTTLE.REORDER_DOWN", "\u9078\u629E\u3092\u4E0B\u3078\u79FB\u52D5" }, { "FONTPANE.UNDERLINE", "\u4E0B\u7DDA" }, { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" }, { "COLORCHOOSER.GREEN_DESCRIPTION", "\u7DD1" }, { "COLORCHOOSER.TITLE", "\u30AB\u30E9\u30FC\u9078\u629E" }, { "FONTPANE.FONT", "\u30D5\u30A9\u30F3\u30C8(&F):" }, { 
        "WIZARD.FINISH", "\u7D42\u4E86(&F)" }, { "FONTPANE.JUSTIFY_TOP", "\u4E0A" }, { "COLORCHOOSER.SAT_DESCRIPTION", "\u5F69\u5EA6" }, { "COLORPALETTE.NO_COLOR", "\u30AB\u30E9\u30FC\u306A\u3057" }, { "FONTPANE.EXAMPLE", "\u30D7\u30EC\u30D3\u30E5\u30FC:" }, { "FONTPANE.EXPANDED", "\u30A8\u30AD\u30B9\u30D1\u30F3\u30C9" }, { "SHUTTLE.COPY_ALL", "\u3059\u3079\u3066\u30B3\u30D4\u30FC" }, { "COLORCHOOSER.LUM_DESCRIPTION", "\u8F1D\u5EA6" }, { "FONTPANE.STRIKETHRU", "\u53D6\u6D88\u3057\u7DDA" }, { "FONTPANE.JUSTIFY_RIGHT", 
        "\u53F3" }, { "WIZARD.TITLE_WELCOME", "{0} - \u3088\u3046\u3053\u305D" }, { "COLORCHOOSER.YELLOW_LABEL", "&Y:" }, { "COLORCHOOSER.HUE_LABEL", "\u8272\u76F8(&H):" }, { "FONTPANE.WIDTH", "\u9593\u9694\u8ABF\u6574(&P)" }, { "WIZARD.APPLY", "\u9069\u7528(&A)" }, { "COLORCHOICE.NO_COLOR", "\u900F\u660E(&T)" }, { "COLORCHOOSER.SELECTED_COLOR", "\u9078\u629E\u3057\u305F\u30AB\u30E9\u30FC:" }, { "FONTPANE.TEXT_COLOR", "\u30C6\u30AD\u30B9\u30C8(&T):" }, { "SHUTTLE.MOVE", "\u79FB\u52D5" }, { "CANCEL", "\u53D6\u6D88" }, { "COLORCHOOSER.SAT_LABEL", 
        "\u5F69\u5EA6(&S):" }, { "WIZARD.PREV", "\u623B\u308B(&B)" }, { "PIVOT.MENU_PIVOT", "\u30D4\u30DC\u30C3\u30C8\u5BFE\u8C61" }, { "COLORCHOOSER.RED_DESCRIPTION", "\u8D64" }, { "COLORCHOOSER.YELLOW_DESCRIPTION", "\u9EC4" }, { "COLORCHOOSER.MAGENTA_LABEL", "&M:" }, { "COLORCHOOSER.COLOR_NAME", "\u30AB\u30E9\u30FC\u540D(&N):" }, { "SHUTTLE.REMOVE", "\u524A\u9664" }, { "FONTPANE.JUSTIFY_BOTTOM", "\u4E0B" }, { "FONTPANE.BOLD", "\u30DC\u30FC\u30EB\u30C9" }, { "FONTPANE.BACKGROUND_COLOR", "\u80CC\u666F(&B):" }, { 
        "FONTPANE.NORMAL", "\u6A19\u6E96" }, { "PAGEITEM.SELECT_LABEL", "{0}\u306E\u5024\u3092\u9078\u629E(&V):" }, { "SHUTTLE.MOVE_ALL", "\u3059\u3079\u3066\u79FB\u52D5" }, { "WIZARD.HELP", "\u30D8\u30EB\u30D7(&H)" }, { "FONTPANE.SUBSCRIPT", "\u4E0B\u4ED8\u304D" }, { "COLORPALETTE.AVAILABLE_COLORS", "\u4F7F\u7528\u53EF\u80FD\u306A\u30AB\u30E9\u30FC(&C)" }, { "OK", "OK" }, { "COLORCHOOSER.ORIGINAL_COLOR", "\u5143\u306E\u30AB\u30E9\u30FC:" }, { "COLORCHOICE.EDIT_COLOR", "\u7DE8\u96C6(&E)..." }, 
        { "FONTPANE.JUSTIFY_LEFT", "\u5DE6" }, { "FONTDIALOG.TITLE", "\u30D5\u30A9\u30F3\u30C8\u9078\u629E" }, { "COLORPALETTE.TOOLTIP", "\u8D64: {0,number,integer},\u7DD1: {1,number,integer},\u9752: {2,number,integer}" }, { "WIZARD.CANCEL", "\u53D6\u6D88" }, { "COLORPALETTE.CUSTOM_COLORS", "\u30AB\u30B9\u30BF\u30E0\u30FB\u30AB\u30E9\u30FC(&U)" }, { "COLORCHOOSER.MAGENTA_DESCRIPTION", "\u30DE\u30B8\u30A7\u30F3\u30C0" }, { "FONTPANE.SEMI_EXPANDED", "\u30BB\u30DF\u30FB\u30A8\u30AD\u30B9\u30D1\u30F3\u30C9" }, 
        { "FONTPANE.SUPERSCRIPT", "\u4E0A\u4ED8\u304D" }, { "PIVOT.MENU_PAGING", "\u30DA\u30FC\u30B8\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8" }, { "WIZARD.NEXT", "\u6B21\u3078(&N)" }, { "SHUTTLE.REORDER_UP", "\u9078\u629E\u3092\u4E0A\u3078\u79FB\u52D5" }, { "COLORCHOOSER.CYAN_DESCRIPTION", "\u30B7\u30A2\u30F3" }, { "FONTPANE.SHOW_ACTUAL", "\u5B9F\u969B\u306E\u30D5\u30A9\u30F3\u30C8\u30FB\u30B5\u30A4\u30BA(&A)" }, { "COLORCHOOSER.RED_LABEL", "&R:" }, { "COLORCHOOSER.CYAN_LABEL", "&C:" }, { 
        "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "\u660E\u5EA6" }, { "HELP", "\u30D8\u30EB\u30D7(&H)" }, { "PIVOT.MENU_LEVEL", "\u30EC\u30D9\u30EB{0}" }, { "COLORCHOOSER.LUM_LABEL", "\u8F1D\u5EA6(&L):" }, { "WIZARD.WELCOME", "\u3088\u3046\u3053\u305D" }, { "FONTPANE.COLOR", "\u8272" } };
}
