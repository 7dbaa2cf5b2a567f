/*
 * Sets up headers in the basic look. installUI applies the header colors, makes the header opaque,
 * turns off selected drawing and aligns it left and vertically centred. The static instantiate
 * method serves the shared default header painter and a freshly built appearance. uninstallUI
 * clears the item, first-item, last-item and default painters only when each is a UIResource, so
 * painters the application set survive.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.elaf.EWTHeaderUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TruncatingTextPainter;
import oracle.bali.ewt.plaf.DisablingPainter;
import oracle.bali.ewt.plaf.GridFocusPainter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Default Implementation of EWTHeaderUI.
 */
public abstract class BasicEWTHeaderUI extends EWTHeaderUI
{
  protected BasicEWTHeaderUI()
  {
  }  
    
  /**
   * Builds a new appearance on each call. Normal colors come from the EWTHeader defaults and
   * selection colors from textHighlight. Content is centred both ways with 2-pixel insets on every
   * side.
   */
  private static Appearance _getDefaultAppearance()
  {
    UIDefaults defs = UIManager.getDefaults();
    Appearance a = new UIResourceAppearance();
    
    a.setForeground(defs.getColor("EWTHeader.foreground"));
    a.setBackground(defs.getColor("EWTHeader.background"));
    a.setSelectForeground(defs.getColor("textHighlightText"));
    a.setSelectBackground(defs.getColor("textHighlight"));
    a.setVerticalJustify(SwingConstants.CENTER);
    a.setHorizontalJustify(SwingConstants.CENTER);
    a.setInsets(_ITEM_INSETS);
    
    return (a);
  }  
  
  /**
   * Created on first request and then shared by every header: a truncating label-text painter
   * wrapped in a DisablingPainter.
   */
  private static Painter _getDefaultPainter()
  {
    if (_sDefaultPainter == null)    
    {
      TruncatingTextPainter t = new TruncatingTextPainter(PaintContext.LABEL_KEY, false);
      _sDefaultPainter = new DisablingPainter(t);
    }
    
    return (_sDefaultPainter);
  }
  
  /**
   * Focused header items use the same focus border painter that grids use.
   */
  public BorderPainter getFocusItemPainter(JComponent c)
  { 
    return (GridFocusPainter.getBorderPainter());
  }

  public void installUI(JComponent c)
  {
    LookAndFeel.installColors(c,
                              "EWTHeader.background",
                              "EWTHeader.foreground");
    
    // The cast requires a Header; other components throw ClassCastException after the colors are
    // installed.
    Header h = (Header)c;
    h.setOpaque(true);
    h.setDrawSelected(false);
    h.setAlignmentX(Component.LEFT_ALIGNMENT);
    h.setAlignmentY(0.5f);
  } 
  
  /**
   * Returns null for any key other than the two header keys.
   */
  public static Object instantiate(UIDefaults table, Object key, 
                                   String propName)
  {
    if ("Header.DefaultHeaderPainter".equals(key))
    {
      return (_getDefaultPainter());
    }    
    else
    if ("Header.DefaultAppearance".equals(key))
    {
      return (_getDefaultAppearance());
    }    
    
    return (null);      
  } 
  
  /**
   * installUI never sets these three border painters. Each is cleared only if it is a UIResource,
   * so a painter set by the application stays in place.
   */
  public void uninstallUI(JComponent c)
  {
    Header h = (Header)c;

    // Remove the UI Default painter
    Painter border;
    border = h.getHeaderItemBorderPainter();
    if (border instanceof UIResource)
      h.setHeaderItemBorderPainter(null);
    border = h.getFirstItemBorderPainter();
    if (border instanceof UIResource)
      h.setFirstItemBorderPainter(null);
    border = h.getLastItemBorderPainter();
    if (border instanceof UIResource)
      h.setLastItemBorderPainter(null);
        
    if (h.getDefaultPainter() instanceof UIResource)
      h.setDefaultPainter(null);
  }  

  private static Painter _sDefaultPainter;

  private static final ImmInsets _ITEM_INSETS = new ImmInsets(2, 2, 2, 2);
}
