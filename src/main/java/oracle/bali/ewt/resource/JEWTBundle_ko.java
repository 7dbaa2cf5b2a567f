/*
 * Supplies Korean text for the same kind of UI components as a fixed key/value table.
 * ResourceBundle.getBundle picks this class for the JEWTBundle base name when the requested locale
 * is Korean and builds it with the no-argument constructor. ListResourceBundle pulls the pairs out
 * through getContents once and serves getString from its own map from then on. Values are either
 * plain labels or MessageFormat patterns that callers fill with positional arguments.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Lookups that miss this table continue up the parent chain ResourceBundle sets up; a key found
 * nowhere ends in MissingResourceException.
 */
public class JEWTBundle_ko extends ListResourceBundle
{

  /**
   * Reflective creation by ResourceBundle.getBundle needs this exact public, argument-free form.
   */
  public JEWTBundle_ko()
  {
  }

  /**
   * Called by ListResourceBundle the first time any key is requested; its result seeds the
   * bundle's internal lookup map.
   */
  public Object[][] getContents()
  {
    // Returns the single static table rather than a fresh array per call.
    return contents;
  }

  /**
   * Rows are {key, value} pairs; their order is irrelevant to lookup, a duplicated key ends up
   * with the later row's value, and any null entry breaks loading with NullPointerException.
   * Unlike the Japanese table, WIZARD.TITLE_OTHER puts no spaces around the slash: ("Setup", 2, 5,
   * "Options") gives a title beginning "Setup - " and ending "2/5: Options". COLORPALETTE.TOOLTIP
   * separates its three integer slots with a comma and a space, and places R, G and B in
   * parentheses before each colon. PIVOT.MENU_LEVEL puts its {0} slot first, so the level argument
   * appears before the word. Ampersand-letter pairs such as "(&F)" are literal text and should
   * survive edits.
   */
  static final Object contents[][] = { { "WIZARD.TITLE_FINISH", "{0} - \uC644\uB8CC" }, { "COLORCHOOSER.COLOR_SELECTOR", "\uC0C9\uC0C1 \uC120\uD0DD\uAE30:" }, { "PAGEITEM.SELECT_DIALOG_TITLE", "\uAC12 \uC120\uD0DD" }, { "FONTPANE.SIZE", "\uD06C\uAE30(&S):" }, { "PIVOT.MENU_SWAP", "\uAD50\uCCB4 \uBC29\uBC95" }, { "WIZARD.TITLE_DASH", "{0} - {1}" }, { "FONTPANE.SEMI_CONDENSED", "\uBC18 \uC881\uAC8C" }, { "FONTPANE.JUSTIFY_END", "\uB05D" }, { "COLORCHOOSER.BRIGHTNESS_LABEL", "\uBA85\uB3C4(&I):" }, { "COLORPALETTE.COLOR_NAME", "\uC0C9\uC0C1 \uC774\uB984:" }, { "PIVOT.MENU_AFTER", 
        "{0} \uB2E4\uC74C" }, { "FONTPANE.CONDENSED", "\uC881\uAC8C" }, { "FONTPANE.BORDER_COLOR", "\uAD18\uC120(&R):" }, { "COLORCHOOSER.HUE_DESCRIPTION", "\uC0C9\uC870" }, { "SHUTTLE.REMOVE_ALL", "\uBAA8\uB450 \uC81C\uAC70" }, { "FONTPANE.JUSTIFY_MIDDLE", "\uAC00\uC6B4\uB370" }, { "FONTPANE.JUSTIFY_START", "\uC2DC\uC791" }, { "FONTPANE.JUSTIFY_CENTER", "\uAC00\uC6B4\uB370" }, { "COLORCHOOSER.HTML_LABEL", "HTML 16\uC9C4\uC218(&X):" }, { "SHUTTLE.COPY", "\uBCF5\uC0AC" }, { "COLORCHOOSER.BLUE_LABEL", "&B:" }, { "WIZARD.SHOW_AGAIN_TEXT", 
        "\uB2E4\uC74C\uC5D0 \uC774 \uD398\uC774\uC9C0 \uD45C\uC2DC(&S)" }, { "PIVOT.MENU_BEFORE", "{0} \uC774\uC804" }, { "PIVOT.MENU_ROW", "\uD589 \uBA38\uB9AC\uAE00" }, { "PIVOT.MENU_COLUMN", "\uC5F4 \uBA38\uB9AC\uAE00" }, { "FONTPANE.JUSTIFY_FULL", "\uC591\uCABD \uB9DE\uCDA4" }, { "FONTPANE.STYLE", "\uC2A4\uD0C0\uC77C:" }, { "COLORCHOOSER.GREEN_LABEL", "&G:" }, { "COLORCHOOSER.BLUE_DESCRIPTION", "\uD30C\uB791" }, { "COLORPALETTE.EDIT_COLOR", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC0C9\uC0C1 \uD3B8\uC9D1(&E)..." }, 
        { "COLORPALETTE.COLOR_PALETTE_TITLE", "\uC0C9\uC0C1 \uD314\uB808\uD2B8 \uD3B8\uC9D1\uAE30" }, { "FONTPANE.ITALIC", "\uAE30\uC6B8\uC784\uAF34" }, { "WIZARD.TITLE_OTHER", "{0} - \uB2E8\uACC4 {1,number,integer}/{2,number,integer}: {3}" }, { "FONTPANE.ALIGNMENT", "\uB9DE\uCDA4" }, { "SHUTTLE.REORDER_DOWN", "\uC120\uD0DD \uC0AC\uD56D \uC544\uB798\uB85C \uC774\uB3D9" }, { "FONTPANE.UNDERLINE", "\uBC11\uC904" }, { "FONTPANE.EXAMPLE_TEXT", "\uAC00\uB098\uB2E4 Aaa Bbb Ccc" }, { "COLORCHOOSER.GREEN_DESCRIPTION", "\uB179\uC0C9" }, { "COLORCHOOSER.TITLE", "\uC0C9\uC0C1 \uC120\uD0DD\uAE30" }, { 
        "FONTPANE.FONT", "\uAE00\uAF34(&F):" }, { "WIZARD.FINISH", "\uC644\uB8CC(&F)" }, { "FONTPANE.JUSTIFY_TOP", "\uC704\uCABD" }, { "COLORCHOOSER.SAT_DESCRIPTION", "\uCC44\uB3C4" }, { "COLORPALETTE.NO_COLOR", "\uC0C9\uC0C1 \uC5C6\uC74C" }, { "FONTPANE.EXAMPLE", "\uC608\uC81C:" }, { "FONTPANE.EXPANDED", "\uB113\uAC8C" }, { "SHUTTLE.COPY_ALL", "\uBAA8\uB450 \uBCF5\uC0AC" }, { "COLORCHOOSER.LUM_DESCRIPTION", "\uBC1D\uAE30" }, { "FONTPANE.STRIKETHRU", "\uCDE8\uC18C\uC120" }, { "FONTPANE.JUSTIFY_RIGHT", 
        "\uC624\uB978\uCABD" }, { "WIZARD.TITLE_WELCOME", "{0} - \uC2DC\uC791" }, { "COLORCHOOSER.YELLOW_LABEL", "&Y:" }, { "COLORCHOOSER.HUE_LABEL", "\uC0C9\uC870(&H):" }, { "FONTPANE.WIDTH", "\uAC04\uACA9(&P)" }, { "WIZARD.APPLY", "\uC801\uC6A9(&A)" }, { "COLORCHOICE.NO_COLOR", "\uD22C\uBA85\uD558\uAC8C(&T)" }, { "COLORCHOOSER.SELECTED_COLOR", "\uC120\uD0DD\uD55C \uC0C9\uC0C1:" }, { "FONTPANE.TEXT_COLOR", "\uD14D\uC2A4\uD2B8(&T):" }, { "SHUTTLE.MOVE", "\uC774\uB3D9" }, { "CANCEL", "\uCDE8\uC18C" }, { "COLORCHOOSER.SAT_LABEL", 
        "\uCC44\uB3C4(&S):" }, { "WIZARD.PREV", "\uB4A4\uB85C(&B)" }, { "PIVOT.MENU_PIVOT", "\uD53C\uBC97 \uB300\uC0C1" }, { "COLORCHOOSER.RED_DESCRIPTION", "\uBE68\uAC15" }, { "COLORCHOOSER.YELLOW_DESCRIPTION", "\uB178\uB791" }, { "COLORCHOOSER.MAGENTA_LABEL", "&M:" }, { "COLORCHOOSER.COLOR_NAME", "\uC0C9\uC0C1 \uC774\uB984(&N):" }, { "SHUTTLE.REMOVE", "\uC81C\uAC70" }, { "FONTPANE.JUSTIFY_BOTTOM", "\uC544\uB798\uCABD" }, { "FONTPANE.BOLD", "\uAD75\uAC8C" }, { "FONTPANE.BACKGROUND_COLOR", "\uBC30\uACBD(&B):" }, { 
        "FONTPANE.NORMAL", "\uBCF4\uD1B5" }, { "PAGEITEM.SELECT_LABEL", "{0}\uC5D0 \uB300\uD55C \uAC12 \uC120\uD0DD(&V):" }, { "SHUTTLE.MOVE_ALL", "\uBAA8\uB450 \uC774\uB3D9" }, { "WIZARD.HELP", "\uB3C4\uC6C0\uB9D0(&H)" }, { "FONTPANE.SUBSCRIPT", "\uC544\uB798\uCCA8\uC790" }, { "COLORPALETTE.AVAILABLE_COLORS", "\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uC0C9\uC0C1(&C)" }, { "OK", "\uD655\uC778" }, { "COLORCHOOSER.ORIGINAL_COLOR", "\uC6D0\uB798 \uC0C9\uC0C1:" }, { "COLORCHOICE.EDIT_COLOR", "\uD3B8\uC9D1(&E)..." }, 
        { "FONTPANE.JUSTIFY_LEFT", "\uC67C\uCABD" }, { "FONTDIALOG.TITLE", "\uAE00\uAF34 \uC120\uD0DD\uAE30" }, { "COLORPALETTE.TOOLTIP", "\uBE68\uAC15(R): {0,number,integer}, \uB179\uC0C9(G): {1,number,integer}, \uD30C\uB791(B): {2,number,integer}" }, { "WIZARD.CANCEL", "\uCDE8\uC18C" }, { "COLORPALETTE.CUSTOM_COLORS", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC0C9\uC0C1(&U)" }, { "COLORCHOOSER.MAGENTA_DESCRIPTION", "\uC9C4\uD64D" }, { "FONTPANE.SEMI_EXPANDED", "\uBC18 \uB113\uAC8C" }, { "FONTPANE.SUPERSCRIPT", 
        "\uC704\uCCA8\uC790" }, { "PIVOT.MENU_PAGING", "\uD398\uC774\uC9D5 \uAD6C\uC131 \uC694\uC18C" }, { "WIZARD.NEXT", "\uB2E4\uC74C(&N)" }, { "SHUTTLE.REORDER_UP", "\uC120\uD0DD \uC0AC\uD56D \uC704\uB85C \uC774\uB3D9" }, { "COLORCHOOSER.CYAN_DESCRIPTION", "\uCCAD\uB85D" }, { "FONTPANE.SHOW_ACTUAL", "\uC2E4\uC81C \uAE00\uAF34 \uD06C\uAE30(&A)" }, { "COLORCHOOSER.RED_LABEL", "&R:" }, { "COLORCHOOSER.CYAN_LABEL", "&C:" }, { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "\uBA85\uB3C4" }, { "HELP", "\uB3C4\uC6C0\uB9D0(&H)" }, { 
        "PIVOT.MENU_LEVEL", "{0} \uB808\uBCA8" }, { "COLORCHOOSER.LUM_LABEL", "\uBC1D\uAE30(&L):" }, { "WIZARD.WELCOME", "\uC2DC\uC791" }, { "FONTPANE.COLOR", "\uC0C9\uC0C1" } };
}
