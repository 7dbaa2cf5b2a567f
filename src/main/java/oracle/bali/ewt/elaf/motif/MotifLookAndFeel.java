/*
 * Builds on the Windows look and feel, then replaces the tree background, the status bar UI class
 * and the status bar background.
 */
package oracle.bali.ewt.elaf.motif;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

import oracle.bali.ewt.elaf.windows.WindowsLookAndFeel;

/**
 * Look and feel subclass for Motif.
 */
public class MotifLookAndFeel extends WindowsLookAndFeel
{
  protected void installDefaults(UIDefaults table)
  {
    super.installDefaults(table);
    
    table.put("EWTTree.background", new ColorUIResource(147, 151, 165));
    table.put("EWTStatusBarUI", "oracle.bali.ewt.elaf.motif.MotifEWTStatusBarUI");
    // Reads "control" from the table, so it must come after super.installDefaults fills it.
    table.put("EWTStatusBar.background", table.getColor("control"));
  }
}
