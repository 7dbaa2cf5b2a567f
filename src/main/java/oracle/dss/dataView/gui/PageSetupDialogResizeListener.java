/*
 * Listens for resizes of a PageSetupDialog and enlarges the dialog back to its preferred size in
 * any dimension where the user shrank it below that size. After every resize it validates the
 * layout.
 */
package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PageSetupDialogResizeListener extends ComponentAdapter {
   private final PageSetupDialog dialog;

   PageSetupDialogResizeListener(PageSetupDialog dialog) {
      this.dialog = dialog;
   }

   // keeps the dialog from shrinking below its preferred size
   public void componentResized(ComponentEvent event) {
      int preferredWidth = this.dialog.getPreferredSize().width;
      int preferredHeight = this.dialog.getPreferredSize().height;
      int width = this.dialog.getWidth();
      int height = this.dialog.getHeight();
      // For example, with a preferred size of 400x300 a resize to 350x320 becomes 400x320. That
      // setSize fires another resize event, which finds nothing below preferred size and only
      // validates.
      if (height < preferredHeight || width < preferredWidth) {
         if (height < preferredHeight) {
            height = preferredHeight;
         }

         if (width < preferredWidth) {
            width = preferredWidth;
         }

         this.dialog.setSize(new Dimension(width, height));
      }

      this.dialog.validate();
   }
}
