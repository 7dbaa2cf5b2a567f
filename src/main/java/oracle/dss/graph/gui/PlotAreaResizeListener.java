package oracle.dss.graph.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * On the first resize after the plot area's focus flag is set, focus goes to its chosen component
 * and the flag is cleared.
 */
class PlotAreaResizeListener extends ComponentAdapter
{
  PlotAreaResizeListener(PlotArea area)
  {
    plotArea = area;
  }

  public void componentResized(ComponentEvent event)
  {
    if( plotArea.isSetFocus )
    {
      plotArea.setFocusComponent();
      plotArea.isSetFocus = false;
    }    
  }

  private final PlotArea plotArea;
}
