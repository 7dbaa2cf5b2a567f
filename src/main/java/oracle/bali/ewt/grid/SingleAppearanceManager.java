package oracle.bali.ewt.grid;

import javax.swing.UIManager;

import oracle.bali.ewt.graphics.Appearance;

/**
 * An appearance manager that gives every cell of the grid the same
 * appearance.  Unless one is set, it is the look and feel's
 * "Grid.DefaultAppearance".
 */
public class SingleAppearanceManager extends AbstractAppearanceManager
{
  /**
   * Creates a manager with the look and feel's default appearance.
   */
  public SingleAppearanceManager()
  {
    this(null);
  }

  /**
   * Creates a manager with the given appearance.
   */
  public SingleAppearanceManager(Appearance appearance)
  {
    _appearance = appearance;
  }

  /**
   * Returns the appearance of every cell.
   */
  public Appearance getAppearance()
  {
    if (_appearance == null)
    {
      // The look and feel's appearance is copied rather than kept, and _defaulted marks it, so
      // updateUI knows it may drop it.
      Appearance a = (Appearance)UIManager.get("Grid.DefaultAppearance");
      _appearance = (a == null) ? new Appearance() : a.copy();
      _defaulted = true;
    }

    return _appearance;
  }

  /**
   * Sets the appearance of every cell; null goes back to the default.
   */
  public void setAppearance(Appearance appearance)
  {
    _appearance = appearance;
    // An appearance set here survives updateUI. Null sets nothing, so the next getAppearance takes
    // the default again and marks it as defaulted.
    _defaulted = false;
    Grid grid = getGrid();
    if (grid != null)
      grid.repaint();
  }

  public Appearance getCellPaintingAppearance(int row, int column)
  {
    return getAppearance();
  }

  /**
   * Drops a default appearance, so the new look and feel's one is used.
   */
  public void updateUI()
  {
    // The next getAppearance then reads the new look and feel's value. An appearance set by the
    // caller is kept.
    if (_defaulted)
      _appearance = null;
  }

  private Appearance _appearance;
  private boolean _defaulted;
}
