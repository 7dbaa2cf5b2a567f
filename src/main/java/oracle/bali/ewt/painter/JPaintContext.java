package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Window;
import java.awt.image.ImageObserver;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.util.LocaleUtils;

/**
 * A paint context that takes its state, colors and font from a
 * <code>JComponent</code>.  A UI delegate can register the context of a
 * component with <code>putPaintContext</code>, so that borders and painters
 * of that component find it with <code>getPaintContext</code>.
 */
public class JPaintContext implements PaintContext
{
  /**
   * Creates a paint context for the component.
   */
  public JPaintContext(JComponent component)
  {
    _component = component;
  }

  /**
   * Returns the paint context registered for the component, or null.
   */
  public static PaintContext getPaintContext(JComponent component)
  {
    // The context is stored as a client property of the component.
    return (PaintContext)component.getClientProperty(_CONTEXT_KEY);
  }

  /**
   * Registers the paint context of the component.
   */
  public static void putPaintContext(JComponent component,
                                     PaintContext context)
  {
    component.putClientProperty(_CONTEXT_KEY, context);
  }

  /**
   * Removes the paint context registered for the component.
   */
  public static void removePaintContext(JComponent component)
  {
    // Putting null removes the client property.
    component.putClientProperty(_CONTEXT_KEY, null);
  }

  /**
   * Returns the paint state any component has: disabled, inactive (its
   * window is not the active one) and focused.
   */
  public static int getBasePaintState(Component component)
  {
    int state = 0;

    if (!component.isEnabled())
      state |= STATE_DISABLED;

    // The component may itself be the window.
    Window window = (component instanceof Window)
                      ? (Window)component
                      : SwingUtilities.getWindowAncestor(component);

    // A window that is not showing is not marked inactive.
    if ((window != null) && window.isShowing() && !window.isActive())
      state |= STATE_INACTIVE;

    if (component.hasFocus())
      state |= STATE_FOCUSED;

    return state;
  }

  /**
   * Releases the component; the context is not used afterwards.
   */
  public void dispose()
  {
    // Most methods dereference the component, so calls after dispose fail.
    _component = null;
  }

  /**
   * Returns the component this context paints.
   */
  public JComponent getComponent()
  {
    return _component;
  }

  /**
   * Returns null: a plain component holds no paint data.  Subclasses answer
   * the keys of their components.
   */
  public Object getPaintData(Object key)
  {
    return null;
  }

  public int getPaintState()
  {
    return getBasePaintState(_component);
  }

  public UIDefaults getPaintUIDefaults()
  {
    // The shared UIManager defaults, so a change of look and feel applies.
    return UIManager.getDefaults();
  }

  public Color getPaintBackground()
  {
    return _component.getBackground();
  }

  public Color getPaintForeground()
  {
    return _component.getForeground();
  }

  public Font getPaintFont()
  {
    return _component.getFont();
  }

  public Locale getPaintLocale()
  {
    return LocaleUtils.getDefaultableLocale(_component);
  }

  public FontMetrics getFontMetrics(Font font)
  {
    return _component.getFontMetrics(font);
  }

  public int getReadingDirection()
  {
    return _component.getComponentOrientation().isLeftToRight()
             ? LocaleUtils.DIRECTION_LEFTTORIGHT
             : LocaleUtils.DIRECTION_RIGHTTOLEFT;
  }

  public ImageObserver getImageObserver()
  {
    // The component is an ImageObserver, so images that finish loading repaint it.
    return _component;
  }

  /**
   * Content starts at the leading edge of the reading direction.
   */
  public float getInteriorAlignmentX()
  {
    // Right to left gives 1.0, which places content at the right edge.
    return (getReadingDirection() == LocaleUtils.DIRECTION_RIGHTTOLEFT)
             ? 1.0f : 0.0f;
  }

  public float getInteriorAlignmentY()
  {
    // Content is centered vertically.
    return 0.5f;
  }

  /**
   * Returns the background of the nearest opaque ancestor.
   */
  public Color getSurroundingColor()
  {
    Container parent = _component.getParent();

    // Skips transparent ancestors; with no opaque ancestor, the component's own background is
    // used.
    while ((parent != null) && !parent.isOpaque())
      parent = parent.getParent();

    return (parent != null) ? parent.getBackground()
                            : getPaintBackground();
  }

  /**
   * Returns the <code>Integer</code> index of the first character of the
   * text that matches the mnemonic key code, or null when there is none.
   */
  protected Object getMnemonicIndex(String text, int mnemonic)
  {
    // A mnemonic of 0 means none.
    if ((text == null) || (mnemonic == 0))
      return null;

    for (int i = 0; i < text.length(); i++)
    {
      // Comparison ignores case, and the first match wins.
      if (Character.toUpperCase(text.charAt(i)) ==
          Character.toUpperCase((char)mnemonic))
        return Integer.valueOf(i);
    }

    return null;
  }

  private JComponent _component;

  /**
   * The class object serves as a key that no string key can collide with.
   */
  private static final Object _CONTEXT_KEY = JPaintContext.class;
}
