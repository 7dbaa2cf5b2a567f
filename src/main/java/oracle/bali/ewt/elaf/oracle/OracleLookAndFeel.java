/*
 * Builds the UIDefaults for the EWT components on top of BasicLookAndFeel. initClassDefaults maps
 * each EWT UI class ID to a delegate class in this package. installDefaults runs in a fixed order:
 * the superclass installs the skin, then _installColors fills missing derived colors, then
 * getComponentColorDefaults reads those derived colors, then borders, separator painters, drawer
 * metrics and shuttle and tree images are added. The color step must come before
 * getComponentColorDefaults, because that method reads keys such as "lightIntensity",
 * "normalIntensity", "darkIntensity" and "darkLook", which may exist only after the fill-in.
 * Borders and images are stored as StringInstantiator objects, built either from a class name plus
 * a key or from a prefix plus a gif file name.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.InsetsUIResource;

import oracle.bali.ewt.elaf.basic.BasicLookAndFeel;
import oracle.bali.ewt.plaf.StringInstantiator;
import oracle.bali.share.util.IntegerUtils;

//-----------------------------------------------------------------------
/**
 * OracleLookAndFeel - Oracle Look and Feel class definition
 * 
 */
public class OracleLookAndFeel extends BasicLookAndFeel
{
  //-----------------------------------------------------------------------
  protected Object[] getComponentColorDefaults(UIDefaults table)
  {
    // EWT components - we use many of the same colors as the Basic L&F - but we
    // add a few colors that are specific (but related) to the EWT components.
    return new Object[]
    {
        "EWTBusyBar.background", null,

        "EWTBusyBar.foreground", table.get("textHighlightText"),

        "EWTDrawer.background", table.get("control"),

        "EWTDrawer.foreground", table.get("controlText"),

        "EWTSpinner.background", table.get("text"),

        "EWTSpinner.foreground", table.get("textText"),

        "EWTWizard.background", table.get("darkLook"),

        "EWTWizard.foreground", null,

        // -- ruler, table, header

        "EWTRuler.background", table.get("lightIntensity"),

        "EWTRuler.foreground", table.get("normalIntensity"),

        "EWTRuler.numberColor", table.get("darkIntensity"),

        "EWTTable.background", table.get("control"),

        "EWTTable.foreground", table.get("textText"),

        "EWTHeader.background", table.get("control"),

        "EWTHeader.foreground", table.get("textText"),

        // -- PageItem and Grid
        "PageItem.inactiveSelectedBackground",
        table.get("darkIntensity"),

        "Grid.inactiveSelectedBackground", table.get("darkIntensity"),

        // EWTStatusBar
        // we make the background null so it gets the container's bg color
        "EWTStatusBar.background", null,

        "EWTStatusBar.shadow", Color.white,

        "EWTStatusBar.foreground", table.get("textText") };

  }

  /**
   * The superclass runs first so that any class ID it registered with the same key is replaced by
   * the Oracle delegate below. Class IDs the superclass sets and this list does not name keep the
   * basic delegate.
   */
  @Override
  protected void initClassDefaults(UIDefaults table)
  {
    // call into superclass
    super.initClassDefaults(table);

    // The array alternates keys and values, and putDefaults consumes it two entries at a time. Any
    // added entry must keep the array in key/value pairs: an extra or missing element shifts every
    // later class name onto the wrong key. Each value is a fully qualified class name string, not
    // a Class object.
    table.putDefaults(new Object[]
                      {
                        // initialize default UI implementation classes for
                        // the ewt components
                        "EWTArrowBoxUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTArrowBoxUI",

                        "EWTBusyBarUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTBusyBarUI",

                        "EWTDateEditorUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTDateEditorUI",

                        "EWTDrawerUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTDrawerUI",

                        "EWTGridUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTGridUI",

                        "EWTHeaderUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTHeaderUI",

                        "EWTPageItemUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTPageItemUI",

                        "EWTPagingComponentUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTPagingComponentUI",


                        "EWTPivotGridUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTPivotGridUI",

                        "EWTPivotHeaderUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTPivotHeaderUI",

                        "EWTPivotTableUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTPivotTableUI",


                        "EWTShuttleUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTShuttleUI",

                        "EWTSpinnerUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTSpinnerUI",

                        "EWTSpinButtonUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTSpinButtonUI",

                        "EWTStatusBarUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTStatusBarUI",

                        "EWTTableUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTTableUI",

                        "EWTTreeUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTTreeUI",

                        "EWTWizardUI",
                        "oracle.bali.ewt.elaf.oracle.OracleEWTWizardUI" } );
  }

  //-----------------------------------------------------------------------
  @Override
  protected void installDefaults(UIDefaults table)
  {
    // Install UI classes, fonts and colors.
    super.installDefaults(table);

    // fill in any incomplete skin colors
    _installColors(table);

    // fill in component specific defaults
    table.putDefaults(getComponentColorDefaults(table));

    // add the skin-specific part of L&F
    table.putDefaults(new Object[]
                      {
                        // ******************
                        // install 'default' component borders
                        // ******************

                        // skins typically choose a border type which might, say use
                        // the component's "background" as it's base color (like the
                        // text fields), or just the "control" color.

                        "EWTArrowBox.border",
                        new StringInstantiator(
                          "oracle.bali.ewt.elaf.oracle.OracleEWTArrowBoxUI",
                          "EWTArrowBox.border"),

                        "EWTBusyBar.border", null,

                        "EWTDrawer.font", null,


                        "EWTDrawer.border", null,

                        "EWTDrawer.margin",
                        new InsetsUIResource(0, 2, 0, 2),

                        "EWTDrawer.textIconGap", IntegerUtils.getInteger(2),

                        "EWTDrawer.textShiftOffset",
                        IntegerUtils.getInteger(1),

                        "EWTSpinner.border",
                        new StringInstantiator(
                          "oracle.bali.ewt.elaf.oracle.OracleEWTSpinnerUI",
                          "EWTSpinner.border"),


                        // -- Separator ElementSets

                        // insetSeparator borders (LaFs may choose to override)
                        "HorizInsetSeparatorPainter",
                        new StringInstantiator(
                          "oracle.bali.ewt.olaf.OracleSeparatorPainter",
                          "HorizInsetSeparatorPainter"),

                        "VertInsetSeparatorPainter",
                        new StringInstantiator(
                          "oracle.bali.ewt.olaf.OracleSeparatorPainter",
                          "VertInsetSeparatorPainter"),

                        // outsetSeparator borders (LaFs may choose to override
                        // with null to use the 'inset' rendering.)
                        "HorizOutsetSeparatorPainter",
                        new StringInstantiator(
                          "oracle.bali.ewt.olaf.OracleSeparatorPainter",
                          "HorizOutsetSeparatorPainter"),

                        "VertOutsetSeparatorPainter",
                        new StringInstantiator(
                           "oracle.bali.ewt.olaf.OracleSeparatorPainter",
                           "VertOutsetSeparatorPainter"),


                        // -- Grid
                        "EWTGrid.border",
                        new StringInstantiator(
                          "oracle.bali.ewt.elaf.oracle.OracleEWTGridUI",
                          "EWTGrid.border"),


                        "EWTGrid.scrollPaneBorder",
                        new StringInstantiator(
                          "oracle.bali.ewt.elaf.oracle.OracleEWTGridUI",
                          "EWTGrid.scrollPaneBorder"),

                        // Table
                        "EWTTable.border",
                        new StringInstantiator(
                          "oracle.bali.ewt.elaf.oracle.OracleEWTTableUI",
                          "EWTTable.border"),


                        "EWTTable.scrollPaneBorder",
                        new StringInstantiator(
                          "oracle.bali.ewt.elaf.oracle.OracleEWTTableUI",
                          "EWTTable.scrollPaneBorder"),

                        "PivotHeader.DefaultAppearance",
                        new StringInstantiator(
                          "oracle.bali.ewt.elaf.oracle.OracleEWTPivotHeaderUI",
                          "PivotHeader.DefaultAppearance"),


                        // PivotTable
                        "EWTPivotTable.border",
                        new StringInstantiator(
                          "oracle.bali.ewt.elaf.oracle.OracleEWTPivotTableUI",
                          "EWTPivotTable.border"),

                        "EWTPivotTable.scrollPaneBorder",
                        new StringInstantiator(
                          "oracle.bali.ewt.elaf.oracle.OracleEWTPivotTableUI",
                          "EWTPivotTable.scrollPaneBorder"),

                        // PageItem
                        "EWTPageItem.border",
                        new StringInstantiator(
                          "oracle.bali.ewt.elaf.oracle.OracleEWTPageItemUI",
                          "EWTPageItem.border"),

                        // EWTStatusBar
                        "EWTStatusBar.border",
                        new StringInstantiator(
                          "oracle.bali.ewt.elaf.oracle.OracleEWTStatusBarUI",
                          "EWTStatusBar.border"),
                        // -- image arrows for Shuttle Item

                        "Shuttle.leftArrow",
                        new StringInstantiator(
                          _DEF_CIMAGE_INSTANT + "leftArrow.gif"),

                        "Shuttle.rightArrow",
                        new StringInstantiator(
                          _DEF_CIMAGE_INSTANT + "rightArrow.gif"),

                        "Shuttle.rightAllArrow",
                        new StringInstantiator(
                          _DEF_CIMAGE_INSTANT + "rightAllArrow.gif"),

                        "Shuttle.leftAllArrow",
                        new StringInstantiator(
                          _DEF_CIMAGE_INSTANT + "leftAllArrow.gif"),

                        "Shuttle.downArrow",
                        new StringInstantiator(
                          _DEF_CIMAGE_INSTANT + "downArrow.gif"),

                        "Shuttle.downAllArrow",
                        new StringInstantiator(
                          _DEF_CIMAGE_INSTANT + "downAllArrow.gif"),

                        "Shuttle.upArrow",
                        new StringInstantiator(
                          _DEF_CIMAGE_INSTANT + "upArrow.gif"),

                        "Shuttle.upAllArrow",
                        new StringInstantiator(
                          _DEF_CIMAGE_INSTANT + "upAllArrow.gif"),

                        "Shuttle.reorderUpRight",
                        new StringInstantiator(
                          _DEF_CIMAGE_INSTANT + "reorderUpRight.gif"),

                        "Shuttle.reorderDownRight",
                        new StringInstantiator(
                          _DEF_CIMAGE_INSTANT + "reorderDownRight.gif"),

                        "Shuttle.reorderUpLeft",
                        new StringInstantiator(
                          _DEF_CIMAGE_INSTANT + "reorderUpLeft.gif"),

                        "Shuttle.reorderDownLeft",
                        new StringInstantiator(
                          _DEF_CIMAGE_INSTANT + "reorderDownLeft.gif"),

                        // DnD icon

                        "EWTTree.multiItemDrag",
                        new StringInstantiator(
                          _DEF_CIMAGE_INSTANT + "multiItemDrag.gif") } );
  }


  //------------------------------------------------------------------------
  // private methods

  private void _fillIn( UIDefaults table, Object key, Object fillInKey)
  {
    // A value the skin already supplied always wins; only an absent key is filled. UIDefaults
    // cannot hold null, so if fillInKey is also absent, the put below stores nothing and key stays
    // missing. Painters reading that key then get a null Color. For example, if the skin defines
    // "controlShadow" but not "normalIntensity", normalIntensity receives the controlShadow color.
    if( table.get( key) == null)
    {
      // The value is copied once, when the defaults are installed. A later change to fillInKey in
      // the table does not carry over to key, so both keys can drift apart after installation.
      table.put( key, table.get( fillInKey));
    }
  }

  /**
   * Every source key here (controlText, control, controlShadow, controlDkShadow,
   * controlLtHighlight) is a base skin key that this method never fills. That makes the calls
   * independent of one another's order. A new pair whose source is one of the filled keys must be
   * placed after the call that fills that source. This method needs super.installDefaults to have
   * run first, or every source would be missing.
   */
  private void _installColors( UIDefaults table)
  {
    // fill in colors the skin did not provide
    _fillIn( table, "controlInactiveText", "controlText");
    // we need to provide these colors so they can be used in the Painters
    _fillIn( table, "lightIntensity", "control");
    // normalIntensity is the line color that the page-item and pivot painters read. It also
    // becomes the EWTRuler foreground through getComponentColorDefaults.
    _fillIn( table, "normalIntensity", "controlShadow");
    // controlShadowDark is read by OracleStatusBarPainter for its curved sides, top line and
    // splitter marks. It is also fetched by OraclePageItemPainter.
    _fillIn( table, "controlShadowDark", "controlDkShadow");
    // This falls back to the skin's lightest control highlight, controlLtHighlight.
    _fillIn( table, "controlShadowVeryLight", "controlLtHighlight");

    // secondaryTextHighlight, normalIntensity, darkIntensity and darkLook all default to
    // controlShadow. A skin that sets none of them therefore draws all four with one shared color.
    // To tell them apart, the skin has to provide each one itself.
    _fillIn( table, "secondaryTextHighlight", "controlShadow");
    // lines drawn for Spinner, etc...
    _fillIn( table, "darkIntensity", "controlShadow");
    // We'll use this veryDark color for grid lines
    _fillIn( table, "veryDarkIntensity", "controlDkShadow");

    // These three keys mirror the sources of lightIntensity, darkIntensity and veryDarkIntensity,
    // namely control, controlShadow and controlDkShadow. Unless the skin overrides one group, the
    // two groups start out equal.
    _fillIn( table, "lightLook", "control");
    // darkLook is read by getComponentColorDefaults as the EWTWizard background, so it must be
    // filled before that method runs.
    _fillIn( table, "darkLook", "controlShadow");
    _fillIn( table, "veryDarkLook", "controlDkShadow");

  }

  // package name of this look and feel's UI classes
  private static final String _PACKAGE_NAME =
          "oracle.bali.ewt.elaf.oracle.";
  private static final String  _OLAF_PACKAGE_NAME =
          "oracle.bali.ewt.olaf.";


  // prefixes of the StringInstantiator specs that load images through
  // OracleUIUtils
  private static final String _UIUTILS_NAME = _PACKAGE_NAME + "OracleUIUtils";

  private static final String _DEF_IMAGE_INSTANT =
           _UIUTILS_NAME + "#" + "imageInst|";

  /**
   * For "leftArrow.gif", the Shuttle.leftArrow spec in installDefaults is the string
   * "oracle.bali.ewt.elaf.oracle.OracleUIUtils#cImageInst|leftArrow.gif". The multi-item drag icon
   * for EWTTree uses the same prefix. Being a static constant made from other constants, this
   * field is set before any instance method reads it.
   */
  private static final String _DEF_CIMAGE_INSTANT =
            _UIUTILS_NAME + "#" + "cImageInst|";
}
