/*
 * Installs the arrow box colors and border from the UI defaults and leaves the box non-opaque.
 * Uninstalling removes only the border, so the installed colors stay on the component.
 */
package oracle.bali.ewt.elaf.basic;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;

import oracle.bali.ewt.elaf.EWTArrowBoxUI;

/**
 * Basic implementation of EWTArrowBoxUI
 */
public abstract class BasicEWTArrowBoxUI extends EWTArrowBoxUI
{
  protected BasicEWTArrowBoxUI()
  {
  }
  
  public void installUI(JComponent c)
  {
    LookAndFeel.installColors(c, "EWTArrowBox.background", 
                              "EWTArrowBox.foreground");
    LookAndFeel.installBorder(c, "EWTArrowBox.border");      
    c.setOpaque(false);    
  }  
  
  public void uninstallUI(JComponent c)
  {
    LookAndFeel.uninstallBorder(c);         
  }  
}
