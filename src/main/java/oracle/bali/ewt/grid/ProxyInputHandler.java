/*
 * Wraps one cell input handler and forwards the edit, focus, key and mouse calls it overrides to
 * that handler, passing the same grid, column and row and returning the wrapped handler's result
 * unchanged. The wrapped handler is fixed at construction, so a subclass that overrides one method
 * can still call super to reach the wrapped behavior for that call.
 */
package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * A cell input handler that hands every call on to another handler, so
 * that a subclass can change a few of them and keep the rest.
 */
public class ProxyInputHandler extends CellInputHandler
{
  /**
   * Creates a handler that hands its calls on to inputHandler; null stands
   * for the NullInputHandler.
   */
  public ProxyInputHandler(CellInputHandler inputHandler)
  {
    // Substituting the shared instance for null keeps _inputHandler non-null, so none of the
    // forwarding methods below need a null check.
    _inputHandler = (inputHandler == null)
                    ? NullInputHandler.getCellInputHandler()
                    : inputHandler;
  }

  public void cancelEdit(Grid grid, int column, int row)
  {
    _inputHandler.cancelEdit(grid, column, row);
  }

  /**
   * The committed value the grid receives is whatever the wrapped handler returns, unless a
   * subclass overrides this method.
   */
  public Object commitEdit(Grid grid, int column, int row)
  {
    return _inputHandler.commitEdit(grid, column, row);
  }

  public void focusGained(AWTEvent fe, Grid grid, int column, int row)
  {
    _inputHandler.focusGained(fe, grid, column, row);
  }

  public void focusLost(AWTEvent fe, Grid grid, int column, int row)
  {
    _inputHandler.focusLost(fe, grid, column, row);
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    return _inputHandler.getEditControl(grid, column, row);
  }

  public Rectangle getEditControlBounds(Grid grid, int column, int row)
  {
    return _inputHandler.getEditControlBounds(grid, column, row);
  }

  public Component[] getFocusableComponents(Grid grid, int column, int row)
  {
    return _inputHandler.getFocusableComponents(grid, column, row);
  }

  public boolean isDirty(Grid grid, int column, int row)
  {
    return _inputHandler.isDirty(grid, column, row);
  }

  /**
   * With the NullInputHandler as the wrapped handler, a key press starts no edit, since its
   * keyPressed is empty.
   */
  public void keyPressed(KeyEvent ke, Grid grid, int column, int row)
  {
    _inputHandler.keyPressed(ke, grid, column, row);
  }

  public void keyReleased(KeyEvent ke, Grid grid, int column, int row)
  {
    _inputHandler.keyReleased(ke, grid, column, row);
  }

  public void keyTyped(KeyEvent ke, Grid grid, int column, int row)
  {
    _inputHandler.keyTyped(ke, grid, column, row);
  }

  public void mouseClicked(MouseEvent me, Grid grid, int column, int row)
  {
    _inputHandler.mouseClicked(me, grid, column, row);
  }

  public void mouseDragged(MouseEvent me, Grid grid, int column, int row)
  {
    _inputHandler.mouseDragged(me, grid, column, row);
  }

  public void mouseEntered(MouseEvent me, Grid grid, int column, int row)
  {
    _inputHandler.mouseEntered(me, grid, column, row);
  }

  public void mouseExited(MouseEvent me, Grid grid, int column, int row)
  {
    _inputHandler.mouseExited(me, grid, column, row);
  }

  public void mouseMoved(MouseEvent me, Grid grid, int column, int row)
  {
    _inputHandler.mouseMoved(me, grid, column, row);
  }

  public void mousePressed(MouseEvent me, Grid grid, int column, int row)
  {
    _inputHandler.mousePressed(me, grid, column, row);
  }

  public void mouseReleased(MouseEvent me, Grid grid, int column, int row)
  {
    _inputHandler.mouseReleased(me, grid, column, row);
  }

  public void startEdit(Grid grid, int column, int row, Object oldData)
  {
    _inputHandler.startEdit(grid, column, row, oldData);
  }

  /**
   * Forwarding updateUI lets a look-and-feel change reach the wrapped handler as well.
   */
  public void updateUI()
  {
    _inputHandler.updateUI();
  }

  public boolean validateFocus(Grid grid, int column, int row)
  {
    return _inputHandler.validateFocus(grid, column, row);
  }

  /**
   * Set once in the constructor and final, so every forwarded call goes to the same handler for
   * the proxy's whole lifetime.
   */
  private final CellInputHandler _inputHandler;
}
