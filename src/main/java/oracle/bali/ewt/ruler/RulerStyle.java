package oracle.bali.ewt.ruler;

/**
 * Describes the measurement system drawn by a Ruler: a set of Tick
 * objects, each with a size and a frequency, and the pixel distance
 * between the ticks of the first Tick.
 * 
 * <p>Ticks are examined in order; at each position the first Tick whose
 * frequency divides the position determines the length of the mark.
 * Numbers are drawn at the positions of the first Tick.
 * 
 * @see Ruler
 */
public class RulerStyle
{
  /**
   * Constructs a new RulerStyle, which defines a specific measurement system
   * for the units on a corresponding ruler.
   * @param ticks           Hatch mark sizes and frequencies: see
   *                        class description for details.
   * @param pixelsPerTick   How many display pixels lie between the
   *                        marks of the first tick.
   */
  public RulerStyle(
    Tick[] ticks,
    double pixelsPerTick)
  {
    // A null array is rejected here, so _ticks is never null and getTickCount() never throws.
    if (ticks == null)
      throw new NullPointerException("ticks must be non-null");

    _pixelsPerTick = pixelsPerTick;
    // Copies the array defensively, so later changes to the caller's array do not affect this
    // style. The Tick objects themselves are shared.
    _ticks = new Tick[ticks.length];
    System.arraycopy(ticks, 0, _ticks, 0, ticks.length);
  }

  /**
   * Generates an instance of the default English-units (Inches) ruler style.
   * Tick marks have the following sizes and frequencies:
   * 
   * <table border = "1">
   *   <tr>
   *     <td align = "center">
   *       <b>
   *       Frequency
   *       </b>
   *     </td>
   *     <td align = "center">
   *       <b>
   *       Size
   *       </b>
   *     </td>
   *   </tr>
   *   <tr>
   *     <td>
   *       128
   *     </td>
   *     <td>
   *       80
   *     </td>
   *   </tr>
   *   <tr>
   *     <td>
   *       64
   *     </td>
   *     <td>
   *       60
   *     </td>
   *   </tr>
   *   <tr>
   *     <td>
   *       32
   *     </td>
   *     <td>
   *       40
   *     </td>
   *   </tr>
   *   <tr>
   *     <td>
   *       16
   *     </td>
   *     <td>
   *       30
   *     </td>
   *   </tr>
   *   <tr>
   *     <td>
   *       8
   *     </td>
   *     <td>
   *       20
   *     </td>
   *   </tr>
   * </table>
   * 
   * <p>Shared among all components---should not be retained.
   * @return The RulerStyle for inches.
   */
  static public RulerStyle getInches()
  {
    // Lazily built and shared. Creation is not synchronized, so concurrent first calls may each
    // build their own instance.
    if (_sInches == null)
    {
      Tick[] ticks = new Tick[5];

      // Ordered from largest to smallest frequency, because Ruler takes the first Tick that
      // divides the index. Each frequency divides the one before it, so coarse marks win.
      ticks[0] = new Tick(80, 128);
      ticks[1] = new Tick(60, 64);
      ticks[2] = new Tick(40, 32);
      ticks[3] = new Tick(30, 16);
      ticks[4] = new Tick(20, 8);

      // the pixel distance between the marks of the first tick
      final double pixelsPerTick = 80d;

      _sInches = new RulerStyle(ticks, pixelsPerTick);
    }

    return _sInches;
  }

  /**
   * Generates an instance of the default metric-units (Millimeters) ruler
   * style. Tick marks have the following sizes and frequencies:
   * 
   * <table border = "1">
   *   <tr>
   *     <td align = "center">
   *       <b>
   *       Frequency
   *       </b>
   *     </td>
   *     <td align = "center">
   *       <b>
   *       Size
   *       </b>
   *     </td>
   *   </tr>
   *   <tr>
   *     <td>
   *       100
   *     </td>
   *     <td>
   *       75
   *     </td>
   *   </tr>
   *   <tr>
   *     <td>
   *       50
   *     </td>
   *     <td>
   *       50
   *     </td>
   *   </tr>
   *   <tr>
   *     <td>
   *       10
   *     </td>
   *     <td>
   *       25
   *     </td>
   *   </tr>
   * </table>
   * 
   * <p>Shared among all components---should not be retained.
   * @return The RulerStyle for millimeters.
   */
  static public RulerStyle getMillimeters()
  {
    if (_sMM == null)
    {
      Tick[] ticks = new Tick[3];

      // Frequency 100 is the first Tick, so numbers appear every 100 indices, about 31.5 pixels
      // apart.
      ticks[0] = new Tick(75, 100);
      ticks[1] = new Tick(50, 50);
      ticks[2] = new Tick(25, 10);

      // the pixel distance between the marks of the first tick
      final double pixelsPerTick = 31.496062992125985;

      _sMM = new RulerStyle(ticks, pixelsPerTick);
    }

    return _sMM;
  }

  /**
   * Gets the pixel distance between the marks of the first tick.
   * @return The number of pixels per tick.
   * @see #RulerStyle
   */
  public double getPixelsPerTick()
  {
    return _pixelsPerTick;
  }

  /**
   * Gets the tick data specific to the given index.
   * @param index number of tick data whose data object should be returned.
   * @return the tick data instance specified by the index.
   */
  public Tick getTick(
    int index)
  {
    // Valid indexes run from 0 to getTickCount() - 1. Anything outside that range throws rather
    // than returning null.
    if ((index < 0) || (index >= getTickCount()))
    {
      throw new IllegalArgumentException("index is invalid.");
    }

    return _ticks[index];
  }

  /**
   * Gets the number of tick instances supported by this instance of the
   * class.
   * @return the number of ticks
   */
  public int getTickCount()
  {
    return _ticks.length;
  }

  /**
   * Shared lazily built instances, returned by getInches and getMillimeters.
   */
  private static RulerStyle _sInches; // lazy constructed.
  private static RulerStyle _sMM; // lazy constructed.

// The sizes and frequencies of the tick marks.
  private Tick[]             _ticks;

// How many pixels lie between the marks of the first tick.
  private double            _pixelsPerTick;
}
