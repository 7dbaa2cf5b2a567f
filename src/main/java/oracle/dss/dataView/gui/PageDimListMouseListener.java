/*
 * Toggles the checked state of a clicked page-dimension list item, but only while the panel's
 * selected-combinations button is on. The clicked cell is then repainted to show the new state.
 */
package oracle.dss.dataView.gui;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PageDimListMouseListener extends MouseAdapter {
   private final PageSelectionPanel panel;

   PageDimListMouseListener(PageSelectionPanel panel) {
      this.panel = panel;
   }

   public void mouseClicked(MouseEvent event) {
      // locationToIndex gives -1 for an empty list and otherwise the nearest cell, so a click
      // below the last item toggles that last item.
      int index = this.panel.m_PageDimList.locationToIndex(event.getPoint());
      if (index >= 0 && this.panel.m_SelectedCombinationsButton.isSelected()) {
         PageSelectionPanel.CheckableItem item = (PageSelectionPanel.CheckableItem)this.panel.m_PageDimList.getModel().getElementAt(index);
         item.setSelected(!item.isSelected());
         Rectangle cellBounds = this.panel.m_PageDimList.getCellBounds(index, index);
         this.panel.m_PageDimList.repaint(cellBounds);
      }
   }
}
