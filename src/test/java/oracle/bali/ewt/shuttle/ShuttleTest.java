/*
 * Drives a Shuttle through its buttons on the event thread. The tests find the buttons by walking
 * the component tree, set selections in the JLists behind the pickers, click, then read the list
 * models back to check moves, reorders, sorting and the IDs the listener heard.
 */
package oracle.bali.ewt.shuttle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ShuttleTest
{
  /**
   * Collects the JButtons under c depth-first in component order; scroll panes are not entered, so
   * any buttons inside them are left out.
   */
  static void buttons(Container c, List<JButton> found)
  {
    for (Component k : c.getComponents())
    {
      if (k instanceof JButton)
        found.add((JButton)k);
      else if (k instanceof Container && !(k instanceof JScrollPane))
        buttons((Container)k, found);
    }
  }

  /**
   * Copies the list model's elements, in order, into an array that assertArrayEquals can compare.
   */
  static Object[] items(JList list)
  {
    ListModel model = list.getModel();
    Object[] items = new Object[model.getSize()];
    for (int i = 0; i < items.length; i++)
      items[i] = model.getElementAt(i);
    return items;
  }

  /**
   * Job: a Shuttle with two list pickers moves the selected items across
   * and back, and a reorderable picker moves its selection up and down.
   */
  @Test
  public void shuttleMovesAndReorders() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      JList from = new JList(new Object[] { "Ash", "Beech", "Cedar", "Elm" });
      JList to = new JList(new Object[] { "Oak" });
      Shuttle shuttle = new Shuttle();
      shuttle.setFromPicker(new ListPicker(from));
      shuttle.setToPicker(new ReorderableListPicker(to));
      JFrame frame = new JFrame();
      frame.add(shuttle);
      frame.pack();
      frame.setVisible(true);
      List<Integer> events = new ArrayList<Integer>();
      shuttle.addShuttleListener(new ShuttleListener()
      {
        public void shuttleItemsMoved(ShuttleEvent e) { events.add(e.getID()); }
        public void shuttleItemsRemoved(ShuttleEvent e) { events.add(e.getID()); }
        public void shuttleItemsReordered(ShuttleEvent e) { events.add(e.getID()); }
      });
      // the buttons: move, move all, remove, remove all, then reorder up, down
      List<JButton> buttons = new ArrayList<JButton>();
      // The button indices used below depend on the depth-first order of this walk.
      buttons(shuttle, buttons);

      // Beech and Elm, indices 1 and 3, are moved and appended in list order after Oak.
      from.setSelectedIndices(new int[] { 1, 3 });
      buttons.get(0).doClick();
      assertArrayEquals(new Object[] { "Ash", "Cedar" }, items(from));
      assertArrayEquals(new Object[] { "Oak", "Beech", "Elm" }, items(to));

      to.setSelectedIndices(new int[] { 1, 2 });
      // Moving the block at 1..2 up puts Beech and Elm ahead of Oak and the selection follows to
      // 0..1; moving it down restores the earlier order.
      buttons.get(4).doClick();
      assertArrayEquals(new Object[] { "Beech", "Elm", "Oak" }, items(to));
      assertArrayEquals(new int[] { 0, 1 }, to.getSelectedIndices());
      buttons.get(5).doClick();
      assertArrayEquals(new Object[] { "Oak", "Beech", "Elm" }, items(to));

      to.setSelectedIndex(0);
      // Removing Oak sends it back to the from list, where it lands at the end.
      buttons.get(2).doClick();
      assertArrayEquals(new Object[] { "Ash", "Cedar", "Oak" }, items(from));
      assertArrayEquals(new Object[] { "Beech", "Elm" }, items(to));
      // Only the first and last recorded IDs are checked, the move and the remove; the reorders
      // fall between them.
      assertEquals(ShuttleEvent.MOVE, events.get(0).intValue());
      assertEquals(ShuttleEvent.REMOVE, events.get(events.size() - 1).intValue());
      frame.dispose();
    });
  }

  /** Items moved into a sorted picker stay selected at their sorted places. */
  @Test
  public void movedItemsStaySelectedInSortedPicker() throws Exception
  {
    // No frame is shown here; the clicks are made on components that are not displayed.
    SwingUtilities.invokeAndWait(() -> {
      JList from = new JList(new Object[] { "Ash", "Elm" });
      JList to = new JList(new Object[] { "Oak" });
      ListPicker toPicker = new ListPicker(to);
      // With sorting on, Elm moved into a list holding Oak lands before it at index 0 and is the
      // one selected value there.
      toPicker.setItemsSorted(true);
      Shuttle shuttle = new Shuttle();
      shuttle.setFromPicker(new ListPicker(from));
      shuttle.setToPicker(toPicker);
      List<JButton> buttons = new ArrayList<JButton>();
      buttons(shuttle, buttons);

      from.setSelectedIndex(1);
      buttons.get(0).doClick();
      assertArrayEquals(new Object[] { "Elm", "Oak" }, items(to));
      assertArrayEquals(new Object[] { "Elm" }, to.getSelectedValues());
    });
  }
}
