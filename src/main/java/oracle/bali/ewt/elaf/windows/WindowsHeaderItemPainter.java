package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The edge of a header item in the Windows look: a raised button edge,
 * flat while the item is pressed.  Drawn alike for horizontal and vertical
 * headers.  When the paint data under the raised key is Boolean.FALSE, only
 * a shadow line below and on the right is drawn.
 */
class WindowsHeaderItemPainter extends AbstractBorderPainter
{
  /**
   * Creates the edge of the items of a horizontal header.
   */
  public WindowsHeaderItemPainter()
  {
    this(true);
  }

  /**
   * Creates the edge of the items of a header.
   */
  public WindowsHeaderItemPainter(boolean horizontal)
  {
    this(null, horizontal, true);
  }

  /**
   * Creates a header item edge.
   * @param raisedKey key of the paint data that tells whether to draw
   *   raised, or null to draw raised always
   * @param pressable true to draw the edge flat while pressed
   */
  public WindowsHeaderItemPainter(
    Object  raisedKey,
    boolean horizontal,
    boolean pressable)
  {
    _raisedKey = raisedKey;
    _pressable = pressable;
  }

  public int getRepaintFlags(PaintContext context)
  {
    int flags = super.getRepaintFlags(context);
    // A pressable edge changes look when armed, so a change of armed state must trigger a repaint.
    return _pressable ? (flags | STATE_ARMED_CHANGED) : flags;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _INSETS;
  }

  protected void paintBorder(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    UIDefaults defaults = context.getPaintUIDefaults();
    Color oldColor = g.getColor();
    Color shadow = defaults.getColor("controlShadow");
    int right = x + width - 1;
    int bottom = y + height - 1;

    // Only an explicit Boolean.FALSE lowers the edge; a missing value or any other value draws it
    // raised.
    boolean raised = (_raisedKey == null) ||
      !Boolean.FALSE.equals(context.getPaintData(_raisedKey));

    if (!raised)
    {
      // Lowered: one shadow line at the bottom and one on the right, with nothing at the top or
      // left.
      g.setColor(shadow);
      g.drawLine(x, bottom, right, bottom);
      g.drawLine(right, y, right, bottom);
    }
    else if (_pressable &&
             ((context.getPaintState() & PaintContext.STATE_ARMED) != 0))
    {
      // Pressed: a one pixel shadow frame all round, with no highlight.
      g.setColor(shadow);
      g.drawRect(x, y, width - 1, height - 1);
    }
    else
    {
      g.setColor(defaults.getColor("controlLtHighlight"));
      // The highlight stops one pixel short of right and bottom, so the dark shadow owns the far
      // corners; at x 0 and width 10 the top highlight runs 0 to 8 and pixel 9 is dark.
      g.drawLine(x, y, right - 1, y);
      g.drawLine(x, y, x, bottom - 1);

      g.setColor(defaults.getColor("controlDkShadow"));
      g.drawLine(x, bottom, right, bottom);
      g.drawLine(right, y, right, bottom);

      g.setColor(shadow);
      // The inner shadow lies one pixel in and fills the second pixel of the two pixel insets.
      g.drawLine(x + 1, bottom - 1, right - 1, bottom - 1);
      g.drawLine(right - 1, y + 1, right - 1, bottom - 1);
    }

    g.setColor(oldColor);
  }

  private final Object  _raisedKey;
  private final boolean _pressable;

  private static final ImmInsets _INSETS = new ImmInsets(2, 2, 2, 2);
}
