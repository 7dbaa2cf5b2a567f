/*
 * Windows look-and-feel delegate for an ArrowBox, shared by all components through one lazily
 * created instance. Each request builds a fresh button that never takes focus, with the
 * Button.border border, a zero margin and an arrow icon chosen by direction and orientation. The
 * icons are cached in a static four-slot array, so every arrow box reuses them. The delegate also
 * paints a plain background fill and hands out a shared inset border through instantiate.
 */
package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.basic.BasicEWTArrowBoxUI;
import oracle.bali.ewt.graphics.ImageSetIcon;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.scrolling.ArrowBox;

/**
 * Windows UI for an ArrowBox.
 */
public class WindowsEWTArrowBoxUI extends BasicEWTArrowBoxUI
{
  private WindowsEWTArrowBoxUI()
  {
  }

  public static ComponentUI createUI(
    JComponent   component
    )
  {
    if (_sInstance == null)
      _sInstance = new WindowsEWTArrowBoxUI();
    return _sInstance;
  }

  public AbstractButton getDecrementButton(
    JComponent   component 
    )
  {
    return _createButton(component, false);
  }

  public AbstractButton getIncrementButton(
    JComponent   component 
    )
  {
    return _createButton(component, true);
  }

  public static Object instantiate(
                UIDefaults  uiDefaults, 
                Object      key, 
                String      prefix)
  {
    // Only this key yields a value; every other key returns null.
    if ("EWTArrowBox.border".equals(key))
      return _BORDER;

    return null;
  }

  public void update(
    Graphics     graphics, 
    JComponent   component 
    )
  {
    Color oldColor = graphics.getColor();

    graphics.setColor(component.getBackground());
    // Fills the whole component with its background color, then restores the caller's color.
    graphics.fillRect(0, 0, 
                      component.getWidth(), component.getHeight());

    graphics.setColor(oldColor);
  }

  // 
  // Helper Methods
  //

  // button that never takes the focus
  private static class Button extends JButton
  {
    // override to always be non-focus traversable
    public boolean isFocusTraversable()
    { return false; }

    // override to never have focus
    public void requestFocus()
    { }
  }

  private AbstractButton _createButton(
    JComponent   component,
    boolean      isIncrement
    )
  {
    boolean isHor = ((ArrowBox) component).getOrientation() ==
      SwingConstants.HORIZONTAL;
    // A new button is made on each call because a Swing component can have only one parent; only
    // the icon is shared.
    JButton button = new Button();
    button.setIcon(_getCachedIcon(isIncrement, isHor));
    button.setBorder(UIManager.getBorder("Button.border"));
    button.setMargin(_sMargin);
    return button;
  }

  private Icon _getCachedIcon(
    boolean     isIncrement,
    boolean     isHor
    )
  {
    // The slot index packs the two flags: increment adds 1 and horizontal adds 2, so decrement
    // vertical is 0, increment vertical 1, decrement horizontal 2 and increment horizontal 3.
    int index = 0;
    if (isIncrement)
      index++;
    if (isHor)
      index += 2;

    Icon icon = _sIcons[index];
    if (icon == null)
    {
      String iconPathname;
      if (isIncrement)
        iconPathname = isHor ? "icons/spinRightStrip.gif" :
          "icons/spinDownStrip.gif";
      else
        iconPathname = isHor ? "icons/spinLeftStrip.gif" :
          "icons/spinUpStrip.gif";
      // Each icon file is split into a strip of three images for the ImageSetIcon.
      icon = new ImageSetIcon(new ImageStrip(
                 ImageUtils.getImageResource(getClass(), iconPathname), 3));
      _sIcons[index] = icon;
    }
    return icon;
  }

  //
  // PRIVATE STATIC DATA
  //

  private static final Border _BORDER = new BorderUIResource(
    new BorderAdapter(new WindowsInsetBorderPainter(false)));
  private static WindowsEWTArrowBoxUI _sInstance;
  private static Insets _sMargin = new Insets(0, 0, 0, 0);
  /**
   * Indexed as computed in _getCachedIcon; each slot fills on first use.
   */
  private static final Icon[] _sIcons = new Icon[4];
}
