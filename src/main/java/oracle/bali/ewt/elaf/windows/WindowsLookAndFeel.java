/*
 * Supplies the Windows flavour of the EWT look and feel on top of the basic one. initClassDefaults
 * maps each EWT UI class key to a class name in this package. installDefaults adds colors,
 * borders, painters and images, reading several system color entries from the table the superclass
 * has already filled. The EWTColorizingFilter entry is an active value whose filter is built from
 * __getColorMappingTable. That method turns the same system colors into a 256-entry gray-to-color
 * table, computes it once and keeps it in _mappingTable for all later filters.
 */
package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.UIDefaults;
import javax.swing.plaf.InsetsUIResource;

import oracle.bali.ewt.elaf.basic.BasicLookAndFeel;
import oracle.bali.ewt.graphics.ColorizingFilter;
import oracle.bali.ewt.plaf.ProxyInstantiator;
import oracle.bali.ewt.plaf.StringInstantiator;
import oracle.bali.share.util.IntegerUtils;

/**
 * An extension of the L&F that provides a Windows look.
 */

public class WindowsLookAndFeel extends BasicLookAndFeel
{
  /**
   * Returns a map which maps gray values to Windows system colors.
   * This map is used by the ColorizingFilter for coloring grayscale
   * images.
   */
  int[] __getColorMappingTable(final UIDefaults defaults)
  {
    // The table is built only on the first call. Later calls return the cached table and ignore
    // the defaults they are given, so color entries changed after that first call are not picked
    // up.
    if (_mappingTable == null)
    {
      // These are the gray levels that are replaced by a system color instead of staying gray.
      // They must stay strictly descending, because the loop below only moves down from 255 and
      // compares each level with the current threshold alone. An entry out of order would never be
      // matched, and neither would any entry after it.
      int [] threshholds =
        {0xff, 0xfe, 0xdf, 0xc1, 0xc0, 0x80, 0x7f, 0x00};

      // There is one color per threshold, in the same order, so colors[k] replaces gray level
      // threshholds[k]; both arrays hold eight entries. A key with no Color in the table gives
      // null here, and the getRGB call below then throws a NullPointerException.
      Color [] colors =
        {defaults.getColor("window"),
         defaults.getColor("controlLtHighlight"),
         defaults.getColor("controlHighlight"),
         defaults.getColor("scrollbar"),
         defaults.getColor("control"),
         defaults.getColor("controlShadow"),
         defaults.getColor("textHighlight"),
         defaults.getColor("controlDkShadow")};

      // Indexed by gray level 0 to 255; each entry is an opaque ARGB value.
      int [] mappingTable = new int[256];

      int idx = 0;
      // Holds the next level, scanning downward, that gets a system color.
      int threshhold = threshholds[idx];

      int i = 255;
      // Walks every level from 255 to 0 once, filling each slot either with the matching system
      // color or with the gray itself.
      while (i >= 0)
      {
        // Traced through: 255 takes window, 254 takes controlLtHighlight, 223 controlHighlight,
        // 193 scrollbar, 192 control, 128 controlShadow, 127 textHighlight and 0 controlDkShadow.
        // Every other level maps to its own gray, so 100 becomes 0xff646464.
        if (i == threshhold)
        {
          int rgb = colors[idx].getRGB();
          // ensure that the result is opaque
          mappingTable[i] = rgb | 0xff000000;
          i--;
          idx++;
          if (idx < threshholds.length)
          {
            threshhold = threshholds[idx];
          }
          else
          {
            // After level 0 has used the last threshold, -1 can never equal i, so no further level
            // is replaced.
            threshhold = -1;
          }
        }
        else
        {
          // otherwise, treat the red, green and blue as
          // equal, and generate this opaque gray value
          mappingTable[i] = (i << 16) | (i << 8) | i | 0xff000000;
          i--;
        }
      }

      // Stored only once it is fully filled.
      _mappingTable = mappingTable;
    }

    return _mappingTable;
  }


  @Override
  protected void initClassDefaults(UIDefaults table)
  {
    // The base mappings are installed first. putDefaults replaces any entry with the same key, so
    // the Windows class names below take precedence.
    super.initClassDefaults(table);

    // Each key is a UI class ID, and each value is the fully qualified name of a class in this
    // package, joined from _PACKAGE_NAME and the simple name.
    table.putDefaults(new Object[]
    {
      "EWTArrowBoxUI",           _PACKAGE_NAME + "WindowsEWTArrowBoxUI",
      "EWTBusyBarUI",            _PACKAGE_NAME + "WindowsEWTBusyBarUI",
      "EWTDateEditorUI",         _PACKAGE_NAME + "WindowsEWTDateEditorUI",
      "EWTDrawerUI",             _PACKAGE_NAME + "WindowsEWTDrawerUI",
      "EWTGridUI",               _PACKAGE_NAME + "WindowsEWTGridUI",
      "EWTHeaderUI",             _PACKAGE_NAME + "WindowsEWTHeaderUI",
      "EWTPageItemUI",           _PACKAGE_NAME + "WindowsEWTPageItemUI",
      "EWTPagingComponentUI",    _PACKAGE_NAME + "WindowsEWTPagingComponentUI",
      "EWTPivotGridUI",          _PACKAGE_NAME + "WindowsEWTPivotGridUI",
      "EWTPivotHeaderUI",        _PACKAGE_NAME + "WindowsEWTPivotHeaderUI",
      "EWTPivotTableUI",         _PACKAGE_NAME + "WindowsEWTPivotTableUI",
      "EWTShuttleUI",            _PACKAGE_NAME + "WindowsEWTShuttleUI",
      "EWTSpinnerUI",            _PACKAGE_NAME + "WindowsEWTSpinnerUI",
      "EWTSpinButtonUI",         _PACKAGE_NAME + "WindowsEWTSpinButtonUI",
      "EWTStatusBarUI",          _PACKAGE_NAME + "WindowsEWTStatusBarUI",
      "EWTTableUI",              _PACKAGE_NAME + "WindowsEWTTableUI",
      "EWTTreeUI",               _PACKAGE_NAME + "WindowsEWTTreeUI",
      "EWTWizardUI",             _PACKAGE_NAME + "WindowsEWTWizardUI"
    });
  }

  protected void installDefaults(UIDefaults defaults)
  {
    // The superclass runs first, so the defaults.get calls below see whatever it has put in the
    // table. Each such value is copied in as it stands at this moment, and a key that is absent
    // copies in null.
    super.installDefaults(defaults);

    // The array holds pairs of key and value. A null value, as for EWTDrawer.font or
    // EWTGrayPane.border, removes that key from the table instead of storing null, which drops any
    // entry the superclass gave it. Each StringInstantiator value names either a UI class in this
    // package together with a key, or a WindowsUIUtils image string built from _DEF_IMAGE_INSTANT
    // or _DEF_CIMAGE_INSTANT with a file name appended.
    defaults.putDefaults(new Object[]
    {
      // ----- Defaults for EWTStatusBar -----
      "EWTStatusBar.border", new StringInstantiator(
                                      _PACKAGE_NAME + "WindowsEWTStatusBarUI",
                                     "EWTStatusBar.border"),

      // ----- Defaults for EWTArrowBox -----
      "EWTArrowBox.border", new StringInstantiator(
                                       _PACKAGE_NAME + "WindowsEWTArrowBoxUI",
                                       "EWTArrowBox.border"),

      "EWTBusyBar.background",       defaults.get("control"),
      "EWTBusyBar.foreground",       defaults.get("textHighlight"),
      "EWTBusyBar.border",    new ProxyInstantiator("ProgressBar.border"),

      "EWTBusyBar.stripImage", new StringInstantiator(
                                         _DEF_CIMAGE_INSTANT +
                                         "busyStrip.gif"),

      // ----- Defaults for EWTDrawer
      "EWTDrawer.font", null,

      "EWTDrawer.background",       defaults.get("control"),
      "EWTDrawer.foreground",       defaults.get("controlText"),
      "EWTDrawer.border",           null,
      "EWTDrawer.margin",           new InsetsUIResource(0, 2, 0, 2),

      "EWTDrawer.textIconGap",      IntegerUtils.getInteger(2),
      "EWTDrawer.textShiftOffset",  IntegerUtils.getInteger(1),

      // ----- Defaults for EWTDialog.  -----

      "EWTDialog.background", defaults.get("control"),

      "EWTSpinner.background",       defaults.get("window"),
      "EWTSpinner.foreground",       defaults.get("textText"),
      "EWTSpinner.border",           new StringInstantiator(
          _PACKAGE_NAME + "WindowsEWTSpinnerUI",
          "EWTSpinner.border"),

      // ----- Defaults for EWTWizard  -----

      "EWTWizard.background", new ProxyInstantiator("Panel.background"),
      "EWTWizard.foreground", null,

      // ----- Separator painters -----

      "HorizInsetSeparatorPainter", new StringInstantiator(
          _PACKAGE_NAME + "WindowsSeparatorPainter",
          "HorizInsetSeparatorPainter"),

      "VertInsetSeparatorPainter", new StringInstantiator(
          _PACKAGE_NAME + "WindowsSeparatorPainter",
          "VertInsetSeparatorPainter"),

      "HorizOutsetSeparatorPainter", new StringInstantiator(
          _PACKAGE_NAME + "WindowsSeparatorPainter",
          "HorizOutsetSeparatorPainter"),

      "VertOutsetSeparatorPainter", new StringInstantiator(
          _PACKAGE_NAME + "WindowsSeparatorPainter",
          "VertOutsetSeparatorPainter"),

      "EWTGrid.background",       defaults.get("window"),

      "EWTGrid.border",           new StringInstantiator(
                                           _PACKAGE_NAME + "WindowsEWTGridUI",
                                          "EWTGrid.border"),
      "EWTGrid.scrollPaneBorder", new StringInstantiator(
                                           _PACKAGE_NAME + "WindowsEWTGridUI",
                                          "EWTGrid.scrollPaneBorder"),

      "Grid.DefaultAppearance",   new StringInstantiator(
                                           _PACKAGE_NAME + "WindowsEWTGridUI",
                                          "Grid.DefaultAppearance"),

      // EWTTable defaults.
      "EWTTable.background",       defaults.get("control"),
      "EWTTable.foreground",       defaults.get("textText"),

      "EWTTable.border",           new StringInstantiator(
                                           _PACKAGE_NAME + "WindowsEWTTableUI",
                                          "EWTTable.border"),

      "EWTTable.scrollPaneBorder", new StringInstantiator(
                                           _PACKAGE_NAME + "WindowsEWTTableUI",
                                          "EWTTable.scrollPaneBorder"),

     "EWTTree.background", defaults.get("window"),

     // Grid defaults.
     "Grid.inactiveSelectedBackground", defaults.get("textHighlight"),

      "EWTPageItem.border", new StringInstantiator(
                                     _PACKAGE_NAME + "WindowsEWTPageItemUI",
                                    "EWTPageItem.border"),

      // Pivot table defaults.
      "PivotHeader.DefaultAppearance",
                                   new StringInstantiator(
                               _PACKAGE_NAME + "WindowsEWTPivotHeaderUI",
                               "PivotHeader.DefaultAppearance"),


      "EWTPivotTable.border", new StringInstantiator(
                                      _PACKAGE_NAME + "WindowsEWTPivotTableUI",
                                     "EWTPivotTable.border"),

      "EWTPivotTable.scrollPaneBorder", new StringInstantiator(
                                      _PACKAGE_NAME + "WindowsEWTPivotTableUI",
                                     "EWTPivotTable.scrollPaneBorder"),


      // ----- Defaults for Ruler -----
      "EWTRuler.background", defaults.get("window"),

      "EWTRuler.foreground", defaults.get("textText"),

      "EWTRuler.numberColor", defaults.get("textText"),

      // ----- Defaults for checkbox painting -----
      "checkboxSet", new StringInstantiator(
                             _PACKAGE_NAME + "WindowsEWTGridUI",
                            "checkboxSet"),

      "checkboxStrip", new StringInstantiator(
                          _DEF_IMAGE_INSTANT +
                                    "checkboxStrip.gif"),

      "radioButtonStrip", new StringInstantiator(
                          _DEF_IMAGE_INSTANT +
                                    "radioButtonStrip.gif"),

      "radioButtonSet", new StringInstantiator(
                             _PACKAGE_NAME + "WindowsEWTGridUI",
                            "radioButtonSet"),

      // Shuttle defaults.
      "Shuttle.leftArrow", new StringInstantiator(
                            _DEF_IMAGE_INSTANT+
                                   "leftArrow.gif"),
      "Shuttle.rightArrow", new StringInstantiator(
                            _DEF_IMAGE_INSTANT+
                                   "rightArrow.gif"),

      "Shuttle.rightAllArrow", new StringInstantiator(
                            _DEF_IMAGE_INSTANT+
                                   "rightAllArrow.gif"),
      "Shuttle.leftAllArrow", new StringInstantiator(
                            _DEF_IMAGE_INSTANT+
                                   "leftAllArrow.gif"),

      "Shuttle.downArrow", new StringInstantiator(
                            _DEF_IMAGE_INSTANT+
                                   "downArrow.gif"),
      "Shuttle.downAllArrow", new StringInstantiator(
                            _DEF_IMAGE_INSTANT+
                                   "downAllArrow.gif"),

      "Shuttle.upArrow", new StringInstantiator(
                            _DEF_IMAGE_INSTANT+
                                   "upArrow.gif"),
      "Shuttle.upAllArrow", new StringInstantiator(
                            _DEF_IMAGE_INSTANT+
                                   "upAllArrow.gif"),


      // ----- Defaults for Shuttle reordering
      "Shuttle.reorderUpRight",
                         new StringInstantiator(
                             _DEF_IMAGE_INSTANT +
                             "reorderUpRight.gif"),

      "Shuttle.reorderDownRight",
                         new StringInstantiator(
                             _DEF_IMAGE_INSTANT +
                             "reorderDownRight.gif"),

      "Shuttle.reorderUpLeft",
                         new StringInstantiator(
                             _DEF_IMAGE_INSTANT +
                             "reorderUpLeft.gif"),

      "Shuttle.reorderDownLeft",
                         new StringInstantiator(
                             _DEF_IMAGE_INSTANT +
                             "reorderDownLeft.gif"),

      // ----- Additional color entries -----
      "controlInactiveText", SystemColor.textInactiveText,

      "selectedFocus", new Color(0xffffff7f),

      "EWTGrayPane.background", new ProxyInstantiator("Panel.background"),
      "EWTGrayPane.foreground", null,
      "EWTGrayPane.border",     null,

      // ----- Floating icon for dnd reordering
      "EWTTree.multiItemDrag",    new StringInstantiator(
                           _DEF_CIMAGE_INSTANT +
                                     "multiItemDrag.gif"),
    });

    // This entry is put separately as a UIDefaults.ActiveValue, whose createValue runs on each
    // lookup of the key. Every lookup therefore yields a new ColorizingFilter, while the mapping
    // table behind it is built once and shared.
    defaults.put("EWTColorizingFilter", new UIDefaults.ActiveValue()
    {
      @Override
      public Object createValue(UIDefaults table)
      {
        // The table passed in is the one being queried, and it supplies the system colors the
        // first time the mapping table is built.
        return new ColorizingFilter(__getColorMappingTable(table));
      }
    });

  }


  // -- locals --

  // cached table used to initialize the ColorizingFilter with the Windows
  // Look-and-Feel (lazily initialized)
  private int [] _mappingTable;

  // package name for loading resources in the windows package.
  private static final String _PACKAGE_NAME =
                                "oracle.bali.ewt.elaf.windows.";

  /**
   * Fully qualified name of WindowsUIUtils, used as the prefix of both image instantiation strings
   * below.
   */
  private static final String _UIUTILS_NAME =
                               _PACKAGE_NAME + "WindowsUIUtils";

  /**
   * Prefix for plain image resources: the class name, a '#', imageInst, then '|'. The image file
   * name is appended at each use, as with checkboxStrip.gif.
   */
  private static final String _DEF_IMAGE_INSTANT
             = _UIUTILS_NAME + "#imageInst|";

  /**
   * Same form as _DEF_IMAGE_INSTANT, with cImageInst in its place; used for busyStrip.gif and
   * multiItemDrag.gif.
   */
  private static final String _DEF_CIMAGE_INSTANT
             = _UIUTILS_NAME + "#cImageInst|";
}
