/*
 * Checks that GrayPane and TitledPane place their content inside their borders, by reading child
 * bounds after layout and pixels from a painted image. The shared helpers make a white content
 * panel and paint a component at its preferred size. The title pane's top border line is found by
 * scanning pixels, not by assuming its offset.
 */
package oracle.bali.ewt.border;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import org.junit.Test;

public class PaneTest
{
  /**
   * White, fixed-size content lets its pixels be told apart from the border and the background.
   */
  private static JPanel _content(int w, int h)
  {
    JPanel content = new JPanel();
    content.setBackground(Color.white);
    content.setPreferredSize(new Dimension(w, h));
    return content;
  }

  /**
   * Sizes the component to its preferred size and lays it out before painting, so child bounds and
   * pixels can both be checked.
   */
  private static BufferedImage _paint(javax.swing.JComponent c)
  {
    c.setSize(c.getPreferredSize());
    c.doLayout();
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(),
                                            BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    c.paint(g);
    g.dispose();
    return image;
  }

  /** Job: a GrayPane lays out its content inside its look-and-feel border. */
  @Test
  public void grayPaneHoldsContentInsideItsBorder()
  {
    // The gray pane takes its border and background from these look-and-feel keys; the finally
    // clears them so later tests see the defaults.
    UIManager.put("EWTGrayPane.border", UIBorderFactory.getLoweredBevelBorder());
    UIManager.put("EWTGrayPane.background", new ColorUIResource(Color.gray));
    try
    {
      JPanel content = _content(80, 40);
      GrayPane pane = new GrayPane(content);
      Insets insets = pane.getInsets();
      assertTrue(insets.top > 0 && insets.left > 0);
      // The preferred size is the content's plus the border insets; for example, the width is 80 +
      // left + right.
      assertEquals(new Dimension(80 + insets.left + insets.right,
                                 40 + insets.top + insets.bottom),
                   pane.getPreferredSize());

      BufferedImage image = _paint(pane);
      assertEquals(new Rectangle(insets.left, insets.top, 80, 40),
                   content.getBounds());
      assertEquals(Color.white.getRGB(), image.getRGB(insets.left, insets.top));
      // The corner pixel is neither the content's white nor the plain gray background, so the
      // border is painted there.
      assertNotEquals(Color.white.getRGB(), image.getRGB(0, 0));
      assertNotEquals(Color.gray.getRGB(), image.getRGB(0, 0));

      // A later component replaces the content
      JPanel other = _content(10, 10);
      // A second child replaces the first, so the pane keeps one component.
      pane.add(other);
      assertEquals(1, pane.getComponentCount());
      assertEquals(other, pane.getContent());
    }
    finally
    {
      UIManager.put("EWTGrayPane.border", null);
      UIManager.put("EWTGrayPane.background", null);
    }
  }

  /**
   * Job: a TitledPane puts its title on the top line of its border, leaves
   * a gap in the line around the title, and lays out its content below the
   * title, inside the border.
   */
  @Test
  public void titledPaneHoldsContentBelowTitleInsideBorder()
  {
    JLabel title = new JLabel("Options");
    JPanel content = _content(120, 50);
    TitledPane pane = new TitledPane(title, content);
    pane.setOpaque(true);
    pane.setBackground(Color.lightGray);

    BufferedImage image = _paint(pane);
    Insets insets = pane.getInsets();
    Rectangle t = title.getBounds();
    Rectangle c = content.getBounds();

    // The title sits at x 15 on the top edge, at its preferred size.
    assertEquals(new Rectangle(15, 0, title.getPreferredSize().width,
                               title.getPreferredSize().height), t);
    // The content starts directly under the title row.
    assertEquals(t.height, c.y);
    assertTrue(c.y >= insets.top);
    assertEquals(insets.left, c.x);
    assertEquals(pane.getWidth() - insets.right, c.x + c.width);
    assertEquals(pane.getHeight() - insets.bottom, c.y + c.height);

    // The top line of the border is painted, but not next to the title
    int bg = Color.lightGray.getRGB();
    // A column 10 pixels from the right edge is well clear of the title; the scan moves down it to
    // the first non-background pixel, which is the border's top line.
    int x = pane.getWidth() - 10;
    int lineY = 0;
    while (image.getRGB(x, lineY) == bg)
      lineY++;
    // The line lies inside the title's height, so it runs through the title row.
    assertTrue(lineY > 0 && lineY < t.height);
    // Three pixels left of the title, the same line shows background: the gap left around the
    // title.
    assertEquals(bg, image.getRGB(t.x - 3, lineY));
    assertEquals(Color.white.getRGB(), image.getRGB(c.x, c.y));
  }
}
