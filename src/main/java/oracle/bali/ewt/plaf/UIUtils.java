package oracle.bali.ewt.plaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Utilities for UI delegates that paint a component with a painter: the
 * painter fills the component inside its border insets.
 */
public class UIUtils
{
  private UIUtils()
  {
  }

  /**
   * Returns the insets of the component's border.
   */
  public static ImmInsets getInsets(JComponent c)
  {
    // With no border, no insets are used, whatever getInsets would report.
    return (c.getBorder() == null) ? ImmInsets.getEmptyInsets()
                                   : new ImmInsets(c.getInsets());
  }

  /**
   * Fills the component with its background color.
   */
  public static void fillBackground(Graphics g, JComponent c)
  {
    Color oldColor = g.getColor();
    g.setColor(c.getBackground());
    // Fills the whole bounds, the border area included.
    g.fillRect(0, 0, c.getWidth(), c.getHeight());
    g.setColor(oldColor);
  }

  /**
   * Paints the painter inside the border insets of the component, in the
   * paint foreground and font of the context.
   */
  public static void paint(Graphics g, Painter painter,
                           PaintContext context, JComponent c)
  {
    ImmInsets insets = getInsets(c);
    Color oldColor = g.getColor();

    // Painters that draw in the current color get the context's paint foreground.
    g.setColor(context.getPaintForeground());

    // A null paint font leaves the graphics font as it is.
    if (context.getPaintFont() != null)
      g.setFont(context.getPaintFont());

    // The painted area is the component less its insets: 100 by 40 with insets of 2 on every side
    // gives 96 by 36 at (2, 2).
    painter.paint(context, g, insets.left, insets.top,
                  c.getWidth() - insets.left - insets.right,
                  c.getHeight() - insets.top - insets.bottom);
    g.setColor(oldColor);
  }

  /**
   * Returns whether the point of the component falls on the painter.
   */
  public static boolean contains(Painter painter, PaintContext context,
                                 JComponent c, int x, int y)
  {
    ImmInsets insets = getInsets(c);
    // Subtracting the left and top insets moves the point into the painter's space, matching where
    // paint draws.
    return painter.contains(context, x - insets.left, y - insets.top,
                            c.getWidth() - insets.left - insets.right,
                            c.getHeight() - insets.top - insets.bottom);
  }

  /**
   * Returns the painter's minimum size grown by the border insets.
   */
  public static Dimension getMinimumSize(Painter painter,
                                         PaintContext context, JComponent c)
  {
    return _grow(painter.getMinimumSize(context), c);
  }

  /**
   * Returns the painter's preferred size grown by the border insets.
   */
  public static Dimension getPreferredSize(Painter painter,
                                           PaintContext context, JComponent c)
  {
    return _grow(painter.getPreferredSize(context), c);
  }

  /**
   * Returns the painter's maximum size grown by the border insets.
   */
  public static Dimension getMaximumSize(Painter painter,
                                         PaintContext context, JComponent c)
  {
    Dimension size = _grow(painter.getMaximumSize(context), c);
    // Each dimension is capped at Short.MAX_VALUE.
    size.width = Math.min(size.width, Short.MAX_VALUE);
    size.height = Math.min(size.height, Short.MAX_VALUE);
    return size;
  }

  /**
   * Returns a new Dimension; the painter's size object is left unchanged.
   */
  private static Dimension _grow(Dimension size, JComponent c)
  {
    ImmInsets insets = getInsets(c);
    return new Dimension(size.width + insets.left + insets.right,
                         size.height + insets.top + insets.bottom);
  }
}
