package oracle.bali.ewt.statusBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class StatusBarTest
{
  /**
   * Job: a status bar shows its text and its items side by side; the
   * expandable text takes the spare width and the last item ends at the
   * right edge.
   */
  @Test
  public void statusBarShowsTextAndItems() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      StatusBar bar = new StatusBar();
      JLabel text = bar.add("Ready");
      bar.setExpandable(text, true);
      JLabel item = bar.add("Item");
      JFrame frame = new JFrame();
      frame.add(bar, BorderLayout.SOUTH);
      frame.setSize(400, 200);
      frame.setVisible(true);
      // Lays out the bar now, so sizes and positions can be read within the same event.
      frame.validate();

      Insets insets = bar.getInsets();
      assertTrue(text.isShowing() && item.isShowing());
      assertEquals("Ready", text.getText());
      assertEquals(insets.left, text.getX());
      // The expandable text takes the spare width of the 400-pixel frame, well over 100 pixels
      // beyond its minimum.
      assertTrue(text.getWidth() > text.getMinimumSize().width + 100);
      assertTrue(text.getX() + text.getWidth() < item.getX());
      // The last item ends exactly at the bar's inner right edge.
      assertEquals(bar.getWidth() - insets.right, item.getX() + item.getWidth());
      frame.dispose();
    });
  }
}
