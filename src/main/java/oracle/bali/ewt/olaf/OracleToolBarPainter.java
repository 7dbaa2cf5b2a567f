/*
 * Border painter for tool bars: it draws a frame with curved ends and straight lines along the
 * long sides. Orientation comes from the JToolBar; for other components it comes from width >=
 * height, and it selects both the insets (2 and 7 in swapped positions) and the drawing path.
 * Horizontal bars use OracleButtonPainter.drawSideCurve for the ends, and vertical bars use
 * _drawEndCurve. Disabled bars draw every part in "controlShadowDark"; pressed, inset and plain
 * bars mix "ToolBar.lightBorder", "normalIntensity", "controlDkShadow" and "controlShadowDark".
 * The Graphics color is restored afterwards.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

// ---------------------------------------------------------------------
// ---    File:        OracleToolBarPainter.java
// ---    Description: Paints a tool bar.
// ---------------------------------------------------------------------
/*package*/ class OracleToolBarPainter extends AbstractBorderPainter
{
  // ---------------------------------------------------------------------
  public OracleToolBarPainter()
  {
    super();
  }

  // ---------------------------------------------------------------------
  public OracleToolBarPainter(
    Painter                     backgroundRenderer)
  {
    super(backgroundRenderer);
  }

  // ---------------------------------------------------------------------
  public OracleToolBarPainter(
    Painter                     backgroundRenderer,
    boolean                     isInset)
  {
    super(backgroundRenderer);
    // Only this constructor can set the inset look; the other constructors leave it false.
    _isInset = isInset;
  }
  
  // ---------------------------------------------------------------------
  private void _drawEndCurve(
    Graphics                    g,
    Color                       content,
    Color                       border,
    Color                       shadow,
    Color                       edge,
    Color                       faded,
    int                         minX,
    int                         minY,
    int                         maxX,
    int                         direction)
  {
    // direction is +1 for the top end and -1 for the bottom end; the
    // curve rises against it, five rows from minY.
    g.setColor(content);

    // Worked example for the top end with minY=5 and direction=1: outerY is 6 and row1 to row5 are
    // 4, 3, 2, 1 and 0. The bottom end mirrors this downward.
    int outerY = minY + direction;
    int row1   = minY - direction;
    int row2   = row1 - direction;
    int row3   = row2 - direction;
    int row4   = row3 - direction;
    int row5   = row4 - direction;

    // The left end steps diagonally from the outer pixel at minX up to minX+3 on row3; the minX+1
    // column spans row1 to minY.
    g.drawLine(minX, outerY,
               minX, outerY);
    g.drawLine(minX + 1, row1,
               minX + 1, minY);
    g.drawLine(minX + 2, row2,
               minX + 2, row2);
    g.drawLine(minX + 3, row3,
               minX + 3, row3);

    // The border color traces the cap: single pixels at row3, short runs on row4, and the long run
    // on row5 from minX+8 to maxX-8.
    g.setColor(border);
    g.drawLine(minX + 4, row3, 
               minX + 4, row3);
    g.drawLine(minX + 5, row4,
               minX + 7, row4);
    g.drawLine(minX + 8, row5,
               maxX - 8, row5);
    g.drawLine(maxX - 5, row4,
               maxX - 7, row4);
    g.drawLine(maxX - 4, row3,
               maxX - 4, row3);

    // The right end mirrors the left in the shadow color, and the outermost right pixel uses the
    // edge color.
    g.setColor(shadow);
    g.drawLine(maxX - 3, row3,
               maxX - 3, row3);
    g.drawLine(maxX - 2, row2,
               maxX - 2, row2);
    g.drawLine(maxX - 1, row1,
               maxX - 1, minY);

    g.setColor(edge);
    g.drawLine(maxX, outerY,
               maxX, outerY);

    // Background lines filling in under the curve
    g.setColor(faded);

    int i;

    // Six faded lines fill under the curve. With top-end minY=5, the start moves to 6, and the
    // lines fall on rows 6, 5, 4, 3, 2 and 1 with insets 1, 2, 2, 3, 5 and 8 from both sides.
    int[] bgOffsets = _sBGOffsets;

    int bgLen = _sBGOffsets.length;

    int vStep = -direction;
    
    minY -= vStep;
    
    for (i = 0; i < bgLen; i++)
    {
      g.drawLine(minX + bgOffsets[i], minY,
                 maxX - bgOffsets[i], minY);
      minY += vStep;
    }
  }

  // ---------------------------------------------------------------------
  private boolean _isHorizontal(
    PaintContext          context)
  {
    JComponent component = context.getComponent();

    if (component instanceof JToolBar)
    {
      // A JToolBar's declared orientation wins, even if the bar is taller than it is wide.
      return (((JToolBar)component).getOrientation() == JToolBar.HORIZONTAL);
    }
    else
    {
      // Not a tool bar: judge by the shape.
      Dimension          size = context.getComponent().getSize();
  
      // A square component is treated as horizontal.
      return (size.width >= size.height); // if equal, give the nod to us
    }
  }

  // ---------------------------------------------------------------------
  protected ImmInsets getOwnInsets(PaintContext context)
  {
    // The wide 7 insets sit at the curved ends, matching the orientation branch in paintBorder.
    return _isHorizontal(context) ? _sHInsets : _sVInsets;
  }

  // ---------------------------------------------------------------------
  public int getRepaintFlags(PaintContext context)
  {
    return super.getRepaintFlags(context) | 4 | 0x400 | 0x80;
  }

  // ---------------------------------------------------------------------
  protected boolean isBorderTransparent(PaintContext ctx)
  {
    return true;
  }

  // ---------------------------------------------------------------------
  protected void paintBorder(
    PaintContext        context,
    Graphics            g,
    int                 x,
    int                 y,
    int                 w,
    int                 h)
  {
    final int           paintState  = context.getPaintState();
    final UIDefaults    defaults    = context.getPaintUIDefaults();

    final Color         oldColor    = g.getColor();

    // lowestX and lowestY are the last pixels inside the area.
    int                 lowestY     = y + (h - 1);
    int                 lowestX     = x + (w - 1);

    final Color         outerMarked = defaults.getColor("controlShadowDark");

    // Bit 1: pressed, bit 4: disabled
    boolean             pressed     = (paintState & 1) != 0;
    boolean             disabled    = (paintState & 4) != 0;

    Color               coreFaded   = context.getPaintBackground();

    Color               outerEdge;
    Color               nearEdge;
    Color               coreEdge;
    Color               coreFar;

    // A disabled bar draws every part in "controlShadowDark".
    if (disabled)
    {
      outerEdge = outerMarked;
      nearEdge = outerMarked;
      coreEdge = outerMarked;
      coreFar = outerMarked;
    }
    else
    {
      Color lightBorder = defaults.getColor("ToolBar.lightBorder");
      Color normal      = defaults.getColor("normalIntensity");

      outerEdge = lightBorder;
      nearEdge = lightBorder;
      coreEdge = normal;

      // A pressed bar keeps the far side in normal intensity instead of the dark shadow.
      if (pressed)
      {
        coreFar = normal;
      }
      else if (_isInset)
      {
        // The inset look swaps the light and normal colors and marks the outer edge dark.
        nearEdge = normal;
        coreEdge = lightBorder;
        outerEdge = outerMarked;
        coreFar = lightBorder;
      }
      else
      {
        // A plain bar gets the dark shadow on its far side.
        coreFar = defaults.getColor("controlDkShadow");
      }
    }

    if (_isHorizontal(context))
    {
      // Example with x=0 and w=100: the end curves are drawn at columns 5 and 94, and the straight
      // top and bottom lines then run from 7 to 92.
      x += 5;
      OracleButtonPainter.drawSideCurve(
        g, 
        outerEdge, nearEdge, nearEdge,
        coreEdge, coreFar, coreFaded,
        x, y, lowestY,
        1);

      lowestX -= 5;
      OracleButtonPainter.drawSideCurve(
        g, 
        nearEdge, coreEdge, coreFar,
        coreFar, coreFar, coreFaded,
        lowestX, y, lowestY,
        -1);

      x += 2;
      lowestX -= 2;

      // The outer edge color runs along the top and the far color along the bottom, each with a
      // faded line just inside it.
      g.setColor(outerEdge);
      g.drawLine(x, y, 
                 lowestX, y);
     
      g.setColor(coreFar);
      g.drawLine(x, lowestY,
                 lowestX, lowestY);

      g.setColor(coreFaded);
      g.drawLine(x, y + 1, 
                 lowestX, y + 1);

      g.drawLine(x, lowestY - 1,
                 lowestX, lowestY - 1);
    }
    else
    {
      // The vertical branch mirrors the horizontal one, with end curves 5 in from the top and
      // bottom and side lines running 7 in from each end.
      y += 5;
      _drawEndCurve(
        g,
        outerEdge, nearEdge, coreEdge,
        coreFar, coreFaded,
        x, y, lowestX,
        1);

      lowestY -= 5;
      _drawEndCurve(
        g,
        coreEdge, coreFar, coreFar,
        coreFar, coreFaded,
        x, lowestY, lowestX,
        -1);

      y += 2;
      lowestY -= 2;

      // Left and right edges of tool bar
      g.setColor(outerEdge);
      g.drawLine(x, y, 
                 x, lowestY);
     
      g.setColor(coreFar);
      g.drawLine(lowestX, y,
                 lowestX, lowestY);

      g.setColor(coreFaded);
      g.drawLine(x + 1, y,
                 x + 1, lowestY);
      g.drawLine(lowestX - 1, y,
                 lowestX - 1, lowestY);

    }

    // The saved color is restored so the caller's Graphics state is unchanged.
    g.setColor(oldColor);
  }

  // Extra room at the ends for the curves.
  private static ImmInsets _sVInsets = new ImmInsets(7, 2, 7, 2);

  private static ImmInsets _sHInsets = new ImmInsets(2, 7, 2, 7);

  private static final int _EXTRA_CURVE_WIDTH                       = 5;

  private static final int _NORMAL_BORDER                           = 2;
  
  private static final int _EXTRA_BORDER                            = 7;

  // Insets of the background lines under the end curves
  private static final int _sBGOffsets[] = {1, 2, 2, 3, 5, 8};

  /**
   * When true, the edges use the inset color mix unless the bar is pressed or disabled.
   */
  private boolean        _isInset;
}
