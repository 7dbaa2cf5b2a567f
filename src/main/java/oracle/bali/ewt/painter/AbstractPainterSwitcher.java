package oracle.bali.ewt.painter;

/**
 * Abstract class used as a base for a painters which switch between painter
 * objects based on their environment.
 */
public abstract class AbstractPainterSwitcher extends AbstractWrappingPainter
{

  /**
   * Constructs an AbstractPainterSwitcher with a given true painter and a
   * null false painter.
   *
   * @param truePainter the wrapped true painter
   */
  public AbstractPainterSwitcher(Painter truePainter)
  {
    this(truePainter, null);
  }

  /**
   * Constructs an AbstractPainterSwitcher with a given true painter and false
   * painter.
   *
   * @param truePainter the wrapped true painter
   * @param falsePainter the wrapped false painter
   */
  public AbstractPainterSwitcher(Painter truePainter, Painter falsePainter)
  {
    // Null painters are replaced with NullPainter, so getWrappedPainter never returns null.
    if (truePainter == null)
    {
      truePainter = NullPainter.getPainter();
    }
    
    if (falsePainter == null)
    {
      falsePainter = NullPainter.getPainter();
    }
    
    _truePainter = truePainter;
    _falsePainter = falsePainter;
  }

  /**
   * This method returns the wrapped painter to be used by the base class.
   * 
   * @return the wrapped painter
   * @param context the paint context
   */
  final protected Painter getWrappedPainter(PaintContext context)
  {
    // Evaluated on every call, so the choice can change between layout, hit testing and paint as
    // the context changes.
    return useTruePainter(context) ? _truePainter : _falsePainter;
  }


  /**
   * Test for which painter to use by this painter switcher.
   *
   * @return true if the true painter shall be used; false if the false
   * painter shall be used
   */
  abstract protected boolean useTruePainter(PaintContext context);

  // the true and false painter to be wrapped as specified during construction              
  private Painter _truePainter;
  /**
   * Never null after construction.
   */
  private Painter _falsePainter;
}
