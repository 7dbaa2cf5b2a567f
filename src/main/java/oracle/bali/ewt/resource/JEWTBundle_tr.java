/*
 * Supplies the Turkish-language texts for the JEWTBundle family as a fixed table of key/value
 * pairs, which the standard ResourceBundle machinery picks up when a "tr" locale is requested. The
 * static contents array holds every pair, and getContents hands it to ListResourceBundle.
 * ListResourceBundle turns the array into its own lookup map the first time a key is asked for and
 * answers all later lookups from that map. Keys that are not in this table are looked up in a less
 * specific bundle of the same family, if one is found.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * OracleJEWT resource bundle for "tr" locale.
 */
public class JEWTBundle_tr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this, not application code. The base class reads the returned rows
   * once per bundle instance to build its lookup table, so edits to the array after that first
   * lookup are not seen by that instance.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // sees the same rows and any caller must treat the result as read-only.
    return contents;
  }

  static final Object[][] contents =
  {
    {"WIZARD.TITLE_FINISH", "{0} - Bitir"},
    {"COLORCHOOSER.COLOR_SELECTOR", "Renk Se\u00e7ici:"},
    {"PAGEITEM.SELECT_DIALOG_TITLE", "De\u011fer se\u00e7"},
    {"FONTPANE.SIZE", "&Boyut:"},
    {"PIVOT.MENU_SWAP", "Takas Et"},
    {"WIZARD.TITLE_DASH", "{0} - {1}"},
    {"FONTPANE.SEMI_CONDENSED", "Yar\u0131 Daralt\u0131lm\u0131\u015f"},
    {"FONTPANE.JUSTIFY_END", "Son"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "&Par:"},
    {"COLORPALETTE.COLOR_NAME", "Renk Ad\u0131:"},
    {"PIVOT.MENU_AFTER", "Sonra {0}"},
    {"FONTPANE.CONDENSED", "Daralt\u0131lm\u0131\u015f"},
    {"FONTPANE.BORDER_COLOR", "&S\u0131n\u0131r:"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "Renk Tonu"},
    {"SHUTTLE.REMOVE_ALL", "T\u00fcm\u00fcn\u00fc Kald\u0131r"},
    {"FONTPANE.JUSTIFY_MIDDLE", "Orta"},
    {"FONTPANE.JUSTIFY_START", "Ba\u015flang\u0131\u00e7"},
    {"FONTPANE.JUSTIFY_CENTER", "Orta"},
    {"COLORCHOOSER.HTML_LABEL", "HTML He&x:"},
    {"SHUTTLE.COPY", "Kopyala"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"WIZARD.SHOW_AGAIN_TEXT", "&Bir sonraki sefer bu sayfay\u0131 g\u00f6ster"},
    {"PIVOT.MENU_BEFORE", "\u00d6nce {0} "},
    {"PIVOT.MENU_ROW", "Sat\u0131r Ba\u015fl\u0131\u011f\u0131"},
    {"PIVOT.MENU_COLUMN", "S\u00fctun Ba\u015fl\u0131\u011f\u0131"},
    {"FONTPANE.JUSTIFY_FULL", "Yaslama"},
    {"FONTPANE.STYLE", "Stil:"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Mavi"},
    {"COLORPALETTE.EDIT_COLOR", "\u00d6zel Renk &D\u00fczenle..."},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Renk Paleti D\u00fczenleyicisi"},
    {"FONTPANE.ITALIC", "\u0130talik"},
    {"WIZARD.TITLE_OTHER", "{0} - Ad\u0131m {1,number,integer} / {2,number,integer}: {3}"},
    {"FONTPANE.ALIGNMENT", "Hizalama"},
    {"SHUTTLE.REORDER_DOWN", "Se\u00e7imi A\u015fa\u011f\u0131 Ta\u015f\u0131"},
    {"FONTPANE.UNDERLINE", "Alt\u0131 \u00c7izili"},
    {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Ye\u015fil"},
    {"COLORCHOOSER.TITLE", "Renk Se\u00e7ici"},
    {"FONTPANE.FONT", "Yaz\u0131 &Tipi:"},
    {"WIZARD.FINISH", "&Bitir"},
    {"FONTPANE.JUSTIFY_TOP", "\u00dcst"},
    {"COLORCHOOSER.SAT_DESCRIPTION", "Doygunluk"},
    {"COLORPALETTE.NO_COLOR", "Renk Yok"},
    {"FONTPANE.EXAMPLE", "\u00d6rnek:"},
    {"FONTPANE.EXPANDED", "Geni\u015fletilmi\u015f"},
    {"SHUTTLE.COPY_ALL", "T\u00fcm\u00fcn\u00fc Kopyala"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "Canl\u0131l\u0131k"},
    {"FONTPANE.STRIKETHRU", "\u00dczeri \u00c7izili"},
    {"FONTPANE.JUSTIFY_RIGHT", "Sa\u011f"},
    {"WIZARD.TITLE_WELCOME", "{0} - Ho\u015f geldiniz"},
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.HUE_LABEL", "&Ton:"},
    {"FONTPANE.WIDTH", "&Bo\u015fluk"},
    {"WIZARD.APPLY", "&Uygula"},
    {"COLORCHOICE.NO_COLOR", "&Saydam"},
    {"COLORCHOOSER.SELECTED_COLOR", "Se\u00e7ili Renk:"},
    {"FONTPANE.TEXT_COLOR", "&Metin:"},
    {"SHUTTLE.MOVE", "Ta\u015f\u0131"},
    {"CANCEL", "\u0130ptal"},
    {"COLORCHOOSER.SAT_LABEL", "&Doyg:"},
    {"WIZARD.PREV", "&Geri"},
    {"PIVOT.MENU_PIVOT", "Pivot:"},
    {"COLORCHOOSER.RED_DESCRIPTION", "K\u0131rm\u0131z\u0131"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Sar\u0131"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORCHOOSER.COLOR_NAME", "Renk &Ad\u0131:"},
    {"SHUTTLE.REMOVE", "Kald\u0131r"},
    {"FONTPANE.JUSTIFY_BOTTOM", "Alt"},
    {"FONTPANE.BOLD", "Kal\u0131n"},
    {"FONTPANE.BACKGROUND_COLOR", "Artala&n:"},
    {"FONTPANE.NORMAL", "Normal"},
    {"PAGEITEM.SELECT_LABEL", "{0} i\u00e7in bir &de\u011fer se\u00e7:"},
    {"SHUTTLE.MOVE_ALL", "T\u00fcm\u00fcn\u00fc Ta\u015f\u0131"},
    {"WIZARD.HELP", "&Yard\u0131m"},
    {"FONTPANE.SUBSCRIPT", "Altyaz\u0131"},
    {"COLORPALETTE.AVAILABLE_COLORS", "Kullan\u0131labilir Re&nkler"},
    {"OK", "Tamam"},
    {"COLORCHOOSER.ORIGINAL_COLOR", "Esas Renk:"},
    {"COLORCHOICE.EDIT_COLOR", "&D\u00fczenle..."},
    {"FONTPANE.JUSTIFY_LEFT", "Sol"},
    {"FONTDIALOG.TITLE", "Yaz\u0131 Tipi Se\u00e7ici"},
    {"COLORPALETTE.TOOLTIP", "K\u0131rm\u0131z\u0131: {0,number,integer}, Ye\u015fil: {1,number,integer}, Mavi: {2,number,integer}"},
    {"WIZARD.CANCEL", "\u0130ptal"},
    {"COLORPALETTE.CUSTOM_COLORS", "\u00d6&zel Renkler"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Macenta"},
    {"FONTPANE.SEMI_EXPANDED", "Yar\u0131 Geni\u015fletilmi\u015f"},
    {"FONTPANE.SUPERSCRIPT", "\u00dcstyaz\u0131"},
    {"PIVOT.MENU_PAGING", "Sayfalama Bile\u015feni"},
    {"WIZARD.NEXT", "\u0130&leri"},
    {"SHUTTLE.REORDER_UP", "Se\u00e7imi Yukar\u0131 Ta\u015f\u0131"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Camg\u00f6be\u011fi"},
    {"FONTPANE.SHOW_ACTUAL", "&As\u0131l yaz\u0131 tipi boyutu"},
    {"COLORCHOOSER.RED_LABEL", "&R:"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Parlakl\u0131k"},
    {"HELP", "&Yard\u0131m"},
    {"PIVOT.MENU_LEVEL", "D\u00fczey {0}"},
    {"COLORCHOOSER.LUM_LABEL", "Ca&n:"},
    {"WIZARD.WELCOME", "Ho\u015f geldiniz"},
    {"FONTPANE.COLOR", "Renk"}
  };
}
