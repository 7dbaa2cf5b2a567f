package oracle.bali.ewt.painter;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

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
    // Made on first request and then kept, so every painter of this component is handed the same
    // context object.
    if (_context == null)
      _context = new Context();

    return _context;
  }

  /**
   * Returns the paint context that the border of this component paints in.
   */
  public PaintContext getBorderContext()
  {
    // The border shares the component's own context unless a subclass overrides this.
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
   * The paint context that answers from this component.
   */
  private class Context extends JPaintContext
  {
    Context()
    {
      super(PaintContextComponent.this);
    }

    /**
     * Each answer calls back into the component's protected methods, so subclasses change what
     * painters see by overriding those methods, not the context.
     */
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
  }

  private PaintContext _context;
}
