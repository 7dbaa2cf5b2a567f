package oracle.bali.ewt.graphics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * ImageSet implementation that synthesizes images for various states.
 * NOTE: The constructor only takes one image as input!
 */
public class SynthesizingImageSet implements ImageSet
{

  /**
   * Create a <code>SynthesizingImageSet</code> from a single image.
   * The image is not loaded at construction time.
   * <p>
   * @param image image to use for the "normal" state.
   * @exception IllegalArgumentException if the image specified is null
   */
  public SynthesizingImageSet(Image image)
  {
    // all six state flag bits
    this(image, 63);
  }

  /**
   * Create a <code>SynthesizingImageSet</code> from a single image
   * with a specified set of supported flags.
   * Images for not supported flags will be synthesized.
   * <p>
   * @param image image to use for the "normal" state.
   * @param synthMask bitmask indicating flags to support
   * @exception IllegalArgumentException if the image specified is null
   */
  public SynthesizingImageSet(Image image,
                              int synthMask)
  {
    if (image == null)
    {
      throw new IllegalArgumentException();
    }

    // One slot per combination of the six flag bits, so flags must stay in 0..63 to index
    // directly; slot 0 holds the normal image given here.
    _images = new Image[64];
    _images[0] = image;
    // Transparency is not tested here; the first isTransparent call does it and caches the answer.
    _isTransparent = _COMPUTING_TRANSPARENCY;
    _synthMask = synthMask;
  }

  /**
   * Return a buffered image corresponding the passed in flags.
   * <p>
   * @param flags requested image-state flags.
   * @return buffered image with the specified flags
   */
  private Image _getImage(
    int flags)
  {
    // Results are cached under the exact flags value asked for, so each combination is resolved at
    // most once.
    Image img = _images[flags];

    if (img == null)
    {
      // Bits outside the mask are dropped, e.g. flags 3 with mask 1 become 1, so that request
      // shares the image for state 1.
      int maskedFlags = flags & _synthMask;
      img = _images[maskedFlags];
      
      if (img == null)
      {
        // Only the lowest bit alters the normal image; any other masked combination falls back to
        // the normal image unchanged.
        img = _images[0];
        // the lowest bit requests the disabled state
        if (((maskedFlags & 1) != 0))
        {
          img = ImageUtils.createDisabledImage(img);
        }
      }

      // Cache under the unmasked flags so the next call with the same flags skips the masking and
      // synthesis.
      _images[flags] = img;
    }

    return img;
  }

  /**
   * Ensure that the image used in the <code>ImageSet</code> has been
   * loaded
   */
  private void _loadImageIfNecessary()
  {
    if (!_imageLoaded)
    {
      Image img = _images[0];
      ImageLoader loader = new ImageLoader(img);
      loader.start();
      // The flag is set only when the loader reports success, so a failed load is tried again on
      // the next call.
      _imageLoaded = loader.waitFor();
      // Until the image has loaded through getSize or paintImage, width and height remain zero, so
      // contains answers false everywhere.
      _width = img.getWidth(loader);
      _height = img.getHeight(loader);
    }
  }

  public boolean contains(
    int x,
    int y)
  {
    // Always return false if outside of bounds
    if (x < 0 || y < 0 || x >= _width || y >= _height)
      return false;
      
    // Transparent images are hit-tested per pixel; the mask is built once from the normal image
    // and then reused.
    if (isTransparent())
    {
      if (_hitTester == null)
        _hitTester =  new HitTestMask(_images[0]);
      return _hitTester.contains(x, y);
    }
    else
    {
      return true;
    }
  }

  //////////////////////////////////////////////////////////////
  //                                                          //
  // METHODS FROM IMAGESET INTERFACE                          //
  //                                                          //
  //////////////////////////////////////////////////////////////

  public int getAvailableImageFlags()
  {
    return _synthMask;
  }

  public Dimension getSize()
  {
    _loadImageIfNecessary();

    return new Dimension(_width, _height);
  }

  public boolean isTransparent()
  {
    // The tester is run only on the first call, and may block until the image has been produced.
    if (_isTransparent == _COMPUTING_TRANSPARENCY)
    {
      TransparencyTester tester = new TransparencyTester(_images[0]);
      _isTransparent = tester.isTransparent() ?
        _IS_TRANSPARENT : _IS_NOT_TRANSPARENT;
    }

    // Anything other than the not-transparent state counts as transparent.
    return _isTransparent != _IS_NOT_TRANSPARENT;
  }

  public void paintImage(
    int     flags,
    Graphics g,
    int     x,
    int     y,
    ImageObserver observer)
  {
    _loadImageIfNecessary();

    g.drawImage(_getImage(flags), x, y, observer);
  }

  //////////////////////////////////////////////////////////////
  //                                                          //
  // INSTANCE VARIABLES                                       //
  //                                                          //
  //////////////////////////////////////////////////////////////

  private transient boolean _imageLoaded;
  private transient int _width;
  private transient int _height;

  // an array of images for different states (normal/disabled/etc.)
  private transient Image[] _images;

  // State variable to note transparency.
  private static final int _COMPUTING_TRANSPARENCY = -1;
  private static final int _IS_NOT_TRANSPARENT = 0;
  private static final int _IS_TRANSPARENT = 1;
  private transient int _isTransparent;

  // Hit-testing mask
  private transient HitTestMask _hitTester;
  
  // a bitmask specifying image state flags that we're synthesizing
  // (besides the normal case)
  private int _synthMask;
  

}
