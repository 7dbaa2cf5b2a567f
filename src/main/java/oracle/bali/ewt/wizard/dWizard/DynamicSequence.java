package oracle.bali.ewt.wizard.dWizard;

import oracle.bali.ewt.wizard.WizardPage;

/**
 * DynamicSequence is a class where each call exits to a {@link #chooseSequence}
 * method that returns a simple WizardSequence. This allows the dynamic
 * sequence to behave purely a constructor - do as little (or as much) as
 * necessary!<p>
 *
 * Here's an example of a minimal DynamicSequence:
 * <pre>
  public class ExapleDynamicSequence extends DynamicSequence
  {
    protected WizardSequence chooseSequence()
    {
      WizardPage[] pages = { some pages... };
      WizardSequence seq = new GotoSequence(pages);
      if( some condition )
        return seq;
      else  // some other condition
      {
        WizardPage[] alternatePages = { some more pages... };
        WizardSequence alternateSeq = new GotoSequnece(alternatePages);
        return new SequenceSeries( new WizardSequence[] { seq, alternateSeq }
      }
    }
  }
 * </pre>
 *
 */
abstract public class DynamicSequence implements WizardSequence
  {

  // ---------------------------------------------------------------------
  // ---------dynamic stuff   ---------    dynamic stuff   ---------        -

  private WizardSequence _getSequence()
  {
    // The delegate is chosen on first use and cached until rechooseSequence() clears it.
    if( _sequence == null )
      _sequence = chooseSequence();
    return _sequence;
  }
  
  /**
   * Chooses the sequence to delegate to; called lazily when the
   * sequence is first needed.
   */
  abstract protected WizardSequence chooseSequence();

  /**
   * Drops the cached delegate so the next call asks chooseSequence() again; the new delegate's
   * position is whatever chooseSequence returns, not the old one.
   */
  protected void rechooseSequence()
  {
    _sequence = null;
  }


  // ---------------------------------------------------------------------
  // ----------------data members      ----------------data members      -
  
  private WizardSequence _sequence;


  // ---------------------------------------------------------------------
  // --------INTERFACE WizardSequence    -----------INTERFACE WizardSequence   ---

  /**
   * Returns the current page; may return <CODE>null</CODE> if no available
   * page.
   */
  public WizardPage getCurrentPage()
  {
    return _getSequence().getCurrentPage();
  }

  /**
   * Returns the next page, but does not go forward. 
   * Returns <CODE>null</CODE> if there is no next page.
   */
  public WizardPage getNextPage()
  {
    return _getSequence().getNextPage();
  }

  /**
   * Returns the page count.
   */
  public int getPageCount()
  {
    return _getSequence().getPageCount();
  }

  /**
   * Returns the previous page, but does not go backwards. 
   * Returns <CODE>null</CODE> if there is no previous page.
   */
  public WizardPage getPreviousPage()
  {
    return _getSequence().getPreviousPage();
  }

  /**
   * Goes to the previous page.  Throws <code>NoSuchElementException</code>
   * if there is no such page.
   */
  public void goBackwards()
  {
    _getSequence().goBackwards();
  }

  /**
   * Goes to the next page. Throws <code>NoSuchElementException</code>
   * if there is no such page.
   */
  public void goForward()
  {
    _getSequence().goForward();
  }

  /**
   * Goes to the first page.
   */
  public void goToFirstPage()
  {
    _getSequence().goToFirstPage();
  }

  /**
   * Goes to the last page.
   */
  public void goToLastPage()
  {
    _getSequence().goToLastPage();
  }

}
