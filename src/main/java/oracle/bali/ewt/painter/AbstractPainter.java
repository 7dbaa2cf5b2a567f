package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Common painter implementation, providing base functionality to paint
 * contents of an area and in addition functionality for the painter
 * to describe its size and support mouse interaction. A subclass
 * can override the default implement of any method which default
 * is less than correct for all instances of the class. Painters have
 * to be designed very carefully to function correctly, so
 * designers of subclasses should be careful when overriding
 * anything other than the paint method.
 */
public abstract class AbstractPainter implements Painter
{
  /**
   * <b>Implement Painter.contains</b><br>
   * Default implementation calls 
   * <code>
   * getPainterAt(context, width, height, x, y, null) != null
   * </code>.
   * This fits painters with no children.
   */
  public final boolean contains(PaintContext context,
                                int          x,
                                int          y,
                                int          width,
                                int          height)
  {
    // Final, so subclasses change hit testing only by overriding getPainterAt; passing null means
    // no recent painter hint.
    return (getPainterAt(context, width, height, x, y, null) != null);
  }

  /**
   * Return data from the context using key returned from getDataKey.
   */
  protected Object getData(PaintContext context)
  {
    // With the default null key, every painter that does not override getDataKey reads and writes
    // the same slot.
    return context.getPaintData(getDataKey());
  }

  /**
   * Return key used to store data in the paint context. Default
   * implementation returns null. If a subclass uses data, 
   * it must override this method so other painters don't interact
   * with the data.
   */
  protected Object getDataKey()
  {
    // Subclasses that store data need a unique key, or painters sharing one context overwrite each
    // other's data.
    return null;
  }

  /**
   * <b>Implement Painter.getInvalidateFlags</b><br>
   * Default implementation returns 0. This fits painters which have
   * all of their state within the paint context or which was built by
   * a user to have all its state set at construction time.
   */
  public int getInvalidateFlags(PaintContext context)
  {
    // 0 means no state change invalidates the layout.
    return 0;
  }

  /**
   * <b>Implement Painter.getMaximumSize</b><br>
   * Default implementation returns
   * <code>
   * new Dimension(32767, 32767).
   * </code>
   */
  public Dimension getMaximumSize(PaintContext context)
  {
    // 32767 is Short.MAX_VALUE, used here as an effectively unbounded size.
    return new Dimension(32767, 32767);
  }

  /**
   * <b>Implement Painter.getMinimumSize</b><br>
   * This method is abstract to ensure that it is always implemented.
   */
  public abstract Dimension getMinimumSize(PaintContext context);

  /**
   * <b>Implement Painter.getPainterAt</b><br>
   * Default implementation returns <code>this</code> if the coordinates
   * are within the bounds returned by getSize. Painters which support
   * mouse interactions should override this implementation and check
   * their children to get a specific painter. 
   */
  public Painter getPainterAt(
    PaintContext context,
    int width, int height,
    int x, int y,
    Painter recentSpecific)
  {
    boolean choose;
    // Points outside the given area miss before getSize is called, so negative or out-of-range
    // coordinates never count as hits.
    if ((x < 0) || (y < 0) || (x >= width) || (y >= height))
    {
      choose = false;
    }
    else
    {
      Dimension size = getSize(context, width, height);
      // A painter reporting a size smaller than the area is hit only in its top-left region of
      // that size.
      choose = ((x < size.width) && (y < size.height));
    }
    return choose ? this : null;
  }

  /**
   * <b>Implement Painter.getPreferredSize</b><br>
   * Default implementation returns
   * <code>
   * getMinimumSize(context)
   * </code>
   * which makes a simple painter like a label easy to write.
   */
  public Dimension getPreferredSize(PaintContext context)
  {
    // Subclasses overriding getMinimumSize get the same value as their preferred size unless they
    // override this too.
    return getMinimumSize(context);
  }

  /**
   * <b>Implement Painter.getRepaintFlags</b><br>
   * The default implementation returns 0. This value fits a painter
   * which has all of its state within the paint context or which 
   * was built by a user to have all its state set at construction 
   * time.
   */
  public int getRepaintFlags(PaintContext context)
  {
    return 0;
  }

  /**
   * <b>Implement Painter.getSize</b><br>
   * Default implementation fills the whole area and returns the
   * given width and height.
   */
  public Dimension getSize(PaintContext context, int width, int height)
  {
   // Painters that report a smaller size here narrow both hit testing and alignment in
   // AlignmentPainter.
   return new Dimension(width, height);
  }

    
  /**
   * <b>Implement Painter.isTransparent</b><br>
   * The default implementation assumes false. If a painter can be
   * transparent at times and opaque at other times its subclass  
   * should implement the method to compare the interior size with
   * the exterior size (like AlignmentPainter, for example).
   */
  public boolean isTransparent(PaintContext context)
  {
    return false;
  }

  /**
   * Implement Painter.paint.
   * This method is abstract and must be implemented by subclasses.
   */
  public abstract void paint(
    PaintContext context, 
    Graphics g, 
    int x, int y,
    int width, int height);
}
