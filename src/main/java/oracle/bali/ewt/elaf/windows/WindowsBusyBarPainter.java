package oracle.bali.ewt.elaf.windows;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import oracle.bali.ewt.elaf.EWTBusyBarUI;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;

/**
 * Windows-style BusyBar painter.  Expects all of the BusyBar strip
 * images to be in a single strip of images.
 */
class WindowsBusyBarPainter extends AbstractPainter {
  public WindowsBusyBarPainter() {
  }

  // overrides AbstractPainter.getMinimumSize
  public Dimension getMinimumSize(PaintContext context) {
    _initialize(context);
    return(new Dimension(_sCellSize, _sCellSize));
  }

  // overrides AbstractPainter.paint
  public void paint(PaintContext context, Graphics g,
                    int sx, int sy, int ex, int ey) {
    // STATE_KEY must map to an Integer. Any non-negative count works because the modulo cycles it
    // through the cells. With 4 cells, state 9 paints cell 1, using source rows size..2*size.
    int state =
     ((Integer)context.getPaintData(EWTBusyBarUI.STATE_KEY)).intValue();
    Image busyStrip = _getBusyStrip(context);

    int cellToPaint  = state % _sNumCells;

    g.drawImage(busyStrip,
                // Destination rectangle
                sx, sy, sx + _sCellSize, sy + _sCellSize,

                // Source rectangle
                0, cellToPaint * _sCellSize, _sCellSize, 
                (cellToPaint + 1) * _sCellSize,
                context.getImageObserver());
  }

  // Get strip of images which make up the busy bar
  private static Image _getBusyStrip(PaintContext context) {
    Object key = "EWTBusyBar.stripImage";
    return((Image)context.getPaintUIDefaults().get(key));
  }

  // Do some static initialization based on the image
  private static void _initialize(PaintContext context) {
    // Cell size and count are cached once from the first strip image and are never refreshed.
    // Cells are square and stacked vertically, so a 16x64 strip gives a cell size of 16 and 4
    // cells. paint relies on these values.
    if (!_sInitialized) {
      Image busyStrip = _getBusyStrip(context);
      _sCellSize = busyStrip.getWidth(null);

      // Get the number of stacked cells in the image
      _sNumCells = busyStrip.getHeight(null) / _sCellSize;

      _sInitialized = true;
    }
  }

  private static boolean _sInitialized;
  private static int     _sNumCells;
  private static int     _sCellSize;
}
