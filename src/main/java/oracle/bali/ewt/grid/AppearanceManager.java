package oracle.bali.ewt.grid;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.model.TwoDModelListener;

/**
 * AppearanceManager is an interface for managing cell-based appearances for a grid.
 */
public interface AppearanceManager
{

  /**
   * Determines the appearance used to paint a particular cell of a Grid. The appearance
   * is a set of properties that specify rendering details for a Painter.
   * <p>
   * @param row index of the row to retrieve the appearance for.
   * @param column index of the column to retrieve the appearance for.
   * @return the appearance used to paint the given cell, or <code>null</code> if the
   *  Grid should use its default rendering appearance.
   */
  public Appearance getCellPaintingAppearance(
    int row,
    int column);

  /**
   * Returns a listener for receiving model geometry changes.
   * <p>
   * @return a listener for receiving model geometry changes.
   */
  public TwoDModelListener getTwoDModelListener();

  /**
   * Sets the grid for this appearance manager.
   * <p>
   * @param grid the grid to be associated with this appearance manager.
   */
  public void setGrid(
    Grid grid);

  /**
   * Called by the grid when the look-and-feel changes. This method should be used by
   * implementations to apply any look-and-feel dependencies.
   */
  public void updateUI();
}
