/*
 * Component listener that, on the first resize after a Legend sets isSetFocus, calls
 * setFocusComponent and clears the flag, so the focus request runs once.
 */
package oracle.dss.graph.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class LegendResizeAdapter extends ComponentAdapter
{
  private final Legend legend;

  LegendResizeAdapter(Legend legend)
  {
    this.legend = legend;
  }

  public void componentResized(ComponentEvent e)
  {
      if (legend.isSetFocus)
      {
        legend.setFocusComponent();
        legend.isSetFocus = false;
      }
  }
}
