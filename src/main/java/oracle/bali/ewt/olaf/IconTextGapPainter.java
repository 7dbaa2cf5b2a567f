/*
 * Wraps a base painter in a transparent border whose insets reserve the label's icon-text gap, so
 * the space sits between the text and its icon. It adds no fill insets of its own. Vertically the
 * gap is added for TOP or BOTTOM text, and horizontally for LEFT or RIGHT after alignment is
 * resolved against the context.
 */
package oracle.bali.ewt.olaf;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 ** The Painter for a gap between an icon and text.
 **/

class IconTextGapPainter extends AbstractBorderPainter
{
  public IconTextGapPainter(Painter basePainter)
  {
    super(basePainter, false);
  }

  protected ImmInsets getOwnFillInsets(PaintContext context)
  {
    return ImmInsets.getEmptyInsets();
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    int top = 0;
    int left = 0;
    int bottom = 0;
    int right = 0;

    // The context's component must be a JLabel, or this cast fails.
    JLabel label = (JLabel)context.getComponent();
    int gap = label.getIconTextGap();
    // With a zero gap there is nothing to reserve, so the shared empty insets are returned without
    // allocating.
    if (gap == 0)  return ImmInsets.getEmptyInsets();
    int vpos = label.getVerticalTextPosition();

    // the gap is placed on the side of the text facing the icon
    switch (vpos)
    {
    case AbstractButton.TOP:
      bottom += gap;
      break;
    case AbstractButton.BOTTOM:
      top += gap;
    }

    // The raw text position is resolved through the context before the switch, so only the
    // resolved LEFT or RIGHT adds space and CENTER adds none. For example, a gap of 4 with TOP and
    // LEFT gives insets of top 0, left 0, bottom 4, right 4.
    int hpos = OracleUIUtils.getActualHorizontalAlignment(
                           context, label.getHorizontalTextPosition());
    switch (hpos)
    {
    case AbstractButton.LEFT:
      right += gap;
      break;
    case AbstractButton.RIGHT:
      left += gap;
      break;
    }

    return new ImmInsets(top, left, bottom, right);
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    return true;
  }
}
