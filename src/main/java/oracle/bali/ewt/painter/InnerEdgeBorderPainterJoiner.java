package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.util.ImmInsets;

/**
 * A border made of an outer border, an inner border within it, and a strip
 * painted along one inner edge of the inner border, as thick as the strip
 * painter's preferred size.  Either border may be null.
 */
public class InnerEdgeBorderPainterJoiner extends AbstractBorderPainter
{
  /** The strip runs along the right edge. */
  public static final int EDGE_RIGHT = 0;

  /** The strip runs along the top edge. */
  public static final int EDGE_TOP = 1;

  /** The strip runs along the bottom edge. */
  public static final int EDGE_BOTTOM = 2;

  /** The strip runs along the left edge. */
  public static final int EDGE_LEFT = 3;

  /**
   * Creates the joined border.
   * @param edge the EDGE_* constant of the strip
   */
  public InnerEdgeBorderPainterJoiner(BorderPainter outerBorder,
                                      BorderPainter innerBorder,
                                      Painter edgePainter,
                                      int edge)
  {
    _outerBorder = outerBorder;
    _innerBorder = innerBorder;
    // A null strip painter becomes the null painter, so the strip is never null-checked.
    _edgePainter = (edgePainter == null) ? NullPainter.getPainter()
                                         : edgePainter;
    _edge = edge;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    ImmInsets outer = _getInsets(_outerBorder, context);
    ImmInsets inner = _getInsets(_innerBorder, context);
    Dimension strip = _edgePainter.getPreferredSize(context);

    // Outer insets of 2 on each side, inner insets of 1, a strip preferred 5 by 3 and EDGE_TOP
    // give top 2 + 1 + 3 = 6; every other side is 3.
    return new ImmInsets(
      outer.top + inner.top + ((_edge == EDGE_TOP) ? strip.height : 0),
      outer.left + inner.left + ((_edge == EDGE_LEFT) ? strip.width : 0),
      outer.bottom + inner.bottom +
        ((_edge == EDGE_BOTTOM) ? strip.height : 0),
      outer.right + inner.right + ((_edge == EDGE_RIGHT) ? strip.width : 0));
  }

  public int getRepaintFlags(PaintContext context)
  {
    // The union of all the parts' flags, since a change to any part repaints the whole border.
    int flags = _edgePainter.getRepaintFlags(context);

    if (_outerBorder != null)
      flags |= _outerBorder.getRepaintFlags(context);

    if (_innerBorder != null)
      flags |= _innerBorder.getRepaintFlags(context);

    return flags;
  }

  protected void paintBorder(PaintContext context, Graphics g,
                             int x, int y, int width, int height)
  {
    // Painting order: the outer border over the whole area, then the inner border within the outer
    // insets, then the strip within the inner insets.
    if (_outerBorder != null)
      _outerBorder.paint(context, g, x, y, width, height);

    // A null border contributes empty insets.
    ImmInsets outer = _getInsets(_outerBorder, context);
    x += outer.left;
    y += outer.top;
    width -= outer.left + outer.right;
    height -= outer.top + outer.bottom;

    if (_innerBorder != null)
      _innerBorder.paint(context, g, x, y, width, height);

    ImmInsets inner = _getInsets(_innerBorder, context);
    x += inner.left;
    y += inner.top;
    width -= inner.left + inner.right;
    height -= inner.top + inner.bottom;

    // The strip's thickness comes from its preferred size; its length spans the whole inner area.
    Dimension strip = _edgePainter.getPreferredSize(context);

    switch (_edge)
    {
      case EDGE_TOP:
        _edgePainter.paint(context, g, x, y, width, strip.height);
        break;
      case EDGE_BOTTOM:
        // The strip sits flush with the bottom: an inner height of 20 and a strip height of 3
        // start it at y + 17.
        _edgePainter.paint(context, g, x, y + height - strip.height,
                           width, strip.height);
        break;
      case EDGE_LEFT:
        _edgePainter.paint(context, g, x, y, strip.width, height);
        break;
      // EDGE_RIGHT is handled here.
      default:
        _edgePainter.paint(context, g, x + width - strip.width, y,
                           strip.width, height);
        break;
    }
  }

  private static ImmInsets _getInsets(BorderPainter border,
                                      PaintContext context)
  {
    // Lets callers treat a missing border as one with no insets.
    return (border == null) ? ImmInsets.getEmptyInsets()
                            : border.getInsets(context);
  }

  private final BorderPainter _outerBorder;
  private final BorderPainter _innerBorder;
  private final Painter       _edgePainter;
  private final int           _edge;
}
