/*
 * Selects the first entry of the panel's page-dimension list when the list gains focus with
 * nothing selected, so keyboard toggling has an item to act on.
 */
package oracle.dss.dataView.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PageDimListFocusListener extends FocusAdapter {
   private final PageSelectionPanel panel;

   PageDimListFocusListener(PageSelectionPanel panel) {
      this.panel = panel;
   }

   public void focusGained(FocusEvent event) {
      if (this.panel.m_PageDimList.getSelectedIndex() < 0) {
         this.panel.m_PageDimList.setSelectedIndex(0);
      }
   }
}
