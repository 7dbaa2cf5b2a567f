package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * This is the border painter used to make dialogs look "raised".
 */
class OracleWindowBorder extends AbstractBorderPainter
{
  /**
   * The title bar is read only while painting. Its height sets how far the connecting bar runs
   * down the sides, and its background sets that bar's color.
   */
  public OracleWindowBorder(Component titleBar)
  {
    _titleBar = titleBar;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    // A fixed 3-pixel inset on every side, shared by all instances. The showBottom test below
    // depends on it.
    return _sInsets;
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    return true;
  }

  /**
   * Draws a raised frame with clipped corners: light color on the top and left, black and dark
   * intensity on the bottom and right. Later strokes overwrite earlier ones, so the order of the
   * color groups matters.
   */
  protected void paintBorder(PaintContext context,
                             Graphics g,
                             int x, int y, int w, int h)
  {
    UIDefaults uiDefaults = context.getPaintUIDefaults();
    Color oldColor = g.getColor();

    int maxX       = x + w - 1;
    int maxY       = y + h - 1;

    // Top and left edges in the light border color
    g.setColor(uiDefaults.getColor("Window.lightBorder"));
    g.drawLine(x + 3, y, maxX - 4, y);
    g.drawLine(x + 1, y + 1, x + 2, y + 1);
    g.drawLine(maxX - 3, y + 1, maxX - 2, y + 1);
    g.drawLine(x + 1, y + 2, x + 1, y + 2);
    g.drawLine(x, y + 3, x, maxY - 4);
    g.drawLine(x + 1, maxY - 3, x + 1, maxY - 2);
    g.drawLine(x + 2, maxY - 2, x + 2, maxY - 2);

    // Black
    g.setColor(Color.black);
    g.drawLine(maxX, y+5, maxX, maxY - 3);
    g.drawLine(maxX - 1, maxY - 2, maxX - 1, maxY - 1);
    g.drawLine(maxX - 2, maxY - 1, maxX - 2, maxY - 1);
    g.drawLine(x + 5, maxY, maxX - 3, maxY);

    // Draw the dark intensity
    g.setColor(uiDefaults.getColor("darkIntensity"));
    g.drawLine(x + 2, maxY - 1, x + 2, maxY - 1);
    g.drawLine(x + 4, maxY, x + 4, maxY);
    g.drawLine(maxX - 3, maxY - 1, maxX - 3, maxY - 1);
    g.drawLine(maxX - 2, maxY, maxX - 2, maxY);
    g.drawLine(maxX - 1, maxY - 3, maxX - 1, maxY - 3);
    g.drawLine(maxX, maxY - 2, maxX, maxY - 2);
    g.drawLine(maxX - 1, y + 2, maxX - 1, y + 2);
    g.drawLine(maxX, y + 4 , maxX, y + 4);


    //
    // Now draw the bevel in the background color
    //
    g.setColor(context.getPaintBackground());
    g.drawLine(x + 3, maxY - 1, maxX - 4, maxY - 1);

    g.drawLine(maxX - 4, maxY - 2, maxX - 2, maxY - 2);
    g.drawLine(maxX - 2, maxY - 4, maxX - 2, maxY - 3);
    g.drawLine(maxX - 1, y + 3, maxX - 1, maxY - 4);
    g.drawLine(maxX - 2, y + 2, maxX - 2, y + 2);

    // Draw the little bar under our title box to connect it to the rest
    Dimension d = _titleBar.getSize();

    // Drawing on the edge (inside the bevel)
    g.setColor(_titleBar.getBackground());
    g.drawLine(x + 1, y + 3, x + 1, y + 2 + d.height);
    g.drawLine(x + 2, y + 3, x + 2, y + 2 + d.height);
    g.drawLine(maxX - 2, y + 3, maxX - 2, y + 2 + d.height);

    //Top and bottom underneath the titlebar only
    g.drawLine(x + 2, y + 2, maxX - 3, y + 2);
    g.drawLine(x + 3, y + 1, maxX - 4, y + 1);

    //
    // We can have the line on the bottom only if
    // the titlebar goes all the way down to the
    // bottom of the frame.
    ImmInsets insets = getOwnInsets(context);
    // True only when the title bar fills the whole interior height. For example, h = 106 with
    // insets 3 + 3 needs a title height of 100.
    boolean showBottom = (d.height== 
          h - (insets.top+insets.bottom));

    if (showBottom)
    {
      g.drawLine(x + 3, maxY - 2, maxX - 5, maxY - 2);
    }
    else
    {
      //Remove this inside of the line
      g.setColor(context.getPaintBackground());

      // Repaints, in the background color, the side segments below the title bar and the bottom
      // bevel line.
      g.drawLine(x + 1, y + 3+d.height, x + 1, maxY - 4);
      g.drawLine(x + 2, y + 3+d.height, x + 2, maxY - 3);
      g.drawLine(maxX - 2, y + 3+d.height, maxX - 2, maxY - 4);

      g.drawLine(x + 3, maxY - 2, maxX - 5, maxY - 2);
    }

    // Restore the previous color
    g.setColor(oldColor);
  }

  private Component _titleBar;

  private static ImmInsets _sInsets  =
    new ImmInsets(3, 3, 3, 3);
}
