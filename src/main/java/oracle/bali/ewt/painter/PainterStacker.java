/*
 * Draws two painters over the same rectangle, the top one over the bottom one, and merges their
 * answers to the Painter queries. Both children get the full area in paint and getPainterAt. The
 * bottom painter is painted, and its repaint flags are counted, only when the top one reports
 * itself transparent, since an opaque top covers it. Minimum, preferred and actual sizes take the
 * larger of the two values on each axis, and maximum size takes the smaller.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

// -----------------------------------------------------------------------------
/**
 * <code>PainterStacker</code> composes two painters so that
 * one is painted over the other.
 *
 */
public class PainterStacker extends AbstractPainter
{
  public PainterStacker(Painter bottomPainter, Painter topPainter)
  {
    // The painters are stored as given, with no null substitution.
    _bottomPainter = bottomPainter;
    _topPainter    = topPainter;
  }

  public int getInvalidateFlags(PaintContext context)
  {
    return _topPainter.getInvalidateFlags(context) |
           _bottomPainter.getInvalidateFlags(context);
  }

  public Dimension getMaximumSize(PaintContext context)
  {
    // Smaller of the two maxima per axis; for example, 100x40 and 60x80 give 60x40.
    Dimension dimTop = _topPainter.getMaximumSize(context);
    Dimension dimBottom = _bottomPainter.getMaximumSize(context);
    return _getMinCombinedSize(dimTop, dimBottom);
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    Dimension dimTop = _topPainter.getMinimumSize(context);
    Dimension dimBottom = _bottomPainter.getMinimumSize(context);
    return _getMaxCombinedSize(dimTop, dimBottom);
  }

  public Painter getPainterAt(PaintContext context,
                              int width, int height,
                              int x, int y, Painter result)
  {
    // check the top painter first
    Painter painterAt = _topPainter.getPainterAt(context, width, height,
                                                 x, y, result);

    // then check the bottom painter
    if (painterAt == null)
      painterAt = _bottomPainter.getPainterAt(context, width, height,
                                              x, y, result);

    // if (oldresult == this), but didn't get changed to null, then
    // get should return (this) rather than one of the subcomponents
    // that happened to be in (this)
    if (result == this && painterAt != null)
      painterAt = this;

    return painterAt;
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    Dimension dimTop = _topPainter.getPreferredSize(context);
    Dimension dimBottom = _bottomPainter.getPreferredSize(context);
    return _getMaxCombinedSize(dimTop, dimBottom);
  }
  
  public int getRepaintFlags(PaintContext context)
  {
    int flags = _topPainter.getRepaintFlags(context);

    if (_topPainter.isTransparent(context))
      flags |= _bottomPainter.getRepaintFlags(context);

    return flags;
  }
  
  public Dimension getSize(PaintContext context, int width, int height)
  {
    Dimension dimTop = _topPainter.getSize(context, width, height);
    Dimension dimBottom = _bottomPainter.getSize(context, width, height);
    return _getMaxCombinedSize(dimTop, dimBottom);
  }
  
  public boolean isTransparent(PaintContext context)
  {
    // Opaque if either child is opaque: an opaque top hides everything, and an opaque bottom fills
    // whatever a transparent top leaves.
    return (_bottomPainter.isTransparent(context) &&
            _topPainter.isTransparent(context));
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    if (_topPainter.isTransparent(context))
      _bottomPainter.paint(context, g, x, y, width, height);
      
    _topPainter.paint(context, g, x, y, width, height);
  }

  // Return the combined size where the height/width is
  // the max or min of all dimensions
  private Dimension _getMaxCombinedSize(Dimension dimTop, Dimension dimBottom)
  {
    // Both helpers change dimTop in place and return it, so the Dimension from the top painter's
    // query becomes the result.
    if (dimTop.width < dimBottom.width)
      dimTop.width = dimBottom.width;

    if (dimTop.height < dimBottom.height)
      dimTop.height = dimBottom.height;

    return dimTop;
  }

  private Dimension _getMinCombinedSize(Dimension dimTop, Dimension dimBottom)
  {
    if (dimTop.width > dimBottom.width)
      dimTop.width = dimBottom.width;

    if (dimTop.height > dimBottom.height)
      dimTop.height = dimBottom.height;

    return dimTop;
  }
  
  private Painter       _bottomPainter;
  private Painter       _topPainter;
}
