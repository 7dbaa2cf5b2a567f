package oracle.bali.ewt.ruler;

/**
 * An object containing the size and frequency of one kind of
 * measurement tick mark on a ruler.
 */
public class Tick
{
  /**
   * Constructs an instance of the class with parameters sent to the
   * corresponding attributes.
   * 
   * @param size      Represents the size of the tick mark as a percentage
   *                  of the maximum height allowed for a component's cross
   *                  axis.
   * @param frequency the frequency of the tick; the tick is drawn at
   *                  positions that are a multiple of this value
   */
  public Tick(
    int    size,
    int frequency)
  {
    // Values are stored as given, with no range checks. A frequency of 0 makes Ruler stop
    // searching the Tick list at this entry.
    _size = size;
    _frequency = frequency;
  }

  /**
   * Returns the frequency of the tick mark on the component's
   * main axis.
   * @return the frequency.
   */
  public final int getFrequency()
  {
    // Ruler draws this tick where the index is a multiple of this value, so it must be nonzero to
    // be drawn.
    return _frequency;
  }
  /**
   * Returns the length (perpendicular to the component's main axis)
   * of the tick mark, as a percentage of the cross axis.
   * @return Size of the tick mark.
   */
  public final int getSize()
  {
    // Used as size × crossExtent / 100. Values above 100 produce a mark longer than the ruler's
    // breadth.
    return _size;
  }

//  The length of the tick mark, shown as a percentage of the size of
// the component's cross axis.
  private int _size;
// The positions at which the tick is drawn are multiples of this value.
  private int              _frequency;
}
