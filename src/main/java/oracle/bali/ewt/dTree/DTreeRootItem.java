package oracle.bali.ewt.dTree;

/**
 * The root of a <code>DTree</code>. It is not shown itself: it starts
 * expanded and its children form the first level of the tree. It knows
 * the tree it is set on, and finds items by canvas position.
 */
public class DTreeRootItem
  extends DTreeDeferringParent
{
  /**
   * Creates an expanded root with no children.
   */
  public DTreeRootItem()
  {
    // The root must start expanded, or its children, the first level of the tree, would not show.
    setExpanded(true);
  }

  /**
   * Returns the item at the point of the tree's canvas.
   */
  public DTreeItem getItemAt(
    int x,
    int y)
  {
    // The root's own y is taken off first, so the inherited search gets a y relative to the root
    // rather than to the canvas.
    return super.getItemAt(x, y - getY());
  }

  /**
   * Returns the tree this root is set on.
   */
  public DTree getTree()
  {
    return _tree;
  }

  /**
   * Sets the tree; called by the tree.
   */
  public void setTree(DTree tree)
  {
    _tree = tree;
  }

  private DTree _tree;
}
