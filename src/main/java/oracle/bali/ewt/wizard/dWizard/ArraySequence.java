package oracle.bali.ewt.wizard.dWizard;

import java.util.NoSuchElementException;

import oracle.bali.ewt.wizard.WizardPage;

/**
 * ArraySequence is a very simple WizardSequence that returns pages 
 * from an array. The array of pages fxed for life of the object.
 * Switch pages by removing this Wizard, and replacing it with
 * another one.<p>
 *
 */
public class ArraySequence implements WizardSequence
{

  /**
   * Rejects a null or empty array, so _pages always holds at least one page and _index is always a
   * valid slot.
   */
  public ArraySequence(WizardPage[] pages)
  {
    if( pages == null || pages.length == 0 )
      throw new IllegalArgumentException();
    // The array is copied, so later changes to the caller's array do not change this sequence.
    _pages = new WizardPage[pages.length];
    System.arraycopy( pages, 0, _pages, 0, pages.length );
    // Starts on the first enabled and visible page; if no page qualifies, _index stays at 0 and
    // getCurrentPage() returns null.
    goToFirstPage();
  }
  
  
  /**
   * Returns the index of the next enabled and visible page after ix, or -1 if none remains. Pages
   * that are disabled or hidden are skipped, not counted.
   */
  private int _getNextIndex(int ix)
  {
    for(;;)
    {
      if( ix >= _pages.length - 1 )
        return -1;
      ix++;
      WizardPage wp = _pages[ix];
      if( !wp.isEnabled() || !wp.isVisible() ) // This test might be heavyweight
        continue;
      return ix;
    }
  }
    
  /**
   * Mirror of _getNextIndex going backwards; returns -1 when nothing enabled and visible lies
   * before ix.
   */
  private int _getPreviousIndex(int ix)
  {
    for(;;)
    {
      if( ix <= 0 )
        return -1;
      ix--;
      WizardPage wp = _pages[ix];
      if( !wp.isEnabled() || !wp.isVisible() ) // This test might be heavyweight
        continue;
      return ix;
    }
  }
  
  // ---------------------------------------------------------------------
  // --------INTERFACE WizardSequence    -----------INTERFACE WizardSequence   ---

  /**
   * Returns the current page; may return <CODE>null</CODE> if no available
   * page.
   */
  public WizardPage getCurrentPage()
  {
    WizardPage wp = _pages[_index];
    if( !wp.isEnabled() || !wp.isVisible() )  // This call might be heavyweight
      return null;
    return wp;
  }

  /**
   * Returns the next page, but does not go forward. 
   * Returns <CODE>null</CODE> if there is no next page.
   */
  public WizardPage getNextPage()
  {
    int ix = _getNextIndex( _index );
    if( ix < 0 )
      return null;
    else
      return _pages[ix];  
  }

  /**
   * Returns the page count.
   */
  public int getPageCount()
  {
    // Counts only enabled and visible pages, so the count can change between calls without the
    // array changing.
    int count = 0;
    for ( int i = 0; i < _pages.length; i++ )
    {
      WizardPage wp = _pages[i];
      if( wp.isEnabled() && wp.isVisible() )
        count++;
    }
    return count;
  }

  /**
   * Returns the previous page, but does not go backwards. 
   * Returns <CODE>null</CODE> if there is no previous page.
   */
  public WizardPage getPreviousPage()
  {
    int ix = _getPreviousIndex( _index );
    if( ix < 0 )
      return null;
    return _pages[ix];
  }

  /**
   * Goes to the previous page.  Throws <code>NoSuchElementException</code>
   * if there is no such page.
   */
  public void goBackwards()
  {
    int ix = _getPreviousIndex( _index );
    if( ix < 0 )
      throw new java.util.NoSuchElementException();
    _index = ix;
  }

  /**
   * Goes to the next page. Throws <code>NoSuchElementException</code>
   * if there is no such page.
   */
  public void goForward()
  {
    int ix = _getNextIndex( _index );
    if( ix < 0 )
      throw new java.util.NoSuchElementException();
    _index = ix;
  }

  /**
   * Goes to the first page.
   */
  public void goToFirstPage()
  {
    _index = 0;
    if( getCurrentPage() == null )
    {
      int ix = _getNextIndex( _index );
      if( ix >= 0 )
        _index = ix;
    }
  }

  /**
   * Goes to the last page.
   */
  public void goToLastPage()
  {
    // If no earlier page qualifies either, _index stays on the last slot and getCurrentPage()
    // returns null.
    _index = _pages.length - 1;
    if( getCurrentPage() == null )
    {
      int ix = _getPreviousIndex( _index );
      if( ix >= 0 )
        _index = ix;
    }
  }

  // ---------------------------------------------------------------------
  // --------DATA MEMBERS, ETC     ----------DATA MEMBERS, ETC       ---

  // NOTE: the WizardPage[] array is copied. The copy is called _pages

  int _index;

  WizardPage[] _pages;
}
