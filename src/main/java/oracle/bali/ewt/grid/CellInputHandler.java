package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * CellInputHandler provides a default implementation for handling input on a cell in a grid.
 *
 * @see oracle.bali.ewt.grid.Grid#startCellEdit
 */
public abstract class CellInputHandler
{
  public CellInputHandler()
  {
  }

  /**
   * @param grid
   * @param row
   * @param column
   */
  public void cancelEdit(
    Grid grid,
    int  row,
    int  column)
  {
  }

  /**
   * @param grid
   * @param row
   * @param column
   * @return
   */
  public Object commitEdit(
    Grid grid,
    int  row,
    int  column)
  {
    // By default commit changes nothing: it hands back the value already in the model.
    return grid.getModel().getData(row, column);
  }

  /**
   * @param fe
   * @param grid
   * @param row
   * @param column
   */
  public void focusGained(
    AWTEvent fe,
    Grid     grid,
    int      row,
    int      column)
  {
  }

  /**
   * @param fe
   * @param grid
   * @param row
   * @param column
   */
  public void focusLost(
    AWTEvent fe,
    Grid     grid,
    int      row,
    int      column)
  {
  }

  /**
   * @param grid
   * @param row
   * @param column
   * @return
   */
  public Component getEditControl(
    Grid grid,
    int  row,
    int  column)
  {
    // Null means the cell has no edit control, and getFocusableComponents then returns an empty
    // array.
    return null;
  }

  /**
   * @param grid
   * @param row
   * @param column
   * @return
   */
  public Rectangle getEditControlBounds(
    Grid grid,
    int  row,
    int  column)
  {
    return null;
  }

  /**
   * @param grid
   * @param row
   * @param column
   * @return
   */
  public Component[] getFocusableComponents(
    Grid grid,
    int  row,
    int  column)
  {
    // Subclasses that only override getEditControl get the right focusable components from this
    // method.
    Component editControl = getEditControl(grid, row, column);

    // if there is no edit control, then there are no components associated with this cell.
    if (editControl == null)
      return new Component[0];

    // if we get here, there is an edit control for this cell, so return it.
    return new Component[] { editControl };
  }

  /**
   * @param grid
   * @param row
   * @param column
   * @return true by default.
   */
  public boolean isDirty(
    Grid grid,
    int  row,
    int  column)
  {
    // Always dirty by default, so every commit is treated as a change.
    return true;
  }

  /**
   * This implementation starts editing on an F2
   *   @see oracle.bali.ewt.grid.Grid#startCellEdit
   *
   * @param ke
   * @param grid
   * @param row
   * @param column
   */
  public void keyPressed(
    KeyEvent ke,
    Grid     grid,
    int      row,
    int      column)
  {
    // Only a bare F2 starts editing; F2 together with any modifier is left alone.
    if (ke.getKeyCode() == KeyEvent.VK_F2 &&
         ke.getModifiers() == 0)
     {
       //start cell editing
       grid.startCellEdit(row,column);
       // Consumed so later listeners do not act on the same key press.
       ke.consume();
     }
  }

  /**
   * @param ke
   * @param grid
   * @param row
   * @param column
   */
  public void keyReleased(
    KeyEvent ke,
    Grid     grid,
    int      row,
    int      column)
  {
  }

  /**
   * @param ke
   * @param grid
   * @param row
   * @param column
   */
  public void keyTyped(
    KeyEvent ke,
    Grid     grid,
    int      row,
    int      column)
  {
  }

  /**
   * @param me
   * @param grid
   * @param row
   * @param column
   */
  public void mouseClicked(
    MouseEvent me,
    Grid       grid,
    int        row,
    int        column)
  {
  }

  /**
   * @param me
   * @param grid
   * @param row
   * @param column
   */
  public void mouseDragged(
    MouseEvent me,
    Grid       grid,
    int        row,
    int        column)
  {
  }

  /**
   * @param me
   * @param grid
   * @param row
   * @param column
   */
  public void mouseEntered(
    MouseEvent me,
    Grid       grid,
    int        row,
    int        column)
  {
  }

  /**
   * @param me
   * @param grid
   * @param row
   * @param column
   */
  public void mouseExited(
    MouseEvent me,
    Grid       grid,
    int        row,
    int        column)
  {
  }

  /**
   * @param me
   * @param grid
   * @param row
   * @param column
   */
  public void mouseMoved(
    MouseEvent me,
    Grid       grid,
    int        row,
    int        column)
  {
  }

  /**
   * This implementation calls Grid.requestFocus and consumes the event if this request fails.
   *
   * @param me
   * @param grid
   * @param row
   * @param column
   */
  public void mousePressed(
    MouseEvent me,
    Grid       grid,
    int        row,
    int        column)
  {
    // Only the left button moves focus; when the grid refuses focus, the press is consumed so
    // nothing else acts on it.
    if (SwingUtilities.isLeftMouseButton(me))
    {
      if (!grid.requestFocus(row, column, me))
        me.consume();
    }
  }

  /**
   * @param me
   * @param grid
   * @param row
   * @param column
   */
  public void mouseReleased(
    MouseEvent me,
    Grid       grid,
    int        row,
    int        column)
  {
  }

  /**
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
  }

  /**
   * Updates any UI information. This implementation does nothing.
   */
  public void updateUI()
  {
  }

  /**
   * This implementation returns true, which is appropriate for most cases.
   * <p>
   * @param grid the grid on which cell focus is being validated.
   * @param row the row of the cell to be validated for focus.
   * @param column the column of the cell to be validated for focus.
   * @return true if the proposed cell is valid for focus.
   */
  public boolean validateFocus(
    Grid grid,
    int  row,
    int  column)
  {
    // Any cell may take focus unless a subclass says otherwise.
    return true;
  }
}
