package oracle.bali.ewt.scrolling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.ruler.Ruler;

import org.junit.Test;

public class ScrollingTest
{
  /**
   * Job: an EWTScrollPane scrolls its view with its scroll bar, blitting
   * only while the view is opaque.
   */
  @Test
  public void scrollPaneScrollsItsView() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      JPanel view = new JPanel();
      view.setOpaque(true);
      view.setPreferredSize(new Dimension(100, 1000));
      EWTScrollPane pane = new EWTScrollPane(view);
      pane.setPreferredSize(new Dimension(150, 200));
      JFrame frame = new JFrame();
      frame.add(pane);
      frame.pack();
      frame.setVisible(true);

      pane.getVerticalScrollBar().setValue(300);
      JViewport viewport = pane.getViewport();
      assertEquals(new Point(0, 300), viewport.getViewPosition());
      assertEquals(Boolean.TRUE, viewport.getClientProperty("EnableWindowBlit"));

      view.setOpaque(false);
      assertNull(viewport.getClientProperty("EnableWindowBlit"));
      frame.dispose();
    });
  }

  /**
   * Job: the arrows of an ArrowBox scroll a ScrollableComponent that is
   * wider than the box, one unit per press, and not before its start.
   */
  @Test
  public void arrowBoxScrollsItsView() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      ArrowBox box = new ArrowBox(new Ruler());
      JFrame frame = showInFrame(box);

      AbstractButton[] arrows = arrows(box);
      assertTrue(arrows[1].isVisible());

      arrows[1].doClick(0);
      arrows[1].doClick(0);
      assertEquals(new Point(2, 0), box.getViewport().getViewPosition());
      for (int i = 0; i < 3; i++)
        arrows[0].doClick(0);
      assertEquals(new Point(0, 0), box.getViewport().getViewPosition());
      frame.dispose();
    });
  }

  /**
   * Job: an ArrowBox's view and viewport are replaced after a view was
   * shown; the arrows follow the new view.
   */
  @Test
  public void arrowBoxReplacesItsViewAndViewport() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      ArrowBox box = new ArrowBox(new Ruler());
      JFrame frame = showInFrame(box);

      Ruler second = new Ruler();
      box.setViewportView(second);
      box.setViewport(new JViewport());
      frame.validate();
      assertSame(second, box.getViewport().getView());
      // The increment arrow can move the wider new view.
      assertTrue(arrows(box)[1].isEnabled());
      frame.dispose();
    });
  }

  /**
   * Job: an ArrowBox made without a view is shown, and a view is set later.
   */
  @Test
  public void arrowBoxWithoutViewIsShown() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      ArrowBox box = new ArrowBox();
      JFrame frame = new JFrame();
      frame.add(box);
      frame.setSize(300, 100);
      frame.setVisible(true);
      frame.validate();

      Ruler ruler = new Ruler();
      box.setViewportView(ruler);
      frame.validate();
      assertSame(ruler, box.getViewport().getView());
      frame.dispose();
    });
  }

  /**
   * Shows the box, 200 by 40, in a frame of its own.
   */
  private static JFrame showInFrame(ArrowBox box)
  {
    JPanel panel = new JPanel(null);
    panel.add(box);
    box.setBounds(0, 0, 200, 40);
    JFrame frame = new JFrame();
    frame.add(panel);
    frame.setSize(300, 100);
    frame.setVisible(true);
    frame.validate();
    return frame;
  }

  /**
   * The box's arrows: the decrement arrow is added before the increment arrow.
   */
  private static AbstractButton[] arrows(ArrowBox box)
  {
    AbstractButton[] arrows = new AbstractButton[2];
    int n = 0;
    for (Component c : box.getComponents())
      if (c instanceof AbstractButton)
        arrows[n++] = (AbstractButton) c;
    return arrows;
  }
}
