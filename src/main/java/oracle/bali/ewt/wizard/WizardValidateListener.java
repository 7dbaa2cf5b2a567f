package oracle.bali.ewt.wizard;

import java.util.EventListener;

/**
 * Listener that validates a {@link WizardPage} before the wizard leaves
 * it; cancelling the event keeps the wizard on the page.
 */
public interface WizardValidateListener extends EventListener
{
  /**
   * Called to validate the page; call <code>cancel</code> on the event
   * if the page is not valid.
   * @param event the validate event
   */
  public void wizardValidatePage(WizardValidateEvent event);
}
