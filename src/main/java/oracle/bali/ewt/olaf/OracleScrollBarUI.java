/*
 * Scroll-bar delegate that draws the thumb with one of two shared thumb painters and builds its
 * arrow buttons from painters in the UI defaults. A PaintCtxt stored against the scroll bar on
 * install supplies the painting state and marks the thumb active while it is dragged. A mouse
 * tracker repaints the thumb on press and release so that state shows. Orientation changes swap
 * the painters of the existing arrow buttons, and preferred and maximum sizes take their
 * cross-axis extent from the increase button. The static factory resolves arrow painters from
 * image sets and image sets from image strips through chained default lookups.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

import oracle.bali.ewt.graphics.ImageSet;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.painter.ImageSetPainter;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

public class OracleScrollBarUI extends BasicScrollBarUI
                               implements PropertyChangeListener
{
  /**
   * @inheritDoc
   */
  public boolean contains(JComponent c, int x, int y)
  {
    // Points over a child, such as an arrow button, count as inside; otherwise only the track area
    // does.
    if (OracleUIUtils.pointIsInChild(c, x, y))
      return true;
    return getTrackBounds().contains(x, y);
  }

  public PaintContext createPaintContext(JComponent c)
  {
    return new PaintCtxt(c);
  }

  public static ComponentUI createUI(JComponent c)
  {
    return new OracleScrollBarUI();
  }

  protected JButton createDecreaseButton(int orientation)
  {
    return _getArrowButton(orientation);
  }

  protected JButton createIncreaseButton(int orientation)
  {
    return _getArrowButton(orientation);
  }

  /**
   * OVERRIDDEN to return bounds that are consistent with the thumb
   * bounds.
   */
  protected Rectangle getDecreaseBounds()
  {
    Insets insets = scrollbar.getInsets();
    Rectangle thumbBounds = getThumbBounds();
		
    if (scrollbar.getOrientation() == JScrollBar.VERTICAL)
    {
      // The area runs from the end of the decrease button to the thumb's leading edge; for
      // example, a button ending at y 16 and a thumb at y 40 give a height of 24, and the height
      // is zero when the thumb touches the button.
      final int start = decrButton.getY()+decrButton.getHeight();
      return new Rectangle(insets.left, start, 
        scrollbar.getWidth()-  (insets.left + insets.right), 
        thumbBounds.y - start);
    } 
    else // Orientation == JScrollBar.HORIZONTAL
    {
      final int start = decrButton.getX()+decrButton.getWidth();
      return new Rectangle(start, insets.top, 
        thumbBounds.x - start, 
        scrollbar.getHeight() - (insets.top + insets.bottom));
    }
  }

  protected Rectangle getIncreaseBounds()
  {
    Insets insets = scrollbar.getInsets();
    Rectangle thumbBounds = getThumbBounds();
		
    if (scrollbar.getOrientation() == JScrollBar.VERTICAL)
    {
      // Mirrors the decrease case, running from the thumb's far edge to where the increase button
      // starts.
      final int start = thumbBounds.y+thumbBounds.height;
      return new Rectangle(insets.left, start, 
        scrollbar.getWidth()-  (insets.left + insets.right), 
        incrButton.getY() - start);
    }
    else // Orientation == JScrollBar.HORIZONTAL
    {
      final int start = thumbBounds.x+thumbBounds.width;
      return new Rectangle(start, insets.top, 
        incrButton.getX() - start, 
        scrollbar.getHeight() - (insets.top + insets.bottom));
    }
  }

  public Dimension getMaximumSize(JComponent c)
  {
    // Only the cross-axis extent is replaced with the increase button's, so the bar is as thick as
    // its arrows; the length along the axis stays as super computed.
    Dimension size = super.getMaximumSize(c);
    if (scrollbar.getOrientation()  == JScrollBar.VERTICAL)
      size.width = incrButton.getMaximumSize().width;
    else
      size.height = incrButton.getMaximumSize().height;
    return size;
  }

  protected Dimension getMaximumThumbSize()
  {
    // Thumb size limits come from the painter for this orientation, measured with the bar's stored
    // paint context.
    return _getThumbPainter().getMaximumSize(_getPaintContext());
  }

  protected Dimension getMinimumThumbSize()
  {
    return _getThumbPainter().getMinimumSize(_getPaintContext());
  }

  public Dimension getPreferredSize(JComponent c)
  {
    // Same rule as getMaximumSize, using the button's preferred width or height.
    Dimension size = super.getPreferredSize(c);

    if (scrollbar.getOrientation() == JScrollBar.VERTICAL)
    {
      size.width = incrButton.getPreferredSize().width;
    }
    else
    {
      size.height = incrButton.getPreferredSize().height;
    }
    return size;
  }

  protected void installDefaults()
  {
    super.installDefaults();
    scrollbar.setOpaque(false);
  }

  protected void installListeners()
  {
    super.installListeners();

    // A new tracker for each install; uninstallListeners removes it and drops the reference.
    _tracker = new Tracker(this);
    scrollbar.addMouseListener(_tracker);
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);

    // Needed before any thumb sizing or painting, since both read this context back from the
    // component.
    OracleUIUtils.putPaintContext(c, createPaintContext(c));

    LookAndFeel.installColors(c, "ScrollBar.background", "ScrollBar.foreground");

    c.setOpaque(false);
    // Listens to its own scroll bar so that orientation changes reach propertyChange.
    c.addPropertyChangeListener(this);
  }

  public static Object instantiate(UIDefaults defaults, Object key,
                                   String className)
  {
    Object o = null;

    // A painter key reads the matching set default, and a set key reads the matching strip
    // default; the type of the value found then picks the wrapper below.
    if (key.equals("UpScrollPainter"))
      o = defaults.get("UpScrollSet");
    else if (key.equals("UpScrollSet"))
      o = defaults.get("UpScrollStrip");
    else if (key.equals("DownScrollPainter"))
      o = defaults.get("DownScrollSet");
    else if (key.equals("DownScrollSet"))
      o = defaults.get("DownScrollStrip");
    else if (key.equals("RightScrollPainter"))
      o = defaults.get("RightScrollSet");
    else if (key.equals("RightScrollSet"))
      o = defaults.get("RightScrollStrip");
    else if (key.equals("LeftScrollPainter"))
      o = defaults.get("LeftScrollSet");
    else if (key.equals("LeftScrollSet"))
      o = defaults.get("LeftScrollStrip");

    // An ImageSet becomes a painter and an Image becomes a strip using _IMAGE_MASK; any other
    // value, including null from an unknown key, gives null.
    if (o instanceof ImageSet)
      o = new ImageSetPainter((ImageSet)o);
    else if (o instanceof Image)
      o = new ImageStrip((Image)o, _IMAGE_MASK);
    else
      o = null;

    return o;
  }

  boolean isArmed()
  {
    // Armed means the thumb is being dragged, as shown by the basic UI's isDragging flag.
    return this.isDragging;
  }

  protected void paintThumb(Graphics g, JComponent c, Rectangle b)
  {
    // An empty thumb falls back to the whole track, so something is still drawn when the layout
    // gives the thumb no size.
    if (b.isEmpty())
    {
      b = getTrackBounds();
      if (b.isEmpty())
        // the track can be empty depending on the layout
        return;
    }
    _getThumbPainter().paint(_getPaintContext(), g, b.x, b.y, b.width, b.height);
  }

  public void propertyChange(PropertyChangeEvent event)
  {
    String prop = event.getPropertyName();
    if (prop.equals("orientation"))
    {
      int orientation = (Integer)event.getNewValue();
      // Horizontal bars get east and west arrows and vertical bars get south and north ones,
      // mapped to keys by _getPainterKey.
      if (orientation == JScrollBar.HORIZONTAL)
      {
        _updateButtonPainter(incrButton, SwingConstants.EAST);
        _updateButtonPainter(decrButton, SwingConstants.WEST);
      }
      else
      {
        _updateButtonPainter(incrButton, SwingConstants.SOUTH);
        _updateButtonPainter(decrButton, SwingConstants.NORTH);
      }
    }
  }

  void repaintThumb()
  {
    // Disabled bars are not repainted here.
    if (scrollbar.isEnabled() == false)
    {
      return;
    }
    Rectangle b = getThumbBounds();
    // Only the thumb area is repainted, so a press or release refreshes the state that PaintCtxt
    // reports.
    scrollbar.repaint(b.x, b.y, b.width, b.height);
  }

  protected void uninstallListeners()
  {
    super.uninstallListeners();
    scrollbar.removeMouseListener(_tracker);
    _tracker = null;
  }

  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);
    OracleUIUtils.removePaintContext(c);
    c.removePropertyChangeListener(this);
  }

  private JButton _getArrowButton(int orientation)
  {
    Object key = _getPainterKey(orientation);
    // Read from the global defaults and cast to Painter, so a default of another type would fail
    // here.
    Object painter = UIManager.getDefaults().get(key);
    JButton button = new PainterButton((Painter)painter);
    // Not focusable, so keyboard focus never stops on the arrows.
    button.setFocusable(false);
    return button;
  }

  private PaintContext _getPaintContext()
  {
    return OracleUIUtils.getPaintContext(scrollbar);
  }

  private Object _getPainterKey(int orientation)
  {
    Object painterKey = null;
    switch (orientation)
    {
    case SwingConstants.NORTH:
      painterKey = "UpScrollPainter";
      break;
    case SwingConstants.SOUTH:
      painterKey = "DownScrollPainter";
      break;
    case SwingConstants.WEST:
      painterKey = "LeftScrollPainter";
      break;
    // Any other orientation, including EAST, maps to the right arrow.
    default:
      painterKey = "RightScrollPainter";
      break;
    }
    return painterKey;
  }

  private Painter _getThumbPainter()
  {
    // Both thumb painters are static and shared by all scroll bars; true builds the horizontal
    // one.
    if (scrollbar.getOrientation() == JScrollBar.VERTICAL)
      return _vThumbPainter;
    return _hThumbPainter;
  }

  private void _updateButtonPainter(JButton  button,
                                    int     orientation)
  {
    Object key = _getPainterKey(orientation);
    // Unlike _getArrowButton, this reads the button's own UI defaults rather than the global ones.
    Object painter = OracleUIUtils.getUIDefaults(button).get(key);
    ((PainterButton)button).setPainter((Painter)painter);
  }

  private class PaintCtxt extends JPaintContext
  {
    public PaintCtxt(JComponent c)
    {
      super(c);
    }

    public int getPaintState()
    {
      // The base state is kept, and the value 2 is or'ed in only while dragging.
      int state = super.getPaintState();
      // mark the thumb as active while it is being dragged
      if (OracleScrollBarUI.this.isArmed())
        state |= 2;
      return state;
    }

    public Color getSurroundingColor()
    {
      // The bar's paint background is reported as the surrounding colour.
      return getPaintBackground();
    }
  }

  private static class Tracker extends MouseAdapter
  {
    Tracker(OracleScrollBarUI ui)
    {
      this.ui = ui;
    }

    public void mousePressed(MouseEvent e)
    {
      // Repainting on both press and release lets the dragged state appear and then clear.
      ui.repaintThumb();
    }

    public void mouseReleased(MouseEvent e)
    {
      ui.repaintThumb();
    }

    private final OracleScrollBarUI ui;
  }

  private Tracker _tracker;

  private static final int _IMAGE_MASK = 7;
  private static Painter _hThumbPainter = new OracleThumbPainter(true);
  private static Painter _vThumbPainter = new OracleThumbPainter(false);
}
