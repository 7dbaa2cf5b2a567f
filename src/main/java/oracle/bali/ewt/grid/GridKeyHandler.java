package oracle.bali.ewt.grid;

import java.awt.event.KeyEvent;

/**
 * Moves the focus and the selection of a Grid for the navigation keys
 * that the cell input handler left unconsumed.
 */
public interface GridKeyHandler
{
  /**
   * Handles the key event for the grid.
   */
  public void handleKeyEvent(Grid grid, KeyEvent e);
}
