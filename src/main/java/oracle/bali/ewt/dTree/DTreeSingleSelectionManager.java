package oracle.bali.ewt.dTree;

import java.beans.PropertyVetoException;

/**
 * Selection manager for one item at a time: extending or toggling
 * selects only the item. The default of a <code>DTree</code>.
 */
public class DTreeSingleSelectionManager
  extends DTreeSelectionManager
{
  /**
   * Selects only the item.
   */
  public void extendSelection(DTreeItem item)
    throws PropertyVetoException
  {
    // Extending is a plain select, so the anchor and focus move to the item as well.
    selectItem(item);
  }

  /**
   * Selects only the item.
   */
  public void toggleItem(DTreeItem item)
    throws PropertyVetoException
  {
    // Toggling is a plain select too; a selected item stays selected.
    selectItem(item);
  }
}
