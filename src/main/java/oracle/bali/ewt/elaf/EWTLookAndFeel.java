package oracle.bali.ewt.elaf;

import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * Base class of the EWT look and feels.  An EWT look and feel is not a
 * Swing look and feel of its own: it adds the UI classes and defaults of
 * the EWT components to the defaults of the current Swing look and feel.
 */
public abstract class EWTLookAndFeel
{
  /**
   * Puts the EWT defaults that match the current Swing look and feel into
   * its UIManager defaults, so that each EWT component finds its UI
   * delegate: Windows and Motif get their own EWT look, the Browser look
   * the Browser EWT look, and any other look the Oracle EWT look.
   */
  public static void installEWTLookAndFeel()
    throws Exception
  {
    LookAndFeel swingLookAndFeel = UIManager.getLookAndFeel();
    // With no Swing look and feel set, the id is null and the Oracle EWT look is used.
    String id = (swingLookAndFeel != null) ? swingLookAndFeel.getID() : null;

    String className = _ORACLE;
    // The constant is on the left, so a null id falls through to the Oracle default.
    if ("Windows".equals(id))
      className = _WINDOWS;
    else if ("Motif".equals(id))
      className = _MOTIF;
    else if ("Browser".equals(id))
      className = _BROWSER;

    // Loaded by name, so only the chosen look's classes are loaded; a missing class or a failing
    // constructor comes out as the declared Exception.
    EWTLookAndFeel lookAndFeel = (EWTLookAndFeel)
      Class.forName(className).getDeclaredConstructor().newInstance();
    // Writes into the current look's defaults, which UIManager.setLookAndFeel replaces, so this
    // must run again after the Swing look and feel changes.
    lookAndFeel.installDefaults(UIManager.getLookAndFeelDefaults());
  }

  /**
   * Puts the UI class names of the EWT components into the table.
   */
  protected abstract void initClassDefaults(UIDefaults table);

  /**
   * Puts the UI class names and the other EWT defaults into the table.
   */
  protected abstract void installDefaults(UIDefaults table);

  private static final String _ORACLE =
    "oracle.bali.ewt.elaf.oracle.OracleLookAndFeel";
  private static final String _BROWSER =
    "oracle.bali.ewt.elaf.oracle.BrowserLookAndFeel";
  private static final String _WINDOWS =
    "oracle.bali.ewt.elaf.windows.WindowsLookAndFeel";
  private static final String _MOTIF =
    "oracle.bali.ewt.elaf.motif.MotifLookAndFeel";
}
