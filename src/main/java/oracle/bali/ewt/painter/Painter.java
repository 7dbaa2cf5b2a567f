package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The interface to a painter.
 */
public interface Painter
{
  /**
   * Reports whether the point (x, y) falls on this painter when it is painted into an area of
   * width by height.
   */
  public boolean contains(PaintContext context, int x, int y,
                          int width, int height);

  /**
   * Returns a mask of the STATE_*_CHANGED flags whose change makes this painter's size stale.
   */
  public int getInvalidateFlags(PaintContext context);

  public Dimension getMaximumSize(PaintContext context);

  public Dimension getMinimumSize(PaintContext context);

  /**
   * Returns the painter under (x, y) within a width by height area, or null when none is there;
   * composite painters return themselves when result is this and a hit was found.
   */
  public Painter getPainterAt(PaintContext context,
                              int width, int height,
                              int x, int y, Painter result);

  public Dimension getPreferredSize(PaintContext context);

  /**
   * Returns a mask of the STATE_*_CHANGED flags whose change requires a repaint; composites OR
   * together the masks of their parts.
   */
  public int getRepaintFlags(PaintContext context);

  /**
   * Returns the size for the given context painted into the area
   * (width, height).
   */
  public Dimension getSize(PaintContext context, int width, int height);

  /**
   * Returns whether or not the painter is transparent.
   */
  public boolean isTransparent(PaintContext context);

  /**
   * Paints into the rectangle at (x, y) of size width by height; callers may pass a Graphics whose
   * clip is narrower than that rectangle.
   */
  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height);
  
  /**
   * Indicates that the paint context's enabled state has changed.
   */
  public static final int STATE_ENABLED_CHANGED = 0x0001;
  
  /**
   * Indicates that the paint context's armed state (ie,
   * PaintContext.isArmed()) has changed state.
   */
  public static final int STATE_ARMED_CHANGED = 0x0002;
  
  /**
   * Indicates that the paint context's active state (ie,
   * PaintContext.isActive()) has changed state.
   */
  public static final int STATE_ACTIVE_CHANGED = 0x0004;
  
  /**
   * Indicates that the paint context's set state (ie,
   * PaintContext.isSet()) has changed state.
   */
  public static final int STATE_SET_CHANGED = 0x0008;
  
  /**
   * Indicates that the paint context's mouse-over state (ie,
   * PaintContext.isMouseOver()) has changed state.
   */
  public static final int STATE_MOUSE_OVER_CHANGED = 0x0010;

  /**
   * Indicates that the paint context's focused state (ie,
   * PaintContext.isFocused()) has changed state.
   */
  public static final int STATE_FOCUSED_CHANGED = 0x0020;
  
  /**
   * Indicates that the paint context's default state (ie,
   * PaintContext.isDefault()) has changed state.
   */
  public static final int STATE_ISDEFAULT_CHANGED = 0x0040;  
  
  /**
   * Indicates that the paint context's width and/or height has
   * changed.
   */
  public static final int STATE_SIZE_CHANGED = 0x0080;

  /**
   * Indicates that the font of the paint context has changed.
   */
  public static final int STATE_FONT_CHANGED = 0x0100;

  /**
   * Indicates that the foreground color of the paint context has
   * changed.
   */
  public static final int STATE_FOREGROUND_CHANGED = 0x0200;

  /**
   * Indicates that the background color of the paint context has
   * changed.
   */
  public static final int STATE_BACKGROUND_CHANGED = 0x0400;

  /**
   * Indicates that the alignment of the x-axis has changed.
   */
  public static final int STATE_XALIGNMENT_CHANGED = 0x0800;

  /**
   * Indicates that the alignment of the y-axis has changed.
   */
  public static final int STATE_YALIGNMENT_CHANGED = 0x1000;

  /**
   * Indicates that the paint context's selected state (ie,
   * PaintContext.isSelected()) has changed state.
   */  
  public static final int STATE_SELECTED_CHANGED = 0x2000;

  /**
   * Indicates that the reading direction for the component has changed
   */
  public static final int STATE_READING_DIRECTION_CHANGED = 0x4000;
}
