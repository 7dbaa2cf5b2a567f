package oracle.bali.ewt.wizard;

import java.awt.AWTEvent;

/**
 * Event fired by a wizard to its {@link WizardListener}s about one of
 * its pages: the selection changed, the state is to be applied, or the
 * wizard was cancelled or finished.
 */
public class WizardEvent extends AWTEvent
{
  /**
   * A page was selected.
   */
  public static final int WIZARD_SELECTION_CHANGED = 2001;

  /**
   * The state of the pages is to be applied.
   */
  public static final int WIZARD_APPLY_STATE = 2002;

  /**
   * The wizard was cancelled.
   */
  public static final int WIZARD_CANCELED = 2003;

  /**
   * The wizard was finished.
   */
  public static final int WIZARD_FINISHED = 2004;

  /**
   * Creates a wizard event.
   * @param source the object that fires the event
   * @param id the event ID
   * @param page the page the event is about
   */
  public WizardEvent(Object     source,
                     int        id,
                     WizardPage page)
  {
    // Ids 2001 to 2004 lie above AWTEvent.RESERVED_ID_MAX; TableEvent uses the same numbers, so an
    // id only has meaning together with the event class.
    super(source, id);
    _page = page;
  }

  /**
   * Returns the page the event is about.
   */
  public WizardPage getPage()
  {
    return _page;
  }

  private WizardPage _page;
}
