/*
 * Listens to the zoom spin buddy of the page-setup general panel and appends a percent sign to the
 * end of its number document whenever Enter is typed.
 */
package oracle.dss.dataView.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.BadLocationException;

class ZoomBuddyKeyListener extends KeyAdapter {
   private final PageSetupGeneralPanel.MySpinBuddy buddy;

   ZoomBuddyKeyListener(PageSetupGeneralPanel.MySpinBuddy buddy) {
      this.buddy = buddy;
   }

   // appends a percent sign when Enter is typed
   public void keyTyped(KeyEvent event) {
      if (event.getKeyChar() == '\n') {
         try {
            // The insert goes at the document's current length so "%" always lands at the end. A
            // BadLocationException is caught and ignored.
            this.buddy.m_numberLocaleDocument.insertString(this.buddy.m_numberLocaleDocument.getLength(), "%", null);
         } catch (BadLocationException e) {
         }
      }

   }
}
