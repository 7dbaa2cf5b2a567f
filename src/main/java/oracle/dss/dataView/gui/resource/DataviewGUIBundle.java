/*
 * Supplies the English display strings for the print preview, print options, page setup, title and
 * text formatting dialogs as a java.util.ListResourceBundle. The whole table lives in one static
 * two-column array. ListResourceBundle calls getContents the first time the bundle is searched and
 * turns each row into a key-to-value lookup, so getString(key) returns the second column of the
 * matching row. The class name carries no locale suffix, so it acts as the base bundle that
 * locale-specific variants fall back to. Besides labels, the table also stores dialog and panel
 * dimensions and message templates, all as strings.
 */
package oracle.dss.dataView.gui.resource;

import java.util.ListResourceBundle;

/**
 * Holds all the strings that are to be used in a locale-sensitive
 * interface.
 */
public class DataviewGUIBundle extends ListResourceBundle {
  /**
   * ListResourceBundle asks for this array rather than reading the field, so a subclass can supply
   * other pairs by overriding this method. Each row must be a two-element pair with a String key
   * first, and a null key or value makes loading throw a NullPointerException. Lookups are exact
   * and case-sensitive, so "FitToPage" and "Fit to page" are separate entries.
   */
  protected Object[][] getContents() {
    // Returns the shared static array itself, not a copy. ListResourceBundle copies the rows into
    // its lookup once, so a change to a row shows up only if it is made before the first lookup.
    return resources;
  }

  /**
   * An & inside a value sits before one letter of the label, and keys such as "Header Font
   * Stripped" and "HLADA" hold similar wording with no &. "{0}" is an argument slot: "All28" gives
   * "&All {0} combinations of page dimension members", and java.text.MessageFormat with the
   * argument 12 turns it into "&All 12 combinations of page dimension members". Keys ending in
   * Width or Height, such as "PrintPanelWidth" with "375", store sizes as strings, so a reader
   * must parse them, for example with Integer.parseInt. If a key appeared twice, only the later
   * row would be kept.
   */
  static final Object[][] resources =
  {
    { "Print Preview", "Print Preview" },
    { "Zoom:", "&Zoom:" },
    { "FitToPage", "Fit Page" },
    { "100%", "100%" },
    { "pnt", "&Print" },
    { "pageNumber", "page {0}" },
    { "Close", "&Close" },
    { "First Page", "First Page" },
    { "Last Page", "Last Page" },
    { "Next Page", "Next Page" },
    { "Previous Page", "Previous Page" },

    // Print Options
    { "WhatToExport", "What do you want to export?" },
    { "WhatToPrint", "What do you want to print?" },

    { "CurrentSelections", "&Current selections for page dimensions" },
    { "PageDimPanelWidth", "355" },
    { "All28", "&All {0} combinations of page dimension members" },
    { "SelectedCombinations", "All com&binations of selected page dimension members" },
    { "PageDimension", "&Page dimension: " },
    { "SelectAll", "S&elect All" },
    { "DeselectAll", "&Deselect All" },
    { "DimListWarning", "You must select at least one member for {0}." },
    { "title", "Print Options" },

    { "pagesetup", "Page Se&tup..." },
    { "PrintPanelWidth", "375" },
    { "PrintPanelHeight", "264" },

    // Page setup
    { "pgsetup", "Page Setup" },

    { "Header Font...", "Hea&der Font" },
    { "Footer Font...", "F&ooter Font" },
    { "Header Font Stripped", "Header Font" },
    { "Footer Font Stripped", "Footer Font" },

    { "Multipart header", "Multipart header" },
    { "Multipart footer", "Multipart footer" },

    { "HLeft", "&Left:" },
    { "HCenter", "&Center:" },
    { "HRight", "Ri&ght:" },
    { "FLeft", "Le&ft:" },
    { "FCenter", "Ce&nter:" },
    { "FRight", "Righ&t:" },

    { "HeaderLabel", "Header" },
    { "FooterLabel", "Footer" },

    { "HeaderFooterPanelWidth", "360" },
    { "HeaderFooterPanelHeight", "275" },

    { "HLADA", "Header Left:" },
    { "HCADA", "Header Center:" },
    { "HRADA", "Header Right:" },
    { "FLADA", "Footer Left:" },
    { "FCADA", "Footer Center:" },
    { "FRADA", "Footer Right:" },

    { "UnitsADA", "Units:" },
    { "PortraitADA", "Orientation Portrait" },
    { "LandscapeADA", "Orientation Landscape" },
    { "AdjustToADA", "Scaling Adjust to" },
    { "FitToPagesWideADA", "Scaling Fit to pages wide" },
    { "ByPagesTallADA", "Scaling by pages tall" },
    { "ActualSizeADA", "Scaling Actual Size (100%)" },
    { "FitToPageADA", "Scaling Fit to Page" },
    { "PreserveTheRatioADA", "Scaling Preserve the ratio of height and width" },
    { "PreserveTheActualADA", "Scaling Preserve the actual font size" },
    { "DownThenAcrossADA", "Page Order Down, then Across" },
    { "AcrossThenDownADA", "Page Order Across, then Down" },

    { "PageSetupDialogWidth", "400" },
    { "PageSetupDialogHeight", "380" },

    { "Page", "Page" },
    { "Header/Footer", "Header/Footer" },
    { "Sheet", "Sheet" },
    { "Print Prev", "P&rint Preview" },
    { "Orientation", "Orientation" },
    { "Portrait", "&Portrait" },
    { "Landscape", "&Landscape" },
    { "Scaling", "Scaling" },

    { "Graph Scaling", "Graph" },
    { "Actual size(100%)", "&Actual size(100%)" },
    { "Fit to page", "&Fit to page" },
    { "Preserve the ratio of height and width", "P&reserve the ratio of height and width" },
    { "Preserve the actual font size", "Pre&serve the actual font size" },

    { "Table/Crosstab Scaling", "Table/Crosstab" },
    { "Adjust to", "A&djust to:" },
    { "% normal size", "% &normal size" },
    { "Fit to", "Fit t&o pages wide:" },
    { "page(s) wide by", " &by pages tall:" },
    { "tall", " &tall" },

    { "Paper Size", "Paper Size:" },
    { "Unknown", "Unknown" },
    { "A5", "A5" },
    { "A4", "A4" },
    { "A3", "A3" },
    { "Letter", "Letter" },

    { "PageSetupGeneralPanelWidth", "360" },
    { "PageSetupGeneralPanelHeight", "275" },

    // Margins tab
    { "Margins", "Margins" },

    { "Measurement Units:", "Mea&surement Units:" },
    { "Units", "&Units:" },
    { "Inches", "Inches" },
    { "Pixels", "Pixels" },
    { "cm", "cm" },

    { "Top", "&Top:" },
    { "Left", "&Left:" },
    { "Bottom", "&Bottom:" },
    { "Right", "R&ight:" },
    { "Header", "Hea&der:" },
    { "Footer", "&Footer:" },

    { "Center on Page", "Center on Page" },
    { "Horizontally", "Hori&zontally" },
    { "Vertically", "V&ertically" },

    { "PageSetupMarginsPanelWidth", "360" },
    { "PageSetupMarginsPanelHeight", "275" },

    // Sheet tab
    { "Print", "Print" },
    { "Page headers", "Page &headers" },
    { "Row headers", "&Row headers" },
    { "Column headers", "Col&umn headers" },

    { "Repeat headers on every page", "R&epeat row, column and page item headers on every page" },
    { "Gridline", "&Gridlines" },
    { "Page Order", "Page Order" },
    { "Down, then Across", "&Down, then Across" },
    { "Across, then Down", "Acro&ss, then Down" },

    { "PageSetupSheetPanelWidth", "360" },
    { "PageSetupSheetPanelHeight", "275" },

    // *** crosstab titles
    { "Enter text and format your common title.", "Enter text and format your title." },

    { "Font:", "&Font:" },
    { "Size:", "S&ize:" },
    { "Color:", "&Color:" },
    { "Background color:", "&Background color:" },

    //Show Title checkbox
    { "Show Title", "Show &Title" },

    { "Sheet Title", "Sheet Title" },
    { "Insert", "Insert" },
    { "Dimension", "Dimension" },
    { "Member", "Member" },
    { "DimensionMember", "DimensionMember" },

    { "IndependentSheetTitlePanelWidth", "446" },
    { "IndependentSheetTitlePanelHeight", "247" },

    // title panel
    { "crosstab titles text", "Enter text for your crosstab titles." }, 
    { "table titles text", "Enter text for your table titles." },
    { "graph titles text", "Enter text for your graph titles." },

    { "TitlePanelWidth", "429" },
    { "TitlePanelHeight", "275" },

    { "Show Subtitle", "Show S&ubtitle" },
    { "Show Footnote","Sho&w Footnote" },

    // Format
    { "Title Font", "Tit&le Font" },
    { "Subtitle Font", "Subtitle F&ont" },
    { "Footnote Font", "Footnot&e Font" },

    // FontButton
    { "Title Font For FontButton", "Title Font" },
    { "Subtitle Font For FontButton", "Subtitle Font" },
    { "Footnote Font For FontButton", "Footnote Font" },

    // TextField
    { "Title TextField", "Title" },
    { "Subtitle TextField", "Subtitle" },
    { "Footnote TextField", "Footnote" },


    // buttons
    {"preview","Pre&view"},
    {"OK","OK"},
    {"cancel","Cancel"},
    {"help","&Help"},

      // TextPane 
    { "formatting error", "Highlighted text includes part of a token. Formatting part of a token breaks the token. If you want to format the text that will appear when the token is parsed, then format the entire token. \n Do you want to prevent the token from being parsed?" },

    { "FontName", "Font Name" },
    { "FontSize", "Font Size" },
    { "BoldFont", "Bold Font" },
    { "FontUnderLine", "Font UnderLine" },
    { "FontColor", "Font Color" },
    { "FillColor", "Fill Color" },
    { "ItalicFont","Italic Font" },

    // Strings that are associated with each button
    // Alignment
    { "AL_Left", "Alignment Left" },
    { "AL_Center", "Alignment Center" },
    { "AL_Right", "Alignment Right" },
    { "AL_Start", "Alignment Start" },

    { "Currency", "Format As Currency" },
    { "Number", "Format As Number" },
    { "AddDecimal", "Add Decimal" },
    { "DelDecimal", "Remove Decimal" },
    { "Wrap", "Text Wrap" },

    { "DataBar", "Toggle DataBar On/Off" },
  };

}
