package oracle.bali.ewt.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RulerTest
{
  /**
   * Any pixel whose RGB differs from white counts as ink.
   */
  private static final int _WHITE = Color.white.getRGB();

  /**
   * Job: a ruler scrolled to a position paints the ticks of its style and
   * the numbers of its increment for the range it shows.
   */
  @Test
  public void rulerPaintsTicksAndNumbers() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      Font font = new Font(Font.DIALOG, Font.PLAIN, 11);
      Ruler ruler = new Ruler();
      ruler.setFont(font);
      ruler.setForeground(Color.black);
      ruler.setBackground(Color.white);
      // The viewport and both images take the ruler's preferred height, so the tick fractions
      // below are fractions of that height.
      int height = ruler.getPreferredSize().height;

      JViewport viewport = new JViewport();
      viewport.setView(ruler);
      viewport.setPreferredSize(new Dimension(200, height));
      JFrame frame = new JFrame();
      frame.add(viewport);
      frame.pack();
      frame.setVisible(true);

      // Inches: 80 pixels per inch, so the view starts at inch 2.
      ruler.setScrollPosition(160);
      // Every tick is numbered inch times ten, so the inch at the left edge of the view reads
      // "20".
      ruler.setNumberIncrement(10);

      BufferedImage image = new BufferedImage(200, height,
                                              BufferedImage.TYPE_INT_RGB);
      Graphics g = image.getGraphics();
      viewport.paint(g);
      g.dispose();
      frame.dispose();

      // The inch tick is 80% of the height, the 1/16 inch tick at 5
      // pixels is 20%.
      int bottom = height - 1;
      // At x = 0 (inch 2) a pixel 70% up is inked, inside the 80% inch tick. At x = 5 only the
      // bottom rows are inked, since 30% is above the 20% tick. At x = 3 there is no tick at all.
      assertTrue(image.getRGB(0, bottom - height * 7 / 10) != _WHITE);
      assertTrue(image.getRGB(5, bottom - 1) != _WHITE);
      assertEquals(_WHITE, image.getRGB(5, bottom - height * 3 / 10));
      assertEquals(_WHITE, image.getRGB(3, bottom - 1));

      // The number of the inch, times the increment, is drawn beside it.
      BufferedImage expected = new BufferedImage(200, height,
                                                 BufferedImage.TYPE_INT_RGB);
      g = expected.getGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, 200, height);
      g.setColor(Color.black);
      g.setFont(font);
      FontMetrics fm = g.getFontMetrics();
      int baseline = fm.getAscent() + fm.getLeading();
      g.drawString("20", 2, baseline);
      g.dispose();
      // Columns start at 1 and stop above the baseline, so the tick at x = 0 stays out of the
      // glyph comparison.
      for (int x = 1; x < 2 + fm.stringWidth("20"); x++)
        for (int y = 0; y < baseline; y++)
          assertEquals("pixel " + x + "," + y,
                       expected.getRGB(x, y) == _WHITE,
                       image.getRGB(x, y) == _WHITE);
    });
  }
}
