package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.bali.ewt.selection.Cell;

/**
 * This is the input handler to use in cells whose values are dates, e.g. 07/01/2001.  It
 * provides appropriate visual feedback while the user is setting the cell's value.
 *
 * @see CellInputHandler
 */
public class DateInputHandler extends CellInputHandler
{
  /**
   * Creates a new input handler that will report any change to the cell's date value.
   * Visual feedback while the cell is being edited is provided by the DateEditor.
   */
  public DateInputHandler(DateFormat format)
  {
    // One editor instance is shared across every cell this handler edits.
    _format = format;
  }

  /**
   * @see CellInputHandler#commitEdit
   */
  public synchronized Object commitEdit(Grid grid, int column, int row)
  {
      // The value comes from the shared editor, not from the model, so this must follow a
      // startEdit for the same cell.
      return ((DateEditor)getEditControl(grid, column, row)).getDate();
  }

  /**
   * @see CellInputHandler#focusGained
   */
  public void focusGained(AWTEvent e, Grid grid, int column, int row)
  {
    // Only mouse-driven focus starts an edit. Keyboard focus moves leave the cell unedited.
    if (e instanceof MouseEvent)
    {
      grid.startCellEdit(column, row);
    }
  }

  public DateFormat getDateFormat()
  {
    return _format;
  }

  /**
   * Gets the editing component used by this input handler.
   */
  public synchronized Component getEditControl(Grid grid, int column, int row)
  {
    if (_DateEditor == null)
    {
      _DateEditor = new DateEditor();
      // The listener is attached once, when the editor is created. Any "date" change after
      // startEdit marks the edit dirty.
      _DateEditor.addPropertyChangeListener(new Dirty());
    }

    return _DateEditor;
  }

  /**
   * @see CellInputHandler#isDirty
   */
  public boolean isDirty(Grid grid, int column, int row)
  {
    // The flag is static and shared by every DateInputHandler, so an edit in one handler affects
    // what all of them report.
    return _dirty;
  }

  /**
   * @see CellInputHandler#mousePressed
   */
  public void mousePressed(MouseEvent me, Grid grid, int column, int row)
  {
    super.mousePressed(me, grid, column, row);

    Cell focusCell = grid.getFocusCell();
    // A press only starts editing when it lands on the cell that already has focus. The first
    // click just moves focus there.
    if ((focusCell != null) &&
        (focusCell.column == column) &&
        (focusCell.row == row) &&
        SwingUtilities.isLeftMouseButton(me))
    {
      grid.startCellEdit(column, row);
    }
  }

  public void setDateFormat(DateFormat format)
  {
    _format = format;
  }

  public void startEdit(Grid grid, int column, int row, Object data)
  {
    DateEditor DateEditor = (DateEditor)getEditControl(grid, column, row);

    // Non-Date values are parsed from their string form. A value that fails to parse is rejected
    // as an IllegalArgumentException.
    if ((data != null) && (!(data instanceof Date)))
    {
      String dateString = data.toString();
      try
      {
        DateEditor.setDateString(dateString);
      }
      catch (ParseException pe)
      {
        throw new IllegalArgumentException("data " + data + " must be a Date");
      }
    }
    else
    {
      DateEditor.setDate((Date)data);
    }

    // The format is applied after the value has been set.
    DateEditor.setDateFormat(getDateFormat());
    // This reset comes after setDate and setDateString, because those calls fire "date" changes
    // that would otherwise leave the edit dirty before the user has typed anything.
    _dirty = false;
  }

  /**
   * @see CellInputHandler#updateUI
   */
  public void updateUI()
  {
    if (_DateEditor != null)
    {
      SwingUtilities.updateComponentTreeUI(_DateEditor);
    }
  }

  /** A PropertyChangeListener that is added to the DateEditor to get notification of changes
   */
  private static class Dirty implements PropertyChangeListener
  {
    Dirty()
    {
    }

    public void propertyChange(PropertyChangeEvent pce)
    {
      if ("date".equals(pce.getPropertyName()))
      {
        DateInputHandler._dirty = true;
      }
    }
  }

  private DateEditor _DateEditor;
  static boolean _dirty;
  private DateFormat _format;

}
