package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTGridUI;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.olaf.OracleInsetBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.plaf.BorderAdapter;

/**
 * <p>The pluggable look and feel delegate for the {@link Grid} class.</p>
 *
 */
public class OracleEWTGridUI extends BasicEWTGridUI
{


  ////////////////////////////////////////////////////////////////////////////
  // Constructors
  ////////////////////////////////////////////////////////////////////////////


  private OracleEWTGridUI()
  {
    // Private so that createUI is the only way to get an instance, which keeps one delegate shared
    // by every Grid.
    super();
  }

  ////////////////////////////////////////////////////////////////////////////
  // BasicEWTGridUI method overrides
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Returns the overlay border painter to place around the components.
   *
   * @param c the component to paint the overlay border around
   * @return the overlay border painter to place around the components.
   */
  public BorderPainter getOverlayBorderPainter(JComponent c)
  {
    Grid grid = (Grid)c;

    // Each Grid gets a cached painter for its combination of rounded corners, so grids with the
    // same corner flags share one painter object.
    return _getBorderPainter(grid.isUpperLeft(), grid.isUpperRight(),
                             grid.isLowerLeft(), grid.isLowerRight());
  }

  ////////////////////////////////////////////////////////////////////////////
  // BasicEWTGridUI class methods
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Returns the shared OracleEWTGridUI.
   *
   * @see javax.swing.plaf.ComponentUI#createUI(JComponent)
   */
  public static ComponentUI createUI(JComponent component)
  {
    // Every Grid shares this one instance, so the delegate must keep no per-component state.
    return _sInstance;
  }

  /**
   * Loads the defaults for this UI class. Used during
   * {@link javax.swing.UIManager#setLookAndFeel(javax.swing.LookAndFeel) } .
   *
   * @param defaults The defaults table to load this UIDefault into.
   * @param key The key for the UIDefault
   * @param className The class name for the UIDefault
   */
  public static Object instantiate(UIDefaults defaults,
                                   Object key,
                                   String className)
  {
    // Both the plain border key and the scroll pane border key resolve to the same border object;
    // any other key yields null.
    if ("EWTGrid.border".equals( key ))
    {
      return _BORDER;
    }
    else if ("EWTGrid.scrollPaneBorder".equals( key ))
    {
      return _BORDER;
    }

    return null;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Internal methods.
  ////////////////////////////////////////////////////////////////////////////

  private static BorderPainter _getBorderPainter(boolean isUpperLeft,
                                                 boolean isUpperRight,
                                                 boolean isLowerLeft,
                                                 boolean isLowerRight)
  {
    // Each missing corner sets one bit: upper-left 8, upper-right 4, lower-left 2, lower-right 1.
    // For example, only the lower-right off gives index 1, and all four off gives 15, so the index
    // always fits the 16-slot cache.
    int i = 0;

    if (!isUpperLeft)
      i += 8;
    if (!isUpperRight)
      i += 4;
    if (!isLowerLeft)
      i += 2;
    if (!isLowerRight)
      i += 1;

    // Painters are created lazily and then reused for every later grid with the same flags. The
    // check-then-set is not synchronized.
    if (_sBorderPainters[i] == null)
      _sBorderPainters[i] =
        new OracleGridBorderPainter(isUpperLeft, isUpperRight,
                                    isLowerLeft, isLowerRight, true, true);

    return _sBorderPainters[i];
  }

  /**
   * One slot for each of the 16 corner combinations.
   */
  private static BorderPainter _sBorderPainters[] = new BorderPainter[16];

  private static OracleEWTGridUI _sInstance = new OracleEWTGridUI();

  private static final Border _BORDER = new BorderAdapter( new OracleInsetBorderPainter( false ) );
}
