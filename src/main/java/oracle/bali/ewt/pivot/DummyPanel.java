package oracle.bali.ewt.pivot;

import javax.swing.JPanel;

/**
 * An empty panel that a pivot table leaves in a corner of its scroll pane,
 * marking the corner as one it may fill again.
 */
class DummyPanel extends JPanel
{
  /**
   * Holds nothing; its class alone marks the corner as refillable.
   */
  DummyPanel()
  {
  }
}
