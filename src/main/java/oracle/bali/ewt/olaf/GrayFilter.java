package oracle.bali.ewt.olaf;

import java.awt.image.RGBImageFilter;

/**
 ** Filter used to convert an icon to gray scale, either in the lighter
 ** or the darker half of the gray range.
 **/
class GrayFilter extends RGBImageFilter {
  // The isLighter parameter tells if the image needs to be lightened (true)
  // or darkened (false). This is used in constructing icons of different
  // states.
  private boolean _isLighter;

  /**
   ** Constructor. isLighter = true if the image needs to be lightened or
   ** false if the image needs to be darkened.
  **/
  public GrayFilter(boolean isLighter) {
    // The filter works per pixel value only, so it can be applied to an IndexColorModel palette.
    canFilterIndexColorModel = true;
    _isLighter = isLighter;
  }

  /**
   ** Filter logic.
  **/
  public int filterRGB(int x, int y, int rgb) {
    // convert to gray scale weighted average per color, halved,
    // then lighten depending on boolean
    // top byte of rgb should be preserved (alpha level)
    int retval = 0xff000000 & rgb;

    // Weights are about 1/4 red, 1/2 green and 1/4 blue, then halved, so gray stays in 0 to 127;
    // lightening moves it to 128 to 255.
    int gray = (((rgb & 0x00ff0000) >> 18) +
                ((rgb & 0x0000ff00) >> 9) +
                ((rgb & 0x000000ff) >> 2)) >> 1;
    if (_isLighter)
      gray += 0x80;
    // Multiplying by 0x010101 copies the gray level into all three channels.
    retval |= (gray * 0x010101);
    return retval;
  }
}
