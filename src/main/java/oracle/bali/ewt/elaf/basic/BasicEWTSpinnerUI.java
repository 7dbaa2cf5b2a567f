/*
 * Sizes a spin box from its spin buddy and the SpinButton found among its descendants. Preferred
 * width adds the buddy, a 1-pixel gap, the button, the border insets and the button insets.
 * Preferred height is the larger of the buddy and button heights, each with vertical insets added.
 * installUI applies colors, border and opacity, and uninstallUI removes the border.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;

import oracle.bali.ewt.elaf.EWTSpinnerUI;
import oracle.bali.ewt.spinBox.SpinBox;
import oracle.bali.ewt.spinBox.SpinButton;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Basic implementation of EWTSpinnerUI
 */
public abstract class BasicEWTSpinnerUI extends EWTSpinnerUI
{
  protected BasicEWTSpinnerUI()
  {
  }
  
  /**
   * Example: buddy 80x20, button 16x18, border insets 2 on each side and empty button insets give
   * a width of 80+1+16+2+2=101 and a height of max(24, 22)=24. The buddy must be a Component and a
   * SpinButton must exist, or this throws.
   */
  public Dimension getPreferredSize(JComponent c)
  {
    SpinBox box = (SpinBox)c;
    Component spinBody = (Component)box.getSpinBuddy();
    Dimension spinBodySize = spinBody.getPreferredSize();
    Dimension spinButtonSize = getSpinButton(box).getPreferredSize();
    ImmInsets borderInsets = box.getBorderInsets();
    ImmInsets spinButtonInsets = getSpinButtonInsets(box);

    int vInsets = borderInsets.top + borderInsets.bottom;
    return new Dimension(spinBodySize.width + _GAP +
                         spinButtonSize.width +
                         borderInsets.left + borderInsets.right +
                         spinButtonInsets.left + spinButtonInsets.right,
                         Math.max(spinBodySize.height + vInsets,
                                  spinButtonSize.height + vInsets +
                                  spinButtonInsets.top + spinButtonInsets.bottom));
  }
  
  /**
   * The basic look adds no inset around the spin button.
   */
  public ImmInsets getSpinButtonInsets(JComponent c)
  {
    return ImmInsets.getEmptyInsets();
  }
  
  /**
   * Depth-first search in child order that does not test cont itself. A SpinButton nested inside
   * an earlier child wins over a later direct child. It returns null when none is found.
   */
  public static Component getSpinButton(Container cont)
  {
    Component[] children = cont.getComponents();
    for (int i = 0; i < children.length; i++)
    {
      if (children[i] instanceof SpinButton)
        return children[i];
      else
      if (children[i] instanceof Container)
      {
        Component child = getSpinButton((Container)children[i]);
        if (child != null)
          return child;
      }
    }
    return null;
  }

  public void installUI(JComponent c)
  {    
    LookAndFeel.installColors(c,
                              "EWTSpinner.background",
                              "EWTSpinner.foreground");
    LookAndFeel.installBorder(c, "EWTSpinner.border"); 
    
    c.setOpaque(true);
  }
  
  public void uninstallUI(JComponent c)
  {
    LookAndFeel.uninstallBorder(c);         
  }
  
  private static final int _GAP = 1;
}
