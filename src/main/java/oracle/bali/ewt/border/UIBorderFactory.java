package oracle.bali.ewt.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;

import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.share.collection.StringKey;

/**
 * Factory used to retrieve the {@link javax.swing.border.Border} objects fully
 * configured.
 */
public abstract class UIBorderFactory
{
  /**
   * Returns the Border for the given type and parameter, or
   * <code>null</code> if the type is not known.
   */
  protected abstract Border getBorder(Object type, Object param);

  /**
   * Returns the <code>UIBorderFactory</code> defined by the <code>UIDefaults</code>
   * associated with the given JComponent using the key
   * <code>"UIBorderFactory"</code>.  If no such <code>UIBorderFactory</code> is
   * found, returns the <code>UIBorderFactory</code> defined by the
   * <code>UIManager</code> using the key <code>"UIBorderFactory"</code>.  If no such
   * entry is found, returns a shared default <code>UIBorderFactory</code>
   * which provides the standard Swing bevel borders.
   * @param c the JComponent for which we are finding the UIBorderFactory
   * @return the default UIBorderFactory
   */
  static UIBorderFactory getDefaultUIBorderFactory(Component c)
  {
    // Lookup order: the component's paint-context defaults, then UIManager, then the shared
    // default factory.
    Object f = null;
    if (c instanceof JComponent)
    {
      PaintContext ctx = JPaintContext.getPaintContext((JComponent)c);
      if (ctx != null)
      {
        f = ctx.getPaintUIDefaults().get("UIBorderFactory");
      }
    }
    if (f == null)
    {
      f = UIManager.get("UIBorderFactory");
    }
    // A value under the key that is not a UIBorderFactory is ignored, and the default factory is
    // used instead.
    if (f instanceof UIBorderFactory)
    {
      return (UIBorderFactory) f;
    }
    return Default.sharedInstance();
  }

  /**
   * Returns a border suitable for use when a component is pressed or active.
   *
   * This method acquires a Border equivalent to a standard
   * {@link javax.swing.BorderFactory#createLoweredBevelBorder LoweredBevel}
   * border.
   *
   * @return LoweredBevel border.
   */
  public static Border getLoweredBevelBorder()
  {
    if (_loweredBevel == null)
    {
      // The proxy is built once and shared. The real border is resolved on every call, so the
      // current factory and look and feel apply.
      _loweredBevel = new BorderProxy(LOWERED_BEVEL_BORDER);
    }
    return _loweredBevel;
  }


  /**
   * Returns a border suitable for use when a component is unpressed or not 
   * active.
   *
   * This method acquires a Border equivalent to a standard
   * {@link javax.swing.BorderFactory#createRaisedBevelBorder RaisedBevel}
   * border.
   *
   * @return RaisedBevel border.
   */
  public static Border getRaisedBevelBorder()
  {
    if (_raisedBevel == null)
    {
      _raisedBevel = new BorderProxy(RAISED_BEVEL_BORDER);
    }
    return _raisedBevel;
  }





  /////////////////////////
  // Private Inner Classes
  /////////////////////////
  

  /**
   * This Border implementation simply wraps a
   * {@link javax.swing.border.Border} instance which is specified by
   * the Key/Parameter pair.  Therefore, it is 
   * only <em>fully initialized</em> at render time.
   */
  private static class BorderProxy
    implements Border
  {
    ///////////////
    // Constructors
    ///////////////

    /**
     * Constructor with no parameter
     * @param key
     */
    public BorderProxy(Object key)
    {
      this(key, null);
    }

    /**
     * Constructor
     * @param key
     * @param parameter
     */
    public BorderProxy(Object key, Object parameter)
    {
      _key = key;
      _parameter = parameter;
    }


    ///////
    // API
    ///////

    // @inheritDoc from interface
    public Insets getBorderInsets(Component c)
    {
      // The wrapped border is looked up on every call, so it follows whichever factory the
      // component currently resolves to.
      return getWrappedBorder(c).getBorderInsets(c);
    }

    /**
     * Returns the actual Border implementation which is wrapped by this
     * proxy.  The border is obtained from the <code>UIBorderFactory</code>
     * for the given Component using the assigned <code>Key</code> and
     * parameter.
     *
     * @param c Component for which the UIBorderFactory will be obtained.
     *
     * @return Actual border to use.
     */
    protected Border getWrappedBorder(Component c)
    {
      // The factory is chosen per component, so the same proxy can yield different borders for
      // different components.
      return getDefaultUIBorderFactory(c).getBorder(_key, _parameter);
    }
    

    // @inheritDoc from interface
    public boolean isBorderOpaque()
    {
      // With a null component, the paint-context lookup is skipped and only UIManager or the
      // default factory is used.
      return getWrappedBorder(null).isBorderOpaque();
    }


    // @inheritDoc from interface
    public void paintBorder(
      Component c,
      Graphics  g,
      int       x,
      int       y,
      int       width, 
      int       height) 
    {
      getWrappedBorder(c).paintBorder(c, g, x, y, width, height);
    }


    ///////////////
    // Private Variables
    ///////////////

    // The assigned Key
    private Object _key = null;
    private Object _parameter = null;
  }

  /**
   * Default version of UIBorderFactory, does not require PaintUIDefaults
   */
  private static class Default
    extends UIBorderFactory
  {

    // @inheritDoc
    public Border getBorder(Object type, Object param)
    {
      // Keys are compared with equals, so any key equal to these constants matches, not only the
      // same instance.
      if (RAISED_BEVEL_BORDER.equals(type))
      {
        // A new Swing bevel border is created on every call.
        return BorderFactory.createRaisedBevelBorder();
      }
      else if (LOWERED_BEVEL_BORDER.equals(type))
      {
        return BorderFactory.createLoweredBevelBorder();
      }
      // Unknown types yield null, as the getBorder contract states.
      return null;
    }

    public static UIBorderFactory sharedInstance()
    {
      if (_sInstance == null)
      {
        // The shared instance is created lazily on first use.
        _sInstance = new UIBorderFactory.Default();
      }
      return _sInstance;
    }
  }

  ///////////////
  // Privates
  ///////////////

  protected static Object RAISED_BEVEL_BORDER  = new StringKey("Border.raisedBevel");
  /**
   * These keys identify the border types passed by BorderProxy to every factory's getBorder.
   */
  protected static Object LOWERED_BEVEL_BORDER = new StringKey("Border.loweredBevel");

  private static Border _raisedBevel;
  private static Border _loweredBevel;
  static UIBorderFactory _sInstance = null;
}
