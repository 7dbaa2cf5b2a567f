package oracle.dss.graph.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Stops the panel dialog from being resized smaller than the plot area's recorded initial width
 * and height, then revalidates its layout.
 */
class PanelDialogResizeListener extends ComponentAdapter
{
  PanelDialogResizeListener(PlotArea.PanelDialog dialog)
  {
    this.dialog = dialog;
  }

  public void componentResized(ComponentEvent event)
  {
    int width = dialog.getWidth();
    int newWidth = width;
    int height = dialog.getHeight();
    int newHeight = height;
    // Keep the dialog from shrinking below its initial size
    if(dialog.plotArea.m_initialWidth != -1)
      newWidth = Math.max(dialog.plotArea.m_initialWidth, newWidth);
    if(dialog.plotArea.m_initialHeight != -1)
      newHeight = Math.max(dialog.plotArea.m_initialHeight, newHeight);
    // With an initial size of 400x300 and a drag to 350x320, the dialog is set to 400x320.
    if(width != newWidth || height != newHeight)
      dialog.setSize(newWidth, newHeight);
    dialog.validate();    
  }

  private final PlotArea.PanelDialog dialog;
}
