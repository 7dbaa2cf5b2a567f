/*
 * Handles key presses on the page-dimension list of a PageSelectionPanel, flipping the checked
 * state of the selected checkable item and repainting its cell. Nothing happens when no item is
 * selected.
 */
package oracle.dss.dataView.gui;

import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PageDimListKeyListener extends KeyAdapter {
   private final PageSelectionPanel panel;

   PageDimListKeyListener(PageSelectionPanel panel) {
      this.panel = panel;
   }

   public void keyPressed(KeyEvent event) {
      int selectedIndex = this.panel.m_PageDimList.getSelectedIndex();
      if (selectedIndex != -1) {
         // space toggles the check state of the selected item
         if (event.getKeyCode() == KeyEvent.VK_SPACE) {
            PageSelectionPanel.CheckableItem item = (PageSelectionPanel.CheckableItem)this.panel.m_PageDimList.getModel().getElementAt(selectedIndex);
            item.setSelected(!item.isSelected());
            // Only this cell is repainted, because the model is not told about the change and
            // would not redraw the checkbox itself.
            Rectangle cellBounds = this.panel.m_PageDimList.getCellBounds(selectedIndex, selectedIndex);
            this.panel.m_PageDimList.repaint(cellBounds);
         }

      }
   }
}
