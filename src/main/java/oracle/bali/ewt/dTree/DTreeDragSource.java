package oracle.bali.ewt.dTree;

/**
 * Marks a tree item that can be dragged; returned by
 * <code>DTreeItem.getDragSource</code>.
 */
public interface DTreeDragSource
{
}
