package oracle.bali.ewt.olaf;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

import oracle.bali.ewt.plaf.StringInstantiator;

/**
 * The Browser look and feel, an Oracle look and feel for applications
 * running in a web browser.
 */
public class BrowserLookAndFeel extends OracleLookAndFeel
{
  /**
   * Palette colors, set once in the static initializer and shared by every instance. These stay
   * fixed; only the scheme's defining color changes between schemes.
   */
  private static Color _sLightBeige;
  private static Color _sDarkBeige;
  private static Color _sDarkestBeige;

  private static Color _sDarkestBlue;
  private static Color _sDarkBlue;
  private static Color _sLightBlue;
  private static Color _sLightestBlue;

  /**
   * Used both as the button light border and as "darkIntensity".
   */
  private static Color _sTextFieldChoiceHighlightColor;

  // Used when a requested color scheme cannot be found.
  private static BrowserColorScheme _sDefaultScheme;

  /**
   * installColors calls getDefiningColor() on this, so it must be non-null by the time colors are
   * installed. Changing it does not touch defaults already installed; it takes effect the next
   * time installColors runs.
   */
  private static BrowserColorScheme _sCurrentScheme;
  /**
   * Holds only the default scheme. Its runtime type is BrowserColorScheme[], and so is the clone
   * that getAvailableColorSchemes returns. Storing any other ColorScheme into that copy throws
   * ArrayStoreException.
   */
  private static BrowserColorScheme [] _sAvailableSchemes;

  /**
   * Gets the color schemes available for the Browser look and feel.
   *
   * @return a copy of the array of color schemes available for the
   *         Browser look and feel
   *
   * @exception java.lang.CloneNotSupportedException if the array
   *            cannot be cloned
   */
  public static ColorScheme [] getAvailableColorSchemes()
  throws CloneNotSupportedException
  {
    // Only a shallow copy of the array is returned.
    return (ColorScheme [])_sAvailableSchemes.clone();
  }


  /**
   * Gets the color-related defaults for the Browser look and feel.
   *
   * @return the Object array containing all the color-related defaults
   */
  protected Object [] getColorComponentDefaults(UIDefaults table)
  {
    // A null color makes the component take on the color of its parent
    // container.
    Color colorClear = null;

    // ColorUIResource marks these values as coming from the look and feel. Swing replaces such
    // values on a look and feel change, and BrowserPanelUI clears only UIResource backgrounds.
    Color colorWhite = new ColorUIResource(Color.white);
    Color colorBlack = new ColorUIResource(Color.black);

    // Reads back the key that installColors puts, so installColors must run first. Otherwise
    // getColor returns null and every sand entry below becomes null, which makes the component
    // take on its parent's color.
    Color colorSand  = table.getColor("BrowserLookAndFeel.SAND");

    // Color(int) ignores the top byte and builds an opaque color. This gives RGB e3/e3/cc, not a
    // translucent one.
    Color colorGrey  = new ColorUIResource(new Color(0xcce3e3cc));

    // Alternating key and value entries, so the length must stay even. Values read with
    // table.get() are only as current as the last installColors call.
    return new Object[]
    {
        "Panel.background",              colorClear,
        "Button.background",             colorGrey,
        "Button.foreground",             table.get("controlText"),
        "Button.lightBorder",            _sTextFieldChoiceHighlightColor,
        "Button.darkBorder",             new Color(0xff663300),
        "ToggleButton.background",       colorGrey,
        "ToggleButton.foreground",       table.get("controlText"),
        "ToggleButton.darkBorder",       colorBlack,
        "ToggleButton.lightBorder",      colorWhite,
        "RadioButton.background",         colorClear,
        "CheckBox.background",           colorClear,
        "MenuBar.background",            colorWhite,
        "Menu.foreground",               table.get("controlText"),
        "Menu.background",               colorWhite,
        "MenuItem.background",           colorWhite,
        "RadioButtonMenuItem.background",colorWhite,
        "CheckBoxMenuItem.background",   colorWhite,
        "Label.background",              colorClear,
        "Label.foreground",              table.get("controlText"),
        "List.selectionBackground",      table.get("textHighlight"),
        "List.selectionForeground",      table.get("textHighlightText"),
        "List.background",               table.get("text"),
        "List.foreground",               table.get("textText"),
        "ComboBox.background",           table.get("control"),
        "ComboBox.foreground",           table.get("controlText"),
        "ComboBox.selectedBackground",   table.get("textHighlight"),
        "ComboBox.selectedForeground",   table.get("textHighlightText"),
        "ComboBox.disabledBackground",   table.get("control"),
        "ComboBox.disabledForeground",   table.get("textInactiveText"),
        "InternalFrame.background",      colorSand,
        "FileChooser.background",        colorSand,
        "DesktopIcon.background",        table.get("control"),
        "TextField.caretForeground",        table.get("textText"),
        "TextField.inactiveForeground",     table.get("textInactiveText"),
        "TextField.selectionBackground",    table.get("textHighlight"),
        "TextField.selectionForeground",    table.get("textHighlightText"),
        "TextField.background",             table.get("text"),
        "TextField.foreground",             table.get("textText"),
        "PasswordField.caretForeground",    table.get("textText"),
        "PasswordField.inactiveForeground", table.get("textInactiveText"),
        "PasswordField.selectionBackground",table.get("textHighlight"),
        "PasswordField.selectionForeground",table.get("textHighlightText"),
        "PasswordField.background",         table.get("text"),
        "PasswordField.foreground",         table.get("textText"),
        "TextArea.caretForeground",         table.get("textText"),
        "TextArea.inactiveForeground",      table.get("textInactiveText"),
        "TextArea.selectionBackground",     table.get("textHighlight"),
        "TextArea.selectionForeground",     table.get("textHighlightText"),
        "TextArea.background",              table.get("text"),
        "TextArea.foreground",              table.get("textText"),
        "TextPane.caretForeground",         table.get("textText"),
        "TextPane.inactiveForeground",      table.get("textInactiveText"),
        "TextPane.selectionBackground",     table.get("textHighlight"),
        "TextPane.selectionForeground",     table.get("textHighlightText"),
        "TextPane.background",              table.get("text"),
        "TextPane.foreground",              table.get("textText"),
        "EditorPane.caretForeground",       table.get("textText"),
        "EditorPane.inactiveForeground",    table.get("textInactiveText"),
        "EditorPane.selectionBackground",   table.get("textHighlight"),
        "EditorPane.selectionForeground",   table.get("textHighlightText"),
        "EditorPane.background",            table.get("text"),
        "EditorPane.foreground",            table.get("textText"),
        "ScrollBar.background",          table.get("scrollbar"),
        "ScrollBar.foreground",          table.get("controlDkShadow"),
        "ScrollBar.track",               table.get("scrollbar"),
        "ScrollBar.trackHighlight",      table.get("controlDkShadow"),
        "ScrollBar.thumb",               table.get("control"),
        "ScrollBar.thumbHighlight",      table.get("controlHighlight"),
        "ScrollBar.thumbDarkShadow",     table.get("controlDkShadow"),
        "ScrollBar.thumbLightShadow",    table.get("controlShadow"),
        "TitledBorder.titleColor",       colorBlack,
        "TitledBorder.lineColor",        _sDarkBlue,
        "ToolBar.background",             colorSand,
        "ToolBar.foreground",            table.get("controlText"),
        "ToolBar.dockingColor",          table.get("control"),
        "ToolBar.floatingColor",         table.get("control"),
        "ToolBar.lightBorder",           _sDarkBeige,
        "ToolTip.background",             table.get("info"),
        "ToolTip.foreground",            table.get("infoText"),
        "ScrollPane.background",         colorClear,
        "SplitPane.background",           colorClear,
        "SplitPane.border",               colorClear,
        "Slider.foreground",             table.get("controlText"),
        "Slider.background",              colorClear,
        "Slider.sliderColor",             colorSand,
        "Tree.background",               table.get("text"),
        "Tree.hash",                     table.get("controlShadow"),
        "Tree.textSelectionColor",       table.get("textHighlightText"),
        "Tree.textNonSelectionColor",    table.get("textText"),
        "Tree.borderSelectionColor",     table.get("textText"),
        "Tree.backgroundSelectionColor", table.get("textHighlight"),
        "Tree.backgroundNonSelectionColor",   colorClear,
        "ProgressBar.foreground",        table.get("textHighlight"),
        "ProgressBar.background",        table.get("text"),
        "ProgressBar.textSelectionColor",table.get("textHighlightText"),
        "ProgressBar.textNonSelectionColor", table.get("textText"),
        "TabbedPane.background",          colorSand,
        "TabbedPane.lightHighlight",      _sDarkBlue,
        "TabbedPane.shadow",              _sDarkBlue,
        "TabbedPane.darkShadow",          _sDarkBlue,
        "TabbedPane.notSelectedColor",    _sDarkBeige,
        "TabbedPane.selectedColor",       _sDarkBlue,
        "TabbedPane.inactiveSelectedColor", _sLightBlue,
        "TabbedPane.lightBorder",         _sDarkBlue,
        "TabbedPane.normalColor",         _sDarkBlue,
        "TabbedPane.selectedTextColor",   colorWhite,
        "TabbedPane.changeCornerColor",   Boolean.FALSE,
        "TabbedPane.cornerPixel",         colorWhite,
        "OptionPane.background",         colorSand,
        "Table.background",              table.get("text"),
        "Table.gridColor",               table.get("controlShadow"),
        "Table.focusCellBackground",     table.get("text"),
        "Table.focusCellForeground",     table.get("controlText"),
        "TableHeader.foreground",        _sDarkBlue,
        "TableHeader.background",        _sDarkBeige,
        "Separator.background",          colorClear,
        "Separator.foreground",          table.get("controlShadowDark"),
        "PopupMenuSeparator.background", colorWhite,
        "PopupMenuSeparator.foreground", table.get("normalIntensity"),
        // Additional keys needed in specific environment settings
        "Window.lightBorder",             _sDarkBeige,
        "EWTGrayPane.background",         colorSand,
        "EWTGrayPane.lightBorder",        _sDarkBeige,
        "EWTDialog.background",          colorSand
    };
  }


  /**
   * Gets the current color scheme.  The initial color scheme is the
   * default Browser color scheme.
   * 
   * @return the current color scheme
   */
  public static ColorScheme getColorScheme()
  {
    return _sCurrentScheme;
  }


  /**
   * Gets the description of this Browser look and feel.
   *
   * @return a one-line description of this Browser look and feel
   */
  public String getDescription()
  {
    return "The Oracle Browser Look and Feel";
  }


  /**
   * Gets this Browser look and feel's ID.
   *
   * @return this Browser look and feel's ID
   */
  public String getID()
  {
    return "Browser";
  }


  /**
   * Gets this Browser look and feel's name, intended for end users.
   *
   * @return a short name identifying this Browser look and feel
   */
  public String getName()
  {
    return "Oracle Browser Look and Feel";
  }


  /**
   * Gets the system colors of the Browser look and feel.
   *
   * @return the String array of the Browser look and feel's system colors,
   *         as pairs of name and color value
   */
  protected String [] getSystemColors()
  {
    // Name and "#RRGGBB" value pairs. An odd length would shift every later name onto a value.
    return
      new String[]
      {
        "textHighlight",     "#0000FF",
        "selectedFocus",     "#FFFFFF",
        "windowBorder",      "#000000",
        "info",              "#FFFFCC",
        "desktop",           "#f7f7e7"
      };
  }


  /**
   * Sets the class defaults for the Browser look and feel, registering
   * the Browser panel UI and clearing the "UIDefaults.light" key.
   *
   * @param table the <CODE>javax.swing.UIDefaults</CODE> that this look and
   *              feel is to add its class defaults to
   */
  protected void initClassDefaults(UIDefaults table)
  {
    // Super runs first so the PanelUI entry below replaces the superclass's entry rather than
    // being replaced by it.
    super.initClassDefaults(table);

    // Key and class-name pairs. putInstantiators reads every odd index as a class name.
    String [] uiDefaults =
      {
        "PanelUI",
          "oracle.bali.ewt.olaf.BrowserPanelUI",
      };
    UIDefaults defaults = table;
    defaults.putDefaults(uiDefaults);
    // Adds a second entry keyed by the class name itself, whose value lazily loads the class with
    // Class.forName. UIDefaults looks up an already loaded UI class under that key.
    ClassInstantiator.putInstantiators(defaults, uiDefaults);

    // UIDefaults removes a key put with a null value, so later lookups of "UIDefaults.light"
    // return null.
    table.put("UIDefaults.light", null);
  }


  // Registers the Browser check box and radio button image strips.
  protected void initComponentDefaults(UIDefaults table)
  {
    // Super runs first so these strips replace any the superclass registered under the same keys.
    super.initComponentDefaults(table);

    // Each image name is appended directly after the trailing '|'.
    String oracleUIUtils =
        "oracle.bali.ewt.olaf.OracleUIUtils#imageInst|";

    table.put(
      "checkboxStrip",
      new StringInstantiator(
          oracleUIUtils + "browserCheckboxStrip.gif"));

    table.put(
      "radioButtonStrip",
      new StringInstantiator(
          oracleUIUtils + "browserRadioButtonStrip.gif"));
  }


  /**
   * Uses the defining color of the current color scheme (initially the
   * default Browser color scheme) and the Browser look and feel's fixed
   * colors to set the basic color keys.
   *
   * @param table the <CODE>javax.swing.UIDefaults</CODE> that the Browser
   *              look and feel is to add its color-related defaults to
   */
  protected void installColors(UIDefaults table)
  {
    // The defining color drives every key set to sand below: control, menu, lightLook, darkLook
    // and others. The beige and blue keys do not change with the scheme.
    Color sand = _sCurrentScheme.getDefiningColor();

    // Published under this key so getColorComponentDefaults can read the scheme color back.
    table.put("BrowserLookAndFeel.SAND", sand);

    Color black = new ColorUIResource(Color.black);
    Color white = new ColorUIResource(Color.white);

    table.put("activeCaption", _sDarkBlue);

    table.put("activeCaptionText", white);

    table.put("inactiveCaptionBorder", black);

    table.put("info", new Color(0xffffe1));

    table.put("activeCaptionBorder", _sDarkestBeige);

    table.put("inactiveCaption", _sLightBlue);

    table.put("inactiveCaptionText", sand);

    table.put("windowText", black);

    table.put("menu", sand);

    table.put("menuText", black);

    table.put("text", white);

    table.put("textText", black);

    // Color(0xff) is opaque pure blue, the same as the "#0000FF" that getSystemColors gives
    // textHighlight.
    table.put("textHighlight", new Color(0xff));

    table.put("textHighlightText", white);

    table.put("textInactiveText", _sDarkestBeige);

    table.put("control", sand);

    table.put("controlText", black);

    table.put("controlLtHighlight", sand);

    table.put("normalIntensity", _sDarkBeige);

    table.put("controlShadow", _sDarkBeige);

    table.put("controlDkShadow", _sDarkestBeige);

    table.put("darkIntensity", _sTextFieldChoiceHighlightColor);

    table.put("controlHighlight", _sDarkBeige);

    table.put("scrollbar", _sDarkBeige);

    table.put("infoText", black);

    table.put("controlInactiveText", _sDarkestBeige);

    table.put("secondaryTextHighlight", _sDarkBeige);

    table.put("lightIntensity", _sLightBeige);

    table.put("veryDarkIntensity", _sDarkestBeige);

    table.put("lightLook", sand);

    table.put("darkLook", sand);

    table.put("veryDarkLook", _sDarkestBeige);

    table.put("desktop", white);
  }


  /**
   * Reports that the Browser look and feel is not native.
   *
   * @return false
   */
  public boolean isNativeLookAndFeel()
  {
    return false;
  }


  /**
   * Identifies whether or not this Browser look and feel can run on the
   * local machine's platform.  This method returns true.
   *
   * @return true
   */
  public boolean isSupportedLookAndFeel()
  {
    return true;
  }


  /**
   * Sets the current color scheme for the Browser look and feel to the
   * available Browser color scheme found for the specified defining color.
   *
   * @param defining the defining color of the desired color scheme
   */
  public static void setColorScheme(Color defining)
  {
    // The lookup result is stored as returned. The String overload below is the one that
    // substitutes the default scheme.
    _sCurrentScheme =
        (BrowserColorScheme)__getColorScheme(_sAvailableSchemes, defining);
  }


  /**
   * Sets the current color scheme for the Browser look and feel to the
   * available Browser color scheme found for the specified name.  If none
   * is found, the default Browser color scheme is used.
   *
   * @param colorSchemeName the name of the desired color scheme
   */
  public static void setColorScheme(String colorSchemeName)
  {
    BrowserColorScheme colorScheme =
        (BrowserColorScheme)__getColorScheme(
            _sAvailableSchemes,
            colorSchemeName);

    // An unknown name never leaves the current scheme null.
    _sCurrentScheme = colorScheme != null ? colorScheme : _sDefaultScheme;
  }


  /**
   * Runs once at class load. The default scheme must be created before it is stored as current and
   * in the available array, or both would hold null.
   */
  static
  {
    // Color(int) ignores the top byte, so 0xffffffcc and 0xffffcc give the same opaque color.
    _sLightBeige        = new ColorUIResource(new Color(0xffffffcc));
    _sDarkBeige         = new ColorUIResource(new Color(0xffcccc99));
    _sDarkestBeige      = new ColorUIResource(new Color(0xff999966));

    _sDarkestBlue       = new ColorUIResource(new Color(0xff003366));
    _sDarkBlue          = new ColorUIResource(new Color(0xff336699));
    _sLightBlue         = new ColorUIResource(new Color(0xff6699cc));
    _sLightestBlue      = new ColorUIResource(new Color(0xff99ccff));

    // The 0xcc top byte is ignored as well, so this is opaque 0x808080 grey, not translucent.
    _sTextFieldChoiceHighlightColor =
        new ColorUIResource(new Color(0xcc808080));

    _sDefaultScheme =
      new BrowserColorScheme();

    _sCurrentScheme = _sDefaultScheme;

    _sAvailableSchemes =
      new BrowserColorScheme []
      {
        _sDefaultScheme
      };
  }
}
