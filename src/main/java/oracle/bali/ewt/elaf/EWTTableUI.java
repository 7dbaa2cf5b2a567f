package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.painter.Painter;

/**
 * The UI delegate of a SpreadTable, and the base of the delegates of the
 * tables of a pivot table.
 */
public abstract class EWTTableUI extends ComponentUI
{
  /**
   * Returns the painter of the given corner of the table.
   */
  public abstract Painter getCornerPainter(JComponent c, int corner);

  /**
   * Updates the edges of the headers and corners of the grid after the
   * visible headers, the reading direction or the items changed; does
   * nothing by default.
   */
  public void updateGeometry(JComponent c)
  {
  }
}
