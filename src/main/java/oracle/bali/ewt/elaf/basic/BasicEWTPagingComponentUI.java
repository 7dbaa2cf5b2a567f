/*
 * Installs the paging component colors from the UI defaults and makes it opaque. There is no
 * border and no uninstall step.
 */
package oracle.bali.ewt.elaf.basic;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;

import oracle.bali.ewt.elaf.EWTPagingComponentUI;

/**
 * Basic implementation of EWTPagingComponent
 */
public abstract class BasicEWTPagingComponentUI extends EWTPagingComponentUI
{
  protected BasicEWTPagingComponentUI()
  {
  }
  
  public void installUI(JComponent c)
  {
    LookAndFeel.installColors(c,
                              "EWTPagingComponent.background",
                              "EWTPagingComponent.foreground");      

    c.setOpaque(true); 
  }
}
