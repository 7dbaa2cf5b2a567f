package oracle.bali.ewt.dTree;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

/**
 * Holds the selection of a <code>DTree</code> and changes it for the
 * user's actions: select one item, extend from the anchor item to
 * another, toggle one item. Selection changes are fired, vetoable
 * first, as the <code>DTree.PROPERTY_SELECTION</code> property.
 * This manager allows any number of items; the selected item becomes
 * the tree's focused item.
 */
public class DTreeSelectionManager
{
  /**
   * Creates a manager with an empty selection.
   */
  public DTreeSelectionManager()
  {
    _selection = new DTreeSelection();
    _changeSupport = new PropertyChangeSupport(this);
    _vetoSupport = new VetoableChangeSupport(this);
  }

  /**
   * Adds a listener to selection changes.
   */
  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    _changeSupport.addPropertyChangeListener(l);
  }

  /**
   * Adds a listener that can veto selection changes.
   */
  public void addVetoableChangeListener(VetoableChangeListener l)
  {
    _vetoSupport.addVetoableChangeListener(l);
  }

  /**
   * Selects the visible items from the anchor, the item last selected
   * or toggled, to the item, in ranges of siblings.
   */
  public void extendSelection(DTreeItem item)
    throws PropertyVetoException
  {
    DTree tree = getTree();
    DTreeItem anchor = _anchor;
    // Without a usable anchor (none, in another tree, or hidden), the walk from the anchor cannot
    // reach the item, so this falls back to a plain select.
    if (anchor == null || tree == null || anchor.getTree() != tree ||
        !DTree.isItemVisible(anchor))
    {
      selectItem(item);
      return;
    }
    DTreeItem first = anchor;
    DTreeItem last = item;
    // Orders the two ends by tree position, because the walk only moves forward through
    // getNextVisibleItem.
    if (DTree.isItemBefore(item, anchor))
    {
      first = item;
      last = anchor;
    }
    DTreeSelection selection = new DTreeSelection();
    DTreeItem start = first;
    int count = 0;
    // Each run of visible items under one parent becomes one range; a change of parent closes the
    // run. If the walk runs out of visible items before it reaches last, the final range ends at
    // the last visible item.
    for (DTreeItem i = first; i != null; i = tree.getNextVisibleItem(i))
    {
      if (i.getParent() != start.getParent())
      {
        selection.addRange(new DTreeRange(start.getParent(),
                                          start.getIndex(), count));
        start = i;
        count = 0;
      }
      count++;
      if (i == last)
        break;
    }
    // The loop never adds the run it is in when it stops, so it is closed here.
    selection.addRange(new DTreeRange(start.getParent(), start.getIndex(),
                                      count));
    setSelection(selection);
    // Focus moves to the item, but the anchor is left alone, so repeated extends keep growing from
    // the same anchor.
    tree.setFocusedItem(item);
  }

  /**
   * Returns a copy of the current selection.
   */
  public DTreeSelection getSelection()
  {
    // Callers get a copy; edits to it take effect only through setSelection.
    return (DTreeSelection)_selection.clone();
  }

  /**
   * Returns the tree this manager serves.
   */
  public DTree getTree()
  {
    return _tree;
  }

  /**
   * Returns true if the item is selected.
   */
  public boolean isSelected(DTreeItem item)
  {
    return _selection.contains(item);
  }

  /**
   * Drops from the selection the items hidden by a collapse.
   */
  public void itemCollapsing(DTreeItemEvent e)
  {
    DTreeItem item = e.getItem();
    // Works on a copy and sets it only if a range was dropped, so a collapse that hides nothing
    // selected fires no event.
    DTreeSelection selection = getSelection();
    for (int i = selection.getCount() - 1; i >= 0; i--)
    {
      // Drops a range when DTree.isItemDescendent says its parent lies under the collapsing item.
      if (DTree.isItemDescendent(selection.getRange(i).getParent(), item))
        selection.removeRange(i);
    }
    if (selection.getCount() != _selection.getCount())
    {
      // If a listener vetoes, the hidden ranges stay selected.
      try
      {
        setSelection(selection);
      }
      catch (PropertyVetoException ex)
      {
      }
    }
  }

  /**
   * Moves the selection after items were added to the tree.
   */
  public void itemsAdded(
    DTreeItem parent,
    int       index,
    int       count)
  {
    // Changes the held selection in place; no selection event is fired.
    _selection.__itemsAdded(parent, index, count);
  }

  /**
   * Takes removed items out of the selection.
   */
  public void itemsRemoved(
    DTreeItem parent,
    int       index,
    int       count)
  {
    // Changes the held selection in place; no selection event is fired.
    _selection.__itemsRemoved(parent, index, count);
  }

  /**
   * Removes a selection change listener.
   */
  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    _changeSupport.removePropertyChangeListener(l);
  }

  /**
   * Removes a vetoing listener.
   */
  public void removeVetoableChangeListener(VetoableChangeListener l)
  {
    _vetoSupport.removeVetoableChangeListener(l);
  }

  /**
   * Selects only the item, which becomes the anchor and the focused
   * item.
   */
  public void selectItem(DTreeItem item)
    throws PropertyVetoException
  {
    DTreeSelection selection = new DTreeSelection();
    // One range of one item, under the item's parent at the item's index.
    selection.addRange(new DTreeRange(item.getParent(), item.getIndex(), 1));
    setSelection(selection);
    // Reached only if no listener vetoed, so a veto leaves the anchor and focus where they were.
    _setAnchor(item);
  }

  /**
   * Sets the selection, unless a listener vetoes it.
   */
  public void setSelection(DTreeSelection selection)
    throws PropertyVetoException
  {
    DTreeSelection old = _selection;
    // A veto throws here, before _selection is replaced, so the old selection stays.
    _vetoSupport.fireVetoableChange(DTree.PROPERTY_SELECTION, old, selection);
    // Stores a copy, so later edits to the caller's object do not change the manager.
    _selection = (DTreeSelection)selection.clone();
    _changeSupport.firePropertyChange(DTree.PROPERTY_SELECTION, old,
                                      selection);
  }

  /**
   * Sets the tree this manager serves.
   */
  public void setTree(DTree tree)
  {
    _tree = tree;
  }

  /**
   * Adds the item to the selection or takes it out; it becomes the
   * anchor and the focused item.
   */
  public void toggleItem(DTreeItem item)
    throws PropertyVetoException
  {
    DTreeSelection selection = getSelection();
    if (isSelected(item))
    {
      // Backwards, so removing at i skips nothing; ranges added at the end are not visited again.
      for (int i = selection.getCount() - 1; i >= 0; i--)
      {
        DTreeRange r = selection.getRange(i);
        if (!r.contains(item))
          continue;
        selection.removeRange(i);
        int start = r.getStartIndex();
        int index = item.getIndex();
        // Splits the range around the item. For example, range 2..6 (start 2, count 5) with item 4
        // toggled off leaves 5..6 and 2..3.
        if (index + 1 < start + r.getCount())
          selection.addRange(new DTreeRange(r.getParent(), index + 1,
                                            start + r.getCount() - index - 1));
        if (index > start)
          selection.addRange(new DTreeRange(r.getParent(), start,
                                            index - start));
      }
    }
    else
    {
      // Toggling on adds a one-item range; it is not merged with neighbouring ranges.
      selection.addRange(new DTreeRange(item.getParent(), item.getIndex(), 1));
    }
    setSelection(selection);
    _setAnchor(item);
  }

  private void _setAnchor(DTreeItem item)
  {
    _anchor = item;
    // Focus follows the anchor only once a tree is set.
    if (_tree != null)
      _tree.setFocusedItem(item);
  }

  private DTree                 _tree;
  private DTreeSelection        _selection;
  private DTreeItem             _anchor;
  private PropertyChangeSupport _changeSupport;
  private VetoableChangeSupport _vetoSupport;
}
