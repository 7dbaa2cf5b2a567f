package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Listens to the drilling of the cells of a pivot table's headers.
 */
public interface DrillListener extends EventListener
{
  /**
   * Called when the user asks to drill a cell.
   */
  public void headerCellDrillRequest(DrillEvent event);

  /**
   * Called when a cell was drilled.
   */
  public void headerCellDrill(DrillEvent event);
}
