package oracle.bali.ewt.wizard.dWizard;

import oracle.bali.ewt.wizard.WizardPage;

/**
 * A WizardSequence is an object that has an ordered list of pages associated
 * with it. The purpose is to combine sequences (say of an optional or and
 * alternate series) to make more complex sequences. A DWizard can use this 
 * object to construct it's framework.
 * <P>
 * The WizardPages can be common for a number of different WizardSequences (if 
 * the pages are re-usable) but are usually completely disposable at the 
 * discretion of the client. The DWizard will do it's own cleaning up of 
 * pages so the sequences don't need to do very much cleaning up, if at all.<p> 
 *
 */
public interface WizardSequence
{

  /**
   * Returns the current page; may return <CODE>null</CODE>.
   */
  public WizardPage getCurrentPage();

  /**
   * Returns the next page, but does not go forward. 
   * May return <CODE>null</CODE>.
   */
  public WizardPage getNextPage();

  /**
   * return the page count.
   */
  public int getPageCount();

  /**
   * Returns the previous page, but does not go backwards. 
   * May return <CODE>null</CODE>.
   */
  public WizardPage getPreviousPage();


  /**
   * Goes to the previous page.
   * @throws NoSuchElementException if there is no such page
   */
  public void goBackwards();

  /**
   * Goes to the next page.
   * @throws NoSuchElementException if there is no such page
   */
  public void goForward();

  /**
   * Goes to the first page. 
   */
  public void goToFirstPage();

  /**
   * Goes to the last page.
   */
  public void goToLastPage();

}
