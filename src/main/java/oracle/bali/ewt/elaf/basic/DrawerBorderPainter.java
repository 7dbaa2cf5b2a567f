/*
 * Paints a one-pixel border around a drawer that is open on one side. Each of the four edges
 * (SwingConstants TOP, LEFT, BOTTOM, RIGHT, values 1 to 4) gets its own painter, whose insets and
 * lines leave the side opposite that edge open. Lines are white on the top and left and
 * controlDkShadow on the bottom and right. getEdge turns a drawer orientation into such an edge,
 * and getDrawerBorder returns one shared BorderAdapter per edge, created on first request and
 * cached in a static array.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.SwingConstants;
import javax.swing.border.Border;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * A painter that draws a border around a Drawer.
 */
public class DrawerBorderPainter extends AbstractBorderPainter
{
  /**
   * Gets a border for one edge.
   * @param edge The edge (SwingConstants.TOP, LEFT, BOTTOM or RIGHT).
   */
  static public Border getDrawerBorder(int edge)
  {
    // edge must be 1 to 4; any other value indexes outside the cache and throws.
    Border border  = _sInstances[edge - 1];
    if (border == null)
    {
      DrawerBorderPainter borderPainter = new DrawerBorderPainter(edge);
      border = new BorderAdapter(borderPainter);
      _sInstances[edge - 1] = border;
    }

    return border;
  }

  /**
   * Gets the edge that a drawer's orientation draws on: its NORTH, WEST, SOUTH and EAST map to the
   * edges TOP, LEFT, BOTTOM and RIGHT (1 to 4) that index the arrows and borders.
   */
  static public int getEdge(int orientation)
  {
    // NORTH, WEST and SOUTH map to their own edges; EAST and every other value fall through to
    // RIGHT.
    switch (orientation)
    {
      case SwingConstants.NORTH:
        return SwingConstants.TOP;
      case SwingConstants.WEST:
        return SwingConstants.LEFT;
      case SwingConstants.SOUTH:
        return SwingConstants.BOTTOM;
      default:
        return SwingConstants.RIGHT;
    }
  }

  //
  // Creates a new DrawerBorderPainter
  //
  private DrawerBorderPainter(int edge)
  {
    super(new FixedBorderPainter(1, 1, 1, 1));
    _orientation = edge;
  }


  protected ImmInsets getOwnInsets(PaintContext context)
  {
    // Insets are zero on the open side, e.g. TOP uses a zero bottom inset, so that side takes no
    // space.
    ImmInsets insets = _BORDER_INSETS[_orientation - 1];
    return insets;
  }


  protected boolean isBorderTransparent(PaintContext context)
  {
    return true;
  }


  protected void paintBorder(PaintContext context,
                             Graphics g,
                             int x, int y, int width, int height)
  {
    Color oldColor = g.getColor();
    // x2 and y2 are the last pixel column and row inside the area, so a 10-wide area at x 0 has x2
    // of 9.
    int  x2 = x + width - 1;
    int  y2 = y + height - 1;
    Color shadowColor = context.getPaintUIDefaults().getColor("controlDkShadow");

    // Lines stop short where two of them meet. For TOP, the top line runs from x+1 to x2-1 and
    // both side lines start at y+1, which leaves the two top corner pixels unpainted.
    switch (_orientation)
    {
    case SwingConstants.TOP:
      {
        g.setColor(Color.white);
        g.drawLine(x, y + 1, x, y2);
        g.drawLine(x + 1, y, x2 - 1, y);
        g.setColor(shadowColor);
        g.drawLine(x2, y + 1, x2, y2);
        break;
      }
    case SwingConstants.LEFT:
      {
        g.setColor(Color.white);
        g.drawLine(x + 1, y, x2, y);
        g.drawLine(x, y + 1, x, y2 - 1);
        g.setColor(shadowColor);
        g.drawLine(x + 1, y2, x2, y2);
        break;
      }
    case SwingConstants.BOTTOM:
      {
        g.setColor(Color.white);
        g.drawLine(x, y, x, y2 - 1);
        g.setColor(shadowColor);
        g.drawLine(x + 1, y2, x2 - 1, y2);
        g.drawLine(x2, y, x2, y2 - 1);
        break;
      }
    case SwingConstants.RIGHT:
      {
        g.setColor(Color.white);
        g.drawLine(x, y, x2 - 1, y);
        g.setColor(shadowColor);
        g.drawLine(x, y2, x2 - 1, y2);
        g.drawLine(x2, y + 1, x2, y2 - 1);
        break;
      }
    default:
      {
        // Not reached through getDrawerBorder, the only caller of the private constructor, which
        // fails on indexes outside 1 to 4 first.
        throw new IllegalArgumentException();
      }
    }

    g.setColor(oldColor);
  }
  
  private int _orientation;

  ///////////////////////////////////////////////////////////////////////////
  // CLASS VARIABLES
  ///////////////////////////////////////////////////////////////////////////

  private static final ImmInsets[] _BORDER_INSETS =
  {
    new ImmInsets(1, 1, 0, 1),
    new ImmInsets(1, 1, 1, 0),
    new ImmInsets(0, 1, 1, 1),
    new ImmInsets(1, 0, 1, 1),
  };

  /**
   * One cached border per edge, indexed by edge minus 1.
   */
  private static Border[] _sInstances = new Border[4];
};
