package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.graphics.ImageSet;

/**
 * Paints the image of an <code>ImageSet</code> that matches the paint state.
 * The set is fixed, or read from the UIDefaults under a key, or taken from
 * the paint data under <code>PaintContext.IMAGESET_KEY</code>.
 */
public class ImageSetPainter extends AbstractPainter
{
  /**
   * Creates a painter of the image set in the paint data.
   */
  public ImageSetPainter()
  {
    // The cast picks the String constructor, since a bare null would also match the ImageSet one.
    this((String)null);
  }

  /**
   * Creates a painter of the image set stored in the UIDefaults under the
   * key.
   */
  public ImageSetPainter(String uiKey)
  {
    _uiKey = uiKey;
  }

  /**
   * Creates a painter of the image set.
   */
  public ImageSetPainter(ImageSet imageSet)
  {
    _imageSet = imageSet;
  }

  /**
   * Returns the state that picks the image of the set.
   */
  protected int getPaintState(PaintContext context)
  {
    // Subclasses override this to paint the image of a state other than the context's.
    return context.getPaintState();
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    ImageSet set = _getImageSet(context);
    return (set == null) ? new Dimension(0, 0) : set.getSize();
  }

  /**
   * The image takes its own size, so that alignment can place it.
   */
  public Dimension getSize(PaintContext context, int width, int height)
  {
    return getPreferredSize(context);
  }

  public int getRepaintFlags(PaintContext context)
  {
    // Any change of the state bits can pick another image of the set.
    return 0x7f | STATE_SELECTED_CHANGED;
  }

  public boolean isTransparent(PaintContext context)
  {
    ImageSet set = _getImageSet(context);
    // With no set nothing is painted, so the area counts as transparent.
    return (set == null) || set.isTransparent();
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    ImageSet set = _getImageSet(context);

    if (set == null)
      return;

    Dimension size = set.getSize();
    // The same placement as IconPainter: (area - image size) times the interior alignment.
    x += (int)((width - size.width) * context.getInteriorAlignmentX());
    y += (int)((height - size.height) * context.getInteriorAlignmentY());
    set.paintImage(getPaintState(context), g, x, y,
                   context.getImageObserver());
  }

  // Returns the image set to paint, or null
  private ImageSet _getImageSet(PaintContext context)
  {
    // Lookup order: the fixed set, then the UIDefaults key, then the paint data.
    if (_imageSet != null)
      return _imageSet;

    Object set = (_uiKey != null)
                   ? context.getPaintUIDefaults().get(_uiKey)
                   : context.getPaintData(PaintContext.IMAGESET_KEY);

    // A value that is not an ImageSet counts as no set.
    return (set instanceof ImageSet) ? (ImageSet)set : null;
  }

  private ImageSet _imageSet;
  private String   _uiKey;
}
