package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.image.CropImageFilter;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Cuts icons out of one image: a horizontal strip of equally wide icons.
 */
public class IconStrip
{
  /**
   * Creates a strip of icons of the given width.
   */
  public IconStrip(Image image, int iconWidth)
  {
    this(image, iconWidth, false);
  }

  /**
   * Creates a strip of icons of the given width.
   * @param disabled true for the grayed, disabled look of the icons
   */
  public IconStrip(Image image, int iconWidth, boolean disabled)
  {
    // Waits for the image, so that getHeight below gives its real height and not -1.
    ImageUtils.loadImage(image);

    _image = disabled ? ImageUtils.createDisabledImage(image) : image;
    _iconWidth = iconWidth;
    // Clamped to 0 for an image whose height is still unknown after a failed load.
    _height = Math.max(image.getHeight(null), 0);
  }

  /**
   * Returns the icon at the index of the strip.
   */
  public Icon getIcon(int index)
  {
    // Icon n is cut from x = n * width; with a width of 16, icon 2 covers x 32 to 47.
    return new ImageIcon(ImageUtils.createFilteredImage(
             _image,
             new CropImageFilter(index * _iconWidth, 0, _iconWidth, _height)));
  }

  private final Image _image;
  private final int   _iconWidth;
  private final int   _height;
}
