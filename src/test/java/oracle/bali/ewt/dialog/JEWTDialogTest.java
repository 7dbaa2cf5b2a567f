/*
 * Checks that a JEWTDialog with the default buttons runs modally, asks its vetoable listeners
 * before OK closes it, passes Help to the content's help provider, and returns whether OK or
 * Cancel closed it. A helper thread waits for the dialog to show and then clicks the buttons by
 * text on the event thread.
 */
package oracle.bali.ewt.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.help.HelpUtils;

import org.junit.Test;

public class JEWTDialogTest
{
  private static AbstractButton _button(Container c, String text)
  {
    // Depth-first search for a button by its text; null if none is found.
    for (Component child : c.getComponents())
    {
      if ((child instanceof AbstractButton) &&
          text.equals(((AbstractButton) child).getText()))
        return (AbstractButton) child;
      if (child instanceof Container)
      {
        AbstractButton b = _button((Container) child, text);
        if (b != null)
          return b;
      }
    }
    return null;
  }

  // Once the dialog shows, presses the buttons in turn on the event thread.
  private static void _pressWhenShown(JEWTDialog dialog, String... texts)
  {
    // The clicks come from a separate thread because the test thread stays inside runDialog until
    // the dialog closes.
    new Thread(() -> {
      try
      {
        while (!dialog.isShowing())
          Thread.sleep(20);
        for (String text : texts)
          SwingUtilities.invokeAndWait(() -> _button(dialog, text).doClick());
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    }).start();
  }

  /**
   * Job: the dialog shows its content with OK, Cancel and Help, asks its
   * validation before OK closes it, and tells which button closed it.
   */
  @Test
  public void dialogRunsAndReturnsThePressedButton() throws Exception
  {
    JEWTDialog dialog = new JEWTDialog((Frame) null, "Test",
                                       JEWTDialog.BUTTON_DEFAULT);
    JPanel content = new JPanel();
    dialog.setContent(content);

    List<Component> helped = new ArrayList<>();
    // Records each component the dialog asks for help on.
    HelpUtils.setHelpProvider(content, helped::add);

    // The validation refuses the first OK.
    int[] checks = new int[1];
    dialog.addVetoableChangeListener(e -> {
      // Vetoes only the first check, so the first OK leaves the dialog open.
      if (checks[0]++ == 0)
        throw new PropertyVetoException("invalid", e);
    });

    // Help, an OK that is vetoed, then an OK that closes: two checks and one help request.
    _pressWhenShown(dialog, "Help", "OK", "OK");
    assertTrue(dialog.runDialog());
    assertEquals(2, checks[0]);
    assertEquals(List.of(content), helped);
    assertFalse(dialog.isVisible());

    _pressWhenShown(dialog, "Cancel");
    assertFalse(dialog.runDialog());
    assertTrue(dialog.isCancelled());
    // Cancel closes the dialog without running the check again, so the count stays 2.
    assertEquals(2, checks[0]);
    dialog.dispose();
  }
}
