package oracle.bali.ewt.olaf;

import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Painter that fills the background with the current Graphics color
 * if the {@link PaintContext#getPaintState getPaintState}(<code>context</code>)
 * returns the selected state bit set.
 */
public final class OracleTreeSelPainter extends AbstractWrappingPainter
{
  /**
   * Creates a painter that wraps the specified painter, drawing
   * the selection background behind the wrapped painter's
   * paint operation.
   */
  public OracleTreeSelPainter( Painter child )
  {
    super(child );
  }
  
  /**
   * Paints the selection background, if {@link PaintContext#getPaintState
   * getPaintState(context)} returns the selected state bit
   * set, and then paint content
   */
  public void paint(PaintContext context,
                    Graphics g,
                    int x, int y, int width, int height)
  {
    // selected state bit
    if((context.getPaintState() & 0x20) != 0)
    {
      // Together, the fill and the two shorter lines draw a rectangle with its four corner pixels
      // left unpainted. For example, with width=10 and height=6 the rows from y+1 to y+4 are
      // filled and the edge rows span x+1 to x+8. The current Graphics colour is used.
      g.fillRect(x, y + 1, width, height - 2);
      g.drawLine(x + 1,          y ,          x + width - 2, y);
      g.drawLine(x + 1, y + height - 1, x + width - 2, y + height - 1);
    }
    super.paint(context, g, x, y, width, height);
  }
}
