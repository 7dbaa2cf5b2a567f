package oracle.bali.ewt.painter;

/**
 * Switches between two painters on the paint state.  The true painter is
 * used when the state bits of the AND mask equal the AND value and, if the
 * OR mask is not 0, at least one bit of the OR mask equals its bit in the OR
 * value; otherwise the false painter is used.
 */
public class AndOrStatePainterSwitcher extends AbstractPainterSwitcher
{
  /**
   * Creates a switcher; a null painter paints nothing.
   */
  public AndOrStatePainterSwitcher(Painter truePainter,
                                   Painter falsePainter,
                                   int andMask, int andValue,
                                   int orMask, int orValue)
  {
    super(truePainter, falsePainter);
    _andMask = andMask;
    _andValue = andValue;
    _orMask = orMask;
    _orValue = orValue;
  }

  public int getRepaintFlags(PaintContext context)
  {
    // the state bits up to the default bit map onto the first state flags
    return super.getRepaintFlags(context) | 0x7f | STATE_SELECTED_CHANGED;
  }

  /**
   * Reports the same state flags as getRepaintFlags, because a state change can swap in the other
   * painter.
   */
  public int getInvalidateFlags(PaintContext context)
  {
    return super.getInvalidateFlags(context) | 0x7f | STATE_SELECTED_CHANGED;
  }

  protected boolean useTruePainter(PaintContext context)
  {
    int state = context.getPaintState();

    // Every bit of the AND mask must match exactly; AND value bits outside the mask can never
    // match.
    if ((state & _andMask) != _andValue)
      return false;

    // ~(state ^ orValue) has a 1 wherever state and OR value agree.  With OR mask 0x3 and OR value
    // 0x1, state 0x2 agrees on no bit and is false; state 0x0 agrees on bit 1 and is true.
    return (_orMask == 0) || ((~(state ^ _orValue) & _orMask) != 0);
  }

  private final int _andMask;
  private final int _andValue;
  private final int _orMask;
  private final int _orValue;
}
