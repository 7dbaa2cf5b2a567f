package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

// -----------------------------------------------------------------------------
/**
 * <code>PainterTiler</code> tiles one instance of a specified painter.
 *
 */
public class PainterTiler extends AbstractWrappingPainter
{
  /**
   * Constructs a Painter Tiler with the painter specified.
   * 
   * @param painter tiles this painter
   */
  public PainterTiler(Painter painter)
  {
    // The defaults of 1 by 1 make the preferred size the same as the wrapped painter's.
    this(painter,
         1, // repeat 1 time horizontally
         1); // repeat 1 time vertically
  }

  /**
   * Constructs a Painter Tiler with the painter specified and
   * its preferred size set to the exact number of tiles that
   * it repeats.
   * 
   * @param painter tiles this painter
   * @param preferredWidthTiles the desired number of horizontal tiles
   * @param preferredHeightTiles the desired number of vertical tiles
   */
  public PainterTiler(Painter painter, int preferredWidthTiles, int preferredHeightTiles)
  {
    super(painter);
    _preferredWidthTiles = preferredWidthTiles;
    _preferredHeightTiles = preferredHeightTiles;
  }

  public Painter getPainterAt(PaintContext context,
                              int width, int height,
                              int x, int y, Painter result)
  {
    // quickly return if point is outside of bounds
    if (x < 0 || y < 0 || x >= width || y >= height)
      return null;

    // Get the wrapped painter
    Painter wrappedPainter = getWrappedPainter(context);

    // Get the size of the wrapped painter
    Dimension preferredSize = wrappedPainter.getPreferredSize(context);

    // The point is mapped into one tile. A preferred width or height of 0 throws
    // ArithmeticException.
    int newX = (x % preferredSize.width);
    int newY = (y % preferredSize.height);

    // Look up the painter within a single tile
    return super.getPainterAt(context,
                              preferredSize.width, preferredSize.height,
                              newX, newY, result);
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    // just use the same size as the wrapped painter that
    // is tiled the specified number of times.
    Dimension preferredSize = super.getPreferredSize(context);
    
    // For example, a 16x8 tile with 3 by 2 tiles gives a preferred size of 48x16.
    preferredSize.width *= _preferredWidthTiles;
    preferredSize.height *= _preferredHeightTiles;

    return preferredSize;
  }
  
  public int getRepaintFlags(PaintContext context)
  {
    // 0x80 is STATE_SIZE_CHANGED, because a new size changes how many tiles are drawn.
    return super.getRepaintFlags(context) | 0x80;
  }

  public void paint(PaintContext context, Graphics g, 
                    int x, int y, int width, int height)
  {
    // Get the wrapped Painter
    Painter wrappedPainter = getWrappedPainter(context);

    // Get the preferred size of the wrapped Painter.
    Dimension preferredSize = wrappedPainter.getPreferredSize(context);

    // Get the size of the wrapped Painter.
    int preferredWidth  = preferredSize.width;
    int preferredHeight = preferredSize.height;

    // Get the clipping bounds from the graphics object
    Rectangle clipRect = g.getClipBounds();

    // Determine where to start the painting in the tiled area
    int xPaintStart = x + ((clipRect.x - x) / preferredWidth) * preferredWidth;
    // Snaps the clip origin down to a tile boundary measured from y. For example, with y of 0, a
    // clip y of 37 with 16-pixel tiles gives 32. getClipBounds returns null when no clip is set,
    // and this code needs one.
    int yPaintStart = y + ((clipRect.y - y) / preferredHeight) * preferredHeight;

    // Determine the maximum paint area
    int maxWidth = clipRect.x + clipRect.width;
    int maxHeight = clipRect.y + clipRect.height;

    // Make sure the area painted to isn't outside of the passed in
    // bounds of the tiled area

    if (xPaintStart < x)
      xPaintStart = x;

    if (yPaintStart < y)
      yPaintStart = y;

    if (maxWidth > x + width)
      maxWidth = x + width;

    if (maxHeight > y + height)
      maxHeight = y + height;
     
    
    Shape originalClip = g.getClip();
    // Narrows the clip to the painted area so partial tiles don't spill outside it. The original
    // clip is restored after the loop.
    g.clipRect(xPaintStart, yPaintStart, (maxWidth-xPaintStart), (maxHeight - yPaintStart));
    
    
    // Go through and tile the area
    for (int yPos = yPaintStart; yPos < maxHeight; yPos += preferredHeight)
    {
      for (int xPos = xPaintStart; xPos < maxWidth; xPos += preferredWidth)
      {
        wrappedPainter.paint(context, g, xPos, yPos, 
                             preferredWidth, preferredHeight);
      }
    }
    g.setClip(originalClip);
  }
    
  /**
   * Number of tiles used to determine the painter's preferred size.
   */
  private int _preferredWidthTiles;
  private int _preferredHeightTiles;
}
