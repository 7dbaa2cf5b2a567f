package oracle.dss.util.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JLabel;

import org.junit.Test;

public class ViewLabelTest
{
  // A caller's plain icon: a grey square.
  static class Square implements Icon
  {
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      g.setColor(Color.GRAY);
      g.fillRect(x, y, 16, 16);
    }
    public int getIconWidth() { return 16; }
    public int getIconHeight() { return 16; }
  }

  private static BufferedImage paint(ViewLabel label)
  {
    label.setSize(200, 30);
    label.setOpaque(true);
    label.setBackground(Color.WHITE);
    label.setForeground(Color.BLACK);
    BufferedImage image = new BufferedImage(200, 30, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    label.paint(g);
    g.dispose();
    return image;
  }

  // Leftmost and rightmost columns where the two pictures differ, or where the first one is black.
  private static int[] columns(BufferedImage a, BufferedImage b)
  {
    int[] range = {Integer.MAX_VALUE, -1};
    for (int x = 0; x < a.getWidth(); x++)
      for (int y = 0; y < a.getHeight(); y++)
        if (b == null ? a.getRGB(x, y) == Color.BLACK.getRGB() : a.getRGB(x, y) != b.getRGB(x, y))
        {
          range[0] = Math.min(range[0], x);
          range[1] = Math.max(range[1], x);
        }
    return range;
  }

  /**
   * The underline lies under the text, beside the icon; a label with an icon and no text has no
   * text to adorn and paints as it would without the adornment.
   */
  @Test
  public void adornsTheTextBesideTheIcon()
  {
    BufferedImage plain = paint(new ViewLabel("Sales", new Square(), JLabel.LEFT));
    ViewLabel label = new ViewLabel("Sales", new Square(), JLabel.LEFT);
    label.setUnderline(true);
    int[] text = columns(plain, null);
    int[] line = columns(paint(label), plain);
    assertTrue(text[0] > 16);
    assertTrue(Math.abs(line[0] - text[0]) <= 2);
    assertTrue(Math.abs(line[1] - text[1]) <= 2);

    ViewLabel iconOnly = new ViewLabel(new Square());
    iconOnly.setStrikeThrough(true);
    assertEquals(-1, columns(paint(iconOnly), paint(new ViewLabel(new Square())))[1]);
  }
}
