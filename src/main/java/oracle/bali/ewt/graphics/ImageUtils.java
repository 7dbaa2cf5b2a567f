package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.net.URL;

import javax.swing.GrayFilter;
import javax.swing.ImageIcon;

/**
 * Utilities to load and derive images.
 */
public class ImageUtils
{
  /**
   * Only static methods; no instances.
   */
  private ImageUtils()
  {
  }

  /**
   * Returns a grayed, lighter version of the image for the disabled state.
   */
  public static Image createDisabledImage(Image image)
  {
    return GrayFilter.createDisabledImage(image);
  }

  /**
   * Returns the image passed through the filter.
   */
  public static Image createFilteredImage(Image image, ImageFilter filter)
  {
    // The filtered image is produced by the toolkit when it is first drawn or loaded.
    return Toolkit.getDefaultToolkit().createImage(
             new FilteredImageSource(image.getSource(), filter));
  }

  /**
   * Loads the image and waits until it has loaded.
   * @return true when the image has loaded, false when it failed to
   */
  public static boolean loadImage(Image image)
  {
    // Blocks the calling thread until the image has loaded or failed.
    ImageLoader loader = new ImageLoader(image);
    loader.start();
    return loader.waitFor();
  }

  /**
   * Loads the image resource at the name relative to the class, and waits
   * until it has loaded.
   * @return the image, or null when there is no such resource
   */
  public static Image getImageResource(Class<?> cls, String name)
  {
    URL url = cls.getResource(name);
    // ImageIcon loads the image before it returns.
    return (url == null) ? null : new ImageIcon(url).getImage();
  }
}
