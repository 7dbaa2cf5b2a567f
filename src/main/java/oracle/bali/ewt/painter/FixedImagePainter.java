package oracle.bali.ewt.painter;

import java.awt.Image;

import oracle.bali.ewt.graphics.SynthesizingImageSet;

/**
 * Paints one fixed image, with the state images it synthesizes from it.
 */
public class FixedImagePainter extends ImageSetPainter
{
  /**
   * Creates a painter of the image.
   * @param synthMask the paint state bits to synthesize images for; 0
   *   always paints the image as given
   */
  public FixedImagePainter(Image image, int synthMask)
  {
    // The set builds the state images from this one image; synthMask decides which states it
    // covers.
    super(new SynthesizingImageSet(image, synthMask));
  }
}
