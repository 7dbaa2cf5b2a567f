package oracle.bali.ewt.scrolling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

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
}
