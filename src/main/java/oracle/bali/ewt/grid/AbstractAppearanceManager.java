package oracle.bali.ewt.grid;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.model.TwoDModelListener;

/**
 * AbstractAppearanceManager provides a default appearance manager implementation.
 */
public abstract class AbstractAppearanceManager implements AppearanceManager
{

  /**
   * Determines the appearance used to paint a particular cell of a Grid. The appearance
   * is a set of properties that specify rendering details for a Painter.
   * <p>
   * @param row index of the row to retrieve the appearance for.
   * @param column index of the column to retrieve the appearance for.
   * @return the appearance used to paint the given cell, or <code>null</code>.
   */
  public abstract Appearance getCellPaintingAppearance(
    int row,
    int column);

  /**
   * @return the grid associated with this appearance manager.
   */
  protected Grid getGrid()
  {
    // Null until setGrid has been called.
    return _grid;
  }

  /**
   * Returns the TwoDModelListener for receiving geometry change notifications. By default
   * this implementation returns null.
   * <p>
   * @return the TwoDModelListener for receiving geometry change notifications.
   */
  public TwoDModelListener getTwoDModelListener()
  {
    // Returning null means no geometry notifications are received; subclasses override this to
    // receive them.
    return null;
  }

  /**
   * @param grid the grid to be associated with this appearance manager.
   */
  public void setGrid(
    Grid grid)
  {
    // Replaces any earlier grid without any notification.
    _grid = grid;
  }

  /**
   * This appearance manager does nothing to update the UI.
   */
  public void updateUI()
  {
  }

  private Grid _grid;
}
