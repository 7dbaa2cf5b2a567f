package oracle.bali.ewt;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Dictionary;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.elaf.EWTLookAndFeel;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextComponent;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.plaf.UIUtils;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * Base class to represent a widget that is not backed by a peer.
 */
public class LWComponent extends PaintContextComponent
{
  /**
   * Constructs a new lightweight component.
   */
  public LWComponent()
  {
    _tryInstallation();
  }

  /**
   * @return      true if handled damage
   */
  private boolean _addFrozenDamage(
    int x, int y, int width, int height, boolean immediate)
  {
    // Damage is handled here if this component or any LWComponent ancestor has repaints frozen;
    // otherwise the caller paints normally.
    boolean handledDamage;

    // With no freeze on this component, the request is passed up with its origin shifted into the
    // parent's coordinates. For example, a child at (10, 5) that damages (2, 3) reports (12, 8) to
    // its parent.
    if (_repaintFrozenLevel == 0)
    {
      Container container = getParent();
      if (container instanceof LWComponent)
      {
        handledDamage = ((LWComponent) container)._addFrozenDamage(
          x + getX(), y + getY(), width, height, immediate);
      }
      else
      {
        handledDamage = false;
      }
    }
    else
    {
      Rectangle rectangle = new Rectangle(x, y, width, height);
      synchronized (this)
      {
        // The level is checked again under the lock because it may have been unfrozen since the
        // unsynchronized test above.
        handledDamage = _repaintFrozenLevel != 0;
        if (handledDamage)
        {
          // Immediate and deferred damage are kept in separate rectangles so that unfreezing can
          // replay each with its own kind of paint call.
          Rectangle frozenDamage = immediate
                                   ? _frozenSyncDamage
                                   : _frozenDamage;
          if (frozenDamage != null)
          {
            frozenDamage.add(rectangle);
          }
          else
          {
            // The first damage while frozen starts the union; later damage grows it with
            // Rectangle.add.
            frozenDamage = rectangle;
          }

          if (immediate)
          {
            _frozenSyncDamage = frozenDamage;
          }
          else
          {
            _frozenDamage = frozenDamage;
          }
        }
      }
    }

    return handledDamage;
  }

  // Stores the intersection of r1 and r2 in outRectangle.
  private static void _intersectRect(
    Rectangle outRectangle, Rectangle r1, Rectangle r2)
  {
    // Edges are computed as x + width, so a result with negative width or height means the
    // rectangles do not overlap. For example, (0, 0, 10, 10) and (20, 0, 5, 5) give x = 20 and
    // width = -10.
    int x1  = r1.x;
    int x1b = x1 + r1.width;
    int y1  = r1.y;
    int y1b = y1 + r1.height;
    int x2  = r2.x;
    int x2b = x2 + r2.width;
    int y2  = r2.y;
    int y2b = y2 + r2.height;

    outRectangle.x      = (x1 >= x2 ? x1 : x2);
    outRectangle.y      = (y1 >= y2 ? y1 : y2);
    outRectangle.width  = (x1b <= x2b ? x1b : x2b) - outRectangle.x;
    outRectangle.height = (y1b <= y2b ? y1b : y2b) - outRectangle.y;
  }

  // One-time init for EWT stuff
  private static void _tryInstallation()
  {
    // The installed flag lives in the current look-and-feel defaults, so installation runs again
    // after the look and feel changes.
    UIDefaults table = UIManager.getLookAndFeelDefaults();
    if (Boolean.TRUE.equals(table.get(_KEY_INSTALLED))) return;

    try
    {
      EWTLookAndFeel.installEWTLookAndFeel();
      // The flag is set only after a successful install, so a failure is retried by the next
      // constructed component.
      table.put(_KEY_INSTALLED, Boolean.TRUE);
    }
    catch (Exception e)
    {
      System.err.println("Could not install EWT look-and-feel:");
      e.printStackTrace();
    }
  }

  /**
   * Clips the rectangle to the area of this component that is visible
   * through its parents, in this component's coordinates.
   * @param rectangle  The input bounds to clip, and output clipped rectangle.
   */
  public final void clipToParents(Rectangle rectangle)
  {
    Rectangle visible = new Rectangle();
    computeVisibleRect(visible);
    _intersectRect(rectangle, rectangle, visible);
  }

  /**
   * When repaints are frozen, they don't show up.  Repaint requests are
   * deferred until a subsequent call to unfreezeRepaints().  This is 
   * low-level code, so you should call this method from only safe places:
   * paint(), paintImmediately(), or paintComponents().  
   * @see #unfreezeRepaints
   */
  public void freezeRepaints()
  {
    // Calls nest: each freeze must be matched by one unfreezeRepaints() before deferred damage is
    // replayed. The counter is changed without a lock.
    _repaintFrozenLevel++;      
  }

  /**
   * @return       The alignment, with the default alignment resolved
   *               from the reading direction.
   */
  public int getActualAlignment()
  {
    int alignment = getAlignment();
    // An alignment of 0 means "not set" and resolves from the reading direction on every call.
    if (alignment == LocaleUtils.ALIGNMENT_DEFAULT)
    {
      alignment = LocaleUtils.getAlignmentForReadingDirection(
                               getActualReadingDirection());
    }
    return alignment;
  }

  /**
   * @return       The reading direction of this component's paint context.
   */
  public int getActualReadingDirection()
  {
    return getPaintContext().getReadingDirection();
  }

  public int getAlignment()
  {
    return _alignment;
  }

  /**
   * @return       size of border, or insets, if there is one inside
   *               this border.
   */
  public final ImmInsets getBorderInsets()
  {
    return UIUtils.getInsets(this);
  }

  /**
   * For printing, returns the bounding rectangle (normally the component's
   * size) of the area used for printing.  Any pagination code will need to
   * understand this concept.
   */
  public Dimension getDocumentSize(PaintContext context, Dictionary jobAttrs)
  {
    return getSize();
  }

  /**
   * Returns the painter this component fills the interior with.
   */
  public Painter getFill()
  {
    return _fill;
  }

  /**
   * For printing, returns the bounds of the given page.
   */
  public Rectangle getPageBounds(PaintContext context,
                                 Dictionary jobAttrs,
                                 int pageIndex,
                                 int dpi,
                                 int docWidth, int docHeight)
  {
    // The whole document is one page; pageIndex and dpi are ignored.
    return new Rectangle(0, 0, docWidth, docHeight);
  }

  /**
   * Returns a paint context for printing into the given graphics.  Font
   * metrics come from that graphics, everything else from the paint
   * context of this component.
   */
  public PaintContext getPrintPaintContext(Graphics printGraphics)
  {
    if (printGraphics == null)
      throw new IllegalArgumentException();

    return new PrintContext(printGraphics);
  }

  /**
   * Lightweight components are not focus traversable.
   */
  public boolean isFocusTraversable()
  {
    return false;
  }

  /**
   * Paints the children, then paints over them.
   */
  protected void paintChildren(Graphics graphics)
  {
    super.paintChildren(graphics);
    paintOverChildren(graphics);
  }

  /**
   * Paints the UI delegate or the background, then the fill painter
   * into the given graphics.
   */
  protected void paintComponent(Graphics graphics)
  {
    if (ui != null)
    {
      super.paintComponent(graphics);
    }
    else if (isOpaque())
    {
      UIUtils.fillBackground(graphics, this);
    }

    Painter fill = getFill();
    if (fill != null)
    {
      PaintContext paintContext = getPaintContext();
      fill.paint(paintContext, graphics, 0, 0, getWidth(), getHeight());
    }
  }

  /**
   * Paints the inside of the border insets, but only that part
   * that's not the border.  This optimizes away artifacts from Swing's
   * paintImmediately() method that paints the entire component and thus
   * repaints the border.
   */
  public final void paintImmediateInterior()
  {
    ImmInsets insets = getBorderInsets();
    // The border insets are subtracted from both sides. For example, a 100x50 component with
    // 5-pixel insets all round paints (5, 5, 90, 40).
    paintImmediately(insets.left,
                     insets.top,
                     getWidth() - (insets.left + insets.right),
                     getHeight() - (insets.top + insets.bottom));
  }

  /**
   * Paints the inside of the border insets, but only that part
   * that's not the border.  This optimizes away artifacts from Swing's
   * paintImmediately() method that paints the entire component and thus
   * repaints the border.
   */
  public final void paintImmediateInterior(int x, int y,
                                           int width, int height)
  {
    ImmInsets insets = getBorderInsets();
    // Only the origin is offset by the insets; width and height are passed unchanged, so x and y
    // are relative to the inside of the border.
    paintImmediately(x + insets.left,
                     y + insets.top,
                     width, height);
  }

  /**
   * Prevents immediate Swing paint calls if we have repaints frozen.
   * Changes the semantics so that if frozen, we queue up these paint
   * calls and execute them with a subsequent unfreezeRepaints() call.
   * @see #unfreezeRepaints
   */
  public void paintImmediately(int x, int y, int width, int height)
  {
    // While this component or an LWComponent ancestor is frozen, the request is recorded instead
    // of painted.
    if (!_addFrozenDamage(x, y, width, height, true))
    {
      super.paintImmediately(x, y, width, height);
    }
  }

  /**
   * Hook for painting over the children; does nothing by default.
   * @param graphics       The graphics
   */
  protected void paintOverChildren(Graphics graphics)
  {
  }

  /**
   * Prints this component and all its children.  
   */
  public void printPage(PaintContext context, Dictionary jobAttrs,
                        Graphics graphics)
  {
    print(graphics);
  }

  /**
   * Routes all events through processEventImpl().
   */
  protected final void processEvent(AWTEvent evt)
  {
    processEventImpl(evt);
  }

  /**
   * Processes the event with the standard handling.  Subclasses may
   * override this.
   */
  protected void processEventImpl(AWTEvent evt)
  {
    super.processEvent(evt);
  } 

  /**
   * Overrides regular repaint method to collect the damage while
   * repaints are frozen.
   */
  public void repaint(long tm, int x, int y, int width, int height)
  {
    // Deferred repaints are recorded while frozen, separately from immediate paints.
    if (!_addFrozenDamage(x, y, width, height, false))
    {
      super.repaint(tm, x, y, width, height);
    }
  }

  /**
   * Paints the inside of the border insets, but only that part
   * that's not the border.  This optimizes away artifacts from the repaint()
   * method that paints the entire component and thus
   * repaints the border.
   */
  public final void repaintInterior()
  {
    ImmInsets insets = getBorderInsets();
    repaint(insets.left,
            insets.top,
            getWidth() - (insets.left + insets.right),
            getHeight() - (insets.top + insets.bottom));
  }

  /**
   * Paints the inside of the border insets, but only that part
   * that's not the border.  This optimizes away artifacts from the repaint()
   * method that paints the entire component and thus
   * repaints the border.
   */
  public final void repaintInterior(int x, int y, int width, int height)
  {
    ImmInsets insets = getBorderInsets();
    // Only the origin is offset by the insets; width and height are passed unchanged.
    repaint(x + insets.left,
            y + insets.top,
            width, height);
  }

  /**
   * Sets our horizontal alignment.  The default alignment (0) follows
   * the reading direction.
   */
  public void setAlignment(int alignment)
  {
    _alignment = alignment;
  }

  /**
   * This sets a fill painter that will be called before any of the
   * children are painted.
   */
  public void setFill(Painter fill)
  {
    _fill = fill;
    repaint();
  }

  /**
   * Allows repaints to occur.  Right now, the behavior of the repaints
   * becomes undefined with two threads calling freezeRepaints() and
   * unfreezeRepaints() in way that could overlap.
   * @see #freezeRepaints
   */
  public void unfreezeRepaints()
  {
    // Damage is replayed only when the count returns to exactly 0. An unmatched call leaves the
    // level negative, and later freezes then never reach 0.
    _repaintFrozenLevel--;
    if (_repaintFrozenLevel == 0)
    {
      Rectangle damageRect;
      Rectangle syncRect;
      synchronized (this)
      {
        // Both rectangles are taken and cleared under the lock, so damage added during the replay
        // starts a new union.
        syncRect = _frozenSyncDamage;
        _frozenSyncDamage = null;
        damageRect = _frozenDamage;
        _frozenDamage = null;
      }

      if (syncRect != null)
      {
        // When the two regions overlap, they are merged into one immediate paint, clipped to the
        // visible area of the deferred damage, and the deferred repaint is dropped.
        if (damageRect != null && syncRect.intersects(damageRect))
        {
          syncRect.add(damageRect);
          computeVisibleRect(damageRect);
          _intersectRect(syncRect, damageRect, syncRect);
          damageRect = null;
        }

        // The level is 0 here, so these calls paint directly instead of being recorded again.
        paintImmediately(syncRect.x, syncRect.y,
                         syncRect.width, syncRect.height);
      }

      if (damageRect != null)
      {
        repaint(damageRect.x, damageRect.y,
                damageRect.width, damageRect.height);
      }
    }    
  }

  /**
   * Uses no UI delegate; painting is done by the paint methods of
   * this class.
   */
  public void updateUI()
  { 
    // A null UI makes paintComponent fall back to filling the background when the component is
    // opaque.
    setUI(null); 
  }

  private class PrintContext extends PaintContextProxy
  {
    public PrintContext(Graphics graphics)
    {
      _printGraphics = graphics;
    }

    public FontMetrics getFontMetrics(Font font)
    {
      return _printGraphics.getFontMetrics(font);
    }

    protected PaintContext getPaintContext()
    {
      return LWComponent.this.getPaintContext();
    }

    public int getPaintState()
    {
      // A print context always reports paint state 0, whatever the state of the component.
      return 0;
    }

    private Graphics _printGraphics;
  }

  // Alignment.
  private int _alignment = LocaleUtils.ALIGNMENT_DEFAULT;

  // Level for which we're freezing repaints until an unfreezeRepaints() call.
  private int _repaintFrozenLevel;

  // Indicates, when we're frozen, the boundary of the frozen repaint
  // updates request using repaint().
  private Rectangle _frozenDamage;

  // Indicates, when we're frozen, the boundary of the frozen repaint
  // updates using paintImmediately().
  private Rectangle _frozenSyncDamage;

  // The paint context
  private PaintContext _borderContext;

  // Area that we paint inside the border.
  private Painter _fill;
  
  /**
   * The key is qualified by class name to keep it distinct from other entries in the UIDefaults
   * table.
   */
  private static final String _KEY_INSTALLED = 
    LWComponent.class.getName() + ".INSTALLED";		
}
