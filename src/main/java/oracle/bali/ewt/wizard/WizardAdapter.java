package oracle.bali.ewt.wizard;

/**
 * Abstract class to provide default implementations of listener interface methods.
 * The methods in this class are empty.
 */
public abstract class WizardAdapter implements WizardListener
{
  /**
   * Default constructor.
   */
  public WizardAdapter()
  {
    super();

  }

  /**
   * Called when the wizard requests that all pages update their state information.
   * For details, see {@link WizardListener#wizardApplyState(WizardEvent)}.
   */
  public void wizardApplyState(WizardEvent event)
  {
    // do nothing
  }


  /**
   * Called when the cancel button is activated.
   * For details, see {@link WizardListener#wizardCanceled(WizardEvent)}.
   */
  public void wizardCanceled(WizardEvent event)
  {
    // do nothing
  }


  /**
   * Called when the finish button is activated.
   * For details, see {@link WizardListener#wizardFinished(WizardEvent)}.
   */
  public void wizardFinished(WizardEvent event)
  {
    // do nothing
  }


  /**
   * Called when the currently selected page changes.
   * For details, see {@link WizardListener#wizardSelectionChanged(WizardEvent)}.
   */
  public void wizardSelectionChanged(WizardEvent event)
  {
    // do nothing
  }

}
