package oracle.bali.ewt.graphics;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ImageStripTest
{
  /**
   * A strip holds one image per combination of its mask's flags, and the
   * flags of a state, packed to the mask's bits, pick the image.
   */
  @Test
  public void testFlagsPickTheImage()
  {
    int[] colors = { 0xff000001, 0xff000002, 0xff000003, 0xff000004 };
    BufferedImage strip = new BufferedImage(12, 2, BufferedImage.TYPE_INT_ARGB);
    for (int i = 0; i < 4; i++)
      for (int x = 0; x < 3; x++)
        for (int y = 0; y < 2; y++)
          strip.setRGB(i * 3 + x, y, colors[i]);

    ImageStrip set = new ImageStrip(strip, 5);
    assertEquals(new Dimension(3, 2), set.getSize());

    int[] flags = { 0, 1, 4, 5, 2, 7 };
    int[] cells = { 0, 1, 2, 3, 0, 3 };
    for (int i = 0; i < flags.length; i++)
    {
      BufferedImage out = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = out.createGraphics();
      set.paintImage(flags[i], g, 0, 0, null);
      g.dispose();
      assertEquals("flags " + flags[i], colors[cells[i]], out.getRGB(2, 1));
    }
  }

  /**
   * Rules: the NTSC luminance weighs red, green and blue by .299, .587 and
   * .114, so white is 255 and pure blue 29.07.
   */
  @Test
  public void testNTSCLuminanceUsesTheStandardWeights()
  {
    assertEquals(255.0, ColorUtils.getNTSCLuminance(Color.white), 1e-9);
    assertEquals(29.07, ColorUtils.getNTSCLuminance(Color.blue), 1e-9);
  }
}
