package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.util.ImmInsets;

/**
 * Base class of border painters.  The wrapped painter paints the interior,
 * inside the insets; subclasses give their own insets and paint their
 * border.  When the wrapped painter is itself a <code>BorderPainter</code>,
 * its insets are added to this painter's own.
 */
public abstract class AbstractBorderPainter extends AbstractWrappingPainter
  implements BorderPainter
{
  /**
   * Creates a border painter with an empty interior.
   */
  public AbstractBorderPainter()
  {
    this(null);
  }

  /**
   * Creates a border painter around the painter, painting the border
   * before the interior.
   */
  public AbstractBorderPainter(Painter wrappedPainter)
  {
    this(wrappedPainter, true);
  }

  /**
   * Creates a border painter around the painter.
   * @param paintBorderFirst true to paint the border before the interior,
   *   so that the interior paints over it
   */
  public AbstractBorderPainter(Painter wrappedPainter,
                               boolean paintBorderFirst)
  {
    super(wrappedPainter);
    _paintBorderFirst = paintBorderFirst;
  }

  /**
   * Returns the insets of this border alone.
   */
  protected abstract ImmInsets getOwnInsets(PaintContext context);

  /**
   * Returns the insets of the fill area of this border alone; by default
   * the same as its insets.
   */
  protected ImmInsets getOwnFillInsets(PaintContext context)
  {
    return getOwnInsets(context);
  }

  /**
   * Returns whether the border leaves parts of its area unpainted.
   */
  protected boolean isBorderTransparent(PaintContext context)
  {
    return true;
  }

  /**
   * Paints the border into the whole area; the interior is at the insets
   * within it.  Does nothing by default.
   */
  protected void paintBorder(PaintContext context, Graphics g,
                             int x, int y, int width, int height)
  {
  }

  public ImmInsets getInsets(PaintContext context)
  {
    ImmInsets own = getOwnInsets(context);
    Painter wrapped = getWrappedPainter(context);

    if (!(wrapped instanceof BorderPainter))
      return own;

    // Nested border insets add up. An own inset of 2 on a side around a wrapped border of 1 gives
    // 3 on that side. A wrapped painter that is not a BorderPainter adds nothing.
    return _add(own, ((BorderPainter)wrapped).getInsets(context));
  }

  public ImmInsets getFillInsets(PaintContext context)
  {
    ImmInsets own = getOwnFillInsets(context);
    Painter wrapped = getWrappedPainter(context);

    if (!(wrapped instanceof BorderPainter))
      return own;

    return _add(own, ((BorderPainter)wrapped).getFillInsets(context));
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    // _grow adds to the Dimension the wrapped painter returned, so that painter must return a
    // fresh object each time.
    return _grow(context, getWrappedPainter(context).getMinimumSize(context));
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return _grow(context,
                 getWrappedPainter(context).getPreferredSize(context));
  }

  public Dimension getMaximumSize(PaintContext context)
  {
    Dimension size = _grow(context,
                           getWrappedPainter(context).getMaximumSize(context));
    // Capped at Short.MAX_VALUE (32767) after the insets are added, the usual Swing limit for a
    // maximum size.
    size.width  = Math.min(size.width, Short.MAX_VALUE);
    size.height = Math.min(size.height, Short.MAX_VALUE);
    return size;
  }

  public Dimension getSize(PaintContext context, int width, int height)
  {
    // Only this border's own insets are taken off; a wrapped border takes off its own in turn.
    // With insets of 2 on every side, 100 by 50 asks the interior for 96 by 46, and 4 is added
    // back to each returned dimension.
    ImmInsets insets = _getOwnInsets(context);
    int dw = insets.left + insets.right;
    int dh = insets.top + insets.bottom;
    Dimension size = getWrappedPainter(context).getSize(context,
                                                         width - dw,
                                                         height - dh);
    size.width += dw;
    size.height += dh;
    return size;
  }

  public boolean isTransparent(PaintContext context)
  {
    // Transparent if either layer is. A border that leaves gaps lets the background show even over
    // an opaque interior.
    return isBorderTransparent(context) ||
           getWrappedPainter(context).isTransparent(context);
  }

  /**
   * Returns the painter at the point: the interior's painter inside the
   * insets, else the border's.
   */
  public Painter getPainterAt(PaintContext context,
                              int width, int height,
                              int x, int y, Painter result)
  {
    Painter painter = getContentPainterAt(context, width, height,
                                          x, y, result);

    if (painter == null)
      painter = getBorderPainterAt(context, width, height, x, y, result);

    return painter;
  }

  /**
   * Returns the painter of the interior at the point of an area of width
   * by height, or null when the point is outside the interior.
   */
  public Painter getContentPainterAt(PaintContext context,
                                     int width, int height,
                                     int x, int y, Painter result)
  {
    ImmInsets insets = _getOwnInsets(context);
    // The right and bottom edges are exclusive. With width 100 and right inset 2, x 97 is inside
    // and x 98 falls in the border.
    if ((x < insets.left) || (y < insets.top) ||
        (x >= width - insets.right) || (y >= height - insets.bottom))
      return null;

    Painter painter = getWrappedPainter(context).getPainterAt(
                        context,
                        width - insets.left - insets.right,
                        height - insets.top - insets.bottom,
                        x - insets.left,
                        y - insets.top,
                        result);

    // When the caller passes this painter as result, a hit anywhere in the interior is reported as
    // this painter, not the wrapped one.
    if ((result == this) && (painter != null))
      painter = this;

    return painter;
  }

  /**
   * Returns the painter of the border at the point; the border itself takes
   * no hits by default.
   */
  protected Painter getBorderPainterAt(PaintContext context,
                                       int width, int height,
                                       int x, int y, Painter result)
  {
    return null;
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    // paintBorder always gets the whole area, while the wrapped painter gets only the area inside
    // the insets.
    if (_paintBorderFirst)
      paintBorder(context, g, x, y, width, height);

    ImmInsets insets = _getOwnInsets(context);
    getWrappedPainter(context).paint(context, g,
                                     x + insets.left,
                                     y + insets.top,
                                     width - insets.left - insets.right,
                                     height - insets.top - insets.bottom);

    if (!_paintBorderFirst)
      paintBorder(context, g, x, y, width, height);
  }

  // The insets of this border alone, never null.
  private ImmInsets _getOwnInsets(PaintContext context)
  {
    ImmInsets insets = getOwnInsets(context);
    // Subclasses may return null from getOwnInsets. Sizing, hit testing and painting treat that as
    // zero insets.
    return (insets == null) ? ImmInsets.getEmptyInsets() : insets;
  }

  // Grows the interior size by the insets of this border alone.
  private Dimension _grow(PaintContext context, Dimension size)
  {
    ImmInsets insets = _getOwnInsets(context);
    size.width += insets.left + insets.right;
    size.height += insets.top + insets.bottom;
    return size;
  }

  private static ImmInsets _add(ImmInsets a, ImmInsets b)
  {
    // Arguments go in top, left, bottom, right order, matching the fields read.
    return new ImmInsets(a.top + b.top, a.left + b.left,
                         a.bottom + b.bottom, a.right + b.right);
  }

  /**
   * Fixed at construction, so the paint order cannot change later.
   */
  private final boolean _paintBorderFirst;
}
