package oracle.bali.ewt.shuttle;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.text.Collator;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.datatransfer.ObjectTransferable;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;

/**
 * An ItemPicker on a Java list including support for 
 * sorting the list contents when requested.  When sorting is requested
 * the sort takes place immediately and later insertions of items are also
 * sorted.
 */
public class ListPicker implements ItemPicker,
                             ListSelectionListener,
                             ListDataListener,
                             MouseListener,
                             KeyListener,
                             PropertyChangeListener {
  /**
   * The wrapped list; never null after construction, and its model is forced to a DefaultListModel
   * so items can be inserted, removed and sorted.
   */
  private JList            _list;
  private ActionListener   _actionListener;
  private PropertyChangeSupport  _changeSupport;
  private boolean          _sort;
  private JScrollPane      _pane;
  /**
   * Model size at the last count check, so a property change fires only when the list goes from
   * empty to non-empty or back.
   */
  private int              _lastListSize;
  
  
  // ---------------------------------------------------------------------------
  // Constructor.
  // ---------------------------------------------------------------------------
  public ListPicker(JList list) {
    if (list == null) throw new IllegalArgumentException();
    
    // The scroll pane and its viewport refuse focus traversal, so keyboard focus goes straight to
    // the list rather than stopping on the wrapper.
    _pane = new JScrollPane(list) {
      public JViewport createViewport() {
        return new JViewport() {
          public boolean isFocusTraversable() {
            return false;
          }
        };
      }
      public boolean isFocusTraversable() {
        return false;
      }
    };
    FocusUtils.setFocusable(_pane.getVerticalScrollBar(), false);
    FocusUtils.setFocusable(_pane.getHorizontalScrollBar(), false);
    _list = list;

    // check on the kind of model it has
    _checkAndResetListModel();
    
    // add a selection listener to relay selection changes
    ListSelectionModel selectionModel = list.getSelectionModel();
    selectionModel.addListSelectionListener(this);
    
    // add as a mouse listener to this list to check for double-clicks
    list.addMouseListener(this);
    
    // add as a key listener to this list to fire actions on Enter
    list.addKeyListener(this);
    
    // sort if needed
    if (this.getItemsSorted()) {
      this.sortItems();
    }
    // Take the size before registering as a data listener, so the first count check compares
    // against the real starting size and not zero.
    _lastListSize = _list.getModel().getSize();
    // The listener goes on the model present now; after a later setModel call this picker hears
    // nothing from the new model unless it is registered again.
    list.getModel().addListDataListener(this);
  } // ListPicker(JList)

  // ---------------------------------------------------------------------------
  // Utility method which fixes the list model if it not of the type
  // so that the list model can be modified.
  // ---------------------------------------------------------------------------
  private void _checkAndResetListModel() {
    
    // if we can't cast the model it means it didn't follow the contract of
    // using DefaultListModel.
    ListModel model = _list.getModel();
    // Only a DefaultListModel can be changed in place; any other model is copied element by
    // element into a new one and replaces the original.
    if (model instanceof DefaultListModel) {
      return;
    }

    // repeat it's contents into our own list model.
    int modelSize = model.getSize();
    // create the model for the list.
    DefaultListModel newListModel = new DefaultListModel();
    
    // populate with items.
    for (int i = 0; i < modelSize; i++) {
      newListModel.add(i,model.getElementAt(i));
    }
    // set our new model on the list
    _list.setModel(newListModel);
  }
  
  // ---------------------------------------------------------------------------
  // Internal method which checks to see if a buffer of objects can be inserted.
  // Returns true if they can be inserted, false otherwise.
  // ---------------------------------------------------------------------------
  private boolean _checkFlavorCompatibility(Transferable[] items) {
    if (items == null) return false;
    Transferable item;
    for (int i=0; i < items.length; ++i) {
      item = items[i];
      // Null entries are skipped here, yet the insert loop still calls them and would throw on a
      // null item.
      if (item != null) {
        if (!this.canAcceptFlavors(item.getTransferDataFlavors())) {
          return false;
        }
      }
    }
    return true;
  }

  // ---------------------------------------------------------------------------
  private void _checkItemCount() {
    
    // If nobody is paying attention, don't bother firing this
    if (_changeSupport == null) {
      return;
    }
    
    // The property change fires only when the list changes between empty and non-empty. A change
    // from 3 items to 5 fires nothing, while a change from 0 to 2 or from 2 to 0 does.
    int size = _list.getModel().getSize();
    if ((size>0 && _lastListSize==0) ||
        (size==0 && _lastListSize>0)
        ) {
      // Old and new values are both null, so listeners must query the picker for its current
      // state.
      _changeSupport.firePropertyChange(ItemPicker.PROPERTY_SELECTION, null, null);
    }
    _lastListSize = size;
  }

  // ---------------------------------------------------------------------------
  private Object[] _getItems() {
    ListModel model = _list.getModel();
    int count = model.getSize();
    Object[] items = new Object[count];
    
    if (!(model instanceof DefaultListModel)) {
      for (int i=0; i < count; ++i) {
        items[i] = model.getElementAt(i);
      }
      return items;
    }
    
    ((DefaultListModel)model).copyInto(items);

    return items;
  }

  // ---------------------------------------------------------------------------
  // Internal method to allow the ListPicker to insert data into the JList.
  // Checks to make sure that insertion to the list can actually take place 
  // (the JList model can be casted to a DefaultListModel).  Returns 
  // true if the items were inserted, false otherwise.
  // ---------------------------------------------------------------------------
  private boolean _insertItems(Transferable[] items) {
    
    // check to make sure that we can insert items
    ListModel existingModel = _list.getModel();

    // First check the following:
    // *the model must be a DefaultListModel
    // *the inserted items have all acceptable transfer flavors
    if (!(existingModel instanceof DefaultListModel)) {
      return false;
    }
    if (!_checkFlavorCompatibility(items)) {
      return false;
    }
    
    // Go through each item in the items buffer and add each item as a row
    // in the list
    int length = items.length;
    
    
    //Go through the usual trouble of replacing the supplied list's list model.
    DefaultListModel model = (DefaultListModel)existingModel;
    
    // Remove our ListModel from the list while we are repopulating
    ListSelectionModel selectionModel = _list.getSelectionModel();
    // A throwaway model and selection model are set on the list while it is refilled. The list
    // then shows nothing of the changes and fires no selection events until the real models
    // return.
    _list.setSelectionModel(new DefaultListSelectionModel());
    _list.setModel(new DefaultListModel());

    // This is the position from which we will append objects
    int endPos = model.getSize();

    for (int i=0; i < length; ++i) {
      // Iterate through each object, inserting in order.
      Transferable transferable = items[i];
      // An item with no flavors ends the insert early. Elements already added stay in the model,
      // and the real models are put back on the list before this and every other early return.
      DataFlavor[] flavors = transferable.getTransferDataFlavors(); 
      if (flavors == null || flavors.length < 1) {
        _list.setModel(model);
        _list.setSelectionModel(selectionModel);
        return false;
      }
      Object item = null;
      try {
        // Only the first flavor is used, so the list stores whatever object that flavor yields.
        item = transferable.getTransferData(flavors[0]);
      } catch (UnsupportedFlavorException e) {
        _list.setModel(model);
        _list.setSelectionModel(selectionModel);
        return false;
      } catch (IOException e) {
        _list.setModel(model);
        _list.setSelectionModel(selectionModel);
        return false;
      }

      model.addElement(item);
      
      // Each new item joins the selection at the index where it was appended. When an empty array
      // is passed, nothing is added and the method still returns true.
      selectionModel.addSelectionInterval(endPos, endPos);
      
      ++endPos;
    }
    
    // Re-add our ListModel to the list
    _list.setModel(model);
    _list.setSelectionModel(selectionModel);

    // last but not least, sort
    if (this.getItemsSorted()) {
      // Sorting clears the selection, so the selected items are selected again at the places
      // they move to.
      Object[] selected = _list.getSelectedValues();
      this.sortItems();
      for (int i=0; i < selected.length; ++i) {
        int index = model.indexOf(selected[i]);
        if (index >= 0) {
          _list.addSelectionInterval(index, index);
        }
      }
    }
    return true;
  }
  
  // ---------------------------------------------------------------------------
  // This method is defined by the ItemPicker contract and is straight-forward.
  // ---------------------------------------------------------------------------
  public void addActionListener(ActionListener listener) {
    // The multicaster chains listeners and leaves the field null while none are registered; the
    // mouse and key handlers test for that null.
    _actionListener = AWTEventMulticaster.add(_actionListener, listener);
  }
  
  /**
   * Register a listener for the PROPERTY_SELECTION property.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    // The support object is created lazily, and _checkItemCount and valueChanged skip firing while
    // it is null.
    if (_changeSupport == null)
      _changeSupport = new PropertyChangeSupport(this);
    _changeSupport.addPropertyChangeListener(listener);
  }

  // ---------------------------------------------------------------------------
  // This method is defined by the ItemPicker contract and is straight-forward.
  // ---------------------------------------------------------------------------
  public boolean addSelectedItems(Transferable[] items) {
    return _insertItems(items);
  }

  // ---------------------------------------------------------------------------
  // Since JLists don't limit the kinds of flavors they accept, anything
  // added to the list will not be rejected.
  // ---------------------------------------------------------------------------
  public boolean canAcceptFlavors(DataFlavor[] flavors) 
  {
    // Every flavor set is accepted, so the compatibility check only rejects a null array.
    return true;
  }
  
  /**
   * Called when the contents of the ListModel have changed.
   */
  public void contentsChanged(ListDataEvent event) {
    _checkItemCount();
  } // contentsChanged(ListDataEvent)

  /**
   * Override this factory method to wrap list items differently.  Otherwise,
   * objects will be wrapped and sent off using the
   * ObjectTransferable.createTransferable() method from package 
   * oracle.bali.share.datatransfer.
  */
  protected Transferable createTransferable(Object item) {
    return ObjectTransferable.createTransferable(item);
  }
  
  // ---------------------------------------------------------------------------
  // This method is defined by the ItemPicker contract and is straight-forward.
  // ---------------------------------------------------------------------------
  public void deselectAll() {
    _list.clearSelection();
  }

  // ---------------------------------------------------------------------------
  // This method is defined by the ItemPicker contract and is straight-forward.
  // ---------------------------------------------------------------------------
  public Transferable[] getAllSelectableItems() {
    Object[] items = this._getItems();
    if (items != null) {
      int count = items.length;
      Transferable[] outBuffer = new Transferable[count];
      for (int i=0; i < count; ++i) {
        outBuffer[i] = this.createTransferable(items[i]);
      }
      return outBuffer;
    }
    // This return is reached only if _getItems yields null, which its shown code never does; an
    // empty list gives an empty array.
    return null;
  }
  
  // ---------------------------------------------------------------------------
  // Return the Comparator which handles the sorting of the lists contents.
  // ---------------------------------------------------------------------------
  protected Comparator getComparator() {
    // The collator follows the list's locale, so the sort order is locale-sensitive string order.
    Collator collator = Collator.getInstance(
                            LocaleUtils.getDefaultableLocale(getList()));
    return new StringComparator(collator);
  }

  // ---------------------------------------------------------------------------
  // This method is defined by the ItemPicker contract and is straight-forward.
  // ---------------------------------------------------------------------------
  public Component getComponent() {
    // Returns the scroll pane rather than the list, so callers place the wrapper into layouts.
    return _pane;
  }

  // ---------------------------------------------------------------------------
  // Tells whether or not the list items will be sorted or not.
  // ---------------------------------------------------------------------------
  public boolean getItemsSorted() {
    return _sort;
  }

  /**
   * Return the JList which the ListPicker is wrapping.
   */
  public JList getList() {
    return _list;
  }

  // ---------------------------------------------------------------------------
  // This method is defined by the ItemPicker contract and is straight-forward.
  // To get all items, the getAllSelectableItems() call should be used.
  // ---------------------------------------------------------------------------
  public Transferable[] getSelectedItems() {
    Object[] items = _list.getSelectedValues();
    if (items != null) {
      int count = items.length;
      Transferable[] outBuffer = new Transferable[count];
      for (int i=0; i < count; ++i) {
        outBuffer[i] = this.createTransferable(items[i]);
      }
      return outBuffer;
    }
    return null;
  }
  
  // ---------------------------------------------------------------------------
  public DataFlavor[] getSelectionDataFlavors() {
    // list items may be heterogeneous, so no common flavors are reported
    return null;
  }
  
  // ---------------------------------------------------------------------------
  /**
   * Called when elements have been added to the ListModel
   * @see javax.swing.event.ListDataListener
   */
  public void intervalAdded(ListDataEvent event) {
    _checkItemCount();
  } // intervalAdded(ListDataEvent)

  // ---------------------------------------------------------------------------
  /**
   * Called when elements have been removed from the ListModel
   * @see javax.swing.event.ListDataListener
   */  
  public void intervalRemoved(ListDataEvent event) {
    _checkItemCount();
  } // intervalRemoved(ListDataEvent)

  // ---------------------------------------------------------------------------
  // This method is defined by the ItemPicker contract and is straight-forward.
  // ---------------------------------------------------------------------------
  public boolean isItemSelected() {
    return !_list.isSelectionEmpty();
  }

  // ---------------------------------------------------------------------------
  // This method is defined by the ItemPicker contract and is straight-forward.
  // ---------------------------------------------------------------------------
  public boolean isSelectableItemPresent() {
    ListModel model = _list.getModel();
    return (model.getSize() > 0);
  }

  // ---------------------------------------------------------------------------
  // KeyListener event.
  // ---------------------------------------------------------------------------
  public void keyPressed(KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.VK_ENTER && _actionListener != null) {
      // Enter fires an action only while an action listener is registered; the event carries no
      // command string.
      _actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, 
                                                      null));
      return;
    }
  }

  // KeyListener event.
  public void keyReleased(KeyEvent event) {}

  // KeyListener event.
  public void keyTyped(KeyEvent event) {}
  
  // ---------------------------------------------------------------------------
  // MouseListener event.
  // ---------------------------------------------------------------------------
  public void mouseClicked(MouseEvent event)
  {
    // Any click count above one, such as a double or triple click, fires an action with the mouse
    // event's id and modifiers.
    if (event.getClickCount() > 1 && _actionListener != null) {
      _actionListener.actionPerformed(new ActionEvent(this, event.getID(), 
                                                      null, event.getModifiers()));
    }
  }

  // MouseListener event.
  public void mouseEntered(MouseEvent event)
  {
  }

  // MouseListener event.
  public void mouseExited(MouseEvent event)
  {
  }

  // MouseListener event.
  public void mousePressed(MouseEvent event)
  {
  }

  // MouseListener event.
  public void mouseReleased(MouseEvent event)
  {
  }

  // ---------------------------------------------------------------------------
  /**
   * Called when a property of the list changes.
   * @see java.beans.PropertyChangeListener
   */
  public void propertyChange(PropertyChangeEvent event) {
    String name = event.getPropertyName();

    // This picker is never added as a property listener on the list in the shown code, so this
    // handler runs only if some caller registers it.
    if ("selectionModel".equals(name))
    {
      Object oldModel = event.getOldValue();
      if (oldModel instanceof ListSelectionModel)
        ((ListSelectionModel)oldModel).removeListSelectionListener(this);
      Object newModel = event.getNewValue();
      if (newModel instanceof ListSelectionModel)
        ((ListSelectionModel)newModel).addListSelectionListener(this);
    }
    else if ("model".equals(name))
    {
      // A model other than DefaultListModel is replaced at once; that setModel fires "model"
      // again, and the new model then passes the check and returns.
      _checkAndResetListModel();
    }    
  } // propertyChange(PropertyChangeEvent)
  
  // ---------------------------------------------------------------------------
  // This method is defined by the ItemPicker contract and is straight-forward.
  // ---------------------------------------------------------------------------
  public void removeActionListener(ActionListener listener) {
    _actionListener = AWTEventMulticaster.remove(_actionListener, listener);
    if (_actionListener == null) {
      // Removing the last action listener also detaches the mouse and key listeners, and adding a
      // listener later does not attach them again.
      _list.removeMouseListener(this);
      _list.removeKeyListener(this);
    }
  }
  
  // ---------------------------------------------------------------------------
  // This method is defined by the ItemPicker contract and is straight-forward.
  // ---------------------------------------------------------------------------
  public void removeAllSelectableItems() {
    ListModel model = _list.getModel();
    if (!(model instanceof DefaultListModel)) {
      return;
    }
    DefaultListModel listModel = (DefaultListModel)model;
    listModel.removeAllElements();
  }
  
  /**
   * Remove the property change listener.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    if (_changeSupport != null) {
      _changeSupport.removePropertyChangeListener(listener);
    }
  }

  // ---------------------------------------------------------------------------
  // This method is defined by the ItemPicker contract and is straight-forward.
  // ---------------------------------------------------------------------------
  public void removeSelectedItems() {
    ListModel model = _list.getModel();
    if (!(model instanceof DefaultListModel)) {
      return;
    }
    DefaultListModel listModel = (DefaultListModel)model;
    ListSelectionModel selectionModel = _list.getSelectionModel();

    // Indices come out in ascending order. Removing from the highest index down keeps the lower
    // indices valid; removing 2 then 5 in ascending order would hit the wrong element at 5.
    int[] indexBuffer = _list.getSelectedIndices();
    int len = indexBuffer.length;
    
    // detach the model from the list while removing items
    _list.setModel(new DefaultListModel());

    for (len=len-1; len>=0; --len) {
      listModel.remove(indexBuffer[len]);
    }

    _list.setModel(listModel);
  }

  // ---------------------------------------------------------------------------
  // Tells the list picker whether or not to sort items.
  // ---------------------------------------------------------------------------
  public void setItemsSorted(boolean sort) {
    // If the sorting changes due to this call
    if (sort != _sort) {
      _sort = sort;
      if (sort) {
        this.sortItems();
      }
    }
  }

  // ---------------------------------------------------------------------------
  // synchronized method call to sort the contents of the list.  Uses a qSort
  // to sort the contents of the array.
  // ---------------------------------------------------------------------------
  protected synchronized void sortItems() {
    ListModel model = _list.getModel();
    if (!(model instanceof DefaultListModel)) {
      return;
    }
    Object[] items = this._getItems();
    // The items are sorted as a copy, then the model is emptied and refilled in the sorted order.
    // The list's selection is not remapped to follow the moved items.
    Sort.qSort(items, items.length, this.getComparator());
    
    //Go through the usual trouble of replacing the supplied list's list model.
    DefaultListModel listModel = (DefaultListModel)model;
    // A throwaway model is set during the refill so the list does not repaint for each removal and
    // addition.
    _list.setModel(new DefaultListModel());
    
    listModel.removeAllElements();
    for (int i=0; i<items.length; ++i) {
      listModel.addElement(items[i]);
    }
    _list.setModel(listModel);
  }

  // --------------------------------------------------------------------
  // ListSelectionListener event.
  // --------------------------------------------------------------------
  public void valueChanged(ListSelectionEvent event)
  {
    // Mid-drag adjusting events are ignored; a single change fires once the selection settles.
    if (!event.getValueIsAdjusting()) {
      if (_changeSupport != null) {
        _changeSupport.firePropertyChange(ItemPicker.PROPERTY_SELECTION, null, null);
      }
    }
  }
}
