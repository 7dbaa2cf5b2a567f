package oracle.bali.ewt.dTree;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates, root first and in tree order, the expanded items of a
 * tree whose ancestors are all expanded.
 */
public class DTreeExpandedEnumeration
  implements Enumeration
{
  /**
   * Creates the enumeration of the tree's expanded items.
   */
  public DTreeExpandedEnumeration(DTree tree)
  {
    _root = tree.getRoot();
    // A missing or collapsed root leaves the enumeration empty.
    if (_root != null && _root.isExpanded())
      _next = _root;
  }

  /**
   * Returns true if an item is left.
   */
  public boolean hasMoreElements()
  {
    return _next != null;
  }

  /**
   * Returns the next expanded item.
   */
  public Object nextElement()
  {
    DTreeItem item = _next;
    if (item == null)
      throw new NoSuchElementException();
    // Goes to the first expanded child first. Otherwise it climbs toward the root, looking for
    // each ancestor's next expanded sibling. Collapsed items are skipped together with their
    // subtrees.
    _next = item.getNextExpandedChild(null);
    for (DTreeItem i = item; _next == null && i != _root; i = i.getParent())
      _next = i.getParent().getNextExpandedChild(i);
    return item;
  }

  private DTreeRootItem _root;
  private DTreeItem     _next;
}
