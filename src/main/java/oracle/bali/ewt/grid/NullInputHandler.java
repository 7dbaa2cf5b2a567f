package oracle.bali.ewt.grid;

import java.awt.event.KeyEvent;

/**
 * A cell input handler that edits nothing: it only lets the cell take the
 * focus, and ignores the key that would start an edit.
 */
public class NullInputHandler extends CellInputHandler
{
  /**
   * Protected so callers share the one instance from getCellInputHandler, while subclasses can
   * still extend it.
   */
  protected NullInputHandler()
  {
  }

  /**
   * Returns the shared instance.
   */
  public static CellInputHandler getCellInputHandler()
  {
    return _sInstance;
  }

  /**
   * Starts no edit.
   */
  public void keyPressed(KeyEvent ke, Grid grid, int column, int row)
  {
  }

  private static final NullInputHandler _sInstance = new NullInputHandler();
}
