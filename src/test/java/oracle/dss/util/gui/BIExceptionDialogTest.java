/*
 * Drives a BIExceptionDialog built for a two-level exception chain through a user's steps and
 * checks what it shows. The helpers find components of a type anywhere in the dialog's tree and
 * click buttons by their text on the event thread. The test must wait until the dialog is showing
 * before it searches it, because display is only queued on the event thread.
 */
package oracle.dss.util.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.dss.util.DataDirectorException;

import org.junit.Test;

public class BIExceptionDialogTest
{
  /**
   * Collects depth first every component of the given type below c, at any depth; c itself is not
   * tested, and the list is empty when nothing matches.
   */
  static <T> List<T> all(Container c, Class<T> type)
  {
    List<T> found = new ArrayList<T>();
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
        found.add(type.cast(child));
      if (child instanceof Container)
        found.addAll(all((Container)child, type));
    }
    return found;
  }

  static void press(Container c, String text) throws Exception
  {
    // Clicks each button whose text equals the given text and waits for each click to finish; when
    // no button matches, nothing happens.
    for (AbstractButton b : all(c, AbstractButton.class))
      if (text.equals(b.getText()))
        SwingUtilities.invokeAndWait(b::doClick);
  }

  /**
   * The dialog shows the message; on request it lists the exception chain and the stack trace of
   * the chosen exception, and OK closes it.
   */
  @Test
  public void showsAnException() throws Exception
  {
    Exception chain = new DataDirectorException("Query failed",
                                                new IllegalStateException("Cube not found"));
    BIExceptionDialog dialog = new BIExceptionDialog(new Frame(), chain, null, null, Locale.US);
    SwingUtilities.invokeLater(dialog::display);
    // invokeLater returns before display runs, so the test polls until the dialog is on screen.
    while (!dialog.isShowing())
      Thread.sleep(20);

    assertEquals("BIException Dialog", dialog.getTitle());
    press(dialog, "Show Details");
    JList list = all(dialog, JList.class).get(0);
    // There is one entry per exception of the chain, and index 1 holds the cause's message.
    assertEquals(2, list.getModel().getSize());
    assertEquals("Cube not found", list.getModel().getElementAt(1));
    SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(1));
    JTextArea trace = all(dialog, JTextArea.class).get(0);
    assertTrue(trace.getText().startsWith("java.lang.IllegalStateException: Cube not found"));
    press(dialog, "OK");
    assertFalse(dialog.isShowing());
  }
}
