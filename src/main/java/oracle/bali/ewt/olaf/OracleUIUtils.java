package oracle.bali.ewt.olaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.FGBGColorChange;
import oracle.bali.ewt.painter.FilledRectPainter;
import oracle.bali.ewt.painter.IconPainter;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TruncatingTextPainter;
import oracle.bali.ewt.plaf.BorderAdapter;
import oracle.bali.ewt.plaf.DisablingPainter;
import oracle.bali.ewt.plaf.UIUtils;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * A selection of utility methods used by the EWT/OLAF UI delegates.
 * 
 * <p>For the most part it just forwards calls to those defined in
 * <code>UIUtils</code>.</p>
 * 
 * @see oracle.bali.ewt.plaf.UIUtils
 */
public class OracleUIUtils
{
  /**
   * Both inset borders are built once when the class loads. The narrow one passes true to its
   * painter and the wide one passes false.
   */
  private static final Border _sWideInsetBorder =
         new BorderAdapter(new OracleInsetBorderPainter(false));
         
  private static final Border _sNarrowInsetBorder =
         new BorderAdapter(new OracleInsetBorderPainter(true));

  // Shared painter instances, created lazily.
  private static BorderPainter _sFocusPainter;
  private static Painter       _sIconPainter;
  private static Painter       _sBackgroundPainter;
  private static Painter       _sHTMLTextPainter;
  private static Painter       _sLabelTextPainter;

  // Cached class object used to load image resources.
  static Class oracleUIUtilsClass;

  private OracleUIUtils() {}

  /**
   * Grows the caller's Dimension in place by the component's insets. For example, 100x20 with
   * insets of 2 on every side becomes 104x24.
   */
  private static void _addInsets(
    JComponent     c,
    Dimension      size)
  {
    ImmInsets insets = getInsets(c);
    
    size.width  += (insets.left + insets.right);
    size.height += (insets.top + insets.bottom);
  }

  /**
   * Called only when no context has been registered for the component. Buttons get an
   * AbstractButtonPaintContext and everything else a JPaintContext.
   */
  private static PaintContext _createDefaultContext(JComponent c)
  {
    if (c instanceof AbstractButton)
    {
      return new AbstractButtonPaintContext((AbstractButton)c);
    }

    // Default
    return new JPaintContext(c);
  }

  /**
   * A null border gives empty insets. The instanceof test names the border package's
   * BorderAdapter, not the plaf one imported above. Any other border class has its AWT insets
   * wrapped, and includeOuterBorderUIs is not consulted for it.
   */
  private static ImmInsets _getInsets(
    JComponent c,
    boolean    includeOuterBorderUIs)
  {
    ImmInsets insets = ImmInsets.getEmptyInsets();
    Border b = c.getBorder();

    if (b != null)
    {
      // If the component has a border BorderAdapter as its border, then
      // get the actual painter and get the insets out of it.
      // Otherwise wrap the border's insets.
      if (b instanceof oracle.bali.ewt.border.BorderAdapter)
      {
        BorderPainter painter = 
          ((oracle.bali.ewt.border.BorderAdapter)b).getBorderPainter();

        if (includeOuterBorderUIs)
        {
          insets = painter.getFillInsets(getPaintContext(c));
        }
        else
        {
          insets = painter.getInsets(getPaintContext(c));
        }
      }
      else
      {
        insets = new ImmInsets(b.getBorderInsets(c));
      }
    }

    return insets;
  }

  /**
   * A PainterComponent's own painter takes precedence over the one the UI would supply.
   */
  static Painter _getPainter(
    PainterUI      ui,
    JComponent     c)
  {
    if (c instanceof PainterComponent)
      return ((PainterComponent)c).getPainter();
    else
      return ui.getPainter(c);
  }

  /**
   * The cast relies on cImageInst returning the colorized Image.
   */
  public static Object cIconInst(UIDefaults table, Object key, String imageName)
  {
    return new ImageIcon((Image)cImageInst(table, key, imageName));
  }

  /**
   * Everything from the last '%' on is dropped before loading, so "arrow.gif%2" loads "arrow.gif".
   * The image is then colorized with the current color scheme.
   */
  public static Object cImageInst(UIDefaults table, Object key, String imageName)
  {
    int loc = imageName.lastIndexOf("%");
    // No '%' suffix...just use the whole name.
    if (loc < 0)
    {
      return getColorizedImage(imageName, getColorScheme());
    }
    else
    {
      return getColorizedImage(imageName.substring(0, loc), getColorScheme());
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so getImage needs no try block.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public static boolean contains(
    PainterUI      ui,
    JComponent     c,
    int            x,
    int            y)
  {
    Painter        painter;

    painter = _getPainter(ui, c);
    return UIUtils.contains(painter, getPaintContext(c), c, x, y);
  }

  public static void fillBackground(
    Graphics       g,
    JComponent     c)
  {
    UIUtils.fillBackground(g, c);
  }

  /**
   * Resolves LEADING and TRAILING alignments to LEFT or RIGHT according
   * to the reading direction of the context.
   */
  public static int getActualHorizontalAlignment(
    PaintContext   context,
    int            horizontalAlignment)
  {
    // Only LEADING and TRAILING are remapped. Every other value, LEFT, RIGHT and CENTER included,
    // comes back unchanged.
    if (horizontalAlignment == SwingConstants.LEADING)
    {
      horizontalAlignment = isLeftToRight(context) ?
                              SwingConstants.LEFT :
                              SwingConstants.RIGHT;
    }
    else if (horizontalAlignment == SwingConstants.TRAILING)
    {
      horizontalAlignment = isLeftToRight(context) ?
                              SwingConstants.RIGHT :
                              SwingConstants.LEFT;
    }
    return horizontalAlignment;
  }

  /**
   * Like the other shared painters, this is built on the first call and the same instance is
   * returned afterwards.
   */
  public static Painter getBackgroundPainter()
  {
    if (_sBackgroundPainter == null)
    {
      _sBackgroundPainter = new FGBGColorChange(FilledRectPainter.getPainter(),
                                                false);
    }

    return _sBackgroundPainter;
  }

  /**
   * Only the browser look and feel has its own scheme. Any other installed look and feel,
   * including one not from this package, uses OracleLookAndFeel's scheme.
   */
  public static ColorScheme getColorScheme()
  {
    if (UIManager.getLookAndFeel() instanceof BrowserLookAndFeel)
    {
      return BrowserLookAndFeel.getColorScheme();
    }
    else
    {
      return OracleLookAndFeel.getColorScheme();
    }
  }

  /**
   * Each call creates a new colorizing filter and a new filtered image from the resource.
   */
  public static Image getColorizedImage(
    String         imageName,
    ColorScheme    colorScheme)
  {
    return ImageUtils.createFilteredImage(
              getImage(imageName), 
              colorScheme.createColorizingFilter());
  }

  public static Painter getFocusPainter()
  {
    if (_sFocusPainter == null)
    {
      _sFocusPainter = new OracleFocusPainter(NullPainter.getPainter());
    }

    return _sFocusPainter;
  }

  public static Painter getHTMLTextPainter()
  {
    if (_sHTMLTextPainter == null)
    {
      // Truncation is innermost, disabling wraps it, and the view painter is outermost.
      _sHTMLTextPainter = 
        new ViewPainter(
          new DisablingPainter(
            new TruncatingTextPainter()));
    }

    return _sHTMLTextPainter;
  }

  public static Painter getIconPainter()
  {
    if (_sIconPainter == null)
    {
      _sIconPainter = new IconPainter();
    }

    return _sIconPainter;
  }

  /**
   * Loads an image from the "icons/" resource directory of this package.
   */
  public static Image getImage(String name)
  {
    // The class object is looked up once and then cached in oracleUIUtilsClass. A name such as
    // "check.gif" is requested as "icons/check.gif".
    return ImageUtils.getImageResource(
      (oracleUIUtilsClass != null) ? oracleUIUtilsClass : 
                  (oracleUIUtilsClass = loadClass("oracle.bali.ewt.olaf.OracleUIUtils")),
      new StringBuffer("icons/").append(name).toString());
  }

  public static ImmInsets getInsets(JComponent c)
  {
  	return UIUtils.getInsets(c);
  }

  public static Painter getLabelTextPainter()
  {
    if (_sLabelTextPainter == null)
    {
      // Wraps the shared HTML painter, so label and HTML text share one inner painter chain.
      _sLabelTextPainter = new LabelFGChange(getHTMLTextPainter());
    }

    return _sLabelTextPainter;
  }

  public static Dimension getMaximumSize(
    PainterUI      ui,
    JComponent     c)
  {
    Painter        painter = _getPainter(ui, c);
    return UIUtils.getMaximumSize(painter, getPaintContext(c), c);  
  }

  public static Dimension getMinimumSize(
    PainterUI      ui,
    JComponent     c)
  {
    Painter        painter     = _getPainter(ui, c);
    return UIUtils.getMinimumSize(painter, getPaintContext(c), c);
  }

  /**
   * Gets a slim inset border.  The border doesn't store any state and can
   * be installed on many different components simultaneously, so the
   * same instance is always returned.
   */
  public static Border getNarrowInsetBorder()
  {
    return _sNarrowInsetBorder;
  }

  /**
   * Fetches the PaintContext associated with a component.  If none has
   * been installed, a new default PaintContext is created, so the method
   * always returns a PaintContext.
   */
  public static PaintContext getPaintContext(
    JComponent     c)
  {
    PaintContext context = JPaintContext.getPaintContext(c); 

    // The fallback context is created here but is not passed to putPaintContext. Each call made
    // before a context is registered builds a new one.
    return (context != null) ? context : _createDefaultContext(c);
  }

  /**
   * Returns the paint state of a component.  For a JComponent this is the
   * paint state of its PaintContext, otherwise the base paint state.
   * @param c The component in question.
   */
  public static int getPaintState(
    Component      c)
  {
    // Only a JComponent can carry a paint context here. Other components report the base paint
    // state.
    return (c instanceof JComponent) ?
             getPaintContext((JComponent)c).getPaintState() :
             JPaintContext.getBasePaintState(c);
  }

  /**
   * Returns the Painter stored in the component's UIDefaults under the key,
   * or null if there is none.
   */
  public static Painter getPainter(
    JComponent     c,
    Object         key)
  {
    Object result = getUIDefaults(c).get(key);
    // A missing key and a value that is not a Painter both yield null.
    return (result instanceof Painter) ? (Painter)result : null;
  }

  public static Dimension getPreferredSize(
    PainterUI      ui,
    JComponent     c)
  {
    Painter        painter      = _getPainter(ui, c);
    return UIUtils.getPreferredSize(painter, getPaintContext(c), c);
  }

  /**
   * Returns the UIDefaults for this component.
   * <p>
   * The returned UIDefaults are not a copy.  You should not change them.
   */
  public static UIDefaults getUIDefaults(
    JComponent     c)
  {
    return getPaintContext(c).getPaintUIDefaults();
  }

  /**
   * Gets a wide inset border.  The border doesn't store any state and can
   * be installed on many different components simultaneously, so the
   * same instance is always returned.
   */
  public static Border getWideInsetBorder()
  {
    return _sWideInsetBorder;
  }

  public static Object imageInst(UIDefaults table, Object key, String imageName)
  {
    return getImage(imageName);
  }

  public static boolean isLeftToRight(
    PaintContext   context)
  {
    // 1 is the left-to-right reading direction
    return context.getReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT;
  }

  /**
   * A convenience method to paint a component.
   * @param ui The UI which currently holds the painter property.
   * @param g The graphics to paint with.
   * @param c The component to be painted.
   */
  public static void paint(
    PainterUI      ui,
    Graphics       g,
    JComponent     c)
  {
    Painter        painter;

    painter = _getPainter(ui, c);
    UIUtils.paint(g, painter, getPaintContext(c), c);
  }

  /**
   * Tests whether or not a point is inside one of a container's children.
   * @param container The container whose children we need to interrogate.
   * @param x The x-coordinate of the point.
   * @param y The y-coordinate of the point.
   */
  public static boolean pointIsInChild(
    Container      container,
    int            x,
    int            y)
  {
    Component      c;
    int            n;

    // Children are checked from the last index down, and the method returns at the first hit. An
    // empty container returns false.
    for(n = container.getComponentCount(); --n>=0; )
    {
      c = container.getComponent(n);
      if(c != null)
      {
        int              rx;
        int              ry;
    	  
        if(c instanceof JComponent)
        {
          JComponent        jc;

          jc = (JComponent)c;
          rx = jc.getX();
          ry = jc.getY();
        }
        else
        {
          Point          p;
    	
          // Not a JComponent, so ask the component for its location.
          p = c.getLocation();
          rx = p.x;
          ry = p.y;
        }
        
        // The point is moved into the child's coordinates. For example, (50,30) with a child at
        // (40,20) tests (10,10).
        if(c.contains(x - rx, y - ry))
        {
          return true;
        }
      }
    }
    
    return false;
  }
  
  /**
   * Associates a default PaintContext instance with a specific component.
   */
  public static void putPaintContext(
    JComponent     c)
  {
    // Builds the default context by the same rule as the fallback in getPaintContext, but
    // registers it.
    putPaintContext(c, _createDefaultContext(c));
  }

  /**
   * Associates a PaintContext instance with a specific component.
   */
  public static void putPaintContext(
    JComponent     c,
    PaintContext   context)
  {
    JPaintContext.putPaintContext(c, context);
  }

  /**
   * Deregisters this component's PaintContext.
   * @see #putPaintContext
   */
  public static void removePaintContext(
    JComponent     component)
  {
    JPaintContext.removePaintContext(component);
  }
}
