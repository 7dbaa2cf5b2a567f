package oracle.bali.ewt.wizard.dWizard;

import java.util.NoSuchElementException;

import oracle.bali.ewt.wizard.WizardPage;

/**
 * A SequenceSeries is a series of WizardSequences, with the pages
 * in each WizardSequence taken in their given order. The order in
 * the WizardSequence[] array is used as the default order.<p>
 * So: 
 *<pre>
    WizardSequence[] sequenceArray = { s1, s2 };
    WizardSequnece bigSequence = new SequenceSeries( sequenceArray);
 * </pre>
 * Presents it's pages in the order: <cite>page1, page2, page3, page4, page5</cite><br>
 * If <tt>s1</tt> contains pages: <cite>page1, page2, page3</cite> <br>
 * And <tt>s2</tt> contains pages: <cite>page4, page5</cite> <br>
 *  
 * <p>We could put 2 simple sequences - {@link ArraySequence ArraySequence} and
 * {@link DynamicSequence DynamicSequence} inside a SequenceSeries. In a 
 * more complicated example we might have: everything except page 3 (from s1 - above)
 * is optional.<br>
 * 
 * Then:<br>
 *  if <tt>page1</tt> ane <tt>page2</tt> are selected, then <tt>page3</tt> must
 * be selected<br>
 * and <tt>Page1 and <tt>page2</tt><br>are optional<br> 
 *<pre>
    WizardSequence[] sequenceArray = { s1, s2 };
    WizardSequnece bigSequence = new SequenceSeries( sequenceArray);
public class NewSequence extends DynamicSequence
{

  protected WizardSequence chooseSequence()
  {

    WizardPage[] s1Pages = { page1, page2, page3 }; 
    WizardSequence s1 = new ArraySequence( s1Pages);
  
   <br>
   // See if we have to "reseq" if either of the optional pages were
   // selected
   boolean reseqPageIsSelected = false;
   if( page1.isSelected() || page2.isSelected() )
   { // reseq if page3 not selected
    if( !page3.isSelected() )
       reseqPageIsSelected = true;
   } 
   page3.setEnabled( !reseqPageIsSelected );
   
   
   <br>
   // now build the next sequence; if there was a "reseq" 
   // page selected then we want "pages, page3", otherwise just "pages"
   boolean[] selectedPages = {true, true, true};
   GotoSequence s2 = new GotoSequence( selectedPages );
   <br>    
   // build the SequenceSeries out of two pieces:
   sequenceArray[] = { s1, new s2 };
   WizardSequence seq = new SequenceSeries( sequenceArray);
   return seq;
  }
} 
 * </pre>
 *
 */
public class SequenceSeries implements WizardSequence
{

  public SequenceSeries()
  {
    this(null);
  }
  
  /**
   * A null array is replaced by a one-element series holding the NullSequence, so _series is never
   * empty.
   */
  public SequenceSeries(WizardSequence[] sequences)
  {
    setSeries(sequences);
  }


  // ---------------------------------------------------------------------
  // --------INTERFACE WizardSequence    -----------INTERFACE WizardSequence   ---

  /**
   * Returns the current page; may return <CODE>null</CODE> if no available
   * page.
   */
  public WizardPage getCurrentPage()
  {
      return  _series[_index].getCurrentPage();
  }

  /**
   * Returns the next Page, without moving to the page. If the current page in
   * the current sub-sequence is the last page of the sub-sequence, then the 
   * next page must be in the next sequence, unless the WizardSequence 
   * we are currently pointing to is the last one.
   */
  public WizardPage getNextPage()
  {
    int ix = _index;
    // Looks ahead without changing _index, but goToFirstPage() is called on the later
    // sub-sequences it passes. Their positions are reset as a side effect.
    WizardPage pg = _series[ix].getNextPage();
    while( pg == null && ix < _series.length - 1 )
    {
      ix++;    // try the next one ...
      _series[ix].goToFirstPage();
      pg = _series[ix].getCurrentPage();
    } 
    return pg;
  }

  /**
   * Returns the page count.
   */
  public int getPageCount()
  {
    // The total is the sum of the children; a page shared by two sub-sequences is counted twice.
    int count = 0;
    for ( int i = 0; i < _series.length; i++ )
    {
      count += _series[i].getPageCount();
    }
    return count;
  }

  /**
   * Returns the previous page, if any
   */
  public WizardPage getPreviousPage()
  {
    int ix = _index;
    // Like getNextPage, this moves earlier sub-sequences to their last page while searching,
    // although _index is unchanged.
    WizardPage pg = _series[ix].getPreviousPage(); 
    
    // go through the sequences until you've exausted all 
    // sequences from here to the start, or unless you find a page
    while( pg == null && ix > 0 )
    {
      ix--;
      WizardSequence seq = _series[ix];
      seq.goToLastPage();
      pg = seq.getCurrentPage();
    }
    return pg;
  }
    
  /**
   * Returns an array of WizardSequences used to construct this 
   * SequenceSeries
   */
  public WizardSequence[] getSeries()
  {
    // Returns the live array, not a copy; changing its entries changes this series.
    return _series;
  }

  /**
   * Moves to the previous page. Or backs into the previous
   * sequence. If we get to point before the beginning of all
   * sequences this will throw a <tt>NoSuchElementException</tt>
   */
  public void goBackwards()
  {
    int ix = _index;

    // find the current WizardSequence and try to move within it 
    if( _series[ix].getPreviousPage() != null )
    {
      _series[ix].goBackwards();
      return;
    }
    
    // otherwise keep going back until we point to a real page
    // - or fall off the beginning
    for(;;)
    {
      // try the previous one
      if( _index == 0 )
        throw new NoSuchElementException();
      // Each step moves _index; if it throws at the start, _index is left at 0 with that sequence
      // already moved to its last page.
      _series[--_index].goToLastPage();
      if( getCurrentPage() != null ) 
        break;
    }
  }
  
  public void goForward()
  {
    int ix = _index;
    // find the correct wizardSequence to use and try to move in it 
    if( _series[ix].getNextPage() != null )
    {
      _series[ix].goForward();
      return;
    }
    // otherwise keep going forward until we point to a real page
    // - or fall off the end
    for(;;)
    {
      // try the next one
      if( _index == _series.length - 1 )
        throw new NoSuchElementException();
      // If it throws at the end, _index is left on the last sub-sequence even though no page was
      // found there.
      _series[++_index].goToFirstPage();
      if( getCurrentPage() != null ) 
        break;
    }
  }
  
  /**
   * Goes to the first page that is available or "reset". 
   */
  public void goToFirstPage()
  {
    _index = 0;
    _series[_index].goToFirstPage();    // this may point to null
    // If the first sub-sequence is empty, step forward to the first real page; if none exists,
    // stay at index 0 with a null current page.
    if( getCurrentPage() == null && getNextPage() != null )
      goForward();
  }

  /**
   * Goes to the last page.
   */
  public void goToLastPage()
  {
    _index = _series.length - 1;
    _series[_index].goToLastPage();
    if( getCurrentPage() == null && getPreviousPage() != null )
      goBackwards();
  }

  // ---------------------------------------------------------------------
  // ---------------public methods           public methods           -

  /**
   * (re)sets the series of sequences used to construct this object. 
   * @param sequences
   */
  public void setSeries(WizardSequence[] sequences)
  {
    if( sequences == null)
    {
      sequences = new WizardSequence[1];
      sequences[0] = NullSequence.getWizardSequence();
    }
    
    // The array is kept as given rather than copied, and the sub-sequences' own positions are not
    // reset.
    _series = sequences;
    _index = 0;
  }

  // ---------------------------------------------------------------------
  // ---------data members       data members       ---------

  // index of current sequence
  private int _index;
  
  // Series
  private WizardSequence[] _series;
}
