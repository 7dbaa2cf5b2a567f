/*
 * Supplies the Finnish text for the same JEWTBundle keys: wizard navigation and step titles,
 * colour chooser and palette labels, font pane styles and alignments, shuttle list actions and
 * pivot menu items. Because the suffix carries only a language, ResourceBundle.getBundle selects
 * this class for any Finnish locale that has no more specific bundle. Lookups of keys not listed
 * here fall back to the parent bundle chain.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Like the other locale bundles, this subclass only provides data. Key lookup, caching and parent
 * fallback come from ListResourceBundle through the getContents override.
 */
public class JEWTBundle_fi
  extends     ListResourceBundle
{
  /**
   * Two-column rows of {key, translated text}. Several values are MessageFormat patterns, and
   * their argument indices must stay aligned with what the caller passes. For example,
   * COLORPALETTE.TOOLTIP, which is three string literals joined at compile time into one constant,
   * formatted with (255, 128, 0) gives "Punainen: 255, Vihreä: 128, Sininen: 0".
   * WIZARD.TITLE_OTHER with ("Ohjattu", 2, 5, "Tiedot") gives "Ohjattu - Vaihe 2 / 5: Tiedot".
   * Reordering or dropping a placeholder changes which argument appears where.
   */
  static final Object[][] contents =
  {
    { "WIZARD.TITLE_FINISH", "{0} - Valmis" },
    { "COLORCHOOSER.COLOR_SELECTOR", "Värin valitsin:" },
    { "PAGEITEM.SELECT_DIALOG_TITLE", "Arvon valinta" },
    { "FONTPANE.SIZE", "&Koko:" },
    { "PIVOT.MENU_SWAP", "Vaihda:" },
    { "WIZARD.TITLE_DASH", "{0} - {1}" },
    { "FONTPANE.SEMI_CONDENSED", "Puolikapea" },
    { "FONTPANE.JUSTIFY_END", "Loppu" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "V&aloisuus:" },
    { "COLORPALETTE.COLOR_NAME", "Väri:" },
    { "PIVOT.MENU_AFTER", "Jälkeen {0}" },
    { "FONTPANE.CONDENSED", "Kapea" },
    { "FONTPANE.BORDER_COLOR", "&Reunus:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "Värisävy" },
    { "SHUTTLE.REMOVE_ALL", "Poista kaikki" },
    { "FONTPANE.JUSTIFY_MIDDLE", "Keskellä pystysuunnassa" },
    { "FONTPANE.JUSTIFY_START", "Alku" },
    { "FONTPANE.JUSTIFY_CENTER", "Keskellä vaakasuunnassa" },
    { "COLORCHOOSER.HTML_LABEL", "HTML-he&ksadesimaali:" },
    { "SHUTTLE.COPY", "Kopioi" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "WIZARD.SHOW_AGAIN_TEXT", "&Näytä tämä sivu seuraavalla käynnistyskerralla" },
    { "PIVOT.MENU_BEFORE", "Ennen {0} " },
    { "PIVOT.MENU_ROW", "Riviotsikko" },
    { "PIVOT.MENU_COLUMN", "Sarakeotsikko" },
    { "FONTPANE.JUSTIFY_FULL", "Molemmat reunat" },
    { "FONTPANE.STYLE", "Tyyli:" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Sininen" },
    { "COLORPALETTE.EDIT_COLOR", "Muokkaa &muuta väriä..." },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "Väripalettieditori" },
    { "FONTPANE.ITALIC", "Kursivoitu" },
    { "WIZARD.TITLE_OTHER", "{0} - Vaihe {1,number,integer} / {2,number,integer}: {3}" },
    { "FONTPANE.ALIGNMENT", "Tasaus" },
    { "SHUTTLE.REORDER_DOWN", "Siirrä valinta alas" },
    { "FONTPANE.UNDERLINE", "Alleviivattu" },
    { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Vihreä" },
    { "COLORCHOOSER.TITLE", "Värivalitsin" },
    { "FONTPANE.FONT", "&Fontti:" },
    { "WIZARD.FINISH", "&Valmis" },
    { "FONTPANE.JUSTIFY_TOP", "Ylhäällä" },
    { "COLORCHOOSER.SAT_DESCRIPTION", "Kylläisyys" },
    { "COLORPALETTE.NO_COLOR", "Ei väriä" },
    { "FONTPANE.EXAMPLE", "Esikatselu:" },
    { "FONTPANE.EXPANDED", "Leveä" },
    { "SHUTTLE.COPY_ALL", "Kopioi kaikki" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "Kirkkaus" },
    { "FONTPANE.STRIKETHRU", "Yliviivattu" },
    { "FONTPANE.JUSTIFY_RIGHT", "Oikea" },
    { "WIZARD.TITLE_WELCOME", "{0} - Tervetuloa" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORCHOOSER.HUE_LABEL", "&Sävy:" },
    { "FONTPANE.WIDTH", "&Välistys" },
    { "WIZARD.APPLY", "&Käytä" },
    { "COLORCHOICE.NO_COLOR", "&Läpinäkyvä" },
    { "COLORCHOOSER.SELECTED_COLOR", "Valittu väri:" },
    { "FONTPANE.TEXT_COLOR", "&Teksti:" },
    { "SHUTTLE.MOVE", "Siirrä" },
    { "CANCEL", "Peruuta" },
    { "COLORCHOOSER.SAT_LABEL", "K&ylläisyys:" },
    { "WIZARD.PREV", "&Takaisin" },
    { "PIVOT.MENU_PIVOT", "Liitä:" },
    { "COLORCHOOSER.RED_DESCRIPTION", "Punainen" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Keltainen" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORCHOOSER.COLOR_NAME", "Värin &nimi:" },
    { "SHUTTLE.REMOVE", "Poista" },
    { "FONTPANE.JUSTIFY_BOTTOM", "Alhaalla" },
    { "FONTPANE.BOLD", "Lihavoitu" },
    { "FONTPANE.BACKGROUND_COLOR", "T&austa:" },
    { "FONTPANE.NORMAL", "Normaali" },
    { "PAGEITEM.SELECT_LABEL", "Valitse &arvo kohteelle {0}:" },
    { "SHUTTLE.MOVE_ALL", "Siirrä kaikki" },
    { "WIZARD.HELP", "&Ohje" },
    { "FONTPANE.SUBSCRIPT", "Alaindeksi" },
    { "COLORPALETTE.AVAILABLE_COLORS", "V&ärivalikoima" },
    { "OK", "&OK" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "Alkuperäinen väri:" },
    { "COLORCHOICE.EDIT_COLOR", "&Muokkaa..." },
    { "FONTPANE.JUSTIFY_LEFT", "Vasen" },
    { "FONTDIALOG.TITLE", "Fonttivalitsin" },
    { "COLORPALETTE.TOOLTIP",
      "Punainen: {0,number,integer}, " +
      "Vihreä: {1,number,integer}, " +
      "Sininen: {2,number,integer}" },
    { "WIZARD.CANCEL", "Peruuta" },
    { "COLORPALETTE.CUSTOM_COLORS", "Muut &värit" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Fuksia" },
    { "FONTPANE.SEMI_EXPANDED", "Puolileveä" },
    { "FONTPANE.SUPERSCRIPT", "Yläindeksi" },
    { "PIVOT.MENU_PAGING", "Sivunmuodostuksen komponentti" },
    { "WIZARD.NEXT", "&Seuraava" },
    { "SHUTTLE.REORDER_UP", "Siirrä valinta ylös" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Syaani" },
    { "FONTPANE.SHOW_ACTUAL", "T&odellinen fonttikoko" },
    { "COLORCHOOSER.RED_LABEL", "&R:" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Valoisuus" },
    { "HELP", "&Ohje" },
    { "PIVOT.MENU_LEVEL", "Taso {0}" },
    { "COLORCHOOSER.LUM_LABEL", "&Kirkkaus:" },
    { "WIZARD.WELCOME", "Tervetuloa" },
    { "FONTPANE.COLOR", "Väri" },
  };

  /**
   * Hands ListResourceBundle the same static table on each call. No copy is made, so the pairs
   * that lookups are built from are exactly the rows declared above.
   */
  public Object[][] getContents()
  { return contents; }
}
