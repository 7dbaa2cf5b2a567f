package oracle.bali.ewt.dTree;

import java.awt.Component;
import java.util.Vector;

import javax.swing.text.JTextComponent;

/**
 * Tree item with an editable label that can hold child items. The
 * children are laid out, and found by position, only while the item is
 * expanded; until then their layout is deferred. Expanding and
 * collapsing fire the tree's expansion events, and a listener can
 * cancel the expanding or collapsing event to keep the item as it is.
 */
public class DTreeDeferringParent
  extends DTreeBaseItem
{
  /**
   * Creates an item with no label and no children.
   */
  public DTreeDeferringParent()
  {
    this(null);
  }

  /**
   * Creates an item with the label and no children.
   */
  public DTreeDeferringParent(String label)
  {
    _label = label;
    _items = new Vector();
  }

  /**
   * Adds a child at the end.
   */
  public void addItem(DTreeItem item)
  {
    addItem(item, getItemCount());
  }

  /**
   * Inserts a child at the index and tells the tree.
   */
  public void addItem(
    DTreeItem item,
    int       index)
  {
    // Every child from the index on is renumbered, because their indexes shifted by one. The tree
    // is told only after the indexes agree.
    _items.insertElementAt(item, index);
    for (int i = index; i < _items.size(); i++)
      getItem(i).itemAdded(this, i);
    DTree tree = getTree();
    if (tree != null)
      tree.itemsAdded(this, index, 1);
  }

  /**
   * Sets the label to the text of the editor.
   * @return True if the editor is a text component
   */
  public boolean commitEdit(Component editor)
  {
    if (!(editor instanceof JTextComponent))
      return false;
    setLabel(((JTextComponent)editor).getText());
    return true;
  }

  /**
   * Returns the child at the index, or null.
   */
  public DTreeItem getItem(int i)
  {
    // An out-of-range index returns null rather than throwing.
    return (i >= 0 && i < _items.size()) ? (DTreeItem)_items.elementAt(i)
                                         : null;
  }

  /**
   * Returns the item at the point, with y relative to this item.
   */
  public DTreeItem getItemAt(
    int xAbs,
    int yRel)
  {
    // The result depends on positions from the last layout. For example, with a row height of 20
    // and a child at top 20, yRel 35 goes to that child as 15.
    if (yRel < 0 || yRel >= getSubTreeHeight())
      return null;
    if (yRel < getSize().height)
      return this;
    if (isExpanded())
    {
      for (int i = 0; i < getItemCount(); i++)
      {
        DTreeItem item = getItem(i);
        int top = item.getY() - getY();
        if (yRel < top + item.getSubTreeHeight())
          return item.getItemAt(xAbs, yRel - top);
      }
    }
    return null;
  }

  /**
   * Returns the number of children.
   */
  public int getItemCount()
  {
    return _items.size();
  }

  /**
   * Returns the label.
   */
  public String getLabel()
  {
    return _label;
  }

  /**
   * Returns the first expanded child after the given one.
   */
  public DTreeItem getNextExpandedChild(DTreeItem child)
  {
    // A null child starts the search at the first child.
    for (int i = (child == null) ? 0 : child.getIndex() + 1;
         i < getItemCount(); i++)
    {
      if (getItem(i).isExpanded())
        return getItem(i);
    }
    return null;
  }

  /**
   * Returns the height of the item and, when expanded, of its
   * children as last laid out.
   */
  public int getSubTreeHeight()
  {
    return _subTreeHeight;
  }

  /**
   * Returns the y coordinate of the last layout.
   */
  public int getY()
  {
    return _y;
  }

  /**
   * Returns true if the item is expanded.
   */
  public boolean isExpanded()
  {
    return _expanded;
  }

  /**
   * Places the item at y and, when expanded, its children below it.
   */
  public void layout(
    int x,
    int y)
  {
    _y = y;
    // For example, y=0 with an own height of 20 and children of subtree heights 20 and 40 places
    // the children at 20 and 40 and gives a subtree height of 80. Collapsed children are not laid
    // out.
    int bottom = y + getSize().height;
    if (isExpanded())
    {
      for (int i = 0; i < getItemCount(); i++)
      {
        DTreeItem item = getItem(i);
        item.layout(x, bottom);
        bottom += item.getSubTreeHeight();
      }
    }
    _subTreeHeight = bottom - y;
  }

  /**
   * Removes the child at the index and tells the tree.
   */
  public void removeItem(int index)
  {
    // The child is told while it is still at its index. The later children are then renumbered
    // down by one.
    getItem(index).itemRemoved();
    _items.removeElementAt(index);
    for (int i = index; i < _items.size(); i++)
      getItem(i).itemAdded(this, i);
    DTree tree = getTree();
    if (tree != null)
      tree.itemsRemoved(this, index, 1);
  }

  /**
   * Expands or collapses the item, firing the tree's expansion events.
   */
  public void setExpanded(boolean expanded)
  {
    // No events fire when the state is unchanged. Without a tree, the state changes with no events
    // at all.
    if (expanded == _expanded)
      return;
    DTree tree = getTree();
    if (tree != null)
    {
      DTreeItemValidateEvent e =
        new DTreeItemValidateEvent(tree, expanded ? 2000 : 2002, this);
      tree.dispatchEvent(e);
      // A cancelled event leaves the state unchanged, and the second event is not sent.
      if (e.isCancelled())
        return;
    }
    _expanded = expanded;
    if (tree != null)
      tree.dispatchEvent(
        new DTreeItemEvent(tree, expanded ? 2001 : 2003, this));
  }

  /**
   * Sets the label and repaints the item.
   */
  public void setLabel(String label)
  {
    _label = label;
    DTree tree = getTree();
    // An item without a parent changes its label without invalidating any row.
    if (tree != null && getParent() != null)
      tree.itemsInvalidated(getParent(), getIndex(), 1);
  }

  private String  _label;
  private Vector  _items;
  private boolean _expanded;
  private int     _y;
  private int     _subTreeHeight;
}
