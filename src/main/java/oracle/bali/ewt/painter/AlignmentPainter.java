package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Aligns a painter within its assigned bounds, using the alignment
 * returned by getAlignmentX and getAlignmentY. The exact
 * bounds assigned depends on the alignmentPainter's clipping
 * property. If the property is set to true, the painter can not
 * grow bigger than its assigned bounds. Setting the property to false
 * does not allow the painter to shrink smaller than its preferred
 * size.
 */
public class AlignmentPainter extends AbstractWrappingPainter
{
  public AlignmentPainter(Painter wrappedPainter)
  {
    // Clipping is the default, so the wrapped painter never extends beyond the assigned bounds.
    this(wrappedPainter, true);
  }
  public AlignmentPainter(Painter wrappedPainter, boolean clipAlignment)
  {
    super(wrappedPainter);
    _clipAlignment = clipAlignment;
  }

  /**
   * This method returns the painter bounds for a paint of a given width
   * and height.
   */
  private Rectangle _getPainterBounds(
    PaintContext context,
    int x,
    int y,
    int width,
    int height)
  {
    // Figure out alignment
    float alignX = getAlignmentX(context);
    float alignY = getAlignmentY(context);

    // Make an adjustment to effective bounds
    Dimension dim;

    // When clipping, the painter's own size for the area is used; otherwise the preferred size is
    // used, which may exceed the area.
    if (_clipAlignment)
      dim = getSize(context, width, height);
    else
      dim = getPreferredSize(context);

    // The offset is the spare space times the alignment, for example width 100, dim 40 and alignX
    // 0.5 give x + 30. Without clipping, an oversized painter gives a negative offset and spills
    // out on both sides.
    if (_clipAlignment && (dim.width > width))
      dim.width = width;
    else
      x += (int)((double)(width - dim.width) * alignX);

    if (_clipAlignment && (dim.height > height))
      dim.height = height;
    else
      y += (int)((height - dim.height) * alignY);

    return new Rectangle(x, y, dim.width, dim.height);
  }

  /**
   * Replaceable method to return the horizontal alignment for
   * painter inside its parent. 
   */
  protected float getAlignmentX(PaintContext context)
  {
    return context.getInteriorAlignmentX();
  }

  /**
   * Replaceable method to return the vertical alignment for
   * painter inside its parent. 
   */
  protected float getAlignmentY(PaintContext context)
  {
    return context.getInteriorAlignmentY();
  }

  /**
   * Default implementation of Painter.getPainterAt.
   */
  public Painter getPainterAt(
    PaintContext context,
    int width,
    int height,
    int x, int y,
    Painter recentNonNull)
  {
    // Get the bounds
    Rectangle r = _getPainterBounds(context, 0, 0, width, height);

    // Correct coordinates
    x -= r.x;
    // Coordinates become relative to the aligned painter, so the child tests against its own
    // origin.
    y -= r.y;

    // Delegate
    return super.getPainterAt(context, r.width, r.height, x, y, recentNonNull);
  }

  /**
   * Default implementation of Painter.getRepaintFlags.
   */
  public int getRepaintFlags(PaintContext context)
  {
    int flags = super.getRepaintFlags(context);
    // Alignment depends on the context's interior alignment, so these flags trigger a repaint when
    // it changes.
    flags |= (0x800 | 0x1000);
    return flags;
  }

  /**
   * Default implementation of Painter.isTransparent.
   */
  public boolean isTransparent(PaintContext context)
  {
    // Always true, because alignment can leave part of the area unpainted.
    return true;
  }

  /**
   * Default implementation of Painter.paint.
   */
  public void paint(
    PaintContext context,
    Graphics g,
    int x, int y,
    int width, int height)
  {
    // Figure out alignment
    float alignX = getAlignmentX(context);
    float alignY = getAlignmentY(context);

    // Make an adjustment to effective bounds
    Dimension dim;

    // This repeats _getPainterBounds, so paint and hit testing must be changed together to keep
    // them consistent.
    if (_clipAlignment)
      dim = getSize(context, width, height);
    else
      dim = getPreferredSize(context);

    // If the clipping flag is specified, we only allow the
    // painter to be smaller than the assigned size
    if (_clipAlignment && (dim.width > width))
      dim.width = width;
    // Otherwise, we only allow it to be bigger
    else
      x += (int)((double)(width - dim.width) * alignX);

    // Vertically, we either allow a shrink or a grow
    if (_clipAlignment && (dim.height > height))
      dim.height = height;
    else
      y += (int)((height - dim.height) * alignY);

    // Paint normally with new bounds
    super.paint(context, g, x, y, dim.width, dim.height);
  }

  private boolean _clipAlignment;
}
