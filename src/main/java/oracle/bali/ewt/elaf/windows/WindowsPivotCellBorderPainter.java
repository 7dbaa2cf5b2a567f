/*
 * Paints the bevel border of a pivot table cell, with one shared instance per orientation handed
 * out by getBorderPainter. The paint data key pivotTable.drawRaised chooses between a two-pixel
 * raised bevel, which is the default, and a single shadow line on the right and bottom. The fill
 * insets shrink from two pixels to one when state bit 2 is set.
 */
package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

// ---------------------------------------------------------------------------
// ---  Paints the cell border, this is either a raised or sunken border.  --// 
// ---------------------------------------------------------------------------
class WindowsPivotCellBorderPainter extends AbstractBorderPainter
{
  //------------------------ Start of non public API.      ----------------//

  public static BorderPainter getBorderPainter(final boolean horizontal)
  {
    // Each orientation has its own lazily created instance, kept in a static field and returned on
    // every later call.
    if (horizontal)
    {
      if (_sHorizontal == null)
      {
        _sHorizontal = new WindowsPivotCellBorderPainter(true);
      }

      return _sHorizontal;
    }

    if (_sVertical == null)
    {
      _sVertical = new WindowsPivotCellBorderPainter(false);
    }

    return _sVertical;
  }


  @Override
  protected ImmInsets getOwnFillInsets(PaintContext pc)
  {
    int state = pc.getPaintState();

    int index = 0;

    // If state bit 2 is clear, the 2-pixel fill insets at index 1 are used; if it is set, the
    // 1-pixel insets at index 0 are used.
    if ((state & 2) == 0)
    {
      index++;
    }

    return _FILL_INSETS[index];
  }

  // Clip place for the border.
  @Override
  protected ImmInsets getOwnInsets(PaintContext pc)
  {
    return _INSETS;
  }

  @Override
  public int getRepaintFlags(PaintContext pc)
  {
    return super.getRepaintFlags(pc) |
           1 | 4 | 2 | 0x40 | 0x400 | 0x80;
  }

  @Override
  protected boolean isBorderTransparent(PaintContext pc)
  {
    return false;
  }

  @Override
  protected void paintBorder(
    PaintContext pc,
    Graphics g,
    int x,
    int y,
    int w,
    int h)
  {
    pc.getPaintState();
    UIDefaults  defaults  = pc.getPaintUIDefaults();

    Color oldColor = g.getColor();

    // Missing data, or anything that is not a Boolean, counts as raised.
    Object data = pc.getPaintData("pivotTable.drawRaised");

    // Check the use data.. if data is not specified, value defaults to true
    boolean drawRaised =
      ((data instanceof Boolean) ? ((Boolean)data).booleanValue() : true);

    // Turns the size into an inclusive offset, so maxX and maxY are the last pixel column and row:
    // x 0 and w 10 give maxX 9.
    w--;
    h--;

    int maxY    = y + h;
    int maxX    = x + w;

    Color background     = defaults.getColor(_CONTROL_SHADOW_KEY);

    // Sunken cells get only a controlShadow line on the right and bottom edges.
    if (!drawRaised)
    {
      g.setColor(background);
      g.drawLine(maxX, y,    maxX, maxY);  // Right
      g.drawLine(x,    maxY, maxX, maxY);  // Bottom
    }
    else
    {
      Color foreground     = defaults.getColor(_CONTROL_LIGHTS_KEY);
      Color outerForeground     = defaults.getColor(_CONTROL_HIGHLIGHT_KEY);
      Color outerBackground     = defaults.getColor(_CONTROL_DARK_KEY);

      // Outer ring: controlDkShadow at the bottom and right, then controlLtHighlight at the top
      // and left. The light lines stop one pixel short at the far ends, so the dark corners stay.
      g.setColor(outerBackground);
      g.drawLine(x,    maxY, maxX, maxY);  // Bottom
      g.drawLine(maxX, y,    maxX, maxY);  // Right

      maxY--;
      maxX--;

      g.setColor(foreground);
      g.drawLine(x, y, x, maxY);    // Left
      g.drawLine(x, y, maxX, y);    // Top

      // Moving both corners one pixel inward draws the inner ring, with controlShadow at the
      // bottom and right and controlHighlight at the top and left. With x 0 and w 10, the outer
      // right edge is column 9 and the inner one is column 8.
      x++;
      y++;

      g.setColor(background);
      g.drawLine(x,    maxY, maxX, maxY);  // Bottom
      g.drawLine(maxX, y,    maxX, maxY);  // Right

      maxY--;
      maxX--;

      g.setColor(outerForeground);
      g.drawLine(x, y, x, maxY);    // Left
      g.drawLine(x, y, maxX, y);    // Top
    }

    // restore old color.
    g.setColor(oldColor);

  }

  // --- Start of private api. --------- //

  private WindowsPivotCellBorderPainter(boolean horizontal)
  {
    _horizontal = horizontal;
  }

  private boolean _horizontal;
  private static BorderPainter _sHorizontal;
  private static BorderPainter _sVertical;

  // Amount of spacing on each side of getOwnInsets that
  // needs to be refilled.
  private static final ImmInsets[] _FILL_INSETS
     = new ImmInsets[]{new ImmInsets( 1, 1, 1, 1 ),
                       new ImmInsets( 2, 2, 2, 2 )};

  //  Amount of border offset from the parents origin.
  private static final ImmInsets _INSETS   = new ImmInsets(2, 2, 2, 2);

  // keys into the UIDefaults.
  private static final String _CONTROL_LIGHTS_KEY  = "controlLtHighlight";
  private static final String _CONTROL_HIGHLIGHT_KEY  = "controlHighlight";

  private static final String _CONTROL_SHADOW_KEY  = "controlShadow";

  private static final String _CONTROL_DARK_KEY  = "controlDkShadow";
}
