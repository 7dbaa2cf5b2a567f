package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

/**
 * This interface is common to objects which contain selectable items for
 * a variety of purposes including being included in a list shuttle.
 * Examples of such objects are lists, queues, and scrolling pickers.
 * This interface differs from java.awt.datatransfer.Transferable in
 * that a Transferable contains a single item and a group of 
 * data flavors for the item.  An ItemPicker contains zero or more items
 * and may report different data flavors for the collection of items.
 */
public interface ItemPicker
{
  /**
   * The property name of the ItemPicker's selection.
   */
  public static final String PROPERTY_SELECTION = "selection";
  
  // ADDITION

  /** 
   * This method inserts the passed in items into the ItemPicker.
   */
  public boolean addSelectedItems(Transferable[] items);

  // QUERY

  /** 
   * This method is used to query an ItemPicker for the set of Transferables
   * presently contained by the ItemPicker.
   */
  public Transferable[] getAllSelectableItems();

  /** 
   * Returns the ItemPicker's component.  This is used to add listeners 
   * and to make queries such as getting the size of individual items.
   * PLEASE NOTE: this method may return the ItemPicker object itself.
   */
  public Component getComponent();

  /** 
   * This method is used to query a picker for the set of items currently 
   * selected by the user.
   */
  public Transferable[] getSelectedItems();

  /** 
   * Return DataFlavor objects which describe the data which the picker
   * will produce when getAllSelectableItems(), getSelectedItems(), or
   * removeSelectedItems() is called.
   * <p>
   * If the buffer of items is heterogeneous (the case is likely for
   * a picker based on JList) then the Array returned by this getter
   * should be null.  (The apportioned DataFlavor objects have to be 
   * thought of as a the AND of each item's flavor.)
   * <p>
   * If the Picker is a List who's items are all of the same data flavor,
   * then the Array returned by this getter should have the same members
   * that are returned in a getAllSelectableItems() call:
   * <p>
   *    myPicker.getAllSelectableItems()[0].getTransferDataFlavors()
   */
  public DataFlavor[] getSelectionDataFlavors();

  /** 
   * This method returns true if there is at least one item selected.
   */
  public boolean isItemSelected();

  /** 
   * This method returns true if there is at least one 
   * item present in the buffer.
   */
  public boolean isSelectableItemPresent();

  // MODIFICATION

  /** 
   * Toggle off the current selection.
   * <p>
   * If a selection does not exist, this shall be a no-op.
   */
  public void deselectAll();

  /**
   * Report whether or not the ItemPicker can accept the given flavors.
   */
  public boolean canAcceptFlavors(DataFlavor[] flavors);

  /** 
   * Remove all selectable items from the ItemPicker.
   */
  public void removeAllSelectableItems();
  
  /** 
   * Remove the selected items from the ItemPicker.
   */
  public void removeSelectedItems();

  // LISTENERS

  /**
   * Add an ActionListener.  The implementation may decide to fire ActionEvents
   * on its own.
   */
  public void addActionListener(ActionListener listener);

  /**
   * Register a listener for the PROPERTY_SELECTION property.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener);

  /**
   * Remove an ActionListener.  If the ActionListener is the last listener to
   * be removed, then the implementation may optionally remove the component
   * from any listening implementations.
   */
  public void removeActionListener(ActionListener listener);

  /**
   * Remove the property change listener.  If it is the last 
   * listener to be removed, then the implementation may optionally remove 
   * the component from any listening implementations.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener);
}
