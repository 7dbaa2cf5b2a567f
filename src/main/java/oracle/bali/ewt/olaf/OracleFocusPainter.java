package oracle.bali.ewt.olaf;

import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * OracleFocusPainter paints a container which indicates who has the focus.
 * Insets of 2, 0, 2, 0 are used.
 */
public class OracleFocusPainter extends AbstractBorderPainter
{
  /**
   * Create a FocusBorder that wraps the specified component.
   *
   * @param painter The child or content painter.
   */
  public OracleFocusPainter(Painter painter)
  {
    this(painter,
         false);
  }

  /**
   * Create a FocusBorder that wraps the specified component.
   *
   * @param painter The child or content painter.
   * @param noInsets True for no insets at all (subclasses)
   */
  public OracleFocusPainter(Painter painter,
                            boolean noInsets)
  {
    super(painter);

    _noInsets = noInsets;
  }

  //
  // Utility to draw a horizontal focus line.
  //
  private void _drawFocusLine(Graphics g, int x, int y, int width)
  {
    // The line is drawn as a dotted pattern: 2 pixels on, 1 off. For a width of 8, it draws two
    // full runs over 6 pixels, then the 2 pixel remainder.
    int width3 = (width / 3) * 3;
    int limit = (x + width3);
    for(int i=x; i<limit; i+=3)
    {
      g.drawLine(i, y, i+1, y);
    }
    
    int remainder = (width - width3);
    if(remainder > 0)
    {
      if(remainder > 2)
      {
        // The final piece is capped at 2 pixels so it keeps the same on-length as the full runs.
        remainder = 2;
      }

      g.drawLine(x+width3, y, (x+width3)+(remainder-1), y);
    }
  }

  /**
   * Returns the fully qualified painter at the specified
   * x/y location.
   */
  public Painter getContentPainterAt(PaintContext ctx,
                                     int width,
                                     int height,
                                     int x,
                                     int y,
                                     Painter origPainter)
  {
    Painter pt = super.getContentPainterAt(ctx, width, height,
                                           x, y,
                                           origPainter);

    // A hit inside the bounds that no child claims is reported as this painter, so the whole focus
    // area counts.
    if(((origPainter == this) && (pt != null)) ||
       ((pt == null) && (x >= 0) && (y >= 0) && (x < width) && (y < height))
      )
    {
      // This component's child painter was itself,
      //  or no child painter was found at a point inside our bounds.
      //  Default to this being the painter returned.
      pt = this;
    }
      
    return pt;
  }

  /**
   * Return the insets used around the focused content.
   */
  static ImmInsets getFocusInsets()
  {
    return _sInsets;
  }
  
  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    return (_noInsets ? ImmInsets.getEmptyInsets()
                      : _sInsets);
  }
  
  /**
   * Adds the child focus flag to the repaint flags.
   */
  public int getRepaintFlags(PaintContext ctx)
  {
    // Flag 0x20 makes changes to child focus repaint this border.
    return (super.getRepaintFlags(ctx) | 0x20);
  }

  /**
   */
  protected boolean isBorderTransparent(PaintContext ctx)
  {
    return true;
  }

  /**
   * Renders the border.
   */
  protected void paintBorder(PaintContext ctx, 
                             Graphics g, 
                             int x, int y, int width, int height)
  {
    // This is true if the border knows that it contains a component
    // with focus.
    boolean hasFocus = ((ctx.getPaintState() & 0x40)!=0);
    // The lines are drawn only when paint state bit 0x40 marks that a contained component has
    // focus.
    if(hasFocus)
    {
      _drawFocusLine(g, x, y, width);
      // The top and bottom lines lie in the 2 pixel top and bottom insets; the sides have no
      // inset, so nothing is drawn there.
      _drawFocusLine(g, x, y+height-1, width);
    }
  }

  private boolean _noInsets;
  
  private static final ImmInsets _sInsets = new ImmInsets(2, 0, 2, 0);
}
