/*
 * Popup menu listener that keeps a tabbed pane UI's scroll button armed while the popup shows, and
 * preselects one item on opening.
 */
package oracle.bali.ewt.olaf;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class OracleTabbedPaneUIClosure2 implements PopupMenuListener {
  OracleTabbedPaneUIClosure2(JPopupMenu menu,
                       JMenuItem  selectedItem,
                       OracleTabbedPaneUI ui) {
    super();
    this.menu = menu;
    this.selectedItem = selectedItem;
    this.ui = ui;
  }


  public void popupMenuCanceled(PopupMenuEvent e) {
  }
  
  /**
   * Disarms the button whenever the popup closes.
   */
  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    ui._setButtonArmed(false);
  }
  
  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    // Select the current item when the menu is shown.
    MenuElement[] selectedPath = {menu, selectedItem};
    // The path must list the popup first, then the item inside it, for the default selection
    // manager to make that item current.
    MenuSelectionManager.defaultManager().setSelectedPath(selectedPath);
    
    ui._setButtonArmed(true);
  }
  
  private final JPopupMenu menu;
  private final JMenuItem selectedItem;
  private final OracleTabbedPaneUI ui;
}
