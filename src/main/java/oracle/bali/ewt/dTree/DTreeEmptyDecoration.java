package oracle.bali.ewt.dTree;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Decoration that paints nothing and takes no space; a tree uses it
 * when no other decoration is set.
 */
public class DTreeEmptyDecoration
  implements DTreeDecoration
{
  /**
   * Returns the shared instance.
   */
  public static DTreeEmptyDecoration getInstance()
  {
    // The constructor is private, so every tree shares this one instance. It holds no per-tree
    // state.
    return _sInstance;
  }

  /**
   * Returns empty insets.
   */
  public ImmInsets getDecorationInsets(DTree tree)
  {
    // The same zero-insets object is returned for every tree.
    return _sInsets;
  }

  /**
   * Paints nothing.
   */
  public void paintDecoration(
    PaintContext context,
    Graphics     g,
    DTreeItem    item,
    int          x,
    int          height)
  {
  }

  /**
   * Ignores the event.
   */
  public void processMouseEvent(
    MouseEvent e,
    DTreeItem  item)
  {
  }

  /**
   * Private so getInstance is the only way to get an instance.
   */
  private DTreeEmptyDecoration()
  {
  }

  private static final DTreeEmptyDecoration _sInstance =
    new DTreeEmptyDecoration();
  private static final ImmInsets _sInsets = new ImmInsets(0, 0, 0, 0);
}
