package oracle.bali.ewt.wizard;

import oracle.bali.ewt.event.Cancelable;

/**
 * <code>WizardValidateEvent</code> is a {@link java.util.EventObject} that
 * represents any event that can occur while a given wizard page is being
 * validated. When a <code>WizardValidateEvent</code> occurs, an
 * event ID is available from the {@link #getID()} method.
 */
public class WizardValidateEvent extends WizardEvent implements Cancelable
{
  /**
   * The <code>VALIDATE_PAGE</code> event ID is used when a {@link WizardPage}
   * is validated.
   */
  public static final int VALIDATE_PAGE = 2000;

  public WizardValidateEvent(Object source,
                             int id,
                             WizardPage page)
  {
    super(source,
          id,
          page);
  }

  /**
   * Cancels the event, marking the page as not valid.
   */
  public void cancel()
  {
    // Cancellation is one-way; once any listener cancels, the page stays invalid for this event.
    _cancelled = true;
  }

  /**
   * Returns true if the event has been cancelled.
   */
  public boolean isCancelled()
  {
    return _cancelled;
  }

  private boolean _cancelled;
}
