/*
 * Gives the Oracle look and feel browser colors through a flat array of color keys and values. The
 * values come partly from existing table entries and partly from fixed beige and blue constants.
 * It also registers BrowserEWTStatusBarUI as the status bar UI class.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

/**
 * Look and feel subclass that enhances some defaults.
 */
public class BrowserLookAndFeel extends OracleLookAndFeel
{
  /**
   * Each color is wrapped in ColorUIResource so Swing treats it as a look-and-feel default that
   * can be replaced when the look and feel changes.
   */
  private static Color _sLightestBeige = new ColorUIResource(new Color(0xf7f7e7));
  private static Color _sLightBeige = new ColorUIResource(new Color(0xffffcc));
  private static Color _sDarkBeige = new ColorUIResource(new Color(0xcccc99));
  private static Color _sDarkestBeige = new ColorUIResource(new Color(0x999966));
  private static Color _sDarkestBlue = new ColorUIResource(new Color(0x003366));
  private static Color _sDarkBlue = new ColorUIResource(new Color(0x336699));
  private static Color _sLightBlue = new ColorUIResource(new Color(0x6699cc));
  private static Color _sLightestBlue = new ColorUIResource(new Color(0x99ccff));

  /**
   * Overriden to install colors for use with the new file browser.
   *
   *
   * @return Object[] of table defaults
   */
  protected Object[] getComponentColorDefaults(UIDefaults table)
  {
    ColorUIResource white = new ColorUIResource(Color.white);
  
    // Both values are read from the table as it stands when this method runs. UIDefaults.get
    // returns null for a key that has not been set.
    Object sand = table.get("BrowserLookAndFeel.SAND");
    Object dialogBackground = table.get("EWTDialog.background");

    // Entries alternate key then value, so the array always has an even length. Some values are
    // explicitly null, for example EWTBusyBar.background and EWTWizard.foreground. Any table.get
    // on an absent key also yields null.
    Object[] retValue = new Object[] 
    { 
      "EWTBusyBar.background", null,
      "EWTBusyBar.foreground", table.get("textHighlightText"),
      "EWTDrawer.background", table.get("control"),
      "EWTDrawer.foreground", table.get("controlText"),
      "EWTSpinner.background", table.get("text"),
      "EWTSpinner.foreground", table.get("textText"),
      "EWTWizard.background", dialogBackground,
      "EWTWizard.foreground", null,
      "EWTRuler.background", table.get("lightIntensity"),
      "EWTRuler.foreground", table.get("normalIntensity"),
      "EWTRuler.numberColor", table.get("darkIntensity"),
      
      // Colors for the new file browser
      "EWTTable.background", table.get("control"),
      "EWTTable.foreground", table.get("textText"),
      "EWTHeader.background", _sDarkBeige,
      "EWTHeader.foreground", _sDarkBlue,
      "PageItem.inactiveSelectedBackground",
          table.get("darkIntensity"),
      "Grid.inactiveSelectedBackground",
          table.get("darkIntensity"),
      "EWTStatusBar.background", sand,
      "EWTStatusBar.shadow", _sDarkBeige,
      "EWTStatusBar.foreground", table.get("textText")
    };

    return retValue;
  }

  protected void initClassDefaults(UIDefaults table)
  {
    super.initClassDefaults(table);
    // Runs after super so this mapping replaces any EWTStatusBarUI entry the parent put in the
    // table.
    table.put("EWTStatusBarUI", 
              "oracle.bali.ewt.elaf.oracle.BrowserEWTStatusBarUI");
  }

}
