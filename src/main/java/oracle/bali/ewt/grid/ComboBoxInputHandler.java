package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.selection.Cell;

/**
 * ComboBoxInputHandler is a CellInputHandler that uses a JComboBox as
 * an editor.
 */
public class ComboBoxInputHandler extends CellInputHandler
{
  public ComboBoxInputHandler()
  {
    this(null, false);
  }
  
  /**
   * Contruct a ComboBoxInputHandler that is either editable or not.
   *
   * @param isEditable
   * @see JComboBox#setEditable
   */
  public ComboBoxInputHandler(boolean isEditable)
  {
    this(null,isEditable);
  }

  /**
   * Construct a ComboBoxInputHandler that can edit only the values
   * of the given items.
   *
   * @param items
   */
  public ComboBoxInputHandler(Object[] items)
  {
    this(items, false);
  }

  /**
   * Construct a ComboBoxInputHandler that is either editable or not,
   * and can edit only the values of the given items.
   *
   * @param items
   * @param isEditable
   * @see JComboBox#setEditable
   */
  public ComboBoxInputHandler(Object[] items, boolean isEditable)
  {
    setItems(items);
    setEditable(isEditable);
  }
  
  /**
   * This implementation ask the combo-box for the selected item.
   *
   */
  public synchronized Object commitEdit(
    Grid grid,
    int  row,
    int  column)
  {
    // getEditControl always returns a CBIHJComboBox, so this cast holds.
    JComboBox combobox = (JComboBox)getEditControl(grid, row, column);
    return combobox.getSelectedItem();
  }

  /**
   * Start editing when a cell gains focus
   * @param grid
   * @param row
   * @param column
   *
   */
  public void focusGained(AWTEvent fe,
    Grid grid,
    int  row,
    int  column)
  {
    // Only focus gained by a mouse event starts editing; focus gained any other way waits for F2
    // or a click.
    if (fe instanceof MouseEvent)
      grid.startCellEdit(row,column);
  }
  
  /**
   * Return the combo-box for all cells.
   *
   */
  public synchronized Component getEditControl(
    Grid grid,
    int  row,
    int  column)
  {
    // _combobox is static, so one combo box is shared by every handler instance and every cell.
    if (_combobox == null)
    {
      // create a combobox
      _combobox = new CBIHJComboBox();
      // The listener is added only once, when the shared box is created, and any item change,
      // including filling the list in startEdit, marks it dirty.
      _combobox.addItemListener(new Dirty());
    }

    // Reapplied on every call, because instances that share the box can have different editable
    // settings.
    _combobox.setEditable(isEditable());
    return _combobox;
  }

  /**
   * Retrieve the focusable components associated with a cell.
   * <p>
   * @param grid the parent grid containing the cell.
   * @param row the row number of the cell.
   * @param column the column number of the cell.
   * @return an array of the focusable components for that cell.
   */
  public Component[] getFocusableComponents(
    Grid grid,
    int  row,
    int  column)
  {
    // Holds the combo box itself; its focusable children are appended after it.
    Component[] initial = super.getFocusableComponents(grid, row, column);

    JComboBox combobox = (JComboBox)getEditControl(grid, row, column);

    // collect the combo-box children that accept focus requests
    Vector focusable = new Vector(2);
    int count = combobox.getComponentCount();
    for (int i = 0; i < count; i++)
    {
      Component comp = combobox.getComponent(i);
      if (comp instanceof JComponent)
        if (((JComponent)comp).isRequestFocusEnabled())
          focusable.addElement(comp);
    }

    // No child accepts focus requests, so only the combo box is returned.
    if (focusable.size() == 0)
      return initial;

    Component[] answer = new Component[initial.length + focusable.size()];
    System.arraycopy(initial, 0, answer, 0, initial.length);
    for (int i = 0; i < focusable.size(); i++)
    {
      answer[initial.length + i] = (Component)focusable.elementAt(i);
    }
    return answer;
  }

  /**
   * Return the items that can be edited.
   *
   */
  public Object[] getItems()
  {
    if (_items == null)
    {
      return null;
    }

    // Hands out a copy, so callers cannot change the stored items.
    Object[] items = new Object[_items.length];
    System.arraycopy(_items, 0, items, 0, _items.length);
    return items;
  }

  /**
   * @param grid
   * @param row
   * @param column
   * @return whether the edited value has changed.
   */
  public boolean isDirty(
    Grid grid,
    int  row,
    int  column)
  {
    // _dirty is static, so the answer reflects the last change on the shared box, from whichever
    // instance made it.
    return _dirty;
  }

  /**
   * Returns a boolean indicating whether the combo-box is editable
   *
   */
  public boolean isEditable()
  {
    return _editable;
  }

  /**
   * Calls the super method and starts editing if cell is selected.
   *
   * @param me
   * @param g
   * @param c
   * @param r
   */
  public void mousePressed(
    MouseEvent me,
    Grid       g,
    int        c,
    int        r)
  {
    // The superclass handles focus; this method then starts editing only when the pressed cell
    // already held focus.
    super.mousePressed(me, g, c, r);

    Cell cell = g.getFocusCell();
    if (cell != null)
    {
      if (cell.column == c && cell.row == r)
      {
        // if the focus cell is already this one, then just start editing
        if (SwingUtilities.isLeftMouseButton(me))
          g.startCellEdit(c, r);
      }
      // if the focus cell is not this one, then super.mousePressed will
      //  request focus on this cell
    }
  }

  /**
   * Specify whether the combo-box can be edited
   *
   * @param editable
   *  @see JComboBox#setEditable
   */
  public void setEditable(boolean editable)
  {
    _editable = editable;
  }

  /**
   * Set the items that can be edited.
   *
   * @param items
   */
  public void setItems(Object[] items)
  {
    // Entries of the old array are cleared before it is dropped.
    if (_items != null)
    {
      for (int i=0; i < _items.length; i++)
      {
        _items[i] = null;
      }
    }

    _items = null;
    if (items != null)
    {
      _items = new Object[items.length];
      // Stores a copy, so later changes to the caller's array have no effect.
      System.arraycopy(items, 0, _items, 0, items.length);
    }
  }

  /**
   * Fill-in the list of items
   * @param grid
   * @param row
   * @param column
   * @param oldData
   */
  public void startEdit(
    Grid   grid,
    int    row,
    int    column,
    Object oldData)
  {
    // get the combo-box for all cell
    JComboBox combobox = (JComboBox)getEditControl(grid, row, column);

    // remove all items
    if (combobox.getItemCount() > 0)
      combobox.removeAllItems();

    // set the old data back as part of the list
    Object currVal = oldData;

    // if items are defined, then add them to the list.
    if (_items != null)
    {
      // fill-in the combo-box
      for (int i=0; i < _items.length; i++)
      {
        // The box is shared across cells, so its list is cleared and refilled on every edit.
        combobox.addItem(_items[i]);
      }
    }
    else
    {
      // Without configured items the list holds only the current value, if there is one.
      if (currVal != null)
        combobox.addItem(currVal);
    }

    if (currVal != null)
    {
      // Reset after selecting, because filling and selecting fire item events that set the flag.
      combobox.setSelectedItem(currVal);
      _dirty = false;
    }
    else
    {
      if (isEditable())
      {
        // With an editable box, a null old value leaves the editor empty and not dirty.
        combobox.setSelectedItem(null);
        _dirty = false;
      }
      else
      {
        // If oldData is null and the combo-box is not editable,
        // then nothing is selected.  The ui delegate does not paint anything
        // and will not create the value if the combo-box is not editable.
        // So regress to the default behavior and always return the
        // selected item.
        _dirty = true;
      }
    }
  }

  /**
   * Refresh.
   */
  public void updateUI()
  {
    // Nothing to refresh until the first getEditControl call has created the shared box.
    if (_combobox != null)
      SwingUtilities.updateComponentTreeUI(_combobox);
  }

  /**
   * ComboBoxInputHandler's internal editor class
   *
   */
  public static class CBIHJComboBox extends JComboBox
  {
    /**
     * Passes focus to the first child that accepts focus requests.
     */
    public void requestFocus()
    {
      // Focus goes to the first child that accepts focus requests; the box takes focus itself only
      // when none does.
      int count = getComponentCount();
      for (int i = 0; i < count; i++)
      {
        Component current = getComponent(i);
        if (current instanceof JComponent)
          if (((JComponent)current).isRequestFocusEnabled())
          {
            current.requestFocus();
            return;
          }
      }
      super.requestFocus();
    }
  }

//--------------------------------------------------------
//  P R I V A T E    C L A S S E S
//--------------------------------------------------------
  private static class Dirty implements ItemListener
  {
    public void itemStateChanged(ItemEvent evt)
    {
      // A static nested class cannot reach an instance, which is why the flag it sets is static.
      _dirty = true;
    }
  }

//--------------------------------------------------------
//  INTERNAL INSTANCE VARIABLES
//--------------------------------------------------------
  private static JComboBox _combobox;
  private Object[] _items;
  private boolean _editable;
  static boolean _dirty;
}
