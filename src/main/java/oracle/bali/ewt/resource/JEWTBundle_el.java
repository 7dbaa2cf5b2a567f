/*
 * Supplies the Greek-locale text for this package's resource keys through the standard
 * ListResourceBundle mechanism, and the "el" suffix is what lets ResourceBundle.getBundle choose
 * this class for that language. The inherited lookup code calls getContents, which hands over the
 * static contents table of key/value rows. Keys are grouped by a dotted prefix such as WIZARD,
 * COLORCHOOSER or FONTPANE, and three keys (OK, CANCEL, HELP) have no prefix. Some values are
 * patterns with numbered placeholders such as {0} or {1,number,integer}, written in
 * java.text.MessageFormat syntax, so callers must pass their arguments in that index order, and
 * any edited value must keep every placeholder index it uses. Keys not listed here are resolved
 * through the bundle's parent chain by ResourceBundle.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * This is a resource bundle for JEWT text.
 **/
public class JEWTBundle_el extends ListResourceBundle
{
  // Returns the object data for the bundle
  public Object[][] getContents()
  {
    // Returns the static table itself, not a new array, each time it is called. ListResourceBundle
    // reads it once, when its lookup map is first needed, and copies every row into that map. Each
    // key is cast to String and each row is checked for nulls while the map is built, so a
    // non-String key throws ClassCastException and a null key or value throws
    // NullPointerException. If a key appeared in two rows, the later row would replace the earlier
    // one, and the order of rows has no other effect on lookup. Characters such as '&' and braces
    // are returned exactly as written, because this class does not process the text.
    return contents;
  }

  // list of key/value strings for the resource bundle
  static final Object[][] contents = {
    { "WIZARD.TITLE_FINISH", "{0} - \u03a4\u03ad\u03bb\u03bf\u03c2" },
    { "COLORCHOOSER.COLOR_SELECTOR", "\u039b\u03b5\u03b9\u03c4\u03bf\u03c5\u03c1\u03b3\u03af\u03b1 \u03b5\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae\u03c2 \u03c7\u03c1\u03c9\u03bc\u03ac\u03c4\u03c9\u03bd:" },
    { "PAGEITEM.SELECT_DIALOG_TITLE", "\u0395\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae \u03c4\u03b9\u03bc\u03ae\u03c2" },
    { "FONTPANE.SIZE", "&\u039c\u03ad\u03b3\u03b5\u03b8\u03bf\u03c2:" },
    { "PIVOT.MENU_SWAP", "\u0391\u03bd\u03c4\u03b1\u03bb\u03bb\u03b1\u03b3\u03ae \u03bc\u03b5" },
    { "WIZARD.TITLE_DASH", "{0} - {1}" },
    { "FONTPANE.SEMI_CONDENSED", "\u039c\u03b5\u03c1\u03b9\u03ba\u03ce\u03c2 \u03c3\u03c5\u03bc\u03c0\u03c5\u03ba\u03bd\u03c9\u03bc\u03ad\u03bd\u03b7" },
    { "FONTPANE.JUSTIFY_END", "\u03a4\u03ad\u03bb\u03bf\u03c2" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "\u039b\u03b1&\u03bc\u03c0\u03c1\u03cc\u03c4\u03b7\u03c4\u03b1:" },
    { "COLORPALETTE.COLOR_NAME", "\u038c\u03bd\u03bf\u03bc\u03b1 \u03c7\u03c1\u03ce\u03bc\u03b1\u03c4\u03bf\u03c2:" },
    { "PIVOT.MENU_AFTER", "\u039c\u03b5\u03c4\u03ac {0} " },
    { "FONTPANE.CONDENSED", "\u03a3\u03c5\u03bc\u03c0\u03c5\u03ba\u03bd\u03c9\u03bc\u03ad\u03bd\u03b7" },
    { "FONTPANE.BORDER_COLOR", "&\u03a0\u03b5\u03c1\u03af\u03b3\u03c1\u03b1\u03bc\u03bc\u03b1:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "\u0391\u03c0\u03cc\u03c7\u03c1\u03c9\u03c3\u03b7" },
    { "SHUTTLE.REMOVE_ALL", "\u0394\u03b9\u03b1\u03b3\u03c1\u03b1\u03c6\u03ae \u03cc\u03bb\u03c9\u03bd" },
    { "FONTPANE.JUSTIFY_MIDDLE", "\u039a\u03ad\u03bd\u03c4\u03c1\u03bf" },
    { "FONTPANE.JUSTIFY_START", "\u0391\u03c1\u03c7\u03ae" },
    { "FONTPANE.JUSTIFY_CENTER", "\u039a\u03ad\u03bd\u03c4\u03c1\u03bf" },
    { "COLORCHOOSER.HTML_LABEL", "&\u0394\u03b5\u03ba\u03b1\u03b5\u03be\u03b1\u03b4\u03b9\u03ba\u03ae \u03bc\u03bf\u03c1\u03c6\u03ae HTML:" },
    { "SHUTTLE.COPY", "\u0391\u03bd\u03c4\u03b9\u03b3\u03c1\u03b1\u03c6\u03ae" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "WIZARD.SHOW_AGAIN_TEXT", "\u0395&\u03bc\u03c6\u03ac\u03bd\u03b9\u03c3\u03b7 \u03b1\u03c5\u03c4\u03ae\u03c2 \u03c4\u03b7\u03c2 \u03c3\u03b5\u03bb\u03af\u03b4\u03b1\u03c2 \u03c4\u03b7\u03bd \u03b5\u03c0\u03cc\u03bc\u03b5\u03bd\u03b7 \u03c6\u03bf\u03c1\u03ac" },
    { "PIVOT.MENU_BEFORE", "\u03a0\u03c1\u03b9\u03bd {0} " },
    { "PIVOT.MENU_ROW", "\u0395\u03c0\u03b9\u03ba\u03b5\u03c6\u03b1\u03bb\u03af\u03b4\u03b1 \u03b3\u03c1\u03b1\u03bc\u03bc\u03ae\u03c2" },
    { "PIVOT.MENU_COLUMN", "\u0395\u03c0\u03b9\u03ba\u03b5\u03c6\u03b1\u03bb\u03af\u03b4\u03b1 \u03c3\u03c4\u03ae\u03bb\u03b7\u03c2" },
    { "FONTPANE.JUSTIFY_FULL", "\u03a0\u03bb\u03ae\u03c1\u03b7\u03c2 \u03c3\u03c4\u03bf\u03af\u03c7\u03b9\u03c3\u03b7" },
    { "FONTPANE.STYLE", "\u03a3\u03c4\u03c5\u03bb:" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "\u039c\u03c0\u03bb\u03b5" },
    { "COLORPALETTE.EDIT_COLOR", "&\u0395\u03c0\u03b5\u03be\u03b5\u03c1\u03b3\u03b1\u03c3\u03af\u03b1 \u03c0\u03c1\u03bf\u03c3\u03b1\u03c1\u03bc\u03bf\u03c3\u03bc\u03ad\u03bd\u03bf\u03c5 \u03c7\u03c1\u03ce\u03bc\u03b1\u03c4\u03bf\u03c2..." },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "\u0395\u03c0\u03b5\u03be\u03b5\u03c1\u03b3\u03b1\u03c3\u03af\u03b1 \u03c0\u03b1\u03bb\u03ad\u03c4\u03b1\u03c2 \u03c7\u03c1\u03c9\u03bc\u03ac\u03c4\u03c9\u03bd" },
    { "FONTPANE.ITALIC", "\u03a0\u03bb\u03ac\u03b3\u03b9\u03b1" },
    { "WIZARD.TITLE_OTHER", "{0} - \u0392\u03ae\u03bc\u03b1 {1,number,integer} \u03b1\u03c0\u03cc {2,number,integer}: {3}" },
    { "FONTPANE.ALIGNMENT", "\u03a3\u03c4\u03bf\u03af\u03c7\u03b9\u03c3\u03b7" },
    { "SHUTTLE.REORDER_DOWN", "\u039c\u03b5\u03c4\u03b1\u03ba\u03af\u03bd\u03b7\u03c3\u03b7 \u03b5\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae\u03c2 \u03c0\u03c1\u03bf\u03c2 \u03c4\u03b1 \u03ba\u03ac\u03c4\u03c9" },
    { "FONTPANE.UNDERLINE", "\u03a5\u03c0\u03bf\u03b3\u03c1\u03ac\u03bc\u03bc\u03b9\u03c3\u03b7" },
    { "FONTPANE.EXAMPLE_TEXT", "\u0391\u03b1\u03b1 \u0392\u03b2\u03b2 \u0393\u03b3\u03b3" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "\u03a0\u03c1\u03ac\u03c3\u03b9\u03bd\u03bf" },
    { "COLORCHOOSER.TITLE", "\u0395\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae \u03c7\u03c1\u03ce\u03bc\u03b1\u03c4\u03bf\u03c2" },
    { "FONTPANE.FONT", "&\u0393\u03c1\u03b1\u03bc\u03bc\u03b1\u03c4\u03bf\u03c3\u03b5\u03b9\u03c1\u03ac:" },
    { "WIZARD.FINISH", "&\u03a4\u03ad\u03bb\u03bf\u03c2" },
    { "FONTPANE.JUSTIFY_TOP", "\u0395\u03c0\u03ac\u03bd\u03c9" },
    { "COLORCHOOSER.SAT_DESCRIPTION", "\u039a\u03bf\u03c1\u03b5\u03c3\u03bc\u03cc\u03c2" },
    { "COLORPALETTE.NO_COLOR", "\u03a7\u03c9\u03c1\u03af\u03c2 \u03c7\u03c1\u03ce\u03bc\u03b1" },
    { "FONTPANE.EXAMPLE", "\u03a0\u03b1\u03c1\u03ac\u03b4\u03b5\u03b9\u03b3\u03bc\u03b1:" },
    { "FONTPANE.EXPANDED", "\u0395\u03ba\u03c4\u03b5\u03c4\u03b1\u03bc\u03ad\u03bd\u03b7" },
    { "SHUTTLE.COPY_ALL", "\u0391\u03bd\u03c4\u03b9\u03b3\u03c1\u03b1\u03c6\u03ae \u03cc\u03bb\u03c9\u03bd" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "\u03a6\u03c9\u03c4\u03b5\u03b9\u03bd\u03cc\u03c4\u03b7\u03c4\u03b1" },
    { "FONTPANE.STRIKETHRU", "\u03a3\u03ae\u03bc\u03b1\u03bd\u03c3\u03b7 \u03b4\u03b9\u03b1\u03b3\u03c1\u03b1\u03c6\u03ae\u03c2" },
    { "FONTPANE.JUSTIFY_RIGHT", "\u0394\u03b5\u03be\u03b9\u03ac" },
    { "WIZARD.TITLE_WELCOME", "{0} - \u039a\u03b1\u03bb\u03ce\u03c2 \u03ae\u03bb\u03b8\u03b1\u03c4\u03b5" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORCHOOSER.HUE_LABEL", "&\u0391\u03c0\u03cc\u03c7\u03c1\u03c9\u03c3\u03b7:" },
    { "FONTPANE.WIDTH", "&\u0391\u03c0\u03cc\u03c3\u03c4\u03b1\u03c3\u03b7" },
    { "WIZARD.APPLY", "&\u0395\u03c6\u03b1\u03c1\u03bc\u03bf\u03b3\u03ae" },
    { "COLORCHOICE.NO_COLOR", "&\u0394\u03b9\u03b1\u03c6\u03b1\u03bd\u03ad\u03c2" },
    { "COLORCHOOSER.SELECTED_COLOR", "\u0395\u03c0\u03b9\u03bb\u03b5\u03b3\u03bc\u03ad\u03bd\u03bf \u03c7\u03c1\u03ce\u03bc\u03b1:" },
    { "FONTPANE.TEXT_COLOR", "&\u039a\u03b5\u03af\u03bc\u03b5\u03bd\u03bf:" },
    { "SHUTTLE.MOVE", "\u039c\u03b5\u03c4\u03b1\u03ba\u03af\u03bd\u03b7\u03c3\u03b7" },
    { "CANCEL", "\u0386\u03ba\u03c5\u03c1\u03bf" },
    { "COLORCHOOSER.SAT_LABEL", "&\u039a\u03bf\u03c1\u03b5\u03c3\u03bc\u03cc\u03c2:" },
    { "WIZARD.PREV", "&\u03a0\u03c1\u03bf\u03b7\u03b3\u03bf\u03cd\u03bc\u03b5\u03bd\u03bf" },
    { "PIVOT.MENU_PIVOT", "\u03a0\u03b5\u03c1\u03b9\u03c3\u03c4\u03c1\u03bf\u03c6\u03ae \u03c0\u03c1\u03bf\u03c2" },
    { "COLORCHOOSER.RED_DESCRIPTION", "\u039a\u03cc\u03ba\u03ba\u03b9\u03bd\u03bf" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "\u039a\u03af\u03c4\u03c1\u03b9\u03bd\u03bf" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORCHOOSER.COLOR_NAME", "\u038c&\u03bd\u03bf\u03bc\u03b1 \u03b1\u03c1\u03c7\u03b5\u03af\u03bf\u03c5:" },
    { "SHUTTLE.REMOVE", "\u0391\u03c6\u03b1\u03af\u03c1\u03b5\u03c3\u03b7" },
    { "FONTPANE.JUSTIFY_BOTTOM", "\u039a\u03ac\u03c4\u03c9" },
    { "FONTPANE.BOLD", "\u0388\u03bd\u03c4\u03bf\u03bd\u03b1" },
    { "FONTPANE.BACKGROUND_COLOR", "&\u03a6\u03cc\u03bd\u03c4\u03bf:" },
    { "FONTPANE.NORMAL", "\u039a\u03b1\u03bd\u03bf\u03bd\u03b9\u03ba\u03ae" },
    { "PAGEITEM.SELECT_LABEL", "\u0395\u03c0\u03b9\u03bb\u03ad\u03be\u03c4\u03b5 \u03bc\u03b9\u03b1 &\u03c4\u03b9\u03bc\u03ae \u03b3\u03b9\u03b1 {0}:" },
    { "SHUTTLE.MOVE_ALL", "\u039c\u03b5\u03c4\u03b1\u03ba\u03af\u03bd\u03b7\u03c3\u03b7 \u03cc\u03bb\u03c9\u03bd" },
    { "WIZARD.HELP", "&\u0392\u03bf\u03ae\u03b8\u03b5\u03b9\u03b1" },
    { "FONTPANE.SUBSCRIPT", "\u0394\u03b5\u03af\u03ba\u03c4\u03b7\u03c2" },
    { "COLORPALETTE.AVAILABLE_COLORS", "\u0394\u03b9\u03b1\u03b8\u03ad\u03c3\u03b9\u03bc\u03b1 &\u03c7\u03c1\u03ce\u03bc\u03b1\u03c4\u03b1" },
    { "OK", "\u039f\u039a" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "\u0391\u03c1\u03c7\u03b9\u03ba\u03cc \u03c7\u03c1\u03ce\u03bc\u03b1:" },
    { "COLORCHOICE.EDIT_COLOR", "&\u0395\u03c0\u03b5\u03be\u03b5\u03c1\u03b3\u03b1\u03c3\u03af\u03b1..." },
    { "FONTPANE.JUSTIFY_LEFT", "\u0391\u03c1\u03b9\u03c3\u03c4\u03b5\u03c1\u03ac" },
    { "FONTDIALOG.TITLE", "\u0395\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae \u03b3\u03c1\u03b1\u03bc\u03bc\u03b1\u03c4\u03bf\u03c3\u03b5\u03b9\u03c1\u03ac\u03c2" },
    { "COLORPALETTE.TOOLTIP", "\u039a\u03cc\u03ba\u03ba\u03b9\u03bd\u03bf: {0,number,integer}, \u03a0\u03c1\u03ac\u03c3\u03b9\u03bd\u03bf: {1,number,integer}, \u039c\u03c0\u03bb\u03b5: {2,number,integer}" },
    { "WIZARD.CANCEL", "\u0386\u03ba\u03c5\u03c1\u03bf" },
    { "COLORPALETTE.CUSTOM_COLORS", "\u03a0&\u03c1\u03bf\u03c3\u03b1\u03c1\u03bc\u03bf\u03c3\u03bc\u03ad\u03bd\u03b1 \u03c7\u03c1\u03ce\u03bc\u03b1\u03c4\u03b1" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "\u03a6\u03bf\u03cd\u03be\u03b9\u03b1" },
    { "FONTPANE.SEMI_EXPANDED", "\u039c\u03b5\u03c1\u03b9\u03ba\u03ce\u03c2 \u03b5\u03ba\u03c4\u03b5\u03c4\u03b1\u03bc\u03ad\u03bd\u03b7" },
    { "FONTPANE.SUPERSCRIPT", "\u0395\u03ba\u03b8\u03ad\u03c4\u03b7\u03c2" },
    { "PIVOT.MENU_PAGING", "\u03a3\u03c5\u03c3\u03c4\u03b1\u03c4\u03b9\u03ba\u03cc \u03c3\u03c4\u03bf\u03b9\u03c7\u03b5\u03af\u03bf \u03c3\u03b5\u03bb\u03b9\u03b4\u03bf\u03c0\u03bf\u03af\u03b7\u03c3\u03b7\u03c2" },
    { "WIZARD.NEXT", "&\u0395\u03c0\u03cc\u03bc\u03b5\u03bd\u03bf" },
    { "SHUTTLE.REORDER_UP", "\u039c\u03b5\u03c4\u03b1\u03ba\u03af\u03bd\u03b7\u03c3\u03b7 \u03b5\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae\u03c2 \u03c0\u03c1\u03bf\u03c2 \u03c4\u03b1 \u03b5\u03c0\u03ac\u03bd\u03c9" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "\u039a\u03c5\u03b1\u03bd\u03cc" },
    { "FONTPANE.SHOW_ACTUAL", "&\u03a0\u03c1\u03b1\u03b3\u03bc\u03b1\u03c4\u03b9\u03ba\u03cc \u03bc\u03ad\u03b3\u03b5\u03b8\u03bf\u03c2 \u03b3\u03c1\u03b1\u03bc\u03bc\u03b1\u03c4\u03bf\u03c3\u03b5\u03b9\u03c1\u03ac\u03c2" },
    { "COLORCHOOSER.RED_LABEL", "&R:" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "\u039b\u03b1\u03bc\u03c0\u03c1\u03cc\u03c4\u03b7\u03c4\u03b1" },
    { "HELP", "&\u0392\u03bf\u03ae\u03b8\u03b5\u03b9\u03b1" },
    { "PIVOT.MENU_LEVEL", "\u0395\u03c0\u03af\u03c0\u03b5\u03b4\u03bf {0}" },
    { "COLORCHOOSER.LUM_LABEL", "&\u03a6\u03c9\u03c4\u03b5\u03b9\u03bd\u03cc\u03c4\u03b7\u03c4\u03b1:" },
    { "WIZARD.WELCOME", "\u039a\u03b1\u03bb\u03ce\u03c2 \u03ae\u03bb\u03b8\u03b1\u03c4\u03b5" },
    { "FONTPANE.COLOR", "\u03a7\u03c1\u03ce\u03bc\u03b1" },
  };

}
