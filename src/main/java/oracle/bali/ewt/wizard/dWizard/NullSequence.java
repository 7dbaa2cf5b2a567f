package oracle.bali.ewt.wizard.dWizard;

import java.util.NoSuchElementException;

import oracle.bali.ewt.wizard.WizardPage;

/**
 * NullSequence is a simple sequence with no pages. It's useful
 * as a place-holder.<p>
 *
 */
public class NullSequence implements WizardSequence
{

  // ---------------------------------------------------------------------
  // ---------------NullSequence public interface    -----------------


  // --------------- Null sequence is a Singleton   -----------------
  private static NullSequence _sSequence;
  /**
   * The private constructor keeps getWizardSequence() as the only source of instances. The lazy
   * creation is not synchronized, so two threads may each create one; this is harmless because the
   * class has no state.
   */
  private NullSequence(){};
  public static WizardSequence getWizardSequence()
  {
    if( _sSequence == null )
      _sSequence = new NullSequence();
    return _sSequence;
  }


  // ---------------------------------------------------------------------
  // --------INTERFACE WizardSequence  WizardSequence  ---


  // --------INTERFACE WizardSequence 1-way navigation  ---

  /**
   * Returns <code>null</code>; the NullSequence doesn't store
   * pages, so it can never have a current page.
   */
  public WizardPage getCurrentPage()
  {
    // With no pages, every query returns null or zero and both moves throw; only the resets are
    // no-ops.
    return null;
  }

  /**
   * {@inheritDoc}
   * The next page is always <code>null</code> 
   * @return <code>null</code>
   */
  public WizardPage getNextPage()
  {
    return null;
  }

  /**
   * {@inheritDoc}
   * The previous page is always <code>null</code> because 
   * the NullSequence doesn't store pages
   * @return <code>null</code>
   */
  public WizardPage getPreviousPage()
  {
    return null;
  }


  /**
   * {@inheritDoc}
   * There are always zero pages in the NullSequence 
   * @return zero
   */
  public int getPageCount()
  {
    return 0;
  }
  
  /**
   * Goes to the next page; throws NoSuchElementException, because
   * there isn't one.
   * @throws NoSuchElementException
   */
  public void goForward()
  {
    throw new NoSuchElementException();
  }

  /**
   * Goes to the previous page; throws NoSuchElementException, because 
   * of course there isn't one.
   * @throws NoSuchElementException
   */
  public void goBackwards()
  {
    throw new NoSuchElementException();
  }
  
  /**
   * Goes to the first page or "reset". 
   */
  public void goToFirstPage()
  {
    // do nothing;
  }

  /**
   * Goes to the last page.
   */
  public void goToLastPage()
  {
    // do nothing;    
  }

}
