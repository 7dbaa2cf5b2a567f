/*
 * Registers in a UIDefaults table the values shared by the basic EWT looks: a UI class name for
 * the ruler, plus colors, painters, appearances and a border for arrow boxes, headers, grids,
 * pivot tables, page items, paging components and rulers. Colors are copied from the table's
 * standard system keys (text, textText, control, controlText) when installDefaults runs, so those
 * keys must already be present. Painter, appearance and border entries are StringInstantiator
 * values holding a class name in this package and a key, rather than built objects.
 */
package oracle.bali.ewt.elaf.basic;

import javax.swing.UIDefaults;

import oracle.bali.ewt.elaf.EWTLookAndFeel;
import oracle.bali.ewt.plaf.StringInstantiator;

/**
 * Defines the defaults that are common to the basic EWT looks.
 */
public class BasicLookAndFeel extends EWTLookAndFeel
{
  public BasicLookAndFeel()
  {
    super();
  }

  /**
   * Maps the EWTRulerUI key to the fully qualified name of BasicEWTRulerUI; putDefaults reads the
   * array as alternating key and value pairs.
   */
  protected void initClassDefaults(
    UIDefaults table)
  {
    Object[] uiDefaults = new Object[] {
      "EWTRulerUI",
      _PACKAGE_NAME + "BasicEWTRulerUI", //$NON-NLS-1$
    };

    table.putDefaults(uiDefaults);
  }

  protected void installDefaults(
    UIDefaults table)
  {
    // Class defaults are put in first, so one installDefaults call installs both sets; a subclass
    // that overrides initClassDefaults changes the ruler mapping installed here.
    initClassDefaults(table);

    // Each color value is whatever the table holds for the named system key at this moment. A
    // missing key stores null, and UIDefaults.putDefaults removes a key whose value is null, so
    // that entry ends up absent rather than null.
    Object[] uiDefaults = new Object[] {
      "EWTArrowBox.background",
      table.get("text"),
      "EWTArrowBox.foreground",
      table.get("textText"),

      "EWTHeader.background",        //$NON-NLS-1$
      table.get("control"),                         //$NON-NLS-1$
      "EWTHeader.foreground",        //$NON-NLS-1$
      table.get("controlText"),                     //$NON-NLS-1$

      "Header.DefaultHeaderPainter",          //$NON-NLS-1$
      new StringInstantiator(_PACKAGE_NAME +
                             "BasicEWTHeaderUI",  //$NON-NLS-1$
                             "Header.DefaultHeaderPainter"),        //$NON-NLS-1$
      "Header.DefaultAppearance",             //$NON-NLS-1$
      new StringInstantiator(_PACKAGE_NAME +
                             "BasicEWTHeaderUI",  //$NON-NLS-1$
                             "Header.DefaultAppearance"), //$NON-NLS-1$

      "Grid.DefaultCellPainter",              //$NON-NLS-1$
      new StringInstantiator(_PACKAGE_NAME +
                             "BasicEWTGridUI",    //$NON-NLS-1$
                             "Grid.DefaultCellPainter"),   //$NON-NLS-1$
      "EWTGrid.background",          //$NON-NLS-1$
      table.get("text"),                            //$NON-NLS-1$
      "EWTGrid.foreground",          //$NON-NLS-1$
      table.get("textText"),                        //$NON-NLS-1$

      "Grid.disabledBackground",
      table.get("control"),
      
      "Grid.checkPainter",     //$NON-NLS-1$
      new StringInstantiator(_PACKAGE_NAME +
                             "BasicEWTGridUI",    //$NON-NLS-1$
                             "Grid.checkPainter"),        //$NON-NLS-1$
      "Grid.radioPainter",     //$NON-NLS-1$
      new StringInstantiator(_PACKAGE_NAME +
                             "BasicEWTGridUI",    //$NON-NLS-1$
                             "Grid.radioPainter"),        //$NON-NLS-1$
      "Grid.focusPainter",     //$NON-NLS-1$
      new StringInstantiator(_PACKAGE_NAME +
                             "BasicEWTGridUI",    //$NON-NLS-1$
                             "Grid.focusPainter"),        //$NON-NLS-1$
      "Grid.DefaultAppearance",               //$NON-NLS-1$
      new StringInstantiator(_PACKAGE_NAME +
                             "BasicEWTGridUI",    //$NON-NLS-1$
                             "Grid.DefaultAppearance"), //$NON-NLS-1$

      "EWTPivotTable.background",
      table.get("control"),
      "EWTPivotTable.foreground",
      table.get("textText"),
      "EWTPivotGrid.background",
      table.get("control"),
      "EWTPivotGrid.foreground",
      table.get("textText"),
      "EWTPivotHeaderGrid.background",
      table.get("control"),
      "EWTPivotHeaderGrid.foreground",
      table.get("textText"),

      "EWTPageItem.background",
      table.get("control"),
      "EWTPageItem.foreground",
      table.get("controlText"),
      "PageItem.disabledBackground",
      table.get("control"),
      "PageItem.DefaultAppearance",           //$NON-NLS-1$
      new StringInstantiator(_PACKAGE_NAME +
                             "BasicEWTPageItemUI", //$NON-NLS-1$
                             "PageItem.DefaultAppearance"),//$NON-NLS-1$

      "EWTPagingComponent.background",
      table.get("text"),
      "EWTPagingComponent.foreground",
      table.get("textText"),
      
      "EWTRuler.border", //$NON-NLS-1$
      new StringInstantiator(_PACKAGE_NAME +
                             "BasicEWTRulerUI", //$NON-NLS-1$
                             "EWTRuler.border"),   //$NON-NLS-1$
    };

    // putDefaults fires a single property change event for the whole batch instead of one per key.
    table.putDefaults(uiDefaults);
  }

  ///////////////////////////////////////////////////////////////////////////
  // PRIVATE VARIABLES
  ///////////////////////////////////////////////////////////////////////////

  private static final String _PACKAGE_NAME =
    "oracle.bali.ewt.elaf.basic."; //$NON-NLS-1$
}
