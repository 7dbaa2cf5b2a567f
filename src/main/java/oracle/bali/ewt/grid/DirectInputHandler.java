package oracle.bali.ewt.grid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.model.TwoDModel;

/**
 * Base class for input handlers that report user input without having to display editing
 * controls.  The value is updated on each left mouse press or typed space.
 *
 * @see CellInputHandler
 */
public abstract class DirectInputHandler extends CellInputHandler
{
  /**
   * Subclasses only supply getNewValue. Event handling and notification live here.
   */
  protected DirectInputHandler()
  {
  }

  /**
   * Gets the cell's new value.
   *
   * @param grid The grid that contains the cell whose value changed.
   * @param column The column that contains the cell which was changed.
   * @param row The row that contains the cell which was changed.
   * @param oldValue The current value stored in the model at the specified row/column
   *      location.
   *
   * @returns The new value for the specified cell.
   */
  protected abstract Object getNewValue(Grid grid, int column, int row, Object oldValue);

  /**
   * @see CellInputHandler#keyTyped
   */
  public void keyTyped(KeyEvent ke, Grid grid, int column, int row)
  {
    // The space key toggles the value the same way a left click does. The event is consumed so
    // that the grid does not also handle the key.
    if (ke.getKeyChar() == KeyEvent.VK_SPACE)
    {
      updateValue(grid, column, row);
      ke.consume();
    }
  }

  /**
   * @see CellInputHandler#mousePressed
   */
  public void mousePressed(MouseEvent me, Grid grid, int column, int row)
  {
    super.mousePressed(me, grid, column, row);
    if (SwingUtilities.isLeftMouseButton(me))
    {
      updateValue(grid, column, row);
    }
  }

  protected final void updateValue(Grid grid, int column, int row)
  {
    // A listener may cancel the change before the model is touched
    int type = 2001;
    if (grid.fireCancelableCellEvent(column, row, type))
    {
      return;
    }

    TwoDModel model = grid.getModel();
    // The old value is read before the write, so getNewValue can compute from it, for example by
    // inverting a boolean.
    model.setData(column, row, getNewValue(grid, column, row, model.getData(column, row)));

    type = 2002;
    grid.fireCellEvent(column, row, type);
  }

}
