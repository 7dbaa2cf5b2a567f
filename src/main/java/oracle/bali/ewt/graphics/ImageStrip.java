package oracle.bali.ewt.graphics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * An image set cut from one image: a horizontal strip of equally wide
 * images, one for each combination of the state flags in the mask.  The
 * flags of a state, packed down to the bits of the mask, give the index of
 * its image; so a mask of 1 holds two images (normal and flag 1), a mask of
 * 5 holds four (none, 1, 4, 1 and 4).
 */
public class ImageStrip implements ImageSet
{
  /**
   * Creates a strip of the image.
   * @param flagMask the state flags the strip has images for
   */
  public ImageStrip(Image image, int flagMask)
  {
    _image = image;
    _flagMask = flagMask;
    // One image per combination of the masked flags; a mask of 5 has 2 bits, so 4 images.
    _count = 1 << Integer.bitCount(flagMask);
  }

  public int getAvailableImageFlags()
  {
    return _flagMask;
  }

  public Dimension getSize()
  {
    _load();
    // Each image is an equal share of the strip: a strip 64 wide with 4 images gives 16.
    return new Dimension(_width / _count, _height);
  }

  public boolean isTransparent()
  {
    // Worked out once and kept; the image is not expected to change.
    if (_transparent == null)
      _transparent = Boolean.valueOf(
                       new TransparencyTester(_image).isTransparent());

    return _transparent.booleanValue();
  }

  public void paintImage(int flags, Graphics g, int x, int y,
                         ImageObserver observer)
  {
    _load();

    int width = _width / _count;
    // Image n starts at x = n * width in the strip.
    int sx = _getIndex(flags) * width;

    g.drawImage(_image, x, y, x + width, y + _height,
                sx, 0, sx + width, _height, observer);
  }

  // packs the masked flags down to an index of the strip
  private int _getIndex(int flags)
  {
    int index = 0;
    int bit = 0;

    // Each pass takes the lowest remaining bit of the mask; flags outside the mask are ignored.
    // With mask 5 and flags 4: bit 1 is clear, bit 4 is set and becomes index bit 1, so the index
    // is 2.
    for (int mask = _flagMask; mask != 0; mask &= mask - 1)
    {
      if ((flags & Integer.lowestOneBit(mask)) != 0)
        index |= 1 << bit;

      bit++;
    }

    return index;
  }

  private void _load()
  {
    // -1 marks the size as not yet known. A failed load leaves 0, so the load is tried only once.
    if (_width < 0)
    {
      ImageUtils.loadImage(_image);
      _width = Math.max(_image.getWidth(null), 0);
      _height = Math.max(_image.getHeight(null), 0);
    }
  }

  private final Image _image;
  private final int   _flagMask;
  private final int   _count;
  private int         _width = -1;
  private int         _height;
  private Boolean     _transparent;
}
