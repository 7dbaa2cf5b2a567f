package oracle.bali.ewt.scrolling;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Dictionary;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.dnd.Autoscroll;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * A superclass for components that display themselves in scrolled
 * regions and want control over the underlying JViewport.  Such a
 * component has two coordinate systems - one for the client area, and one
 * for the scrolled canvas area.<p>
 *
 * When the component is hosted in a JViewport and is scrollable in a
 * direction, the canvas origin is the location of the scroll parent
 * (see getCanvasOriginX() and getCanvasOriginY()); otherwise it is
 * <0, 0>.<P>
 *
 * To paint in canvas coordinates outside of paintComponent(), use
 * getCanvasGraphics(), which returns a Graphics translated to the canvas
 * origin and clipped to the visible inner area.
 */
public abstract class ScrollableComponent extends LWComponent
        implements Scrollable, Autoscroll
{
  protected ScrollableComponent()
  {
    setOpaque(true);
  }

  /**
   * Returns whether <tt>r1</tt> is contained with <tt>r2</tt>.
   */
  private boolean _isContainedBy(Rectangle r1, Rectangle r2)
  {
    return(r1.x >= r2.x &&
           r1.y >= r2.y &&
           r1.x + r1.width <= r2.x + r2.width &&
           r1.y + r1.height <= r2.y + r2.height);
  }

  /**
   * Returns whether any offscreen state is dirtied.  Always false.
   */
  private boolean _isDamaged()
  {
    return false;
  }

  public void addNotify()
  {
    super.addNotify();
    // Only a component that is scrollable in some direction records a viewport. A non-scrollable
    // component keeps getViewport() null, so its canvas origin stays at 0, 0.
    if (isHScrollable() || isVScrollable())
    {
      // The viewport is looked up as the parent of the scroll parent, which may be a component
      // other than this one.
      Container parent = getScrollParent().getParent();

      if (parent instanceof JViewport)
        _viewport = (JViewport)parent;
    }
  }

  /**
   * From <code>oracle.bali.ewt.dnd.Autoscroll</code>.
   *
   * Does nothing if the location falls into the inner zone, otherwise
   * moves the canvas origin by one unit increment towards the edge
   * the location is near.
   */

  public void autoscroll(Point location)
  {
    Insets insets = getAutoscrollInsets();
    Dimension dim = getSize();
    int incr;
    int incx = 0;
    int incy = 0;
    Point origin = getCanvasOrigin();
    Rectangle bounds = getInnerBounds();
    // The visible rectangle handed to getScrollableUnitIncrement is expressed in canvas terms: the
    // negated origin is the scrolled-to position, and width and height are the inner size.
    bounds.x = -origin.x;
    bounds.y = -origin.y;

    // assume our current client area is our area.  If the cursor falls
    // in an autoscroll region, scroll by the regular unit amount
    if (location.x < insets.left)
      incx = -1;
    else if (location.x >= dim.width - insets.right)
      incx = 1;

    if (incx != 0)
    {
      incr = getScrollableUnitIncrement(bounds, SwingConstants.HORIZONTAL, incx);
      // The origin moves opposite to the scroll direction, because the canvas origin is the
      // negated view position.
      origin.x -= incx * incr;
      // Keeps the origin from passing the far edge, so the view never scrolls beyond the end of
      // the canvas. For example, an inner width of 100 and a canvas width of 300 give a lower
      // bound of -200. Only this lower bound is enforced here; the near edge is limited by the
      // unit increment, which stops at value 0.
      origin.x = Math.max(origin.x, bounds.width - getCanvasWidth());
    }

    if (location.y < insets.top)
      incy = -1;
    else if (location.y >= dim.height - insets.bottom)
      incy = 1;

    if (incy != 0)
    {
      incr = getScrollableUnitIncrement(bounds, SwingConstants.VERTICAL, incy);
      origin.y -= incy * incr;
      // Same lower bound as the horizontal case: inner height minus canvas height.
      origin.y = Math.max(origin.y, bounds.height - getCanvasHeight());
    }

    // Has no effect when there is no viewport, because setCanvasOrigin only forwards to the
    // viewport.
    setCanvasOrigin(origin.x, origin.y);
  }

  /**
   * Clip the painting size and location to exclude painting
   * outside the parents shown area.
   * @param r a Rectangle containing the coordinates (in canvas coordinates)
   * of the area to be painted.
   */
  public final void clipCanvasToParents(Rectangle r)
  {
    ImmInsets borderInsets = getBorderInsets();
    int diffX = getCanvasOriginX();
    int diffY = getCanvasOriginY();

    // Shifts r from canvas coordinates into component coordinates so clipToParents and the
    // inner-area limits below can be applied; the shift is undone at the end, so the caller gets
    // the clipped rectangle back in canvas coordinates.
    r.x += diffX + borderInsets.left;
    r.y += diffY + borderInsets.top;

    clipToParents(r);

    // Anything before the start of the inner area gets chopped off
    if (r.x < borderInsets.left)
    {
      r.width -= borderInsets.left - r.x;
      r.x = borderInsets.left;
    }
    if (r.y < borderInsets.top)
    {
      r.height -= borderInsets.top - r.y;
      r.y = borderInsets.top;
    }

    // Anything past the end of the inner area gets chopped off
    Dimension innerSize = getInnerSize();

    // Space left in the inner area to the right of r. For example, an inner width of 100, a left
    // inset of 2 and r.x of 32 leave 70, so any width above 70 is cut to 70.
    int val = innerSize.width - (r.x - borderInsets.left);
    if (r.width > val)
      r.width = val;
    val = innerSize.height - (r.y - borderInsets.top);
    if (r.height > val)
      r.height = val;

    // Reverses the shift applied at the start, so r is again in canvas coordinates.
    r.x -= diffX + borderInsets.left;
    r.y -= diffY + borderInsets.top;
  }

  public final Point convertCanvasToOuter(int x1, int y1)
  {
    ImmInsets borderInsets = getBorderInsets();

    return new Point(x1 + borderInsets.left, y1 + borderInsets.top);
  }

  public final Dimension convertInnerToOuterSize(int width, int height)
  {
    return convertInnerToOuterSize(new Dimension(width, height));
  }

  public final Dimension convertInnerToOuterSize(Dimension in)
  {
    ImmInsets borderInsets = getBorderInsets();

    in.width += borderInsets.left + borderInsets.right;
    in.height += borderInsets.top + borderInsets.bottom;

    return in;
  }

  public final Point convertInteriorToOuter(int x1, int y1)
  {
    ImmInsets borderInsets = getBorderInsets();

    return new Point(x1 + borderInsets.left, y1 + borderInsets.top);
  }

  public final Point convertOuterToCanvas(int x1, int y1)
  {
    ImmInsets borderInsets = getBorderInsets();

    return new Point(x1 - borderInsets.left, y1 - borderInsets.top);
  }

  public final Point convertOuterToInterior(int x1, int y1)
  {
    ImmInsets borderInsets = getBorderInsets();

    return new Point(x1 - borderInsets.left, y1 - borderInsets.top);
  }

  /**
   * From <code>oracle.bali.ewt.dnd.Autoscroll</code>.
   *
   * This defines the number of pixels along each edge of this
   * component in which to begin auto-scrolling.<p>
   *
   * The default implementation does a simple thing - any dimension in
   * which we support scrolling gets 8 pixels around each edge, all other
   * dimensions don't autoscroll in that dimension.  Of course, you could
   * just override this do something different.
   */
  public Insets getAutoscrollInsets()
  {
    // A new Insets object is returned on each call, so callers may change it.
    Insets insetRect = new Insets(0, 0, 0, 0);

    if (isHScrollable())
    {
      insetRect.left = 8;
      insetRect.right = 8;
    }

    if (isVScrollable())
    {
      insetRect.top = 8;
      insetRect.bottom = 8;
    }

    return insetRect;
  }

  /**
   * Returns a rectangle representing the area of the scrolled region that
   * this component represents.  These are the bounds of the scroll parent,
   * which by default is this component itself.
   */
  public final Rectangle getCanvasBounds()
  {
    return getScrollParent().getBounds();
  }

  /**
   * Returns a graphics that is translated such that painting is in canvas
   * coords, not component coords, and clipped to the visible inner area.
   * A new graphics is obtained on each call, so nothing is cached between
   * calls.
   */
  public final Graphics getCanvasGraphics()
  {
    // getGraphics can return null when the component is not displayable. makeCanvasGraphics then
    // does nothing, and null is returned.
    Graphics g = getGraphics();

    makeCanvasGraphics(g);
    return g;
  }

  /**
   * Returns the height for the canvas represented by this scrollable
   * component.
   * @see #getCanvasBounds()
   */
  public final int getCanvasHeight()
  {
    return getHeight();
  }

  /**
   * Returns the origin of our canvas.
   */
  public final Point getCanvasOrigin()
  {
    // Uses the scroll parent's location in both axes. Unlike getCanvasOriginX/Y, it does not check
    // isHScrollable or isVScrollable.
    if (getViewport() != null)
      return getScrollParent().getLocation();
    else
      return new Point();
  }

  /**
   * Returns the x coordinate location of the canvas represented
   * by this scrollable component.
   * @see #getCanvasBounds()
   */
  public final int getCanvasOriginX()
  {
    if (getViewport() != null && isHScrollable())
    {
      Component canvas = getScrollParent();

      if (canvas == this)
        return getX();
      else
        return canvas.getLocation().x;
    }
    else
      return 0;
  }

  /**
   * Returns the y coordinate location of the canvas represented
   * by this scrollable component.
   * @see #getCanvasBounds()
   */
  public final int getCanvasOriginY()
  {
    if (getViewport() != null && isVScrollable())
    {
      Component canvas = getScrollParent();

      if (canvas == this)
        return getY();
      else
        return canvas.getLocation().y;
    }
    else
      return 0;
  }

  /**
   * Returns the size of the canvas represented by this scrollable
   * component.
   * @see #getCanvasBounds()
   */
  public final Dimension getCanvasSize()
  {
    return getSize();
  }

  /**
   * Returns the width for the canvas represented by this scrollable
   * component.
   * @see #getCanvasBounds()
   */
  public final int getCanvasWidth()
  {
    return getWidth();
  }

  /**
   * Returns the size of the document represented by this scrollable.
   * The default implementation returns the canvas size.
   */
  public Dimension getDocumentSize(PaintContext context, Dictionary props)
  {
    return getCanvasSize();
  }

  /**
   * Returns the maximum horizontal scroll value.  The default implementation
   * returns the canvas width.
   */
  protected int getHMaximum()
  {
    Dimension d = getCanvasSize();

    return d.width;
  }

  /**
   * The scrolled version of this component can be a non-linear mapping.
   * If so, you'll want to override this method to make your viewport
   * display match the value.  Default implementation returns the negated
   * input.
   */
  protected int getHOffsetOfValue(int value)
  {
    return -value;
  }

  /**
   * Inverse of getHOffsetOfValue().
   */
  protected int getHValueOfOffset(int offset)
  {
    return -offset;
  }

  /**
   * Returns a newly created rectangle representing the area of this
   * component inside the border insets.
   */
  public final Rectangle getInnerBounds()
  {
    ImmInsets borderInsets = getBorderInsets();

    return(new Rectangle(borderInsets.left,
                         borderInsets.top,
                         getInnerWidth(),
                         getInnerHeight()));
  }

  /**
   * Returns the height of the client area of this component, taken from
   * the viewport if there is one.
   * The inner height is reduced by the outer border
   * insets, so callers should <emph>not</emph> have to do this correction in
   * their own calculations.
   */
  public final int getInnerHeight()
  {
    int height;

    JComponent viewport = getViewport();

    if (viewport != null)
      height = viewport.getHeight();
    else
      height = getHeight();

    ImmInsets borderInsets = getBorderInsets();

    height -= borderInsets.top + borderInsets.bottom;

    // Clamped to 0 so that insets larger than the height never produce a negative size.
    if (height < 0)
      height = 0;
    return height;
  }

  /**
   * Returns the origin of our 'client area', which is offset from
   * our <tt>0, 0</tt> origin by the border insets.
   */
  public final Point getInnerOrigin()
  {
    ImmInsets borderInsets = getBorderInsets();

    return(new Point(borderInsets.left, borderInsets.top));
  }

  /**
   * Returns a Dimension representing the portion of the scrolled area
   * visible in a single view, ie. the extent size of the viewport if
   * there is one.
   */
  public final Dimension getInnerSize()
  {
    JViewport viewport = getViewport();
    if (viewport != null)
    {
      // With a viewport, the extent size is returned as given, without subtracting border insets,
      // unlike getInnerWidth/getInnerHeight.
      return viewport.getExtentSize();
    }
    return(new Dimension(getInnerWidth(), getInnerHeight()));
  }

  /**
   * Returns the width of the client area of this component, taken from
   * the viewport if there is one.
   * The inner width reduced by the outer border
   * insets, so callers should <emph>not</emph> have to do this correction in
   * their own calculations.
   */
  public final int getInnerWidth()
  {
    int width;

    JComponent viewport = getViewport();

    if (viewport != null)
    {
      width = viewport.getWidth();
    }
    else
    {
      width = getWidth();

    }

    ImmInsets borderInsets = getBorderInsets();

    width -= borderInsets.left + borderInsets.right;

    // Clamped to 0 so that insets larger than the width never produce a negative size.
    if (width < 0)
    {
      width = 0;
    }
    return width;
  }

  /**
   * Returns the preferred size of this component.
   * @see #getPreferredSize()
   */
  public Dimension getPreferredScrollableViewportSize()
  {
    return getPreferredSize();
  }

  /**
   * Returns the preferred size for this component.  The default implementation
   * works like this:<P>
   * <ol>
   * <li>If a preferred size has been set, return it.
   * <li>Call the derived-defined layoutCanvas() to get the size of
   *     the canvas.
   * <li>Add on the insets of the border around the client area and return
   *     that as the preferred size.
   * </ol>
   * @see #getPreferredScrollableViewportSize()
   */
  public Dimension getPreferredSize()
  {
    // A size set explicitly through setPreferredSize takes precedence; passing null goes back to
    // the computed size.
    if (_preferredSizeSet)
      return super.getPreferredSize();

    // layoutCanvas is called on every query for the preferred size, not only during layout.
    Dimension size = layoutCanvas();

    ImmInsets borderInsets = getBorderInsets();

    size.width += borderInsets.left + borderInsets.right;
    size.height += borderInsets.top + borderInsets.bottom;

    return size;
  }

  protected Component getScrollParent()
  {
    return this;
  }

  /**
   * Returns the block increment value for this scrollable component.<p>
   * The default implementation scrolls by the size of the visible rect,
   * limited by the distance to the start or end of the canvas.
   *
   * @param visibleRect the currently visible portion of this component
   *        as defined by the viewport rect
   * @param orientation SwingConstants.HORIZONTAL or SwingConstants.VERTICAL
   * @param direction negative number means scroll up or left,
   *        positive number means scroll down or right.  Note that this does
   *        not necessarily mean one specific direction on screen - it may
   *        depend on your scrollable's mapping from canvas to viewport rect.
   */
  public int getScrollableBlockIncrement(Rectangle visibleRect,
                                         int orientation,
                                         int direction)
  {
    if (orientation == SwingConstants.VERTICAL)
    {
      int aSize = visibleRect.height;

      if (direction < 0)
      {
        // When scrolling back, the step is limited by the distance to the start of the canvas. For
        // example, y = 30 with a height of 100 gives 30.
        return Math.min(
          visibleRect.y, aSize);
      }
      else
      {
        // When scrolling forward, the step is limited by what remains past the visible bottom.
        // This can be negative if the visible rectangle extends beyond the canvas height.
        return Math.min(getCanvasHeight() -
                        (visibleRect.height + visibleRect.y), aSize);
      }
    }
    else
    {
      int aSize = visibleRect.width;

      if (direction < 0)
      {
        return Math.min(
          visibleRect.x, aSize);
      }
      else
      {
        return Math.min(getCanvasWidth() -
                        (visibleRect.width + visibleRect.x), aSize);
      }
    }
  }

  public boolean getScrollableTracksViewportHeight()
  {
    if (!isVScrollable())
    {
      return true;
    }
    else
    {
      JComponent viewport = getViewport();
      if (viewport != null)
      {
        // Tracks the viewport height only when the viewport can show the whole preferred height;
        // otherwise the component stays taller than the viewport and scrolls.
        return(viewport.getHeight() >= getPreferredSize().height);
      }
      return false;
    }
  }

  /**
   * Returns true if this component is not horizontally scrollable, or if
   * the viewport is at least as wide as the preferred width.
   */
  public boolean getScrollableTracksViewportWidth()
  {
    if (!isHScrollable())
    {
      return true;
    }
    else
    {
      JComponent viewport = getViewport();
      if (viewport != null)
      {
        return(viewport.getWidth() >= getPreferredSize().width);
      }
      return false;
    }
  }

  /**
   * Returns the unit increment value for this scrollable component, ie.
   * what happens when the user clicks on an arrow of a scrollbar.
   * The default implementation moves by one scroll value, as mapped by
   * the value/offset methods, limited to the maximum value.
   *
   * @param visibleRect the currently visible portion of this component
   *        as defined by the viewport rect
   * @param orientation SwingConstants.HORIZONTAL or SwingConstants.VERTICAL
   * @param direction negative number means scroll up or left,
   *        positive number means scroll down or right  Note that this does
   *        not necessarily mean one specific direction on screen - it may
   *        depend on your scrollable's mapping from canvas to viewport rect.
   */
  public int getScrollableUnitIncrement(Rectangle visibleRect,
                                        int orientation,
                                        int direction)
  {
    if (orientation == SwingConstants.VERTICAL)
    {
      // Turns the scrolled offset into a scroll value using the overridable mapping; by default,
      // the value is simply the number of pixels scrolled.
      int value = getVValueOfOffset(- visibleRect.y);

      if (direction < 0)
      {
        // The value never goes below 0, so scrolling up at the top yields an increment of 0.
        if (value > 0)
          value--;
      }
      else
        value ++;

      // The value is capped at maximum minus 1, so scrolling down past the end stops at the last
      // value.
      if (value >= getVMaximum())
        value = getVMaximum() - 1;

      // The pixel distance from the current position to the new value's offset. With the default
      // mapping, y = 10 and scrolling down give value 11 and an increment of 1.
      int incr = - getVOffsetOfValue(value) - visibleRect.y;

      // Swing expects a positive increment for both directions, so the distance is negated when
      // scrolling backwards.
      if (direction < 0)
        incr = - incr;

      return(incr);
    }
    else
    {
      // Horizontal counterpart of the vertical case above, using the H mapping and the H maximum.
      int value = getHValueOfOffset(- visibleRect.x);

      if (direction < 0)
      {
        if (value > 0)
          value--;
      }
      else
        value ++;

      if (value >= getHMaximum())
        value = getHMaximum() - 1;

      int incr = - getHOffsetOfValue(value) - visibleRect.x;

      if (direction < 0)
        incr = - incr;

      return(incr);
    }
  }

  protected int getVMaximum()
  {
    Dimension d = getCanvasSize();

    return d.height;
  }

  /**
   * The scrolled version of this component can be a non-linear mapping.
   * If so, you'll want to override this method to make your viewport
   * display match the value.  Default implementation returns the negated
   * input.
   */
  protected int getVOffsetOfValue(int value)
  {
    return -value;
  }

  /**
   * Inverse of getVOffsetOfValue().
   */
  protected int getVValueOfOffset(int offset)
  {
    return -offset;
  }

  /**
   * Returns the viewport that is containing this scrollable component, if
   * any.  This is determined in addNotify() for scrollable components and
   * cleared in removeNotify().
   */
  public JViewport getViewport()
  {
    return _viewport;
  }

  public final void invalidateCanvas()
  {
                                // 'is showing' tests if all parents
                                // are visible
    if (!isValid() && !isShowing())
      return;

    revalidate();
    repaint();
  }

  /**
   * Returns true if this scrollable component scrolls horizontally.
   * The default implementation returns false.
   */
  public boolean isHScrollable()
  {
    return false;
  }

  public boolean isVScrollable()
  {
    return false;
  }

  /**
   * Lays out the component, then gives a chance to lay out the scrolled
   * canvas area.
   */
  public final void layout()
  {
    // The component is laid out first; the canvas is laid out afterwards. The size returned by
    // layoutCanvas is not used here.
    super.layout();

    layoutCanvas();
  }

  /**
   * Called to layout the canvas area.  The returned value is used as the
   * canvas size when computing the preferred size.<P>
   *
   * The default implementation returns an empty size.
   */
  protected Dimension layoutCanvas()
  {
    return(new Dimension(0, 0));
  }

  /**
   * Translates <c>g</c> to canvas coordinates and clips it to the visible
   * inner area.  Used by getCanvasGraphics().
   */
  protected final void makeCanvasGraphics(Graphics g)
  {
    if (g != null)
    {
      Rectangle visibleBounds = getInnerBounds();

      clipToParents(visibleBounds);
      int xo = getCanvasOriginX();
      int yo = getCanvasOriginY();

      // Moves the Graphics so that canvas coordinate 0, 0 lands at the canvas origin relative to
      // the visible inner area's corner.
      g.translate(visibleBounds.x + xo,
                  visibleBounds.y + yo);

      // After the translation, the visible area begins at -xo, -yo in canvas coordinates, so the
      // clip is placed there with the visible size.
      g.clipRect(-xo, -yo, visibleBounds.width, visibleBounds.height);
    }
  }

  /**
   * Called to paint the area of this component inside the border insets;
   * the graphics is translated so that this area starts at <0, 0>.
   * The default implementation does nothing.
   *
   * @param g the Graphics object to paint with
   */
  protected void paintCanvasInterior(Graphics g)
  {
  }

  /**
   * Paints our background and calls out to paintCanvasInterior.
   */
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    ImmInsets borderInsets = getBorderInsets();
    int left = borderInsets.left;
    int top = borderInsets.top;
    Shape sharedClip = null;

    // Translating first makes paintCanvasInterior see the inner area at 0, 0.
    if (left != 0 || top != 0)
      g.translate(left, top);

    // Clip to the area inside the border so the interior painting
    // doesn't overwrite it.
    if (!borderInsets.equals(ImmInsets.getEmptyInsets()))
    {
      sharedClip = g.getClip();
      // Width and height of the inner area. Since the Graphics is already translated, the clip
      // starts at 0, 0.
      g.clipRect(0, 0,
                 getWidth() - left - borderInsets.right,
                 getHeight() - top - borderInsets.bottom);
    }

    paintCanvasInterior(g);

    // Restores the clip, then the translation, so super-class painting and child painting see the
    // Graphics unchanged.
    if (sharedClip != null)
    {
      g.setClip(sharedClip);
    }

    if (left != 0 || top != 0)
      g.translate(-left, -top);
  }

  /**
   * Immediately paints the given area of the canvas via
   * paintImmediateInterior().
   */
  public final void paintImmediateCanvas(int dirtyX, int dirtyY,
                                         int dirtyWidth, int dirtyHeight)
  {
    paintImmediateInterior(dirtyX, dirtyY, dirtyWidth, dirtyHeight);
  }

  public void printPage(PaintContext pc, Dictionary props, Graphics g)
  {
    paintCanvasInterior(g);
  }

  /**
   * Cleans up any state we set up in addNotify.
   */
  public void removeNotify()
  {
    super.removeNotify();

    // Clears the viewport so a component that is detached no longer maps coordinates through its
    // old viewport.
    _viewport = null;
  }

  /**
   * Repaints the given area of the canvas via repaintInterior().
   */
  public final void repaintCanvas(int x,
                                  int y,
                                  int width,
                                  int height)
  {
    repaintInterior(x, y, width, height);
  }

  /**
   * Sets the canvas origin and size for this component.  Does nothing
   * if there is no viewport.
   */
  public void setCanvasBounds(int x, int y, int width, int height)
  {
    if (getViewport() != null)
    {
      setCanvasOrigin(x, y);
      setCanvasSize(width, height);
    }
  }

  /**
   * Sets the origin of our canvas - for scrolling areas, this informs the
   * viewport to show the view position at the negated origin.
   */
  public void setCanvasOrigin(int x, int y)
  {
    JViewport viewport = getViewport();

    if (viewport != null)
      viewport.setViewPosition(new Point(-x, -y));
  }

  /**
   * Sets the size of our canvas - for scrolling areas, this informs the
   * viewport that the canvas should be this size, but no smaller than
   * the inner size.
   */
  public void setCanvasSize(int width, int height)
  {
    JViewport viewport = getViewport();

    if (viewport != null)
    {
      // The view is never made smaller than the inner area, so the viewport is always filled.
      viewport.setViewSize(new Dimension(Math.max(width, getInnerWidth()), Math.max(height, getInnerHeight())));
    }
  }

  /**
   * Tracks whether a preferred size has been set, overriding the
   * computed preferred size.
   */
  public void setPreferredSize(Dimension newSize)
  {
    _preferredSizeSet = newSize != null;
    super.setPreferredSize(newSize);
  }

  /// PRIVATE ------------------------------------------------------------------
  private transient JViewport _viewport;
  private boolean _preferredSizeSet;
}
