package oracle.bali.ewt.elaf.windows;

import java.awt.Image;
import java.awt.image.ImageFilter;

import javax.swing.UIDefaults;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * Common routines of the Windows look: the images under icons/ beside
 * this class, plain or colorized to the Windows system colors.
 */
public class WindowsUIUtils
{
  private WindowsUIUtils()
  {
  }

  /**
   * Returns the image of the name under icons/, or null if there is none.
   */
  public static Image getImage(String resourceName)
  {
    // The path is resolved against this class, so the name is relative to its package.
    return ImageUtils.getImageResource(WindowsUIUtils.class,
                                       "icons/" + resourceName);
  }

  /**
   * UIDefaults instantiator of the image whose name is the argument.
   */
  public static Object imageInst(UIDefaults defaults, Object key, String name)
  {
    // The defaults and the key play no part; the name alone picks the image.
    return getImage(name);
  }

  /**
   * UIDefaults instantiator of the image whose name is the argument,
   * colorized by the "EWTColorizingFilter" of the defaults, and loaded so
   * that its size is known.
   */
  public static Object cImageInst(UIDefaults defaults, Object key, String name)
  {
    Image image = ImageUtils.createFilteredImage(
             getImage(name), (ImageFilter)defaults.get("EWTColorizingFilter"));
    // Waits for loading so that callers can read the width and height at once.
    ImageUtils.loadImage(image);
    return image;
  }
}
