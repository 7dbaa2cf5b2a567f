package oracle.bali.ewt.dnd.impl;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ListDraggerTest
{
  /**
   * Job: dragging a selected item of a list with the mouse moves it to
   * the drop position.
   */
  @Test
  public void dragMovesItemToDropPosition() throws Exception
  {
    DefaultListModel<String> model = new DefaultListModel<>();
    for (String s : new String[] { "a", "b", "c", "d" })
      model.addElement(s);
    JList<String> list = new JList<>(model);
    JFrame[] frame = new JFrame[1];
    SwingUtilities.invokeAndWait(() -> {
      // Windows left by earlier tests would take the robot's mouse.
      for (java.awt.Window w : java.awt.Window.getWindows())
        w.dispose();
      list.setFixedCellHeight(20);
      list.setFixedCellWidth(100);
      new DefaultListDragger(list).setReorderingAllowed(true);
      frame[0] = new JFrame();
      frame[0].add(list);
      frame[0].pack();
      frame[0].setLocation(100, 100);
      frame[0].setVisible(true);
    });

    Robot robot = new Robot();
    robot.setAutoDelay(20);
    // Waits until the window has reached its place on the screen. A window that the X server
    // mapped at 0,0 is moved again.
    Point[] origin = new Point[1];
    for (int i = 0; i < 100; i++)
    {
      SwingUtilities.invokeAndWait(() -> origin[0] = frame[0].getLocationOnScreen());
      if (origin[0].equals(new Point(100, 100)))
        break;
      robot.delay(50);
      SwingUtilities.invokeAndWait(() -> frame[0].setLocation(100, 100));
    }
    SwingUtilities.invokeAndWait(() -> origin[0] = list.getLocationOnScreen());
    int x = origin[0].x + 50;

    // Select "a", then drag it to the lower half of "c".
    robot.mouseMove(x, origin[0].y + 10);
    for (int i = 0; (i < 20) && (list.getSelectedIndex() != 0); i++)
    {
      robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
      robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
      robot.delay(100);
    }
    // Hovers over the drop position until the drag is under way.
    boolean[] dragging = new boolean[1];
    java.awt.dnd.DragSource.getDefaultDragSource().addDragSourceMotionListener(
      e -> dragging[0] = true);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    for (int y = 10; y <= 55; y += 3)
      robot.mouseMove(x, origin[0].y + y);
    for (int i = 0; (i < 250) && !dragging[0]; i++)
      robot.mouseMove(x + (i % 2), origin[0].y + 55);
    for (int i = 0; i < 5; i++)
      robot.mouseMove(x + (i % 2), origin[0].y + 55);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    for (int i = 0; (i < 50) && "a".equals(model.get(0)); i++)
      robot.delay(50);
    robot.waitForIdle();

    SwingUtilities.invokeAndWait(() -> {
      assertEquals(Arrays.asList("b", "c", "a", "d"),
                   Arrays.asList(model.toArray()));
      assertEquals(2, list.getSelectedIndex());
      frame[0].dispose();
    });
  }
}
