/*
 * Lays out two painters in one area. The main painter keeps its preferred size, and the second is
 * placed above, below, beside or centred on it according to an alignment code, optionally
 * stretched to fill its slot. _getPainterBounds computes both rectangles from the two preferred
 * sizes and the resolved alignment, and paint and getPainterAt both work from those rectangles.
 * The size queries merge the children's sizes through _getCombinedSize. Reading-direction-relative
 * codes are turned into fixed ones by getActualAlignment on each layout or size call, so placement
 * follows the context's current reading direction.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

// -----------------------------------------------------------------------------
/**
 * <code>PainterJoiner</code> aggregates the painting of two
 * <code>Painter</code>s.
 * <p>
 * The main painter is given its preferred size first; the second
 * painter is placed beside it according to the alignment.
 * </p>
 *
 */
public class PainterJoiner extends AbstractPainter
{
  /**
   * Codes 9 to 14 are relative to the reading direction: getActualAlignment keeps the vertical
   * slot (code % 3) and picks the left or right column from the context, with DEFAULT and
   * ANTIDEFAULT taking opposite sides.
   */
  public static final int ALIGN_TOP_DEFAULT = 9;

  public static final int ALIGN_CENTER_DEFAULT = 10;

  public static final int ALIGN_BOTTOM_DEFAULT = 11;

  public static final int ALIGN_TOP_ANTIDEFAULT = 12;

  public static final int ALIGN_CENTER_ANTIDEFAULT = 13;

  public static final int ALIGN_BOTTOM_ANTIDEFAULT = 14;

  /**
   * Codes 0 to 8 form a grid. code % 3 gives the second painter's vertical slot (0 above the main
   * painter, 1 centred, 2 below), and code / 3 gives its horizontal slot (0 left of it, 1 centred,
   * 2 right of it).
   */
  public static final int ALIGN_TOP_LEFT = 0;

  public static final int ALIGN_CENTER_LEFT = 1;

  public static final int ALIGN_BOTTOM_LEFT = 2;

  public static final int ALIGN_TOP_CENTER = 3;

  public static final int ALIGN_CENTER_CENTER = 4;

  public static final int ALIGN_BOTTOM_CENTER = 5;

  public static final int ALIGN_TOP_RIGHT = 6;

  public static final int ALIGN_CENTER_RIGHT = 7;

  public static final int ALIGN_BOTTOM_RIGHT = 8;

  /**
   * Positions of the main and second rectangles in the array that _getPainterBounds returns.
   */
  private static final int _MAIN_INDEX = 0;

  private static final int _SECOND_INDEX = 1;

  /**
   * Creates a <code>PainterJoiner</code> instance with bottom-center
   * alignment.
   */
  public PainterJoiner(Painter main, Painter second)
  {
    this(main, second, ALIGN_BOTTOM_CENTER, false);
  }

  /**
   * Creates a <code>PainterJoiner</code> instance.
   * @param align The alignment of the second painter with respect to
   * the main painter.  Use one of the integer constants starting with
   * the prefix ALIGN_.
   */
  public PainterJoiner(Painter main, Painter second, int align)
  {
    this(main, second, align, false);
  }

  /**
   * Creates a <code>PainterJoiner</code> instance.
   * @param align The alignment of the second painter with respect to
   * the main painter.  Use one of the integer constants starting with
   * the prefix ALIGN_.
   * @param fillSecond Specify whether to fill the allocated bounds for
   * the second painter.
   */
  public PainterJoiner(Painter main,
                       Painter second,
                       int align,
                       boolean fillSecond)
  {
    // Null painters are replaced by the null painter, so _main and _second are never null.
    if (main == null)
      main = NullPainter.getPainter();

    if (second == null)
      second = NullPainter.getPainter();

    _main = main;
    _second = second;
    _align = align;
    _fill = fillSecond;
  }

  public int getInvalidateFlags(PaintContext context)
  {
    return _main.getInvalidateFlags(context) |
           _second.getInvalidateFlags(context);
  }

  public Dimension getMaximumSize(PaintContext context)
  {
    return _getCombinedSize(context,
                            _main.getMaximumSize(context),
                            _second.getMaximumSize(context),
                            false);
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return _getCombinedSize(context,
                            _main.getMinimumSize(context),
                            _second.getMinimumSize(context),
                            true);
  }

  /**
   * Lays the children out at origin (0,0) and shifts the point into each child's own coordinates.
   * The second painter is tried first, matching paint, which draws it after the main one.
   */
  public Painter getPainterAt(PaintContext context,
                              int width, int height,
                              int x, int y, Painter result)
  {
    Rectangle[] rectangles = _getPainterBounds(context, 0, 0, width, height);
    Rectangle rc = rectangles[_SECOND_INDEX];

    Painter painterAt = _second.getPainterAt(context, rc.width, rc.height,
                                             x - rc.x, y - rc.y, result);

    if (painterAt == null)
    {
      rc = rectangles[_MAIN_INDEX];
      painterAt = _main.getPainterAt(context, rc.width, rc.height,
                                     x - rc.x, y - rc.y, result);
    }

    // if (oldresult == this), but didn't get changed to null, then
    // get should return (this) rather than one of the subcomponents
    // that happened to be in (this)
    if (result == this && painterAt != null)
      painterAt = this;

    return painterAt;
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return _getCombinedSize(context,
                            _main.getPreferredSize(context),
                            _second.getPreferredSize(context),
                            true);
  }

  public int getRepaintFlags(PaintContext context)
  {
    // Child flags are merged, and the 0x4000 added below equals
    // Painter.STATE_READING_DIRECTION_CHANGED; it is added only for codes 9 and up.
    int flags = _main.getRepaintFlags(context) |
                _second.getRepaintFlags(context);

    // reading-direction relative alignments depend on the reading direction
    if (_align >= ALIGN_TOP_DEFAULT)
      flags |= 0x4000;

    return flags;
  }

  /**
   * Lays the children out in the given area, then merges the sizes they actually received. A main
   * painter clipped to the area, or a slot capped at its preferred size, therefore shrinks the
   * result.
   */
  public Dimension getSize(PaintContext context, int width, int height)
  {
    Rectangle bounds[] = _getPainterBounds(context, 0, 0, width, height);
    return _getCombinedSize(context,
                            new Dimension(bounds[0].width, bounds[0].height),
                            new Dimension(bounds[1].width, bounds[1].height),
                            true);
  }
  
  /**
   * Always transparent, since the two rectangles need not cover the whole area and nothing else is
   * painted into the rest.
   */
  public boolean isTransparent(PaintContext context)
  {
    return true;
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    Rectangle[] rectangles = _getPainterBounds(context, x, y, width, height);

    Rectangle rc = rectangles[_MAIN_INDEX];
    // Empty rectangles are skipped, for example a second slot squeezed to zero height when the
    // main painter takes the whole height.
    if (rc.width > 0 && rc.height > 0)
      _main.paint(context, g, rc.x, rc.y, rc.width, rc.height);

    rc = rectangles[_SECOND_INDEX];
    if (rc.width > 0 && rc.height > 0)
      _second.paint(context, g, rc.x, rc.y, rc.width, rc.height);
  }

  // Return the combined size where the height/width is
  // the max/min of the existing or successive dimensions.
  private Dimension _getCombinedSize(PaintContext context, Dimension dim,
                                     Dimension next, boolean useMax)
  {
    // On an axis where the second painter is centred, the two sizes overlap, so the larger
    // (useMax) or the smaller value is kept; on the other axes the painters sit side by side and
    // the sizes add. Example: main 20x10, second 8x4, ALIGN_BOTTOM_CENTER (5). 5 % 3 is 2, so the
    // heights add to 14; 5 / 3 is 1, so the width is the larger, 20, giving 20x14. The result is
    // dim itself, changed in place.
    int align = getActualAlignment(context);

    if (align % 3 == ALIGN_CENTER_LEFT)
    {
      if (useMax)
      {
        if (next.height > dim.height)
          dim.height = next.height;
      }
      else if (next.height < dim.height)
      {
        dim.height = next.height;
      }
    }
    else
    {
      dim.height += next.height;
    }

    if (align / 3 == ALIGN_CENTER_LEFT)
    {
      if (useMax)
      {
        if (next.width > dim.width)
          dim.width = next.width;
      }
      else if (next.width < dim.width)
      {
        dim.width = next.width;
      }
    }
    else
    {
      dim.width += next.width;
    }

    return dim;
  }

  private Rectangle[] _getPainterBounds(PaintContext context,
                                        int x, int y, int width, int height)
  {
    Rectangle[] rectangles = new Rectangle[2];

    // Both rectangles start at (x, y), the main one at its preferred size. The two switches then
    // move and size them, first vertically from align % 3, then horizontally from align / 3.
    Dimension dimMain = _main.getPreferredSize(context);
    Dimension dimSecond = _second.getPreferredSize(context);
    Rectangle rcMain = new Rectangle();
    Rectangle rcSecond = new Rectangle();

    rectangles[_MAIN_INDEX] = rcMain;
    rectangles[_SECOND_INDEX] = rcSecond;

    rcMain.x            = x;
    rcMain.y            = y;
    rcMain.width        = dimMain.width;
    rcMain.height       = dimMain.height;

    rcSecond.x          = x;
    rcSecond.y          = y;

    int align = getActualAlignment(context);

    // The case labels reuse ALIGN_TOP_LEFT, ALIGN_CENTER_LEFT and ALIGN_BOTTOM_LEFT only for their
    // values 0, 1 and 2.
    switch (align % 3)
    {
      case ALIGN_TOP_LEFT:
        // Second above: it gets the height left over by the main painter, at least 0 and, unless
        // filling, at most its preferred height. The main painter then moves down by that amount.
        rcSecond.height = height - rcMain.height;
        if (rcSecond.height < 0)
          rcSecond.height = 0;
        
        if (!_fill && rcSecond.height > dimSecond.height)
          rcSecond.height = dimSecond.height;
          
        rcMain.y += rcSecond.height;
        break;

      case ALIGN_CENTER_LEFT:
        // With fill, both painters span the full height.
        if (_fill)
        {
          rcMain.height = height;
          rcSecond.height = height;
        }
        else
        {
          // Rounds half up: for a height of 11 and a second height of 4, the offset is (11 - 4 +
          // 1) / 2 = 4.
          rcSecond.y += (height - dimSecond.height + 1) / 2;
          rcMain.y += (height - rcMain.height + 1) / 2;
          rcSecond.height = dimSecond.height;
        }
        break;

      case ALIGN_BOTTOM_LEFT:
        // Second below: it starts under the main painter's preferred height, with the same
        // clamping as the case above.
        rcSecond.y += rcMain.height;
        rcSecond.height = height - rcMain.height;
        if (rcSecond.height < 0)
          rcSecond.height = 0;

        if (!_fill && rcSecond.height > dimSecond.height)
          rcSecond.height = dimSecond.height;
        break;
    }

    switch (align / 3)
    {
      case ALIGN_TOP_LEFT:
        // Second to the left: it takes the remaining width within the same limits, and the main
        // painter shifts right by that width.
        rcSecond.width = width  - rcMain.width;
        if (rcSecond.width < 0)
          rcSecond.width = 0;
        
        if (!_fill && rcSecond.width > dimSecond.width)
          rcSecond.width = dimSecond.width;
          
        rcMain.x += rcSecond.width;
        break;

      case ALIGN_CENTER_LEFT:
        if (_fill)
        {
          rcMain.width = width;
          rcSecond.width = width;
        }
        else
        {
          // Example with ALIGN_BOTTOM_CENTER, an area of 30x20 at (0,0), main 20x10, second 8x4,
          // no fill. The vertical step put the second at y 10 with height 4; here the second lands
          // at x 11 and the main at x 5.
          rcSecond.x += (width  - dimSecond.width)  / 2;
          rcMain.x += (width  - rcMain.width)  / 2;
          rcSecond.width = dimSecond.width;
        }
        break;

      case ALIGN_BOTTOM_LEFT:
        // Second to the right: it starts after the main painter's preferred width, clamped the
        // same way.
        rcSecond.x += rcMain.width;
        rcSecond.width = width  - rcMain.width;
        if (rcSecond.width < 0)
          rcSecond.width = 0;

        if (!_fill && rcSecond.width > dimSecond.width)
          rcSecond.width = dimSecond.width;
        break;
    }

    // without filling, keep the main painter inside the given bounds
    if (!_fill)
    {
      if (rcMain.width > width)
        rcMain.width = width;
        
      if (rcMain.height > height)
        rcMain.height = height;
    }
    
    return rectangles;
  }

  protected int getActualAlignment(PaintContext context)
  {
    // Codes below 9 are returned unchanged. For 13 (ALIGN_CENTER_ANTIDEFAULT), rightAlign is true,
    // 13 % 3 is 1, and adding 6 gives 7, ALIGN_CENTER_RIGHT; with reading direction 2 it becomes
    // 1, ALIGN_CENTER_LEFT. A resolved relative code is never horizontally centred.
    int align = _align;
    
    if (align >= ALIGN_TOP_DEFAULT)
    {
      int readingDirection = context.getReadingDirection();
      boolean rightAlign =
        (align < ALIGN_TOP_ANTIDEFAULT) ? false : true;

      // right-to-left reading direction swaps the sides
      if (readingDirection == 2)
        rightAlign = !rightAlign;

      align %= 3;
      if (rightAlign)
        align += 6;
    }

    return align;
  }

  private Painter       _main;

  private Painter       _second;

  /**
   * Raw alignment code, possibly reading-direction relative; layout and size code reads it through
   * getActualAlignment.
   */
  private int           _align;

  // should the second painter be forced to fill the allocated bounds
  private boolean       _fill;
}
