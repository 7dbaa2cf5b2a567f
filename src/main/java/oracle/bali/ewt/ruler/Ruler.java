package oracle.bali.ewt.ruler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import oracle.bali.ewt.elaf.EWTRulerUI;
import oracle.bali.ewt.scrolling.ScrollableComponent;

/**
 * A component that displays a scale of distance. The spacing and size
 * of its ticks are specified by a RulerStyle.
 * The ruler may be horizontal or vertical (via setOrientation()).
 * Built-in measurement styles for inches and millimeters are provided
 * by RulerStyle.
 * 
 * <P>Supports a scroll position, a movable marker, and a numbering increment.
 * 
 * <p>The getRulerUI method allows one to query the UI delegate for this
 * component.
 * 
 * <P>The background color is used for the overall background. The tick
 * numbers and the marker are drawn in the "EWTRuler.numberColor" UI
 * default. The font determines the thickness of the ruler.
 * 
 * @see RulerStyle
 */
public class Ruler extends ScrollableComponent implements Accessible
{
  /**
   * Indicates that a marker is not to be visible in the ruler.
   * @see #setMarkerPosition
   */
  static public final int MARKER_NOT_VISIBLE   = -1;


  /**
   * Constructs a ruler with HORIZONTAL orientation.
   * 
   * @see javax.swing.SwingConstants
   */
  public Ruler()
  {
    // Delegates so that every constructor path runs updateUI() exactly once.
    this(SwingConstants.HORIZONTAL);
  }

  /**
   * Constructs a ruler with the specified orientation.
   * 
   * @param orientation Horizontal or vertical, per SwingConstants.
   * @see javax.swing.SwingConstants
   */
  public Ruler(int orientation)
  {
     // Fields are set before updateUI(), because installing the UI delegate may query orientation
     // and the other paint state.
     _orientation = orientation;
      _markerPosition = MARKER_NOT_VISIBLE;
      _scrollPosition = 0;
      _showNumbers = true;
      _increment = 1;

      updateUI();
  }

  /**
   * True if ruler is horizontal, false if vertical.
   */
  private boolean _isHorizontal()
  {
    return (getOrientation() == SwingConstants.HORIZONTAL);
  }

  /**
   * Paints the marker if necessary.
   */
  private void _paintMarker(
    Graphics g,
    int cross
    )
  {
    int markerPosition = getMarkerPosition();

    if (markerPosition != MARKER_NOT_VISIBLE)
    {
      // The marker is drawn in the same UI default color as the tick numbers.
      g.setColor(getUIDefaults().getColor("EWTRuler.numberColor"));

      if (_isHorizontal())
      {
        // A one-pixel line spanning the full cross axis at the marker coordinate.
        g.drawLine(markerPosition, 0, markerPosition, cross);
      }
      else
      {
        g.drawLine(0, markerPosition, cross, markerPosition);
      }
    }
  }

  public AccessibleContext getAccessibleContext()
  {
    // Created lazily and cached, so the same context is returned on every call.
    if (accessibleContext == null)
      accessibleContext = new AccessibleRuler();
    return accessibleContext;
  }

  /**
   * Gets the current marker position.
   * @return The marker position, or MARKER_NOT_VISIBLE.
   * @see #setMarkerPosition
   */
  public int getMarkerPosition()
  {
    return _markerPosition;
  }

  /**
   * Gets the current number increment between numbered ticks.
   * @return The number added at each numbered tick.
   * @see #setNumberIncrement
   */
  public int getNumberIncrement()
  {
    return _increment;
  }

  /**
   * Gets the current ruler orientation.
   * @return The ruler orientation, HORIZONTAL or VERTICAL.
   * @see #setOrientation
   */
  public int getOrientation()
  {
    return _orientation;
  }

  /**
   * Gets data that can be queried by the UI delegate when painting.
   * @param propertyName The property name of the data.
   * @return An object with that name.
   */
  protected Object getPaintData(
    Object propertyName)
  {
    // Lets the UI delegate ask for orientation by name without depending on Ruler directly.
    // Unknown names go to the superclass.
    if ("ruler.horizontal".equals(propertyName))
    {
      return _isHorizontal() ? Boolean.TRUE : Boolean.FALSE;
    }

    return super.getPaintData(propertyName);
  }

  /**
   * Gets the style of the ruler's drawn measurements (inches, millimeters).
   * @return RulerStyle for the ruler; inches if none has been set.
   * @see #setRulerStyle
   * @see RulerStyle
   */
  public RulerStyle getRulerStyle()
  {
    // Lazily falls back to the shared inches style, so this never returns null while the field is
    // null. If setRulerStyle(null) is called, this call replaces the null with inches.
    if (_rulerStyle == null)
      _rulerStyle = RulerStyle.getInches();

    return _rulerStyle;
  }

  /**
   * Gets the UI delegate for this component.
   * 
   * @return The UI delegate.
   */
  public EWTRulerUI getRulerUI()
  {
      // The cast fails if a delegate of another type has been installed through setUI.
      return (EWTRulerUI) ui;
  }

  /**
   * Gets the scroll position of the ruler.
   * @return Distance in pixels.
   */
  public int getScrollPosition()
  {
    return _scrollPosition;
  }

  /**
   * Gets current number-showing state for the ruler.
   * @return true if the set of numbers will be shown on the ruler, otherwise
   *         false.
   * @see #setShowNumbers
   */
  public boolean getShowNumbers()
  {
    return _showNumbers;
  }

  public String getUIClassID()
  {
    return "EWTRulerUI";
  }

  /**
   * Determines whether this component can be scrolled horizontally.
   * 
   * @return True if scrolling occurs horizontally. False otherwise.
   * @see ScrollableComponent#isHScrollable
   */
  public boolean isHScrollable()
  {
    // A ruler scrolls only along its own axis, so exactly one of isHScrollable and isVScrollable
    // is true.
    return _isHorizontal();
  }

  /**
   * Determines whether this component can be scrolled vertically.
   * 
   * @return True if scrolling occurs vertically. False otherwise.
   * @see ScrollableComponent#isVScrollable
   */
  public boolean isVScrollable()
  {
    return !_isHorizontal();
  }

  /**
   * Calculates and returns the optimal interior area of this component.
   * 
   * The thickness of the ruler is derived from the width of a test
   * number in the current font, or a default size if there is no font.
   * 
   * @return The preferred size of this component.
   */
  protected Dimension layoutCanvas()
  {
    // Breadth comes from the font: the width of "111" plus 7 pixels, or 20 pixels when there is no
    // font.
    final int w;
    final int h;
    int temp = 0;
    Font f = getFont();

    if (f == null)
    {
      temp = _DEFAULT_SIZE;
    }
    else
    {
      FontMetrics fm = getFontMetrics(f);
      temp = fm.stringWidth(_TEST_STRING) + _EXTRA_SIZE;
    }


    //  for the visual ruler, only our breadth has a meaningful
    // dimension; our length is practically unbounded
    if (_isHorizontal())
    {
      // The length is a quarter of Integer.MAX_VALUE, which leaves headroom so that adding insets
      // or offsets to it cannot overflow int.
      w = Integer.MAX_VALUE >> 2;
      h = temp;
    }
    else
    {
      w = temp;
      h = Integer.MAX_VALUE >> 2;
    }

    return new Dimension(w, h);
  }

 /**
   * Paints the interior of this component.
   * 
   * @param g The graphics context.
   */
  protected void paintCanvasInterior(
    Graphics g)
  {
    // Get the visible bounds of the component.
    Rectangle bounds = g.getClipBounds();

    // The clip can be null when painting is unclipped; the whole interior is then used as the
    // region.
    if (bounds == null)
    {
      bounds = getInnerBounds();
    }

    final boolean horizontal = _isHorizontal();
    final int cross = horizontal ? getInnerHeight() : getInnerWidth();
    final FontMetrics fm = g.getFontMetrics();
    final Color originalColor = g.getColor();
    final Color numberColor = getUIDefaults().getColor("EWTRuler.numberColor");
    // The baseline for numbers sits one ascent plus leading inside the ruler, so the text top
    // touches the edge.
    final int numberStart = fm.getAscent() + fm.getLeading();

    // Paint only the dirty region.
    g.setColor(getBackground());
    g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

    int boundsMainEdge;
    int boundsCrossEdge;

    if (horizontal)
    {
      boundsMainEdge = bounds.x + bounds.width;
      boundsCrossEdge = cross;
    }
    else
    {
      boundsCrossEdge = cross;
      boundsMainEdge = bounds.y + bounds.height;
    }

    // extend the painted range on both ends by the space of a number, so
    // that numbers partly inside the dirty region are painted as well
    final int numberSpace = _NUMBERGAP + fm.stringWidth("888");
    // Example: if "888" is 18 pixels wide, numberSpace is 20. The loop then runs up to 20 pixels
    // past the dirty edge and starts 20 pixels before it, so numbers straddling the edge are
    // redrawn.
    final int clipMax = boundsMainEdge + numberSpace;

    final RulerStyle style = getRulerStyle();
    // If there are no intervals to paint, then just paint the marker.
    if (style.getTickCount() == 0)
    {
      // With no ticks, getTick(0) below would throw, so the method returns after painting only the
      // marker.
      _paintMarker(g, cross);
      return;
    }

    double pixelsPerTick = style.getPixelsPerTick();

    // If we have a zero tick size, then just paint marker.
    if (pixelsPerTick == 0.0)
    {
      // A zero spacing would make the tick loop never advance past clipMax, so tick painting is
      // skipped.
      _paintMarker(g, cross);
      return;
    }

    // pixel distance of one unit of tick frequency
    int baseFrequency = style.getTick(0).getFrequency();
    if (baseFrequency != 0)
    {
      // Converts to pixels per step of the finest index. Inches: 80 / 128 = 0.625 pixels per
      // index. Millimeters: 31.496 / 100 ≈ 0.315 pixels per index.
      pixelsPerTick /= (double)baseFrequency;
    }

    final int offset = (horizontal ? bounds.x : bounds.y) - numberSpace;
    final int tickAmount = style.getTickCount();
    int dw;

    // Starts at the index nearest the extended left or top edge and steps one index at a time. dw
    // is the rounded pixel position of the index.
    for (int tickIndex = (int)Math.round(offset / pixelsPerTick);
         (dw = (int)Math.round(pixelsPerTick * tickIndex)) <= clipMax;
         tickIndex++)
    {
      int factor = 0;
      int ticksLength = 0;

      //  the ticks are searched in order, and the first one that falls on
      // this tickIndex and is not too crowded determines the length of
      // the mark
      for (int tickPosition = 0; tickPosition < tickAmount; tickPosition++)
      {
        Tick t = style.getTick(tickPosition);
        factor = t.getFrequency();

        // A zero frequency ends the search for this index, and it would also cause a division by
        // zero in the modulo below.
        if (factor == 0)
        {
          break;
        }

        if ((tickIndex % factor) == 0)
        {
          // Ticks closer than 3 pixels apart are skipped in favor of the next Tick. Inches,
          // frequency 8: 8 × 0.625 = 5 pixels, so it is drawn. Millimeters, frequency 10: about
          // 3.15 pixels, so it is drawn.
          if (factor * pixelsPerTick >= _MINIMUMTICKGAP)
          {
            // Size is a percentage of the cross axis. For example, size 80 on a 20-pixel ruler
            // gives a mark 16 pixels long.
            ticksLength = t.getSize() * boundsCrossEdge / 100;

            break;
          }
          // otherwise, just keep looking for the next tick length
        }
      }

      // Draw out the tick mark, if ticksLength has been set, i.e., if
      // there is a tick to be painted for this tickIndex
      if (ticksLength > 0)
      {
        g.setColor(originalColor);

        if (horizontal)
        {
          // Marks grow from the far edge inward and end one pixel inside it.
          g.drawLine(
            dw,
            cross - ticksLength - 1,
            dw,
            cross - 1);
        }
        else
        {
          g.drawLine(
            cross - ticksLength - 1,
            dw,
            cross - 1,
            dw);
        }
      }

      // Numbers are painted at the positions of the first tick, if
      // numbering is enabled and those ticks are not too crowded.
      factor = style.getTick(0).getFrequency();
      // Numbers follow only the first Tick, and only when its marks are at least 3 pixels apart.
      if (getShowNumbers() && (factor != 0) && (((tickIndex % factor) == 0))
        && (factor * pixelsPerTick >= _MINIMUMTICKGAP))
      {
        // Uses long arithmetic so that index × increment cannot overflow int. Example: index 256,
        // increment 1, frequency 128 gives "2".
        String label = Long.toString(
          (long)tickIndex * getNumberIncrement() / factor);

        int xs;
        int ys;

        if (horizontal)
        {
          xs = dw + _NUMBERGAP;
          ys = numberStart;
        }
        else
        {
          xs = _NUMBERGAP;
          ys = dw + numberStart;
        }

        // Paint the number at the current position.
        //

        g.setColor(numberColor);
        g.drawString(label, xs, ys);
      }
    }

    // The marker is painted last so it lies on top of the ticks and numbers.
    _paintMarker(g, cross);
  }

  /**
   * Sets the position that will be shown by this ruler.
   * @param position    The position in pixel units. Use MARKER_NOT_VISIBLE to
   *                    hide the marker.
   * @see #getMarkerPosition
   */
  public void setMarkerPosition(
    int position)
  {
    // Setting the same value does nothing: no event and no repaint.
    if (_markerPosition != position)
    {
      int oldPosition = _markerPosition;
      // Repaints are frozen so that the old and new marker areas are merged into one repaint. The
      // finally block always unfreezes them, even if a listener throws.
      freezeRepaints();

      try
      {
        // Repaint where the marker used to be.
        if (_isHorizontal())
      {
        // Repaints the old area first, while _markerPosition still holds the previous value.
        repaintCanvas(
          _markerPosition - (_MARKERWIDTH >> 1),
          0,
          _MARKERWIDTH,
          getInnerSize().height);
      }
      else
      {
        repaintCanvas(
          0,
          _markerPosition,
          getInnerSize().width,
          _MARKERHEIGHT);
      }

      // Assigned before the event fires, so listeners read the new position from the getter.
      _markerPosition = position;
      firePropertyChange("markerPosition", oldPosition, position);

      // Repaint where the marker is now.
      if (_isHorizontal())
      {
        repaintCanvas(
          _markerPosition - (_MARKERWIDTH >> 1),
          0,
          _MARKERWIDTH,
          getInnerSize().height);
      }
      else
      {
        repaintCanvas(
          0,
          _markerPosition,
          getInnerSize().width,
          _MARKERHEIGHT);
      }
      }
      finally
      {
        unfreezeRepaints();
      }
    }
  }

  /**
   * Sets the number increment between numbered tick marks.
   * @param increment The number added at each numbered tick.
   * @see #getNumberIncrement
   */
  public void setNumberIncrement(
    int increment)
  {
    // Equal values are ignored, so no event or repaint occurs.
    if (_increment != increment)
    {
      int oldIncrement = _increment;

      _increment = increment;
      firePropertyChange("numberIncrement", oldIncrement, _increment);

      repaintInterior();
    }
  }

  /**
   * Sets the orientation of this ruler.
   * 
   * @param orientation Horizontal or vertical, per SwingConstants.
   * @see javax.swing.SwingConstants
   * @see #getOrientation
   */
  public void setOrientation(
    int orientation)
  {
    // Only a real change fires "orientation" and repaints.
    if (orientation != _orientation)
    {
      int oldOrientation = _orientation;

      _orientation = orientation;
      firePropertyChange("orientation", oldOrientation, orientation);

    repaintInterior();
    }
  }

  /**
   * Sets the style to be used to indicate the measurements on this ruler.
   * There are currently styles provided for inches and millimeters;
   * see RulerStyle for a description of how to create one if necessary.
   * @param style The RulerStyle to apply to this ruler.
   * @see #getRulerStyle
   * @see RulerStyle
   */
  public void setRulerStyle(
    RulerStyle style)
  {
    // Compares by reference, so an equal but distinct style still counts as a change.
    if (style != _rulerStyle)
    {
      RulerStyle oldStyle = _rulerStyle;

      _rulerStyle = style;

      AccessibleContext context = accessibleContext;

      if (context != null)
      {
        // Notifies assistive technology only once a context has been created.
        context.firePropertyChange(
          AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
          oldStyle,
          _rulerStyle);
      }

      repaintInterior();
    }
  }

  /**
   * Scrolls the ruler to the specified position along its axis
   * (<em>x</em> for horizontal, <em>y</em> for vertical orientation).
   *
   * @param position the scroll position in pixels.
   */
  public void setScrollPosition(
    int position)
  {
    // The canvas origin is moved by the negative of the position, so scrolling forward shifts the
    // content back.
    if (position != getScrollPosition())
    {
      // retaining old position for the change event
      final int oldPosition = _scrollPosition;

      _scrollPosition = position;

      // - issue a change event to listeners
      firePropertyChange("scrollPosition", oldPosition, _scrollPosition);

      // - reposition the canvas
      if (_isHorizontal())
      {
        setCanvasOrigin(-_scrollPosition, 0);
      }
      else
      {
        setCanvasOrigin(0, -_scrollPosition);
      }
    }
  }

  /**
   * Sets whether numbers will be shown along the ruler. A true value shows
   * them, false does not.
   * @param show   true to show numbers, false to not show them.
   * @see #getShowNumbers
   * @see #setNumberIncrement
   */
  public void setShowNumbers(
    boolean show)
  {
    if (show != getShowNumbers())
    {
      new Boolean(_showNumbers);

      _showNumbers = show;
      // The old value is always the opposite of the new value, because unchanged values return
      // early.
      firePropertyChange("showNumbers", !show, show);

      repaintInterior();
    }
  }

  /**
   * Updates the ui delegate to the current L&F class.
   */
  public void updateUI()
  {
    // Looks up the delegate for the "EWTRulerUI" class ID from the current look and feel.
    setUI((EWTRulerUI)UIManager.getUI(this));
  }

  // Accessibility support
  protected class AccessibleRuler extends JComponent.AccessibleJComponent
  {
    protected AccessibleRuler()
    {
      super();
    }
  }

  // thickness of the ruler when no font is set
  private static final int _DEFAULT_SIZE = 20;

  // the number whose pixel length is used to calculate the thickness of
  // the ruler, in addition to the size of 7 empty pixels

  private static final String _TEST_STRING = "111";

  // The number of pixels between an adjacent tick mark and marker number.
  static private final int _NUMBERGAP    = 2;
  // Width of the marker
  static private final int _MARKERWIDTH		  = 2;
  // Height of the marker
  static private final int _MARKERHEIGHT    = 2;

  // The minimum number of pixels between ticks for them to be painted.
  static private final int _MINIMUMTICKGAP = 3;

  //  The additional buffer of pixels between the width of the test
  // number and the ruler's entire thickness
  private static final int _EXTRA_SIZE = 7;

  // The display mode for markings.
  private int                _orientation;

  // Whether numbers shall be drawn.
  private boolean            _showNumbers;

  // The RulerStyle to use in painting hatches and numbers.
  private RulerStyle         _rulerStyle;

  // The current position of the visible marker.
  private int                _markerPosition;

  // The distance the ruler's canvas is scrolled.
  private int _scrollPosition;

  // The number added at each numbered tick.
  private int                _increment;
}
