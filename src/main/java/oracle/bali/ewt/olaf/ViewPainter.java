package oracle.bali.ewt.olaf;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.text.View;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.share.collection.StringKey;

/**
 * Painter that adds support for HTML {@link javax.swing.text.View View}s.
 * <p>
 * If this is specified as the wrapper painter, and a {@link javax.swing.text.View}
 * is painted, instead of delegating to the wrapped painter,
 * this will be used to paint and handle sizing constraints. If no view is painted,
 * the wrapped painter is used.
 * </p>
 * <p>
 * This painter makes use of the <code>PaintData</code> associated with a PaintContext. To
 * use a view with this painter, use <code>VIEW_KEY</code> as the key and specify the view
 * to paint as the data.
 * </p>
 */
class ViewPainter extends AbstractWrappingPainter
{
  /**
   * Constructs a ViewPainter.
   */
  public ViewPainter(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  /**
   * Returns the painter to use for views.
   */
  private static Painter _getViewPainter()
  {
    // Lazily created on first use and shared by every ViewPainter; the check is unsynchronized, so
    // two threads may each build one, which is harmless because _Painter keeps no state.
    if (_sInstance == null)
    {
      _sInstance = new _Painter();
    }
    return _sInstance;
  }

  /**
   * Returns the cached view for a component.
   */
  public static View getHTMLView(JComponent comp)
  {
    // Looks up the "html" client property; a value that is not a View, including null, yields null
    // rather than a cast failure.
    Object htmlClientProperty = comp.getClientProperty("html");
    if (htmlClientProperty instanceof View)
    {
      return (View)htmlClientProperty;
    }
    return null;
  }

  /**
   * Returns the painter to use for the specified PaintData.
   */
  protected final Painter getWrappedPainter(PaintContext pc)
  {
    // Any non-null VIEW_KEY data switches painting and sizing to the view painter; otherwise the
    // wrapped painter set at construction is used.
    if (pc.getPaintData(VIEW_KEY) != null)
      return _getViewPainter();
    return super.getWrappedPainter(pc);
  }

  /**
   * Check if an HTMLView has been cached on this component.
   */
  public static boolean hasView(JComponent comp)
  {
    // True for any non-null "html" property, even one that is not a View, so it can be true while
    // getHTMLView returns null.
    return (comp.getClientProperty("html") != null);
  }

  // the painter that paints the views
  private static class _Painter extends AbstractPainter
  {
    public _Painter()
    {
    }

    /**
     * Gets the view.
     */
    private View _getView(PaintContext pc)
    {
      // Assumes whatever is stored under VIEW_KEY is a View; other data throws ClassCastException
      // here.
      return (View)pc.getPaintData(VIEW_KEY);
    }

    /**
     * Returns the maximum size
     */
    public Dimension getMaximumSize(PaintContext pc)
    {
      // With no view every size is 0 by 0.
      int w = 0;
      int h = 0;

      View view = _getView(pc);

      if (view != null)
      {
        // Float spans are truncated toward zero, so a span of 120.9 becomes 120.
        w = (int) view.getMaximumSpan(View.X_AXIS);
        h = (int) view.getMaximumSpan(View.Y_AXIS);
      }
      return new Dimension(w, h);
    }

    /**
     * Returns the minimum size
     */
    public Dimension getMinimumSize(PaintContext pc)
    {
      int w = 0;
      int h = 0;

      View view = _getView(pc);
      if (view != null)
      {
        w = (int) view.getMinimumSpan(View.X_AXIS);
        h = (int) view.getMinimumSpan(View.Y_AXIS);

      }
      return new Dimension(w, h);
    }

    /**
     * Returns the preferred size
     */
    public Dimension getPreferredSize(PaintContext pc)
    {
      int w = 0;
      int h = 0;

      View view = _getView(pc);

      if (view != null)
      {

        // Preferred spans are truncated the same way, e.g. 33.7 wide gives 33.
        w = (int) view.getPreferredSpan(View.X_AXIS);
        h = (int) view.getPreferredSpan(View.Y_AXIS);
      }

      return new Dimension(w, h);
    }

    /**
     * Paints the view
     */
    public void paint(
      PaintContext pc,
      Graphics g,
      int x,
      int y,
      int w,
      int h)
    {
      View view = _getView(pc);
      // The view is laid out into exactly the rectangle given to the painter; nothing is drawn
      // when no view is set.
      if (view != null)
        view.paint(g, new Rectangle(x, y, w, h));
    }

    /**
     * Always transparent, since the view only draws its own content and leaves the background
     * alone.
     */
    public boolean isTransparent(PaintContext pc)
      { return true; }

  }

  /**
   * The key used for the View object.
   */
  public static final Object VIEW_KEY = new StringKey("View");
  private static Painter _sInstance;
}
