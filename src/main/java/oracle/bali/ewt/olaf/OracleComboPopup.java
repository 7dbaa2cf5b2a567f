/*
 * Provides the drop-down list for Oracle combo boxes. It binds Enter on the combo only between
 * show and hide, and it refuses to open when a non-editable combo has nothing new to offer. It
 * widens the popup to fit its list and scroll bar, but limits it inside modal dialogs and caps it
 * at its maximum width. A mouse release commits the list's selection, closes the popup and selects
 * the editor's text.
 */
package oracle.bali.ewt.olaf;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.text.JTextComponent;

/**
 * Popup menu used with Combo Boxes. 
 */
class OracleComboPopup extends BasicComboPopup
{
  public OracleComboPopup(JComboBox cb, OracleComboBoxButton button)
  {
    super(cb);

    KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

    InputMap m = comboBox.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    // Enter is only bound while the popup is showing
    _enterAction = m.get(enterKey);

    m.remove(enterKey);
    _button = button;
  }

  void _updateSelectedIndex()
  {
    comboBox.setSelectedIndex(list.getSelectedIndex());
  }

  @Override
  protected Rectangle computePopupBounds(
    int px,
    int py,
    int pw,
    int ph
    )
  {
    Rectangle  ret = super.computePopupBounds(px, py, pw, ph);

    JComponent vp = scroller.getViewport();
    JComponent vsb = scroller.getVerticalScrollBar();

    // The popup is at least as wide as the viewport's preferred width plus the scroll bar's.
    int dialogvsbwidth = (vp != null) ? vp.getPreferredSize().width : 0;
    dialogvsbwidth += (vsb != null) ? vsb.getPreferredSize().width : 0;

    if (ret.width < dialogvsbwidth)
      ret.width = dialogvsbwidth;

    Component parent = comboBox.getParent();
    // Walks up to the nearest Dialog or Window. Only a modal Dialog limits the width, using the
    // root pane's bounds and insets for a JDialog.
    while (parent != null && !(parent instanceof Dialog) && !(parent instanceof Window))
      parent = parent.getParent();

    Window dialog = (parent instanceof Dialog && ((Dialog)parent).isModal() ?
                      (Dialog)parent : null);

    if (dialog != null)
    {
      Rectangle dialogbounds =
        ((dialog instanceof JDialog) ?
          ((JDialog)dialog).getRootPane().getBounds() : dialog.getBounds());

      Rectangle cbounds = comboBox.getBounds();
      Insets dialoginsets =
        (dialog instanceof JDialog) ? ((JDialog)dialog).getRootPane().getInsets() : dialog.getInsets();
      Insets cinsets = comboBox.getInsets();
      cbounds = 
        SwingUtilities.convertRectangle(comboBox.getParent(), 
                                        cbounds, dialog);

      ret.width = Math.min( dialogbounds.x +
                              dialoginsets.left +
                              dialogbounds.width +
                              dialoginsets.right -
                              ( cinsets.left + cbounds.x + cinsets.right ),
                            ret.width
                          );
    }

    return ret;
  }

  protected KeyListener createKeyListener()
  {
    return new ComboPopupKeyHandler(this);
  }

  protected MouseListener createListMouseListener()
  {
    return new MouseHandler(this);
  }

  protected JComboBox getComboBox()
  {
    return comboBox;
  }

  /**
   * Replaces the combo box's hidePopup action with one that is only
   * enabled while the popup is visible.
   */
  void hackEscape()
  {
    getComboBox().getActionMap().put("hidePopup", new AbstractAction()
      {
        public void actionPerformed(ActionEvent e)
        {
          hide();
        }

        public boolean isEnabled()
        {
          // Leaves Escape unhandled while the popup is closed.
          return isVisible();
        }
      });
  }
  
  public void hide()
  {
    super.hide();
    getComboBox().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
      .remove(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
  }
  
  public void reshape(int x, int y, int w, int h)
  {
    int maxWidth = getMaximumSize().width;

    // Every reshape keeps the width within the maximum size.
    if (w > maxWidth)
      w = maxWidth;

    super.reshape(x, y, w, h);
  }
  
  public void setVisible(boolean b)
  {
    JComboBox comboBox = getComboBox();

    // Mirrors the rule that disables the arrow button: a non-editable combo with no items, or with
    // its single item already selected, never opens.
    if (b && !comboBox.isEditable() &&
        (comboBox.getItemCount() == 0 ||
         (comboBox.getItemCount() == 1 &&
          comboBox.getSelectedItem() == comboBox.getItemAt(0))))
    {
      // no popup!
      return;
    }

    super.setVisible(b);
    // Repaints so the paint context's pressed state follows the popup.
    comboBox.repaint();
  }

  public void show()
  {
    getComboBox().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
      .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), _enterAction);

    super.show();
  }

  private OracleComboBoxButton _button;
  private Object _enterAction;

  static class MouseHandler extends MouseAdapter
  {
    MouseHandler(OracleComboPopup popup)
    {
      this.popup = popup;
    }
    
    @Override
    public void mouseReleased(MouseEvent e)
    {
      // Commits the list's selection to the combo before closing the popup.
      popup._updateSelectedIndex();
      popup.hide();
      
      // select the editor's text after a value has been picked
      Component editor = popup.getComboBox().getEditor().getEditorComponent();
      
      if( popup.getComboBox().isEditable() && 
          editor instanceof JTextComponent )
        ((JTextComponent)editor).selectAll();
    }

    private final OracleComboPopup popup;
  }

  static class ComboPopupKeyHandler extends BasicComboPopup.InvocationKeyHandler
  {
    ComboPopupKeyHandler(OracleComboPopup popup)
    {
      popup.super();
      this.popup = popup;
    }

    @Override
    public void keyReleased (KeyEvent e)
    {
      // In editable combos the released key is left to the text field rather than the basic
      // invocation handler.
      if (!popup.getComboBox().isEditable())
        super.keyReleased(e);
    }

    private final OracleComboPopup popup;
  }
}
