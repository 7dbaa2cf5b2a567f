/*
 * Action that opens the tabbed pane UI's scroll menu; it counts as enabled only while that UI
 * reports its scroll button visible.
 */
package oracle.bali.ewt.olaf;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class OracleTabbedPaneUIClosure extends AbstractAction {
  OracleTabbedPaneUIClosure(OracleTabbedPaneUI ui) {
    super();
    this.ui = ui;
  }

  public void actionPerformed(ActionEvent event) {
    ui._showScrollMenu();
  }

  
  public boolean isEnabled() {
    return ui._isScrollButtonVisible();
  }
  
  private final OracleTabbedPaneUI ui;
}
