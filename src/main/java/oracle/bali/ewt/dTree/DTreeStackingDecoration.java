package oracle.bali.ewt.dTree;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Decoration that stacks two decorations over the same space: the
 * first paints first and sees the mouse first.
 */
public class DTreeStackingDecoration
  implements DTreeDecoration
{
  /**
   * Creates a decoration that paints <code>bottom</code> and then
   * <code>top</code> over it.
   */
  public DTreeStackingDecoration(
    DTreeDecoration bottom,
    DTreeDecoration top)
  {
    _bottom = bottom;
    _top = top;
  }

  /**
   * Returns, side by side, the larger inset of the two decorations.
   */
  public ImmInsets getDecorationInsets(DTree tree)
  {
    ImmInsets a = _bottom.getDecorationInsets(tree);
    ImmInsets b = _top.getDecorationInsets(tree);
    // Both decorations use the same space, so each side takes the larger inset. For example,
    // (2,4,0,1) and (3,1,0,0) give (3,4,0,1).
    return new ImmInsets(Math.max(a.top, b.top), Math.max(a.left, b.left),
                         Math.max(a.bottom, b.bottom),
                         Math.max(a.right, b.right));
  }

  /**
   * Paints both decorations.
   */
  public void paintDecoration(
    PaintContext context,
    Graphics     g,
    DTreeItem    item,
    int          x,
    int          height)
  {
    // The bottom decoration paints first, so the top one paints over it.
    _bottom.paintDecoration(context, g, item, x, height);
    _top.paintDecoration(context, g, item, x, height);
  }

  /**
   * Passes the event to both decorations until one consumes it.
   */
  public void processMouseEvent(
    MouseEvent e,
    DTreeItem  item)
  {
    // The bottom decoration sees the event first; the top one gets it only if the bottom one did
    // not consume it.
    _bottom.processMouseEvent(e, item);
    if (!e.isConsumed())
      _top.processMouseEvent(e, item);
  }

  private DTreeDecoration _bottom;
  private DTreeDecoration _top;
}
