/*
 * Adds three things to Swing's basic button listener. It tracks the focused button in
 * AbstractButtonPaintContext, makes Enter act on a focused JButton as Space does, and resets
 * rollover when the button loses its ancestor. A gained focus repaints the source and records it,
 * and a lost focus records null after the basic handling. Installing and uninstalling keyboard
 * actions work as a pair, so the two Enter bindings added on install are removed again on
 * uninstall.
 */
package oracle.bali.ewt.olaf;

import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.plaf.basic.BasicButtonListener;

/**
 ** Button listener for the Oracle look and feel.
 */
class OracleButtonListener extends BasicButtonListener
{
  public OracleButtonListener(AbstractButton b)
  {
    super(b);
  }

  // repaints the button and records it as the focused button.
  public void focusGained(FocusEvent event) {
    AbstractButton b = ((AbstractButton)event.getSource());
    b.repaint();
    AbstractButtonPaintContext.__setFocusedButton(b);
  }

  public void focusLost(FocusEvent event) {
    super.focusLost(event);
    AbstractButtonPaintContext.__setFocusedButton(null);
  }

  /**
   * Left empty so this listener never changes the button's opaque setting.
   */
  protected void checkOpacity(AbstractButton b)
  {
  }

  // bind <ENTER> to the actions already bound to <SPACE>.
  public void installKeyboardActions(JComponent comp)
  {
    // Super must run first: the Enter bindings copy whatever actions it bound to the Space
    // keystrokes, and they are null if none were bound.
    super.installKeyboardActions(comp);

    if (comp instanceof JButton)
    {
      KeyStroke      pressedKey  = _spacePressedKeyStroke;
      KeyStroke      releasedKey = _spaceReleasedKeyStroke;
      JButton        button      = (JButton)comp;
      ActionListener action      = button.getActionForKeyStroke(pressedKey);

      comp.registerKeyboardAction(action, _enterPressedKeyStroke,
                                  JComponent.WHEN_FOCUSED);

      // The release keystroke gets the Space release action, so pressing then releasing Enter goes
      // through the same press/release steps as Space.
      action = button.getActionForKeyStroke(releasedKey);
      comp.registerKeyboardAction(action, _enterReleasedKeyStroke,
                                  JComponent.WHEN_FOCUSED);
    }
  }

  // --- PropertyChangeListener interface methods ---------------------------

  public void propertyChange(PropertyChangeEvent e)
  {
    // Basic handling runs first, and the rollover reset is applied after it.
    super.propertyChange(e);

    // clear the rollover flag when the button loses its ancestor
    if ("ancestor".equals(e.getPropertyName()) && e.getNewValue() == null)
      ((AbstractButton)e.getSource()).getModel().setRollover(false);
  }

  public void uninstallKeyboardActions(JComponent comp)
  {
    super.uninstallKeyboardActions(comp);

    if (comp instanceof JButton)
    {
      // Only the Enter strokes added here are removed, and super has already taken out the Space
      // bindings.
      comp.unregisterKeyboardAction(_enterPressedKeyStroke);
      comp.unregisterKeyboardAction(_enterReleasedKeyStroke);
    }
  }

  // binding already exists for this, we just need to get our key strokes in.
  private static KeyStroke _spacePressedKeyStroke =
                              KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false);
  /**
   * These keystrokes are static and shared by every instance, and the final true marks a
   * key-release stroke.
   */
  private static KeyStroke _spaceReleasedKeyStroke =
                              KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, true);
  private static KeyStroke _enterPressedKeyStroke =
                              KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
  private static KeyStroke _enterReleasedKeyStroke =
                              KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, true);
}
