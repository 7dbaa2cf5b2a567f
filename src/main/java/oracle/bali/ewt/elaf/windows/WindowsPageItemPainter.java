/*
 * Paints a one-pixel border around a page tab for the Windows look, shared through a single lazily
 * created instance. paintBorder saves the graphics color, lets _paintBorder pick edges and colors
 * from the paint state and UIDefaults, then restores the color.
 */
package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * A simple border painter that paints around a "tab".
 */
public class WindowsPageItemPainter extends AbstractBorderPainter
{
  /**
   * Creates the shared painter on the first call. The constructor is private, so this is the only
   * way to get one.
   */
  public static BorderPainter getBorderPainter()
  {
    if (_sBorderPainter == null)
    {
      _sBorderPainter = new WindowsPageItemPainter();
    }

    return _sBorderPainter;
  }

  //------------------------ Start of non public API.      ----------------//

  @Override
  protected ImmInsets getOwnInsets(PaintContext pc)
  {
    // One pixel on every side, matching the single lines drawn in _paintBorder.
    return _sInsets;
  }

  @Override
  public int getRepaintFlags(PaintContext pc)
  {
    return super.getRepaintFlags(pc) | 2;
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
    Color oldColor = g.getColor();
    _paintBorder(pc, g, x, y, w, h);
    // The color is put back only when one was read, so the painter leaves the Graphics as it found
    // it.
    if (oldColor != null)
      g.setColor(oldColor);
  }

  @Override
  protected boolean isBorderTransparent(PaintContext pc)
  {
    return true;
  }

  private void _paintBorder(
    final PaintContext pc,
    final Graphics g,
    final int x,
    final int y,
    final int w,
    final int h)
  {
    final int         state     = pc.getPaintState();
    final UIDefaults  defaults  = pc.getPaintUIDefaults();

    // These are the coordinates of the last pixel row and column inside the bounds: with x 0 and w
    // 20, mX is 19.
    int mY    = y + h - 1;
    int mX    = x + w - 1;

    final Color  borderColor  = defaults.getColor(_BACKGROUND_KEY);
    defaults.getColor(_NORMAL_KEY);
    final Color  darkFore     = defaults.getColor(_DARK_KEY);
    final Color  bright       = Color.white;
    defaults.getColor(_CONTROL_SHADOW_DARK);


    // When state bit 0x20 is set, only the top and left edges are drawn, in the dark color.
    // Otherwise the bottom and right edges are dark and, unless bit 4 is set, the top and left
    // edges are white.
    if ((state & 0x20) != 0)
    {
      g.setColor(darkFore);
      g.drawLine(x, y, mX, y);    // Top
      g.drawLine(x, y, x, mY);    // Left
    }
    else
    {
      g.setColor(darkFore);
      g.drawLine(x, mY, mX , mY);  // Bottom
      g.drawLine(mX, y,  mX, mY);  // Right

      if ((state & 4) == 0)
      {
        // unselected items get a bright top and left edge.

        g.setColor(bright);
        g.drawLine(x, y, mX, y);    // Top
        g.drawLine(x, y, x, mY);    // Left
      }

      // background color on the corners
      g.setColor(borderColor);

      // cover up the corner pixels which arise because the edges
      // are drawn separately.

      g.drawLine(x, mY,  x, mY);
      // The end points where the edges meet at the bottom-left and top-right are repainted in the
      // control color.
      g.drawLine(mX, y,  mX, y);
    }

  }

  //   ------------------------ Start of private API. ----------------//

  private WindowsPageItemPainter()
  {
  }

  private static BorderPainter _sBorderPainter;
  private static final ImmInsets _sInsets = new ImmInsets(1, 1, 1, 1);

  private static final String _NORMAL_KEY = "normalIntensity";
  private static final String _DARK_KEY = "darkIntensity";
  private static final String _CONTROL_SHADOW_DARK = "controlShadowDark";

  private static final String _BACKGROUND_KEY = "control";

}
