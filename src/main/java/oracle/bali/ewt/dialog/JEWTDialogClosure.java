package oracle.bali.ewt.dialog;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Gives the initial focus of a JEWTDialog, or else its first focusable
 * component, the focus once the dialog's window has opened.
 */
/* package */ final class JEWTDialogClosure
        extends WindowAdapter
{
  /**
   * The window must be the one this listener is added to, since it removes itself from that
   * window.
   */
  JEWTDialogClosure(
    JEWTDialog prmOwner,
    Window     prmWindow)
  {
    dialog = prmOwner;
    window = prmWindow;
  }

  /**
   * Focuses the dialog's initial component after the window has opened;
   * needed only once.
   */
  public void windowOpened(
    WindowEvent prm)
  {
    // A set initial focus wins; otherwise the dialog's first focusable component gets the focus.
    Component focus = dialog._initialFocus;
    if (focus == null)
      focus = dialog._getFirstFocusableComponent();
    if (focus != null)
      focus.requestFocus();
    // Unregisters after the first open, so the focus is set only once.
    window.removeWindowListener(this);
  }

  private final Window     window;
  private final JEWTDialog dialog;
}
