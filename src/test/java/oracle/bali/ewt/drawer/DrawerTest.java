package oracle.bali.ewt.drawer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DrawerTest
{
  /**
   * Job: clicking a drawer slides its popup out beside it, showing the
   * content; clicking again closes it.
   */
  @Test
  public void drawerOpensAndClosesItsPopup() throws Exception
  {
    JLabel content = new JLabel("Content");
    Drawer drawer = new Drawer(content);
    JFrame frame = new JFrame();
    SwingUtilities.invokeAndWait(() -> {
      drawer.setText("Open");
      frame.getContentPane().setLayout(new FlowLayout(FlowLayout.LEFT));
      frame.add(drawer);
      frame.setSize(400, 200);
      frame.setVisible(true);
    });
    // Moving the window closes the popup, so the window settles first.
    Thread.sleep(500);
    SwingUtilities.invokeAndWait(() -> {
      drawer.doClick(0);
      assertTrue(drawer.isOpen());
      assertSame(frame.getLayeredPane(),
                 SwingUtilities.getAncestorOfClass(JLayeredPane.class, content));
    });

    // The popup slides out, then lays out its content beside the drawer.
    boolean[] shown = new boolean[1];
    for (int i = 0; (i < 50) && !shown[0]; i++)
    {
      Thread.sleep(50);
      SwingUtilities.invokeAndWait(() -> shown[0] = content.isShowing() &&
        (content.getLocationOnScreen().x >= drawer.getLocationOnScreen().x +
                                            drawer.getWidth() - 10));
    }
    assertTrue(shown[0]);

    SwingUtilities.invokeAndWait(() -> {
      drawer.doClick(0);
      assertFalse(drawer.isOpen());
      assertFalse(content.isShowing());
      frame.dispose();
    });
  }

  /**
   * Job: a drawer turned to the west slides its popup out on its left.
   */
  @Test
  public void westDrawerOpensToTheLeft() throws Exception
  {
    JLabel content = new JLabel("Content");
    Drawer drawer = new Drawer(content);
    JFrame frame = new JFrame();
    SwingUtilities.invokeAndWait(() -> {
      drawer.setText("Open");
      drawer.setOrientation(SwingConstants.WEST);
      frame.getContentPane().setLayout(new FlowLayout(FlowLayout.RIGHT));
      frame.add(drawer);
      frame.setSize(400, 200);
      frame.setVisible(true);
    });
    Thread.sleep(500);
    SwingUtilities.invokeAndWait(() -> drawer.doClick(0));

    boolean[] shown = new boolean[1];
    for (int i = 0; (i < 50) && !shown[0]; i++)
    {
      Thread.sleep(50);
      SwingUtilities.invokeAndWait(() -> shown[0] = content.isShowing() &&
        (content.getLocationOnScreen().x + content.getWidth() <=
         drawer.getLocationOnScreen().x + 10));
    }
    assertTrue(shown[0]);
    SwingUtilities.invokeAndWait(() -> frame.dispose());
  }

  /**
   * Rules: the popup's border leaves open only the side that faces the
   * drawer button, so the content keeps clear of the three drawn lines.
   */
  @Test
  public void popupBorderIsOpenTowardTheButton() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      Drawer drawer = new Drawer(new JLabel("Content"));
      int[] orientations = { SwingConstants.NORTH, SwingConstants.WEST,
                             SwingConstants.SOUTH, SwingConstants.EAST };
      // top, left, bottom, right, with 0 on the side facing the button
      int[][] expected = { { 1, 1, 0, 1 }, { 1, 1, 1, 0 },
                           { 0, 1, 1, 1 }, { 1, 0, 1, 1 } };
      for (int i = 0; i < orientations.length; i++)
      {
        drawer.setOrientation(orientations[i]);
        Insets in = drawer.getEWTDrawerUI().getDrawerBorder(drawer)
                          .getBorderInsets(drawer);
        // one pixel of padding lies inside the drawn lines on every side
        assertArrayEquals(expected[i], new int[] { in.top - 1, in.left - 1,
                                                   in.bottom - 1, in.right - 1 });
      }
    });
  }
}
