package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Painter used to draw Oracle-style tabs.<p>
 *
 */
class OracleTabPainter
  extends AbstractBorderPainter
{

  /**
   * Create a tab painter that will wrap the specified child painter.
   * @param  orient       orientation of the tab (top/bottom
   *                        left/right)
   * @param  position     position in the row of tabs
   *                        (leftmost/rightmost/center)
   */
  public OracleTabPainter(
    Painter  wrappedPainter,
    int      orient,
    int      position
    )
  {
    super(wrappedPainter);
    _orientation = orient;
    _position = position;
  }

  /**
   * Constant indicating that this tab is along the top edge.
   * 
   */
  public static final int ORIENTATION_TOP = 1;

  /**
   * Constant indicating that this tab is along the left edge.
   * 
   */
  public static final int ORIENTATION_LEFT = 2;

  /**
   * Constant indicating that this tab is along the bottom edge.
   * 
   */
  public static final int ORIENTATION_BOTTOM = 3;

  /**
   * Constant indicating that this tab is along the right edge.
   * 
   */
  public static final int ORIENTATION_RIGHT = 4;

  /**
   * Constant indicating that this tab is centered.
   * 
   */
  public static final int POSITION_CENTER = 0;

  /**
   * Constant indicating that this tab is leftmost.
   * 
   */
  public static final int POSITION_LEFTMOST = 1;

  /**
   * Constant indicating that this tab is rightmost.
   * 
   */
  public static final int POSITION_RIGHTMOST = 2;

  /**
   * Constant indicating that this tab is topmost.
   * 
   */
  public static final int POSITION_TOPMOST = 1;

  /**
   * Constant indicating that this tab is bottommost.
   * 
   */
  public static final int POSITION_BOTTOMMOST = 2;

  /**
   * Returns the tab insets.<p>
   *
   * This is used to distinguish between actual tab insets
   * and the insets of the painter that wraps this
   * painter.  Note that calling getInsets() on this
   * painter itself returns all of the wrapped painters
   * insets, plus our painter insets.  Since we need
   * and additional +6 on the ends of vertical and horizontal
   * tabs, we need a distinction between our insets
   * and the wrapped painter insets.
   */
  @Override
  protected ImmInsets getOwnInsets(PaintContext context)
  {
    // The position indexes the inset arrays directly, so it must be POSITION_CENTER, LEFTMOST or
    // RIGHTMOST (0 to 2); any other value throws ArrayIndexOutOfBoundsException. TOPMOST and
    // BOTTOMMOST share the values 1 and 2, so vertical tabs use the same rows.
    if ((_orientation == ORIENTATION_TOP) ||
        (_orientation == ORIENTATION_BOTTOM))
      return _sHorizInsetsArr[_position];

    // Any orientation other than TOP or BOTTOM, including an unknown value, is treated as
    // vertical.
    return _sVertInsetsArr[_position];
  }

  /**
   * Returns the repaint mask for this class: the superclass
   * flags plus flag 0x400.
   */
  @Override
  public int getRepaintFlags(PaintContext context)
  {
    return super.getRepaintFlags(context) |
            0x400;
  }

  /**
   * Should be true, as we're using a color which
   * may vary at runtime to draw this tab border
   */
  @Override
  protected boolean isBorderTransparent(PaintContext context)
  {
    return true;
  }

  /**
   * Paints our custom tab border.
   */
  @Override
  protected void paintBorder(
    PaintContext  context,
    Graphics      g,
    int           x0,
    int           y0,
    int           width,
    int           height
    )
  {
    int state = context.getPaintState();
    UIDefaults uiDefaults = context.getPaintUIDefaults();
    Color oldColor = g.getColor();
    // x1 and y1 are the last pixel columns and rows inside the area, not one past it: with x0 = 10
    // and width = 20, x1 = 29.
    int y1 = y0 + height - 1;
    int x1 = x0 + width - 1;

    Color bg = context.getPaintBackground();

    Color finalBg = uiDefaults.getColor("TabbedPane.normalColor");
    Color shadowBg = uiDefaults.getColor("TabbedPane.darkShadow");
    Color borderFg;
    Color finalFg;

    // State bit 4 selects the shadow colors for the border
    if ((state & 4) != 0)
      borderFg = finalFg = shadowBg;
    else
    {
      borderFg = uiDefaults.getColor("TabbedPane.lightBorder");
      finalFg = finalBg;
    }

    // State bit 0x20 clear: only fill the background, no border
    if (_orientation == ORIENTATION_TOP)
    {
      // An end that touches a neighbouring tab is pulled in by 3 pixels. A center tab loses 6
      // pixels of width, and an end tab loses 3 on the inner side only.
      if ((state & 0x20) == 0)
      {
        if (_position != POSITION_LEFTMOST)
        {
          x0 += 3;
          width -= 3;
        }

        if (_position != POSITION_RIGHTMOST)
        {
          x1 -= 3;
          width -= 3;
        }

        // Fill up the background
        g.setColor(bg);
        // These fills leave the three top corner pixels unpainted, so the tab shows a rounded top
        // edge.
        g.fillRect(x0, y0+3, width, height - 3);
        g.fillRect(x0+1, y0+1, width - 2, 2);
        g.drawLine(x0+3, y0, x1-3, y0);
      }
      else
      {
        // On an inner edge the border steps in by 3 pixels, and the bg pixels paint over the
        // corners of the slanted join. x0 and width then shift so that the top edge starts after
        // the step.
        g.setColor(borderFg);
        if (_position == POSITION_LEFTMOST)
          g.drawLine(x0, y0+3, x0, y1);
        else
        {
          g.drawLine(x0, y1, x0+1, y1);
          g.drawLine(x0+2, y1-2, x0+2, y1-1);
          g.drawLine(x0+3, y0+3, x0+3, y1-3);

          g.setColor(bg);
          g.drawLine(x0+2, y1, x0+2, y1);
          g.drawLine(x0+3, y1-2, x0+3, y1);

          g.setColor(borderFg);
          x0 += 3;
          width -= 3;
        }

        // A rightmost tab draws a straight shadow line on its outer edge. Other tabs draw the
        // stepped join and pull x1 in by 3.
        if (_position == POSITION_RIGHTMOST)
        {
          g.setColor(shadowBg);
          g.drawLine(x1, y0+3, x1, y1);
        }
        else
        {
          g.drawLine(x1-1, y1, x1, y1);
          g.setColor(shadowBg);
          g.drawLine(x1-2, y1-1, x1-2, y1-2);
          g.drawLine(x1-3, y0+3, x1-3, y1-3);

          g.setColor(bg);
          g.drawLine(x1-2, y1, x1-2, y1);
          g.drawLine(x1-3, y1-2, x1-3, y1);

          x1 -= 3;
          width -= 3;
        }

        g.setColor(borderFg);
        g.drawLine(x0+1, y0+1, x0+1, y0+2);
        g.drawLine(x0+2, y0+1, x0+2, y0+1);

        g.drawLine(x0+3, y0, x1-3, y0);
        g.drawLine(x1-2, y0+1, x1-1, y0+1);

        // The outer top-right corner pixel takes finalFg, so with state bit 4 set it becomes a
        // shadow pixel.
        g.setColor(finalFg);
        g.drawLine(x1-1, y0+1, x1-1, y0+1);

        g.setColor(shadowBg);
        g.drawLine(x1-1, y0+2, x1-1, y0+2);

        g.setColor(bg);
        // The interior fill comes after the border strokes and stays inside them, leaving the
        // outline intact.
        g.fillRect(x0+1, y0+3, width-2, height - 3);
        g.drawLine(x0+2, y0+2, x1-2, y0+2);
        g.drawLine(x0+3, y0+1, x1-3, y0+1);
      }
    }
    else if (_orientation == ORIENTATION_BOTTOM)
    {
      // This mirrors the TOP case, with the rounded corners on the bottom edge.
      if ((state & 0x20) == 0)
      {
        if (_position != POSITION_LEFTMOST)
        {
          x0 += 3;
          width -= 3;
        }

        if (_position != POSITION_RIGHTMOST)
        {
          x1 -= 3;
          width -= 3;
        }

        // Fill up the background
        g.setColor(bg);
        g.fillRect(x0, y0, width, height - 3);
        g.fillRect(x0+1, y1-2, width - 2, 2);
        g.drawLine(x0+3, y1, x1-3, y1);
      }
      else
      {
        g.setColor(borderFg);
        if (_position == POSITION_LEFTMOST)
          g.drawLine(x0, y0, x0, y1-3);
        else
        {
          g.drawLine(x0+2, y0+1, x0+2, y0+2);
          g.drawLine(x0+3, y0+3, x0+3, y1-3);

          g.setColor(shadowBg);
          g.drawLine(x0, y0, x0+1, y0);

          g.setColor(bg);
          g.drawLine(x0+2, y0, x0+2, y0);
          g.drawLine(x0+3, y0, x0+3, y0+2);

          // Unlike the TOP case, width is not reduced here, so later fills are sized from x1 - x0
          // instead.
          x0 += 3;
        }

        g.setColor(shadowBg);
        if (_position == POSITION_RIGHTMOST)
          g.drawLine(x1, y0, x1, y1-3);
        else
        {
          g.drawLine(x1-1, y0, x1, y0);
          g.drawLine(x1-2, y0+1, x1-2, y0+2);
          g.drawLine(x1-3, y0+3, x1-3, y1-3);

          g.setColor(bg);
          g.drawLine(x1-2, y0, x1-2, y0);
          g.drawLine(x1-3, y0, x1-3, y0+2);
          x1 -= 3;
        }

        g.setColor(bg);
        // The interior width is computed from the adjusted x0 and x1, not from width, because
        // width was never narrowed in this branch.
        g.fillRect(x0+1, y0, x1-x0-1, y1-y0);

        g.setColor(borderFg);
        g.drawLine(x0+1, y1-2, x0+1, y1-2);
        g.setColor(finalFg);
        g.drawLine(x0+1, y1-1, x0+1, y1-1);

        g.setColor(shadowBg);
        g.drawLine(x0+2, y1-1, x0+2, y1-1);

        g.setColor(shadowBg);
        g.drawLine(x0+3, y1, x1-3, y1);
        g.drawLine(x1-2, y1-1, x1-1, y1-1);
        g.drawLine(x1-1, y1-2, x1-1, y1-2);

        g.setColor(bg);
        // The negative height, 3 - height, draws nothing for tabs taller than 3 pixels, because
        // fillRect ignores non-positive sizes.
        g.fillRect(x0+1, y0-3, x1-1, 3-height);
        g.drawLine(x0+2, y0-2, x1-2, y0-2);
        g.drawLine(x0+3, y0-1, x1-3, y0-1);
      }
    }
    else if (_orientation == ORIENTATION_LEFT)
    {
      // Vertical tabs reuse the LEFTMOST and RIGHTMOST constants to mean topmost and bottommost,
      // and their ends are pulled in along y.
      if ((state & 0x20) == 0)
      {
        if (_position != POSITION_LEFTMOST)
        {
          y0 += 3;
          height -= 3;
        }

        if (_position != POSITION_RIGHTMOST)
        {
          y1 -= 3;
          height -= 3;
        }

        // Fill up the background
        g.setColor(bg);
        g.fillRect(x0+3, y0, width - 3, height);
        g.fillRect(x0+1, y0+1, 2, height - 2);
        g.drawLine(x0, y0+3, x0, y1-3);
      }
      else
      {
        g.setColor(borderFg);
        if (_position == POSITION_LEFTMOST)
          g.drawLine(x0+3, y0, x1, y0);
        else
        {
          g.drawLine(x1, y0, x1, y0+1);
          g.drawLine(x1-2, y0+2, x1-1, y0+2);
          g.drawLine(x0+3, y0+3, x1-3, y0+3);

          g.setColor(bg);
          g.drawLine(x1, y0+2, x1, y0+2);
          g.drawLine(x1-2, y0+3, x1, y0+3);

          g.setColor(borderFg);
          y0 += 3;
          height -= 3;
        }

        if (_position == POSITION_RIGHTMOST)
        {
          g.setColor(shadowBg);
          g.drawLine(x0+3, y1, x1, y1);
        }
        else
        {
          g.drawLine(x1, y1-1, x1, y1);
          g.setColor(shadowBg);
          g.drawLine(x1-2, y1-2, x1-1, y1-2);
          g.drawLine(x0+3, y1-3, x1-3, y1-3);

          g.setColor(bg);
          g.drawLine(x1, y1-2, x1, y1-2);
          g.drawLine(x1-2, y1-3, x1, y1-3);

          y1 -= 3;
          height -= 3;
        }

        g.setColor(borderFg);
        g.drawLine(x0+1, y0+1, x0+2, y0+1);
        g.drawLine(x0+1, y0+2, x0+1, y0+2);
        g.drawLine(x0, y0+3, x0, y1-3);

        g.drawLine(x0+1, y1-2, x0+1, y1-2);
        g.setColor(finalFg);
        g.drawLine(x0+1, y1-1, x0+1, y1-1);
        g.setColor(shadowBg);
        g.drawLine(x0+2, y1-1, x0+2, y1-1);

        g.setColor(bg);
        g.fillRect(x0+3, y0+1, width-3, height-2);
        g.drawLine(x0+2, y0+2, x0+2, y1-2);
        g.drawLine(x0+1, y0+3, x0+1, y1-3);
      }
    }
    else
    {
      // This is the right-edge case, and every unknown orientation also lands here. It mirrors
      // LEFT, with the rounded corners on the x1 side.
      if ((state & 0x20) == 0)
      {
        if (_position != POSITION_LEFTMOST)
        {
          y0 += 3;
          height -= 3;
        }

        if (_position != POSITION_RIGHTMOST)
        {
          y1 -= 3;
          height -= 3;
        }

        // Fill up the background
        g.setColor(bg);
        g.fillRect(x0, y0, width - 3, height);
        g.fillRect(x1-2, y0+1, 2, height - 2);
        g.drawLine(x1, y0+3, x1, y1-3);
      }
      else
      {
        g.setColor(borderFg);
        if (_position == POSITION_LEFTMOST)
        {
          g.drawLine(x0, y0, x1-3, y0);
          // For a topmost tab the later lines are drawn in the shadow color without being set
          // again, so this setColor keeps the color the same on both paths.
          g.setColor(shadowBg);
        }
        else
        {
          g.drawLine(x0+1, y0+2, x0+2, y0+2);
          g.drawLine(x0+3, y0+3, x1-3, y0+3);

          g.setColor(bg);
          g.drawLine(x0, y0+2, x0, y0+2);
          g.drawLine(x0, y0+3, x0+2, y0+3);

          g.setColor(shadowBg);
          g.drawLine(x0, y0, x0, y0+1);

          y0 += 3;
          height -= 3;
        }

        if (_position == POSITION_RIGHTMOST)
          g.drawLine(x0, y1, x1-3, y1);
        else
        {
          g.drawLine(x0+3, y1-3, x1-3, y1-3);
          g.drawLine(x0+1, y1-2, x0+2, y1-2);
          g.drawLine(x0, y1-1, x0, y1);

          g.setColor(bg);
          g.drawLine(x0, y1-2, x0, y1-2);
          g.drawLine(x0, y1-3, x0+2, y1-3);

          g.setColor(shadowBg);
          y1 -= 3;
          height -= 3;
        }

        g.drawLine(x1-2, y1-1, x1-1, y1-1);
        g.drawLine(x1-1, y1-2, x1-1, y1-2);
        g.drawLine(x1, y0+3, x1, y1-3);
        g.drawLine(x1-1, y0+2, x1-1, y0+2);

        g.setColor(finalFg);
        g.drawLine(x1-1, y0+1, x1-1, y0+1);
        g.setColor(borderFg);
        g.drawLine(x1-2, y0+1, x1-2, y0+1);

        g.setColor(bg);
        g.fillRect(x0, y0+1, width-3, height - 2);
        g.drawLine(x1-2, y0+2, x1-2, y1-2);
        g.drawLine(x1-1, y0+3, x1-1, y1-3);
      }
    }
    // The caller's color is restored so that painters drawn later are not affected.
    g.setColor(oldColor);
  }

  // Orientation of the tab
  private int _orientation;

  // Position in the row of tabs
  private int _position;

  // Insets for horizontal tabs
  private final ImmInsets[] _sHorizInsetsArr =
   {
     new ImmInsets(_EDGE_INSETS, _INNER_INSETS, _EDGE_INSETS, _INNER_INSETS),
     new ImmInsets(_EDGE_INSETS, _EDGE_INSETS, _EDGE_INSETS, _INNER_INSETS),
     new ImmInsets(_EDGE_INSETS, _INNER_INSETS, _EDGE_INSETS, _EDGE_INSETS)
   };

  // Insets for vertical tabs
  private final ImmInsets[] _sVertInsetsArr =
   {
     new ImmInsets(_INNER_INSETS, _EDGE_INSETS, _INNER_INSETS, _EDGE_INSETS),
     new ImmInsets(_EDGE_INSETS, _EDGE_INSETS, _INNER_INSETS, _EDGE_INSETS),
     new ImmInsets(_INNER_INSETS, _EDGE_INSETS, _EDGE_INSETS, _EDGE_INSETS)
   };

  // Ends of tabs
  private static final int _INNER_INSETS = 6;

  // Bottom of tabs
  private static final int _EDGE_INSETS = 3;
}
