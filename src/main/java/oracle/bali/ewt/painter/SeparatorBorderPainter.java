package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.util.ImmInsets;

// -----------------------------------------------------------------------------
/**
 * <code>SeparatorBorderPainter</code> paints a separator along one
 * edge of the wrapped <code>Painter</code>.
 * <p>
 * This border uses the painters named
 * "HorizOutsetSeparatorPainter",
 * "HorizInsetSeparatorPainter", "VertOutsetSeparatorPainter", or
 * "VertInsetSeparatorPainter" from the PaintUIDefaults stored in the
 * PaintContext.
 * </p>
 *
 */
public class SeparatorBorderPainter extends AbstractBorderPainter
{
  /**
   * These values are 0 to 3 and contiguous; the constructor's range check depends on that.
   */
  public static final int ORIENTATION_TOP    = 0;
  public static final int ORIENTATION_BOTTOM = 1;
  public static final int ORIENTATION_LEFT   = 2;
  public static final int ORIENTATION_RIGHT  = 3;


  /**
   * Constructs a SeparatorBorderPainter
   *
   * @param thickness   the thickness of the border
   * @param inset       <code>true</code> to use the inset border or
   *                    <code>false</code> to use the outset border.
   * @param orientation ORIENTATION_TOP, ORIENTATION_BOTTOM,
   *                    ORIENTATION_LEFT, or ORIENTATION_RIGHT.
   */
  public SeparatorBorderPainter(int thickness,
                                boolean inset,
                                int orientation)
  {
    this(null, thickness, inset, orientation);
  }

  /**
   * Constructs a SeparatorBorderPainter around the specified painter.
   *
   * @param painter     the painter
   * @param thickness   the thickness of the border
   * @param inset       <code>true</code> to use the inset border or
   *                    <code>false</code> to use the outset border.
   * @param orientation ORIENTATION_TOP, ORIENTATION_BOTTOM,
   *                    ORIENTATION_LEFT, or ORIENTATION_RIGHT.
   */
  public SeparatorBorderPainter(Painter painter,
                                int thickness,
                                boolean inset, 
                                int orientation)
  {
    super(painter);

    // Make sure the orientation passed in is valid
    if (orientation < ORIENTATION_TOP || orientation > ORIENTATION_RIGHT)
      throw new IllegalArgumentException();

    _thickness = thickness;
    _orientation = orientation;
    _inset = inset;
  }

  @Override
  protected ImmInsets getOwnInsets(PaintContext env)
  {
    int top = 0;
    int left = 0;
    int bottom = 0;
    int right = 0;

    // Only the chosen edge gets the thickness; the other three insets stay 0.
    int thickness = _thickness;

    switch (_orientation)
    {
      case ORIENTATION_TOP:
        top = thickness;
        break;
      case ORIENTATION_BOTTOM:
        bottom = thickness;
        break;
      case ORIENTATION_LEFT:
        left = thickness;
        break;
      case ORIENTATION_RIGHT:
        right = thickness;
        break;
    }

    return new ImmInsets(top, left, bottom, right);
  }

  @Override
  protected boolean isBorderTransparent(PaintContext env)
  {
    // The separator painters are not assumed to cover the whole border strip.
    return true;
  }

  private Painter _getPainter(PaintContext env)
  {
    UIDefaults uiDefaults = env.getPaintUIDefaults();
    boolean horiz = (_orientation == ORIENTATION_TOP ||
                     _orientation == ORIENTATION_BOTTOM);

    String key;

    if (_inset)
    {
      if (horiz)
        key = "HorizInsetSeparatorPainter";
      else
        key = "VertInsetSeparatorPainter";
    }
    else
    {
      if (horiz)
        key = "HorizOutsetSeparatorPainter";
      else
        key = "VertOutsetSeparatorPainter";
    }

    // The key is chosen by inset or outset and by horizontal or vertical. The cast assumes the
    // PaintUIDefaults hold a Painter under each of these four keys.
    return (Painter)uiDefaults.get(key);
  }

  @Override
  protected void paintBorder(PaintContext env, Graphics g,
                             int x, int y,
                             int width, int height)
  {
    Painter painter = _getPainter(env);
    // The separator is drawn at the painter's preferred thickness, not at _thickness, which only
    // sets the insets.
    Dimension d = painter.getPreferredSize(env);

    switch (_orientation)
    { 
      case ORIENTATION_TOP:
        {
          painter.paint(env, g, x, y, width, d.height);
        }
        break;

      case ORIENTATION_BOTTOM:
        {
          painter.paint(env, g, x, y + height - d.height,
                        width, d.height);
        }
        break;
 
      case ORIENTATION_LEFT:
        {
          painter.paint(env, g, x, y, d.width, height);
        }
        break;

      case ORIENTATION_RIGHT:
        {
          painter.paint(env, g, x + width - d.width, y,
                        d.width, height);
        }
        break;
    }                           
  }

  private int _thickness;
  private int _orientation;
  private boolean _inset;
}
