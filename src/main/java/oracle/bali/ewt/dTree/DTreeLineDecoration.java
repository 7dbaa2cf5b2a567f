package oracle.bali.ewt.dTree;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Decoration that draws the lines joining each item to its parent and
 * siblings, in the indent column to the left of the item.
 */
public class DTreeLineDecoration
  implements DTreeDecoration
{
  /**
   * Creates a line decoration.
   * @param horizontal painter of the horizontal lines
   * @param vertical painter of the vertical lines
   * @param color color of the lines
   */
  public DTreeLineDecoration(
    Painter horizontal,
    Painter vertical,
    Color   color)
  {
    _vertical = vertical;
    _horizontal = horizontal;
    _color = color;
  }

  /**
   * Reserves one indent width on the left.
   */
  public ImmInsets getDecorationInsets(DTree tree)
  {
    return new ImmInsets(0, tree.getIndentWidth(), 0, 0);
  }

  /**
   * Paints the item's connector and the lines of its ancestors that
   * have siblings below.
   */
  public void paintDecoration(
    PaintContext context,
    Graphics     g,
    DTreeItem    item,
    int          x,
    int          height)
  {
    DTreeItem parent = item.getParent();
    // The root has no connector lines.
    if (parent == null)
      return;

    int indent = item.getTree().getIndentWidth();
    // The lines run down the middle of the indent column left of the item. For example, x=40 and
    // indent=16 give cx=32.
    int cx = x - indent + indent / 2;
    int cy = height / 2;
    Color oldColor = g.getColor();
    if (_color != null)
      g.setColor(_color);

    // The horizontal connector runs from the column centre to the item's x.
    _horizontal.paint(context, g, cx, cy, x - cx, 1);
    // up to the sibling or parent above; the first item of the tree
    // has none
    int top = (parent.getParent() == null && item.getIndex() == 0) ? cy : 0;
    // For the last child, the vertical line stops just below the connector, at cy+1.
    int bottom = _hasNextSibling(item) ? height : cy + 1;
    _vertical.paint(context, g, cx, top, 1, bottom - top);

    // Each ancestor below the root that has a later sibling gets a full-height line in its own
    // column.
    for (DTreeItem a = parent; a.getParent() != null; a = a.getParent())
    {
      if (_hasNextSibling(a))
        _vertical.paint(context, g, a.getX() - indent + indent / 2, 0, 1,
                        height);
    }
    // Restores the caller's color.
    g.setColor(oldColor);
  }

  /**
   * Ignores the event.
   */
  public void processMouseEvent(
    MouseEvent e,
    DTreeItem  item)
  {
  }

  private static boolean _hasNextSibling(DTreeItem item)
  {
    // The item must have a parent.
    return item.getIndex() < item.getParent().getItemCount() - 1;
  }

  private Painter _vertical;
  private Painter _horizontal;
  private Color   _color;
}
