package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.painter.BorderPainter;

/**
 * The UI delegate of a Grid.
 */
public abstract class EWTGridUI extends ComponentUI
{
  /**
   * Returns the width of a column whose width is not set.
   */
  public abstract int getDefaultColumnWidth(JComponent c);

  /**
   * Returns the height of a row whose height is not set.
   */
  public abstract int getDefaultRowHeight(JComponent c);

  /**
   * Returns the border painted over the grid, or null.
   */
  public abstract BorderPainter getOverlayBorderPainter(JComponent c);
}
