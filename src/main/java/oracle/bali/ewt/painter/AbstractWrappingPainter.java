package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Base class of painters that wrap another painter.  Every request is handed
 * on to the painter that <code>getWrappedPainter</code> returns; subclasses
 * override what they change.
 */
public abstract class AbstractWrappingPainter extends AbstractPainter
{
  /**
   * Creates a wrapping painter around the null painter.
   */
  public AbstractWrappingPainter()
  {
    this(null);
  }

  /**
   * Creates a wrapping painter around the painter; null stands for the
   * null painter.
   */
  public AbstractWrappingPainter(Painter wrappedPainter)
  {
    // A null painter is replaced here, so every forwarding method below can call the wrapped
    // painter without a null check.
    _wrappedPainter = (wrappedPainter == null) ? NullPainter.getPainter()
                                               : wrappedPainter;
  }

  /**
   * Returns the painter requests are handed on to in the context.
   */
  protected Painter getWrappedPainter(PaintContext context)
  {
    // Every forwarding method in this class goes through this method, so a subclass that overrides
    // it redirects all requests at once.
    return _wrappedPainter;
  }

  public int getInvalidateFlags(PaintContext context)
  {
    return getWrappedPainter(context).getInvalidateFlags(context);
  }

  public Dimension getMaximumSize(PaintContext context)
  {
    return getWrappedPainter(context).getMaximumSize(context);
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return getWrappedPainter(context).getMinimumSize(context);
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return getWrappedPainter(context).getPreferredSize(context);
  }

  public Painter getPainterAt(PaintContext context,
                              int width, int height,
                              int x, int y, Painter result)
  {
    Painter painterAt = getWrappedPainter(context).getPainterAt(
                          context, width, height, x, y, result);

    // When the caller passes this wrapper as result and the wrapped painter finds a painter at the
    // point, the wrapper is reported in its place; null, meaning no painter there, passes through.
    if ((result == this) && (painterAt != null))
      painterAt = this;

    return painterAt;
  }

  public int getRepaintFlags(PaintContext context)
  {
    return getWrappedPainter(context).getRepaintFlags(context);
  }

  public Dimension getSize(PaintContext context, int width, int height)
  {
    return getWrappedPainter(context).getSize(context, width, height);
  }

  public boolean isTransparent(PaintContext context)
  {
    return getWrappedPainter(context).isTransparent(context);
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    getWrappedPainter(context).paint(context, g, x, y, width, height);
  }

  private final Painter _wrappedPainter;
}
