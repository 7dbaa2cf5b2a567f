package oracle.bali.ewt.elaf.windows;

import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTSpinButtonUI;
import oracle.bali.ewt.graphics.ImageSetIcon;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.graphics.ImageUtils;

/**
 * A windows implementation of the EWTSpinButtonUI plugin.
 *
 */
public class WindowsEWTSpinButtonUI extends BasicEWTSpinButtonUI {

  /**
   * Private constructor
   */
  private WindowsEWTSpinButtonUI() { }

  /**
   * Creates the increment button (Windows implementation)
   * 
   * @param s SpinButton that the increment button is created for
   * @return button
   */
  protected AbstractButton createIncrementButton(JComponent s) {
    return _createButton(true);
  }

  /**
   * Creates the decrement button (Windows implementation)
   * 
   * @param s SpinButton that the decrement button is created for
   * @return button
   */
  protected AbstractButton createDecrementButton(JComponent s) {
    return _createButton(false);
  }

  /**
   * Retrieves an icon from a strip loaded from the class resources
   */
  private Icon _getCachedIcon(boolean increment)
  {
    // Index 0 holds the down icon, 1 the up icon.
    int offset = 0;
    String imageName;

    if (increment)
      imageName = "icons/spinUpStrip.gif";
    else
      imageName = "icons/spinDownStrip.gif";

    if (increment)
      offset++;

    Icon icon = _sSpinIcons[offset];

    if (icon == null)
    {
      // Each strip image holds three frames; the icons are cached statically and shared by all
      // spin buttons.
      icon = new ImageSetIcon(
        new ImageStrip(ImageUtils.getImageResource(getClass(), imageName), 
                       3));

      _sSpinIcons[offset] = icon;
    }

    return icon;
  }
  
  /**
   * Creates the button (Windows implementation)
   * 
   */
  private AbstractButton _createButton(boolean isUp) {

    Button button = new Button();
    
    button.setIcon(_getCachedIcon(isUp));

    // Set standard button border so that button can be inspected.
    button.setBorder(UIManager.getBorder("Button.border"));

    // One shared zero margin keeps the buttons tight around their icons.
    button.setMargin(_sMargin);

    return button;
  }

  //
  //  UIFactory interface
  //

  /**
   * Returns a new instance of WindowsEWTSpinButtonUI.
   */
  public static ComponentUI createUI(JComponent c) 
  {
    // A new delegate per component, unlike the other delegates here.
    return new WindowsEWTSpinButtonUI();
  }

  /**
   * Local button implementation that does not get the focus.
   */
  private static class Button extends JButton {
    Button() {
      super();
    }

    /**
     * Kept out of focus traversal so the spin field keeps the focus.
     */
    public boolean isFocusTraversable() {
      return false;
    }

    public void requestFocus() {
      // the spin buttons never take the focus
    }
  
  }
  
  
  private static Insets _sMargin = new Insets(0,0,0,0);
  // array of down (0) and up (1) spin button icons
  private static final Icon[] _sSpinIcons = new Icon[2];
  
}
