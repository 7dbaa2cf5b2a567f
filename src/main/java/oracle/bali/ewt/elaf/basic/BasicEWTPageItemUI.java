/*
 * Gives page items the basic look: colors and border come from the defaults and the item is
 * opaque, while uninstalling removes only the border. The static instantiate method answers the
 * page item appearance key with a fresh top-justified appearance. The swap colors derive from the
 * current control and darkIntensity defaults, independent of the item.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.elaf.EWTPageItemUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.graphics.ColorUtils;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Basic implementation of EWTPageItemUI
 */
public abstract class BasicEWTPageItemUI extends EWTPageItemUI
{
  protected BasicEWTPageItemUI()
  {
  }
  
  /**
   * A new appearance per call with control colors, textHighlight selection colors, 2-pixel insets,
   * and content top-justified and horizontally centred.
   */
  private static Appearance _getDefaultAppearance()
  {
    UIDefaults defs = UIManager.getDefaults();
    
    Appearance a = new UIResourceAppearance();
    a.setForeground(defs.getColor("textText"));
    a.setBackground(defs.getColor("control"));
    a.setSelectForeground(defs.getColor("textHighlightText"));
    a.setSelectBackground(defs.getColor("textHighlight"));
    a.setInsets(_sDefaultInsets);
    a.setVerticalJustify(SwingConstants.TOP);
    a.setHorizontalJustify(SwingConstants.CENTER);
    
    return (a);
  }
  
  /**
   * Returns a darker shade of the current "control" color. The component and appearance arguments
   * are ignored, so every page item gets the same swap background.
   */
  public Color getSwapBackgroundColor(JComponent c, Appearance a)
  {
    Color ctrl = UIManager.getColor("control");
    return (ColorUtils.darkerShadeColor(ctrl));
  }

  /**
   * UIManager.getColor returns null when the look and feel has no Color under "darkIntensity", so
   * callers may receive null.
   */
  public Color getSwapForegroundColor(JComponent c, Appearance a)
  {
    return (UIManager.getColor("darkIntensity"));
  }
  
  public void installUI(JComponent c)
  {
    LookAndFeel.installColors(c,                               
                              "EWTPageItem.background",
                              "EWTPageItem.foreground");
    LookAndFeel.installBorder(c, "EWTPageItem.border"); 
    
    c.setOpaque(true);
  }  
  
  public static Object instantiate(UIDefaults table, Object key, 
                                   String propName)
  {
    if ("PageItem.DefaultAppearance".equals(key))
    {
      return (_getDefaultAppearance());
    }
        
    return (null);
  }  
  
  public void uninstallUI(JComponent c)
  {
    LookAndFeel.uninstallBorder(c);         
  }  
  
  private static final ImmInsets _sDefaultInsets = new ImmInsets(2, 2, 2, 2);  
}
