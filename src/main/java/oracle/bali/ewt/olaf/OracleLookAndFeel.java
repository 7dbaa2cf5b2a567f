/*
 * Builds the Swing defaults table for this look and feel. Swing's BasicLookAndFeel fills the table
 * by calling initClassDefaults, initSystemColorDefaults and initComponentDefaults in that order,
 * and each override here calls its super method first and then overwrites entries. The class step
 * maps UI class IDs to delegate class names in this package. The system color step installs fixed
 * color strings, then the colors of the one static color scheme, and fills in two shadow keys. The
 * component step adds borders, images and painters, then copies the basic colors onto
 * per-component keys, which works only because the color step has already run.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.basic.BasicLookAndFeel;

import oracle.bali.ewt.plaf.StringInstantiator;

/**
 * The Oracle look and feel for Swing components.  It maps each Swing UI
 * class ID to its delegate in this package, and takes its colors from the
 * current <code>ColorScheme</code>.
 */
public class OracleLookAndFeel extends BasicLookAndFeel
{
  /**
   * Gets the color scheme of the Oracle look and feel.
   *
   * @return the color scheme
   */
  public static ColorScheme getColorScheme()
  {
    // Every instance and every caller shares this one static scheme, and the final field means it
    // can never be replaced.
    return _sCurrentScheme;
  }


  /**
   * Gets the description of this look and feel.
   */
  public String getDescription()
  {
    return "The Oracle Look and Feel";
  }


  /**
   * Gets this look and feel's ID.
   */
  public String getID()
  {
    // An identifier for code, as opposed to the end-user name that getName returns.
    return "Oracle";
  }


  /**
   * Gets this look and feel's name, intended for end users.
   */
  public String getName()
  {
    return "Oracle Look and Feel";
  }


  /**
   * Reports that the Oracle look and feel is not native.
   */
  public boolean isNativeLookAndFeel()
  {
    // initSystemColorDefaults passes this value to loadSystemColors, so returning false makes the
    // "#RRGGBB" strings from getSystemColors take effect instead of the platform's own colors.
    return false;
  }


  /**
   * The Oracle look and feel runs on every platform.
   */
  public boolean isSupportedLookAndFeel()
  {
    return true;
  }


  /**
   * Finds the scheme of the array whose defining color equals the given
   * color, or null if there is none.
   */
  static ColorScheme __getColorScheme(ColorScheme [] schemes, Color defining)
  {
    // The first match in array order wins, and an empty array gives null. The defining color of
    // each element is compared by equals, so a null defining argument matches nothing.
    for (int i = 0; i < schemes.length; i++)
    {
      if (schemes[i].getDefiningColor().equals(defining))
        return schemes[i];
    }

    return null;
  }


  /**
   * Finds the scheme of the array with the given name, or null if there is
   * none.
   */
  static ColorScheme __getColorScheme(ColorScheme [] schemes, String name)
  {
    for (int i = 0; i < schemes.length; i++)
    {
      // The name of each element is the receiver of equals, so a null name matches nothing and the
      // method returns null.
      if (schemes[i].getName().equals(name))
        return schemes[i];
    }

    return null;
  }


  /**
   * Gets the component colors of the Oracle look and feel, taken from the
   * basic color keys that <code>installColors</code> has set.
   *
   * @return alternating keys and colors
   */
  protected Object [] getColorComponentDefaults(UIDefaults table)
  {
    // Each of these reads whatever initSystemColorDefaults left in the table, and a missing key
    // reads as null. Reading them once here lets the array below reuse one value for many keys.
    Object control       = table.get("control");
    Object controlText   = table.get("controlText");
    Object menu          = table.get("menu");
    Object text          = table.get("text");
    Object textText      = table.get("textText");
    Object textHighlight = table.get("textHighlight");
    Object highlightText = table.get("textHighlightText");
    Object inactiveText  = table.get("textInactiveText");
    Object ltHighlight   = table.get("controlLtHighlight");
    Object shadow        = table.get("controlShadow");
    Object dkShadow      = table.get("controlDkShadow");
    Object light         = table.get("lightIntensity");
    Object normal        = table.get("normalIntensity");
    Object dark          = table.get("darkIntensity");

    // The array alternates key and value, so its length must stay even or every later key and
    // value will be paired wrongly. Swing's putDefaults removes a key whose value is null, so an
    // unset basic color clears the component key rather than leaving a stale value. Not every
    // value is a color: TabbedPane.changeCornerColor holds Boolean.TRUE.
    return new Object[]
    {
        "Panel.background",              control,
        "Button.background",             control,
        "Button.foreground",             controlText,
        "Button.lightBorder",            ltHighlight,
        "Button.darkBorder",             dkShadow,
        "ToggleButton.background",       control,
        "ToggleButton.foreground",       controlText,
        "ToggleButton.darkBorder",       dkShadow,
        "ToggleButton.lightBorder",      ltHighlight,
        "RadioButton.background",        control,
        "CheckBox.background",           control,
        "MenuBar.background",            menu,
        "Menu.foreground",               controlText,
        "Menu.background",               menu,
        "MenuItem.background",           menu,
        "RadioButtonMenuItem.background",menu,
        "CheckBoxMenuItem.background",   menu,
        "Label.background",              control,
        "Label.foreground",              controlText,
        "List.selectionBackground",      textHighlight,
        "List.selectionForeground",      highlightText,
        "List.background",               text,
        "List.foreground",               textText,
        "ComboBox.background",           control,
        "ComboBox.foreground",           controlText,
        "ComboBox.selectedBackground",   textHighlight,
        "ComboBox.selectedForeground",   highlightText,
        "ComboBox.disabledBackground",   control,
        "ComboBox.disabledForeground",   inactiveText,
        "InternalFrame.background",      control,
        "FileChooser.background",        control,
        "DesktopIcon.background",        control,
        "TextField.caretForeground",     textText,
        "TextField.inactiveForeground",  inactiveText,
        "TextField.selectionBackground", textHighlight,
        "TextField.selectionForeground", highlightText,
        "TextField.background",          text,
        "TextField.foreground",          textText,
        "PasswordField.caretForeground", textText,
        "PasswordField.inactiveForeground", inactiveText,
        "PasswordField.selectionBackground",textHighlight,
        "PasswordField.selectionForeground",highlightText,
        "PasswordField.background",      text,
        "PasswordField.foreground",      textText,
        "TextArea.caretForeground",      textText,
        "TextArea.inactiveForeground",   inactiveText,
        "TextArea.selectionBackground",  textHighlight,
        "TextArea.selectionForeground",  highlightText,
        "TextArea.background",           text,
        "TextArea.foreground",           textText,
        "TextPane.caretForeground",      textText,
        "TextPane.inactiveForeground",   inactiveText,
        "TextPane.selectionBackground",  textHighlight,
        "TextPane.selectionForeground",  highlightText,
        "TextPane.background",           text,
        "TextPane.foreground",           textText,
        "EditorPane.caretForeground",    textText,
        "EditorPane.inactiveForeground", inactiveText,
        "EditorPane.selectionBackground",textHighlight,
        "EditorPane.selectionForeground",highlightText,
        "EditorPane.background",         text,
        "EditorPane.foreground",         textText,
        "ScrollBar.background",          table.get("scrollbar"),
        "ScrollBar.foreground",          dkShadow,
        "ScrollBar.track",               table.get("scrollbar"),
        "ScrollBar.trackHighlight",      dkShadow,
        "ScrollBar.thumb",               control,
        "ScrollBar.thumbHighlight",      table.get("controlHighlight"),
        "ScrollBar.thumbDarkShadow",     dkShadow,
        "ScrollBar.thumbLightShadow",    shadow,
        "TitledBorder.titleColor",       controlText,
        "TitledBorder.lineColor",        dark,
        "ToolBar.background",            control,
        "ToolBar.foreground",            controlText,
        "ToolBar.dockingColor",          control,
        "ToolBar.floatingColor",         control,
        "ToolBar.lightBorder",           ltHighlight,
        "ToolTip.background",            table.get("info"),
        "ToolTip.foreground",            table.get("infoText"),
        "ScrollPane.background",         control,
        "SplitPane.background",          control,
        "Slider.foreground",             controlText,
        "Slider.background",             control,
        "Slider.sliderColor",            light,
        "Tree.background",               text,
        "Tree.hash",                     shadow,
        "Tree.textSelectionColor",       highlightText,
        "Tree.textNonSelectionColor",    textText,
        "Tree.borderSelectionColor",     textText,
        "Tree.backgroundSelectionColor", textHighlight,
        "Tree.backgroundNonSelectionColor", text,
        "ProgressBar.foreground",        textHighlight,
        "ProgressBar.background",        text,
        "ProgressBar.textSelectionColor",highlightText,
        "ProgressBar.textNonSelectionColor", textText,
        "TabbedPane.background",         control,
        "TabbedPane.lightHighlight",     ltHighlight,
        "TabbedPane.shadow",             shadow,
        "TabbedPane.darkShadow",         dkShadow,
        "TabbedPane.notSelectedColor",   normal,
        "TabbedPane.selectedColor",      control,
        "TabbedPane.inactiveSelectedColor", light,
        "TabbedPane.lightBorder",        ltHighlight,
        "TabbedPane.normalColor",        dark,
        "TabbedPane.selectedTextColor",  controlText,
        "TabbedPane.changeCornerColor",  Boolean.TRUE,
        "TabbedPane.cornerPixel",        ltHighlight,
        "OptionPane.background",         control,
        "Table.background",              text,
        "Table.gridColor",               shadow,
        "Table.focusCellBackground",     text,
        "Table.focusCellForeground",     controlText,
        "TableHeader.foreground",        controlText,
        "TableHeader.background",        control,
        "Separator.background",          control,
        "Separator.foreground",          table.get("controlShadowDark"),
        "PopupMenuSeparator.background", menu,
        "PopupMenuSeparator.foreground", normal,
        "Window.lightBorder",            ltHighlight,
        "EWTGrayPane.background",        control,
        "EWTGrayPane.lightBorder",       ltHighlight,
        "EWTDialog.background",          control
    };
  }


  /**
   * Gets the system colors that the color scheme does not set.
   *
   * @return pairs of color name and "#RRGGBB" value
   */
  protected String [] getSystemColors()
  {
    // A fresh array is returned on each call. It is read as name and value pairs, so subclasses
    // that override this must keep the pairs intact.
    return
      new String[]
      {
        "textHighlight",     "#003366",
        "selectedFocus",     "#FFFFFF",
        "windowBorder",      "#000000",
        "info",              "#FFFFE1",
        "desktop",           "#FFFFFF"
      };
  }


  /**
   * Registers the UI delegates of this package for the Swing UI class IDs.
   */
  protected void initClassDefaults(UIDefaults table)
  {
    // Super runs first so the basic delegates are registered, and the pairs below then replace the
    // ones that share a key. Both ButtonUI and ToggleButtonUI map to the same delegate class.
    super.initClassDefaults(table);

    // The prefix ends in a dot, so "OracleButtonUI" becomes "oracle.bali.ewt.olaf.OracleButtonUI",
    // the fully qualified name that Swing looks up.
    String p = _PACKAGE_NAME;

    // Key and class-name pairs.
    String [] uiDefaults =
      {
        "ButtonUI",               p + "OracleButtonUI",
        "ToggleButtonUI",         p + "OracleButtonUI",
        "CheckBoxUI",             p + "OracleCheckBoxUI",
        "RadioButtonUI",          p + "OracleRadioButtonUI",
        "CheckBoxMenuItemUI",     p + "OracleCheckBoxMenuItemUI",
        "RadioButtonMenuItemUI",  p + "OracleRadioButtonMenuItemUI",
        "MenuItemUI",             p + "OracleMenuItemUI",
        "MenuUI",                 p + "OracleMenuUI",
        "PopupMenuUI",            p + "OraclePopupMenuUI",
        "PopupMenuSeparatorUI",   p + "OraclePopupMenuSeparatorUI",
        "ComboBoxUI",             p + "OracleComboBoxUI",
        "DesktopIconUI",          p + "OracleDesktopIconUI",
        "InternalFrameUI",        p + "OracleInternalFrameUI",
        "EditorPaneUI",           p + "OracleEditorPaneUI",
        "FileChooserUI",          p + "OracleFileChooserUI",
        "LabelUI",                p + "OracleLabelUI",
        "ListUI",                 p + "OracleListUI",
        "OptionPaneUI",           p + "OracleOptionPaneUI",
        "PanelUI",                p + "OraclePanelUI",
        "PasswordFieldUI",        p + "OraclePasswordFieldUI",
        "ProgressBarUI",          p + "OracleProgressBarUI",
        "ScrollBarUI",            p + "OracleScrollBarUI",
        "ScrollPaneUI",           p + "OracleScrollPaneUI",
        "SeparatorUI",            p + "OracleSeparatorUI",
        "SliderUI",               p + "OracleSliderUI",
        "SplitPaneUI",            p + "OracleSplitPaneUI",
        "TabbedPaneUI",           p + "OracleTabbedPaneUI",
        "TableUI",                p + "OracleTableUI",
        "TextAreaUI",             p + "OracleTextAreaUI",
        "TextFieldUI",            p + "OracleTextFieldUI",
        "ToolBarSeparatorUI",     p + "OracleToolBarSeparatorUI",
        "ToolBarUI",              p + "OracleToolBarUI",
        "ToolTipUI",              p + "OracleToolTipUI",
        "TreeUI",                 p + "OracleTreeUI",
      };

    // Swing stores the alternating pairs as key and class name, which is how UIManager finds the
    // delegate for each component.
    table.putDefaults(uiDefaults);
    // The same pair array goes to ClassInstantiator after the table holds it, so both see an
    // identical set of keys and names.
    ClassInstantiator.putInstantiators(table, uiDefaults);
  }


  /**
   * Installs the basic colors, then this look and feel's system colors,
   * then the colors of the current color scheme, and fills in the shadow
   * colors that the scheme leaves out.
   */
  protected void initSystemColorDefaults(UIDefaults table)
  {
    // The order matters because each step can overwrite the one before it. First come the basic
    // system colors, then this class's fixed strings, then the scheme colors, and the fill-ins
    // come last so they see the final state.
    super.initSystemColorDefaults(table);
    // getSystemColors supplies only five names, so every other system color keeps the value super
    // installed unless installColors replaces it.
    loadSystemColors(table, getSystemColors(), isNativeLookAndFeel());
    installColors(table);

    // controlShadowDark gets the value of controlDkShadow only if it is still unset after the
    // scheme has been installed. getColorComponentDefaults reads controlShadowDark for
    // Separator.foreground.
    _fillIn(table, "controlShadowDark", "controlDkShadow");
    // This works like the line above, with controlLtHighlight standing in for an unset
    // controlShadowVeryLight.
    _fillIn(table, "controlShadowVeryLight", "controlLtHighlight");
  }


  /**
   * Installs the borders, icons, images and painters that the delegates of
   * this package read, and the component colors.
   */
  protected void initComponentDefaults(UIDefaults table)
  {
    // Super runs first, so every key put below replaces the basic component default with the same
    // key.
    super.initComponentDefaults(table);

    // A single border object is fetched once and shared by the five keys further down that use it.
    Object wideInsetBorder = OracleUIUtils.getWideInsetBorder();

    // Most values here are StringInstantiator objects that name a class of this package or
    // OracleUIUtils, together with a key or an image file. The last entry reads
    // secondaryTextHighlight from the table at this moment, so it depends on the color step having
    // set that key. If that key is unset, the null value makes putDefaults drop
    // Table.inactiveSelectionBackground.
    table.putDefaults(new Object[]
    {
        "Button.border",             _inst("OracleButtonUI", "Button.border"),
        "ToggleButton.border",       _inst("OracleButtonUI",
                                           "ToggleButton.border"),
        "ToolTip.border",            _inst("OracleToolTipUI", "ToolTip.border"),
        "ToolBar.border",            _inst("OracleToolBarUI", "ToolBar.border"),
        "TitledBorder.border",       _inst("OracleGroupBoxPainter",
                                           "TitledBorder.border"),
        "TableHeader.cellBorder",    _inst("OracleHeaderItemPainter",
                                           "TableHeader.cellBorder"),
        "EWTGrayPane.border",        _inst("OracleGrayPaneBorder",
                                           "EWTGrayPane.border"),
        "UIBorderFactory",           _inst("OracleBorderFactory",
                                           "UIBorderFactory"),
        "TextField.border",          wideInsetBorder,
        "PasswordField.border",      wideInsetBorder,
        "ScrollPane.border",         wideInsetBorder,
        "Table.scrollPaneBorder",    wideInsetBorder,
        "ProgressBar.border",        wideInsetBorder,

        "checkboxStrip",             _image("checkboxStrip.gif"),
        "checkboxSet",               _inst("OracleCheckBoxUI", "checkboxSet"),
        "CheckBox.icon",             _inst("OracleCheckBoxUI", "CheckBox.icon"),
        "CheckBoxMenuItem.checkIcon",_inst("OracleCheckBoxMenuItemUI",
                                           "CheckBoxMenuItem.checkIcon"),
        "radioButtonStrip",          _image("radioButtonStrip.gif"),
        "radioButtonSet",            _inst("OracleRadioButtonUI",
                                           "radioButtonSet"),
        "RadioButton.icon",          _inst("OracleRadioButtonUI",
                                           "RadioButton.icon"),
        "RadioButtonMenuItem.checkIcon",
                                     _inst("OracleRadioButtonMenuItemUI",
                                           "RadioButtonMenuItem.checkIcon"),

        "UpScrollStrip",             _image("upScrollStrip.gif"),
        "UpScrollSet",               _inst("OracleScrollBarUI", "UpScrollSet"),
        "UpScrollPainter",           _inst("OracleScrollBarUI",
                                           "UpScrollPainter"),
        "DownScrollStrip",           _image("downScrollStrip.gif"),
        "DownScrollSet",             _inst("OracleScrollBarUI", "DownScrollSet"),
        "DownScrollPainter",         _inst("OracleScrollBarUI",
                                           "DownScrollPainter"),
        "LeftScrollStrip",           _image("leftScrollStrip.gif"),
        "LeftScrollSet",             _inst("OracleScrollBarUI", "LeftScrollSet"),
        "LeftScrollPainter",         _inst("OracleScrollBarUI",
                                           "LeftScrollPainter"),
        "RightScrollStrip",          _image("rightScrollStrip.gif"),
        "RightScrollSet",            _inst("OracleScrollBarUI",
                                           "RightScrollSet"),
        "RightScrollPainter",        _inst("OracleScrollBarUI",
                                           "RightScrollPainter"),

        "Slider.horzThumbStrip",     _image("horzThumbStrip.gif"),
        "Slider.horzThumbSet",       _inst("OracleSliderUI",
                                           "Slider.horzThumbSet"),
        "Slider.horzThumbPainter",   _inst("OracleSliderUI",
                                           "Slider.horzThumbPainter"),
        "Slider.vertThumbStrip",     _image("vertThumbStrip.gif"),
        "Slider.vertThumbSet",       _inst("OracleSliderUI",
                                           "Slider.vertThumbSet"),
        "Slider.vertThumbPainter",   _inst("OracleSliderUI",
                                           "Slider.vertThumbPainter"),

        "Window.closeStrip",         _image("closeStrip.gif"),
        "Window.maximizeStrip",      _image("maximizeStrip.gif"),
        "Window.minimizeStrip",      _image("minimizeStrip.gif"),
        "Window.iconifyStrip",       _image("iconifyStrip.gif"),
        "InternalFrame.closeIcon",   _inst("OracleInternalFrameUI",
                                           "InternalFrame.closeIcon"),
        "InternalFrame.maximizeIcon",_inst("OracleInternalFrameUI",
                                           "InternalFrame.maximizeIcon"),
        "InternalFrame.minimizeIcon",_inst("OracleInternalFrameUI",
                                           "InternalFrame.minimizeIcon"),
        "InternalFrame.iconifyIcon", _inst("OracleInternalFrameUI",
                                           "InternalFrame.iconifyIcon"),

        "Tree.expandedImage",        _icon("treeExpanded.gif"),
        "Tree.collapsedImage",       _icon("treeCollapsed.gif"),
        "Tree.expandedIcon",         _inst("OracleTreeUI", "Tree.expandedIcon"),
        "Tree.collapsedIcon",        _inst("OracleTreeUI", "Tree.collapsedIcon"),

        "TabbedPane.visibleSet",     _inst("OracleTabbedPaneUI",
                                           "TabbedPane.visibleSet"),
        "TabbedPane.scrollLeft",     _icon("tabScrollLeft.gif"),
        "TabbedPane.scrollRight",    _icon("tabScrollRight.gif"),
        "TabbedPane.scrollBoth",     _icon("tabScrollBoth.gif"),

        "ComboBox.arrowSet",         _inst("OracleComboBoxUI",
                                           "ComboBox.arrowSet"),

        "Table.inactiveSelectionBackground",
                                     table.get("secondaryTextHighlight"),
    });

    // This runs last, after the entries above, so the component colors win over any earlier entry
    // with the same key. It reads the basic colors that initSystemColorDefaults has already put in
    // the table.
    table.putDefaults(getColorComponentDefaults(table));
  }


  /**
   * Sets the basic color keys from the current color scheme.
   *
   * @param table the defaults to add the colors to
   */
  protected void installColors(UIDefaults table)
  {
    // Both calls write into the table passed in by initSystemColorDefaults, which calls this after
    // loadSystemColors and before the two fill-ins. A subclass that overrides this changes what
    // those fill-ins and getColorComponentDefaults later read.
    _sCurrentScheme._installCommonColors(table);
    _sCurrentScheme._installLightColors(table);
  }


  // gives the key the color of the fill-in key if it has none
  private static void _fillIn(UIDefaults table, Object key, Object fillInKey)
  {
    // A key counts as unset when get returns null. If the fill-in key is also unset, put is given
    // null, and Swing's UIDefaults then removes the key, so the result is still an absent entry.
    if (table.get(key) == null)
      table.put(key, table.get(fillInKey));
  }

  // a value made by the static instantiate method of a class of this package
  private static Object _inst(String className, String key)
  {
    // The class name is qualified with the package prefix, so "OracleTreeUI" becomes
    // "oracle.bali.ewt.olaf.OracleTreeUI", and the key travels with it.
    return new StringInstantiator(_PACKAGE_NAME + className, key);
  }

  // an image of this package's icons, colorized with the color scheme
  private static Object _image(String imageName)
  {
    // The value is a single string made of the OracleUIUtils class name, a fixed marker and the
    // image file name. For "closeStrip.gif" it becomes the class name followed by
    // "#cImageInst|closeStrip.gif".
    return new StringInstantiator(_UIUTILS_NAME + "#cImageInst|" + imageName);
  }

  // an icon of this package's icons, colorized with the color scheme
  private static Object _icon(String imageName)
  {
    // This builds the same kind of string as _image, but with a different marker, so the class
    // name and marker stay joined in one string.
    return new StringInstantiator(_UIUTILS_NAME + "#cIconInst|" + imageName);
  }


  /**
   * The trailing dot lets _inst and initClassDefaults append a bare class name to form a fully
   * qualified one.
   */
  private static final String _PACKAGE_NAME = "oracle.bali.ewt.olaf.";

  /**
   * This name is built from the package prefix, so it moves along with _PACKAGE_NAME if that ever
   * changes.
   */
  private static final String _UIUTILS_NAME = _PACKAGE_NAME + "OracleUIUtils";

  // the scheme: name, description, defining color, background color
  // (secondaryTextHighlight), whether the shades are dark, and index
  private static final ColorScheme _sCurrentScheme =
    new ColorScheme("Sand", "Sand color scheme", new Color(0xcccc99),
                    new Color(0xdddd99), false, 0);
}
