/*
 * Checks the layout and actions of the button bars and the press-and-hold behavior of PopupButton.
 * Every button records its action in a shared list, so the tests can check both which buttons
 * fired and in what order. All Swing work and assertions run on the event thread.
 */
package oracle.bali.ewt.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ButtonTest
{
  /**
   * The action appends the button's text, so the list shows the firing order.
   */
  private static PushButton _button(String text, List<String> fired)
  {
    PushButton b = new PushButton(text);
    b.addActionListener(e -> fired.add(text));
    return b;
  }

  /**
   * Job: a ButtonBar gives its buttons equal cells, a DialogButtonBar puts
   * Help at the start and OK and Cancel at the end, and the buttons fire
   * their actions.
   */
  @Test
  public void barsLayOutAndFire() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      List<String> fired = new ArrayList<>();
      ButtonBar bar = new ButtonBar();
      PushButton one = _button("One", fired), three = _button("Three", fired);
      bar.add(one);
      bar.add(three);
      // At its preferred size the bar gives both buttons cells of equal size, with One before
      // Three.
      bar.setSize(bar.getPreferredSize());
      bar.doLayout();
      assertEquals(one.getSize(), three.getSize());
      assertTrue(one.getX() < three.getX());

      DialogButtonBar dialogBar = new DialogButtonBar();
      PushButton ok = _button("OK", fired), cancel = _button("Cancel", fired),
                 help = _button("Help", fired);
      dialogBar.add(ok, DialogButtonBar.CONSTRAINT_YES);
      dialogBar.add(cancel, DialogButtonBar.CONSTRAINT_CANCEL);
      dialogBar.add(help, DialogButtonBar.CONSTRAINT_HELP);
      // The width is fixed at 600 so that Cancel's right edge can be checked against it.
      dialogBar.setSize(600, dialogBar.getPreferredSize().height);
      dialogBar.doLayout();
      // Help sits at the start, Cancel ends at the far edge, and OK comes after a gap and before
      // Cancel.
      assertEquals(0, help.getX());
      assertEquals(600, cancel.getX() + cancel.getWidth());
      assertTrue(help.getX() + help.getWidth() < ok.getX());
      assertTrue(ok.getX() < cancel.getX());
      assertEquals(ok.getSize(), help.getSize());
      assertTrue(ok.isRightmost());

      // doClick(0) fires without a press delay, so the list holds Three then OK.
      three.doClick(0);
      ok.doClick(0);
      assertEquals(List.of("Three", "OK"), fired);
    });
  }

  /**
   * Job: holding a PopupButton down opens its popup without firing its
   * action; a click fires the action.
   */
  @Test
  public void popupButtonOpensItsPopup() throws Exception
  {
    // A one-element array lets the two event-thread blocks share the button.
    PopupButton[] button = new PopupButton[1];
    JPopupMenu menu = new JPopupMenu();
    List<String> fired = new ArrayList<>();
    SwingUtilities.invokeAndWait(() -> {
      button[0] = new PopupButton("Menu");
      menu.add("Item");
      button[0].setPopupMenu(menu);
      // A 50 ms delay, well under the 400 ms wait, lets the hold open the popup.
      button[0].setDelay(50);
      button[0].addActionListener(e -> fired.add("action"));
      JFrame frame = new JFrame();
      frame.add(button[0]);
      frame.pack();
      frame.setVisible(true);
      // Arming and pressing the model stand in for holding the mouse button down.
      button[0].getModel().setArmed(true);
      button[0].getModel().setPressed(true);
    });
    // The test thread sleeps, not the event thread, so the delay's timer can run.
    Thread.sleep(400);
    SwingUtilities.invokeAndWait(() -> {
      assertTrue(menu.isVisible());
      // Releasing after the popup has opened fires no action.
      button[0].getModel().setPressed(false);
      assertTrue(fired.isEmpty());
      menu.setVisible(false);
      button[0].doClick(0);
      assertFalse(menu.isVisible());
      assertEquals(List.of("action"), fired);
      SwingUtilities.getWindowAncestor(button[0]).dispose();
    });
  }
}
