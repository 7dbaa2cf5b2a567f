package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.painter.Painter;

/**
 * The UI delegate of a PivotTable.
 */
public abstract class EWTPivotTableUI extends ComponentUI
{
  /**
   * Returns the painter of the given corner of the pivot table.
   */
  public abstract Painter getCornerPainter(JComponent c, int corner);

  /**
   * Returns the width (or height) of the selectors of whole rows and
   * columns.
   */
  public abstract int getSelectorSize(JComponent c);
}
