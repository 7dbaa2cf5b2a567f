package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Painter for an "edge" of a header in Olaf.
 */
public class OracleHeaderItemPainter extends AbstractBorderPainter
{
  /**
   * Return the border painter that is used by this UI.
   * @return Painter to be used for OracleHeaderItems.  (SingleInstance)
   */
  public static BorderPainter getBorderPainter()
  {
    // The shared instance is created lazily without synchronization. Concurrent first calls may
    // create separate instances, which is harmless since the painter has no state.
    if(_sBorderPainter == null)
    {
      _sBorderPainter = new OracleHeaderItemPainter();
    }

    return _sBorderPainter;
  }

  /**
   * Construct a Painter to render the border.
   */
  private OracleHeaderItemPainter()
  {
  }

  /**
   * Creates the edge of an item of a horizontal or vertical header of a
   * table.  first and last round the corner before and after the item,
   * where it is an outer corner of the table.
   */
  public OracleHeaderItemPainter(boolean horizontal, boolean first,
                                 boolean last)
  {
    _horizontal = horizontal;
    _first = first;
    _last = last;
  }

  /**
   * Paint the border in the UI before rendering children
   */
  private void _paintBorder(PaintContext ctx, 
                            Graphics g, 
                            int x, 
                            int y, 
                            int width, 
                            int height)
  {
    int state = ctx.getPaintState();

    UIDefaults defaults = ctx.getPaintUIDefaults();
    int xMax = x + width - 1;
    int yMax = y + height - 1;

    Color edgeColor = defaults.getColor("control");

    // Get the highlight color
    Color highlightColor = defaults.getColor("normalIntensity");

    // Get the shadow color
    Color shadowColor = defaults.getColor("darkIntensity");

    // The value returned here is discarded.
    defaults.getColor("controlShadowDark");

    // Paint state bit 2 draws a pressed look: dark top and left edges only.
    if ((state & 2) != 0)
    {
      g.setColor(shadowColor);
      g.drawLine(x, y, xMax, y); // top
      g.drawLine(x, y, x, yMax); // left
    }
    else
    {
      g.setColor(highlightColor);
      g.drawLine(x, yMax, xMax, yMax); // bottom
      g.drawLine(xMax, y, xMax, yMax); // right

      // Without paint state flag 4, also draw the white top/left
      // highlight and the corner pixels
      if ((state & 4) == 0)
      {
        g.setColor(Color.white);
        g.drawLine(x, y, xMax, y); // top
        g.drawLine(x, y, x, yMax); // left

        g.setColor(edgeColor);
        g.drawLine(x, yMax, x, yMax); // bottom-left
        g.drawLine(xMax, y, xMax, y); // top-right
      }
    }

    // the rounded corners: the first one is the upper left, the last one
    // the upper right of a horizontal item, the lower left of a vertical one
    boolean lit = (state & 6) == 0;
    if (_first)
      _paintCorner(g, highlightColor, lit, x, y, 1, 1);
    if (_last && _horizontal)
      _paintCorner(g, highlightColor, lit, xMax, y, -1, 1);
    else if (_last)
      _paintCorner(g, highlightColor, lit, x, yMax, 1, -1);
  }

  // paints the corner pixel and its two neighbours along the edges in the
  // outside color, and the pixel within it white when lit
  private static void _paintCorner(Graphics g, Color outside, boolean lit,
                                   int x, int y, int dx, int dy)
  {
    g.setColor(outside);
    g.drawLine(x, y, x + dx, y);
    g.drawLine(x, y, x, y + dy);

    if (lit)
    {
      g.setColor(Color.white);
      g.drawLine(x + dx, y + dy, x + dx, y + dy);
    }
  }

  /**
   * Returns 1,1,1,1 for all insets.
   */
  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    return _sInsets;
  }
  
  /**
   * Overriden to add repaint flag 2.
   */
  public int getRepaintFlags(PaintContext ctx)
  {
    // Repaint flag 2 is added so a change in pressed state repaints the header.
    return super.getRepaintFlags(ctx) | 2;
  }

  /**
   * Create a border wrapping the shared header item painter.
   */
  public static Object instantiate(UIDefaults defaults, Object ownerTyp, 
                                   String uiKey)
  {
    return new BorderAdapter(getBorderPainter());
  }

  /**
   * Indicate that this Border is always transparent.
   */
  protected boolean isBorderTransparent(PaintContext ctx)
  {
    return true;
  }

  /**
   * Paint the component
   */
  protected void paintBorder(PaintContext ctx, 
                             Graphics g, 
                             int x, int y, 
                             int width, int height)
  {
    Color save = g.getColor();
    _paintBorder(ctx, g, x, y, width, height);
    // The colour is restored only if one was set, because setColor(null) would not reset the
    // Graphics.
    if(save != null)
    {
      g.setColor(save);
    }
  }

  private boolean _horizontal;
  private boolean _first;
  private boolean _last;

  // Static BorderPainter
  private static BorderPainter _sBorderPainter;
  private static final ImmInsets _sInsets
    = new ImmInsets(1, 1, 1, 1);
}
