package oracle.bali.ewt.dTree;

/**
 * Marks a tree item that accepts drops; returned by
 * <code>DTreeItem.getDropTarget</code>.
 */
public interface DTreeDropTarget
{
}
