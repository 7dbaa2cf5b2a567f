/*
 * Paints one of two images chosen by a Boolean in the paint data. Each setter wraps its image in a
 * SynthesizingImageSet, which paint draws for the current paint state. The size methods measure
 * the raw images after loading them.
 */
package oracle.bali.ewt.grid;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import oracle.bali.ewt.graphics.ImageSet;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.graphics.SynthesizingImageSet;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;

public class TwoImagePainter extends AbstractPainter {

  public TwoImagePainter(Image trueImage,
                         Image falseImage) {
    setTrueImage(trueImage);
    setFalseImage(falseImage);
  }

  public Image getFalseImage() {
    return (_falseImage);
  }

  /**
   * Returns the larger width and the larger height of the two images, so either image fits.
   * Example: a 16x12 false image and a 10x20 true image give 16x20. Each _getSize call returns a
   * new Dimension, so changing sizeTrue alters nothing shared.
   */
  public Dimension getMinimumSize(PaintContext context) {
     Dimension sizeFalse = _getSize(context, getFalseImage());
     Dimension sizeTrue = _getSize(context, getTrueImage());

     if (sizeFalse.width > sizeTrue.width)
       sizeTrue.width = sizeFalse.width;

     if (sizeFalse.height > sizeTrue.height)
       sizeTrue.height = sizeFalse.height;

     return (sizeTrue);
  }

  public int getRepaintFlags(PaintContext context) {
    return (0);
  }

  /**
   * Clamps the minimum size to the space given: a 16x20 minimum in a 14x30 area gives 14x20.
   */
  public Dimension getSize(PaintContext context, int width, int height) {
    Dimension size = getMinimumSize(context);

    if (size.width > width)
      size.width = width;

    if (size.height > height )
      size.height = height;

    return (size);
  }

  public Image getTrueImage() {
    return (_trueImage);
  }

  public void paint(PaintContext context, Graphics g, int x, int y,
                    int width, int height) {

    ImageSet imageSet = _getImageSet(context);

    if (imageSet != null) {
      // Only the low six bits of the paint state reach the image set; nothing is drawn when the
      // chosen image was never set.
      imageSet.paintImage(context.getPaintState() & 0x3f,
                          g, x, y, context.getImageObserver());
    }
  }

  public void setFalseImage(Image image) {
    _falseImage = image;
    // The image set is rebuilt on each call so it always matches the image; null clears both.
    _falseImageSet = (_falseImage == null ? null :
                      new SynthesizingImageSet(_falseImage, 1));
  }

  public void setTrueImage(Image image) {
    _trueImage = image;
    _trueImageSet = (_trueImage == null ? null :
                     new SynthesizingImageSet(_trueImage, 1));
  }


  ////////  private methods

  private ImageSet _getImageSet(PaintContext context) {
    // The paint data must be a Boolean or null, or the cast throws ClassCastException; null
    // selects the false image.
    Boolean data = (Boolean) context.getPaintData(getDataKey());
    ImageSet imageSet;

    if (Boolean.TRUE.equals(data)) {
      imageSet = _trueImageSet;
    } else {
      imageSet = _falseImageSet;
    }

    return (imageSet);
  }

  // Loads the image then returns a dimension that fits it correctly
  private Dimension _getSize(PaintContext context, Image image) {
    int width = 0;
    int height = 0;

    // A missing image, or one that ImageUtils.loadImage does not report as loaded, measures 0x0.
    if (image != null) {
      if (ImageUtils.loadImage(image)) {
        ImageObserver observer = context.getImageObserver();
        width = image.getWidth(observer);
        height = image.getHeight(observer);
      }
    }

    return (new Dimension(width, height));
  }

  private Image _trueImage;
  private Image _falseImage;
  private ImageSet _trueImageSet;
  private ImageSet _falseImageSet;
}
