/*
 * Turns key presses on a grid into focus moves and selection changes. handleKeyEvent reads the
 * focus and anchor cells and asks one of the protected per-key helpers for a target cell. It
 * returns early when that cell is missing or equal to the current focus. Otherwise it updates the
 * GridSelectionManager and the anchor, requests focus on the target and scrolls it into view.
 * Subclasses can change how a key moves by overriding a helper, which gets the grid, the current
 * focus cell (possibly null) and the event, and returns the cell to move to.
 */
package oracle.bali.ewt.grid;

import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;

import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;

/**
 * Standard implementation of GridKeyHandler.
 */
public class StandardGridKeyHandler implements GridKeyHandler {
  /**
   * Protected so the shared instance comes from getGridKeyHandler while subclasses can still be
   * constructed.
   */
  protected StandardGridKeyHandler() {
  }

  ////////////  public methods

  public static GridKeyHandler getGridKeyHandler() {
    // Created on the first call and stored in _sManager; every later call returns that same
    // object.
    if (_sManager == null) {
      _sManager = new StandardGridKeyHandler();
    }

    return (_sManager);
  }


  public void handleKeyEvent(Grid grid, KeyEvent e) {
    // Key presses with Alt held are not handled and not consumed, so other handlers still see
    // them.
    if (e.isAltDown()) {
      return;
    }

    GridSelectionManager selManager =
        grid.getGridSelectionManager();
    Cell anchor;
    Cell focus;
    Cell newFocus = null;
    focus = grid.getFocusCell();
    anchor = grid.getAnchorCell();
    boolean shiftWasDown = e.isShiftDown();
    boolean ctrlDown = e.isControlDown();
    int eventType = e.getID();
    int keyCode;
    boolean toggle = false;

    // Only KEY_PRESSED events move focus; for other event types newFocus stays null and the method
    // returns at the check below.
    if (eventType == KeyEvent.KEY_PRESSED) {
      keyCode = e.getKeyCode();

      switch (keyCode) {
        case KeyEvent.VK_ENTER:
          newFocus = enter(grid, focus, e, shiftWasDown);
          break;
        case KeyEvent.VK_DOWN:
          newFocus = down(grid, focus, e);
          break;
        case KeyEvent.VK_UP:
          newFocus = up(grid, focus, e);
          break;
        case KeyEvent.VK_LEFT:
          newFocus = left(grid, focus, e);
          break;
        case KeyEvent.VK_RIGHT:
          newFocus = right(grid, focus, e);
          break;
        case KeyEvent.VK_PAGE_DOWN:
          newFocus = pageDown(grid, focus, e);
          break;
        case KeyEvent.VK_PAGE_UP:
          newFocus = pageUp(grid, focus, e);
          break;
        case KeyEvent.VK_HOME:
          newFocus = home(grid, focus, e);
          break;
        case KeyEvent.VK_END:
          newFocus = end(grid, focus, e);
          break;
        case KeyEvent.VK_SPACE:
          // Ctrl+Space keeps focus where it is but sets toggle, which lets it pass the check below
          // even though the target equals the focus cell.
          if (e.isControlDown() && (focus != null)) {
            newFocus = focus;
            toggle = true;
          }

          break;
      }
    }

    // A move from no focus cell to a cell passes this check, because the equality test needs a
    // non-null focus. The helpers consume the event themselves, so an arrow key at the grid edge
    // is still consumed even though nothing changes here.
    if (!toggle &&
       (newFocus == null ||
      ((focus != null) &&
      (newFocus.column == focus.column) &&
      (newFocus.row == focus.row)))) {
      // The focus either didnt't change or didn't change due to
      // a key event.
      return;
    }

    // Consume e if not consumed already
    e.consume();
    // Repaints stay frozen while selection, anchor and focus change together, and the finally
    // block releases them even when the focus change is vetoed.
    grid.freezeRepaints();

    try {
      if (toggle) {
        TwoDSelection selection = new TwoDSelection(
          null, null, newFocus);

        // Flips membership of the focus cell alone: removed if the current selection holds it,
        // added otherwise. The anchor then moves to it, so a later shift-move extends from here.
        if (selManager.getSelection().containsCell(newFocus)) {
          selManager.removeSelection(selection);
        } else {
          selManager.addSelection(selection);
        }

        grid.setAnchorCell(newFocus.column, newFocus.row);
      } else

        if (shiftWasDown && (anchor != null)) {
        TwoDSelection selection = new TwoDSelection(null, null,
          newFocus, anchor);

        // The range from the anchor to the new cell is added to the existing selection with Ctrl,
        // or replaces it without. The anchor is left in place, so repeated shift-moves keep
        // resizing from the same corner.
        if (ctrlDown) {
          selManager.addSelection(selection);
        } else {
          selManager.setSelection(selection, newFocus);
        }
      } else {
        // A plain move selects only the new cell and makes it the anchor; with Ctrl held and no
        // Shift, the selection and anchor are kept and only focus moves.
        if (!ctrlDown) {
          TwoDSelection selection = new TwoDSelection(null, null,
            newFocus);
          selManager.setSelection(selection, newFocus);
          grid.setAnchorCell(newFocus.column, newFocus.row);
        }
      }

      grid.requestFocus(newFocus.column, newFocus.row, e);
    } catch (PropertyVetoException ex) {
      // Can safely ignore; best we can do is not change
    } finally {
      grid.unfreezeRepaints();
    }

    // Runs after repaints are unfrozen, and also when a veto was caught above.
    grid.scrollCellIntoView(newFocus.column, newFocus.row);
  }

  /**
   * Moves to the next visible row in the same column; with no focus cell it picks the first
   * visible row and column. A result of -1 means there is no further row, so the current focus is
   * returned. Example: focus at row 3 with row 4 visible gives a cell at row 4 in the same column.
   */
  protected Cell down(Grid grid, Cell focusCell, KeyEvent e) {
    e.consume();

    int row;
    int column;

    if (focusCell == null) {
      row = grid.getNextVisibleRow(-1);
      column = grid.getNextVisibleColumn(-1);
    } else {
      row = grid.getNextVisibleRow(focusCell.row);
      column = focusCell.column;
    }

    if (row == -1) {
      // At the last row.
      return (focusCell);
    } else {
      return (new Cell(column, row));
    }
  }

  protected Cell enter(Grid grid, Cell focusCell, KeyEvent e,
                       boolean shiftDown) {
    // The edit is committed before moving, so the value is stored before focus leaves the cell;
    // Shift+Enter moves up, Enter moves down.
    grid.commitCellEdit();

    if (shiftDown) {
      return (up(grid, focusCell, e));
    } else {
      return (down(grid, focusCell, e));
    }
  }

  protected Cell end(Grid grid, Cell focusCell, KeyEvent e) {
    e.consume();

    // Searching backwards from one past the last index finds the last visible row. With no focus
    // cell, or already on that row, the focus cell (possibly null) is returned, unlike the arrow
    // keys, which pick a first cell.
    int row = grid.getPreviousVisibleRow(grid.getRowCount());

    if (focusCell != null && (row != focusCell.row)) {
      return (new Cell(focusCell.column, row));
    } else {
      // Already at last row.
      return (focusCell);
    }
  }

  protected Cell home(Grid grid, Cell focusCell, KeyEvent e) {
    e.consume();

    // Searching forward from -1 finds the first visible row; the no-focus and same-row cases
    // behave as in end.
    int row = grid.getNextVisibleRow(-1);

    if (focusCell != null && (row != focusCell.row)) {
      return (new Cell(focusCell.column, row));
    } else {
      // Already at first row.
      return (focusCell);
    }
  }

  protected Cell left(Grid grid, Cell focusCell, KeyEvent e) {
    e.consume();

    int row;
    int column;

    if (focusCell == null) {
      row = grid.getNextVisibleRow(-1);
      column = grid.getNextVisibleColumn(-1);
    } else {
      row = focusCell.row;
      // A result of -1 means no visible column to the left, so focus stays.
      column = grid.getPreviousVisibleColumn(focusCell.column);
    }

    if (column == -1) {
      // At first column.
      return (focusCell);
    } else {
      return (new Cell(column, row));
    }
  }

  /**
   * Steps down one visible row at a time, up to getOnScreenRowCount steps, and keeps the last row
   * reached when getNextVisibleRow returns -1. Example: from row 5 with 10 rows on screen, if rows
   * 6 to 11 are visible and the next call after 11 gives -1, the result is row 11.
   */
  protected Cell pageDown(Grid grid, Cell focusCell, KeyEvent e) {
    e.consume();

    int row;
    int column;

    if (focusCell == null) {
      row = grid.getNextVisibleRow(-1);
      column = grid.getNextVisibleColumn(-1);
    } else {
      row = focusCell.row;
      column = focusCell.column;
    }

    if (row < 0) {
      return (focusCell);
    }

    if ((row == grid.getRowCount() - 1) || (row == -1)) {
      // At last row
      return (focusCell);
    } else {
      int pageRows = grid.getOnScreenRowCount();

      for (int i = pageRows; i != 0; i--) {
        int tempRow = row;
        row = grid.getNextVisibleRow(tempRow);

        if (row == -1) {
          row = tempRow;
          break;
        }
      }

      return (new Cell(column, row));
    }
  }

  protected Cell pageUp(Grid grid, Cell focusCell, KeyEvent e) {
    e.consume();

    int row;
    int column;

    if (focusCell == null) {
      row = grid.getNextVisibleRow(-1);
      column = grid.getNextVisibleColumn(-1);
    } else {
      row = focusCell.row;
      column = focusCell.column;
    }

    // Row 0 or a negative row cannot move up; otherwise the loop mirrors pageDown using
    // getPreviousVisibleRow.
    if (row <= 0) {
      // At first row
      return (focusCell);
    } else {
      int pageRows = grid.getOnScreenRowCount();

      for (int i = pageRows; i != 0; i--) {
        int tempRow = row;
        row = grid.getPreviousVisibleRow(tempRow);

        if (row == -1) {
          row = tempRow;
          break;
        }
      }

      return (new Cell(column, row));
    }
  }

  protected Cell right(Grid grid, Cell focusCell, KeyEvent e) {
    e.consume();

    int row;
    int column;

    if (focusCell == null) {
      row = grid.getNextVisibleRow(-1);
      column = grid.getNextVisibleColumn(-1);
    } else {
      row = focusCell.row;
      // A result of -1 means no visible column to the right, so focus stays.
      column = grid.getNextVisibleColumn(focusCell.column);
    }

    if (column == -1) {
      // At last column
      return (focusCell);
    } else {
      return (new Cell(column, row));
    }
  }

  protected Cell up(Grid grid, Cell focusCell, KeyEvent e) {
    e.consume();

    int row;
    int column;

    // With no focus cell, up also starts at the first visible row and column, not the last.
    if (focusCell == null) {
      row = grid.getNextVisibleRow(-1);
      column = grid.getNextVisibleColumn(-1);
    } else {
      row = grid.getPreviousVisibleRow(focusCell.row);
      column = focusCell.column;
    }

    if (row == -1) {
      // At the first row.
      return (focusCell);
    } else {
      return (new Cell(column, row));
    }
  }


  /////////  private data

  private static StandardGridKeyHandler _sManager;
}
