package oracle.bali.ewt.imageCanvas;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import oracle.bali.ewt.LWComponent;

/**
 * A lightweight component that paints an image inside its border; its
 * preferred size is the size of the image plus the border.
 */
public class ImageCanvas extends LWComponent
{
  /**
   * Creates an ImageCanvas without an image.
   */
  public ImageCanvas()
  {
    this(null);
  }

  /**
   * Creates an ImageCanvas that paints the given image.
   */
  public ImageCanvas(Image image)
  {
    _image = image;
  }

  /**
   * Sets the image to paint.
   */
  public void setImage(Image image)
  {
    _image = image;
    // The preferred size follows the image, so a new image needs a new layout as well as a
    // repaint.
    revalidate();
    repaint();
  }

  public Dimension getPreferredSize()
  {
    // A size set explicitly wins over the size of the image.
    if (isPreferredSizeSet())
      return super.getPreferredSize();

    Insets insets = getInsets();
    Dimension size = new Dimension(insets.left + insets.right,
                                   insets.top + insets.bottom);
    if (_image != null)
    {
      // Image width and height are -1 while not yet known; clamping to 0 keeps the size from
      // dropping below the border.
      size.width  += Math.max(0, _image.getWidth(this));
      size.height += Math.max(0, _image.getHeight(this));
    }
    return size;
  }

  /**
   * Paints the image at the top left corner inside the border.
   */
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (_image != null)
    {
      Insets insets = getInsets();
      g.drawImage(_image, insets.left, insets.top, this);
    }
  }

  private Image _image;
}
