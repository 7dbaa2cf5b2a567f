package oracle.bali.ewt.elaf.basic;

import java.awt.image.RGBImageFilter;

/**
 * An image filter that paints every pixel of an image white, keeping its
 * transparency; used to draw the black arrow images white on a dark
 * background.
 */
public class WhiteFilter extends RGBImageFilter
{
  /**
   * Creates the filter.
   */
  public WhiteFilter()
  {
    // The result depends on the pixel value only, so a palette can be
    // filtered in place of the pixels.
    canFilterIndexColorModel = true;
  }

  /**
   * Returns white with the alpha of the pixel.
   */
  public int filterRGB(int x, int y, int rgb)
  {
    // Keeps the alpha byte and sets every colour bit, so 0x80123456 becomes 0x80ffffff, a
    // half-transparent white.
    return (rgb & 0xff000000) | 0x00ffffff;
  }
}
