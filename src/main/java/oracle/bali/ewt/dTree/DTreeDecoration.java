package oracle.bali.ewt.dTree;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Paints what a <code>DTree</code> shows around its items, such as
 * expansion buttons and connecting lines, and handles the mouse there.
 */
public interface DTreeDecoration
{
  /**
   * Returns the space the decoration needs around the items; the left
   * inset is where the first level of items starts.
   */
  public ImmInsets getDecorationInsets(DTree tree);

  /**
   * Paints the decoration of one item's row. The graphics is
   * translated to the top of the row.
   * @param x the x coordinate of the item
   * @param height the height of the row
   */
  public void paintDecoration(
    PaintContext context,
    Graphics     g,
    DTreeItem    item,
    int          x,
    int          height);

  /**
   * Processes a mouse event over an item's row, in the row's
   * coordinates; consumes it if the decoration used it.
   */
  public void processMouseEvent(
    MouseEvent e,
    DTreeItem  item);
}
