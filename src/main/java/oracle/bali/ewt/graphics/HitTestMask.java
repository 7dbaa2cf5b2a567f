package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.image.PixelGrabber;

/**
 * Tells the opaque pixels of an image from its transparent ones, for hit
 * testing.
 */
public class HitTestMask
{
  /**
   * Creates the mask of the image, which must have loaded.
   */
  public HitTestMask(Image image)
  {
    // true asks for the default ARGB model, so the pixels arrive as an int array; -1 takes the
    // full width and height.
    PixelGrabber grabber = new PixelGrabber(image, 0, 0, -1, -1, true);

    try
    {
      grabber.grabPixels();
    }
    catch (InterruptedException e)
    {
      // Keeps the interrupt flag set; the mask then holds whatever was grabbed, which may be
      // nothing.
      Thread.currentThread().interrupt();
    }

    // The size is -1 while unknown; clamped to 0, every point misses.
    _width = Math.max(grabber.getWidth(), 0);
    _height = Math.max(grabber.getHeight(), 0);
    Object pixels = grabber.getPixels();
    _pixels = (pixels instanceof int[]) ? (int[])pixels : new int[0];
  }

  /**
   * Returns whether the pixel at (x, y) is not fully transparent.
   */
  public boolean contains(int x, int y)
  {
    // Empty or partial pixel data counts as a miss rather than causing an index error.
    if ((x < 0) || (y < 0) || (x >= _width) || (y >= _height) ||
        (_pixels.length < _width * _height))
      return false;

    // The alpha is the top byte; the unsigned shift keeps it in 0 to 255.
    return (_pixels[y * _width + x] >>> 24) != 0;
  }

  private final int   _width;
  private final int   _height;
  private final int[] _pixels;
}
