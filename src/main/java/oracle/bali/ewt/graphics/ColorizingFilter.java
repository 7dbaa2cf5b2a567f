package oracle.bali.ewt.graphics;

import java.awt.image.RGBImageFilter;

/**
 * This implementation of an RGBImageFilter substitutes color values with
 * colors allocated from a set of colors.
 * @see RGBImageFilter
 */
public class ColorizingFilter extends RGBImageFilter
{
  /** Create a new RGBImageFilter that colorizes a transparent image.
   * @param mappingTable Table of RGB values.
   */
  public ColorizingFilter(int[] mappingTable)
  {
    // The array is stored as given and not copied, so later changes by the caller affect
    // filtering.
    _mappingTable = mappingTable;
    // The filter depends only on the pixel value and not on its position, so filtering the palette
    // of an IndexColorModel alone is valid.
    canFilterIndexColorModel = true;
  }

  /**
   * Substitute a color into the current color model. The alpha of the
   * original pixel is kept and the RGB value is looked up in the mapping
   * table using the pixel's lowest byte.
   * @param x The pixel's x-coordinate
   * @param y The pixel's y-coordinate
   * @param argb The color to use
   * @see RGBImageFilter#filterRGB
   */
  public int filterRGB(int x, int y, int argb)
  {
    // Only the lowest (blue) byte is used as the index, so the table needs 256 entries to cover
    // every input. Alpha is kept, and any alpha bits present in the table entry are ORed in as
    // well.
    return (argb & 0xFF000000) | _mappingTable[(argb & 0x000000FF)];
  }

  /**
   * Table of RGB values indexed by the lowest byte of a pixel.
   */
  private int[] _mappingTable = null;
}
