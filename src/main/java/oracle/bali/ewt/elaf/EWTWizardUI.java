package oracle.bali.ewt.elaf;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The UI delegate of a wizard.
 */
public abstract class EWTWizardUI extends ComponentUI
{
  /**
   * Returns the icon of the Next button.
   */
  public abstract Icon getNextIcon(JComponent c);

  /**
   * Returns the icon of the Back button.
   */
  public abstract Icon getPreviousIcon(JComponent c);

  /**
   * Returns the label of the Next button; by default the given one.
   */
  public String getNextString(JComponent c, String defaultString)
  {
    // The label passed in comes back unchanged, null included, so a look that overrides nothing
    // keeps the wizard's own label.
    return defaultString;
  }

  /**
   * Returns the label of the Back button; by default the given one.
   */
  public String getPreviousString(JComponent c, String defaultString)
  {
    // Same rule as the Next label.
    return defaultString;
  }

  /**
   * Sets up the border and background of the area holding the pages.
   */
  public abstract void updateContentUI(JComponent content);
}
