/*
 * Supplies the insert, remove and move steps that ListDragger calls after a drop or a finished
 * move, by casting the list's model to DefaultListModel and editing its elements directly.
 * Inserted items go in one after another from the given index and then become the selection.
 * Removal and reordering walk the ascending index array from highest to lowest so that each
 * removal leaves the lower indices still valid.
 */
package oracle.bali.ewt.dnd.impl;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * Extension of ListDragger for use with DefaultListModels.
 */
public class DefaultListDragger extends ListDragger
{
  /**
   * Creates a DefaultListDragger.
   */
  public DefaultListDragger()
  {
    this(null);
  }

  /**
   * Creates a DefaultListDragger for the specified list.
   */
  public DefaultListDragger(JList list)
  {
    super(list);
  }

  private void _addItems(Object[] items, int index)
  {
    JList                list  = getList();
    // Any model other than DefaultListModel fails here with a ClassCastException.
    DefaultListModel     model = (DefaultListModel) list.getModel();

    for (int i = 0; i < items.length; i++)
      model.insertElementAt(items[i], index + i);

    ListSelectionModel sel   = list.getSelectionModel();
    // Three items inserted at index 4 occupy 4..6, and exactly that range is selected.
    sel.setSelectionInterval(index, index + items.length - 1);
  }

  protected void addItems(Object[] items, int index)
  {
    _addItems(items, index);
  }

  protected void removeItems(int[] indices)
  {
    DefaultListModel model = (DefaultListModel) getList().getModel();

    // Indices {1, 3} remove element 3 first, so element 1 is still at index 1.
    for (int i = indices.length - 1; i >= 0; i--)
      model.removeElementAt(indices[i]);
  }

  protected void reorderItems(int[] indices, int index)
  {
    DefaultListModel model = (DefaultListModel) getList().getModel();

    Object[] items = new Object[indices.length];

    //
    // Remove selections and store associated items.
    //
    for (int i = indices.length - 1; i >= 0; i--)
    {
      // Filling items[i] from the back keeps the moved items in their original relative order; the
      // caller has already lowered the target index for removed rows above it.
      int sel  = indices[i];
      items[i] = model.getElementAt(sel);
      model.removeElementAt(sel);
    }

    //
    // Add selections back at the specified index.
    //
    _addItems(items, index);
  }
}
