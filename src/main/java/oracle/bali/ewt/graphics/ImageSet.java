package oracle.bali.ewt.graphics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

/**
 * A set of images of one size, one for each combination of state flags
 * (the paint state bits of a PaintContext).
 */
public interface ImageSet
{
  /**
   * Returns the mask of the state flags the set has distinct images for.
   */
  public int getAvailableImageFlags();

  /**
   * Returns the size of the images.
   */
  public Dimension getSize();

  /**
   * Returns whether the images have transparent pixels.
   */
  public boolean isTransparent();

  /**
   * Paints the image for the state flags at (x, y).
   */
  public void paintImage(int flags, Graphics g, int x, int y,
                         ImageObserver observer);
}
