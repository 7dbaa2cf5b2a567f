package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.util.LocaleUtils;

/**
 * A <code>JComponent</code> that is its own paint context: its painters read
 * the data of <code>getPaintData</code>, the state of
 * <code>getPaintState</code> and the component's colors and font.
 */
public class PaintContextComponent extends JComponent
{
  /**
   * Creates a paint context component.
   */
  public PaintContextComponent()
  {
  }

  /**
   * Returns the paint context of this component.
   */
  public PaintContext getPaintContext()
  {
    if (_context == null)
      _context = new Context();

    return _context;
  }

  /**
   * Returns the paint context that the border of this component paints in.
   */
  public PaintContext getBorderContext()
  {
    return getPaintContext();
  }

  /**
   * Returns the UIDefaults that this component's painters read.
   */
  public UIDefaults getUIDefaults()
  {
    return UIManager.getDefaults();
  }

  /**
   * Returns the paint data stored under the key; none by default.
   */
  protected Object getPaintData(Object key)
  {
    return null;
  }

  /**
   * Returns the paint state of this component, an OR of the
   * PaintContext.STATE_* bits.
   */
  protected int getPaintState()
  {
    return JPaintContext.getBasePaintState(this);
  }

  /**
   * Returns the horizontal alignment of painted content: the leading edge
   * of the reading direction.
   */
  protected float getInteriorAlignmentX()
  {
    return (_getReadingDirection() == LocaleUtils.DIRECTION_RIGHTTOLEFT)
             ? 1.0f : 0.0f;
  }

  /**
   * Returns the vertical alignment of painted content: centered.
   */
  protected float getInteriorAlignmentY()
  {
    return 0.5f;
  }

  private int _getReadingDirection()
  {
    return getComponentOrientation().isLeftToRight()
             ? LocaleUtils.DIRECTION_LEFTTORIGHT
             : LocaleUtils.DIRECTION_RIGHTTOLEFT;
  }

  /**
   * The paint context that answers from this component.
   */
  private class Context implements PaintContext
  {
    public Object getPaintData(Object key)
    {
      return PaintContextComponent.this.getPaintData(key);
    }

    public int getPaintState()
    {
      return PaintContextComponent.this.getPaintState();
    }

    public UIDefaults getPaintUIDefaults()
    {
      return getUIDefaults();
    }

    public Color getPaintBackground()
    {
      return getBackground();
    }

    public Color getPaintForeground()
    {
      return getForeground();
    }

    public Font getPaintFont()
    {
      return getFont();
    }

    public Locale getPaintLocale()
    {
      return LocaleUtils.getDefaultableLocale(PaintContextComponent.this);
    }

    public FontMetrics getFontMetrics(Font font)
    {
      return PaintContextComponent.this.getFontMetrics(font);
    }

    public int getReadingDirection()
    {
      return _getReadingDirection();
    }

    public JComponent getComponent()
    {
      return PaintContextComponent.this;
    }

    public ImageObserver getImageObserver()
    {
      return PaintContextComponent.this;
    }

    public float getInteriorAlignmentX()
    {
      return PaintContextComponent.this.getInteriorAlignmentX();
    }

    public float getInteriorAlignmentY()
    {
      return PaintContextComponent.this.getInteriorAlignmentY();
    }

    public Color getSurroundingColor()
    {
      return (getParent() != null) ? getParent().getBackground()
                                   : getBackground();
    }
  }

  private PaintContext _context;
}
