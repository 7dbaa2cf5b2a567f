package oracle.bali.ewt.wizard;

import java.util.EventListener;

/**
 * <code>WizardListener</code>s are objects that are interested in receiving notification when a
 * {@link BaseWizard}'s state has changed.
 */
public interface WizardListener extends EventListener
{
  /**
   * Action to apply the state of all pages.
   * When this event is received the listener is able to apply any state
   * information that could not be applied each time that page navigation
   * occurred within the wizard.
   * @param event The wizard event.
   */
  public void  wizardApplyState(WizardEvent event);

  /**
   * Called when the cancel button is activated.
   * @param event The wizard event.
   */
  public void wizardCanceled(WizardEvent event);

  /**
   * Called when the finish button is activated.
   * @param event The wizard event.
   */
  public void wizardFinished(WizardEvent event);

  /**
   * Called when the currently selected page changes.
   * @param event The wizard event.
   */
  public void  wizardSelectionChanged(WizardEvent event);
}
