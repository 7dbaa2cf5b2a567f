package oracle.bali.ewt.dTree;

/**
 * Tree event about one item: its expansion, activation or edit.
 */
public class DTreeItemEvent
  extends DTreeEvent
{
  /**
   * Creates an event of the given id about an item of the tree.
   */
  public DTreeItemEvent(
    DTree     tree,
    int       id,
    DTreeItem item)
  {
    super(tree, id);
    // The item is stored as given and is not checked against the tree.
    _item = item;
  }

  /**
   * Returns the item the event is about.
   */
  public DTreeItem getItem()
  {
    return _item;
  }

  private DTreeItem _item;
}
