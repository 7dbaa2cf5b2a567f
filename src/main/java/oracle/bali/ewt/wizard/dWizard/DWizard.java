package oracle.bali.ewt.wizard.dWizard;

import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardPage;

/**
 * <p>A Wizard that is controlled by a WizardSequence.</p>
 *
 */
public class DWizard extends Wizard
{

  public DWizard()
  {
    this(NullSequence.getWizardSequence());
  }
  
  /**
   * A null sequence is replaced by the shared NullSequence in setSequence, and the wizard is
   * restarted on its first page.
   */
  public DWizard(WizardSequence sequence)
  {
    setSequence(sequence);
  }
  
  /**
   * Adds the page to this Wizard if it's not already there.
   */
  private void _checkAdded(WizardPage wp)
  {
    // A page is added only the first time it is reached, so pages join the wizard lazily as the
    // sequence yields them.
    if( wp != null && wp.getParent() != this )
      addPage(wp);
  }
  
  // ---------------------------------------------------------------------
  // ---------- overrides ...     ---------- overrides ...     
  
  /**
   * Clean up.
   */
  public void dispose()
  {
    // After dispose the sequence is null, so any navigation call would throw NullPointerException.
    super.dispose(); 
    _sequence = null;
    _currentIndex = -1;
  }
    
  /**
   * Goes to the next page in the WizardSequence
   */
  protected void doNext()
  {
    if( !validateSelectedPage() )
      return;
    
    // The page is read before the sequence moves, because getNextPage() is relative to the current
    // position.
    WizardPage pg = _sequence.getNextPage();
    _checkAdded(pg);
    // _currentIndex counts steps taken rather than array slots, so skipped hidden pages do not
    // advance it.
    _currentIndex++;
    _sequence.goForward();
    selectPage( pg, false );
  }

  /**
   * Goes to the previous page
   */
  protected void doPrevious()
  {
    // No validation is done going back, unlike doNext, so leaving an invalid page backwards is
    // allowed.
    WizardPage pg = _sequence.getPreviousPage();
    _checkAdded(pg);
    _currentIndex--;
    _sequence.goBackwards();
    selectPage( pg, false  );
  }
  
  public void enableButtons()
  {
    super.enableButtons();
  }


  public int getCurrentPageIndex()
  {
    return _currentIndex;
  }

  public WizardPage getNextPage(WizardPage currentPage)
  {
    if( currentPage == null )
      return null;
    return _sequence.getNextPage();
  }

  public int getPageCount()
  {
    return _sequence.getPageCount();
  }

  public WizardPage getPreviousPage(WizardPage currentPage)
  {
    if( currentPage == null )
      return null;
    return _sequence.getPreviousPage();
  }

  public WizardSequence getSequence()
  {
    return _sequence;
  }

  /**
   * Goes to the previous page, if any.
   */
  public void goBackwards()
  {
    if( _sequence.getPreviousPage() != null )
      doPrevious();
  }

  /**
   * Goes to the next page, if any.
   */
  public void goForward()
  {
    if( _sequence.getNextPage() != null )
      doNext();
  }

  /**
   * Re-starts this wizard.
   * The selectPage() method is called for the first page of the wizard.<p>
   */
  public void restart()
  {
    _sequence.goToFirstPage();
    // Reset to 0 even when the sequence has no current page, such as the NullSequence.
    _currentIndex = 0;
    WizardPage wp = _sequence.getCurrentPage();
    if( wp != null )
    {
      _checkAdded(wp);
      selectPage( wp, false );
    }
  }


  /**
   * Always throws an IllegalStateException; the sequence controls navigation
   */
  public void selectPage(WizardPage page)
  {
    // Navigation goes only through the sequence; a direct selection would break the step counter.
    throw new IllegalStateException("DWizards aren't freely navigable");
  }
  
  public void setSequence(WizardSequence sq)
  {
    if( sq == null )
      sq = NullSequence.getWizardSequence();
    _sequence = sq;
    restart();
  }

  // ---------------------------------------------------------------------
  // ----------------data members      ----------------data members      -
  
  private WizardSequence _sequence;
  
  private int _currentIndex;  // 0-based page counter

}
