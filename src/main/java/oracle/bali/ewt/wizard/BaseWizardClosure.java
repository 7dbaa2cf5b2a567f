package oracle.bali.ewt.wizard;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/* package */ final class BaseWizardClosure
        extends WindowAdapter
{
  BaseWizardClosure(
    BaseWizard prmOwner,
    Window     prmWindow)
  {
    wizard = prmOwner;
    window = prmWindow;
  }
  
  /**
   * Need to get the page's primary component to take focus after
   * the window is opened or else will be left without the
   * initial focus.  Don't need this callback after the
   * initial call.
   */

  public void windowOpened(
    WindowEvent prm)
  {
    wizard.resetFocus(wizard.getSelectedPage());
    wizard._updateAccessibleTitle();
    wizard._updateAccessibleLabel();
    // Removes itself after the first open, so focus and accessible names are set only once per
    // wizard.
    window.removeWindowListener(this);
  }
  
  private final Window     window;
  private final BaseWizard wizard;
}
