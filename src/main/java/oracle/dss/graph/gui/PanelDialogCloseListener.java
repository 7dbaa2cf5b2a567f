package oracle.dss.graph.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Resets the panel dialog's values when its window is closing, so values left from the closed
 * session are discarded.
 */
class PanelDialogCloseListener extends WindowAdapter
{
  PanelDialogCloseListener(PlotArea.PanelDialog dialog)
  {
    this.dialog = dialog;
  }

  public void windowClosing(WindowEvent e)
  {
    dialog.resetValues();
  }

  private final PlotArea.PanelDialog dialog;
}
