package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * Loads an image and lets the caller wait until it has loaded.
 */
public class ImageLoader implements ImageObserver
{
  /**
   * Creates a loader of the image.
   */
  public ImageLoader(Image image)
  {
    _image = image;
  }

  /**
   * Starts loading the image.
   */
  public synchronized void start()
  {
    // prepareImage returns true when the image is already complete, and then no imageUpdate may
    // follow, so the loader is marked done here. Sizes of -1 ask for the image unscaled.
    if (Toolkit.getDefaultToolkit().prepareImage(_image, -1, -1, this))
      _done = _loaded = true;
  }

  /**
   * Waits until the image has loaded or failed.
   * @return true when the image has loaded
   */
  public synchronized boolean waitFor()
  {
    // Loops because wait can return without a notify.
    while (!_done)
    {
      try
      {
        wait();
      }
      catch (InterruptedException e)
      {
        // Keeps the interrupt for the caller and reports the image as not loaded.
        Thread.currentThread().interrupt();
        return false;
      }
    }

    return _loaded;
  }

  public synchronized boolean imageUpdate(Image img, int flags,
                                          int x, int y, int width, int height)
  {
    // A full frame of an animated image counts as loaded.
    if ((flags & (ALLBITS | FRAMEBITS)) != 0)
    {
      _done = _loaded = true;
    }
    else if ((flags & (ERROR | ABORT)) != 0)
    {
      _done = true;
    }

    if (_done)
      notifyAll();

    // Returning false tells the toolkit that no more updates are wanted.
    return !_done;
  }

  private final Image _image;
  private boolean _done;
  private boolean _loaded;
}
