package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTPagingComponentUI;

/**
 * Windows implementation of the UI for PagingComponent components.
 */
public class WindowsEWTPagingComponentUI extends BasicEWTPagingComponentUI
{
  //
  // UIFactory interface
  //

  /**
   * Returns the singleton instance of WindowsEWTPagingComponentUI.
   */
  public static ComponentUI createUI(JComponent c) 
  {
    if (_sInstance == null)
    {
      _sInstance = new WindowsEWTPagingComponentUI();
    }

    return _sInstance;
  }

  /**
   * Fills the entire background of the component.
   */
  public void update(Graphics g, JComponent c)
  {
    // The caller's color is restored afterwards so painting after this call is unaffected.
    Color bg = g.getColor();

    g.setColor(c.getBackground());
    // Fills from the component's own origin, so the fill covers exactly its bounds.
    g.fillRect(0, 0,
               c.getWidth(), c.getHeight());
    
    g.setColor(bg);
  }
    
  //
  // Private variables
  //

  // singleton
  private static WindowsEWTPagingComponentUI _sInstance;

  /**
   * Private constructor
   */
  private WindowsEWTPagingComponentUI() { }
}
